/*
 * Binds each payment-collection record to a list row and handles the row's three actions plus taps
 * on its balance entries. convert fills the labels from the bean, builds one child view per
 * balance entry and wires the click listeners. All three buttons go through showYesAndNoDialog,
 * which asks for confirmation and then either calls setCloseRemindSms for codes "0", "1" and "2"
 * or opens the dialer for "3". setCloseRemindSms gathers the balance ids into the shared idsList
 * and posts them. On a "200" result it shows a toast, and for reminder toggles it also broadcasts
 * an intent. The status given to the constructor is passed to the detail screen when a balance
 * entry is tapped.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.CollectionBean;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.OnClickListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.RemindPaymentDetailsActivity;
import com.ralnedor.pms.ui.widget.PromptDialog;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:催缴提醒页面的adaper
 */

public class RemindPaymentAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder>{
    /**
     * Used for colors, inflating balance rows, toasts, network calls, broadcasts and starting
     * activities, so it must be able to start activities; the dial intent also adds
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private Context mContext;
    /**
     * Set to 0 after a successful enable and to 1 after a successful disable; nothing in this
     * class reads it back.
     */
    private int isType =0;
    /**
     * Not read while binding; it is only passed as the "status" extra to
     * RemindPaymentDetailsActivity.
     */
    private String status;
    /**
     * Shared across all rows and requests; setCloseRemindSms clears it first, so each request
     * carries only the ids of the record it was called with.
     */
    List<String> idsList = new ArrayList<>();
    /**
     * layoutResId and data go straight to BaseQuickAdapter, which inflates the row layout and
     * calls convert once per CollectionBean.
     */
    public RemindPaymentAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<CollectionBean> data,String status) {
        super(layoutResId, data);
        this.mContext = context;
        this.status =status;
    }

    /**
     * Rows are recycled, so every label gets a value on every branch, even if that value is an
     * empty string; otherwise text from an earlier record would stay on screen.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final CollectionBean collection) {
        TextView mTvCuijiao = helper.getView(R.id.tv_cuijiao_tixing);
        ImageView mIvCuijiao = helper.getView(R.id.iv_cuijiao_tixing);
        // isToDo "0" means the reminder is off, so the button offers to turn it on in green; any
        // other value, including null or empty, shows the gray "close reminder" state.
        if (StringUtil.isNotEmpty(collection.getIsToDo())
                && collection.getIsToDo().equals("0")) {
            mTvCuijiao.setText("开启提醒");
            mTvCuijiao.setTextColor(ContextCompat.getColor(mContext,
                    R.color.green_style));
            mIvCuijiao.setImageResource(R.drawable.pact_is_sure);
        } else {
            mTvCuijiao.setText("关闭提醒");
            mTvCuijiao.setTextColor(ContextCompat.getColor(mContext,
                    R.color.notice_gray));
            mIvCuijiao.setImageResource(R.drawable.coles_tx);
        }
        if (StringUtil.isNotEmpty(collection.getFangNo())){
            helper.setText(R.id.tv_ici_zkname, collection.getFangNo());
        }else{
            helper.setText(R.id.tv_ici_zkname, "");
        }
        if (StringUtil.isNotEmpty(collection.getAddress())){
            helper.setText(R.id.tv_ici_zkaddress,collection.getAddress());
        }else{
            helper.setText(R.id.tv_ici_zkaddress, "");
        }
        // payflag picks the label prefix, for example payflag "1" with payerName "Li" gives
        // "租客:Li" and "2" gives "业主:Li". Any other non-empty value uses "房屋:", and a missing name
        // shows "暂无".
        if (StringUtil.isNotEmpty(collection.getPayflag())){
            if ("1".equals(collection.getPayflag())){
                if (StringUtil.isNotEmpty(collection.getPayerName())){
                    helper.setText(R.id.tv_housep,"租客:"+collection.getPayerName());
                }else {
                    helper.setText(R.id.tv_housep,"租客:暂无");
                }
            }else if("2".equals(collection.getPayflag())){
                if (StringUtil.isNotEmpty(collection.getPayerName())){
                    helper.setText(R.id.tv_housep,"业主:"+collection.getPayerName());
                }else{
                    helper.setText(R.id.tv_housep,"业主:暂无");
                }
            }else{
                if (StringUtil.isNotEmpty(collection.getPayerName())){
                    helper.setText(R.id.tv_housep,"房屋:"+collection.getPayerName());
                }else{
                    helper.setText(R.id.tv_housep,"房屋:暂无");
                }
            }
        }else{
            helper.setText(R.id.tv_housep, "");
        }
        // Both manager labels are cleared before the loop because a record may lack either type;
        // when several entries share a type, the last one in the list wins.
        helper.setText(R.id.tv_gjname, "");
        helper.setText(R.id.tv_fzrname, "");
        if (collection.getFzrList()!=null && collection.getFzrList().size()>0){
            for (int i=0;i<collection.getFzrList().size();i++){
                String fzrType = collection.getFzrList().get(i).getFzrType();
                String fzrName = collection.getFzrList().get(i).getFzrName();
                if (StringUtil.isNotEmpty(fzrType) && StringUtil.isNotEmpty(fzrName)){
                    // Only fzrType "3" and "0" are shown; entries with other types, or with an
                    // empty type or name, are skipped.
                    if (fzrType.equals("3")){
                        helper.setText(R.id.tv_gjname, "管家:" + fzrName);
                    }else if(fzrType.equals("0")){
                        helper.setText(R.id.tv_fzrname, "负责人:" + fzrName);
                    }
                }
            }
        }
        // days is a signed count in text form. "0" becomes "0天后" on green, "-3" becomes "3天后" on
        // green, and "5" becomes "逾期5天" on red.
        if (StringUtil.isNotEmpty(collection.getDays())){
            if ("0".equals(collection.getDays())){
                helper.setText(R.id.tv_ici_zkstatus, collection.getDays() + "天后");
                helper.getView(R.id.tv_ici_zkstatus).setBackgroundResource(R.drawable.background_round_button_green1);
            }else if(collection.getDays().contains("-")){
                try {
                    // If the substring or the view call throws, the exception is swallowed and the
                    // label keeps whatever it held before.
                    helper.setText(R.id.tv_ici_zkstatus, collection.getDays().substring(1, collection.getDays().length()) + "天后");
                    helper.getView(R.id.tv_ici_zkstatus).setBackgroundResource(R.drawable.background_round_button_green1);
                }catch (Exception e){

                }
            }else{
                helper.setText(R.id.tv_ici_zkstatus, "逾期"+collection.getDays() + "天");
                helper.getView(R.id.tv_ici_zkstatus).setBackgroundResource(R.drawable.background_round_button_red);
            }
        }else{
            helper.setText(R.id.tv_ici_zkstatus, "");
        }
        if (StringUtil.isNotEmpty(collection.getPredictTime())){
            helper.setText(R.id.tv_ici_ystime, "应收时间: " + collection.getPredictTime());
        }else{
            helper.setText(R.id.tv_ici_ystime, "");
        }
        if (StringUtil.isNotEmpty(collection.getMoney())){
            helper.setText(R.id.tv_ici_ysmoney, "合计: ￥" + collection.getMoney());
        }else{
            helper.setText(R.id.tv_ici_ysmoney, "");
        }
        /**
         * 设置第一个按钮
         * 关闭或者开启提醒
         */
        helper.getView(R.id.ll_ici_button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog code is the opposite of the current state: "0" (off) sends "1" to
                // enable, and anything else sends "0" to disable. The row label itself only
                // changes when the data is rebound.
                if (StringUtil.isNotEmpty(collection.getIsToDo())
                        && collection.getIsToDo().equals("0")){
                    //开启提醒
                    showYesAndNoDialog("1",collection);
                }else {
                    //关闭提醒
                    showYesAndNoDialog("0",collection);
                }
            }
        });

        /**
         * 设置第二个按钮
         * 催缴短信提醒
         */
        helper.getView(R.id.ll_ici_button_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Code "2" asks before sending the reminder SMS for all balance ids of this
                // record.
                showYesAndNoDialog("2",collection);
            }
        });
        /**
         * 设置第三个按钮
         * 拨打电话，拨打欠款人缴纳电话
         */
        helper.getView(R.id.ll_ici_button_three).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code "3" opens the dialer; showYesAndNoDialog may refuse before showing any
                // dialog if the phone number is masked.
                showYesAndNoDialog("3",collection);
            }
        });
        /**
         * 设置收自信息
         */
        ((LinearLayout)helper.getView(R.id.ll_ici_szitem)).removeAllViews();
        // The container is emptied just above this loop so that recycled rows do not pile up
        // balance views from earlier records. A null or empty list leaves it empty.
        if (collection.getBalanceList()!=null && collection.getBalanceList().size()>0){
            //找齐item布局
            for (int i=0;i<collection.getBalanceList().size();i++){
                //布局加载item
                View viewss = View.inflate(mContext,R.layout.item_remindpayment_incomeandexpenditure,null);
                // Null entries get no child view, but a view is still inflated for them and then
                // dropped.
                if (collection.getBalanceList().get(i)!=null){
                    if (collection.getBalanceList().get(i).getTypeId()!=null){
                        if (StringUtil.isNotEmpty(collection.getBalanceList().get(i).getTypeId().getKey())){
                            ((TextView)viewss.findViewById(R.id.iv_ics_housname)).setText(collection.getBalanceList().get(i).getTypeId().getKey());
                        }
                    }
                    if (StringUtil.isNotEmpty(collection.getBalanceList().get(i).getMoney())){
                        ((TextView)viewss.findViewById(R.id.iv_ics_houseszmoney)).setText("￥"+collection.getBalanceList().get(i).getMoney());
                    }
                    //设置收自条目的点击事件
                    final int index = i;
                    // The listener is attached to the inflated row, so v is that row. The captured
                    // index selects the balance entry, and the intent is sent only when that
                    // entry's id is non-empty.
                    viewss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The clicked view is matched against the container's children, and
                            // the entry's own index in the balance list is used to look it up.
                            for (int i=0;i<((LinearLayout)helper.getView(R.id.ll_ici_szitem)).getChildCount();i++){
                                if (v == ((LinearLayout)helper.getView(R.id.ll_ici_szitem)).getChildAt(i)){
                                    //点击的是第i个项
                                    Intent intent = new Intent();
                                    if (collection.getBalanceList().get(index)!=null){
                                        if (StringUtil.isNotEmpty(collection.getBalanceList().get(index).getId())){
                                            intent.setClass(mContext, RemindPaymentDetailsActivity.class);
                                            Bundle bundle = new Bundle();
                                            // The detail screen receives the entry id under
                                            // "souZiId" and the adapter's status under "status",
                                            // both as Serializable extras.
                                            bundle.putSerializable("souZiId", collection.getBalanceList().get(index).getId());
                                            bundle.putSerializable("status",status);
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        }
                                    }
                                }
                            }
                        }
                    });
                    ((LinearLayout)helper.getView(R.id.ll_ici_szitem)).addView(viewss);
                }
            }

        }
    }
    /**
     * 开启提醒、关闭提醒和发送催缴提醒短信的网络请求
     */
    private void setCloseRemindSms(final String isBiaos,CollectionBean collection) {
        // Ids from an earlier call are removed here, so this must run before the list is filled
        // for the current record.
        idsList.clear();
        if (collection!=null ){
            // With no balance entries no request is sent, and the "nothing to collect" toast
            // appears instead.
            if (collection.getBalanceList()!=null && collection.getBalanceList().size()>0){
                for(int i=0;i<collection.getBalanceList().size();i++){
                    // Null entries and entries with empty ids are left out; if every id is empty,
                    // the request still goes out with an empty "ids" list.
                    if (collection.getBalanceList().get(i)!=null && StringUtil.isNotEmpty(collection.getBalanceList().get(i).getId())){
                        idsList.add(collection.getBalanceList().get(i).getId());
                    }
                }
                JSONObject paramsJSON = new JSONObject();
                String url = "";
                if(StringUtil.isNotEmpty(isBiaos)){
                    // Codes "0" and "1" both use the toggle endpoint and send isTodo set to the
                    // code itself, so "1" stores an enabled reminder and "0" stores a disabled
                    // one.
                    if ("1".equals(isBiaos) || "0".equals(isBiaos)){
                        url = NetUrl.SETGUANBITIXING;
                        try {
                            paramsJSON.put("ids", idsList);
                            paramsJSON.put("isTodo", isBiaos);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else if("2".equals(isBiaos)){
                        url = NetUrl.SETSMSINFO;
                        try {
                            paramsJSON.put("ids", idsList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The request goes out for any non-empty code. Only "0", "1" and "2" reach
                    // this method from the dialog, so url is always one of the two endpoints.
                    AbHttpManager.getInstance().post(mContext,
                            url, paramsJSON, true , new AbHttpResponseListenerInterface() {
                                @Override
                                public void onSuccess(String string) {
                                    try {
                                        // The loading indicator is cancelled before the result is
                                        // checked, so it is dismissed whatever the server returns.
                                        Utils.cancelLoading();
                                        // Only a "200" result from Utils.jsonResult leads to a
                                        // toast or broadcast; any other result, and any exception,
                                        // does nothing here.
                                        if ("200".equals(Utils.jsonResult(mContext, string))) {
                                            if ("1".equals(isBiaos)){
                                                Toast.makeText(mContext,"已开启提醒",Toast.LENGTH_SHORT).show();
                                                // The broadcast with action "ruijiaoguangbo" is the
                                                // only signal of the change; the adapter does not
                                                // update collection.isToDo itself.
                                                isType = 0;
                                                //发送广播去刷新界面
                                                Intent intentBroad = new Intent("ruijiaoguangbo");
                                                mContext.sendBroadcast(intentBroad);
                                            }else if("0".equals(isBiaos)){
                                                Toast.makeText(mContext,"已关闭提醒",Toast.LENGTH_SHORT).show();
                                                isType = 1;
                                                //发送广播去刷新界面
                                                Intent intentBroad = new Intent("ruijiaoguangbo");
                                                mContext.sendBroadcast(intentBroad);
                                            }else if("2".equals(isBiaos)){
                                                Toast.makeText(mContext,"短信发送成功",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } catch (Exception e1) {
                                    }
                                }
                                // A network failure shows a retry toast but does not call
                                // Utils.cancelLoading as onSuccess does.
                                @Override
                                public void onFailure() {
                                    Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                                }
                            });
                }else{
                    // This is reached only when the code is null or empty.
                    Toast.makeText(mContext,"是开启提醒?还是发送短信?",Toast.LENGTH_SHORT).show();
                }
            }else{
                //没有收支信息
                Toast.makeText(mContext,"没有需要催缴的信息",Toast.LENGTH_SHORT).show();
            }
        }else{
            // Reached when the record is null; it shows the same message as the empty-balance
            // case.
            Toast.makeText(mContext,"没有需要催缴的信息",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Describe: 弹出提醒、短信或拨打电话的确认对话框
     */
    public void showYesAndNoDialog(final String isBiaos, final CollectionBean collection) {
        // An unknown code leaves the message empty, and the dialog is still shown.
        String messge="";
        if ("1".equals(isBiaos)){
            messge = "您确定开启该项收支的缴费提醒吗?";
        }else if("0".equals(isBiaos)){
            messge = "您确定关闭该项收支的缴费提醒吗?";
        }else if("2".equals(isBiaos)){
            // For the SMS prompt, the payer name is quoted in the message when present.
            if (StringUtil.isNotEmpty(collection.getPayerName())){
                messge = "您确定给\""+collection.getPayerName()+"\"发送缴费提醒短信吗?";
            }else{
                messge = "您确定给发送缴费提醒短信吗?";
            }
        }else if("3".equals(isBiaos)){
            if (StringUtil.isNotEmpty(collection.getPayerName())){
                // A phone number containing "*" is treated as masked, and the call is refused with
                // a no-permission toast. This check only runs when payerName is non-empty.
                if (collection.getPayerPhone()!=null && collection.getPayerPhone().contains("*")){
                    Utils.showToast(mContext, "您还没有权限");
                    return;
                }
                messge = "确定给\""+collection.getPayerName()+"\"拨打电话吗?";
            }else{
                messge = "您确定拨打电话吗?";
            }
        }
        // The callback runs only when the confirm button is pressed; both the request and the dial
        // happen after that confirmation, never before.
        PromptDialog.getInstance().showDialog(mContext, true, messge, new OnClickListenerInterface() {
            @Override
            public void onClick(View view) {
                // Codes "0", "1" and "2" go to the network request; no other code besides "3" does
                // anything on confirm.
                if ("1".equals(isBiaos) || "2".equals(isBiaos) || "0".equals(isBiaos)){
                    setCloseRemindSms(isBiaos,collection);
                }else if("3".equals(isBiaos)){
                    try{
                        // An empty phone number shows "暂无电话" instead of opening the dialer.
                        if (StringUtil.isNotEmpty(collection.getPayerPhone())){
                            // ACTION_DIAL only fills in the number in the dialer, so the user
                            // still has to place the call; NEW_TASK allows this to start even when
                            // mContext is not an Activity.
                            mContext.startActivity(new Intent(
                                    Intent.ACTION_DIAL, Uri.parse("tel:"
                                    + collection.getPayerPhone()))
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }else{
                            Toast.makeText(mContext,"暂无电话",Toast.LENGTH_SHORT).show();
                        }
                    }catch(Exception e){
                        // Any exception from starting the dialer, such as no app that can handle
                        // the intent, is reported as the device not supporting the feature.
                        Utils.showToast(mContext, "您的设备不支持此功能");
                    }
                }
            }
        });
    }
}
