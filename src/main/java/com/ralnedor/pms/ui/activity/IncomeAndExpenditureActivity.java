/*
 * Shows a property's income and expenditure records in four swipeable tabs, each backed by its own
 * list fragment filtered by an identity type. initView inflates the tab and pager layout, and
 * initData depends on it because it reads the intent extras, builds the fragments and wires them
 * to the pager. A fragment reloads when its page is selected and its list is empty, or when
 * another class calls getListData or clearSearch. The add button opens an action sheet that starts
 * a tenant, owner or housing entry screen, but only when the matching id extra was supplied. A
 * static instance and the likeName search text let other classes reach this screen while it is
 * open.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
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
import com.ralnedor.pms.ui.fragment.IncomeAndExpenditureFragment;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.loopj.android.http.AsyncHttpClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 收支
 */

public class IncomeAndExpenditureActivity extends BaseActivity {
    private ViewPager mViewPager;
    private ImageView iv_add;
    /**
     * Any of these may be null when the extra is absent; the getters below return an empty string
     * instead.
     */
    private String parentHouseId, houseId, chengZuId, hetongNo, address;
    /**
     * Index order is the tab order: all, tenant, owner, housing resources.
     */
    private List<IncomeAndExpenditureFragment> fragmentList = new ArrayList<>();
    /**
     * Read only in initData to choose which fragment is marked to load first; with 0 that is
     * pactOne.
     */
    private int position = 0;
    /**
     * Shared search text that other classes read and set through the accessors; it starts empty,
     * not null.
     */
    private String likeName = "";
    /**
     * Set in initView and cleared in forBack and onDestroy, so while it is non-null it points at a
     * live screen that other classes can reach.
     */
    public static IncomeAndExpenditureActivity instance = null;
    /**
     * Kept as named fields so the index-based methods can reach each tab's fragment directly.
     */
    private IncomeAndExpenditureFragment pactOne, pactTwo, pactThree, pactFour;
    /**
     * Tab titles, applied by index in initData, so there must be at least as many entries as tabs.
     */
    private int[] names = {R.string.quan_bu, R.string.tenant_1, R.string.owner, R.string.housing_resources};

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        instance = this;
        // The view is added to the base layout before the findViewById calls so those ids can be
        // found.
        View view = View.inflate(mContext, R.layout.layout_green_tab_and_viewpager, null);
        addViewToParentLayout(view);
        mTabLayout = (XTabLayout) findViewById(R.id.tl_ctl_layout);
        mViewPager = (ViewPager) findViewById(R.id.vp_ctl_viewPager);
        // Its click is attached in initOnclickListenter and opens showListDialog.
        iv_add = addImageBotton(R.drawable.add_house_down);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("收支");
    }

    @Override
    protected void initData() {
        try {
            // Missing extras come back as null rather than throwing.
            houseId = getIntent().getStringExtra("houseId");
            parentHouseId = getIntent().getStringExtra("parentHouseId");
            chengZuId = getIntent().getStringExtra("ChengZuId");
            hetongNo = getIntent().getStringExtra("HetongNo");
            address = getIntent().getStringExtra("address");
        } catch (Exception e) {

        }
        pactOne = new IncomeAndExpenditureFragment();
        pactTwo = new IncomeAndExpenditureFragment();
        pactThree = new IncomeAndExpenditureFragment();
        pactFour = new IncomeAndExpenditureFragment();

        // Identity types by tab: "" for all, "2" for tenant, "1" for owner, "3" for housing
        // resources.
        pactOne.setIdentityType("");
        pactTwo.setIdentityType("2");
        pactThree.setIdentityType("1");
        pactFour.setIdentityType("3");
        // Clearing first keeps the list at exactly four fragments if initData runs again.
        fragmentList.clear();
        fragmentList.add(pactOne);
        fragmentList.add(pactTwo);
        fragmentList.add(pactThree);
        fragmentList.add(pactFour);
        // The adapter returns the same fragment instances from fragmentList rather than creating
        // new ones.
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
        // A limit of 4 covers all three neighbouring pages, so every fragment keeps its loaded
        // list while the user swipes.
        mViewPager.setOffscreenPageLimit(4);
        mTabLayout.setxTabDisplayNum(4);
        mTabLayout.setupWithViewPager(mViewPager);
        // Titles are set after setupWithViewPager because that call creates one tab per adapter
        // page.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setText(names[i]);
        }
        //标记当前显示的页面需要加载数据
        if (position == 0) {
            pactOne.setLoadingBoolean(true);
        } else if (position == 1) {
            pactTwo.setLoadingBoolean(true);
        } else if (position == 2) {
            pactThree.setLoadingBoolean(true);
        } else if (position == 2) {
            pactFour.setLoadingBoolean(true);
        }
        // Selecting a page reloads only lists that are still empty, so returning to a tab keeps
        // its rows.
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
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        iv_add.setOnClickListener(addOnClickListener);
    }

    public void choosePager(int posotion) {
        // Animates to the page, and the selection listener then refreshes it if its list is empty.
        mViewPager.setCurrentItem(posotion, true);
    }

    public int getViewPagerIndex() {
        return mViewPager.getCurrentItem();
    }

    /**
     * Forces a reload whatever the list holds; an index outside 0 to 3 does nothing.
     */
    public void getListData(int index) {
        if (index == 0) {
            pactOne.autoRefresh();
        } else if (index == 1) {
            pactTwo.autoRefresh();
        } else if (index == 2) {
            pactThree.autoRefresh();
        } else if (index == 3) {
            pactFour.autoRefresh();
        }
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Whatever key event BaseActivity forwards here closes the screen through forBack.
        forBack();
    }

    public String getLikeName() {
        return likeName;
    }

    public void setLikeName(String likeName) {
        this.likeName = likeName;
    }

    /**
     * 返回
     */
    private void forBack() {
        // Cleared before finish so other classes stop using this screen right away.
        instance = null;
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, so a newer open screen is not cut off when an
        // older one is destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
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

    /**
     * 切换viewpager
     */
    private void chooseViewPager(int position) {
        if (position == 0) {
            // The size check needs getList to return a non-null list; a tab that already has rows
            // is not reloaded.
            if (pactOne != null && pactOne.getList().size() < 1) {
                pactOne.autoRefresh();
            }
        } else if (position == 1) {
            if (pactTwo != null && pactTwo.getList().size() < 1) {
                pactTwo.autoRefresh();
            }
        } else if (position == 2) {

            if (pactThree != null && pactThree.getList().size() < 1) {
                pactThree.autoRefresh();
            }
        } else if (position == 3) {
            if (pactFour != null && pactFour.getList().size() < 1) {
                pactFour.autoRefresh();
            }

        }
    }

    private View.OnClickListener addOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showListDialog();
        }
    };

    public String getParenthouseId() {
        // Null and empty both become "", which lets the dialog checks test a single condition.
        return StringUtil.isNotEmpty(parentHouseId) ? parentHouseId : "";
    }

    public String getHouseId() {
        return StringUtil.isNotEmpty(houseId) ? houseId : "";
    }

    public String getChengZuId() {
        return StringUtil.isNotEmpty(chengZuId) ? chengZuId : "";
    }

    public String getYezhuId() {
        // Returns the contract number from the "HetongNo" extra; the owner option is gated on it.
        return StringUtil.isNotEmpty(hetongNo) ? hetongNo : "";
    }

    /**
     * 刷新所有列表
     */
    public void clearSearch() {
        // Reloads all four tabs regardless of their current contents.
        for (IncomeAndExpenditureFragment fragment : fragmentList) {
            fragment.autoRefresh();
        }
    }

    public void showListDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        // The sheet can be closed by back or by tapping outside it without choosing anything.
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        dialog.addSheetItem("租客", ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // The tenant entry needs a tenant contract id; address is passed as given and may
                // be null.
                if (StringUtil.isNotEmpty(getChengZuId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("address", address);
                    bundle.putString("ChengZuId", chengZuId);
                    startActivity(new Intent(mContext, AddTenantIncomeAndExpenditureActivity.class).putExtras(bundle));
                } else {
                    Utils.showToast(mContext, "没有租客合同，无法添加租客收支");
                }
            }
        });
        dialog.addSheetItem("业主", ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // The owner entry is gated on the contract number, which it receives under the
                // same "HetongNo" key.
                if (StringUtil.isNotEmpty(getYezhuId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("address", address);
                    bundle.putString("HetongNo", hetongNo);
                    startActivity(new Intent(mContext, AddOwnerIncomeAndExpenditureActivity.class).putExtras(bundle));
                } else {
                    Utils.showToast(mContext, "没有业主合同，无法添加业主收支");
                }
            }
        });
        dialog.addSheetItem("房源", ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // The housing entry needs a house id; without one only a toast is shown.
                if (StringUtil.isNotEmpty(getHouseId())) {

                    Bundle bundle = new Bundle();
                    bundle.putString("address", address);
                    AsyncHttpClient.log.e("xxxxxx房源地址", address);
                    bundle.putString("houseId", houseId);
                    startActivity(new Intent(mContext, AddHousingIncomeAndExpenditureActivity.class).putExtras(bundle));
                } else {

                    Utils.showToast(mContext, "不可添加房源收支!");

                }
            }
        });

        // Items are added before show so the sheet opens with all three options.
        dialog.show();

    }
}
