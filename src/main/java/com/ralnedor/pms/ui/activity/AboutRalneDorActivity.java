/*
 * Shows the about screen. It inflates its layout into the base activity's parent layout, titles
 * the bar, writes the app version and wires the back arrow, the key handler and the service phone
 * row.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.utils.Utils;

/**
 * 关于页面
 */
public class AboutRalneDorActivity extends BaseActivity {

    private TextView tv_gyjx_versionName;//软件版本号

    private LinearLayout ll_gyjx_service_tel;//拨打电话

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mContext is set before the inflate below uses it, and initData reads it again for the
        // version.
        mContext = getApplicationContext();
        addViewToParentLayout(View.inflate(mContext, R.layout.activity_aboutjinxuan, null));
        tv_gyjx_versionName = (TextView) findViewById(R.id.tv_gyjx_versionName);
        ll_gyjx_service_tel = (LinearLayout) findViewById(R.id.ll_gyjx_service_tel);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("关于");
    }

    @Override
    protected void initData() {
        tv_gyjx_versionName.setText("版本号 v" + Utils.getVersion(mContext));
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        // The phone row gets its click handling from Utils.callPhone with this fixed number;
        // onClick handles only the back arrow.
        Utils.callPhone(ll_gyjx_service_tel, "010-12345678", "", this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // keyCode is not checked, so every key the base class forwards here closes the screen.
        forBack();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tfour_back:
                forBack();
                break;
        }
    }

    private void forBack() {
        finish();
    }
}
