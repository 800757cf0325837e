/*
 * Hosts the five bottom tabs (home, workbench, resource pool, messages, mine) in one container and
 * switches between them by hiding and showing fragments. initData builds or restores the
 * fragments, and every later tab change, push-code jump or tab click goes through showTab. The
 * current field is the only record of which tab is selected. It also routes results from child
 * screens to the home and mine fragments, keeps the resource-pool filter between drawer openings,
 * and asks for confirmation before closing.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.TenantSelectBean;
import com.ralnedor.pms.interfaces.ResourcePoolDrawerInter;
import com.ralnedor.pms.ui.dialog.ResourcePoolDrawerDialog;
import com.ralnedor.pms.ui.fragment.HomePageFragment;
import com.ralnedor.pms.ui.fragment.MessageFragment;
import com.ralnedor.pms.ui.fragment.MineFragment;
import com.ralnedor.pms.ui.fragment.ResourcePoolFragment;
import com.ralnedor.pms.ui.fragment.WorkBenchFragment;

/**
 * 主页：首页、工作台、资源池、消息、我的
 */
public class MainActivity extends BaseActivity {
    /**
     * Static, so it can be read without an instance; onResume sets it true and onPause sets it
     * false.
     */
    public static boolean isForeground = false;
    private HomePageFragment homePageFragment;
    private ResourcePoolFragment resourcePoolFragment;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;
    private Fragment[] fragments;
    private View[] tabs;
    /**
     * Starts at -1 so the first showTab call always runs and has no previous tab to deselect.
     */
    private int current = -1;
    private ResourcePoolDrawerDialog drawerDialog;
    private TenantSelectBean selectBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        addViewToParentLayout(R.layout.activity_main);
        rl_tfour_background.setVisibility(View.GONE);
        tabs = new View[]{gV(R.id.ll_am_home), gV(R.id.ll_am_workBench), gV(R.id.ll_am_resource),
                gV(R.id.ll_am_message), gV(R.id.ll_am_mine)};
    }

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void initData() {
        homePageFragment = new HomePageFragment();
        resourcePoolFragment = new ResourcePoolFragment();
        messageFragment = new MessageFragment();
        mineFragment = new MineFragment();
        fragments = new Fragment[]{homePageFragment, new WorkBenchFragment(), resourcePoolFragment,
                messageFragment, mineFragment};
        for (int i = 0; i < fragments.length; i++) {
            // After the activity is recreated, the fragment manager already holds fragments tagged
            // "tab0" to "tab4" by showTab; reusing them avoids adding duplicates over the restored
            // ones.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        // The typed fields are reassigned so later calls reach the fragments that are actually
        // attached, not the unused new instances.
        homePageFragment = (HomePageFragment) fragments[0];
        resourcePoolFragment = (ResourcePoolFragment) fragments[2];
        messageFragment = (MessageFragment) fragments[3];
        mineFragment = (MineFragment) fragments[4];
        // A recognised push code picks its own tab; otherwise, including when there is no extra,
        // the home tab opens.
        if (!selectPush(getIntent().getStringExtra("pushCode"))) {
            showTab(0);
        }
    }

    @Override
    protected void initOnclickListenter() {
        for (View tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    /**
     * 切换底部标签
     */
    public void showTab(int index) {
        // Also stops a repeated click on the selected tab from rebuilding the transaction.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Only added fragments can be hidden; fragments never shown are skipped until their
            // first add.
            if (i != index && fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        if (current >= 0) {
            tabs[current].setSelected(false);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.container, fragments[index], "tab" + index);
        }
        // Committing now updates isAdded before the next showTab call, and allowing state loss
        // lets push jumps from onNewIntent switch tabs after the state has been saved.
        transaction.commitNowAllowingStateLoss();
        tabs[index].setSelected(true);
        current = index;
    }

    /**
     * 推送跳转：7、8、9 资源池（9 为预约），13 擂台
     */
    private boolean selectPush(String pushCode) {
        // For example, "9" first sets the resource pool's inner page to 2 and then shows tab 2,
        // while "7" and "8" only show tab 2.
        if ("7".equals(pushCode) || "8".equals(pushCode) || "9".equals(pushCode)) {
            if ("9".equals(pushCode)) {
                resourcePoolFragment.setFragmentPosition(2);
            }
            showTab(2);
            return true;
        }
        if ("13".equals(pushCode)) {
            messageFragment.setFragmentPosition(1);
            showTab(3);
            return true;
        }
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An unrecognised code leaves the current tab as it is; tab 0 is not forced here.
        selectPush(intent.getStringExtra("pushCode"));
    }

    /**
     * 资源池筛选侧滑
     */
    public void openDrawer() {
        // selectBean lives on the activity, so each new dialog starts from the last filter
        // returned by getBean.
        drawerDialog = ResourcePoolDrawerDialog.builder(this).setInter(new ResourcePoolDrawerInter() {
            @Override
            public void onReset(TenantSelectBean tenantSelectBean) {
                selectBean = tenantSelectBean;
            }

            @Override
            public TenantSelectBean getBean() {
                return selectBean;
            }

            @Override
            public void onDismiss() {
                // Reads the bean back from the latest dialog and applies it to the resource pool
                // list on each dismissal.
                selectBean = drawerDialog.getBean();
                resourcePoolFragment.screening(selectBean);
            }
        });
    }

    public void closeDrawer() {
        // Null until openDrawer has run once.
        if (drawerDialog != null) {
            drawerDialog.dismiss();
        }
    }

    /**
     * 由子页面getActivity().startActivityForResult发起的结果转交给对应页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On request 1 the picture path is passed on even when it is null, but the phone is only
        // passed when present.
        if (requestCode == 1 && data != null) {
            mineFragment.setImagePath(data.getStringExtra("pic"));
            if (data.getStringExtra("phone") != null) {
                mineFragment.setPhone(data.getStringExtra("phone"));
            }
        }
        // The home fragment gets both request codes, even when data is null.
        if (requestCode == 1 || requestCode == 3) {
            homePageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        AlertDialog isExit = new AlertDialog.Builder(this).create();
        isExit.setMessage("确定要退出吗");
        isExit.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        // With no listener, the negative button only dismisses the dialog.
        isExit.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
        isExit.show();
    }
}
