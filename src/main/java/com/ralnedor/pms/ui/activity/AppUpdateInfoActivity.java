/*
 * Displays one fixed drawable image on a page titled "更新详情"; the back icon and any key press that
 * reaches OnKeyDown both close the screen.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.utils.ImageLoaderUtil;

public class AppUpdateInfoActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_app_updateinfo, null);
        addViewToParentLayout(view);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("更新详情");
    }

    @Override
    protected void initData() {
        ImageLoaderUtil.setDrawableImageView(R.drawable.gengxingonggao,gIV(R.id.iv_aau_bgpoto));
    }

    @Override
    protected void initOnclickListenter() {
        // Registers this activity for the back icon; onClick below finishes only for that id.
        iv_tfour_back.setOnClickListener(this);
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
        }
    }

}
