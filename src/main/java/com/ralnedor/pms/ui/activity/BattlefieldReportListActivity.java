/*
 * Shows a paged list of reports for the "id" extra of the launching intent, with pull-down refresh
 * and pull-up load-more. A refresh from the retry view or a pull-down goes through onRefresh to
 * getListData, which replaces the adapter rows and fills two count labels. A pull-up goes through
 * onLoadmore to getMoreList, which appends a page. Both paths share the getList flag, so only one
 * request runs at a time. Each success and failure callback sets the flag back to true and ends
 * its refresh or load-more animation.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.Report;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.BattlefieldReportListAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class BattlefieldReportListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,OnRefreshLoadmoreListener {

    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;
    private List<Report> list = new ArrayList<>();
    private BattlefieldReportListAdapter mAdapter;
    /**
     * False while a request is in flight, so a second pull sends no duplicate request; every
     * callback of both requests restores it to true.
     */
    private boolean getList = true;
    /**
     * Paging state: its page number goes into every request, and onLoadmore asks it whether more
     * pages remain.
     */
    private LoadMore loadMore;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The application context set here is the one initData later uses for LoadMore, the layout
        // manager and the HTTP posts.
        mContext = getApplicationContext();
        addViewToParentLayout(R.layout.activity_battlefield_report);
        srl_rlv_refresh = (SmartRefreshLayout) findViewById(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) findViewById(R.id.rv_rlv_recycler);
    }

    @Override
    protected void initTitleBar(){
        this.addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("战报");
    }

    @Override
    protected void initData() {
        findViewById(R.id.rl_rlv_parent).setBackgroundColor(getResources().getColor(R.color.order_background));
        // Run before any data arrives, so the empty-state view matches the still empty list.
        setListBackground();
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BattlefieldReportListAdapter(R.layout.item_battlefieldreportlist,list);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.autoRefresh();
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        findViewById(R.id.tv_rlv_again).setOnClickListener(this);
    }

    //按下返回键时的处理
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tfour_back:
                finish();
                break;
            case R.id.tv_rlv_again:
                // The retry button in the empty-state view reruns the same pull-down refresh path.
                srl_rlv_refresh.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 获取列表
     */
    private void getListData() {
        // Paging state is reinitialised before its page number is read below; getMoreList skips
        // this step and sends whatever page number the state holds.
        loadMore.inItData();
        String url = NetUrl.WAR_MSG_GET_LIST;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("pageNo", String.valueOf(loadMore.getPageNo()));
            paramsJSON.put("pageSize","10");
            // newWarId comes from the intent's "id" extra; if that extra is absent, null is put.
            paramsJSON.put("newWarId",getIntent().getStringExtra("id"));
            Log.e("TAG------","获取战报列表URL："+url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<Report> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<Report>>(){}.getType());
                // Old rows are dropped before the null check, so a response without a result
                // leaves the list empty and the empty-state background shown.
                list.clear();
                if (tResultArray.getResult()!=null) {
                    // The raw response is parsed again to read fields of result outside the typed
                    // list: two counts, each shown as an empty string when missing, and the logo
                    // handed to the adapter.
                    JSONObject result = JSON.parseObject(JSON.parseObject(response).getString("result"));
                    String signedCount = "";
                    if (StringUtil.isNotEmpty(result.getString("signedCount"))){
                        signedCount = result.getString("signedCount");
                    }
                    ((TextView)findViewById(R.id.tv_br_signingNum)).setText(getString(R.string.today_this_signing)+signedCount);
                    String reserveCount = "";
                    if (StringUtil.isNotEmpty(result.getString("reserveCount"))){
                        reserveCount = result.getString("reserveCount");
                    }
                    ((TextView)findViewById(R.id.tv_br_predeterminedNum)).setText(getString(R.string.today_this_predetermined)+reserveCount);
                    // The list field is replaced by the parsed page rather than filled in place;
                    // setNewData below hands this list to the adapter.
                    list = tResultArray.getResult().getList();
                    mAdapter.setLogo(result.getString("logo"));
                    // Paging state is updated from the raw response only when a result was
                    // present.
                    loadMore.isComplete(response);
                }
                mAdapter.setNewData(list);
                setListBackground();
                getList = true;
                finishRefresh();
            }

            @Override
            public void onFailure() {
                finishRefresh();
                setListBackground();
                getList = true;
            }
        });
    }

    /**
     * 设置背景显示
     */
    private void setListBackground(){
        // The current row count decides whether the empty-state view and its hint text are shown.
        Utils.listBackgroundVisible(list.size(),findViewById(R.id.ll_rlv_background),(TextView) findViewById(R.id.tv_rlv_tishi),"战报");
    }

    /**
     * 获取更多列表
     */
    private void getMoreList() {
        String url = NetUrl.WAR_MSG_GET_LIST;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("pageNo", String.valueOf(loadMore.getPageNo()));
            paramsJSON.put("pageSize","10");
            paramsJSON.put("newWarId",getIntent().getStringExtra("id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<Report> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<Report>>(){}.getType());
                if (tResultArray.getResult()!=null) {
                    // Appends the page to the adapter; with a null result nothing is added, but
                    // the paging state is still updated from the response.
                    mAdapter.addData(tResultArray.getResult().getList());
                }
                loadMore.isComplete(response);
                getList = true;
                srl_rlv_refresh.finishLoadmore();
            }

            @Override
            public void onFailure() {
                getList = true;
                srl_rlv_refresh.finishLoadmore();
            }
        });
    }


    /**
     * 刷新数据完成
     */
    public void finishRefresh() {
        srl_rlv_refresh.finishRefresh();
        // Clears any finished state of load-more so that pull-up loading works again after each
        // refresh.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    /**
     * 上拉加载全部完成
     */
    public void completeLoadMore(){
        // Used when LoadMore reports no further pages: ends the load-more animation without
        // sending a request.
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Example: if a refresh is still in flight (getList false) and more pages exist, this
        // pull-up is ignored, and its indicator is not finished here.
        if (loadMore.isLoad()){
            if (getList) {
                getList = false;
                getMoreList();
            }
        }else {
            completeLoadMore();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Without a network no request is sent and only the refresh animation is ended, so the
        // list keeps its current rows.
        if (isNetworkAvailable(mContext)){
            if (getList) {
                getList = false;
                getListData();
            }
        } else {
            finishRefresh();
        }
    }
}
