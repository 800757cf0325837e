/*
 * Hosts six leave-request list tabs, each an ApplyLeaveStateFragment filtered by a status from ""
 * through "5", in a ViewPager with a scrollable tab bar. The page index, set before creation,
 * picks the starting tab, and only that tab loads on creation. Tab changes, results from started
 * activities and broadcasts with the ApplyForFragment action all end in refreshPager or
 * autoRefresh. These either refresh the visible tab or switch to a given tab, whose selection then
 * refreshes it. The back and add buttons cast the host to AttendancePunchClockActivity.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.ClockStyle;
import com.ralnedor.pms.ui.activity.ApplyLeaveModifyActivity;
import com.ralnedor.pms.ui.activity.AttendancePunchClockActivity;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:请假申请
 */

public class ApplyLeaveFragment extends BaseFragment {

    private XTabLayout tl_tab_layout;
    private ViewPager vp_tab_viewpager;
    /**
     * Both fields are read only in initData, so setPageIndex and setInitLoading must be called
     * before the view is built.
     */
    private boolean initLoading = false;
    private int position = 0;
    private List<ApplyLeaveStateFragment> fragmentList = new ArrayList<>();
    private RefreshReceiver refreshReceiver;
    /**
     * Tab label resources, in the same order as the fragments added to fragmentList.
     */
    private Integer[] tablaNames = {R.string.quan_bu, R.string.dai_shen_pi
            , R.string.shen_pi_zhong, R.string.yi_tong_guo, R.string.wei_tong_guo, R.string.yi_che_xiao};

    public void setPageIndex(int position) {
        this.position = position;
    }

    public void setInitLoading(boolean initLoading) {
        this.initLoading = initLoading;
    }

    @Override
    protected int inflateView() {
        return R.layout.fragment_applyleave;
    }

    @Override
    protected void createView() {
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        tl_tab_layout = (XTabLayout) gV(R.id.tl_tab_layout);
        vp_tab_viewpager = gVP(R.id.vp_tab_viewpager);
    }

    @Override
    protected void initData() {
        Utils.setStatusBar(gV(R.id.v_faf_status_bar));
        ApplyLeaveStateFragment fragmentOne = new ApplyLeaveStateFragment();//全部
        ApplyLeaveStateFragment fragmentTwo = new ApplyLeaveStateFragment();//待审批
        ApplyLeaveStateFragment fragmentThree = new ApplyLeaveStateFragment();//审批中
        ApplyLeaveStateFragment fragmentFour = new ApplyLeaveStateFragment();//已通过
        ApplyLeaveStateFragment fragmentFive = new ApplyLeaveStateFragment();//未通过
        ApplyLeaveStateFragment fragmentSix = new ApplyLeaveStateFragment();//已撤销
        fragmentOne.setStatus("");//全部
        fragmentTwo.setStatus("1");//待审批
        fragmentThree.setStatus("2");//审批中
        fragmentFour.setStatus("3");//已通过
        fragmentFive.setStatus("4");//未通过
        fragmentSix.setStatus("5");//已撤销
        fragmentList.add(fragmentOne);
        fragmentList.add(fragmentTwo);
        fragmentList.add(fragmentThree);
        fragmentList.add(fragmentFour);
        fragmentList.add(fragmentFive);
        fragmentList.add(fragmentSix);
        // Only the starting page loads on creation; the others load when onPageSelected refreshes
        // them.
        fragmentList.get(position).setInitLoading(true);
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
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
        // Keeps all six pages alive, so swiping back does not rebuild a tab's list.
        vp_tab_viewpager.setOffscreenPageLimit(6);//设置缓存
        tl_tab_layout.setxTabDisplayNum(6);//设置标签数目
        tl_tab_layout.setTabMode(XTabLayout.MODE_SCROLLABLE);//可滚动
        tl_tab_layout.setupWithViewPager(vp_tab_viewpager);//将TabLayout和ViewPager关联起来
        // setupWithViewPager creates one tab per page; labels are then set by index, so
        // fragmentList and tablaNames must have the same length.
        for (int i = 0; i < tl_tab_layout.getTabCount(); i++) {
            tl_tab_layout.getTabAt(i).setText(tablaNames[i]);
        }
        vp_tab_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getCurrentItem already returns the new page here, so autoRefresh refreshes the
                // tab just shown.
                setViewPagerItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selecting the tab moves the pager; for a position other than 0 this also fires
        // onPageSelected, which refreshes that tab.
        tl_tab_layout.getTabAt(position).select();
        try {
            // The receiver is registered on the host activity and removed in onDestroy; a failure
            // in either step is only printed.
            IntentFilter filter = new IntentFilter(getString(R.string.ApplyForFragment));
            refreshReceiver = new RefreshReceiver();
            getActivity().registerReceiver(refreshReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initOnclickListenter() {
        gV(R.id.iv_faf_search).setOnClickListener(this);
        gV(R.id.iv_faf_add).setOnClickListener(this);
        gV(R.id.iv_faf_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_faf_back:
                ((AttendancePunchClockActivity) getActivity()).finish();
                break;
            case R.id.iv_faf_add:
            {
                // The edit screen opens with request code 2, and only when the host's clock style
                // has a non-empty id.
                ClockStyle clockStyle = ((AttendancePunchClockActivity) getActivity()).getClockStyle();
                if (clockStyle != null) {
                    if (StringUtil.isNotEmpty(clockStyle.getId())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("configureId", clockStyle.getId());
                        startActivityForResult(new Intent(getActivity(), ApplyLeaveModifyActivity.class).putExtras(bundle), 2);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    public void setViewPagerItem(int position) {
        autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent ends the handling, so result codes without data are ignored. Code 100
        // refreshes the visible tab, and 101 goes to tab 1.
        if (requestCode == -1 || data == null) {
            return;
        }
        switch (resultCode) {
            case 100://刷新当前列表
                autoRefresh();
                break;
            case 101://刷新【待审批】
                refreshPager(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            getActivity().unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 方法功能：根据需求刷新固定下标的列表
     **/
    private void refreshPager(int position) {
        // ViewPager fires onPageSelected only when the page changes, so the current tab is
        // refreshed directly. Any other tab is selected, and the page-change listener refreshes
        // it.
        if (getCurrentPage() == position) {
            autoRefresh();
        } else {
            tl_tab_layout.getTabAt(position).select();
        }
    }

    /*
     * 方法功能：选择TabLayout对应位置
     * */
    private void chooseViewPager(int position) {
        // Moves the pager without touching the tab bar; the pager's listener then refreshes the
        // new page.
        gVP(R.id.vp_tab_viewpager).setCurrentItem(position);
    }

    /**
     * 方法功能：自动刷新ViewPager显示项
     **/
    private void autoRefresh() {
        // Refreshes whichever child fragment is visible at call time.
        getFragment().autoRefresh();
    }

    /**
     * 方法功能：获取ViewPager显示项长度
     **/
    public int getListSize() {
        return fragmentList.get(getCurrentPage()).getListSize();
    }

    /**
     * 方法功能：获取ViewPager显示项位置
     **/
    public int getCurrentPage() {
        return vp_tab_viewpager.getCurrentItem();
    }

    /**
     * 方法功能：获取ViewPager显示项
     **/
    public ApplyLeaveStateFragment getFragment() {
        return fragmentList.get(getCurrentPage());
    }

    /**
     * Compares the "msg" extra to string resources: RefreshNow refreshes the visible tab,
     * RefreshTwo goes to tab 1, RefreshSix goes to tab 5. Other values are ignored.
     */
    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (action.equals(getString(R.string.ApplyForFragment))) {
                    if (getString(R.string.RefreshNow).equals(intent.getStringExtra("msg"))) {//刷新当前Tab
                        autoRefresh();
                    } else if (getString(R.string.RefreshTwo).equals(intent.getStringExtra("msg"))) {//刷新Tab待审批
                        refreshPager(1);
                    } else if (getString(R.string.RefreshSix).equals(intent.getStringExtra("msg"))) {//刷新Tab已撤销
                        refreshPager(5);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
