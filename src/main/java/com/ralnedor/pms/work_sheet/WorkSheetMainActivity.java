/*
 * Hosts four WorkSheetFragment tabs that show the same work-sheet list under different status
 * filters, with the configuration id taken from the launching intent. Only the starting tab loads
 * at creation; another tab loads when it is selected while still empty. A RefreshWorkSheetEvent
 * from EventBus refreshes the visible tab and makes each later tab switch refresh too. The
 * title-bar search sets a keyword on the visible tab only, and the apply button opens a form for
 * the same configuration.
 */
package com.ralnedor.pms.work_sheet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.home.WorkSheetBean;
import com.ralnedor.pms.interfaces.SearchPopupListenerInterface;
import com.ralnedor.pms.ui.widget.SearchPopupWindow;
import com.ralnedor.pms.work_sheet.bean.RefreshWorkSheetEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkSheetMainActivity extends BaseActivity {
    private ImageView imageSearch;
    private LinearLayout mApplyLayout;
    private WorkSheetFragment mAllFragment;
    private WorkSheetFragment mHandleFragment;
    private WorkSheetFragment mCompleteFragment;
    private WorkSheetFragment mCancelFragment;
    private List<WorkSheetFragment> fragmentList = new ArrayList<>();
    private ViewPager vp_ctl_viewPager;
    private XTabLayout xTabLayout;
    /**
     * Index of the visible tab in fragmentList and names; starting at 1 opens the screen on the
     * second tab, whose filter is "2".
     */
    private int mCurrentPosition = 1;
    /**
     * Tab titles in the same order as fragmentList; the loop in initData indexes this by tab
     * number, so both must keep four entries.
     */
    private int[] names = {R.string.work_sheet_all, R.string.work_sheet_handle,
            R.string.work_sheet_complete,
            R.string.work_sheet_cancel};
    /**
     * Public so each fragment can read it for its list requests and detail screens; filled from
     * the launching intent in initTitleBar.
     */
    public String workConfigId = "";
    /**
     * Set by a refresh event and never cleared in this class, so after the first event each tab
     * switch refreshes the newly selected tab.
     */
    private boolean isNeedRefresh = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy, so EventBus stops holding and calling this activity
        // once it is destroyed.
        EventBus.getDefault().register(this);
        mContext = getApplicationContext();
        addViewToParentLayout(View.inflate(this, R.layout.activity_work_sheet_main, null));
        xTabLayout = (XTabLayout) findViewById(R.id.xTabLayout);
        vp_ctl_viewPager = (ViewPager) findViewById(R.id.vp_ctl_viewPager);
        mApplyLayout = (LinearLayout) findViewById(R.id.apply_layout);
    }

    /**
     * 监听工单刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigurationEvent(RefreshWorkSheetEvent workRefreshConfigurationEvent) {
        isNeedRefresh = true;
        // Refreshes only the visible tab now; other tabs pick up the change through isNeedRefresh
        // when they are next selected.
        fragmentList.get(mCurrentPosition).autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        // The launching intent must carry this extra; when it is missing mListBean is null and the
        // next line throws.
        WorkSheetBean.ListBean mListBean = (WorkSheetBean.ListBean) getIntent().getSerializableExtra("work_sheet_bean");
        workConfigId = mListBean.getId();
        tv_tfour_name.setText(mListBean.getWorkName());
        imageSearch = (ImageView) findViewById(R.id.iv_tfour_pad11);
        ViewGroup.LayoutParams imageSearchLayoutParams = imageSearch.getLayoutParams();
        imageSearchLayoutParams.height = getCount(R.dimen.px_90);
        imageSearchLayoutParams.width = getCount(R.dimen.px_90);
        imageSearch.setLayoutParams(imageSearchLayoutParams);
        imageSearch.setPadding(getCount(R.dimen.px_22), getCount(R.dimen.px_26), getCount(R.dimen.px_30), getCount(R.dimen.px_26));
        imageSearch.setImageDrawable(getResources().getDrawable(R.drawable.search_white));
    }

    @Override
    protected void initData() {
        mAllFragment = new WorkSheetFragment();
        mHandleFragment = new WorkSheetFragment();
        mCompleteFragment = new WorkSheetFragment();
        mCancelFragment = new WorkSheetFragment();
        // The all tab's filter is the union of the other three tabs' codes.
        mAllFragment.setStatusType("2,3,4,5");
        mHandleFragment.setStatusType("2");
        mCompleteFragment.setStatusType("3,4");
        mCancelFragment.setStatusType("5");
        fragmentList.add(mAllFragment);
        fragmentList.add(mHandleFragment);
        fragmentList.add(mCompleteFragment);
        fragmentList.add(mCancelFragment);
        FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        vp_ctl_viewPager.setAdapter(fragmentAdapter);
        // A limit of 4 with only four pages keeps every fragment alive, so each tab's loaded rows
        // and keyword survive switching away.
        vp_ctl_viewPager.setOffscreenPageLimit(4);
        xTabLayout.setxTabDisplayNum(4);
        xTabLayout.setupWithViewPager(vp_ctl_viewPager);//将TabLayout和ViewPager关联起来。
        for (int i = 0; i < xTabLayout.getTabCount(); i++) {
            xTabLayout.getTabAt(i).setText(names[i]);
        }
        vp_ctl_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                chooseViewPager(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Flags only the starting tab to load in its own initData; this has to happen before the
        // pager creates that fragment's view.
        if (mCurrentPosition == 0) {
            mAllFragment.setInitLoading(true);
        } else if (mCurrentPosition == 1) {
            mHandleFragment.setInitLoading(true);
        } else if (mCurrentPosition == 2) {
            mCompleteFragment.setInitLoading(true);
        } else if (mCurrentPosition == 3) {
            mCancelFragment.setInitLoading(true);
        }
        vp_ctl_viewPager.setCurrentItem(mCurrentPosition);
    }

    private void chooseViewPager(final int position) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 400 ms after selection; refreshes when the tab has no rows or a refresh
                // event was seen, so a first visit to a tab with 0 rows loads it, while returning
                // to a tab with 10 rows does not unless isNeedRefresh is set.
                if (fragmentList.get(position).getListSize() < 1 || isNeedRefresh)
                    fragmentList.get(position).autoRefresh();
            }
        }, 400);
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        imageSearch.setOnClickListener(this);
        mApplyLayout.setOnClickListener(this);
    }

    /**
     * 重载返回键的监听
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Ignores keyCode, so any key delivered to this override closes the screen.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_layout:
                Bundle bundle = new Bundle();
                bundle.putString("workConfigId", workConfigId);
                // Opens the application form for the same work configuration id this screen lists.
                startActivity(new Intent(this, ApplyWorkSheetActivity.class).putExtras(bundle));
                break;
            case R.id.iv_tfour_back:
                finish();
                break;
            case R.id.iv_tfour_pad11:
                SearchPopupWindow searchPopupWindow = new SearchPopupWindow(this);
                // Pre-fills the popup with the visible tab's own keyword, since each tab keeps a
                // separate one.
                searchPopupWindow.setText(fragmentList.get(mCurrentPosition).getLikeName());
                searchPopupWindow.setHint("请输入小区名、房源编号、租客姓名、租客电话、申请人、申请人电话、派单人、完成人、验收人");
                searchPopupWindow.setSearchListener(new SearchPopupListenerInterface() {
                    @Override
                    public void onSearch(String text) {
                        // The keyword is stored on and refreshed for the current tab only; other
                        // tabs keep their previous search.
                        fragmentList.get(mCurrentPosition).setLikeName(text);
                        fragmentList.get(mCurrentPosition).autoRefresh();
                    }

                    @Override
                    public void onDismiss() {

                    }
                }).init(gV(R.id.rl_tfour_background), gV(R.id.v_ctl_background));
                break;
        }
    }

    /**
     * 刷新当前页的列表
     */
    public void getData() {
        // Public way to refresh the visible tab, like the event handler but without setting
        // isNeedRefresh.
        fragmentList.get(mCurrentPosition).autoRefresh();
    }
}
