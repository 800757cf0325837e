/*
 * Shows the user's push messages as a paged pull-to-refresh list. The layout's refresh callback
 * goes through onRefresh to getPushListData, which resets paging and replaces the list with the
 * first page. The layout's load-more callback goes through onLoadmore to getMoreOrderData, which
 * appends the page number held by LoadMore. The getData flag and the LoadMore state are shared by
 * both paths, so each response must reach LoadMore.isComplete before the next load-more can be
 * decided.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.messagebook.base.PushRemind;
import com.ralnedor.pms.ui.adapter.PushRemindListAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:推送消息列表
 */
public class PushRemindListActivity extends BaseActivity implements OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {
    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    private LinearLayout ll_rlv_background;
    private TextView tv_rlv_tishi;
    /**
     * True while no first-page request is pending; getPushListData clears it and both of its
     * callbacks set it back, so onRefresh cannot start a second overlapping request.
     */
    private boolean getData = true;
    /**
     * Paging helper: its page number goes into every request, and isComplete reads each response
     * to decide whether onLoadmore may fetch another page.
     */
    private LoadMore loadMore;
    private PushRemindListAdapter mAdapter;
    /**
     * Backing list for the adapter; a successful refresh swaps this reference for the server's
     * list and passes the same object to setNewData, so both stay pointed at one list.
     */
    private List<PushRemind> list = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_pushremindlist, null);
        addViewToParentLayout(view);
        srl_rlv_refresh = (SmartRefreshLayout) findViewById(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) findViewById(R.id.rv_rlv_recycler);
        ll_rlv_background = (LinearLayout) findViewById(R.id.ll_rlv_background);
        tv_rlv_tishi = (TextView) findViewById(R.id.tv_rlv_tishi);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("推送");
    }

    @Override
    protected void initData() {
        // Builds the adapter over the shared list and triggers an automatic refresh, which reaches
        // onRefresh and so the first request; the retry button calls this method again, rebuilding
        // the adapter.
        loadMore = new LoadMore(mContext);
        mAdapter = new PushRemindListAdapter(mContext, R.layout.item_pushremindlist, list);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.autoRefresh();
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initOnclickListenter() {
        findViewById(R.id.iv_tfour_back).setOnClickListener(this);
        findViewById(R.id.tv_rlv_again).setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    private void forBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again:
                // Retry reruns the full setup, so a new adapter and a new automatic refresh
                // replace the current ones.
                initData();
                break;
            case R.id.iv_tfour_back:
                forBack();
                break;
            default:
                break;
        }
    }

    /**
     * Stops the refresh animation and re-enables load-more, because a freshly loaded first page
     * may be followed by more pages.
     */
    public void finishRefresh() {
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    /**
     * Marks load-more as finished so the layout stops asking for further pages when LoadMore
     * reports none are left.
     */
    public void completeLoadMore() {
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
        srl_rlv_refresh.setLoadmoreFinished(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Offline, the spinner is simply stopped; online, LoadMore decides whether a next page
        // exists, and if not, load-more is closed.
        if (Utils.isNetworkAvailable(mContext)) {
            if (loadMore.isLoad()) {
                getMoreOrderData();
            } else {
                completeLoadMore();
            }
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A request starts only when online and no earlier refresh is pending; otherwise the
        // animation stops at once.
        if (Utils.isNetworkAvailable(mContext) && getData) {
            getPushListData();
        } else {
            finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }

    /*推送消息列表*/
    private void getPushListData() {
        // Cleared before the request so a refresh arriving meanwhile ends without sending a
        // duplicate.
        getData = false;
        // Resets paging so this request asks for the first page.
        loadMore.inItData();
        String url = NetUrl.GET_PUSH_LIST;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("pageNo", loadMore.getPageNo());
        paramsJSON.put("pageSize", "10");
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    ResultArray<PushRemind> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<PushRemind>>() {
                    }.getType());
                    // Old rows are dropped before the result is checked, so a response without a
                    // list leaves the screen empty.
                    list.clear();
                    mAdapter.notifyDataSetChanged();
                    if (tResultObj.getResult() != null) {
                        if (tResultObj.getResult().getList() != null) {
                            list = tResultObj.getResult().getList();
                            mAdapter.setNewData(list);
                        }
                    }
                    // LoadMore inspects the raw response to record whether a further page exists.
                    loadMore.isComplete(s);
                } catch (Exception e) {
                    Utils.showToast(mContext, "JOSN转换异常");
                } finally {
                    // Runs even when parsing fails, so the empty-state background matches the
                    // current list size and refreshing is allowed again.
                    Utils.listBackgroundVisible(list.size(), ll_rlv_background, tv_rlv_tishi, "推送");
                    getData = true;
                }
                finishRefresh();
            }

            @Override
            public void onFailure() {
                getData = true;
                finishRefresh();
                Utils.listBackgroundVisible(list.size(), ll_rlv_background, tv_rlv_tishi, "推送");
            }
        });
    }

    /**
     * Sends the page number held by LoadMore and appends the returned rows through the adapter
     * instead of replacing the list.
     */
    private void getMoreOrderData() {
        String url = NetUrl.GET_PUSH_LIST;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    ResultArray<PushRemind> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<PushRemind>>() {
                    }.getType());
                    if (tResultObj.getResult() != null) {
                        if (tResultObj.getResult().getList() != null) {
                            mAdapter.addData(tResultObj.getResult().getList());
                        }
                    }
                    // Updates the paging state so the next onLoadmore knows whether to request
                    // again.
                    loadMore.isComplete(s);
                } catch (Exception e) {
                    Utils.showToast(mContext, "JOSN转换异常");
                }
                // The load-more animation stops whether parsing succeeded or threw.
                srl_rlv_refresh.finishLoadmore();
            }

            @Override
            public void onFailure() {
                srl_rlv_refresh.finishLoadmore();
            }
        });
    }

}
