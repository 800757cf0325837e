/*
 * Shows a paged list of rooms loaded by POST requests, using filter fields that the host sets
 * through the setters. statusType picks one of three flows ("1", "2", "3"), each with its own
 * adapter, backing list and URL; initData builds only the adapter for the value it sees, so
 * statusType must be set before the view is created. Pull-to-refresh runs getListData and
 * load-more runs getMoreListData. For "1", each page's parent ids drive a second request for child
 * rooms, which are grouped by parentId; for "3", rooms are sorted and grouped by loucengA. Tapping
 * a row opens a drawer grid, and tapping a cell opens HousingDetailsActivity.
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
import com.ralnedor.pms.ui.activity.HouseStateShowActivity;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 房态视图
 */
public class HouseStateFragment extends Fragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadmoreListener {
    /**
     * The hosting activity, taken in onCreateView and used for adapters, toasts, network checks
     * and intents.
     */
    private Context mContext;
    /**
     * Root of the inflated layout; getView(int) searches only inside it, so no lookup works before
     * onCreateView has run.
     */
    private View view;

    /**
     * Refresh container that raises onRefresh and onLoadmore on this fragment; it is also finished
     * from every response path.
     */
    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;

    /**
     * Sent as "shi" in the "1" and "2" list requests and in both child-room requests; it stays
     * null until setType receives a non-null value.
     */
    private String isType;
    private String mMinZujin;//最小租金
    private String mMaxZujin;//最大租金
    /**
     * Sent as "label" in the "1" and "2" list requests; setLabel stores any value, null included.
     */
    private String label;//标签
    /**
     * Built in initData after onTouchListener, which reads this field only when an event arrives.
     */
    private GestureDetector gestureDetector;
    /**
     * Registered with HouseStateShowActivity in initData and unregistered in onDestroyView; the
     * same instance must be passed both times.
     */
    private MyOnTouchListener onTouchListener;

    /**
     * Adapter for statusType "2"; it stays null for the other types.
     */
    private HouseStateAdapter zhengZuAdapter;
    /**
     * Rooms of the "2" flow, indexed by position in onItemClick; the "3" flow also uses it as the
     * flat room list before grouping by floor.
     */
    private List<HouseType> houseZzList = new ArrayList<>();
    private HouseStateMultipleAdapter heZuJiZhongAdapter;//集中式 合租
    /**
     * Each element is one group (a parent id for "1", a floor for "3") holding its rooms;
     * onItemClick opens the group at the tapped position.
     */
    private List<HouseTypeData> houseHeJzList = new ArrayList<>();//集中式 合租
    /**
     * A quyuBId equal to this marker is treated like an empty one and is left out of the request.
     */
    public final String ISEMPTY = "isEmpty";
    /**
     * False while a first-page request is in flight; onRefresh fetches only when this is true.
     * Every path that ends such a request sets it back to true.
     */
    private boolean getData = true;
    /**
     * Defaults to empty, so "likeName" is always sent, as an empty string when no search text was
     * set.
     */
    private String likeName = "";
    /**
     * Read only in initData; when true, the list refreshes itself as soon as the view is created.
     */
    private boolean loading = false;

    /**
     * Stays null until set, and is sent as-is in every list request.
     */
    private String shoudingStatus = null;

    //查询条件
    private String quyuAId = "", quyuBId = "", buMenId = "", houseProjectId = "", houseBuilding = "", cityId = "";
    /**
     * The request code maps the values 0 to 7, not just 0 to 3. Any other value, null included,
     * adds no sort keys at all.
     */
    private String sortId = "1";//默认排序：0 创建时间升序、1 创建时间降序、2 台账编码升序、3台账编码降序
    /**
     * Sent as-is in the "1" and "2" requests; it defaults to empty rather than null.
     */
    private String houseJJRUserId = "";

    /**
     * Default is "1". getAdapter returns null for any value other than "1", "2" or "3".
     */
    private String statusType = "1";//(1合租 2 整租 3 集中式)
    private String houseStatus = "";
    /**
     * Paging helper. inItData runs before each first page, getPageNo fills "pageNo", each
     * successful response goes to isComplete, and isLoad decides whether onLoadmore fetches.
     */
    private LoadMore loadMore;
    /**
     * Only decides whether a missing building shows a toast on a first-page "3" refresh; the
     * load-more path shows that toast regardless.
     */
    public boolean isXm = false;

    /**
     * Like most setters here, a null argument is ignored and the previous value is kept. Filters
     * take effect on the next request only; nothing is refetched on its own.
     */
    public void setLikeName(String likeName) {
        if (likeName != null) {
            this.likeName = likeName;
        }
    }

    /**
     * 设置首定条件
     */
    public void setShoudingStatus(String shoudingStatus) {
        if (shoudingStatus != null) {
            this.shoudingStatus = shoudingStatus;
        }
    }

    public void setQuyuAId(String quyuAId) {
        if (quyuAId != null) {
            this.quyuAId = quyuAId;
        }
    }

    public void setQuyuBId(String quyuBId) {
        if (quyuBId != null) {
            this.quyuBId = quyuBId;
        }
    }

    public void setBuMenId(String buMenId) {
        if (buMenId != null) {
            this.buMenId = buMenId;
        }
    }

    public void setHouseProjectId(String houseProjectId) {
        if (houseProjectId != null) {
            this.houseProjectId = houseProjectId;
        }
    }


    /**
     * Unlike most setters, this one and setMax store null as given, and it is then sent as
     * "minZujin".
     */
    public void setMin(String min) {
        mMinZujin = min;
    }

    public void setMax(String max) {
        mMaxZujin = max;
    }

    public void setType(String isType) {
        if (isType != null) {
            this.isType = isType;
        }
    }

    public void setHouseBuilding(String houseBuilding) {
        if (houseBuilding != null) {
            this.houseBuilding = houseBuilding;
        }
    }

    public void setCityId(String cityId) {
        if (cityId != null) {
            this.cityId = cityId;
        }
    }

    /**
     * Stores null as given; a null or unknown sortId leaves both sort keys out of the request.
     */
    public void setSortId(String sortId) {
        this.sortId = sortId;
    }


    public void setHouseJJRUserId(String houseJJRUserId) {
        if (houseJJRUserId != null) {
            this.houseJJRUserId = houseJJRUserId;
        }
    }


    /**
     * (1合租 2 整租 3 集中式)
     */
    public void setStatusType(String statusType) {
        // Changing this after the view exists does not rebuild the adapter, so getAdapter can then
        // return an adapter that was never created.
        if (statusType != null) {
            this.statusType = statusType;
        }
    }

    public void setHouseStatus(String houseStatus) {
        if (houseStatus != null) {
            this.houseStatus = houseStatus;
        }
    }

    /**
     * Sets isXm directly, with no null guard needed for a primitive.
     */
    public void setHouseXmZd(boolean isXm) {
        this.isXm = isXm;
    }


    /**
     * Has an effect only if called before onCreateView, because initData reads the flag once.
     */
    public void setloading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate first: getView(int) looks through this root, and mContext must be set before
        // initData builds adapters that take it.
        view = inflater.inflate(R.layout.fragment_housestate, container, false);
        mContext = getActivity();
        // initView must run before initData, which uses the refresh layout and the recycler found
        // here.
        initView();
        initData();
        initOnclickListenter();
        return view;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Both lookups rely on view, which onCreateView assigned just before calling this method.
        srl_rlv_refresh = (SmartRefreshLayout) getView(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) getView(R.id.rv_rlv_recycler);

        // This container stays hidden from the start; the fling handler toggles a different
        // container, ll_fhs_shuju.
        getView(R.id.ll_fhs_shuju_kz).setVisibility(View.GONE);
    }

    /**
     * 设置背景
     */
    private void setListBackground() {
        // Hands the size of the active list (group count for "1"/"3", room count for "2") to Utils
        // along with the empty-state views and a label.
        Utils.listBackgroundVisible(getListSize(), getView(R.id.ll_rlv_background), (TextView) getView(R.id.tv_rlv_tishi), "房态视图");
    }

    /**
     * Sets up the drawer, paging helper, adapter, touch gestures and listeners; it relies on the
     * views found by initView.
     */
    private void initData() {


        DrawerLayout dl_fhs_drawer = (DrawerLayout) getView(R.id.dl_fhs_drawer);
        // Locked closed, so the user cannot swipe the drawer open; openDrawer still opens it from
        // code.
        dl_fhs_drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Created here, so any list request made before initData would fail on loadMore.
        loadMore = new LoadMore(mContext);

        // The lists are still empty at this point, so the empty-state background is what shows
        // first.
        setListBackground();

//      1合租 2 整租 3 集中式
        if (!"1".equals(statusType)) {
            // For types other than "1", rela_zongjian is hidden and ll_fh_kzlview gets weight
            // 0.33, with both dimensions set to MATCH_PARENT.
            getView(R.id.rela_zongjian).setVisibility(View.GONE);
            getView(R.id.ll_fh_kzlview).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.33f));
        }


        //合租和集中式用的是一个适配器
        if ("1".equals(statusType)) {
            // "1" and "3" share HouseStateMultipleAdapter over houseHeJzList, while "2" uses
            // HouseStateAdapter over houseZzList. The statusType string is passed in so the
            // adapter knows which kind it shows.
            heZuJiZhongAdapter = new HouseStateMultipleAdapter(statusType, mContext, R.layout.item_housingreportform, houseHeJzList);
        } else if ("2".equals(statusType)) {
            zhengZuAdapter = new HouseStateAdapter(statusType, mContext, R.layout.item_housingreportform, houseZzList);
        } else if ("3".equals(statusType)) {
            heZuJiZhongAdapter = new HouseStateMultipleAdapter(statusType, mContext, R.layout.item_housingreportform, houseHeJzList);

        }
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // getAdapter returns the adapter built just above for the same statusType.
        rv_rlv_recycler.setAdapter(getAdapter());

            // autoRefresh goes through onRefresh, so the network check and the getData guard still
            // apply.
            srl_rlv_refresh.setEnableRefresh(true);//是否启用下拉刷新功能
            if (loading){
                srl_rlv_refresh.autoRefresh();
            }


        // Forwards each touch event the activity passes in to gestureDetector, and always returns
        // false.
        onTouchListener = new MyOnTouchListener() {
            @Override
            public boolean onTouch(MotionEvent ev) {
                gestureDetector.onTouchEvent(ev);
                return false;
            }
        };

        ((HouseStateShowActivity) getActivity()).registerMyOnTouchListener(onTouchListener);

        // Only onFling acts; every other callback returns false or does nothing.
        gestureDetector = new GestureDetector(mContext, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {

                return false;
            }


            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // 参数解释：
                // e1：第1个ACTION_DOWN MotionEvent
                // e2：最后一个ACTION_MOVE MotionEvent
                // velocityX：X轴上的移动速度，像素/秒
                // velocityY：Y轴上的移动速度，像素/秒
                boolean result = false;
                // Compares vertical travel with FLIP_DISTANCE in pixels. A press at y=400 released
                // at y=320 moves up 80 > 50 and shows ll_fhs_shuju. The reverse move of 80 hides
                // it, and a move of 50 or less changes nothing.
                if ((e1.getY() - e2.getY()) > FLIP_DISTANCE) { //向上滑
                    Log.i("MYTAG", "向上滑...");

                    getView(R.id.ll_fhs_shuju).setVisibility(View.VISIBLE);
                    result = true;
                } else if ((e2.getY() - e1.getY()) > FLIP_DISTANCE) { //向下滑
                    Log.i("MYTAG", "向下滑...");

                    getView(R.id.ll_fhs_shuju).setVisibility(View.GONE);
                    result = true;
                }

                // True only when one of the two directions passed the threshold.
                return result;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }


            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

        });


        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);

        getAdapter().setOnItemClickListener(this);
    }


    /**
     * 是否滑动到底部
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        // extent + offset >= range means the visible window reaches the end of the content. For
        // example, extent 800 and offset 1200 against range 2000 gives 2000 >= 2000, so the result
        // is true.
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }


    /**
     * 根据状态来获取适配器
     */
    private BaseQuickAdapter getAdapter() {
        // Callers chain calls on the result directly (setOnItemClickListener, setNewData,
        // addData), so statusType must be "1", "2" or "3" whenever this runs.
        if ("1".equals(statusType)) {
            return heZuJiZhongAdapter;
        } else if ("2".equals(statusType)) {
            return zhengZuAdapter;
        } else if ("3".equals(statusType)) {
            return heZuJiZhongAdapter;
        } else {
            return null;
        }
    }


    /**
     * 设置点击监听器
     */
    private void initOnclickListenter() {
        // Only the retry view is wired here; list rows use onItemClick instead.
        getView(R.id.tv_rlv_again).setOnClickListener(this);
    }

    /**
     * 点击回调
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again://重试
                // Retry goes through autoRefresh and onRefresh, so it reloads from the first page.
                srl_rlv_refresh.autoRefresh();
                break;
        }
    }


    /**
     * For "1" and "3" this counts groups, not rooms: 3 floors holding 12 rooms gives 3. An empty
     * or unknown statusType gives 0.
     */
    public int getListSize() {
        if (StringUtil.isNotEmpty(statusType)) {
            if (statusType.equals("1") || statusType.equals("3")) {
                return houseHeJzList.size();
            } else if (statusType.equals("2")) {
                return houseZzList.size();
            }
        }

        return 0;
    }

    /**
     * Minimum vertical travel, in pixels, before a fling toggles the data panel.
     */
    protected static final float FLIP_DISTANCE = 50;

    /**
     * 获取列表数据
     */
    private void getListData() {
//1合租 2 整租 3 集中式
        if ("1".equals(statusType)) {
            // Each branch resets paging and loads the first page for its type; any other
            // statusType sends nothing.
            getHeZuListData();
        } else if ("2".equals(statusType)) {
            getZhengZuListData();
        } else if ("3".equals(statusType)) {
            getJiZhongListData();

        }

    }

    /**
     * 合租获取列表数据
     */
    private void getHeZuListData() {
        // Blocks further refreshes until onSuccess's finally block or onFailure sets the flag
        // back.
        getData = false;
        // Resets paging before getPageNo is read below, so a refresh always asks for the first
        // page.
        loadMore.inItData();
        JSONObject paramsJSON = new JSONObject();
        String url = NetUrl.HEZU_HOUSETYPE;
        try {

            // cityId is sent only when non-empty, while the area, department and agent ids are
            // sent even when empty.
            if (StringUtil.isNotEmpty(cityId)) {
                paramsJSON.put("cityId", cityId);
            }
            paramsJSON.put("quyuAId", quyuAId);
            // quyuBId is left out when empty or equal to ISEMPTY, so both cases mean "no filter"
            // here.
            if (StringUtil.isNotEmpty(quyuBId) && !ISEMPTY.equals(quyuBId)) {
                paramsJSON.put("quyuBId", quyuBId);
            }
            paramsJSON.put("houseDepartmentId", buMenId);//部门id
            paramsJSON.put("houseJJRUserId", houseJJRUserId);
            paramsJSON.put("likeName", likeName);//名字
            paramsJSON.put("houseStatus", houseStatus);

            // May be null; it goes into the JSON as given.
            paramsJSON.put("shoudingStatus", shoudingStatus);

            paramsJSON.put("minZujin", mMinZujin);//最小房租
            paramsJSON.put("maxZujin", mMaxZujin);//最大房租
            paramsJSON.put("shi", isType);
            paramsJSON.put("label", label);

            // Each pair of values shares one field, with even values ascending and odd values
            // descending: "2" gives taizhang asc and "5" gives kongzhiTian desc. The same mapping
            // is repeated in the other "1" and "2" requests.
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
                paramsJSON.put("sortFields", "kongzhiTian");
                paramsJSON.put("sortType", "asc");
            } else if ("5".equals(sortId)) {
                paramsJSON.put("sortFields", "kongzhiTian");
                paramsJSON.put("sortType", "desc");
            } else if ("6".equals(sortId)) {
                paramsJSON.put("sortFields", "quyuCName");
                paramsJSON.put("sortType", "asc");
            } else if ("7".equals(sortId)) {
                paramsJSON.put("sortFields", "quyuCName");
                paramsJSON.put("sortType", "desc");
            }

            // Ten parent rooms per page; the "3" flow asks for 999.
            paramsJSON.put("pageSize", "10");//分页大小
            paramsJSON.put("pageNo", loadMore.getPageNo());//当前页
            Log.e("TAG------", "获取房源列表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG------", "获取房源列表返回：" + response);

                try {
                    // Collects the distinct parentId values of this page, in first-seen order.
                    List<String> zhuHouseIdList = new ArrayList<>();//处理数据,生成主房间数据
                    // Gson's TypeToken supplies the generic type ResultArray<HouseType> that
                    // fastjson needs to fill the list.
                    ResultArray<HouseType> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<HouseType>>() {
                    }.getType());

                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        // These rows are not shown themselves; only their parent ids are used, to
                        // fetch and group the child rooms.
                        List<HouseType> zhuHouseList = tResultArray.getResult().getList();

                        for (int i = 0; i < zhuHouseList.size(); i++) {
                            // For each row with a non-empty parentId, the ids collected so far are
                            // scanned. A match stops the scan, and reaching the last index with no
                            // match appends the id. Parents A, B, A, C give [A, B, C].
                            if (zhuHouseList.get(i) != null) {//去重
                                if (StringUtil.isNotEmpty(zhuHouseList.get(i).getParentId())) {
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
                        }

                        // Called only when the response carries a list, so paging advances only
                        // for a real page.
                        loadMore.isComplete(response);
                    }

                    // Without a network the child request is skipped, and the list keeps its
                    // previous rows.
                    if (Utils.isNetworkAvailable(mContext)) {//加载子房间列表
                        getZiHoseList(zhuHouseIdList);//1.传父房间id  2.得列表集合 3.适配
                    }

                } catch (Exception e) {
                    // Parse errors are swallowed; the finally block still restores getData.
                    e.toString();

                } finally {
                    getData = true;
                }

                // Runs without waiting for the child-room request, which calls finishRefresh again
                // when it ends.
                finishRefresh();
            }

            @Override
            public void onFailure() {

                // Restores getData so the next pull can fetch again.
                getData = true;
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                finishRefresh();
                setListBackground();
            }
        });
    }

    /**
     * 整租获取列表数据
     */
    private void getZhengZuListData() {
        // Same lifecycle as getHeZuListData: the guard is cleared, paging is reset, and both are
        // restored on success or failure.
        getData = false;
        loadMore.inItData();
        JSONObject paramsJSON = new JSONObject();
        String url = NetUrl.HEZU_HOUSEZHENGZU;
        try {

            // Same filter rules as the "1" request, except that likeName and houseStatus are added
            // after the paging fields.
            if (StringUtil.isNotEmpty(cityId)) {
                paramsJSON.put("cityId", cityId);
            }
            paramsJSON.put("quyuAId", quyuAId);

            if (StringUtil.isNotEmpty(quyuBId) && !ISEMPTY.equals(quyuBId)) {
                paramsJSON.put("quyuBId", quyuBId);
            }
            paramsJSON.put("houseDepartmentId", buMenId);//部门id
            paramsJSON.put("houseJJRUserId", houseJJRUserId);

            paramsJSON.put("shoudingStatus", shoudingStatus);

            paramsJSON.put("minZujin", mMinZujin);//最小房租
            paramsJSON.put("maxZujin", mMaxZujin);//最大房租
            paramsJSON.put("shi", isType);
            paramsJSON.put("label", label);//标签


//ct：创建时间（按创建时间排序）
// kongzhiTian：空置天数（按空置天数排序）
//taizhang：台账编码（按台账编码排序）
//quyuCName：小区名称（按小区名称排序）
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
                paramsJSON.put("sortFields", "kongzhiTian");
                paramsJSON.put("sortType", "asc");
            } else if ("5".equals(sortId)) {
                paramsJSON.put("sortFields", "kongzhiTian");
                paramsJSON.put("sortType", "desc");
            } else if ("6".equals(sortId)) {
                paramsJSON.put("sortFields", "quyuCName");
                paramsJSON.put("sortType", "asc");
            } else if ("7".equals(sortId)) {
                paramsJSON.put("sortFields", "quyuCName");
                paramsJSON.put("sortType", "desc");
            }
            // Ten rooms per page.
            paramsJSON.put("pageSize", "10");//分页大小
            paramsJSON.put("pageNo", loadMore.getPageNo());//当前页
            paramsJSON.put("likeName", likeName);//名字
            paramsJSON.put("houseStatus", houseStatus);
            Log.e("TAG------", "获取房源列表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG------", "获取房源列表返回：" + response);
                try {

                    ResultArray<HouseType> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<HouseType>>() {
                    }.getType());
                    // houseZzList is then set to the list the adapter receives next, so
                    // onItemClick can look up a row by its position.
                    houseZzList.clear();
                    if (tResultArray.getResult() != null) {
                        if (tResultArray.getResult().getList() != null) {
                            houseZzList = tResultArray.getResult().getList();
                        }
                    }

                    getAdapter().setNewData(tResultArray.getResult().getList());


                    // Runs after the data update, so the empty-state check sees the new size.
                    setListBackground();

                    // Feeds the raw response to loadMore, which decides whether load-more may
                    // fetch another page.
                    loadMore.isComplete(response);
                } catch (Exception e) {
                    e.toString();
                } finally {
                    // Restored even if parsing threw, so a broken response does not block later
                    // refreshes.
                    getData = true;
                }

                finishRefresh();
            }

            @Override
            public void onFailure() {

                // The empty-state background is rechecked because the list may still be empty
                // after a failed first load.
                getData = true;
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                finishRefresh();
                setListBackground();
            }
        });
    }

    /**
     * 集中式获取列表数据
     */

    private void getJiZhongListData() {
        // The "3" request filters by building and project only, with no city, area, sort, "shi" or
        // "label" keys.
        getData = false;
        loadMore.inItData();
        JSONObject paramsJSON = new JSONObject();
        String url = NetUrl.HOUSE_TYPELIST;
        try {

            // Without a building no request is sent: the guard is restored and the header
            // finished. The toast appears only when isXm is true.
            if (!StringUtil.isNotEmpty(houseBuilding)) {
                getData = true;
                if (isXm) {
                    Utils.showToast(mContext, "请选择座栋!");
                }
                finishRefresh();
                return;
            } else {
                paramsJSON.put("louNo", houseBuilding);//楼号
            }

            // Checked after the building, so when both are missing only the building case runs.
            // This toast shows regardless of isXm.
            if (!StringUtil.isNotEmpty(houseProjectId)) {
                getData = true;
                Utils.showToast(mContext, "请选择需要查看的项目!");
                finishRefresh();
                return;
            } else {
                paramsJSON.put("houseItemId", houseProjectId);
            }


            // Asks for up to 999 rooms at once, unlike the ten per page of the other flows.
            paramsJSON.put("pageSize", "999");//分页大小
            paramsJSON.put("pageNo", loadMore.getPageNo());//当前页


            paramsJSON.put("likeName", likeName);//名字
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
            public void onSuccess(String response) {
                Log.e("TAG------", "获取房源列表返回：" + response);
                try {
                    ResultArray<HouseType> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<HouseType>>() {
                    }.getType());
                    // The flat list is rebuilt from this response alone; the groups are built from
                    // it next.
                    houseZzList.clear();
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        houseZzList = tResultArray.getResult().getList();
                        // The loucengA sort runs last and sets the final order. fangNo order
                        // survives within a floor only as far as SortListUtil keeps equal elements
                        // in place.
                        houseZzList = SortListUtil.sort(houseZzList, "fangNo", "asc");
                        houseZzList = SortListUtil.sort(houseZzList, "loucengA", "asc");
                        // Opens a new group each time loucengA differs from the previous room.
                        // Since rooms are sorted by floor, floors 1,1,2,3,3 give groups 1, 2, 3.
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
                        // Fills each floor group by scanning the whole room list, so the work
                        // grows as floors times rooms.
                        for (HouseTypeData ceng : cengList) {

                            for (HouseType house : houseZzList) {
                                if (ceng.getLouCheng().equals(house.getLoucengA())) {
                                    ceng.getList().add(house);
                                }
                            }
                        }

                        // houseHeJzList must hold the same groups as the adapter, because
                        // onItemClick and getListSize read it.
                        houseHeJzList = cengList;
                        getAdapter().setNewData(cengList);
                        // Paging and the background update only when a list came back.
                        loadMore.isComplete(response);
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
                // Guard, header and background are restored as in the other flows.
                getData = true;
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                finishRefresh();
                setListBackground();
            }
        });
    }

    /**
     * 获取更多列表数据
     */
    private void getMoreListData() {
//1合租 2 整租 3 集中式
        if ("1".equals(statusType)) {
            // Picks the next-page request for the current type; any other statusType does nothing.
            getMoreHeZuListData();
        } else if ("2".equals(statusType)) {
            getMoreZhengZuListData();
        } else if ("3".equals(statusType)) {
            getMoreJiZhongListData();
        }
    }

    /**
     * 合租获取更多列表数据
     */
    private void getMoreHeZuListData() {
        // Unlike the first-page request, getData and loadMore are not reset, so pageNo is whatever
        // loadMore holds after the last isComplete.
        JSONObject paramsJSON = new JSONObject();
        String url = NetUrl.HEZU_HOUSETYPE;
        try {

            // The filters match getHeZuListData, so the next page follows the same query and sort.
            if (StringUtil.isNotEmpty(cityId)) {
                paramsJSON.put("cityId", cityId);
            }
            paramsJSON.put("quyuAId", quyuAId);

            if (StringUtil.isNotEmpty(quyuBId) && !ISEMPTY.equals(quyuBId)) {
                paramsJSON.put("quyuBId", quyuBId);
            }
            paramsJSON.put("houseDepartmentId", buMenId);//部门id
            paramsJSON.put("houseJJRUserId", houseJJRUserId);

            paramsJSON.put("minZujin", mMinZujin);//最小房租
            paramsJSON.put("maxZujin", mMaxZujin);//最大房租
            paramsJSON.put("shi", isType);
            paramsJSON.put("label", label);//标签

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
                paramsJSON.put("sortFields", "kongzhiTian");
                paramsJSON.put("sortType", "asc");
            } else if ("5".equals(sortId)) {
                paramsJSON.put("sortFields", "kongzhiTian");
                paramsJSON.put("sortType", "desc");
            } else if ("6".equals(sortId)) {
                paramsJSON.put("sortFields", "quyuCName");
                paramsJSON.put("sortType", "asc");
            } else if ("7".equals(sortId)) {
                paramsJSON.put("sortFields", "quyuCName");
                paramsJSON.put("sortType", "desc");
            }

            // Ten parent rooms per page, the same as the first page.
            paramsJSON.put("pageSize", "10");//分页大小
            paramsJSON.put("pageNo", loadMore.getPageNo());//当前页
            paramsJSON.put("likeName", likeName);//名字
            paramsJSON.put("houseStatus", houseStatus);
            paramsJSON.put("shoudingStatus", shoudingStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    // The same dedupe as the first page, but only within this page; a parent id
                    // seen on an earlier page is collected again.
                    List<String> zhuHouseIdList = new ArrayList<>();//处理数据,生成主房间数据
                    ResultArray<HouseType> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<HouseType>>() {
                    }.getType());

                    if (tResultArray.getResult() != null) {
                        if (tResultArray.getResult().getList() != null) {
                            List<HouseType> zhuHouseList = tResultArray.getResult().getList();

                            for (int i = 0; i < zhuHouseList.size(); i++) {
                                if (zhuHouseList.get(i) != null) {//去重
                                    if (StringUtil.isNotEmpty(zhuHouseList.get(i).getParentId())) {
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
                            }
                            // Paging advances only when the page carried a list.
                            loadMore.isComplete(response);
                        }
                    }

                    // The child rooms for these parents are appended as new groups by
                    // getMoreZiHoseList.
                    if (Utils.isNetworkAvailable(mContext)) {//加载子房间列表
                        getMoreZiHoseList(zhuHouseIdList);//1.传父房间id  2.得列表集合 3.适配
                    }

                } catch (Exception e) {

                }
                // Stops the load-more footer before the child request returns; getMoreZiHoseList
                // stops it again when it ends.
                srl_rlv_refresh.finishLoadmore();
            }

            @Override
            public void onFailure() {
                // Only the footer is stopped on failure; the loaded rows stay as they are.
                srl_rlv_refresh.finishLoadmore();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }


    /**
     * 整租获取更多列表数据
     */
    private void getMoreZhengZuListData() {
        // Repeats the getZhengZuListData filters without resetting paging.
        JSONObject paramsJSON = new JSONObject();
        String url = NetUrl.HEZU_HOUSEZHENGZU;
        try {

            if (StringUtil.isNotEmpty(cityId)) {
                paramsJSON.put("cityId", cityId);
            }
            paramsJSON.put("quyuAId", quyuAId);

            if (StringUtil.isNotEmpty(quyuBId) && !ISEMPTY.equals(quyuBId)) {
                paramsJSON.put("quyuBId", quyuBId);
            }
            paramsJSON.put("houseDepartmentId", buMenId);//部门id
            paramsJSON.put("houseJJRUserId", houseJJRUserId);


            // Sort keys use the same mapping as the first-page request, so the next page keeps the
            // same order.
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
                paramsJSON.put("sortFields", "kongzhiTian");
                paramsJSON.put("sortType", "asc");
            } else if ("5".equals(sortId)) {
                paramsJSON.put("sortFields", "kongzhiTian");
                paramsJSON.put("sortType", "desc");
            } else if ("6".equals(sortId)) {
                paramsJSON.put("sortFields", "quyuCName");
                paramsJSON.put("sortType", "asc");
            } else if ("7".equals(sortId)) {
                paramsJSON.put("sortFields", "quyuCName");
                paramsJSON.put("sortType", "desc");
            }
            paramsJSON.put("label", label);//标签
            paramsJSON.put("pageSize", "10");//分页大小
            paramsJSON.put("pageNo", loadMore.getPageNo());//当前页


            paramsJSON.put("likeName", likeName);//名字
            paramsJSON.put("houseStatus", houseStatus);
            paramsJSON.put("shoudingStatus", shoudingStatus);


            paramsJSON.put("minZujin", mMinZujin);//最小房租
            paramsJSON.put("maxZujin", mMaxZujin);//最大房租
            paramsJSON.put("shi", isType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    ResultArray<HouseType> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<HouseType>>() {
                    }.getType());

                    if (tResultArray.getResult() != null) {
                        if (tResultArray.getResult().getList() != null) {
                            // Appends this page to the adapter's rows.
                            getAdapter().addData(tResultArray.getResult().getList());
                        }
                    }


                    // Called even when the page had no list, unlike the first-page requests.
                    loadMore.isComplete(response);
                } catch (Exception e) {

                }
                // The footer is stopped whether or not parsing succeeded.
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
     * 集中式获取更多列表数据
     */
    private void getMoreJiZhongListData() {
        // Validates building and project like getJiZhongListData, but shows the building toast
        // without checking isXm and never touches getData.
        JSONObject paramsJSON = new JSONObject();
        String url = NetUrl.HOUSE_TYPELIST;
        try {
            if (!StringUtil.isNotEmpty(houseBuilding)) {
                Utils.showToast(mContext, "请选择座栋!");
                srl_rlv_refresh.finishLoadmore();
                return;
            } else {
                paramsJSON.put("louNo", houseBuilding);//楼号
            }

            if (!StringUtil.isNotEmpty(houseProjectId)) {
                Utils.showToast(mContext, "请选择需要查看的项目!");
                srl_rlv_refresh.finishLoadmore();
                return;
            } else {
                paramsJSON.put("houseItemId", houseProjectId);
            }

            // Same 999-room page size as the first "3" request.
            paramsJSON.put("pageSize", "999");//分页大小
            paramsJSON.put("pageNo", loadMore.getPageNo());//当前页
            paramsJSON.put("likeName", likeName);//名字
            paramsJSON.put("houseStatus", houseStatus);
            paramsJSON.put("shoudingStatus", shoudingStatus);

            paramsJSON.put("minZujin", mMinZujin);
            paramsJSON.put("maxZujin", mMaxZujin);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    ResultArray<HouseType> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<HouseType>>() {
                    }.getType());

                    if (tResultArray.getResult() != null) {
                        if (tResultArray.getResult().getList() != null) {
                            // New rooms are appended to the rooms already held, then the whole set
                            // is sorted and regrouped by floor before replacing the adapter data.
                            houseZzList.addAll(tResultArray.getResult().getList());

                            // Same two sorts as the first page, now over the merged rooms.
                            houseZzList = SortListUtil.sort(houseZzList, "fangNo", "asc");
                            houseZzList = SortListUtil.sort(houseZzList, "loucengA", "asc");
                            // Rebuilds every floor group from the merged list. Held floors 1 and 2
                            // plus a page with rooms on floors 2 and 3 give groups 1, 2 and 3,
                            // with floor 2 holding rooms from both pages.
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

                            // Keeps houseHeJzList in step with the rebuilt groups for onItemClick
                            // and getListSize.
                            houseHeJzList = cengList;
                            // setNewData, not addData, because the rebuilt groups replace all
                            // earlier ones.
                            getAdapter().setNewData(cengList);
                        }
                    }


                    // Runs even when the response had no list.
                    loadMore.isComplete(response);
                } catch (Exception e) {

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
     * 获取子房间数据
     *
     * @param zhuHouseIdList
     */
    private void getZiHoseList(final List<String> zhuHouseIdList) {
        // Sends only the parent ids and the status, rent and "shi" filters; the other filters were
        // already applied to the parent request.
        String url = NetUrl.HEZU_HOUSEZIJIAN;
        JSONObject paramsJSON = new JSONObject();
        try {
            // The id list goes into the JSON as an array under "ids".
            paramsJSON.put("ids", zhuHouseIdList);

            paramsJSON.put("houseStatus", houseStatus);

            paramsJSON.put("minZujin", mMinZujin);//最小房租
            paramsJSON.put("maxZujin", mMaxZujin);//最大房租
            paramsJSON.put("shi", isType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
//1.得到两个集合
                ResultArray<HouseType> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<HouseType>>() {
                }.getType());
                // Emptied before the null check, so a response without a list leaves houseHeJzList
                // empty and setListBackground sees size 0.
                houseHeJzList.clear();
                if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                    List<HouseType> ziHouseList = tResultArray.getResult().getList();
                    // Children are ordered by fangjianName before grouping, so each group keeps
                    // that order.
                    ziHouseList = SortListUtil.sort(ziHouseList, "fangjianName", "asc");
                    // One group per parent id, in the order the first request found them; louCheng
                    // holds the parent id here, not a floor.
                    for (int j = 0; j < zhuHouseIdList.size(); j++) {
                        HouseTypeData zhuHouse = new HouseTypeData();
                        List<HouseType> houseList = new ArrayList<>();
                        zhuHouse.setLouCheng(zhuHouseIdList.get(j));
                        zhuHouse.setList(houseList);
                        houseHeJzList.add(zhuHouse);
                    }
                    // Parent ids [A, B] with children a1(A), b1(B), a2(A) give A:[a1, a2] and
                    // B:[b1]. A child matching no id is dropped, and a parent with no children
                    // stays as an empty group.
                    for (HouseTypeData zhuHouse : houseHeJzList) {
                        for (HouseType house : ziHouseList) {
                            if (zhuHouse.getLouCheng().equals(house.getParentId())) {
                                zhuHouse.getList().add(house);
                            }
                        }
                    }
                    getAdapter().setNewData(houseHeJzList);
                }
                // Called on every success path, so the empty state follows the new group count.
                setListBackground();
                // Ends the refresh started by getHeZuListData, which has already finished it once.
                finishRefresh();
            }

            @Override
            public void onFailure() {
                // Failure also updates the background so an empty list shows its empty state.
                finishRefresh();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                setListBackground();
            }
        });
    }

    /**
     * 获取子房间更多数据
     *
     * @param zhuHouseIdList
     */
    private void getMoreZiHoseList(final List<String> zhuHouseIdList) {
        // Works like getZiHoseList, but builds its groups in a fresh list and appends them instead
        // of replacing the rows.
        String url = NetUrl.HEZU_HOUSEZIJIAN;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("ids", zhuHouseIdList);

            paramsJSON.put("houseStatus", houseStatus);

            paramsJSON.put("minZujin", mMinZujin);//最小房租
            paramsJSON.put("maxZujin", mMaxZujin);//最大房租
            paramsJSON.put("shi", isType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
//1.得到两个集合
                ResultArray<HouseType> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<HouseType>>() {
                }.getType());
                if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                    List<HouseType> ziHouseList = tResultArray.getResult().getList();
                    List<HouseTypeData> mZhuHoseList = new ArrayList<>();
                    // Same fangjianName order as on the first page.
                    ziHouseList = SortListUtil.sort(ziHouseList, "fangjianName", "asc");
                    for (int j = 0; j < zhuHouseIdList.size(); j++) {
                        HouseTypeData zhuHouse = new HouseTypeData();
                        List<HouseType> houseList = new ArrayList<>();
                        zhuHouse.setLouCheng(zhuHouseIdList.get(j));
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
                    // Appends this page's groups after the groups already shown.
                    getAdapter().addData(mZhuHoseList);
                }
                // Ends the load-more footer that getMoreHeZuListData already stopped once.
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
     * Stores the id as given, null included; it is sent as "label" on the next request.
     */
    public void setLabel(String id) {
        label = id;
    }

    /**
     * Recycler条目监听
     *
     * @param adapter  适配器
     * @param view     视图
     * @param position 位置
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // For "1" and "3" the drawer gets every room in the tapped group; for "2" it gets a
        // one-element list holding the tapped room.
        List<HouseType> list = new ArrayList<>();

//      1合租 2 整租 3 集中式
        if (StringUtil.isNotEmpty(statusType)) {
            if (statusType.equals("1") || statusType.equals("3")) {
                // The position indexes houseHeJzList directly, so that list must match the rows
                // the adapter shows.
                list = houseHeJzList.get(position).getList();
            } else if (statusType.equals("2")) {
                list.add(houseZzList.get(position));
            }


        }
        // A null or empty group opens nothing, so parents without child rooms ignore taps.
        if (list != null && list.size() > 0) {
            openDrawer(list, list.get(0), statusType);
        }

    }

    /**
     * 获取view
     *
     * @param viewId v
     * @return return View
     */
    private View getView(int viewId) {
        // Overloads Fragment.getView() by taking an id, and searches only the root inflated in
        // onCreateView.
        return view.findViewById(viewId);
    }


    /**
     * 关闭房态图侧边栏
     */
    public void closeDrawer() {
        // Closes the drawer only if it is open, so calling this while it is closed does nothing.
        if (((DrawerLayout) getView(R.id.dl_fhs_drawer)).isDrawerOpen(getView(R.id.left_drawer))) {
            ((DrawerLayout) getView(R.id.dl_fhs_drawer)).closeDrawer(getView(R.id.left_drawer));
        }
    }

    /**
     * 打开房态图侧边栏
     */
    public void openDrawer(final List<HouseType> list, HouseType houseType, String statesType) {

        // Every address part defaults to empty, so missing parts drop out of the title.
        String QuXian = "";
        String XiangZhen = "";
        String XiaoQu = "";
        String louNo = "";
        String men = "";
        String fangNo = "";

        /**1合租 2 整租 3 集中式*/
        if (houseType != null) {
            TextView tv_hmj_housenum = (TextView) getView(R.id.tv_hmj_housenum);
            // For "1" and "2" the ledger code is shown, or the label alone when it is empty; for
            // "3" the field is made INVISIBLE and keeps its space.
            if (statesType.equals("1") || statesType.equals("2")) {
                if (!StringUtil.isNotEmpty(houseType.getTaizhang())) {
                    tv_hmj_housenum.setText("房源编号：");
                } else {
                    tv_hmj_housenum.setVisibility(View.VISIBLE);
                    tv_hmj_housenum.setText("房源编号：" + houseType.getTaizhang());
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


            String danYuan = "";

            // louNo "5", men "2" and fangNo "301" give "5栋2单元301"; with men empty the result is
            // "5栋301".
            if (StringUtil.isNotEmpty(louNo)) {
                danYuan = louNo + "栋";
            }

            if (StringUtil.isNotEmpty(men)) {
                danYuan = danYuan + men + "单元";
            }

            if (StringUtil.isNotEmpty(fangNo)) {
                danYuan = danYuan + fangNo;
            }


            ((TextView) getView(R.id.tv_hmj_title)).setText(QuXian + " " + XiangZhen + " " + XiaoQu + danYuan);
        }

        /**1合租 2 整租 3 集中式*/
        HorizontalHouseStateAdapter houseTableInfoAdapter = new HorizontalHouseStateAdapter(statesType, mContext, R.layout.item_horizontalhousestate, list);
        // Rooms are laid out three per row in the drawer grid.
        GridLayoutManager mgr = new GridLayoutManager(getActivity(), 3);
        ((RecyclerView) getView(R.id.gv_hmj_allhouse)).setLayoutManager(mgr);
        ((RecyclerView) getView(R.id.gv_hmj_allhouse)).setAdapter(houseTableInfoAdapter);

        ((DrawerLayout) getView(R.id.dl_fhs_drawer)).openDrawer(getView(R.id.left_drawer));

        // Uses the captured list, so the grid position maps to the room passed in. Only a room
        // with a non-empty id opens details, and HouseType must be Serializable for
        // putSerializable.
        houseTableInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HouseType houseitem = list.get(position);
                if (StringUtil.isNotEmpty(houseitem.getId())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("id", houseitem.getId());
                    bundle.putSerializable("housingItem", houseitem);//房源基本信息
                    startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtras(bundle));
                }
            }
        });
    }


    /**
     * 重置刷新
     */
    public void finishRefresh() {
        // Also clears the "no more data" state, so load-more can fetch again after a refresh.
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    /**
     * 重置更多加载
     */
    public void completeLoadMore() {
        // Used when loadMore reports no further pages, to stop both the adapter's and the layout's
        // load-more state.
        getAdapter().loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Offline, or with no further pages, the footer is only stopped and no request is made.
        if (Utils.isNetworkAvailable(mContext)) {
            if (loadMore.isLoad()) {
                getMoreListData();
            } else {
                completeLoadMore();
            }
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull while a first-page request is running, or while offline, just closes the header.
        if (Utils.isNetworkAvailable(mContext) && getData) {
            getListData();//合租，整租，集中式 获取数据方式
        } else {
            finishRefresh();
        }
    }

    /**
     * Null-checked because the refresh layout exists only after onCreateView. It finishes any
     * current refresh and clears the no-more-data state before auto-refreshing.
     */
    public void toRefresh() {
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.finishRefresh();
            srl_rlv_refresh.setLoadmoreFinished(false);
            srl_rlv_refresh.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters the same listener instance; the cast requires the host to be
        // HouseStateShowActivity.
        super.onDestroyView();
        ((HouseStateShowActivity) getActivity()).unregisterMyOnTouchListener(onTouchListener);
    }

    /**
     * 自定义RecyclerView滚动监听
     */
    abstract class RecyclerViewScrollDetector extends RecyclerView.OnScrollListener {
        /**
         * Any scroll whose absolute dy exceeds this counts as a direction change; the default 0
         * makes every nonzero dy count.
         */
        private int mScrollThreshold;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Load-more is enabled only while the list is scrolled to its bottom, as
            // isSlideToBottom measures.
            srl_rlv_refresh.setEnableLoadmore(isSlideToBottom(recyclerView));
            // With a threshold of 10, dy=15 calls onScrollUp, dy=-15 calls onScrollDown and dy=-5
            // calls neither.
            boolean isSignificantDelta = Math.abs(dy) > mScrollThreshold;
            if (isSignificantDelta) {
                if (dy > 0) {
                    onScrollUp();
                } else {
                    onScrollDown();
                }
            }
        }

        abstract void onScrollUp();

        abstract void onScrollDown();

        /**
         * Sets the threshold read on each onScrolled call; it takes effect from the next scroll
         * event.
         */
        public void setScrollThreshold(int scrollThreshold) {
            mScrollThreshold = scrollThreshold;
        }
    }
}
