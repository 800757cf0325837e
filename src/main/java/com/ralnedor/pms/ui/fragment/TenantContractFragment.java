/*
 * Lists Pact contracts from GET_CONTRACT_LIST in pages of 10, filtered by houseParentId when type
 * is "1" and by houseId otherwise, with an optional likeName search. The owner sets type, the
 * house ids, likeName and code through the setters; getListData and getMoreList read those fields
 * each time they build a request. code chooses the permission that isJurisdiction checks, and it
 * gates both refresh and load-more. A pull replaces the rows, a load-more appends them, and the
 * getList flag allows one request at a time. Tapping a row opens TenantContractDetailsActivity for
 * that contract.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.Pact;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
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
 * 租客合同列表
 */
public class TenantContractFragment extends BaseFragment implements View.OnClickListener ,OnRefreshLoadmoreListener ,BaseQuickAdapter.OnItemClickListener{
    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;
    private TenantRecyclerAdapter mAdapter;
    /**
     * Backs the adapter, the empty background and getListSize; getListData points it at the
     * server's list object.
     */
    private List<Pact> mList = new ArrayList<>();
    private String move = "";
    private LoadMore loadMore;
    private String likeName="";
    private String type="";
    private String houseId="";
    private String houseParentId="";

    public String getLikeName() {
        return likeName;
    }

    public void setLikeName(String likeName) {
        this.likeName = likeName;
    }

    public int getListSize() {
        return mList.size();
    }
    public void setType(String type) {
        this.type = type;
    }
    public void setHouseParentId(String houseParentId) {
        this.houseParentId = houseParentId;
    }

    /**
     * code chooses the permission in isJurisdiction; while it is null every refresh and load-more
     * ends without a request.
     */
    public void setCode(String code) {
        this.code = code;
    }

    private String code;

    private boolean getList = true;

    /**
     * Maps code to a permission key: "1" → fq_ft_jz_zkqy, "2" and "4" share fq_ft_hz_ckht, "3" →
     * fq_ft_zz_ckht; null or any other value gives false. It is checked on every refresh and
     * load-more.
     */
    private boolean isJurisdiction() {
        boolean isPermissions = false;
        if(code != null){
            switch (code){
                case "1":
                    isPermissions = Utils.havePermissions(mContext, true, "fq_ft_jz_zkqy");
                    break;
                case "2":
                case "4":
                    isPermissions = Utils.havePermissions(mContext, true, "fq_ft_hz_ckht");
                    break;
                case "3":
                    isPermissions = Utils.havePermissions(mContext, true, "fq_ft_zz_ckht");
                    break;
            }
        }
        return isPermissions;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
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
        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
    }

    @Override
    protected void initData() {
        move = "即将搬出";
        setListBackground();
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built over mList and set to type 1 before any data arrives.
        mAdapter = new TenantRecyclerAdapter(getActivity(), "", "", R.layout.tenantcontract_item, mList);
        mAdapter.setType(1);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
        // Starts the first load through onRefresh, so filter values set before this point are the
        // ones the first request uses.
        srl_rlv_refresh.autoRefresh();
    }

    @Override
    protected void initOnclickListenter() {
        // The retry view starts a refresh through onClick → autoRefresh.
        gV(R.id.tv_rlv_again).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again:
                autoRefresh();
                break;
        }
    }
    private void setListBackground() {
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi),
                "客户");
    }

    /**
     * 获取合同列表
     */
    private void getListData() {
        loadMore.inItData();
        String url = NetUrl.GET_CONTRACT_LIST;
        JSONObject paramsJSON = new JSONObject();
        // Example: type "1" sends parenthouseId = houseParentId; any other type, including the
        // default "", sends houseId instead.
        if("1".equals(type)){
            paramsJSON.put("parenthouseId", houseParentId);
        }else {
            paramsJSON.put("houseId", houseId);
        }
        // likeName is sent only when StringUtil.isNotEmpty returns true; getMoreList sends it
        // unconditionally.
        if(StringUtil.isNotEmpty(likeName)){
            paramsJSON.put("likeName", likeName);//搜索内容
        }
        paramsJSON.put("pageNo", loadMore.getPageNo());
        paramsJSON.put("pageSize", "10");
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<Pact> resultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<Pact>>() {
                }.getType());
                mList.clear();
                if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {
                    // When a list comes back, isWorkflowOpened is read by parsing the response's
                    // "result" object a second time, and an empty value sends "0" to the adapter;
                    // with no list the adapter keeps its previous status.
                    mList = resultArray.getResult().getList();
                    String oupenstatus = JSON.parseObject(response).getString("result");
                    JSONObject jsonObject = JSON.parseObject(oupenstatus);
                    String isWorkflowOpened = jsonObject.getString("isWorkflowOpened");
                    if(StringUtil.isNotEmpty(isWorkflowOpened)){
                        mAdapter.setHtStatus(isWorkflowOpened);
                    }else {
                        mAdapter.setHtStatus("0");
                    }
                }
                // setNewData hands the adapter the new list, or the cleared one when none came
                // back, so the empty background can show.
                mAdapter.setNewData(mList);
                // The raw response goes to loadMore.isComplete, and loadMore.isLoad is what
                // onLoadmore checks before asking for another page.
                loadMore.isComplete(response);
                setListBackground();
                finishRefresh();
            }
            @Override
            public void onFailure() {
                // On failure the current rows stay; the background and refresh state are updated
                // and a network toast is shown.
                setListBackground();
                finishRefresh();
                Utils.showToast(mContext,"亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * 获取更多合同列表数据
     */
    private void getMoreList() {
        String url = NetUrl.GET_CONTRACT_LIST;
        JSONObject paramsJSON = new JSONObject();
        if("1".equals(type)){
            paramsJSON.put("parenthouseId", houseParentId);
        }else {
            paramsJSON.put("houseId", houseId);
        }
        paramsJSON.put("likeName", likeName);//搜索内容
        paramsJSON.put("pageNo", loadMore.getPageNo());
        paramsJSON.put("pageSize", "10");
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<Pact> resultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<Pact>>() {
                }.getType());
                if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {
                    // Returned rows are appended to the adapter; existing rows stay.
                    mAdapter.addData(resultArray.getResult().getList());
                }
                loadMore.isComplete(response);
                finishLoadmore();
            }
            @Override
            public void onFailure() {
                finishLoadmore();
                Utils.showToast(mContext,"亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * 自动刷新数据
     */
    public void autoRefresh() {
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    /**
     * 完成刷新
     */
    private void finishRefresh(){
        // Clears the in-flight guard and marks load-more as not finished, so paging can resume
        // after a refresh.
        getList = true;
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 完成加载
     */
    public void completeLoadMore(){
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 加载更多
     * @param refreshLayout
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if(loadMore.isLoad()){
            // A request needs network, no request in flight and the permission from
            // isJurisdiction; otherwise the spinner just ends.
            if(Utils.isNetworkAvailable(mContext) && getList && isJurisdiction()){
                getList = false;
                getMoreList();
            }else {
                srl_rlv_refresh.finishLoadmore();
            }
        }else {
            completeLoadMore();
        }
    }

    /**
     * 下拉刷新
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The same three checks as load-more; failing any of them ends the refresh at once through
        // finishRefresh.
        if(Utils.isNetworkAvailable(mContext) && getList && isJurisdiction()){
            getList = false;
            getListData();
        }else {
            finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The details screen receives openEntry "3", the contract id and its status; it is started
        // without a request code, so returning does not refresh this list.
        Pact pact = (Pact) baseQuickAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("openEntry", "3");
        bundle.putSerializable("pactId", pact.getId());
        bundle.putString("status",pact.getStatus());
        mContext.startActivity(new Intent(mContext,TenantContractDetailsActivity.class).putExtras(bundle));

    }
}
