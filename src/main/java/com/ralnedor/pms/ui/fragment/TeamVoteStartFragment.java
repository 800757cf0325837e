/*
 * Shows a paged list of LeiTiBean rows from GET_LEI_TAI_LIE_BIAO (pkType 2, isStop 1) inside a
 * SmartRefreshLayout. A pull runs onRefresh → getListData, which replaces the rows. A load-more
 * runs onLoadmore → getMoreList, which appends rows. Both share the getList flag, so only one list
 * request runs at a time. Tapping a row the user has permission for opens PkRingDetailsActivity
 * for result, and its return reloads the list; setTouPao posts a vote to TOU_PIAO and on success
 * drops the row at the stored position.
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
import android.widget.Toast;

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
import com.ralnedor.pms.ui.widget.VoteDialog;
import com.ralnedor.pms.utils.JsonUtils;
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

public class TeamVoteStartFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener,OnRefreshLoadmoreListener{
    private VoteAdapter mAdapter;
    /**
     * Backs the adapter and the empty-background check; getListData points it at the server's list
     * object, while mHandler cases 2 and 5 and setTouPao change it in place.
     */
    private List<LeiTiBean> mList = new ArrayList<>();
    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;
    private LoadMore loadMore;
    /**
     * Position of the row last opened through onItemClick, 0 before any click; setTouPao's success
     * handler removes the row at this index.
     */
    private int item;
    /**
     * Takes list JSON from the Message Bundle key "Ltlb": what 0 reassigns mList, 2 swaps new rows
     * into the same list, 5 appends, 1 only shows a network toast, and any other what does
     * nothing.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Bundle ltBundle=  msg.getData();
                    String Ltlb = ltBundle.getString("Ltlb");
                    // mList becomes the parsed list, and the adapter is set on the RecyclerView
                    // again only when that list has at least one entry.
                    mList = JsonUtils.getLeiTailist(Ltlb);
                    if (mList != null && mList.size() > 0) {
                        rv_rlv_recycler.setAdapter(mAdapter);
                    }
                    break;
                case 1:
                    Toast.makeText(getActivity(), "您的网络飞走了!", Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    Bundle  lantuandBundle=  msg.getData();
                    String Ltlb1 = lantuandBundle.getString("Ltlb");
                    pklist = JsonUtils.getLeiTailist(Ltlb1);
                    if (pklist != null && pklist.size() >0) {
                        // Clearing and refilling the existing list object keeps the adapter and
                        // mList pointing at the same rows; the adapter is notified after the clear
                        // and again after addAll.
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                        mList.addAll(pklist);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                case 5:
                    Bundle  moreBundle=  msg.getData();
                    String Ltlb2 = moreBundle.getString("Ltlb");
                    pklist = JsonUtils.getLeiTailist(Ltlb2);
                    if (pklist != null && pklist.size() >0) {
                        mList.addAll(pklist);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private ArrayList<LeiTiBean> pklist;
    /**
     * True while no list request is in flight; onRefresh and onLoadmore set it false before
     * sending, and finishRefresh or finishLoadmore set it back, so a second pull while waiting
     * only ends the spinner.
     */
    private boolean getList = true;

    /**
     * Copies vote ids from the Message Bundle into the fields below and passes them to setTouPao:
     * what 2 reads the lanfang_* keys, what 3 the hongfang_* keys, both using leixing_id as the
     * type and id as the pk id.
     */
    private Handler tpHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    Bundle bundlelan = msg.getData();
                    leixing_id = bundlelan.getString("leixing_id");
                    lanfang_gr_id =  bundlelan.getString("lanfang_gr_id");
                    lanfang_bm_id =  bundlelan.getString("lanfang_bm_id");
                    id =  bundlelan.getString("id");
                    setTouPao(leixing_id, lanfang_gr_id, lanfang_bm_id,id);
                    break;
                case 3:
                    Bundle bundlehong = msg.getData();
                    leixing_id = bundlehong.getString("leixing_id");
                    hongfang_gr_id =  bundlehong.getString("hongfang_gr_id");
                    hongfang_bm_id =  bundlehong.getString("hongfang_bm_id");
                    id =  bundlehong.getString("id");
                    setTouPao(leixing_id, hongfang_gr_id, hongfang_bm_id,id);
                    break;

            }
            super.handleMessage(msg);
        }
    };
    private String leixing_id;
    private String lanfang_gr_id;
    private String lanfang_bm_id;
    private String id;
    private String hongfang_bm_id;
    private String hongfang_gr_id;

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
        // No load starts here; the first page comes from autoRefresh, isNullToRefresh or a user
        // pull.
        gV(R.id.tv_rlv_again).setVisibility(View.GONE);
        gTV(R.id.tv_rlv_tishi).setTextColor(Color.WHITE);
        gIV(R.id.iv_rlv_bgImg).setImageResource(R.drawable.quan_white);
        setListBackground();
        loadMore= new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The callbacks given to the adapter do nothing; within this file setTouPao is reached
        // only through showVoteDialog's callbacks or tpHandler.
        mAdapter = new VoteAdapter(mContext, R.layout.vote_item, mList, new VoteShowListenerInterface() {
            @Override
            public void toVoteForBule(String pkType, String userId,String departmentId,String id) {

            }
            @Override
            public void toVoteForRed(String pkType, String userId,String departmentId,String id) {

            }
            @Override
            public void onDismiss() {

            }
        });
        rv_rlv_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void initOnclickListenter() {

    }

    public void getListData() {
        // inItData runs before getPageNo is read, so the request uses the page number LoadMore
        // holds after that call; pageSize, isStop and pkType match getMoreList so both ask for the
        // same list.
        loadMore.inItData();
        String url = NetUrl.GET_LEI_TAI_LIE_BIAO;
        com.alibaba.fastjson.JSONObject paramsJSON = new com.alibaba.fastjson.JSONObject();
        paramsJSON.put("pageSize", 10);
        paramsJSON.put("pageNo", loadMore.getPageNo());
        paramsJSON.put("isStop", 1);
        paramsJSON.put("pkType", 2);
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<LeiTiBean> tResultArray = null;
                // A parse exception is swallowed and leaves tResultArray null; that case, like a
                // missing result or list, ends with the cleared mList, so the empty background
                // shows.
                try {
                    tResultArray = (ResultArray<LeiTiBean>) com.alibaba.fastjson.JSON.parseObject(response.toString(), new TypeToken<ResultArray<LeiTiBean>>() {
                    }.getType());
                }catch (Exception e){
                }
                // The current rows are cleared first; when a list comes back, mList then points at
                // that list object, which setNewData hands to the adapter.
                mList.clear();
                if (tResultArray != null && tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                    mList = tResultArray.getResult().getList();
                }
                mAdapter.setNewData(mList);
                // The raw response goes to loadMore.isComplete, and loadMore.isLoad is what
                // onLoadmore checks before asking for another page.
                loadMore.isComplete(response);
                setListBackground();
                finishRefresh();
            }

            @Override
            public void onFailure() {
                // On failure the current rows stay; only the background and the refresh state are
                // updated.
                setListBackground();
                finishRefresh();
            }
        });
    }

    /**
     * Both the red and the blue callback pass their four values to setTouPao in the same order, so
     * the side is told apart only by the ids the dialog sends; onDismiss does nothing.
     */
    private void showVoteDialog(LeiTiBean bean, int position) {
        new VoteDialog(bean, getActivity(), position, new VoteShowListenerInterface() {
            @Override
            public void onDismiss() {

            }
            @Override
            public void toVoteForRed(String pkType, String userId,String departmentId,String id) {
                setTouPao(pkType,userId,departmentId,id);
            }
            @Override
            public void toVoteForBule(String pkType, String userId,String departmentId,String id) {
                setTouPao(pkType,userId,departmentId,id);
                }
            });
    }
    public void getMoreList(){
            // Same request as getListData but without inItData, so it asks for whatever page
            // loadMore holds now; returned rows are appended with addData and existing rows stay.
            String url = NetUrl.GET_LEI_TAI_LIE_BIAO;
            com.alibaba.fastjson.JSONObject paramsJSON = new com.alibaba.fastjson.JSONObject();
            paramsJSON.put("pageSize", 10);
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("isStop", 1);
            paramsJSON.put("pkType", 2);
            AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
                @Override
                public void onSuccess(String response) {
                    ResultArray<LeiTiBean> tResultArray = (ResultArray<LeiTiBean>) com.alibaba.fastjson.JSON.parseObject(response.toString(), new TypeToken<ResultArray<LeiTiBean>>() {
                    }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        mAdapter.addData(tResultArray.getResult().getList());
                    }
                    loadMore.isComplete(response);
                    // Clears getList and ends the load-more spinner so the next load-more can send
                    // a request.
                    finishLoadmore();
                }
                @Override
                public void onFailure() {
                    finishLoadmore();
                }
            });
    }

    /**
     * Each key is put only when StringUtil.isNotEmpty returns true for its value; otherwise the key
     * is left out of the request.
     */
    private void setTouPao(String lx_id,String gr_id,String td_id,String _id) {
        String url = NetUrl.TOU_PIAO;
        com.alibaba.fastjson.JSONObject paramsJSON = new com.alibaba.fastjson.JSONObject();
        if (StringUtil.isNotEmpty(td_id)) {
            paramsJSON.put("departmentId", td_id);
        }
        if (StringUtil.isNotEmpty(gr_id)) {
            paramsJSON.put("userId", gr_id);
        }
        if (StringUtil.isNotEmpty(lx_id)) {
            paramsJSON.put("pkType",lx_id);
        }
        if (StringUtil.isNotEmpty(_id)) {
            paramsJSON.put("pkId", _id);
        }
        // URLDecoder.decode declares UnsupportedEncodingException, hence the try; if it throws,
        // accountName is left out of the request.
        try {
            paramsJSON.put("accountName", URLDecoder.decode("","UTF-8"));
        } catch (Exception e) {

        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // item must still be a valid index into mList when the reply arrives; a refresh in
                // between can shrink or reorder the list, so the removed row is whatever sits at
                // that position then.
                mList.remove(item);
                mAdapter.notifyDataSetChanged();
                mAdapter.setNewData(mList);
            }
            @Override
            public void onFailure() {
            }
        });
    }
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code used in onItemClick. autoRefresh reloads the first page through
        // onRefresh, which also resets paging.
        if (requestCode == 200) {
            //详情页面刷新列表
            autoRefresh();
        }
    }
    //设置列表背景
    private void setListBackground(){
        // listBackgroundVisible decides visibility from the row count with an empty tip, and the
        // tip text is then set from the string resource, so that text is what shows.
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), gTV(R.id.tv_rlv_tishi), "");
        gTV(R.id.tv_rlv_tishi).setText(getString(R.string.no_individual_or_team_pk));
    }

    /**
     * 自动刷新数据
     */
    public void autoRefresh(){
        if(srl_rlv_refresh != null){
            srl_rlv_refresh.autoRefresh();
        }
    }

    /**
     * 如果列表为空则开启刷新
     */
    public void isNullToRefresh(){
        // Refreshes only when mList is null or has no rows, so a filled list is not reloaded.
        if(mList == null || mList.size() == 0){
            autoRefresh();
        }
    }

    /**
     * 完成刷新
     */
    public void finishRefresh(){
        // Clears the in-flight guard and marks load-more as not finished, so paging can run again
        // after a refresh.
        getList = true;
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 完成加载
     */
    public void completeLoadMore(){
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 加载更多
     * @param refreshLayout
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // When loadMore.isLoad is false, completeLoadMore ends the spinner with no request; when
        // it is true but a request is in flight or there is no network, the spinner just ends.
        if(loadMore.isLoad()){
            if(getList && Utils.isNetworkAvailable(mContext)){
                getList = false;
                getMoreList();
            }else {
                srl_rlv_refresh.finishLoadmore();
            }
        }else {
            completeLoadMore();
        }
    }

    /**
     * 下拉刷新
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Network is checked first, then the in-flight guard; failing either ends the refresh at
        // once through finishRefresh.
        if(Utils.isNetworkAvailable(mContext) && getList){
            getList = false;
            getListData();
        }else {
            finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The bean is read from the adapter's data before the permission check; only with
        // "fq_pz_ltgl_ckxq" is the position stored in item and the details screen started with
        // request code 200, which onActivityResult answers with autoRefresh.
        LeiTiBean leiTiBean = (LeiTiBean) baseQuickAdapter.getData().get(position);
        if(Utils.havePermissions(getActivity(),true,"fq_pz_ltgl_ckxq")){
            item = position;
            Intent intent=new Intent(getActivity(),PkRingDetailsActivity.class);
            intent.putExtra("leitaibean",leiTiBean);
            startActivityForResult(intent,200);
        }
    }


}
