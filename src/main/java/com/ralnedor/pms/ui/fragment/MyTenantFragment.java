/*
 * Shows a paged list of contracts (Pact) fetched from NetUrl.GET_CONTRACT_LIST, filtered by values
 * the host sets through the public setters before a refresh. A pull-to-refresh calls getListData,
 * which replaces the adapter's rows. It also fires two department lookups that may fill in a
 * default agent or department for later requests. A load-more calls getMoreList, which sends the
 * same filters and appends rows. The getList flag lets only one list request run at a time;
 * finishRefresh and finishLoadmore set it back. Tapping a row opens TenantContractDetailsActivity,
 * and the result it returns updates the adapter's read marker.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.Department;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.Pact;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.MyTenantActivity;
import com.ralnedor.pms.ui.activity.TenantContractDetailsActivity;
import com.ralnedor.pms.ui.adapter.TenantRecyclerAdapter;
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
 * Acts as its own click listener for the retry view, its own refresh and load-more listener for
 * the SmartRefreshLayout, and its own row-click listener for the adapter.
 */
public class MyTenantFragment extends BaseFragment implements View.OnClickListener , OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    private LoadMore loadMore;
    private TenantRecyclerAdapter mAdapter;
    /**
     * Holds the rows from the last successful refresh; its size decides whether the empty-state
     * background is shown.
     */
    private List<Pact> mList = new ArrayList<>();
    private String move = "";
    private String likeName = "";
    private boolean initLoading = false;
    /**
     * True while no list request is pending. onRefresh and onLoadmore clear it before sending, and
     * finishRefresh or finishLoadmore set it again, so a second gesture during a request only
     * closes its spinner.
     */
    private boolean getList = true;
    private String statusType = "";
    /**
     * Display label only, read by getStatus; the requests send statusId instead.
     */
    private String status = "待签字";
    private String statusId;
    /**
     * When set to anything other than empty or "0", both requests add compactApp=1 and isElectron
     * with this value.
     */
    private String signingStatus;
    /**
     * Filter values sent as they are, including when null. The department lookups may overwrite
     * departmentId.
     */
    private String departmentId, quitType, timeType, startTime, stopTime, examineStatus, headDeptId;
    private String dealWay;
    private List<Department> allDepartList;
    /**
     * Label returned by getStatusText; it is not sent to the server.
     */
    private String statusText = "类型";
    private String fuKuanid; //付款类型

    /**
     * Sent as agentId. toGetDepartment replaces it with the login id when the server reports no
     * root department.
     */
    private String userId; //人员id
    private String userName = "部门/人员";
    private String department = "签约部门";
    /**
     * isClick, isSource and isDemandType are only stored and returned here; neither request reads
     * them.
     */
    private int isClick = -1; //我待处理
    private int isSource = -1; //我参与
    private int isDemandType = -1;

    /**
     * Stored and returned by getisFukuanType, but not sent; fuKuanid is what goes out as
     * zhifuTypeId.
     */
    private int isFKType;

    private String id;
    private String isClickRead;

    /**
     * Comma-separated role codes sent as contractLeaderTypes. The default lists every contract
     * code in roleList (0,1,2,3,5), and jsfyId below lists every house code (0,1,2,3).
     */
    private String jshtId = "0,1,2,3,5";
    private String jsfyId = "0,1,2,3";
    /**
     * Role choices built in initData; each code matches a digit used in jshtId or jsfyId.
     */
    private List<DictionaryBean> roleList = new ArrayList<>();

    public String getHeadDeptId() {
        return headDeptId;
    }

    public void setHeadDeptId(String headDeptId) {
        this.headDeptId = headDeptId;
    }

    public List<DictionaryBean> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<DictionaryBean> roleList) {
        this.roleList = roleList;
    }


    public int getIsSource() {
        return isSource;
    }

    public void setIsSource(int isSource) {
        this.isSource = isSource;
    }

    public int getIsDemandType() {
        return isDemandType;
    }

    public void setIsDemandType(int isDemandType) {
        this.isDemandType = isDemandType;
    }

    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    public String getExamineStatus() {
        return examineStatus;
    }
    public void setExamineStatus(String examineStatus) {
        this.examineStatus = examineStatus;
    }

    public String getQuitType() {
        return quitType;
    }
    public void setQuitType(String quitType) {
        this.quitType = quitType;
    }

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
     * Stores the code that the request uses and the label shown by getStatus. The code is sent as
     * signingStatus only when statusType is "7".
     */
    public void setStatus(String statusId,String status) {
        this.statusId = statusId;
        this.status = status;
    }

    public void setDepartment(String departmentId,String department) {
        this.departmentId = departmentId;
        this.department = department;
    }

    public void setUserId(String userId, String name) {
        this.userId = userId;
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
     * The first argument drives the electronic-contract parameters; the second is the label
     * returned by getStatusText.
     */
    public void setSigningStatus(String signingStatus,String statusText){
        this.signingStatus = signingStatus;
        this.statusText = statusText;
    }

    public String getStatusText(){
        return statusText;
    }

    public void setInitLoading(boolean initLoading){
        this.initLoading = initLoading;
    }

    /**
     * statusType must not be null, because both request builders switch on it and call equals on
     * it. The adapter gets the value at the moment initData runs, so later changes reach the
     * requests but not the adapter.
     */
    public void setStatusType(String statusType){
        this.statusType = statusType;
    }

    @Override
    protected int inflateView() {
        return R.layout.recycle_list_view;
    }

    @Override
    protected void createView() {
        // mContext is needed by LoadMore, the network check and the toasts, so it is set before
        // initData uses it.
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
    }

    /**
     * The adapter and the refresh listener are wired before autoRefresh, so the refresh it starts
     * reaches onRefresh and loads the first page.
     */
    @Override
    protected void initData() {
        move = "即将搬出";
        // Each entry is a label, a role code and 1. Contract roles use codes 0,1,2,3,5 and house
        // roles use 0,1,2,3.
        roleList.add(new DictionaryBean("合同-签约人", "0", 1));
        roleList.add(new DictionaryBean("房源-负责人", "0", 1));
        roleList.add(new DictionaryBean("合同-文秘", "1", 1));
        roleList.add(new DictionaryBean("房源-文秘", "1", 1));
        roleList.add(new DictionaryBean("合同-呼叫中心", "2", 1));
        roleList.add(new DictionaryBean("房源-呼叫中心", "2", 1));
        roleList.add(new DictionaryBean("合同-管家", "3", 1));
        roleList.add(new DictionaryBean("房源-管家", "3", 1));
        roleList.add(new DictionaryBean("合同-业务员", "5", 1));

        // mList is still empty here, so this shows the empty-state view until the first response
        // arrives.
        setListBackground();
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TenantRecyclerAdapter(getActivity(),statusType,"", R.layout.tenantcontract_item, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
        srl_rlv_refresh.autoRefresh();
    }

    @Override
    protected void initOnclickListenter() {
        gV(R.id.tv_rlv_again).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_rlv_again:
                // Retry restarts the same pull-to-refresh path as a swipe, so the getList guard
                // still applies.
                autoRefresh();
                break;
        }
    }

    private void setListBackground() {
        // Passes the current row count so the helper can show or hide the background view and the
        // hint text.
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi), "客户");
    }

    /**
     * Counts the rows from the last refresh, not rows appended by load-more through the adapter.
     */
    public int getListSize(){
        return mList.size();
    }

    /**
     * 获取合同/房源列表
     */
    private void getListData() {
        // Resets LoadMore's paging before getPageNo is read below. getMoreList skips this and
        // sends whatever page LoadMore holds after isComplete.
        loadMore.inItData();
        String url = NetUrl.GET_CONTRACT_LIST;
        JSONObject paramsJSON = new JSONObject();

        paramsJSON.put("statusType", statusType);
        // Chooses the sort field and direction from statusType. "1" sorts by startTime ascending,
        // and "2" and "7" both sort by time descending. Any value not listed, such as the default
        // "", sends no sort keys.
        switch (statusType) {
            case "1":
                paramsJSON.put("sortFields", "startTime");
                paramsJSON.put("sortType", "asc");
                break;
            case "2":
                paramsJSON.put("sortFields", "time");
                paramsJSON.put("sortType", "desc");
                break;
            case "3":
                paramsJSON.put("sortFields", "endTime");
                paramsJSON.put("sortType", "desc");
                break;
            case "4":
                paramsJSON.put("sortFields", "endTime");
                paramsJSON.put("sortType", "desc");
                break;
            case "5":
                paramsJSON.put("sortFields", "tuiOrWeiDate");
                paramsJSON.put("sortType", "desc");
                break;
            case "6":
                paramsJSON.put("sortFields", "ct");
                paramsJSON.put("sortType", "desc");
                break;
            case "7":
                paramsJSON.put("sortFields", "time");
                paramsJSON.put("sortType", "desc");
                break;
            case "8":
                paramsJSON.put("sortFields", "et");
                paramsJSON.put("sortType", "desc");
                break;
        }
        paramsJSON.put("likeName", likeName);
        paramsJSON.put("zhifuTypeId",fuKuanid);
        paramsJSON.put("contractAuditStatus",examineStatus);
        paramsJSON.put("isApp", 1);
        paramsJSON.put("agentId", userId);
        paramsJSON.put("departmentId", departmentId);
        paramsJSON.put("contractLeaderTypes",jshtId);
        paramsJSON.put("houseLeaderTypes",jsfyId);
        paramsJSON.put("headDeptId", headDeptId);  //当前顶级门店id

        paramsJSON.put("pageNo", loadMore.getPageNo());
        // Page size is fixed at ten rows per request.
        paramsJSON.put("pageSize", "10");

        paramsJSON.put("contractType",dealWay);
        paramsJSON.put("status",quitType); // 退租
        // The if covers only the switch. timeType picks which key pair carries the range, e.g. "1"
        // sends startTime as enterStart and stopTime as enterEnd. An empty or unknown type sends
        // no date range.
        if (StringUtil.isNotEmpty(timeType))//时间选择的类型
            switch (timeType) {
                case "0":
                    paramsJSON.put("qianTime",startTime); // 签约时间
                    paramsJSON.put("houTime",stopTime);
                    break;
                case "1":
                    paramsJSON.put("enterStart",startTime); // 入住时间
                    paramsJSON.put("enterEnd",stopTime);
                    break;
                case "2":
                    paramsJSON.put("contractStart",startTime);  //开始时间
                    paramsJSON.put("contractEnd",stopTime);
                    break;
                case "3":
                    paramsJSON.put("expireStart",startTime);  //到期时间
                    paramsJSON.put("expireEnd",stopTime);
                    break;
            }

        // The signing-status filter applies only to statusType "7", and "0" leaves it out.
        if(statusType.equals("7")) {
            if (StringUtil.isNotEmpty(statusId)) { //签字状态选择
                if(!statusId.equals("0")){
                    paramsJSON.put("signingStatus", statusId);
                }
            }
        }
        // Empty or "0" means no electronic-contract filter, so neither compactApp nor isElectron
        // is sent.
        if(StringUtil.isNotEmpty(signingStatus)){ //电子合同
            if(!signingStatus.equals("0")){
                paramsJSON.put("compactApp", "1");
                paramsJSON.put("isElectron", signingStatus);
            }
        }



        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // fastjson parses the body into the generic ResultArray<Pact> type that the Gson
                // TypeToken describes.
                ResultArray<Pact> result = JSON.parseObject(response.toString(), new TypeToken<ResultArray<Pact>>() {}.getType());
                // If result or its list is missing, the adapter keeps its old rows, but paging,
                // background and refresh state below are still updated.
                if (result.getResult() != null && result.getResult().getList() != null) {
                    mList = result.getResult().getList();
                    String isWorkflowOpened="";
                    // Parses the body a second time only to read isWorkflowOpened from the result
                    // object, which the typed parse does not expose here.
                    JSONObject jsonObject=JSON.parseObject(response);
                    String data=jsonObject.getString("result");
                    JSONObject job = JSON.parseObject(data);
                    isWorkflowOpened=job.getString("isWorkflowOpened");

                    // An empty or absent flag is passed to the adapter as "0"; either way the new
                    // rows are set after the status so they render with it.
                    if(StringUtil.isNotEmpty(isWorkflowOpened)){
                        mAdapter.setHtStatus(isWorkflowOpened);
                        mAdapter.setNewData(mList);
                    }else{
                        mAdapter.setHtStatus("0");
                        mAdapter.setNewData(mList);
                    }


                }
                // Hands the raw response to LoadMore. No other code here advances the page number
                // that getMoreList sends, and onLoadmore asks loadMore.isLoad() whether to
                // continue.
                loadMore.isComplete(response);
                setListBackground();
                finishRefresh();
            }

            @Override
            public void onFailure() {
                // On failure the previous rows stay, and the spinner and getList guard are
                // released so the user can retry.
                setListBackground();
                finishRefresh();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }


    /**
     * Sends the same set of filter keys as getListData but without resetting LoadMore. A filter
     * added to one builder must be added to the other, or later pages will not match the first.
     */
    private void getMoreList() {
        String url = NetUrl.GET_CONTRACT_LIST;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("statusType", statusType);
        switch (statusType) {
            case "1":
                paramsJSON.put("sortFields", "startTime");
                paramsJSON.put("sortType", "asc");
                break;
            case "2":
                paramsJSON.put("sortFields", "time");
                paramsJSON.put("sortType", "desc");
                break;
            case "3":
                paramsJSON.put("sortFields", "endTime");
                paramsJSON.put("sortType", "desc");
                break;
            case "4":
                paramsJSON.put("sortFields", "endTime");
                paramsJSON.put("sortType", "desc");
                break;
            case "5":
                paramsJSON.put("sortFields", "tuiOrWeiDate");
                paramsJSON.put("sortType", "desc");
                break;
            case "6":
                paramsJSON.put("sortFields", "ct");
                paramsJSON.put("sortType", "desc");
                break;
            case "7":
                paramsJSON.put("sortFields", "time");
                paramsJSON.put("sortType", "desc");
                break;
            case "8":
                paramsJSON.put("sortFields", "et");
                paramsJSON.put("sortType", "desc");
                break;
        }
        paramsJSON.put("likeName", likeName);
        paramsJSON.put("pageNo", loadMore.getPageNo());
        paramsJSON.put("pageSize", "10");
        paramsJSON.put("zhifuTypeId",fuKuanid);
        paramsJSON.put("isApp", 1);
        paramsJSON.put("agentId", userId);
        paramsJSON.put("headDeptId", headDeptId);
        paramsJSON.put("departmentId", departmentId);
        paramsJSON.put("contractLeaderTypes",jshtId);
        paramsJSON.put("houseLeaderTypes",jsfyId);
        paramsJSON.put("contractType",dealWay);
        paramsJSON.put("status",quitType); // 退租
        paramsJSON.put("contractAuditStatus",examineStatus);
        if (StringUtil.isNotEmpty(timeType))//时间选择的类型
            switch (timeType) {
                case "0":
                    paramsJSON.put("qianTime",startTime); // 签约时间
                    paramsJSON.put("houTime",stopTime);
                    break;
                case "1":
                    paramsJSON.put("enterStart",startTime); // 入住时间
                    paramsJSON.put("enterEnd",stopTime);
                    break;
                case "2":
                    paramsJSON.put("contractStart",startTime); // 开始时间
                    paramsJSON.put("contractEnd",stopTime);
                    break;
                case "3":
                    paramsJSON.put("expireStart",startTime); // 到期时间
                    paramsJSON.put("expireEnd",stopTime);
                    break;
            }


        if(statusType.equals("7")) {
            if (StringUtil.isNotEmpty(statusId)) { //签字状态选择
                if(!statusId.equals("0")){
                        paramsJSON.put("signingStatus", statusId);
                }
            }
        }
        if(StringUtil.isNotEmpty(signingStatus)){ //电子合同
            if(!signingStatus.equals("0")){
                paramsJSON.put("compactApp", "1");
                paramsJSON.put("isElectron", signingStatus);
            }
        }



        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<Pact> result = JSON.parseObject(response.toString(), new TypeToken<ResultArray<Pact>>() {}.getType());
                if (result.getResult() != null && result.getResult().getList() != null) {
                    // Appends to the adapter's data. isWorkflowOpened is not read here, so the
                    // adapter keeps the status from the last refresh.
                    mAdapter.addData(result.getResult().getList());
                }
                // Lets LoadMore see this page so it can decide whether more pages remain.
                loadMore.isComplete(response);
                finishLoadmore();
            }

            @Override
            public void onFailure() {
                finishLoadmore();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * srl_rlv_refresh is null until initView runs, so a call from the host before then does
     * nothing.
     */
    public void autoRefresh(){
        if(srl_rlv_refresh != null){
            srl_rlv_refresh.autoRefresh();
        }
    }

    /** 结束刷新 */
    private void finishRefresh() {
        // Re-allows list requests and clears the layout's no-more-data state so a fresh list can
        // page again.
        getList = true;
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    /** 结束加载更多 */
    private void finishLoadmore() {
        // Re-allows list requests; unlike finishRefresh it leaves the load-more state alone.
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * Used when LoadMore reports no further pages; it closes both the adapter's and the layout's
     * load-more indicators.
     */
    public void completeLoadMore(){
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Requests the next page only if LoadMore allows it, the network is up and no request is
        // pending. Otherwise it just closes the spinner.
        if (loadMore.isLoad()) {
            if (Utils.isNetworkAvailable(mContext) && getList) {
                getList = false;
                getMoreList();
            } else
                srl_rlv_refresh.finishLoadmore();
        } else {
            completeLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh without network, or during a pending request, only ends the spinner.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            getListData();
            // The two department lookups run alongside getListData and are not guarded by getList.
            // Any agent or department they set is used by the next request, not by the one just
            // sent.
            toGetDepartment();
            toGetDepartmentl();
        } else
            finishRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from the adapter's data, which includes rows appended by load-more.
        Pact item = (Pact) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("openEntry", "3");
        bundle.putSerializable("pactId",item.getId());
        // The details screen always gets statusType "2" here, whatever this fragment's statusType
        // is.
        bundle.putString("statusType","2");
        bundle.putSerializable("status",item.getStatus());
        Intent intent = new Intent(getActivity(), TenantContractDetailsActivity.class);
        intent.putExtras(bundle);
        // Request code 0 is what onActivityResult matches.
        startActivityForResult(intent,0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 from the details screen carries the extras. The returned id and
        // isClickRead are passed to the adapter to mark that row.
        if (requestCode == 0) {
            if (resultCode == 1){
                isClickRead = data.getStringExtra("isClickRead");
                id = data.getStringExtra("id");
                mAdapter.setId(id);
                mAdapter.setIsShow(isClickRead);
            }
        }

    }

    public void setIsFKType(int isFKType) {
        this.isFKType = isFKType;
    }
    public void setFuKuanid(String fuKuanid) {
        this.fuKuanid = fuKuanid;
    }

    /**
     * Returns the value stored by setIsFKType; it is not sent to the server.
     */
    public int getisFukuanType() {
        return isFKType;
    }


    /**
     * Replaces the role codes sent as contractLeaderTypes, e.g. "0,5" limits results to signer and
     * salesperson roles.
     */
    public void setJSHTID(String JSHTID) {
        this.jshtId = JSHTID;
    }
    public void setJSFYID(String JSFYID) {
        this.jsfyId = JSFYID;
    }

    /**
     * Asks HOUSE_BUMEN with resourceType 100. An empty rootDept means the user has no wider scope,
     * so the agent filter becomes the logged-in user and the host activity shows that name.
     */
    public void toGetDepartment() {

        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("resourceType", 100);

        AbHttpManager.getInstance().post(mContext, NetUrl.HOUSE_BUMEN, paramsJSON, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                    // The body is read only when Utils.getResultCode accepts it.
                    if (Utils.getResultCode(mContext, response,false)) {
                        ResultArray<Department> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<Department>>() {
                        }.getType());
                        try {
                            // org.json throws if result, rootDept, loginName or loginId is
                            // missing. The catch logs it and leaves userId and userName unchanged.
                            org.json.JSONObject jsonObject = new org.json.JSONObject(response.toString());
                            org.json.JSONObject result = jsonObject.getJSONObject("result");
                            String rootDept = result.getString("rootDept");
                            if (!StringUtil.isNotEmpty(rootDept)) {
                                String loginName = result.getString("loginName");
                                String loginId = result.getString("loginId");
                                MyTenantFragment.this.userName = loginName;
                                MyTenantFragment.this.userId = loginId;
                                // Relies on MyTenantActivity.instance being set while this
                                // fragment is attached.
                                MyTenantActivity.instance.setUser(loginName);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

            }

            // A failed lookup is ignored, so the agent filter keeps its previous value.
            @Override
            public void onFailure() {

            }
        });

    }
    /**
     * Asks HOUSE_BUMEN with resourceType 101. An empty rootDept selects the current user's own
     * department. Otherwise the returned list decides: none shows a toast asking for department
     * permissions, exactly one is selected, and two or more leave the selection to the user.
     */
    public void toGetDepartmentl() {

        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("resourceType", 101);

        AbHttpManager.getInstance().post(mContext, NetUrl.HOUSE_BUMEN, paramsJSON, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                if (Utils.getResultCode(mContext, response,false)) {
                    ResultArray<Department> tResultArray = com.alibaba.fastjson.JSON.parseObject(response.toString(), new TypeToken<ResultArray<Department>>() {
                    }.getType());
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(response.toString());
                        org.json.JSONObject result = jsonObject.getJSONObject("result");
                        String rootDept = result.getString("rootDept");
                        // Takes the name and id from BaseApplication's current user rather than
                        // from the response, and stops before the list handling below.
                        if (!StringUtil.isNotEmpty(rootDept)) {
                            String name = BaseApplication.getCurrentUser().getDptm().getName();
                            String id = BaseApplication.getCurrentUser().getDptm().getId();
                            MyTenantFragment.this.department = name;
                            MyTenantFragment.this.departmentId = id;
                            MyTenantActivity.instance.setDepartment(name);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached when rootDept is non-empty or when reading it threw an exception.
                    if (tResultArray.getResult() != null) {
                        if (tResultArray.getResult().getList() != null) {
                            allDepartList = tResultArray.getResult().getList();
                            // An empty list shows only the toast; departmentId keeps its previous
                            // value.
                            if (allDepartList.size() == 0) {
                                Toast.makeText(mContext, "请设置部门权限", Toast.LENGTH_SHORT).show();
                            }
                            // With a single department there is nothing to choose, so it becomes
                            // both the request filter and the label shown by the host activity.
                            if (allDepartList.size() == 1) {
                                String name = allDepartList.get(0).getName();
                                String id = allDepartList.get(0).getId();
                                MyTenantFragment.this.department = name;
                                MyTenantFragment.this.departmentId = id;
                                MyTenantActivity.instance.setDepartment(name);
                            }
                        }
                    }


                }

            }

            // A failed lookup is ignored, so the department filter keeps its previous value.
            @Override
            public void onFailure() {

            }
        });

    }

}
