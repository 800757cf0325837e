/*
 * Shows one paged, status-filtered list of work sheets in a pull-to-refresh layout, and opens a
 * detail screen or the phone dialer from its rows. Pulling down calls getListData, which replaces
 * the list; pulling up calls getMoreList, which appends the next page through the adapter. Both
 * send the same request built from statusType, likeName and the host activity's workConfigId. Both
 * clear getList before sending and set it back in their finish method, so one list request runs at
 * a time. The host must be a WorkSheetMainActivity and sets statusType and initLoading before the
 * view is created.
 */
package com.ralnedor.pms.work_sheet;

import android.content.Intent;
import android.net.Uri;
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
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.enums.NetUrlEnum;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.HttpManager;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.NetUtil;
import com.ralnedor.pms.utils.ToastUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.work_sheet.adapter.WorkSheetAdapter;
import com.ralnedor.pms.work_sheet.bean.WorkSheetListBean;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkSheetFragment extends BaseFragment implements View.OnClickListener,
        OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener,
        WorkSheetAdapter.OnPhoneClickListener {
    //    用于存储解析字段设置为global变量
    private List<WorkSheetListBean.ListBean> mList = new ArrayList<>();
    private SmartRefreshLayout srl_rlv_refresh;
    private LoadMore loadMore;
    private WorkSheetAdapter mAdapter;
    private RecyclerView rv_rlv_recycler;
    /**
     * Search keyword sent as likeName with every list request; the host's search popup sets it for
     * the visible tab.
     */
    private String likeName = "";
    /**
     * Comma-separated status codes sent as statusList, for example "3,4" on one tab; the host
     * fixes it once per fragment.
     */
    private String statusType = "";
    /**
     * Read only in initData: when true the list refreshes as soon as the view is set up, so it has
     * to be set before the fragment's view is created.
     */
    private boolean initLoading = false;
    /**
     * False while a list request is in flight; onRefresh and onLoadmore send a request only when
     * it is true, and finishRefresh or finishLoadmore set it back.
     */
    private boolean getList = true;

    public String getLikeName() {
        return likeName;
    }

    public void setLikeName(String likeName) {
        this.likeName = likeName;
    }

    public void setInitLoading(boolean initLoading) {
        this.initLoading = initLoading;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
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
        setListBackground();
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new WorkSheetAdapter(getActivity(), R.layout.work_sheet_item, mList);
        mAdapter.setOnPhoneClickListener(this);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
        if (initLoading)
            srl_rlv_refresh.autoRefresh();
    }

    @Override
    protected void initOnclickListenter() {
        gV(R.id.tv_rlv_again).setOnClickListener(this);
    }

    @Override
    protected int inflateView() {
        return R.layout.recycle_list_view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again:
                autoRefresh();
                break;
            default:

                break;
        }
    }

    /**
     * 更新SmartRefreshLayout上UI的显示
     */
    private void setListBackground() {
        // Shows or hides the empty-state background from the current row count, so it must run
        // again after mList changes.
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background),
                (TextView) gV(R.id.tv_rlv_tishi), "客户");
    }

    /**
     * 获取当前列表的size
     */
    public int getListSize() {
        return mList.size();
    }

    /**
     * 获取列表数据
     */
    private void getListData() {
        // Prepares the paging helper before its page number is read below; getMoreList skips this
        // step and sends whatever page LoadMore currently holds.
        loadMore.inItData();
        JSONObject object = new JSONObject();
        Map<String, String> map = new HashMap<>();
        map.put("statusList", statusType);
        // The cast needs the fragment to be hosted by WorkSheetMainActivity; any other host throws
        // ClassCastException here.
        map.put("workConfigId", ((WorkSheetMainActivity) getActivity()).workConfigId);
        map.put("likeName", likeName);
        object.put("data", map);
        object.put("pageNo", loadMore.getPageNo());
        // The page size is sent as the string "10", while pageNo is the value taken from LoadMore.
        object.put("pageSize", "10");

        HttpManager.getInstance().post(getActivity(), NetUrlEnum.WORK_SHEET_LIST, object, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                ResultArray resultSet = JSON.parseObject(result.toString(), new TypeToken<ResultArray<WorkSheetListBean.ListBean>>() {
                }.getType());
                // If the response has no result or no list, mList keeps its old rows and the
                // adapter is re-bound to them unchanged.
                if (resultSet.getResult() != null && resultSet.getResult().getList() != null) {
                    WorkSheetFragment.this.mList = resultSet.getResult().getList();
                }
                mAdapter.setNewData(mList);
                // Passes the raw response to LoadMore, whose isLoad answer onLoadmore later uses
                // to decide whether another page is fetched.
                loadMore.isComplete(result);
                //更新UI
                setListBackground();
                finishRefresh();
            }

            @Override
            public void onFailure() {
                //更新UI
                setListBackground();
                finishRefresh();
                ToastUtil.showToast("亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    private void getMoreList() {
        JSONObject object = new JSONObject();
        Map<String, String> map = new HashMap<>();
        map.put("statusList", statusType);
        map.put("workConfigId", ((WorkSheetMainActivity) getActivity()).workConfigId);
        map.put("likeName", likeName);
        object.put("data", map);
        object.put("pageNo", loadMore.getPageNo());
        object.put("pageSize", "10");

        HttpManager.getInstance().post(getActivity(), NetUrlEnum.WORK_SHEET_LIST, object, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                ResultArray resultSet = JSON.parseObject(result.toString(), new TypeToken<ResultArray<WorkSheetListBean.ListBean>>() {
                }.getType());
                if (resultSet.getResult() != null && resultSet.getResult().getList() != null) {
                    // Appends the new page through the adapter instead of replacing mList, so the
                    // rows already shown stay in place.
                    mAdapter.addData(resultSet.getResult().getList());
                }
                loadMore.isComplete(result);
                //更新UI
                finishLoadmore();
            }

            @Override
            public void onFailure() {
                //更新UI
                finishLoadmore();
                ToastUtil.showToast("亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * 自动刷新
     */
    public void autoRefresh() {
        // The layout exists only after initView, so calls that arrive earlier, for example from a
        // host event, do nothing.
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    /**
     * 完成刷新
     */
    private void finishRefresh() {
        // Clears the in-flight guard; this also runs when onRefresh declines to send, so a
        // declined refresh still closes its spinner.
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // Re-enables pulling up after each refresh, whatever state load-more was left in.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 完成加载更多的完成
     */
    public void completeLoadMore() {
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // When LoadMore reports no further pages, completeLoadMore only closes the load-more state
        // and no request is sent.
        if (loadMore.isLoad()) {
            // With no network, or with a request already running, the pull is ended without
            // fetching.
            if (NetUtil.isNetworkAvailable() && getList) {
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
        if (NetUtil.isNetworkAvailable() && getList) {
            getList = false;
            //获取数据
            getListData();
            //更新UI
            setListBackground();
        } else {
            finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The position indexes mList, so this relies on mList holding the same rows the adapter
        // displays.
        bundle.putString("id", mList.get(position).getWorkFormDTO().getId());
        bundle.putString("workConfigId", ((WorkSheetMainActivity) getActivity()).workConfigId);
        startActivity(new Intent(mContext, WorkSheetDetailActivity.class).putExtras(bundle));
    }

    @Override
    public void onPhoneClick(String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed and no
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
