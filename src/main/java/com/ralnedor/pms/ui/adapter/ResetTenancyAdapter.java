/*
 * Binds each RepairCleaningList record of a tenancy change request into a list row: a status
 * badge, the tenant's contact details, and fields that depend on which change kind the adapter was
 * built for. Each row also gets one action button. The kind string given to the constructor stays
 * fixed for the adapter's life and drives both the row text and what the button does. Clicking the
 * button on a pending request opens ResetTenancyDetailsActivity, and on an approved checkout it
 * opens HousingOutRentActivity. On an approved renewal it posts a contract lookup and, from the
 * reply, builds a PersonInfo and Bundle for TenantSigningActivity.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.ElectricContractTemplateBean;
import com.ralnedor.pms.bean.FuZeRen;
import com.ralnedor.pms.bean.HeZuRen;
import com.ralnedor.pms.bean.MyCostBean;
import com.ralnedor.pms.bean.MyPrincipalBean;
import com.ralnedor.pms.bean.MySharerBean;
import com.ralnedor.pms.bean.PactInfo;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.bean.RepairCleaningList;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.HousingOutRentActivity;
import com.ralnedor.pms.ui.activity.ResetTenancyDetailsActivity;
import com.ralnedor.pms.ui.activity.TenantSigningActivity;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over RepairCleaningList items; BaseQuickAdapter calls convert for each row being bound,
 * so all per-row view state is set there.
 */
public class ResetTenancyAdapter extends BaseQuickAdapter<RepairCleaningList,BaseViewHolder> {


    /**
     * Drawables, toasts and every activity launch go through this context, and activities are
     * started from it with plain Intents and no extra flags.
     */
    private Context mContext;
    /**
     * Compared with the string literals "1" to "4" in convert and in the click listener; any other
     * value matches no branch of the type switch, so no icon or detail text is set.
     */
    private String type; //1-退租 2-转租 3-续租 4-换房

    /**
     * layoutResId must inflate a layout holding every view id convert touches (tv_irc_logo,
     * ll_irc_state, tv_irc_pdorgp, tv_irc_name and so on), because BaseViewHolder looks them up by
     * id.
     */
    public ResetTenancyAdapter(Context mContext, String type, int layoutResId, @Nullable List<RepairCleaningList> data) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.type = type;
    }



    /**
     * Fills one row in three steps: badge and action button from changeStatus, then name, phone
     * and address, then the icon and two detail lines chosen by the adapter's type. The click
     * listener is attached last, after the button's visibility and label are settled.
     */
    @Override
    protected void convert(BaseViewHolder helper, RepairCleaningList repairCleaningData) {

        // A new listener is built on every bind so it captures this row's current item; a listener
        // kept from a recycled holder would act on a different record.
        ResetTenancyAdapter.MyClickListener listener = new ResetTenancyAdapter.MyClickListener(helper.getAdapterPosition(), repairCleaningData, helper);

        //1：待处理 2：已通过 3：已驳回 4：已取消
        switch (repairCleaningData.getChangeStatus()) {
            // Pending: the button is shown and labelled 处理, and clicking it opens the request
            // details (onClick, status "1").
            case "1":
                helper.setText(R.id.tv_irc_logo, "待处理");
                helper.setBackgroundRes(R.id.ll_irc_state, R.drawable.background_round_leftcorners_blue);
                helper.setVisible(R.id.tv_irc_pdorgp, true);
                helper.setText(R.id.tv_irc_pdorgp, "处理");
                break;


            case "2":
                helper.setText(R.id.tv_irc_logo, "已通过");
                // Approved: the button shows only when the item's chengzuStatus is "1" and the
                // adapter lists checkouts ("1") or renewals ("3"). For example, type "2" with
                // status "2" always hides it.
                helper.setBackgroundRes(R.id.ll_irc_state, R.drawable.background_round_leftcorners_green3);
                // 退租（type==1）并且已通过（status==2）并且chengzuStatus==1 则显示退租
                if(type.equals("1") && repairCleaningData.getChengzuStatus().equals("1")){
                    // The 退租 label leads, in onClick, to HousingOutRentActivity with the tenancy
                    // and house ids.
                    helper.setVisible(R.id.tv_irc_pdorgp, true);
                    helper.setText(R.id.tv_irc_pdorgp, "退租");
                }else if(type.equals("3") && repairCleaningData.getChengzuStatus().equals("1")){
                    // 续租（type==3）并且已通过（status==2）并且chengzuStatus==1 则显示续租
                    helper.setVisible(R.id.tv_irc_pdorgp, true);
                    // The 续租 label leads, in onClick, to the contract lookup in getZkPactInfoData.
                    helper.setText(R.id.tv_irc_pdorgp, "续租");
                }else{
                    // Hidden explicitly rather than left alone, since rows are recycled and an
                    // earlier binding may have made the button visible.
                    helper.setVisible(R.id.tv_irc_pdorgp, false);
                }
                break;
            case "3":
                // Rejected and cancelled requests offer no action, so the button is hidden for
                // both.
                helper.setVisible(R.id.tv_irc_pdorgp, false);
                helper.setBackgroundRes(R.id.ll_irc_state, R.drawable.background_round_leftcorners_red2);
                helper.setText(R.id.tv_irc_logo, "已驳回");
                break;
            case "4":
                helper.setVisible(R.id.tv_irc_pdorgp, false);
                helper.setBackgroundRes(R.id.ll_irc_state, R.drawable.background_round_leftcorners_gray2);
                helper.setText(R.id.tv_irc_logo, "已取消");
                break;
        }

        //租客姓名
        if(StringUtil.isNotEmpty(repairCleaningData.getZukeName())){
            // Name, phone and address each fall back to 暂无 whenever StringUtil reports the value
            // empty.
            helper.setText(R.id.tv_irc_name, repairCleaningData.getZukeName());
        }else{
            helper.setText(R.id.tv_irc_name, "暂无");
        }

        // 租客手机号
        if(StringUtil.isNotEmpty(repairCleaningData.getZukePhone())){
            helper.setText(R.id.tv_irc_phone, repairCleaningData.getZukePhone());
        }else{
            helper.setText(R.id.tv_irc_phone, "暂无");
        }

        // 地址
        if(StringUtil.isNotEmpty(repairCleaningData.getHouseAddress())){
            helper.setText(R.id.tv_irc_address, repairCleaningData.getHouseAddress());
        }else{
            helper.setText(R.id.tv_irc_address, "暂无");
        }

        // 不同的类型显示不同
        switch (type) {
            // Checkout rows: tuizu icon, changeDate labelled 退租日期, and changeReason labelled 退租原因,
            // each with 暂无 when empty.
            case "1":  // 退租
                helper.setImageDrawable(R.id.iv_irc_head, mContext.getResources().getDrawable(R.drawable.tuizu));

                // 退租日期
                if(StringUtil.isNotEmpty(repairCleaningData.getChangeDate())){
                    helper.setText(R.id.tv_irc_yytime,"退租日期：" + repairCleaningData.getChangeDate());
                }else{
                    helper.setText(R.id.tv_irc_yytime,"退租日期：" + "暂无");
                }

                // 退租原因
                if(StringUtil.isNotEmpty(repairCleaningData.getChangeReason())){
                    helper.setText(R.id.tv_irc_fankui, "退租原因：" + repairCleaningData.getChangeReason());
                }else{
                    helper.setText(R.id.tv_irc_fankui, "退租原因：" + "暂无");
                }
                break;
            case "2": // 转租
                // Sublet rows read the same changeDate and changeReason fields as checkout rows,
                // only under different labels.
                helper.setImageDrawable(R.id.iv_irc_head, mContext.getResources().getDrawable(R.drawable.zhuanzu));

                // 转租日期
                if(StringUtil.isNotEmpty(repairCleaningData.getChangeDate())){
                    helper.setText(R.id.tv_irc_yytime, "开始转租日期：" + repairCleaningData.getChangeDate());
                }else{
                    helper.setText(R.id.tv_irc_yytime, "开始转租日期：" + "暂无");
                }

                // 转租原因
                if(StringUtil.isNotEmpty(repairCleaningData.getChangeReason())){
                    helper.setText(R.id.tv_irc_fankui, "转租原因：" + repairCleaningData.getChangeReason());
                }else{
                    helper.setText(R.id.tv_irc_fankui, "转租原因：" + "暂无");
                }

                break;
            case "3": // 续租
                // Renewal rows show a duration code instead of a date in the tv_irc_yytime line.
                helper.setImageDrawable(R.id.iv_irc_head, mContext.getResources().getDrawable(R.drawable.xuzu));

                // 续租时长
                if(StringUtil.isNotEmpty(repairCleaningData.getXuzuTime())){
                    // xuzuTime codes map 0 to 半年, 1 to 一年 and 2 to 两年; for example "1" renders
                    // 续租时长：一年. Other non-empty codes match no branch, so this line's text is not
                    // set.
                    if(repairCleaningData.getXuzuTime().equals("0")){
                        helper.setText(R.id.tv_irc_yytime, "续租时长：" + "半年");
                    }else if(repairCleaningData.getXuzuTime().equals("1")){
                        helper.setText(R.id.tv_irc_yytime, "续租时长：" + "一年");
                    }else if(repairCleaningData.getXuzuTime().equals("2")){
                        helper.setText(R.id.tv_irc_yytime, "续租时长：" + "两年");
                    }
                }else{
                    helper.setText(R.id.tv_irc_yytime, "续租时长：" + "暂无");
                }

                // 续租备注
                if(StringUtil.isNotEmpty(repairCleaningData.getChangeReason())){
                    // For renewals, changeReason is shown as a remark (续租备注) rather than as a
                    // reason.
                    helper.setText(R.id.tv_irc_fankui, "续租备注："+ repairCleaningData.getChangeReason());
                }else{
                    helper.setText(R.id.tv_irc_fankui, "续租备注："+ "暂无");
                }
                break;
            case "4": // 换房

                // Room-change rows: huanfang icon, changeDate labelled as the start date, and
                // changeReason labelled 换房原因.
                helper.setImageDrawable(R.id.iv_irc_head, mContext.getResources().getDrawable(R.drawable.huanfang));
                // 换房日期
                if(StringUtil.isNotEmpty(repairCleaningData.getChangeDate())){
                    helper.setText(R.id.tv_irc_yytime,"换房开始日期：" + repairCleaningData.getChangeDate());
                }else{
                    helper.setText(R.id.tv_irc_yytime,"换房开始日期：" +"暂无");
                }

                // 换房原因

                if(StringUtil.isNotEmpty(repairCleaningData.getChangeReason())){
                    helper.setText(R.id.tv_irc_fankui,"换房原因："+ repairCleaningData.getChangeReason());
                }else{
                    helper.setText(R.id.tv_irc_fankui,"换房原因：" + "暂无");
                }
                break;
        }

        // The listener is set even when the button is hidden; a hidden view takes no clicks, so
        // only a visible label can reach onClick.
        helper.getView(R.id.tv_irc_pdorgp).setOnClickListener(listener);
    }

    // 查询租客合同信息
    private void getZkPactInfoData(String houseId,String type) {
        // Fetches the tenant contract for the given id and turns it into the extras
        // TenantSigningActivity reads. The first argument is sent as the request's id, and the
        // only shown caller passes the row's chengzu id. The type parameter shadows the adapter's
        // field, so every type check in the callback uses the caller's value; the shown caller
        // passes "1".
        String URL = NetUrl.GET_CONTRACT_INFO;

        // The id goes out with each isGet flag set to 1. The callback then reads fzrList,
        // heZuRenList, house and houseUser from the reply wherever they are present.
        JSONObject mParams = new JSONObject();
        mParams.put("id", houseId);
        mParams.put("isApp", 1);
        mParams.put("isGetFuzeren", 1);
        mParams.put("isGetHeZuRen", 1);
        mParams.put("isGetChengZuRen", 1);
        mParams.put("isGetHouse", 1);
        // Everything after the request happens inside onSuccess, so navigation only ever starts
        // from the callback, never when post returns.
        AbHttpManager.getInstance().post(mContext, URL, mParams, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String Json) {
                // Any exception during parsing or copying is logged and a toast tells the user
                // that the contract could not be loaded.
                try {

                    // fastjson parses the text with the generic type captured by Gson's TypeToken,
                    // so the result field comes back as a PactInfo inside ResultObj.
                    ResultObj<PactInfo> tResultObj = JSON.parseObject(Json.toString(), new TypeToken<ResultObj<PactInfo>>() {
                    }.getType());
                    // With a null result the callback ends with no navigation and no message.
                    if (tResultObj.getResult() != null) {
                       PactInfo  myPactInfo = tResultObj.getResult();
                        Bundle bundle = new Bundle();
                        PersonInfo personInfos = new PersonInfo();

                        // isElectron "1" sets HTtype true and "2" sets it false; an empty or any
                        // other value leaves HTtype at PersonInfo's default.
                        if (StringUtil.isNotEmpty(myPactInfo.getIsElectron())) {
                            if ("1".equals(myPactInfo.getIsElectron())) {
                                personInfos.setHTtype(true);
                            } else if ("2".equals(myPactInfo.getIsElectron())) {
                                personInfos.setHTtype(false);
                            }
                        }


                        // Only the template's name and id are copied into a fresh bean, each only
                        // when non-empty.
                        if (myPactInfo.getTemplate() != null) {
                            ElectricContractTemplateBean template = new ElectricContractTemplateBean();
                            if (StringUtil.isNotEmpty(myPactInfo.getTemplate().getContractTemplateName())) {
                                template.setContractTemplateName(myPactInfo.getTemplate().getContractTemplateName());
                            }
                            if (StringUtil.isNotEmpty(myPactInfo.getTemplate().getId())) {
                                template.setId(myPactInfo.getTemplate().getId());
                            }
                            personInfos.setTemplate(template);
                        }

                        // Name and phone go both into the Bundle under their own keys and into
                        // PersonInfo, so the receiving screen can read either.
                        if (StringUtil.isNotEmpty(myPactInfo.getZukeName())) {
                            bundle.putString("zuKeName", myPactInfo.getZukeName());
                            personInfos.setName(myPactInfo.getZukeName());
                        }

                        if (StringUtil.isNotEmpty(myPactInfo.getRealPhone())) {
                            bundle.putString("zuKePhone", myPactInfo.getRealPhone());
                            personInfos.setPhone(myPactInfo.getRealPhone());
                        }

                        if (StringUtil.isNotEmpty(myPactInfo.getCertificateType())) {
                            bundle.putString("zuKesfType", myPactInfo.getCertificateType());
                            // Certificate type "1" takes the number from realShenfenzheng, and
                            // every other type takes it from zukeSfz. When the certificate type is
                            // empty, no number is copied at all.
                            if ("1".equals(myPactInfo.getCertificateType())) {
                                if (StringUtil.isNotEmpty(myPactInfo.getRealShenfenzheng())) {
                                    personInfos.setSfzNo(myPactInfo.getRealShenfenzheng());
                                }
                            } else {
                                if (StringUtil.isNotEmpty(myPactInfo.getZukeSfz())) {
                                    personInfos.setSfzNo(myPactInfo.getZukeSfz());
                                }
                            }
                        }

                        // Each nested object is null-checked level by level, so a reply lacking
                        // house or chengzu just skips the field.
                        if (myPactInfo.getHouse() != null) {
                            if (myPactInfo.getHouse().getChengzu() != null) {
                                if (StringUtil.isNotEmpty(myPactInfo.getHouse().getChengzu().getId())) {
                                    personInfos.setChengZuId(myPactInfo.getHouse().getChengzu().getId());
                                }
                            }
                        }

                        if (myPactInfo.getHouseUser() != null) {
                            if (StringUtil.isNotEmpty(myPactInfo.getHouseUser().getGender())) {
                                personInfos.setGender(myPactInfo.getHouseUser().getGender());
                            }
                        }

                        // 合同编号
                        if (myPactInfo.getHouse() != null && myPactInfo.getHouse().getHetongNo() != null) {
                            // The contract number defaults to an empty string rather than null
                            // when the house or its hetongNo is missing.
                            personInfos.setHeTongNum(myPactInfo.getHouse().getHetongNo());
                        } else {
                            personInfos.setHeTongNum("");
                        }

                        // 房源Id
                        if (myPactInfo.getHouse() != null && myPactInfo.getHouse().getId() != null) {
                            // House id and parent id are copied only when non-null and, unlike the
                            // contract number, get no empty default.
                            personInfos.setHouseId(myPactInfo.getHouse().getId());
                        }

                        if (myPactInfo.getHouse() != null && myPactInfo.getHouse().getParentId() != null) {
                            personInfos.setParentId(myPactInfo.getHouse().getParentId());
                        }


                        // Types "0" and "2" copy the full contract: tenant extras, co-tenants,
                        // photos, dates, money, payment, notice terms, fees, responsible persons
                        // and department. Type "1" copies only a start date, and any other type
                        // copies none of these.
                        if ("0".equals(type) || "2".equals(type)) {


                            // Each HouseUser field is copied only when present, so absent values
                            // keep PersonInfo's defaults.
                            if(myPactInfo.getHouseUser() != null){

                              if (myPactInfo.getHouseUser().getChannelSource() != null) {
                                    personInfos.setChannelSource(myPactInfo.getHouseUser().getChannelSource());
                                }

                                if (StringUtil.isNotEmpty(myPactInfo.getHouseUser().getEmergencyPeo())) {
                                    personInfos.setEmergencyPeo(myPactInfo.getHouseUser().getEmergencyPeo());
                                }

                                if (StringUtil.isNotEmpty(myPactInfo.getHouseUser().getEmergencyPeoPhone())) {
                                    personInfos.setEmergencyPeoPhone(myPactInfo.getHouseUser().getEmergencyPeoPhone());
                                }
                                if (StringUtil.isNotEmpty(myPactInfo.getHouseUser().getCardNo())) {
                                    personInfos.setCardNo(myPactInfo.getHouseUser().getCardNo());
                                }
                                if (StringUtil.isNotEmpty(myPactInfo.getHouseUser().getCardType())) {
                                    personInfos.setCardType(myPactInfo.getHouseUser().getCardType());
                                }
                                if (StringUtil.isNotEmpty(myPactInfo.getHouseUser().getCardTypeZhihang())) {
                                    personInfos.setCardTypeZhihang(myPactInfo.getHouseUser().getCardTypeZhihang());
                                }

                                if (StringUtil.isNotEmpty(myPactInfo.getHouseUser().getHomeAddress())) {
                                    personInfos.setHomeAddress(myPactInfo.getHouseUser().getHomeAddress());
                                }

                                if (StringUtil.isNotEmpty(myPactInfo.getHouseUser().getEmail())) {
                                    personInfos.setEmail(myPactInfo.getHouseUser().getEmail());
                                }
                            }


                            // Each HeZuRen becomes a MySharerBean that holds every value twice,
                            // under its plain setter and its Z_Sharer_ setter. For example, a
                            // phone goes to both setPhone and setZ_Sharer_PhoneNumber.
                            if (myPactInfo.getHeZuRenList() != null && myPactInfo.getHeZuRenList().size() > 0) {
                                List<MySharerBean> hzrBeans = new ArrayList<>();
                                for (HeZuRen hzr : myPactInfo.getHeZuRenList()) {
                                    MySharerBean hzrBean = new MySharerBean();
                                    if (StringUtil.isNotEmpty(hzr.getNickname())) {
                                        hzrBean.setNickname(hzr.getNickname());
                                        hzrBean.setZ_Sharer_Name(hzr.getNickname());
                                    }
                                    if (StringUtil.isNotEmpty(hzr.getGender())) {
                                        hzrBean.setGender(hzr.getGender());
                                        // Gender "0" displays as 女 and "1" as 男; other codes keep
                                        // the raw gender but get no display text.
                                        if ("0".equals(hzr.getGender())) {
                                            hzrBean.setZ_Sharer_Sex("女");
                                        } else if ("1".equals(hzr.getGender())) {
                                            hzrBean.setZ_Sharer_Sex("男");
                                        }
                                    }
                                    if (StringUtil.isNotEmpty(hzr.getPhone())) {
                                        hzrBean.setPhone(hzr.getPhone());
                                        hzrBean.setZ_Sharer_PhoneNumber(hzr.getPhone());
                                    }
                                    if (StringUtil.isNotEmpty(hzr.getSfzNo())) {
                                        hzrBean.setSfzNo(hzr.getSfzNo());
                                        hzrBean.setZ_Sharer_IdCard(hzr.getSfzNo());
                                    }

                                    // An empty photo list is not copied, leaving the bean's own
                                    // default in place.
                                    if (hzr.getPicList() != null && hzr.getPicList().size() > 0) {
                                        hzrBean.setPicList(hzr.getPicList());
                                    }
                                    hzrBeans.add(hzrBean);
                                }
                                personInfos.setHzrList(hzrBeans);
                            }

                            if (myPactInfo.getPicList() != null && myPactInfo.getPicList().size() > 0) {
                                personInfos.setPicList(myPactInfo.getPicList());
                            }
                            // 合同编号
                            if (StringUtil.isNotEmpty(myPactInfo.getNo())) {
                                personInfos.setHeTongNo(myPactInfo.getNo());
                            }

                            // 成交类型
                            if (myPactInfo.getChengjiaoType() != null) {
                                if (StringUtil.isNotEmpty(myPactInfo.getChengjiaoType().getKey())) {
                                    personInfos.setChengjiaoName(myPactInfo.getChengjiaoType().getKey());
                                }

                                if (StringUtil.isNotEmpty(myPactInfo.getChengjiaoType().getId())) {
                                    personInfos.setChengjiaoId(myPactInfo.getChengjiaoType().getId());
                                }
                            }

                            // 起租时间
                            if (StringUtil.isNotEmpty(myPactInfo.getStartTime())) {
                                // The start time also goes into the Bundle as StartTime, the same
                                // key the type "1" branch fills from kezuTime, so the receiver
                                // finds a start date under one key.
                                bundle.putString("StartTime", myPactInfo.getStartTime());
                                personInfos.setStartTime(myPactInfo.getStartTime());
                            }

                            // 到期时间
                            if (StringUtil.isNotEmpty(myPactInfo.getEndTime())) {
                                personInfos.setEndTime(myPactInfo.getEndTime());
                            }

                            // 租金
                            if (StringUtil.isNotEmpty(myPactInfo.getJiage())) {
                                personInfos.setRent(myPactInfo.getJiage());
                            }

                            // 押金
                            if (StringUtil.isNotEmpty(myPactInfo.getYaJin())) {
                                personInfos.setPledge(myPactInfo.getYaJin());
                            }

                            // Payment way and payment id are copied together only when both are
                            // non-empty, so PersonInfo never gets one without the other.
                            if (myPactInfo.getZhifuType() != null && StringUtil.isNotEmpty(myPactInfo.getZhifuType().getKey()) && StringUtil.isNotEmpty(myPactInfo.getZhifuType().getId())) {
                                personInfos.setPayWay(myPactInfo.getZhifuType().getKey());
                                personInfos.setPayId(myPactInfo.getZhifuType().getId());
                            }

                            // 提前类型
                            if (StringUtil.isNotEmpty(myPactInfo.getTiqianType())) {
                                // tiqianType: an empty value becomes "0", "0" and "1" are copied
                                // as they are, and any other value is not set.
                                if ("0".equals(myPactInfo.getTiqianType())) {
                                    personInfos.setTiqianType("0");
                                } else if ("1".equals(myPactInfo.getTiqianType())) {
                                    personInfos.setTiqianType("1");
                                }
                            } else {
                                personInfos.setTiqianType("0");
                            }

                            // 提前天数
                            if (StringUtil.isNotEmpty(myPactInfo.getTiqianDays())) {
                                personInfos.setTiqianDays(myPactInfo.getTiqianDays());
                            }

                            if (StringUtil.isNotEmpty(myPactInfo.getTime())) {
                                personInfos.setTime(myPactInfo.getTime());
                            }

                            if (StringUtil.isNotEmpty(myPactInfo.getIsYbj())) {
                                personInfos.setIsYbj(myPactInfo.getIsYbj());
                            }

                            // 补充备注
                            if (StringUtil.isNotEmpty(myPactInfo.getBuchongRemark())) {
                                personInfos.setBuchongRemark(myPactInfo.getBuchongRemark());
                            }

                            // 其它费用
                            if (StringUtil.isNotEmpty(myPactInfo.getOtherFeeData())) {
                                // otherFeeData is itself a JSON array string parsed into
                                // MyCostBean items. Malformed text throws, is caught below, and
                                // cancels the whole launch.
                                List<MyCostBean> otherCostList = JSONObject.parseArray(myPactInfo.getOtherFeeData(), MyCostBean.class);
                                personInfos.setOtherFeeData(otherCostList);
                            }


                            // 负责人
                            if (myPactInfo.getFzrList() != null && myPactInfo.getFzrList().size() > 0) {
                                List<MyPrincipalBean> fzrList = new ArrayList<>();
                                // Each FuZeRen maps to a MyPrincipalBean whose type code picks the
                                // position label: 0 签约人, 1 文秘, 2 呼叫中心文秘, 3 管家, 5 业务员. Code 4 and
                                // other codes keep the type but get no label.
                                for (FuZeRen firstQianyue : myPactInfo.getFzrList()) {

                                    MyPrincipalBean principalBean = new MyPrincipalBean();
                                    if (StringUtil.isNotEmpty(firstQianyue.getUserid())) {
                                        principalBean.setUserid(firstQianyue.getUserid());
                                    }
                                    if (StringUtil.isNotEmpty(firstQianyue.getUserName())) {
                                        principalBean.setT_fzr_name(firstQianyue.getUserName());
                                    }
                                    if (StringUtil.isNotEmpty(firstQianyue.getType())) {
                                        principalBean.setType(firstQianyue.getType());

                                        if ("0".equals(firstQianyue.getType())) {
                                            principalBean.setT_fzr_position("签约人");
                                        } else if ("1".equals(firstQianyue.getType())) {
                                            principalBean.setT_fzr_position("文秘");
                                        } else if ("2".equals(firstQianyue.getType())) {
                                            principalBean.setT_fzr_position("呼叫中心文秘");
                                        } else if ("3".equals(firstQianyue.getType())) {
                                            principalBean.setT_fzr_position("管家");
                                        } else if ("5".equals(firstQianyue.getType())) {
                                            principalBean.setT_fzr_position("业务员");
                                        }
                                    }
                                    // 经纪人
                                    principalBean.setJjrUserid("");
                                    // jjrUserid has already been set to an empty string on every
                                    // entry before it is added.
                                    fzrList.add(principalBean);

                                }
                                personInfos.setFzrList(fzrList);
                            }

                            // 成交人部门
                            if (myPactInfo.getChengjiaorenBumenId() != null) {
                                if (StringUtil.isNotEmpty(myPactInfo.getChengjiaorenBumenId().getName())) {
                                    personInfos.setBuMenName(myPactInfo.getChengjiaorenBumenId().getName());
                                }
                                if (StringUtil.isNotEmpty(myPactInfo.getChengjiaorenBumenId().getId())) {
                                    personInfos.setBuMenId(myPactInfo.getChengjiaorenBumenId().getId());
                                }
                            }

                        } else if ("1".equals(type) && myPactInfo.getHouse() != null && StringUtil.isNotEmpty(myPactInfo.getHouse().getKezuTime())) {
                            // 起租时间取房源可租时间
                            bundle.putString("StartTime", myPactInfo.getHouse().getKezuTime());
                            // For type "1", the start date comes from the house's kezuTime and is
                            // written to both the Bundle and PersonInfo. This happens only when
                            // the house and kezuTime exist.
                            personInfos.setStartTime(myPactInfo.getHouse().getKezuTime());
                        }


                        // Set for every type: XinQianAndXuQian is always "2" here, and the
                        // caller's type goes out as isHoser in both PersonInfo and the Bundle.
                        personInfos.setXinQianAndXuQian("2");
                        personInfos.setIsHoser(type);
                        bundle.putString("isHoser", type);
                        // 合同id
                        bundle.putString("pacId", myPactInfo.getId());
                        // PersonInfo travels as a Serializable extra, so it and every bean it
                        // holds must be serializable when the Intent's extras are marshalled at
                        // launch.
                        bundle.putSerializable("PersonInfo", personInfos);


                        // Only type "1" checks the house's shoudingStatus. A value of "1" shows
                        // the 已被预定 toast and opens nothing; an empty status, other value or
                        // missing house opens TenantSigningActivity.
                        if("1".equals(type)){
                            if(myPactInfo.getHouse() != null){
                                if(StringUtil.isNotEmpty(myPactInfo.getHouse().getShoudingStatus())){
                                    if("1".equals(myPactInfo.getHouse().getShoudingStatus())){
                                        Utils.showToast(mContext, "该房间已被预定到房源详情退定");
                                    }else{
                                        mContext.startActivity(new Intent(mContext, TenantSigningActivity.class).putExtras(bundle));
                                    }
                                }else{
                                    mContext.startActivity(new Intent(mContext, TenantSigningActivity.class).putExtras(bundle));
                                }
                            }else{
                                mContext.startActivity(new Intent(mContext, TenantSigningActivity.class).putExtras(bundle));
                            }
                        }else{
                            mContext.startActivity(new Intent(mContext, TenantSigningActivity.class).putExtras(bundle));
                        }

                    }
                } catch (Exception e) {
                    // String.valueOf turns a null exception message into the text "null" for the
                    // log entry.
                    Log.v("tag", String.valueOf(e.getMessage()), e);
                    Utils.showToast(mContext, "获取合同信息失败");
                }
            }

            // A failed request is ignored: no message and no navigation.
            @Override
            public void onFailure() {

            }
        });
    }



    /**
     * Per-row click handler that keeps the item captured at bind time. It picks its action at
     * click time from that item's changeStatus and the adapter's type.
     */
    private class MyClickListener implements View.OnClickListener{

        int mPosition;
        RepairCleaningList repairCleaningData;
        BaseViewHolder holder;
        public MyClickListener(int mPosition,RepairCleaningList repairCleaningData,BaseViewHolder holder){
            this.mPosition = mPosition;
            this.repairCleaningData = repairCleaningData;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // A fresh Bundle is built per click, so extras from an earlier click never carry over.
            Bundle bundle = new Bundle();
            Intent intent = new Intent();
            // Switching on the clicked view's id lets one listener class serve several views; only
            // tv_irc_pdorgp is handled.
            switch (view.getId()) {
                case R.id.tv_irc_pdorgp: // 处理
                    // An empty status makes the click do nothing, and also keeps the string switch
                    // from receiving null.
                    if(StringUtil.isNotEmpty(repairCleaningData.getChangeStatus())) {
                        switch (repairCleaningData.getChangeStatus()) {
                            case "1": // 待处理
                                // The details screen receives the request id, the adapter's type,
                                // and isShow set to true.
                                bundle.putString("id", repairCleaningData.getId());
                                bundle.putString("type", type);
                                bundle.putBoolean("isShow", true);
                                mContext.startActivity(new Intent(mContext, ResetTenancyDetailsActivity.class).putExtras(bundle));
                                break;
                            case "2":
                             // 已通过的退租进入退租办理
                                if(type.equals("1")){
                                    // Approved checkout: the chengzu id, house id and parent house
                                    // id go to HousingOutRentActivity under the keys ChengZuId,
                                    // houseId and parentHouseId.
                                    bundle.putString("ChengZuId", repairCleaningData.getChengzuId());

                                    //房源id
                                    bundle.putString("houseId", repairCleaningData.getHouseId());

                                    //总房源id
                                    bundle.putString("parentHouseId", repairCleaningData.getParentHouseId());

                                    mContext.startActivity(new Intent(mContext, HousingOutRentActivity.class).putExtras(bundle));
                                }else if(type.equals("3")){ // 已通过的续租调用租客合同信息接口
                                    // Approved renewal: the lookup is posted with the chengzu id
                                    // and type "1", so its callback takes the kezuTime branch and
                                    // the shoudingStatus check. Approved sublet and room-change
                                    // rows reach no branch, matching their hidden button.
                                    getZkPactInfoData(repairCleaningData.getChengzuId(), "1");
                                }

                                break;
                        }
                    }
                    break;
            }
        }
    }

}
