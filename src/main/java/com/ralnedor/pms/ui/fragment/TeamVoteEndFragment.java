/*
 * Shows a paged list of LeiTiBean entries fetched from NetUrl.GET_LEI_TAI_LIE_BIAO with fixed
 * isStop and pkType filters. Pull-to-refresh replaces the list through getListData, and load-more
 * appends the next page through getMoreList. The getList flag stops a new request from starting
 * while one is running; it is cleared before a request and set back by finishRefresh or
 * finishLoadmore. A LoadMore object tracks paging and decides whether more pages exist. Tapping an
 * item opens PkRingDetailsActivity with that entry if the permission check passes.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.LeiTiBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.VoteShowListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.PkRingDetailsActivity;
import com.ralnedor.pms.ui.adapter.VoteAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class TeamVoteEndFragment extends BaseFragment implements OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView rv_rlv_recycler;// 列表对象
    private SmartRefreshLayout srl_rlv_refresh;
    private VoteAdapter mAdapter;
    private LoadMore loadMore;
    private List<LeiTiBean> mList = new ArrayList<>();
    /**
     * True while no list request is in flight; onRefresh and onLoadmore set it false before
     * requesting, and finishRefresh or finishLoadmore set it back.
     */
    private boolean getList = true;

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
        // Styles the empty-state view: the retry text is hidden and the hint is drawn in white.
        gV(R.id.tv_rlv_again).setVisibility(View.GONE);
        gTV(R.id.tv_rlv_tishi).setTextColor(Color.WHITE);
        gIV(R.id.iv_rlv_bgImg).setImageResource(R.drawable.quan_white);
        setListBackground();

        loadMore = new LoadMore(mContext);

        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with mList; each successful refresh hands it a new list through
        // setNewData.
        mAdapter = new VoteAdapter(mContext, R.layout.vote_item, mList, new VoteShowListenerInterface() {
            @Override
            public void toVoteForBule(String pkType,String userId,String departmentId,String id) {

            }

            @Override
            public void toVoteForRed(String pkType,String userId,String departmentId,String id) {

            }

            @Override
            public void onDismiss() {

            }
        });
        rv_rlv_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // Load-more callbacks come through the same listener, gated by LoadMore.isLoad() in
        // onLoadmore.
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
    }


    @Override
    protected void initOnclickListenter() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    public void getListData() {
        // inItData runs before getPageNo is read, so this call decides which page the refresh asks
        // for.
        loadMore.inItData();
        String url = NetUrl.GET_LEI_TAI_LIE_BIAO;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("pageSize", 10);//每页多少条
        paramsJSON.put("pageNo", loadMore.getPageNo());//第几页
        paramsJSON.put("isStop", 2);//是否结束
        paramsJSON.put("pkType", 2);//pk类型
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                ResultArray<LeiTiBean> tResultArray = null;
                try {
                    // If parsing fails, tResultArray stays null and is handled like an empty
                    // result: the list is cleared and the empty background is shown.
                    tResultArray = JSON.parseObject(s.toString(), new TypeToken<ResultArray<LeiTiBean>>() {
                    }.getType());
                } catch (Exception e) {
                }

                // After clearing, mList is replaced by the server's list object, so
                // setListBackground and isNullToRefresh read the size of that new list.
                mList.clear();
                if (tResultArray != null && tResultArray.getResult() != null && tResultArray.getResult().getList() != null)
                    mList = tResultArray.getResult().getList();

                mAdapter.setNewData(mList);
                // The raw response is handed to LoadMore, whose isLoad() later decides whether
                // onLoadmore fetches again.
                loadMore.isComplete(s);
                setListBackground();
                finishRefresh();

            }

            @Override
            public void onFailure() {
                // On failure the current list stays as it was; only the background check and the
                // end of the refresh run.
                setListBackground();
                finishRefresh();

            }
        });
    }

    /**
     * Sends the same request as getListData without calling inItData, so the page number is
     * whatever LoadMore holds after the last response.
     */
    public void getMoreList() {
        String url = NetUrl.GET_LEI_TAI_LIE_BIAO;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("pageSize", 10);//每页多少条
        paramsJSON.put("pageNo", loadMore.getPageNo());//第几页
        paramsJSON.put("isStop", 2);//是否结束
        paramsJSON.put("pkType", 2);//pk类型
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                ResultArray<LeiTiBean> tResultArray = null;
                try {
                    tResultArray = JSON.parseObject(s.toString(), new TypeToken<ResultArray<LeiTiBean>>() {
                    }.getType());
                } catch (Exception e) {
                }

                // Results are appended to the adapter; a parse failure or empty result appends
                // nothing but still ends the load-more.
                if (tResultArray != null && tResultArray.getResult() != null && tResultArray.getResult().getList() != null)
                    mAdapter.addData(tResultArray.getResult().getList());
                loadMore.isComplete(s);

                finishLoadmore();
            }

            @Override
            public void onFailure() {
                finishLoadmore();
            }
        });
    }

    private void setListBackground() {
        // The hint text passed here is empty and is overwritten on the next line with the no-PK
        // message.
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), gTV(R.id.tv_rlv_tishi), "");
        gTV(R.id.tv_rlv_tishi).setText(getString(R.string.no_individual_or_team_pk));
    }

    public void autoRefresh() {
        // The null check covers calls made before initView has found the refresh layout.
        if (srl_rlv_refresh != null)
            srl_rlv_refresh.autoRefresh();
    }


    public void isNullToRefresh() {
        // Triggers a refresh only when nothing is listed yet, so a list that already has entries
        // is not reloaded.
        if (mList == null || mList.size() == 0)
            autoRefresh();
    }

    public void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // Re-enables load-more after every refresh so the freshly loaded first page can be
        // extended again.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    public void completeLoadMore() {
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    //加载更多
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // With no more pages the load-more is completed; if a request is running or the network is
        // down, only the spinner is stopped.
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

    //发起更新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts a request only when online and idle; otherwise finishRefresh ends the spinner and
        // resets the flag.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            getListData();
        } else finishRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The item is read from the adapter's data at the tapped index, which also holds rows
        // appended by getMoreList.
        LeiTiBean leiTiBean = (LeiTiBean) baseQuickAdapter.getData().get(i);
        if (Utils.havePermissions(getActivity(), true, "fq_pz_ltgl_ckxq")) {
            Intent intent = new Intent(getActivity(), PkRingDetailsActivity.class);
            Bundle bundle = new Bundle();
            // The entry travels as a Serializable under the key "leitaibean", which the opened
            // activity must read with that same key.
            bundle.putSerializable("leitaibean", leiTiBean);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

}
