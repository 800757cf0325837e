/*
 * Hosts two pages for adding house configuration: a template-based form and a single-item form,
 * each held by a fragment in a non-swipe ViewPager. Two tab labels switch between the pages and
 * recolor themselves, and a shared save button forwards to whichever fragment is showing. initData
 * reads the house and parent-house ids from the launching Intent, then loads every room under the
 * parent house. The loaded room list is kept here and handed to the visible fragment when it
 * arrives or when a tab is tapped.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.fragment.HouseCinfigModeAddFragment;
import com.ralnedor.pms.ui.fragment.HouseCinfigSingleAddFragment;
import com.ralnedor.pms.ui.widget.CustomViewPager;
import com.ralnedor.pms.utils.StringUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 房屋配置新增
 */

public class HouseConfigAddActivity extends BaseActivity {

    private View view;
    private ImageView iv_ahca_back;


    private TextView tv_ahca_mode_add;//模版新增
    private TextView tv_ahca_single_add;//单独新增

    private LinearLayout ll_ahca_save;//保存
    /**
     * Set from the Intent extras "HousetId" and "ParentHouseId". mParentHouseId is sent as
     * parentId when loading rooms, and mHousetId marks which room starts selected.
     */
    private String mHousetId = "";
    private String mParentHouseId = "";

    private HouseCinfigModeAddFragment houseCinfigModeAddFragment;
    private HouseCinfigSingleAddFragment houseCinfigSingleAddFragment;

    private CustomViewPager vp_ahca_viewPager;

    private Integer[] tablaNames = null;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Stays null until getBetweenHouse succeeds, so a fragment handed this list before then
     * receives null.
     */
    private List<HouseType> mListBetweenHouse;//所有房间，单间数据


    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        view = View.inflate(mContext, R.layout.activity_houseconfig_add, null);
        removeTitle();
        addViewToParentLayout(view);
        vp_ahca_viewPager = (CustomViewPager) findViewById(R.id.vp_ahca_viewPager);
        iv_ahca_back = (ImageView) findViewById(R.id.iv_ahca_back);
        tv_ahca_mode_add = (TextView) findViewById(R.id.tv_ahca_mode_add);
        tv_ahca_single_add = (TextView) findViewById(R.id.tv_ahca_single_add);
        ll_ahca_save = (LinearLayout) findViewById(R.id.ll_ahca_save);

    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_ahca_status_bar));
    }

    @Override
    protected void initData() {
        // getStringExtra returns null for a missing extra, so these fields can become null instead
        // of their "" defaults.
        try {
            Intent intent = getIntent();
            mHousetId = intent.getStringExtra("HousetId");
            mParentHouseId = intent.getStringExtra("ParentHouseId");
        } catch (Exception e) {
        }



        //把fragment添加到List集合里面
        houseCinfigModeAddFragment = new HouseCinfigModeAddFragment();
        houseCinfigSingleAddFragment = new HouseCinfigSingleAddFragment();
        // Insertion order is the page index: 0 is template add and 1 is single add. onClick,
        // chooseViewPager and getBetweenHouse all rely on this numbering.
        mFragmentList.add(houseCinfigModeAddFragment);
        mFragmentList.add(houseCinfigSingleAddFragment);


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
        vp_ahca_viewPager.setAdapter(mFragmentPagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments retained, so switching tabs does
        // not rebuild a page and each keeps the room list it was given.
        vp_ahca_viewPager.setOffscreenPageLimit(2);

        // Opens on the template page and colors the tabs to match.
        viewPagerSetCurrentItem(0);

        // Without a network the room list is never requested, and both fragments only ever receive
        // null.
        if (isNetworkAvailable(mContext)) {
            getBetweenHouse();
        }
    }

    /**
     * Switches without a slide animation and recolors the tabs. Callers should use this rather
     * than setCurrentItem directly, or the tab colors fall out of step with the page.
     */
    public void viewPagerSetCurrentItem(int index) {
        //参数是：要切换的页面index,和滑动动画(这里是否，不需要动画)
        vp_ahca_viewPager.setCurrentItem(index, false);
        chooseViewPager(index);
    }

    @Override
    protected void initOnclickListenter() {
        iv_ahca_back.setOnClickListener(this);

        tv_ahca_mode_add.setOnClickListener(this);
        tv_ahca_single_add.setOnClickListener(this);
        ll_ahca_save.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Finishes the activity for whatever keyCode the base class passes in.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ahca_back:
                goBack();
                break;
            case R.id.tv_ahca_mode_add://模版新增
                // The page was just set to 0, so the current-item check picks the template
                // fragment, which gets whatever room list has loaded so far.
                viewPagerSetCurrentItem(0);
                if (mFragmentList.get(vp_ahca_viewPager.getCurrentItem()) != null) {
                    if (vp_ahca_viewPager.getCurrentItem() == 0) {
                        houseCinfigModeAddFragment.setHouseBetweenList(mListBetweenHouse);
                    } else if (1 == vp_ahca_viewPager.getCurrentItem()) {
                        houseCinfigSingleAddFragment.setHouseBetweenList(mListBetweenHouse);
                    }
                }
                break;
            case R.id.tv_ahca_single_add://单独新增
                // Same as the template tab, but page 1 is now current, so the single-add fragment
                // receives the list.
                viewPagerSetCurrentItem(1);
                if (mFragmentList.get(vp_ahca_viewPager.getCurrentItem()) != null) {
                    if (vp_ahca_viewPager.getCurrentItem() == 0) {
                        houseCinfigModeAddFragment.setHouseBetweenList(mListBetweenHouse);
                    } else if (1 == vp_ahca_viewPager.getCurrentItem()) {
                        houseCinfigSingleAddFragment.setHouseBetweenList(mListBetweenHouse);
                    }
                }
                break;
            case R.id.ll_ahca_save://保存
                // Save is delegated to the visible fragment's save listener. That listener is
                // expected to be non-null once the fragment exists, or save() throws.
                if (mFragmentList.get(vp_ahca_viewPager.getCurrentItem()) != null) {
                    if (vp_ahca_viewPager.getCurrentItem() == 0) {
                        houseCinfigModeAddFragment.getHouseConfingSaveListener().save();
                    } else if (1 == vp_ahca_viewPager.getCurrentItem()) {
                        houseCinfigSingleAddFragment.getHouseConfingSaveListener().save();
                    }
                }
                break;
        }
    }

    private void goBack() {
        finish();
    }

    /**
     * Selected tab text turns white and the other turns green. Any position other than 0 or 1
     * leaves the colors unchanged.
     */
    public void chooseViewPager(int position) {
        switch (position) {
            case 0:
                tv_ahca_mode_add.setTextColor(getResources().getColor(R.color.white));
                tv_ahca_single_add.setTextColor(getResources().getColor(R.color.green_9fe4ae));
                break;
            case 1:
                tv_ahca_mode_add.setTextColor(getResources().getColor(R.color.green_9fe4ae));
                tv_ahca_single_add.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (houseCinfigModeAddFragment != null) {
            // Unregisters, through this activity's context, the receiver held by the template
            // fragment. unregisterReceiver throws IllegalArgumentException if that receiver is not
            // registered with this context.
            unregisterReceiver(houseCinfigModeAddFragment.getHouseConfigRefreshReceiver());
        }
    }

    public String getHousetId() {
        return mHousetId;
    }

    public String getParentHouseId() {
        return mParentHouseId;
    }

    /**
     * 获取所有房间，单间数据
     */
    private void getBetweenHouse() {
        String url = NetUrl.GET_ALL_HOUSE_INFO;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("parentId", mParentHouseId);
        // The response is parsed into ResultArray<HouseType>. Parse or null errors are swallowed,
        // and so are failures, leaving mListBetweenHouse unchanged.
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    ResultArray<HouseType> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseType>>() {
                    }.getType());
                    if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                        mListBetweenHouse = tResultObj.getResult().getList();

                        //设置当前编辑哪个房间。编辑的时候默认选中
                        for (HouseType houseType : mListBetweenHouse) {
                            if (StringUtil.isNotEmpty(houseType.getId())) {
                                if (houseType.getId().equals(mHousetId)) {
                                    houseType.setIsSelectHouseConfig("true");
                                }
                            }
                        }

                        // Only the fragment currently shown receives the list here. The other page
                        // gets it when its tab is tapped.
                        if (mFragmentList.get(vp_ahca_viewPager.getCurrentItem()) != null) {
                            if (vp_ahca_viewPager.getCurrentItem() == 0) {
                                houseCinfigModeAddFragment.setHouseBetweenList(mListBetweenHouse);
                            } else if (1 == vp_ahca_viewPager.getCurrentItem()) {
                                houseCinfigSingleAddFragment.setHouseBetweenList(mListBetweenHouse);
                            }
                        }
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure() {
            }
        });
    }

}
