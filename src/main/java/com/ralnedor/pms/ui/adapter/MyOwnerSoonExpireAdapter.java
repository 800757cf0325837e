/*
 * Binds owner contracts (YeZhuPact) into list rows. For each row it works out a status code, which
 * sets the label and icon of the first action button, an approval badge, a flag text, and the
 * owner, rent, date and address fields. Clicking button one does one of three things: it deletes
 * the contract after a permission check and a confirm dialog; it fetches the full contract from
 * the server and opens OwnerSigningActivity with a filled PersonInfo; or it opens
 * HousingOutRentActivity to edit the contract. Button two dials the owner. The adapter-wide fields
 * status and htStatus are shared between binding and the click handlers, so setHtStatus must run
 * before any row binds.
 */
package com.ralnedor.pms.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.FuZeRen;
import com.ralnedor.pms.bean.MyCostBean;
import com.ralnedor.pms.bean.MyPrincipalBean;
import com.ralnedor.pms.bean.OwnerPact;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.YeZhuPact;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.manager.PermissionManager;
import com.ralnedor.pms.ui.activity.HousingOutRentActivity;
import com.ralnedor.pms.ui.activity.MyOwnerActivity;
import com.ralnedor.pms.ui.activity.OwnerSigningActivity;
import com.ralnedor.pms.utils.PactUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item is a YeZhuPact and each row uses the layout id given to the constructor.
 * BaseQuickAdapter calls convert once per bind, and a view holder can be recycled into a different
 * row.
 */
public class MyOwnerSoonExpireAdapter extends BaseQuickAdapter<YeZhuPact, BaseViewHolder> {
    /**
     * Holds the Activity given to the constructor. It is used for colors, toasts, dialogs and
     * starting activities, and onClick casts it back to Activity for the phone call.
     */
    private Context mContext;
    /**
     * Starts as the constructor argument. convert overwrites it when type is 1, and the button-one
     * click overwrites it too. Both the label switch and the flag checks read it, so it must be
     * non-null by the time a row binds.
     */
    private String status;
    /**
     * Defaults to 0. Only the value 1 changes binding: it makes convert derive status from each
     * row's own contract status.
     */
    private int type;
    /**
     * Rewritten with the spliced address of each row as that row binds.
     */
    private String address;

    /**
     * Mode flag read by convert and onClick. "1" turns on the approval badge and approval-gated
     * actions, "0" hides the badge, and any other value skips both button-label blocks.
     */
    public String getHtStatus() {
        return htStatus;
    }

    /**
     * Must be called before the first bind, because convert calls equals on htStatus with no null
     * check.
     */
    public void setHtStatus(String htStatus) {
        this.htStatus = htStatus;
    }

    private String htStatus;
    /**
     * Takes an Activity rather than a plain Context, because the phone call later casts mContext
     * to Activity. type stays 0 until setType is called.
     */
    public MyOwnerSoonExpireAdapter(Activity mContext, String status, @LayoutRes int layoutResId, @Nullable List<YeZhuPact> data) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder holder, YeZhuPact bean) {
        // With type 1, a row status of "1" becomes "7", "2" becomes "8" and "0" becomes "1". Any
        // other row status leaves status as the previous row or the constructor set it.
        if (type == 1) {
            if (bean.getStatus().equals("1")) {
                status = "7";
            } else if (bean.getStatus().equals("2")) {
                status = "8";
            } else if (bean.getStatus().equals("0")) {
                status = "1";
                String childreStatus = bean.getChildreStatus();

                // The flag text is written only when both the child status and the day count are
                // non-empty. For example, child status "1" with 3 days shows "3天后搬入", "2" shows
                // "3天后搬出" and "3" shows "超3天", all in green.
                if(StringUtil.isNotEmpty(childreStatus) && StringUtil.isNotEmpty(bean.getChildreStatusDiffDays())){
                    if (childreStatus.equals("1")) {
                        holder.setText(R.id.ht_item_flag, bean.getChildreStatusDiffDays() + "天后搬入");
                        holder.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.green_style));
                    } else if (childreStatus.equals("2")) {
                        holder.setText(R.id.ht_item_flag, bean.getChildreStatusDiffDays() + "天后搬出");
                        holder.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.green_style));
                    } else if (childreStatus.equals("3")) {
                        holder.setText(R.id.ht_item_flag, "超" + bean.getChildreStatusDiffDays() + "天");
                        holder.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.green_style));
                    }
                }
            }
        }
        // A new listener is made on every bind so that a click acts on the bean bound to this
        // holder now, not on one from an earlier recycled row.
        MyClickListener listener = new MyClickListener(holder.getAdapterPosition(), bean, holder);
        // Visibility is reset on every bind because holders are reused. The type tag is hidden,
        // the badge is shown and button three is hidden, and the htStatus branches below adjust
        // from this baseline.
        holder.getView(R.id.tv_imp_httype).setVisibility(View.GONE);
        holder.setVisible(R.id.tv_yi_bohui, true);
        holder.setVisible(R.id.ll_imp_button_three, false);
        if (htStatus.equals("1")){
            if (StringUtil.isNotEmpty(status)) {
                // Status "1", "4" or "2" shows the green edit icon with "续租", while "7" and "8"
                // show the delete icon with "删除". Any other value leaves whatever label the
                // recycled view already had.
                switch (status) {
                    case "1":
                    case "4":
                    case "2": {
                        holder.setImageResource(R.id.iv_imp_button_one, R.drawable.pact_edit_green);
                        holder.setText(R.id.tv_imp_button_one, "续租");
                        holder.setTextColor(R.id.tv_imp_button_one, mContext.getResources().getColor(R.color.green_style));
                    }
                    break;
                    case "7": {
                        holder.setImageResource(R.id.iv_imp_button_one, R.drawable.pact_delete);
                        holder.setText(R.id.tv_imp_button_one, "删除");
                        holder.setTextColor(R.id.tv_imp_button_one, mContext.getResources().getColor(R.color.green_style));
                    }
                    break;
                    case "8": {
                        holder.setImageResource(R.id.iv_imp_button_one, R.drawable.pact_delete);
                        holder.setText(R.id.tv_imp_button_one, "删除");
                        holder.setTextColor(R.id.tv_imp_button_one, mContext.getResources().getColor(R.color.green_style));
                    }
                    break;
                    default:
                        break;
                }
            }
            // Approval status 2 shows a green "已审批" badge and keeps button one. Statuses 0 and 1
            // show a blue "待审批" badge and end with button one hidden.
            if(2==bean.getContractAuditStatus()){
                holder.setText(R.id.tv_yi_bohui,"已审批");
                holder.setVisible(R.id.ll_imp_button_one,true);
                holder.setBackgroundRes(R.id.tv_yi_bohui,R.drawable.background_textview_green);
            }else if(0==bean.getContractAuditStatus()||1==bean.getContractAuditStatus()){//待审批
                holder.setText(R.id.tv_yi_bohui,"待审批");
                holder.setVisible(R.id.ll_imp_button_one,true);
                holder.setBackgroundRes(R.id.tv_yi_bohui,R.drawable.background_textview_back_blue);
                holder.setVisible(R.id.ll_imp_button_one,false);//待审批不显示修改按钮
            }else if(3==bean.getContractAuditStatus()){//已驳回
                holder.setText(R.id.tv_yi_bohui,"已驳回");
                holder.setBackgroundRes(R.id.tv_yi_bohui,R.drawable.background_round_redtext2);
                if( bean.getIsCanEdit().equals("1")){
                    holder.setVisible(R.id.ll_imp_button_one,true);
                    holder.setImageResource(R.id.iv_imp_button_one, R.drawable.pact_edit_green);
                    holder.setText(R.id.tv_imp_button_one, "修改");
                    holder.setTextColor(R.id.tv_imp_button_one, mContext.getResources().getColor(R.color.green_style));
                }else{
                    holder.setVisible(R.id.ll_imp_button_one,false);
                }
            }else{
                // Any other approval status hides the badge and buttons one and three together.
                holder.setVisible(R.id.tv_yi_bohui,false);
                holder.setVisible(R.id.ll_imp_button_three,false);
                holder.setVisible(R.id.ll_imp_button_one,false);
            }
        }else if(htStatus.equals("0")){
            // In mode "0" the badge is always hidden and button one's visibility is not touched,
            // so only the label switch applies.
            holder.setVisible(R.id.tv_yi_bohui,false);
            if (StringUtil.isNotEmpty(status)) {
                switch (status) {
                    case "1":
                    case "4":
                    case "2": {
                        holder.setImageResource(R.id.iv_imp_button_one, R.drawable.pact_edit_green);
                        holder.setText(R.id.tv_imp_button_one, "续租");
                        holder.setTextColor(R.id.tv_imp_button_one, mContext.getResources().getColor(R.color.green_style));
                    }
                    break;
                    case "7": {
                        holder.setImageResource(R.id.iv_imp_button_one, R.drawable.pact_delete);
                        holder.setText(R.id.tv_imp_button_one, "删除");
                        holder.setTextColor(R.id.tv_imp_button_one, mContext.getResources().getColor(R.color.green_style));
                    }
                    break;
                    case "8": {
                        holder.setImageResource(R.id.iv_imp_button_one, R.drawable.pact_delete);
                        holder.setText(R.id.tv_imp_button_one, "删除");
                        holder.setTextColor(R.id.tv_imp_button_one, mContext.getResources().getColor(R.color.green_style));
                    }
                    break;
                    default:
                        break;
                }
            }
        }
        // The payment-type tag is shown only when the type object exists and its key is non-empty.
        // Otherwise it is hidden so a recycled label does not show through.
        if (bean.getZhifuType() != null && StringUtil.isNotEmpty( bean.getZhifuType().getKey())) {
            holder.setText(R.id.tv_imp_zhiFu, bean.getZhifuType().getKey());
            holder.setVisible(R.id.tv_imp_zhiFu, true);
        } else {
            holder.setVisible(R.id.tv_imp_zhiFu, false);
        }

        // Only the keys "新签" and "续签" write this view. Any other key, or no FangZhu at all, leaves
        // the text it already had.
        if (bean.getFangZhu() != null) {
            if (StringUtil.isNotEmpty(bean.getFangZhu().getKey())) {
                if ("新签".equals(bean.getFangZhu().getKey())) {
                    holder.setText(R.id.tv_imp_chengjiao,"新签");
                } else if("续签".equals(bean.getFangZhu().getKey())){
                    holder.setText(R.id.tv_imp_chengjiao,"续签");
                }
            }

        }
        // Empty name and phone values are written as "" rather than skipped, so text from the
        // previous row does not stay in a reused holder.
        if (StringUtil.isNotEmpty(bean.getFangZhuName())) {
            holder.setText(R.id.tv_item_ht_name, bean.getFangZhuName());
        } else {
            holder.setText(R.id.tv_item_ht_name, "");
        }
        if (StringUtil.isNotEmpty(bean.getFangZhuPhone())) {
            holder.setText(R.id.tv_ht_item_phone, bean.getFangZhuPhone());
        } else {
            holder.setText(R.id.tv_ht_item_phone, "");
        }
        if (StringUtil.isNotEmpty("" + bean.getZuJin())) {
            // The rent is shown with a monthly suffix, so a rent of 3000 appears as "3000元/月".
            holder.setText(R.id.tv_imp_price, bean.getZuJin() + "元/月");
        } else {
            holder.setText(R.id.tv_imp_price, "0元/月");
        }
        // For status "4" the flag shows the day count followed by "天后", for example "7天后".
        if (status.equals("4")) {
            holder.setText(R.id.ht_item_flag, bean.getChildreStatusDiffDays() + "天后");
            holder.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.green_style));
        }

        address = PactUtils.splicAddress(bean.getHouseId());
        // For status "2" the flag shows the overdue days in red, for example "超5天". Nothing is
        // written when the day count is empty.
        if(status.equals("2")){
            if(StringUtil.isNotEmpty(bean.getChildreStatusDiffDays())){
                holder.setText(R.id.ht_item_flag, "超" + bean.getChildreStatusDiffDays() + "天");
                holder.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.red_ff3a34));
            }
        }

        // This check runs after every earlier flag assignment, so it wins. Row status "16" or "1"
        // shows a gray "已退房", and "2" or "13" shows a red "已违约".
        if("16".equals(bean.getStatus())||"1".equals(bean.getStatus())){
            holder.setText(R.id.ht_item_flag, "已退房");
            holder.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.actionsheet_gray));
        }else if("2".equals(bean.getStatus())||"13".equals(bean.getStatus())){
            holder.setText(R.id.ht_item_flag, "已违约");
            holder.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.red_ff3a34));
        }

        // Dashes in each date become slashes. When both dates exist they are joined as "start -
        // end". When only one exists it is shown alone, and when neither exists the view keeps its
        // old text.
        if (StringUtil.isNotEmpty(bean.getQizuTime())||StringUtil.isNotEmpty(bean.getDaoQiTime())) {
            String time = "";
            if (StringUtil.isNotEmpty(bean.getQizuTime())) {
                time = bean.getQizuTime().replace("-", "/");
            }
            if (StringUtil.isNotEmpty(bean.getDaoQiTime())) {
                if (StringUtil.isNotEmpty(time)) {
                    time += " - " + bean.getDaoQiTime().replace("-", "/");
                } else {
                    time = bean.getDaoQiTime().replace("-", "/");
                }
            }
            holder.setText(R.id.tv_imp_time,time);
        }
        // A non-null house address only decides whether to fill the view. The text itself is built
        // from the house id by Utils.getHouseAddress.
        if (bean.getHouseAddr() != null) {
            holder.setText(R.id.item_mine_pact, Utils.getHouseAddress(bean.getHouseId()));
        }else{
            holder.setText(R.id.item_mine_pact, "");
        }
        // All three buttons share one listener. onClick switches on the view id, and button three
        // has no case there, so clicking it does nothing.
        holder.getView(R.id.ll_imp_button_one).setOnClickListener(listener);
        holder.getView(R.id.ll_imp_button_two).setOnClickListener(listener);
        holder.getView(R.id.ll_imp_button_three).setOnClickListener(listener);
    }

    /**
     * Call this before rows bind. It only affects rows bound after the call.
     */
    public void setType(int type){
        this.type=type;
    }
    /**
     * An inner class, so it can read htStatus and write the outer status field, and it can call
     * the adapter's private delete and sign helpers.
     */
    private class MyClickListener implements View.OnClickListener {
        int mPosition;
        /**
         * The contract bound to the row when this listener was made. Every action below reads from
         * it.
         */
        YeZhuPact pact;
        BaseViewHolder holder;

        public MyClickListener(int mPosition, YeZhuPact pact, BaseViewHolder helper) {
            this.mPosition = mPosition;
            this.pact = pact;
            this.holder = helper;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                // Row status "1" or "2" takes the delete path and sets the adapter status to "7".
                // Row status "0" takes the renew path and sets it to "1". Any other status does
                // nothing.
                case R.id.ll_imp_button_one: {
                    if (pact.getStatus().equals("1")||pact.getStatus().equals("2")) {//删除
                        MyOwnerSoonExpireAdapter.this.status = "7";
                        // In mode "1", delete is offered only for approved contracts (approval 2),
                        // a rejected one (approval 3) opens editing through setHTData, and a
                        // pending one does nothing. In other modes, delete checks only the
                        // permission. When PermissionManager.instance() is null, no action runs
                        // and no toast appears.
                        if(htStatus.equals("1")){
                            if(2==pact.getContractAuditStatus()){
                                if (PermissionManager.instance() != null) {
                                    if (PermissionManager.instance().judgeHouseTypePower("fq_ht_yz_sc")) {
                                        deletePactDialog(pact);
                                    } else {
                                        Utils.showToast(mContext, "您没有权限!");
                                    }
                                }
                            }else if(3==pact.getContractAuditStatus()){  //已经驳回的可修改
                                setHTData(pact);
                            }
                        }else{
                            if (PermissionManager.instance() != null) {
                                if (PermissionManager.instance().judgeHouseTypePower("fq_ht_yz_sc")) {
                                    deletePactDialog(pact);
                                } else {
                                    Utils.showToast(mContext, "您没有权限!");
                                }
                            }
                        }
                    } else if (pact.getStatus().equals("0")) {//续租
                        MyOwnerSoonExpireAdapter.this.status = "1";
                        // The renew path follows the same gating but checks a different permission
                        // code. It calls yzQianYue with reset "2", so the signing screen receives
                        // only the base fields plus a start date.
                        if(htStatus.equals("1")){
                            if(2==pact.getContractAuditStatus()){
                                if (PermissionManager.instance() != null) {
                                    if (PermissionManager.instance().judgeHouseTypePower("fq_ht_yz_xz")) {
                                        yzQianYue(pact, "2");
                                    } else {
                                        Utils.showToast(mContext, "您没有权限!");
                                    }
                                }
                            }else if(3==pact.getContractAuditStatus()){  //已经驳回的可修改
                                setHTData(pact);
                            }
                        }else{
                            if (PermissionManager.instance() != null) {
                                if (PermissionManager.instance().judgeHouseTypePower("fq_ht_yz_xz")) {
                                    yzQianYue(pact, "2");
                                } else {
                                    Utils.showToast(mContext, "您没有权限!");
                                }
                            }
                        }
                    }
                }
                break;
                case R.id.ll_imp_button_two: {
                    // Dials the owner's phone and passes "号码为空" as the message for an empty
                    // number. The cast works because the constructor only accepts an Activity.
                    Utils.callPhone(pact.getFangZhuPhone(), "号码为空", (Activity) mContext);
                }
                break;
                default:
                    break;
            }
        }
    }
    /**
     * Editing a rejected contract. If isCanEdit is "1" and the status is "1" or "2", it opens
     * HousingOutRentActivity with the contract id, house ids and YZ "1". These branches read
     * getHouseId() without a null check. Any other combination fetches the contract again with
     * reset "1" so every field can be edited.
     */
    private void setHTData(YeZhuPact bean){
        Bundle bundle = new Bundle();
        if ( "1".equals(bean.getIsCanEdit())&&"1".equals(bean.getStatus())) {//出房
            bundle.putString("ChengZuId", bean.getId());
            // address is built from this row's own house.
            bundle.putString("address", PactUtils.splicAddress(bean.getHouseId()));
            bundle.putString("houseId", bean.getHouseId().getId());
            bundle.putString("parentHouseId", bean.getHouseId().getParentId());
            bundle.putString("YZ", "1");
            mContext.startActivity(new Intent(mContext, HousingOutRentActivity.class).putExtras(bundle));
        }else if("1".equals(bean.getIsCanEdit())&&"2".equals(bean.getStatus())){
            bundle.putString("ChengZuId", bean.getId());
            bundle.putString("address", PactUtils.splicAddress(bean.getHouseId()));
            bundle.putString("houseId", bean.getHouseId().getId());
            bundle.putString("parentHouseId", bean.getHouseId().getParentId());
            bundle.putString("YZ", "1");
            mContext.startActivity(new Intent(mContext, HousingOutRentActivity.class).putExtras(bundle));
        }else{
            // Reset "1" makes getPactInfoData copy the whole contract into PersonInfo, not just
            // the base fields.
            yzQianYue(bean, "1");
        }
    }

    /**
     * 签约
     */
    private void yzQianYue(final YeZhuPact pact, String reset) {
        // A thin wrapper that passes the row and the reset mode through to the network fetch.
        getPactInfoData(pact, reset);
    }

    /**
     * 从网络请求合同数据，并跳转签约页面
     */
    public void getPactInfoData(final YeZhuPact pact, final String reset) {
        // The request asks the server for the contract by id. The extra flags ask it to include
        // the responsible staff, the owner and the house in the same reply, which the PersonInfo
        // mapping below depends on.
        String url = NetUrl.GET_CONTRACT_OWNER;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("id", pact.getId());
            paramsJSON.put("isApp", 1);
            paramsJSON.put("isGetFuzeren", 1);
            paramsJSON.put("isGetYeZu", 1);
            paramsJSON.put("isGetHouse", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Everything after this runs in the response callback. Nothing opens until the reply
        // arrives and parses.
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String sm) {
                try {
                    Bundle bundle = new Bundle();
                    PersonInfo personInfo = new PersonInfo();
                    // fastjson does the parsing, but the generic type ResultObj<OwnerPact> comes
                    // from a Gson TypeToken. That keeps the nested OwnerPact type, which a plain
                    // class literal would lose.
                    ResultObj<OwnerPact> tResultObj = JSON.parseObject(sm.toString(), new TypeToken<ResultObj<OwnerPact>>() {
                    }.getType());
                    // With a null result, no screen opens and the user sees nothing.
                    if (tResultObj.getResult() != null) {
                        OwnerPact bean = tResultObj.getResult();
                        if (bean != null) {
                            // Each field is copied only when StringUtil.isNotEmpty passes for it. A
                            // field that fails the check keeps the PersonInfo default.
                            if (StringUtil.isNotEmpty(bean.getHouseAddr())) {
                                // The check is on the address string, but the stored value is
                                // spliced from the house object, the same way the list rows build
                                // it.
                                personInfo.setHouseAddress(PactUtils.splicAddress(bean.getHouseId()));
                            }

                            if (bean.getHouseId() != null && StringUtil.isNotEmpty(bean.getHouseId().getId())) {
                                personInfo.setHouseId(bean.getHouseId().getId());
                            }

                            if (StringUtil.isNotEmpty(bean.getIsDaili())) {
                                personInfo.setIsDaili(bean.getIsDaili());
                            }

                            if (StringUtil.isNotEmpty(bean.getFangZhuName())) {
                                personInfo.setName(bean.getFangZhuName());//姓名
                            }
                            if (StringUtil.isNotEmpty(bean.getRealPhone())) {
                                personInfo.setPhone(bean.getRealPhone());//电话
                            }
                            // For certificate type "1", the number comes from getRealShenfenzheng.
                            // Any other type uses the house user's own certificate number. When
                            // the type is empty, neither number is copied.
                            if (bean.getHouseUser() != null && StringUtil.isNotEmpty(bean.getHouseUser().getCertificateType())) {
                                personInfo.setCertificateType(bean.getHouseUser().getCertificateType());//证件类型（1.身份证）
                                if ("1".equals(bean.getHouseUser().getCertificateType())) {
                                    if (StringUtil.isNotEmpty(bean.getRealShenfenzheng())) {
                                        personInfo.setSfzNo(bean.getRealShenfenzheng());//身份证号
                                    }
                                } else {
                                    if (StringUtil.isNotEmpty(bean.getHouseUser().getSfzNo())) {
                                        personInfo.setSfzNo(bean.getHouseUser().getSfzNo());//其他证件号
                                    }
                                }
                            }
                            if (StringUtil.isNotEmpty(bean.getDailiHetongNo())) {
                                personInfo.setDailiHetongNo(bean.getDailiHetongNo());//代理合同号
                            }
                            // Only reset "1" copies the full contract: contacts, bank card, agent,
                            // dates, fees, photos, staff, and department. Rent and deposit are
                            // copied with no check.
                            if ("1".equals(reset)) {
                                if (bean.getHouseUser() != null) {
                                    if (StringUtil.isNotEmpty(bean.getHouseUser().getEmergencyPeo())) {
                                        personInfo.setEmergencyPeo(bean.getHouseUser().getEmergencyPeo());//紧急联系人
                                    }
                                    if (StringUtil.isNotEmpty(bean.getHouseUser().getEmergencyPeoPhone())) {
                                        personInfo.setEmergencyPeoPhone(bean.getHouseUser().getEmergencyPeoPhone());//紧急联系电话
                                    }
                                    if (StringUtil.isNotEmpty(bean.getHouseUser().getCardName())) {
                                        personInfo.setCardName(bean.getHouseUser().getCardName());//银行卡户名
                                    }
                                    if (StringUtil.isNotEmpty(bean.getHouseUser().getCardNo())) {
                                        personInfo.setCardNo(bean.getHouseUser().getCardNo());//卡号
                                    }
                                    if (StringUtil.isNotEmpty(bean.getHouseUser().getCardType())) {
                                        personInfo.setCardType(bean.getHouseUser().getCardType());//银行类型
                                    }
                                    if (StringUtil.isNotEmpty(bean.getHouseUser().getCardTypeZhihang())) {
                                        personInfo.setCardTypeZhihang(bean.getHouseUser().getCardTypeZhihang());//支行
                                    }
                                }
                                if (StringUtil.isNotEmpty(bean.getDailirenName())) {
                                    personInfo.setDailirenName(bean.getDailirenName());//代理人姓名
                                }
                                if (StringUtil.isNotEmpty(bean.getDailirenPhone())) {
                                    personInfo.setDailirenPhonen(bean.getDailirenPhone());//代理人电话
                                }
                                if (StringUtil.isNotEmpty(bean.getDailirenSfz())) {
                                    personInfo.setDailirenSfz(bean.getDailirenSfz());//代理人身份证
                                }
                                if (StringUtil.isNotEmpty(bean.getDailirenSfzType())) {
                                    personInfo.setDailirenSfzType(bean.getDailirenSfzType());//代理人证件类型
                                }
                                if (bean.getFangZhu() != null) {
                                    personInfo.setFangzhu(bean.getFangZhu());//房主信息
                                }
                                if (StringUtil.isNotEmpty(bean.getQizuTime())) {
                                    personInfo.setStartTime(bean.getQizuTime());//起租日
                                }
                                if (StringUtil.isNotEmpty(bean.getDaoQiTime())) {
                                    personInfo.setEndTime(bean.getDaoQiTime());//到期日
                                }
                                personInfo.setRent(bean.getZuJin());//约定月租金
                                personInfo.setPledge(bean.getYajin());//押金
                                if (StringUtil.isNotEmpty(bean.getMianzuDay())) {
                                    personInfo.setMianzuDay(bean.getMianzuDay());//免租周期
                                }

                                // Payment description and id are copied whenever the payment type
                                // object exists, even if its key or id is empty.
                                if (bean.getZhifuType() != null) {
                                    personInfo.setPayWay(bean.getZhifuType().getKey());//支付方式描述
                                    personInfo.setPayId(bean.getZhifuType().getId());//支付方式id
                                }
                                if (StringUtil.isNotEmpty(bean.getQiandingTime())) {
                                    personInfo.setQiandingTime(bean.getQiandingTime());//签订日
                                }
                                if (StringUtil.isNotEmpty(bean.getDeliverTime())) {
                                    personInfo.setDeliverTime(bean.getDeliverTime());//交房日
                                }
                                if (StringUtil.isNotEmpty(bean.getDecorationBeginTime())) {
                                    personInfo.setDecorationBeginTime(bean.getDecorationBeginTime());//装修期开始时间
                                }
                                if (StringUtil.isNotEmpty(bean.getDecorationEndTime())) {
                                    personInfo.setDecorationEndTime(bean.getDecorationEndTime());//装修期结束时间
                                }
                                if (StringUtil.isNotEmpty(bean.getRemark())) {
                                    personInfo.setRemark(bean.getRemark());//备注
                                }

                                if (bean.getPicList() != null && bean.getPicList().size() > 0) {
                                    personInfo.setPicList(bean.getPicList());//图片集合
                                }

                                if (StringUtil.isNotEmpty(bean.getOtherFeeData())) {
                                    // The other-fees field is a JSON array string. fastjson turns
                                    // it into a list of MyCostBean.
                                    List<MyCostBean> otherCostList = JSONObject.parseArray(bean.getOtherFeeData(), MyCostBean.class);
                                    personInfo.setOtherFeeData(otherCostList);//其他费用数据
                                }
                                // Each FuZeRen becomes a MyPrincipalBean with user id, nickname
                                // and type. The type sets a position label: "0" 签约人, "1" 文秘, "2"
                                // 呼叫中心文秘, "3" 管家, "5" 业务员. Any other type keeps the type with no
                                // position label.
                                if (bean.getFzrList() != null && bean.getFzrList().size() > 0) {
                                    List<MyPrincipalBean> fzrList = new ArrayList<>();
                                    for (FuZeRen fuZeRen : bean.getFzrList()) {
                                        MyPrincipalBean myPrincipalBean = new MyPrincipalBean();
                                        if (fuZeRen.getJjrUser() != null) {
                                            if (StringUtil.isNotEmpty(fuZeRen.getJjrUser().getId())) {
                                                myPrincipalBean.setUserid(fuZeRen.getJjrUser().getId());//负责人id
                                            }
                                            if (StringUtil.isNotEmpty(fuZeRen.getJjrUser().getNickName())) {//姓名
                                                myPrincipalBean.setT_fzr_name(fuZeRen.getJjrUser().getNickName());
                                            }
                                        }
                                        if (StringUtil.isNotEmpty(fuZeRen.getType())) {
                                            myPrincipalBean.setType(fuZeRen.getType());//职位类型
                                            if ("0".equals(fuZeRen.getType())) {
                                                myPrincipalBean.setT_fzr_position("签约人");
                                            } else if ("1".equals(fuZeRen.getType())) {
                                                myPrincipalBean.setT_fzr_position("文秘");
                                            } else if ("2".equals(fuZeRen.getType())) {
                                                myPrincipalBean.setT_fzr_position("呼叫中心文秘");
                                            } else if ("3".equals(fuZeRen.getType())) {
                                                myPrincipalBean.setT_fzr_position("管家");
                                            } else if ("5".equals(fuZeRen.getType())) {
                                                myPrincipalBean.setT_fzr_position("业务员");
                                            }
                                        }

                                        // Every principal entry gets an empty jjrUserid, whatever
                                        // the source contract held.
                                        myPrincipalBean.setJjrUserid("");
                                        fzrList.add(myPrincipalBean);
                                    }
                                    personInfo.setFzrList(fzrList);//负责人列表
                                }
                                if (bean.getBuMenId() != null) {
                                    if (StringUtil.isNotEmpty(bean.getBuMenId().getName())) {
                                        personInfo.setBuMenName(bean.getBuMenId().getName());//部门名称
                                    }
                                    if (StringUtil.isNotEmpty(bean.getBuMenId().getId())) {
                                        personInfo.setBuMenId(bean.getBuMenId().getId());//部门id
                                    }
                                }
                            } else {
                                // On a renewal (reset "2"), the new contract's start date is set
                                // to the old contract's expiry date, so the renewal carries on
                                // from where the old term ended.
                                if ("2".equals(reset) && StringUtil.isNotEmpty(bean.getDaoQiTime())) {
                                    personInfo.setStartTime(bean.getDaoQiTime());
                                }
                            }
                        }
                        // The 新签/续签 marker is "2" for both reset modes. reset is stored both in
                        // PersonInfo and as its own extra, and bizid carries the row's contract
                        // id.
                        personInfo.setXinQianAndXuQian("2");
                        personInfo.setReset(reset);
                        bundle.putSerializable("PersonInfo", personInfo);
                        bundle.putString("reset", reset);
                        bundle.putString("bizid", pact.getId());
                        mContext.startActivity(new Intent(mContext, OwnerSigningActivity.class).putExtras(bundle));

                    }
                } catch (Exception e) {
                    // Any exception while parsing or building the extras is printed and swallowed,
                    // so the user gets no message and no screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 删除合同
     */
    private void deletePactDialog(final YeZhuPact pact) {
        // The positive button deletes only when the contract and its id are non-empty, and
        // otherwise shows a toast. The negative button just lets the dialog close.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        if (pact != null && StringUtil.isNotEmpty(pact.getId())) {
                            deletePact(pact.getId());
                        } else {
                            Utils.showToast(mContext, "没有获取到有效的合同标识!");
                        }
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                    default:
                        break;
                }
            }
        };
        // setButton and setButton2 attach the positive and negative buttons, which is why the
        // listener switches on BUTTON_POSITIVE and BUTTON_NEGATIVE. The message warns that
        // deleting the contract also deletes all its income and expense records.
        final AlertDialog isExit = new AlertDialog.Builder(mContext).create();
        isExit.setMessage("确定要删除此合同吗？\n删除合同将会删除合同内所有的收支");
        isExit.setButton("确定", listener);
        isExit.setButton2("取消", listener);
        isExit.show();
    }

    /**
     * Posts the id with isDelete 1. On success it reloads the list through the static
     * MyOwnerActivity.instance when that is set, then toasts "操作成功" without reading the response
     * body. A failure is silent.
     */
    private void deletePact(String pactId) {
        String url = NetUrl.DELETE_PACT;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", pactId);
        paramsJSON.put("isDelete", 1);
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String sm) {
                if (MyOwnerActivity.instance != null) {
                    MyOwnerActivity.instance.getListData();
                }
                Utils.showToast(mContext, "操作成功");
            }

            @Override
            public void onFailure() {

            }
        });
    }
}
