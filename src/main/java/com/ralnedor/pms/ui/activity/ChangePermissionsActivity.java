/*
 * Screen for entering or editing an authorization number and secret key and submitting them to the
 * server. initData fills both fields from the launching Intent's permissionsId and permissionsKey
 * extras. If either extra is missing, it changes the title to the binding wording instead. Save
 * trims both fields and checks that neither is empty. It then posts them as client_id and
 * client_secret to NetUrl.LOGIN_DING_DING, and the screen closes only when the response code is
 * "200". The back key and the back icon just finish.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

/**
 * desc 变更授权账号界面
 */
public class ChangePermissionsActivity extends BaseActivity {
    private EditText et_cgp_number;
    private EditText et_cgp_key;
    private Button tv_cgp_save;
    /**
     * client_id and client_secret start as the Intent extras and are overwritten with the trimmed
     * field text on every save, before being sent.
     */
    private String client_id;
    private String client_secret;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mContext is set before inflating because inflate and every later toast use it.
        this.mContext = ChangePermissionsActivity.this;
        View view = View.inflate(this.mContext, R.layout.activity_changepermissions, null);
        addViewToParentLayout(view);
        et_cgp_number =(EditText)findViewById(R.id.et_cgp_number);
        et_cgp_key = (EditText)findViewById(R.id.et_cgp_key);
        tv_cgp_save = (Button)findViewById(R.id.tv_cgp_save);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("变更授权账号");
    }

    @Override
    protected void initData() {
        try {
            // getStringExtra returns null for an absent extra, so a screen opened without these
            // extras leaves both values null.
            client_id = getIntent().getStringExtra("permissionsId");
            client_secret = getIntent().getStringExtra("permissionsKey");
            // Both values must be present to prefill; if only one is present, neither field is
            // filled and the title switches to the binding wording.
            if (StringUtil.isNotEmpty(client_id) && StringUtil.isNotEmpty(client_secret)) {
                et_cgp_number.setText(client_id);
                et_cgp_key.setText(client_secret);
            } else {
                tv_tfour_name.setText("绑定授权账号");
            }
        } catch (Exception e) {
        }
    }


    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        tv_cgp_save.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    private void forBack() {
        this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cgp_save:
                client_id = et_cgp_number.getText().toString().trim();
                client_secret = et_cgp_key.getText().toString().trim();
                // The number is checked before the key, so an empty number is reported first, and
                // nothing is sent unless both checks pass.
                if (!StringUtil.isNotEmpty(client_id)) {
                    Utils.showToast(mContext,"请输入权限编号!");
                    return;
                } else if (!StringUtil.isNotEmpty(client_secret)) {
                    Utils.showToast(mContext,"请输入权限秘钥!");
                    return;
                }
                // The trimmed values are sent, so "  A1 " from the field goes out as "A1".
                toLoginDingDing(client_id, client_secret);
                break;
            case R.id.iv_tfour_back:
                forBack();
                break;
        }
    }

    /**
     * Builds a two-key JSON body from the given id and secret and posts it. Success is judged only
     * in onSuccess through Utils.jsonResult.
     */
    private void toLoginDingDing(String client_id, String client_secret) {
        String url = NetUrl.LOGIN_DING_DING;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("client_id", client_id);
            paramsJSON.put("client_secret", client_secret);
            Log.e("TAG------", "登录丁盯URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(this.mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                try {
                    // Utils.jsonResult reduces the raw response to a code string. Only "200" shows
                    // the done toast and finishes, so any other code leaves the screen open with
                    // the entered values for another attempt.
                    if ("200".equals(Utils.jsonResult(mContext, content))) {
                        Utils.showToast(mContext, "完成变更!");
                        finish();
                    }
                } catch (Exception e1) {
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
