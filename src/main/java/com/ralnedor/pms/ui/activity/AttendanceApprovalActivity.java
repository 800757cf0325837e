/*
 * Hosts two ApplyLeaveApprovalFragment pages, built with codes "1" and "2", in a ViewPager tied to
 * an XTabLayout whose tab labels come from tablaNames. position tracks the page being shown and is
 * updated on every page selection. That selection also asks the shown fragment to auto-refresh.
 * The back key uses position to close that fragment's search while its animation runs, and a
 * result code of 101 switches to the second tab.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.ui.fragment.ApplyLeaveApprovalFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 考勤审批主界面
 */
public class AttendanceApprovalActivity extends BaseActivity {
    private XTabLayout tl_tab_layout;
    private ViewPager vp_tab_viewpager;
    /**
     * List index equals page index and position; tablaNames must hold one entry per fragment,
     * since the label loop indexes it by tab.
     */
    private List<ApplyLeaveApprovalFragment> fragmentList = new ArrayList<>();
    private ApplyLeaveApprovalFragment pendingAskLeave;
    private ApplyLeaveApprovalFragment throughAskLeave;
    /**
     * Starts at 0 and is read by initData before any page change, so the first tab is the one
     * shown and loaded first.
     */
    private int position = 0;
    private Integer[] tablaNames = {R.string.dai_wo_shen_pi, R.string.wo_yi_tong_guo};

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_attendanceapproval, null);
        addViewToParentLayout(view);
        tl_tab_layout = (XTabLayout) findViewById(R.id.tl_tab_layout);
        vp_tab_viewpager = (ViewPager) findViewById(R.id.vp_tab_viewpager);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("审批");
    }

    @Override
    protected void initData() {
        pendingAskLeave = new ApplyLeaveApprovalFragment("1");
        throughAskLeave = new ApplyLeaveApprovalFragment("2");
        // Only the fragment matching position is flagged for initial loading; the other fetches
        // its data through autoRefresh when its page is selected.
        if (position == 0) {
            pendingAskLeave.setInitLoading(true);

        } else if (position == 1) {
            throughAskLeave.setInitLoading(true);
        }
        fragmentList.add(pendingAskLeave);//待我审批
        fragmentList.add(throughAskLeave); // 我已通过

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
        vp_tab_viewpager.setAdapter(mFragmentPagerAdapter);
        // With a limit of 2 and only two pages, both fragments stay alive, so switching tabs
        // refreshes them instead of recreating them.
        vp_tab_viewpager.setOffscreenPageLimit(2);
        tl_tab_layout.setxTabDisplayNum(2);
        // setupWithViewPager creates one tab per adapter page, so the adapter has to be set first
        // or the label loop below finds no tabs.
        tl_tab_layout.setupWithViewPager(vp_tab_viewpager);   // 注意：必须放到ViewPager适配器设置之后！
        for (int i = 0; i < tl_tab_layout.getTabCount(); i++) {
            tl_tab_layout.getTabAt(i).setText(tablaNames[i]);
        }
        vp_tab_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                chooseViewPager(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Selects the tab for position, the first one here because position is still 0.
        tl_tab_layout.getTabAt(position).select();

    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // While the current fragment's search animation is running, back closes the search instead
        // of leaving the screen.
        if (fragmentList.get(position).isAnimStart())
            fragmentList.get(position).closeSearch();
        else forBack();
    }

    private void forBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tfour_back://返回
                forBack();
                break;
        }
    }

    /**
     * Storing the page before refreshing keeps OnKeyDown and autoRefresh pointed at the visible
     * fragment.
     */
    private void chooseViewPager(int position) {
        this.position = position;
        autoRefresh();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 选中指定页签
     */
    private void setViewPager(int position) {
        tl_tab_layout.getTabAt(position).select();
    }

    /**
     * 自动刷新
     */
    public void autoRefresh() {
        fragmentList.get(position).autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A request code of -1 or a null data intent returns without changing tabs.
        if (requestCode == -1 || data == null) return;

        switch (resultCode) {
            case 101:
                // Selecting tab 1 moves the pager; if that changes the page, onPageSelected
                // updates position and refreshes the second fragment.
                setViewPager(1);
                break;
        }


    }
}
