/*
 * Runs a screen for adding an income or expenditure entry, with six entry pages behind a tab bar.
 * The pages cover tenant, owner, housing, operation, debit and unknown entries. initView inflates
 * the tab-and-pager layout and stores itself in the static instance. initData reads the intent
 * extras, builds the six fragments in a fixed order, wires them to the pager and labels each tab
 * from names. It then posts getCompanyId, so one fetched dictionary list is passed to every page
 * once the pager exists. forBack clears instance before finishing, and both the back button and
 * the key handler call it.
 */
package com.ralnedor.pms.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.ui.fragment.AddDebitIncomeAndExpenditureGlobalFragment;
import com.ralnedor.pms.ui.fragment.AddHousingIncomeAndExpenditureGlobalFragment;
import com.ralnedor.pms.ui.fragment.AddOperationIncomeAndExpenditureGlobalFragment;
import com.ralnedor.pms.ui.fragment.AddOwnerIncomeAndExpenditureGlobalFragment;
import com.ralnedor.pms.ui.fragment.AddTenantIncomeAndExpenditureGlobalFragment;
import com.ralnedor.pms.ui.fragment.AddUnknownIncomeAndExpenditureGlobalFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 收支
 */
public class AddIncomeAndExpenditureGlobalActivity extends BaseActivity {

    /**
     * Points at the running screen from initView until forBack sets it back to null.
     */
    public static AddIncomeAndExpenditureGlobalActivity instance;
    private ViewPager mViewPager;
    /**
     * The order of this list is the tab order, so index i pairs with names[i] and with the
     * positions used by choosePager and getViewPagerIndex.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private AddTenantIncomeAndExpenditureGlobalFragment pactOne;//租客收支
    private AddOwnerIncomeAndExpenditureGlobalFragment pactTwo;//业主收支
    private AddHousingIncomeAndExpenditureGlobalFragment pactThree;//房源收支
    private AddOperationIncomeAndExpenditureGlobalFragment pactFour;//运营收支
    private AddDebitIncomeAndExpenditureGlobalFragment pactFive;//借支收支
    private AddUnknownIncomeAndExpenditureGlobalFragment pactSix;//未知收支


    private String houseId;
    private String parentHouseId;
    private String chengZuId;
    private String hetongNo;
    private String address;

    public String getLikeName() {
        return likeName;
    }

    public void setLikeName(String likeName) {
        this.likeName = likeName;
    }

    /**
     * Starts as an empty string; getLikeName returns whatever setLikeName last stored.
     */
    private String likeName = "";
    /**
     * Tab label resources, index-aligned with fragmentList; both hold six entries.
     */
    private int names[] = { R.string.tenant_1,R.string.owner, R.string.housing_resources, R.string.operate,R.string.borrow,R.string.unknowns};

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        instance = this;
        View view = View.inflate(mContext, R.layout.layout_green_tab_and_non_scroll_viewpager, null);
        addViewToParentLayout(view);
        mTabLayout = (XTabLayout) findViewById(R.id.tl_ctl_layout);

        mViewPager = (ViewPager) findViewById(R.id.vp_ctl_viewPager);

    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("添加收支");

    }

    @Override
    protected void initData() {
        // A missing extra comes back as null; if an exception is thrown, the fields not yet read
        // stay null.
        try {
            houseId = getIntent().getStringExtra("houseId");  //房源Id(房间编号Id)
            parentHouseId = getIntent().getStringExtra("parentHouseId");

            chengZuId = getIntent().getStringExtra("ChengZuId");
            hetongNo = getIntent().getStringExtra("HetongNo");
            address = getIntent().getStringExtra("address");
        } catch (Exception e) {
        }

        pactOne = new AddTenantIncomeAndExpenditureGlobalFragment();
        pactTwo = new AddOwnerIncomeAndExpenditureGlobalFragment();
        pactThree = new AddHousingIncomeAndExpenditureGlobalFragment();
        pactFour = new AddOperationIncomeAndExpenditureGlobalFragment();
        pactFive = new AddDebitIncomeAndExpenditureGlobalFragment();
        pactSix = new AddUnknownIncomeAndExpenditureGlobalFragment();

        // Clearing first keeps the list at exactly six pages if initData runs again.
        fragmentList.clear();
        fragmentList.add(pactOne);
        fragmentList.add(pactTwo);
        fragmentList.add(pactThree);
        fragmentList.add(pactFour);
        fragmentList.add(pactFive);
        fragmentList.add(pactSix);

        FragmentPagerAdapter fPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };

        mViewPager.setAdapter(fPagerAdapter);
        // A limit of 6 exceeds the five other pages, so every fragment stays created and keeps its
        // views while the user swipes.
        mViewPager.setOffscreenPageLimit(6);
        mTabLayout.setxTabDisplayNum(6);
        mTabLayout.setupWithViewPager(mViewPager);

        // Relies on the tab count from setupWithViewPager equalling names.length (both are 6); a
        // longer tab list would index past the array.
        for (int i=0;i<mTabLayout.getTabCount();i++){
            mTabLayout.getTabAt(i).setText(names[i]);
        }
        // 企业账号等六个页面建好后再取，setCostTypeList 要写各页的控件
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                getCompanyId();
            }
        });
    }


    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
    }

    public void getListData(int pos) {
    }

    /**
     * The second argument scrolls smoothly to the page instead of jumping.
     */
    public void choosePager(int pager) {
        mViewPager.setCurrentItem(pager, true);
    }

    public int getViewPagerIndex() {
        return mViewPager.getCurrentItem();
    }

    /**
     * 账号获取接口：企业账号交给六个收支页
     */
    public void getCompanyId() {
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_COMPANY_ID, new JSONObject(), false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String s) {
                // fastjson is given the Gson TypeToken's Type so it can build the generic
                // ResultArray<DictionaryBean>.
                ResultArray<DictionaryBean> tResultObj = JSON.parseObject(s, new TypeToken<ResultArray<DictionaryBean>>() {
                }.getType());
                // If the result or its list is null, no page is updated; otherwise all six pages
                // receive the same list instance.
                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                    List<DictionaryBean> costTypeList = tResultObj.getResult().getList();
                    pactOne.setCostTypeList(costTypeList);
                    pactTwo.setCostTypeList(costTypeList);
                    pactThree.setCostTypeList(costTypeList);
                    pactFour.setCostTypeList(costTypeList);
                    pactFive.setCostTypeList(costTypeList);
                    pactSix.setCostTypeList(costTypeList);
                }
            }
        });
    }

    /**
     * The keyCode is not checked, so every key event the base class forwards here closes the
     * screen.
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }


    /**
     * Clearing instance before finish stops other code from reaching this screen through the
     * static field after it closes.
     */
    private void forBack() {
        instance = null;
        this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tfour_back://返回
                forBack();
                break;
        }
    }


}
