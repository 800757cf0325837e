/*
 * Shows a paged list of the votes for the red side of one arena PK, backed by SmartRefreshLayout.
 * initData sets up the white-themed empty state, the LoadMore helper and the adapter, then calls
 * autoRefresh. Pulling down goes to onRefresh, which calls getListData to replace the list with
 * the first page. Pulling up goes to onLoadmore, which calls getMoreList to append the next page.
 * The getList flag allows only one request at a time, and only finishRefresh or finishLoadmore set
 * it back. setLeitaibean must supply the arena before any refresh.
 */
package com.ralnedor.pms.ui.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.LeiTaiTpLb;
import com.ralnedor.pms.bean.LeiTiBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.VoteDetailsAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类介绍： 红方投票详情
 */

public class RedTeamVoteDetailsFragment extends BaseFragment implements OnRefreshLoadmoreListener {

    private LeiTiBean leitaibean;//擂台PK 实体
    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    private VoteDetailsAdapter mAdapter;

    private LoadMore loadMore;//加载更多实体类
    /**
     * True while no request is in flight. It is cleared just before a request and restored only by
     * finishRefresh or finishLoadmore.
     */
    private boolean getList = true;

    public void setLeitaibean(LeiTiBean leitaibean) {
        this.leitaibean = leitaibean;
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
    protected void initOnclickListenter() {

    }

    @Override
    protected void initData() {

        // Hides the retry button and switches the hint text and image to white, then shows the
        // empty state while mList is still empty.
        gV(R.id.tv_rlv_again).setVisibility(View.GONE);
        gTV(R.id.tv_rlv_tishi).setTextColor(Color.WHITE);
        gIV(R.id.iv_rlv_bgImg).setImageResource(R.drawable.quan_white);
        setListBackground();

        loadMore = new LoadMore(mContext);

        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter is built on the initial empty list. getListData later swaps in a new list
        // and hands it over with setNewData.
        mAdapter = new VoteDetailsAdapter(getActivity(), R.layout.votedetails_item, mList);
        rv_rlv_recycler.setAdapter(mAdapter);

        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        autoRefresh();

    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {

        }
    }

    private List<LeiTaiTpLb> mList = new ArrayList<>();


    public int getListSize() {
        return mList.size();
    }


    /**
     * 得到列表数据
     */
    private void getListData() {

        // The first page reads its pageNo only after loadMore.inItData, while getMoreList reads
        // pageNo without that call. LoadMore decides both values.
        loadMore.inItData();
        String url = NetUrl.GET_TOU_PIAO_XIANG_QING;
        JSONObject paramsJSON = new JSONObject();
        // With a null arena no request is sent, so getList stays false and neither finish method
        // runs.
        if (leitaibean != null) {
            paramsJSON.put("pkId", leitaibean.getId());//拿到了擂台Id



            // PK type "1" queries by the red user's id (dUserid). Any other type queries by the
            // red department's id.
            if ("1".equals(leitaibean.getPkType())) { //判断身份

                paramsJSON.put("dUserid", leitaibean.getRedUserId()
                );//个人

            } else {
                paramsJSON.put("departmentId", leitaibean.getRedDepartmentId());//部门


            }

            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", 10);

            AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
                @Override
                public void onSuccess(String content) {

                    ResultArray<LeiTaiTpLb> tResultArray = JSON.parseObject(content.toString(), new TypeToken<ResultArray<LeiTaiTpLb>>() {
                    }.getType());

                    // Clearing first means a reply without a list leaves the list empty, so
                    // setListBackground then shows the empty hint.
                    mList.clear();
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        mList = tResultArray.getResult().getList();
                    }

                    // The raw reply is passed to loadMore, and onLoadmore later asks
                    // loadMore.isLoad() whether to fetch again.
                    loadMore.isComplete(content);

                    mAdapter.setNewData(mList);

                    finishRefresh();
                    setListBackground();


                }

                @Override
                public void onFailure() {
                    // On failure the previous rows stay on screen and the refresh spinner is
                    // stopped.
                    setListBackground();
                    finishRefresh();
                    Utils.showToast(mContext, getString(R.string.MSG_NET_ERROR));
                }
            });
        }

    }

    /**
     * 得到更多列表数据
     */
    private void getMoreList() {

        String url = NetUrl.GET_TOU_PIAO_XIANG_QING;
        JSONObject paramsJSON = new JSONObject();
        if (leitaibean != null) {
            paramsJSON.put("pkId", leitaibean.getId());//拿到了擂台Id

            if ("1".equals(leitaibean.getPkType())) { //判断身份
                paramsJSON.put("dUserid", leitaibean.getRedUserId());//个人
            } else {
                paramsJSON.put("departmentId", leitaibean.getRedDepartmentId());//部门
            }
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", 10);
            AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
                @Override
                public void onSuccess(String content) {
                    ResultArray<LeiTaiTpLb> tResultArray = JSON.parseObject(content.toString(), new TypeToken<ResultArray<LeiTaiTpLb>>() {
                    }.getType());

                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        // New rows are appended only when the reply carries a list, and pagination
                        // state is updated either way.
                        mAdapter.addData(tResultArray.getResult().getList());
                    }
                    loadMore.isComplete(content);
                    finishLoadmore();


                }

                @Override
                public void onFailure() {
                    finishLoadmore();
                }
            });
        }
    }

    private void setListBackground() {
        // Passes the current row count and the "投票" label so the helper can decide whether to show
        // the empty-state background.
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi), "投票");
    }

    public void autoRefresh() {
        // Guards against calls from outside arriving before initView has bound the refresh layout.
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    private void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // Re-enables pull-up after a refresh, so paging starts over from the new first page.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();

    }

    /**
     * Used when loadMore reports no further pages: it only stops the load-more animation and does
     * not touch getList.
     */
    private void completeLoadMore() {
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 上拉加载更多实现接口
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // For example, if a request is in flight (getList false), or the device is offline, the
        // pull-up just stops. If loadMore reports no more pages, completeLoadMore runs instead.
        if (loadMore.isLoad()) {
            if (getList && Utils.isNetworkAvailable(mContext)) {
                getList = false;
                getMoreList();
            } else {
                srl_rlv_refresh.finishLoadmore();//未达到刷新条件
            }
        } else {
            completeLoadMore();
        }
    }

    /**
     * 下拉刷新实现接口
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh is ignored while another request is pending or the network is down. Calling
        // finishRefresh there still resets getList and stops the spinner.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            getListData();
        } else {
            finishRefresh();//未达到刷新条件

        }
    }


}
