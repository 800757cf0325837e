/*
 * A fragment that lists approval records for one contract, either tenant or owner, in a
 * RecyclerView inside a SmartRefreshLayout. onCreateView binds the views, builds the adapter,
 * picks the endpoint from the type and starts an automatic refresh. Pull-to-refresh posts page
 * requests through getListData and replaces the adapter data, and load-more posts through
 * getMoreList and appends to it. Both paths share the getList busy flag and the LoadMore paging
 * state. Because the adapter and endpoint are fixed during onCreateView, setType and setPactId
 * must be called before the fragment's view is created.
 */
package com.ralnedor.pms.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.RecordBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.TenantOwnerContractApprovalAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核记录列表
 */
public class ExamineFragment extends Fragment implements View.OnClickListener, OnRefreshLoadmoreListener {

    /**
     * The host activity, captured in onCreateView and used for paging state, the layout manager,
     * the adapter, network posts and toasts.
     */
    private FragmentActivity mContext;

    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;
    private LinearLayout mLlRlvBackground;
    private TextView mTvRlvTishi;
    private RelativeLayout mRlRlvParent;
    private View view;

    private TenantOwnerContractApprovalAdapter mAdapter;
    private List<RecordBean> mList = new ArrayList<>();

    private LoadMore loadMore;

    /**
     * Set through setPactId and sent as "bizId" in every page request; it stays an empty string if
     * never set.
     */
    private String id = "";
    private String type = "";
    /**
     * True while no request is in flight. onRefresh and onLoadmore clear it before posting, and
     * finishRefresh or finishLoadmore set it back, so a second pull made while a request is
     * pending only closes the indicator.
     */
    private boolean getList = true;
    /**
     * Stays empty when type matches neither TENANT nor OWNER.
     */
    private String url = "";
    public static final String TENANT = "tenant";
    public static final String OWNER = "owner";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before initData, because initData uses the recycler and refresh layout
        // that initView looks up.
        view = inflater.inflate(R.layout.recycle_list_view, container, false);
        mContext = this.getActivity();
        initView();
        initData();
        initOnclickListenter();
        return view;
    }

    private void initOnclickListenter() {

    }

    /**
     * 审核界面的类型
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 初始化界面数据
     */
    private void initData() {
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TenantOwnerContractApprovalAdapter(mContext, R.layout.item_accraditation_record, mList);
        // The type is read only here and in the url choice below, so calling setType after the
        // view exists changes neither.
        mAdapter.setType(type);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);

        if (TENANT.equals(type)) {
            url = NetUrl.TENANT_ACCRADITATION_RECORD;
        } else if (OWNER.equals(type)) {
            url = NetUrl.OWNER_ACCRADITATION_RECORD;
        }

        //刷新数据
        autoRefresh();
    }

    /**
     * 触发自动刷新
     */
    public void autoRefresh() {
        // Before onCreateView has bound the layout, this call does nothing.
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        rv_rlv_recycler = (RecyclerView) view.findViewById(R.id.rv_rlv_recycler);
        srl_rlv_refresh = (SmartRefreshLayout) view.findViewById(R.id.srl_rlv_refresh);
        mTvRlvTishi = (TextView) view.findViewById(R.id.tv_rlv_tishi);
        mLlRlvBackground = (LinearLayout) view.findViewById(R.id.ll_rlv_background);
        mRlRlvParent = (RelativeLayout) view.findViewById(R.id.rl_rlv_parent);
        // setPadding takes pixels, so the list gets 30 px of top spacing whatever the screen
        // density.
        mRlRlvParent.setPadding(0, 30, 0, 0);

    }

    @Override
    public void onClick(View v) {

    }


    /**
     * 获取页面数据
     */
    private void getListData() {
        // Runs before getPageNo, so the page number sent comes from the paging state that inItData
        // leaves.
        loadMore.inItData();
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("bizId", id);
            paramsJSON.put("pageNo", loadMore.getPageNo());
            // The page size is sent as the string "10" in both requests; LoadMore judges from each
            // response, via isComplete, whether more pages exist.
            paramsJSON.put("pageSize", "10");
            Log.e("TAG------", "获取审批记录URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(mContext, url, paramsJSON,
                true, new AbHttpResponseListenerInterface() {

                    @Override
                    public void onSuccess(String response) {
                        try {
                            // Only a "200" result from Utils.jsonResult replaces the list; any
                            // other code leaves the current rows, while the finally block still
                            // closes the refresh.
                            if ("200".equals(Utils.jsonResult(mContext, response))) {
                                ResultArray<RecordBean> tResultArray = JSON.parseObject(response.toString(),
                                        new TypeToken<ResultArray<RecordBean>>() {
                                        }.getType());
                                if (tResultArray.getResult() != null) {
                                    if (tResultArray.getResult().getList() != null) {
                                        // The field is replaced with the fresh page, so
                                        // setListBackground counts only this page's rows.
                                        mList = tResultArray.getResult().getList();
                                        mAdapter.setNewData(mList);
                                    }
                                }
                                loadMore.isComplete(response);
                            }
                        } catch (Exception e) {

                        } finally {
                            // The finally block runs even if parsing throws, which swallowed
                            // exceptions would otherwise leave unnoticed, so getList is always
                            // reset and the spinner always stops.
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
     * 获取更多界面数据
     */
    private void getMoreList() {
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("bizId", id);
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON,
                false, new AbHttpResponseListenerInterface() {

                    @Override
                    public void onSuccess(String response) {
                        try {
                            // This path checks success with Utils.getResultCode, not the "200"
                            // string comparison used by getListData.
                            if (Utils.getResultCode(mContext, response)) {
                                ResultArray<RecordBean> tResultArray = JSON.parseObject(response.toString(),
                                        new TypeToken<ResultArray<RecordBean>>() {
                                        }.getType());
                                if (tResultArray.getResult() != null) {
                                    if (tResultArray.getResult().getList() != null) {
                                        // The rows are appended to the adapter and mList is not
                                        // reassigned, so setListBackground still counts the last
                                        // refreshed page.
                                        mAdapter.addData(tResultArray.getResult().getList());
                                    }
                                }
                                loadMore.isComplete(response);
                            }
                        } catch (Exception e) {

                        } finally {
                            // Runs on every success path, including parse failures, so getList
                            // returns to true and the next load-more can start.
                            finishLoadmore();
                        }
                    }

                    @Override
                    public void onFailure() {
                        finishLoadmore();
                        // Unlike a failed refresh, a failed load-more shows a toast and leaves the
                        // empty-state background untouched.
                        Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                    }


                });
    }

    /**
     * 设置显示提示语
     */

    private void setListBackground() {
        // Passes the row count and the hint views to Utils, which decides the empty-state display;
        // for example, a refresh returning no rows gives a size of 0.
        Utils.listBackgroundVisible(mList.size(), mLlRlvBackground, mTvRlvTishi, "审批记录");
    }


    /**
     * 加载更多数据
     *
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // When LoadMore reports no further pages, no request is sent and completeLoadMore closes
        // the footer instead.
        if (loadMore.isLoad()) {
            if (getList && Utils.isNetworkAvailable(mContext)) {
                getList = false;
                getMoreList();
            } else {
                // This is reached when busy or offline; getList is left as it is, so a pending
                // request still owns the flag.
                srl_rlv_refresh.finishLoadmore();//结束加载更多
            }
        } else {
            completeLoadMore();
        }
    }

    /**
     * 下拉刷新数据
     *
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The network check comes first, so offline pulls end the refresh without touching
        // getList.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            getListData();
        } else {
            finishRefresh();
        }

    }

    /**
     * 结束刷新数据
     */
    public void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();//结束刷新数据
        // Re-enables load-more after every refresh, so paging can continue from a new first page
        // even after an earlier "no more data" state.
        srl_rlv_refresh.setLoadmoreFinished(false);//重置加载更多状态
    }

    /**
     * 加载结束
     */
    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }


    /**
     * 加载完成
     */
    public void completeLoadMore() {
        // Marks loading done on the adapter and also stops the layout's load-more indicator,
        // leaving getList unchanged.
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * The id is read only when a request is built, so it must be set before the automatic refresh
     * that onCreateView triggers.
     */
    public void setPactId(String pactId) {
        this.id = pactId;
    }
}
