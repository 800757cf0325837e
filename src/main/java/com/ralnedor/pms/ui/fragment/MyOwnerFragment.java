/*
 * Shows a paged list of owner contracts in a pull-to-refresh RecyclerView, filtered by values the
 * host activity pushes in through the setters. A pull-down or autoRefresh call reaches onRefresh,
 * which resets paging and fetches the first page in getListData. It also fires two permission
 * requests that may fill in the user and department filters. A pull-up reaches onLoadmore, which
 * fetches the next page in getMoreList and appends it to the adapter. The getList flag lets only
 * one list request run at a time, and tapping a row opens the contract detail screen.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.Department;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.YeZhuPact;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.MyOwnerActivity;
import com.ralnedor.pms.ui.activity.OwnerContractDetailsActivity;
import com.ralnedor.pms.ui.adapter.MyOwnerSoonExpireAdapter;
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
 * Acts as its own click, refresh/load-more and list-item listener, so initData and
 * initOnclickListenter wire `this` into the views.
 */
public class MyOwnerFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Assigned from getActivity() in createView and used for toasts, network checks, the layout
     * manager and the permission requests.
     */
    private Context mContext;
    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    /**
     * Holds the rows of the last refresh: getListData clears it and then replaces the reference
     * with the server list, while later pages are appended through mAdapter.addData instead.
     */
    private List<YeZhuPact> mList = new ArrayList<>();
    /**
     * Paging state: getListData resets it with inItData, both requests read getPageNo,
     * isComplete(response) records whether another page exists, and onLoadmore asks isLoad before
     * fetching.
     */
    private LoadMore loadMore;
    private MyOwnerSoonExpireAdapter mAdapter;

    public String getHeadDeptId() {
        return headDeptId;
    }

    public void setHeadDeptId(String headDeptId) {
        this.headDeptId = headDeptId;
    }

    private String move = "";
    private String likeName = "";
    /**
     * Filter ids stay null until a setter or a permission response fills them; userId is sent as
     * agentId, departmentId and headDeptId under their own keys.
     */
    private String statusId, userId, departmentId,headDeptId;
    /**
     * startTime and stopTime are sent under the key pair chosen by timeType; dealWay and fuKuanid
     * go out as fangZhuTypeId and zhifuTypeId.
     */
    private String startTime, stopTime, dealWay, fuKuanid, signingStatus, isClickRead;
    private boolean initLoading = false;
    /**
     * True while no list request is in flight; onRefresh and onLoadmore clear it before sending,
     * and finishRefresh or finishLoadmore sets it back, so a second pull during a request does not
     * start a duplicate fetch.
     */
    private boolean getList = true;
    /**
     * Last department list returned by the house-permission request in toGetDepartmentl.
     */
    private List<Department> allDepartList;
    private int isFKType;

    public List<DictionaryBean> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<DictionaryBean> roleList) {
        this.roleList = roleList;
    }

    /**
     * Display labels paired with the ids above; each setter such as setStatus or setDepartment
     * replaces id and label together, and the getters return the label for the host screen.
     */
    private String status = "合同状态";
    private String statusType = "";
    private String statusText = "合同类型";
    private String userName = "部门/人员";
    private String department = "签约部门";
    /**
     * Default "0" makes the date range go out as qianTime/houTime; see the switch in getListData.
     */
    private String timeType = "0";
    private int isSource = -1;

    public int getIsSource() {
        return isSource;
    }

    public void setIsSource(int isSource) {
        this.isSource = isSource;
    }

    private int isDemandType = -1;

    public int getIsDemandType() {
        return isDemandType;
    }

    public void setIsDemandType(int isDemandType) {
        this.isDemandType = isDemandType;
    }

    /**
     * Comma-separated role codes sent as contractLeaderTypes and houseLeaderTypes; the defaults
     * cover the codes of the "合同-" entries (0,1,2,3,5) and the "房源-" entries (0,1,2,3) that
     * initData puts into roleList.
     */
    private String jshtId = "0,1,2,3,5";
    private String jsfyId = "0,1,2,3";

    public String getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(String examineStatus) {
        this.examineStatus = examineStatus;
    }

    private String examineStatus;

    public String getDealWay() {
        return dealWay;
    }

    public void setDealWay(String dealWay) {
        this.dealWay = dealWay;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Stores the status id with its label; only the label is read back, through getStatus.
     */
    public void setStatus(String id, String name) {
        this.statusId = id;
        this.status = name;
    }

    public void setDepartment(String id, String name) {
        this.departmentId = id;
        this.department = name;
    }

    public void setUserId(String id, String name) {
        this.userId = id;
        this.userName = name;
    }

    public String getUsername() {
        return userName;
    }

    public String getDepartment() {
        return department;
    }

    public String getLikeName() {
        return likeName;
    }

    public void setLikeName(String likeName) {
        this.likeName = likeName;
    }

    /**
     * Keeps the signing status together with its label; getStatusText returns the label.
     */
    public void setSigningStatus(String signingStatus, String statusText) {
        this.signingStatus = signingStatus;
        this.statusText = statusText;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setInitLoading(boolean initLoading) {
        this.initLoading = initLoading;
    }

    /**
     * Must be set before initData runs, because the adapter receives statusType once at
     * construction; later changes still alter the sort order chosen in each request.
     */
    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    /**
     * Role options for the host's filter UI, filled in initData with label, code and a third value
     * of 1; codes repeat between the contract and house variants of one role.
     */
    private List<DictionaryBean> roleList = new ArrayList<>();

    @Override
    protected int inflateView() {
        return R.layout.recycle_list_view;
    }

    @Override
    protected void createView() {
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        // gV looks up views in the inflated recycle_list_view layout, so these ids must exist
        // there.
        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
    }

    @Override
    protected void initData() {
        move = "即将搬出";
        //设置默认值：
        roleList.add(new DictionaryBean("合同-签约人","0",1));
        roleList.add(new DictionaryBean("房源-负责人","0",1));
        roleList.add(new DictionaryBean("合同-文秘","1",1));
        roleList.add(new DictionaryBean("房源-文秘","1",1));
        roleList.add(new DictionaryBean("合同-呼叫中心","2",1));
        roleList.add(new DictionaryBean("房源-呼叫中心","2",1));
        roleList.add(new DictionaryBean("合同-管家","3",1));
        roleList.add(new DictionaryBean("房源-管家","3",1));
        roleList.add(new DictionaryBean("合同-业务员","5",1));

        // Called before any data arrives, so the empty-list prompt shows until the first response.
        setListBackground();

        // LoadMore must exist before autoRefresh below, because the refresh path calls
        // loadMore.inItData.
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built on mList, but each refresh hands it a fresh list through
        // setNewData.
        mAdapter = new MyOwnerSoonExpireAdapter(getActivity(), statusType, R.layout.tenantcontract_item, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        //启用下拉刷新
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);//主要用于判断上拉下拉动作
        mAdapter.setOnItemClickListener(this);
        //进入页面，主动刷新发起获取数据请求
        srl_rlv_refresh.autoRefresh();
    }


    @Override
    protected void initOnclickListenter() {
        gV(R.id.tv_rlv_again).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again:
                // Same path as a pull-down: autoRefresh ends in onRefresh, which rechecks the
                // network and the getList guard.
                autoRefresh();
                break;

        }
    }

    private void setListBackground() {
        //根据列表是否为空切换背景提示
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi), "客户");
    }

    /**
     * Counts the list assigned by the most recent refresh, not necessarily what the adapter
     * currently shows.
     */
    public int getListSize() {
        return mList.size();
    }


    /**
     * Builds the filter parameters and loads page one, replacing the adapter contents on success.
     */
    private void getListData() {
        // Resets paging so a refresh always starts again from the first page.
        loadMore.inItData();
        String url = NetUrl.GET_YEZHU_CONTRACT_LIST;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("statusType", statusType);
            // Only statusType values 1, 2, 4, 7 and 8 add sort fields; for example "4" sorts by
            // daoQiTime ascending, while "2" sorts the same field descending. Any other value
            // sends no sort and leaves order to the server.
            switch (statusType) {
                case "1":
                    paramsJSON.put("sortFields", "ct");
                    paramsJSON.put("sortType", "desc");
                    break;
                case "2":
                    paramsJSON.put("sortFields", "daoQiTime");
                    paramsJSON.put("sortType", "desc");
                    break;
                case "4":
                    paramsJSON.put("sortFields", "daoQiTime");
                    paramsJSON.put("sortType", "asc");
                    break;
                case "7":
                    paramsJSON.put("sortFields", "weiyueTime");
                    paramsJSON.put("sortType", "desc");
                    break;
                case "8":
                    paramsJSON.put("sortFields", "weiyueTime");
                    paramsJSON.put("sortType", "desc");
                    break;
            }
            // An empty search text is left out entirely instead of being sent as an empty filter.
            if (StringUtil.isNotEmpty(likeName)) {
                paramsJSON.put("likeName", likeName);
            }
            paramsJSON.put("pageNo", loadMore.getPageNo());
            // Page size goes out as the string "10", while pageNo is whatever loadMore reports.
            paramsJSON.put("pageSize", "10");
            paramsJSON.put("agentId", userId);
            paramsJSON.put("headDeptId", headDeptId);
            paramsJSON.put("departmentId", departmentId);
            paramsJSON.put("contractLeaderTypes", jshtId);
            paramsJSON.put("houseLeaderTypes", jsfyId);
            paramsJSON.put("isApp", Integer.valueOf(1));
            paramsJSON.put("fangZhuTypeId", dealWay);
            paramsJSON.put("zhifuTypeId", fuKuanid);
            paramsJSON.put("contractAuditStatus", examineStatus);
            // timeType picks which key pair carries the same two dates; for example "3" sends
            // startTime and stopTime as expireStart/expireEnd. An empty or unknown value sends no
            // date range.
            if (StringUtil.isNotEmpty(timeType)) {
                switch (timeType) {
                    case "0"://签约时间
                        paramsJSON.put("qianTime", startTime);
                        paramsJSON.put("houTime", stopTime);
                        break;
                    case "1"://入住时间
                        paramsJSON.put("enterStart", startTime);
                        paramsJSON.put("enterEnd", stopTime);
                        break;
                    case "2"://合同时间
                        paramsJSON.put("contractStart", startTime);
                        paramsJSON.put("contractEnd", stopTime);
                        break;
                    case "3"://到期日期
                        paramsJSON.put("expireStart", startTime);
                        paramsJSON.put("expireEnd", stopTime);
                        break;
                }
            }
            Log.e("TAG------", "获取预约列表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG------加载成功初始化", "获取预约列表返回：" + response);
                // The old rows are dropped first, so a response without a result or list leaves
                // the screen empty and setListBackground shows the prompt.
                mList.clear();
                ResultArray<YeZhuPact> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<YeZhuPact>>() {
                }.getType());
                if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                    mList = tResultArray.getResult().getList();
                    JSONObject jsonObject = JSON.parseObject(response);
                    JSONObject dataList = JSON.parseObject(jsonObject.getString("result"));
                    // The server's isWorkflowOpened flag is passed to the adapter, falling back to
                    // "0" when it is missing or empty.
                    String workFlow = dataList.getString("isWorkflowOpened");
                    if (StringUtil.isNotEmpty(workFlow)) {
                        mAdapter.setHtStatus(workFlow);
                    } else {
                        mAdapter.setHtStatus("0");
                    }
                }
                //复制新的集合至适配器
                mAdapter.setNewData(mList);
                // Must run after a successful response so loadMore knows whether onLoadmore may
                // fetch another page.
                loadMore.isComplete(response);
                setListBackground();
                // Ends the spinner and releases the getList guard for the next request.
                finishRefresh();//加载完成
            }

            @Override
            public void onFailure() {
                // On failure the previous rows stay in place; only the spinner stops and a toast
                // appears.
                finishRefresh();//加载完成
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                setListBackground();
            }
        });
    }

    /**
     * Sends the same parameters as getListData but does not reset paging, so the page number comes
     * from the state loadMore kept after the previous response. Matching rows are appended.
     */
    private void getMoreList() {
        String url = NetUrl.GET_YEZHU_CONTRACT_LIST;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("statusType", statusType);
            switch (statusType) {
                case "1":
                    paramsJSON.put("sortFields", "ct");
                    paramsJSON.put("sortType", "desc");
                    break;
                case "2":
                    paramsJSON.put("sortFields", "daoQiTime");
                    paramsJSON.put("sortType", "desc");
                    break;
                case "4":
                    paramsJSON.put("sortFields", "daoQiTime");
                    paramsJSON.put("sortType", "asc");
                    break;
                case "7":
                    paramsJSON.put("sortFields", "weiyueTime");
                    paramsJSON.put("sortType", "desc");
                    break;
                case "8":
                    paramsJSON.put("sortFields", "weiyueTime");
                    paramsJSON.put("sortType", "desc");
                    break;
            }
            if (StringUtil.isNotEmpty(likeName)) {
                paramsJSON.put("likeName", likeName);
            }
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
            paramsJSON.put("agentId", userId);
            paramsJSON.put("departmentId", departmentId);
            paramsJSON.put("headDeptId", headDeptId);
            paramsJSON.put("contractLeaderTypes", jshtId);
            paramsJSON.put("houseLeaderTypes", jsfyId);
            paramsJSON.put("isApp", Integer.valueOf(1));
            paramsJSON.put("fangZhuTypeId", dealWay);
            paramsJSON.put("zhifuTypeId", fuKuanid);
            paramsJSON.put("contractAuditStatus", examineStatus);
            if (StringUtil.isNotEmpty(timeType)) {
                switch (timeType) {
                    case "0"://签约时间
                        paramsJSON.put("qianTime", startTime);
                        paramsJSON.put("houTime", stopTime);
                        break;
                    case "1"://入住时间
                        paramsJSON.put("enterStart", startTime);
                        paramsJSON.put("enterEnd", stopTime);
                        break;
                    case "2"://合同时间
                        paramsJSON.put("contractStart", startTime);
                        paramsJSON.put("contractEnd", stopTime);
                        break;
                    case "3"://到期日期
                        paramsJSON.put("expireStart", startTime);
                        paramsJSON.put("expireEnd", stopTime);
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<YeZhuPact> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<YeZhuPact>>() {
                }.getType());
                if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                    // Appends to what the adapter already shows; a missing list appends nothing
                    // but still updates paging below.
                    mAdapter.addData(tResultArray.getResult().getList());
                }
                loadMore.isComplete(response);
                // Uses finishLoadmore instead of finishRefresh, so the load-more finished state is
                // not reset here.
                finishLoadmore();//加载完成
            }

            @Override
            public void onFailure() {
                finishLoadmore();//加载完成
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * 执行自动刷新
     */
    public void autoRefresh() {
        // The layout is null before initView, so a call this early is ignored instead of failing.
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    /**
     * 完成刷新
     */
    private void finishRefresh() {
        // Besides stopping the spinner, this re-enables pull-up, because a fresh first page may be
        // followed by more pages.
        getList = true;
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);//恢复上拉状态
    }

    /**
     * 完成加载
     */
    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 加载全部完成
     */
    public void completeLoadMore() {
        // Used when loadMore reports no further pages: the adapter is marked complete and the
        // pull-up spinner stops.
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (loadMore.isLoad()) {
            // A fetch starts only with a network connection and no request in flight; otherwise
            // the spinner is just stopped and the page number stays put.
            if (Utils.isNetworkAvailable(mContext) && getList) {
                getList = false;
                getMoreList();
            } else {
                srl_rlv_refresh.finishLoadmore();
            }
        } else {
            completeLoadMore();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The two permission requests run alongside the list request, so the user and department
        // they may set apply only to later requests, not to the page being fetched now.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            getListData();
            toGetDepartment();//得到个人的合同权限
            toGetDepartmentl();//得到个人的房源权限
        } else {
            // With no network or a request already running, only the refresh UI is wound down.
            finishRefresh();
        }
    }

    /**
     * 列表点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data, which includes appended pages, not mList.
        YeZhuPact bean = (YeZhuPact) adapter.getData().get(position);
        Bundle mBundle = new Bundle();
        // The detail screen receives the entry code, contract id and audit status as string
        // extras.
        mBundle.putString("openEntry", "3");
        mBundle.putString("pactId", bean.getId());
        mBundle.putString("auditStatus", bean.getStatus());//合同审核状态
        startActivity(new Intent(mContext, OwnerContractDetailsActivity.class).putExtras(mBundle));
    }

    public int getisFukuanType() {
        return isFKType;
    }

    public void setIsFKType(int isFKType) {
        this.isFKType = isFKType;
    }

    public void setFuKuanid(String fkid) {
        this.fuKuanid = fkid;
    }

    public void setJSHTID(String JSHTID) {
        this.jshtId = JSHTID;
    }

    public void setJSFYID(String JSFYID) {
        this.jsfyId = JSFYID;
    }

    /**
     * 获取下个界面查看权限状态合同---部门
     */
    public void toGetDepartment() {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("resourceType", 200);
        AbHttpManager.getInstance().post(mContext, NetUrl.HOUSE_BUMEN, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                if (Utils.getResultCode(mContext, response, false)) {
                    ResultArray<Department> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<Department>>() {
                    }.getType());
                    try {
                        // org.json getString throws when a key is absent; the catch below then
                        // skips the fallback and leaves the filter unchanged.
                        org.json.JSONObject jsonObject = new org.json.JSONObject(response.toString());
                        org.json.JSONObject dataList = jsonObject.getJSONObject("result");
                        String rootDept = dataList.getString("rootDept");
                        if (!StringUtil.isNotEmpty(rootDept)) {//没有设置部门权限，取当前用户名字
                            String loginame = dataList.getString("loginName");
                            String loginid = dataList.getString("loginId");
                            userName = loginame;
                            userId = loginid;
                            // Reaches the host through the static MyOwnerActivity.instance, so
                            // that activity must have set it before this response arrives.
                            MyOwnerActivity.instance.setUser(loginame);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 获取下个界面查看权限状态房源---部门
     */
    public void toGetDepartmentl() {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("resourceType", 201);
        AbHttpManager.getInstance().post(mContext, NetUrl.HOUSE_BUMEN, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                if (Utils.getResultCode(mContext, response, false)) {
                    ResultArray<Department> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<Department>>() {
                    }.getType());
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(response.toString());
                        org.json.JSONObject dataList = jsonObject.getJSONObject("result");
                        String rootDept = dataList.getString("rootDept");
                        if (!StringUtil.isNotEmpty(rootDept)) {//没有设置部门权限，取当前用户部门
                            String departName = BaseApplication.getCurrentUser().getDptm().getName();
                            String departID = BaseApplication.getCurrentUser().getDptm().getId();
                            department = departName;
                            departmentId = departID;
                            MyOwnerActivity.instance.setDepartment(departName);
                            // Returning here skips the department-list handling below, since the
                            // user's own department has already been chosen.
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached when rootDept is non-empty, or when reading the fields threw and the
                    // catch fell through.
                    if (tResultArray.getResult() != null) {
                        // An empty list prompts for department permission. Only when exactly one department
                        // comes back is it picked as the filter; with several, the current
                        // department selection is left unchanged.
                        if (tResultArray.getResult().getList() != null) {
                            allDepartList = tResultArray.getResult().getList();
                            if (allDepartList.size() == 0) {
                                Toast.makeText(mContext, "请设置部门权限", Toast.LENGTH_SHORT).show();
                            }
                            if (allDepartList.size() == 1) {
                                String dname = allDepartList.get(0).getName();
                                String id = allDepartList.get(0).getId();
                                department = dname;
                                departmentId = id;
                                MyOwnerActivity.instance.setDepartment(dname);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

}
