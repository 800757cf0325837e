/*
 * Shows two swipeable pages, the ongoing arena list and the ended arena list, under a tab bar
 * titled from mTitles. initView binds the tab layout and pager fields, and initData depends on
 * them being set first. initData builds the pager adapter, links the tabs to it and labels them.
 * The adapter keeps startFragment and endFragment pointing at the instances the child
 * FragmentManager actually attaches. Page selection and the public autoRefresh both call
 * isNullToRefresh on whichever of the two is current.
 */
package com.ralnedor.pms.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.androidkun.xtablayout.XTabLayout;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;

/**
 * 红绿擂台
 */
public class PkRingTeamfragment extends BaseFragment {
    @Override
    protected int inflateView() {
        return R.layout.layout_green_tab_and_viewpager;
    }

    @Override
    protected void createView() {

    }

    @Override
    protected void initView() {
        mTablayout = (XTabLayout) gV(R.id.tl_ctl_layout);
        mViewPager = (ViewPager) gV(R.id.vp_ctl_viewPager);
    }

    @Override
    protected void initOnclickListenter() {
    }

    @Override
    protected void initData() {

        // Resource id 0 removes any background the tab layout had.
        mTablayout.setBackgroundResource(0);

        startFragment = new TeamVoteStartFragment();
        endFragment = new TeamVoteEndFragment();

        // Order fixes the index mapping used everywhere below: 0 is the start page and 1 is the
        // end page; getCount returns 2.
        final Fragment[] fragmentList = new Fragment[]{startFragment, endFragment};

        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragmentList[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super.instantiateItem may hand back a fragment the child FragmentManager already
                // holds, for example after the fragment is recreated, instead of the one from
                // getItem. Reassigning the fields keeps isNullToRefresh aimed at the attached
                // instance.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 0) {
                    startFragment = (TeamVoteStartFragment) fragment;
                } else if (position == 1) {
                    endFragment = (TeamVoteEndFragment) fragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return fragmentList.length;
            }
        };

        //给ViewPager设置适配器
        mViewPager.setAdapter(mFragmentPagerAdapter);
        //将TabLayout和ViewPager关联起来
        mTablayout.setxTabDisplayNum(2);
        mTablayout.setupWithViewPager(mViewPager);


        // Tab count follows the adapter (2), and titles are looked up by the same index, so
        // mTitles needs at least as many entries as there are pages.
        for (int i = 0; i < mTablayout.getTabCount(); i++) {
            mTablayout.getTabAt(i).setText(mTitles[i]);
        }

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only the page that just became visible is asked to refresh; the other page is
                // left as it is.
                if (i == 0) {
                    startFragment.isNullToRefresh();
                } else if (i == 1) {
                    endFragment.isNullToRefresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    ViewPager mViewPager;
    XTabLayout mTablayout;

    private Integer[] mTitles = {
            R.string.leitai_jinxing, R.string.leitai_jeishu
    };

    private TeamVoteStartFragment startFragment;
    private TeamVoteEndFragment endFragment;

    /**
     * Reads the pager, so it must not be called before initData has run. An index other than 0 or
     * 1 does nothing.
     */
    public void autoRefresh() {
        if (mViewPager.getCurrentItem() == 0) {
            startFragment.isNullToRefresh();
        } else if (mViewPager.getCurrentItem() == 1) {
            endFragment.isNullToRefresh();
        }
    }

}
