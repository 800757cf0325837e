/*
 * Shows the confirm-income-and-expenditure screen. It inflates its layout into the base activity's
 * parent layout, sets the title, and closes when the back icon is tapped or when BaseActivity
 * forwards a key press; initData loads nothing.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;

/**
 * des:确认收支
 */

public class ConfirmIncomeAndExpenditureActivity extends BaseActivity {
    private Context mContext;
    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = getApplicationContext();
        View view = View.inflate(mContext, R.layout.activity_confirmincomeandexpenditure, null);
        addViewToParentLayout(view);

    }

    @Override
    protected void initTitleBar() {
        addStatusBar(v_tfour_status_bar);
        tv_tfour_name.setText("确认收支");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }


    /**
     * Both exit paths go through forBack, so any step that must run before closing belongs here.
     */
    private void forBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tfour_back:
                this.forBack();
                break;

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
