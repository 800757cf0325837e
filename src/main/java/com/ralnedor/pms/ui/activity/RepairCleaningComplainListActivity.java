/*
 * Hosts up to four list fragments (repair, cleaning, complaint, broadband) in a tabbed ViewPager,
 * plus a search button in the title bar. initData reads the intent extras "Corner", "defaultPage"
 * and "housingItem". A non-empty defaultPage shows a single tab; otherwise all four are shown. The
 * shared field page records the selected tab, and the search popup and the page-change listener
 * use it to choose which fragment to query or refresh. A broadcast receiver, registered in
 * initData and unregistered in onDestroy, refreshes the single visible fragment when a detail
 * screen reports a change.
 */
package com.ralnedor.pms.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.interfaces.SearchPopupListenerInterface;
import com.ralnedor.pms.ui.fragment.BroadbandListFragment;
import com.ralnedor.pms.ui.fragment.CleaningListFragment;
import com.ralnedor.pms.ui.fragment.ComplaintListFragment;
import com.ralnedor.pms.ui.fragment.RepaieListFragment;
import com.ralnedor.pms.ui.widget.SearchPopupWindow;
import com.ralnedor.pms.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 报修、保洁、投诉列表
 *
 */
public class RepairCleaningComplainListActivity extends BaseActivity {
    /**
     * Caller's "Corner" extra: "0" to "3" picks the starting tab, and any other non-empty value
     * leaves page unchanged.
     */
    String corner = "";
    /**
     * Caller's "defaultPage" extra: when non-empty, only the fragment for that index is shown, and
     * the broadcast receiver refreshes that fragment.
     */
    String defaultPage = "";
    private ImageView imageSearch;
    private ViewPager vp_ahs_viewPager;// 界面展示滚动栏
    /**
     * Index of the current tab, read by the search listener and the broadcast-independent refresh
     * logic; kept in step by chooseViewPager.
     */
    int page = 0;//选择第几屏
    private HouseType housingInfo;

    //碎片相关
    private List<Fragment> mFragmentList = new ArrayList<>();
    private RepaieListFragment repaieListFragment; // 报修的fragment.
    private CleaningListFragment cleaningListFragment; // 保洁的fragment.
    private ComplaintListFragment complaintListFragment; // 投诉的fragment
    private BroadbandListFragment broadbandListFragment; // 宽带的fragment
    /**
     * Tab title string resource ids, indexed by tab position, so it needs at least as many entries
     * as the adapter has pages.
     */
    private Integer[] tablaNames = null;    //设置标题

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        chooseTitle(3);
        // The pager layout is inflated and attached through the base activity's container before
        // the pager view is looked up.
        View view = View.inflate(mContext, R.layout.layout_viewpager, null);
        addViewToParentLayout(view);
        vp_ahs_viewPager = findViewById(R.id.vp_lvp_viewpager);

    }

    @Override
    protected void initTitleBar() {
        addStatusBar(v_tfour_status_bar);
        LinearLayout ll_ttl_rParent = findViewById(R.id.ll_ttl_rParent);

        // The search icon is built in code and appended to the title bar's right-hand container,
        // with its size and padding taken from dimension resources through getCount.
        imageSearch = new ImageView(mContext);
        imageSearch.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewGroup.LayoutParams paras = imageSearch.getLayoutParams();
        paras.height = getCount(R.dimen.px_90);
        paras.width = getCount(R.dimen.px_90);
        imageSearch.setLayoutParams(paras);
        imageSearch.setPadding(getCount(R.dimen.px_22), getCount(R.dimen.px_26), getCount(R.dimen.px_30), getCount(R.dimen.px_26));
        imageSearch.setImageDrawable(getResources().getDrawable(R.drawable.search_white));
        ll_ttl_rParent.addView(imageSearch);

    }

    /**
     * Builds the fragment list from the intent extras, wires the adapter and tabs, and selects the
     * start tab. getExtras() is dereferenced directly, so the activity must be started with
     * extras.
     */
    @Override
    protected void initData() {
        //获取上一页传递进来的参数判断是哪个界面跳转过来的（corner： 0：报修 1：保洁 2:投诉、，page==是打开第几页）
        corner = getIntent().getExtras().getString("Corner");

        //设置默认打开界面
        defaultPage = getIntent().getExtras().getString("defaultPage");
        //设置房产信息
        housingInfo = (HouseType) getIntent().getExtras().getSerializable("housingItem");

        //从指定页面跳转过来的
        if (StringUtil.isNotEmpty(corner)) {
            // For example, Corner "2" sets page to 2, but a non-empty defaultPage below overrides
            // this value.
            if (corner.equals("0")) {
                page = 0;
            } else if (corner.equals("1")) {
                page = 1;
            } else if (corner.equals("2")) {
                page = 2;
            } else if (corner.equals("3")) {
                page = 3;
            }
        } else {
            page = 0;
        }
        //报修，保洁，投诉，宽带碎片页面
        repaieListFragment = new RepaieListFragment();
        cleaningListFragment = new CleaningListFragment();
        complaintListFragment = new ComplaintListFragment();
        broadbandListFragment = new BroadbandListFragment();

        // In single-tab mode the list holds one fragment, so its title array also has exactly one
        // entry.
        if (StringUtil.isNotEmpty(defaultPage)) {

            if ("0".equals(defaultPage)) {
                page = 0;
                tablaNames = new Integer[]{R.string.repair};
                // Only single-tab mode hands the housing record to a fragment; the four-tab branch
                // never calls setHousingInfo.
                repaieListFragment.setHousingInfo(housingInfo);
                mFragmentList.add(repaieListFragment);
            } else if ("1".equals(defaultPage)) {
                page = 1;
                tablaNames = new Integer[]{R.string.cleaning};
                cleaningListFragment.setHousingInfo(housingInfo);
                mFragmentList.add(cleaningListFragment);
            } else if ("2".equals(defaultPage)) {
                page = 2;
                tablaNames = new Integer[]{R.string.complaint};
                complaintListFragment.setHousingInfo(housingInfo);
                mFragmentList.add(complaintListFragment);
            } else if ("3".equals(defaultPage)) {
                page = 3;
                tablaNames = new Integer[]{R.string.broadband};
                broadbandListFragment.setHousingInfo(housingInfo);
                mFragmentList.add(broadbandListFragment);
            }

        } else {
            //设置title标题
            tablaNames = new Integer[]{R.string.repair, R.string.cleaning, R.string.complaint, R.string.broadband};

            // The list order defines tab positions 0 to 3, which chooseViewPager and the search
            // listener assume are repair, cleaning, complaint and broadband.
            mFragmentList.add(repaieListFragment);
            mFragmentList.add(cleaningListFragment);
            mFragmentList.add(complaintListFragment);
            mFragmentList.add(broadbandListFragment);
        }

        //加载请求刷新数据
        if (page == 0) {
            // Only the starting fragment is flagged as loading here; the other tabs are flagged on
            // first selection in chooseViewPager.
            repaieListFragment.setLoading(true);
        } else if (page == 1) {
            cleaningListFragment.setLoading(true);
        } else if (page == 2) {
            complaintListFragment.setLoading(true);
        } else if (page == 3) {
            broadbandListFragment.setLoading(true);
        }


        try {
            // Registration sits in a try block so that a failure is only printed; onDestroy
            // likewise tolerates a failed unregister.
            mContext.registerReceiver(mHousingInfoReceiver, getHousingInfoIntentFilter());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // 初始化ViewPager的适配器
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            // The adapter returns the fragment instances held in the fields, so calls made on
            // those fields reach the displayed pages.
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            public int getCount() {
                return mFragmentList.size();
            }
        };
        // 给ViewPager设置适配器
        vp_ahs_viewPager.setAdapter(mFragmentPagerAdapter);
        // With at most four pages, a limit of 4 keeps every page alive when off screen, so a
        // fragment's loaded list survives switching tabs.
        vp_ahs_viewPager.setOffscreenPageLimit(4);

        // 设置选项卡前面小条线的高度 0是没有该线
        mTabLayout.setSelectedTabIndicatorHeight(0);
        // Tabs are created by setupWithViewPager, one per adapter page, so the adapter must be set
        // first.
        mTabLayout.setxTabDisplayNum(4);
        mTabLayout.setupWithViewPager(vp_ahs_viewPager);
        //tab标题
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            // For example, in four-tab mode there are 4 tabs and 4 titles, and in single-tab mode
            // there is 1 of each.
            mTabLayout.getTabAt(i).setText(tablaNames[i]);
        }

        vp_ahs_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // A swipe or tab tap goes through chooseViewPager, which lazily loads a tab the
                // first time it is shown.
                chooseViewPager(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Selecting the start page happens after the listener is installed, so a non-zero start
        // triggers chooseViewPager for that tab.
        vp_ahs_viewPager.setCurrentItem(page);
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        imageSearch.setOnClickListener(new SearchOnClickListener());
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Every key press handed to this hook finishes the activity, whatever the key code.
        forBack();
    }

    private void forBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ttl_back:
                forBack();
                break;
        }
    }

    //根据ViewPager滑动选择一个
    private void chooseViewPager(int position) {
        // Stores the position, then refreshes that position's fragment only if it has no list yet.
        // For example, the first visit to position 1 calls setLoading(true) and autoRefresh on the
        // cleaning fragment, while later visits do neither.
        page = position;
        switch (page) {
            case 0:
                if (!repaieListFragment.haveList()) {
                    repaieListFragment.setLoading(true);
                    repaieListFragment.autoRefresh();
                }
                break;
            case 1:
                if (!cleaningListFragment.haveList()) {
                    cleaningListFragment.setLoading(true);
                    cleaningListFragment.autoRefresh();
                }
                break;
            case 2:
                if (!complaintListFragment.haveList()) {
                    complaintListFragment.setLoading(true);
                    complaintListFragment.autoRefresh();
                }
                break;
            case 3:
                if (!broadbandListFragment.haveList()) {
                    broadbandListFragment.setLoading(true);
                    broadbandListFragment.autoRefresh();
                }
                break;
        }
        // Re-selects the same position; when called from onPageSelected the pager is already
        // there.
        vp_ahs_viewPager.setCurrentItem(page);
    }

    /**
     * Opens a search popup pre-filled with the current tab's search text and sends the entered
     * text back to that tab's fragment.
     */
    public class SearchOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            SearchPopupWindow searchPopupWindow = new SearchPopupWindow(RepairCleaningComplainListActivity.this);

            // page is read when the button is clicked, so the popup reflects whichever tab is
            // selected at that moment.
            if (page == 0) {
                searchPopupWindow.setText(repaieListFragment.getLikeName());
            } else if (page == 1) {
                searchPopupWindow.setText(cleaningListFragment.getLikeName());
            } else if (page == 2) {
                searchPopupWindow.setText(complaintListFragment.getLikeName());
            } else if (page == 3) {
                searchPopupWindow.setText(broadbandListFragment.getLikeName());
            }
            searchPopupWindow.setHint("小区名、房源编号、租客姓名、租客电话、业主姓名、业主电话");
            // page is read again when the search fires, so the text goes to the tab that is
            // current at that time. The fragment's keyword is replaced before autoRefresh, so the
            // refresh uses the new text.
            searchPopupWindow.setSearchListener(new SearchPopupListenerInterface() {
                @Override
                public void onSearch(String search) {

                    if (page == 0) {
                        repaieListFragment.setLikeName(search);
                        repaieListFragment.autoRefresh();
                    } else if (page == 1) {
                        cleaningListFragment.setLikeName(search);
                        cleaningListFragment.autoRefresh();
                    } else if (page == 2) {
                        complaintListFragment.setLikeName(search);
                        complaintListFragment.autoRefresh();
                    } else if (page == 3) {
                        broadbandListFragment.setLikeName(search);
                        broadbandListFragment.autoRefresh();
                    }
                }

                @Override
                public void onDismiss() {

                }
            }).init(gV(R.id.rl_ttl_background), gV(R.id.v_lvp_background));
        }
    }

    /**
     * Responds only to the "houseRepaicCleaningDetailsInfo" action. It refreshes only in
     * single-tab mode; with all four tabs (empty defaultPage) the broadcast is ignored.
     */
    private final BroadcastReceiver mHousingInfoReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing action makes the equals call throw, and the catch only prints it, so the
            // receiver never propagates an exception.
            try {
                //房源详情返回信息
                if (intent.getAction().equals("houseRepaicCleaningDetailsInfo")) {
                    //默认显示界面
                    if (StringUtil.isNotEmpty(defaultPage)) {
                        // Null checks guard against a broadcast arriving before initData has
                        // created the fragments.
                        if ("0".equals(defaultPage)) {
                            if (repaieListFragment != null)
                                repaieListFragment.autoRefresh();
                        } else if ("1".equals(defaultPage)) {
                            if (cleaningListFragment != null)
                                cleaningListFragment.autoRefresh();
                        } else if ("2".equals(defaultPage)) {
                            if (complaintListFragment != null)
                                complaintListFragment.autoRefresh();
                        } else if ("3".equals(defaultPage)) {
                            if (broadbandListFragment != null)
                                broadbandListFragment.autoRefresh();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws IllegalArgumentException,
        // which this catch absorbs.
        try {
            mContext.unregisterReceiver(mHousingInfoReceiver);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same action string the receiver compares against in onReceive, so the two must stay in step.
     */
    private IntentFilter getHousingInfoIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("houseRepaicCleaningDetailsInfo");
        return intentFilter;
    }
}
