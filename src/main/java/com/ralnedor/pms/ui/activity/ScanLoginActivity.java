/*
 * Confirms a login scanned from a code: the code arrives as the intent extra "Code", and a tap on
 * the login button posts it to SAOMIAO_LOGIN with the current user's position and the cached login
 * credentials. A successful reply closes the screen and shows a toast; a failure leaves it open so
 * the user can tap again.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.utils.Utils;

/**
 * 功能描述：扫描登录
 */

public class ScanLoginActivity extends BaseActivity{
    private TextView tv_saoma_login;
    /**
     * Read in initData; it is null if the intent has no "Code" extra and is sent as it is.
     */
    private String resultCode;//登录码
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Application context, so the toast shown after finish in onSuccess does not depend on
        // this activity.
        mContext=getApplicationContext();
        View view = View.inflate(mContext, R.layout.activity_scanlogin, null);
        addViewToParentLayout(view);
        tv_saoma_login=(TextView) findViewById(R.id.tv_saoma_login);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("扫描登录");
    }

    @Override
    protected void initData() {
        resultCode= getIntent().getStringExtra("Code");
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        tv_saoma_login.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_saoma_login:
                seekNotice();
                break;
            case R.id.iv_tfour_back:
                forBack();
                break;
        }
    }
    //手动退出
    private void forBack() {
       finish();
    }

    private void seekNotice() {
        JSONObject paramsJSON = new JSONObject();
        // Latitude and longitude are taken from the user object held by BaseApplication at the
        // moment of the tap.
        paramsJSON.put("lat", BaseApplication.getCurrentUser().getLat());
        paramsJSON.put("lon", BaseApplication.getCurrentUser().getLng());
        paramsJSON.put("scanCode", resultCode);
        // Company code and account name come from the cache written at login, with "" as the
        // default when no value is stored.
        if(BaseApplication.mCache.getString("login_companyCode", "")!=null) {
            paramsJSON.put("gcid", BaseApplication.mCache.getString("login_companyCode", "").toString());
        }
        if(BaseApplication.mCache.getString("login_userName", "")!= null) {
            paramsJSON.put("accountName", BaseApplication.mCache.getString("login_userName", "").toString());
        }
        // The password is read from a static field on LoginActivity and sent only when that field
        // is non-null.
        if(LoginActivity.accountPWD!=null) {
            paramsJSON.put("accountPwd", LoginActivity.accountPWD);
        }
        AbHttpManager.getInstance().post(mContext, NetUrl.SAOMIAO_LOGIN,paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String result) {
                // The screen closes before the toast, and the toast uses mContext, which outlives
                // the activity.
                finish();
                Utils.showToast(mContext, getString(R.string.login_success));
            }

            @Override
            public void onFailure() {
            }
        });
    }


}
