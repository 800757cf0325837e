/*
 * Hosts the start and end vote fragments as the two pages of a ViewPager under an XTabLayout, and
 * reloads a page only when it is empty. Selecting a page calls that child's isNullToRefresh, and
 * the public autoRefresh does the same for the current page, so a child that already has rows
 * keeps them. The start child also loads itself in its own initData. The end child sends no
 * request until these calls reach it or the user pulls down on its page.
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
 * describe:PK-个人
 */
public class PkRingPersonalfragment extends BaseFragment {

    /**
     * Both children are created in initData and replaced by any instances the pager restores, so tab
     * selection and autoRefresh reach the same instances the pager shows.
     */
    private PersonalVoteStartFragment startFragment;
    private PersonalVoteEndFragment endFragment;

    /**
     * Titles are read by tab position, so their order must match the fragments array: index 0
     * titles startFragment and index 1 titles endFragment.
     */
    private Integer[] mTitles = {R.string.leitai_jinxing,R.string.leitai_jeishu};
    XTabLayout mTablayout;
    ViewPager mViewPager;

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
    protected void initData() {
        // Resource id 0 removes the tab layout's background.
        mTablayout.setBackgroundResource(0);
        startFragment = new PersonalVoteStartFragment();
        endFragment = new PersonalVoteEndFragment();

        // The pager returns these instances unless it restores earlier ones. Two entries match setxTabDisplayNum(2).
        final Fragment[] fragments = {startFragment, endFragment};
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 0) {
                    startFragment = (PersonalVoteStartFragment) fragment;
                } else if (position == 1) {
                    endFragment = (PersonalVoteEndFragment) fragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        };
        // The adapter is set before setupWithViewPager so the tab layout can build one tab per
        // page.
        mViewPager.setAdapter(mFragmentPagerAdapter);
        mTablayout.setxTabDisplayNum(2);
        // The title loop below counts tabs after this call, so it has to stay after it.
        mTablayout.setupWithViewPager(mViewPager);

        for (int i = 0; i < mTablayout.getTabCount(); i++) {
            mTablayout.getTabAt(i).setText(mTitles[i]);
        }
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager does not report its first page through onPageSelected, so page 0's
                // first load relies on the start child's own initData.
                if (position==0){
                    startFragment.isNullToRefresh();
                }else if (position==1){
                    endFragment.isNullToRefresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initOnclickListenter() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    public void autoRefresh() {
        // Assumes initData has already run, since it reads mViewPager and the child fields; it
        // reaches whichever child instance the pager holds for the current page.
        if (mViewPager.getCurrentItem() == 0){
            startFragment.isNullToRefresh();
        }else if (mViewPager.getCurrentItem() == 1){
            endFragment.isNullToRefresh();
        }
    }
}
