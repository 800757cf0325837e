/*
 * Hosts two statistics tabs, business statistics and vacancy statistics, as fragments in a
 * CustomViewPager linked to an XTabLayout. initData builds the fragment list and a
 * FragmentPagerAdapter over it, then titles each tab from names by index. It then chooses the
 * starting page from the user's two statistics permissions. Selecting the second page tells the
 * vacancy fragment to draw its pie chart.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.ui.fragment.BusinessStatisticsFragment;
import com.ralnedor.pms.ui.fragment.VacantStatisticsFragment;
import com.ralnedor.pms.ui.widget.CustomViewPager;
import com.ralnedor.pms.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OperationAnalyzeActivity extends BaseActivity {
    private XTabLayout mTabLayout;
    private CustomViewPager mViewPager;
    private VacantStatisticsFragment emptyCount;
    private BusinessStatisticsFragment business;
    /**
     * Page order is business first and vacancy second, which must match the title order in names
     * and the index tested in chooseViewPager.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Starting page; it stays 0 unless only the second permission is held.
     */
    private int position = 0;
    private int[] names = {R.string.business_statistics, R.string.vacancy_statistics};
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Uses the application context rather than the activity.
        mContext = getApplicationContext();
        View view = View.inflate(this, R.layout.activity_operationanalyze, null);
        addViewToParentLayout(view);
        mTabLayout = (XTabLayout) gV(R.id.tl_aoo_layout);
        mViewPager = (CustomViewPager) gV(R.id.vp_aoa_viewPager);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("运营分析");
    }

    @Override
    protected void initData() {
        business = new BusinessStatisticsFragment();
        fragmentList.add(business);
        emptyCount = new VacantStatisticsFragment();
        fragmentList.add(emptyCount);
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
        mViewPager.setAdapter(mFragmentPagerAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate either
        // fragment.
        mViewPager.setOffscreenPageLimit(2);
        // Holding only fq_sj_ywtj picks page 0 and holding only fq_sj_kztj picks page 1. Holding
        // both or neither falls through, leaving position at 0.
        if (Utils.havePermissi("fq_sj_ywtj") && !Utils.havePermissi("fq_sj_kztj")) {
            position = 0;
        } else if (!Utils.havePermissi("fq_sj_ywtj") && Utils.havePermissi("fq_sj_kztj")) {
            position = 1;
        }
        mTabLayout.setxTabDisplayNum(2);
        mTabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        mTabLayout.setupWithViewPager(mViewPager);
        // Titles are set after setupWithViewPager, which creates one tab per page, so names[i]
        // must have an entry for each page in fragmentList.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            //设置TAB标题  setText
            mTabLayout.getTabAt(i).setText(names[i]);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // Applied after the page listener is attached, so the chosen start page goes through the
        // same listener as a user's swipe.
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    private void forBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tfour_back:
                forBack();
                break;
            default:
                break;
        }
    }

    private void chooseViewPager(int position) {
        // Only the vacancy page, index 1, has a chart to draw when it is selected; the business
        // page needs no action.
        if (position == 1) {
            emptyCount.operationPieChart();
        }
    }
}
