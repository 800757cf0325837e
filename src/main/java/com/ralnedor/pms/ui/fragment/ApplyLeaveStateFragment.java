/*
 * Shows the current user's leave applications for one status as a paged pull-to-refresh list, and
 * opens a detail screen when an entry is tapped. The owner sets the status and the initial-loading
 * choice before initData runs. SmartRefreshLayout then calls onRefresh and onLoadmore, which post
 * to the apply-for list endpoint through AbHttpManager. A refresh replaces the list with the
 * current page and a load-more appends the next one, while LoadMore holds the page number and
 * whether more pages exist. The getList flag blocks a new request while one is pending, and
 * finishRefresh or finishLoadmore releases it.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.Apply;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.ApplyLeaveStateDetailsActivity;
import com.ralnedor.pms.ui.adapter.ApplyLeaveStateAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ApplyLeaveStateFragment extends BaseFragment implements OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

	/**
	 * The adapter's data; getListData swaps in the parsed page and hands it to setNewData, and
	 * getListSize reports its size.
	 */
	private List<Apply> mList = new ArrayList<>();
	private ApplyLeaveStateAdapter mAdapter;
	private SmartRefreshLayout srl_rlv_refresh;
	private RecyclerView rv_rlv_recycler;

	private LoadMore loadMore;

	//标识当前要请求的是哪种列表
	private String status = "";
	//用于模糊搜索的字段
	private String likeName = "";
	//是否需要第一次打开开启刷新动画
	private boolean initLoading = false;

	//是否刷新完毕
	private boolean getList = true;

	/**
	 * Sent as the "status" parameter in every list request, and read only when a request is built,
	 * so set it before the first refresh.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Read only in initData, so it has to be set before the view is initialised to start the first
	 * refresh automatically.
	 */
	public void setInitLoading(boolean initLoading) {
		this.initLoading = initLoading;
	}

	public void setLikeName(String likeName) {
		this.likeName = likeName;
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
		srl_rlv_refresh = gSL(R.id.srl_rlv_refresh);
		rv_rlv_recycler = gRV(R.id.rv_rlv_recycler);
	}

	@Override
	protected void initData() {
		// Runs before any data exists, so the empty-list background shows while mList is still
		// empty.
		setListBackground();
		loadMore = new LoadMore(mContext);
		rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
		mAdapter = new ApplyLeaveStateAdapter(R.layout.applyleaveapproval_item, mList);
		rv_rlv_recycler.setAdapter(mAdapter);
		srl_rlv_refresh.setEnableRefresh(true);
		// Starts the refresh animation for the first load; the listener registered just below is
		// what turns a refresh into a request.
		if (initLoading) {
			srl_rlv_refresh.autoRefresh();
		}
		srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
		mAdapter.setOnItemClickListener(this);
	}

	@Override
	protected void initOnclickListenter() {
		// The retry text sits in the empty-list background; onClick turns a tap into a full
		// refresh.
		gV(R.id.tv_rlv_again).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_rlv_again://重试
				srl_rlv_refresh.autoRefresh();
				break;
		}
	}

	public int getListSize() {
		return mList.size();
	}


	/*
	请求获取该模块列表
	 */
	private void getListData() {
		// LoadMore is re-initialised before getPageNo is read, so the page sent on a refresh comes
		// from its reset state and not from earlier load-mores.
		loadMore.inItData();
		String url = NetUrl.GET_APPLY_FOR_LIST;
		JSONObject paramsJSON = new JSONObject();
		try {
			// applyUserId is added only when a current user with a non-empty id exists; otherwise
			// the request goes without it.
			if (BaseApplication.getCurrentUser()!=null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId()))
				paramsJSON.put("applyUserId", BaseApplication.getCurrentUser().getId());
			paramsJSON.put("status", status);
			paramsJSON.put("pageNo", loadMore.getPageNo());
			paramsJSON.put("pageSize", "10");
			Log.e("TAG------","获取请假申请列表URL："+url);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String response) {
				Log.e("TAG------","获取请假申请列表返回："+response);
				// When Utils.getResultCode rejects the reply, the list is left unchanged, but the
				// refresh is still finished below.
				if (Utils.getResultCode(mContext, response)) {
					ResultArray<Apply> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<Apply>>() {
					}.getType());
					// Clearing before the null checks means a reply with no result or no list
					// leaves mList empty, so the empty-list background shows.
					mList.clear();
					if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
						mList = tResultArray.getResult().getList();
					}
					// LoadMore reads the raw reply here, and onLoadmore later relies on its
					// isLoad() answer to allow or refuse another page.
					loadMore.isComplete(response);
					mAdapter.setNewData(mList);
					setListBackground();
				}
				// Called in both branches, so getList is released even when the result code is
				// rejected.
				finishRefresh();
			}

			@Override
			public void onFailure() {
				finishRefresh();
				Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
				setListBackground();
			}
		});
	}

	/**
	 * 添加更多参数的列表请求
	 */
	private void getMoreList() {

		String url = NetUrl.GET_APPLY_FOR_LIST;
		JSONObject paramsJSON = new JSONObject();
		try {
			if (BaseApplication.getCurrentUser()!=null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
				paramsJSON.put("applyUserId", BaseApplication.getCurrentUser().getId());
			}
			paramsJSON.put("status", status);
			paramsJSON.put("pageNo", loadMore.getPageNo());
			paramsJSON.put("pageSize", "10");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String response) {
				if (Utils.getResultCode(mContext, response)) {
					ResultArray<Apply> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<Apply>>() {
					}.getType());
					if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
						// New rows are appended to the adapter's data, and LoadMore is updated
						// only when a list actually came back.
						mAdapter.addData(tResultArray.getResult().getList());
						loadMore.isComplete(response);
					}
				}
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
	 * 列表无数据时显示背景
	 */
	private void setListBackground() {
		Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background),
				gTV(R.id.tv_rlv_tishi), "请假申请");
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
	public void finishRefresh() {
		// Releasing getList lets the next pull send a request, and setLoadmoreFinished(false)
		// re-enables load-more after a refresh.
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
	public void completeLoadMore() {
		mAdapter.loadMoreComplete();
		srl_rlv_refresh.finishLoadmore();
	}

	@Override
	public void onLoadmore(RefreshLayout refreshLayout) {
		// There are three outcomes: with no more pages, loading stops through completeLoadMore;
		// with a request pending, only the animation ends; otherwise the next page is fetched.
		if (loadMore.isLoad()) {
			if (getList) {
				getList = false;
				getMoreList();
			} else {
				srl_rlv_refresh.finishLoadmore();
			}
		} else {
			completeLoadMore();
		}
	}

	// 刷新
	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		// When offline or while a request is pending, the refresh animation ends at once and no
		// request is sent.
		if (Utils.isNetworkAvailable(mContext) && getList) {
			getList = false;
			getListData();
		} else {
			finishRefresh();
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// The item is read from the adapter's data, which includes pages appended by getMoreList.
		// It opens the detail screen with code "2" and the item's id, under request code 10.
		Apply applyFor = (Apply) adapter.getData().get(position);
		Bundle bundle = new Bundle();
		bundle.putString("code", "2");
		bundle.putString("id", applyFor.getId());
		startActivityForResult(new Intent(mContext, ApplyLeaveStateDetailsActivity.class).putExtras(bundle), 10);
	}

}
