/*
 * Builds a two-page tab view of child fragments, one per entry in statuss, the first time this
 * fragment becomes visible, and labels the tabs from tablaNames in the same order. A month picker
 * opened from the calendar text view passes the chosen "yyyy-MM" string to the child page
 * currently shown and asks that page to refresh. initViewsAndEvents fills the view fields, so it
 * must run before onFirstUserVisible, the click handler or autoRefresh use them. keyWords is only
 * stored and returned through its getter and setter.
 */
package com.ralnedor.pms.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.LazyLoadFragment;
import com.ralnedor.pms.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SalesFunnelFragment extends LazyLoadFragment {

    private XTabLayout mTabLayout;
    private ViewPager mViewPager;
    private TextView mTextView;
    /**
     * Tab label string ids. Index i labels tab i, so this array needs at least as many entries as
     * statuss.
     */
    private Integer tablaNames[] =
            {R.string.sale_funnel_people,
                    R.string.sale_funnel_department};


    /**
     * One child page is created per entry, and each value goes into that child's arguments under
     * the key "status".
     */
    private String statuss[] =
            {"0",
                    "1"};
    /**
     * Pages in tab order. autoRefresh and the picker index it by the ViewPager's current item, so
     * it stays empty until onFirstUserVisible has run.
     */
    private List<SalesFunnelChildFragment> fragmentList =new ArrayList<>();

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

        // Clearing first keeps exactly one page per status, even if this method is entered again.
        fragmentList.clear();
        for (String status : statuss) {
            SalesFunnelChildFragment fragment = new SalesFunnelChildFragment();
            Bundle bundle = new Bundle();
            bundle.putString("status",status);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }


        // The adapter serves pages straight from fragmentList, so position 0 is status "0" and
        // position 1 is status "1".
        FragmentPagerAdapter myPageAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };

        mViewPager.setAdapter(myPageAdapter);
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setxTabDisplayNum(2);
        mTabLayout.setupWithViewPager(mViewPager);
        // The tab count comes from the adapter through setupWithViewPager, so labels can only be
        // set after that call.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setText(tablaNames[i]);
        }
        //设置第一个默认选中
        mTabLayout.getTabAt(0).select();
    }

    @Override
    protected void onFirstUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        mTabLayout = (XTabLayout) gV(R.id.tl_ctl_layout);
        mViewPager = (ViewPager) gV(R.id.vp_ctl_viewPager);
        mTextView = (TextView) gV(R.id.calendar_green);
    }

    @Override
    protected void initOnclickListenter() {
        mTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.calendar_green:
                chooseScreeningTime();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sale_funnel;
    }

    /**
     * Only the visible page reloads. Calling this before onFirstUserVisible fails, because
     * fragmentList is still empty.
     */
    public void autoRefresh() {
        int currentItem = mViewPager.getCurrentItem();
        SalesFunnelChildFragment salesFunnelChildFragment = fragmentList.get(currentItem);
        salesFunnelChildFragment.autoRefresh();
    }


    private String keyWords = "";

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    private void chooseScreeningTime() {

        // The boolean array passed to setType enables only the first two columns, so the user
        // picks a year and month and no day or time.
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调



                String l = DateUtils.toFormatTime(date, "yyyy-MM");
                // Any formatted result containing "1900" is ignored: no label, time string or
                // refresh is updated.
                if (l.contains("1900")) {

                } else {
                    mTextView.setText(l);
                    // The time string goes only to the current page, and the other page keeps
                    // whatever value it had before.
                    SalesFunnelChildFragment salesFunnelChildFragment = fragmentList.get(mViewPager.getCurrentItem());
                    salesFunnelChildFragment.setTimeStr(l);
                    autoRefresh();
                }

            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setTitleSize(20)
                .setTitleText("选择时间")
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();

        pvTime.returnData();
        // The picker opens on the current moment.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

}
