/*
 * Hosts a pager of house views and keeps the filter state they share: location, department or
 * person, status, price range, tags, sort order, and, when statusType is "3", project and
 * building. Each filter popup writes its choice into this fragment's fields. It then calls
 * getPactData, which copies every field into the child that matches houseMode and asks it to
 * reload, and usually getHouseCount, which posts the same filters and fills the summary counters.
 * The status type, loading flag and page index must be set before initData, because initData reads
 * them to build and configure the children. A broadcast receiver registered in initData and
 * removed in onDestroy reloads the current child after house data is edited elsewhere.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

/**
 * 房源管理
 *
 */
public class HouseStateShowFragment extends BaseFragment {

    /**
     * The three mode keys compared against houseMode; getPactData, getListSize and the receiver
     * act only on the child whose key matches.
     */
    private final String HOUSE_STATE = "state";
    private final String HOUSE_LIST = "list";
    private final String HOUSE_MAP = "map";

    /**
     * Chosen from outside through setHouseMode. It starts on the state child, and if it matches
     * none of the three keys, getPactData does nothing and getListSize returns 0.
     */
    private String houseMode = HOUSE_STATE;
    /**
     * Always created in initData; the list and map children below are created only when statusType
     * is not "3" and otherwise stay null.
     */
    private HouseStateFragment houseStateFragment;
    private HouseListFragment houseListFragment;
    private HouseMapFragment mapFindHouseFragment;

    /**
     * Arrow icons next to the filter labels; they switch between green and grey as their popups
     * open and close.
     */
    private ImageView iv_fhs_address, iv_fhs_reserve, iv_fhs_department, iv_fhs_housestatuse;

    /**
     * Filter labels; the building label is shown only for statusType "3".
     */
    private TextView tv_fhs_address, tv_fhs_reserve, tv_fhs_department, tv_fhs_housestatuse, tv_fhs_housebuilding;

    /**
     * Created and registered on the host activity in initData and unregistered in onDestroy, so
     * both belong to the same activity.
     */
    private EditHouseReceiver editHouseReceiver;
    /**
     * Person filter sent as houseJJRUserId; department choices clear it and person choices set it
     * together with buMenId.
     */
    private String houseJJRUserId;
    /**
     * Stays null until toGetSeatBuilding succeeds; a click on the building label while it is null
     * or empty starts that fetch instead of opening the menu.
     */
    private List<Role> listHouseBuilding;
    /**
     * When false, initData and the building callbacks skip their automatic getPactData call; the
     * other filter callbacks reload regardless.
     */
    private boolean loading = false;
    /**
     * Keyword filter copied to every child as likeName and sent to the count request.
     */
    private String houseLikeName = "";

    /**
     * Returns the current keyword, which starts as an empty string.
     */
    public String getHouseLikeName() {
        return houseLikeName;
    }

    /**
     * Only stores the keyword; the caller must call getPactData or getHouseCount to apply it.
     */
    public void setHouseLikeName(String houseLikeName) {
        this.houseLikeName = houseLikeName;
    }

    /*区域A id*/
    private String quyuAId = "";
    /*区域A 纬度*/
    private String quyuALat = "";
    /**
     * Sent only to the map child, together with quyuALat and the B coordinates.
     */
    private String quyuALng = "";
    /*区域B id*/
    private String quyuBId = "";
    /**
     * The B fields are cleared by the city, area and circle-without-B choices and set only when a
     * second circle is passed in.
     */
    private String quyuBLat = "";
    private String quyuBLng = "";
    /**
     * Holds "", "1" or "0", set by showReserveDialog; selecting a plain status in openStateSelect
     * resets it to "".
     */
    private String shoudingStatus = "";

    /*区域名称*/
    private String quyuName = "";
    /*部门id*/
    private String buMenId = "";
    /**
     * Declared beside buMenId for the department popup.
     */
    private String buMenName = "";
    /**
     * Replaced each time showScreening runs; onActivityResult writes the chosen tag text back into
     * the latest instance.
     */
    private ScreeningPopupWindow screeningPopupWindow;
    /**
     * Set to the first project on load and replaced by the project menu; sent to the building
     * request and the type "3" count request.
     */
    private String houseProjectId = "";
    /**
     * Holds a building name, not an id, because showBuildingDialog stores the menu value and
     * toGetSeatBuilding stores the first item's name.
     */
    private String houseBuilding = "";
    /**
     * Filled by toGetHouseProject; while it is null or empty, a click on the project label fetches
     * it again instead of opening the menu.
     */
    private List<HouseProject> listHouseProject;
    /*城市id　*/
    private String cityId = "";
    /*城市名称*/
    private String ctiyName = "";
    /*房屋状态*/
    private String houseStatusValue = "";
    //排序id
    private String sortId = "1";
    /**
     * Selects the count endpoint in getHouseCount ("1", "2" or "3"). It is public but should be
     * changed through setStatusType before initData, which copies it into the children.
     */
    public String statusType = "1";
    /**
     * Passed only to the map child. The value 2 is the only one that lets toGetHouseProject show
     * its empty-list and no-permission toasts.
     */
    private int pageIndex = -1;
    /**
     * Stored through setFirstTime.
     */
    private boolean firstTime = false;

    /**
     * Must run before initData to affect which children are built and which filter bars are shown.
     */
    public void setStatusType(String type) {
        this.statusType = type;
    }

    /**
     * Returns the type the fragment was configured with, "1" by default.
     */
    public String getStatusType() {
        return statusType;
    }

    /**
     * A null argument is ignored, so houseStatusValue never becomes null and the previous status
     * is kept.
     */
    public void setHouseStatusValue(String houseStatus) {
        if (houseStatus != null) {
            houseStatusValue = houseStatus;
        }
    }

    /**
     * Stores the flag passed in.
     */
    public void setFirstTime(boolean firstTime) {
        this.firstTime = firstTime;
    }

    /**
     * Read in initData and later callbacks, so it also gates reloads triggered after setup.
     */
    public void setLoadingBoolean(boolean loading) {
        this.loading = loading;

    }

    /**
     * Takes effect on the next getPactData in map mode, which forwards it to the map child.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;

    }

    /**
     * Switches which child later reloads and size queries target; it does not move the pager.
     */
    public void setHouseMode(String houseMode) {
        this.houseMode = houseMode;
    }

    /**
     * Layout that holds the filter bar, the counters and the pager used throughout this class.
     */
    @Override
    protected int inflateView() {
        return R.layout.fragment_housestateshow;
    }

    @Override
    protected void createView() {
        // Cached so popups, toasts and resource colors have a context after creation.
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        // Keeps references to the labels and icons that the filter callbacks restyle; the building
        // label is kept because its visibility and text change at runtime.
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
        // An optional extra from the launching intent replaces the default status label, so the
        // bar can open showing a preselected status name.
        String isHousName = getActivity().getIntent().getStringExtra("isHousName");
        // Seeds the sort menu with the first id of each pair (1, 2, 4, 6); showSortSelectDialog
        // later rewrites these ids as the order toggles.
        mList.add(new ClickBean("1", "录入时间排序"));
        mList.add(new ClickBean("2", "房源编号排序"));
        mList.add(new ClickBean("4", "空置天数排序"));
        mList.add(new ClickBean("6", "小区名称排序"));
        if (TextUtils.isEmpty(isHousName)) {
            tv_fhs_housestatuse.setText("状态");
        } else {
            tv_fhs_housestatuse.setText(isHousName);
        }
        // 视图集合
        final List<Fragment> viewList = new ArrayList<>();

        // The state child gets the type and loading flag before it joins the pager, so the
        // settings are in place when it first loads.
        houseStateFragment = new HouseStateFragment();
        houseStateFragment.setStatusType(statusType);
        houseStateFragment.setloading(loading);
        viewList.add(houseStateFragment);
        // Type "3" gets only the state page, so the pager has one page and the list and map fields
        // stay null.
        if (!"3".equals(statusType)) {
            houseListFragment = new HouseListFragment();
            houseListFragment.setloading(loading);
            houseListFragment.setStatusType(statusType);
            viewList.add(houseListFragment);

            mapFindHouseFragment = new HouseMapFragment();
            mapFindHouseFragment.setStatusType(statusType);
            viewList.add(mapFindHouseFragment);
        }

        // The adapter serves the prebuilt list, so child instances are fixed for this fragment's
        // life and the fields above always point at the pages shown.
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
        if (!"3".equals(statusType)) {
        }

        // Type "3" replaces location, department and sort with status, project and building. Its
        // first reload happens through the project-to-building chain that starts in
        // toGetHouseProject rather than here.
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
            // Other types reload at once only when loading was set before initData.
            if (loading) {
                getPactData();
            }
        }
        // Counters are requested for every type on creation, using the empty filters.
        getHouseCount(statusType);


        // Registration is wrapped so a failure only prints the stack trace; the editHouseReceiver
        // field is assigned before the register call, so onDestroy always has an instance to pass.
        try {
            IntentFilter filter = new IntentFilter("xiugaiHouseInfo");
            editHouseReceiver = new EditHouseReceiver();
            getActivity().registerReceiver(editHouseReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Every filter control routes back to onClick below, so the view ids there must match the ones
     * registered here.
     */
    @Override
    protected void initOnclickListenter() {
        gV(R.id.rl_fhs_address).setOnClickListener(this);
        gV(R.id.rl_fhs_department).setOnClickListener(this);
        gV(R.id.rl_fhs_state).setOnClickListener(this);
        gV(R.id.rl_fhs_reserve).setOnClickListener(this);
        gV(R.id.tv_fhs_project).setOnClickListener(this);
        tv_fhs_housebuilding.setOnClickListener(this);
        gV(R.id.rl_fhs_sort).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch first closes the state child's drawer so it does not stay open under the
        // popup.
        switch (v.getId()) {
            case R.id.rl_fhs_state:
                closeDrawer();
                openStateSelect();
                break;
            case R.id.rl_fhs_address:
                closeDrawer();
                chooseAreaAndCircle();
                break;
            case R.id.rl_fhs_department:
                closeDrawer();
                selectDepartment();
                break;
            case R.id.tv_fhs_project:
                closeDrawer();
                // With no project list yet, the click only starts the fetch and shows a toast; the
                // user clicks again once the data has arrived.
                if (listHouseProject == null || listHouseProject.size() == 0) {

                    Utils.showToast(mContext, "正在获取项目");
                    toGetHouseProject();
                    return;
                }
                showProjectDialog(listHouseProject, gTV(R.id.tv_fhs_project));
                break;
            case R.id.tv_fhs_housebuilding:
                closeDrawer();
                // Same lazy pattern as the project label; the building list depends on
                // houseProjectId, so it is requested for the current project.
                if (listHouseBuilding == null || listHouseBuilding.size() == 0) {
                    Utils.showToast(mContext, "正在获取楼栋");
                    toGetSeatBuilding();
                    return;
                }
                showBuildingDialog(listHouseBuilding, tv_fhs_housebuilding);
                break;
            case R.id.rl_fhs_reserve:
                closeDrawer();
                showScreening();
                break;
            case R.id.rl_fhs_sort:
                closeDrawer();
                showSortSelectDialog(gTV(R.id.tv_fhs_sort), gIV(R.id.iv_fhs_sort));
                break;
        }
    }

    /**
     * 筛选
     */
    private void showScreening() {
        // The label and arrow turn green while the popup is open; onDismiss turns them back.
        tv_fhs_reserve.setTextColor(mContext.getResources().getColor(R.color.green_style));
        iv_fhs_reserve.setImageResource(R.drawable.sanjiao_lv);
        screeningPopupWindow = new ScreeningPopupWindow(mContext, gV(R.id.v_fhs_background), statusType, new ScreeningPopupWindow.OnListListenerInterface() {
            @Override
            public void onListType(String min, String max, int type) {
                // The price bounds are stored for every type. Type 7 keeps the previous isType,
                // type 6 clears it, and any other type is stored as text, so picking 3 sends "3"
                // as the shi parameter.
                minZujin = min;
                maxZujin = max;
                if (type == 7) {
                    getPactData();
                } else if (type == 6) {
                    isType = "";
                    getPactData();
                } else {
                    isType = "" + type;
                    getPactData();
                }
            }

            @Override
            public void onDismiss() {
                iv_fhs_reserve.setImageResource(R.drawable.sajiao_hui);
                tv_fhs_reserve.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        });
        // The tag entry starts SelectHouseTagActivity with request code 1, which onActivityResult
        // answers. Reset clears only the local id and the popup text.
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

    /**
     * Price bounds and room type from the screening popup; they stay null until the popup first
     * reports, and null values are passed on as they are.
     */
    private String minZujin;
    private String maxZujin;
    private String isType;


    public void closeDrawer() {
        // Returns early when the pager view cannot be found, which lets outside callers use this
        // safely before the view exists.
        if (gVP(R.id.vp_fhs_viewPager) == null) {
            return;
        }
        // Only page 0, the state child, has a drawer to close.
        if (gVP(R.id.vp_fhs_viewPager).getCurrentItem() == 0) {
            houseStateFragment.closeDrawer();
        }
    }

    /**
     * Copies only "", "1" or "0"; any other value leaves shoudingStatus unchanged, but the reload
     * still runs with the old value.
     */
    public void showReserveDialog(String shoudingStatus) {
        switch (shoudingStatus) {
            case "":
                this.shoudingStatus = "";
                break;
            case "1":
                this.shoudingStatus = "1";
                break;
            case "0":
                this.shoudingStatus = "0";
                break;
        }
        getPactData();
    }

    //排序显示dialog
    private List<ClickBean> mList = new ArrayList<>();

    /**
     * Each pick flips the chosen pair between its two ids and writes the new id back into that
     * menu entry. For example, the first entry starts at "1": a pick sets sortId to "0", which
     * getHouseCount sends as ct desc. The next pick reads "0", turns it back into "1", and sends
     * ct asc.
     */
    public void showSortSelectDialog(final TextView textView, final ImageView imageView) {
        final TextMenuPopupWindow popupWindow = new TextMenuPopupWindow(mContext, gV(R.id.v_fhs_background), new ListListenerInterface() {
            @Override
            public void onItemClick(String id, String value, int position) {
                sortId = id;
                // 每次点击在升序与降序之间切换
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
                // Writing back through the clicked position makes the menu show, and next time
                // flip, the order just applied.
                mList.get(position).setId(sortId);
                getPactData();
            }

            @Override
            public void onDismiss() {
            }
        });
        // The current sortId is passed as the selected id, so after a toggle the menu highlights
        // the entry whose stored id now equals it.
        popupWindow.addItem(mList);
        popupWindow.setSelectId(sortId);
        popupWindow.setShowIcon(true);
        popupWindow.show(gV(R.id.ll_housing_screen));
    }

    /**
     * 区域布局显示
     */
    private void chooseAreaAndCircle() {
        // An empty name keeps the current label and only applies the green highlight while the
        // popup is open.
        setScreeningTextView(tv_fhs_address, "", R.color.green_style, iv_fhs_address);
        LocationPopupWindow popupView = new LocationPopupWindow(getActivity());
        popupView.init(gV(R.id.ll_housing_screen), gV(R.id.v_fhs_background));
        popupView.setOnDialogClickListener(new LocationPopupWindow.DialogClickListenerInterface() {
            @Override
            public void cityListChooseNoLimit() {
                // Choosing no limit at the top level clears the city and all area fields, restores
                // the label, and then reloads both the list and the counters.
                cityId = "";
                ctiyName = "";
                quyuAId = "";
                quyuALat = "";
                quyuALng = "";
                quyuBId = "";
                quyuBLat = "";
                quyuBLng = "";
                quyuName = "";
                setScreeningTextView(tv_fhs_address, "位置", R.color.black, iv_fhs_address);
                getPactData();
                getHouseCount(statusType);
            }

            @Override
            public void areaListChooseNoLimit(AreaCircleBean city) {
                if (city == null) {
                    return;
                }
                // A city without both an id and a name is ignored, so no partial city filter is
                // stored.
                if (!StringUtil.isNotEmpty(city.getId()) || !StringUtil.isNotEmpty(city.getName())) {
                    return;
                }
                cityId = city.getId();
                ctiyName = city.getName();
                quyuAId = "";
                quyuALat = "";
                quyuALng = "";
                quyuBId = "";
                quyuBLat = "";
                quyuBLng = "";
                quyuName = "";
                setScreeningTextView(tv_fhs_address, city.getName(), R.color.green_style, iv_fhs_address);
                getPactData();
                getHouseCount(statusType);
            }

            @Override
            public void circleListChooseNoLimit(AreaCircleBean city, AreaCircleBean circleA) {
                if (circleA == null) {
                    return;
                }
                if (!StringUtil.isNotEmpty(circleA.getId())) {
                    return;
                }
                // Sets circle A and clears B; the city's fields are read without a null check, so
                // the popup must always pass a city here.
                cityId = city.getId();
                ctiyName = city.getName();
                quyuAId = circleA.getId();
                quyuALat = circleA.getLat();
                quyuALng = circleA.getLng();
                quyuBId = "";
                quyuBLat = "";
                quyuBLng = "";
                setScreeningTextView(tv_fhs_address, circleA.getName(), R.color.green_style, iv_fhs_address);
                getPactData();
                getHouseCount(statusType);
            }

            @Override
            public void circleListChooseOther(AreaCircleBean city, AreaCircleBean circleA, AreaCircleBean circleB) {
                if (circleA == null) {
                    return;
                }
                if (!StringUtil.isNotEmpty(circleA.getId())) {
                    return;
                }
                cityId = city.getId();
                ctiyName = city.getName();
                quyuAId = circleA.getId();
                quyuALat = circleA.getLat();
                quyuALng = circleA.getLng();

                // The label prefers circle B's name when B is present and named, and otherwise
                // shows A's name.
                String address = circleA.getName();

                if (circleB != null) {
                    quyuBId = circleB.getId();
                    quyuBLat = circleB.getLat();
                    quyuBLng = circleB.getLng();
                    if (StringUtil.isNotEmpty(circleB.getName())) {
                        address = circleB.getName();
                    }
                }

                setScreeningTextView(tv_fhs_address, address, R.color.green_style, iv_fhs_address);
                getPactData();
                getHouseCount(statusType);
            }

            @Override
            public void onDismiss() {
                setScreeningTextView(tv_fhs_address, "", R.color.black, iv_fhs_address);
            }

        });
    }

    /**
     * The project label is restyled with the three-argument overload because it has no arrow icon.
     */
    public void showProjectDialog(List<HouseProject> projectList, final TextView textView) {
        setScreeningTextView(textView, "", R.color.green_style);
        TextMenuPopupWindow popupWindow = new TextMenuPopupWindow(getActivity(), gV(R.id.v_fhs_background), new ListListenerInterface() {
            @Override
            public void onItemClick(String id, String value, int position) {
                // Choosing a project loads its buildings, and that load selects the first building
                // and reloads the data when loading is set.
                houseProjectId = id;
                textView.setText(value);
                toGetSeatBuilding();
            }

            @Override
            public void onDismiss() {
                setScreeningTextView(textView, "", R.color.black);
            }
        });
        for (HouseProject project : projectList) {
            popupWindow.addItem(project.getHiItemName(), project.getId());
        }

        // Highlights the project currently applied.
        popupWindow.setSelectId(houseProjectId);
        popupWindow.show(gV(R.id.ll_housing_screen));
    }

    public void showBuildingDialog(List<Role> buildingList, final TextView textView) {
        setScreeningTextView(textView, "", R.color.green_style);
        TextMenuPopupWindow popupWindow = new TextMenuPopupWindow(getActivity(), gV(R.id.v_fhs_background), new ListListenerInterface() {
            @Override
            public void onItemClick(String id, String value, int position) {
                // The menu value, the building name, is stored and shown as it is, without the
                // suffix that toGetSeatBuilding adds to the default choice.
                houseBuilding = value;
                textView.setText(value);
                // Reload needs both a network connection and the loading flag; otherwise only the
                // label changes.
                if (Utils.isNetworkAvailable(mContext)) {
                    if (loading) {
                        getPactData();
                    }
                }
            }

            @Override
            public void onDismiss() {
                setScreeningTextView(textView, "", R.color.black);
            }
        });
        // Entries are matched by name because houseBuilding holds a name. If no name matches, the
        // empty id leaves nothing highlighted.
        String selectId = "";
        for (Role role : buildingList) {
            popupWindow.addItem(role.getName(), role.getId());
            if (houseBuilding.equals(role.getName())) {
                selectId = role.getId();
            }
        }

        popupWindow.setSelectId(selectId);
        popupWindow.show(gV(R.id.ll_housing_screen));
    }

    /**
     * 部门管理层级布局显示
     */
    private void selectDepartment() {
        setScreeningTextView(tv_fhs_department, "", R.color.green_style, iv_fhs_department);
        DepartmentAndPersonSelectPopupWindow popupWindow = new DepartmentAndPersonSelectPopupWindow(getActivity(), 0, new DepartmentAndPersonSelectListenerInterface() {
            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean item) {
                // Choosing a whole department clears any person filter, so only one of the two
                // scopes is active.
                buMenId = item.getDepartmentId();
                houseJJRUserId = "";
                setScreeningTextView(tv_fhs_department, item.getDepartmentName(), R.color.green_style, iv_fhs_department);
                getPactData();
                getHouseCount(statusType);
            }

            @Override
            public void onClickSelectPerson(PopupDepartmentBean item) {
                buMenId = item.getDepartmentId();
                houseJJRUserId = item.getPersonId();
                setScreeningTextView(tv_fhs_department, item.getPersonName(), R.color.green_style, iv_fhs_department);
                getPactData();
                getHouseCount(statusType);
            }

            // Backing out or moving between levels only updates the label; the filters and data
            // stay as they were.
            @Override
            public void onClickBackingOut(PopupDepartmentBean item) {
                setScreeningTextView(tv_fhs_department, item.getDepartmentName(), R.color.green_style, iv_fhs_department);
            }

            @Override
            public void onClickAnyDepartment(PopupDepartmentBean item) {

                setScreeningTextView(tv_fhs_department, item.getDepartmentName(), R.color.green_style, iv_fhs_department);
            }

            @Override
            public void onClickAllDepartment() {
                // Choosing all departments reloads only when a department or person filter was
                // set, which avoids an identical request.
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
     * Black means the popup is closed, so the arrow turns grey; any other color gives the green
     * arrow. A non-empty name also resizes the text: lengths 4 to 9 get 14 minus (length minus 3),
     * so 5 characters give 12 and 9 give 8, shorter names get 13.5, and 10 or more keep the
     * current size.
     */
    private void setScreeningTextView(TextView textView, String name, int color, ImageView imageView) {
        if (imageView != null && color == R.color.black) {
            imageView.setImageResource(R.drawable.sajiao_hui);
        } else {
            imageView.setImageResource(R.drawable.sanjiao_lv);
        }
        if (StringUtil.isNotEmpty(name)) {
            if (name.length() >= 4 && name.length() < 10) {
                textView.setTextSize(14 - (name.length() - 3) * 1);
            } else if (name.length() < 4) {
                textView.setTextSize(13.5f);
            }
            // Names longer than 4 characters hide the arrow to leave room for the text; shorter
            // ones show it again.
            if (imageView != null && name.length() > 4) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
            textView.setText(name);
        }
        textView.setTextColor(mContext.getResources().getColor(color));

    }

    /**
     * Same size and color rules as above, for labels without an arrow icon.
     */
    private void setScreeningTextView(TextView textView, String name, int color) {

        if (StringUtil.isNotEmpty(name)) {
            if (name.length() >= 4 && name.length() < 10) {
                textView.setTextSize(14 - (name.length() - 3) * 1);
            } else if (name.length() < 4) {
                textView.setTextSize(13.5f);
            }
            textView.setText(name);
        }
        textView.setTextColor(mContext.getResources().getColor(color));
    }

    /**
     * 房屋状态
     */
    private void openStateSelect() {
        tv_fhs_housestatuse.setTextColor(mContext.getResources().getColor(R.color.green_style));
        iv_fhs_housestatuse.setImageResource(R.drawable.sanjiao_lv);
        // The popup reports two kinds of choice: the reserve filter goes through
        // showReserveDialog, and a plain status goes through the select listener.
        final HouseStateShowStateSelectPopupWindow stateSelectPopupWindow = new HouseStateShowStateSelectPopupWindow(getActivity());
        stateSelectPopupWindow.setOnListener(new HouseStateShowStateSelectPopupWindow.MyListener() {
            @Override
            public void getData(String shoudingStatus) {
                showReserveDialog(shoudingStatus);
            }
        });
        stateSelectPopupWindow.setSelectListener(new StateSelectListenerInterface() {
            @Override
            public void onSelect(String state, String stateName) {
                // A status pick clears the reserve filter so the two do not combine, then
                // refreshes the counters before the list.
                shoudingStatus = "";
                houseStatusValue = state;
                tv_fhs_housestatuse.setText(stateName);
                getHouseCount(statusType);
                getPactData();
            }

            @Override
            public void onDismiss() {
                iv_fhs_housestatuse.setImageResource(R.drawable.sajiao_hui);
                tv_fhs_housestatuse.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }).init(gV(R.id.ll_housing_screen), gV(R.id.v_fhs_background));

    }

    /**
     * 获取列表size
     */
    public int getListSize() {
        // Asks the child that matches houseMode; it stays 0 when the mode matches none of the
        // keys.
        int size = 0;
        if (houseMode.equals(HOUSE_STATE)) {
            size = houseStateFragment.getListSize();
        } else if (houseMode.equals(HOUSE_LIST)) {
            size = houseListFragment.getListSize();
        } else if (houseMode.equals(HOUSE_MAP)) {
            size = mapFindHouseFragment.getListSize();
        }
        return size;
    }

    public void getPactData() {

        // Each branch copies the whole filter state into one child before triggering its reload,
        // so children hold no filter state of their own to keep in sync.
        if (houseMode.equals(HOUSE_STATE)) {
             houseStateFragment.setLikeName(houseLikeName);
            houseStateFragment.setQuyuAId(quyuAId);
            houseStateFragment.setQuyuBId(quyuBId);
            houseStateFragment.setBuMenId(buMenId);
            houseStateFragment.setHouseProjectId(houseProjectId);
            houseStateFragment.setHouseBuilding(houseBuilding);
            houseStateFragment.setShoudingStatus(shoudingStatus);
            // The state child is told whether a building is selected, which holds only when type
            // "3" has picked one.
            if (StringUtil.isNotEmpty(houseBuilding)) {
                houseStateFragment.setHouseXmZd(true);
            } else {
                houseStateFragment.setHouseXmZd(false);
            }
            houseStateFragment.setCityId(cityId);
            houseStateFragment.setMin(minZujin);
            houseStateFragment.setMax(maxZujin);
            houseStateFragment.setType(isType);
            houseStateFragment.setSortId(sortId);
            houseStateFragment.setHouseJJRUserId(houseJJRUserId);
            houseStateFragment.setHouseStatus(houseStatusValue);
            houseStateFragment.toRefresh();
        } else if (houseMode.equals(HOUSE_LIST)) {
            houseListFragment.setLikeName(houseLikeName);
            houseListFragment.setQuyuAId(quyuAId);
            houseListFragment.setQuyuBId(quyuBId);
            houseListFragment.setBuMenId(buMenId);
            houseListFragment.setMin(minZujin);
            houseListFragment.setMax(maxZujin);
            houseListFragment.setType(isType);
            houseListFragment.setHouseProjectId(houseProjectId);
            houseListFragment.setHouseBuilding(houseBuilding);
            houseListFragment.setCityId(cityId);
            houseListFragment.setSortId(sortId);
            houseListFragment.setHouseJJRUserId(houseJJRUserId);
            houseListFragment.setHouseStatus(houseStatusValue);
            houseListFragment.setShoudingStatus(shoudingStatus);
            houseListFragment.toRefresh();
        } else if (houseMode.equals(HOUSE_MAP)) {
            // The map child additionally takes coordinates and the page index, and reloads through
            // getData rather than toRefresh.
            mapFindHouseFragment.setLikeName(houseLikeName);
            mapFindHouseFragment.setQuyuAId(quyuAId);
            mapFindHouseFragment.setQuyuALat(quyuALat);
            mapFindHouseFragment.setMin(minZujin);
            mapFindHouseFragment.setMax(maxZujin);
            mapFindHouseFragment.setType(isType);
            mapFindHouseFragment.setQuyuALng(quyuALng);
            mapFindHouseFragment.setQuyuBId(quyuBId);
            mapFindHouseFragment.setQuyuBLat(quyuBLat);
            mapFindHouseFragment.setQuyuBLng(quyuBLng);
            mapFindHouseFragment.setBuMenId(buMenId);
            mapFindHouseFragment.setHouseProjectId(houseProjectId);
            mapFindHouseFragment.setHouseBuilding(houseBuilding);
            mapFindHouseFragment.setCityId(cityId);
            mapFindHouseFragment.setSortId(sortId);
            mapFindHouseFragment.setHouseJJRUserId(houseJJRUserId);
            mapFindHouseFragment.setHouseStatus(houseStatusValue);
            mapFindHouseFragment.setPageIndex(pageIndex);
            mapFindHouseFragment.getData();
            houseStateFragment.setShoudingStatus(shoudingStatus);
        }
    }

    /**
     * 设置默认显示页面
     *
     * @param index 角标
     */
    public void setCurrentItem(int index) {
        ((CustomViewPager) gV(R.id.vp_fhs_viewPager)).setCurrentItem(index, true);
    }

    /**
     * Posts an empty body; the reply's result field is itself a JSON string and is parsed a second
     * time. Only non-empty values replace cityId and ctiyName, and no reload follows.
     */
    private void getCityRequest() {
        String url = NetUrl.HOUSE_CITY;
        JSONObject paramsJSON = new JSONObject();
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String json) {
                JSONObject jsonObject = JSON.parseObject(json);
                JSONObject object = JSON.parseObject(jsonObject.getString("result"));
                if (object != null) {
                    if (StringUtil.isNotEmpty(object.getString("companyCityId"))) {
                        cityId = object.getString("companyCityId");
                    }
                    if (StringUtil.isNotEmpty(object.getString("companyCityName"))) {
                        ctiyName = object.getString("companyCityName");
                    }
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Starts the type "3" chain. A usable first project becomes the current one, and its buildings
     * are then requested when the network is up.
     */
    public void toGetHouseProject() {
        String url = NetUrl.HOUSE_PROJECT;
        JSONObject paramsJSON = new JSONObject();
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(String json) {
                try {

                    // fastjson parses the reply, with a Gson TypeToken supplying the generic
                    // ResultArray type; any parse or view exception is caught and dropped with no
                    // message.
                    ResultArray<HouseProject> tResultArray = (ResultArray<HouseProject>) JSON.parseObject(json.toString(), new TypeToken<ResultArray<HouseProject>>() {
                    }.getType());
                    if (tResultArray != null && tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        listHouseProject = tResultArray.getResult().getList();
                        if (listHouseProject != null && listHouseProject.size() > 0) {
                            // The first project is applied only if it has both an id and a name;
                            // otherwise the label and houseProjectId keep their previous values.
                            if (StringUtil.isNotEmpty(listHouseProject.get(0).getId()) && StringUtil.isNotEmpty(listHouseProject.get(0).getHiItemName())) {
                                gTV(R.id.tv_fhs_project).setTextColor(mContext.getResources().getColor(R.color.green_style));
                                gTV(R.id.tv_fhs_project).setText(listHouseProject.get(0).getHiItemName());
                                houseProjectId = listHouseProject.get(0).getId();
                                if (Utils.isNetworkAvailable(mContext)) {
                                    toGetSeatBuilding();
                                }
                            }
                        } else {
                            if (pageIndex == 2) {
                                Utils.showToast(mContext, "您还没有项目!");
                            }
                        }
                    } else {
                        if (pageIndex == 2) {
                            Utils.showToast(mContext, "您没有权限查看!");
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

    /**
     * Requests buildings for houseProjectId. It processes the reply only when the code from the
     * result helper is "200", and any exception inside is dropped.
     */
    private void toGetSeatBuilding() {
        String url = NetUrl.HOUSE_LOUDONG;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("houseItemId", houseProjectId);
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(String json) {
                try {
                    String code = Utils.jsonResult(mContext, json);
                    if ("200".equals(code)) {
                        ResultArray<Role> tResultArray = new ResultArray<>();
                        tResultArray = (ResultArray<Role>) JSON.parseObject(json.toString(), new TypeToken<ResultArray<Role>>() {
                        }.getType());
                        if (tResultArray != null && tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                            listHouseBuilding = tResultArray.getResult().getList();
                            if (listHouseBuilding != null && listHouseBuilding.size() > 0) {
                                // The first building becomes the filter, shown with a suffix but
                                // stored as the bare name, and the data reloads only with network
                                // and loading.
                                if (StringUtil.isNotEmpty(listHouseBuilding.get(0).getId()) && StringUtil.isNotEmpty(listHouseBuilding.get(0).getName())) {
                                    tv_fhs_housebuilding.setTextColor(mContext.getResources().getColor(R.color.green_style));
                                    tv_fhs_housebuilding.setText(listHouseBuilding.get(0).getName() + "号楼");
                                    houseBuilding = listHouseBuilding.get(0).getName();
                                    if (Utils.isNetworkAvailable(mContext)) {
                                        if (loading) {
                                            getPactData();
                                        }
                                    }
                                }
                            } else {
                                // An empty list resets the label and shows a toast, but
                                // houseBuilding keeps its previous name.
                                tv_fhs_housebuilding.setText("座栋");
                                Utils.showToast(mContext, "您还没有座栋!");
                            }
                        } else {
                            Utils.showToast(mContext, "您没有权限查看!");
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

    /**
     * 获取房源状态统计
     */
    public void getHouseCount(String type) {

        // The endpoint follows the type: "1", "2" and "3" each have their own count URL.
        String url = "";
        JSONObject params = new JSONObject();
        if (type.equals("1")) {
            url = NetUrl.GET_HZ_HOUSE_COUNT;
        } else if (type.equals("2")) {
            url = NetUrl.GET_ZZ_HOUSE_COUNT;
        } else if (type.equals("3")) {
            url = NetUrl.GET_JZ_HOUSE_COUNT;
        }
        // Types "1" and "2" send the location, department, person, price, shi and keyword filters.
        // Only sort ids 0 to 3 add sortFields and sortType (ct or taizhang, desc for even ids and
        // asc for odd), so ids 4 to 7 send no sort.
        if (type.equals("1") || type.equals("2")) {
            params.put("cityId", cityId);
            params.put("quyuAId", quyuAId);
            params.put("quyuBId", quyuBId);
            params.put("houseDepartmentId", buMenId);
            params.put("houseJJRUserId", houseJJRUserId);
            params.put("minZujin", minZujin);
            params.put("maxZujin", maxZujin);
            params.put("shi", isType);
            params.put("likeName", houseLikeName);
            if ("0".equals(sortId)) {
                params.put("sortFields", "ct");
                params.put("sortType", "desc");

            } else if ("1".equals(sortId)) {
                params.put("sortFields", "ct");
                params.put("sortType", "asc");

            } else if ("2".equals(sortId)) {
                params.put("sortFields", "taizhang");
                params.put("sortType", "desc");

            } else if ("3".equals(sortId)) {
                params.put("sortFields", "taizhang");
                params.put("sortType", "asc");

            }
        } else if (type.equals("3")) {
            // Type "3" sends only the building and project, and each only when non-empty.
            if (StringUtil.isNotEmpty(houseBuilding)) {
                params.put("louNo", houseBuilding);
            }
            if (StringUtil.isNotEmpty(houseProjectId)) {
                params.put("houseItemId", houseProjectId);
            }
        }
        AbHttpManager.getInstance().post(getActivity(), url, params, false, new AbHttpResponseListenerInterface() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(String json) {
                // Fills seven counters from the result; the numeric fields are turned into text by
                // concatenation, and kzRate is shown as the string the server returned.
                ResultObj<HouseStateCountBean> resultObj = (ResultObj<HouseStateCountBean>) JSON.parseObject(json.toString(), new TypeToken<ResultObj<HouseStateCountBean>>() {
                }.getType());
                if (resultObj.getResult() != null) {
                    gTV(R.id.zongtaocount).setText(resultObj.getResult().getTotalNum() + "");
                    gTV(R.id.zongjiancount).setText(resultObj.getResult().getTotalSpace() + "");
                    gTV(R.id.peizhicount).setText(resultObj.getResult().getPeiZhiCount() + "");
                    gTV(R.id.daizhucount).setText(resultObj.getResult().getDaiZuCount() + "");
                    gTV(R.id.yudingcount).setText(resultObj.getResult().getYuDingCount() + "");
                    gTV(R.id.chengzucount).setText(resultObj.getResult().getYiZuCount() + "");
                    String emptyCount = resultObj.getResult().getKzRate();
                    gTV(R.id.kongzhicount).setText(emptyCount);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }
    /**
     * Tag id from SelectHouseTagActivity; the reset action clears it.
     */
    private String id;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 and data present is handled. The "key" extra
        // becomes the popup text and the "id" extra becomes every existing child's label.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            String str = data.getStringExtra("key");
            id = data.getStringExtra("id");
            houseStateFragment.setLabel(id);
            // These two children exist only when statusType is not "3", so the null checks are
            // needed here.
            if (houseListFragment != null) {
                houseListFragment.setLabel(id);
            }
            if (mapFindHouseFragment != null) {
                mapFindHouseFragment.setLabel(id);
            }
            screeningPopupWindow.setText(str);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the same activity that registerReceiver used in initData.
        getActivity().unregisterReceiver(editHouseReceiver);
    }

    /**
     * Reloads after a house edit, but only with network, and only for the state or list child; map
     * mode is left as it is.
     */
    private class EditHouseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if ("xiugaiHouseInfo".equals(action)) {// 编辑房屋信息
                if (Utils.isNetworkAvailable(mContext)) {
                    if (houseMode.equals(HOUSE_STATE)) {
                        houseStateFragment.toRefresh();
                    } else if (houseMode.equals(HOUSE_LIST)) {
                        houseListFragment.toRefresh();
                    }
                }
            }

        }
    }
}
