/*
 * Shows a created-successfully screen whose one button opens a page of MyTenantActivity and closes
 * the screens that led here. Those screens are reached through their public static instance
 * fields. initData reads the tag extra, and onClick uses it to choose which page to open. The back
 * key also closes that chain of screens.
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
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class EstablishSuccessedActivity extends BaseActivity {
    private TextView mTv_ahs_qukankan;
    private TextView tv_hta_wenzi;
    private String tag="";
    @Override
    protected void initView(Bundle savedInstanceState) {
        addViewToParentLayout(R.layout.activity_establishsuccessed);
        mContext=this;
        mTv_ahs_qukankan = (TextView) findViewById(R.id.tv_ahs_qukankan);
        tv_hta_wenzi = (TextView) findViewById(R.id.tv_hta_wenzi);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("创建成功");
        // The back arrow is hidden, which leaves the hardware back key and the button as the ways
        // out.
        iv_tfour_back.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        if (Constants.HOUSE_ZK_QIANYUE_HTTYPE){
            tv_hta_wenzi.setVisibility(View.GONE);
        }else {
            tv_hta_wenzi.setVisibility(View.GONE);
        }
        try {
            // getStringExtra gives null when the extra is missing, and tag then stays null for the
            // StringUtil.isNotEmpty check in onClick.
            tag=getIntent().getStringExtra("tag");
        }catch (Exception e){

        }
    }

    @Override
    protected void initOnclickListenter() {
        mTv_ahs_qukankan.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screens behind this one, each through its static instance; the
        // contract-detail and signing screens get forBack, and the others get finish.
        CheckIncomeAndExpenditureActivity.instance.finish();
        if (TenantSigningActivity.instance != null) {
            TenantSigningActivity.instance.forBack();
        }
        if (HousingDetailsActivity.instance != null){
            HousingDetailsActivity.instance.finish();
        }
        if (TenantContractDetailsActivity.instance != null){
            TenantContractDetailsActivity.instance.forBack();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_ahs_qukankan://去查看
                // An empty tag skips navigation and shows a toast, but the cleanup below the tag
                // checks runs either way.
                if(StringUtil.isNotEmpty(tag)) {
                    if(Utils.havePermissions(mContext,true,"fq_ht_zk_lbck")) {

                        if ("1".equals(tag)) {
                            // A still-open MyTenantActivity reloads its list before it is started
                            // again, so it shows fresh data when it comes back to the front.
                            if(MyTenantActivity.instance!=null){
                                MyTenantActivity.instance.getListData();
                            }
                            // Tag "1" opens position 1 with type 0, tag "2" opens position 3, and
                            // any other tag opens nothing.
                            startActivity(new Intent(mContext, MyTenantActivity.class)
                                .putExtra("position", 1)
                                .putExtra("type",0));
                        } else if ("2".equals(tag))  {
                            CheckIncomeAndExpenditureActivity.instance.finish();
                            if (TenantSigningActivity.instance != null) {
                                TenantSigningActivity.instance.finish();
                            }
                            if(MyTenantActivity.instance!=null){
                                MyTenantActivity.instance.getListData();
                            }
                            startActivity(new Intent(mContext, MyTenantActivity.class)
                                    .putExtra("position",3));
                        }
                    }
                }else{
                    showToast("未获取到合同类型!");
                }
                // Posted on every click after any navigation, for subscribers of
                // QianyueUpDateEventBus; the screens in the chain are then closed and this one
                // finishes.
                EventBus.getDefault().post(new QianyueUpDateEventBus());
                CheckIncomeAndExpenditureActivity.instance.finish();
                if (TenantSigningActivity.instance != null) {
                    TenantSigningActivity.instance.finish();
                }
                if (HousingDetailsActivity.instance != null){
                    HousingDetailsActivity.instance.finish();
                }
                if (TenantContractDetailsActivity.instance != null){
                    TenantContractDetailsActivity.instance.forBack();
                }
                if (ResetTenancyActivity.instance != null){
                    ResetTenancyActivity.instance.forBack();
                }
                if (ResetTenancyDetailsActivity.instance != null){
                    ResetTenancyDetailsActivity.instance.finish();
                }

                finish();
                break;
        }
    }
}
