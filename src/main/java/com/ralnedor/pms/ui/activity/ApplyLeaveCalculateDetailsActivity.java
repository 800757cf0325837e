/*
 * Shows leave-calculation detail rows for one configuration id and date range, plus a total-hours
 * line built from hour and minute totals. The data comes either from a LeaveData object passed in
 * the Intent, shown without a network call, or from NetUrl.GET_LEAVE_DETAIL_LIST when that object
 * or its list is missing. Only pull-to-refresh is enabled. onRefresh guards with getList so one
 * request runs at a time, and finishRefresh releases it.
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
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.LeaveData;
import com.ralnedor.pms.bean.LeaveTime;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.ApplyLeaveCalculateDetailsAdapter;
import com.ralnedor.pms.utils.DecimalCount;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ApplyLeaveCalculateDetailsActivity extends BaseActivity implements OnRefreshLoadmoreListener,
        BaseQuickAdapter.OnItemClickListener {
    private String configureId;//配置id
    private String startDate;//开始时间
    private String endDate;//结束时间
    private SmartRefreshLayout srl_rlv_refresh;//可下拉刷新的布局
    private RecyclerView rv_rlv_recycler;
    private LoadMore loadMore;
    private ApplyLeaveCalculateDetailsAdapter mAdapter;
    private LeaveData leaveData;
    private List<LeaveTime> mList = new ArrayList<>();
    /**
     * True while no detail request is running; onRefresh starts one only while it is true.
     */
    private boolean getList = true;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = getApplicationContext();
        View view = View.inflate(mContext, R.layout.activity_applyleavecalculatedetails, null);
        addViewToParentLayout(view);
        srl_rlv_refresh = (SmartRefreshLayout) findViewById(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) findViewById(R.id.rv_rlv_recycler);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("请假计算明细");
    }

    @Override
    protected void initData() {
        try {
            // If the extras bundle is missing, the exception lands in the catch, which blanks the
            // three request fields; leaveData then stays null and the list is fetched from the
            // server.
            configureId = getIntent().getExtras().getString("id");
            startDate = getIntent().getExtras().getString("startTime");
            endDate = getIntent().getExtras().getString("endTime");
            leaveData = (LeaveData) getIntent().getSerializableExtra("bean");
        } catch (Exception e) {
            configureId = "";
            startDate = "";
            endDate = "";
        }
        setListBackground();

        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ApplyLeaveCalculateDetailsAdapter(mContext,
                R.layout.applyleavecalculatedetails_item, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        // Load-more is off, so onLoadmore is left empty and all rows come from one request.
        srl_rlv_refresh.setEnableLoadmore(false);
        srl_rlv_refresh.setOnRefreshListener(this);
        // A passed-in bean with a list is shown directly with no request; without a bean, or when
        // its list is null, autoRefresh fetches from the server.
        if (leaveData == null) {
            srl_rlv_refresh.autoRefresh();
        } else {
            if (leaveData.getList() != null) {
                mList = leaveData.getList();
                setDatas();
                mAdapter.setNewData(mList);
                setListBackground();
            } else {
                srl_rlv_refresh.autoRefresh();
            }
        }
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Builds the total-leave text from leaveData's hour and minute strings, turning minutes into a
     * fraction of an hour before DecimalCount.round(..., 1); for example 7 hours and 30 minutes
     * give 7 + 30/60 = 7.5. Requires leaveData to be non-null.
     */
    private void setDatas() {
        // Both totals default to 0 when empty; non-empty values must be integer text, because
        // Integer.parseInt throws otherwise.
        int totalhour = 0;//小时
        int totalminute = 0;//分钟
        if (com.ralnedor.pms.utils.StringUtil.isNotEmpty(leaveData.getTotalhour())) {
            totalhour = Integer.parseInt(leaveData.getTotalhour());
        }
        if (com.ralnedor.pms.utils.StringUtil.isNotEmpty(leaveData.getTotalminute())) {
            totalminute = Integer.parseInt(leaveData.getTotalminute());
        }
        ((TextView) findViewById(R.id.tv_ald_leaveTime)).setText("共请假" +
                DecimalCount.round((float) totalhour + ((float) totalminute / 60f), 1) + "小时");
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tfour_back:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        // Only delegates to the base finish; the back icon and key presses both end up here.
        super.finish();
    }

    /**
     * 获取列表(首页,刷新)
     */
    private void getListData() {
        // loadMore is reinitialised and later given the response, even though this request sends
        // no page number.
        loadMore.inItData();
        String url = NetUrl.GET_LEAVE_DETAIL_LIST;
        JSONObject paramsJSON = new JSONObject();
        try {
            // These three values come from the Intent extras and are empty strings when the extras
            // were missing.
            paramsJSON.put("configureid", configureId);
            paramsJSON.put("startDate", startDate);
            paramsJSON.put("endDate", endDate);
            Log.e("TAG------", "获取请假明细列表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {

                ResultObj<LeaveData> tResultObj = JSON.parseObject(response.toString(),
                        new TypeToken<ResultObj<LeaveData>>() {
                        }.getType());
                // The parsed result replaces any passed-in bean, so setDatas below reads the fresh
                // totals.
                leaveData = tResultObj.getResult();
                // Cleared first, so a result without a list shows an empty screen instead of the
                // previous rows.
                mList.clear();
                if (leaveData.getList() != null) {
                    mList = leaveData.getList();
                }
                setDatas();
                loadMore.isComplete(response);
                mAdapter.setNewData(mList);
                setListBackground();
                finishRefresh();
            }

            @Override
            public void onFailure() {
                // On failure the old rows stay; only the spinner and the background are updated.
                finishRefresh();
                setListBackground();
            }
        });
    }

    /**
     * 设置列表背景图以及提示
     */
    private void setListBackground() {
        // Hands the current row count, background container, hint text view and label to
        // Utils.listBackgroundVisible; it runs at start, after a passed-in list is shown, and
        // after each request.
        Utils.listBackgroundVisible(mList.size(), findViewById(R.id.ll_rlv_background),
                (TextView) findViewById(R.id.tv_rlv_tishi), "请假明细");
    }

    /**
     * 完成刷新
     */
    public void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // Resets the load-more state after every refresh, even though load-more is disabled here.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With no network, or while a request is running, finishRefresh stops the spinner and also
        // sets getList back to true.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            getListData();
        } else {
            finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
