/*
 * Shows house listings in one of three layouts picked by statusType ("1", "2" or "3"), loads them
 * page by page through AbHttpManager, and shows them in a pull-to-refresh RecyclerView with a side
 * drawer that lists the rooms of a tapped row. The host sets filters through the setters.
 * SmartRefreshLayout then calls onRefresh or onLoadmore, and these route by statusType to a
 * first-page or next-page request builder. Type 2 shows a flat list. Type 1 fetches parent
 * entries, collects their distinct parent ids and sends a second request whose rooms are grouped
 * per parent. Type 3 fetches the rooms of one building and groups them per floor. The getData flag
 * stops a new refresh while one is pending, and the host activity must be
 * HouseStateShowAvailableActivity, which holds a fling touch listener from initData until
 * onDestroyView.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.HouseTypeData;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.MyOnTouchListener;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.HouseStateShowAvailableActivity;
import com.ralnedor.pms.ui.activity.HousingDetailsActivity;
import com.ralnedor.pms.ui.adapter.HorizontalHouseStateAdapter;
import com.ralnedor.pms.ui.adapter.HouseStateAdapter;
import com.ralnedor.pms.ui.adapter.HouseStateMultipleAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.SortListUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @describe 房态示图_总
 */
public class HouseStateAvailableFragment extends Fragment implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, OnRefreshLoadmoreListener {
    /**
     * Adapter for the flat type 2 list; it is created in initData only when statusType is "2",
     * otherwise it stays null.
     */
    private HouseStateAdapter zhengZuAdapter;
    /**
     * Adapter shared by types 1 and 3, which both show groups of rooms; it is created in initData
     * for either type.
     */
    private HouseStateMultipleAdapter heZuJiZhongAdapter;
    /**
     * Flat house list: the rows of type 2, and for type 3 the ungrouped rooms that are sorted and
     * split into floors. Each type 2 or 3 refresh reassigns it to the list parsed from the
     * response.
     */
    private List<HouseType> houseZzList = new ArrayList<>();                 //房源列表
    /**
     * Group list for types 1 and 3; onItemClick reads it by adapter position, so it has to line up
     * with the rows shown. Type 1 groups by parent id, type 3 by floor.
     */
    private List<HouseTypeData> houseHeJzList = new ArrayList<>();          //房源列表
    /**
     * Marker value for quyuBId meaning no town was picked; every request that can carry quyuBId
     * leaves it out when it equals this marker.
     */
    public final String ISEMPTY = "isEmpty";
    /**
     * The host activity, set in onCreateView; it is used for adapters, toasts and network checks,
     * so callbacks that run before onCreateView would see null.
     */
    private Context mContext;
    /**
     * Root view inflated in onCreateView; getView(int) searches inside it, so no view lookup works
     * before onCreateView has stored it.
     */
    private View view;
    /**
     * Paging helper: its getPageNo value goes into every list request, isComplete is given each
     * successful response, and isLoad decides whether onLoadmore fetches another page.
     */
    private LoadMore loadMore;
    //限定滑动的距离
    protected static final float FLIP_DISTANCE = 50;
    /**
     * Built in initData right after the touch listener that calls it is registered; it turns
     * vertical flings into showing or hiding ll_fhs_shuju_kz.
     */
    private GestureDetector gestureDetector;
    /**
     * Sent as "shi" by types 1 and 2 and by the room requests; it has no default, so it goes out
     * null until setType is called.
     */
    private String isType;         //户型

    /**
     * Rent range sent as minZujin and maxZujin by every list type; the setters take null and store
     * it unchanged.
     */
    private String mMinZujin, mMaxZujin;
    /**
     * Sent as "label" by types 1 and 2; it is set only through setLabel, which has no null check.
     */
    private String label;          //管理标签
    /**
     * 房源列表----Start
     */
    //房源类型：1合租 2整租 3集中
    private String statusType = "1";
    /**
     * Search text sent as likeName by all three types; it starts empty rather than null.
     */
    private String likeName = "";          //输入框上送的值
    /**
     * When true at view creation, initData calls autoRefresh so the list loads without a manual
     * pull; setloading after onCreateView has no effect until the view is built again.
     */
    private boolean loading = false;        //是否默认刷新
    /**
     * Sent as shoudingStatus by every list request; it stays null until a non-null value is set,
     * because the setter ignores null.
     */
    private String shoudingStatus = null;       //筛选状态
    /**
     * These ids start empty and their setters ignore null, so a filter once set can be replaced,
     * for example by an empty string, but never reset to null.
     */
    private String quyuAId = "";         //片区Id
    private String quyuBId = "";         //乡镇Id
    private String buMenId = "";         //部门Id
    private String houseProjectId = "";         //项目Id
    /**
     * Type 3 needs both this building and houseProjectId; if either fails the
     * StringUtil.isNotEmpty check, the request is not sent.
     */
    private String houseBuilding = "";             //座栋
    /**
     * Sent only when it passes the StringUtil.isNotEmpty check, unlike quyuAId, which is always
     * sent.
     */
    private String cityId = "";            //城市Id
    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;
    /**
     * Registered with the host activity in initData and unregistered in onDestroyView; the same
     * instance must be passed to both calls.
     */
    private MyOnTouchListener onTouchListener;
    /**
     * Refresh guard: it is cleared when a first-page request starts and restored in each success
     * finally block, failure callback or early return, and onRefresh fetches only while it is
     * true.
     */
    private boolean getData = true;
    //排序方式
    private String sortId = "1";

    /**
     * Agent filter sent as houseJJRUserId by types 1 and 2 only.
     */
    private String houseJJRUserId = "";     //经纪人
    /**
     * For type 1 and its room requests the value "23" is rewritten as houseStatus "20" plus
     * today's date in weiDaoTime; types 2 and 3 send the value unchanged.
     */
    private String houseStatus = "";        //房源状态
    /**
     * When false, a type 3 refresh with no building picked ends without a toast; the load-more
     * path shows its toast whatever this flag is.
     */
    public boolean isXm = false;//是否是选择项目或者楼栋回调


    /**
     * 房源列表-----End
     */

    public HouseStateAvailableFragment() {

    }

    /**
     * 获取模糊名称
     */
    public void setLikeName(String likeName) {
        // A null argument is ignored and the previous value kept; the same guard is used by most
        // setters below.
        if (likeName != null)
            this.likeName = likeName;
    }

    /**
     * 获取筛选状态
     */
    public void setShoudingStatus(String shoudingStatus) {
        if (shoudingStatus != null)
            this.shoudingStatus = shoudingStatus;
    }

    /**
     * 获取片区ID
     */
    public void setQuyuAId(String quyuAId) {
        if (quyuAId != null)
            this.quyuAId = quyuAId;
    }

    /**
     * 获取乡镇ID
     */
    public void setQuyuBId(String quyuBId) {
        if (quyuBId != null)
            this.quyuBId = quyuBId;
    }

    /**
     * 获取部门ID
     */
    public void setBuMenId(String buMenId) {
        if (buMenId != null)
            this.buMenId = buMenId;
    }

    /**
     * 获取项目ID
     */
    public void setHouseProjectId(String houseProjectId) {
        if (houseProjectId != null)
            this.houseProjectId = houseProjectId;
    }

    /**
     * No null guard here: a null value is stored and sent as a null minZujin, and setMax below
     * behaves the same way.
     */
    public void setMin(String minZujin) {
        this.mMinZujin = minZujin;
    }

    public void setMax(String maxZujin) {
        this.mMaxZujin = maxZujin;
    }

    /**
     * 获取户型
     */
    public void setType(String isType) {
        if (isType != null)
            this.isType = isType;
    }

    /**
     * 获取座栋
     */
    public void setHouseBuilding(String houseBuilding) {
        if (houseBuilding != null)
            this.houseBuilding = houseBuilding;
    }

    /**
     * 获取城市id
     */
    public void setCityId(String cityId) {
        if (cityId != null)
            this.cityId = cityId;
    }

    /**
     * 获取排序类型
     */
    public void setSortId(String sortId) {
        // Null is stored as well; no sort branch matches null, so requests then carry no
        // sortFields or sortType at all.
        this.sortId = sortId;
    }

    /**
     * 经纪人
     */
    public void setHouseJJRUserId(String houseJJRUserId) {
        if (houseJJRUserId != null)
            this.houseJJRUserId = houseJJRUserId;
    }

    /**
     * 房源类型
     */
    public void setStatusType(String statusType) {
        // The value at onCreateView time picks the adapter and layout; changing it later switches
        // the request builders and getAdapter, which can then return an adapter field that was
        // never created.
        if (statusType != null)
            this.statusType = statusType;
    }

    /**
     * 房源状态
     */
    public void setHouseStatus(String houseStatus) {
        if (houseStatus != null)
            this.houseStatus = houseStatus;
    }

    /**
     * 是否是选择项目或者楼栋回调
     */
    public void setHouseXmZd(boolean isXm) {
        this.isXm = isXm;
    }

    public void setloading(boolean loading) {
        this.loading = loading;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in the view field before initView, because every getView(int) lookup below reads
        // that field.
        view = inflater.inflate(R.layout.fragment_housestate, container, false);
        mContext = getActivity();
        // The order matters: initView fetches the refresh layout and recycler that initData
        // configures, and the retry listener is attached once the views exist.
        initView();
        initData();
        initOnclickListenter();
        return view;
    }

    /**
     * 初始化控件------startT
     */
    private void initView() {
        srl_rlv_refresh = (SmartRefreshLayout) getView(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) getView(R.id.rv_rlv_recycler);
        getView(R.id.ll_fhs_shuju).setVisibility(View.GONE);
    }

    /**
     * Shows or hides the empty-list background from getListSize, so it must run after the list
     * field for the current type has been updated.
     */
    private void setListBackground() {
        Utils.listBackgroundVisible(getListSize(), getView(R.id.ll_rlv_background), (TextView) getView(R.id.tv_rlv_tishi), "房态视图");
    }

    /**
     * 初始化控件------end
     */


    private void initData() {
        //设置抽屉不能滑动
        ((DrawerLayout) getView(R.id.dl_fhs_drawer)).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Created once per view; each first-page request calls loadMore.inItData before it reads
        // the page number.
        loadMore = new LoadMore(mContext);
        // Runs while the lists are still empty, so the empty background shows until the first
        // response is handled.
        setListBackground();
        //不是合租时不显示
        if (!statusType.equals("1")) {
            // For types 2 and 3 the rela_zongjian block is hidden, and ll_fh_kzlview gets
            // match-parent width and height with weight 0.33.
            getView(R.id.rela_zongjian).setVisibility(View.GONE);
            getView(R.id.ll_fh_kzlview).setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 0.33f));
        }
        // Only the adapter for the current type is built; the other stays null, which is why
        // getAdapter must branch on the same statusType values.
        if (statusType.equals("1")) {
            heZuJiZhongAdapter = new HouseStateMultipleAdapter(statusType, mContext, R.layout.item_housingreportform, houseHeJzList, 1);
        } else if (statusType.equals("2")) {
            zhengZuAdapter = new HouseStateAdapter(statusType, mContext, R.layout.item_housingreportform, houseZzList, "1");
        } else if (statusType.equals("3")) {
            heZuJiZhongAdapter = new HouseStateMultipleAdapter(statusType, mContext, R.layout.item_housingreportform, houseHeJzList, 1);
        }
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        rv_rlv_recycler.setAdapter(getAdapter());
        srl_rlv_refresh.setEnableRefresh(true);
        // Starts a refresh as if the user had pulled; it reaches onRefresh and so passes the same
        // network and getData checks.
        if (loading) {
            srl_rlv_refresh.autoRefresh();
        }

        // Forwards each touch the activity passes in to gestureDetector and returns false whatever
        // the detector did. gestureDetector is assigned a few lines below, before initData
        // returns.
        onTouchListener = new MyOnTouchListener() {
            @Override
            public boolean onTouch(MotionEvent ev) {
                gestureDetector.onTouchEvent(ev);
                return false;
            }
        };

        ((HouseStateShowAvailableActivity) getActivity()).registerMyOnTouchListener(onTouchListener);
        gestureDetector = new GestureDetector(mContext, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // The fling direction comes from the vertical gap between the down and up events,
                // in pixels. For example, down at y 400 and up at y 320 gives 80 > 50, an upward
                // fling that shows ll_fhs_shuju_kz, while a move of 30 either way changes nothing
                // and returns false.
                if (e1.getY() - e2.getY() > FLIP_DISTANCE) {
                    Log.i("MYTAG", "向上滑...");
                    getView(R.id.ll_fhs_shuju_kz).setVisibility(View.VISIBLE);
                    result = true;

                } else if (e2.getY() - e1.getY() > FLIP_DISTANCE) {
                    Log.i("MYTAG", "向下滑...");
                    getView(R.id.ll_fhs_shuju_kz).setVisibility(View.GONE);
                    result = true;
                }
                return result;

            }
        });


        // Listeners are attached only after the adapter is built; getAdapter returns the adapter
        // just created for this statusType.
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        getAdapter().setOnItemClickListener(this);
    }

    /**
     * 是否滑动到底部
     *
     * @param recyclerView
     * @return
     */

    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        // The list is at its bottom when the visible height plus the scroll offset covers the
        // whole content height. Example: extent 800, offset 1200 and range 2000 give 2000 >= 2000,
        // so true; offset 1100 gives false.
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * 返回当前的设配器
     *
     * @return
     */
    private BaseQuickAdapter getAdapter() {
        // Types 1 and 3 share heZuJiZhongAdapter. Any other value returns null, and callers use
        // the result without a null check, so statusType has to be one of the three.
        if (statusType.equals("1")) {
            return heZuJiZhongAdapter;
        } else if (statusType.equals("2")) {
            return zhengZuAdapter;
        } else if (statusType.equals("3")) {
            return heZuJiZhongAdapter;
        }
        return null;
    }

    /**
     * 初始化监听事件
     */
    private void initOnclickListenter() {
        // Retry button on the empty background; onClick answers it with autoRefresh.
        getView(R.id.tv_rlv_again).setOnClickListener(this);//重新加载
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again:
                // autoRefresh takes the same path as a manual pull, including the getData guard in
                // onRefresh.
                srl_rlv_refresh.autoRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Returns 0 unless statusType passes the StringUtil.isNotEmpty check. Types 1 and 3 count groups,
     * and type 2 counts houses.
     */
    public int getListSize() {
        int listSize = 0;
        if (StringUtil.isNotEmpty(statusType)) {
            if (statusType.equals("1") || statusType.equals("3")) {
                listSize = houseHeJzList.size();
            } else if (statusType.equals("2")) {
                listSize = houseZzList.size();
            }
        }
        return listSize;
    }

    /**
     * 获取分页列表
     */


    private void getListData() {
        // Dispatches a first-page load by type; for values other than "1", "2" and "3" no request
        // is sent.
        if (statusType.equals("1")) {
            getHeZuListData();
        } else if (statusType.equals("2")) {
            //整租房源列表
            getZhengZuListData();
        } else if (statusType.equals("3")) {
            getJiZhongListData();
        }
    }


    /**
     * 合租房源列表
     */
    private void getHeZuListData() {
        // Blocks further onRefresh fetches until this response or its failure arrives.
        getData = false;
        // Called before getPageNo below, so the page number in this request reflects it.
        loadMore.inItData();
        JSONObject paramsJSON = new JSONObject();
        String url = NetUrl.HEZU_HOUSETYPE_KZ;
        try {
            if (StringUtil.isNotEmpty(cityId)) {
                paramsJSON.put("cityId", cityId);
            }
            // quyuAId is always sent, even when empty, unlike cityId and quyuBId.
            paramsJSON.put("quyuAId", quyuAId);
            // quyuBId is left out when it equals the ISEMPTY marker, as well as when it fails the
            // StringUtil.isNotEmpty check.
            if (StringUtil.isNotEmpty(quyuBId) && !ISEMPTY.equals(quyuBId)) {
                paramsJSON.put("quyuBId", quyuBId);
            }
            paramsJSON.put("houseDepartmentId", buMenId);
            paramsJSON.put("houseJJRUserId", houseJJRUserId);
            paramsJSON.put("label", label);
            paramsJSON.put("likeName", likeName);

            // Status "23" is sent as houseStatus "20" together with today's date, formatted
            // yyyy-MM-dd, as weiDaoTime. Any other non-empty status is sent unchanged, and an
            // empty one is left out.
            if (StringUtil.isNotEmpty(houseStatus)) {
                if (houseStatus.equals("23")) {
                    paramsJSON.put("houseStatus", "20");
                    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String date = sDateFormat.format(new Date());
                    paramsJSON.put("weiDaoTime", date);
                } else {
                    paramsJSON.put("houseStatus", houseStatus);
                }
            }
            paramsJSON.put("shoudingStatus", shoudingStatus);

            paramsJSON.put("minZujin", mMinZujin);
            paramsJSON.put("maxZujin", mMaxZujin);
            paramsJSON.put("shi", isType);

            // sortId picks the field and direction: 0/1 ct, 2/3 taizhang, 4/5 kezu_time, 6/7
            // quyu_c_name, with even values ascending and odd ones descending. The default "1"
            // sorts by ct descending; any other value adds no sort keys.
            if ("0".equals(sortId)) {
                paramsJSON.put("sortFields", "ct");
                paramsJSON.put("sortType", "asc");
            } else if ("1".equals(sortId)) {
                paramsJSON.put("sortFields", "ct");
                paramsJSON.put("sortType", "desc");
            } else if ("2".equals(sortId)) {
                paramsJSON.put("sortFields", "taizhang");
                paramsJSON.put("sortType", "asc");
            } else if ("3".equals(sortId)) {
                paramsJSON.put("sortFields", "taizhang");
                paramsJSON.put("sortType", "desc");
            } else if ("4".equals(sortId)) {
                paramsJSON.put("sortFields", "kezu_time");
                paramsJSON.put("sortType", "asc");
            } else if ("5".equals(sortId)) {
                paramsJSON.put("sortFields", "kezu_time");
                paramsJSON.put("sortType", "desc");
            } else if ("6".equals(sortId)) {
                paramsJSON.put("sortFields", "quyu_c_name");
                paramsJSON.put("sortType", "asc");
            } else if ("7".equals(sortId)) {
                paramsJSON.put("sortFields", "quyu_c_name");
                paramsJSON.put("sortType", "desc");
            }


            // Ten parent entries per page; the rooms shown come from the second request.
            paramsJSON.put("pageSize", "10");
            paramsJSON.put("pageNo", loadMore.getPageNo());
            Log.e("TAG------", "获取房源列表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // First of two requests: it returns parent entries, and their distinct parent ids are then
        // sent to getZiHoseList, which fills the list.
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String object) {
                Log.e("TAG------", "获取房源列表返回：" + object);
                try {
                    List<String> zhuHouseIdList = new ArrayList<>();
                    // Gson's TypeToken only supplies the generic ResultArray<HouseType> type;
                    // fastjson's parseObject does the parsing.
                    ResultArray<HouseType> tResultArray = JSON.parseObject(object.toString(), new TypeToken<ResultArray<HouseType>>() {
                    }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        List<HouseType> zhuHouseList = tResultArray.getResult().getList();
                        // Collect each distinct parent id once, in first-seen order. An item is
                        // used only when it is non-null and its parent id passes the
                        // StringUtil.isNotEmpty check. The inner loop adds the id only after it has
                        // reached the last entry without a match. For example, parents A, B, A, C
                        // give [A, B, C].
                        for (int i = 0; i < zhuHouseList.size(); i++) {
                            if (zhuHouseList.get(i) != null && StringUtil.isNotEmpty(zhuHouseList.get(i).getParentId())) {
                                if (zhuHouseIdList.size() != 0) {
                                    for (int j = 0; j < zhuHouseIdList.size(); j++) {
                                        if (!zhuHouseIdList.get(j).equals(zhuHouseList.get(i).getParentId())) {
                                            if (j == zhuHouseIdList.size() - 1) {
                                                zhuHouseIdList.add(zhuHouseList.get(i).getParentId());
                                                break;
                                            }
                                        } else {
                                            break;
                                        }

                                    }
                                } else {
                                    zhuHouseIdList.add(zhuHouseList.get(i).getParentId());
                                }
                            }

                        }

                        // Paging state is updated from this parent response, not from the room
                        // response that follows.
                        loadMore.isComplete(object);

                    }
                    // The room request is sent whenever the network is up, even with an empty id
                    // list; if it is not sent, houseHeJzList and the adapter keep their previous
                    // content.
                    if (Utils.isNetworkAvailable(mContext)) {
                        getZiHoseList(zhuHouseIdList);
                    }
                } catch (Exception e) {
                    // Parse errors are swallowed here; getData is still restored in the finally
                    // block.
                    e.toString();
                } finally {
                    getData = true;
                }

                // The refresh spinner stops here, before the room request returns; getZiHoseList
                // calls finishRefresh again when its response arrives.
                finishRefresh();

            }

            @Override
            public void onFailure() {
                // Restores the guard so that the next pull can try again.
                getData = true;
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                finishRefresh();
                setListBackground();
            }
        });
    }

    /**
     * 整租房源列表
     */
    private void getZhengZuListData() {
        // Same guard and paging reset as the type 1 refresh.
        getData = false;
        loadMore.inItData();
        JSONObject paramsJSON = new JSONObject();
        String url = NetUrl.HEZU_HOUSEZHENGZU_KZ;
        try {
            if (StringUtil.isNotEmpty(cityId)) {
                paramsJSON.put("cityId", cityId);
            }
            paramsJSON.put("quyuAId", quyuAId);
            if (StringUtil.isNotEmpty(quyuBId) && !ISEMPTY.equals(quyuBId)) {
                paramsJSON.put("quyuBId", quyuBId);
            }
            paramsJSON.put("houseDepartmentId", buMenId);
            paramsJSON.put("houseJJRUserId", houseJJRUserId);


            paramsJSON.put("shoudingStatus", shoudingStatus);
            paramsJSON.put("minZujin", mMinZujin);
            paramsJSON.put("maxZujin", mMaxZujin);
            paramsJSON.put("shi", isType);
            paramsJSON.put("label", label);


            if ("0".equals(sortId)) {
                paramsJSON.put("sortFields", "ct");
                paramsJSON.put("sortType", "asc");
            } else if ("1".equals(sortId)) {
                paramsJSON.put("sortFields", "ct");
                paramsJSON.put("sortType", "desc");
            } else if ("2".equals(sortId)) {
                paramsJSON.put("sortFields", "taizhang");
                paramsJSON.put("sortType", "asc");
            } else if ("3".equals(sortId)) {
                paramsJSON.put("sortFields", "taizhang");
                paramsJSON.put("sortType", "desc");
            } else if ("4".equals(sortId)) {
                paramsJSON.put("sortFields", "kezu_time");
                paramsJSON.put("sortType", "asc");
            } else if ("5".equals(sortId)) {
                paramsJSON.put("sortFields", "kezu_time");
                paramsJSON.put("sortType", "desc");
            } else if ("6".equals(sortId)) {
                paramsJSON.put("sortFields", "quyu_c_name");
                paramsJSON.put("sortType", "asc");
            } else if ("7".equals(sortId)) {
                paramsJSON.put("sortFields", "quyu_c_name");
                paramsJSON.put("sortType", "desc");
            }


            paramsJSON.put("pageSize", "10");
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("likeName", likeName);
            // Unlike type 1, houseStatus is sent unchanged, so "23" gets no rewrite or weiDaoTime
            // here.
            paramsJSON.put("houseStatus", houseStatus);

            Log.e("TAG------", "获取房源列表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String object) {
                Log.e("TAG------", "获取房源列表返回：" + object);
                try {
                    ResultArray<HouseType> tResultArray = JSON.parseObject(object.toString(), new TypeToken<ResultArray<HouseType>>() {
                    }.getType());
                    // Cleared before the result check, then replaced by the parsed list when there
                    // is one; a response without a list leaves no rows.
                    houseZzList.clear();
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        houseZzList = tResultArray.getResult().getList();
                    }
                    // The adapter is given houseZzList, the list onItemClick indexes into for type
                    // 2.
                    getAdapter().setNewData(houseZzList);
                    setListBackground();
                    loadMore.isComplete(object);
                } catch (Exception e) {
                    e.toString();
                } finally {
                    getData = true;
                }

                finishRefresh();

            }

            @Override
            public void onFailure() {
                getData = true;
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                finishRefresh();
                setListBackground();
            }
        });
    }

    /**
     * 集中房源列表
     */
    private void getJiZhongListData() {
        getData = false;
        loadMore.inItData();
        JSONObject paramsJSON = new JSONObject();
        String url = NetUrl.HOUSE_TYPELIST_KZ;
        try {
            // Both the building and the project are needed; each early return restores getData and
            // stops the spinner, because no response will do it. The building toast shows only
            // when isXm is set.
            if (!StringUtil.isNotEmpty(houseBuilding)) {
                getData = true;
                if (isXm) {
                    Utils.showToast(mContext, "请选择座栋!");
                }
                finishRefresh();
                return;
            }
            paramsJSON.put("louNo", houseBuilding);
            if (!StringUtil.isNotEmpty(houseProjectId)) {
                getData = true;
                Utils.showToast(mContext, "请选择需要查看的项目!");
                finishRefresh();
                return;
            }
            paramsJSON.put("houseItemId", houseProjectId);

            // Up to 999 rooms per page, against 10 for the other types, so the floor grouping
            // below works on a large batch at once.
            paramsJSON.put("pageSize", "999");
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("likeName", likeName);
            paramsJSON.put("houseStatus", houseStatus);
            paramsJSON.put("shoudingStatus", shoudingStatus);
            paramsJSON.put("minZujin", mMinZujin);
            paramsJSON.put("maxZujin", mMaxZujin);
            Log.e("TAG------", "获取房源列表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String object) {
                Log.e("TAG------", "获取房源列表返回：" + object);
                try {
                    ResultArray<HouseType> tResultArray = JSON.parseObject(object.toString(), new TypeToken<ResultArray<HouseType>>() {
                    }.getType());
                    // As in type 2 it is cleared first; here houseZzList holds the flat rooms that
                    // are grouped into houseHeJzList.
                    houseZzList.clear();
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        houseZzList = tResultArray.getResult().getList();
                        // Sorted by fangNo and then by loucengA, so the floor sort is applied
                        // last; the grouping loop needs rooms of the same floor next to each
                        // other.
                        houseZzList = SortListUtil.sort(houseZzList, "fangNo", "asc");
                        houseZzList = SortListUtil.sort(houseZzList, "loucengA", "asc");
                        List<HouseTypeData> cengList = new ArrayList<>();
                        String cengNum = "";
                        // A new floor group starts whenever loucengA differs from the previous
                        // room's value. Example: floors 1, 1, 2, 2, 3 after sorting give groups 1,
                        // 2 and 3; a floor that came back later in the list would get a second
                        // group.
                        for (HouseType house : houseZzList) {
                            if (!cengNum.equals(house.getLoucengA())) {
                                cengNum = house.getLoucengA();
                                HouseTypeData ceng = new HouseTypeData();
                                List<HouseType> houseList = new ArrayList<>();
                                ceng.setLouCheng(cengNum);
                                ceng.setList(houseList);
                                cengList.add(ceng);

                            }
                        }
                        // Each group then takes every room whose loucengA equals its floor, in
                        // sorted order; every group is compared with every room.
                        for (HouseTypeData ceng : cengList) {
                            for (HouseType house : houseZzList) {
                                if (ceng.getLouCheng().equals(house.getLoucengA())) {
                                    ceng.getList().add(house);
                                }
                            }
                        }
                        // Stored in houseHeJzList so that getListSize and onItemClick see the same
                        // groups as the adapter.
                        houseHeJzList = cengList;
                        getAdapter().setNewData(cengList);
                        loadMore.isComplete(object);
                        // The background is updated only when the response had a list; otherwise
                        // the screen keeps its previous state.
                        setListBackground();
                    }
                } catch (Exception e) {
                    e.toString();
                } finally {
                    getData = true;
                }

                finishRefresh();

            }

            @Override
            public void onFailure() {
                getData = true;
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                finishRefresh();
                setListBackground();
            }
        });
    }

    /**
     * 获取更多刷新
     */
    private void getMoreListData() {
        // Dispatches next-page loads by type; unlike the refresh path it neither clears getData
        // nor calls loadMore.inItData.
        if (statusType.equals("1")) {

            getMoreHeZuListData();
        } else if (statusType.equals("2")) {
            getMoreZhengZuListData();

        } else if (statusType.equals("3")) {

            getMoreJiZhongListData();
        }
    }

    /**
     * 合租房源列表
     */
    private void getMoreHeZuListData() {

        // Same parameters as getHeZuListData in a different order; the page number is whatever
        // loadMore.getPageNo gives now.
        JSONObject paramsJSON = new JSONObject();
        String url = NetUrl.HEZU_HOUSETYPE_KZ;
        try {
            if (StringUtil.isNotEmpty(cityId)) {
                paramsJSON.put("cityId", cityId);
            }
            paramsJSON.put("quyuAId", quyuAId);
            if (StringUtil.isNotEmpty(quyuBId) && !ISEMPTY.equals(quyuBId)) {
                paramsJSON.put("quyuBId", quyuBId);
            }
            paramsJSON.put("houseDepartmentId", buMenId);
            paramsJSON.put("houseJJRUserId", houseJJRUserId);
            paramsJSON.put("shoudingStatus", shoudingStatus);

            paramsJSON.put("minZujin", mMinZujin);
            paramsJSON.put("maxZujin", mMaxZujin);
            paramsJSON.put("shi", isType);
            paramsJSON.put("label", label);


            if ("0".equals(sortId)) {
                paramsJSON.put("sortFields", "ct");
                paramsJSON.put("sortType", "asc");
            } else if ("1".equals(sortId)) {
                paramsJSON.put("sortFields", "ct");
                paramsJSON.put("sortType", "desc");
            } else if ("2".equals(sortId)) {
                paramsJSON.put("sortFields", "taizhang");
                paramsJSON.put("sortType", "asc");
            } else if ("3".equals(sortId)) {
                paramsJSON.put("sortFields", "taizhang");
                paramsJSON.put("sortType", "desc");
            } else if ("4".equals(sortId)) {
                paramsJSON.put("sortFields", "kezu_time");
                paramsJSON.put("sortType", "asc");
            } else if ("5".equals(sortId)) {
                paramsJSON.put("sortFields", "kezu_time");
                paramsJSON.put("sortType", "desc");
            } else if ("6".equals(sortId)) {
                paramsJSON.put("sortFields", "quyu_c_name");
                paramsJSON.put("sortType", "asc");
            } else if ("7".equals(sortId)) {
                paramsJSON.put("sortFields", "quyu_c_name");
                paramsJSON.put("sortType", "desc");
            }


            paramsJSON.put("pageSize", "10");
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("likeName", likeName);
            if (StringUtil.isNotEmpty(houseStatus)) {
                if (houseStatus.equals("23")) {
                    paramsJSON.put("houseStatus", "20");
                    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String date = sDateFormat.format(new Date());
                    paramsJSON.put("weiDaoTime", date);
                } else {
                    paramsJSON.put("houseStatus", houseStatus);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String object) {
                try {
                    List<String> zhuHouseIdList = new ArrayList<>();
                    ResultArray<HouseType> tResultArray = JSON.parseObject(object.toString(), new TypeToken<ResultArray<HouseType>>() {
                    }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        List<HouseType> zhuHouseList = tResultArray.getResult().getList();
                        // Distinct parent ids in first-seen order, built the same way as in the
                        // refresh path.
                        for (int i = 0; i < zhuHouseList.size(); i++) {
                            if (zhuHouseList.get(i) != null && StringUtil.isNotEmpty(zhuHouseList.get(i).getParentId())) {
                                if (zhuHouseIdList.size() != 0) {
                                    for (int j = 0; j < zhuHouseIdList.size(); j++) {
                                        if (!zhuHouseIdList.get(j).equals(zhuHouseList.get(i).getParentId())) {
                                            if (j == zhuHouseIdList.size() - 1) {
                                                zhuHouseIdList.add(zhuHouseList.get(i).getParentId());
                                                break;
                                            }
                                        } else {
                                            break;
                                        }

                                    }
                                } else {
                                    zhuHouseIdList.add(zhuHouseList.get(i).getParentId());
                                }
                            }

                        }
                        loadMore.isComplete(object);

                    }
                    if (Utils.isNetworkAvailable(mContext)) {
                        // The room groups for these ids are appended by getMoreZiHoseList.
                        getMoreZiHoseList(zhuHouseIdList);
                    }
                } catch (Exception e) {
                    // Parse errors here show the network toast, unlike the refresh path, which
                    // swallows them.
                    Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                }
                // The load-more spinner stops after the parent response; getMoreZiHoseList stops
                // it again when the rooms arrive.
                srl_rlv_refresh.finishLoadmore();
            }

            @Override
            public void onFailure() {
                srl_rlv_refresh.finishLoadmore();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * 整租房源列表
     */
    private void getMoreZhengZuListData() {

        // Same request as getZhengZuListData; the result is appended instead of replacing the
        // rows.
        JSONObject paramsJSON = new JSONObject();
        String url = NetUrl.HEZU_HOUSEZHENGZU_KZ;
        try {
            if (StringUtil.isNotEmpty(cityId)) {
                paramsJSON.put("cityId", cityId);
            }
            paramsJSON.put("quyuAId", quyuAId);
            if (StringUtil.isNotEmpty(quyuBId) && !ISEMPTY.equals(quyuBId)) {
                paramsJSON.put("quyuBId", quyuBId);
            }
            paramsJSON.put("houseDepartmentId", buMenId);
            paramsJSON.put("houseJJRUserId", houseJJRUserId);
            paramsJSON.put("shoudingStatus", shoudingStatus);

            paramsJSON.put("label", label);


            if ("0".equals(sortId)) {
                paramsJSON.put("sortFields", "ct");
                paramsJSON.put("sortType", "asc");
            } else if ("1".equals(sortId)) {
                paramsJSON.put("sortFields", "ct");
                paramsJSON.put("sortType", "desc");
            } else if ("2".equals(sortId)) {
                paramsJSON.put("sortFields", "taizhang");
                paramsJSON.put("sortType", "asc");
            } else if ("3".equals(sortId)) {
                paramsJSON.put("sortFields", "taizhang");
                paramsJSON.put("sortType", "desc");
            } else if ("4".equals(sortId)) {
                paramsJSON.put("sortFields", "kezu_time");
                paramsJSON.put("sortType", "asc");
            } else if ("5".equals(sortId)) {
                paramsJSON.put("sortFields", "kezu_time");
                paramsJSON.put("sortType", "desc");
            } else if ("6".equals(sortId)) {
                paramsJSON.put("sortFields", "quyu_c_name");
                paramsJSON.put("sortType", "asc");
            } else if ("7".equals(sortId)) {
                paramsJSON.put("sortFields", "quyu_c_name");
                paramsJSON.put("sortType", "desc");
            }


            paramsJSON.put("pageSize", "10");
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("likeName", likeName);
            paramsJSON.put("houseStatus", houseStatus);
            paramsJSON.put("minZujin", mMinZujin);
            paramsJSON.put("maxZujin", mMaxZujin);
            paramsJSON.put("shi", isType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String object) {
                try {
                    ResultArray<HouseType> tResultArray = JSON.parseObject(object.toString(), new TypeToken<ResultArray<HouseType>>() {
                    }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        // Appended through the adapter's addData, so the rows already shown stay
                        // in place.
                        getAdapter().addData(tResultArray.getResult().getList());
                    }
                    // isComplete is called even when the response had no list, unlike the type 1
                    // path.
                    loadMore.isComplete(object);
                } catch (Exception e) {
                    Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                }
                srl_rlv_refresh.finishLoadmore();
            }

            @Override
            public void onFailure() {
                srl_rlv_refresh.finishLoadmore();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * 集中房源列表
     */
    private void getMoreJiZhongListData() {
        // Same checks as getJiZhongListData, but the building toast always shows, and only the
        // load-more spinner is stopped.
        JSONObject paramsJSON = new JSONObject();
        String url = NetUrl.HOUSE_TYPELIST_KZ;
        try {
            if (!StringUtil.isNotEmpty(houseBuilding)) {
                Utils.showToast(mContext, "请选择座栋!");
                srl_rlv_refresh.finishLoadmore();
                return;
            }
            paramsJSON.put("louNo", houseBuilding);
            if (!StringUtil.isNotEmpty(houseProjectId)) {
                Utils.showToast(mContext, "请选择需要查看的项目!");
                srl_rlv_refresh.finishLoadmore();
                return;
            }
            paramsJSON.put("houseItemId", houseProjectId);


            paramsJSON.put("pageSize", "999");
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("likeName", likeName);
            paramsJSON.put("houseStatus", houseStatus);
            paramsJSON.put("shoudingStatus", shoudingStatus);
            paramsJSON.put("minZujin", mMinZujin);
            paramsJSON.put("maxZujin", mMaxZujin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String object) {
                try {
                    ResultArray<HouseType> tResultArray = JSON.parseObject(object.toString(), new TypeToken<ResultArray<HouseType>>() {
                    }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        // New rooms join the rooms already in houseZzList, and the whole set is
                        // sorted and grouped again, so a floor split across two pages ends up in
                        // one group.
                        houseZzList.addAll(tResultArray.getResult().getList());
                        houseZzList = SortListUtil.sort(houseZzList, "fangNo", "asc");
                        houseZzList = SortListUtil.sort(houseZzList, "loucengA", "asc");
                        List<HouseTypeData> cengList = new ArrayList<>();
                        String cengNum = "";

                        for (HouseType house : houseZzList) {

                            if (!cengNum.equals(house.getLoucengA())) {
                                cengNum = house.getLoucengA();
                                HouseTypeData ceng = new HouseTypeData();
                                List<HouseType> houseList = new ArrayList<>();
                                ceng.setLouCheng(cengNum);
                                ceng.setList(houseList);
                                cengList.add(ceng);

                            }
                        }
                        for (HouseTypeData ceng : cengList) {
                            for (HouseType house : houseZzList) {
                                if (ceng.getLouCheng().equals(house.getLoucengA())) {
                                    ceng.getList().add(house);
                                }
                            }

                        }
                        houseHeJzList = cengList;
                        // Replaces the adapter data instead of appending, because the grouping
                        // rebuilds every floor.
                        getAdapter().setNewData(cengList);

                    }
                    loadMore.isComplete(object);
                } catch (Exception e) {
                    Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                }
                srl_rlv_refresh.finishLoadmore();
            }

            @Override
            public void onFailure() {
                srl_rlv_refresh.finishLoadmore();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    //获取子房源列表
    private void getZiHoseList(final List<String> zhuHouseIdList) {
        // Second request of type 1: it sends the parent ids as "ids" with the same status, rent
        // and room-type filters.
        String url = NetUrl.HEZU_HOUSEZIJIAN_KZ;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("ids", zhuHouseIdList);
            if (StringUtil.isNotEmpty(houseStatus)) {
                if (houseStatus.equals("23")) {
                    paramsJSON.put("houseStatus", "20");
                    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String date = sDateFormat.format(new Date());
                    paramsJSON.put("weiDaoTime", date);
                } else {
                    paramsJSON.put("houseStatus", houseStatus);
                }
            }
            paramsJSON.put("minZujin", mMinZujin);
            paramsJSON.put("maxZujin", mMaxZujin);
            paramsJSON.put("shi", isType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String object) {
                ResultArray<HouseType> tResultArray = JSON.parseObject(object.toString(), new TypeToken<ResultArray<HouseType>>() {
                }.getType());
                // Cleared before the result check, so a response without a list leaves an empty
                // list and shows the empty background.
                houseHeJzList.clear();
                if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                    List<HouseType> ziHouseList = tResultArray.getResult().getList();

                    // Rooms are sorted by fangjianName, so each group lists its rooms in that
                    // order.
                    ziHouseList = SortListUtil.sort(ziHouseList, "fangjianName", "asc");
                    // One group per parent id, in the order of zhuHouseIdList, with louCheng
                    // holding the parent id rather than a floor. Example: ids [A, B] and rooms a1
                    // and a2 under A and b1 under B give A: [a1, a2] and B: [b1]; a parent with no
                    // rooms keeps an empty group.
                    for (int b = 0; b < zhuHouseIdList.size(); b++) {
                        HouseTypeData zhuHouse = new HouseTypeData();
                        List<HouseType> houseList = new ArrayList<>();
                        zhuHouse.setLouCheng(zhuHouseIdList.get(b));
                        zhuHouse.setList(houseList);
                        houseHeJzList.add(zhuHouse);
                    }
                    for (HouseTypeData zhuHouse : houseHeJzList) {
                        for (HouseType house : ziHouseList) {
                            if (zhuHouse.getLouCheng().equals(house.getParentId())) {
                                zhuHouse.getList().add(house);
                            }
                        }
                    }
                }
                // Replaces the adapter data and stops the refresh spinner that the first request
                // left running.
                getAdapter().setNewData(houseHeJzList);
                setListBackground();
                finishRefresh();


            }

            @Override
            public void onFailure() {
                finishRefresh();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                setListBackground();

            }
        });


    }


    /**
     * Same request as getZiHoseList; the groups are built in a new list and then appended.
     */
    private void getMoreZiHoseList(final List<String> zhuHouseIdList) {
        String url = NetUrl.HEZU_HOUSEZIJIAN_KZ;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("ids", zhuHouseIdList);
            if (StringUtil.isNotEmpty(houseStatus)) {
                if (houseStatus.equals("23")) {
                    paramsJSON.put("houseStatus", "20");
                    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String date = sDateFormat.format(new Date());
                    paramsJSON.put("weiDaoTime", date);
                } else {
                    paramsJSON.put("houseStatus", houseStatus);
                }
            }
            paramsJSON.put("minZujin", mMinZujin);
            paramsJSON.put("maxZujin", mMaxZujin);
            paramsJSON.put("shi", isType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String object) {
                ResultArray<HouseType> tResultArray = JSON.parseObject(object.toString(), new TypeToken<ResultArray<HouseType>>() {
                }.getType());
                if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                    List<HouseType> ziHouseList = tResultArray.getResult().getList();
                    List<HouseTypeData> mZhuHoseList = new ArrayList<>();

                    ziHouseList = SortListUtil.sort(ziHouseList, "fangjianName", "asc");
                    for (int b = 0; b < zhuHouseIdList.size(); b++) {
                        HouseTypeData zhuHouse = new HouseTypeData();
                        List<HouseType> houseList = new ArrayList<>();
                        zhuHouse.setLouCheng(zhuHouseIdList.get(b));
                        zhuHouse.setList(houseList);
                        mZhuHoseList.add(zhuHouse);
                    }
                    for (HouseTypeData zhuHouse : mZhuHoseList) {
                        for (HouseType house : ziHouseList) {
                            if (zhuHouse.getLouCheng().equals(house.getParentId())) {
                                zhuHouse.getList().add(house);
                            }
                        }
                    }
                    // Groups go after the rows already shown, so a parent id that also appeared on
                    // an earlier page gets a second group.
                    getAdapter().addData(mZhuHoseList);
                }
                srl_rlv_refresh.finishLoadmore();

            }

            @Override
            public void onFailure() {
                srl_rlv_refresh.finishLoadmore();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });


    }

    /**
     * Stored without a null check and sent as "label" by types 1 and 2.
     */
    public void setLabel(String id) {
        label = id;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Starts empty, so a statusType outside the three types ends with nothing to show and the
        // drawer stays closed.
        List<HouseType> list = new ArrayList<>();
        // Types 1 and 3 open the drawer with every room in the tapped group, and type 2 with the
        // single tapped house. Any other type leaves the list empty, so the drawer does not open.
        if (StringUtil.isNotEmpty(statusType)) {
            if (statusType.equals("1") || statusType.equals("3")) {
                list = houseHeJzList.get(i).getList();
            } else if (statusType.equals("2")) {
                list.add(houseZzList.get(i));
            }
        }
        // The first item of the list fills the drawer header.
        if (list != null && list.size() > 0) {
            openDrawer(list, list.get(0), statusType);
        }
    }

    /**
     * Overload of getView that looks an id up in the root inflated in onCreateView; it returns
     * whatever findViewById gives, including null.
     */
    private View getView(int viewId) {
        return view.findViewById(viewId);
    }

    /**
     * 关闭抽屉栏
     */

    public void closeDrawer() {
        // Closes left_drawer only when it is open, so calling this on a closed drawer does
        // nothing.
        if (((DrawerLayout) getView(R.id.dl_fhs_drawer)).isDrawerOpen(getView(R.id.left_drawer)))
            ((DrawerLayout) getView(R.id.dl_fhs_drawer)).closeDrawer(getView(R.id.left_drawer));
    }

    /**
     * 点击房源列表
     *
     * @param list
     * @param houseType
     * @param statesType 房源类型 1 合租 2 整租 3 集中
     */
    public void openDrawer(final List<HouseType> list, HouseType houseType, final String statesType) {
        // Header parts start as empty strings, so fields that fail the StringUtil.isNotEmpty check
        // add nothing to the title.
        String QuXian = "";
        String XiangZhen = "";
        String XiaoQu = "";
        String louNo = "";
        String men = "";
        String fangNo = "";
        if (houseType != null) {
            TextView tv_hmj_housenum = ((TextView) getView(R.id.tv_hmj_housenum));
            // For types 1 and 2 the house number shows taizhang when it has one; without it only
            // the label text is set and the visibility is left as it was. Type 3 uses INVISIBLE,
            // which keeps the row's space.
            if (statesType.equals("1") || statesType.equals("2")) {
                if (StringUtil.isNotEmpty(houseType.getTaizhang())) {//有房源编号才显示
                    tv_hmj_housenum.setVisibility(View.VISIBLE);
                    tv_hmj_housenum.setText("房源编号：" + houseType.getTaizhang());
                } else {
                    tv_hmj_housenum.setText("房源编号：");
                }
            } else {
                tv_hmj_housenum.setVisibility(View.INVISIBLE);
            }

            if (StringUtil.isNotEmpty(houseType.getQuyuAName())) {
                QuXian = houseType.getQuyuAName();
            }
            if (StringUtil.isNotEmpty(houseType.getQuyuBName())) {
                XiangZhen = houseType.getQuyuBName();
            }
            if (StringUtil.isNotEmpty(houseType.getQuyuCName())) {
                XiaoQu = houseType.getQuyuCName();
            }
            if (StringUtil.isNotEmpty(houseType.getLouNo())) {
                louNo = houseType.getLouNo();
            }
            if (StringUtil.isNotEmpty(houseType.getMen())) {
                men = houseType.getMen();
            }
            if (StringUtil.isNotEmpty(houseType.getFangNo())) {
                fangNo = houseType.getFangNo();
            }
            // Example: louNo 3, men 2 and fangNo 501 give "3栋2单元501"; without men it would be
            // "3栋501".
            String danYuan = "";
            if (StringUtil.isNotEmpty(louNo)) {
                danYuan += louNo + "栋";
            }
            if (StringUtil.isNotEmpty(men)) {
                danYuan += men + "单元";
            }
            if (StringUtil.isNotEmpty(fangNo)) {
                danYuan += fangNo;
            }

            ((TextView) getView(R.id.tv_hmj_title)).setText(QuXian + " " + XiangZhen + " " + XiaoQu + danYuan);
        }
        HorizontalHouseStateAdapter houseTableInfoAdapter = new HorizontalHouseStateAdapter(statesType, mContext, R.layout.item_horizontalhousestate, list);
        // Three room columns in the drawer grid; the grid adapter is built again on each open.
        GridLayoutManager mgr = new GridLayoutManager(getActivity(), 3);
        ((RecyclerView) getView(R.id.gv_hmj_allhouse)).setLayoutManager(mgr);
        ((RecyclerView) getView(R.id.gv_hmj_allhouse)).setAdapter(houseTableInfoAdapter);
        //打开抽屉
        ((DrawerLayout) getView(R.id.dl_fhs_drawer)).openDrawer(getView(R.id.left_drawer));
        houseTableInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // list is the same list the grid adapter was built with, so the tapped index maps
                // straight to a room.
                HouseType houseitem = list.get(i);
                // Rooms without an id do nothing. Each type checks its own permission code before
                // it opens HousingDetailsActivity with the id and the whole room.
                if (StringUtil.isNotEmpty(houseitem.getId())) {
                    if (statesType.equals("1")) {//合租角标
                        if (Utils.havePermissi("fq_dz_hz_ckxq")) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("id", houseitem.getId());
                            bundle.putSerializable("housingItem", houseitem);
                            startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtras(bundle));
                        } else {
                            Utils.showToast(getActivity(), "您还没有权限");
                        }

                    } else if (statesType.equals("2")) {//整租角标
                        if (Utils.havePermissi("fq_dz_zz_ckxq")) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("id", houseitem.getId());
                            bundle.putSerializable("housingItem", houseitem);
                            startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtras(bundle));
                        } else {
                            Utils.showToast(getActivity(), "您还没有权限");
                        }

                    } else if (statesType.equals("3")) {//集中角标
                        if (Utils.havePermissi("fq_dz_jz_ckxq")) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("id", houseitem.getId());
                            bundle.putSerializable("housingItem", houseitem);
                            startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtras(bundle));
                        } else {
                            Utils.showToast(getActivity(), "您还没有权限");
                        }

                    }


                }

            }
        });

    }

    //------------------分页功能处理--------------

    /**
     * 完成刷新
     */
    public void finishRefresh() {
        // Also turns load-more back on, so a list that reached its end can page again after a
        // refresh.
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    /**
     * 完成加载更多
     */
    public void completeLoadMore() {
        // Used when loadMore.isLoad reports that no pages are left.
        getAdapter().loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Without a network the load-more spinner is stopped at once and no request is sent.
        if (Utils.isNetworkAvailable(mContext)) {
            if (loadMore.isLoad()) {
                getMoreListData();
            } else {
                //没有更多数据
                completeLoadMore();
            }
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh fetches only with a network and while no earlier first-page request is
        // pending; otherwise the spinner stops at once.
        if (Utils.isNetworkAvailable(mContext) && getData) {
            getListData();
        } else {
            finishRefresh();
        }
    }

    /**
     * 刷新
     */
    public void toRefresh() {
        // The null check covers calls made before onCreateView has built the refresh layout.
        if (srl_rlv_refresh != null) srl_rlv_refresh.autoRefresh();
    }

    /**
     * 当View销毁的时候的处理
     */
    @Override
    public void onDestroyView() {

        // The cast that follows assumes the same host activity as in initData; unregistering stops
        // touches from reaching the gesture detector of a destroyed view.
        super.onDestroyView();
        ((HouseStateShowAvailableActivity) getActivity()).unregisterMyOnTouchListener(onTouchListener);
    }

    /**
     * Scroll listener base: it turns load-more on only while the list is at its bottom and passes
     * scrolls whose absolute dy is above mScrollThreshold on to the subclass.
     */
    abstract class RecyclerViewScrollDetector extends RecyclerView.OnScrollListener {
        /**
         * Starts at 0, so any non-zero dy counts until setScrollThreshold changes it.
         */
        private int mScrollThreshold;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            srl_rlv_refresh.setEnableLoadmore(isSlideToBottom(recyclerView));

            // Example: with threshold 10, dy 12 calls onScrollUp, dy -15 calls onScrollDown and dy
            // 5 calls neither.
            boolean isSignificantDelta = Math.abs(dy) > mScrollThreshold;

            if (isSignificantDelta) {
                // A positive dy means the content moves up as the user scrolls toward the end,
                // which is reported as onScrollUp.
                if (dy > 0) {
                    onScrollUp();
                } else {
                    onScrollDown();
                }
            }
        }

        public void setScrollThreshold(int scrollThreshold) {
            mScrollThreshold = scrollThreshold;
        }


        abstract void onScrollDown();

        abstract void onScrollUp();

    }

}
