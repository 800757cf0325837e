/*
 * Shows a pull-to-refresh, paginated contract list fetched from the contract-list endpoint,
 * filtered by name, time range and status type, and opens a detail screen when a row is tapped.
 * The lifecycle hooks bind the RecyclerView and SmartRefreshLayout, then initData wires the
 * adapter and the refresh listener. A pull-down runs getListData, which replaces the list, and a
 * pull-up runs getMoreList, which appends a page. Both requests post the same filter fields and
 * pass the raw response to LoadMore. The getList flag lets one request through at a time and is
 * reset when either one finishes.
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
import com.ralnedor.pms.ui.adapter.ElectronicContractAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名：待完善电子合同
 */

public class NoCompletedElectronicContractFragment extends BaseFragment implements View.OnClickListener,
        OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;

    private ElectronicContractAdapter mAdapter;
    private LoadMore loadMore;
    private List<Pact> mList = new ArrayList<>();
    /**
     * When set through setLoadingBoolean before initData runs, the list refreshes as soon as the
     * view is ready; setting it later has no effect on its own.
     */
    private boolean loading = false;
    /**
     * Request gate: cleared when a refresh or load-more request starts and set again in
     * finishRefresh or finishLoadmore, so a second pull while a request is pending does not send a
     * duplicate.
     */
    private boolean getList = true;

    private String startTime = "";
    private String endTime = "";
    private String likeName = "";
    /**
     * Read fresh for every request, so setStatusType takes effect on the next refresh; the
     * adapter, however, only receives the value once, in initData.
     */
    private String statusType = "0";

    public String getLikeName() {
        return likeName;
    }

    public void setLikeName(String likeName) {
        this.likeName = likeName;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public void setLoadingBoolean(boolean loading) {
        this.loading = loading;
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
        //列表没有数据的时候的布局背景设置
        setListBackground();

        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets statusType here and not afterwards, so a later setStatusType changes
        // the request filter but not what the adapter was built with.
        mAdapter = new ElectronicContractAdapter(mContext, statusType, R.layout.item_minecontract,mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);

        if (loading) {
            autoRefresh();
        }
    }

    @Override
    protected void initOnclickListenter() {
        gV(R.id.tv_rlv_again).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again:             //重新加载
                autoRefresh();
                break;
            default:
                break;
        }
    }

    public List getList() {
        return mList;
    }

    /* 列表没有数据的时候的布局背景设置 */
    private void setListBackground() {
        // Uses the size of mList at call time, which is why it runs again after each refresh
        // response or failure.
        Utils.listBackgroundVisible(getList().size(), gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi), "合同");
    }

    /**
     * 网络请求 获取数据集合 下拉刷新
     */
    private void getListData() {
        // Only the refresh path calls inItData before reading the page number; the load-more path
        // reads getPageNo as it stands, so both depend on the page state held in loadMore.
        loadMore.inItData();
        String url = NetUrl.GET_CONTRACT_LIST;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("likeName", likeName);
        paramsJSON.put("startTime", startTime);
        paramsJSON.put("endTime", endTime);
        paramsJSON.put("statusType", statusType);
        paramsJSON.put("pageNo", loadMore.getPageNo());
        // Page size is fixed at 10 and sent as a string, while pageNo is sent in whatever type
        // getPageNo returns.
        paramsJSON.put("pageSize", "10");

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<Pact> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<Pact>>() {
                }.getType());
                if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                    // The whole list is replaced by the first page; if the result or its list is
                    // null, the old rows stay on screen.
                    mList = tResultArray.getResult().getList();
                    mAdapter.setNewData(mList);
                }
                // LoadMore receives the raw response, and the state it keeps is what onLoadmore
                // later checks through isLoad.
                loadMore.isComplete(response);
                setListBackground();
                finishRefresh();
            }

            @Override
            public void onFailure() {
                setListBackground();
                finishRefresh();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });

    }

    /**
     * 网络请求 获取数据集合 加载更多
     */
    private void getMoreList() {
        String url = NetUrl.GET_CONTRACT_LIST;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("likeName", likeName);
        paramsJSON.put("startTime", startTime);
        paramsJSON.put("endTime", endTime);
        paramsJSON.put("statusType", statusType);
        paramsJSON.put("pageNo", loadMore.getPageNo());
        paramsJSON.put("pageSize", "10");

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<Pact> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<Pact>>() {
                }.getType());
                if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                    // Appends to the rows already shown instead of replacing them; a null result
                    // adds nothing but still ends the footer.
                    mAdapter.addData(tResultArray.getResult().getList());
                }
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
     * 自动刷新一次
     */
    public void autoRefresh() {
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    /**
     * 完成一次刷新
     */
    public void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // Clears the "no more data" state, so pulling up works again after a refresh even if
        // earlier paging had reached the end.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    /**
     * 完成一次加载更多
     */
    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 完成当前的分页请求
     */
    public void completeLoadMore() {
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 往上拉,加载更多
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // When loadMore says there is nothing more to load, the adapter and footer are told the
        // paging is done and no request is sent.
        if (loadMore.isLoad()) {
            // With no network, or with a request still pending, the footer just stops and getList
            // is left unchanged.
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

    /**
     * 往下拉，刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With no network or a pending request, finishRefresh stops the spinner at once; it also
        // sets getList back to true.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            getListData();
        } else {
            finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Reads the row from the adapter's own data, which holds appended pages as well, so the
        // position matches what was tapped.
        Pact pact = (Pact) baseQuickAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("pactId", pact.getId());
        bundle.putSerializable("status", pact.getStatus());
        // Marks the tapped position, then redraws every row so the marking shows before the detail
        // screen opens.
        mAdapter.setIsShowRed(position);
        mAdapter.notifyDataSetChanged();
        startActivity(new Intent(mContext, TenantContractDetailsActivity.class).putExtras(bundle));
    }
}
