/*
 * Hosts three owner-list pages (private, public, order) in a ViewPager with tabs, each page a
 * ResourceOwnerChildFragment tagged with its own houseRenterType. fragmentList's order matches the
 * page index, and the search, status, screening and refresh calls are sent to the page at the
 * current ViewPager index. setFragmentPosition must be called before initData to choose the
 * starting tab. A broadcast receiver registered in initData and unregistered in onDestroy lets
 * other screens switch the page and refresh up to two pages. A page loads on selection only when
 * its list is still empty.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.FragmentSwitchPageBean;
import com.ralnedor.pms.bean.PublicAndPrivateTenantSelectBean;
import com.ralnedor.pms.interfaces.SearchPopupListenerInterface;
import com.ralnedor.pms.ui.widget.SearchPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 业主资源
 */
public class ResourceOwnerFragment extends BaseFragment implements View.OnClickListener {
    private XTabLayout tl_tab_layout;
    private ViewPager vp_tab_viewpager;
    /**
     * Tab titles by page index; the loop in initData reads one entry per tab, so there must be at
     * least as many entries as pages.
     */
    private Integer[] tablaNames = {R.string.private_owner, R.string.public_owner, R.string.order_owner};
    /**
     * Index equals page index: 0 is type "2", 1 is type "1", 2 is type "3".
     */
    private List<ResourceOwnerChildFragment> fragmentList = new ArrayList<>();
    private OwnerToRefreshReceiver ownerToRefreshReceiver;
    private boolean firstLoading = false;

    /**
     * Starting tab index read by initData; setFragmentPosition and translatAnim write it.
     */
    int position = 0;

    public boolean isFirstLoading() {
        return firstLoading;
    }

    public void setFirstLoading(boolean firstLoading) {
        this.firstLoading = firstLoading;
    }

    @Override
    protected int inflateView() {
        return R.layout.fragment_source_tenant_or_owner;
    }

    @Override
    protected void createView() {
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        tl_tab_layout = (XTabLayout) gV(R.id.tl_tab_layout);
        vp_tab_viewpager = (ViewPager) gV(R.id.vp_tab_viewpager);
    }

    @Override
    protected void initData() {
        // Pages restored by the child fragment manager are reused so the list matches the shown pages.
        ResourceOwnerChildFragment privateGuest = findRestoredPage(0);
        ResourceOwnerChildFragment publicGuest = findRestoredPage(1);
        ResourceOwnerChildFragment orderGuest = findRestoredPage(2);
        // Each page's renter type decides which owners it requests: private "2", public "1", order
        // "3".
        privateGuest.setHouseRenterType("2");
        publicGuest.setHouseRenterType("1");
        orderGuest.setHouseRenterType("3");


        // Cleared so that running initData again replaces the three pages instead of appending
        // more.
        fragmentList.clear();
        fragmentList.add(0, privateGuest);
        fragmentList.add(1, publicGuest);
        fragmentList.add(2, orderGuest);

        // Only the page that will be shown first gets the loading flag.
        if (position == 0) {
            privateGuest.setLoadingBoolean(true);
        } else if (position == 1) {
            publicGuest.setLoadingBoolean(true);
        } else if (position == 2) {
            orderGuest.setLoadingBoolean(true);
        }

        // FragmentPagerAdapter tags the pages it adds as "android:switcher:<pager id>:<index>",
        // which is the tag findRestoredPage looks up.
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(this.getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        vp_tab_viewpager.setAdapter(mFragmentPagerAdapter);
        // A limit of 3 keeps all three pages' views alive when switching, so their lists are not
        // rebuilt.
        vp_tab_viewpager.setOffscreenPageLimit(3);

        tl_tab_layout.setSelectedTabIndicatorHeight(0);
        tl_tab_layout.setxTabDisplayNum(3);
        tl_tab_layout.setupWithViewPager(vp_tab_viewpager);
        for (int i = 0; i < tl_tab_layout.getTabCount(); i++) {
            tl_tab_layout.getTabAt(i).setText(tablaNames[i]);
        }
        vp_tab_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A load happens on page selection only if that page's list is still empty (see
                // fragmentRefresh).
                fragmentRefresh(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setupWithViewPager links tab selection to the pager, so selecting the tab moves to the
        // starting page.
        tl_tab_layout.getTabAt(position).select();


        try {
            // Registered on the host activity; onDestroy unregisters it through mContext, which
            // createView sets to the same activity.
            IntentFilter filter = new IntentFilter(getString(R.string.OwnerToRefreshReceiver));
            ownerToRefreshReceiver = new OwnerToRefreshReceiver();
            getActivity().registerReceiver(ownerToRefreshReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void initOnclickListenter() {

    }

    private ResourceOwnerChildFragment findRestoredPage(int index) {
        // Returns the page the child fragment manager restored under the adapter's tag, or a new
        // page when none exists, for example on first creation.
        Fragment page = getChildFragmentManager().findFragmentByTag("android:switcher:" + vp_tab_viewpager.getId() + ":" + index);
        return page != null ? (ResourceOwnerChildFragment) page : new ResourceOwnerChildFragment();
    }


    private void translatAnim(int selectItems) {
        // Only records the index; nothing else changes until initData reads position.
        position = selectItems;
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * 刷新fragment
     */
    public void fragmentRefresh(int position) {
        //当前fragment没有加载过
        if (fragmentList.get(position).getList().size() == 0) {
            // Checks the page at the given index but refreshes the current page; from
            // onPageSelected both are the same, since the pager updates its current item before it
            // notifies.
            getGuestData(getViewPagerIndex());
        }
    }

    public void autoRefresh(int b) {
        // Only page 2 gets the loading flag, and the refresh goes to the current page, not to b;
        // pageRefresh moves the pager to b first so the two agree.
        if (b == 2) {
            fragmentList.get(b).setLoadingBoolean(true);

        }
        getGuestData(getViewPagerIndex());
    }

    public int getViewPagerIndex() {
        // Falls back to 0 before the pager has been looked up.
        return vp_tab_viewpager != null ? vp_tab_viewpager.getCurrentItem() : 0;
    }


    /**
     * 切换fragment
     */
    public void switchPager(int item) {
        vp_tab_viewpager.setCurrentItem(item, true);
        fragmentRefresh(item);

    }

    public void toRefresh() {
        getGuestData(getViewPagerIndex());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == -1) {
            return;
        }

        // Refreshes the current page only when the result carries an Intent and the result code is
        // 100.
        if (null != data) {
            switch (resultCode) {
                case 100:
                    toRefresh();
                    break;
            }

        }
    }


    public void chooseStatus(int statusArrRes) {
        // The status argument is passed through to the current page, which clears its keyword and
        // refreshes.
        fragmentList.get(getViewPagerIndex()).chooseStatus(statusArrRes);
    }


    public boolean haveList() {
        return fragmentList.get(getViewPagerIndex()).haveList();
    }


    public void getGuestData(int index) {
        fragmentList.get(index).autoRefresh();
    }


    public void openSearchAnim() {
        SearchPopupWindow searchPopupWindow = new SearchPopupWindow(getActivity());
        //最原始的搜索数据
        searchPopupWindow.setText(fragmentList.get(vp_tab_viewpager.getCurrentItem()).getLikeName());
        searchPopupWindow.setHint("请输入业主姓名、电话!");
        searchPopupWindow.setSearchListener(new SearchPopupListenerInterface() {
            @Override
            public void onSearch(String keyword) {
                // The keyword is stored on the page that is current when the search fires, then
                // that page refreshes with it.
                fragmentList.get(vp_tab_viewpager.getCurrentItem()).setLikeName(keyword);
                fragmentList.get(vp_tab_viewpager.getCurrentItem()).autoRefresh();

            }

            @Override
            public void onDismiss() {

            }
        }).init(getActivity().findViewById(R.id.rl_source_title), gV(R.id.v_source_background));
    }

    public void setFragmentPosition(int positions) {
        position = positions;
    }

    /**
     * 刷新指定页面的内容
     */
    public void pageRefresh(int index) {
        vp_tab_viewpager.setCurrentItem(index, true);
        autoRefresh(index);
    }

    public void screening(PublicAndPrivateTenantSelectBean bean) {
        // Only pages 0 and 1 receive the filter; on page 2 the call does nothing.
        switch (this.getViewPagerIndex()) {
            case 0:
                fragmentList.get(0).screening(bean);
                break;
            case 1:
                fragmentList.get(1).screening(bean);
                break;
        }
    }

    private class OwnerToRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (action.equals(getString(R.string.OwnerToRefreshReceiver))) {
                    // A broadcast without the page-switch extra is ignored.
                    if (intent.getExtras().getSerializable(getString(R.string.fragment_switch_page)) == null) {

                    } else {
                        FragmentSwitchPageBean fragmentSwitchPage = (FragmentSwitchPageBean) intent
                                .getExtras().getSerializable(getString(R.string.fragment_switch_page));

                        // -1 means "leave this alone": no page switch, or no refresh for that
                        // slot; otherwise each value is a page index.
                        if (fragmentSwitchPage.getSwitchPage() != -1) {
                            vp_tab_viewpager.setCurrentItem(fragmentSwitchPage.getSwitchPage(), true);
                        }

                        if (fragmentSwitchPage.getRefreshOne() != -1) {
                            // Two refresh slots let one broadcast refresh two pages, e.g.
                            // refreshOne 0 and refreshTwo 1 refresh the private and public lists.
                            getGuestData(fragmentSwitchPage.getRefreshOne());
                        }
                        if (fragmentSwitchPage.getRefreshTwo() != -1) {
                            getGuestData(fragmentSwitchPage.getRefreshTwo());

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The exception is caught so that destroying the fragment still completes when the
            // receiver was never registered.
            mContext.unregisterReceiver(ownerToRefreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
