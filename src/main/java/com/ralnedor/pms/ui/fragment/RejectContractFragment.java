/*
 * Shows a paged, pull-to-refresh list of contracts with audit status 3, either tenant or owner
 * contracts, chosen by the type passed to setType. setType picks the request URL, and initData
 * then attaches the matching adapter and click listener, so setType has to run before the view is
 * built. Pulling down calls getListData, which replaces the list with the server's page. Pulling
 * up calls getMoreList, which appends the next page. The getList flag lets one request run at a
 * time and is set back to true when either request finishes or fails.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.Pact;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.YeZhuPact;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.OwnerContractDetailsActivity;
import com.ralnedor.pms.ui.activity.TenantContractDetailsActivity;
import com.ralnedor.pms.ui.adapter.MyOwnerSoonExpireAdapter;
import com.ralnedor.pms.ui.adapter.TenantRecyclerAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 3 已驳回 类型的合同碎片类
 *
 */

public class RejectContractFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadmoreListener {
	private RecyclerView rv_rlv_recycler;
	private SmartRefreshLayout srl_rlv_refresh;
	private LoadMore loadMore;

	//租客合同列表
	private List<Pact> tenantList = new ArrayList<>();
	private TenantRecyclerAdapter tenantAdapter;
	//业主合同列表
	private List<YeZhuPact> ownerList = new ArrayList<>();
	private MyOwnerSoonExpireAdapter ownerAdapter;
	/**
	 * When true, initData starts a refresh as soon as the list is set up; it must be set through
	 * setLoadingBoolean before the view is created to have that effect.
	 */
	private boolean loading=false;
	
	public void setLikeName(String likeName) {
		this.likeName = likeName;
	}

	public String getLikeName() {
		return likeName;
	}
	private String likeName="";
	
	/**
	 * Guard against overlapping requests: onRefresh and onLoadmore clear it before sending, and
	 * finishRefresh or finishLoadmore sets it back, so a second pull while one request is out only
	 * closes the indicator.
	 */
	private boolean getList=true;
	
	/**
	 * Filled in by setType: GET_CONTRACT_LIST for tenant, GET_HETONG_OWNER_LIST for owner; it
	 * stays empty for any other type.
	 */
	private String url="";
	private String type="";
	private final String TENANT="tenant";
	private final String OWNER="owner";


	public void setLoadingBoolean(boolean loading){
		this.loading=loading;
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
		setListBackground();

		loadMore=new LoadMore(mContext);
		rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
		//设置适配器
		if(TENANT.equals(type)){
			//租客合同
			tenantAdapter=new TenantRecyclerAdapter(mContext, "", "", R.layout.tenantcontract_item, tenantList);
			tenantAdapter.setType(1);
			rv_rlv_recycler.setAdapter(tenantAdapter);
			tenantAdapter.setOnItemClickListener(tenantPactOnItemClickListener);
		}else if(OWNER.equals(type)){
			//业主合同
			ownerAdapter=new MyOwnerSoonExpireAdapter(getActivity(), "", R.layout.tenantcontract_item, ownerList);
			ownerAdapter.setType(1);
			rv_rlv_recycler.setAdapter(ownerAdapter);
			ownerAdapter.setOnItemClickListener(ownerPactOnItemClickListener);
		}
		srl_rlv_refresh.setEnableRefresh(true);
		srl_rlv_refresh.setOnRefreshLoadmoreListener(this);

		//开始刷新
		if(loading){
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
		case R.id.tv_rlv_again:
			autoRefresh();
			break;
		default:
			break;
		}
	}
	public List getList(){
		// Returns the list for the current type, or null when type is neither tenant nor owner;
		// setListBackground calls size() on the result, so type must be one of the two before
		// initData runs.
		return TENANT.equals(type)? tenantList : OWNER.equals(type)? ownerList : null;
	}
	public void setType(String type) {
		this.type = type;
		if(TENANT.equals(type)){
			url = NetUrl.GET_CONTRACT_LIST;
		}
		if(OWNER.equals(type)){
			url = NetUrl.GET_HETONG_OWNER_LIST;
		}
	}
	
	
	/**
	 * 获取合同列表
	 */
	private void getListData() {
		// inItData runs before getPageNo is read, so the refresh request takes its page number
		// from LoadMore's newly initialised state.
		loadMore.inItData();
		
		JSONObject paramsJSON = new JSONObject();
		paramsJSON.put("likeName", getLikeName());
		// Status 3 is the rejected filter named in the class comment; each page asks for 10 rows.
		paramsJSON.put("contractAuditStatus", "3");
		paramsJSON.put("pageNo", loadMore.getPageNo());
		paramsJSON.put("pageSize", "10");
		AbHttpManager.getInstance().post(getActivity(),url, paramsJSON, false,
				new AbHttpResponseListenerInterface() {
					@Override
					public void onSuccess(String response) {
						// isWorkflowOpened is read from the raw result object and handed to the
						// adapter; it is null when the response has no result.
						JSONObject resultJSON=JSON.parseObject(JSON.parseObject(response).getString("result"));
						String isWorkflowOpened=resultJSON==null ? null : resultJSON.getString("isWorkflowOpened");
						if(TENANT.equals(type)){
							ResultArray<Pact> tResultArray = JSON.parseObject(
									response.toString(),
									new TypeToken<ResultArray<Pact>>() {}.getType());
							if (tResultArray.getResult()!=null&&tResultArray.getResult().getList()!=null){
								// The field itself is replaced, so getList() and setListBackground
								// see the new page; when the result or its list is null, the old
								// rows stay on screen.
								tenantList = tResultArray.getResult().getList();
								tenantAdapter.setNewData(tenantList);
								tenantAdapter.setHtStatus(isWorkflowOpened);
							}
							
						}else if(OWNER.equals(type)){
							ResultArray<YeZhuPact> tResultArray = JSON.parseObject(
									response.toString(),
									new TypeToken<ResultArray<YeZhuPact>>() {}.getType());

							if (tResultArray.getResult()!=null&&tResultArray.getResult().getList()!=null){
								ownerList = tResultArray.getResult().getList();
								ownerAdapter.setHtStatus(isWorkflowOpened);
								ownerAdapter.setNewData(ownerList);
							}
						}
						// Runs on every successful reply, even when no rows were parsed, so
						// LoadMore always sees the latest response; onLoadmore later asks it
						// through isLoad whether another page may be requested.
						loadMore.isComplete(response);
						setListBackground();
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
	 * 获取合同更多列表
	 */
	private void getMoreList() {
		JSONObject paramsJSON = new JSONObject();
		paramsJSON.put("likeName", getLikeName());
		paramsJSON.put("contractAuditStatus", "3");
		paramsJSON.put("pageNo", loadMore.getPageNo());
		paramsJSON.put("pageSize", "10");
		
		AbHttpManager.getInstance().post(getActivity(),url, paramsJSON, false,
				new AbHttpResponseListenerInterface() {
					@Override
					public void onSuccess(String response) {
						if(TENANT.equals(type)){
							ResultArray<Pact> tResultArray = JSON.parseObject(
									response.toString(),
									new TypeToken<ResultArray<Pact>>() {}.getType());
							if (tResultArray.getResult()!=null&&tResultArray.getResult().getList()!=null) {
								// Rows are appended through the adapter, so rows from earlier
								// pages stay in place.
								tenantAdapter.addData(tResultArray.getResult().getList());
							}
						}else if(OWNER.equals(type)){
							ResultArray<YeZhuPact> tResultArray = JSON.parseObject(
									response.toString(),
									new TypeToken<ResultArray<YeZhuPact>>() {}.getType());
							if (tResultArray.getResult()!=null&&tResultArray.getResult().getList()!=null) {
								ownerAdapter.addData(tResultArray.getResult().getList());
							}
						}
						loadMore.isComplete(response);
						// Only the footer is closed and the guard reopened; unlike a refresh, the
						// empty-state background is not updated here.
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
	 * 设置列表是否显示背景图片
	 */
	private void setListBackground() {
		Utils.listBackgroundVisible(getList().size(), gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi), "合同");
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
	//加载更多结束
	private void finishLoadmore(){
		getList=true;
		srl_rlv_refresh.finishLoadmore();
	}
	//加载完成
	public void completeLoadMore() {
		if(TENANT.equals(type)){
			tenantAdapter.loadMoreComplete();
		}else if(OWNER.equals(type)){
			ownerAdapter.loadMoreComplete();
		}
		srl_rlv_refresh.finishLoadmore();
	}
	@Override
	public void onLoadmore(RefreshLayout refreshlayout) {
		// When isLoad reports no more pages, completeLoadMore closes the footer without a request;
		// when a request is already running or the network is down, only the footer is closed.
		if(loadMore.isLoad()){
			//数据没有到头，继续
			if(getList&&Utils.isNetworkAvailable(mContext)){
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
	BaseQuickAdapter.OnItemClickListener tenantPactOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
		@Override
		public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
			Bundle bundle=new Bundle();
			// The row is taken from the adapter's data at the clicked position, so it matches what
			// is shown, appended pages included.
			Pact pact=(Pact) baseQuickAdapter.getData().get(position);
			// The tenant details screen gets openEntry 3, the pact id, and the pact status under
			// both auditStatus and status.
			bundle.putString("openEntry", "3");
			bundle.putString("auditStatus",pact.getStatus());
			bundle.putString("pactId", pact.getId());
			bundle.putString("status", pact.getStatus());
			tenantAdapter.notifyDataSetChanged();
			startActivity(new Intent(mContext, TenantContractDetailsActivity.class).putExtras(bundle));
		}
	};
	BaseQuickAdapter.OnItemClickListener ownerPactOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
		@Override
		public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
			Bundle bundle=new Bundle();
			YeZhuPact pact=(YeZhuPact) baseQuickAdapter.getData().get(position);
			// The owner details screen gets openEntry 3, auditStatus and pactId, with no separate
			// status key.
			bundle.putString("openEntry", "3");
			bundle.putString("auditStatus",pact.getStatus());
			bundle.putString("pactId", pact.getId());
			startActivity(new Intent(mContext,OwnerContractDetailsActivity.class).putExtras(bundle));
		}
	};
}
