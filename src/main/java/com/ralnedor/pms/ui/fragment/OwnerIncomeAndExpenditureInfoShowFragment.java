/*
 * Shows a paged list of income and expenditure records for the pact whose id
 * OwnerContractDetailsActivity.instance holds. Pull-to-refresh calls onRefresh, which fetches a
 * page through getListData and replaces the list; pulling up calls onLoadmore, which asks LoadMore
 * whether more pages remain and appends the next page through getMoreList. The getList flag lets
 * one request run at a time: it is cleared when a request starts and set again in finishRefresh or
 * finishLoadmore. LoadMore supplies the page number for each request and is handed every
 * successful response.
 */
package com.ralnedor.pms.ui.fragment;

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
import com.ralnedor.pms.bean.ShouZhi;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.OwnerContractDetailsActivity;
import com.ralnedor.pms.ui.adapter.IncomeAndExpenditureInfoAdapter;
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
 * 功    能  :收支记录
 */
public class OwnerIncomeAndExpenditureInfoShowFragment extends BaseFragment
        implements View.OnClickListener, OnRefreshLoadmoreListener
        , BaseQuickAdapter.OnItemClickListener {

    /**
     * Static handle assigned in createView; null before that and after setInstanceNull.
     */
    public static OwnerIncomeAndExpenditureInfoShowFragment instance = null;

    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    private IncomeAndExpenditureInfoAdapter mAdapter;
    /**
     * Backing list for the adapter and source of the count used for the empty-state background; a
     * successful refresh with data replaces this reference with the parsed list.
     */
    private List<ShouZhi> mList = new ArrayList<>();
    private LoadMore loadMore;
    /**
     * True when no list request is in flight; onRefresh and onLoadmore check it to keep requests
     * from overlapping.
     */
    private boolean getList = true;

    /**
     * Returns the current list reference, which changes after a successful refresh with data, so a
     * caller holding an older reference may not see new rows.
     */
    public List<ShouZhi> getList() {
        return mList;
    }

    public static OwnerIncomeAndExpenditureInfoShowFragment getInstance() {
        return instance;
    }

    public static void setInstanceNull() {
        instance = null;
    }

    @Override
    protected int inflateView() {
        return R.layout.recycle_list_view;
    }

    @Override
    protected void createView() {
        instance = OwnerIncomeAndExpenditureInfoShowFragment.this;
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
    }

    @Override
    protected void initData() {
        // Called while mList is still empty, so the empty-state view reflects zero records until
        // the first response arrives.
        setListBackground();

        loadMore = new LoadMore(mContext);
        //创建并设置Adapter
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new IncomeAndExpenditureInfoAdapter(mContext, R.layout.item_incomeandexpenditureinfo, mList);
        rv_rlv_recycler.setAdapter(mAdapter);

        //刷新
        srl_rlv_refresh.setEnableRefresh(true);
        // This single listener receives both the refresh and the load-more callbacks.
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again:
                // The retry button goes through the same path as pull-to-refresh.
                autoRefresh();
                break;
        }
    }

    @Override
    protected void initOnclickListenter() {
        gV(R.id.tv_rlv_again).setOnClickListener(this);
    }

    /**
     * 获取数据
     */
    private void getListData() {
        // loadMore is prepared before getPageNo is read, so a fresh load sends the page that this
        // call sets up.
        loadMore.inItData();
        String url = NetUrl.GET_SHOU_ZHI_LIST;
        JSONObject paramsJSON = new JSONObject();
        // indentId is sent only when StringUtil.isNotEmpty holds for the pact id.
        if (StringUtil.isNotEmpty(OwnerContractDetailsActivity.instance.getPactId())) {
            paramsJSON.put("indentId", OwnerContractDetailsActivity.instance.getPactId());
        }
        paramsJSON.put("pageNo", loadMore.getPageNo());
        // Page size is sent as the string "10", the same value getMoreList uses.
        paramsJSON.put("pageSize", "10");
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                // fastjson parses the text into ResultArray<ShouZhi>; the Gson TypeToken only
                // supplies the generic Type.
                ResultArray<ShouZhi> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<ShouZhi>>() {
                }.getType());

                // If the response has no result or no list, mList stays cleared and the adapter
                // shows nothing; otherwise mList points at the parsed list.
                mList.clear();
                if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                    mList = tResultArray.getResult().getList();
                }

                mAdapter.setNewData(mList);
                // The background check after this uses the new list size, so an empty page brings
                // back the empty-state view.
                loadMore.isComplete(response);
                setListBackground();
                // finishRefresh sets getList back to true, so the next pull can start a request.
                finishRefresh();
            }

            @Override
            public void onFailure() {
                setListBackground();
                finishRefresh();
                // On failure mList is untouched, so the rows already shown stay.
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * 加载更多数据
     */
    private void getMoreList() {
        // Builds the same request as getListData but skips inItData, so it sends whatever page
        // LoadMore currently holds.
        String url = NetUrl.GET_SHOU_ZHI_LIST;
        JSONObject paramsJSON = new JSONObject();
        if (StringUtil.isNotEmpty(OwnerContractDetailsActivity.instance.getPactId())) {
            paramsJSON.put("indentId", OwnerContractDetailsActivity.instance.getPactId());
        }
        paramsJSON.put("pageNo", loadMore.getPageNo());
        paramsJSON.put("pageSize", "10");

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<ShouZhi> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<ShouZhi>>() {
                }.getType());
                if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                    // New rows are appended through the adapter; the empty-state background is not
                    // rechecked after loading more.
                    mAdapter.addData(tResultArray.getResult().getList());
                }
                loadMore.isComplete(response);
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
     * 判断并设置没有数据时的背景
     */
    private void setListBackground() {
        // Utils.listBackgroundVisible receives the record count, the background container, the
        // hint text view and the "收支" label.
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi), "收支");
    }

    public void autoRefresh() {
        // The null check covers calls made before initView has bound the layout, such as through
        // the static handle.
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    /**
     * finish refresh
     */
    public void finishRefresh() {
        // Reset first so that a new request can start once this one has ended, whether it
        // succeeded or failed.
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // Re-enables load-more after each refresh.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    /**
     * set load more finish
     */
    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * complete load more
     */
    public void completeLoadMore() {
        // Used when LoadMore reports no further page: it ends the adapter's load-more state and
        // closes the footer without sending a request.
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // When offline or while a request is running, the spinner closes at once and load-more is
        // re-enabled without fetching anything.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            getListData();
        } else {
            srl_rlv_refresh.finishRefresh();
            srl_rlv_refresh.setLoadmoreFinished(false);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // isLoad decides whether another page may be requested; the in-flight and network checks
        // apply only when it is true.
        if (loadMore.isLoad()) {
            if (getList && Utils.isNetworkAvailable(mContext)) {
                getList = false;
                getMoreList();
            } else {
                srl_rlv_refresh.finishLoadmore();
            }
        } else {
            completeLoadMore();
        }
    }

    /**
     * Item taps are registered in initData but have no effect.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
