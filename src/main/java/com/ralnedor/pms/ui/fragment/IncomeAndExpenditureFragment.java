/*
 * Shows a paged, pull-to-refresh list of ShouZhi records with bigType 2, posted to
 * NetUrl.GET_SHOU_ZHI_LIST and filtered by the host activity's parenthouseId and an optional
 * identityType. SmartRefreshLayout gestures call onRefresh and onLoadmore, which use the getList
 * flag so that only one request runs at a time. onRefresh calls getListData to replace the list,
 * and onLoadmore calls getMoreList to append the next page. Each path ends in finishRefresh or
 * finishLoadmore, which release the flag, and refresh results also update the empty-list
 * background. setIdentityType must be called before initData, because the adapter receives the
 * value once at construction and initData only starts the first load itself when the value is
 * empty.
 */
package com.ralnedor.pms.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ShouZhi;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.IncomeAndExpenditureActivity;
import com.ralnedor.pms.ui.adapter.IncomeAndExpenditureAdapter;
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
 * Description：收支管理合同列表
 */
public class IncomeAndExpenditureFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {
    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;
    private List<ShouZhi> mList = new ArrayList<>();
    private boolean loading = false;
    private IncomeAndExpenditureAdapter mAdapter;
    private LoadMore loadMore;
    /**
     * Set to false when a refresh or load-more request is sent, and back to true in finishRefresh
     * or finishLoadmore; while it is false, refresh gestures end at once and load-more gestures
     * only stop the spinner.
     */
    private boolean getList = true;//保证同一时间只能有一个刷新或加载更多实例

    /**
     * Empty means no identityType parameter is sent and initData starts the first refresh itself;
     * any other value is sent with each request and leaves the first load to a caller of
     * autoRefresh.
     */
    private String identityType = "";//房屋身份类型

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public void setLoadingBoolean(boolean loading) {
        this.loading = loading;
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
    protected void initData() {
        setListBackground();
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // identityType is read here only once, so a later setIdentityType changes the request
        // parameter but not what this adapter was built with.
        mAdapter = new IncomeAndExpenditureAdapter(mContext, identityType, R.layout.item_incomeandexpenditure, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        // With a non-empty identityType, nothing is loaded until autoRefresh is called from
        // outside.
        if (identityType.equals("")) {
            autoRefresh();
        }
    }

    @Override
    protected void initOnclickListenter() {
        gV(R.id.tv_rlv_again).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again://重新加载
                // Goes through the layout's own refresh, which calls onRefresh, so the retry
                // button passes the same network and getList checks as a pull gesture.
                autoRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * 设置列表背景
     */
    private void setListBackground() {
        // Called on setup and after every refresh outcome with the current row count, so the
        // placeholder follows mList even when parsing fails.
        Utils.listBackgroundVisible(getList().size(), gV(R.id.ll_rlv_background),
                (TextView) gV(R.id.tv_rlv_tishi), "合同");
    }

    /**
     * Returns the field itself; a successful refresh replaces mList with the parsed list, so
     * references taken earlier no longer match what is shown.
     */
    public List getList() {
        return mList;
    }

    /**
     * 获取合同列表数据
     */
    private void getListData() {
        // inItData runs before getPageNo is read, which getMoreList does not do, so the page
        // number sent here comes from loadMore's initialised state.
        loadMore.inItData();
        String url = NetUrl.GET_SHOU_ZHI_LIST;

        JSONObject paramsJSON = new JSONObject();
        try {
            // Reads the static activity instance, so IncomeAndExpenditureActivity.instance must be
            // non-null when a request is built; parenthouseId is sent only when it is non-empty.
            if (StringUtil.isNotEmpty(IncomeAndExpenditureActivity.instance.getParenthouseId())) {
                paramsJSON.put("parenthouseId", IncomeAndExpenditureActivity.instance.getParenthouseId());
            }

            if (StringUtil.isNotEmpty(identityType)){
                paramsJSON.put("identityType", identityType);
            }

            paramsJSON.put("bigType", 2);
            paramsJSON.put("pageNo", loadMore.getPageNo());
            // pageSize goes in as the string "10", while pageNo and bigType go in as numbers.
            paramsJSON.put("pageSize", "10");
            Log.e("TAG------", "获取合同列表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false,
                new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String s) {
                        Utils.e("TAG------", "获取合同列表返回：" + s);
                        try {
                            // fastjson parses the body with the generic type captured by a Gson
                            // TypeToken subclass, so the ShouZhi element type survives erasure.
                            ResultArray<ShouZhi> tResultArray = JSON.parseObject(s.toString(),
                                    new TypeToken<ResultArray<ShouZhi>>() {
                                    }.getType());
                            if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                                // Replaces the list object instead of clearing it; a response with
                                // a null result or list leaves the previous rows on screen.
                                mList = tResultArray.getResult().getList();
                                mAdapter.setNewData(mList);
                            }
                            // loadMore receives the raw response string; its isLoad result is what
                            // onLoadmore checks before fetching another page.
                            loadMore.isComplete(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                        } finally {
                            setListBackground();
                        }
                        // Runs after a success or a caught parse error, releasing getList and
                        // re-enabling load-more.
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
     * 获取更多合同列表
     */
    private void getMoreList() {
        // No inItData call is made here, so pageNo is whatever loadMore currently holds.
        String url = NetUrl.GET_SHOU_ZHI_LIST;

        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(IncomeAndExpenditureActivity.instance.getParenthouseId())) {
                paramsJSON.put("parenthouseId", IncomeAndExpenditureActivity.instance.getParenthouseId());
            }

            if (StringUtil.isNotEmpty(identityType)){
                paramsJSON.put("identityType", identityType);
            }
            paramsJSON.put("bigType", 2);
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false,
                new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            ResultArray<ShouZhi> tResultArray = JSON.parseObject(s.toString(),
                                    new TypeToken<ResultArray<ShouZhi>>() {
                                    }.getType());
                            if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                                // Appends through the adapter rather than reassigning mList; a
                                // null result or list appends nothing.
                                mAdapter.addData(tResultArray.getResult().getList());
                            }
                            loadMore.isComplete(s);
                        } catch (Exception e) {

                        }
                        // An exception while parsing is caught without a message, and this call
                        // still runs, so getList is released either way.
                        finishLoadmore();
                    }

                    @Override
                    public void onFailure() {
                        finishLoadmore();
                        Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                    }

                });
    }

    /**
     * 自动刷新
     */
    public void autoRefresh() {
        // Before initView has run, the layout is null and the call does nothing.
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    /**
     * 结束刷新并重置刷新状态
     */
    public void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // Clears a finished load-more state, so a fresh first page can be paged again.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    /**
     * 结束加载更多
     */
    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 完成加载更多
     */
    public void completeLoadMore() {
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // When loadMore reports nothing more to load, the adapter and layout are told load-more is
        // done and no request is sent.
        if (loadMore.isLoad()) {
            if (getList && Utils.isNetworkAvailable(mContext)) {
                getList = false;
                getMoreList();
            } else {
                // If a request is busy or the device is offline, only the spinner is stopped and
                // getList is left as it is.
                srl_rlv_refresh.finishLoadmore();
            }
        } else {
            completeLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            getListData();
        } else {
            // If the device is offline or a request is busy, the refresh animation is ended
            // through finishRefresh.
            finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
