/*
 * Shows one tab of contract rows, where the state code given at construction decides which buttons
 * each row shows and what they do, and turns button clicks into server requests. BaseQuickAdapter
 * calls convert once per row. Convert sets the button labels, icons and visibility for the state,
 * binds the three click handlers, then fills in price, tenant text, dates, address, payment type
 * and contract type. The handlers check permissions through PermissionManager and ask for
 * confirmation before posting JSON through AbHttpManager. On a "200" flag the callbacks reload and
 * switch pages on the static NoCompletedElectronicContractActivity.instance. Email sending is a
 * chain of two dialogs: showDelHouseDialog checks the typed address with isEmail, sendEmailDialog
 * asks for confirmation, and sendEmail posts the request.
 */
package com.ralnedor.pms.ui.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Pact;
import com.ralnedor.pms.bean.PactInfo;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.manager.PermissionManager;
import com.ralnedor.pms.ui.activity.NoCompletedElectronicContractActivity;
import com.ralnedor.pms.ui.activity.TenantContractDetailsActivity;
import com.ralnedor.pms.ui.activity.TenantSigningActivity;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 电子合同列表适配器
 */
public class ElectronicContractAdapter extends BaseQuickAdapter<Pact, BaseViewHolder> {

    /**
     * Used for resources, toasts, both kinds of dialog, starting activities and as the first
     * argument of every AbHttpManager post. Because it builds AlertDialogs and Dialogs, it must be
     * a context that can show windows.
     */
    private Context mContext;
    /**
     * Set once in the constructor, and no shown code changes it. Every branch in convert, the
     * click handlers and showDialog compares it with "6", "7", "8" or "9". Any other value leaves
     * the buttons as the layout defines them and only fills the data fields.
     */
    private String state = "";
    private int isShowRed = -1;

    /**
     * The layout id and list go to BaseQuickAdapter, which inflates the row layout and calls
     * convert for each Pact. The string s becomes state and fixes the behaviour of every row in
     * this adapter.
     */
    public ElectronicContractAdapter(Context context, String s, @LayoutRes int layoutResId, @Nullable List<Pact> data) {
        super(layoutResId, data);
        this.mContext = context;
        this.state = s;

    }

    public void setIsShowRed(int isShowRed) {
        this.isShowRed = isShowRed;
    }

    /**
     * Row views are reused, so a property set for one row stays on the view until some later call
     * sets it again. Because state is fixed per adapter, each branch below sets the same views for
     * every row, which keeps reused rows consistent.
     */
    @Override
    protected void convert(BaseViewHolder helper, final Pact pact) {

        // Draft rows only relabel button three. Its icon and colour and the visibility of the
        // other buttons stay as the layout defines them.
        if ("6".equals(state)) {   // 草稿
            helper.setText(R.id.tv_imp_button_three, "确认");
        } else if ("7".equals(state)) {  // 待发起
            helper.setText(R.id.tv_imp_button_three, "更多");
            helper.setVisible(R.id.tv_imp_init, true);
            helper.setImageResource(R.id.iv_imp_button_three, R.drawable.pact_edit_green);
            helper.setTextColor(R.id.tv_imp_button_three, mContext.getResources().getColor(R.color.green_style));

            // 设置签名状态 1 未签字 2 已签字
            if (pact != null && StringUtil.isNotEmpty(pact.getSigningStatus())) {
                if ("1".equals(pact.getSigningStatus())) {
                    helper.setText(R.id.tv_imp_init, "未签字");
                    helper.setTextColor(R.id.tv_imp_init, mContext.getResources().getColor(R.color.blue_0faeff));
                } else if ("2".equals(pact.getSigningStatus())) {
                    helper.setText(R.id.tv_imp_init, "已签字");
                    helper.setTextColor(R.id.tv_imp_init, mContext.getResources().getColor(R.color.Gradient_right));
                } else {
                    helper.setVisible(R.id.tv_imp_init, false);
                }
            } else {
                helper.setVisible(R.id.tv_imp_init, false);
            }

        } else if ("9".equals(state)) { //  需要隐藏合同查看和删除

            // For state "9", isElectron decides which buttons appear. "1" shows all three. "2"
            // shows only button one, contact, and hides buttons two and three. An empty value
            // shows all three. Any other non-empty value matches no branch, so the reused view
            // keeps whatever the previous row set.
            if (StringUtil.isNotEmpty(pact.getIsElectron())) {   // 根据合同类型判断出现的按钮

                if ("1".equals(pact.getIsElectron())) {   // 电子合同

                    helper.setText(R.id.tv_imp_button_three, "更多");
                    helper.setImageResource(R.id.iv_imp_button_three, R.drawable.pact_edit_green);
                    helper.setVisible(R.id.tv_imp_init, true);
                    // This container is made visible here but made unclickable again after the
                    // listeners are bound, so in state "9" it works only as a label.
                    helper.getView(R.id.ll_imp_button_three).setVisibility(View.VISIBLE);
                    helper.setVisible(R.id.ll_imp_button_one, true);
                    helper.setVisible(R.id.v_imp_lineOne, true);
                    helper.setText(R.id.tv_imp_button_one, "联系客户");
                    helper.setImageResource(R.id.iv_imp_button_one, R.drawable.pact_call);
                    helper.getView(R.id.ll_imp_button_one).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_imp_button_two, "发送邮件");
                    helper.setImageResource(R.id.iv_imp_button_two, R.drawable.youxiang);
                    helper.getView(R.id.ll_imp_button_two).setVisibility(View.VISIBLE);

                } else if ("2".equals(pact.getIsElectron())) { // 纸质合同

                    // The label and icon are set even though the container becomes GONE a few
                    // lines below, so if a later row shows it again it already has this text.
                    helper.setText(R.id.tv_imp_button_three, "更多");  // 不显示
                    helper.setImageResource(R.id.iv_imp_button_three, R.drawable.pact_edit_green);

                    helper.setVisible(R.id.tv_imp_init, true);
                    helper.getView(R.id.ll_imp_button_three).setVisibility(View.GONE);

                    helper.setVisible(R.id.ll_imp_button_one, true);
                    helper.setVisible(R.id.v_imp_lineOne, true);
                    helper.setText(R.id.tv_imp_button_one, "联系客户");
                    helper.setImageResource(R.id.iv_imp_button_one, R.drawable.pact_call);
                    helper.getView(R.id.ll_imp_button_one).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_imp_button_two, "发送邮件");
                    helper.setImageResource(R.id.iv_imp_button_two, R.drawable.youxiang);
                    helper.getView(R.id.ll_imp_button_two).setVisibility(View.GONE);

                }

            } else {
                // Rows with no contract type get the same three visible buttons as electronic
                // contracts, so email and contact both stay available.
                helper.setText(R.id.tv_imp_button_three, "更多");
                helper.setImageResource(R.id.iv_imp_button_three, R.drawable.pact_edit_green);

                helper.setVisible(R.id.tv_imp_init, true);
                helper.getView(R.id.ll_imp_button_three).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_imp_button_two).setVisibility(View.VISIBLE);

                helper.setVisible(R.id.ll_imp_button_one, true);
                helper.setVisible(R.id.v_imp_lineOne, true);
                helper.setText(R.id.tv_imp_button_one, "联系客户");
                helper.setImageResource(R.id.iv_imp_button_one, R.drawable.pact_call);

                helper.setText(R.id.tv_imp_button_two, "发送邮件");
                helper.setImageResource(R.id.iv_imp_button_two, R.drawable.youxiang);
            }

        } else if ("8".equals(state)) {  // 审核驳回

            // Rejected rows turn button three into delete and hide button one and its divider.
            // Button two keeps the layout's defaults and still dials the tenant through its
            // handler.
            helper.setText(R.id.tv_imp_button_three, "删除");
            helper.setImageResource(R.id.iv_imp_button_three, R.drawable.pact_delete);

            helper.setVisible(R.id.ll_imp_button_one, false);
            helper.setVisible(R.id.v_imp_lineOne, false);

        }

        // In state "9" this button dials the tenant. In every other state it checks the
        // "fq_ht_zk_zf" permission, asks for confirmation and cancels the contract. State "8"
        // hides this button, so in practice the cancel path runs from draft and pending rows.
        helper.setOnClickListener(R.id.ll_imp_button_one, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ("9".equals(state)) {   // 待分配
                    // Takes the phone straight from the row's Pact. It also hands Utils.callPhone
                    // the no-phone message and the static list activity instance.
                    Utils.callPhone(v, pact.getZukePhone(), mContext.getString(R.string.no_phone_number), NoCompletedElectronicContractActivity.instance);  // 拨打电话

                } else {
                    // When PermissionManager.instance() returns null the click does nothing, and
                    // no toast is shown.
                    if (PermissionManager.instance() != null) {
                        if (PermissionManager.instance().judgeHouseTypePower("fq_ht_zk_zf")) {
                            DialogInterface.OnClickListener oneListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        // BUTTON_POSITIVE is the button added with setButton
                                        // ("yes"). The setButton2 button is BUTTON_NEGATIVE, so
                                        // it falls through and only closes the dialog.
                                        case DialogInterface.BUTTON_POSITIVE:
                                            cancelPact(pact); // 取消合同
                                            break;
                                    }
                                }
                            };
                            // A new dialog is built on every click. Both of its buttons share one
                            // listener, which tells them apart by the which argument.
                            AlertDialog isExit = new AlertDialog.Builder(mContext).create();
                            isExit.setMessage(mContext.getString(R.string.confirm_operation));
                            isExit.setButton(mContext.getString(R.string.yes), oneListener);
                            isExit.setButton2(mContext.getString(R.string.no), oneListener);
                            isExit.show();
                        } else {
                            Utils.showToast(mContext, mContext.getString(R.string.no_permission));
                        }

                    }

                }

            }
        });

        // In state "9" this button sends email, but only for signed contracts, whose signing
        // status is "2". In all other states it dials the tenant, which makes it the call button
        // while button one cancels.
        helper.setOnClickListener(R.id.ll_imp_button_two, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("9".equals(state)) {  // 待分配

                    // The constant is compared first, so a null signing status falls through to
                    // the toast instead of opening the email dialog.
                    if ("2".equals(pact.getSigningStatus())) {
                        // 发送邮件
                        showDelHouseDialog(pact);
                    } else {
                        // 需要签字（电子合同）
                        Utils.showToast(mContext, mContext.getString(R.string.no_electronic_contract));
                    }

                } else {
                    Utils.callPhone(v, pact.getZukePhone(), mContext.getString(R.string.no_phone_number), NoCompletedElectronicContractActivity.instance); // 拨打电话
                }
            }
        });

        // State "6" confirms a draft after the "fq_ht_zk_qr" permission check. State "8" deletes
        // after the "fq_ht_zk_sc" check. The "7" and "9" branches do nothing, and their container
        // is also made unclickable just below.
        helper.setOnClickListener(R.id.ll_imp_button_three, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ("6".equals(state)) {//  添加确认

                    if (PermissionManager.instance() != null) {
                        if (PermissionManager.instance().judgeHouseTypePower("fq_ht_zk_qr")) {
                            // showDialog reads state when its confirm button is pressed. For "6"
                            // it calls checkPact, which moves the draft to the pending page.
                            showDialog(pact);  // 确认    改为待发起
                        } else {
                            Utils.showToast(mContext, mContext.getString(R.string.no_permission));
                        }

                    }

                } else if ("7".equals(state)) {

                } else if ("9".equals(state)) {//  待分配

                } else if ("8".equals(state)) {   // 审核驳回

                    if (PermissionManager.instance() != null) {
                        if (PermissionManager.instance().judgeHouseTypePower("fq_ht_zk_sc")) {
                            // With state "8", showDialog shows the delete warning, and confirming
                            // calls deletePact.
                            showDialog(pact);  // 确认
                        } else {
                            Utils.showToast(mContext, "您没有权限!");
                        }

                    }

                }

            }
        });

        // 设置点击监听会把控件重新设为可点击，所以需要在其之后设置
        if ("7".equals(state)||"9".equals(state)) {
            helper.getView(R.id.ll_imp_button_three).setClickable(false);
        }

        // The price is shown as the raw jiage text plus a monthly unit, so "1500" becomes
        // "1500元/月". An empty price writes "" so a reused row is cleared.
        if (StringUtil.isNotEmpty(pact.getJiage())) {
            helper.setText(R.id.tv_imp_price, pact.getJiage() + "元/月");
        } else {
            helper.setText(R.id.tv_imp_price, "");
        }

        // The tenant line is built in this order of preference: name and phone, then phone alone,
        // then name alone, then the contract number. If all of these are empty, the view gets "".
        String string = "";

        if (StringUtil.isNotEmpty(pact.getZukeName())) {
            string = pact.getZukeName();
        }

        // This branch tests the name again, and the phone, and appends two spaces and the phone.
        // With name "A" and phone "B" the text is "A  B". The else branch puts the phone alone.
        if (StringUtil.isNotEmpty(pact.getZukeName()) && StringUtil.isNotEmpty(pact.getZukePhone())) {
            string = string + "  " + (pact.getZukePhone());
        } else if (StringUtil.isNotEmpty(pact.getZukePhone())) {
            string = pact.getZukePhone();
        }

        if ("".equals(string)) {   // 如果客户没租客没有电话号  就显示合同编号    合同编号不知道是否为空 所以需要判断一下
            if (StringUtil.isNotEmpty(pact.getNo())) {
                string = pact.getNo();
            }
        }

        helper.setText(R.id.tv_imp_taiZhang, string);

        // Both dates have their hyphens turned into slashes. With start "x-y" and end "z-w" the
        // text is "x/y - z/w". With only a start it is "x/y", and with only an end it is "z/w".
        // With neither, the view is cleared.
        if (StringUtil.isNotEmpty(pact.getStartTime()) || StringUtil.isNotEmpty(pact.getEndTime())) {
            String str = "";  // 时间

            if (StringUtil.isNotEmpty(pact.getStartTime())) {
                str = (pact.getStartTime()).replace("-", "/");
            }

            if (StringUtil.isNotEmpty(pact.getEndTime())) {
                if (StringUtil.isNotEmpty(str)) {
                    str = str + " - " + (pact.getEndTime()).replace("-", "/");
                } else {
                    str = (pact.getEndTime()).replace("-", "/");
                }
            }
            helper.setText(R.id.tv_imp_time, str);
        } else {
            helper.setText(R.id.tv_imp_time, "");
        }

        // Utils.getHouseAddress builds the address text from the house object. A null house clears
        // the view.
        if (pact.getHouse() != null) {
            helper.setText(R.id.tv_imp_address, Utils.getHouseAddress(pact.getHouse())); // 房源信息
        } else {
            helper.setText(R.id.tv_imp_address, "");
        }

        // The payment text is the key of zhifuType. A null zhifuType or an empty key both clear
        // the view.
        if (pact.getZhifuType() != null) {
            if (StringUtil.isNotEmpty(pact.getZhifuType().getKey())) {
                helper.setText(R.id.tv_imp_zhiFu, pact.getZhifuType().getKey()); //  支付方式
            } else {
                helper.setText(R.id.tv_imp_zhiFu, "");
            }

        } else {
            helper.setText(R.id.tv_imp_zhiFu, "");
        }

        // Maps isElectron to a label: "1" is electronic and "2" is paper. Empty or any other value
        // gives "".
        if (StringUtil.isNotEmpty(pact.getIsElectron())) {

            if ("1".equals(pact.getIsElectron())) {

                helper.setText(R.id.tv_imp_hetype, "电子合同");

            } else if ("2".equals(pact.getIsElectron())) {

                helper.setText(R.id.tv_imp_hetype, "纸质合同");

            } else {
                helper.setText(R.id.tv_imp_hetype, "");
            }

        } else {
            helper.setText(R.id.tv_imp_hetype, "");
        }


    }


    /**
     * 确认操作弹框
     */
    private void showDialog(final Pact pact) {
        // The listener dispatches on state when it is clicked, not when it is built: "6" confirms,
        // "7" starts the contract, "9" opens the details page and "8" deletes. The shown callers
        // pass through only states "6" and "8".
        DialogInterface.OnClickListener listener2 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    // BUTTON_POSITIVE, the "确定" button. "取消" is BUTTON_NEGATIVE, matches no
                    // case, and only closes the dialog.
                    case DialogInterface.BUTTON_POSITIVE:   // 是的

                        if ("6".equals(state)) { // 确认草稿  状态变成待发起
                            checkPact(pact); //  确认
                        } else if ("7".equals(state)) {
                            createPact(pact);  //  由待发起变成已发起

                        } else if ("9".equals(state)) {   //  待分配
                            getPactInfoDataToDetail(pact);  // 查看合同详情

                        } else if ("8".equals(state)) {
                            deletePact(pact);  // 删除
                        }

                        break;
                }
            }
        };
        AlertDialog isExit = new AlertDialog.Builder(mContext).create();
        // Deleting gets a warning that the contract's income and expense records go with it. Every
        // other state shows the generic prompt.
        String messageStr = "请确定操作!";
        if (state.equals("8")) {// 删除合同
            messageStr = "确定删除该合同么？\n删除合同将会删除合同内所有的收支";
        }
        isExit.setMessage(messageStr);
        isExit.setButton("确定", listener2);
        isExit.setButton2("取消", listener2);
        isExit.show();
    }

    /**
     * 由待发起合同跳转到签约获取合同相关信息
     */
    private void getPactInfoData(final Pact pact) {

        // Asks the server for one contract's info, with four flags set to 1 that request the
        // responsible tenant, co-tenants, lessee and house. The reply is copied into a PersonInfo
        // and a Bundle, which then open TenantSigningActivity.
        String url = NetUrl.GET_CONTRACT_INFO;

        JSONObject paramsJSON = new JSONObject();

        try {
            // An empty id is left out of the parameters, but the request is still sent.
            if (StringUtil.isNotEmpty(pact.getId())) {
                paramsJSON.put("id", pact.getId()); // 合同id

            }

            paramsJSON.put("isGetFuzeren", 1);  // 是否获取负责人租客信息
            paramsJSON.put("isGetHeZuRen", 1);  // 是否获取合租人信息
            paramsJSON.put("isGetChengZuRen", 1);  // 是否获取承租人信息
            paramsJSON.put("isGetHouse", 1);  // 是否获取房源信息

        } catch (JSONException e) {
            // The exception is only printed. The request below is still posted with whatever
            // fields were added before it.
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String s) {


                // Any exception while parsing the reply or building the bundle is caught and
                // dropped, so the user sees nothing and no activity starts.
                try {

                    // The Gson TypeToken only supplies the generic type ResultObj<PactInfo>.
                    // fastjson does the actual parsing with that type.
                    ResultObj<PactInfo> tResultObj = JSON.parseObject(s.toString(),
                            new TypeToken<ResultObj<PactInfo>>() {
                            }.getType());

                    // A reply with a null result opens nothing and shows no message.
                    if (tResultObj.getResult() != null) {

                        PactInfo pactInfo = tResultObj.getResult();  // 获取租客信息

                        Bundle bundle = new Bundle();
                        PersonInfo personInfo = new PersonInfo();

                        // Tenant fields are copied only when they are non-empty. Name and phone
                        // also go into the bundle as "zuKeName" and "zuKePhone" for the next
                        // screen.
                        if (pactInfo.getHouseUser() != null) {

                            if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getNickname())) {
                                personInfo.setName(pactInfo.getHouseUser().getNickname());
                                bundle.putString("zuKeName", pactInfo.getHouseUser().getNickname());
                            }

                            if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getPhone())) {
                                bundle.putString("zuKePhone", pactInfo.getHouseUser().getPhone());
                                personInfo.setPhone(pactInfo.getHouseUser().getPhone());
                            }


                            if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getGender())) {
                                personInfo.setGender(pactInfo.getHouseUser().getGender());
                            }


                            if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getSfzNo())) {
                                personInfo.setSfzNo(pactInfo.getHouseUser().getSfzNo());
                            }

                        }

                        // The house id goes to both the bundle and PersonInfo. The due time is
                        // copied only when a house id is present.
                        if (pactInfo.getHouse() != null) {
                            if (StringUtil.isNotEmpty(pactInfo.getHouse().getId())) {
                                bundle.putString("houseId", pactInfo.getHouse().getId());
                                personInfo.setHouseId(pactInfo.getHouse().getId());

                                if (StringUtil.isNotEmpty(pactInfo.getHouse().getDaoQiTime())) {
                                    personInfo.setDaoqiTime(pactInfo.getHouse().getDaoQiTime());
                                }

                            }
                        }

                        if (pactInfo.getHouse() != null) {
                            if (StringUtil.isNotEmpty(pactInfo.getHouse().getKezuTime())) {
                                bundle.putString("StartTime", pactInfo.getHouse().getKezuTime());
                                personInfo.setStartTime(pactInfo.getHouse().getKezuTime());
                            }
                        }

                        //   合同编号
                        if (pactInfo.getHouse() != null && StringUtil.isNotEmpty(pactInfo.getHouse().getHetongNo())) {
                            personInfo.setHeTongNum(pactInfo.getHouse().getHetongNo());
                        } else {
                            personInfo.setHeTongNum("");
                        }

                        if (pactInfo.getHouse() != null) {

                            if (StringUtil.isNotEmpty(pactInfo.getHouse().getDijia())) {
                                personInfo.setDijia(pactInfo.getHouse().getDijia());
                            }
                        }

                        if (pactInfo != null) {
                            if (StringUtil.isNotEmpty(pactInfo.getHouse().getParentId())) {
                                personInfo.setParentId(pactInfo.getHouse().getParentId());
                            }
                        }

                        personInfo.setXinQianAndXuQian("2");
                        // The whole PersonInfo travels under the key "PersonInfo" as a
                        // Serializable, next to the loose string extras.
                        bundle.putSerializable("PersonInfo", personInfo);
                        mContext.startActivity(new Intent(mContext, TenantSigningActivity.class).putExtras(bundle));
                    }

                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure() {
                // Every request in this adapter reports a failed call with the same network toast
                // and changes no list.
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });

    }

    /**
     * 获取合同详情
     */
    private void getPactInfoDataToDetail(Pact pact) {
        // Opens the detail page with entry "1", statusType "9" for the pending-assignment list,
        // the contract id and the Pact's status. No request is made here.
        Bundle bundle = new Bundle();
        bundle.putString("openEntry", "1");
        bundle.putString("statusType", "9"); // 状态类型   是否为待分配合同 9 是待分配    0是可编辑
        bundle.putString("pactId", pact.getId());
        bundle.putSerializable("status", pact.getStatus());   // 合同状态
        mContext.startActivity(new Intent(mContext, TenantContractDetailsActivity.class).putExtras(bundle));
    }

    private void createPact(final Pact pact) {
        // Posts the contract id and status 0. When Utils.jsonResult returns "200", it reloads
        // pages 1 and 2 and then shows page 2.
        String url = NetUrl.CREATE_PACT;

        JSONObject paramsJSON = new JSONObject();

        try {
            if (StringUtil.isNotEmpty(pact.getId())) {
                paramsJSON.put("id", pact.getId()); // 合同id
            }

            // The status is added under the same id check, so an empty id sends an empty parameter
            // object.
            if (StringUtil.isNotEmpty(pact.getId())) {
                paramsJSON.put("status", 0);  // 状态
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String s) {
                try {
                    String flag = Utils.jsonResult(mContext, s);
                    if ("200".equals(flag)) {
                        // Both the source page and the target page are reloaded before switching,
                        // so neither page shows stale rows.
                        NoCompletedElectronicContractActivity.instance.getListData(1);
                        NoCompletedElectronicContractActivity.instance.getListData(2);
                        NoCompletedElectronicContractActivity.instance.choosePager(2);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure() {
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * 确认
     */
    private void checkPact(final Pact pact) {

        // Posts the contract id with isAudited 1. On a "200" flag it reloads pages 0 and 1 and
        // switches to page 1, where the confirmed draft now appears.
        String url = NetUrl.CHECK_PACT;

        JSONObject paramsJSON = new JSONObject();

        try {
            if (StringUtil.isNotEmpty(pact.getId())) {
                paramsJSON.put("id", pact.getId()); // 合同id
            }

            paramsJSON.put("isAudited", 1);  // 已审核
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String s) {
                try {
                    String flag = Utils.jsonResult(mContext, s);
                    if ("200".equals(flag)) {
                        NoCompletedElectronicContractActivity.instance.getListData(0);
                        NoCompletedElectronicContractActivity.instance.getListData(1);
                        NoCompletedElectronicContractActivity.instance.choosePager(1);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure() {
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }


    /**
     * 取消合同
     */
    private void cancelPact(final Pact pact) {
        // Posts the contract id with status 21. On success it reloads the page the user is on,
        // read through getViewPagerIndex, then reloads page 3 and switches to it.
        String url = NetUrl.CANCEL_PACT;
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(pact.getId())) {
                paramsJSON.put("id", pact.getId()); // 合同id
            }
            paramsJSON.put("status", 21); // 状态
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String s) {
                try {
                    String flag = Utils.jsonResult(mContext, s);
                    if ("200".equals(flag)) {
                        // The current page is looked up because cancel can be started from more
                        // than one tab. Cancelling from page 1 reloads pages 1 and 3.
                        NoCompletedElectronicContractActivity.instance.getListData(NoCompletedElectronicContractActivity.instance.getViewPagerIndex());
                        NoCompletedElectronicContractActivity.instance.getListData(3);
                        NoCompletedElectronicContractActivity.instance.choosePager(3);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * 删除
     */
    private void deletePact(final Pact pact) {
        // Uses the same URL as cancelPact but sends isDelete 1 instead of a status. On success it
        // reloads only page 3, with no page switch and no toast.
        String url = NetUrl.CANCEL_PACT;
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(pact.getId())) {
                paramsJSON.put("id", pact.getId()); // 合同id
            }
            paramsJSON.put("isDelete", 1); // 删除
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String s) {
                try {
                    String flag = Utils.jsonResult(mContext, s);
                    if ("200".equals(flag)) { // 修改成功
                        NoCompletedElectronicContractActivity.instance.getListData(3);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * 待分配弹框 发送邮件
     */
    public void showDelHouseDialog(final Pact pact) {

        // The dialog body is sized to the screen width minus 30 pixels, so a 1080-pixel screen
        // gives a 1050-pixel-wide dialog.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int pMwidth = wm.getDefaultDisplay().getWidth(); // 屏幕宽度

        View view_dialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_cancelorder_electroniccontract, null);

        LinearLayout ll_dqd_quxiaobuju = (LinearLayout) view_dialog.findViewById(R.id.ll_dqd_quxiaobuju);
        final TextView tv_dqd_okquxiao = (TextView) view_dialog.findViewById(R.id.tv_dqd_okquxiao);
        ImageView iv_dqd_delete = (ImageView) view_dialog.findViewById(R.id.iv_dqd_delete);
        // This TextView is the dialog's title. It is relabelled to ask for an email address, since
        // the same layout is shared with a cancel dialog.
        TextView lv_qiangdan_list = (TextView) view_dialog.findViewById(R.id.lv_qiangdan_list);

        final EditText ed_dialog_emdail_deletewhy = (EditText) view_dialog.findViewById(R.id.ed_dialog_emdail_deletewhy);
        lv_qiangdan_list.setText("请输入邮箱地址");

        // A tap outside the dialog or on the close icon dismisses it without sending anything.
        final Dialog dialog = new Dialog(mContext, R.style.ShareDialog);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll_dqd_quxiaobuju.getLayoutParams();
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

        // The layout params are changed before the view becomes the dialog's content, so the new
        // width applies from the first layout pass.
        dialog.setContentView(view_dialog);
        dialog.show();

        tv_dqd_okquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deletWhy holds the typed email address, read when the button is clicked.
                String deletWhy = ed_dialog_emdail_deletewhy.getText().toString();  // 邮箱

                // A valid address opens the confirmation dialog and an invalid one shows a toast.
                // Either way this dialog closes below, so retrying means tapping the email button
                // again.
                if (isEmail(deletWhy)) {  // 判断邮箱格式
                    sendEmailDialog(pact, deletWhy);
                } else {
                    Utils.showToast(mContext, "请输入正确的邮箱格式!");
                }

                dialog.dismiss();
            }
        });
    }

    /**
     * 确认邮箱并发送邮件的弹框
     */
    public void sendEmailDialog(final Pact pact, final String deleteWhy) {

        // Shows the chosen address read-only for a last check. Confirm calls sendEmail and closes
        // the dialog. The close icon or a tap outside only dismisses it.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int pMwidth = wm.getDefaultDisplay().getWidth(); // 屏幕宽度

        View view_dialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_sendmail, null);

        LinearLayout ll_dqd_quxiaobuju = (LinearLayout) view_dialog.findViewById(R.id.ll_dqd_send_quxiaobuju);
        TextView tv_dqd_okquxiao = (TextView) view_dialog.findViewById(R.id.tv_dqd_send_okquxiao);
        ImageView iv_dqd_delete = (ImageView) view_dialog.findViewById(R.id.iv_dqd_send_delete);
        TextView lv_qiangdan_list = (TextView) view_dialog.findViewById(R.id.lv_qiangdan_send_list);

        TextView ed_dialog_emdail_deletewhy = (TextView) view_dialog.findViewById(R.id.ed_send_deletewhy);
        // The address is passed through unchanged, so the text shown here is exactly the text that
        // sendEmail posts.
        ed_dialog_emdail_deletewhy.setText(deleteWhy);
        ed_dialog_emdail_deletewhy.setTextColor(mContext.getResources().getColor(R.color.black3f3f3f));

        final Dialog dialog = new Dialog(mContext, R.style.ShareDialog);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll_dqd_quxiaobuju.getLayoutParams();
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
                sendEmail(pact, deleteWhy); // 邮箱
                dialog.dismiss();
            }
        });
    }


    /**
     * 验证邮箱是否正确
     */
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
     */
    private void sendEmail(final Pact pact, String deleteWhy) {
        // Sends the contract id as chengzuId together with the address as emailAccount. Within
        // this method only a "200" flag produces the success toast.
        String url = NetUrl.SEND_EMAIL;
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(pact.getId())) {
                paramsJSON.put("chengzuId", pact.getId()); // 合同id
            }
            paramsJSON.put("emailAccount", deleteWhy);    // 邮箱
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String s) {
                try {
                    String flag = Utils.jsonResult(mContext, s);
                    if ("200".equals(flag)) { // 修改成功
                        Utils.showToast(mContext, "邮件发送成功!");
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure() {
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }


}
