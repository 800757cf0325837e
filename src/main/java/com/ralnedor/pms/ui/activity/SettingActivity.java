/*
 * Settings menu whose rows open the gesture settings, open the guide, or log out. Logging out
 * starts LoginActivity with NEW_TASK and CLEAR_TASK, which clears the existing task, and then
 * finishes this screen.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;

/**
 * 设置：手势设置、功能介绍、退出登录
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        addViewToParentLayout(R.layout.activity_setting);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("设置");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        gV(R.id.ll_ast_gesture).setOnClickListener(this);
        gV(R.id.ll_ast_guide).setOnClickListener(this);
        gV(R.id.tv_ast_logout).setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tfour_back:
                finish();
                break;
            case R.id.ll_ast_gesture://手势设置
                startActivity(new Intent(this, GestureSettingActivity.class));
                break;
            case R.id.ll_ast_guide://功能介绍，Code "1" 看完即关闭
                // "Code" is passed as the string "1", not an int, so the receiver has to read it
                // as a string extra.
                startActivity(new Intent(this, GuideActivity.class).putExtra("Code", "1"));
                break;
            case R.id.tv_ast_logout://退出登录，登录页启动时清除当前用户
                startActivity(new Intent(this, LoginActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;
        }
    }
}
