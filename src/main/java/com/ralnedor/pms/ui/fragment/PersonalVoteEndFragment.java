/*
 * Shows a paged list of PK entries fetched with isStop 2 and pkType 1, grows it on pull-up, and
 * opens the detail screen for a tapped row. Pull-down runs onRefresh, which calls getListData to
 * reset paging and replace mList. Pull-up runs onLoadmore, which calls getMoreList to append the
 * next page. Both listener callbacks share the getList flag, so only one list request is pending
 * at a time, and finishRefresh or finishLoadmore clears it when a request ends. initData sends no
 * request; the first load comes from isNullToRefresh or autoRefresh called by the parent tab
 * fragment, or from a pull-down.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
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

/**
 * describe:个人-结束页面
 */

public class PersonalVoteEndFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener,OnRefreshLoadmoreListener {
    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;

    private VoteAdapter mAdapter;
    /**
     * Backs both the adapter and the size check in setListBackground. getListData may swap it for
     * the list the server returned, so read the field again rather than keeping an old reference.
     */
    private List<LeiTiBean> mList = new ArrayList<>();

    /**
     * True when no list request is pending. onRefresh and onLoadmore set it false before sending,
     * and finishRefresh or finishLoadmore set it back. A second pull while a request is pending
     * therefore only closes the spinner.
     */
    private boolean getList = true;
    /**
     * Holds paging state. getPageNo supplies the page number sent, inItData runs before a
     * first-page request, isComplete receives each raw response, and isLoad decides in onLoadmore
     * whether another page is requested.
     */
    private LoadMore loadMore;

    @Override
    protected int inflateView() {
        return R.layout.recycle_list_view;
    }

    @Override
    protected void createView() {
        mContext=getActivity();
    }

    @Override
    protected void initView() {
        rv_rlv_recycler=(RecyclerView)gV(R.id.rv_rlv_recycler);
        srl_rlv_refresh=(SmartRefreshLayout)gV(R.id.srl_rlv_refresh);
    }

    @Override
    protected void initData() {
        //没有网络时显示文字颜色为白色时使用
        gV(R.id.tv_rlv_again).setVisibility(View.GONE);
        //无网络或无数据使用
        gTV(R.id.tv_rlv_tishi).setTextColor(Color.WHITE);
        gIV(R.id.iv_rlv_bgImg).setImageResource(R.drawable.quan_white);

        // Runs before any request, while mList is still empty (size 0), so the background view
        // starts out matching an empty list.
        setListBackground();
        loadMore = new LoadMore(mContext);

        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The vote callbacks do nothing here, so a row's only action in this list is onItemClick.
        mAdapter = new VoteAdapter(mContext,R.layout.vote_item, mList, new VoteShowListenerInterface() {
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
        // One listener object handles both pull-down (onRefresh) and pull-up (onLoadmore).
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void initOnclickListenter() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * 初始化列表数据
     */
    public void getListData() {
        // Called before getPageNo so the page number sent comes from the reset state, not from the
        // last load-more.
        loadMore.inItData();
        String url= NetUrl.GET_LEI_TAI_LIE_BIAO;
        JSONObject paramsJSON=new JSONObject();
        paramsJSON.put("pageSize",10);
        paramsJSON.put("pageNo",loadMore.getPageNo());
        // isStop 2 with pkType 1 selects this tab's entries; the start-tab fragment sends isStop 1
        // with the same other values.
        paramsJSON.put("isStop",2);
        paramsJSON.put("pkType",1);
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                ResultArray<LeiTiBean> tResultArray =null;
                try {
                    // A parse failure is swallowed and leaves tResultArray null, which then falls
                    // through to an empty list below.
                    tResultArray = JSON.parseObject(result.toString(),new TypeToken<ResultArray<LeiTiBean>>(){}.getType());
                }catch (Exception e){}
                // Clearing first means a response without a list leaves the screen empty instead
                // of showing the old rows.
                mList.clear();
                if (tResultArray!=null&&tResultArray.getResult()!=null&&tResultArray.getResult().getList()!=null){
                    // Replaces the field with the server's list, so the adapter and later size
                    // checks use the new list.
                    mList = tResultArray.getResult().getList();
                }
                mAdapter.setNewData(mList);
                // The raw response goes to LoadMore so the next onLoadmore can tell whether
                // another page exists.
                loadMore.isComplete(result);
                setListBackground();
                // Must run on success and on failure to reset getList. Without it, every later
                // pull would only close the spinner.
                finishRefresh();
            }

            @Override
            public void onFailure() {
                // On failure mList keeps its old rows, and the background is recomputed from their
                // count.
                setListBackground();
                finishRefresh();
            }
        });
    }

    /**
     * 加载更多列表数据
     */
    public void getMoreList() {
        String url= NetUrl.GET_LEI_TAI_LIE_BIAO;
        JSONObject paramsJSON=new JSONObject();
        paramsJSON.put("pageSize",10);
        // inItData is not called here, so the page number continues from the state left by
        // isComplete on the last response.
        paramsJSON.put("pageNo",loadMore.getPageNo());
        paramsJSON.put("isStop",2);
        paramsJSON.put("pkType",1);
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                ResultArray<LeiTiBean> tResultArray =null;
                try {
                    tResultArray = JSON.parseObject(result.toString(),new TypeToken<ResultArray<LeiTiBean>>(){}.getType());
                }catch (Exception e){}
                // A failed parse or missing list appends nothing, but isComplete and
                // finishLoadmore still run, so the flag is released.
                if (tResultArray != null&&tResultArray.getResult() != null&&tResultArray.getResult().getList()!=null){
                    //获取到的列表数据
                    mAdapter.addData(tResultArray.getResult().getList());
                }
                loadMore.isComplete(result);
                finishLoadmore();
            }

            @Override
            public void onFailure() {
                finishLoadmore();
            }
        });
    }

    /**
     * 列表背景样式
     */
    private void setListBackground() {
        // Visibility follows mList.size(), so it is recomputed after each first-page load and
        // after a failure.
        Utils.listBackgroundVisible(mList.size(),gV(R.id.ll_rlv_background),gTV(R.id.tv_rlv_tishi),"");
        gTV(R.id.tv_rlv_tishi).setText(getString(R.string.no_individual_or_team_pk));
    }

    public void autoRefresh(){
        // The null check lets the parent call this before initView has bound the layout.
        if (srl_rlv_refresh!=null){
            srl_rlv_refresh.autoRefresh();
        }
    }

    /**
     * The parent calls this when the tab is selected, so a tab reloads only when it has no rows; a
     * filled tab keeps its data until the user pulls down.
     */
    public void isNullToRefresh(){
        if (mList==null||mList.size()==0){
            autoRefresh();
        }
    }

    //完请求数据后刷新列表
    public void finishRefresh(){
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // Clears any load-more-finished state so pull-up works again for the new first page.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    private void finishLoadmore(){
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    //没有更多了(自己设定)
    public void completeLoadMore(){
        //自带就是 不再加载的状态了
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }


    //加载更多  上拉时自动调用
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // When isLoad says there is no further page, no request is sent and the footer is closed
        // through completeLoadMore.
        if (loadMore.isLoad()) {
            if (getList && Utils.isNetworkAvailable(mContext)) {
                //需要用来限制只发送一次请求
                getList = false;
                getMoreList();
            } else {
                // Busy or offline: only the footer spinner closes, and getList is left unchanged.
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
        // Offline or busy only closes the spinner; the current rows stay on screen.
        if (Utils.isNetworkAvailable(mContext)&&getList) {
            //需要用来限制只发送一次请求
            getList = false;
            getListData();
        } else {
            srl_rlv_refresh.finishRefresh();
        }
    }

    //给RecyclerView添加Item的点击事件监听
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row comes from the adapter's data, that is, the list last given to setNewData plus
        // any appended pages.
        LeiTiBean leiTiBean = (LeiTiBean) adapter.getData().get(position);
        // Without this permission the tap does nothing.
        if (Utils.havePermissions(getActivity(),true,"fq_pz_ltgl_ckxq")){  //查看详情
            Intent intent = new Intent(getActivity(), PkRingDetailsActivity.class);
            intent.putExtra("leitaibean", leiTiBean);
            // Started with startActivity, so returning from the detail screen does not reload this
            // list, unlike the start tab.
            startActivity(intent);

        }
    }
}
