/*
 * Shows a paged list of owner records of house renter type "3" fetched from the server, with
 * pull-to-refresh, load-more and a tap-through to a follow-up screen. A refresh (from the layout,
 * the retry button, autoRefresh, screening or chooseStatus) runs onRefresh, which resets LoadMore
 * and replaces the whole list. Load-more runs getMoreList, which appends the next page and leaves
 * the paging state as LoadMore holds it. The keyword and follow status set from outside are read
 * only when the next request is built, so they take effect on the following refresh. A follow-up
 * screen that returns result code 100 triggers a refresh.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.PublicAndPrivateTenantSelectBean;
import com.ralnedor.pms.bean.ResourceOwnerBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.MainActivity;
import com.ralnedor.pms.ui.activity.OwnerFollowUpActivity;
import com.ralnedor.pms.ui.adapter.ResourceOwnerAdapter;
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
 * 接托管
 */
public class ResourceOwnerEntrustFragment extends BaseFragment
        implements View.OnClickListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {


    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    private ResourceOwnerAdapter mAdapter;
    /**
     * Backing list handed to the adapter; getListData replaces this reference with the parsed
     * list, so other holders of the old reference can end up with a stale list.
     */
    private List<ResourceOwnerBean> mList = new ArrayList<>();
    private LoadMore loadMore;
    private boolean loading = false;
    /**
     * Sent with every request and passed to the follow-up screen; this fragment never changes it.
     */
    private String houseRenterType = "3";
    private boolean getList = true;
    /**
     * Search keyword sent as likeName; chooseStatus resets it to an empty string.
     */
    private String likeName = "";
    private String followStatus = "1";
    private String houseLeaseTypeId = "";
    private PublicAndPrivateTenantSelectBean bean;

    public String getLikeName() {
        return likeName;
    }

    public void setLikeName(String likeName) {
        this.likeName = likeName;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public void setLoadingBoolean(boolean b) {
        loading = b;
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

        // Runs while the list is still empty, so the empty-state panel is set up before the first
        // load.
        setListBackground();

        // LoadMore must exist before any refresh or load-more callback, because both dereference
        // it.
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new ResourceOwnerAdapter(getActivity(), R.layout.item_reservetenant, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        // One listener serves both gestures, and srl_rlv_refresh.autoRefresh() also ends up in
        // onRefresh.
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    private void setListBackground() {
        // Hands the current item count, the empty-state container and its text view to Utils so
        // that panel is recomputed after every load or failure.
        Utils.listBackgroundVisible(mList.size(),
                gV(R.id.ll_rlv_background),
                (TextView) gV(R.id.tv_rlv_tishi),
                "业主资源");
    }

    @Override
    protected void initOnclickListenter() {
        // The retry button in the empty-state panel starts a pull-to-refresh through onClick.
        gV(R.id.tv_rlv_again).setOnClickListener(this);
    }

    public List getList() {
        return mList;
    }

    public boolean haveList() {
        return mList != null && mList.size() > 0;
    }

    private void getListData() {
        // Resets the pager state before getPageNo is read below, so a refresh starts paging over
        // instead of continuing from the last load-more.
        loadMore.inItData();
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("houseRenterType", houseRenterType);
            paramsJSON.put("followStatus", followStatus);
            paramsJSON.put("likeName", likeName);
            paramsJSON.put("houseLeaseTypeId", houseLeaseTypeId);
            // gcid is added only when a current user exists and has a non-empty gcid; otherwise
            // the key is left out of the request.
            if (BaseApplication.getCurrentUser() != null &&
                    StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getGcid())) {
                paramsJSON.put("gcid", BaseApplication.getCurrentUser().getGcid());
            }

            paramsJSON.put("pageNo", loadMore.getPageNo());
            // Page size is sent as the string "10", while pageNo is whatever LoadMore reports.
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(mContext, NetUrl.GET_OWNER_DATA, paramsJSON, false, new AbHttpResponseListenerInterface() {


            @Override
            public void onSuccess(String result) {
                // Gson's TypeToken only supplies the generic Type, so fastjson can build
                // ResultArray<ResourceOwnerBean>.
                ResultArray<ResourceOwnerBean> resultArray = JSON.parseObject(result.toString(), new TypeToken<ResultArray<ResourceOwnerBean>>() {
                }.getType());
                // Cleared first so that a response with no result or no list leaves an empty list,
                // which the adapter then shows and the empty-state panel reflects.
                mList.clear();
                if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {
                    mList = resultArray.getResult().getList();
                }
                // Gives LoadMore the raw response; its isLoad() is what onLoadmore checks before
                // asking for another page.
                loadMore.isComplete(result);
                mAdapter.setNewData(mList);

                finishRefresh();
                setListBackground();
            }

            @Override
            public void onFailure() {
                setListBackground();
                finishRefresh();
                // On failure the previously shown list stays as it was; only the spinner stops and
                // a network-error toast appears.
                Utils.showToast(mContext, getString(R.string.MSG_NET_ERROR));
            }
        });
    }


    /**
     * Builds the same parameters as getListData but skips inItData, so pageNo comes from
     * LoadMore's state after the last isComplete.
     */
    private void getMoreList() {

        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("houseRenterType", houseRenterType);
            paramsJSON.put("followStatus", followStatus);
            paramsJSON.put("likeName", likeName);
            paramsJSON.put("houseLeaseTypeId", houseLeaseTypeId);
            if (BaseApplication.getCurrentUser() != null &&
                    StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getGcid())) {
                paramsJSON.put("gcid", BaseApplication.getCurrentUser().getGcid());
            }

            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(mContext, NetUrl.GET_OWNER_DATA, paramsJSON, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String result) {
                ResultArray<ResourceOwnerBean> resultArray = JSON.parseObject(result.toString(), new TypeToken<ResultArray<ResourceOwnerBean>>() {
                }.getType());
                if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {
                    // Appends to the adapter's data; LoadMore is updated only when a list arrived,
                    // so an empty or malformed page leaves its state unchanged.
                    mAdapter.addData(resultArray.getResult().getList());
                    loadMore.isComplete(result);
                }
                finishLoadmore();
            }

            @Override
            public void onFailure() {
                // Load-more failures only stop the footer spinner, with no toast.
                finishLoadmore();
            }
        });
    }

    /**
     * Casts the host activity to MainActivity, so this fails with ClassCastException under any
     * other host.
     */
    private void openDrawer() {
        ((MainActivity) getActivity()).openDrawer();
    }

    private void closeDrawer() {
        ((MainActivity) getActivity()).closeDrawer();
    }


    /**
     * 自动刷新
     */
    public void autoRefresh() {
        // Null check because a parent can call this before initView has looked the layout up.
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    /**
     * 结束刷新
     */
    private void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // Re-enables load-more after every refresh, whether it succeeded or not.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    /**
     * 结束加载
     */
    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 结束加载更多
     */
    public void completeLoadMore() {
        // Used when LoadMore reports no further pages: both the adapter's and the layout's
        // load-more states are closed.
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again:
                srl_rlv_refresh.autoRefresh();
                break;
        }
    }

    public void screening(PublicAndPrivateTenantSelectBean bean) {
        this.bean = bean;

        srl_rlv_refresh.autoRefresh();
    }

    public void chooseStatus(int statusArrRes) {
        likeName = "";
        srl_rlv_refresh.autoRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Three outcomes: fetch the next page, stop the spinner when offline, or close load-more
        // when LoadMore says nothing is left.
        if (loadMore.isLoad()) {   // 如果可以加载
            if (Utils.isNetworkAvailable(mContext)) {   // 有网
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
    public void onRefresh(RefreshLayout refreshLayout) {
        if (Utils.isNetworkAvailable(mContext)) {
            getList = false;
            getListData();

        } else {
            // Offline: no request is made and the current list is kept.
            finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

        // Reads from the adapter's data rather than mList so that items appended by addData are
        // indexed correctly.
        ResourceOwnerBean guest = (ResourceOwnerBean)baseQuickAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        bundle.putString("houseRenterType", houseRenterType);

        bundle.putSerializable("bean", guest);
        intent.putExtras(bundle);
        intent.setClass(getActivity(), OwnerFollowUpActivity.class);
        // Request code 10; the reply is handled below by result code alone.
        startActivityForResult(intent, 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any activity started from here that returns 100 refreshes
        // the list.
        switch (resultCode) {
            case 100:   //刷新列表;
                autoRefresh();
                break;
        }
    }
}
