/*
 * Shows a paged, pull-to-refresh list of repair orders, filtered by status tab, urgency,
 * department or person, ticked workers, an optional house and search text. Each filter writes a
 * field and then calls autoRefresh. The refresh layout then calls onRefresh, which runs
 * getListData to replace the list. Pulling up calls onLoadmore, which runs getMoreListData to
 * append the next page. The getList flag lets only one list request run at a time and is restored
 * in finishRefresh or finishLoadmore. A broadcast receiver registered in initData refreshes the
 * list on "rentRepaiInfo" and is unregistered in onDestroy.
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
import com.ralnedor.pms.ui.adapter.RepairRecyclerAdapter;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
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
 * 售后维修列表
 */
public class RepaieListFragment extends Fragment implements View.OnClickListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {
    //布局调用服务器数据的适配器
    private RepairRecyclerAdapter mAdapter;
    //获取Activity
    private Context mContext;
    //总的布局视图
    private View view;
    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;
    /**
     * Rows shown by the adapter; getListData replaces this reference with the server's first page,
     * and its size decides whether setListBackground shows the empty-state view and whether
     * haveList returns true.
     */
    private List<RepairCleaningList> mList = new ArrayList<>();
    /**
     * Ids of the workers ticked in the worker popup, sent as workerIds; rebuilt from scratch on
     * every popup confirmation, so ticking nothing sends an empty list.
     */
    private List<String> mWorkers = new ArrayList<>();
    //加载更多帮助类
    private com.ralnedor.pms.utils.LoadMore loadMore;
    //控制网络请求有一个结果后才能进行另外一个网络请求
    private boolean loading = false;
    /**
     * True while no list request is in flight; onRefresh and onLoadmore set it false before
     * requesting, and finishRefresh or finishLoadmore set it back, so a pull made during a request
     * just ends without a second request.
     */
    private boolean getList = true;
    /**
     * Search text, sent as likeName only when non-empty.
     */
    private String likeName = "";
    /**
     * Status code set by chooseStatus from the selected tab; the empty string is what tab 0 sends.
     */
    private String mRepaieStateScreen = "";
    private XTabLayout tl_rccr_layout;
    /**
     * departmentId and dpmPersonnelId are kept exclusive by choiceDepartment: choosing a
     * department clears the person and choosing a person clears the department.
     */
    private String departmentId = "";
    private String dpmPersonnelId = "";
    /**
     * Parallel to emergency_index: the label at position i is shown in the filter bar and the code
     * at the same position is sent as degree, so "全部" sends an empty degree.
     */
    private String[] emergency_name = {"全部", "紧急", "一般"};
    private String[] emergency_index = {"", "1", "2",};
    /**
     * Urgency code sent as degree, set only from showEmergencyDialog.
     */
    private String isDegree = "";
    /**
     * Optional house; when set with a non-empty id, that id is sent as houseId and the object is
     * passed as "housItem" to the add-repair screen.
     */
    private HouseType housingInfo;

    /**
     * Only chooseStatus reads this flag: while it is false (the default) a tab change only records
     * the status, and while it is true the change also starts a refresh.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }


    public boolean isLoading() {
        return loading;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public RepaieListFragment() {

    }

    public String getLikeName() {
        return likeName;
    }

    public void setLikeName(String likeName) {
        this.likeName = likeName;
    }


    /**
     * Only stores the house; it takes effect on the next request, since no refresh is started
     * here.
     */
    public void setHousingInfo(HouseType housingInfo) {
        this.housingInfo = housingInfo;
    }

    //初始化布局
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root must be stored before the init calls, because getView(int) and
        // initView search it, and initData uses the widgets initView finds.
        view = inflater.inflate(R.layout.repaie_cleaning_complaint_recycleview_fragment, container, false);
        //获取Activity
        mContext = this.getActivity();
        initView();
        initData();
        initOnclickListenter();
        return view;
    }

    /**
     * 初始化视图
     */
    protected void initView() {
        rv_rlv_recycler = (RecyclerView) view.findViewById(R.id.rv_rlv_recycler);
        srl_rlv_refresh = (SmartRefreshLayout) view.findViewById(R.id.srl_rlv_refresh);
        tl_rccr_layout = (XTabLayout) view.findViewById(R.id.tl_rccr_layout);
    }

    /**
     * Tab labels in tab-position order; chooseStatus maps each position to its server status code.
     */
    private Integer[] tablaNames = {
            R.string.quan_bu,
            R.string.to_be_treated,
            R.string.pies,
            R.string.wait_for_acceptance,
            R.string.completed1,
            R.string.cancel
    };

    /**
     * 初始化数据
     */
    protected void initData() {
        //注册维修信息广播接收者
        try {
            // Registration failures are only printed; the receiver is unregistered in onDestroy.
            mContext.registerReceiver(mRepaieReceiver, getRepaieInfoIntentFilter());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // mList is still empty here, so the empty-state view shows until the first response
        // arrives.
        setListBackground();
        // Helper that holds the page number and whether more pages exist, read through getPageNo
        // and isLoad.
        loadMore = new LoadMore(mContext);
        //对recycleView的布局设置采用线性样式
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        //设置适配器
        mAdapter = new RepairRecyclerAdapter(mContext, R.layout.item_repaircleaning, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        // This fragment receives both the pull-down (onRefresh) and pull-up (onLoadmore)
        // callbacks.
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);

        //item的点击事件
        mAdapter.setOnItemClickListener(this);
        // Six visible tabs, matching the six tabs added below and the six entries of tablaNames.
        tl_rccr_layout.setxTabDisplayNum(6);

        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        tl_rccr_layout.addTab(tl_rccr_layout.newTab());
        // Indexes tablaNames by tab position, so the tab count must not exceed that array's length
        // of six.
        for (int j = 0; j < tl_rccr_layout.getTabCount(); j++) {
            tl_rccr_layout.getTabAt(j).setText(tablaNames[j]);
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
        // Starts on the "to be treated" tab; the explicit chooseStatus(1) makes sure the status is
        // "1" whether or not select fires the listener, and with loading false neither call starts
        // a refresh.
        tl_rccr_layout.getTabAt(1).select();
        chooseStatus(1);
    }

    /**
     * 选择状态
     *
     * @param position
     */
    public void chooseStatus(int position) {
        // Codes do not follow tab order: for example tab 4 (completed) sends "5" and tab 5
        // (cancelled) sends "4"; a position outside 0 to 5 keeps the previous code.
        switch (position) {
            case 0://全部
                mRepaieStateScreen = "";
                break;
            case 1://待处理
                mRepaieStateScreen = "1";
                break;
            case 2://派单
                mRepaieStateScreen = "2";
                break;
            case 3://等待验收
                mRepaieStateScreen = "3";
                break;
            case 4://已完成
                mRepaieStateScreen = "5";
                break;
            case 5://取消维修
                mRepaieStateScreen = "4";
                break;
            default:
                break;
        }
        // Without this flag set, the new status only applies to the next refresh started some
        // other way.
        if (loading) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    /**
     * 判断背景
     */
    private void setListBackground() {
        //有数据就把背景设置成不可见
        Utils.listBackgroundVisible(mList.size(), getView(R.id.ll_rlv_background), (TextView) getView(R.id.tv_rlv_tishi), "维修");
    }

    /**
     * 获取对应的View
     */
    private View getView(int id) {
        // Overload of Fragment's getView that takes an id and searches the inflated root; it works
        // only after onCreateView has stored that root.
        return view.findViewById(id);
    }

    /**
     * 初始化点击事件
     */
    protected void initOnclickListenter() {
        // The retry text in the empty-state view starts a refresh.
        getView(R.id.tv_rlv_again).setOnClickListener(this);
        //科室筛选
        getView(R.id.rl_rccr_department_screen).setOnClickListener(this);
        //紧急程度筛选按钮组件
        getView(R.id.rl_rccr_emergency_screen).setOnClickListener(this);
        //新增维修按钮组件
        getView(R.id.ll_rccr_addrepaie).setOnClickListener(this);
        //维修人员筛选按钮组件
        getView(R.id.rl_rccr_worker_screen).setOnClickListener(this);


    }

    /**
     * 给布局的空间点击事件
     *
     * @param v 处理点击事件
     */
    @Override
    public void onClick(View v) {
        //创建intent对象
        Intent intent = new Intent();
        // The bundle is filled only in the add-repair branch; other branches ignore it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_rlv_again://重新加载
                srl_rlv_refresh.autoRefresh();
                break;
            case R.id.rl_rccr_department_screen:
                choiceDepartment();
                break;
            case R.id.rl_rccr_worker_screen:
                // A new worker popup is built on every tap; its confirm callback rebuilds mWorkers
                // from the ticked entries and refreshes.
                SelectWorkerPopupwindow selectWorkerPopupwindow = new SelectWorkerPopupwindow(getActivity());
                selectWorkerPopupwindow.setOnClickPopupWindowItem(new SelectWorkerPopupwindow.OnClickPopupWindowItem() {
                    @Override
                    public void onClickPopupWindowItem(List<Ren> list) {
                        mWorkers.clear();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isClick()) {
                                mWorkers.add(list.get(i).getId());
                            }
                        }
                        autoRefresh();
                    }
                });
                // Opened against the filter bar, with the translucent view as its dimming overlay.
                selectWorkerPopupwindow.init(getView(R.id.ll_rccr_dpm_degree_screen), getView(R.id.v_rlv_translucent));
                break;
            case R.id.rl_rccr_emergency_screen:
                showEmergencyDialog(getActivity(), emergency_name, emergency_index, (TextView) getView(R.id.tv_rccr_emergency_screen));
                break;
            case R.id.ll_rccr_addrepaie:
                // When instance() returns null, the permission check and both extras are skipped
                // and the add screen opens with an empty bundle.
                if (PermissionManager.instance() != null) {
                    if (!PermissionManager.instance().judgeHouseTypePower("fq_zh_wx_sqwx")) {//无申请维修权限
                        Utils.showToast(mContext, "您没有权限!");
                        return;
                    }
                    //维修类型标记
                    bundle.putSerializable("isBjWxBj", "1");
                    if (housingInfo != null) {
                        bundle.putSerializable("housItem", housingInfo);
                    }

                }
                intent.putExtras(bundle);
                intent.setClass(mContext, AddRepairCleaningActivity.class);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * @return true 获取到数据了
     */
    public boolean haveList() {
        // True only when the current list holds at least one row.
        return mList != null && mList.size() > 0;
    }

    /**
     * 获取服务器列表数据
     */
    private void getListData() {
        // Runs before getPageNo is read below, so this request sends the page number that inItData
        // leaves in LoadMore.
        loadMore.inItData();
        String url = NetUrl.WX_LIST;
        JSONObject paramsJSON = new JSONObject();
        //新建封装提交的Map集合
        try {
            // Only likeName is left out when empty; status, degree, jjrUserId and departmentId are
            // always sent, as empty strings when unset.
            if (StringUtil.isNotEmpty(likeName)) {
                paramsJSON.put("likeName", likeName);
            }
            paramsJSON.put("status", mRepaieStateScreen);
            paramsJSON.put("degree", isDegree);
            paramsJSON.put("jjrUserId", dpmPersonnelId);
            paramsJSON.put("departmentId", departmentId);
            if (housingInfo != null) {
                if (StringUtil.isNotEmpty(housingInfo.getId())) {
                    paramsJSON.put("houseId", housingInfo.getId());
                }
            }
            // Sent as a JSON array of the selected worker ids.
            paramsJSON.put("workerIds", mWorkers);
            // The three "1" flags ask the server to include the apply, dispatch and finish
            // pictures.
            paramsJSON.put("isGetApplyPic", "1");

            paramsJSON.put("isGetSendOrderPic", "1");

            paramsJSON.put("isGetFinishOrderPic", "1");
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both callbacks end the refresh, so getList is restored whether the request succeeds or
        // fails.
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                // Called before parsing, so the spinner stops and getList resets even if the steps
                // below throw.
                finishRefresh();
                Log.e("TAG------加载成功初始化", "获取列表返回：" + content);
                // When the server result code check fails, the current rows stay as they are.
                if (Utils.getResultCode(mContext, content)) {
                    // The Gson TypeToken supplies a generic Type that keeps RepairCleaningList as
                    // the element type when fastjson parses the envelope.
                    ResultArray<RepairCleaningList> tResultArray = JSON.parseObject(content.toString(), new TypeToken<ResultArray<RepairCleaningList>>() {
                    }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        // Replaces the list only when both the result and its list are present, so
                        // a response without them leaves the old rows.
                        mList = tResultArray.getResult().getList();
                        mAdapter.setNewData(mList);
                        // The raw response goes to LoadMore, which keeps the paging state that
                        // onLoadmore later reads through isLoad.
                        loadMore.isComplete(content);
                    }
                }
                //判断是否有数据显示背景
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

    //维修列表数据请求 分页
    private void getMoreListData() {
        // Same parameters as getListData, but without inItData, so pageNo is whatever page
        // LoadMore currently holds.
        String url = NetUrl.WX_LIST;
        JSONObject jMap = new JSONObject();
        JSONObject paramsJSON = new JSONObject();
        //新建封装提交的Map集合
        try {
            if (StringUtil.isNotEmpty(likeName)) {
                paramsJSON.put("likeName", likeName);
            }
            paramsJSON.put("status", mRepaieStateScreen);
            paramsJSON.put("degree", isDegree);
            paramsJSON.put("jjrUserId", dpmPersonnelId);
            paramsJSON.put("departmentId", departmentId);
            if (housingInfo != null) {
                if (StringUtil.isNotEmpty(housingInfo.getId())) {
                    paramsJSON.put("houseId", housingInfo.getId());
                }
            }
            paramsJSON.put("isGetApplyPic", "1");
            paramsJSON.put("workerIds", mWorkers);

            paramsJSON.put("isGetSendOrderPic", "1");

            paramsJSON.put("isGetFinishOrderPic", "1");
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                // Ends the load-more first and resets getList before the response is parsed.
                finishLoadmore();
                if (Utils.getResultCode(mContext, content)) {
                    ResultArray<RepairCleaningList> tResultArray = JSON.parseObject(content.toString(), new TypeToken<ResultArray<RepairCleaningList>>() {
                    }.getType());
                    // Appends only when a list is present; loadMore.isComplete still runs on every
                    // response that passes the result-code check.
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null)
                        mAdapter.addData(tResultArray.getResult().getList());
                    loadMore.isComplete(content);
                }
            }

            @Override
            public void onFailure() {
                // Unlike the refresh failure, this leaves the empty-state view unchanged, since
                // rows from earlier pages are still shown.
                finishLoadmore();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    //开启自动刷新

    public void autoRefresh() {
        // Before onCreateView the layout is null, so broadcasts and filter changes that arrive
        // then are ignored.
        if (srl_rlv_refresh != null)
            srl_rlv_refresh.autoRefresh();
    }

    /**
     * 结束刷新的所有方法
     */
    public void finishRefresh() {
        // Also clears the load-more-finished state, so a fresh first page can be paged again.
        getList = true;
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    /**
     * 结束加载的所有方法
     */
    private void finishLoadmore() {
        getList = true;
        //完成需要的所有任务
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 完成加载更多的所有方法
     */
    public void completeLoadMore() {
        // Used when there are no more pages or no list permission; unlike finishLoadmore it leaves
        // getList unchanged.
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 上拉加载更多接口的方法
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // isLoad decides whether another page exists; if not, load-more ends at once without a
        // request.
        if (loadMore.isLoad()) {
            if (getList && Utils.isNetworkAvailable(mContext)) {
                getList = false;
                // List permission is checked on each request; without it, no request is sent.
                if (Utils.havePermissions(mContext, true, "fq_zh_wx_cklb")) {
                    getMoreListData();
                } else {
                    completeLoadMore();
                }
            } else {
                srl_rlv_refresh.finishLoadmore();
            }
        } else {
            completeLoadMore();
        }
    }


    /**
     * 下拉刷新接口的方法
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Network is checked before getList, and if either check fails the refresh just ends.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            if (Utils.havePermissions(mContext, true, "fq_zh_wx_cklb")) {
                getListData();
            } else {
                finishRefresh();
            }
        } else {
            finishRefresh();
        }
    }

    /**
     * item的点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from the adapter's data, so rows appended by load-more are included.
        RepairCleaningList repairCleaningList = (RepairCleaningList) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("repairCleaningList", repairCleaningList);
        //维修类型标记
        bundle.putSerializable("isBjWxBj", "1");
        // NEW_TASK lets the details screen start from mContext, and EXCLUDE_FROM_RECENTS keeps it
        // out of the recent-apps list.
        Intent intent = new Intent(mContext, RepairCleaningDetailsActivity.class).putExtras(bundle).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        mContext.startActivity(intent);
    }

    /**
     * 选择科室
     */
    private void choiceDepartment() {
        // Each callback sets the department or person filter, updates the filter label, and
        // refreshes.
        DepartmentAndPersonSelectPopupWindow popupDepartmentView = new DepartmentAndPersonSelectPopupWindow(mContext, 0,
                new DepartmentAndPersonSelectListenerInterface() {
                    @Override
                    public void onClickSelectThisDepartment(PopupDepartmentBean currPopupBean) {
                        // Example: choosing a department sets departmentId and clears
                        // dpmPersonnelId, so only departmentId filters the next request.
                        departmentId = currPopupBean.getDepartmentId();
                        dpmPersonnelId = "";
                        ((TextView) getView(R.id.tv_rccr_whole_screen)).setText(currPopupBean.getDepartmentName());
                        autoRefresh();
                    }

                    //点击选中任意部门
                    @Override
                    public void onClickAnyDepartment(PopupDepartmentBean currPopupBean) {

                    }

                    //点击选中人员
                    @Override
                    public void onClickSelectPerson(PopupDepartmentBean currPopupBean) {
                        // Choosing a person sets dpmPersonnelId, which is sent as jjrUserId, and
                        // clears the department.
                        dpmPersonnelId = currPopupBean.getPersonId();
                        departmentId = "";
                        ((TextView) getView(R.id.tv_rccr_whole_screen)).setText(currPopupBean.getPersonName());
                        autoRefresh();
                    }

                    @Override
                    public void onClickAllDepartment() {
                        // "All staff" clears both filters.
                        dpmPersonnelId = "";
                        departmentId = "";
                        ((TextView) getView(R.id.tv_rccr_whole_screen)).setText("全部员工");
                        autoRefresh();
                    }

                    @Override
                    public void onClickBackingOut(PopupDepartmentBean currPopupBean) {
                        // Backing out clears both filters without a refresh or a label change, so
                        // the next refresh runs unfiltered while the old label is still shown.
                        departmentId = "";
                        dpmPersonnelId = "";
                    }

                    //部门树关闭
                    @Override
                    public void onDismiss() {
                    }
                });
        popupDepartmentView.init(getView(R.id.ll_rccr_dpm_degree_screen), getView(R.id.v_rlv_translucent));
    }


    /**
     * 显示 紧急的筛选
     */
    public void showEmergencyDialog(Context context, String[] name, final String[] index, final TextView textview) {
        // builder() is called before the cancel settings and items are added.
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (int i = 0; i < name.length; i++) {
            // Final copies of the label and code give each item's listener its own pair.
            final String string = name[i];
            final String num = index[i];
            dialog.addSheetItem(string, ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textview.setText(string);
                            // Both branches store the code as given, so the "全部" item stores an
                            // empty degree.
                            if (StringUtil.isNotEmpty(num)) {
                                isDegree = num;
                            } else {
                                isDegree = "";
                            }
                            autoRefresh();
                        }
                    });
        }
        dialog.show();
    }


    /**
     * 监听维修信息变化的广播接收者
     */
    private final BroadcastReceiver mRepaieReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // An intent without an action throws here, and the catch below only prints it.
                if (intent.getAction().equals("rentRepaiInfo")) {
                    autoRefresh();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 维修信息广播接收者的意图filter
     */
    private IntentFilter getRepaieInfoIntentFilter() {
        IntentFilter intentFilter_invoice = new IntentFilter();
        // The only action this receiver listens for.
        intentFilter_invoice.addAction("rentRepaiInfo");
        return intentFilter_invoice;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregisters through the host activity; if the fragment is already detached,
            // getActivity returns null and the exception is only printed.
            getActivity().unregisterReceiver(mRepaieReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
