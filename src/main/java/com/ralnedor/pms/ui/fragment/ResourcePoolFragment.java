/*
 * Hosts a two-page pager with tabs, where page 0 is the tenant pool and page 1 is the owner pool.
 * It routes the toolbar actions (search, add, help) and outside calls (refresh, screening, page
 * switching) to whichever page is current. initData builds the two child fragments or reuses
 * existing ones, flags the start page for first loading, wires the adapter and tab layout, and
 * selects the start tab. After that, every page change goes through chooseViewPager, which asks
 * the newly selected page to load data. setFragmentPosition only affects the start page when it is
 * called before initData, because initData reads the fields it sets.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.PublicAndPrivateTenantSelectBean;
import com.ralnedor.pms.ui.activity.EditOwnerDataActivity;
import com.ralnedor.pms.ui.activity.EditTenantInformationActivity;
import com.ralnedor.pms.ui.activity.HelptextActivity;
import com.ralnedor.pms.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ResourcePoolFragment extends BaseFragment implements View.OnClickListener {

    private ResourceOwnerFragment resourceOwnerFragment;
    private ResourceTenantFragment resourceTenantFragment;
    private XTabLayout tl_fs_layout;
    private ViewPager vp_fs_viewpager;

    /**
     * Tab labels are string resource ids indexed by tab position, so their order must match
     * fragmentList: tenant first, owner second.
     */
    private Integer[] tablaNames = new Integer[]{R.string.Tenant, R.string.Owner};

    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * position is the outer page to open first, 0 for tenant and 1 for owner; tenantPosition being
     * non-zero asks the tenant fragment to open its inner page 2.
     */
    int position = 0;
    int tenantPosition = 0;

    /**
     * A value of 0 or 1 picks the outer page and clears tenantPosition; any other value goes into
     * tenantPosition and leaves position as it was, e.g. setFragmentPosition(2) keeps the current
     * outer page and later makes initData open the tenant fragment's third tab.
     */
    public void setFragmentPosition(int positions){
        if (positions == 0 || positions ==1){
            position = positions;
            tenantPosition = 0;
        }else{
            tenantPosition = positions;
        }
    }

    @Override
    protected int inflateView() {
        return R.layout.fragment_resourcepool;
    }

    @Override
    protected void createView() {
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        tl_fs_layout = (XTabLayout) gV(R.id.tl_fs_layout);
        vp_fs_viewpager = (ViewPager) gV(R.id.vp_fs_viewpager);
    }

    @Override
    protected void initData() {
        Utils.setStatusBar(gV(R.id.v_source_status_bar));

        // Reuse the pages the fragment manager still holds under the pager's tags, since the
        // adapter will hand those back instead of calling getItem.
        Fragment tenant = getActivity().getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp_fs_viewpager.getId() + ":" + 0);
        Fragment owner = getActivity().getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp_fs_viewpager.getId() + ":" + 1);
        resourceTenantFragment = tenant instanceof ResourceTenantFragment ? (ResourceTenantFragment) tenant : new ResourceTenantFragment();
        resourceOwnerFragment = owner instanceof ResourceOwnerFragment ? (ResourceOwnerFragment) owner : new ResourceOwnerFragment();

        // Only the value 2 is forwarded, whatever non-zero number tenantPosition holds, so
        // tenantPosition 5 still opens inner page 2.
        if (tenantPosition != 0) resourceTenantFragment.setFragmentPosition(2);

        // Clearing keeps the list at exactly two entries if initData runs again on this instance,
        // since the adapter reports the list size as its page count.
        fragmentList.clear();
        fragmentList.add(0, resourceTenantFragment);
        fragmentList.add(1, resourceOwnerFragment);

        // Only the page shown first is flagged; the other one loads its data when it is selected,
        // through chooseViewPager.
        if (position == 0) {
            resourceTenantFragment.setFirstLoading(true);
        }else if (position == 1) {
            resourceOwnerFragment.setFirstLoading(true);
        }

        // The adapter uses the activity's fragment manager, which is why the tag lookups above
        // query that same manager; getItem is only consulted for a page that has no fragment under
        // its tag yet.
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getActivity().getSupportFragmentManager()) {
            //获取当前的fragment
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            //fragment的个数
            @Override
            public int getCount() {
                return fragmentList.size();
            }

        };
        vp_fs_viewpager.setAdapter(mFragmentPagerAdapter);
        tl_fs_layout.setSelectedTabIndicatorHeight(0);//关闭底部滚动条
        tl_fs_layout.setxTabDisplayNum(2);//几个固定个数
        tl_fs_layout.setupWithViewPager(vp_fs_viewpager);

        // setupWithViewPager creates one tab per adapter page, so tablaNames must have at least
        // getCount() entries.
        for (int i = 0; i < tl_fs_layout.getTabCount(); i++) {
            tl_fs_layout.getTabAt(i).setText(tablaNames[i]);
        }

        vp_fs_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        tl_fs_layout.getTabAt(position).select();

    }

    @Override
    protected void initOnclickListenter() {
        gV(R.id.iv_source_search).setOnClickListener(this);
        gV(R.id.iv_source_add).setOnClickListener(this);
        gV(R.id.iv_fs_help_explain).setOnClickListener(this);
    }

    private String[] tenantTitles = new String[]{"公客/私客","预约","待办"};
    private String[] tenantBodys = new String[]{"1. 租客状态：正常、我租、他租、已退、无效\n" +
        "2. 租客程度：通过后台字典定义(设置-字典管理-资源开发-重视类型)\n" +
        "3. 跟进方式：可字典定义(设置-字典管理-资源开发-跟进方式)\n" +
        "4. 指派：指派给指定人进行跟进\n" +
        "5. 转为公客/私客：将该租客转到公客/私客资源池中，成功后，跟进记录会一同转移\n" +
        "6.无效：将改租客标记为无效状态\n",
                                                "1. 租客状态：全部、待受理、已受理、无效 \n" +
            "2. 预定签约：可快捷添加预定、签约，成功后状态变为已受理，可转到公客/私客\n" +
            "3. 指派：指派给指定人进行跟进\n" +
            "4. 转为公客/私客：将该租客转到公客/私客资源池中，成功后，跟进记录会一同转移，转移后状态变更为已受理，不能进行任何操作\n" +
            "5. 无效：将改租客标记为无效状态\n",
                                                "1. 可快捷添加相关待办"};

    private String[] ownerTitles = new String[]{"公盘/私盘","待办"};
    private String[] ownerBodys = new String[]{"1. 业主状态：正常、我租、他租、已退、无效\n" +
            "2. 跟进方式：可字典定义(设置-字典管理-资源开发-跟进方式)\n" +
            "3. 录入房源：可快捷录入房源\n" +
            "4. 签约：可快捷录入业主合同\n" +
            "5. 指派：指派给指定人进行跟进\n" +
            "6. 转为公盘/私盘：将该业主转到公盘/私盘资源池中，成功后，跟进记录会一同转移\n" +
            "7. 无效：将该业主标记为无效状态\n",
            "1. 可快捷添加相关待办"};

    @Override
    public void onClick(View v) {
        // Search and help act on whichever outer page is current at click time.
        switch (v.getId()) {
            case R.id.iv_source_search://搜索
                openSearchAnim();
                break;
            case R.id.iv_source_add://新增
                // The add screen opens only if Utils.havePermissions passes for that page's
                // permission key; a new tenant is marked with chooseResource "private_guest".
                switch (getViewPagerIndex()) {
                    case 0://新增私客
                        if (Utils.havePermissions(mContext, true, "fq_zyc_zk_tjky")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("new", "new");
                            bundle.putString("chooseResource", "private_guest");
                            startActivity(new Intent(mContext, EditTenantInformationActivity.class).putExtras(bundle));
                        }
                        break;
                    case 1://新增业主

                        if (Utils.havePermissions(mContext, true, "fq_zyc_yz_tjky")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("new", "new");
                            startActivity(new Intent(mContext, EditOwnerDataActivity.class).putExtras(bundle));
                        }
                        break;
                }
                break;
            case R.id.iv_fs_help_explain://帮助说明
                Bundle bundle = new Bundle();
                // For any index other than 0 or 1 the bundle stays empty and the help screen still
                // opens.
                switch (getViewPagerIndex()) {
                    case 0:
                        bundle.putStringArray("title",tenantTitles);
                        bundle.putStringArray("body",tenantBodys);
                        break;
                    case 1:
                        bundle.putStringArray("title",ownerTitles);
                        bundle.putStringArray("body",ownerBodys);
                        break;
                    default:
                        break;
                }
                startActivity(new Intent(getActivity(), HelptextActivity.class).putExtras(bundle));
                break;
        }
    }

    public void openSearchAnim() {
        switch (getViewPagerIndex()) {
            case 0:
                resourceTenantFragment.openSearchAnim();
                break;
            case 1:
                resourceOwnerFragment.openSearchAnim();
                break;
            default:
                break;

        }
    }

    /**
     * The tenant page reloads only when the list on its current inner page is empty, and it passes
     * the outer index, which is 0 when reached from a change to the tenant page. The owner page
     * always reloads through getGuestData(0).
     */
    public void chooseViewPager(int position) {
        if (position == 0) {
            if (!resourceTenantFragment.haveList()) {
                resourceTenantFragment.getGuestData(getViewPagerIndex());
            }
        } else if (position == 1) {
            if (resourceOwnerFragment != null)
                resourceOwnerFragment.getGuestData(0);
        }
    }


    /**
     * Uses the current outer page; toRefresh on either child reloads that child's visible inner
     * list.
     */
    public void autoRefresh() {
        switch (getViewPagerIndex()) {
            case 0:
                resourceTenantFragment.toRefresh();
                break;
            case 1:
                resourceOwnerFragment.toRefresh();
                break;
            default:

                break;
        }
    }

    /**
     * Unlike the no-argument form, refreshes the page given by position even if it is not the
     * current one.
     */
    public void autoRefresh(int position) {
        switch (position) {
            case 0:
                resourceTenantFragment.toRefresh();
                break;
            case 1:
                resourceOwnerFragment.toRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Falls back to 0 before initView has bound the pager, so the routing methods pick the tenant
     * page early on.
     */
    public int getViewPagerIndex() {
        return vp_fs_viewpager != null ? vp_fs_viewpager.getCurrentItem() : 0;
    }

    /**
     * If index differs from the current page, onPageSelected also fires and chooseViewPager runs a
     * second time.
     */
    public void setViewPager(int index) {
        vp_fs_viewpager.setCurrentItem(index, true);
        chooseViewPager(index);
    }

    /**
     * The refresh starts right away rather than after the smooth scroll finishes.
     */
    public void pageRefresh(int index) {
        vp_fs_viewpager.setCurrentItem(index, true);
        autoRefresh(index);
    }

    /**
     * Filters apply only to the current page.
     */
    public void screening(PublicAndPrivateTenantSelectBean bean) {
        switch (getViewPagerIndex()) {
            case 0:
                resourceTenantFragment.screening(bean);
                break;
            case 1:
                resourceOwnerFragment.screening(bean);
                break;
            default:
                break;
        }
    }
}
