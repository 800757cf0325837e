/*
 * Shows four tenancy lists (quit, sublet, relet, change) as pages of a ViewPager tied to the tab
 * layout, and adds a search icon to the title bar. The field page holds the selected tab and
 * decides which fragment gets lazy loading, search text and refreshes. initData needs the pager
 * found in initView, and initOnclickListenter needs the icon built in initTitleBar, so those must
 * run first. The static instance lets other code reach this screen until forBack clears it.
 */
package com.ralnedor.pms.ui.activity;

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
import com.ralnedor.pms.ui.fragment.ResetTenancyChangeFragment;
import com.ralnedor.pms.ui.fragment.ResetTenancyQuitFragment;
import com.ralnedor.pms.ui.fragment.ResetTenancyReletFragment;
import com.ralnedor.pms.ui.fragment.ResetTenancySubletFragment;
import com.ralnedor.pms.ui.widget.SearchPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：退租管理Activity
 */

public class ResetTenancyActivity extends BaseActivity{
    /**
     * Built in initTitleBar, so it is null until that runs.
     */
    private ImageView imageSearch;
    private ViewPager vp_ahs_viewPager;

    /**
     * The order sets the page index: position 0 is quit, 1 sublet, 2 relet and 3 change, matching
     * tablaNames and every page switch below.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * String resource ids for the tab titles, in the same order as mFragmentList.
     */
    private Integer[] tablaNames = null;
    private ResetTenancyQuitFragment resetTenancyQuitFragment;//退租
    private ResetTenancySubletFragment resetTenancySubletFragment;//转租
    private ResetTenancyReletFragment resetTenancyReletFragment;//续租
    private ResetTenancyChangeFragment resetTenancyChangeFragment;//换租
    /**
     * Index 0 to 3 of the selected tab; it starts at 0 and is updated in onPageSelected before any
     * other handler reads it.
     */
    int page=0;

    /**
     * Set in initView and cleared in forBack.
     */
    public static ResetTenancyActivity instance;
    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext=this;
        instance=this;
        chooseTitle(3);
        // The pager is looked up only after the inflated layout is attached, because findViewById
        // searches the activity's view tree.
        View view = View.inflate(mContext, R.layout.activity_reset_tenancy, null);
        addViewToParentLayout(view);
        vp_ahs_viewPager = (ViewPager) findViewById(R.id.vp_lvp_viewpager);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(v_tfour_status_bar);
        LinearLayout ll_ttl_rParent=(LinearLayout)findViewById(R.id.ll_ttl_rParent);
        imageSearch=new ImageView(mContext);
        imageSearch.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // setLayoutParams was called first so getLayoutParams returns an object to edit; width and
        // height both come from px_90, which makes the icon square.
        ViewGroup.LayoutParams paras=imageSearch.getLayoutParams();
        paras.height=getCount(R.dimen.px_90);
        paras.width=getCount(R.dimen.px_90);
        imageSearch.setLayoutParams(paras);
        imageSearch.setPadding(getCount(R.dimen.px_22),getCount(R.dimen.px_26),
                getCount(R.dimen.px_30),getCount(R.dimen.px_26));
        imageSearch.setImageDrawable(getResources().getDrawable(R.drawable.search_white));
        ll_ttl_rParent.addView(imageSearch);
    }

    @Override
    protected void initData() {
        // After the activity is recreated, the FragmentManager restores pager fragments under the
        // adapter's tags, and the adapter then reuses them without calling getItem, so the fields
        // must point at those restored instances rather than at new, unattached ones.
        Fragment restored = findPagerFragment(0);
        resetTenancyQuitFragment = restored instanceof ResetTenancyQuitFragment
                ? (ResetTenancyQuitFragment) restored : new ResetTenancyQuitFragment();
        restored = findPagerFragment(1);
        resetTenancySubletFragment = restored instanceof ResetTenancySubletFragment
                ? (ResetTenancySubletFragment) restored : new ResetTenancySubletFragment();
        restored = findPagerFragment(2);
        resetTenancyReletFragment = restored instanceof ResetTenancyReletFragment
                ? (ResetTenancyReletFragment) restored : new ResetTenancyReletFragment();
        restored = findPagerFragment(3);
        resetTenancyChangeFragment = restored instanceof ResetTenancyChangeFragment
                ? (ResetTenancyChangeFragment) restored : new ResetTenancyChangeFragment();

        //退租,转租，续租，换租
        tablaNames = new Integer[]{R.string.retreat,R.string.sublet,R.string.rerent,R.string.exchange};
        //Fragment 加载
        mFragmentList.add(resetTenancyQuitFragment);
        mFragmentList.add(resetTenancySubletFragment);
        mFragmentList.add(resetTenancyReletFragment);
        mFragmentList.add(resetTenancyChangeFragment);

        // Only the first visible tab is flagged here; other tabs get the flag in chooseViewPager
        // when first selected.
        if(page==0){
            resetTenancyQuitFragment.setLoading(true);
        }else if(page==1){
            resetTenancySubletFragment.setLoading(true);
        }else if(page==2){
            resetTenancyReletFragment.setLoading(true);
        }else if(page==3){
            resetTenancyChangeFragment.setLoading(true);
        }
        //vp_ahs_viewPager绑定adapter
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        };
        vp_ahs_viewPager.setAdapter(mFragmentPagerAdapter);
        // With four pages a limit of three or more keeps every page alive, so switching tabs keeps
        // each fragment's list and haveList stays true.
        vp_ahs_viewPager.setOffscreenPageLimit(4);

        mTabLayout.setSelectedTabIndicatorHeight(0);
        mTabLayout.setxTabDisplayNum(4);
        //tabLayout绑定ViewPager
        mTabLayout.setupWithViewPager(vp_ahs_viewPager);

        for (int i=0; i<mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setText(tablaNames[i]);
        }

        // Registered before setCurrentItem so a move to a non-zero page triggers chooseViewPager.
        vp_ahs_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                page=position;
                chooseViewPager(position);

            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {}
            @Override
            public void onPageScrollStateChanged(int arg0) {}
        });
        // With page 0 the pager is already on item 0, so onPageSelected does not fire; that is why
        // the first tab's loading flag is set above.
        vp_ahs_viewPager.setCurrentItem(page);
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        imageSearch.setOnClickListener(new SearchOnClickListener());
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Every key routed here closes the screen, whatever the keyCode.
        forBack();
    }

    //退出按钮
    public void forBack() {
        // The static reference is dropped before finishing, so code that checks instance no longer
        // sees this screen.
        instance= null;
        finish();
    }

    /**
     * Refreshes only the fragment of the selected tab; a page value outside 0 to 3 does nothing.
     */
    public void getList() {
        switch (page) {
            case 0:
                resetTenancyQuitFragment.autoRefresh();
                break;
            case 1:
                resetTenancySubletFragment.autoRefresh();
                break;
            case 2:
                resetTenancyReletFragment.autoRefresh();
                break;
            case 3:
                resetTenancyChangeFragment.autoRefresh();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ttl_back:
                forBack();
                break;

        }
    }

    /**
     * Fills the popup with the selected tab's saved keyword; on search, that tab's fragment stores
     * the new keyword and reloads, with page read again when the callback fires.
     */
    public class SearchOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            SearchPopupWindow searchPopupWindow = new SearchPopupWindow(ResetTenancyActivity.this);
            if(page==0){
                searchPopupWindow.setText(resetTenancyQuitFragment.getLikeName());
            }
            else if(page==1){
                searchPopupWindow.setText(resetTenancySubletFragment.getLikeName());
            }
            else if(page==2){
                searchPopupWindow.setText(resetTenancyReletFragment.getLikeName());
            }
            else if(page==3){
                searchPopupWindow.setText(resetTenancyChangeFragment.getLikeName());
            }
            searchPopupWindow.setHint("小区名、房源编号、租客姓名/电话、处理人/电话");
            searchPopupWindow.setSearchListener(new SearchPopupListenerInterface() {

                @Override
                public void onSearch(String likeName) {
                    if(page==0){
                        resetTenancyQuitFragment.setLikeName(likeName);
                        resetTenancyQuitFragment.autoRefresh();
                    }
                    else if(page==1){
                        resetTenancySubletFragment.setLikeName(likeName);
                        resetTenancySubletFragment.autoRefresh();
                    }
                    else if(page==2){
                        resetTenancyReletFragment.setLikeName(likeName);
                        resetTenancyReletFragment.autoRefresh();
                    }
                    else if(page==3){
                        resetTenancyChangeFragment.setLikeName(likeName);
                        resetTenancyChangeFragment.autoRefresh();
                    }
                }

                @Override
                public void onDismiss() {}
            }).init(gV(R.id.rl_ttl_background), gV(R.id.v_lvp_background));
        }
    }

    /**
     * Rebuilds the tag FragmentPagerAdapter gives its fragments, e.g. "android:switcher:" + pager
     * id + ":2" for the relet page; it returns null on first launch, so initData creates new
     * fragments.
     */
    private Fragment findPagerFragment(int position) {
        return getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + vp_ahs_viewPager.getId() + ":" + position);
    }

    /**
     * Loads a page only when its fragment holds no list yet, so a tab with data is shown again
     * without a new request.
     */
    private void chooseViewPager(int position) {
        switch (position) {
            case 0:
                if(!resetTenancyQuitFragment.haveList()) {//如果没有数据显示加载中
                    resetTenancyQuitFragment.setLoading(true);
                    resetTenancyQuitFragment.autoRefresh();
                }
                break;
            case 1:
                if(!resetTenancySubletFragment.haveList()) {//如果没有数据显示加载中
                    resetTenancySubletFragment.setLoading(true);
                    resetTenancySubletFragment.autoRefresh();
                }
                break;
            case 2:
                if(!resetTenancyReletFragment.haveList()) {//如果没有数据显示加载中
                    resetTenancyReletFragment.setLoading(true);
                    resetTenancyReletFragment.autoRefresh();
                }
                break;
            case 3:
                if(!resetTenancyChangeFragment.haveList()) {//如果没有数据显示加载中
                    resetTenancyChangeFragment.setLoading(true);
                    resetTenancyChangeFragment.autoRefresh();
                }
                break;
        }
    }
}
