/*
 * Shows a paged list of tenant complaints that can be filtered and supports pull-to-refresh and
 * load-more. The filters are held in fields: status tab, urgency, department or staff member,
 * search text and house. Each filter change calls autoRefresh, which drives onRefresh into
 * getListData; that replaces the list with the first page, while onLoadmore calls getMoreListData
 * to append the next page. The getList flag blocks a new request while one is pending and is set
 * back to true in finishRefresh or finishLoadmore. A "rentComplaintInfo" broadcast also triggers a
 * refresh, and tapping an item opens ComplaintDetailsActivity.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.bean.RepairCleaningList;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.DepartmentAndPersonSelectListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.ComplaintDetailsActivity;
import com.ralnedor.pms.ui.adapter.ComplainRecyclerAdapter;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.DepartmentAndPersonSelectPopupWindow;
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
 * 租客投诉列表
 */
public class ComplaintListFragment extends Fragment implements View.OnClickListener
        , OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {
    private View view;
    private Context mContext;
    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;
    /**
     * Replaced by each successful first-page response and handed to the adapter, so its size
     * drives the empty-list background.
     */
    private List<RepairCleaningList> mList = new ArrayList<>();//申请维修/保洁/投诉集合
    /**
     * Sent as "workerIds" in every list request.
     */
    private List<String> mWorkers = new ArrayList<>();
    private ComplainRecyclerAdapter mAdapter;
    /**
     * Gate read by chooseStatus: a tab change starts a refresh only after a caller has set this to
     * true.
     */
    private boolean loading = false;//是否要加载
    private LoadMore loadMore;
    /**
     * False while a list request is in flight; onRefresh and onLoadmore refuse to start another
     * request until a finish method resets it.
     */
    private boolean getList = true;//是否可以获取列表
    /**
     * Search text, sent as "likeName" only when non-empty.
     */
    private String likeName = "";
    /**
     * Status code sent as "status"; set by chooseStatus, and the empty string is the "all" tab.
     */
    private String mRepaieStateScreen = "";//状态选择

    private XTabLayout tl_rccr_layout;


    /**
     * The popup callbacks clear dpmPersonnelId when a department is picked and clear this when a
     * person is picked, so after any pick at most one of the two is non-empty.
     */
    private String departmentId = "";//选中部门Id
    private String dpmPersonnelId = "";//员工Id
    private RelativeLayout rl_rccr_worker_screen;

    /**
     * Parallel to emergency_index: the label at position i is paired with the code at the same i,
     * so both arrays must keep the same length and order.
     */
    private String[] emergency_name = {"全部", "紧急", "一般"};
    private String[] emergency_index = {"", "1", "2"};
    private String isDegree = "";//1 紧急 2 一般


    /**
     * Tab labels in tab order; positions must match the cases in chooseStatus, and there must be
     * at least as many entries as tabs added in initData.
     */
    private Integer tablaNames[] = {R.string.quan_bu, R.string.to_be_treated, R.string.pies1, R.string.wait_for_acceptance, R.string.completed1
    };
    private HouseType housingInfo;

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
     * Optional house filter; when it is set with a non-empty id, requests carry "houseId".
     */
    public void setHousingInfo(HouseType housingInfo) {
        this.housingInfo = housingInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before initData and initOnclickListenter, because both use the views
        // it looks up; mContext must also be set before initData registers the receiver.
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
        rl_rccr_worker_screen = (RelativeLayout) view.findViewById(R.id.rl_rccr_worker_screen);
        // The worker filter and the add button are hidden here; this screen only lists complaints.
        rl_rccr_worker_screen.setVisibility(View.GONE);
        ((LinearLayout) getView(R.id.ll_rccr_addrepaie)).setVisibility(View.GONE);
    }

    protected void initData() {
        try {
            // A registration failure is only printed, so the list still works without broadcast
            // refreshes.
            mContext.registerReceiver(mComplaintReceiver, getComplaintInfoIntentFilter());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs while mList is still empty, so the empty-state background is shown until the first
        // load.
        setListBackground();
        loadMore = new LoadMore(mContext);
        //设置显示方式
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ComplainRecyclerAdapter(mContext, R.layout.item_repaircleaningcomplaint, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);

        // Five tabs, one per tablaNames entry.
        tl_rccr_layout.setxTabDisplayNum(5);
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());

        // Indexes tablaNames by tab position; adding a sixth tab without a sixth label would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < tl_rccr_layout.getTabCount(); i++) {
            tl_rccr_layout.getTabAt(i).setText(tablaNames[i]);
        }


        tl_rccr_layout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {//点击tab
                chooseStatus(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        // Opens on tab 1, so the starting status filter is "1"; the explicit chooseStatus call
        // sets the field whether or not select() fires the listener.
        tl_rccr_layout.getTabAt(1).select();
        chooseStatus(1);

    }

    /**
     * 状态选择
     */
    public void chooseStatus(int position) {
        // Maps tab position to the server status code; for example, tab 4 sends "5", not "4". A
        // position outside 0 to 4 leaves the previous value in place.
        switch (position) {
            case 0://全部
                mRepaieStateScreen = "";
                break;
            case 1://待处理
                mRepaieStateScreen = "1";
                break;
            case 2:
                mRepaieStateScreen = "2";
                break;
            case 3://待验收
                mRepaieStateScreen = "3";
                break;
            case 4://已完成
                mRepaieStateScreen = "5";
                break;
        }
        if (isLoading()) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    /**
     * 列表背景判断
     */
    private void setListBackground() {
        // Passes the current list size, so this must be called after mList changes for the
        // background to match the data.
        Utils.listBackgroundVisible(mList.size(), getView(R.id.ll_rlv_background)
                , (TextView) getView(R.id.tv_rlv_tishi), "投诉");
    }

    /**
     * Looks up inside the inflated view field instead of Fragment.getView(), so it works during
     * onCreateView, before the fragment's view is attached.
     */
    private View getView(int resouse) {
        return view.findViewById(resouse);
    }

    /**
     * 设置监听事件
     */
    protected void initOnclickListenter() {
        getView(R.id.tv_rlv_again).setOnClickListener(this);
        getView(R.id.rl_rccr_department_screen).setOnClickListener(this);
        getView(R.id.rl_rccr_emergency_screen).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_rlv_again:
                srl_rlv_refresh.autoRefresh();
                break;
            case R.id.rl_rccr_department_screen:
                choiceDepartment();
                break;
            case R.id.rl_rccr_emergency_screen:
                showEmergencyDialog(getActivity(), emergency_name, emergency_index, (TextView) getView(R.id.tv_rccr_emergency_screen));
                break;
        }
    }

    /**
     * True only for a non-null, non-empty current list.
     */
    public boolean haveList() {
        if (mList != null && mList.size() > 0)
            return true;
        else
            return false;
    }

    /**
     * 获取申请维修/保洁/投诉集合
     */
    private void getListData() {
        // inItData runs before getPageNo is read, so the page number sent for a refresh reflects
        // whatever state LoadMore sets there.
        loadMore.inItData();
        String url = NetUrl.TS_LIST;
        JSONObject paramsJSON = new JSONObject();
        try {
            // Only likeName and houseId are optional; status, degree, jjrUserId and departmentId
            // are always sent, as empty strings when no filter is chosen.
            if (StringUtil.isNotEmpty(likeName))
                paramsJSON.put("likeName", likeName);
            paramsJSON.put("status", mRepaieStateScreen);
            paramsJSON.put("degree", isDegree);
            paramsJSON.put("jjrUserId", dpmPersonnelId);//员工id
            paramsJSON.put("departmentId", departmentId);//部门id
            if (housingInfo != null && StringUtil.isNotEmpty(housingInfo.getId()))
                paramsJSON.put("houseId", housingInfo.getId());
            paramsJSON.put("workerIds", mWorkers);//分配的维修工集合
            paramsJSON.put("isGetApplyPic", "1");//是否需要申请报修图片
            paramsJSON.put("isGetSendOrderPic", "1");//是否需要派工图片
            paramsJSON.put("isGetFinishOrderPic", "1");//是否需要结束工单图片
            paramsJSON.put("pageNo", loadMore.getPageNo());
            // Page size is fixed at 10 and sent as a string.
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                // Called first, so getList is reset and the spinner stops even if parsing below
                // throws.
                finishRefresh();
                Log.e("TAG------加载成功初始化", "获取列表返回：" + result);
                // On a failing result code the old list stays, and only the background is
                // re-evaluated.
                if (Utils.getResultCode(mContext, result)) {
                    ResultArray<RepairCleaningList> tResultArray = JSON.parseObject(result.toString()
                            , new TypeToken<ResultArray<RepairCleaningList>>() {
                            }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        // The adapter is given the same list object that mList now holds, so
                        // setListBackground below sees the new size.
                        mList = tResultArray.getResult().getList();
                        mAdapter.setNewData(mList);
                        // LoadMore reads the raw response to decide whether another page exists;
                        // this is skipped when the result or its list is null.
                        loadMore.isComplete(result);
                    }
                }
                setListBackground();
            }

            @Override
            public void onFailure() {
                // A network failure keeps the current rows and only resets the refresh state and
                // background.
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                finishRefresh();
                setListBackground();
            }
        });
    }

    /**
     * 获取申请维修/保洁/投诉集合
     */
    private void getMoreListData() {
        // Same parameters as getListData, but LoadMore is not re-initialised, so pageNo is
        // whatever page LoadMore currently holds.
        String url = NetUrl.TS_LIST;
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(likeName))
                paramsJSON.put("likeName", likeName);
            paramsJSON.put("status", mRepaieStateScreen);
            paramsJSON.put("degree", isDegree);
            paramsJSON.put("jjrUserId", dpmPersonnelId);//员工id
            paramsJSON.put("departmentId", departmentId);//部门id
            if (housingInfo != null && StringUtil.isNotEmpty(housingInfo.getId()))
                paramsJSON.put("houseId", housingInfo.getId());
            paramsJSON.put("workerIds", mWorkers);//分配的维修工集合
            paramsJSON.put("isGetApplyPic", "1");//是否需要申请报修图片
            paramsJSON.put("isGetSendOrderPic", "1");//是否需要派工图片
            paramsJSON.put("isGetFinishOrderPic", "1");//是否需要结束工单图片
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                finishLoadmore();
                if (Utils.getResultCode(mContext, result)) {
                    ResultArray<RepairCleaningList> tResultArray = JSON.parseObject(result.toString()
                            , new TypeToken<ResultArray<RepairCleaningList>>() {
                            }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        // Appends to the adapter's data instead of replacing it; a null page adds
                        // nothing.
                        mAdapter.addData(tResultArray.getResult().getList());
                    }
                    loadMore.isComplete(result);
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
     * Null check allows filter callbacks and broadcasts to call this before onCreateView has bound
     * the layout.
     */
    public void autoRefresh() {
        if (srl_rlv_refresh != null)
            srl_rlv_refresh.autoRefresh();
    }

    /**
     * Also clears the "no more data" state, so load-more works again after each refresh.
     */
    public void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * Used when there is nothing to load or no permission; it closes the adapter's load-more and
     * the layout's spinner.
     */
    public void completeLoadMore() {
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // When LoadMore reports no further page, no request is made and the footer is just closed.
        if (loadMore.isLoad()) {//还有下一页可以加载
            // Without network, or with a request already pending, the spinner is stopped and
            // nothing is fetched.
            if (getList && Utils.isNetworkAvailable(mContext)) {//正在获取数据需等当前获取完成再进行获取
                getList = false;
                // Fetches only when the user holds the list-view permission "fq_zh_ts_cklb";
                // otherwise the footer is closed.
                if (Utils.havePermissions(mContext, true, "fq_zh_ts_cklb"))//查看列表
                    getMoreListData();
                else
                    completeLoadMore();
            } else
                srl_rlv_refresh.finishLoadmore();

        } else//加载完毕
            completeLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same guard as onLoadmore; each refused path still calls finishRefresh so the pull
        // indicator stops.
        if (Utils.isNetworkAvailable(mContext) && getList) {//正在获取数据需等当前获取完成再进行获取
            getList = false;
            if (Utils.havePermissions(mContext, true, "fq_zh_ts_cklb"))//查看列表
                getListData();
            else
                finishRefresh();

        } else
            finishRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter's data rather than mList, so rows appended by load-more are found
        // at their position.
        RepairCleaningList repairCleaningList = (RepairCleaningList) adapter.getData().get(position);

        Bundle bundle = new Bundle();
        bundle.putSerializable("repairCleaningList", repairCleaningList);
        // Marker value "3" is passed to the details screen together with the selected complaint.
        bundle.putSerializable("isBjWxBj", "3");
        mContext.startActivity(new Intent(mContext, ComplaintDetailsActivity.class)
                .putExtras(bundle).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
    }

    /**
     * Opens the department/person picker; each pick updates the filter fields and label, then
     * refreshes.
     */
    private void choiceDepartment() {
        DepartmentAndPersonSelectPopupWindow popupDepartmentView = new DepartmentAndPersonSelectPopupWindow(mContext
                , 0, new DepartmentAndPersonSelectListenerInterface() {
            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean popupDepartmentBean) {
                departmentId = popupDepartmentBean.getDepartmentId();
                dpmPersonnelId = "";
                ((TextView) getView(R.id.tv_rccr_whole_screen)).setText(popupDepartmentBean.getDepartmentName());
                autoRefresh();
            }

            @Override
            public void onClickAllDepartment() {
                dpmPersonnelId = "";
                departmentId = "";
                ((TextView) getView(R.id.tv_rccr_whole_screen)).setText("全部员工");
                autoRefresh();
            }

            @Override
            public void onClickAnyDepartment(PopupDepartmentBean popupDepartmentBean) {
            }
            @Override
            public void onClickBackingOut(PopupDepartmentBean popupDepartmentBean) {
                // Backing out clears both filters without changing the label or refreshing; the
                // next refresh uses the cleared values.
                departmentId = "";
                dpmPersonnelId = "";
            }

            @Override
            public void onClickSelectPerson(PopupDepartmentBean popupDepartmentBean) {
                dpmPersonnelId = popupDepartmentBean.getPersonId();
                departmentId = "";
                ((TextView) getView(R.id.tv_rccr_whole_screen)).setText(popupDepartmentBean.getPersonName());
                autoRefresh();
            }

            @Override
            public void onDismiss() {

            }
        });
        // Shows the popup anchored to the filter bar, with the translucent overlay view behind it.
        popupDepartmentView.init(getView(R.id.ll_rccr_dpm_degree_screen), getView(R.id.v_rlv_translucent));
    }

    /**
     * 紧急程度选择
     */
    public void showEmergencyDialog(Context context, String[] name, String[] index, final TextView textView) {
        // The sheet is cancellable by back press or by touching outside it; cancelling leaves
        // isDegree unchanged.
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(context);
        actionSheetDialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        // Loops over name.length and reads index[i], so index must be at least as long as name.
        for (int i = 0; i < name.length; i++) {
            // Final copies are needed so each item's click listener keeps its own label and code.
            final String names = name[i];
            final String nums = index[i];
            actionSheetDialog.addSheetItem(names, ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    // For example, picking "紧急" shows that label and sets isDegree to "1"; picking
                    // "全部" has an empty code, so isDegree becomes "" and no urgency filter is
                    // applied.
                    textView.setText(names);
                    if (StringUtil.isNotEmpty(nums))
                        isDegree = nums;
                    else
                        isDegree = "";
                    autoRefresh();
                }
            });
        }
        actionSheetDialog.show();
    }

    /**
     * 初始化刷新广播
     */
    private final BroadcastReceiver mComplaintReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only the "rentComplaintInfo" action refreshes the list; exceptions, such as a
                // null action, are caught and printed.
                if (intent.getAction().equals("rentComplaintInfo")) {
                    autoRefresh();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Matches only "rentComplaintInfo"; the filter is built fresh for registration in initData.
     */
    private IntentFilter getComplaintInfoIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("rentComplaintInfo");
        return intentFilter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // mContext is the same activity, so this undoes the registration made in initData; a
            // failure, for example when registration never succeeded, is only printed.
            getActivity().unregisterReceiver(mComplaintReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
