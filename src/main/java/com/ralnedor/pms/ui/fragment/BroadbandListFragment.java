/*
 * Shows a paged, filterable list of broadband orders and lets the user open an order or start a
 * new one. onCreateView inflates the layout, binds the views, sets up the adapter and status tabs,
 * and registers a broadcast receiver. Pull-to-refresh and load-more both post the same filter
 * parameters to NetUrl.KD_LIST: refresh replaces the list, load-more appends to it. The getList
 * flag keeps a second request from starting while one is in flight. Changing the tab, the
 * department/person filter or the worker filter, or receiving the "rentbroadbandInfo" broadcast,
 * triggers an automatic refresh.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.bean.Ren;
import com.ralnedor.pms.bean.RepairCleaningList;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.DepartmentAndPersonSelectListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.manager.PermissionManager;
import com.ralnedor.pms.ui.activity.AddRepairCleaningActivity;
import com.ralnedor.pms.ui.activity.RepairCleaningDetailsActivity;
import com.ralnedor.pms.ui.adapter.BroadbandRecyclerAdapter;
import com.ralnedor.pms.ui.widget.DepartmentAndPersonSelectPopupWindow;
import com.ralnedor.pms.ui.widget.SelectWorkerPopupwindow;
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
 * Description  宽带列表
 */
public class BroadbandListFragment extends Fragment implements View.OnClickListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;
    private BroadbandRecyclerAdapter mAdapter;

    private Context mContext;

    private LoadMore loadMore;
    /**
     * Handed to the adapter at creation; after a refresh it is replaced by the server list and
     * passed to setNewData. Its size drives the empty-list background.
     */
    private List<RepairCleaningList> mList = new ArrayList<>();  //宽带列表
    /**
     * Ids of the workers ticked in the worker popup; sent as the "workerIds" array, so an empty
     * list sends an empty array.
     */
    private List<String> mWorkers = new ArrayList<>();
    private XTabLayout tl_rccr_layout;  //可滚动的TabLayout

    /**
     * chooseStatus only calls autoRefresh when this is true. It starts false and is changed only
     * through setLoading, so tab changes do not refresh until an outside caller sets it.
     */
    private boolean loading = false; //是否第一次请求完成
    /**
     * True when no list request is in flight. onRefresh and onLoadmore clear it before posting,
     * and finishRefresh or finishLoadmore set it back.
     */
    private boolean getList = true;//判断初始化是否加载完成
    /**
     * Sent as "likeName" only when it is not empty, so an empty value leaves the key out of the
     * request.
     */
    private String likeName = "";

    /**
     * Status code sent as "status"; set by chooseStatus from the selected tab, where "" means all
     * statuses.
     */
    private String mRepaieStateScreen = "";     //状态筛选

    /**
     * Department and person filters are mutually exclusive: choiceDepartment clears one whenever
     * it sets the other. Both are sent as empty strings when unset.
     */
    private String departmentId = "";    //搜索部门ID
    private String dpmPersonnelId = "";  //接单员工ID


    private String[] emergency_name = {"全部", "紧急", "一般"};
    private String[] emergency_index = {"", "1", "2"};
    private String isDegree = "";
    private View view;
    /**
     * One label per tab. initData adds exactly six tabs and indexes this array by tab position, so
     * a tab count above this length would throw ArrayIndexOutOfBoundsException.
     */
    private Integer[] tablaNames = {R.string.quan_bu, R.string.to_be_treated, R.string.pies, R.string.wait_for_acceptance, R.string.completed1, R.string.cancel};

    public void setLoading(boolean loading) {

        this.loading = loading;
    }

    public boolean isLoading() {

        return loading;
    }

    public String getLikeName() {
        return likeName;
    }

    public void setLikeName(String likeName) {
        this.likeName = likeName;
    }

    /**
     * Optional house scope; when it is set and has a non-empty id, requests add "houseId" and the
     * add screen receives it as "housItem".
     */
    private HouseType housingInfo;

    public void setHousingInfo(HouseType housingInfo) {
        this.housingInfo = housingInfo;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // view must be assigned before initView, initData and initOnclickListenter run, because
        // each finds its widgets through getView(int).
        view = inflater.inflate(R.layout.repaie_cleaning_complaint_recycleview_fragment, container, false);
        mContext = getActivity();
        initView();
        initData();
        initOnclickListenter();
        return view;
    }

    /**
     * 初始化监听
     */
    private void initOnclickListenter() {
        getView(R.id.tv_rlv_again).setOnClickListener(this);//重新获取数据
        getView(R.id.rl_rccr_department_screen).setOnClickListener(this);  //选择部门和个人
        getView(R.id.ll_rccr_addrepaie).setOnClickListener(this);  //添加宽带
    }

    /**
     * 初始化相关设置和参数
     */
    private void initData() {
        try {
            // The catch keeps a failed registration from stopping setup. onDestroy unregisters the
            // receiver.
            mContext.registerReceiver(mBroadbandReceiver, getBroadbandInfoIntentFilter());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // 空列表
        setListBackground();
        loadMore = new LoadMore(mContext);      //加载更多初始化
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new BroadbandRecyclerAdapter(mContext, R.layout.item_repaircleaning, mList);
        rv_rlv_recycler.setAdapter(mAdapter);

        //下拉刷新监听
        srl_rlv_refresh.setEnableRefresh(true); //允许刷新
        // This listener routes the pull gesture to onRefresh and the bottom gesture to onLoadmore.
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        //设置adapter点击事件监听
        mAdapter.setOnItemClickListener(this);

        //根据状态添加item到滚动tab
        tl_rccr_layout.setxTabDisplayNum(6);
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        // Labels come from tablaNames by index, so tab i shows tablaNames[i].
        for (int i = 0; i < tl_rccr_layout.getTabCount(); i++) {
            tl_rccr_layout.getTabAt(i).setText(tablaNames[i]);
        }
        //选中tab时切换状态筛选
        tl_rccr_layout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(XTabLayout.Tab tab) {


                chooseStatus(tab.getPosition());

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // chooseStatus(1) below sets the "to be treated" filter directly, so the default does not
        // depend on whether select() fires the listener registered above.
        tl_rccr_layout.getTabAt(1).select();


        chooseStatus(1);
    }

    /**
     * 根据状态进行相关设置，进行相关列表切换
     *
     * @param position
     */
    public void chooseStatus(int position) {

        // Maps tab position to the server status code. The last two tabs are swapped: position 4
        // (completed) sends "5" and position 5 (cancelled) sends "4". Any other position keeps the
        // previous filter.
        switch (position) {
            case 0:
                mRepaieStateScreen = "";    //全部
                break;
            case 1:
                mRepaieStateScreen = "1";    //待处理
                break;
            case 2:
                mRepaieStateScreen = "2";   //已派单
                break;
            case 3:
                mRepaieStateScreen = "3";    //待确认
                break;
            case 4:
                mRepaieStateScreen = "5";   //已完成
                break;
            case 5:
                mRepaieStateScreen = "4";    //已取消
                break;
        }
        if (loading)
            srl_rlv_refresh.autoRefresh();
    }

    /**
     * 设置空列表背景
     */
    private void setListBackground() {
        // Passes the current item count so Utils can show or hide the empty-list background and
        // its hint text.
        Utils.listBackgroundVisible(mList.size(), getView(R.id.ll_rlv_background), (TextView) getView(R.id.tv_rlv_tishi), "宽带");
    }

    /**
     * 初始化控件
     */
    private void initView() {
        rv_rlv_recycler = (RecyclerView) view.findViewById(R.id.rv_rlv_recycler);
        srl_rlv_refresh = (SmartRefreshLayout) view.findViewById(R.id.srl_rlv_refresh);
        tl_rccr_layout = (XTabLayout) view.findViewById(R.id.tl_rccr_layout);

        // The emergency filter is hidden, so requests from this screen carry no urgency filter.
        getView(R.id.rl_rccr_emergency_screen).setVisibility(View.GONE);
        ((TextView) getView(R.id.tv_accr_servername)).setText("申请宽带");
    }

    /**
     * Looks up ids only inside the inflated layout and returns null until onCreateView has set
     * view. It is distinct from Fragment.getView().
     */
    private View getView(int id) {
        return view.findViewById(id);
    }

    @Override
    public void onClick(View v) {
        // intent and bundle are created for every click but are used only by the add-order case.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_rlv_again: //重新获取数据
                srl_rlv_refresh.autoRefresh();
                break;
            case R.id.rl_rccr_department_screen:    //选择部门和个人
                choiceDepartment();
                break;
            case R.id.rl_rccr_worker_screen:    //选择工人
                SelectWorkerPopupwindow selectWorkerPopupwindow = new SelectWorkerPopupwindow(getActivity());
                selectWorkerPopupwindow.setOnClickPopupWindowItem(new SelectWorkerPopupwindow.OnClickPopupWindowItem() {
                    @Override
                    public void onClickPopupWindowItem(List<Ren> peopleList) {
                        // Rebuilds the selection from scratch: only people whose isClick() is true
                        // are kept. For example, ticking two of five people leaves two ids, then
                        // the list refreshes.
                        mWorkers.clear();
                        for (int i = 0; i < peopleList.size(); i++) {
                            if (peopleList.get(i).isClick()) {
                                mWorkers.add(peopleList.get(i).getId());
                            }
                        }
                        autoRefresh();
                    }
                });
                selectWorkerPopupwindow.init(getView(R.id.ll_rccr_dpm_degree_screen), getView(R.id.v_rlv_translucent));
                break;
            case R.id.ll_rccr_addrepaie:
                // When PermissionManager.instance() is null, the permission check and both extras
                // are skipped and the add screen opens with an empty bundle.
                if (PermissionManager.instance()!=null){
                    if (!PermissionManager.instance().judgeHouseTypePower("fq_zh_kddd_tjdd")){
                        Utils.showToast(mContext,"您没有权限!");
                        return;
                    }
                    // The same "4" value is sent under "isBjWxBj" when opening details in
                    // onItemClick.
                    bundle.putSerializable("isBjWxBj", "4");
                    if (housingInfo != null)
                        bundle.putSerializable("housItem", housingInfo);
                }
                intent.putExtras(bundle);
                intent.setClass(mContext, AddRepairCleaningActivity.class);
                mContext.startActivity(intent);
                break;

        }
    }

    /**
     * 选择部门或员工进行筛选
     */
    private void choiceDepartment() {
        // The callbacks keep department and person filters mutually exclusive. Choosing a
        // department clears the person id, choosing a person clears the department id, and "all"
        // clears both. Each of these updates the header text and refreshes.
        DepartmentAndPersonSelectPopupWindow popupDepartmentView = new DepartmentAndPersonSelectPopupWindow(mContext, 0, new DepartmentAndPersonSelectListenerInterface() {
            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean bean) {
                departmentId = bean.getDepartmentId();
                dpmPersonnelId = "";
                ((TextView) getView(R.id.tv_rccr_whole_screen)).setText(bean.getDepartmentName());
                autoRefresh();
            }

            @Override
            public void onClickSelectPerson(PopupDepartmentBean bean) {
                dpmPersonnelId = bean.getPersonId();
                departmentId = "";
                ((TextView) getView(R.id.tv_rccr_whole_screen)).setText(bean.getPersonName());
                autoRefresh();
            }

            @Override
            public void onClickBackingOut(PopupDepartmentBean bean) {
                // Backing out clears both filters but does not refresh or reset the header text,
                // so the list keeps its old results until the next refresh.
                departmentId = "";
                dpmPersonnelId = "";
            }

            @Override
            public void onClickAnyDepartment(PopupDepartmentBean bean) {

            }

            @Override
            public void onClickAllDepartment() {
                dpmPersonnelId = "";
                departmentId = "";
                ((TextView) getView(R.id.tv_rccr_whole_screen)).setText("全部员工");
                autoRefresh();
            }

            @Override
            public void onDismiss() {

            }

        });
        // Anchors the popup under the filter bar and uses the translucent view as its background
        // overlay. The worker popup uses the same two views.
        popupDepartmentView.init(getView(R.id.ll_rccr_dpm_degree_screen), getView(R.id.v_rlv_translucent));
    }


    /**
     * 列表里面单击事件监听
     *
     * @param adapter adapter
     * @param view    view
     * @param position position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //跳到详情页面
        RepairCleaningList repairCleaningList = (RepairCleaningList) adapter.getData().get(position);
        // The item is read from the adapter's own data rather than mList, so it matches the list
        // on screen after addData appends pages.
        Bundle bundle = new Bundle();
        bundle.putSerializable("repairCleaningList", repairCleaningList);
        bundle.putSerializable("isBjWxBj", "4");
        mContext.startActivity(new Intent(mContext, RepairCleaningDetailsActivity.class).putExtras(bundle)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
    }

    /**
     * 加载更多
     *
     * @param refreshlayout
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        //判断是否可以加载
        if (loadMore.isLoad()) {
            // If a request is already running or there is no network, the gesture just ends
            // without posting. getList is cleared first so a second gesture during the post is
            // ignored.
            if (getList && Utils.isNetworkAvailable(mContext)) {
                getList = false;
                if (Utils.havePermissions(mContext, true, "fq_zh_kddd_cklb"))
                    getMoreListData();
                else completeLoadMore();
            } else {
                srl_rlv_refresh.finishLoadmore();
            }
        } else {
            // Also ends the gesture when loadMore.isLoad() returns false.
            completeLoadMore();
        }
    }

    /**
     * 加载完成
     */
    public void completeLoadMore() {
        // Ends the load-more state on both the adapter and the refresh layout. Unlike
        // finishLoadmore, it does not reset getList.
        mAdapter.loadMoreComplete();      //加载完成
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 获取更多数据
     */
    private void getMoreListData() {
        // Builds the same parameters as getListData; only pageNo differs, since loadMore is not
        // reset here. pageSize is sent as the string "10".
        String url = NetUrl.KD_LIST;
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(likeName))
                paramsJSON.put("likeName", likeName);                           //模糊查询值
            paramsJSON.put("status", mRepaieStateScreen);                   //搜索订单状态
            paramsJSON.put("jjrUserId", dpmPersonnelId);                    //接单员工id
            paramsJSON.put("departmentId", departmentId);                   //部门id
            if (housingInfo != null && StringUtil.isNotEmpty(housingInfo.getId()))
                paramsJSON.put("houseId", housingInfo.getId());  //房屋id
            paramsJSON.put("workerIds", mWorkers);                          //维修工id数组
            paramsJSON.put("isGetApplyPic", "1");
            paramsJSON.put("isGetSendOrderPic", "1");
            paramsJSON.put("isGetFinishOrderPic", "1");
            paramsJSON.put("pageNo", loadMore.getPageNo());                 //分页第几页
            paramsJSON.put("pageSize", "10");                               //分页页面个数
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                // Runs first so getList is reset even if parsing below throws.
                finishLoadmore();
                if (Utils.getResultCode(mContext, s)) {
                    // The TypeToken supplies the full generic type, so fastjson builds
                    // RepairCleaningList items rather than plain maps.
                    ResultArray<RepairCleaningList> tResultArray = JSON.parseObject(s.toString(), new TypeToken<ResultArray<RepairCleaningList>>() {
                    }.getType());
                    // Appends the page to the adapter. A null result or list adds nothing but
                    // still reaches isComplete.
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null)
                        mAdapter.addData(tResultArray.getResult().getList());//加载数据

                    // Called only when Utils.getResultCode accepts the response, so a rejected
                    // response leaves the paging state unchanged.
                    loadMore.isComplete(s);      //是否加载完成
                }
            }

            @Override
            public void onFailure() {
                finishLoadmore();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * 定义意图过滤器 筛选所需要的广播
     *
     * @return 过滤器
     */
    private IntentFilter getBroadbandInfoIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        // Must match the action checked in mBroadbandReceiver.onReceive.
        intentFilter.addAction("rentbroadbandInfo");
        return intentFilter;
    }

    /**
     * 下拉刷新
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Same guard as onLoadmore. Without network, with a request in flight, or without the view
        // permission, finishRefresh just ends the spinner.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            if (Utils.havePermissions(mContext, true, "fq_zh_kddd_cklb")) {
                getListData();
            }else finishRefresh();
        } else {
            finishRefresh();
        }
    }

    /**
     * 关闭刷新
     */
    public void finishRefresh() {
        // Re-opens the getList guard and calls setLoadmoreFinished(false), so load-more works
        // again after a refresh even if the previous list had reached its end.
        getList = true;
        srl_rlv_refresh.finishRefresh();          //关闭刷新
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    /**
     * Counterpart of finishRefresh for load-more; it resets getList but leaves the
     * load-more-finished state alone.
     */
    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    private void getListData() {

        // Runs before loadMore.getPageNo() is read below, so whatever inItData() sets is what the
        // refresh request sends as pageNo.
        loadMore.inItData();
        String url = NetUrl.KD_LIST;
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(likeName))
                paramsJSON.put("likeName", likeName);                           //模糊查询值
            paramsJSON.put("status", mRepaieStateScreen);                   //搜索订单状态
            paramsJSON.put("jjrUserId", dpmPersonnelId);                    //接单员工id
            paramsJSON.put("departmentId", departmentId);                   //部门id
            if (housingInfo != null && StringUtil.isNotEmpty(housingInfo.getId()))
                paramsJSON.put("houseId", housingInfo.getId());  //房屋id
            paramsJSON.put("workerIds", mWorkers);                          //维修工id数组
            paramsJSON.put("isGetApplyPic", "1");
            paramsJSON.put("isGetSendOrderPic", "1");
            paramsJSON.put("isGetFinishOrderPic", "1");
            paramsJSON.put("pageNo", loadMore.getPageNo());                 //分页第几页
            paramsJSON.put("pageSize", "10");                               //分页页面个数
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                // Called before parsing so the spinner stops and getList reopens even when the
                // response is rejected.
                finishRefresh();
                Log.e("TAG------加载成功初始化", "获取列表返回：" + s);
                if (Utils.getResultCode(mContext, s)) {
                    ResultArray<RepairCleaningList> tResultArray = JSON.parseObject(s.toString(), new TypeToken<ResultArray<RepairCleaningList>>() {
                    }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        // Replaces mList with the server's list instead of clearing it in place,
                        // so the empty-background check and haveList see the new data. When the
                        // result or list is null, mList keeps its previous items.
                        mList = tResultArray.getResult().getList();
                        mAdapter.setNewData(mList);
                        loadMore.isComplete(s);      //是否加载完成
                    }
                }
                // Runs on every success path, so the empty-list hint reflects whatever mList now
                // holds.
                setListBackground();

            }

            @Override
            public void onFailure() {
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                finishRefresh();
                // On failure mList is unchanged, so the background reflects the last successful
                // load.
                setListBackground();
            }
        });
    }

    /**
     * 自动下拉刷新
     */
    public void autoRefresh() {
        // The layout is null before onCreateView, so calls from the receiver or outside callers
        // made earlier are ignored.
        if (srl_rlv_refresh != null)
            srl_rlv_refresh.autoRefresh();
    }

    public boolean haveList() {
        // Reflects the last successful refresh; pages added by load-more go only to the adapter
        // and are not counted here.
        return mList != null && mList.size() > 0;
    }

    /**
     * 当前类注销时候执行 在注销的时候 将广播注销
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The catch also absorbs the IllegalArgumentException Android throws when the receiver
            // was never registered, and a null getActivity().
            getActivity().unregisterReceiver(mBroadbandReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 广播接收器
     */
    private final BroadcastReceiver mBroadbandReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {


            try {

                // A null action would throw here; the catch below absorbs it. Only the matching
                // action refreshes the list.
                if (intent.getAction().equals("rentbroadbandInfo")) {  //收到广播后
                    autoRefresh();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    };

}
