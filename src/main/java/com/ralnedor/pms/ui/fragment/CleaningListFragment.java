/*
 * Shows a paged list of cleaning orders from the server, filtered by status tab, department or
 * person, selected workers, an optional name keyword and an optional house. A pull-to-refresh
 * reaches onRefresh, which checks the network, the getList guard and the "fq_zh_bj_cklb"
 * permission before getListData posts the filters and replaces the list. Load-more goes through
 * onLoadmore to getMoreListData, which appends the next page tracked by LoadMore. The filter
 * fields are read only when a request is built, so setters and popup choices take effect on the
 * next refresh. A "rentCleaningInfo" broadcast also triggers a refresh, and tapping a row opens
 * its details screen.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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
import com.ralnedor.pms.ui.adapter.CleaningRecyclerAdapter;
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
 * Acts as its own click, refresh/load-more and list-item listener, so the handlers below are wired
 * by passing this.
 */
public class CleaningListFragment extends Fragment implements View.OnClickListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    private View view;
    private Context mContext;
    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;
    private List<RepairCleaningList> mList = new ArrayList<>();
    private CleaningRecyclerAdapter mAdapter;
    private LoadMore loadMore;
    private XTabLayout tl_rccr_layout;//标签

    private HouseType housingInfo;


    /**
     * Setting this to true makes later tab changes start a refresh through chooseStatus. It is
     * false by default, so a tab change alone only records the new status.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    private boolean loading = false;//切换状态时是否自动刷新
    /**
     * Guard shared by onRefresh and onLoadmore: set to false when a request starts and back to
     * true in finishRefresh or finishLoadmore, so no new request starts while one is pending.
     */
    private boolean getList = true;//是否能够请求网络或加载更多网络

    private String likeName = "";
    /**
     * Sent as the "status" parameter; an empty string sends no status filter and is used by the
     * first tab.
     */
    private String mRepaieStateScreen = "";//保洁状态 1:待处理，2:维修中3:待验收5：已完成4：已取消

    public String getLikeName() {
        return likeName;
    }

    public void setLikeName(String likeName) {
        this.likeName = likeName;
    }


    public void setHousingInfo(HouseType housingInfo) {
        this.housingInfo = housingInfo;
    }

    private String departmentId = "";
    /**
     * Holds at most one of the two filters: every popup callback that sets one clears the other.
     */
    private String dpmPersonnelId = "";

    public CleaningListFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.repaie_cleaning_complaint_recycleview_fragment, container, false);
        mContext = getActivity();
        initView();
        initData();
        initOnclickListenter();
        return view;
    }

    protected void initView() {
        rv_rlv_recycler = (RecyclerView) view.findViewById(R.id.rv_rlv_recycler);
        srl_rlv_refresh = (SmartRefreshLayout) view.findViewById(R.id.srl_rlv_refresh);
        tl_rccr_layout = (XTabLayout) view.findViewById(R.id.tl_rccr_layout);
        // Hides the emergency filter row of the shared layout for this list.
        getView(R.id.rl_rccr_emergency_screen).setVisibility(View.GONE);

        ((TextView) getView(R.id.tv_accr_servername)).setText("申请保洁");
    }

    /**
     * Holds one title per tab in position order; the naming loop indexes it by tab count, so
     * adding a tab without adding a name here would overrun the array.
     */
    private Integer[] tablaNames = {R.string.quan_bu, R.string.to_be_treated, R.string.pies, R.string.wait_for_acceptance, R.string.completed1, R.string.cancel};

    protected void initData() {
        try {
            // Registers with the activity context. The matching unregister is in onDestroy, and
            // both calls are wrapped so a failure is only logged.
            mContext.registerReceiver(mCleaningReceiver, getCleaningInfoIntentFilter());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // mList is still empty here, so the empty-list background shows until the first response
        // arrives.
        setListBackground();
        loadMore = new LoadMore(mContext);

        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CleaningRecyclerAdapter(mContext, R.layout.item_repaircleaning, mList);
        rv_rlv_recycler.setAdapter(mAdapter);

        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);


        //tab的交互
        tl_rccr_layout.setxTabDisplayNum(6);
        // Six tabs, matching the six names in tablaNames and the six cases in chooseStatus.
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());

        for (int i = 0; i < tl_rccr_layout.getTabCount(); i++) {
            tl_rccr_layout.getTabAt(i).setText(tablaNames[i]);
        }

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
        // Selects the second tab as the default, and the explicit chooseStatus(1) sets the status
        // to "1" directly, so the filter matches the highlighted tab.
        tl_rccr_layout.getTabAt(1).select();
        chooseStatus(1);

    }

    /**
     * 点击不同状态加载不同的数据
     * position:点击的位置
     */
    public void chooseStatus(int position) {
        // Tab positions do not map to status codes in order. For example, tab 4 sends "5" and tab
        // 5 sends "4", while positions 0 to 3 send "", "1", "2" and "3". Any other position leaves
        // the previous value.
        switch (position) {
            case 0:
                mRepaieStateScreen = "";
                break;
            case 1:
                mRepaieStateScreen = "1";
                break;
            case 2:
                mRepaieStateScreen = "2";
                break;
            case 3:
                mRepaieStateScreen = "3";
                break;
            case 4:
                mRepaieStateScreen = "5";
                break;
            case 5:
                mRepaieStateScreen = "4";
                break;
        }

        // Only refreshes when loading is true; otherwise the new status is used by the next manual
        // refresh.
        if (loading) {
            srl_rlv_refresh.autoRefresh();
        }
    }


    /**
     * 设置列表加载时没有数据和没有权限时的情况留空
     */
    private void setListBackground() {
        // Chooses between the empty-state background and the list from the current row count, so
        // it must run after mList changes.
        Utils.listBackgroundVisible(mList.size(), getView(R.id.ll_rlv_background), (TextView) getView(R.id.tv_rlv_tishi), "保洁");
    }

    private View getView(int id) {
        return view.findViewById(id);
    }

    protected void initOnclickListenter() {
        getView(R.id.tv_rlv_again).setOnClickListener(this);
        getView(R.id.rl_rccr_department_screen).setOnClickListener(this);
        getView(R.id.ll_rccr_addrepaie).setOnClickListener(this);
        getView(R.id.rl_rccr_worker_screen).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The intent and bundle are only used by the add-cleaning case.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_rlv_again:
                srl_rlv_refresh.autoRefresh();//刷新数据
                break;
            case R.id.rl_rccr_department_screen://选择部门
                choiceDepartment();
                break;
            case R.id.rl_rccr_worker_screen://选择工人

                SelectWorkerPopupwindow selectWorkerPopupwindow = new SelectWorkerPopupwindow(getActivity());
                selectWorkerPopupwindow.setOnClickPopupWindowItem(new SelectWorkerPopupwindow.OnClickPopupWindowItem() {
                    @Override
                    public void onClickPopupWindowItem(List<Ren> peopleList) {
                        // Rebuilds the worker filter from the ticked people only, then refreshes.
                        // If nobody is ticked, an empty list is sent as "workerIds".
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
                // When PermissionManager.instance() is null the power check is skipped and the add
                // screen opens with an empty bundle.
                if (PermissionManager.instance() != null) {
                    if (PermissionManager.instance().judgeHouseTypePower("fq_zh_bj_sqbj")) {
                        bundle.putSerializable("isBjWxBj", "2");
                        if (housingInfo != null) {
                            bundle.putSerializable("housItem", housingInfo);
                        }
                    } else {
                        Utils.showToast(mContext, "您没有权限!");
                        // Breaking here leaves the switch before the intent is sent, so no screen
                        // opens without the power.
                        break;
                    }
                }
                intent.putExtras(bundle);
                intent.setClass(mContext, AddRepairCleaningActivity.class);
                mContext.startActivity(intent);
                break;
        }
    }

    public boolean haveList() {
        return mList != null && mList.size() > 0 ? true : false;
    }


    /**
     * IDs of workers chosen in the worker popup, sent as the "workerIds" array on every request.
     */
    private List<String> mWorkers = new ArrayList<>();

    /**
     * 第一次进入
     * 初始请求网络
     */
    private void getListData() {
        // Resets LoadMore's paging state before pageNo is read below, so a refresh requests the
        // first page again instead of continuing from earlier load-mores.
        loadMore.inItData();//改变加载更多的参数
        String url = NetUrl.BJ_LIST;
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(likeName)) {
                paramsJSON.put("likeName", likeName);
            }
            paramsJSON.put("status", mRepaieStateScreen);
            paramsJSON.put("jjrUserId", dpmPersonnelId);
            paramsJSON.put("departmentId", departmentId);
            if (housingInfo != null && StringUtil.isNotEmpty(housingInfo.getId())) {
                paramsJSON.put("houseId", housingInfo.getId());
            }
            paramsJSON.put("isGetApplyPic", "1");
            // The list object itself is put in the JSON, so later changes to mWorkers are not part
            // of a request already sent.
            paramsJSON.put("workerIds", mWorkers);
            paramsJSON.put("isGetSendOrderPic", "1");
            paramsJSON.put("isGetFinishOrderPic", "1");
            paramsJSON.put("pageNo", loadMore.getPageNo());
            // Page size is sent as the string "10".
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // Reopens the getList guard before parsing, so the refresh stops even when the
                // result code check fails.
                finishRefresh();
                Log.e("TAG------加载成功初始化", "获取列表返回：" + response);
                if (Utils.getResultCode(mContext, response)) {
                    //请求成功
                    ResultArray<RepairCleaningList> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<RepairCleaningList>>() {
                    }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        // The response list replaces mList and the adapter data. If the result or
                        // its list is null, the old rows stay and LoadMore is not updated.
                        mList = tResultArray.getResult().getList();
                        mAdapter.setNewData(mList);
                        loadMore.isComplete(response);
                    }
                }
                // Runs on every successful response, including error codes, so the empty-state
                // view follows the current row count.
                setListBackground();
            }

            @Override
            public void onFailure() {
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                finishRefresh();
                setListBackground();
            }
        });
    }

    /**
     * 进入之后的加载更多操作
     */
    private void getMoreListData() {
        // Unlike getListData this does not reset LoadMore, so pageNo is whatever page LoadMore has
        // reached.
        String url = NetUrl.BJ_LIST;
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(likeName)) {
                paramsJSON.put("likeName", likeName);
            }
            paramsJSON.put("status", mRepaieStateScreen);
            paramsJSON.put("jjrUserId", dpmPersonnelId);
            paramsJSON.put("departmentId", departmentId);
            if (housingInfo != null && StringUtil.isNotEmpty(housingInfo.getId())) {
                paramsJSON.put("houseId", housingInfo.getId());
            }
            paramsJSON.put("isGetApplyPic", "1");
            paramsJSON.put("isGetSendOrderPic", "1");
            paramsJSON.put("workerIds", mWorkers);
            paramsJSON.put("isGetFinishOrderPic", "1");
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                finishLoadmore();
                if (Utils.getResultCode(mContext, response)) {
                    //请求成功
                    ResultArray<RepairCleaningList> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<RepairCleaningList>>() {
                    }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        // Appends the page to the adapter rows instead of replacing them.
                        mAdapter.addData(tResultArray.getResult().getList());
                    }
                    // Unlike the refresh path, LoadMore is told about the response even when the
                    // page list is null.
                    loadMore.isComplete(response);
                }
            }

            @Override
            public void onFailure() {
                // Reopens the guard on failure too; without it, later refreshes and load-mores
                // would be skipped.
                finishLoadmore();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * 刷新网络
     */
    public void autoRefresh() {
        // The refresh layout exists only after onCreateView, so earlier calls from popups,
        // broadcasts or other code do nothing.
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    /**
     * 刷新停止的方法
     */
    public void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // Clears a finished load-more state so loading more works again after refreshing a list
        // that had reached its end.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    /**
     * 加载更多停止的方法
     */
    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 更新adapter
     */
    public void completeLoadMore() {
        // Stops the adapter's and the layout's load-more indicators without touching the getList
        // guard.
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // isLoad reports whether LoadMore allows another page; if not, the indicators are just
        // stopped.
        if (loadMore.isLoad()) {
            if (getList && Utils.isNetworkAvailable(mContext)) {
                getList = false;
                if (Utils.havePermissions(mContext, true, "fq_zh_bj_cklb")) {
                    getMoreListData();
                } else {
                    completeLoadMore();
                }

            } else {
                // When offline or while a request is pending, only the spinner stops and getList
                // is left unchanged.
                srl_rlv_refresh.finishLoadmore();
            }
        } else {
            completeLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Offline, a pending request or a missing permission all end in finishRefresh, which sets
        // getList back to true.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            if (Utils.havePermissions(mContext, true, "fq_zh_bj_cklb")) {
                getListData();
            } else {
                finishRefresh();
            }
        } else {
            finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Reads from the adapter's data, which after setNewData and addData holds every shown row,
        // so the index matches the tapped row.
        RepairCleaningList repairCleaningList = (RepairCleaningList) baseQuickAdapter.getData().get(i);
        Bundle bundle = new Bundle();
        bundle.putSerializable("repairCleaningList", repairCleaningList);
        bundle.putSerializable("isBjWxBj", "2");
        // The details screen starts as a new task and is kept out of the recents list.
        mContext.startActivity(new Intent(mContext, RepairCleaningDetailsActivity.class).
                putExtras(bundle).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
    }

    /**
     * 选择部门跟人员
     */
    private void choiceDepartment() {
        DepartmentAndPersonSelectPopupWindow popupDepartmentView = new DepartmentAndPersonSelectPopupWindow(mContext, 0, new DepartmentAndPersonSelectListenerInterface() {
            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean departmentBean) {
                departmentId = departmentBean.getDepartmentId();
                dpmPersonnelId = "";
                ((TextView) getView(R.id.tv_rccr_whole_screen)).setText(departmentBean.getDepartmentName());
                autoRefresh();
            }


            @Override
            public void onClickSelectPerson(PopupDepartmentBean departmentBean) {
                dpmPersonnelId = departmentBean.getPersonId();
                departmentId = "";
                ((TextView) getView(R.id.tv_rccr_whole_screen)).setText(departmentBean.getPersonName());
                autoRefresh();
            }

            @Override
            public void onClickBackingOut(PopupDepartmentBean departmentBean) {
                // Backing out clears both filters but neither refreshes nor changes the label, so
                // the next refresh runs without them while the old name is still shown.
                departmentId = "";
                dpmPersonnelId = "";
            }

            @Override
            public void onClickAllDepartment() {
                dpmPersonnelId = "";
                departmentId = "";
                ((TextView) getView(R.id.tv_rccr_whole_screen)).setText("全部员工");
                autoRefresh();
            }

            // Choosing an arbitrary department and dismissing the popup leave the filters
            // unchanged.
            @Override
            public void onClickAnyDepartment(PopupDepartmentBean departmentBean) {
            }


            @Override
            public void onDismiss() {
            }
        });

        popupDepartmentView.init(getView(R.id.ll_rccr_dpm_degree_screen), getView(R.id.v_rlv_translucent));
    }

    /**
     * 获取接受广播的filter
     *
     * @return intentFilter
     */
    private IntentFilter getCleaningInfoIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        // Only this action is received; senders must use the same string for the list to refresh.
        intentFilter.addAction("rentCleaningInfo");
        return intentFilter;
    }

    /**
     * Kept in a final field so onDestroy unregisters the same instance that initData registered.
     */
    private final BroadcastReceiver mCleaningReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // getAction() may be null, and the try block turns the resulting exception into a
                // log entry instead of a crash.
                if (intent.getAction().equals("rentCleaningInfo")) {
                    autoRefresh();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Runs in a try so an unregister failure, for example when registration failed, is
            // only logged.
            getActivity().unregisterReceiver(mCleaningReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
