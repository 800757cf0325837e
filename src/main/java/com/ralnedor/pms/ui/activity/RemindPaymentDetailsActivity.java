/*
 * Shows the details of one payment record and lets the user switch its payment reminder on or off,
 * send a reminder SMS, or dial the payer. The record id comes from the "souZiId" extra and is
 * posted to NetUrl.GETSHOUZHIINFO. A reply with state code "200" is parsed into
 * ResultObj<CollectionInFoBean> and passed to setDataInfo, which fills the views and stores the
 * payer name and phone. Clicks go through onClick to showYesAndNoDialog with an action code, and a
 * confirmed "0", "1" or "3" reaches setCloseRemindSms, which posts the id and on success
 * broadcasts and finishes. The reminder label set in initView from the "status" extra later
 * decides whether the toggle sends "1" or "0".
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.CollectionInFoBean;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.OnClickListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.PromptDialog;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class RemindPaymentDetailsActivity extends BaseActivity {

    private TextView mTv;
    private ImageView mIv;

    /**
     * Value of the "status" extra. "3" selects the 开启提醒 label and any other value the 关闭提醒 one.
     */
    private String status;
    /**
     * Record id read in initData. It is both the lookup key for the details request and the only
     * id placed in idsList.
     */
    private String souZiId = "";
    /**
     * Rebuilt on each setCloseRemindSms call: it is cleared and then given souZiId, so it carries
     * at most one id.
     */
    List<String> idsList = new ArrayList<>();

    /**
     * Payer phone and name are copied here by setDataInfo and stay empty until that reply arrives.
     * While empty, the prompts use their generic wording, and a confirmed call shows 暂无电话 instead
     * of dialling.
     */
    private String skRenPhone = "";
    private String skRenName = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;

        final View view = View.inflate(mContext, R.layout.activity_remindpaymentdetails, null);
        removeTitle();
        addViewToParentLayout(view);

        status = this.getIntent().getStringExtra("status");
        mIv = (ImageView) getView(R.id.iv_tixing);
        mTv = (TextView) getView(R.id.tv_tixing);
        // Status "3" shows the green 开启提醒 label with the pact_is_sure icon. onClick reads this
        // label text back, so the string must match the one compared there exactly.
        if (status.equals("3")) {
            mTv.setText("开启提醒");
            mTv.setTextColor(ContextCompat.getColor(mContext, R.color.green_style));
            mIv.setImageResource(R.drawable.pact_is_sure);
        } else {
            mTv.setText("关闭提醒");
            mTv.setTextColor(ContextCompat.getColor(mContext, R.color.notice_gray));
            mIv.setImageResource(R.drawable.coles_tx);
        }
    }

    @Override
    protected void initTitleBar() {
    }

    /**
     * 根据id获取控件
     */
    private View getView(int id) {
        return findViewById(id);
    }

    @Override
    protected void initData() {
        try {
            // Reading the extra sits inside the try, so an exception here shows the 未获取到收支ID
            // toast. Without network no request is sent and the views keep their layout defaults.
            souZiId = this.getIntent().getStringExtra("souZiId");
            if(isNetworkAvailable(mContext)){
                getSouZiInfo();
            }
        } catch (Exception e) {
            showToast("未获取到收支ID");
        }
    }

    //获取收支详情信息
    private void getSouZiInfo() {
        String url = NetUrl.GETSHOUZHIINFO;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("id", souZiId);
            Log.e("TAG------", "提交资料URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String jsonStr) {
                Log.e("TAG------", "提交资料返回：" + jsonStr);
                try {
                    String stateCode = "";
                    // Utils.jsonResult yields the reply's state code. Only "200" goes on to
                    // parsing; any other code leaves the screen unfilled.
                    stateCode = Utils.jsonResult(mContext, jsonStr);
                    if ("200".equals(stateCode)) {
                        ResultObj<CollectionInFoBean> collectionInfoObjTwo = new ResultObj<>();
                        // Gson's TypeToken supplies the full generic type
                        // ResultObj<CollectionInFoBean>, so fastjson can fill the nested
                        // CollectionInFoBean.
                        ResultObj<CollectionInFoBean> collectionInfoObj = JSON.parseObject(jsonStr.toString(),
                                new TypeToken<ResultObj<CollectionInFoBean>>() {
                                }.getType());
                        JSON.parseObject(JSON.parseObject(jsonStr).getString("result"));
                        setDataInfo(collectionInfoObj);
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
     * Each field is written only when its StringUtil.isNotEmpty check returns true; otherwise the
     * layout default stays. One exception anywhere in the body stops the remaining fields from
     * being filled, with no message.
     */
    private void setDataInfo(final ResultObj<CollectionInFoBean> resultObj) {
        try {
            if (resultObj != null && resultObj.getResult() != null) {
                // Each person entry is matched by fzrType: "3" writes tv_gjname, "0" writes
                // tv_fzrname, and other types are skipped. A later entry of the same type
                // overwrites an earlier one, since both target the same view.
                if (resultObj.getResult().getFzrList() != null && resultObj.getResult().getFzrList().size() > 0) {
                    for (int i = 0; i < resultObj.getResult().getFzrList().size(); i++) {
                        String fzrType = resultObj.getResult().getFzrList().get(i).getFzrType();
                        String fzrName = resultObj.getResult().getFzrList().get(i).getFzrName();
                        String fzrPhone = resultObj.getResult().getFzrList().get(i).getFzrPhone();
                        // An entry needs both a type and a name. The phone is optional and, when
                        // present, follows after three spaces: name A with phone 123 gives "管家：A
                        // 123".
                        if(StringUtil.isNotEmpty(fzrType)&&StringUtil.isNotEmpty(fzrName)){
                            if(fzrType.equals("3")/*保存FzrType值的字典中id为3代表管家*/) {
                                if (StringUtil.isNotEmpty(fzrPhone)) {
                                    ((TextView) getView(R.id.tv_gjname)).setText("管家：" + fzrName + "   " + fzrPhone);
                                } else {
                                    ((TextView) getView(R.id.tv_gjname)).setText("管家：" + fzrName);
                                }
                            }else if(fzrType.equals("0")/*保存FzrType值的字典中id为0代表负责人*/){
                                if (StringUtil.isNotEmpty(fzrPhone)) {
                                    ((TextView) getView(R.id.tv_fzrname)).setText("负责人：" + fzrName + "   " + fzrPhone);
                                } else {
                                    ((TextView) getView(R.id.tv_fzrname)).setText("负责人：" + fzrName);
                                }
                            }
                        }
                    }
                }


                if (StringUtil.isNotEmpty(resultObj.getResult().getMoney())) {
                    ((TextView) getView(R.id.tv_acc_cjmoney)).setText(resultObj.getResult().getMoney());
                }

                if (resultObj.getResult().getTypeId() != null && StringUtil.isNotEmpty(resultObj.getResult().getTypeId().getKey())) {
                    ((TextView) getView(R.id.tv_acc_cjtype)).setText(resultObj.getResult().getTypeId().getKey());
                }

                // Address parts are appended in a fixed order with their unit suffixes, and empty
                // parts are skipped. For example, area B "X", building "5", entrance "2" and room
                // "301" give "X5号楼2单元301室". If every part is empty the view is set to an empty
                // string.
                if (resultObj.getResult().getHouse() != null) {
                    String address = "";
                    if (StringUtil.isNotEmpty(resultObj.getResult().getHouse().getQuyuBName())) {
                        address = resultObj.getResult().getHouse().getQuyuBName();
                    }
                    if (StringUtil.isNotEmpty(resultObj.getResult().getHouse().getQuyuCName())) {
                        address = address + resultObj.getResult().getHouse().getQuyuCName();
                    }
                    if (StringUtil.isNotEmpty(resultObj.getResult().getHouse().getLouNo())) {
                        address = address + resultObj.getResult().getHouse().getLouNo() + "号楼";
                    }
                    if (StringUtil.isNotEmpty(resultObj.getResult().getHouse().getMen())) {
                        address = address + resultObj.getResult().getHouse().getMen() + "单元";
                    }
                    if (StringUtil.isNotEmpty(resultObj.getResult().getHouse().getFangNo())) {
                        address = address + resultObj.getResult().getHouse().getFangNo() + "室";
                    }
                    if (StringUtil.isNotEmpty(resultObj.getResult().getHouse().getFangjianName())) {
                        address = address + resultObj.getResult().getHouse().getFangjianName();
                    }
                    ((TextView) getView(R.id.tv_acc_cjaddress)).setText(address);
                }

                if (StringUtil.isNotEmpty(resultObj.getResult().getPredictTime())) {
                    ((TextView) getView(R.id.tv_accc_ystime)).setText(resultObj.getResult().getPredictTime());
                }

                // Begin and end are joined with 至. Both present give "A至B", only the end gives
                // "至B", and only the begin gives "A". With neither, the view is set to an empty
                // string, replacing the layout default.
                String fyTime = "";
                if (StringUtil.isNotEmpty(resultObj.getResult().getBeginTime())) {
                    fyTime = resultObj.getResult().getBeginTime();
                }
                if (StringUtil.isNotEmpty(resultObj.getResult().getEndTime())) {
                    fyTime = fyTime + "至" + resultObj.getResult().getEndTime();
                }
                ((TextView) getView(R.id.tv_accc_fyzq)).setText(fyTime);

                if (resultObj.getResult().getCtId() != null && StringUtil.isNotEmpty(resultObj.getResult().getCtId().getNickName())) {
                    ((TextView) getView(R.id.tv_accc_cjren)).setText(resultObj.getResult().getCtId().getNickName());
                }

                if (StringUtil.isNotEmpty(resultObj.getResult().getCt())) {
                    ((TextView) getView(R.id.tv_accc_newtime)).setText(resultObj.getResult().getCt());
                }

                if (StringUtil.isNotEmpty(resultObj.getResult().getDesc())) {
                    ((TextView) getView(R.id.tv_accc_beizu)).setText(resultObj.getResult().getDesc());
                }

                // Name and phone are stored as well as shown, because showYesAndNoDialog later
                // uses them for the SMS and call prompts and as the number to dial.
                if (StringUtil.isNotEmpty(resultObj.getResult().getPayerName())) {
                    ((TextView) getView(R.id.tv_accf_fkname)).setText(resultObj.getResult().getPayerName());
                    skRenName = resultObj.getResult().getPayerName();
                }

                if (StringUtil.isNotEmpty(resultObj.getResult().getPayerPhone())) {
                    ((TextView) getView(R.id.tv_accf_fkphone)).setText(resultObj.getResult().getPayerPhone());
                    skRenPhone = resultObj.getResult().getPayerPhone();
                }

                if (StringUtil.isNotEmpty(resultObj.getResult().getNote())) {
                    ((TextView) getView(R.id.tv_acb_bznote)).setText(resultObj.getResult().getNote());
                }

                // The attachment listener is bound only once a non-null result has arrived. It
                // reads picList at click time and copies it into an ArrayList so it can go into
                // the Bundle as Serializable. It then opens HousingPhotoShowActivity at index 0.
                getView(R.id.tv_acb_bzfujian).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //附件点击事件
                        if (resultObj.getResult().getPicList() != null && resultObj.getResult().getPicList().size() > 0) {
                            ArrayList<PicUrl> photoArrayList = new ArrayList<PicUrl>();
                            photoArrayList.addAll(resultObj.getResult().getPicList());
                            Intent intent = new Intent();
                            intent.setClass(mContext, HousingPhotoShowActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("photoUrlList", photoArrayList);
                            bundle.putInt("photoIndext", 0);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            showToast("暂无附件");
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void initOnclickListenter() {
        ((ImageView) getView(R.id.iv_acc_cjback)).setOnClickListener(this);
        ((LinearLayout) getView(R.id.ll_acc_closetx)).setOnClickListener(this);
        ((LinearLayout) getView(R.id.ll_acc_fssms)).setOnClickListener(this);
        ((RelativeLayout) getView(R.id.ll_acc_callphone)).setOnClickListener(this);
    }

    /**
     * The key code is ignored: whatever key event the base activity forwards here closes the
     * screen.
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Maps each view to an action code for showYesAndNoDialog. The toggle sends "1" when the
        // label reads 开启提醒 and "0" otherwise; the SMS row sends "3" and the call row "4".
        switch (v.getId()) {
            case R.id.iv_acc_cjback:
                finish();
                break;
            case R.id.ll_acc_closetx:
                //关闭/开启提醒
                if (mTv.getText().toString().equals("开启提醒")) {
                    showYesAndNoDialog("1");
                } else {
                    showYesAndNoDialog("0");
                }
                break;
            case R.id.ll_acc_fssms:
                //发送短信
                showYesAndNoDialog("3");
                break;
            case R.id.ll_acc_callphone:
                //打电话
                showYesAndNoDialog("4");
                break;
        }
    }

    /**
     * Builds the confirmation text for the action code and shows PromptDialog. The action itself
     * runs only in the dialog's confirm callback. Codes other than "0", "1", "3" and "4" leave the
     * text empty.
     */
    public void showYesAndNoDialog(final String isBiaos) {
        String str="";
        if ("1".equals(isBiaos)) {
            str = "您确定开启该项收支的缴费提醒吗?";
        } else if ("0".equals(isBiaos)) {
            str = "您确定关闭该项收支的缴费提醒吗?";
        } else if ("3".equals(isBiaos)) {
            if (StringUtil.isNotEmpty(skRenName)) {
                str = "您确定给\"" + skRenName + "\"发送缴费提醒短信吗?";
            } else {
                str = "您确定给发送缴费提醒短信吗?";
            }
        } else if ("4".equals(isBiaos)) {
            // For a call with a known payer name, a phone containing "*" shows 您还没有权限 and returns
            // before any dialog. When the name is empty, the phone is not checked for "*".
            if (StringUtil.isNotEmpty(skRenName)) {
                if (skRenPhone.contains("*")) {
                    Utils.showToast(this, "您还没有权限");
                    return;
                }
                str = "确定给\"" + skRenName + "\"拨打电话吗?";
            } else {
                str = "您确定拨打电话吗?";
            }
        }
        PromptDialog.getInstance().showDialog(RemindPaymentDetailsActivity.this, true, str, new OnClickListenerInterface() {
            @Override
            public void onClick(View v) {
                // Codes "0", "1" and "3" go to the server through setCloseRemindSms, which needs
                // network. Code "4" opens the dialer with the stored phone. Any exception, such as
                // having no app for ACTION_DIAL, shows the unsupported-device toast.
                if ("1".equals(isBiaos) || "3".equals(isBiaos) || "0".equals(isBiaos)) {
                    //开启/关闭提醒或发送短信
                    if (isNetworkAvailable(mContext)) {
                        setCloseRemindSms(isBiaos);
                    }
                } else if ("4".equals(isBiaos)) {
                    try {
                        if (StringUtil.isNotEmpty(skRenPhone)) {
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still places the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + skRenPhone)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(mContext, "暂无电话", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Utils.showToast(mContext, "您的设备不支持此功能");
                    }
                }
            }
        });
    }

    //发送短信或者开启/关闭提醒
    private void setCloseRemindSms(final String isBiaos) {
        // Clearing first means repeated confirmations never send the id twice.
        idsList.clear();
        if (StringUtil.isNotEmpty(souZiId)) {
            idsList.add(souZiId);
            JSONObject paramsJSON = new JSONObject();
            String url="";
            // Codes "1" and "0" post to NetUrl.SETGUANBITIXING with the ids plus isTodo set to the
            // code itself, matching the 已开启提醒 and 已关闭提醒 toasts. Code "3" posts only the ids to
            // NetUrl.SETSMSINFO.
            if (StringUtil.isNotEmpty(isBiaos)) {
                if ("1".equals(isBiaos) || "0".equals(isBiaos)) {
                    url = NetUrl.SETGUANBITIXING;
                    try {
                        paramsJSON.put("ids", idsList);
                        paramsJSON.put("isTodo", isBiaos);
                        Log.e("TAG------", "提交资料URL：" + url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if ("3".equals(isBiaos)) {
                    url = NetUrl.SETSMSINFO;
                    try {
                        paramsJSON.put("ids", idsList);
                        Log.e("TAG------", "提交资料URL：" + url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String jsonStr) {
                        Log.e("TAG------", "提交资料返回：" + jsonStr);
                        try {
                            String stateCode = "";
                            stateCode = Utils.jsonResult(mContext, jsonStr);
                            // Only state code "200" shows the matching toast, sends the
                            // "ruijiaoguangbo" broadcast and closes this screen. Other codes and
                            // failures leave the screen open with no message.
                            if ("200".equals(stateCode)) {
                                if ("1".equals(isBiaos)) {
                                    Toast.makeText(mContext, "已开启提醒", Toast.LENGTH_SHORT).show();
                                } else if ("0".equals(isBiaos)) {
                                    Toast.makeText(mContext, "已关闭提醒", Toast.LENGTH_SHORT).show();
                                } else if ("3".equals(isBiaos)) {
                                    Toast.makeText(mContext, "短信发送成功", Toast.LENGTH_SHORT).show();
                                }
                                //发送广播通知列表刷新
                                Intent sendbroad = new Intent("ruijiaoguangbo");
                                sendBroadcast(sendbroad);
                                finish();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            } else {
                // Reached only with an empty action code; callers in this class always pass "0",
                // "1" or "3".
                Toast.makeText(mContext, "是开启提醒?还是发送短信?", Toast.LENGTH_SHORT).show();
            }
        } else {
            // An empty souZiId stops here without sending any request.
            Toast.makeText(mContext, "没有需要催缴的信息", Toast.LENGTH_SHORT).show();
        }
    }

}
