/*
 * Shows house audits in three tabbed pages, each a HouseAuditFragment given its own audit type,
 * held in a ViewPager with a tab strip. initData reads the starting tab and per-tab counts from
 * the intent, builds the tab titles, binds the fragments and tabs, flags the starting fragment to
 * load, then selects that page. Switching pages refreshes a fragment only while its list is empty.
 * The search popup stores a keyword in the current page's fragment and refreshes it, so each tab
 * keeps its own filter.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.androidkun.xtablayout.XTabLayout;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.interfaces.SearchPopupListenerInterface;
import com.ralnedor.pms.ui.fragment.HouseAuditFragment;
import com.ralnedor.pms.ui.widget.SearchPopupWindow;
import com.ralnedor.pms.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HouseAuditActivity extends BaseActivity {
    /**
     * Index of the tab to open first, taken from the "position" extra; 0 when extras are missing.
     */
    private int position = 0;
    /**
     * Counts appended to the tab titles; for example a "chushen" extra of "5" gives the first tab
     * the title 初审(5), while an empty value leaves the bare title.
     */
    private String chuShenNum = "";
    private String fuShenNum = "";
    private String boHuiNum = "";
    private ViewPager vp_ctl_viewPager;
    private XTabLayout mTabLayout;
    /**
     * List index equals page and tab index, and follows the same order as namesList, so both lists
     * must stay aligned.
     */
    private List<HouseAuditFragment> fragmentList = new ArrayList<>();
    private List<String> namesList = new ArrayList<>();
    private ImageView imageSearch;

    private HouseAuditFragment houseAuditCs;
    private HouseAuditFragment houseAuditFs;
    private HouseAuditFragment houseAuditBh;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        // The tab layout and pager looked up below come from this inflated layout, so it is added
        // first.
        View view = View.inflate(mContext, R.layout.layout_green_tab_and_viewpager, null);
        addViewToParentLayout(view);
        mTabLayout = (XTabLayout) gV(R.id.tl_ctl_layout);
        vp_ctl_viewPager = (ViewPager) gV(R.id.vp_ctl_viewPager);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("房源审核");
        imageSearch = (ImageView) findViewById(R.id.iv_tfour_pad11);
        imageSearch.setPadding(getCount(R.dimen.px_26), getCount(R.dimen.px_26), getCount(R.dimen.px_26), getCount(R.dimen.px_26));
        imageSearch.setImageDrawable(getResources().getDrawable(R.drawable.search_white));

    }

    @Override
    protected void initData() {
        try {
            // getExtras() returns null when the intent carries no extras, so the call throws and
            // the catch block resets every value to its default.
            position = getIntent().getExtras().getInt("position");
            chuShenNum = getIntent().getExtras().getString("chushen");
            fuShenNum = getIntent().getExtras().getString("fushen");
            boHuiNum = getIntent().getExtras().getString("bohui");
            namesList.clear();
            if (StringUtil.isNotEmpty(chuShenNum)) {
                namesList.add("初审(" + chuShenNum + ")");
            } else {
                namesList.add("初审");
            }
            if (StringUtil.isNotEmpty(fuShenNum)) {
                namesList.add("复审(" + fuShenNum + ")");
            } else {
                namesList.add("复审");
            }
            if (StringUtil.isNotEmpty(boHuiNum)) {
                namesList.add("已驳回(" + boHuiNum + ")");
            } else {
                namesList.add("已驳回");
            }

        } catch (Exception e) {
            position = 0;
            chuShenNum = "";
            fuShenNum = "";
            boHuiNum = "";
            // Fall back to plain tab titles so every tab still has a name
            namesList.clear();
            namesList.add("初审");
            namesList.add("复审");
            namesList.add("已驳回");
        }

        houseAuditCs = new HouseAuditFragment();
        houseAuditFs = new HouseAuditFragment();
        houseAuditBh = new HouseAuditFragment();
        // Each fragment gets a different audit type so each page lists a different set of houses.
        houseAuditCs.setAuditType("0");
        houseAuditFs.setAuditType("1");
        houseAuditBh.setAuditType("3");
        fragmentList.clear();
        // Explicit indices fix the order 0, 1, 2, which the title loop and the position checks
        // below rely on.
        fragmentList.add(0, houseAuditCs);
        fragmentList.add(1, houseAuditFs);
        fragmentList.add(2, houseAuditBh);
        // The adapter hands out the prebuilt fragment instances instead of creating new ones, so
        // the fields above always point at the fragments being shown.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };

        vp_ctl_viewPager.setAdapter(adapter);
        vp_ctl_viewPager.setOffscreenPageLimit(4);
        mTabLayout.setxTabDisplayNum(4);
        // setupWithViewPager creates one tab per adapter page, and the loop then sets each tab's
        // text from namesList by the same index.
        mTabLayout.setupWithViewPager(vp_ctl_viewPager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setText(namesList.get(i));
        }
        // Only the starting fragment is flagged to load; the others load when first selected
        // through chooseViewPager.
        if (position == 0) {
            houseAuditCs.setLoadingBoolean(true);
        } else if (position == 1) {
            houseAuditFs.setLoadingBoolean(true);
        } else if (position == 2) {
            houseAuditBh.setLoadingBoolean(true);
        }
        vp_ctl_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // The page is selected after the listener is attached, so moving away from page 0 here can
        // reach chooseViewPager.
        vp_ctl_viewPager.setCurrentItem(position);
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        imageSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tfour_back:
                forBack();
                break;
            case R.id.iv_tfour_pad11:
                SearchPopupWindow searchPopupWindow = new SearchPopupWindow(this);
                // Prefills the popup with the keyword already stored in the visible page's
                // fragment.
                searchPopupWindow.setText(fragmentList.get(getViewPagerIndex()).getLikeName());
                searchPopupWindow.setHint("请输入房源地址、台账号、");
                searchPopupWindow.setSearchListener(new SearchPopupListenerInterface() {
                    @Override
                    public void onSearch(String key) {
                        // The page index is read when the search fires, so the keyword goes to
                        // whichever tab is showing at that moment.
                        fragmentList.get(getViewPagerIndex()).setLikeName(key);
                        fragmentList.get(getViewPagerIndex()).autoRefresh();
                    }

                    @Override
                    public void onDismiss() {

                    }
                }).init(gV(R.id.rl_tfour_background), gV(R.id.v_ctl_background));
                break;
        }
    }

    /**
     * Animated page switch; any index the adapter accepts can be passed.
     */
    public void choosePager(int indexPager) {
        vp_ctl_viewPager.setCurrentItem(indexPager, true);
    }

    public int getViewPagerIndex() {
        return vp_ctl_viewPager.getCurrentItem();
    }

    /**
     * Forces a refresh of the fragment at the given index; indices other than 0, 1 and 2 do
     * nothing.
     */
    public void getListData(int indexPager) {
        if (indexPager == 0) {
            houseAuditCs.autoRefresh();
        } else if (indexPager == 1) {
            houseAuditFs.autoRefresh();
        } else if (indexPager == 2) {
            houseAuditBh.autoRefresh();
        }
    }

    /**
     * Any key the base class forwards here closes the activity.
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    private void forBack() {
        finish();
    }

    /**
     * Refreshes a page only while its list is empty, so a page that already has data keeps it when
     * revisited; getList() must not return null.
     */
    private void chooseViewPager(int position) {
        if (position == 0) {
            if (houseAuditCs.getList().size() < 1) {
                houseAuditCs.autoRefresh();
            }
        } else if (position == 1) {
            if (houseAuditFs.getList().size() < 1) {
                houseAuditFs.autoRefresh();
            }
        } else if (position == 2) {
            if (houseAuditBh.getList().size() < 1) {
                houseAuditBh.autoRefresh();
            }
        }
    }
}
