/*
 * Shows the user's reservations in a paged pull-to-refresh list and opens the housing detail
 * screen for a tapped entry. initData wires the adapter and listener, then autoRefresh starts
 * onRefresh, which fetches a first page into mList; pulling up runs onLoadmore, which appends
 * further pages through the adapter. Both paths share the getList flag so only one request runs at
 * a time, and finishRefresh or finishLoadmore reopen it on success and failure alike. The static
 * instance lets other screens reach the open activity, for example to call autoRefresh.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.AppointBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.MyReserveAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyReserveActivity extends BaseActivity implements OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Set in initView and nulled in forBack just before finish, so it only points at a screen that
     * is still open through the back paths.
     */
    public static MyReserveActivity instance = null;
    private Context mContext;
    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    private MyReserveAdapter mAdapter;
    private LoadMore loadMore;
    private List<AppointBean> mList = new ArrayList<>();
    /**
     * True while no list request is in flight; onRefresh and onLoadmore set it false before
     * posting, so a second pull during a request only stops its animation.
     */
    private boolean getList = true;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = getApplicationContext();
        MyReserveActivity.instance = this;
        View view = View.inflate(mContext, R.layout.recycle_list_view, null);
        addViewToParentLayout(view);
        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(v_tfour_status_bar);
        tv_tfour_name.setText("我的预定");
    }

    @Override
    protected void initData() {
        setListBackground();
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyReserveAdapter(this, R.layout.myreserve_item, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
        // Fires onRefresh, which loads the first page; this works because the listener was
        // registered just above.
        srl_rlv_refresh.autoRefresh();
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        // The retry text in the empty-state view goes through autoRefresh, so it gets the same
        // network and getList checks as a manual pull.
        gV(R.id.tv_rlv_again).setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again://重试
                autoRefresh();
                break;
            case R.id.iv_tfour_back://返回
                forBack();
                break;
            default:
                break;
        }
    }

    private void setListBackground() {
        // Hands the current item count and the background and hint views to Utils; it runs at
        // start and after each refresh result, but not after load-more.
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi), "预定");
    }

    /**
     * 请求网络获取数据
     */
    private void getListData() {
        // The paging helper is re-initialised before its page number is read; getMoreList reads
        // the page number without this call.
        loadMore.inItData();
        String url = NetUrl.GET_MINE_ADDMOINT;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("pageSize",10);
        paramsJSON.put("pageNo",loadMore.getPageNo());
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // A refresh replaces the list with only the new page; a null result or list leaves
                // the screen on the cleared, empty list.
                mList.clear();
                ResultArray<AppointBean> resultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<AppointBean>>() {
                }.getType());
                if (null != resultArray.getResult() && null != resultArray.getResult().getList() ) {
                    mList = resultArray.getResult().getList();
                }
                mAdapter.setNewData(mList);
                // Gives loadMore the raw response; onLoadmore later asks loadMore.isLoad() before
                // requesting another page.
                loadMore.isComplete(response);
                setListBackground();
                finishRefresh();
            }

            @Override
            public void onFailure() {
                // The list is left as it was, but getList is still reset so the next pull can run.
                finishRefresh();
                setListBackground();
            }
        });
    }

    /**
     * 请求加载更多的网络数据
     */
    private void getMoreList() {
        String url = NetUrl.GET_MINE_ADDMOINT  ;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("pageSize",10);
        paramsJSON.put("pageNo",loadMore.getPageNo());
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<AppointBean> resultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<AppointBean>>() {
                }.getType());
                if (null != resultArray.getResult() && null != resultArray.getResult().getList() ) {
                    // Appends to the adapter's data rather than replacing it; a null result adds
                    // nothing but the load still completes below.
                    mAdapter.addData(resultArray.getResult().getList());
                }
                loadMore.isComplete(response);
                finishLoadmore();
            }

            @Override
            public void onFailure() {
                finishLoadmore();
            }
        });
    }

    /**
     * 退出当前界面
     */
    private void forBack() {
        MyReserveActivity.instance = null;
        this.finish();
    }

    /**
     * 自动刷新
     */
    public void autoRefresh() {
        // The refresh layout is null until initView runs, so a call through the static instance
        // before then does nothing.
        if (null != srl_rlv_refresh) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    /**
     * 下拉刷新结束,还原加载更多状态
     */
    private void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // Clears any finished load-more state so pulling up works again after a fresh first page.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    /**
     * 上拉加载结束
     */
    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 结束加载更多
     */
    public void completeLoadMore() {
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // More pages with the network up and getList free sends a request; more pages but offline
        // or busy just stops the spinner; no more pages ends load-more without a request.
        if (loadMore.isLoad()) {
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

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Offline, or with a request still running, the pull animation is ended without fetching.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            getListData();
        } else {
            srl_rlv_refresh.finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Reads from the adapter's data, which includes pages appended by load-more, so the
        // position matches the tapped row.
        AppointBean appointBean = (AppointBean) baseQuickAdapter.getData().get(position);   // 点击的对象
        // Opens HousingDetailsActivity only with a non-empty house id, passed under the "id" key;
        // a missing house object or empty id shows a toast instead.
        if (null != appointBean.getHouseShouding() && StringUtil.isNotEmpty(appointBean.getHouseShouding().getHouseId())) {
            Intent intent = new Intent(mContext, HousingDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", appointBean.getHouseShouding().getHouseId());
            intent.putExtras(bundle);
            startActivity(intent);
        }else {
            Utils.showToast(mContext,"没有获取到有效的预定标识!");
        }
    }
}
