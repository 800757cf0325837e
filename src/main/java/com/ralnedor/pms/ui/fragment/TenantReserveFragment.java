/*
 * Hosts four TenantReserveChildFragment pages in a ViewPager under a tab bar; each child queries
 * one processState, and keyword, list and refresh calls are forwarded to whichever page is
 * current. Each change of page refreshes the page switched to, and the second tab is selected at
 * startup. Other screens can steer it with an activity result (resultCode 100 carrying
 * chooseViewPage) or with a broadcast carrying a FragmentSwitchPageBean that names a page to show
 * and up to two pages to refresh. The receiver is registered on the activity in initData and
 * unregistered in onDestroy.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.androidkun.xtablayout.XTabLayout;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.FragmentSwitchPageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 租客预约
 * tab-》  全部 待受理 已受理 无效
 */

public class TenantReserveFragment extends BaseFragment {

    private XTabLayout mTabLayout;
    private ViewPager mViewPager;
    private TenantReserveReceiver tenantReserveReceiver;


    /**
     * 固定 tab 标题
     */
    private Integer[] tablaNames = new Integer[]{
            R.string.quan_bu,
            R.string.dai_shou_li,
            R.string.yi_shou_li,
            R.string.wu_xiao
    };

    /**
     * 固定 二级 fragment
     */
    private List<TenantReserveChildFragment> fragmentList = new ArrayList<>();

    @Override
    protected int inflateView() {
        return R.layout.layout_white_tab_and_viewpager;
    }

    @Override
    protected void createView() {
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        mTabLayout = (XTabLayout) gV(R.id.tl_ctl_layout);
        mViewPager = (ViewPager) gV(R.id.vp_ctl_viewPager);
    }

    @Override
    protected void initData() {
        TenantReserveChildFragment childFragmentOne = new TenantReserveChildFragment();
        TenantReserveChildFragment childFragmentTwo = new TenantReserveChildFragment();
        TenantReserveChildFragment childFragmentThree = new TenantReserveChildFragment();
        TenantReserveChildFragment childFragmentFour = new TenantReserveChildFragment();

        // Page index maps to processState as 0 to "0", 1 to "1", 2 to "2" and 3 to "4", matching
        // the order of the tab titles.
        childFragmentOne.setProcessState("0");
        childFragmentTwo.setProcessState("1");
        childFragmentThree.setProcessState("2");
        childFragmentFour.setProcessState("4");

        // Cleared first so a repeated initData does not grow the list beyond four pages.
        fragmentList.clear();
        fragmentList.add(childFragmentOne);
        fragmentList.add(childFragmentTwo);
        fragmentList.add(childFragmentThree);
        fragmentList.add(childFragmentFour);

        mTabLayout.setxTabDisplayNum(4);
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The fragment manager can return an existing fragment, for example after state
                // restore, instead of the one from getItem, so the list entry is replaced to keep
                // index-based calls pointing at the instance on screen.
                TenantReserveChildFragment fragment = (TenantReserveChildFragment) super.instantiateItem(container, position);
                fragmentList.set(position, fragment);
                return fragment;
            }
            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        mViewPager.setAdapter(mFragmentPagerAdapter);
        mTabLayout.setxTabDisplayNum(4);
        mTabLayout.setupWithViewPager(mViewPager);
        // Titles are set after setupWithViewPager has built one tab per page; four pages and four
        // titles keep i in range.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setText(tablaNames[i]);
        }
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Every page change, by swipe or by tab tap, refreshes the new current child.
                chooseStatus(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starts on the second tab; moving the pager there fires onPageSelected, and if that
        // child's views do not exist yet, its autoRefresh does nothing.
        mTabLayout.getTabAt(1).select();

        // 动态注册 广播
        try {
            IntentFilter filter = new IntentFilter(getString(R.string.TenantReserveReceiver));
            tenantReserveReceiver = new TenantReserveReceiver();
            // Registered on the activity rather than on this fragment, so onDestroy must
            // unregister it; any failure is only printed.
            getActivity().registerReceiver(tenantReserveReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initOnclickListenter() {

    }

    /**
     * 切换 viewpager
     */
    public void chooseStatus(int index) {
        // setCurrentItem updates the current index before autoRefresh reads it, so the refresh
        // reaches the page at index.
        mViewPager.setCurrentItem(index);
        autoRefresh();
    }

    /**
     * 设置 当前 loading状态
     */
    public void setLoadingBoolean(boolean loading) {
        // Guards against an empty list or a pager not yet created; the delegating methods below
        // without this guard must only be called after initData has built the pages.
        if (fragmentList != null && fragmentList.size() > 0 && mViewPager != null) {
            fragmentList.get(mViewPager.getCurrentItem()).setLoadingBoolean(loading);
        }
    }

    /**
     * 返回list 集合
     */
    public List getList() {
        return fragmentList != null && fragmentList.size() > 0 && mViewPager != null ? fragmentList.get(mViewPager.getCurrentItem()).getList() : null;
    }

    /**
     * 是否有数据  true 有 ; false 没有；
     */
    public boolean haveList() {
        return fragmentList.get(mViewPager.getCurrentItem()).haveList();
    }

    /**
     * 获取查询关键字
     */
    public String getKeyWords() {
        return fragmentList.get(mViewPager.getCurrentItem()).getKeyWords();
    }

    /**
     * 设置关键字查询
     */
    public void setKeyWords(String keyWords) {
        // Only the visible page gets the keywords; the other pages keep their own, and the new
        // value applies on that page's next refresh.
        fragmentList.get(mViewPager.getCurrentItem()).setKeyWords(keyWords);
    }

    /**
     * 根据返回结果 切换页面
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, as is requestCode -1.
        if (requestCode == -1 || data == null) {
            return;
        }
        switch (resultCode) {
            case 100:
                // chooseViewPage defaults to 0 when absent and negative values are ignored; for
                // example, 2 shows the third page and refreshes it.
                if (data.getIntExtra("chooseViewPage", 0) >= 0) {
                    chooseStatus(data.getIntExtra("chooseViewPage", 0));
                }
                break;
        }
    }

    /**
     * 接口扩展 当前界面的 list 刷新
     */
    public void autoRefresh() {
        fragmentList.get(mViewPager.getCurrentItem()).autoRefresh();
    }

    /**
     * 接口扩展 单个 界面的 list 刷新
     */
    public void autoRefresh(int i) {
        fragmentList.get(i).autoRefresh();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // mContext is the activity captured in createView, the same one the receiver was
            // registered on; an exception, such as one after a failed registration, is only
            // printed.
            mContext.unregisterReceiver(tenantReserveReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 接受 广播 控制 viewpager
     */
    private class TenantReserveReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                // Compared against the same string resource that the IntentFilter was built from.
                if (action.equals(getString(R.string.TenantReserveReceiver))) {
                    if (intent.getExtras().getSerializable(getString(R.string.fragment_switch_page)) != null) {
                        FragmentSwitchPageBean fragmentSwitchPage = (FragmentSwitchPageBean) intent.getExtras().getSerializable(getString(R.string.fragment_switch_page));
                        // -1 in any field skips that step; for example, switchPage 2, refreshOne
                        // -1 and refreshTwo 0 shows page 2, refreshes the now current page 2, then
                        // refreshes page 0.
                        if (fragmentSwitchPage.getSwitchPage() !=-1){
                            mViewPager.setCurrentItem(fragmentSwitchPage.getSwitchPage(), true);
                        }
                        if (fragmentSwitchPage.getRefreshOne() !=-1){
                            autoRefresh(fragmentSwitchPage.getRefreshOne());
                        }else {
                            autoRefresh();
                        }
                        if (fragmentSwitchPage.getRefreshTwo() !=-1){
                            autoRefresh(fragmentSwitchPage.getRefreshTwo());
                        }
                    }
                }
            } catch (Exception e) {
                // Catches missing extras, a wrong payload type or an out-of-range page index, so a
                // bad broadcast is dropped after its trace is printed.
                e.printStackTrace();
            }
        }
    }
}
