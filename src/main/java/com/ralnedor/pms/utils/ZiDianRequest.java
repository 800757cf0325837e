/*
 * Keeps one dictionary list in memory for each category named by the string constants, fetched
 * from the server on request. A caller passes a category constant to getZiDian, which maps it to a
 * fixed mark and posts the mark to the dictionary URL. On a "200" reply, the parsed list replaces
 * that category's field, and the matching getter then returns it. The reply arrives later, so a
 * getter called too early returns the initial empty list or the previous result. All callers share
 * the one instance from getInstance.
 */
package com.ralnedor.pms.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ZiDianRequest {
    public static final String SOLD_FOR = "成交方式";//成交方式
    public static final String PAYMENT_METHOD = "付款方式";//付款方式
    public static final String OTHER_CHARGES = "其他费用";//其他费用
    public static final String HOUSE_PEIZHI = "房源配置";//房源配置
    public static final String TUIZUYUANYIN = "退租原因";//退租原因
    public static final String SOLD_TYPE = "成交类型";//成交类型
 	public static final String RECEIPT_TYPE = "收款方式";//收款方式
    /**
     * Created on the first getInstance call; every later call returns that same object, so the
     * cached lists are shared.
     */
    private static ZiDianRequest instance = null;
    public static ZiDianRequest getInstance() {
        if (instance == null) instance = new ZiDianRequest();
        return instance;
    }

    private ZiDianRequest() {
    }

    /**
     * Each list starts empty, so its getter returns an empty list until a fetch for that category
     * succeeds.
     */
    private List<DictionaryBean> mSoldForList = new ArrayList<>();
    private List<DictionaryBean> mPaymentMethodList = new ArrayList<>();
    private List<DictionaryBean> mOtherChargesList = new ArrayList<>();
    private List<DictionaryBean> mHousePeizList = new ArrayList<>();
    private List<DictionaryBean> mTZList = new ArrayList<>();
	private List<DictionaryBean> mSoldTypeList = new ArrayList<>();
	private List<DictionaryBean> mReceiptList = new ArrayList<>();

    /**
     * @param mContext
     * @param choose
     * SOLD_FOR 成交方式
     * PAYMENT_METHOD 付款方式
     * OTHER_CHARGES 其他费用
     */
    public void getZiDian(final Context mContext, final String choose) {
        // If choose matches no constant, mark stays empty and the request is still posted with it;
        // a null choose throws at the first equals.
        String mark = "";
        if (choose.equals(SOLD_FOR)) {
            mark = "6ae4d789-4d0b-476d-ab0b-7411614f269d";
        } else if (choose.equals(PAYMENT_METHOD)) {
            mark = "31841886-28ec-45dc-aaec-67c40f7a73fe";
        } else if (choose.equals(OTHER_CHARGES)) {
            mark = "93e9ae54-12b6-47ad-9419-11514d8c1712";
        } else if (choose.equals(HOUSE_PEIZHI)) {
            mark = "8c37aabd-7185-4467-967b-5b3cab887505";
        } else if (choose.equals(TUIZUYUANYIN)) {
            mark = "ae94db82-3397-4b19-8613-0ebed777be80";
        } else if (choose.equals(SOLD_TYPE)) {
            mark = "18a66e3a-82f8-460d-b7f2-eaf671f48b13";
        } else if (choose.equals(RECEIPT_TYPE)) {
			mark = "eec5e676-c364-4dd1-a0a1-716ccfdb00f8";
		}
			
		String url = NetUrl.GET_ZI_DIAN;
        JSONObject paramsJSON = new JSONObject();
        // A JSONException from put is only printed, and the post below still goes out.
        try {
            paramsJSON.put("mark", mark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Control returns to the caller before either callback runs, so no list has changed yet
        // when getZiDian returns.
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Only a reply that Utils.jsonResult reports as "200" is parsed; any other
                    // result leaves the current list as it was.
                    if ("200".equals(Utils.jsonResult(mContext, response))) {
                        ResultArray<DictionaryBean> tResultArray = new ResultArray<>();
                        // The anonymous TypeToken subclass carries the full generic type, so the
                        // parser builds DictionaryBean elements inside the result.
                        tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<DictionaryBean>>() {
                        }.getType());
                        if (tResultArray.getResult() != null) {
                            // The same choose checks are repeated so that the reply goes to the
                            // category whose mark was sent; for example, PAYMENT_METHOD replaces
                            // only mPaymentMethodList.
                            if (choose.equals(SOLD_FOR)) {
                                 mSoldForList = tResultArray.getResult().getList();
                            } else if (choose.equals(PAYMENT_METHOD)) {
                                mPaymentMethodList =tResultArray.getResult().getList();
                            } else if (choose.equals(OTHER_CHARGES)) {
                                 mOtherChargesList =tResultArray.getResult().getList();
                            }else if (choose.equals(HOUSE_PEIZHI)) {
                                mHousePeizList =tResultArray.getResult().getList();
                            }else if (choose.equals(TUIZUYUANYIN)) {
                                mTZList =tResultArray.getResult().getList();
                            } else if (choose.equals(SOLD_TYPE)) {
								mSoldTypeList =tResultArray.getResult().getList();
                            } else if (choose.equals(RECEIPT_TYPE)) {
								mReceiptList =tResultArray.getResult().getList();
							}
                        }
                    }
                } catch (Exception e) {
                }
            }

            // A failed request leaves all lists untouched.
            @Override
            public void onFailure() {
            }
        });
    }
    /**
     * Returns the field itself, so a reference taken earlier keeps the old list after a later
     * fetch replaces the field.
     */
    public List<DictionaryBean> getSoldForList() {
        return mSoldForList;
    }
    public List<DictionaryBean> getPaymentMethodList() {
        return mPaymentMethodList;
    }
    public List<DictionaryBean> getOtherChargesList() {
        return mOtherChargesList;
    }
	public List<DictionaryBean> getmSoldTypeList() {
		return mSoldTypeList;
	}

    public List<DictionaryBean> getHousePeizList() {
        return mHousePeizList;
    }

    public List<DictionaryBean> getTZList() {
        return mTZList;
    }

	public List<DictionaryBean> getmReceiptList() {
		return mReceiptList;
	}
}
