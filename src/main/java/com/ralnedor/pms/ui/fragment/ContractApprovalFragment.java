/*
 * Shows a paged list of contracts waiting for approval, in either tenant or owner mode. A caller
 * picks the mode with chooseUrl and sets filters through the setters; initData then builds the
 * adapter for that mode and can refresh straight away. Pull-to-refresh runs getListData, which
 * replaces the list, and load-more runs getMoreList, which appends to it. Both post the same
 * filter JSON to url. The getList flag lets only one request run at a time. When the server
 * reports that the approval workflow is off, a hint panel with the enabling path is shown instead
 * of rows.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.OwnerPact;
import com.ralnedor.pms.bean.Pact;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.OwnerContractDetailsActivity;
import com.ralnedor.pms.ui.activity.TenantContractDetailsActivity;
import com.ralnedor.pms.ui.adapter.OwnerContractApprovalAdapter;
import com.ralnedor.pms.ui.adapter.TenantContractApprovalAdapter;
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
 * 合同审批列表
 */
public class ContractApprovalFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadmoreListener {
    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;

    private TenantContractApprovalAdapter pactAdapter;
    private OwnerContractApprovalAdapter ownerPactAdapter;
    /**
     * The lists the adapters are built with; a successful refresh points these fields at the lists
     * parsed from the server, so getList and setListBackground always read what the adapter holds
     * after setNewData.
     */
    private List<Pact> pactList = new ArrayList<>();
    private List<OwnerPact> ownerPactList = new ArrayList<>();


    /**
     * Read only in initData, so it must be set before the views are initialised to have any
     * effect.
     */
    private boolean initLoading = false;
    private LoadMore loadMore;
    /**
     * True when no list request is running; onRefresh and onLoadmore set it false before posting,
     * and finishRefresh or finishLoadmore set it back to true.
     */
    private boolean getList = true;

    private String url;//请求地址
    private String typeName;//签约状态
    private String chengjiaoName;
    private String statusName;

    private String statusId;
    private String typeid;//签约状态
    private String chengjiaoTypeId;
    private String fangzhuTypeId;
    /**
     * Sent with every request and also handed to the adapter when chooseAdapter runs; changing it
     * later alters the request but not the String the adapter already received.
     */
    private String auditStatus = "0";//审批状态
    private String likeName = "";
    private String auditType = "";//审批类型
    private String type = "";//tenant 或 owner

    public String getTypeName() {
        return typeName;
    }

    public String getChengjiaoName() {
        return chengjiaoName;
    }

    public String getStatusName() {
        return statusName;
    }

    /**
     * The id is sent as isElectron on tenant requests; the nick name is only kept for getTypeName.
     */
    public void setSigningStatus(String typeid, String nickName) {
        this.typeid = typeid;
        this.typeName = nickName;
    }

    public void setZhifutypeid(String chengjiaotypeid, String nickName) {
        this.chengjiaoTypeId = chengjiaotypeid;
        this.chengjiaoName = nickName;
    }

    public void setStatus(String statusId, String nickName) {
        this.statusId = statusId;
        this.statusName = nickName;
    }

    /**
     * @param type tenant 承租        owner 出租
     */
    public void chooseUrl(String type) {
        // The type is stored whatever its value, but url is set only for "tenant" or "owner"; any
        // other value leaves url as it was, and chooseAdapter and the request builders then match
        // no branch.
        this.type = type;
        if ("tenant".equals(type)) {
            url = NetUrl.GET_HETONG_TENANT_LIST;
        } else if ("owner".equals(type)) {
            url = NetUrl.GET_OWNER_DAI_SP;
        }
    }

    public void setLikeName(String likeName) {
        this.likeName = likeName;
    }

    public String getLikeName() {
        return likeName;
    }

    public String getAuditType() {
        return auditType;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getType() {
        return type;
    }

    public void setInitLoading(boolean b) {
        this.initLoading = b;
    }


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
        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
    }

    @Override
    protected void initData() {
        // The adapter is chosen here, so chooseUrl must run before this point; otherwise no
        // adapter is attached to the RecyclerView.
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        chooseAdapter();
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);

        // Starts a first load through the refresh layout, which leads to onRefresh and
        // getListData.
        if(initLoading )
            autoRefresh();
    }

    public void chooseAdapter() {
        if ("tenant".equals(getType())) {
            // Each mode has its own adapter and click listener; only the adapter for the current
            // type is created, so the other adapter field stays null.
            pactAdapter = new TenantContractApprovalAdapter(mContext,auditStatus, R.layout.item_contractapproval, pactList);
            rv_rlv_recycler.setAdapter(pactAdapter);
            pactAdapter.setOnItemClickListener(pactAdapterItemClickListener);

        } else if ("owner".equals(getType())) {
            ownerPactAdapter = new OwnerContractApprovalAdapter(mContext,auditStatus, R.layout.item_contractapproval,ownerPactList);
            rv_rlv_recycler.setAdapter(ownerPactAdapter);
            ownerPactAdapter.setOnItemClickListener(ownerAdapterItemClickListener);

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rlv_again:
                autoRefresh();
                break;
        }
    }

    @Override
    protected void initOnclickListenter() {
        gV(R.id.tv_rlv_again).setOnClickListener(this);
    }

    /**
     * Returns the list for the current mode, or null when the type is neither tenant nor owner.
     */
    public List getList() {
        if ("tenant".equals(getType())) {
            return pactList;
        } else if ("owner".equals(getType())) {
            return ownerPactList;
        }
        return null;
    }

    private void getListData() {
        // LoadMore is reinitialised before its page number is read below, whereas getMoreList
        // reads the page number without this reset.
        loadMore.inItData();
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("likeName", getLikeName());
            paramsJSON.put("auditStatus", auditStatus);
            paramsJSON.put("auditType", auditType);
            if ("tenant".equals(getType())) {
                paramsJSON.put("isElectron", typeid);
                paramsJSON.put("chengjiaoTypeId", chengjiaoTypeId);
                // The statusType filter is added only for tenant requests whose auditType is "1".
                if (auditType.equals("1"))//我的待审批
                    paramsJSON.put("statusType", statusId);
            } else if ("owner".equals(getType())) {
                paramsJSON.put("fangZhuTypeId", fangzhuTypeId);
            }

            paramsJSON.put("pageNo", loadMore.getPageNo());
            // The page size goes out as the string "10", not as a number.
            paramsJSON.put("pageSize", "10");
            Log.e("TAG------","获取合同列表URL："+url);
        } catch (JSONException e){
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // Both lists are emptied and the adapters notified before parsing, so old rows
                // disappear even when the response then fails to parse.
                pactList.clear();
                ownerPactList.clear();
                if (pactAdapter != null) pactAdapter.notifyDataSetChanged();
                if (ownerPactAdapter != null) ownerPactAdapter.notifyDataSetChanged();
                Log.e("TAG------","获取合同列表返回："+response);
                try {
                    if ("tenant".equals(getType())) {
                        // fastjson parses into ResultArray<Pact>, taking the generic type from a
                        // Gson TypeToken so that the list elements are typed.
                        ResultArray<Pact> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<Pact>>() {
                        }.getType());
                        if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                            // isWorkflowOpened is read by parsing the raw response a second time
                            // and looking inside its "result" object.
                            String isWorkflowOpened = JSON.parseObject(JSON.parseObject(response).getString("result")).getString("isWorkflowOpened");

                            // A value of "1" shows the rows; any other value empties the list and
                            // shows the workflow-not-enabled hint.
                            if (isWorkflowOpened.equals("1")) {
                                pactList = tResultArray.getResult().getList();
                                // The background panel is hidden first, and setListBackground may
                                // show it again when the list turns out empty.
                                gV(R.id.ll_rlv_background).setVisibility(View.GONE);
                                if (pactList.size() == 0) {
                                    setListBackground();
                                } else {
                                    pactAdapter.setNewData(pactList);
                                }
                            } else {
                                gV(R.id.ll_rlv_background).setVisibility(View.GONE);
                                pactList.clear();
                                pactAdapter.setNewData(pactList);
                                setNOWorkflowOpened();
                            }
                        }
                    }else if ("owner".equals(getType())) {

                        ResultArray<OwnerPact> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<OwnerPact>>() {
                        }.getType());
                        if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                            String isWorkflowOpened = JSON.parseObject(JSON.parseObject(response).getString("result")).getString("isWorkflowOpened");

                            // Unlike the tenant branch, a missing or empty flag here still shows
                            // the returned rows, and it also updates the background from their
                            // count.
                            if (StringUtil.isNotEmpty(isWorkflowOpened)) {
                                if (isWorkflowOpened.equals("1")) {
                                    gV(R.id.ll_rlv_background).setVisibility(View.GONE);
                                    ownerPactList = tResultArray.getResult().getList();
                                    if (ownerPactList.size() == 0) {
                                        setListBackground();
                                    } else {
                                        ownerPactAdapter.setNewData(ownerPactList);
                                    }
                                } else {
                                    gV(R.id.ll_rlv_background).setVisibility(View.GONE);
                                    ownerPactList.clear();
                                    ownerPactAdapter.setNewData(ownerPactList);
                                    setNOWorkflowOpened();
                                }

                            } else {
                                ownerPactList = tResultArray.getResult().getList();
                                setListBackground();
                                ownerPactAdapter.setNewData(ownerPactList);
                            }
                        }
                    }

                    // Called only when parsing succeeded. An exception skips it, and the catch
                    // shows the empty-list background instead.
                    loadMore.isComplete(response);
                } catch (Exception e) {
                    // A parse error shows the empty-state background and skips
                    // loadMore.isComplete; finishRefresh in finally still resets the flag and the
                    // spinner.
                    e.printStackTrace();
                    setListBackground();
                } finally {
                    finishRefresh();
                }
            }

            @Override
            public void onFailure() {
                // On a network failure the user sees a toast, the refresh ends, and the empty
                // background is updated from the current list size.
                Utils.showToast(mContext,"亲，当前网络环境欠佳，请稍后重试!");
                finishRefresh();
                setListBackground();
            }
        });
    }

    /**
     * Sends the same filters as getListData but does not reinitialise LoadMore, and adds the
     * parsed rows to the current adapter with addData instead of replacing them.
     */
    private void getMoreList() {
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("likeName", getLikeName());
            paramsJSON.put("auditStatus", auditStatus);
            paramsJSON.put("auditType", auditType);
            if ("tenant".equals(getType())) {
                paramsJSON.put("isElectron", typeid);
                paramsJSON.put("chengjiaoTypeId", chengjiaoTypeId);
                if (auditType.equals("1"))//我的待审批
                    paramsJSON.put("statusType", statusId);
            } else if ("owner".equals(getType())) {
                paramsJSON.put("fangZhuTypeId", fangzhuTypeId);
            }
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e){
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    if ("tenant".equals(getType())) {
                        ResultArray<Pact> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<Pact>>() {
                        }.getType());
                        if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                            pactAdapter.addData(tResultArray.getResult().getList());
                        }
                    }else if ("owner".equals(getType())) {
                        ResultArray<OwnerPact> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<OwnerPact>>() {
                        }.getType());
                        if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                            ownerPactAdapter.addData(tResultArray.getResult().getList());
                        }
                    }
                    loadMore.isComplete(response);
                } catch (Exception e) {
                }finally {
                    finishLoadmore();
                }
            }

            @Override
            public void onFailure() {
                finishLoadmore();
                Utils.showToast(mContext,"亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * 设置工作流未开启
     */
    private void setNOWorkflowOpened() {
        // Shows the hint panel with text that depends on the mode and hides the retry button,
        // since a retry cannot help until the workflow is enabled.
        gV(R.id.ll_rlv_background).setVisibility(View.VISIBLE);
        gTV(R.id.tv_rlv_tishi).setText("您还没有开通审批流程");
        if ("tenant".equals(getType())){
            gTV(R.id.tv_body).setText("开通路径：后台—设置—决策—租客—是否开启审批流程");
        }else if ("owner".equals(getType())){

            gTV(R.id.tv_body).setText("开通路径：后台—设置—决策—业主—是否开启审批流程");
        }
        gTV(R.id.tv_rlv_again).setVisibility(View.GONE);
    }

    private void setListBackground() {
        // Passes the current list size, the background panel and its text view to Utils, which
        // decides what the panel shows for contracts.
        Utils.listBackgroundVisible(getList().size(), gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi), "合同");
    }

    public void autoRefresh() {
        if ("tenant".equals(getType())) {// 承租
        } else if ("owner".equals(getType())) {// 出租
        }
        // srl_rlv_refresh is null until initView runs, so an early call does nothing; otherwise
        // the layout's autoRefresh starts the refresh and leads to onRefresh.
        if (srl_rlv_refresh != null)
            srl_rlv_refresh.autoRefresh();
    }

    public void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // Clears the load-more-finished state, so paging can start again after a refresh.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * Used when LoadMore reports that no more pages are allowed: the adapter's load-more state is
     * completed and the layout's spinner is stopped.
     */
    public void completeLoadMore() {
        if ("tenant".equals(getType())) {
            pactAdapter.loadMoreComplete();
        }else if ("owner".equals(getType())) {
            ownerPactAdapter.loadMoreComplete();
        }
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The order of checks is that LoadMore must allow paging, then no request may be running
        // and the network must be up; if the last two fail, only the spinner is stopped.
        if (loadMore.isLoad()) {
            if (getList && Utils.isNetworkAvailable(mContext)) {
                getList = false;
                getMoreList();
            } else {
                srl_rlv_refresh.finishLoadmore();
            }
        } else {
            completeLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // When the network is down or a request is already running, the refresh just finishes, and
        // this also sets getList back to true.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            getListData();
        } else {
            finishRefresh();
        }
    }

    /**
     * 承租item点击事件
     */
    BaseQuickAdapter.OnItemClickListener pactAdapterItemClickListener = new BaseQuickAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            // The item is taken from the adapter's current data at the tapped position, so it
            // matches what the user sees after a refresh or an append.
            Pact item = (Pact) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("openEntry", "openEntry");// 此页面是item进入的
            bundle.putString("status", item.getStatus());// 合同状态
            bundle.putString("pactId", item.getId());// 合同ID
            // The details screen is started from the host activity with request code 100, so the
            // result goes to the activity's onActivityResult and not to this fragment.
            getActivity().startActivityForResult(new Intent(mContext, TenantContractDetailsActivity.class).putExtras(bundle),100);
        }
    };


    /**
     * 业主item点击事件
     */
    BaseQuickAdapter.OnItemClickListener ownerAdapterItemClickListener = new BaseQuickAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            OwnerPact  item = (OwnerPact) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            // The owner details screen receives openEntry "2" and the contract status under the
            // key "auditStatus", unlike the tenant screen, which uses "openEntry" and "status".
            bundle.putString("openEntry", "2");// 此页面是item进入的
            bundle.putString("auditStatus", item.getStatus());// 合同状态 status
            bundle.putString("pactId", item.getId());// 合同ID
            getActivity().startActivityForResult(new Intent(mContext, OwnerContractDetailsActivity.class).putExtras(bundle),100);
        }
    };

    /**
     * @param fangzhuTypeId  房主类型id
     */
    public void setfangzhutypeid(String fangzhuTypeId, String nickName) {
        // Only the id is stored; owner requests send it as fangZhuTypeId.
        this.fangzhuTypeId = fangzhuTypeId;
    }
}
