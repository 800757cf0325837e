/*
 * Shows a paged list of owner resources fetched from NetUrl.GET_OWNER_DATA. When houseRenterType
 * is "3" it shows a four-tab pager of ResourceOwnerEntrustFragment children, one per follow
 * status, in place of the list. In list mode, the filter bar (status, location, house type,
 * person) writes into followStatus, cityId, quId, shangquanId, ctId and houseLeaseTypeId, and the
 * filter choices call srl_rlv_refresh.autoRefresh(). That refresh runs onRefresh or onLoadmore,
 * which build the same request from those fields and then replace or append the adapter data.
 * House-type options arrive asynchronously through mHandler from DictionaryManager. Tapping a row
 * opens OwnerFollowUpActivity, and a result code of 100 refreshes the current list or tab.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.AreaCircleBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.bean.PublicAndPrivateTenantSelectBean;
import com.ralnedor.pms.bean.ResourceOwnerBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.DepartmentAndPersonSelectListenerInterface;
import com.ralnedor.pms.interfaces.ListListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.manager.DictionaryManager;
import com.ralnedor.pms.ui.activity.MainActivity;
import com.ralnedor.pms.ui.activity.OwnerFollowUpActivity;
import com.ralnedor.pms.ui.adapter.ResourceOwnerAdapter;
import com.ralnedor.pms.ui.widget.DepartmentAndPersonSelectPopupWindow;
import com.ralnedor.pms.ui.widget.LocationPopupWindow;
import com.ralnedor.pms.ui.widget.TextMenuPopupWindow;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 业主资源池
 */
public class ResourceOwnerChildFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadmoreListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * Paging helper: getListData resets it through inItData before reading pageNo, getMoreList
     * reads pageNo without resetting, onLoadmore asks isLoad, and both requests pass each
     * successful response to isComplete.
     */
    private LoadMore loadMore;
    private ResourceOwnerAdapter mAdapter;// 列表适配器
    /**
     * The four status tabs, used only when houseRenterType is "3"; initTabLayout clears and
     * refills it, and autoRefresh indexes it by the pager's current position.
     */
    private List<ResourceOwnerEntrustFragment> fragmentList = new ArrayList<>();// 业主委托
    /**
     * Backing data for mAdapter; getListData swaps in the response's own list object, so a
     * reference taken earlier through getList is no longer mList after a refresh.
     */
    private List<ResourceOwnerBean> mList = new ArrayList<>();// 列表存放的数据
    private boolean loading = false;

    /**
     * Mode switch read by initData, initOnclickListenter, autoRefresh and both request builders:
     * "3" selects the tab pager, anything else the filtered list, and the default "2" also adds
     * the current user's id as houseRenterTypeId.
     */
    private String houseRenterType = "2";

    private boolean getList = true;

    /**
     * Sent as likeName on every request; opening the status or house-type filter resets it to
     * empty.
     */
    private String likeName = "";// 筛选 姓名
    private String followStatus = "";// 筛选 跟进状态
    /**
     * cityId, quId and shangquanId stay null until the location popup sets them; the "no limit"
     * choices reset the narrower levels to empty strings.
     */
    private String cityId;// 城市id
    private String quId;// 区域id
    private String shangquanId;// 商圈id
    /**
     * Null until a person is picked in the department popup; onClickAllDepartment resets it to
     * empty.
     */
    private String ctId;// 选人id
    /**
     * Empty means no house-type filter, which is also the id of the "全部" entry that setChengDu
     * places first in houseTypeList.
     */
    private String houseLeaseTypeId = "";// 筛选房屋类型Id
    /**
     * Filled only by setChengDu, so once loaded its first entry is always the "全部" placeholder; a
     * size of 1 therefore means the dictionary returned no types.
     */
    private ArrayList<DictionaryBean> houseTypeList = new ArrayList<>();// 房屋类型列表
    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    private ViewPager mViewPager;
    private PublicAndPrivateTenantSelectBean bean;

    /**
     * initData chooses the layout mode from this value, so a change after the view is built alters
     * the request parameters but not which views are shown.
     */
    public void setHouseRenterType(String houseRenterType) {
        this.houseRenterType = houseRenterType;
    }

    public String getLikeName() {
        return likeName;
    }

    public void setLikeName(String likeName) {
        this.likeName = likeName;
    }

    public void setLoadingBoolean(boolean loading) {
        this.loading = loading;
    }


    @Override
    protected int inflateView() {
        return R.layout.fragment_owner_resource_pool;
    }

    @Override
    protected void createView() {
        // mContext is needed by every later step: list setup, the dictionary requests, the popups
        // and the HTTP calls.
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
    }

    @Override
    protected void initData() {
        // Any type other than "3" gets the filter bar and the list, and only that branch creates
        // loadMore and mAdapter, which the refresh and load-more paths depend on.
        if (!"3".equals(houseRenterType)) {
            gV(R.id.ll_forp_screen).setVisibility(View.VISIBLE);//筛选显示出来
            gV(R.id.ll_ctl_parent).setVisibility(View.GONE);//tablayout隐藏起来
            // Prefetches house types with what code 1, which mHandler only stores, so no dialog
            // opens at startup.
            DictionaryManager.instance().getHouseTypeList(mContext, false, mHandler, 1);
            initListView();
        } else {
            gV(R.id.ll_forp_screen).setVisibility(View.GONE);//筛选隐藏起来
            gV(R.id.ll_ctl_parent).setVisibility(View.VISIBLE);//tablayout显示
            initTabLayout();
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initListView() {
        // Runs while mList is still empty, so the empty-state background is visible until the
        // first response arrives.
        setListBackground();
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ResourceOwnerAdapter(getActivity(), R.layout.item_reservetenant, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        // Pull-down then calls onRefresh and pull-up calls onLoadmore on this fragment.
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        XTabLayout mTabLayout = (XTabLayout) gV(R.id.tl_ctl_layout);
        mViewPager = (ViewPager) gV(R.id.vp_ctl_viewPager);
        // Titles are applied by tab index, so their order must match the order of fragmentList:
        // all, pending, accepted, invalid.
        Integer[] tablaNames = new Integer[]{R.string.quan_bu, R.string.dai_shou_li, R.string.yi_shou_li, R.string.wu_xiao};
        mTabLayout.setxTabDisplayNum(4);
        ResourceOwnerEntrustFragment childFragmentOne = new ResourceOwnerEntrustFragment();
        ResourceOwnerEntrustFragment childFragmentTwo = new ResourceOwnerEntrustFragment();
        ResourceOwnerEntrustFragment childFragmentThree = new ResourceOwnerEntrustFragment();
        ResourceOwnerEntrustFragment childFragmentFour = new ResourceOwnerEntrustFragment();
        // Each child filters by one followStatus id: "" for all, "1" pending, "5" accepted, "4"
        // invalid.
        childFragmentOne.setFollowStatus("");// 全部
        childFragmentTwo.setFollowStatus("1");// 待受理
        childFragmentThree.setFollowStatus("5");// 已受理
        childFragmentFour.setFollowStatus("4");// 无效
        fragmentList.clear();
        fragmentList.add(childFragmentOne);
        fragmentList.add(childFragmentTwo);
        fragmentList.add(childFragmentThree);
        fragmentList.add(childFragmentFour);
        // The adapter hands the pager these same four instances, so autoRefresh can call the child
        // that is visible through fragmentList.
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
        mTabLayout.setxTabDisplayNum(4);
        mTabLayout.setupWithViewPager(mViewPager);
        // Indexes tablaNames by tab position, so the tab count (the four fragments) must not
        // exceed the four names.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setText(tablaNames[i]);
        }
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // tablayout表示的状态是跟着view pager改变的
                chooseStatus(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // The pager opens on the pending tab (index 1), not on "全部".
        mTabLayout.getTabAt(1).select();

    }

    /**
     * 设置列表背景图是否显示
     */
    private void setListBackground() {
        // Shows or hides the empty-state view from mList's current size, so callers run it after
        // mList has been updated.
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi), "业主资源");
    }

    @Override
    public void onClick(View v) {
        // The filter cases only receive clicks outside mode "3", because initOnclickListenter
        // registers them only there.
        switch (v.getId()) {
            //按钮：点击重试
            case R.id.tv_rlv_again:
                // 重新加载数据
                srl_rlv_refresh.autoRefresh();
                break;
            //公共：点击筛选-状态
            case R.id.ll_forp_statu:
                //筛选:点击状态
                likeName = "";
                showStateDialog((TextView) gV(R.id.tv_forp_statu), (ImageView) gV(R.id.iv_forp_statu));
                break;
            //公共：点击筛选-位置
            case R.id.ll_forp_area:
                //筛选:点击位置
                chooseAreaAndCircle();
                break;
            case R.id.rl_forp_house_type:
                //筛选-房屋类型
                likeName = "";
                // If the types are not loaded yet, a request with what code 0 makes mHandler store
                // them and then open the dialog.
                if (houseTypeList == null || houseTypeList.size() == 0) {
                    DictionaryManager.instance().getHouseTypeList(mContext, true, mHandler, 0);
                } else {
                    if (houseTypeList.size() > 0) {
                        showHouseTypeDialog(houseTypeList, (TextView) gV(R.id.tv_forp_house_type), (ImageView) gV(R.id.iv_forp_house_type));
                        // Size 1 means only the "全部" placeholder is present, since the earlier
                        // fetch returned nothing; the dialog still opens and a code-1 refetch
                        // refills the list in the background.
                        if (houseTypeList.size() == 1) {
                            DictionaryManager.instance().getHouseTypeList(mContext, false, mHandler, 1);
                        }
                    }
                }
                break;
            //公共：点击筛选-选人
            case R.id.rl_forp_input_person:
                //筛选:点击选择人
                selectDepartment();
                break;
        }
    }

    /**
     * 选择区域和商圈
     */
    private void chooseAreaAndCircle() {
        // The empty text keeps the current label; only the colour and the arrow change to green
        // while the popup is open.
        setAddressText("", R.color.green_style);
        LocationPopupWindow popupView = new LocationPopupWindow(getActivity());
        popupView.init(gV(R.id.ll_forp_select_bar), gV(R.id.v_rlv_translucent));
        popupView.setOnDialogClickListener(new LocationPopupWindow.DialogClickListenerInterface() {

            @Override
            public void cityListChooseNoLimit() {
                // "No limit" at city level clears all three location ids and restores the plain
                // "位置" label.
                cityId = "";
                quId = "";
                shangquanId = "";
                setAddressText("位置", R.color.black);
                srl_rlv_refresh.autoRefresh();
            }

            @Override
            public void areaListChooseNoLimit(AreaCircleBean city) {
                String address = "";
                if (city != null && StringUtil.isNotEmpty(city.getId())) {
                    cityId = city.getId();
                    address = city.getName();
                }
                quId = "";
                shangquanId = "";
                setAddressText(address, R.color.green_style);
                srl_rlv_refresh.autoRefresh();
            }

            @Override
            public void circleListChooseNoLimit(AreaCircleBean city, AreaCircleBean area) {
                // Sets city and area but clears the business circle, and the label shows only the
                // area name.
                if (city != null && StringUtil.isNotEmpty(city.getId())) {
                    cityId = city.getId();
                }
                String address = "";
                if (area != null && StringUtil.isNotEmpty(area.getId())) {
                    quId = area.getId();
                    address = area.getName();
                }
                shangquanId = "";
                setAddressText(address, R.color.green_style);
                srl_rlv_refresh.autoRefresh();
            }

            @Override
            public void circleListChooseOther(AreaCircleBean city, AreaCircleBean area, AreaCircleBean circle) {
                if (city != null && StringUtil.isNotEmpty(city.getId())) {
                    cityId = city.getId();
                }
                String address = "";
                if (area != null && StringUtil.isNotEmpty(area.getId())) {
                    quId = area.getId();
                    address = area.getName();
                }
                if (circle != null && StringUtil.isNotEmpty(circle.getId())) {
                    shangquanId = circle.getId();
                    if (StringUtil.isNotEmpty(circle.getName())) {
                        address = address + "-" + circle.getName();
                    }
                }
                setAddressText(address, R.color.green_style);
                srl_rlv_refresh.autoRefresh();
            }

            @Override
            public void onDismiss() {
                // Dismissing keeps whatever label was last set and returns it to black with the
                // grey arrow.
                setAddressText("", R.color.black);
            }
        });
    }

    /**
     * 设置位置
     *
     * @param address 地址
     */
    private void setAddressText(String address, int color) {
        setScreeningTextView((TextView) gV(R.id.tv_forp_area), address, color, (ImageView) gV(R.id.iv_forp_area));
    }

    /**
     * 选择部门
     */
    private void selectDepartment() {
        // Turns the person label green with its text unchanged while the popup is open.
        setDepartmentText("", R.color.green_style);
        DepartmentAndPersonSelectPopupWindow popupDepartmentView = new DepartmentAndPersonSelectPopupWindow(getActivity(), 0,
                new DepartmentAndPersonSelectListenerInterface() {

                    @Override
                    public void onClickSelectThisDepartment(PopupDepartmentBean bean) {
                    }

                    @Override
                    public void onClickSelectPerson(PopupDepartmentBean bean) {
                        // Only this callback sets the person filter; the department callbacks
                        // below just relabel.
                        ctId = bean.getPersonId();
                        setDepartmentText(bean.getPersonName(), R.color.green_style);
                        srl_rlv_refresh.autoRefresh();
                    }

                    @Override
                    public void onClickBackingOut(PopupDepartmentBean bean) {
                        setDepartmentText(bean.getDepartmentName(), R.color.green_style);
                    }

                    @Override
                    public void onClickAnyDepartment(PopupDepartmentBean bean) {
                        setDepartmentText(bean.getDepartmentName(), R.color.green_style);
                    }

                    @Override
                    public void onClickAllDepartment() {
                        // Refreshes only when a person filter was actually active, so clearing an
                        // empty filter makes no request.
                        if (StringUtil.isNotEmpty(ctId)) {
                            ctId = "";
                            srl_rlv_refresh.autoRefresh();
                        }
                        setDepartmentText(getString(R.string.input_person), R.color.black);
                    }

                    @Override
                    public void onDismiss() {
                        setDepartmentText("", R.color.black);
                    }
                });
        popupDepartmentView.thisDepartmentSetVisibil(false);
        popupDepartmentView.init(gV(R.id.ll_forp_select_bar), gV(R.id.v_rlv_translucent));
    }

    /**
     * 设置部门名称
     */
    private void setDepartmentText(String departmentName, int color) {
        setScreeningTextView((TextView) gV(R.id.tv_forp_input_person), departmentName, color, (ImageView) gV(R.id.iv_forp_input_person));
    }

    /**
     * 设置筛选框
     *
     * @param textView     文本显示
     * @param str          字符串
     * @param color        颜色
     * @param arrowUp_down 上下小图标
     */
    private void setScreeningTextView(TextView textView, String str, int color, ImageView arrowUp_down) {
        // Black means an idle filter with the grey arrow; any other colour is treated as active
        // and shows the green arrow.
        if (color == R.color.black) {
            // 设置图片
            arrowUp_down.setImageResource(R.drawable.sajiao_hui);
        } else {
            // 设置图片
            arrowUp_down.setImageResource(R.drawable.sanjiao_lv);
        }
        // An empty string changes only colour and arrow and keeps the old text, which is how the
        // callers reset or highlight a label without retyping it.
        if (StringUtil.isNotEmpty(str)) {
            // Shrinks longer labels by one point per character: 4 characters give 14 - 1 = 13, and
            // 9 give 14 - 6 = 8. Under 4 characters the size is 13.5, and 10 or more keep the
            // current size.
            if (str.length() >= 4 && str.length() < 10) {
                textView.setTextSize(14 - (str.length() - 3) * 1);
            } else if (str.length() < 4) {
                textView.setTextSize(13.5f);
            }
            // Labels longer than 4 characters hide the arrow to leave room; 4 or fewer show it.
            if (str.length() > 4) {
                arrowUp_down.setVisibility(View.GONE);
            } else {
                arrowUp_down.setVisibility(View.VISIBLE);
            }
            textView.setText(str);
        }
        textView.setTextColor(mContext.getResources().getColor(color));
    }

    /**
     * 按筛选条件刷新
     */
    public void screening(PublicAndPrivateTenantSelectBean bean) {
        // Stores the given bean and refreshes through the refresh layout, so onRefresh issues the
        // request.
        this.bean = bean;
        srl_rlv_refresh.autoRefresh();
    }

    /**
     * 选中状态刷新
     *
     * @param index 类型
     */
    public void chooseStatus(int index) {
        // Moves the pager and then refreshes the child fragment that is now current, through
        // autoRefresh's "3" branch.
        mViewPager.setCurrentItem(index);
        autoRefresh();
    }

    @Override
    protected void initOnclickListenter() {
        //按钮：点击重试
        gV(R.id.tv_rlv_again).setOnClickListener(this);
        // The retry button is wired in both modes, while the four filter bars only receive clicks
        // in list mode.
        if (!"3".equals(houseRenterType)) {
            //公共：点击筛选-状态
            gV(R.id.ll_forp_statu).setOnClickListener(this);
            //公共：点击筛选-位置
            gV(R.id.ll_forp_area).setOnClickListener(this);
            //公共：点击筛选-房屋类型
            gV(R.id.rl_forp_house_type).setOnClickListener(this);
            //公共：点击筛选-选人
            gV(R.id.rl_forp_input_person).setOnClickListener(this);
        }
    }

    /**
     * Returns the live mList, which getListData replaces on each successful refresh.
     */
    public List getList() {
        return this.mList;
    }

    /**
     * False for a null or empty list, true once any row is loaded.
     */
    public boolean haveList() {
        if (mList == null || mList.size() <= 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取数据，初始化
     */
    private void getListData() {
        // 刷新
        loadMore.inItData();
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("houseRenterType", houseRenterType);
            // Only type "2" sends houseRenterTypeId, and only when a current user with a non-empty
            // id exists.
            if ("2".equals(houseRenterType)) {
                if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
                    paramsJSON.put("houseRenterTypeId", BaseApplication.getCurrentUser().getId());
                }
            }
            paramsJSON.put("followStatus", followStatus);// 跟进状态
            paramsJSON.put("likeName", likeName);// 姓名
            paramsJSON.put("ctId", ctId);// 选人id
            paramsJSON.put("cityId", cityId);// 城市id
            paramsJSON.put("quId", quId);// 区域id
            paramsJSON.put("shangquanId", shangquanId);// 商圈id
            paramsJSON.put("houseLeaseTypeId", houseLeaseTypeId);// 房屋类型筛选
            if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getGcid())) {
                paramsJSON.put("gcid", BaseApplication.getCurrentUser().getGcid());// 集团ID
            }
            // The page size is fixed at "10" and pageNo comes from loadMore; getMoreList builds
            // the same body without resetting loadMore.
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 获取数据
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_OWNER_DATA, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                // Gson's TypeToken supplies the generic type so that fastjson builds a ResultArray
                // of ResourceOwnerBean.
                ResultArray<ResourceOwnerBean> resultArray = JSON.parseObject(s.toString(),
                        new TypeToken<ResultArray<ResourceOwnerBean>>() {
                        }.getType());
                mList.clear();
                // The old list is emptied and then replaced by the response list when the response
                // has one, so mList and the adapter data come from the response.
                if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {
                    mList = resultArray.getResult().getList();
                    loadMore.isComplete(s);
                }
                // When the response has no result or list, the adapter receives the just-cleared
                // mList, so the screen empties instead of keeping stale rows.
                mAdapter.setNewData(mList);
                finishRefresh();
                // Runs after mList is updated, so the empty-state view reflects the new count.
                setListBackground();
            }

            @Override
            public void onFailure() {
                // A failed refresh keeps the previous rows; it only re-evaluates the background
                // and stops the spinner.
                setListBackground();
                finishRefresh();
            }
        });
    }

    /**
     * 获取数据，加载
     */
    private void getMoreList() {
        // Builds exactly the same body as getListData but keeps loadMore's current page, so the
        // request fetches the next page of the same filters.
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("houseRenterType", houseRenterType);
            if ("2".equals(houseRenterType)) {
                if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
                    paramsJSON.put("houseRenterTypeId", BaseApplication.getCurrentUser().getId());
                }
            }
            paramsJSON.put("followStatus", followStatus);// 跟进状态
            paramsJSON.put("likeName", likeName);// 姓名
            paramsJSON.put("ctId", ctId);// 选人id
            paramsJSON.put("cityId", cityId);// 城市id
            paramsJSON.put("quId", quId);// 区域id
            paramsJSON.put("shangquanId", shangquanId);// 商圈id
            paramsJSON.put("houseLeaseTypeId", houseLeaseTypeId);// 房屋类型筛选
            if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getGcid())) {
                paramsJSON.put("gcid", BaseApplication.getCurrentUser().getGcid());// 集团ID
            }
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 获取数据
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_OWNER_DATA, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                // 加载
                ResultArray<ResourceOwnerBean> resultArray = JSON.parseObject(s.toString(),
                        new TypeToken<ResultArray<ResourceOwnerBean>>() {
                        }.getType());
                if (resultArray.getResult() != null) {
                    if (resultArray.getResult().getList() != null) {
                        // Appends to the adapter's data instead of replacing it, and isComplete is
                        // only told about responses that contained a list.
                        mAdapter.addData(resultArray.getResult().getList());
                        loadMore.isComplete(s);
                    }
                }
                // The load-more spinner stops whether or not any rows came back.
                finishLoadmore();
            }

            @Override
            public void onFailure() {
                finishLoadmore();
            }
        });
    }

    private void openDrawer() {
        ((MainActivity) this.getActivity()).openDrawer();
    }

    private void closeDrawer() {
        ((MainActivity) this.getActivity()).closeDrawer();
    }

    // 使用handler来传递获取到的房屋类型列表
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ArrayList<DictionaryBean> ziDianList = (ArrayList<DictionaryBean>) msg.getData()
                            .getSerializable("list");
                    setChengDu(ziDianList);
                    showHouseTypeDialog(houseTypeList, (TextView) gV(R.id.tv_forp_house_type), (ImageView) gV(R.id.iv_forp_house_type));
                    break;
                case 1:
                    ArrayList<DictionaryBean> ziDianArrayList = (ArrayList<DictionaryBean>) msg.getData()
                            .getSerializable("list");
                    setChengDu(ziDianArrayList);
                    break;
            }
        }
    };

    /**
     * 保存房屋类型列表，首项为"全部"
     */
    public void setChengDu(ArrayList<DictionaryBean> list) {
        // Rebuilds the list each time with "全部" (id "") at position 0, so dialog position 0 always
        // means "no house-type filter".
        houseTypeList.clear();
        DictionaryBean allStatu = new DictionaryBean();
        allStatu.setKey("全部");
        allStatu.setId("");
        houseTypeList.add(allStatu);
        houseTypeList.addAll(list);
    }

    public void autoRefresh() {
        // In list mode it guards against a null refresh layout, since this can be called before
        // initView.
        if (!"3".equals(houseRenterType)) {
            if (srl_rlv_refresh != null) {
                srl_rlv_refresh.autoRefresh();
            }
        } else {
            // In mode "3", delegates to the visible tab's child fragment, relying on mViewPager
            // and fragmentList set by initTabLayout.
            fragmentList.get(mViewPager.getCurrentItem()).autoRefresh();
        }
    }

    /**
     * 显示户型对话框筛选
     */
    public void showHouseTypeDialog(List<DictionaryBean> list, final TextView textView, final ImageView imageView) {
        // Turns the label green on opening; onDismiss turns it back to black with its text
        // unchanged.
        setScreeningTextView(textView, "", R.color.green_style, imageView);
        TextMenuPopupWindow popupWindow = new TextMenuPopupWindow(mContext, gV(R.id.v_rlv_translucent), new ListListenerInterface() {

            @Override
            public void onItemClick(String id, String text, int position) {
                houseLeaseTypeId = id;
                // Position 0 is the "全部" placeholder, so the label reverts to the generic
                // house-type title instead of showing "全部".
                if (position == 0) {
                    textView.setText(getString(R.string.house_type));
                } else {
                    textView.setText(text);
                }
                srl_rlv_refresh.autoRefresh();//调用列表刷新
            }

            @Override
            public void onDismiss() {
                setScreeningTextView(textView, "", R.color.black, imageView);
            }
        });
        for (DictionaryBean ziDian : list) {
            popupWindow.addItem(ziDian.getKey(), ziDian.getId());
        }
        // Pre-selects the current choice; the initial empty id matches the "全部" entry.
        popupWindow.setSelectId(houseLeaseTypeId);

        popupWindow.show(gV(R.id.ll_forp_select_bar));
    }

    /**
     * 显示状态对话框
     */
    public void showStateDialog(final TextView textView, final ImageView imageView) {
        // Works like showHouseTypeDialog, but the options are fixed and the choice is written to
        // followStatus.
        setScreeningTextView(textView, "", R.color.green_style, imageView);
        TextMenuPopupWindow popupWindow = new TextMenuPopupWindow(mContext, gV(R.id.v_rlv_translucent), new ListListenerInterface() {

            @Override
            public void onItemClick(String id, String text, int position) {

                followStatus = id;
                if (position == 0) {
                    textView.setText(getString(R.string.state));
                } else {
                    textView.setText(text);
                }
                srl_rlv_refresh.autoRefresh();//调用列表刷新
            }

            @Override
            public void onDismiss() {
                setScreeningTextView(textView, "", R.color.black, imageView);
            }
        });
        // The first entry's empty id removes the status filter; the others send their listed ids
        // as followStatus.
        popupWindow.addItem("全部", "");
        popupWindow.addItem("正常", "6");
        popupWindow.addItem("我签", "7");
        popupWindow.addItem("他签", "8");
        popupWindow.addItem("已退", "9");
        popupWindow.addItem("无效", "4");
        popupWindow.setSelectId(followStatus);
        popupWindow.show(gV(R.id.ll_forp_select_bar));
    }

    private void finishRefresh() {
        getList = true;

        srl_rlv_refresh.finishRefresh();
        // Re-enables pull-up after any refresh, so paging can start again from the new first page.
        srl_rlv_refresh.setLoadmoreFinished(false);

    }

    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    public void completeLoadMore() {
        // Used when loadMore reports nothing more to load: it ends the adapter's load-more state
        // as well as the layout's spinner.
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Only requests the next page when loadMore allows it; offline, it just stops the spinner
        // without a request.
        if (loadMore.isLoad()) {
            if (Utils.isNetworkAvailable(mContext)) {
                getList = false;
                getMoreList();
            } else {
                srl_rlv_refresh.finishLoadmore();
            }
        } else {
            completeLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Offline, the refresh ends through finishRefresh without a request, leaving the current
        // rows in place.
        if (Utils.isNetworkAvailable(mContext)) {
            getList = false;
            getListData();
        } else {
            finishRefresh();
        }
    }

    /**
     * 跳转到跟进界面
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from the adapter's data, which after a refresh is the same list object as
        // mList.
        ResourceOwnerBean guest = (ResourceOwnerBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        bundle.putString("houseRenterType", houseRenterType);
        bundle.putSerializable("bean", guest);
        intent.putExtras(bundle);
        intent.setClass(getActivity(), OwnerFollowUpActivity.class);
        // Passes the mode and the selected row to the follow-up screen; the result returns to
        // onActivityResult below.
        startActivityForResult(intent, 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked: code 100 triggers autoRefresh for any request code, in
        // list mode or tab mode.
        switch (resultCode) {
            case 100:
                autoRefresh();
                break;
        }
    }
}
