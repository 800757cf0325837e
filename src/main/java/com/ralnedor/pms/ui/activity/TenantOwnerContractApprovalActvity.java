/*
 * Shows one rental contract as a list header and, beneath it, that contract's approval records,
 * fetched from the server ten per page. The "type" intent extra picks the header source (a
 * PactInfo for "tenant", an OwnerPact for "owner") and the endpoint url, and the contract id is
 * sent as bizId. initData builds the adapter and header, then autoRefresh makes the refresh layout
 * call onRefresh, which loads the first page; pulling up calls onLoadmore for later pages. The
 * getList flag is shared by both paths so only one request runs at a time, and every completion
 * routine sets it back.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.OwnerPact;
import com.ralnedor.pms.bean.PactInfo;
import com.ralnedor.pms.bean.RecordBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.TenantOwnerContractApprovalAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.PactUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class TenantOwnerContractApprovalActvity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadmoreListener{

    private TenantOwnerContractApprovalAdapter mAdapter;
    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;
    private LoadMore loadMore;
    /**
     * Holds the first page of records; getListData replaces it with the parsed list and getList()
     * returns it, so its size decides whether the empty-list background shows.
     */
    private List<RecordBean> mList = new ArrayList<>();
    private TextView tv_ipa_address,tv_ipa_name,tv_ipa_phone,tv_ipa_time,tv_ipa_price,tv_ipa_payType,tv_ipa_flag,tv_ipa_stateLabel;
    private ImageView iv_ipa_icon;
    private String id = "";//合同id
    private String type = "";//合同类型
    /**
     * True while no list request is in flight. onRefresh and onLoadmore clear it before sending,
     * and finishRefresh or finishLoadmore set it again on success, failure or exception, so one
     * bad request does not block later ones.
     */
    private boolean getList = true;
    private String url = "";//网络请求地址

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.recycle_list_view, null);
        addViewToParentLayout(view);
        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("审批记录");
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent; the constant-first equals checks
        // below then match neither branch, leaving the header unfilled and id and url at their
        // initial values.
        type = getIntent().getStringExtra("type");
        //设置背景
        setListBackground();
        //实例化加载更多的工具类
        loadMore = new LoadMore(mContext);
        //创建适配器对象
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TenantOwnerContractApprovalAdapter(mContext, R.layout.item_accraditation_record, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        //添加合同信息布局
        View headerView = View.inflate(mContext, R.layout.item_contractapproval, null);
        // Added as the adapter's header, so the contract summary scrolls above the record rows.
        mAdapter.addHeaderView(headerView);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
        //初始化头部合同信息布局
        initHeaderView(headerView);

        // initHeaderView must already have run, because setTenantData and setOwnerData write into
        // the views it looks up.
        if ("tenant".equals(type)){
            PactInfo tenantPact = (PactInfo)getIntent().getSerializableExtra("PactInfo");
            setTenantData(tenantPact);
            // The tenant id is taken here, while the owner id is set inside setOwnerData; either
            // way it must be set before autoRefresh, since both requests send it as bizId.
            id = tenantPact.getId();
            url = NetUrl.TENANT_ACCRADITATION_RECORD;
        }else if ("owner".equals(type)){
            OwnerPact ownerPact = (OwnerPact)getIntent().getSerializableExtra("OwnerPact");
            setOwnerData(ownerPact);
            url = NetUrl.OWNER_ACCRADITATION_RECORD;
        }
        // Called last so the first request sees the id and url chosen above.
        autoRefresh();
    }
    //初始化头部合同信息布局
    private void initHeaderView(View headerView){
        tv_ipa_address = (TextView) headerView.findViewById(R.id.tv_ipa_address);
        tv_ipa_name = (TextView) headerView.findViewById(R.id.tv_ipa_name);
        tv_ipa_phone = (TextView) headerView.findViewById(R.id.tv_ipa_phone);
        tv_ipa_time = (TextView) headerView.findViewById(R.id.tv_ipa_time);
        tv_ipa_price = (TextView) headerView.findViewById(R.id.tv_ipa_price);
        tv_ipa_payType = (TextView) headerView.findViewById(R.id.tv_ipa_payType);
        tv_ipa_flag = (TextView) headerView.findViewById(R.id.tv_ipa_flag);
        tv_ipa_stateLabel = (TextView) headerView.findViewById(R.id.tv_ipa_stateLabel);
        iv_ipa_icon = (ImageView) headerView.findViewById(R.id.iv_ipa_icon);
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        gV(R.id.tv_rlv_again).setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Whenever BaseActivity invokes this hook the activity finishes, whatever keyCode is.
        forBack();
    }

    private void forBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_rlv_again://重新加载
                // Retry goes through the refresh layout, so it passes the same network and getList
                // checks in onRefresh.
                autoRefresh();
                break;
            case R.id.iv_tfour_back:
                forBack();
                break;
        }
    }

    /**
     * 设置背景为默认反馈背景
     */
    private void setListBackground() {
        // Called from initData while the list is still empty and again after every first-page
        // response or failure, so the placeholder follows the latest list size.
        Utils.listBackgroundVisible(getList().size(),
                gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi), "审批记录");
    }

    /**
     * 获取列表集合用来判断隐藏还是显示默认背景
     *
     * @return 当前列表集合
     */
    public List getList() {
        return mList;
    }

    private void getListData() {
        // Runs before getPageNo is read, so the page number sent comes from the state inItData
        // leaves.
        loadMore.inItData();
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("bizId", id);
            paramsJSON.put("pageNo", loadMore.getPageNo());
            // Page size is sent as the string "10", the same as in getMoreList; the two should
            // stay equal so pages line up.
            paramsJSON.put("pageSize", "10");
            Log.e("TAG------", "获取审批记录URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                try {
                    // Success here means Utils.jsonResult returned "200", whereas getMoreList uses
                    // Utils.getResultCode; any other code skips parsing, but the finally block
                    // still runs.
                    if ("200".equals(Utils.jsonResult(mContext, response))) {
                        ResultArray<RecordBean> tResultArray = JSON.parseObject(response.toString(),
                                new TypeToken<ResultArray<RecordBean>>(){}.getType());
                        if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                            // Replaces the whole list, so a refresh drops pages appended earlier;
                            // a null result or null list keeps the rows already shown.
                            mList = tResultArray.getResult().getList();
                            mAdapter.setNewData(mList);
                        }
                        // loadMore is given the raw response before onLoadmore next consults
                        // loadMore.isLoad.
                        loadMore.isComplete(response);
                    }
                } catch (Exception e) {

                }finally {
                    // Runs after success, a non-200 code or a parse exception alike, so the
                    // spinner always stops and getList is always released.
                    setListBackground();
                    finishRefresh();
                }
            }

            @Override
            public void onFailure() {
                finishRefresh();
                setListBackground();
            }
        });
    }

    /**
     * Unlike getListData it does not call inItData, so the page number sent is whatever loadMore
     * holds after the last isComplete.
     */
    private void getMoreList(){
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("bizId", id);
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                try {
                    if (Utils.getResultCode(mContext, response)) {
                        ResultArray<RecordBean> tResultArray = JSON.parseObject(response.toString(),
                                new TypeToken<ResultArray<RecordBean>>() {}.getType());
                        if (tResultArray.getResult() != null && tResultArray.getResult().getList()!= null) {
                            // Appends to the adapter instead of replacing mList, so earlier rows
                            // stay visible.
                            mAdapter.addData(tResultArray.getResult().getList());
                        }
                        loadMore.isComplete(response);
                    }
                } catch (Exception e) {

                }finally {
                    // Only the load-more spinner stops here; the background is not recomputed
                    // because a later page cannot empty the list.
                    finishLoadmore();
                }
            }


            @Override
            public void onFailure() {
                finishLoadmore();
                // Only load-more failures show this toast; a refresh failure instead falls back to
                // the background view.
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }


        });
    }

    private void setOwnerData(OwnerPact ownerPact){
        // The owner contract id is assigned here rather than in initData, unlike the tenant
        // branch.
        id = ownerPact.getId();
        tv_ipa_address.setText(PactUtils.splicAddress(ownerPact.getHouseId()));
        if (ownerPact.getFangZhu() != null && StringUtil.isNotEmpty(ownerPact.getFangZhu().getKey())) {
            // The key picks new_qian or new_xuqian_pic; any other key leaves the icon the layout
            // defines.
            if ("新签".equals(ownerPact.getFangZhu().getKey())){
                iv_ipa_icon.setImageResource(R.drawable.new_qian);
            }else if ("续签".equals(ownerPact.getFangZhu().getKey())){
                iv_ipa_icon.setImageResource(R.drawable.new_xuqian_pic);
            }
        }
        PactUtils.setAuditStatus(mContext,tv_ipa_stateLabel, ownerPact.getContractAuditStatus(), ownerPact.getIsWorkflowOpened());
        if (StringUtil.isNotEmpty(ownerPact.getFangZhuName())) {
            tv_ipa_name.setText(ownerPact.getFangZhuName());
        }
        if (StringUtil.isNotEmpty(ownerPact.getFangZhuPhone())) {
            tv_ipa_phone.setText(ownerPact.getFangZhuPhone());
        }
        PactUtils.setInRentStatus(mContext,tv_ipa_flag, ownerPact.getStatus());
        // Shows the term as start and end time joined by "/", through PactUtils.splicTime.
        tv_ipa_time.setText(PactUtils.splicTime(ownerPact.getQizuTime(), ownerPact.getDaoQiTime(), "/"));
        if (StringUtil.isNotEmpty(String.valueOf(ownerPact.getZuJin()))) {
            tv_ipa_price.setText(ownerPact.getZuJin() + "元/月");
        }
        if (ownerPact.getZhifuType() != null && StringUtil.isNotEmpty(ownerPact.getZhifuType().getKey())) {
            tv_ipa_payType.setText(ownerPact.getZhifuType().getKey());
        }
    }

    private void setTenantData(PactInfo tenantPact){
        tv_ipa_address.setText(PactUtils.splicAddress(tenantPact.getHouse()));
        if (tenantPact.getChengjiaoType() != null && StringUtil.isNotEmpty(tenantPact.getChengjiaoType().getKey())) {
            if ("新签".equals(tenantPact.getChengjiaoType().getKey())){
                iv_ipa_icon.setImageResource(R.drawable.new_qian);
            }else if ("续签".equals(tenantPact.getChengjiaoType().getKey())){
                iv_ipa_icon.setImageResource(R.drawable.new_xuqian_pic);
            }
        }
        PactUtils.setAuditStatus(mContext,tv_ipa_stateLabel, tenantPact.getContractAuditStatus(), tenantPact.getIsWorkflowOpened());
        if (StringUtil.isNotEmpty(tenantPact.getZukeName())) {
            tv_ipa_name.setText(tenantPact.getZukeName());
        }
        if (StringUtil.isNotEmpty(tenantPact.getZukePhone())) {
            tv_ipa_phone.setText(tenantPact.getZukePhone());
        }
        PactUtils.setInRentStatus(mContext,tv_ipa_flag, tenantPact.getStatus());
        tv_ipa_time.setText(PactUtils.splicTime(tenantPact.getStartTime(), tenantPact.getEndTime(), "/"));
        if (StringUtil.isNotEmpty(tenantPact.getJiage())) {
            tv_ipa_price.setText(tenantPact.getJiage() + "元/月");
        }
        if (tenantPact.getZhifuType() != null && StringUtil.isNotEmpty(tenantPact.getZhifuType().getKey())) {
            tv_ipa_payType.setText(tenantPact.getZhifuType().getKey());
        }
    }

    public void autoRefresh() {
        // Guards against calls made before initView has found the layout.
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    public void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // Clears the no-more-data state, so after a refresh the user can page again even if the
        // last page had been reached.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * Used when loadMore reports nothing more to load: ends both the adapter's load-more state and
     * the layout's spinner without sending a request.
     */
    public void completeLoadMore() {
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Three outcomes: more pages, idle and online sends getMoreList; more pages but busy or
        // offline just stops the spinner; no more pages calls completeLoadMore.
        if (loadMore.isLoad()){
            if (getList && Utils.isNetworkAvailable(mContext)){
                getList = false;
                getMoreList();
            }else{
                srl_rlv_refresh.finishLoadmore();
            }
        }else {
            completeLoadMore();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // If offline or a request is already running, finishRefresh stops the spinner and also
        // sets getList back to true.
        if (Utils.isNetworkAvailable(mContext) && getList){
            getList = false;
            getListData();
        }else{
            finishRefresh();
        }
    }


}
