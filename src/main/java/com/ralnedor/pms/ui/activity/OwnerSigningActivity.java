/*
 * Hosts a three-page owner contract entry flow: owner details, contract details, then income and
 * expenditure entry. initData reads a PersonInfo and the reset/bizid strings from the launching
 * Intent, sets the title from them, and hands shared bean instances to the three fragments.
 * chooseViewPager moves the pager and re-highlights the step buttons. It is called from the
 * step-button clicks and from a broadcast receiver whose Intent can carry a FragmentSwitchPageBean
 * or an isFinish flag. Leaving by the back arrow or the key override goes through a confirmation
 * dialog.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.FragmentSwitchPageBean;
import com.ralnedor.pms.bean.MyHeTongBean;
import com.ralnedor.pms.bean.MyYeZhuBean;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.ui.fragment.IncomeAndExpenditureInputFragment;
import com.ralnedor.pms.ui.fragment.OwnerContractInfoInputFragment;
import com.ralnedor.pms.ui.fragment.OwnerInfoInputFrament;
import com.ralnedor.pms.ui.widget.CustomViewPager;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 业主签约
 */

public class OwnerSigningActivity extends BaseActivity {
    /**
     * Pages in pager order: 0 owner info, 1 contract, 2 income and expenditure. The adapter reads
     * this list directly.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>(2);
    private OwnerContractInfoInputFragment ownerContractInfoInputFragment;
    private OwnerInfoInputFrament ownerInfoInputFrament;
    private CustomViewPager vp_aos_viewPager;//自定义viewpager
    /**
     * Index of the page last shown by chooseViewPager. onClick and modifyView both branch on it,
     * so it must be updated after the buttons are restyled.
     */
    private int mPosition = 0;//当前页位置
    private TextView textView;
    private ImageView imageView;
    private PersonInfo personInfo;
    private String reset;
    private String bizid;
    /**
     * Registered at the end of initData and unregistered in onDestroy. Both calls are wrapped in
     * try/catch, so a failed register or unregister is only logged.
     */
    private OwnerSigningReceiver ownerSigningReceiver;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = OwnerSigningActivity.this;
        View view = View.inflate(mContext, R.layout.activity_ownersigning, null);
        addViewToParentLayout(view);
        vp_aos_viewPager = (CustomViewPager) findViewById(R.id.vp_aos_viewPager);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("添加业主合同");
    }

    @Override
    protected void initData() {
        try {
            // getExtras() is null when the Intent has no extras. The resulting exception lands in
            // the catch below, which falls back to an empty PersonInfo.
            personInfo = (PersonInfo) getIntent().getExtras().getSerializable("PersonInfo");
            reset = getIntent().getStringExtra("reset");
            bizid = getIntent().getStringExtra("bizid");

            // Title selection. If XinQianAndXuQian is "2", a reset of "1" gives the modify title
            // and any other reset gives the renew title. Otherwise a reset of "2" gives renew and
            // "1" gives modify. Any other combination keeps the "add" title from initTitleBar.
            if (personInfo != null && StringUtil.isNotEmpty(personInfo.getXinQianAndXuQian()) || StringUtil.isNotEmpty(personInfo.getReset())) {
                if ("2".equals(personInfo.getXinQianAndXuQian())) {
                    if ("1".equals(personInfo.getReset())) {
                        tv_tfour_name.setText("修改业主合同");
                    } else {
                        tv_tfour_name.setText("续签业主合同");
                    }
                } else if ("2".equals(personInfo.getReset())) {
                    tv_tfour_name.setText("续签业主合同");
                } else if ("1".equals(personInfo.getReset())) {
                    tv_tfour_name.setText("修改业主合同");
                }
            }

            // Ensures the fragments below never receive a null PersonInfo.
            if (personInfo == null) {
                personInfo = new PersonInfo();
            }
        } catch (Exception e) {
            personInfo = new PersonInfo();
        }
        // One MyYeZhuBean is shared by the owner-info and income pages, and one MyHeTongBean by
        // the contract and income pages. What one page writes into a bean is therefore seen by the
        // other.
        MyYeZhuBean yzBean = new MyYeZhuBean();
        MyHeTongBean htBean = new MyHeTongBean();
        ownerInfoInputFrament = new OwnerInfoInputFrament();//业主信息录入
        ownerInfoInputFrament.setYzBean(yzBean);
        ownerInfoInputFrament.setPersonInfo(personInfo);

        ownerContractInfoInputFragment = new OwnerContractInfoInputFragment();//业主合同
        IncomeAndExpenditureInputFragment incomeAndExpenditureFragment = new IncomeAndExpenditureInputFragment();//收支录入

        ownerContractInfoInputFragment.setHtBean(htBean);
        ownerContractInfoInputFragment.setPersonInfo(personInfo);
        incomeAndExpenditureFragment.setYzBean(yzBean);
        incomeAndExpenditureFragment.setHtBean(htBean);
        incomeAndExpenditureFragment.setPersonInfo(personInfo);
        incomeAndExpenditureFragment.setResetHT(reset, bizid);
        // Clearing first means a repeated initData does not append a second set of pages after the
        // first three.
        fragmentList.clear();
        fragmentList.add(0, ownerInfoInputFrament);
        fragmentList.add(1, ownerContractInfoInputFragment);
        fragmentList.add(2, incomeAndExpenditureFragment);
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        vp_aos_viewPager.setAdapter(mFragmentPagerAdapter);
        // The limit is above the page count, so all three fragments keep their views while the
        // user moves between steps.
        vp_aos_viewPager.setOffscreenPageLimit(5);
        // Highlights the first step. Because imageView/textView are still null here, modifyView
        // returns without resetting anything.
        chooseViewPager(0);

        try {
            ownerSigningReceiver = new OwnerSigningReceiver();
            IntentFilter filter = new IntentFilter(getString(R.string.OwnerSigningReceiver));
            registerReceiver(ownerSigningReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects position 0 to 2. Each case marks the chosen step button as selected and calls
     * modifyView to unmark the previous one. It then records the chosen button as current, so the
     * order of these three steps matters. The ll_aos_dialog view is shown only on the last page.
     * Any other position skips the styling but still moves the pager and stores the value in
     * mPosition.
     */
    public void chooseViewPager(int position) {
        switch (position) {
            case 0:
                gV(R.id.ll_aos_dialog).setVisibility(View.GONE);
                gIV(R.id.iv_aos_zkButton).setImageResource(R.drawable.qy_yi_xuan);
                gTV(R.id.tv_aos_zkInfo).setTextColor(getResources().getColor(R.color.white));
                // Must run before imageView/textView are reassigned below, since modifyView
                // restyles the previously selected pair.
                modifyView(gIV(R.id.iv_aos_zkButton), gTV(R.id.tv_aos_zkInfo));
                {
                    imageView = gIV(R.id.iv_aos_zkButton);
                    textView = gTV(R.id.tv_aos_zkInfo);
                }
                break;
            case 1:
                gV(R.id.ll_aos_dialog).setVisibility(View.GONE);
                gIV(R.id.iv_aos_htButton).setImageResource(R.drawable.qy_yi_xuan);
                gTV(R.id.tv_aos_htInfo).setTextColor(getResources()
                        .getColor(R.color.white));
                modifyView(gIV(R.id.iv_aos_htButton), gTV(R.id.tv_aos_htInfo));
                {
                    imageView = gIV(R.id.iv_aos_htButton);
                    textView = gTV(R.id.tv_aos_htInfo);
                }

                break;
            case 2:
                gV(R.id.ll_aos_dialog).setVisibility(View.VISIBLE);
                gIV(R.id.iv_aos_wyButton).setImageResource(R.drawable.qy_yi_xuan);
                gTV(R.id.tv_aos_wyjg).setTextColor(getResources().getColor(R.color.white));
                modifyView(gIV(R.id.iv_aos_wyButton), gTV(R.id.tv_aos_wyjg));

                {
                    imageView = gIV(R.id.iv_aos_wyButton);
                    textView = gTV(R.id.tv_aos_wyjg);
                }
                break;
        }
        // Passing false switches the page without a scroll animation.
        vp_aos_viewPager.setCurrentItem(position, false);
        mPosition = position;
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        gV(R.id.ll_aos_zkButton).setOnClickListener(this);
        gV(R.id.ll_aos_htButton).setOnClickListener(this);
        gV(R.id.ll_aos_wyButton).setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_aos_zkButton:
                Utils.closeInPut(this);
                chooseViewPager(0);
                break;
            // This click does not call chooseViewPager itself. It only asks the owner-info
            // fragment to run toOperationOwnerData.
            case R.id.ll_aos_htButton:
                Utils.closeInPut(this);
                ownerInfoInputFrament.toOperationOwnerData();
                break;

            case R.id.ll_aos_wyButton:
                Utils.closeInPut(this);
                // Which fragment is asked depends on the current page. On page 0 the owner-info
                // fragment runs toOperationOwnerData, and on page 1 the contract fragment runs
                // isYeZhuFull. On page 2 the click does nothing.
                if (mPosition == 0) {
                    ownerInfoInputFrament.toOperationOwnerData();
                } else if (mPosition == 1) {
                    ownerContractInfoInputFragment.isYeZhuFull();
                }
                break;
            case R.id.iv_tfour_back:
                forBack();
                break;


        }
    }

    /**
     * Shared by the back arrow and the key override. The activity only closes if the user
     * confirms.
     */
    public void forBack() {
        AlertDialog isExit = new AlertDialog.Builder(this).create();
        // 设置对话框内容
        isExit.setMessage("是否确定退出？");
        // 添加选择按钮并注册监听
        isExit.setButton("确定", listener);
        // setButton registers the positive button and setButton2 the negative one. Both use the
        // same listener, which tells them apart by the which value.
        isExit.setButton2("取消", listener);
        // 显示对话框
        isExit.show();
    }

    /**
     * Restores the unselected icon and colour on the previously selected button pair. It returns
     * early on the very first call, when no pair is stored yet. It also returns when the newly
     * chosen button is the one already stored, so re-selecting the same step leaves it
     * highlighted.
     */
    private void modifyView(ImageView imageView, TextView textView) {
        if (this.imageView == null || this.textView == null) {
            return;
        }
        if (imageView == this.imageView || textView == this.textView) {
            return;
        }
        // All three branches apply the same unselected style. An mPosition outside 0 to 2 leaves
        // the old button unchanged.
        if (mPosition == 0) {
            this.imageView.setImageResource(R.drawable.qy_wei_xuan);
            this.textView.setTextColor(getResources().getColor(
                    R.color.green_aae2c4));
        } else if (mPosition == 1) {
            this.imageView.setImageResource(R.drawable.qy_wei_xuan);
            this.textView.setTextColor(getResources().getColor(
                    R.color.green_aae2c4));
        } else if (mPosition == 2) {
            this.imageView.setImageResource(R.drawable.qy_wei_xuan);
            this.textView.setTextColor(getResources().getColor(
                    R.color.green_aae2c4));
        }
    }

    /**
     * Closes the activity only for the positive button. Cancel and any other button just dismiss
     * the dialog.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                // -1 is the value of DialogInterface.BUTTON_POSITIVE, the button set with
                // setButton.
                case -1:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(ownerSigningReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listens for the action named by R.string.OwnerSigningReceiver. One broadcast can both switch
     * the page and finish the activity.
     */
    private class OwnerSigningReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(getString(R.string.OwnerSigningReceiver))) {
                // The page switch is optional. A broadcast with no FragmentSwitchPageBean extra
                // only goes on to the finish check.
                if (intent.getExtras().getSerializable(getString(R.string.fragment_switch_page)) != null) {
                    FragmentSwitchPageBean fragmentSwitchPage = (FragmentSwitchPageBean) intent.getExtras().getSerializable(getString(R.string.fragment_switch_page));
                    // -1 means "do not change page". Any other value goes straight to
                    // chooseViewPager, for example 2 to open the income page.
                    if (fragmentSwitchPage.getSwitchPage() != -1) {
                        chooseViewPager(fragmentSwitchPage.getSwitchPage());
                    }
                }
                // getBoolean returns false when the isFinish extra is absent, so the activity
                // stays open by default.
                if (intent.getExtras().getBoolean(getString(R.string.isFinish))) {
                    finish();
                }
            }
        }
    }
}
