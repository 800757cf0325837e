/*
 * Lets the user record a follow-up on an owner resource by picking a follow-up type from a
 * dictionary, entering free text, and posting both to the server. The follow-type list is loaded
 * through DictionaryManager, which reports back through mHandler: message 1 only stores the list,
 * and message 2 stores it and opens the picker. The chosen type's id is kept in the type
 * TextView's tag and sent as floowTypeId. On success the screen finishes and sets a result code
 * taken from the "isResourcesType" extra.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.ResourceOwnerBean;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.manager.DictionaryManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Title：资源跟进
 */
public class OwnerResourcesFollowUpActivity extends BaseActivity {
    private TextView tv_arfu_genjintype;//跟进类型
    private EditText et_arfu_remind_content;//编辑跟进内容
    private ImageView iv_arfu_voice;//语音界面
    private Button bt_arfu_save;//保存
    private View v_arfu_line;//保存线条
    private ResourceOwnerBean guest;//资源信息或者业主信息
    private String isResourcesType;//资源类型

    /**
     * Never null. mHandler always replaces its contents in full, so the size check in onClick
     * decides between fetching and showing.
     */
    private ArrayList<DictionaryBean> followTypeList = new ArrayList<DictionaryBean>();

    /**
     * 业主是否签订合同
     */
    DialogInterface.OnClickListener yZHTListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Confirm only dismisses the dialog; cancel also closes the activity.
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:
                    break;

                case AlertDialog.BUTTON_NEGATIVE:
                    finish();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Created with no Looper argument, so it runs on the thread that builds the activity. The
     * "list" bundle entry is cast to ArrayList<DictionaryBean>, so DictionaryManager must send
     * that type.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Load started by initData: refreshes the list without showing anything.
                case 1:
                    followTypeList.clear();
                    followTypeList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    break;
                // Load started by a tap on an empty list: refreshes the list and opens the picker
                // straight away.
                case 2:
                    followTypeList.clear();
                    followTypeList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    showListDialog(followTypeList, tv_arfu_genjintype);
                    break;
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_resource_followup, null);
        addViewToParentLayout(view);
        tv_arfu_genjintype = (TextView) findViewById(R.id.tv_arfu_genjintype);
        et_arfu_remind_content = (EditText) findViewById(R.id.et_arfu_remind_content);
        iv_arfu_voice = (ImageView) findViewById(R.id.iv_arfu_voice);
        v_arfu_line = findViewById(R.id.v_arfu_line);
        bt_arfu_save = (Button) findViewById(R.id.bt_arfu_save);

        // Hides the two rows with these ids, which this screen does not use.
        gRV(R.id.rv_arf_lookhouse).setVisibility(View.GONE);
        gLL(R.id.ll_arf_addlookhouse).setVisibility(View.GONE);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("跟进");
    }

    @Override
    protected void initData() {
        // Starts the silent load (message 1) before the extras are read.
        DictionaryManager.instance().getGenJinTypeList(mContext, false, mHandler, 1);
        try {
            // When no extras were passed, getExtras() is null; the exception is caught and the
            // screen closes. If extras exist but lack a key, isResourcesType or guest is simply
            // null.
            isResourcesType = getIntent().getExtras().getString("isResourcesType");

            guest = (ResourceOwnerBean) getIntent().getSerializableExtra("guest");
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * 提示弹出框
     */
    private void showTiShiDialog() {
        AlertDialog isExit = new AlertDialog.Builder(OwnerResourcesFollowUpActivity.this).create();
        isExit.setMessage("当前房源没有业主合同,确定预定?");
        isExit.setButton("确定", yZHTListener);
        isExit.setButton2("取消", yZHTListener);
        isExit.show();
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        tv_arfu_genjintype.setOnClickListener(this);
        iv_arfu_voice.setOnClickListener(this);
        bt_arfu_save.setOnClickListener(this);
    }

    /**
     * 提交数据
     */
    private void getContent() {
        // The user is told to choose only when the text is empty and the tag is also missing or
        // empty; a non-empty text alone passes.
        if (!StringUtil.isNotEmpty(tv_arfu_genjintype.getText().toString()) && (tv_arfu_genjintype.getTag() == null || !StringUtil.isNotEmpty(tv_arfu_genjintype.getTag().toString()))) {
            Utils.showToast(this, "请选择跟进方式");
        } else {
            if (tv_arfu_genjintype.getText().toString().equals("带看")) {
            }
            // When Utils.isNetworkAvailable returns false, the follow-up is not submitted.
            if (Utils.isNetworkAvailable(this)) {
                SubmitFollowUpData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_arfu_genjintype://选择跟进方式
                // followTypeList is never null, so this branch runs whenever the list is still
                // empty.
                if (followTypeList == null || followTypeList.size() == 0) {
                    DictionaryManager.instance().getGenJinTypeList(mContext, true, mHandler, 2);
                } else {
                    if (followTypeList.size() > 0) {
                        showListDialog(followTypeList, tv_arfu_genjintype);
                    }
                }
                break;
            case R.id.iv_arfu_voice://语音录入
                new XunFeiSoundDialog(this, et_arfu_remind_content);
                break;
            case R.id.bt_arfu_save://保存
                getContent();
                break;
            case R.id.iv_tfour_back://返回
                finish();
                break;
        }

    }

    /**
     * 显示选择列表菜单
     */
    public void showListDialog(List<DictionaryBean> list, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        for (final DictionaryBean dictionaryBean : list) {
            dialog.addSheetItem(dictionaryBean.getKey(), ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    textView.setText(dictionaryBean.getKey());
                    // Writes the tag on tv_arfu_genjintype directly rather than on the textView
                    // argument; every call shown passes that same view.
                    tv_arfu_genjintype.setTag(dictionaryBean.getId());
                }
            });
        }
        dialog.show();
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    /**
     * 提交业主跟进
     */
    private void SubmitFollowUpData() {
        //统计事件
        MobclickAgent.onEvent(mContext, "APP_YEZHUGENJIN_TIME", BaseApplication.getCurrentUser().getGcid());

        // The request carries the resource id, the resource type extra, the chosen type id from
        // the tag and the note text. guest must be set, or getId throws before anything is sent.
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("resourcePoolId", guest.getId());
            paramsJSON.put("houseRenterType", isResourcesType);
            paramsJSON.put("floowTypeId", gTV(R.id.tv_arfu_genjintype).getTag());
            paramsJSON.put("floowContent", gTV(R.id.et_arfu_remind_content).getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success the response body is only logged, not inspected; a toast is shown and the
        // screen closes.
        AbHttpManager.getInstance().post(this, NetUrl.OWNER_ADD_FOLLOW_UP, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG------", "提交跟进返回：" + response);
                try {
                    Utils.showToast(OwnerResourcesFollowUpActivity.this, "跟进成功");
                    if (StringUtil.isNotEmpty(isResourcesType)) {
                        // Integer.parseInt turns the type extra into the result code; for example
                        // "2" gives 2. A non-numeric value throws, the catch swallows it, and
                        // finish is skipped, leaving the screen open.
                        setResult(Integer.parseInt(isResourcesType));
                    }
                    finish();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
