/*
 * Loads lookup dictionaries from the GET_ZI_DIAN endpoint, each one named by a mark string sent as
 * the only request parameter. The named getters create an empty list, hand it to getZiDian and
 * return it at once. The list fills later on the UI thread when the reply arrives, and the Handler
 * overloads also post it in a Message. getDictionary instead stores replies in dictionaryMap by
 * mark and answers later calls from there; init fills that store for every DictionaryEnum value.
 * Failures and unparsable replies leave lists empty and send no message or callback.
 */
package com.ralnedor.pms.manager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.dao.bean.Dictionary;
import com.ralnedor.pms.enums.DictionaryEnum;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.DictionaryInter;
import com.ralnedor.pms.utils.BaseUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DictionaryManager {

    /**
     * Kept for the life of the process once instance() creates it, so dictionaryMap is shared by
     * every caller.
     */
    private static DictionaryManager instance = null;
    /**
     * DictionaryEnum的字典按mark缓存，init()预先加载，getDictionary()先取缓存
     */
    private Map<String, List<Dictionary>> dictionaryMap = new HashMap<>();

    /**
     * Returns the shared manager, creating it on the first call.
     */
    public static DictionaryManager instance(){
        if (null == instance){
            instance = new DictionaryManager();
            return instance;
        }else {
            return instance;
        }
    }


    /**
     * The returned list is empty at return and gains entries only when the reply is parsed.
     * Callers must read it later, not right after this call.
     */
    public ArrayList<DictionaryBean> getChengDuList(Context mContext,boolean isShow){
        ArrayList<DictionaryBean> chengduList = new ArrayList<>();
        String mark = "97efd4f6-c163-4b6d-8bf1-7b4887f45930";
        getZiDian(chengduList,mark,isShow,mContext);
        return chengduList;
    }

    /**
     * Handler variant: once entries arrive, handler receives a Message whose what equals code and
     * whose Bundle holds the filled list under "list".
     */
    public ArrayList<DictionaryBean> getChengDuList(Context mContext,boolean isShow,Handler handler,int code){
        ArrayList<DictionaryBean> chengduList = new ArrayList<>();
        String mark = "97efd4f6-c163-4b6d-8bf1-7b4887f45930";
        getZiDian(chengduList,mark,isShow,mContext,handler,code);

        return chengduList;
    }



    /**
     * Same pattern as the Handler variant of getChengDuList. The Handler getters here differ only
     * in the mark they send.
     */
    public ArrayList<DictionaryBean> getHouseTypeList(Context mContext,boolean isShow,Handler handler,int code){
        ArrayList<DictionaryBean> houseTypeList = new ArrayList<>();
        String mark = "f3556b81-2f90-4e3b-8138-75070410fc9f";
        getZiDian(houseTypeList,mark,isShow,mContext,handler,code);
        return houseTypeList;
    }

    public ArrayList<DictionaryBean> getChannelSourceList(Context mContext,boolean isShow,Handler handler,int code){
        ArrayList<DictionaryBean> channelSourceList = new ArrayList<>();
        String mark = "44d8d93e-73f2-475e-a854-ec0a0cf513ad";
        getZiDian(channelSourceList,mark,isShow,mContext,handler,code);
        return channelSourceList;
    }

    public ArrayList<DictionaryBean> getTradeTypeList(Context mContext,boolean isShow,Handler handler,int code){
        ArrayList<DictionaryBean> tradeTypeList = new ArrayList<>();
        String mark = "18a66e3a-82f8-460d-b7f2-eaf671f48b13";
        getZiDian(tradeTypeList,mark,isShow,mContext,handler,code);
        return tradeTypeList;
    }

    public ArrayList<DictionaryBean> getZuQiList(Context mContext,boolean isShow,Handler handler,int code){
        ArrayList<DictionaryBean> zuQiList = new ArrayList<>();
        String mark = "df5ac7e8-e0d8-4345-83cd-ed30317cca3f";
        getZiDian(zuQiList,mark,isShow,mContext,handler,code);
        return zuQiList;
    }

    public ArrayList<DictionaryBean> getRenovationDegreeList(Context mContext,boolean isShow,Handler handler,int code){
        ArrayList<DictionaryBean> renovationDegreeList = new ArrayList<>();
        String mark = "504884c6-5bef-4693-b1dc-e096f7a9b1e0";
        getZiDian(renovationDegreeList,mark,isShow,mContext,handler,code);
        return renovationDegreeList;
    }
    /**
     * Sends the same mark as getChannelSourceList, so both fetch the same dictionary.
     */
    public ArrayList<DictionaryBean> getLaiYuanList(Context mContext,boolean isShow,Handler handler,int code){
        ArrayList<DictionaryBean> laiYuanList = new ArrayList<>();
        String mark = "44d8d93e-73f2-475e-a854-ec0a0cf513ad";
        getZiDian(laiYuanList,mark,isShow,mContext,handler,code);
        return laiYuanList;
    }

    public ArrayList<DictionaryBean> getPaymentMethodList(Context mContext,boolean isShow,Handler handler,int code){
        ArrayList<DictionaryBean> paymentMethodList = new ArrayList<>();
        String mark = "31841886-28ec-45dc-aaec-67c40f7a73fe";
        getZiDian(paymentMethodList,mark,isShow,mContext,handler,code);
        return paymentMethodList;
    }

    /**
     * Sends the same mark as getHouseTypeList, so both fetch the same dictionary.
     */
    public ArrayList<DictionaryBean> getLeaseTypeList(Context mContext, boolean isShow, Handler handler, int code){
        ArrayList<DictionaryBean> leaseTypeList = new ArrayList<>();
        String mark = "f3556b81-2f90-4e3b-8138-75070410fc9f";
        getZiDian(leaseTypeList,mark,isShow,mContext,handler,code);
        return leaseTypeList;
    }

    public ArrayList<DictionaryBean> getShortestLeaseList(Context mContext, boolean isShow, Handler handler, int code){
        ArrayList<DictionaryBean> shortestLeaseList = new ArrayList<>();
        String mark = "0ae4baac-a453-4130-97f0-e9a3bb2a8eec";
        getZiDian(shortestLeaseList,mark,isShow,mContext,handler,code);
        return shortestLeaseList;
    }
    public ArrayList<DictionaryBean> getSourceTypeList(Context mContext, boolean isShow, Handler handler, int code){
        ArrayList<DictionaryBean> sourceTypeList = new ArrayList<>();
        String mark = "3d339000-5b37-4689-9bb0-a34f8d463b70";
        getZiDian(sourceTypeList,mark,isShow,mContext,handler,code);
        return sourceTypeList;
    }

    // 其他费用List
    public ArrayList<DictionaryBean> getOtherCostList(Context mContext,boolean isShow,Handler handler,int code){
        ArrayList<DictionaryBean> otherCostList = new ArrayList<>();
        String mark = "93e9ae54-12b6-47ad-9419-11514d8c1712";
        getZiDian(otherCostList,mark,isShow,mContext,handler,code);
        return otherCostList;
    }

    // 跟进类型
    public ArrayList<DictionaryBean> getGenJinTypeList(Context mContext,boolean isShow,Handler handler,int code){
        ArrayList<DictionaryBean> genJinTypeList = new ArrayList<>();
        String mark = "4970ee2f-1895-4312-bcda-58e198806bd2";
        getZiDian(genJinTypeList,mark,isShow,mContext,handler,code);
        return genJinTypeList;
    }

    /**
     * Appends the reply's entries to the caller's list in place, because the getters have already
     * returned that list. Each successful reply appends again, so sending one list through two
     * calls leaves duplicate entries.
     */
    public void getZiDian(final List<DictionaryBean> list, String mark, boolean isShow, final Context mContext){
        String url = NetUrl.GET_ZI_DIAN;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("mark",mark);
        AbHttpManager.getInstance().post(mContext, url, paramsJSON,
                isShow, new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            // fastjson does the parsing. The Gson TypeToken only supplies the
                            // generic type ResultArray<DictionaryBean>, so list elements come back
                            // as DictionaryBean rather than plain JSON objects.
                            ResultArray<DictionaryBean> resultArray = JSON.parseObject(s.toString(),
                                    new TypeToken<ResultArray<DictionaryBean>>() {
                                    }.getType());
                            // A reply without a result or without a list adds nothing.
                            if (resultArray.getResult() != null
                                    && resultArray.getResult().getList() != null) {
                                list.addAll(resultArray.getResult().getList());
                            }
                        } catch (Exception e) {

                        }
                    }

                    // A network or server failure leaves the list empty, and the caller gets no
                    // signal.
                    @Override
                    public void onFailure() {
                    }
                });
    }


    /**
     * Takes an ArrayList rather than a List because Bundle.putSerializable needs a Serializable,
     * which ArrayList is.
     */
    public void getZiDian(final ArrayList<DictionaryBean> list, String mark, boolean isShow, final Context mContext,
            final Handler mHandler,final int code){
        String url = NetUrl.GET_ZI_DIAN;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("mark",mark);
        AbHttpManager.getInstance().post(mContext, url, paramsJSON,
                isShow, new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            ResultArray<DictionaryBean> resultArray = JSON.parseObject(s.toString(),
                                    new TypeToken<ResultArray<DictionaryBean>>() {
                                    }.getType());
                            if (resultArray.getResult() != null
                                    && resultArray.getResult().getList() != null) {
                                list.addAll(resultArray.getResult().getList());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("list", list);
                                Message msg = new Message();
                                // code lets one Handler tell apart several dictionaries loaded at
                                // the same time.
                                msg.what = code;
                                msg.setData(bundle);
                                // Sent only when a list came back. After a failure, a reply
                                // without a list, or a parse error, the handler receives nothing
                                // for this code.
                                mHandler.sendMessage(msg);
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }

    /**
     * 预先加载DictionaryEnum中的全部字典
     */
    public void init() {
        // Calls getDictionary with no callback for each enum value. Each mark not yet stored sends
        // one request without a loading dialog and only fills dictionaryMap.
        for (DictionaryEnum dictionaryEnum : DictionaryEnum.values()) {
            getDictionary(dictionaryEnum, null);
        }
    }

    /**
     * 已缓存的直接返回；否则按mark请求GET_ZI_DIAN，缓存后回调（失败或无列表时不回调）
     */
    public void getDictionary(DictionaryEnum dictionaryEnum, final DictionaryInter inter) {
        final String mark = dictionaryEnum.getMark();
        // A stored list counts as a hit even when it is empty. On a hit the callback runs at once
        // on the caller's thread; after a miss it runs later on the UI thread.
        if (dictionaryMap.get(mark) != null) {
            if (inter != null) inter.onSuccess(dictionaryMap.get(mark));
            return;
        }
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("mark", mark);
        // Uses BaseUtil.getContext() with isShow false, so this sends no dialog or toast. Two
        // calls for one mark made before the first reply each send a request, and the later reply
        // replaces the stored list.
        AbHttpManager.getInstance().post(BaseUtil.getContext(), NetUrl.GET_ZI_DIAN, paramsJSON,
                false, new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String s) {
                        // There is no try here. A parse exception is caught by AbHttpManager,
                        // which calls the empty onFailure below, so inter is not called and
                        // nothing is stored.
                        ResultArray<Dictionary> resultArray = JSON.parseObject(s,
                                new TypeToken<ResultArray<Dictionary>>() {
                                }.getType());
                        if (resultArray.getResult() != null
                                && resultArray.getResult().getList() != null) {
                            // Stored before the callback runs, so a getDictionary call made from
                            // inside inter.onSuccess is answered from dictionaryMap.
                            dictionaryMap.put(mark, resultArray.getResult().getList());
                            if (inter != null) inter.onSuccess(resultArray.getResult().getList());
                        }
                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }
}
