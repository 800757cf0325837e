/*
 * Shows the business statistics screen as a tab bar over a swipeable pager, with one page per
 * rental type the user may list. initData checks three list-view permission keys and fills
 * fragmentList and names in matching index order. It then gives the list to an anonymous
 * FragmentPagerAdapter that reads it on demand, binds the tabs to the pager and sets each tab
 * title from names by index. initData relies on initView having already set mViewPager and
 * mTabLayout.
 */
package com.ralnedor.pms.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：   经营管理 -->业务统计 -->父类Fragment
 */

public class BusinessStatisticsFragment extends BaseFragment {

    /**
     * Index of the page selected at the end of initData; nothing in this class changes it, so the
     * first tab is shown.
     */
    private int position = 0;
    private ViewPager mViewPager;
    private XTabLayout mTabLayout;
    /**
     * Pages in tab order; the adapter reads this list directly, so its contents decide the page
     * count and each page.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * String resource ids of the tab titles, where names[i] titles fragmentList.get(i); sized 3
     * for the most pages any branch adds, and unused slots stay 0.
     */
    private int[] names = new int[3];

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
        mViewPager = gVP(R.id.vp_ctl_viewPager);
    }

    /**
     * Exactly one branch matches each combination of the three permissions except "none granted".
     * Granted pages always appear in the order joint rent, whole rent, concentration. Example:
     * joint rent and concentration granted but not whole rent gives [joint rent, concentration]
     * titled flat_share, focus. With no permission, no branch runs, the list stays empty and the
     * pager gets zero pages and no tabs.
     */
    @Override
    protected void initData() {

        //经营管理 -- 业务统计 按列表查看权限决定显示哪些页
        //        fq_ft_hz_lbck	合租列表查看权限
        //        fq_ft_zz_lbck	整租列表查看权限
        //        fq_ft_jz_xmlbck	集中式列表查看权限
        //集中式
        if (Utils.havePermissi("fq_ft_jz_xmlbck") && (!Utils.havePermissi("fq_ft_hz_lbck") &&
                !Utils.havePermissi("fq_ft_zz_lbck"))) {

            OperationConcentrationFragment mOperationConcentrationFragment = new OperationConcentrationFragment();

            // Clearing first keeps a repeated initData call from appending pages after those of an
            // earlier call.
            fragmentList.clear();
            fragmentList.add(0, mOperationConcentrationFragment);
            names[0] = R.string.focus;
        } else if (!Utils.havePermissi("fq_ft_jz_xmlbck") && (Utils.havePermissi("fq_ft_hz_lbck") &&
                !Utils.havePermissi("fq_ft_zz_lbck"))) {

            OperationJointRentFragment mOperationJointRentFragment = new OperationJointRentFragment();

            fragmentList.clear();
            fragmentList.add(0, mOperationJointRentFragment);
            names[0] = R.string.flat_share;
        } else if (!Utils.havePermissi("fq_ft_jz_xmlbck") && (!Utils.havePermissi("fq_ft_hz_lbck") &&
                Utils.havePermissi("fq_ft_zz_lbck"))) {
            OperationWholeRentFragment mOperationWholeRentFragment = new OperationWholeRentFragment();
            fragmentList.clear();
            fragmentList.add(0, mOperationWholeRentFragment);
            names[0] = R.string.entire_rent;
        } else if (Utils.havePermissi("fq_ft_jz_xmlbck") && (Utils.havePermissi("fq_ft_hz_lbck") &&
                !Utils.havePermissi("fq_ft_zz_lbck"))) {
            OperationConcentrationFragment mOperationConcentrationFragment = new OperationConcentrationFragment();
            OperationJointRentFragment mOperationJointRentFragment = new OperationJointRentFragment();
            fragmentList.clear();
            fragmentList.add(0, mOperationJointRentFragment);
            fragmentList.add(1, mOperationConcentrationFragment);
            names[0] = R.string.flat_share;
            names[1] = R.string.focus;

        } else if (Utils.havePermissi("fq_ft_jz_xmlbck") && (!Utils.havePermissi("fq_ft_hz_lbck") &&
                Utils.havePermissi("fq_ft_zz_lbck"))) {
            OperationConcentrationFragment mOperationConcentrationFragment = new OperationConcentrationFragment();
            OperationWholeRentFragment mOperationWholeRentFragment = new OperationWholeRentFragment();
            fragmentList.clear();
            fragmentList.add(0, mOperationWholeRentFragment);
            fragmentList.add(1, mOperationConcentrationFragment);
            names[0] = R.string.entire_rent;
            names[1] = R.string.focus;
        } else if (!Utils.havePermissi("fq_ft_jz_xmlbck") && (Utils.havePermissi("fq_ft_hz_lbck") &&
                Utils.havePermissi("fq_ft_zz_lbck"))) {

            OperationJointRentFragment mOperationJointRentFragment = new OperationJointRentFragment();
            OperationWholeRentFragment mOperationWholeRentFragment = new OperationWholeRentFragment();
            fragmentList.clear();
            fragmentList.add(0, mOperationJointRentFragment);
            fragmentList.add(1, mOperationWholeRentFragment);
            names[0] = R.string.flat_share;
            names[1] = R.string.entire_rent;
        } else if (Utils.havePermissi("fq_ft_jz_xmlbck") && (Utils.havePermissi("fq_ft_hz_lbck") &&
                Utils.havePermissi("fq_ft_zz_lbck"))) {

            OperationJointRentFragment mOperationJointRentFragment = new OperationJointRentFragment();
            OperationWholeRentFragment mOperationWholeRentFragment = new OperationWholeRentFragment();
            OperationConcentrationFragment mOperationConcentrationFragment = new OperationConcentrationFragment();

            fragmentList.clear();
            fragmentList.add(0, mOperationJointRentFragment);
            fragmentList.add(1, mOperationWholeRentFragment);
            fragmentList.add(2, mOperationConcentrationFragment);
            names[0] = R.string.flat_share;
            names[1] = R.string.entire_rent;
            names[2] = R.string.focus;
        }

        // Uses the child fragment manager because the pages live inside this fragment. Both
        // methods read fragmentList on each call.
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // This parameter hides the position field; it is the pager's requested index.
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };

        mViewPager.setAdapter(mFragmentPagerAdapter);
        //缓存全部页面的fragment
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setxTabDisplayNum(3);
        // Creates one tab per adapter page, so the tab count equals fragmentList.size(), at most
        // 3, and the loop below stays within names.
        mTabLayout.setupWithViewPager(mViewPager);

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            try {
                // Passes a string resource id as the title. An exception on one tab is caught and
                // ignored, and the loop goes on to the next tab.
                mTabLayout.getTabAt(i).setText(names[i]);
            } catch (Exception ex) {
            }

        }
        // Position is 0 here, so the leftmost granted page is selected.
        mViewPager.setCurrentItem(position);


    }

    @Override
    protected void initOnclickListenter() {

    }

    @Override
    public void onClick(View v) {

    }

}
