/*
 * Shows the paged PK list fetched with isStop 1 and pkType 1, loads it on its own at the end of
 * initData, and holds the code that posts a vote and patches the voted row in place. Refresh and
 * load-more work as in the end-tab fragment: onRefresh resets paging and replaces mList through
 * getListData, and onLoadmore appends through getMoreList. The shared getList flag, cleared by
 * finishRefresh or finishLoadmore, keeps list requests to one at a time. A tapped row opens the
 * detail screen with request code 200, and onActivityResult reloads the list when that screen
 * returns. setTouPao sends a vote and swaps the row at index item for the bean the server returns.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.VoteShowListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.PkRingDetailsActivity;
import com.ralnedor.pms.ui.adapter.VoteAdapter;
import com.ralnedor.pms.ui.widget.VoteDialog;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * describe:个人-开始页面
 */

public class PersonalVoteStartFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener,OnRefreshLoadmoreListener {
    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;

    private VoteAdapter mAdapter;
    private List<LeiTiBean> mList = new ArrayList<>();

    /**
     * Index of the row that a vote response replaces in setTouPao. It is set by onItemClick and by
     * handler messages 2 and 3.
     */
    private int item;
    /**
     * True when no list request is pending. onRefresh and onLoadmore set it false before sending,
     * and finishRefresh or finishLoadmore set it back.
     */
    private boolean getList = true;
    /**
     * Paging state: getPageNo supplies the page sent, inItData runs before a first-page load,
     * isComplete gets each raw response, and isLoad gates onLoadmore.
     */
    private LoadMore loadMore;
    /**
     * These ids are filled from a handler message's Bundle just before they go to setTouPao.
     * Message 2 writes the lanfang pair and message 3 the hongfang pair; leixing_id and id are
     * written by both.
     */
    private String leixing_id;
    private String lanfang_gr_id;
    private String lanfang_bm_id;
    private String id;
    private String hongfang_gr_id;
    private String hongfang_bm_id;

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
        //没有网络时显示文字颜色为白色时使用
        gV(R.id.tv_rlv_again).setVisibility(View.GONE);
        //无网络或无数据使用
        gTV(R.id.tv_rlv_tishi).setTextColor(Color.WHITE);
        gIV(R.id.iv_rlv_bgImg).setImageResource(R.drawable.quan_white);

        setListBackground();
        loadMore = new LoadMore(mContext);

        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new VoteAdapter(mContext, R.layout.vote_item, mList, new VoteShowListenerInterface() {
            @Override
            public void toVoteForBule(String pkType, String userId, String departmentId, String id) {

            }

            @Override
            public void toVoteForRed(String pkType, String userId, String departmentId, String id) {

            }

            @Override
            public void onDismiss() {

            }
        });
        rv_rlv_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        //开启SmartRefreshLayout的下拉刷新功能
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);

        // Unlike the end tab, this fragment loads at creation. autoRefresh makes the layout call
        // onRefresh, which sends the first request when online and no request is pending.
        autoRefresh();
    }

    @Override
    protected void initOnclickListenter() {

    }

    private Handler tpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2://蓝投票
                    Bundle bundlelan   = msg.getData();
                    leixing_id         = bundlelan.getString("leixing_id");
                    lanfang_gr_id      = bundlelan.getString("lanfang_gr_id");
                    lanfang_bm_id      = bundlelan.getString("lanfang_bm_id");
                    id                 = bundlelan.getString("id");
                    // The position is stored before setTouPao so that its response replaces this
                    // row.
                    item               = bundlelan.getInt("position");
                    setTouPao(leixing_id,lanfang_gr_id,lanfang_bm_id,id);

                    break;
                case 3://红投票
                    Bundle bundlehong   = msg.getData();
                    leixing_id          = bundlehong.getString("leixing_id");
                    hongfang_gr_id      = bundlehong.getString("hongfang_gr_id");
                    hongfang_bm_id       = bundlehong.getString("hongfang_bm_id");
                    item                = bundlehong.getInt("position");
                    id                  = bundlehong.getString("id");
                    setTouPao(leixing_id,hongfang_gr_id,hongfang_bm_id,id);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 显示对话框
     */
    private void showVoteDialog(LeiTiBean leiTiBean ,int i) {
        new VoteDialog(leiTiBean, getActivity(), i, new VoteShowListenerInterface() {
            @Override
            public void toVoteForBule(String pkType, String userId, String departmentId, String id) {
                setTouPao(pkType,userId,departmentId,id);
            }

            @Override
            public void toVoteForRed(String pkType, String userId, String departmentId, String id) {
                setTouPao(pkType,userId,departmentId,id);
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * 初始化列表数据
     */
    public void getListData() {
        // Called before getPageNo so a refresh restarts paging instead of continuing from the last
        // load-more.
        loadMore.inItData();
        String url = NetUrl.GET_LEI_TAI_LIE_BIAO;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("pageSize", 10);
        paramsJSON.put("pageNo", loadMore.getPageNo());
        // isStop 1 selects this tab's entries; the end tab sends 2 with the same other values.
        paramsJSON.put("isStop", 1);
        paramsJSON.put("pkType", 1);
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                ResultArray<LeiTiBean> resultArray = JSON.parseObject(result.toString(), new TypeToken<ResultArray<LeiTiBean>>() {
                }.getType());
                // Clearing first means a response without a list empties the screen instead of
                // keeping old rows.
                mList.clear();
                if (resultArray.getResult()!=null&&resultArray.getResult().getList()!=null){
                    // Replaces the field with the server's list, so later size checks and
                    // index-based updates in setTouPao work on this list.
                    mList = resultArray.getResult().getList();
                }
                mAdapter.setNewData(mList);
                // The raw response lets LoadMore decide whether the next onLoadmore may fetch
                // another page.
                loadMore.isComplete(result);
                setListBackground();
                // Runs on both outcomes so getList is reset; otherwise later pulls would only
                // close the spinner.
                finishRefresh();
            }

            @Override
            public void onFailure() {
                setListBackground();
                finishRefresh();
            }
        });
    }

    /**
     * 加载更多列表数据
     */
    public void getMoreList() {
        String url = NetUrl.GET_LEI_TAI_LIE_BIAO;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("pageSize", 10);
            // No inItData here, so the page number continues from the state isComplete left after
            // the previous response.
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("isStop", 1);
            paramsJSON.put("pkType", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                ResultArray<LeiTiBean> resultArray = JSON.parseObject(result.toString(), new TypeToken<ResultArray<LeiTiBean>>() {
                }.getType());
                if (resultArray.getResult()!=null&&resultArray.getResult().getList()!=null){
                    //获取到的列表数据
                    mAdapter.addData(resultArray.getResult().getList());
                }
                // isComplete and finishLoadmore run even when nothing was appended, so paging
                // state and the flag still update.
                loadMore.isComplete(result);
                finishLoadmore();
            }

            @Override
            public void onFailure() {
                finishLoadmore();
            }
        });
    }

    /* 投票*/
    private void setTouPao(String lx_id, String gr_id, String td_id, String _id) {
        String url = NetUrl.TOU_PIAO;
        JSONObject paramsJSON = new JSONObject();
        // Each key is added only when StringUtil.isNotEmpty accepts its value, so rejected ids are
        // left out of the request entirely.
        if (StringUtil.isNotEmpty(td_id))paramsJSON.put("departmentId", td_id);
        if (StringUtil.isNotEmpty(gr_id))paramsJSON.put("userId", gr_id);
        if (StringUtil.isNotEmpty(lx_id))paramsJSON.put("pkType", lx_id);
        if (StringUtil.isNotEmpty(_id)) paramsJSON.put("pkId", _id);
        try {
            paramsJSON.put("accountName", URLDecoder.decode("", "UTF-8"));//账户名
            // Any exception from these two puts is swallowed, and the vote is still sent without
            // them.
            paramsJSON.put("appNo", Utils.getDeviceId(getActivity()));//请求唯一标识
        } catch (Exception e) {
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                ResultObj<LeiTiBean> resultArray = JSON.parseObject(result.toString(), new TypeToken<ResultObj<LeiTiBean>>() {
                }.getType());
                // The toast is shown before the row is replaced.
                Utils.showToast(getActivity(),"投票成功了!");
                // Removing and re-adding at the same index keeps the order. For example, with item
                // 3, the old row 3 is removed and the returned bean takes index 3. item must still
                // be a valid index in mList when the response arrives.
                mList.remove(item);
                mList.add(item, resultArray.getResult());
                // Redraws every row so the replaced entry shows its new values.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {

            }
        });
    }


    //从详情页返回后刷新列表
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the code sent by onItemClick triggers a reload. resultCode and data are ignored, so
        // any return from the detail screen reloads, subject to onRefresh's network and busy
        // checks.
        if (requestCode == 200){
            autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * 列表背景样式
     */
    private void setListBackground() {
        // Visibility follows mList.size() and is recomputed after every first-page load and after
        // a failure.
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), gTV(R.id.tv_rlv_tishi), "");
        gTV(R.id.tv_rlv_tishi).setText(getString(R.string.no_individual_or_team_pk));
    }

    public void autoRefresh() {
        // The null check lets the parent call this before initView has bound the layout.
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    public void isNullToRefresh() {
        // The parent calls this on tab selection, so rows already loaded stay until a pull-down or
        // a return from the detail screen.
        if (mList == null || mList.size() == 0) {
            autoRefresh();
        }
    }

    //完请求数据后刷新列表
    public void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // Clears any load-more-finished state so pull-up works again for the new first page.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    //没有更多了(自己设定)
    public void completeLoadMore() {
        //自带就是 不再加载的状态了
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }


    //加载更多  上拉时自动调用
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // With no further page, no request is sent and completeLoadMore closes the footer.
        if (loadMore.isLoad()) {
            if (getList && Utils.isNetworkAvailable(mContext)) {
                //需要用来限制只发送一次请求
                getList = false;
                getMoreList();
            } else {
                // Busy or offline: only the spinner closes, and getList stays as it is.
                srl_rlv_refresh.finishLoadmore();
            }
        } else {
            //显示加载完成 不再加载的状态
            completeLoadMore();
        }
    }

    //下拉刷新监听 下拉时自动调用
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (Utils.isNetworkAvailable(mContext) && getList) {
            //需要用来限制只发送一次请求
            getList = false;
            getListData();
        } else {
            // Offline or busy only closes the spinner and keeps the current rows.
            srl_rlv_refresh.finishRefresh();
        }
    }

    //给RecyclerView添加Item的点击事件监听
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LeiTiBean leiTiBean = (LeiTiBean) adapter.getData().get(position);
        // Without this permission the tap does nothing and item keeps its old value.
        if (Utils.havePermissions(getActivity(),true,"fq_pz_ltgl_ckxq")){  //查看详情
            // Recorded so a later vote response replaces this row.
            item = position;
            Intent intent = new Intent(getActivity(), PkRingDetailsActivity.class);
            intent.putExtra("leitaibean", leiTiBean);
            // The tapped position goes to the adapter, and all rows are redrawn before the detail
            // screen opens.
            mAdapter.setIsShowReddot(position);
            mAdapter.notifyDataSetChanged();
            // 200 is the code onActivityResult checks before reloading.
            startActivityForResult(intent, 200);
        }
    }
}
