/*
 * Hosts two RejectContractFragment pages in a tabbed ViewPager, one typed for tenants and one for
 * owners, and opens at the tab named by the "position" extra. Only the opening tab is flagged to
 * load. Switching to a tab whose list is still empty makes that fragment refresh itself. A search
 * icon added to the title bar opens a popup pre-filled with the current tab's keyword, and a
 * search stores the new keyword on that fragment and refreshes it. A returned result code of 100
 * refreshes the current tab.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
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
import com.ralnedor.pms.interfaces.SearchPopupListenerInterface;
import com.ralnedor.pms.ui.fragment.RejectContractFragment;
import com.ralnedor.pms.ui.widget.SearchPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class RejectContractActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager vp_lvp_viewpager;
    private RejectContractFragment fragmentOne;
    private RejectContractFragment fragmentTwo;
    private List<RejectContractFragment> fragmentList = new ArrayList<>();
    private int position = 0;
    /**
     * Tab labels in the same order as fragmentList: index 0 is tenants, index 1 owners.
     */
    private int[] names = {R.string.Tenant, R.string.Owner};
    private ImageView imageSearch;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        chooseTitle(3);
        View view = View.inflate(mContext, R.layout.layout_viewpager, null);
        addViewToParentLayout(view);
        vp_lvp_viewpager = (ViewPager) findViewById(R.id.vp_lvp_viewpager);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(v_tfour_status_bar);
        LinearLayout ll_ttl_rParent = (LinearLayout) findViewById(R.id.ll_ttl_rParent);
        // The search icon is created in code and appended to the right-hand title container, sized
        // as a square of px_90 with asymmetric padding.
        imageSearch = new ImageView(mContext);
        imageSearch.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewGroup.LayoutParams paras = imageSearch.getLayoutParams();
        paras.height = getCount(R.dimen.px_90);
        paras.width = getCount(R.dimen.px_90);
        imageSearch.setLayoutParams(paras);
        imageSearch.setPadding(getCount(R.dimen.px_22), getCount(R.dimen.px_26)
                , getCount(R.dimen.px_30), getCount(R.dimen.px_26));
        imageSearch.setImageDrawable(getResources().getDrawable(R.drawable.search_white));
        ll_ttl_rParent.addView(imageSearch);
    }

    @Override
    protected void initData() {
        // The starting intent must carry an extras bundle, since getExtras() is dereferenced
        // directly; 0 opens the tenant tab and 1 the owner tab.
        position = getIntent().getExtras().getInt("position");
        fragmentOne = new RejectContractFragment();
        fragmentTwo = new RejectContractFragment();
        // Each fragment gets its type string before being added, so index 0 is always tenants and
        // index 1 owners.
        fragmentOne.setType(getString(R.string.TENANT));
        fragmentTwo.setType(getString(R.string.OWNER));
        fragmentList.add(fragmentOne);
        fragmentList.add(fragmentTwo);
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
        vp_lvp_viewpager.setOnPageChangeListener(vpOnPageChangeListener);
        vp_lvp_viewpager.setAdapter(mFragmentPagerAdapter);
        // A limit of 2 keeps both fragments alive, so a tab's loaded list survives switching and
        // chooseViewPager can test its size.
        vp_lvp_viewpager.setOffscreenPageLimit(2);
        mTabLayout.setxTabDisplayNum(2);
        mTabLayout.setupWithViewPager(vp_lvp_viewpager);
        // Labels are set after setupWithViewPager has created one tab per page, which gives two
        // tabs matching the two names.
        for (int i = 0; i < mTabLayout.getTabCount(); i++)
            mTabLayout.getTabAt(i).setText(names[i]);
        vp_lvp_viewpager.setCurrentItem(position);
        // Only the tab shown first is flagged to load; the other loads lazily through
        // chooseViewPager when selected.
        if (position == 0) {
            fragmentOne.setLoadingBoolean(true);
        } else if (position == 1) {
            fragmentTwo.setLoadingBoolean(true);
        }
    }

    @Override
    protected void initOnclickListenter() {
        imageSearch.setOnClickListener(new SearchOnClickListener());
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Refreshes whichever fragment is on screen, found by the pager's current index.
     */
    public void getData() {
        fragmentList.get(vp_lvp_viewpager.getCurrentItem()).autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns when the request code is -1 or no data came back. Of the remaining results, only
        // result code 100 triggers a refresh.
        if (requestCode == -1 || data == null) return;
        switch (resultCode) {
            case 100:
                getData();
                break;
        }
    }

    /**
     * Lazy load on tab selection: a fragment refreshes only while its list is empty, so revisiting
     * a loaded tab keeps its rows.
     */
    private void chooseViewPager(int position) {
        if (position == 0) {

            if (fragmentOne.getList().size() < 1) {
               fragmentOne.autoRefresh();
            }
        } else if (position == 1) {
            if (fragmentTwo.getList().size() < 1) {
                fragmentTwo.autoRefresh();
            }
        }
    }

    private void forBack() {
        finish();
    }

    ViewPager.OnPageChangeListener vpOnPageChangeListener = new ViewPager.OnPageChangeListener() {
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
    };


    public class SearchOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            SearchPopupWindow searchPopupWindow = new SearchPopupWindow(RejectContractActivity.this);
            // Pre-fills the popup with the keyword already stored on the current tab's fragment.
            searchPopupWindow.setText(fragmentList.get(vp_lvp_viewpager.getCurrentItem()).getLikeName());
            searchPopupWindow.setHint("请输入租客姓名、电话、地址、台账号、房号!");
            searchPopupWindow.setSearchListener(new SearchPopupListenerInterface() {
                @Override
                public void onDismiss() {

                }

                @Override
                public void onSearch(String likeName) {
                    // The keyword is stored before the refresh so that the fragment's next load
                    // uses it; only the tab visible at search time is affected.
                    fragmentList.get(vp_lvp_viewpager.getCurrentItem()).setLikeName(likeName);
                    fragmentList.get(vp_lvp_viewpager.getCurrentItem()).autoRefresh();
                }
            }).init(gV(R.id.rl_ttl_background), gV(R.id.v_lvp_background));
        }
    }
}
