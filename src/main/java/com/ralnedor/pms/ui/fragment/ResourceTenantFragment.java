/*
 * Runs a three-page pager inside the tenant page: private tenants (0), public tenants (1) and
 * reservations (2), all held by the child fragment manager. Calls from the parent pool (refresh,
 * search, screening, haveList) are routed to the current inner page through getViewPagerIndex.
 * initData reuses any restored pages, flags the start page, wires the tabs, and registers a
 * broadcast receiver with the activity; onDestroy unregisters it. The receiver lets other screens
 * switch the inner page and refresh up to two inner pages in one broadcast.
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

public class ResourceTenantFragment extends BaseFragment {

    private PublicTenantFragment publicGuest;
    private PrivateTenantFragment privateGuest;
    private TenantReserveFragment orderGuest;
    private XTabLayout tl_tab_layout;
    private ViewPager mViewPager;
    /**
     * Label order must match fragmentList: private, public, reservations.
     */
    private Integer[] tablaNames = new Integer[]{R.string.si_ke, R.string.gong_ke, R.string.yu_yue};
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Set by the parent pool fragment; inside this class it is only read through the getter.
     */
    private boolean firstLoading = false;

    public boolean isFirstLoading() {
        return firstLoading;
    }

    public void setFirstLoading(boolean firstLoading) {
        this.firstLoading = firstLoading;
    }

    private ResourceTenantReceiver resourceTenantReceiver;

    /**
     * Inner page to select at start; the parent sets it to 2 to open reservations.
     */
    int position = 0;

    public void setFragmentPosition(int positions){
        position = positions;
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
        mViewPager = (ViewPager) gV(R.id.vp_tab_viewpager);
    }

    @Override
    protected void initData() {

        // Pages restored by the child fragment manager are reused so the fields match the shown pages.
        privateGuest = (PrivateTenantFragment) findRestoredPage(0);
        if (privateGuest == null) privateGuest = new PrivateTenantFragment();
        publicGuest = (PublicTenantFragment) findRestoredPage(1);
        if (publicGuest == null) publicGuest = new PublicTenantFragment();
        orderGuest = (TenantReserveFragment) findRestoredPage(2);
        if (orderGuest == null) orderGuest = new TenantReserveFragment();

        // Only the two guest lists are told which pool they serve; the reservation page is not.
        privateGuest.setGuestResource("private_guest");
        publicGuest.setGuestResource("public_guest");

        fragmentList.clear();
        fragmentList.add(0, privateGuest);
        fragmentList.add(1, publicGuest);
        fragmentList.add(2, orderGuest);

        // Only the start page is flagged to load; the others load when chooseViewPager runs for
        // them.
        if (position == 0) {
            privateGuest.setLoadingBoolean(true);
        }else if (position == 1) {
            publicGuest.setLoadingBoolean(true);
        }else if (position == 2) {
            orderGuest.setLoadingBoolean(true);
        }

        // The child fragment manager is the one findRestoredPage queries, so restored pages and
        // adapter pages are the same objects.
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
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
        // With three pages, a limit of 3 keeps every page alive once it is created, so the fields
        // above keep pointing at pages whose views exist.
        mViewPager.setOffscreenPageLimit(3);
        tl_tab_layout.setSelectedTabIndicatorHeight(0);//关闭底部滚动条
        tl_tab_layout.setxTabDisplayNum(3);//几个固定个数
        tl_tab_layout.setupWithViewPager(mViewPager);

        for (int i = 0; i < tl_tab_layout.getTabCount(); i++) {
            tl_tab_layout.getTabAt(i).setText(tablaNames[i]);
        }
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        tl_tab_layout.getTabAt(position).select();

        // The receiver is registered on the activity under the action from the
        // ResourceTenantReceiver string; a failure is only printed.
        try{
            IntentFilter filter = new IntentFilter(getString(R.string.ResourceTenantReceiver));
            resourceTenantReceiver = new ResourceTenantReceiver();

            getActivity().registerReceiver(resourceTenantReceiver, filter);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void initOnclickListenter() {

    }

    /**
     * Builds the tag FragmentPagerAdapter gives page index in this pager, so it needs initView to
     * have bound mViewPager; it returns null when nothing was restored.
     */
    private Fragment findRestoredPage(int index) {
        return getChildFragmentManager().findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + index);
    }

    /**
     * Guest pages reload only when their list is empty. orderGuest is never null after initData,
     * so page 2 only gets its loading flag set.
     */
    public void chooseViewPager(int position) {
        if (position == 0) {
            if (privateGuest.getList().size() == 0)
                getGuestData(getViewPagerIndex());
        } else if (position == 1) {
            if (publicGuest.getList().size() == 0)
                getGuestData(getViewPagerIndex());
        } else if (position == 2) {
            if (orderGuest != null)
                orderGuest.setLoadingBoolean(true);
            else
                getGuestData(getViewPagerIndex());
        }
    }


    /**
     * The flag is set only for position 2, but the page refreshed is the current one, not
     * position.
     */
    public void autoRefresh(int position) {
        if (position == 2){
            orderGuest.setLoadingBoolean(true);
        }
        getGuestData(getViewPagerIndex());
    }

    /**
     * Unlike the parent's version there is no null check, so this needs initView to have run.
     */
    public int getViewPagerIndex() {
        return mViewPager.getCurrentItem();
    }

    public void setViewPager(int index) {
        mViewPager.setCurrentItem(index, true);
        chooseViewPager(index);
    }

    public void toRefresh() {
        getGuestData(getViewPagerIndex());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != -1 && data != null) {
            switch (resultCode) {
                case 100:
                    toRefresh();
                    break;
            }
        }
    }

    /**
     * An index outside 0 to 2 does nothing.
     */
    public void getGuestData(int index) {
        if (index == 0) {
            privateGuest.autoRefresh();
        } else if (index == 1) {
            publicGuest.autoRefresh();
        } else if (index == 2) {
            orderGuest.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            // mContext is the activity set in createView, the same one the receiver was registered
            // with; if registration failed, the exception is only printed.
            mContext.unregisterReceiver(resourceTenantReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The popup starts with the current page's saved keywords. A search stores the new keywords on
     * that page and reloads it. The popup is anchored to the activity's rl_source_title view and
     * this fragment's background view.
     */
    public void openSearchAnim() {
        SearchPopupWindow searchPopupWindow = new SearchPopupWindow(getActivity());

        if (mViewPager.getCurrentItem() == 0) {
            searchPopupWindow.setText(privateGuest.getKeyWords());
        } else if (mViewPager.getCurrentItem() == 1) {
            searchPopupWindow.setText(publicGuest.getKeyWords());
        } else if (mViewPager.getCurrentItem() == 2) {
            searchPopupWindow.setText(orderGuest.getKeyWords());
        }

        searchPopupWindow.setHint("请输入租客姓名、电话!");
        searchPopupWindow
                .setSearchListener(new SearchPopupListenerInterface() {
                    @Override
                    public void onSearch(String s) {
                        if (mViewPager.getCurrentItem() == 0) {
                            privateGuest.setKeyWords(s);
                            privateGuest.autoRefresh();
                        } else if (mViewPager.getCurrentItem() == 1) {
                            publicGuest.setKeyWords(s);
                            publicGuest.autoRefresh();
                        } else if (mViewPager.getCurrentItem() == 2) {
                            orderGuest.setKeyWords(s);
                            orderGuest.autoRefresh();
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                }).init(getActivity().findViewById(R.id.rl_source_title),gV(R.id.v_source_background));
    }

    /**
     * Reports on the current inner page only; any index outside 0 to 2 gives false.
     */
    public boolean haveList() {
        switch (getViewPagerIndex()) {
            case 0:
                return privateGuest.haveList();
            case 1:
                return publicGuest.haveList();
            case 2:
                return orderGuest.haveList();
        }
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The reservation page (2) does not take filters.
     */
    public void screening(PublicAndPrivateTenantSelectBean bean) {
        switch (getViewPagerIndex()) {
            case 0:
                privateGuest.screening(bean);
                break;
            case 1:
                publicGuest.screening(bean);
                break;
            default:
                break;
        }
    }

    private class ResourceTenantReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try{
                String action = intent.getAction();
                if (action.equals(getString(R.string.ResourceTenantReceiver))){
                    // The extras must carry a FragmentSwitchPageBean under the
                    // fragment_switch_page key; missing extras throw and are caught below.
                    if (intent.getExtras().getSerializable(getString(R.string.fragment_switch_page)) != null){
                        FragmentSwitchPageBean fragmentSwitchPage = (FragmentSwitchPageBean) intent.getExtras().getSerializable(getString(R.string.fragment_switch_page));

                        // -1 means no switch; switching fires onPageSelected and then
                        // chooseViewPager.
                        if (fragmentSwitchPage.getSwitchPage() != -1) mViewPager.setCurrentItem(fragmentSwitchPage.getSwitchPage(),true);

                        // For example, switchPage 2, refreshOne -1 and refreshTwo 0 move to
                        // reservations, refresh the now-current page 2, then refresh the private
                        // list.
                        if (fragmentSwitchPage.getRefreshOne() != -1){
                            getGuestData(fragmentSwitchPage.getRefreshOne());
                        }else {
                            getGuestData(getViewPagerIndex());
                        }


                        if (fragmentSwitchPage.getRefreshTwo() != -1){
                            getGuestData(fragmentSwitchPage.getRefreshTwo());
                        }

                    }


                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
