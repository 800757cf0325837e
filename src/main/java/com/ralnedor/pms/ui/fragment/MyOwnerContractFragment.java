/*
 * Shows a paged list of owner contracts under five tabs that each narrow the request, with
 * pull-to-refresh, load-more, a search term and a tap to open a contract. A refresh resets paging,
 * posts the search and tab filters and replaces the list, while load-more posts the same filters
 * for the next page and appends the results. The getList flag keeps one request running at a time:
 * it is cleared when a request starts and set again only in finishRefresh or finishLoadmore.
 * Refreshes from tab changes run only after the loading flag has been set from outside.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.ralnedor.pms.bean.OwnerContract;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.OwnerContractDetailsActivity;
import com.ralnedor.pms.ui.adapter.OwnerRecyclerAdapter;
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
 * The fragment is its own click, refresh/load-more and item-click listener, so each handler below
 * is registered with this.
 */
public class MyOwnerContractFragment extends Fragment implements View.OnClickListener, OnRefreshLoadmoreListener,
        BaseQuickAdapter.OnItemClickListener {
    private Context mContext;
    private View view;
    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;
    /**
     * Backs the adapter; a successful refresh points it at the server's new list, so after that it
     * is not the list the adapter was built with.
     */
    private List<OwnerContract> mList = new ArrayList<>();
    private OwnerRecyclerAdapter mAdapter;
    private LoadMore loadMore;
    private XTabLayout tl_hrh_layout;
    private String move = "";
    /**
     * Search term sent as likeName only when non-empty; setting it does not refresh by itself.
     */
    private String likeName = "";
    /**
     * Tab filter code, from "" for the first tab to "4"; putStatus turns it into request fields.
     */
    private String auditType = "";
    /**
     * Set from outside; while false, switching tabs only records the filter and does not reload.
     */
    private boolean loading = false;
    /**
     * True when no list request is in flight; checked by onRefresh and onLoadmore so overlapping
     * pulls do not send duplicate requests.
     */
    private boolean getList = true;
    /**
     * Tab titles by position; must hold at least as many entries as tabs added in initData, or the
     * title loop overruns.
     */
    private Integer[] tablaNames = new Integer[]{
            R.string.all, R.string.new_signing, R.string.renew, R.string.retreat, R.string.breach_contract
    };

    public String getLikeName() {
        return likeName;
    }

    public void setLikeName(String likeName) {
        this.likeName = likeName;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    protected void initView() {
        rv_rlv_recycler = (RecyclerView) view.findViewById(R.id.rv_rlv_recycler);
        srl_rlv_refresh = (SmartRefreshLayout) view.findViewById(R.id.srl_rlv_refresh);
        tl_hrh_layout = (XTabLayout) view.findViewById(R.id.tl_hrh_layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is stored first because initView, setListBackground and getView all
        // search inside it.
        view = inflater.inflate(R.layout.tablayout_recycleview_and_search, container, false);
        mContext = getActivity();
        initView();
        initData();
        initOnclickListenter();
        return view;
    }

    protected void initData() {
        move = "即将搬出";
        // The list is still empty here, so the empty-state background is set up before any data
        // arrives.
        setListBackground();
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new OwnerRecyclerAdapter(mContext, R.layout.ownercontract_item, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        // Refresh calls come back to onRefresh and load-more calls to onLoadmore on this fragment.
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
        // Five tabs are added to match the five titles and the five filter cases in chooseStatus.
        tl_hrh_layout.setxTabDisplayNum(5);
        tl_hrh_layout.addTab(tl_hrh_layout.newTab());
        tl_hrh_layout.addTab(tl_hrh_layout.newTab());
        tl_hrh_layout.addTab(tl_hrh_layout.newTab());
        tl_hrh_layout.addTab(tl_hrh_layout.newTab());
        tl_hrh_layout.addTab(tl_hrh_layout.newTab());
        for (int i = 0; i < tl_hrh_layout.getTabCount(); i++) {
            tl_hrh_layout.getTabAt(i).setText(tablaNames[i]);
        }
        tl_hrh_layout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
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
        // chooseStatus is also called directly so auditType is set for tab 0 whether or not select
        // fires the selected callback.
        tl_hrh_layout.getTabAt(0).select();
        chooseStatus(0);
    }

    /**
     * Maps a tab position to auditType, e.g. position 3 gives "3", which putStatus sends as status
     * 1; a position outside 0 to 4 keeps the previous filter.
     */
    public void chooseStatus(int index) {
        switch (index) {
            case 0:
                auditType = "";
                break;
            case 1:
                auditType = "1";
                break;
            case 2:
                auditType = "2";
                break;
            case 3:
                auditType = "3";
                break;
            case 4:
                auditType = "4";
                break;
        }
        // A refresh starts only after setLoading(true); otherwise the new filter is used by the
        // next refresh.
        if (loading) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    /**
     * 控制列表背景中控件显示
     */
    private void setListBackground() {
        // Shows or hides the empty-list background and hint from the current size of mList.
        Utils.listBackgroundVisible(mList.size(), getView(R.id.ll_rlv_background),
                (TextView) getView(R.id.tv_rlv_tishi), "客户");
    }

    /**
     * 简化findviewById的简写
     *
     * @param id 控件ID
     * @return View
     */
    private View getView(int id) {
        return view.findViewById(id);
    }

    protected void initOnclickListenter() {
        getView(R.id.tv_rlv_again).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rlv_again://没有数据就点再试试
                srl_rlv_refresh.autoRefresh();
                break;
        }
    }

    /**
     * True only for a non-null list with at least one item.
     */
    public boolean haveList() {
        return mList != null && mList.size() > 0 ? true : false;
    }

    /**
     * 获取业主合同列表
     */
    private void getListData() {
        // Runs before pageNo is read, so a refresh takes its page number after the reset of paging
        // state.
        loadMore.inItData();
        String url = NetUrl.GET_MY_OWNER_PACT_LIST;
        com.alibaba.fastjson.JSONObject paramsJSON = new com.alibaba.fastjson.JSONObject();
        try {
            // statusType 0 is sent with every list request, refresh or load-more.
            paramsJSON.put("statusType", 0);
            if (StringUtil.isNotEmpty(likeName)) {
                paramsJSON.put("likeName", likeName);
            }
            // Adds the tab filter, so refresh and load-more send the same filters.
            putStatus(paramsJSON);
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
            Log.e("TAG------", "获取预约列表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String respond) {
                Log.e("TAG------加载成功初始化", "获取预约列表返回：" + respond);
                // Parsing, list replacement and page tracking run only when the result code marks
                // success; a failed code still clears the empty state and ends the refresh.
                if (Utils.getResultCode(mContext, respond)) {//成功
                    ResultArray<OwnerContract> tResultArray = JSON.parseObject(respond.toString(), new TypeToken<ResultArray<OwnerContract>>() {
                    }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        // The list is replaced only when the response has a result and a list;
                        // otherwise the rows already shown stay.
                        mList = tResultArray.getResult().getList();
                        mAdapter.setNewData(mList);
                    }
                    // Lets the paging helper read the response, which decides what onLoadmore does
                    // next.
                    loadMore.isComplete(respond);
                }
                // Runs after mList is replaced, so the empty-state background matches the new
                // data.
                setListBackground();
                finishRefresh();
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
     * Tabs 1 and 2 filter by signType and tabs 3 and 4 by status, e.g. auditType "4" adds status
     * "2"; "" adds nothing, so the first tab sends no filter.
     */
    private void putStatus(com.alibaba.fastjson.JSONObject paramsJSON) {
        switch (auditType) {
            case "1":
                paramsJSON.put("signType", "1");
                break;
            case "2":
                paramsJSON.put("signType", "2");
                break;
            case "3":
                paramsJSON.put("status", "1");
                break;
            case "4":
                paramsJSON.put("status", "2");
                break;
            case "":
                break;
        }
    }

    /**
     * 加载更多业主合同列表
     */
    private void getMoreListData() {
        // Unlike getListData this does not reset paging first, so pageNo comes from the helper's
        // current state.
        com.alibaba.fastjson.JSONObject paramsJSON = new com.alibaba.fastjson.JSONObject();
        try {
            paramsJSON.put("statusType", 0);
            if (StringUtil.isNotEmpty(likeName)) {
                paramsJSON.put("likeName", likeName);
            }
            putStatus(paramsJSON);
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(getActivity(), NetUrl.GET_MY_OWNER_PACT_LIST, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String respond) {
                if (Utils.getResultCode(mContext, respond)) {//成功
                    ResultArray<OwnerContract> tResultArray = JSON.parseObject(respond.toString(), new TypeToken<ResultArray<OwnerContract>>() {
                    }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        // Appends the next page behind the rows already in the adapter instead of
                        // replacing them.
                        mAdapter.addData(tResultArray.getResult().getList());
                    }
                    loadMore.isComplete(respond);
                }
                // Sets getList again on success or a failed result code, so a later refresh or
                // load-more can run.
                finishLoadmore();
            }

            @Override
            public void onFailure() {
                finishLoadmore();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    //刷新调用
    public void autoRefresh() {
        // Guards calls made before onCreateView has found the refresh layout.
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    //完成刷新
    public void finishRefresh() {
        // Every refresh path ends here, including refused ones, so the request guard is always set
        // again.
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // Re-enables load-more after each refresh.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    //结束加载更多
    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    //完成加载更多
    public void completeLoadMore() {
        // Used when the helper reports no further pages; it ends the load-more animation without a
        // request.
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Fetches the next page only when the helper allows it, no request is in flight and the
        // network is up; otherwise the spinner just stops.
        if (loadMore.isLoad()) {
            if (getList && Utils.isNetworkAvailable(mContext)) {
                getList = false;
                getMoreListData();
            } else {
                srl_rlv_refresh.finishLoadmore();
            }
        } else {
            completeLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Without network or while a request is running the pull ends at once with no request.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            // The list is fetched only if the permission check for this key passes.
            if (Utils.havePermissions(mContext, true, "fq_ht_yz_lbck")) {
                getListData();
            } else {
                // A refused permission still calls finishRefresh so getList is set again.
                finishRefresh();
            }
        } else {
            finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter's data, which holds any appended pages, so the position matches
        // the row tapped.
        OwnerContract pact = (OwnerContract) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("openEntry", "3");
        bundle.putString("pactId", pact.getId());
        try {
            // The status is sent as text, so the details screen receives it as a String under
            // auditStatus.
            bundle.putString("auditStatus", String.valueOf(pact.getStatus()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mContext.startActivity(new Intent(mContext, OwnerContractDetailsActivity.class).putExtras(bundle));
    }
}
