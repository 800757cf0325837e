/*
 * Hosts a filter bar over a pager of house-listing child fragments and keeps every current filter
 * value in its own fields. For status types other than "3" the pager holds a state page, a list
 * page and a map page; for "3" it holds only the state page. Each filter popup writes its choice
 * into those fields and then calls getPactData. getPactData copies the filters into the child that
 * matches houseMode, starts that child's reload and ends with getHouseCount to refresh the summary
 * counters. initData reads statusType and the loading flag, so setStatusType and setLoadingBoolean
 * must be called before the view is built. For status type "3" the project list is fetched first,
 * its first project drives the building fetch, and the first building triggers the data load.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.AreaCircleBean;
import com.ralnedor.pms.bean.ClickBean;
import com.ralnedor.pms.bean.HouseProject;
import com.ralnedor.pms.bean.HouseStateCountBean;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.Role;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.DepartmentAndPersonSelectListenerInterface;
import com.ralnedor.pms.interfaces.ListListenerInterface;
import com.ralnedor.pms.interfaces.StateSelectListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.SelectHouseTagActivity;
import com.ralnedor.pms.ui.widget.CustomViewPager;
import com.ralnedor.pms.ui.widget.DepartmentAndPersonSelectPopupWindow;
import com.ralnedor.pms.ui.widget.HouseStateShowStateSelectPopupWindow;
import com.ralnedor.pms.ui.widget.LocationPopupWindow;
import com.ralnedor.pms.ui.widget.ScreeningPopupWindow;
import com.ralnedor.pms.ui.widget.TextMenuPopupWindow;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class HouseStateShowAvailableFragment extends BaseFragment {

    private ImageView iv_fhs_address;
    private TextView tv_fhs_address;
    private TextView tv_fhs_department;
    private ImageView iv_fhs_department;
    private TextView tv_fhs_housestatuse;
    private ImageView iv_fhs_housestatuse;
    private TextView tv_fhs_reserve;
    private ImageView iv_fhs_reserve;
    /**
     * Rebuilt on every showScreening call; onActivityResult writes the returned tag key into the
     * most recently built instance.
     */
    private ScreeningPopupWindow screeningPopupWindow;
    /**
     * The list and map pages are created in initData only when statusType is not "3", so they stay
     * null for that type.
     */
    private HouseListAailableFragment houseListAailableFragment;
    private HouseMapAvailableFragment houseMapAvailableFragment;
    private HouseStateAvailableFragment houseStateAvailableFragment;
    /**
     * Rent range reported by the screening popup; both stay null until it reports and are passed
     * unchanged to the children and to the count request.
     */
    private String maxZujin;
    private String minZujin;

    /**
     * Filter values shared by getPactData and getHouseCount. Each popup callback overwrites some
     * of them before reloading, and the rest keep their earlier values.
     */
    private String houseLikeName = "";
    private String cityId = "";
    private String quyuAId = "";
    private String quyuALat = "";
    private String quyuALng = "";
    private String quyuBId = "";
    private String quyuBLat = "";
    private String quyuBLng = "";
    private String shoudingStatus = "";
    private String quyuName = "";
    private String buMenId = "";
    private String buMenName = "";
    /**
     * Agent filter. It starts as null, unlike the neighbouring filters, and is set to empty when a
     * whole department is chosen.
     */
    private String houseJJRUserId;
    private String houseProjectId = "";
    private String houseBuilding = "";
    private TextView tv_fhs_housebuilding;
    private String ctiyName = "";
    private String houseStatusValue = "";
    /**
     * Filled by toGetHouseProject and toGetSeatBuilding. While a list is null or empty, onClick
     * refetches it instead of opening the menu.
     */
    private List<HouseProject> listHouseProject;
    private List<Role> listHouseBuilding;
    /**
     * Sort code sent to the children. Codes are paired as 0/1, 2/3, 4/5 and 6/7 and are flipped
     * within their pair in showSortSelectDialog; the default "1" matches the first sort menu item.
     */
    private String sortId = "1";
    private boolean firstTime = false;
    /**
     * Tag id returned from SelectHouseTagActivity in onActivityResult and cleared by the popup's
     * reset.
     */
    private String id;
    /**
     * Room-type filter from the screening popup, stored as the decimal text of its shi code; null
     * until it is first set.
     */
    private String isType;

    public String getHouseLikeName() {
        return houseLikeName;
    }

    public void setHouseLikeName(String houseLikeName) {
        this.houseLikeName = houseLikeName;
    }


    public String getStatusType() {
        return statusType;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }


    /**
     * A null argument is ignored, so the previous status filter stays in place.
     */
    public void setHouseStatusValue(String houseStatusVal) {
        if (houseStatusVal != null) {
            houseStatusValue = houseStatusVal;
        }
    }

    public void setFirstTime(boolean firstTime) {
        this.firstTime = firstTime;
    }


    /**
     * Read when initData builds the children and in the building and auto-load paths; initData is
     * the only place that passes it to the state and list pages.
     */
    public void setLoadingBoolean(boolean loading) {
        this.loading = loading;
    }

    private boolean loading = false;

    /**
     * Mode keys. getPactData and getListSize dispatch on houseMode, which setHouseMode sets
     * separately from the pager page chosen by setCurrentItem.
     */
    private final String HOUSE_STATE = "state";
    private final String HOUSE_LIST = "list";
    private final String HOUSE_MAP = "map";
    private String houseMode = HOUSE_STATE;

    /**
     * Passed to the map page in getPactData; the project fetch shows its toasts only when this
     * equals 2.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setHouseMode(String mode) {
        houseMode = mode;
    }


    @Override
    protected int inflateView() {
        return R.layout.fragment_housestateshow_available;// 导入页面布局
    }

    @Override
    protected void createView() {
        // mContext is used by every toast, colour lookup and network check below.
        mContext = getActivity();
    }


    @Override
    protected void initView() {
        // initData and initOnclickListenter read tv_fhs_housestatuse and tv_fhs_housebuilding
        // through these fields, so these lookups have to come first.
        iv_fhs_address = gIV(R.id.iv_fhs_address);
        tv_fhs_address = (TextView) gV(R.id.tv_fhs_address);
        tv_fhs_department = (TextView) gV(R.id.tv_fhs_department);
        iv_fhs_department = gIV(R.id.iv_fhs_department);
        tv_fhs_housestatuse = (TextView) gV(R.id.tv_fhs_housestatuse);
        iv_fhs_housestatuse = gIV(R.id.iv_fhs_housestatuse);
        tv_fhs_reserve = (TextView) gV(R.id.tv_fhs_reserve);
        iv_fhs_reserve = gIV(R.id.iv_fhs_reserve);
        tv_fhs_housebuilding = (TextView) gV(R.id.tv_fhs_housebuilding);
    }

    @Override
    protected void initData() {

        // Optional caption for the status filter, taken from the hosting activity's intent; an
        // empty or missing value keeps the default caption.
        String isHousName = getActivity().getIntent().getStringExtra("isHousName");
        // Each sort item starts with the first code of its pair. showSortSelectDialog writes the
        // flipped code back into the item, so picking the same item again toggles it.
        mList.add(new ClickBean("1", "录入时间排序"));
        mList.add(new ClickBean("2", "房源编号排序"));
        mList.add(new ClickBean("4", "空置天数排序"));
        mList.add(new ClickBean("6", "小区名称排序"));

        if (TextUtils.isEmpty(isHousName)) {
            tv_fhs_housestatuse.setText("状态");
        } else {
            tv_fhs_housestatuse.setText(isHousName);
        }


        // Pages in pager order: state at 0, then list at 1 and map at 2 when they exist.
        // closeDrawer relies on the state page being at position 0.
        List<Fragment> viewList = new ArrayList<Fragment>();
        houseStateAvailableFragment = new HouseStateAvailableFragment();
        houseStateAvailableFragment.setStatusType(statusType);
        houseStateAvailableFragment.setloading(loading);

        viewList.add(houseStateAvailableFragment);
        if (!"3".equals(statusType)) {
            houseListAailableFragment = new HouseListAailableFragment();
            houseListAailableFragment.setloading(loading);
            houseListAailableFragment.setStatusType(statusType);
            viewList.add(houseListAailableFragment);
            houseMapAvailableFragment = new HouseMapAvailableFragment();
            houseMapAvailableFragment.setStatusType(statusType);
            viewList.add(houseMapAvailableFragment);
        }


        // getItem returns the prebuilt instances from viewList instead of constructing new
        // fragments.
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return viewList.get(position);
            }

            @Override
            public int getCount() {
                return viewList.size();
            }
        };
        ((CustomViewPager) gV(R.id.vp_fhs_viewPager)).setAdapter(mFragmentPagerAdapter);
        ((CustomViewPager) gV(R.id.vp_fhs_viewPager)).setOffscreenPageLimit(3);

        // Status type "3" switches the bar to project and building filters and fetches projects,
        // which chains the building fetch and the first load. Other types load immediately only
        // when loading is set.
        if ("3".equals(statusType)) {
            tv_fhs_reserve.setText("价格");
            gV(R.id.rl_fhs_address).setVisibility(View.GONE);
            gV(R.id.rl_fhs_department).setVisibility(View.GONE);
            gV(R.id.rl_fhs_sort).setVisibility(View.GONE);
            gV(R.id.rl_fhs_state).setVisibility(View.VISIBLE);
            gV(R.id.tv_fhs_project).setVisibility(View.VISIBLE);
            tv_fhs_housebuilding.setVisibility(View.VISIBLE);
            toGetHouseProject();

        } else {
            if (loading) {
                getPactData();
            }
        }


    }

    private List<ClickBean> mList = new ArrayList<>();

    @Override
    protected void initOnclickListenter() {
        gV(R.id.rl_fhs_address).setOnClickListener(this);
        gV(R.id.rl_fhs_department).setOnClickListener(this);
        gV(R.id.rl_fhs_state).setOnClickListener(this);
        gV(R.id.tv_fhs_project).setOnClickListener(this);
        tv_fhs_housebuilding.setOnClickListener(this);
        gV(R.id.rl_fhs_sort).setOnClickListener(this);
        gV(R.id.rl_fhs_reserve).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Every filter click first closes the state page's drawer. Project and building clicks
        // show a toast and refetch, returning without a popup, while the cached list is null or
        // empty.
        switch (view.getId()) {
            case R.id.rl_fhs_state:// 状态
                closeDrawer();
                openStateSelect();
                break;
            case R.id.rl_fhs_address: // 位置
                closeDrawer();
                chooseAreaAndCircle();
                break;
            case R.id.rl_fhs_department: // 部门
                closeDrawer();
                selectDepartment();
                break;
            case R.id.tv_fhs_project://项目
                closeDrawer();
                if (listHouseProject == null || listHouseProject.size() == 0) {
                    Utils.showToast(mContext, "正在获取项目");
                    toGetHouseProject();
                    return;
                } else {
                    showProjectDialog(listHouseProject, (TextView) gV(R.id.tv_fhs_project));
                }

                break;
            case R.id.tv_fhs_housebuilding://楼栋
                closeDrawer();
                if (listHouseBuilding == null || listHouseBuilding.size() == 0) {
                    Utils.showToast(mContext, "正在获取楼栋");
                    toGetSeatBuilding();
                    return;
                } else {
                    showBuildingDialog(listHouseBuilding, tv_fhs_housebuilding);
                }
                break;
            case R.id.rl_fhs_reserve: // 筛选
                closeDrawer();
                showScreening();
                break;
            case R.id.rl_fhs_sort://排序
                closeDrawer();
                showSortSelectDialog(gTV(R.id.tv_fhs_sort), gIV(R.id.iv_fhs_sort));
                break;
        }

    }

    private void showScreening() {
        // The screening label and arrow are highlighted while the popup is open and are reset in
        // onDismiss.
        tv_fhs_reserve.setTextColor(mContext.getResources().getColor(R.color.green_style));
        iv_fhs_reserve.setImageResource(R.drawable.sanjiao_lv);
        // The range fields are overwritten on every report. Code 7 reloads with isType unchanged,
        // 6 clears it, and any other code becomes isType; for example, 2 gives "2".
        screeningPopupWindow = new ScreeningPopupWindow(mContext, gV(R.id.v_fhs_background), statusType, new ScreeningPopupWindow.OnListListenerInterface() {

            @Override
            public void onListType(String minZujins, String maxZujins, int shi) {
                minZujin = minZujins;
                maxZujin = maxZujins;
                if (shi == 7) {
                    getPactData();
                } else if (shi == 6) {
                    isType = "";
                    getPactData();
                } else {
                    isType = shi + "";
                    getPactData();
                }

            }

            @Override
            public void onDismiss() {
                iv_fhs_reserve.setImageResource(R.drawable.sajiao_hui);
                tv_fhs_reserve.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        });
        // Picking a tag opens SelectHouseTagActivity with request code 1, which onActivityResult
        // matches. reset clears the stored id and the popup text.
        screeningPopupWindow.setOnItemClickListener(new ScreeningPopupWindow.OnTagClickListener() {
            @Override
            public void onClick() {
                startActivityForResult(new Intent(getActivity(), SelectHouseTagActivity.class), 1);
            }

            @Override
            public void reset() {
                id = "";
                screeningPopupWindow.setText("");
            }
        });
        screeningPopupWindow.show(gV(R.id.ll_housing_screen));
    }

    public void closeDrawer() {
        // Only the state page at position 0 has a drawer to close; at any other position nothing
        // happens.
        int iid = gVP(R.id.vp_fhs_viewPager).getCurrentItem();
        if (iid == 0) {
            houseStateAvailableFragment.closeDrawer();
        }
    }

    // 预约状态
    public void showReserveDialog(String types) {


        // Values other than "", "1" and "0" leave shoudingStatus unchanged, but the data is
        // reloaded in every case.
        switch (types) {

            case "":
                shoudingStatus = "";
                break;
            case "1":
                shoudingStatus = "1";
                break;
            case "0":
                shoudingStatus = "0";
                break;

        }
        getPactData();
    }

    // 排序
    public void showSortSelectDialog(final TextView textView, final ImageView imageView) {

        TextMenuPopupWindow popupWindow = new TextMenuPopupWindow(mContext, gV(R.id.v_fhs_background), new ListListenerInterface() {
            @Override
            public void onItemClick(String id, String name, int position) {
                // Example: picking the first item (id "1") sets sortId to "0"; picking it again
                // flips it back to "1".
                sortId = id;
                // 同一字段的升序与降序互相切换
                switch (sortId) {
                    case "0":
                        sortId = "1";
                        break;
                    case "1":
                        sortId = "0";
                        break;
                    case "2":
                        sortId = "3";
                        break;
                    case "3":
                        sortId = "2";
                        break;
                    case "4":
                        sortId = "5";
                        break;
                    case "5":
                        sortId = "4";
                        break;
                    case "6":
                        sortId = "7";
                        break;
                    case "7":
                        sortId = "6";
                        break;
                }


                // The menu is built from mList, so writing the flipped code back lets setSelectId
                // highlight this item the next time it opens.
                mList.get(position).setId(sortId);
                getPactData();
            }

            @Override
            public void onDismiss() {
            }
        });
        popupWindow.addItem(mList);


        // Highlights the item whose stored id equals the current sortId.
        popupWindow.setSelectId(sortId);
        popupWindow.setShowIcon(true);
        popupWindow.show(gV(R.id.ll_housing_screen));
    }

    private void chooseAreaAndCircle() {
        // 选择城市 片区
        setScreeningTextView(tv_fhs_address, "", R.color.green_style, iv_fhs_address);
        LocationPopupWindow popupView = new LocationPopupWindow(getActivity());
        popupView.init(gV(R.id.ll_housing_screen), gV(R.id.v_fhs_background));
        popupView.setOnDialogClickListener(new LocationPopupWindow.DialogClickListenerInterface() {

            // A choice with no city limit clears every location field and restores the default
            // caption before reloading.
            @Override
            public void cityListChooseNoLimit() {
                cityId = "";// 城市id
                ctiyName = "";// 城市名

                quyuAId = "";// 区域A id
                quyuALat = "";
                quyuALng = "";

                quyuBId = "";// 区域B id
                quyuBLat = "";
                quyuBLng = "";
                quyuName = "";
                setScreeningTextView(tv_fhs_address, "位置", R.color.black, iv_fhs_address);
                getPactData();// 刷新数据
                getHouseCount(statusType);
            }

            @Override
            public void areaListChooseNoLimit(AreaCircleBean city) {
                // The city choice is dropped unless it has both an id and a name; a valid choice
                // clears both area levels.
                if (city == null || !StringUtil.isNotEmpty(city.getId())
                        || !StringUtil.isNotEmpty(city.getName())) {
                    return;
                }
                cityId = city.getId();// 城市id
                ctiyName = city.getName();// 城市名

                quyuAId = "";// 区域A id
                quyuALat = "";
                quyuALng = "";

                quyuBId = "";// 区域B id
                quyuBLat = "";
                quyuBLng = "";
                quyuName = "";
                setScreeningTextView(tv_fhs_address, city.getName(), R.color.green_style, iv_fhs_address);
                getPactData();// 刷新数据
                getHouseCount(statusType);
            }

            @Override
            public void circleListChooseNoLimit(AreaCircleBean city, AreaCircleBean area) {
                // Requires an area id. Area A is set from the area, and area B is cleared.
                if (area == null || !StringUtil.isNotEmpty(area.getId())) {
                    return;
                }
                cityId = city.getId();// 城市id
                ctiyName = city.getName();// 城市名

                quyuAId = area.getId();// 区域A id
                quyuALat = area.getLat();
                quyuALng = area.getLng();
                quyuBId = "";// 区域B id
                quyuBLat = "";
                quyuBLng = "";
                setScreeningTextView(tv_fhs_address, area.getName(), R.color.green_style, iv_fhs_address);
                getPactData();// 刷新数据
                getHouseCount(statusType);
            }

            @Override
            public void circleListChooseOther(AreaCircleBean city, AreaCircleBean area,
                                              AreaCircleBean circle) {
                // Requires an area id. The area B fields are written only when a circle is given.
                if (area == null || !StringUtil.isNotEmpty(area.getId())) {
                    return;
                }
                cityId = city.getId();// 城市id
                ctiyName = city.getName();// 城市名
                quyuAId = area.getId();// 区域A id
                quyuALat = area.getLat();
                quyuALng = area.getLng();
                // The label defaults to the area name and is replaced by the circle name only when
                // the StringUtil.isNotEmpty check on that name holds.
                String address = area.getName();
                if (circle != null) {
                    quyuBId = circle.getId();// 区域B id
                    quyuBLat = circle.getLat();
                    quyuBLng = circle.getLng();
                    if (StringUtil.isNotEmpty(circle.getName())) {
                        address = circle.getName();
                    }
                }
                setScreeningTextView(tv_fhs_address, address, R.color.green_style, iv_fhs_address);
                getPactData();// 刷新数据
                getHouseCount(statusType);
            }

            @Override
            public void onDismiss() {
                // Dismissal switches the colour and arrow back to the idle look.
                setScreeningTextView(tv_fhs_address, "", R.color.black, iv_fhs_address);
            }
        });
    }

    /**
     * 项目
     */
    public void showProjectDialog(final List<HouseProject> arr, final TextView textView) {
        // Choosing a project stores its id and refetches buildings. On success that fetch selects
        // the first building of the new project.
        setScreeningTextView(textView, "", R.color.green_style);
        TextMenuPopupWindow popupWindow = new TextMenuPopupWindow(getActivity(), gV(R.id.v_fhs_background), new ListListenerInterface() {
            @Override
            public void onItemClick(String id, String name, int position) {
                houseProjectId = id;
                textView.setText(name);
                toGetSeatBuilding();
            }

            @Override
            public void onDismiss() {
                setScreeningTextView(textView, "", R.color.black);
            }
        });
        // Items are keyed by project id, so setSelectId highlights the stored houseProjectId.
        for (HouseProject area : arr) {
            popupWindow.addItem(area.getHiItemName(), area.getId());
        }
        popupWindow.setSelectId(houseProjectId);
        popupWindow.show(gV(R.id.ll_housing_screen));
    }

    /**
     * 楼栋
     */
    public void showBuildingDialog(final List<Role> arr, final TextView textView) {
        setScreeningTextView(textView, "", R.color.green_style);
        TextMenuPopupWindow popupWindow = new TextMenuPopupWindow(getActivity(), gV(R.id.v_fhs_background), new ListListenerInterface() {
            @Override
            public void onItemClick(String id, String name, int position) {
                // The building filter stores the name, not the id. The reload runs only when the
                // network is available and loading is set.
                houseBuilding = name;
                textView.setText(name);
                if (Utils.isNetworkAvailable(mContext)) {
                    if (loading){
                        getPactData();
                    }
                }
            }

            @Override
            public void onDismiss() {
                setScreeningTextView(textView, "", R.color.black);
            }
        });
        // The menu is keyed by id while houseBuilding holds a name, so the id to highlight is
        // found by matching names; with no match selectId stays empty.
        String selectId = "";
        for (Role area : arr) {
            popupWindow.addItem(area.getName(), area.getId());
            if (houseBuilding.equals(area.getName())) {
                selectId = area.getId();
            }
        }
        popupWindow.setSelectId(selectId);
        popupWindow.show(gV(R.id.ll_housing_screen));
    }

    /**
     * 选择部门
     */
    private void selectDepartment() {

        setScreeningTextView(tv_fhs_department, "", R.color.green_style, iv_fhs_department);
        // Choosing a department clears the person filter, and choosing a person sets both the
        // department and the person. Both choices reload the data and the counts.
        DepartmentAndPersonSelectPopupWindow popupWindow = new DepartmentAndPersonSelectPopupWindow(getActivity(), 0, new DepartmentAndPersonSelectListenerInterface() {

            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean bean) {
                buMenId = bean.getDepartmentId();
                houseJJRUserId = "";
                setScreeningTextView(tv_fhs_department, bean.getDepartmentName(), R.color.green_style, iv_fhs_department);
                getPactData();
                getHouseCount(statusType);
            }

            @Override
            public void onClickSelectPerson(PopupDepartmentBean bean) {
                buMenId = bean.getDepartmentId();
                houseJJRUserId = bean.getPersonId();
                setScreeningTextView(tv_fhs_department, bean.getPersonName(), R.color.green_style, iv_fhs_department);
                getPactData();
                getHouseCount(statusType);
            }

            @Override
            public void onClickBackingOut(PopupDepartmentBean bean) {
                // Backing out or browsing another department only updates the label; the filters
                // and data stay unchanged.
                setScreeningTextView(tv_fhs_department, bean.getDepartmentName(), R.color.green_style, iv_fhs_department);
            }

            @Override
            public void onClickAnyDepartment(PopupDepartmentBean bean) {
                setScreeningTextView(tv_fhs_department, bean.getDepartmentName(), R.color.green_style, iv_fhs_department);
            }

            @Override
            public void onClickAllDepartment() {
                // Reloads only when a department or person filter was active; the caption is reset
                // in every case.
                if (StringUtil.isNotEmpty(buMenId) || StringUtil.isNotEmpty(houseJJRUserId)) {
                    buMenId = "";
                    houseJJRUserId = "";
                    getPactData();
                    getHouseCount(statusType);
                }
                setScreeningTextView(tv_fhs_department, "部门", R.color.black, iv_fhs_department);
            }

            @Override
            public void onDismiss() {
                setScreeningTextView(tv_fhs_department, "", R.color.black, iv_fhs_department);
            }

        });
        popupWindow.init(gV(R.id.ll_housing_screen), gV(R.id.v_fhs_background));
    }


    /**
     * R.color.black selects the idle arrow drawable and any other colour selects the active one. A
     * name longer than 4 characters hides the arrow.
     */
    private void setScreeningTextView(TextView textView, String name, int colorid, ImageView iv_address) {
        if (iv_address != null && colorid == R.color.black) {
            iv_address.setImageResource(R.drawable.sajiao_hui);
        } else {
            iv_address.setImageResource(R.drawable.sanjiao_lv);
        }
        // Text, size and arrow visibility change only when the StringUtil.isNotEmpty check holds. The
        // size shrinks with length: 3 characters or fewer use 13.5, 4 uses 13, 5 uses 12, and 9
        // uses 8. Lengths of 10 or more keep the previous size.
        if (StringUtil.isNotEmpty(name)) {
            if (name.length() >= 4 && name.length() < 10) {
                textView.setTextSize(14 - (name.length() - 3) * 1);
            } else if (name.length() < 4) {
                textView.setTextSize(13.5f);
            }
            if (iv_address != null && name.length() > 4) {
                iv_address.setVisibility(View.GONE);
            } else {
                iv_address.setVisibility(View.VISIBLE);
            }
            textView.setText(name);
        }
        textView.setTextColor(mContext.getResources().getColor(colorid));
    }

    /**
     * Applies the same text sizing rule as the four-argument version, for labels without an arrow
     * image.
     */
    private void setScreeningTextView(TextView textView, String name, int colorid) {
        if (StringUtil.isNotEmpty(name)) {
            if (name.length() >= 4 && name.length() < 10) {
                textView.setTextSize(14 - (name.length() - 3) * 1);
            } else if (name.length() < 4) {
                textView.setTextSize(13.5f);
            }
            textView.setText(name);
        }
        textView.setTextColor(mContext.getResources().getColor(colorid));
    }


    /**
     * 打开状态选择框
     */
    private void openStateSelect() {
        tv_fhs_housestatuse.setTextColor(mContext.getResources().getColor(R.color.green_style));
        iv_fhs_housestatuse.setImageResource(R.drawable.sanjiao_lv);
        // The state popup is always opened with type "1".
        int rrType = 1;
        HouseStateShowStateSelectPopupWindow stateSelectPopupWindow = new HouseStateShowStateSelectPopupWindow(getActivity(), rrType + "");
        stateSelectPopupWindow.setOnListener(new HouseStateShowStateSelectPopupWindow.MyListener() {
            @Override
            public void getData(String res) {

                // Values from this listener are handled as reservation filter values by
                // showReserveDialog.
                showReserveDialog(res);


            }

        });
        stateSelectPopupWindow.setSelectListener(new StateSelectListenerInterface() {
            @Override
            public void onSelect(String state, String stateName) {
                // houseStatusValue becomes "20" or the raw state, depending on the
                // StringUtil.isNotEmpty check on state.
                if (!StringUtil.isNotEmpty(state)) {
                    houseStatusValue = "20";
                } else {
                    houseStatusValue = state;
                }
                // Choosing a new status clears the reservation filter before reloading.
                shoudingStatus = "";
                tv_fhs_housestatuse.setText(stateName);
                getHouseCount(statusType);
                getPactData();
            }

            @Override
            public void onDismiss() {
                iv_fhs_housestatuse.setImageResource(R.drawable.sajiao_hui);
                tv_fhs_housestatuse.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        });
        stateSelectPopupWindow.init(gV(R.id.ll_housing_screen), gV(R.id.v_fhs_background));
    }

    /**
     * Reads from the child that matches houseMode, not from the visible page; an unrecognised mode
     * returns 0.
     */
    public int getListSize() {
        int size = 0;
        if (houseMode.equals(HOUSE_STATE)) {
            size = houseStateAvailableFragment.getListSize();
        } else if (houseMode.equals(HOUSE_LIST)) {
            size = houseListAailableFragment.getListSize();
        } else if (houseMode.equals(HOUSE_MAP)) {
            size = houseMapAvailableFragment.getListSize();
        }

        return size;
    }

    private int pageIndex = -1;

    public String statusType = "1";

    /**
     * Pushes every current filter into the child for houseMode and starts its reload. The state
     * page also receives project and building; the map page receives area coordinates and
     * pageIndex and loads through getData. The count request follows in every mode.
     */
    public void getPactData() {

        if (houseMode.equals(HOUSE_STATE)) {
            houseStateAvailableFragment.setLikeName(houseLikeName);
            houseStateAvailableFragment.setQuyuAId(quyuAId);
            houseStateAvailableFragment.setQuyuBId(quyuBId);
            houseStateAvailableFragment.setBuMenId(buMenId);
            houseStateAvailableFragment.setHouseProjectId(houseProjectId);
            houseStateAvailableFragment.setHouseBuilding(houseBuilding);
            houseStateAvailableFragment.setShoudingStatus(shoudingStatus);

            // The flag follows the StringUtil.isNotEmpty check on houseBuilding and is re-sent on
            // every reload.
            if(StringUtil.isNotEmpty(houseBuilding)){
                houseStateAvailableFragment.setHouseXmZd(true);
            }else{
                houseStateAvailableFragment.setHouseXmZd(false);
            }

            houseStateAvailableFragment.setCityId(cityId);
            houseStateAvailableFragment.setMin(minZujin);
            houseStateAvailableFragment.setMax(maxZujin);
            houseStateAvailableFragment.setType(isType);
            houseStateAvailableFragment.setSortId(sortId);
            houseStateAvailableFragment.setHouseJJRUserId(houseJJRUserId);
            houseStateAvailableFragment.setHouseStatus(houseStatusValue);
            houseStateAvailableFragment.toRefresh();
        } else if (houseMode.equals(HOUSE_LIST)) {
            houseListAailableFragment.setLikeName(houseLikeName);
            houseListAailableFragment.setQuyuAId(quyuAId);
            houseListAailableFragment.setQuyuBId(quyuBId);
            houseListAailableFragment.setBuMenId(buMenId);
            houseListAailableFragment.setMin(minZujin);
            houseListAailableFragment.setMax(maxZujin);
            houseListAailableFragment.setType(isType);
            houseListAailableFragment.setCityId(cityId);
            houseListAailableFragment.setSortId(sortId);
            houseListAailableFragment.setHouseJJRUserId(houseJJRUserId);
            houseListAailableFragment.setHouseStatus(houseStatusValue);
            houseListAailableFragment.setShoudingStatus(shoudingStatus);
            houseListAailableFragment.toRefresh();
        } else if (houseMode.equals(HOUSE_MAP)) {
            houseMapAvailableFragment.setLikeName(houseLikeName);
            houseMapAvailableFragment.setQuyuAId(quyuAId);
            houseMapAvailableFragment.setQuyuALat(quyuALat);
            houseMapAvailableFragment.setMin(minZujin);
            houseMapAvailableFragment.setMax(maxZujin);
            houseMapAvailableFragment.setType(isType);
            houseMapAvailableFragment.setQuyuALng(quyuALng);
            houseMapAvailableFragment.setQuyuBId(quyuBId);
            houseMapAvailableFragment.setQuyuBLat(quyuBLat);
            houseMapAvailableFragment.setQuyuBLng(quyuBLng);
            houseMapAvailableFragment.setBuMenId(buMenId);
            houseMapAvailableFragment.setCityId(cityId);
            houseMapAvailableFragment.setSortId(sortId);
            houseMapAvailableFragment.setHouseJJRUserId(houseJJRUserId);
            houseMapAvailableFragment.setHouseStatus(houseStatusValue);
            houseMapAvailableFragment.setPageIndex(pageIndex);
            houseMapAvailableFragment.getData();
            houseStateAvailableFragment.setShoudingStatus(shoudingStatus);
        }

        getHouseCount(statusType);
    }

    /**
     * Only moves the pager, with animation; houseMode is not changed here.
     */
    public void setCurrentItem(int index) {
        ((CustomViewPager) gV(R.id.vp_fhs_viewPager)).setCurrentItem(index, true);
    }

    /**
     * 请求城市
     */
    private void getCityRequest() {
        // Takes the company city only when the StringUtil.isNotEmpty check on each field holds. The
        // current city id and name stay unchanged otherwise and on failure.
        String url = NetUrl.HOUSE_CITY;
        com.alibaba.fastjson.JSONObject paramsJSON = new com.alibaba.fastjson.JSONObject();
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {

                // The nested result is parsed again from its string form before its fields are
                // read.
                JSONObject jsonSource = JSON.parseObject(response);
                JSONObject jsonResult = JSON.parseObject(jsonSource.getString("result"));
                if (jsonResult != null) {
                    if (StringUtil.isNotEmpty(jsonResult.getString("companyCityId"))) {
                        cityId = jsonResult.getString("companyCityId");
                    }
                    if (StringUtil.isNotEmpty(jsonResult.getString("companyCityName"))) {
                        ctiyName = jsonResult.getString("companyCityName");
                    }
                }

            }

            @Override
            public void onFailure() {

            }
        });

    }


    /**
     * 获取项目
     */
    public void toGetHouseProject() {

        // The request carries no parameters. On success, the first project with an id and a name
        // becomes the default filter and, with the network available, its buildings are fetched
        // next. Parse errors are swallowed, leaving earlier state in place.
        String url = NetUrl.HOUSE_PROJECT;
        com.alibaba.fastjson.JSONObject paramsJSON = new com.alibaba.fastjson.JSONObject();
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {

                try {

                    ResultArray<HouseProject> tResultArray = JSON.parseObject(response.toString(),
                            new TypeToken<ResultArray<HouseProject>>() {
                            }.getType());
                    if (tResultArray != null && tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        listHouseProject = tResultArray.getResult().getList();

                        if (listHouseProject != null && listHouseProject.size() > 0) {

                            if (StringUtil.isNotEmpty(listHouseProject.get(0).getId()) && StringUtil.isNotEmpty(listHouseProject.get(0).getHiItemName())) {
                                gTV(R.id.tv_fhs_project).setText(listHouseProject.get(0).getHiItemName());
                                houseProjectId = listHouseProject.get(0).getId(); //本地项目id

                                if (Utils.isNetworkAvailable(mContext)) {
                                    toGetSeatBuilding();
                                }
                            }
                        } else {
                            // The empty-list and no-result toasts appear only when pageIndex is 2.
                            if (pageIndex == 2) {
                                Utils.showToast(mContext, "您还没有项目!");
                            }
                        }
                    } else {
                        if (pageIndex == 2) {
                            Utils.showToast(mContext, "您没有权限查看!");
                        }
                    }

                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure() {
            }
        });

    }

    /**
     * 获取楼栋
     */
    private void toGetSeatBuilding() {

        // Posts the current houseProjectId. The response is handled only when Utils.jsonResult
        // returns "200", and parse errors are swallowed.
        String url = NetUrl.HOUSE_LOUDONG;
        com.alibaba.fastjson.JSONObject paramsJSON = new com.alibaba.fastjson.JSONObject();
        paramsJSON.put("houseItemId", houseProjectId);             //项目编号
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    if ("200".equals(Utils.jsonResult(mContext, response))) {
                        ResultArray<Role> tResultArray = new ResultArray<>();

                        tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<Role>>() {
                        }.getType());

                        if (tResultArray != null && tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                            listHouseBuilding = tResultArray.getResult().getList();
                            if (listHouseBuilding != null && listHouseBuilding.size() > 0) {

                                if (StringUtil.isNotEmpty(listHouseBuilding.get(0).getId()) && StringUtil.isNotEmpty(listHouseBuilding.get(0).getName())) {
                                    // The label adds a suffix, but houseBuilding keeps the bare
                                    // name, which showBuildingDialog matches and getHouseCount
                                    // sends as louNo.
                                    tv_fhs_housebuilding.setText(listHouseBuilding.get(0).getName() + "号楼");
                                    houseBuilding = listHouseBuilding.get(0).getName();

                                    if (Utils.isNetworkAvailable(mContext)) {
                                        // For status type "3" the first data load happens here,
                                        // after the project and building are known, and only when
                                        // loading is set.
                                        if (loading) {
                                            getPactData();
                                            getHouseCount(statusType);
                                        }
                                    }
                                }
                            } else {
                                // An empty list restores the placeholder label, while
                                // houseBuilding keeps its earlier value.
                                tv_fhs_housebuilding.setText("座栋");
                                Utils.showToast(mContext, "您还没有座栋!");
                            }
                        } else {
                            Utils.showToast(mContext, "您没有权限查看!");
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure() {

            }
        });

    }

    /**
     * state must not be null, because equals is called on it. "1" and "2" send the full filter
     * set. "3" sends only status, building and project, the last two gated by StringUtil.isNotEmpty.
     */
    public void getHouseCount(final String state) {
        // For a state other than "1", "2" or "3", url stays empty and no parameters are added, but
        // the post is still made.
        String url = "";
        com.alibaba.fastjson.JSONObject paramsJSON = new com.alibaba.fastjson.JSONObject();
        if (state.equals("1")) {
            url = NetUrl.GET_HZ_HOUSE_COUNT_KZ;
        } else if (state.equals("2")) {
            url = NetUrl.GET_ZZ_HOUSE_COUNT_KZ;
        } else if (state.equals("3")) {
            url = NetUrl.GET_JZ_HOUSE_COUNT_KZ;
        }
        if (state.equals("1") || state.equals("2")) {
            paramsJSON.put("cityId", cityId);
            paramsJSON.put("quyuAId", quyuAId);
            paramsJSON.put("quyuBId", quyuBId);
            paramsJSON.put("houseDepartmentId", buMenId);
            paramsJSON.put("houseJJRUserId", houseJJRUserId);
            paramsJSON.put("minZujin", minZujin);
            paramsJSON.put("maxZujin", maxZujin);
            paramsJSON.put("shi", isType);
            paramsJSON.put("likeName", houseLikeName);
            paramsJSON.put("houseStatus", houseStatusValue);
            // Only codes 0 to 3 map to sort fields: 0 and 1 use ct, 2 and 3 use taizhang, the
            // first of each pair descending and the second ascending. Codes 4 to 7 send no sort
            // fields.
            if ("0".equals(sortId)) {
                paramsJSON.put("sortFields", "ct");
                paramsJSON.put("sortType", "desc");
            } else if ("1".equals(sortId)) {
                paramsJSON.put("sortFields", "ct");
                paramsJSON.put("sortType", "asc");
            } else if ("2".equals(sortId)) {
                paramsJSON.put("sortFields", "taizhang");
                paramsJSON.put("sortType", "desc");
            } else if ("3".equals(sortId)) {
                paramsJSON.put("sortFields", "taizhang");
                paramsJSON.put("sortType", "asc");
            }
        }  else if (state.equals("3")) {
            paramsJSON.put("houseStatus", houseStatusValue);
            if(StringUtil.isNotEmpty(houseBuilding)){
                paramsJSON.put("louNo", houseBuilding);
            }
            if(StringUtil.isNotEmpty(houseProjectId)){
                paramsJSON.put("houseItemId", houseProjectId);
            }
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // States "1" and "3" share one caption and "2" uses another; the five counters
                // below are filled from the result for every state.
                ResultObj<HouseStateCountBean> resultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<HouseStateCountBean>>() {
                }.getType());
                if (resultObj.getResult() != null) {
                    if ("1".equals(state)) {
                        gTV(R.id.zongtaonum_kz).setText("总间数:");
                        gTV(R.id.zongtaocount_kz).setText(resultObj.getResult().getTotal());
                    } else if ("2".equals(state)) {
                        gTV(R.id.zongtaonum_kz).setText("总套数:");
                        gTV(R.id.zongtaocount_kz).setText(resultObj.getResult().getTotal());
                    } else if ("3".equals(state)) {
                        gTV(R.id.zongtaonum_kz).setText("总间数:");
                        gTV(R.id.zongtaocount_kz).setText(resultObj.getResult().getTotal());
                    }
                    gTV(R.id.kongzhi_kz).setText(resultObj.getResult().getCountKongZhi());
                    gTV(R.id.daizhucount_kz).setText(resultObj.getResult().getCountZhuanZu());
                    gTV(R.id.peizhicount_kz).setText(resultObj.getResult().getCountShenTui());
                    gTV(R.id.yudingcount_kz).setText(resultObj.getResult().getCountYuDaoQi());
                    gTV(R.id.chengzucount_kz).setText(resultObj.getResult().getCountYuDaoQiYi());
                }

            }

            @Override
            public void onFailure() {

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the tag picker started from the screening popup; only result code 1
        // with non-null data is accepted.
        if (requestCode == 1) {//页面标签跳回
            if (resultCode == 1 && data != null) {
                String key = data.getStringExtra("key");
                id = data.getStringExtra("id");
                // The tag id is pushed to every child that exists, and the popup shows the
                // returned key.
                houseStateAvailableFragment.setLabel(id);
                if (houseListAailableFragment != null) {
                    houseListAailableFragment.setLabel(id);
                }
                if (houseMapAvailableFragment != null) {
                    houseMapAvailableFragment.setLabel(id);
                }
                // Updates the popup instance most recently built by showScreening.
                screeningPopupWindow.setText(key);
            }

            return;
        }


    }
}
