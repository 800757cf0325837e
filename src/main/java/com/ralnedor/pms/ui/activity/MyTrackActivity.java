/*
 * Hosts two tracking pages, a live-location page and a history page, in a ViewPager and switches
 * between them from two title tabs. initData fills fragmentList with the two fragments at
 * positions 0 and 1 and shows page 0. Each page change here goes through viewPagerSetCurrentItem,
 * which moves the pager and then recolours the tabs in chooseViewPager. The drawer button is shown
 * only on page 0 and calls into MyTrackFragment.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.ui.fragment.HistoricalTrackFragment;
import com.ralnedor.pms.ui.fragment.MyTrackFragment;
import com.ralnedor.pms.ui.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的追踪
 */
public class MyTrackActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_atl_back;
    private TextView tv_atl_sslocation;
    private TextView tv_atl_lstarc;
    private LinearLayout ll_atl_renxz;
    private CustomViewPager vp_atl_viewpager;
    /**
     * Positions 0 and 1 in this list match the tab indices used in onClick and chooseViewPager.
     */
    private List<Fragment> fragmentList = new ArrayList<>(2);
    private MyTrackFragment myTrackFragment;
    private HistoricalTrackFragment historicalTrackFragment;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_mytrack, null);
        removeTitle();
        addViewToParentLayout(view);
        iv_atl_back = view.findViewById(R.id.iv_atl_back);
        tv_atl_sslocation = view.findViewById(R.id.tv_atl_sslocation);
        tv_atl_lstarc = view.findViewById(R.id.tv_atl_lstarc);
        ll_atl_renxz = view.findViewById(R.id.ll_atl_renxz);
        vp_atl_viewpager = view.findViewById(R.id.vp_atl_viewpager);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_atl_status_bar));
    }

    @Override
    protected void initData() {
        //实例化对象、
        myTrackFragment = new MyTrackFragment();
        historicalTrackFragment = new HistoricalTrackFragment();
        //清空集合数据、防止重复添加
        fragmentList.clear();
        //将fragment填充到集合中
        fragmentList.add(0, myTrackFragment);
        fragmentList.add(1, historicalTrackFragment);
        //设置适配器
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
        // With the offscreen limit of 2 set next, both pages stay alive while the other one is
        // shown, so neither fragment is rebuilt on switching.
        vp_atl_viewpager.setAdapter(mFragmentPagerAdapter);
        //设置viewpager页面缓存个数
        vp_atl_viewpager.setOffscreenPageLimit(2);
        //默认首次显示
        viewPagerSetCurrentItem(0);
    }

    /**
     * 设置viewpager显示哪个页面
     *
     * @param index 页面位置
     */
    public void viewPagerSetCurrentItem(int index) {
        // false switches without the scroll animation; the tabs are updated here because no
        // page-change listener is set, so chooseViewPager runs only through this method.
        vp_atl_viewpager.setCurrentItem(index, false);
        chooseViewPager(index);
    }

    @Override
    protected void initOnclickListenter() {
        iv_atl_back.setOnClickListener(this);
        tv_atl_sslocation.setOnClickListener(this);
        tv_atl_lstarc.setOnClickListener(this);
        ll_atl_renxz.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_atl_back://页面退出
                finish();
                break;
            case R.id.tv_atl_sslocation://切换到实时定位界面
                viewPagerSetCurrentItem(0);
                break;
            case R.id.tv_atl_lstarc://切换到历史轨迹界面
                viewPagerSetCurrentItem(1);
                break;
            case R.id.ll_atl_renxz://打开抽屉
                // Acts on the fragment created in initData; this button is visible only while page
                // 0 is shown.
                myTrackFragment.openDrawer();
                break;
        }
    }

    /**
     * 根据viewpager位置选择标题
     */
    public void chooseViewPager(int id) {
        // White marks the selected tab and green_9fe4ae the other one; indices other than 0 and 1
        // change nothing.
        switch (id) {
            case 0:
                tv_atl_sslocation.setTextColor(getResources().getColor(R.color.white));
                tv_atl_lstarc.setTextColor(getResources().getColor(R.color.green_9fe4ae));
                ll_atl_renxz.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv_atl_sslocation.setTextColor(getResources().getColor(R.color.green_9fe4ae));
                tv_atl_lstarc.setTextColor(getResources().getColor(R.color.white));
                ll_atl_renxz.setVisibility(View.GONE);
                break;
        }
    }
}
