/*
 * Shows the approval screen: it inflates activity_approval into the base layout, sets the title to
 * "审核" and puts a search icon in the title bar's iv_tfour_pad7 slot. It loads no data. The back
 * key and a click on iv_tfour_back both go through forBack, which finishes the activity.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;

/**
 * Description: 审批初始化界面
 */
public class ApprovalActivity extends BaseActivity {
    private ImageView imageSearch;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;

        View view = View.inflate(mContext, R.layout.activity_approval, null);

        addViewToParentLayout(view);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_ahs_status_bar));
        tv_tfour_name.setText("审核");
        imageSearch = (ImageView) findViewById(R.id.iv_tfour_pad7);
        imageSearch.setImageDrawable(getResources().getDrawable(R.drawable.search_white));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOnclickListenter() {
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tfour_back://返回
                forBack();
                break;
        }
    }

    private void forBack() {
        finish();
    }
}
