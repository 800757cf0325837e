/*
 * Confirmation screen shown after an owner contract is created, with a single button to continue.
 * The button posts QianyueUpDateEventBus and opens MyOwnerActivity with MOVE set to "1", but only
 * when the user holds the owner-list permission. It then broadcasts a finish request through the
 * OwnerSigningReceiver action and closes HousingDetailsActivity.instance if one exists. Last, it
 * finishes itself.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.eventbus.QianyueUpDateEventBus;
import com.ralnedor.pms.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class OwnerContractCreateSuccessActivity extends BaseActivity {
    private TextView mTv_ahs_qukankan;

    @Override
    protected void initView(Bundle savedInstanceState) {
        View view = View.inflate(mContext, R.layout.activity_ownercontractcreatesuccess, null);
        addViewToParentLayout(view);
        mContext = this;
        mTv_ahs_qukankan = (TextView) findViewById(R.id.tv_ahs_qukankan);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("创建成功");
        // The title bar's back arrow is hidden, so the button is the way off this screen.
        iv_tfour_back.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOnclickListenter() {
        mTv_ahs_qukankan.setOnClickListener(this);
    }

    /**
     * Empty on purpose of the shown code: the key event handed here does nothing, so pressing a
     * key does not close the screen.
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ahs_qukankan:
                // Without the permission no list is opened, but the broadcast and the finish below
                // still run.
                if (Utils.havePermissions(mContext, true, "fq_ht_yz_lbck")) {
                    //通过EventBus通知刷新数据
                    EventBus.getDefault().post(new QianyueUpDateEventBus());
                    //跳转业主列表
                    Bundle bundle = new Bundle();
                    // Extra passed to MyOwnerActivity; its meaning lies in that activity.
                    bundle.putString("MOVE", "1");
                    startActivity(new Intent(mContext, MyOwnerActivity.class).putExtras(bundle));
                }
                goToBack();
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * 发送动作
     */
    private void goToBack() {
        Bundle bundle = new Bundle();
        // The receiver reads this boolean, keyed by the isFinish string resource, from the
        // broadcast.
        bundle.putBoolean(getString(R.string.isFinish), true);

        //发送广播并关闭房源详情界面
        sendBroadcast(new Intent(getString(R.string.OwnerSigningReceiver)).putExtras(bundle));
        // HousingDetailsActivity exposes a static instance, which is null when no such screen is
        // held, hence the check before finishing it.
        if (HousingDetailsActivity.instance != null) {
            HousingDetailsActivity.instance.finish();
        }
        finish();
    }
}
