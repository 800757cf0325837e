/*
 * Shows one page of tenant appointments filtered by a processState value, using pull-to-refresh to
 * load the first page and pull-up to append more pages from the same endpoint. onRefresh and
 * onLoadmore gate each request on network, a permission check and the getList flag, then call
 * getListData or getMoreList. Both post the same parameters and end in finishRefresh or
 * finishLoadmore, which reset the flag. Paging state lives in LoadMore: each success hands it the
 * raw response so that isLoad can decide whether another page exists. A parent fragment sets
 * processState and keywords and triggers autoRefresh.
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
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.AppointmentDetailBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.ReserveFollowUpDetailsActivity;
import com.ralnedor.pms.ui.adapter.ZiYuanChiYuYueAdapter;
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
 * 租客预约 列表的 子 页面 （按 processState 查询）
 */

public class TenantReserveChildFragment extends BaseFragment implements View.OnClickListener,OnRefreshLoadmoreListener,BaseQuickAdapter.OnItemClickListener {

    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    /**
     * Backing list for the adapter; a successful refresh replaces it with the list parsed from the
     * server, so getList returns whatever the last refresh produced.
     */
    private List<AppointmentDetailBean> mList = new ArrayList<>();
    private boolean loading = false;
    private ZiYuanChiYuYueAdapter mAdapter;
    private LoadMore loadMore;
    private String keyWords = "";
    /**
     * Sent unchanged on every request, even when empty; the parent assigns one value per tab
     * before the fragment is shown.
     */
    private String processState = "";
    /**
     * True while no list request is in flight; it is cleared just before a request is posted and
     * set again by finishRefresh or finishLoadmore, so a second pull made while one is pending is
     * closed at once without a request.
     */
    private boolean getList = true;


    /**
     * 设置 processState 查询条件
     */
    public void setProcessState(String processState) {
        this.processState = processState;
    }

    /**
     * 获取查询关键字
     */
    public String getKeyWords() {
        return keyWords;
    }

    /**
     * 设置关键字查询
     */
    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    /**
     * 设置loading状态
     */
    public void setLoadingBoolean(boolean loading){
        this.loading = loading ;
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
        setListBackground();
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts on mList, which is still empty here, and the background call above
        // has already shown the empty-state view for size 0.
        mAdapter = new ZiYuanChiYuYueAdapter(getActivity(), "", R.layout.item_reservetenant, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        // This fragment handles both pull gestures; nothing loads until a refresh is triggered,
        // either by the user or through autoRefresh.
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again:
                // The retry view on the empty background starts a refresh through the layout,
                // which then calls onRefresh with its usual checks.
                srl_rlv_refresh.autoRefresh();
                break;
        }
    }

    @Override
    protected void initOnclickListenter() {
        gV(R.id.tv_rlv_again).setOnClickListener(this);
    }



    /**
     * 返回list 集合
     */
    public List getList() {
        return mList;
    }

    /**
     * 是否有数据  true 有 ; false 没有；
     */
    public boolean haveList() {
        return mList != null && mList.size() > 0;
    }


    /**
     * 设置 背景
     */
    private void setListBackground() {
        // Passes the current size so the helper can switch the empty background and its hint; it
        // runs at setup and after every refresh outcome.
        Utils.listBackgroundVisible( mList.size(), gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi) , "预约");
    }

    /**
     * 刷新 获取 list 数据
     */
    private void getListData() {
        // LoadMore is re-initialised before its page number is read, while getMoreList reads the
        // page number as it stands.
        loadMore.inItData();
        String url = NetUrl.GET_ORDER_RENTER;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("processState", processState);
        if (StringUtil.isNotEmpty(keyWords)) {
            paramsJSON.put("keyWords", keyWords);
        }
        paramsJSON.put("pageNo", loadMore.getPageNo());
        // Page size is fixed at 10 for both refresh and load-more requests.
        paramsJSON.put("pageSize", "10");
        // followPersonId is added only when a user with a non-empty id is logged in; otherwise the
        // request leaves it out.
        if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
            paramsJSON.put("followPersonId", BaseApplication.getCurrentUser().getId());
        }

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String str) {
                // The Gson TypeToken only supplies the generic Type; fastjson does the parsing.
                ResultArray<AppointmentDetailBean> resultArray = JSON.parseObject(str.toString(), new TypeToken<ResultArray<AppointmentDetailBean>>() {
                }.getType());
                // Cleared before the null checks, so a response without a result list leaves the
                // page empty rather than showing the old rows.
                mList.clear();
                if (resultArray.getResult() != null && resultArray.getResult().getList() !=null ) {
                    mList = resultArray.getResult().getList();
                }
                // Given the raw response so LoadMore can record whether a further page exists for
                // the next onLoadmore.
                loadMore.isComplete(str);
                mAdapter.setNewData(mList);
                setListBackground();
                finishRefresh();
            }
            @Override
            public void onFailure() {
                // On failure the old rows stay; only the background, the refresh state and a toast
                // are updated.
                setListBackground();
                finishRefresh();
                Utils.showToast(mContext, "\u4eb2\uff0c\u5f53\u524d\u7f51\u7edc\u73af\u5883\u6b20\u4f73\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5!");
            }
        });
    }

    /**
     * 上拉 加载更多
     */
    private void getMoreList() {
        // Same endpoint and parameters as getListData, but it asks for whatever page number
        // LoadMore currently holds.
        String url =NetUrl.GET_ORDER_RENTER ;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("processState", processState);
        if (StringUtil.isNotEmpty(keyWords)) {
            paramsJSON.put("keyWords", keyWords);
        }
        paramsJSON.put("pageNo", loadMore.getPageNo());
        paramsJSON.put("pageSize", "10");
        if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
            paramsJSON.put("followPersonId", BaseApplication.getCurrentUser().getId());
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String str) {
                ResultArray<AppointmentDetailBean> resultArray = JSON.parseObject(str.toString(), new TypeToken<ResultArray<AppointmentDetailBean>>() {
                }.getType());
                if (resultArray.getResult() != null && resultArray.getResult().getList() !=null ) {
                    // Appends through the adapter instead of replacing mList, so the rows already
                    // shown stay in place.
                    mAdapter.addData(resultArray.getResult().getList());
                }
                loadMore.isComplete(str);
                finishLoadmore();
            }
            @Override
            public void onFailure() {
                finishLoadmore();
                Utils.showToast(mContext, "\u4eb2\uff0c\u5f53\u524d\u7f51\u7edc\u73af\u5883\u6b20\u4f73\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5!");
            }
        });
    }

    /**
     * 接口扩展 给 父类使用
     */
    public void autoRefresh() {
        // The layout is null until initView runs, so an early call from the parent is ignored.
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    /**
     * 刷新 结束
     */
    private void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // Clears any finished-loading state on the layout so that pull-up works again after the
        // list is reloaded.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    /**
     * 加载更多 结束
     */
    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 数据全部加载完毕
     */
    public void completeLoadMore() {
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // 分页判断
        if (loadMore.isLoad()) {
            // Needs network, no request in flight and the fq_zyc_zk_yy_lbck permission; if any
            // check fails, only the pull-up spinner is closed.
            if (Utils.isNetworkAvailable(mContext) && getList && Utils.havePermissions(mContext, true, "fq_zyc_zk_yy_lbck") ) {
                getList = false;
                getMoreList();
            } else {
                srl_rlv_refresh.finishLoadmore();
            }
        } else {
            // When LoadMore reports no further page, the pull-up is closed without a request.
            completeLoadMore();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Same checks as onLoadmore; when they fail, finishRefresh still runs, which also resets
        // getList.
        if (Utils.isNetworkAvailable(mContext) && getList && Utils.havePermissions(mContext, true, "fq_zyc_zk_yy_lbck") ) {
            getList = false;
            getListData();
        } else {
            finishRefresh();
        }
    }

    /**
     * 列表 点击事件  去往预约详情
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter's data, which after a load-more also holds the appended rows.
        AppointmentDetailBean bean = (AppointmentDetailBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("AppointmentDetailBean", bean);
        // Passes the tapped appointment as a Serializable under the key AppointmentDetailBean and
        // starts the follow-up details screen for a result with request code 100.
        startActivityForResult(new Intent(mContext, ReserveFollowUpDetailsActivity.class).putExtras(bundle), 100);
    }



}
