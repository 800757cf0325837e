/*
 * Shows a paged, pull-to-refresh list of payment reminders from GET_CUIJIAO_LIST. The list is
 * filtered by the status given to the constructor and by the name, department and user values set
 * before loading. getListData replaces the list and getMoreList appends the next page; a getList
 * flag lets one request run at a time. Each successful reply that carries a list also broadcasts
 * the result's totalMoney under the action ruijiaobumensaixuan. A receiver registered in initData
 * and removed in onDestroy listens for ruijiaoguangbo and refreshes the list when it arrives.
 */
package com.ralnedor.pms.ui.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.CollectionBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.RemindPaymentAdapter;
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
 * 催缴界面  根据状态设置列表和适配器
 *
 */

public class RemindPaymentFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadmoreListener {
	private SmartRefreshLayout srl_rlv_refresh;
	private RecyclerView rv_rlv_recycler;

	
	private RemindPaymentAdapter mAdapter;
	private List<CollectionBean> mList = new ArrayList<CollectionBean>();
	
	private String likeName="";
	private LoadMore loadMore;
	
	private String status ="";
	/**
	 * Department and user filters, both empty by default; they are sent with first-page requests
	 * and, through the second parameter block, with load-more requests too.
	 */
	private String houseDepartmentId="";
	private String houseJJRUserId="";
	/**
	 * When true, initData starts a refresh right after the adapter is attached.
	 */
	private boolean initLoading=false;
	
	/**
	 * Guard against overlapping requests: cleared before a request is sent and set back on success
	 * or failure by finishRefresh or the load-more callbacks.
	 */
	private boolean getList=true;
	
	/**
	 * The no-argument constructor leaves status empty, which the requests send as thinkType 0.
	 */
	public RemindPaymentFragment(){}
	/**
	 * @param status
	 * 1 未交费  2 交费逾期  3 租期到期
	 */
	@SuppressLint({ "NewApi", "ValidFragment" })
	public RemindPaymentFragment(String status){
		this.status = status;
	}
	public void setInitLoading(boolean initLoading) {
		this.initLoading = initLoading;
	}
	public void setLikeName(String likeName) {
		this.likeName = likeName;
	}
	public void setDepartmentVlue(String houseDepartmentId, String houseJJRUserId) {
		this.houseDepartmentId=houseDepartmentId;
		this.houseJJRUserId=houseJJRUserId;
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
		srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
		rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
	}
	@Override
	protected void initData() {
		try {
			// Registered on the activity context; the try lets initData go on to build the list
			// even if registration throws. onDestroy unregisters it.
			mContext.registerReceiver(mReceiver, getIntentFilter());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		setListBackground();

		loadMore=new LoadMore(mContext);
		rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
		
		mAdapter=new RemindPaymentAdapter(mContext, R.layout.item_remindpayment, mList, status);
		rv_rlv_recycler.setAdapter(mAdapter);
		srl_rlv_refresh.setEnableRefresh(true);
		//自动刷新
		if(initLoading){
			srl_rlv_refresh.autoRefresh();
		}
		srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
	}
	@Override
	protected void initOnclickListenter() {
		gV(R.id.tv_rlv_again).setOnClickListener(this);
	}
	private IntentFilter getIntentFilter() {
		
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ruijiaoguangbo");
		return intentFilter;
	}
	/**
	 * 设置列表是否显示背景图片
	 */
	private void setListBackground() {
		
	// Shows or hides the empty-state background, labelled 催缴, from the current size of mList.
	Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi), "催缴");
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_rlv_again:
			srl_rlv_refresh.autoRefresh();
			break;
		default:
			break;
		}
	}
	/**
	 * Size of mList, which getListData sets on each refresh.
	 */
	public int getListSize(){
		return mList.size();
	}
	/**
	 * 获取催缴列表
	 */
	public void getListData() {
		loadMore.inItData();
		
		String url=NetUrl.GET_CUIJIAO_LIST;
		JSONObject paramsJSON = new JSONObject();
		//催缴类型 1未缴，2逾期，3到期
		if(StringUtil.isNotEmpty(status)){
			if("1".equals(status)){
				paramsJSON.put("thinkType", "1");
			}else if("2".equals(status)){
				paramsJSON.put("thinkType", "2");
			}else if("3".equals(status)){
				paramsJSON.put("thinkType", "3");
			}			
		}else {
			paramsJSON.put("thinkType", "0");//为空 代表 查询合同签订成功的状态的数据
		}
		paramsJSON.put("likeName", likeName);
		paramsJSON.put("houseDepartmentId", houseDepartmentId);
		paramsJSON.put("houseJJRUserId", houseJJRUserId);
		// pageNo is sent as a string and is read after inItData has run on LoadMore.
		paramsJSON.put("pageNo", loadMore.getPageNo().toString());
		paramsJSON.put("pageSize", "10");
		
		Log.v("tag", "催缴接口1:"+paramsJSON.toString()+" ");
		AbHttpManager.getInstance().post(getActivity(),url, paramsJSON, false,
				new AbHttpResponseListenerInterface() {
					@Override
					public void onSuccess(String response) {
						ResultArray<CollectionBean> tResultArray = JSON.parseObject(
								response.toString(),
								new TypeToken<ResultArray<CollectionBean>>() {
								}.getType());

						// The list is emptied before parsing, so a reply without a result or list
						// leaves the screen empty rather than showing old rows. The adapter and
						// background are updated in either case.
						mList.clear();
						if (tResultArray.getResult()!=null&&tResultArray.getResult().getList()!=null){
							mList = tResultArray.getResult().getList();
							// Both branches send ruijiaobumensaixuan with the result's totalMoney,
							// so listeners hear of every refresh that returned a list, whether
							// totalMoney is filled or not.
							JSONObject jsonObjResult = JSON.parseObject(JSON.parseObject(response).getString("result"));
							if(jsonObjResult!=null&&StringUtil.isNotEmpty(jsonObjResult.getString("totalMoney"))){
								Intent tIntent = new Intent("ruijiaobumensaixuan");
								tIntent.putExtra("totalMoney",jsonObjResult.getString("totalMoney") );
								mContext.sendBroadcast(tIntent);
							}else{
								Intent tIntent = new Intent("ruijiaobumensaixuan");
								tIntent.putExtra("totalMoney", jsonObjResult.getString("totalMoney"));
								mContext.sendBroadcast(tIntent);
							}
							
						}
						// LoadMore gets the response on every success; onLoadmore later consults
						// it through isLoad.
						loadMore.isComplete(response);
						mAdapter.setNewData(mList);
						setListBackground();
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
	 * 获取催缴更多列表
	 */
	private void getMoreList() {
		String url=NetUrl.GET_CUIJIAO_LIST;
		JSONObject paramsJSON = new JSONObject();
		//催缴类型 1未缴，2逾期，3到期
		if(StringUtil.isNotEmpty(status)){
			if("1".equals(status)){
				paramsJSON.put("thinkType", "1");
			}else if("2".equals(status)){
				paramsJSON.put("thinkType", "2");
			}else if("3".equals(status)){
				paramsJSON.put("thinkType", "3");
			}			
		}else {
			paramsJSON.put("thinkType", "0");//为空 代表 查询合同签订成功的状态的数据
		}
		paramsJSON.put("likeName", likeName);
		paramsJSON.put("pageNo", loadMore.getPageNo().toString());
		paramsJSON.put("pageSize", "10");
			
		// The try block writes thinkType, likeName, pageNo and pageSize again with the same values
		// and adds houseDepartmentId and houseJJRUserId. As a result, the load-more request
		// carries the same filters as a refresh.
		try {
			//催缴类型 1未缴，2逾期，3到期
			if(StringUtil.isNotEmpty(status)){
				if("1".equals(status)){
					paramsJSON.put("thinkType", "1");
				}else if("2".equals(status)){
					paramsJSON.put("thinkType", "2");
				}else if("3".equals(status)){
					paramsJSON.put("thinkType", "3");
				}			
			}else {
				paramsJSON.put("thinkType", "0");//为空 代表 查询合同签订成功的状态的数据
			}
			paramsJSON.put("likeName", likeName);
			paramsJSON.put("houseDepartmentId", houseDepartmentId);
			paramsJSON.put("houseJJRUserId", houseJJRUserId);
			paramsJSON.put("pageNo", loadMore.getPageNo().toString());
			paramsJSON.put("pageSize", "10");
			
		} catch (Exception e) {
		}
		Log.v("tag", "催缴接口2:"+paramsJSON.toString()+" ");
		AbHttpManager.getInstance().post(getActivity(),url, paramsJSON, true,
				new AbHttpResponseListenerInterface() {
					@Override
					public void onSuccess(String response) {
						ResultArray<CollectionBean> tResultArray = JSON.parseObject(
								response.toString(),
								new TypeToken<ResultArray<CollectionBean>>() {
								}.getType());
						// Only a reply with a list is appended, re-broadcasts totalMoney and is
						// passed to LoadMore; a reply without one leaves LoadMore's state as it
						// was.
						if (tResultArray.getResult()!=null&&tResultArray.getResult().getList()!=null) {
							JSONObject jsonObjResult = JSON.parseObject(JSON.parseObject(response).getString("result"));
							if(jsonObjResult!=null&&StringUtil.isNotEmpty(jsonObjResult.getString("totalMoney"))){
								Intent tIntent = new Intent("ruijiaobumensaixuan");
								tIntent.putExtra("totalMoney",jsonObjResult.getString("totalMoney") );
								mContext.sendBroadcast(tIntent);
							}else{
								Intent tIntent = new Intent("ruijiaobumensaixuan");
								tIntent.putExtra("totalMoney", jsonObjResult.getString("totalMoney"));
								mContext.sendBroadcast(tIntent);
							}
							mAdapter.addData(tResultArray.getResult().getList());
							loadMore.isComplete(response);
						}
						// The guard is reopened on success and failure alike, so the next pull-up
						// can send a request.
						getList=true;
						srl_rlv_refresh.finishLoadmore();
					}
					@Override
					public void onFailure() {
						getList=true;
						srl_rlv_refresh.finishLoadmore();
						Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
					}
			});
	}
	//要让这个这个fragment刷新，执行到这里
	public void autoRefresh(){
		if(srl_rlv_refresh != null){
			srl_rlv_refresh.autoRefresh();
		}
	}
	//刷新完成
	public void finishRefresh() {
		getList=true;
		srl_rlv_refresh.finishRefresh();
		// Load-more is marked unfinished again, so pulling up works after each refresh.
		srl_rlv_refresh.setLoadmoreFinished(false);
	}
	//加载完成
	public void completeLoadMore() {
		mAdapter.loadMoreComplete();
		srl_rlv_refresh.finishLoadmore();
	}
	@Override
	public void onLoadmore(RefreshLayout refreshlayout) {
		// Unlike a refresh, this path does not check the network; it needs only LoadMore to allow
		// more pages and no request in flight.
		if(loadMore.isLoad()){
			//数据没有到头，继续
			if(getList){
				getList=false;
				getMoreList();//执行加载更多
			}else{
				srl_rlv_refresh.finishLoadmore();
			}
		}else{
			completeLoadMore();
		}
	}
	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		// A refresh needs a network and no request in flight; otherwise finishRefresh just closes
		// the header and reopens the guard.
		if (Utils.isNetworkAvailable(mContext)&&getList) {
			getList=false;
			getListData();//执行刷新
		} else {
			finishRefresh();
		}
	}
	
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				// Any broadcast with action ruijiaoguangbo refreshes the list; exceptions are
				// printed rather than thrown.
				if (intent.getAction().equals("ruijiaoguangbo")) {
					autoRefresh();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Android throws IllegalArgumentException when unregistering a receiver that is not
			// registered, for example if registration in initData failed, so the call is wrapped
			// in try.
			mContext.unregisterReceiver(mReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
