/*
 * Binds each Pact in a RecyclerView list to a lease row and turns taps on that row into lease
 * actions. convert fills the row's text, audit badge, status flag and up to four buttons from the
 * Pact's fields, the htStatus mode and the adapter-wide status code. A MyClickListener built
 * during each bind then maps a button tap to a permission check, a confirmation dialog, a POST
 * through AbHttpManager, or a startActivity call. The status field is shared by all rows: convert
 * rewrites it under type 1, click branches may rewrite it, and getZkPactInfoData reads it when it
 * packs the Bundle for TenantSigningActivity. Void, delete and cancel-check-out requests reload
 * the list through MyTenantActivity.instance from their success callbacks.
 */
package com.ralnedor.pms.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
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
import com.ralnedor.pms.bean.Pact;
import com.ralnedor.pms.bean.PactInfo;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.manager.PermissionManager;
import com.ralnedor.pms.ui.activity.CheckElectronicContractActivity;
import com.ralnedor.pms.ui.activity.HousingOutRentActivity;
import com.ralnedor.pms.ui.activity.MyTenantActivity;
import com.ralnedor.pms.ui.activity.TenantSigningActivity;
import com.ralnedor.pms.utils.PactUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * BaseQuickAdapter calls convert for each row as it is bound, reusing views. Every field below
 * holds one value for the whole adapter, so a click or a network reply reads whatever the latest
 * bind, click or setter left there, not necessarily the values of its own row.
 */
public class TenantRecyclerAdapter extends BaseQuickAdapter<Pact,BaseViewHolder> {
    /**
     * Used for resources, dialogs and startActivity, and cast to Activity for Utils.callPhone, so
     * the context handed to the constructors has to be an Activity or the call buttons throw
     * ClassCastException.
     */
    private Context mContext;
    private String id;
    /**
     * Starts as an empty string. With the four-argument constructor and a type other than 1, the
     * StringUtil.isNotEmpty(status) guards skip the button switches, while the later status.equals
     * calls still have a non-null receiver. Under type 1, convert overwrites it with 7, 8, 5 or 2
     * on every bind.
     */
    private String status = "";
    private String isShow;
    /**
     * Selects the row mode in convert: "1" shows the audit badge and audit-aware buttons, "0"
     * hides the badge and drives the buttons from status alone, and any other value only hides the
     * badge. onClick calls htStatus.equals directly in several branches, so it must be non-null
     * before those taps.
     */
    private String htStatus;
    /**
     * Normalised yyyyMMdd copies of the bound row's start and end dates. They are written only for
     * Pact status 0 or 17 and are read straight away by the day counts in convert. When parsing
     * throws, the value from an earlier row is kept.
     */
    private String startTime;
    private String endTime;
    /**
     * Replaced by getQrCodeUrl before each request and filled in that request's success callback.
     * onClick and getZkPactInfoData use their own local Bundles instead.
     */
    private Bundle bundle;
    /**
     * Defaults to 0, and only the value 1 changes behaviour. It makes convert derive status from
     * each Pact's status code, makes button-one taps store a status before acting, and hides the
     * email button for rejected electronic contracts when htStatus is "0".
     */
    private int type;


    /**
     * Leaves status as an empty string, so unless setType(1) is called, the status-driven button
     * switches are skipped for every row.
     */
    public TenantRecyclerAdapter(Context context, String htStatus, @LayoutRes int layoutResId, @Nullable List<Pact> data) {
        super(layoutResId, data);
        mContext = context;
        this.htStatus = htStatus;
    }

    /**
     * The status given here applies to every row, both for button choice and for the day-count
     * flag, until setType(1) makes convert replace it per row.
     */
    public TenantRecyclerAdapter(Context context, String status, String htStatus, @LayoutRes int layoutResId, @Nullable List<Pact> data) {
        super(layoutResId, data);
        mContext = context;
        this.htStatus = htStatus;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getHtStatus() {
        return htStatus;
    }

    /**
     * Changes only rows bound afterwards. Rows already on screen keep their buttons and badge
     * until they are rebound, for example after notifyDataSetChanged.
     */
    public void setHtStatus(String htStatus) {
        this.htStatus = htStatus;
    }

    /**
     * The steps run in a fixed order. The flag is reset and status derived first, then the buttons
     * and badge are chosen from htStatus and status, then the flag text is chosen from the Pact
     * status, and the listener is attached last. Later blocks may overwrite what earlier ones set
     * on the same view, so the last assignment wins.
     */
    @Override
    protected void convert(BaseViewHolder helper, Pact pact) {
        // A recycled row starts with its flag shown and blank; the branches below set or hide it.
        helper.setVisible(R.id.ht_item_flag, true);
        helper.setText(R.id.ht_item_flag, "");
        // Only with type 1 is status rebuilt from each row's Pact status: "20" gives "7", "21"
        // gives "8", "16" or "13" gives "5", and anything else gives "2". The button and badge
        // code further down reads this value, so this block has to run first. With any other type,
        // every row uses the status set by the constructor.
        // pact.getStatus() must be non-null here.
        if(type == 1){
            if (pact.getStatus().equals("20")) {
                status = "7";
            }else if (pact.getStatus().equals("21")){
                status = "8";
            }else if (pact.getStatus().equals("16") || pact.getStatus().equals("13")){
                status = "5";
            }else {
                status = "2";

                // In the "2" case the flag text comes from the server. childreStatus "1" is N days
                // until move-in, "2" is N days until move-out, "3" is N days overdue, and anything
                // else shows the lease as running. N is childreStatusDiffDays as sent, not
                // computed here. Both fields have to pass the StringUtil.isNotEmpty guard before any
                // text is set.
                String childreStatus = pact.getChildreStatus();
                if (StringUtil.isNotEmpty(childreStatus) && StringUtil.isNotEmpty(pact.getChildreStatusDiffDays())){
                    if (childreStatus.equals("1")){
                        helper.setText(R.id.ht_item_flag,  pact.getChildreStatusDiffDays() + "天后搬入");
                        helper.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.green_style));
                    }else if (childreStatus.equals("2")){
                        helper.setText(R.id.ht_item_flag,  pact.getChildreStatusDiffDays() + "天后搬出");
                        helper.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.green_style));
                    }else if (childreStatus.equals("3")){
                        helper.setText(R.id.ht_item_flag,  "超" + pact.getChildreStatusDiffDays() + "天");
                        helper.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.green_style));
                    }else {
                        helper.setText(R.id.ht_item_flag, "租期中");
                        helper.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.green_style));
                    }
                }

            }
        }
        // A new listener is made on every bind, so when this view is recycled for another Pact,
        // taps act on the Pact now shown rather than the one bound before.
        MyClickListener listener = new MyClickListener(helper.getAdapterPosition(), pact,helper);
        if (pact.getHouse() != null) {
            helper.setText(R.id.item_mine_pact, Utils.getHouseAddress(pact.getHouse()));
        }
        // The zk_ht_r_iv image is hidden on every bind; no branch in this method shows it.
        helper.setVisible(R.id.zk_ht_r_iv,false);
        // Only the keys 新签 and 续签 set the deal-type text. Any other key, or a missing
        // ChengjiaoType, leaves tv_imp_chengjiao as it was.
        if (pact.getChengjiaoType() != null && StringUtil.isNotEmpty(pact.getChengjiaoType().getKey())) {
            //成交状态
            if ("新签".equals( pact.getChengjiaoType().getKey())) {
                helper.setText(R.id.tv_imp_chengjiao, "新签");
            } else if ("续签".equals(pact.getChengjiaoType().getKey())) {
                helper.setText(R.id.tv_imp_chengjiao, "续签");
            }
        }

        //租客姓名
        if (StringUtil.isNotEmpty(pact.getZukeName())) {
            // INVISIBLE rather than GONE keeps the view's space, so the rest of the row does not
            // shift when the name or phone is missing.
            helper.setText(R.id.tv_item_ht_name, pact.getZukeName());
        }else {
            helper.getView(R.id.tv_item_ht_name).setVisibility(View.INVISIBLE);
        }
        //联系方式
        if (StringUtil.isNotEmpty(pact.getZukePhone())) {
            helper.setText(R.id.tv_ht_item_phone, pact.getZukePhone());
        }else {
            helper.getView(R.id.tv_ht_item_phone).setVisibility(View.INVISIBLE);
        }


        // htStatus picks one of two button schemes. With "1", the status switch runs and the
        // audit-status block that follows may override button one and sets the badge. With "0",
        // only the switch runs and the badge is hidden. With any other value, or none, only the
        // badge is hidden.
        if (StringUtil.isNotEmpty(htStatus)) {
            if ("1".equals(htStatus)) {
                // 按钮处理
                if (StringUtil.isNotEmpty(status)) {
                    // Buttons are chosen by status. 5 and 8 show a lone delete button, 6 a confirm
                    // button, 7 depends on the signing state, and 1 to 4 give call, email and
                    // renew buttons. Example: under type 1, a Pact with status 21 maps to 8, so
                    // button three is hidden and button one reads 删除. Any other status leaves the
                    // buttons untouched by this switch.
                    switch (status){
                        case "5":
                        case "8":
                            helper.setVisible(R.id.ll_imp_button_three,false);
                            helper.setVisible(R.id.ll_imp_button_one,true);
                            helper.setImageResource(R.id.iv_imp_button_one, R.drawable.pact_delete);
                            helper.setText(R.id.tv_imp_button_one, "删除");
                            helper.setTextColor(R.id.tv_imp_button_one, mContext.getResources().getColor(R.color.green_style));
                            break;
                        case "6":
                        {
                            helper.setVisible(R.id.ll_imp_button_one,true);
                            helper.setImageResource(R.id.iv_imp_button_one, R.drawable.pact_is_sure);
                            helper.setText(R.id.tv_imp_button_one, "确认");
                            helper.setTextColor(R.id.tv_imp_button_one, mContext.getResources().getColor( R.color.green_style));

                            break;
                        }
                        case "7":
                            // Signing status must be non-null for status 7. Signing status 1 hides
                            // button one and turns button three into 作废, and 2 offers 生成合同 on
                            // button one. Only when neither holds does an isAudited of 0 put 确认 on
                            // button three.
                            if (pact.getSigningStatus().equals("1")) {
                                helper.setVisible(R.id.ll_imp_button_one, false);
                                helper.setImageResource(R.id.iv_imp_button_three, R.drawable.pact_delete);
                                helper.setText(R.id.tv_imp_button_three, "作废");
                                helper.setTextColor(R.id.tv_imp_button_three, mContext.getResources().getColor(R.color.green_style));
                            } else if ("2".equals(pact.getSigningStatus())) {//生成合同
                                helper.setVisible(R.id.ll_imp_button_one, true);
                                helper.setImageResource(R.id.iv_imp_button_one, R.drawable.pact_is_sure);
                                helper.setText(R.id.tv_imp_button_one, "生成合同");
                                helper.setTextColor(R.id.tv_imp_button_one, mContext.getResources().getColor(R.color.green_style));
                            } else if ("0".equals(pact.getIsAudited())) {
                                helper.setImageResource(R.id.iv_imp_button_three, R.drawable.pact_is_sure);
                                helper.setText(R.id.tv_imp_button_three, "确认");
                                helper.setTextColor(R.id.tv_imp_button_three, mContext.getResources().getColor(R.color.green_style));
                            }
                            break;
                        case "1":
                        case "2":
                        case "3":
                        case "4":
                            // The three-button layout (call, email, renew) needs an audit status
                            // of 0, 1 or 2 and also an electronic contract. Otherwise button three
                            // is hidden and button two becomes the call button next to renew.
                            // onClick repeats this test for button two, so the tap matches the
                            // label.
                            if (("0".equals(pact.getContractAuditStatus()) || "1".equals(pact.getContractAuditStatus()) ||"2".equals(pact.getContractAuditStatus()))
                                    && "1".equals(pact.getIsElectron())) {

                                if(type == 1 && pact.getContractAuditStatus().equals("3")){
                                    helper.setVisible(R.id.ll_imp_button_two, false);
                                }else {
                                    helper.setVisible(R.id.ll_imp_button_two, true);
                                }
                                helper.setVisible(R.id.ll_imp_button_three, true);
                                helper.setVisible(R.id.ll_imp_button_one, true);

                                helper.setImageResource(R.id.iv_imp_button_three, R.drawable.pact_call);
                                helper.setText(R.id.tv_imp_button_three, "联系客户");
                                helper.setTextColor(R.id.tv_imp_button_three, mContext.getResources().getColor(R.color.green_style));

                                helper.setImageResource(R.id.iv_imp_button_two, R.drawable.youxiang);
                                helper.setText(R.id.tv_imp_button_two, "发送邮件");
                                helper.setTextColor(R.id.tv_imp_button_two, mContext.getResources().getColor(R.color.green_style));

                                helper.setImageResource(R.id.iv_imp_button_one, R.drawable.pact_edit_green);
                                helper.setText(R.id.tv_imp_button_one, "续租");
                                helper.setTextColor(R.id.tv_imp_button_one, mContext.getResources().getColor(R.color.green_style));

                            } else {
                                helper.setVisible(R.id.ll_imp_button_three, false);
                                helper.setVisible(R.id.ll_imp_button_one, true);
                                helper.setImageResource(R.id.iv_imp_button_two, R.drawable.pact_call);
                                helper.setText(R.id.tv_imp_button_two, "联系客户");
                                helper.setTextColor(R.id.tv_imp_button_two, mContext.getResources().getColor(R.color.green_style));

                                helper.setImageResource(R.id.iv_imp_button_one, R.drawable.pact_edit_green);
                                helper.setText(R.id.tv_imp_button_one, "续租");
                                helper.setTextColor(R.id.tv_imp_button_one,mContext.getResources().getColor(R.color.green_style));
                            }
                            break;
                    }
                }
                // 状态处理
                if (StringUtil.isNotEmpty(pact.getContractAuditStatus())){
                    // The badge follows the contract audit status. 2 reads 已审批 in green, 0 or 1
                    // reads 待审批 in blue, 3 reads 已驳回 in red, and any other non-empty value hides
                    // it. For 2 the badge is hidden when status is 7, and for 0 or 1 when status
                    // is 7 or 6; an empty audit status shows 已审批.
                    helper.setVisible(R.id.tv_yi_bohui, true);
                    if ("2".equals(pact.getContractAuditStatus())) {
                        if (StringUtil.isNotEmpty(status)) {
                            if (!"7".equals(status)) {
                                helper.setText(R.id.tv_yi_bohui, "已审批");
                                helper.setBackgroundRes(R.id.tv_yi_bohui, R.drawable.background_textview_green);
                            }else {
                                helper.setVisible(R.id.tv_yi_bohui, false);
                            }
                        }else {
                            helper.setText(R.id.tv_yi_bohui, "已审批");
                            helper.setBackgroundRes(R.id.tv_yi_bohui, R.drawable.background_textview_green);
                        }
                    }else if ("0".equals(pact.getContractAuditStatus()) || "1".equals(pact.getContractAuditStatus())){
                        if (StringUtil.isNotEmpty(status)) {
                            if (!"7".equals(status) && !"6".equals(status)) {
                                helper.setText(R.id.tv_yi_bohui, "待审批");
                                helper.setBackgroundRes(R.id.tv_yi_bohui, R.drawable.background_textview_back_blue);
                            }else {
                                helper.setVisible(R.id.tv_yi_bohui, false);
                            }
                        }else {
                            helper.setText(R.id.tv_yi_bohui, "待审批");
                            helper.setBackgroundRes(R.id.tv_yi_bohui, R.drawable.background_textview_back_blue);
                        }
                        // After the badge, button one is decided again for pending audits. Status
                        // 8 keeps the switch's result, 7 hides the button unless the signing
                        // status is 2, 6 shows it, and any other status hides it. Example: status
                        // 2 with audit status 1 on an electronic contract gets 续租 from the switch,
                        // then loses button one here, leaving call and email.
                        if (!status.equals("8")) {
                            if (status.equals("7")) {
                                if (!pact.getSigningStatus().equals("2")) {
                                    helper.setVisible(R.id.ll_imp_button_one, false);
                                }
                            } else if (status.equals("6")) {
                                helper.setVisible(R.id.ll_imp_button_one, true);
                            } else {
                                helper.setVisible(R.id.ll_imp_button_one, false);
                            }
                        }
                    }else if ("3".equals(pact.getContractAuditStatus())) {
                        // A rejected contract with isCanEdit 1 always gets 修改 on button one,
                        // whatever status says. Otherwise button one follows the same rule as a
                        // pending audit.
                        helper.setText(R.id.tv_yi_bohui, "已驳回");
                        helper.setBackgroundRes(R.id.tv_yi_bohui, R.drawable.background_round_redtext2);
                        if ("1".equals(pact.getIsCanEdit())) {
                            helper.setVisible(R.id.ll_imp_button_one, true);
                            helper.setImageResource(R.id.iv_imp_button_one, R.drawable.pact_edit_green);
                            helper.setText(R.id.tv_imp_button_one, "修改");
                            helper.setTextColor(R.id.tv_imp_button_one, mContext.getResources().getColor(R.color.green_style));
                        } else if (!status.equals("8")) {
                            if (status.equals("7")) {
                                if (!pact.getSigningStatus().equals("2")) {
                                    helper.setVisible(R.id.ll_imp_button_one, false);
                                }
                            } else if (status.equals("6")) {
                                helper.setVisible(R.id.ll_imp_button_one, true);
                            } else {
                                helper.setVisible(R.id.ll_imp_button_one, false);
                            }
                        }
                    } else {
                        helper.setVisible(R.id.tv_yi_bohui, false);
                    }
                }else {
                    helper.setText(R.id.tv_yi_bohui, "已审批");
                    helper.setBackgroundRes(R.id.tv_yi_bohui, R.drawable.background_textview_green);
                }

            } else if ("0".equals(htStatus)) {
                // With htStatus 0 there is no audit badge and no later override, so the switch
                // below alone decides the buttons. The switch also requires the Pact's own status
                // code to be non-empty.
                helper.setVisible(R.id.tv_yi_bohui, false);
                // 按钮处理
                if (pact != null && StringUtil.isNotEmpty(pact.getStatus())) {
                    if (StringUtil.isNotEmpty(status)) {
                        switch (status) {
                            case "5":
                            case "8":
                                helper.setVisible(R.id.ll_imp_button_three,false);
                                helper.setVisible(R.id.ll_imp_button_one,true);
                                helper.setImageResource(R.id.iv_imp_button_one, R.drawable.pact_delete);
                                helper.setText(R.id.tv_imp_button_one, "删除");
                                helper.setTextColor(R.id.tv_imp_button_one, mContext.getResources().getColor(R.color.green_style));
                                break;
                            case "6":
                            {
                                helper.setVisible(R.id.ll_imp_button_one,true);
                                helper.setImageResource(R.id.iv_imp_button_one, R.drawable.pact_is_sure);
                                helper.setText(R.id.tv_imp_button_one, "确认");
                                helper.setTextColor(R.id.tv_imp_button_one, mContext.getResources().getColor(R.color.green_style));

                                break;
                            }
                            // Unlike the htStatus 1 case, status 7 here shows button three
                            // explicitly for signing status 1 and has no isAudited confirm branch.
                            // Other signing states change nothing.
                            case "7":
                                if (pact.getSigningStatus().equals("1")) {
                                    helper.setVisible(R.id.ll_imp_button_one, false);
                                    helper.setVisible(R.id.ll_imp_button_three, true);
                                    helper.setImageResource(R.id.iv_imp_button_three, R.drawable.pact_delete);
                                    helper.setText(R.id.tv_imp_button_three, "作废");
                                    helper.setTextColor(R.id.tv_imp_button_three, mContext.getResources().getColor(R.color.green_style));
                                } else if ("2".equals(pact.getSigningStatus())) {//生成合同
                                    helper.setVisible(R.id.ll_imp_button_three, true);
                                    helper.setVisible(R.id.ll_imp_button_one, true);
                                    helper.setImageResource(R.id.iv_imp_button_one, R.drawable.pact_is_sure);
                                    helper.setText(R.id.tv_imp_button_one, "生成合同");
                                    helper.setTextColor(R.id.tv_imp_button_one, mContext.getResources().getColor(R.color.green_style));
                                }

                                break;
                            case "1":
                            case "2":
                            case "3":
                            case "4":
                                // Only the contract type decides the layout here: any electronic
                                // contract gets call, email and renew, whatever its audit status.
                                // The exception is type 1, where a contract with audit status 3
                                // loses the email button.
                                if ("1".equals(pact.getIsElectron())) {
                                    if(type == 1 && "3".equals(pact.getContractAuditStatus())){
                                        helper.setVisible(R.id.ll_imp_button_two, false);
                                    }else {
                                        helper.setVisible(R.id.ll_imp_button_two, true);
                                    }
                                    helper.setVisible(R.id.ll_imp_button_three, true);
                                    helper.setImageResource(R.id.iv_imp_button_three, R.drawable.pact_call);
                                    helper.setText(R.id.tv_imp_button_three, "联系客户");
                                    helper.setTextColor(R.id.tv_imp_button_three, mContext.getResources().getColor(R.color.green_style));

                                    helper.setImageResource(R.id.iv_imp_button_two, R.drawable.youxiang);
                                    helper.setText(R.id.tv_imp_button_two, "发送邮件");
                                    helper.setTextColor(R.id.tv_imp_button_two, mContext.getResources().getColor( R.color.green_style));

                                    helper.setImageResource(R.id.iv_imp_button_one, R.drawable.pact_edit_green);
                                    helper.setText(R.id.tv_imp_button_one, "续租");
                                    helper.setTextColor(R.id.tv_imp_button_one, mContext.getResources().getColor(R.color.green_style));
                                    break;
                                } else {
                                    helper.setVisible(R.id.ll_imp_button_three, false);
                                    helper.setVisible(R.id.ll_imp_button_one, true);
                                    helper.setImageResource(R.id.iv_imp_button_two, R.drawable.pact_call);
                                    helper.setText(R.id.tv_imp_button_two, "联系客户");
                                    helper.setTextColor(R.id.tv_imp_button_two, mContext.getResources().getColor(R.color.green_style));

                                    helper.setImageResource(R.id.iv_imp_button_one, R.drawable.pact_edit_green);
                                    helper.setText(R.id.tv_imp_button_one, "续租");
                                    helper.setTextColor(R.id.tv_imp_button_one, mContext.getResources().getColor( R.color.green_style));
                                }

                                break;
                        }
                    }
                }
            } else {
                helper.setVisible(R.id.tv_yi_bohui, false);
            }
        }else {
            helper.setVisible(R.id.tv_yi_bohui, false);
        }

        // 租期
        if (StringUtil.isNotEmpty(pact.getStartTime()) || StringUtil.isNotEmpty(pact.getEndTime())) {

            // Dates arrive with dashes and are shown with slashes. A start and an end of the form
            // yyyy-MM-dd become yyyy/MM/dd - yyyy/MM/dd, and either date alone is shown by itself.
            // With neither date the period text is not touched.
            String time ="";
            if (StringUtil.isNotEmpty(pact.getStartTime())) {
                time =pact.getStartTime().replace("-", "/");
            }
            if (StringUtil.isNotEmpty(pact.getEndTime())) {
                if (StringUtil.isNotEmpty(time)) {
                    time = time + " - " + pact.getEndTime().replace("-", "/");
                }else {
                    time = pact.getEndTime().replace("-", "/");
                }
            }
            helper.setText(R.id.tv_imp_time, time);
        }
        // For Pact status 0 or 17, the flag is a day count against today, chosen by the adapter's
        // status (1, 3 or 4), not by the Pact's. Both start and end times must be non-null, since
        // replace is called on each. Under type 1, status is always 7, 8, 5 or 2 here, so none of
        // these counts run and any server-supplied flag from the first block stays.
        if ("0".equals(pact.getStatus()) || "17".equals(pact.getStatus())) {
            Date date = new Date();
            // yyyyMMdd drops the time of day. Formatting now and parsing it back gives today's
            // midnight, so both sides of each subtraction below are midnights.
            SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
            String today = sf.format(date);
            String start = pact.getStartTime().replace("-", "");
            String end = pact.getEndTime().replace("-", "");
            try {
                startTime = sf.format(sf.parse(start));//开始时间
                endTime = sf.format(sf.parse(end));//结束时间
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (status.equals("1")) {
                long ms = 0;
                try {
                    // Dividing milliseconds by 1000, 60, 60 and 24 gives whole days. Example: a
                    // start three days after today gives 259200000 ms, which is 3, shown as 3天后搬入.
                    // A start already past gives a negative count.
                    ms = ((sf.parse(startTime).getTime() - sf.parse(today).getTime()) / 1000 / 60 / 60 / 24);//开始时间-当前时间
                    helper.setText(R.id.ht_item_flag, ms + "天后搬入");
                    helper.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.green_style));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (status.equals("3")) {
                long ms = 0;
                try {
                    // Counts the days left until the end date; the same midnight arithmetic gives
                    // 0 on the end date itself.
                    ms = ((sf.parse(endTime).getTime() - sf.parse(today).getTime()) / 1000 / 60 / 60 / 24);//结束时间-当前时间
                    helper.setText(R.id.ht_item_flag, ms + "天后搬出");
                    helper.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.green_style));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (status.equals("4")) {
                long ms = 0;
                try {
                    // The reversed subtraction gives the days past the end date, shown as 超N天 in
                    // red. On the day after the end date, N is 1.
                    ms = ((sf.parse(today).getTime() - sf.parse(endTime).getTime()) / 1000 / 60 / 60 / 24);//当前时间-结束时间
                    helper.setText(R.id.ht_item_flag, "超" + ms + "天");
                    helper.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.red_fa1632));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else if ("16".equals(pact.getStatus()) || "1".equals(pact.getStatus())) {//已退房
            // Runs after the type-1 block. For Pact status 1, which type 1 maps to 2, this 已退房
            // label therefore replaces any server-supplied flag set there.
            helper.setText(R.id.ht_item_flag, "已退房");
            helper.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.actionsheet_gray));
        } else if ("13".equals(pact.getStatus())) {//已违约
            helper.setText(R.id.ht_item_flag, "已违约");
            helper.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.actionsheet_gray));
        } else if ("21".equals(pact.getStatus())) {//已作废
            helper.setText(R.id.ht_item_flag, "已作废");
            helper.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.actionsheet_gray));
        } else if ("20".equals(pact.getStatus()) && StringUtil.isNotEmpty(pact.getIsAudited()) && pact.getIsAudited().equals("0")) {//待确认
            // Status 20 splits on isAudited. 0 shows 待确认, and any other non-empty value shows the
            // signing state (1 待签字, 2 已签字, anything else hidden). An empty isAudited matches
            // neither test and falls to the final else, which hides the flag.
            helper.setText(R.id.ht_item_flag, "待确认");
            helper.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.blue_0fafff));
        } else if ("20".equals(pact.getStatus()) && StringUtil.isNotEmpty(pact.getIsAudited()) && !pact.getIsAudited().equals("0")) {//签字状态
            if (StringUtil.isNotEmpty(pact.getSigningStatus())) {
                if ("1".equals(pact.getSigningStatus())) {
                    helper.setText(R.id.ht_item_flag, "待签字");
                    helper.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.blue_0fafff));
                } else if ("2".equals(pact.getSigningStatus())) {
                    helper.setText(R.id.ht_item_flag, "已签字");
                    helper.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.Gradient_right));
                } else {
                    helper.setVisible(R.id.ht_item_flag,false);
                }
            }else {
                helper.setVisible(R.id.ht_item_flag,false);
            }
        } else {
            // Every other status hides the flag. Under type 1 this also hides any server-supplied
            // text from the first block, so that text survives only for Pact status 0 or 17.
            helper.setVisible(R.id.ht_item_flag,false);
        }

        //租金
        if (StringUtil.isNotEmpty(pact.getJiage())) {
            // The rent is shown as the raw string followed by 元/月, with no number formatting. The
            // view is made visible again here because a previous bind may have hidden it.
            helper.setText(R.id.tv_imp_price, pact.getJiage() + "元/月");
            helper.setVisible(R.id.tv_imp_price, true);
        }else {
            helper.setVisible(R.id.tv_imp_price,false);
        }
        //付款方式
        if (pact.getZhifuType() != null && StringUtil.isNotEmpty(pact.getZhifuType().getKey())) {
            helper.setText(R.id.tv_imp_zhiFu, pact.getZhifuType().getKey());
            helper.setVisible(R.id.tv_imp_zhiFu, true);
        }else {
            helper.setVisible(R.id.tv_imp_zhiFu,false);
        }


        // isElectron 1 is labelled 电子合同 and 2 纸质合同, and any other or empty value hides the label.
        // The same two codes pick the qianyue mode in onClick: 0 for electronic and 2 for paper.
        if (StringUtil.isNotEmpty(pact.getIsElectron())) {
            if ("1".equals(pact.getIsElectron())) {
                helper.setText(R.id.tv_imp_httype, "电子合同");
            } else if ("2".equals(pact.getIsElectron())) {
                helper.setText(R.id.tv_imp_httype, "纸质合同");
            }else {
                helper.setVisible(R.id.tv_imp_httype, false);
            }
        }else {
            helper.setVisible(R.id.tv_imp_httype, false);
        }

        // GONE, unlike the INVISIBLE used for name and phone, removes the quit button's space when
        // quitRentButton is not 1.
        if (StringUtil.isNotEmpty(pact.getQuitRentButton())&&pact.getQuitRentButton().equals("1")) {
            //取消退房按钮显示
            helper.getView(R.id.ll_imp_button_quit).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_imp_button_quit).setVisibility(View.GONE);
        }

        // All four buttons share one listener, which tells them apart by view id.
        helper.getView(R.id.ll_imp_button_one).setOnClickListener(listener);
        helper.getView(R.id.ll_imp_button_two).setOnClickListener(listener);
        helper.getView(R.id.ll_imp_button_three).setOnClickListener(listener);
        helper.getView(R.id.ll_imp_button_quit).setOnClickListener(listener);

    }

    /**
     * Rows bound before the call keep the buttons chosen under the old type until they are
     * rebound. Taps made afterwards use the new value at once.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Handles clicks for one row. The action is chosen from the Pact's status code, not from the
     * label the button shows. Going by the flags in convert, "20" is awaiting confirmation or
     * signing, "21" is voided, "16" is checked out and "13" is defaulted. With type 1, several
     * branches assign the shared status field before calling qianyue; other types keep the status
     * the adapter was built with. getZkPactInfoData reads it later in its response.
     */
    private class MyClickListener implements View.OnClickListener {

        int mPosition;
        Pact pact;
        BaseViewHolder holder;

        public MyClickListener(int position, Pact data,BaseViewHolder helper) {
            mPosition = position;
            pact = data;
            holder = helper;
        }

        /**
         * Every tap gets a fresh Bundle, which only the HousingOutRentActivity branches fill. The
         * action depends on which button was tapped and on the Pact's status code.
         */
        @Override
        public void onClick(View v) {
            //携带参数
            Bundle bundle = new Bundle();

            switch (v.getId()) {
                case R.id.ll_imp_button_one:
                    // Status 20 with isAudited 0 goes, after the fq_ht_zk_qr check, to the signing
                    // screen in mode 1. Otherwise the tap generates the formal contract. Signing
                    // status 2 plus the fq_ht_zk_sczsht permission fetches the QR link, 1 or an
                    // empty value shows a toast, and any other value does nothing.
                    if (pact.getStatus().equals("20")) {
                        //待确认
                        if (StringUtil.isNotEmpty(pact.getIsAudited()) && pact.getIsAudited().equals("0")) {
                            if (Utils.havePermissions(mContext,true,"fq_ht_zk_qr")) {
                                qianyue(pact,"1");
                            }
                        } else {
                            // Under type 1, status becomes 7 here before the QR request;
                            // getQrCodeUrl itself does not read it.
                            status = type == 1 ? "7" : status;
                            if (StringUtil.isNotEmpty(pact.getSigningStatus())) {
                                if (pact.getSigningStatus().equals("1")) {
                                    Utils.showToast(mContext, "租客还未签字!");
                                } else if (pact.getSigningStatus().equals("2")) {//生成合同
                                    if (Utils.havePermissions(mContext, true, "fq_ht_zk_sczsht")) {
                                        getQrCodeUrl(pact);
                                    } else {
                                        Utils.showToast(mContext, "您还没有权限");
                                    }
                                }
                            } else {
                                Utils.showToast(mContext, "生成正式合同失败");
                            }
                        }
                    } else if (pact.getStatus().equals("21")) {//删除
                        // Status 21 only offers deletion, behind the fq_ht_zk_sc permission and a
                        // confirmation dialog.
                        status = type == 1 ? "8" : status;
                        if (Utils.havePermissions(mContext, true, "fq_ht_zk_sc")) {
                            deletePactDialog(pact.getId());
                        }
                    } else if (pact.getStatus().equals("16") || pact.getStatus().equals("13")) {
                        status = type == 1 ? "5" : status;
                        // For 16 or 13, a rejected contract with isCanEdit 1 opens
                        // HousingOutRentActivity with the lease id, address, house id and parent
                        // house id, so pact.getHouse() must be non-null. A rejected contract
                        // without isCanEdit 1, or one that is not rejected, is offered for
                        // deletion instead.
                        if ("3".equals(pact.getContractAuditStatus())) {//是否有驳回
                            if ("1".equals(pact.getIsCanEdit()) && pact.getStatus().equals("13") ) {
                                bundle.putString("ChengZuId", pact.getId());
                                bundle.putString("address", PactUtils.splicAddress(pact.getHouse()));
                                bundle.putString("houseId", pact.getHouse().getId());
                                bundle.putString("parentHouseId", pact.getHouse().getParentId());
                                mContext.startActivity(new Intent(mContext, HousingOutRentActivity.class).putExtras(bundle));
                            }else if ("1".equals(pact.getIsCanEdit()) && pact.getStatus().equals("16")) {
                                bundle.putString("ChengZuId", pact.getId());
                                bundle.putString("address", PactUtils.splicAddress(pact.getHouse()));
                                bundle.putString("houseId", pact.getHouse().getId());
                                bundle.putString("parentHouseId", pact.getHouse().getParentId());
                                mContext.startActivity(new Intent(mContext, HousingOutRentActivity.class).putExtras(bundle));
                            } else if ("1".equals(pact.getIsCanEdit())) {
                                if ("1".equals(pact.getIsElectron())) {//电子合同
                                    qianyue(pact, "0");
                                } else if ("2".equals(pact.getIsElectron())) {//纸质
                                    qianyue(pact, "2");
                                }
                            } else {
                                if (Utils.havePermissions(mContext, true, "fq_ht_zk_sc")) {
                                    deletePactDialog(pact.getId());
                                }
                            }
                        } else {
                            if (Utils.havePermissions(mContext, true, "fq_ht_zk_sc")) {
                                deletePactDialog(pact.getId());
                            }
                        }
                    } else {
                        status = type == 1 ? "2" : status;
                        // For any other status code, a rejected contract with htStatus 0 goes to
                        // mode 1 after the fq_ht_zk_xz check. With another non-null htStatus, an
                        // electronic contract goes to mode 0 and a paper one to mode 2, and other
                        // contract types do nothing. A contract that is not rejected goes to mode
                        // 1 after the same permission check.
                        if ("3".equals(pact.getContractAuditStatus())) {//是否有驳回
                            if (htStatus.equals("0")) {
                                if (Utils.havePermissions(mContext, true, "fq_ht_zk_xz")) {
                                    qianyue(pact, "1");
                                }
                            } else if ("1".equals(pact.getIsCanEdit()) && pact.getStatus().equals("13")) {
                                bundle.putString("ChengZuId", pact.getId());
                                bundle.putString("address", PactUtils.splicAddress(pact.getHouse()));
                                bundle.putString("houseId", pact.getHouse().getId());
                                bundle.putString("parentHouseId", pact.getHouse().getParentId());
                                mContext.startActivity(new Intent(mContext, HousingOutRentActivity.class).putExtras(bundle));
                            } else if ("1".equals(pact.getIsCanEdit()) && pact.getStatus().equals("16")) {
                                bundle.putString("ChengZuId", pact.getId());
                                bundle.putString("address", PactUtils.splicAddress(pact.getHouse()));
                                bundle.putString("houseId", pact.getHouse().getId());
                                bundle.putString("parentHouseId", pact.getHouse().getParentId());
                                mContext.startActivity(new Intent(mContext, HousingOutRentActivity.class).putExtras(bundle));
                            } else if ("1".equals(pact.getIsCanEdit())) {
                                if ("1".equals(pact.getIsElectron())) {//电子合同
                                    qianyue(pact, "0");
                                } else if ("2".equals(pact.getIsElectron())) {//纸质
                                    qianyue(pact, "2");
                                }
                            } else {
                                if ("1".equals(pact.getIsElectron())) {//电子合同
                                    qianyue(pact, "0");
                                } else if ("2".equals(pact.getIsElectron())) {//纸质
                                    qianyue(pact, "2");
                                }
                            }
                        } else {
                            if (Utils.havePermissions(mContext, true, "fq_ht_zk_xz")) {
                                qianyue(pact, "1");
                            }
                        }
                    }
                    break;
                case R.id.ll_imp_button_three:
                    // Button three voids a status-20 contract. When PermissionManager.instance()
                    // is null nothing happens, and without the fq_ht_zk_zf power a no-permission
                    // toast shows; otherwise a yes/no dialog comes before cancelPact. Status 21,
                    // 13 and 16 rows do nothing here, and all other rows place a call.
                    if (pact.getStatus().equals("20")) {//作废合同
                        if (PermissionManager.instance() != null) {
                            if (PermissionManager.instance().judgeHouseTypePower("fq_ht_zk_zf")) {
                                // setButton fills the positive button and setButton2 the negative
                                // one, so only the yes answer reaches cancelPact; a no just closes
                                // the dialog.
                                DialogInterface.OnClickListener oneListener = new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            case Dialog.BUTTON_POSITIVE:
                                                cancelPact(pact);
                                                break;
                                        }
                                    }
                                };
                                AlertDialog isExit = new AlertDialog.Builder(mContext).create();
                                isExit.setMessage("确认作废该合同？");
                                isExit.setButton(mContext.getString(R.string.yes), oneListener);
                                isExit.setButton2(mContext.getString(R.string.no), oneListener);
                                isExit.show();
                            } else {
                                Utils.showToast(mContext, mContext.getString(R.string.no_permission));
                            }
                        }
                    } else if (!pact.getStatus().equals("20") && !pact.getStatus().equals("21") && !pact.getStatus().equals("13") && !pact.getStatus().equals("16")) {
                        Utils.callPhone(pact.getZukePhone(),"号码为空", (Activity) mContext);
                    }
                    break;
                case R.id.ll_imp_button_two:
                    // Button two is the call button for status 20, 21, 13 and 16. For other rows
                    // it repeats convert's layout test. With htStatus 1 the email dialog needs
                    // audit status 0, 1 or 2 plus an electronic contract, with htStatus 0 an
                    // electronic contract is enough, and failing either test it calls. Any other
                    // htStatus does nothing.
                    if (pact.getStatus().equals("20") || pact.getStatus().equals("21") || pact.getStatus().equals("13") || pact.getStatus().equals("16")) {
                        Utils.callPhone(pact.getZukePhone(),"号码为空", (Activity) mContext);
                    } else if(htStatus.equals("1")){
                        if (("0".equals(pact.getContractAuditStatus()) || "1".equals(pact.getContractAuditStatus()) ||"2".equals(pact.getContractAuditStatus()))
                                && "1".equals(pact.getIsElectron())) {
                            showDelHouseDialog(pact);
                        } else {
                            Utils.callPhone(pact.getZukePhone(),"号码为空", (Activity) mContext);
                        }
                    } else if(htStatus.equals("0")){
                        if ("1".equals(pact.getIsElectron())) {
                            showDelHouseDialog(pact);
                        } else {
                            Utils.callPhone(pact.getZukePhone(),"号码为空", (Activity) mContext);
                        }
                    }
                    break;
                case R.id.ll_imp_button_quit://取消退房
                    // Cancelling a check-out needs the fq_ht_zk_qxtz permission and then a
                    // confirmation dialog before cancelQuit posts.
                    if (Utils.havePermissions(mContext,true,"fq_ht_zk_qxtz")) {
                        cancelQuitDialog(pact.getId());
                    }
                    break;
            }
        }

    }


    //输入邮箱地址
    public void showDelHouseDialog(final Pact pact) {
        //获取当前屏幕的宽
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // First of two dialogs for emailing a contract. Its confirm button checks the typed
        // address with isEmail and opens sendEmailDialog on a match, or shows a format toast
        // otherwise. It then closes itself in both cases, so a mistyped address has to be entered
        // again from the row. The panel is set 30 pixels narrower than the display width, e.g.
        // 1050 on a 1080-pixel screen.
        final int pMwidth = wm.getDefaultDisplay().getWidth();

        final View view_dialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_cancelorder_electroniccontract, null);
        final LinearLayout ll_dqd_quxiaobuju = (LinearLayout) view_dialog.findViewById(R.id.ll_dqd_quxiaobuju);
        final TextView tv_dqd_okquxiao = (TextView) view_dialog.findViewById(R.id.tv_dqd_okquxiao);
        final ImageView iv_dqd_delete = (ImageView) view_dialog.findViewById(R.id.iv_dqd_delete);
        final TextView lv_qiangdan_list = (TextView) view_dialog.findViewById(R.id.lv_qiangdan_list);
        final EditText ed_dialog_emdail_deletewhy = (EditText) view_dialog.findViewById(R.id.ed_dialog_emdail_deletewhy);
        lv_qiangdan_list.setText("请输入邮箱地址");

        final Dialog dialog = new Dialog(mContext, R.style.ShareDialog);
        dialog.setCanceledOnTouchOutside(true);
        // The cast requires the panel's parent in this layout to be a LinearLayout. The width is
        // changed before setContentView, so the dialog opens at that width.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll_dqd_quxiaobuju.getLayoutParams(); //取布局当前的布局参数
        linearParams.width = pMwidth - 30;
        ll_dqd_quxiaobuju.setLayoutParams(linearParams);

        iv_dqd_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });


        dialog.setContentView(view_dialog);
        dialog.show();

        tv_dqd_okquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String deletWhy = ed_dialog_emdail_deletewhy.getText().toString();
                if (isEmail(deletWhy)){
                    sendEmailDialog(pact,deletWhy);
                }else {
                    Utils.showToast(mContext,"请输入正确的邮箱格式!");
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Second dialog: it shows the chosen address read-only and posts sendEmail only when its
     * confirm button is tapped. The close icon or a tap outside dismisses it without sending.
     */
    public void sendEmailDialog(final Pact pact, final String email) {

        //获取当前屏幕的宽
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        final int pMwidth = wm.getDefaultDisplay().getWidth();

        final View view_dialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_sendmail, null);
        final LinearLayout ll_dqd_quxiaobuju = (LinearLayout) view_dialog.findViewById(R.id.ll_dqd_send_quxiaobuju);
        final TextView tv_dqd_okquxiao = (TextView) view_dialog.findViewById(R.id.tv_dqd_send_okquxiao);
        final ImageView iv_dqd_delete = (ImageView) view_dialog.findViewById(R.id.iv_dqd_send_delete);
        final TextView lv_qiangdan_list = (TextView) view_dialog.findViewById(R.id.lv_qiangdan_send_list);
        final TextView ed_send_deletewhy = (TextView) view_dialog.findViewById(R.id.ed_send_deletewhy);
        ed_send_deletewhy.setText(email);
        ed_send_deletewhy.setTextColor(mContext.getResources().getColor(R.color.black3f3f3f));

        final Dialog dialog = new Dialog(mContext, R.style.ShareDialog);
        dialog.setCanceledOnTouchOutside(true);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll_dqd_quxiaobuju.getLayoutParams(); //取布局当前的布局参数
        linearParams.width = pMwidth - 30;
        ll_dqd_quxiaobuju.setLayoutParams(linearParams);

        iv_dqd_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setContentView(view_dialog);
        dialog.show();

        tv_dqd_okquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail(pact,email);
                dialog.dismiss();
            }
        });
    }

    // 匹配是否符合邮箱格式
    public static boolean isEmail(String strEmail) {
        String strPattern = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        if (TextUtils.isEmpty(strPattern)) {
            return false;
        } else {
            return strEmail.matches(strPattern);
        }
    }

    /**
     * 发送邮件
     * @param pact
     * @param email
     */
    private void sendEmail(final Pact pact , String email) {
        // Posts the lease id, only when non-empty, and the address to SEND_EMAIL. A success toast
        // appears only when Utils.jsonResult reports 200. Any other result, or an exception while
        // reading the reply, shows nothing, and a failed request shows the network toast.
        String url = NetUrl.SEND_EMAIL;
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(pact.getId())) {
                paramsJSON.put("chengzuId", pact.getId());
            }

            paramsJSON.put("emailAccount", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(mContext,url, paramsJSON, true,new AbHttpResponseListenerInterface() {
            public void onSuccess(String response) {
                try {
                    if ("200".equals(Utils.jsonResult(mContext,response))) {
                        Utils.showToast(mContext, "邮件发送成功!");
                    }
                }catch (Exception e){
                }
            }

            public void onFailure() {
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }


    //获取二维码地址
    private void getQrCodeUrl(final Pact pact) {
        bundle = new Bundle();
        String url = NetUrl.GET_PACT_QR_CODE;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", pact.getId());

        AbHttpManager.getInstance().post(mContext,url, paramsJSON, false,new AbHttpResponseListenerInterface() {
            public void onSuccess(String response) {
                try {
                    // The reply's result member is parsed again as JSON, and its eContractLink is
                    // handed to CheckElectronicContractActivity with isGeneratePact true. A reply
                    // that cannot be read this way ends in the empty catch, so nothing opens; a
                    // failed request likewise shows nothing.
                    JSONObject jsonObject = JSON.parseObject(response);
                    String result = JSON.parseObject(jsonObject.getString("result")).getString("eContractLink");
                    bundle.putString("qr_contract_link", result);
                    bundle.putString("pactId", pact.getId());
                    bundle.putString("signingStatus", pact.getSigningStatus());
                    bundle.putBoolean("isGeneratePact", true);
                    mContext.startActivity(new Intent(mContext, CheckElectronicContractActivity.class).putExtras(bundle));
                }catch (Exception e){}
            }
            public void onFailure() {}
        });
    }

    //作废合同
    private void cancelPact(final Pact pact) {
        // Voiding posts to the same CANCEL_PACT endpoint as deletePact, but sends status 21
        // instead of isDelete. On a 200 result it reloads the list through
        // MyTenantActivity.instance, which has to be set at that point, and then shows 操作成功.
        String url = NetUrl.CANCEL_PACT;
        JSONObject paramsJSON = new JSONObject();
        try {

            if (StringUtil.isNotEmpty(pact.getId())) {
                paramsJSON.put("id", pact.getId());
            }
            //status字段为21已作废的合同 ，真正删除合同用isDelete字段
            paramsJSON.put("status", 21);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(mContext,url, paramsJSON, true,new AbHttpResponseListenerInterface() {
            public void onSuccess(String response) {
                try {
                    if ("200".equals(Utils.jsonResult(mContext,response))) {
                        MyTenantActivity.instance.getListData();
                        Toast.makeText(mContext, "操作成功", Toast.LENGTH_SHORT).show();

                    }
                }catch (Exception e){
                }
            }

            public void onFailure() {
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    //确定删除合同
    private void deletePactDialog(final String pactId) {
        // Dialog.BUTTON1 has the same value as BUTTON_POSITIVE, which setButton fills, so only 确定
        // leads to deletePact. An empty id shows a toast instead of posting.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case Dialog.BUTTON1:
                        if (StringUtil.isNotEmpty(pactId)) {
                            deletePact(pactId);
                        } else {
                            Utils.showToast(mContext, "没有获取到有效的合同标识!");
                        }
                        break;
                }
            }
        };
        AlertDialog isExit = new AlertDialog.Builder(mContext).create();
        isExit.setMessage("确定要删除此合同吗？\n" + "删除合同将会删除合同内所有的收支");
        isExit.setButton("确定", listener);
        isExit.setButton2("取消", listener);
        isExit.show();
    }

    //取消退房确认框
    private void cancelQuitDialog(final String pactId) {
        // Uses the same confirm pattern as deletePactDialog: only 确定 with a non-empty id calls
        // cancelQuit.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case Dialog.BUTTON1:
                        if (StringUtil.isNotEmpty(pactId)) {
                            cancelQuit(pactId);
                        } else {
                            Utils.showToast(mContext, "没有获取到有效的合同标识!");
                        }
                        break;
                }
            }
        };
        AlertDialog isExit = new AlertDialog.Builder(mContext).create();
        isExit.setMessage("您确定进行取消退租操作吗？取消退租后，合同及收支恢复到未退租之前的状态，请谨慎操作！");
        isExit.setButton("确定", listener);
        isExit.setButton2("取消", listener);
        isExit.show();
    }
    //取消退房
    private void cancelQuit(String pactId) {
        // Shows 操作成功 and reloads the list for any reply that reaches onSuccess, without checking
        // its result code as cancelPact does. A failed request shows nothing.
        String url = NetUrl.CANCEL_QUIT;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("chengzuId", pactId);

        AbHttpManager.getInstance().post(mContext,url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                Utils.showToast(mContext,"操作成功");
                if (MyTenantActivity.instance != null) {
                    MyTenantActivity.instance.getListData();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    //删除合同
    private void deletePact(String pactId) {
        // Sends the id with isDelete 1 to CANCEL_PACT, the deletion flag named in cancelPact's
        // comment. Success shows a toast and reloads the list when MyTenantActivity.instance is
        // set; failure is silent.
        String url = NetUrl.CANCEL_PACT;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", pactId);
        paramsJSON.put("isDelete", 1);

        AbHttpManager.getInstance().post(mContext,url, paramsJSON, true,new AbHttpResponseListenerInterface() {

            public void onSuccess(String response) {
                Utils.showToast(mContext,"删除成功");
                if (MyTenantActivity.instance != null) {
                    MyTenantActivity.instance.getListData();
                }
            }

            public void onFailure() {}
        });
    }

    /**
     * @param pact
     * @param isHoser
     */
    private void qianyue(Pact pact, String isHoser) {
        // Forwards to getZkPactInfoData, where the mode decides how much of the fetched contract
        // is copied. Modes 0 and 2 copy the full contract, tenant and staff details, while 1
        // copies only dates, money, payment type and co-tenants. onClick passes 0 for electronic
        // and 2 for paper contracts, and 1 for confirmations, non-rejected rows and rejected rows
        // under htStatus 0.
        getZkPactInfoData(pact, isHoser);

    }


    /**
     * 获取租客合同详情
     */
    private void getZkPactInfoData(final Pact pactBea, final String isHoser) {

        // The request sets isGetFuzeren, isGetHeZuRen, isGetChengZuRen and isGetHouse. The handler
        // below reads the principal list, co-tenant list and house from the reply.
        String url = NetUrl.GET_CONTRACT_INFO;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", pactBea.getId());
        //是否是app接口
        paramsJSON.put("isApp", 1);

        paramsJSON.put("isGetFuzeren", 1);
        paramsJSON.put("isGetHeZuRen", 1);

        paramsJSON.put("isGetChengZuRen", 1);
        paramsJSON.put("isGetHouse", 1);

        AbHttpManager.getInstance().post(mContext,url, paramsJSON, true,new AbHttpResponseListenerInterface() {
            public void onSuccess(String response) {
                try {
                    // fastjson's parseObject accepts any java.lang.reflect.Type, so Gson's
                    // TypeToken only supplies the generic ResultObj<PactInfo> type here. A null
                    // result does nothing. Any exception thrown while building the bundle skips
                    // navigation and ends in the catch below.
                    ResultObj<PactInfo> tResultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<PactInfo>>() {
                    }.getType());
                    if (tResultObj.getResult() != null) {
                        PactInfo pactInfo = tResultObj.getResult();
                        Bundle bundle = new Bundle();
                        PersonInfo personInfo = new PersonInfo();
                        // These fields are copied whatever the mode: contract type, template,
                        // tenant name and phone, pictures, ID number, lease id, gender, contract
                        // number, and the house and parent ids. An isElectron other than 1 or 2
                        // leaves HTtype at PersonInfo's default.
                        if (StringUtil.isNotEmpty(pactInfo.getIsElectron())) {
                            if ("1".equals(pactInfo.getIsElectron())) {
                                personInfo.setHTtype(true);
                            } else if ("2".equals(pactInfo.getIsElectron())) {
                                personInfo.setHTtype(false);
                            }
                        }

                        if (pactInfo.getTemplate() != null) {
                            ElectricContractTemplateBean templateBean = new ElectricContractTemplateBean();
                            if (StringUtil.isNotEmpty(pactInfo.getTemplate().getContractTemplateName())) {
                                templateBean.setContractTemplateName(pactInfo.getTemplate().getContractTemplateName());
                            }
                            if (StringUtil.isNotEmpty(pactInfo.getTemplate().getId())) {
                                templateBean.setId(pactInfo.getTemplate().getId());
                            }
                            personInfo.setTemplate(templateBean);
                        }


                        if (StringUtil.isNotEmpty(pactInfo.getZukeName())){
                            bundle.putString("zuKeName", pactInfo.getZukeName());
                            personInfo.setName(pactInfo.getZukeName());
                        }
                        if (StringUtil.isNotEmpty(pactInfo.getRealPhone())) {
                            bundle.putString("zuKePhone", pactInfo.getRealPhone());
                            personInfo.setPhone(pactInfo.getRealPhone());
                        }

                        if (pactInfo.getPicList() != null) {
                            personInfo.setPicList(pactInfo.getPicList());
                        }

                        // Certificate type 1 takes the ID number from realShenfenzheng, and any
                        // other type takes it from zukeSfz. The type itself goes into the bundle
                        // as zuKesfType.
                        if (StringUtil.isNotEmpty(pactInfo.getCertificateType())){
                            bundle.putString("zuKesfType", pactInfo.getCertificateType());
                            if ("1".equals(pactInfo.getCertificateType())){
                                if (StringUtil.isNotEmpty(pactInfo.getRealShenfenzheng())) {
                                    personInfo.setSfzNo(pactInfo.getRealShenfenzheng());
                                }
                            }else {
                                if (StringUtil.isNotEmpty(pactInfo.getZukeSfz())) {
                                    personInfo.setSfzNo(pactInfo.getZukeSfz());
                                }
                            }
                        }

                        if (pactInfo.getHouse() != null && pactInfo.getHouse().getChengzu() != null && StringUtil.isNotEmpty(pactInfo.getHouse().getChengzu().getId())){
                            personInfo.setChengZuId(pactInfo.getHouse().getChengzu().getId());
                        }
                        if (pactInfo.getHouseUser() != null && StringUtil.isNotEmpty(pactInfo.getHouseUser().getGender())){
                            personInfo.setGender(pactInfo.getHouseUser().getGender());
                        }
                        // The contract number is never left null: a missing house or number
                        // becomes an empty string.
                        if (pactInfo.getHouse() != null && pactInfo.getHouse().getHetongNo() != null){
                            personInfo.setHeTongNum(pactInfo.getHouse().getHetongNo());
                        }else {
                            personInfo.setHeTongNum("");
                        }

                        if (pactInfo.getHouse() != null && pactInfo.getHouse().getId() != null){
                            personInfo.setHouseId(pactInfo.getHouse().getId());
                        }

                        if (pactInfo.getHouse() != null && pactInfo.getHouse().getParentId() != null){
                            personInfo.setParentId(pactInfo.getHouse().getParentId());
                        }
                        if ("0".equals(isHoser) || "2".equals(isHoser)) {


                            if (pactInfo.getHouseUser() != null) {

                                if (pactInfo.getHouseUser().getChannelSource() != null) {
                                    personInfo.setChannelSource(pactInfo.getHouseUser().getChannelSource());
                                }

                                //紧急联系人
                                if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getEmergencyPeo())) {
                                    personInfo.setEmergencyPeo(pactInfo.getHouseUser().getEmergencyPeo());
                                }
                                //紧急联系电话
                                if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getEmergencyPeoPhone())) {
                                    personInfo.setEmergencyPeoPhone(pactInfo.getHouseUser().getEmergencyPeoPhone());
                                }

                                //证件号码
                                if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getCardNo())) {
                                    personInfo.setCardNo(pactInfo.getHouseUser().getCardNo());
                                }

                                //证件类型
                                if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getCardType())) {
                                    personInfo.setCardType(pactInfo.getHouseUser().getCardType());
                                }
                                //证件类型（支行）
                                if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getCardTypeZhihang())) {
                                    personInfo.setCardTypeZhihang(pactInfo.getHouseUser().getCardTypeZhihang());
                                }

                                //家庭地址：
                                if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getHomeAddress())) {
                                    personInfo.setHomeAddress(pactInfo.getHouseUser().getHomeAddress());
                                }

                                //邮箱
                                if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getEmail())) {
                                    personInfo.setEmail(pactInfo.getHouseUser().getEmail());
                                }

                                //租客公司
                                if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getZukeCompany())) {
                                    personInfo.setWorkCompany(pactInfo.getHouseUser().getZukeCompany());
                                }
                            }

                            // 合租人
                            if (pactInfo.getHeZuRenList() != null && pactInfo.getHeZuRenList().size() > 0) {
                                // Co-tenants are converted one by one. Gender 0 is labelled 女 and
                                // 1 男, and other codes keep the raw gender without a label. This
                                // mode reads phone and sfzNo, while mode 1 below reads realPhone
                                // and realShenfenzheng.
                                List<MySharerBean> hzrList = new ArrayList<>();
                                for (HeZuRen heZuRen : pactInfo.getHeZuRenList()) {
                                    MySharerBean mySharerBean = new MySharerBean();
                                    if (StringUtil.isNotEmpty(heZuRen.getNickname())) {
                                        mySharerBean.setNickname(heZuRen.getNickname());
                                        mySharerBean.setZ_Sharer_Name(heZuRen.getNickname());
                                    }
                                    if (StringUtil.isNotEmpty(heZuRen.getGender())) {
                                        mySharerBean.setGender(heZuRen.getGender());
                                        if ("0".equals(heZuRen.getGender())) {
                                            mySharerBean.setZ_Sharer_Sex("女");
                                        } else if ("1".equals(heZuRen.getGender())) {
                                            mySharerBean.setZ_Sharer_Sex("男");
                                        }
                                    }
                                    if (StringUtil.isNotEmpty(heZuRen.getPhone())) {
                                        mySharerBean.setPhone(heZuRen.getPhone());
                                        mySharerBean.setZ_Sharer_PhoneNumber(heZuRen.getPhone());
                                    }
                                    if (StringUtil.isNotEmpty(heZuRen.getSfzNo())) {
                                        mySharerBean.setSfzNo(heZuRen.getSfzNo());
                                        mySharerBean.setZ_Sharer_IdCard(heZuRen.getSfzNo());
                                    }
                                    if (heZuRen.getPicList() != null && heZuRen.getPicList().size() > 0) {
                                        mySharerBean.setPicList(heZuRen.getPicList());
                                    }

                                    hzrList.add(mySharerBean);
                                }
                                personInfo.setHzrList(hzrList);
                            }

                            if (pactInfo.getPicList() != null && pactInfo.getPicList().size() > 0) {
                                personInfo.setPicList(pactInfo.getPicList());
                            }
                            if (StringUtil.isNotEmpty(pactInfo.getNo())) {//合同编号
                                personInfo.setHeTongNo(pactInfo.getNo());
                            }

                            if (pactInfo.getChengjiaoType() != null) {

                                if (StringUtil.isNotEmpty(pactInfo.getChengjiaoType().getKey())) {
                                    personInfo.setChengjiaoName(pactInfo.getChengjiaoType().getKey());
                                }
                                if (StringUtil.isNotEmpty(pactInfo.getChengjiaoType().getId())) {
                                    personInfo.setChengjiaoId(pactInfo.getChengjiaoType().getId());
                                }

                            }
                            if (StringUtil.isNotEmpty(pactInfo.getJiage())) {//租金
                                personInfo.setRent(pactInfo.getJiage());
                            }
                            if (StringUtil.isNotEmpty(pactInfo.getYaJin())) {//押金
                                personInfo.setPledge(pactInfo.getYaJin());
                            }
                            // Payment is copied only when both key and id pass the guard; a
                            // contract without a payment type leaves it for the signing screen.
                            if (pactInfo.getZhifuType() != null && StringUtil.isNotEmpty(pactInfo.getZhifuType().getKey()) && StringUtil.isNotEmpty(pactInfo.getZhifuType().getId())) {
                                personInfo.setPayWay(pactInfo.getZhifuType().getKey());//付款方式
                                personInfo.setPayId(pactInfo.getZhifuType().getId());
                            }

                            if (StringUtil.isNotEmpty(pactInfo.getStartTime())) {
                                bundle.putString("StartTime", pactInfo.getStartTime());
                                personInfo.setStartTime(pactInfo.getStartTime());
                            }
                            if (StringUtil.isNotEmpty(pactInfo.getEndTime())) {
                                personInfo.setEndTime(pactInfo.getEndTime());
                            }

                            // Early-termination type is normalised: 0 or 1 is copied, an empty
                            // value becomes 0, and any other non-empty value is left unset.
                            if (StringUtil.isNotEmpty(pactInfo.getTiqianType())) {//提前退租
                                if ("0".equals(pactInfo.getTiqianType())) {
                                    personInfo.setTiqianType("0");
                                } else if ("1".equals(pactInfo.getTiqianType())) {
                                    personInfo.setTiqianType("1");
                                }
                            } else {
                                personInfo.setTiqianType("0");
                            }

                            if (StringUtil.isNotEmpty(pactInfo.getTiqianDays())) {// 提前通知
                                personInfo.setTiqianDays(pactInfo.getTiqianDays());
                            }

                            if (StringUtil.isNotEmpty(pactInfo.getTime())) {// 其他款项结算方式
                                personInfo.setTime(pactInfo.getTime());
                            }
                            if (StringUtil.isNotEmpty(pactInfo.getIsYbj())) {
                                personInfo.setIsYbj(pactInfo.getIsYbj());
                            }

                            if (StringUtil.isNotEmpty(pactInfo.getBuchongRemark())) {//补充说明
                                personInfo.setBuchongRemark(pactInfo.getBuchongRemark());
                            }

                            // otherFeeData holds a JSON array as text, which is parsed into
                            // MyCostBean items. Text that is not a valid array throws, which ends
                            // the handler in the catch without opening the signing screen.
                            if (StringUtil.isNotEmpty(pactInfo.getOtherFeeData())) {// 其他款项
                                List<MyCostBean> otherCostList = JSONObject.parseArray(pactInfo.getOtherFeeData(), MyCostBean.class);
                                personInfo.setOtherFeeData(otherCostList);
                            }
                            if (pactInfo.getFzrList()!=null&&pactInfo.getFzrList().size()>0) {
                                List<MyPrincipalBean> fzrList = new ArrayList<>();
                                for (FuZeRen fuZeRen : pactInfo.getFzrList()) {
                                    MyPrincipalBean myPrincipalBean = new MyPrincipalBean();
                                    if (StringUtil.isNotEmpty(fuZeRen.getUserid())) {
                                        myPrincipalBean.setUserid(fuZeRen.getUserid());
                                    }
                                    if (StringUtil.isNotEmpty(fuZeRen.getUserName())) {
                                        myPrincipalBean.setT_fzr_name(fuZeRen.getUserName());
                                    }
                                    if (StringUtil.isNotEmpty(fuZeRen.getType())) {
                                        myPrincipalBean.setType(fuZeRen.getType());
                                        // Principal type codes 0, 1, 2, 3 and 5 get a position
                                        // label, and any other code keeps the raw type without
                                        // one. Every principal gets an empty jjrUserid.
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
                                    myPrincipalBean.setJjrUserid("");
                                    fzrList.add(myPrincipalBean);
                                }
                                personInfo.setFzrList(fzrList);
                            }

                            if (pactInfo.getChengjiaorenBumenId() != null) {
                                if (StringUtil.isNotEmpty(pactInfo.getChengjiaorenBumenId().getName())){
                                    personInfo.setBuMenName(pactInfo.getChengjiaorenBumenId().getName());
                                }
                                if (StringUtil.isNotEmpty(pactInfo.getChengjiaorenBumenId().getId())){
                                    personInfo.setBuMenId(pactInfo.getChengjiaorenBumenId().getId());
                                }
                            }

                        } else if ("1".equals(isHoser)) {
                            // Mode 1 copies only the period, rent, deposit, payment type and
                            // co-tenants. Staff, department, fees and the tenant's extra details
                            // stay unset.
                            if (StringUtil.isNotEmpty(pactInfo.getStartTime())) {
                                bundle.putString("StartTime", pactInfo.getStartTime());
                                personInfo.setStartTime(pactInfo.getStartTime());
                            }
                            if (StringUtil.isNotEmpty(pactInfo.getEndTime())) {
                                personInfo.setEndTime(pactInfo.getEndTime());
                            }
                            if (StringUtil.isNotEmpty(pactInfo.getJiage())) {//租金
                                personInfo.setRent(pactInfo.getJiage());
                            }
                            if (StringUtil.isNotEmpty(pactInfo.getYaJin())) {//押金
                                personInfo.setPledge(pactInfo.getYaJin());

                            }
                            if (pactInfo.getZhifuType() != null && StringUtil.isNotEmpty(pactInfo.getZhifuType().getKey()) && StringUtil.isNotEmpty(pactInfo.getZhifuType().getId())) {
                                personInfo.setPayWay(pactInfo.getZhifuType().getKey());//付款方式
                                personInfo.setPayId(pactInfo.getZhifuType().getId());
                            }

                            if (pactInfo.getHeZuRenList() != null && pactInfo.getHeZuRenList().size() > 0) {
                                List<MySharerBean> hzrList = new ArrayList<>();
                                for (HeZuRen heZuRen : pactInfo.getHeZuRenList()) {
                                    MySharerBean mySharerBean = new MySharerBean();
                                    if (StringUtil.isNotEmpty(heZuRen.getNickname())) {
                                        mySharerBean.setNickname(heZuRen.getNickname());
                                        mySharerBean.setZ_Sharer_Name(heZuRen.getNickname());
                                    }
                                    if (StringUtil.isNotEmpty(heZuRen.getGender())) {
                                        mySharerBean.setGender(heZuRen.getGender());
                                        if ("0".equals(heZuRen.getGender())) {
                                            mySharerBean.setZ_Sharer_Sex("女");
                                        } else if ("1".equals(heZuRen.getGender())) {
                                            mySharerBean.setZ_Sharer_Sex("男");
                                        }
                                    }
                                    if (StringUtil.isNotEmpty(heZuRen.getRealPhone())) {
                                        mySharerBean.setPhone(heZuRen.getRealPhone());
                                        mySharerBean.setZ_Sharer_PhoneNumber(heZuRen.getRealPhone());
                                    }
                                    if (StringUtil.isNotEmpty(heZuRen.getRealShenfenzheng())) {
                                        mySharerBean.setSfzNo(heZuRen.getRealShenfenzheng());
                                        mySharerBean.setZ_Sharer_IdCard(heZuRen.getRealShenfenzheng());
                                    }
                                    if (heZuRen.getPicList() != null && heZuRen.getPicList().size() > 0) {
                                        mySharerBean.setPicList(heZuRen.getPicList());
                                    }

                                    hzrList.add(mySharerBean);
                                }
                                personInfo.setHzrList(hzrList);
                            }
                        }
                        // Reads the shared status when the reply arrives, not when the tap
                        // happened: 6 sets XinQianAndXuQian to 1, and every other value sets it to
                        // 2. Under type 1 the field holds whatever the last bind or click branch
                        // stored. For example, it is 2 after a tap on a non-rejected status-0 row,
                        // if no bind came in between.
                        if (status.equals("6")) {
                            personInfo.setXinQianAndXuQian("1");
                        }else {
                            personInfo.setXinQianAndXuQian("2");
                        }
                        personInfo.setIsHoser(isHoser);
                        // The bundle carries status, isHoser, the contract id under pacId, and the
                        // whole PersonInfo as a Serializable. StartTime, zuKeName, zuKePhone and
                        // zuKesfType were added above only when present.
                        bundle.putString("status", status);
                        bundle.putString("isHoser", isHoser);
                        bundle.putString("pacId", pactInfo.getId());
                        bundle.putSerializable("PersonInfo", personInfo);


                        // isHoser 为 1 时，房间已被预定则提示退定，不进入签约
                        if ("1".equals(isHoser) && pactInfo.getHouse() != null) {
                            if (StringUtil.isNotEmpty(pactInfo.getHouse().getShoudingStatus())) {
                                if ("1".equals(pactInfo.getHouse().getShoudingStatus())) {
                                    Utils.showToast(mContext, "该房间已被预定到房源详情退定");
                                } else {
                                    mContext.startActivity(new Intent(mContext, TenantSigningActivity.class).putExtras(bundle));
                                }
                            } else {
                                mContext.startActivity(new Intent(mContext, TenantSigningActivity.class).putExtras(bundle));
                            }
                        } else {
                            mContext.startActivity(new Intent(mContext, TenantSigningActivity.class).putExtras(bundle));
                        }
                    }
                } catch (Exception e) {
                    Log.v("tag",e.getMessage());
                }

            }

            // A failed request leaves the tap with no visible result.
            public void onFailure() {}
        });
    }


}
