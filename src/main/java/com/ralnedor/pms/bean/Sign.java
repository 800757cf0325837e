/*
 * Holds the pickable dictionary lists and the shared signing details used while signing a tenant.
 * The constructor starts four asynchronous dictionary requests through getZiDian. Each successful
 * response is parsed and stored in the list that matches its label, and the getters read those
 * fields. The house, person, deposit and activity fields are filled and read only by callers.
 */
package com.ralnedor.pms.bean;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.TenantSigningActivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class Sign {

    /**
     * getZiDian compares these labels with equals to choose the mark it sends and the list it
     * fills. They are public and non-final, so reassigning one changes that match.
     */
    static public String SOLD_FOR = "成交方式";

    static public String PAYMENT_METHOD = "付款方式";
    static public String OTHER_CHARGES = "其他费用";
    static public String HOUSE_PEIZHI = "房源配置";

    private Context mContext;
    private TenantSigningActivity activity;
    private PersonInfo personInfo;
    private IncomeDeposit incomedeposit;
    private String houseAddress;
    private String houseId;
    private String parentHouseId;


    private List<DictionaryBean> mSoldForList;
    private List<DictionaryBean> mPaymentMethodList;
    private List<DictionaryBean> mOtherChargesList;
    private List<DictionaryBean> mHousePeizList;

    /**
     * Starts four requests in this order, but the lists fill in whatever order their responses
     * arrive. Each list getter returns null until its response has been parsed, and it stays null
     * if that request fails.
     */
    public Sign(Context context) {
        mContext = context;

        getZiDian(SOLD_FOR);

        getZiDian(PAYMENT_METHOD);

        getZiDian(OTHER_CHARGES);

        getZiDian(HOUSE_PEIZHI);

    }

    /**
     * A label that matches none of the four constants sends an empty mark, and its response is
     * parsed but stored nowhere. A null choose throws NullPointerException at the first equals.
     */
    public void getZiDian(String choose) {
        String url = NetUrl.GET_ZI_DIAN;
        JSONObject paramsJSON = new JSONObject();
        String mark = "";
        if (choose.equals(SOLD_FOR)) {
            mark = "6ae4d789-4d0b-476d-ab0b-7411614f269d";
        } else if (choose.equals(PAYMENT_METHOD)) {
            mark = "31841886-28ec-45dc-aaec-67c40f7a73fe";
        } else if (choose.equals(OTHER_CHARGES)) {
            mark = "93e9ae54-12b6-47ad-9419-11514d8c1712";
        } else if (choose.equals(HOUSE_PEIZHI)) {
            mark = "8c37aabd-7185-4467-967b-5b3cab887505";
        }
        try {
            paramsJSON.put("mark", mark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback captures choose, so each response is routed back to the list for the label
        // that was requested.
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String content) {

                Log.e("TAG------", "获取" + choose + "返回：" + content);

                // Any exception while parsing or storing, including one from a null content, is
                // caught and dropped. The list keeps its earlier value.
                try {

                    ResultArray<DictionaryBean> zhu = new ResultArray<DictionaryBean>();

                    // Uses fastjson for parsing and takes a Gson TypeToken only to supply the
                    // generic type ResultArray<DictionaryBean>. The empty instance created just
                    // above is replaced by this result.
                    zhu = JSON.parseObject(content.toString(), new TypeToken<ResultArray<DictionaryBean>>() {
                    }.getType());

                    if (zhu.getResult() != null) {

                        if (zhu.getResult() != null && zhu.getResult().getList() != null) {

                            if (choose.equals(SOLD_FOR)) {
                                mSoldForList = zhu.getResult().getList();
                            } else if (choose.equals(PAYMENT_METHOD)) {
                                mPaymentMethodList = zhu.getResult().getList();
                            } else if (choose.equals(OTHER_CHARGES)) {
                                mOtherChargesList = zhu.getResult().getList();
                            } else if (choose.equals(HOUSE_PEIZHI)) {
                                mHousePeizList = zhu.getResult().getList();
                            }
                        }
                    }

                } catch (Exception ex) {
                }
            }

            // A failed request leaves every list as it was, so a first failure leaves the matching
            // list null.
            @Override
            public void onFailure() {

            }
        });

    }

    /**
     * Returns the list reference stored by the last successful response, not a copy.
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

    public List<DictionaryBean> getHousePeizList() {
        return mHousePeizList;
    }

    /**
     * This and the remaining accessors only store and return what callers set. Nothing else in
     * Sign reads these fields.
     */
    public TenantSigningActivity getActivity() {
        return activity;
    }

    public void setActivity(TenantSigningActivity activity) {
        this.activity = activity;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }


    public PersonInfo getPersonInfo() {
        return personInfo;
    }

    public void setPersonInfo(PersonInfo personInfo) {
        this.personInfo = personInfo;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getParentHouseId() {
        return parentHouseId;
    }

    public void setParentHouseId(String parentHouseId) {
        this.parentHouseId = parentHouseId;
    }

    public IncomeDeposit getIncomedeposit() {
        return incomedeposit;
    }

    public void setIncomedeposit(IncomeDeposit incomedeposit) {
        this.incomedeposit = incomedeposit;
    }
}
