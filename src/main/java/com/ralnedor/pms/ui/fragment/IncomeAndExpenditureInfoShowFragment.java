/*
 * Shows a paged, pull-to-refresh list of ShouZhi rows for one contract, posting pactId as
 * indentChengzuId to NetUrl.GET_SHOU_ZHI_LIST. onRefresh and onLoadmore share a getList flag so
 * that only one request runs at a time. getListData replaces mList, and getMoreList appends to it.
 * After each successful response, paixu reorders mList in place: it can drop rows by
 * bizPaymentType and it moves every type "2" row to the end. setPactId and setRemovOutRent take
 * effect from the next request and the next paixu pass, which read them at that time.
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
import com.ralnedor.pms.ui.adapter.IncomeAndExpenditureInfoAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：账单明细显示（财务）
 */
public class IncomeAndExpenditureInfoShowFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {
    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;
    private IncomeAndExpenditureInfoAdapter mAdapter;
    private LoadMore loadMore;
    /**
     * False while a request is outstanding; finishRefresh and finishLoadmore set it back to true.
     */
    private boolean getList = true;//保证同一时间只能有一个刷新或加载更多实例
    private List<ShouZhi> mList = new ArrayList<>();
    /**
     * Sent in every request, even while it is still empty.
     */
    private String pactId = "";

    public void setPactId(String pactId) {
        this.pactId = pactId;
    }

    /**
     * When true, paixu drops rows whose bizPaymentType is "1" or "2" instead of keeping them.
     */
    private boolean removOutRent = false;

    public void setRemovOutRent(boolean removOutRent) {
        this.removOutRent = removOutRent;
    }


    /**
     * Returns the live field; a refresh swaps in a new list object, while load-more and paixu
     * change it in place.
     */
    public List<ShouZhi> getList() {
        return mList;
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
        // The adapter starts on the initial empty mList; later refreshes hand it the replacement
        // list through setNewData.
        mAdapter = new IncomeAndExpenditureInfoAdapter(mContext, R.layout.item_incomeandexpenditureinfo, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again://重新加载
                autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initOnclickListenter() {
        gV(R.id.tv_rlv_again).setOnClickListener(this);
    }

    /**
     * 设置列表背景
     */
    private void setListBackground() {
        // Runs on setup and after every refresh outcome, but not after load-more, so the
        // placeholder follows the row count even after a parse error.
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background),
                (TextView) gV(R.id.tv_rlv_tishi), "收支");
    }

    /**
     * 获取收支列表数据
     */
    private void getListData() {
        // inItData runs before getPageNo is read, which getMoreList does not do.
        loadMore.inItData();
        String url = NetUrl.GET_SHOU_ZHI_LIST;

        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("indentChengzuId", pactId);
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
            Log.e("TAG------", "获取收支列表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false,
                new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e("TAG------", "获取收支列表返回：" + s);
                        try {
                            ResultArray<ShouZhi> tResultArray = JSON.parseObject(s.toString(),
                                    new TypeToken<ResultArray<ShouZhi>>() {
                                    }.getType());
                            if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                                // Reorders before setNewData so the adapter receives rows that are
                                // already filtered, with type "2" rows last; a null result or list
                                // keeps the old rows.
                                mList = tResultArray.getResult().getList();
                                paixu();
                                mAdapter.setNewData(mList);
                            }
                            loadMore.isComplete(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, "数据解析失败，请稍后重试!");
                        } finally {
                            setListBackground();
                        }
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
     * Walks mList by index, and each removal is followed by i-- so the element that slides into
     * slot i is still checked. Filtering is tested first, so with removOutRent a row with
     * bizPaymentType "1" is dropped even if its type is "2". Example with removOutRent false and
     * types a=2, b=1, c=2, d=1: a and c go to zhiList, mList becomes [b, d], and the result is [b,
     * d, a, c], with each group keeping its order.
     */
    private void paixu() {
        List<ShouZhi> zhiList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            ShouZhi shouZhi = mList.get(i);
            if (removOutRent && ("1".equals(shouZhi.getBizPaymentType()) || "2".equals(shouZhi.getBizPaymentType()))) {
                mList.remove(i);
                i--;
            } else if ("2".equals(shouZhi.getType())) {
                //将类型为2的加入到一个新的list
                zhiList.add(shouZhi);
                //移出原来list
                mList.remove(i);
                i--;
            }

        }
        //再添加到列表末尾
        mList.addAll(zhiList);
    }

    /**
     * 获取更多收支列表
     */
    private void getMoreList() {
        String url = NetUrl.GET_SHOU_ZHI_LIST;

        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("indentChengzuId", pactId);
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
                                // The new page is appended before paixu, so the whole list is
                                // sorted again. From [b, d, a, c] plus a page [e type 2, f type
                                // 1], the list becomes [b, d, a, c, e, f], and paixu gives [b, d,
                                // f, a, c, e], so rows already shown can change position.
                                mList.addAll(tResultArray.getResult().getList());
                                paixu();
                                // A full notify is needed because paixu can move rows anywhere,
                                // not only at the end; it relies on mList being the list object
                                // the adapter was last given.
                                mAdapter.notifyDataSetChanged();
                            }
                            loadMore.isComplete(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, "数据解析失败，请稍后重试!");
                        }
                        // Runs after a success or a caught parse error, so getList is released
                        // either way.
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
        // Does nothing before initView has found the layout.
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
        // Resets load-more to unfinished so paging can resume after a refresh.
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
        // When isLoad is false, the adapter and layout are told load-more is complete and no
        // request goes out.
        if (loadMore.isLoad()) {
            if (getList && Utils.isNetworkAvailable(mContext)) {
                getList = false;
                getMoreList();
            } else {
                // If a request is busy or the device is offline, only the spinner stops and
                // getList is unchanged.
                srl_rlv_refresh.finishLoadmore();
            }
        } else {
            completeLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh gesture, autoRefresh and the retry button all arrive here; a request is sent
        // only when the device is online and getList is true.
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
