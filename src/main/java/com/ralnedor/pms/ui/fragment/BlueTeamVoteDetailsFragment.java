/*
 * Lists the votes recorded for the blue side of a contest described by a LeiTiBean, as a paged
 * pull-to-refresh list styled with white text and images. The bean must be passed through
 * setLeitaibean before the view initialises, because initData ends with autoRefresh and both
 * request methods send nothing while it is null. onRefresh loads the current page into the list
 * and onLoadmore appends later pages. LoadMore tracks paging, and the getList flag keeps a refresh
 * and a load-more from running at once.
 */
package com.ralnedor.pms.ui.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.LeiTaiTpLb;
import com.ralnedor.pms.bean.LeiTiBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.VoteDetailsAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class BlueTeamVoteDetailsFragment extends BaseFragment implements OnRefreshLoadmoreListener{

	private List<LeiTaiTpLb> mList = new ArrayList<>();
	private VoteDetailsAdapter mAdapter;
	private SmartRefreshLayout srl_rlv_refresh;
	private RecyclerView rv_rlv_recycler;
	/**
	 * Supplies the contest id, its type and the blue side's user or department id for every
	 * request.
	 */
	private LeiTiBean leitaibean;

	private LoadMore loadMore;
	//是否刷新完毕
	private boolean getList = true;

	public void setLeitaibean(LeiTiBean leitaibean) {
		this.leitaibean = leitaibean;
	}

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
		rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
		srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
	}

	@Override
	protected void initData() {
		// The retry button is hidden, so the empty state offers no retry, and the hint text and
		// image are switched to white.
		gV(R.id.tv_rlv_again).setVisibility(View.GONE);//重试按钮
		gTV(R.id.tv_rlv_tishi).setTextColor(Color.WHITE);//文字颜色
		gIV(R.id.iv_rlv_bgImg).setImageResource(R.drawable.quan_white);

		setListBackground();
		loadMore = new LoadMore(mContext);
		rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
		mAdapter = new VoteDetailsAdapter(getActivity(),R.layout.votedetails_item,mList);
		rv_rlv_recycler.setAdapter(mAdapter);
		srl_rlv_refresh.setEnableRefresh(true);
		srl_rlv_refresh.setOnRefreshLoadmoreListener(this);

		// The listener is already registered at this point, so this automatic refresh fetches the
		// first page as soon as the view is set up.
		autoRefresh();
	}

	@Override
	protected void initOnclickListenter() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_rlv_again://重试
				break;
		}
	}

	public int getListSize() {
		return mList.size();
	}

	/**
	 请求获取该模块列表
	 */
	private void getListData() {
		loadMore.inItData();
		String url = NetUrl.GET_TOU_PIAO_XIANG_QING;
		JSONObject paramsJSON = new JSONObject();
		// Nothing is sent when no bean has been set.
		if(leitaibean != null){
			paramsJSON.put("pkId", leitaibean.getId());
			// A pkType of "1" filters votes by the blue user's id; any other value, including
			// null, filters by the blue department's id.
			if("1".equals(leitaibean.getPkType())){
				paramsJSON.put("dUserid", leitaibean.getBlueUserId());
			}else {
				paramsJSON.put("departmentId", leitaibean.getBlueDepartmentId());
			}
			paramsJSON.put("pageNo", loadMore.getPageNo());
			paramsJSON.put("pageSize", 10);

			AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
				@Override
				public void onSuccess(String response) {
					// Every reply that reaches onSuccess is parsed into the list; a missing result
					// or list leaves mList empty after the clear.
					ResultArray<LeiTaiTpLb> resultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<LeiTaiTpLb>>(){}.getType());
					mList.clear();
					if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {
						mList = resultArray.getResult().getList();
					}
					loadMore.isComplete(response);
					mAdapter.setNewData(mList);
					finishRefresh();
					setListBackground();
				}

				@Override
				public void onFailure() {
					setListBackground();
					finishRefresh();
					// On failure the list is kept, the background is updated from its current
					// size, and the network error message comes from string resources.
					Utils.showToast(mContext, getString(R.string.MSG_NET_ERROR));
				}
			});
		}
	}

	/**
	 * 添加更多参数的列表请求
	 */
	private void getMoreList() {
		String url = NetUrl.GET_TOU_PIAO_XIANG_QING;
		JSONObject paramsJSON = new JSONObject();
		if(leitaibean != null){
			paramsJSON.put("pkId", leitaibean.getId());
			if("1".equals(leitaibean.getPkType())){
				paramsJSON.put("dUserid", leitaibean.getBlueUserId());
			}else {
				paramsJSON.put("departmentId", leitaibean.getBlueDepartmentId());
			}
			paramsJSON.put("pageNo", loadMore.getPageNo());
			paramsJSON.put("pageSize", 10);

			AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
				@Override
				public void onSuccess(String response) {
					ResultArray<LeiTaiTpLb> resultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<LeiTaiTpLb>>(){}.getType());
					if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {
						mAdapter.addData(resultArray.getResult().getList());
					}
					// LoadMore is updated even when no list came back, so it sees every load-more
					// reply.
					loadMore.isComplete(response);
					finishLoadmore();
				}

				@Override
				public void onFailure() {
					// A failed load-more only ends the animation and releases getList; no message
					// is shown.
					finishLoadmore();
				}
			});
		}
	}
	
	/**
	 * 列表无数据时显示背景
	 */
	private void setListBackground() {
		// 当前有无数据显示背景图
		Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background),
				gTV(R.id.tv_rlv_tishi), "投票");
	}
	
	/**
	 * 自动开启刷新动画
	 */
	public void autoRefresh() {
		if (srl_rlv_refresh != null)
			srl_rlv_refresh.autoRefresh();
	}

	/*
	 * 结束刷新
	 */
	private void finishRefresh() {
		// Releasing getList allows the next request, and setLoadmoreFinished(false) lets load-more
		// trigger again after a refresh.
		getList = true;
		srl_rlv_refresh.finishRefresh();
		srl_rlv_refresh.setLoadmoreFinished(false);
	}

	/*
	 *  结束加载更多
	 */
	private void finishLoadmore() {
		getList = true;
		srl_rlv_refresh.finishLoadmore();
	}

	/**
	 * 停止上拉加载
	 */
	private void completeLoadMore() {
		mAdapter.loadMoreComplete();
		srl_rlv_refresh.finishLoadmore();
	}

	@Override
	public void onLoadmore(RefreshLayout refreshLayout) {
		if (loadMore.isLoad()) {
			// Unlike a refresh, a load-more also needs a network connection; without one, or with
			// a request pending, only the animation ends.
			if (getList && Utils.isNetworkAvailable(mContext)) {
				getList = false;
				getMoreList();
			}else {
				srl_rlv_refresh.finishLoadmore();
			}

		}else {
			completeLoadMore();
		}
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		// When offline or while a request is pending, the refresh ends at once without a request.
		if (Utils.isNetworkAvailable(mContext) && getList) {
			getList = false;
			getListData();
		} else {
			finishRefresh();
		}
	}
}
