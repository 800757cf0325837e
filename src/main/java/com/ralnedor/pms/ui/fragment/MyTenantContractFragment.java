/*
 * Shows a paged, pull-to-refresh list of the user's tenant contracts, filtered by one of five
 * category tabs and a tenant-name search, and opens a detail screen when a row is tapped.
 * onCreateView inflates the layout, then initView, initData and initOnclickListenter run in that
 * order, because each needs the views found before it. A pull-to-refresh runs getListData, which
 * replaces the list with the current page. A load-more runs getMoreListData, which appends the
 * next page. Both requests build the same filter from likeName and auditType through putStatus.
 * The getList flag blocks a new request until finishRefresh or finishLoadmore sets it back to
 * true.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Pact;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.TenantContractDetailsActivity;
import com.ralnedor.pms.ui.adapter.TenantRecyclerAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyTenantContractFragment extends Fragment implements View.OnClickListener,
        OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {
    private Context mContext;
    private View view;
    private TenantRecyclerAdapter       mAdapter;
    /**
     * Reassigned on each successful refresh and handed to the adapter; haveList and
     * setListBackground read its size.
     */
    private List<Pact>                  mList = new ArrayList<>();
    private LoadMore loadMore;
    private String move = "";
    //选中tab时是否自动刷新
    private boolean loading = false;
    //是否可以发起请求
    private boolean getList = true;
    private String likeName = "";//租客姓名
    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;
    private XTabLayout tl_hrh_layout;//租客分类tab
    private String auditType = "";//合同分类的type
    //tab数组
    private Integer tablaNames[] = {R.string.all, R.string.new_signing, R.string.renew, R.string.retreat,
            R.string.breach_contract};//合同的分类

    /**
     * Until this is set to true, selecting a tab only changes auditType and the list keeps showing
     * the old category until the next refresh.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }
    public boolean isLoading() {
        return loading;
    }
    public String getLikeName() {
        return likeName;
    }
    /**
     * The new name is read only when the next request builds its parameters, so nothing reloads
     * until a refresh is triggered.
     */
    public void setLikeName(String likeName) {
        this.likeName = likeName;
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // view must be assigned before initView, because getView looks up ids inside this root.
        view = inflater.inflate(R.layout.tablayout_recycleview_and_search, container, false);
        mContext = getActivity();
        initView();//初始化控件
        initData();//初始化数据
        initOnclickListenter();//初始化点击事件
        return view;
    }
    protected void initView() {
        rv_rlv_recycler = (RecyclerView) view.findViewById(R.id.rv_rlv_recycler);
        srl_rlv_refresh = (SmartRefreshLayout) view.findViewById(R.id.srl_rlv_refresh);
        tl_hrh_layout = (XTabLayout) view.findViewById(R.id.tl_hrh_layout);
    }
    protected void initData() {
        move = "即将搬出";

        // Runs while mList is still empty, so the background starts in its size-zero state before
        // any data arrives.
        setListBackground();
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));//样式

        mAdapter = new TenantRecyclerAdapter(mContext, "",R.layout.tenantcontract_item,
                mList);
        rv_rlv_recycler.setAdapter(mAdapter);//添加适配器

        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);

        // Exactly five tabs are added, one per entry in tablaNames.
        tl_hrh_layout.setxTabDisplayNum(5);
        tl_hrh_layout.addTab(tl_hrh_layout.newTab());
        tl_hrh_layout.addTab(tl_hrh_layout.newTab());
        tl_hrh_layout.addTab(tl_hrh_layout.newTab());
        tl_hrh_layout.addTab(tl_hrh_layout.newTab());
        tl_hrh_layout.addTab(tl_hrh_layout.newTab());

        for (int i = 0; i < tl_hrh_layout.getTabCount(); i++) {
            tl_hrh_layout.getTabAt(i).setText(tablaNames[i]);
        }

        tl_hrh_layout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                chooseStatus(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // chooseStatus(0) is also called directly, so auditType is set to the all-contracts filter
        // whether or not select() fires onTabSelected.
        tl_hrh_layout.getTabAt(0).select();
        chooseStatus(0);

    }

    /**
     * Maps tab position to auditType: 0 gives an empty string and 1 to 4 give "1" to "4". Any
     * other position keeps the previous value. For example, tab 3 gives "3", which putStatus sends
     * as status "16".
     */
    public void chooseStatus(int id){
        switch (id){
            case 0:
                auditType = "";
                break;
            case 1:
                auditType = "1";
                break;
            case 2:
                auditType = "2";
                break;
            case 3:
                auditType = "3";
                break;
            case 4:
                //违约合同
                auditType = "4";
                break;
            default:
                break;
        }

        if(loading){
            srl_rlv_refresh.autoRefresh();
        }
    }
    //设置列表背景
    private void setListBackground(){
        Utils.listBackgroundVisible(mList.size(), getView(R.id.ll_rlv_background), (TextView) getView(R.id.tv_rlv_tishi),"客户");
    }

    /**
     * Takes a view id, not a View, and searches the inflated root, so it only works after
     * onCreateView has run.
     */
    private View getView(int view) {
        return this.view.findViewById(view);
    }

    protected void initOnclickListenter() {
        getView(R.id.tv_rlv_again).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again://点击重试
                srl_rlv_refresh.autoRefresh();
                break;
        }
    }

    public boolean haveList() {
        return mList != null && mList.size() > 0;
    }

    /**
     * 获取列表数据
     */
    private void getListData() {
        // Called before getPageNo is read below, so the refresh request uses the page number as
        // loadMore sets it here.
        loadMore.inItData();
        String url = NetUrl.GET_MY_TENANT_PACT_LIST;
        JSONObject paramsJSON = new JSONObject();

        // statusType is always sent as 11. putStatus then adds at most one contractType or status
        // key.
        paramsJSON.put("statusType", 11);
        paramsJSON.put("likeName", likeName);
        putStatus(paramsJSON);

        paramsJSON.put("pageNo", loadMore.getPageNo()); // 页面
        paramsJSON.put("pageSize", "10"); //页面大小

        AbHttpManager.getInstance().post(getActivity(), url,paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String msg) {
                ResultArray<Pact> tResultArray = JSON.parseObject(msg.toString(), new
                        TypeToken<ResultArray<Pact>>() {
                        }.getType());
                // If result or its list is null, the list and background are left unchanged, but
                // finishRefresh still runs so getList is released.
                if (tResultArray.getResult() != null && tResultArray.getResult().getList() !=null) {
                    mList = tResultArray.getResult().getList();;
                    // Parses the raw response again to read isWorkflowOpened from the result
                    // object. A missing or empty value makes the adapter use "0".
                    String isWorkflowOpened = JSON.parseObject(JSON.parseObject(msg).getString("result")).getString("isWorkflowOpened");
                    if (StringUtil.isNotEmpty(isWorkflowOpened)) {
                        mAdapter.setHtStatus(isWorkflowOpened);
                        mAdapter.setNewData(mList);
                    } else {
                        mAdapter.setHtStatus("0");
                        mAdapter.setNewData(mList);
                    }

                    // The raw response goes to loadMore, and onLoadmore checks loadMore.isLoad()
                    // to decide whether another page is fetched.
                    loadMore.isComplete(msg);
                    setListBackground();
                }
                finishRefresh();
            }

            @Override
            public void onFailure() {
                // On failure the current list is kept, and the background and refresh state are
                // reset so the user can retry.
                setListBackground();
                finishRefresh();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }
    /**
     * Adds one filter key per category: "1" and "2" set contractType to the same value, "3" sets
     * status "16", "4" sets status "13". An empty auditType adds nothing, so all contracts are
     * requested.
     */
    private void putStatus(JSONObject paramsJSON){
        switch(auditType){
            case "":
                break;
            case "1"://新签合同
                paramsJSON.put("contractType", "1");
                break;
            case "2"://续签合同
                paramsJSON.put("contractType", "2");
                break;
            case "3"://退租合同
                paramsJSON.put("status", "16");
                break;
            case "4"://违约合同
                paramsJSON.put("status", "13");
                break;
        }
    }
    /**
     * 获取更多
     */
    private void getMoreListData() {
        // Unlike getListData, this does not call loadMore.inItData, so it reads whatever page
        // number loadMore currently holds.
        String url = NetUrl.GET_MY_TENANT_PACT_LIST;
        JSONObject paramsJSON = new JSONObject();

        paramsJSON.put("statusType", 11);
        paramsJSON.put("likeName", likeName);
            putStatus(paramsJSON);
        paramsJSON.put("pageNo", loadMore.getPageNo());
        paramsJSON.put("pageSize", "10"); //页面大小

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String msg) {
                ResultArray<Pact> tResultArray = JSON.parseObject(msg.toString(), new
                        TypeToken<ResultArray<Pact>>() {
                        }.getType());
                if (tResultArray.getResult() != null && tResultArray.getResult().getList() !=null) {
                    // Appends to the adapter's data, so rows already loaded stay in place.
                    mAdapter.addData(tResultArray.getResult().getList());

                }
                // Runs even when the page list is null, so loadMore still sees each response.
                loadMore.isComplete(msg);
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
        // May be called from outside before onCreateView has created the refresh layout, hence the
        // null check.
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }
    /**
     * 结束刷新
     */
    public void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // Turns load-more back on after every refresh, even one that sent no request.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }
    /**
     * 加载更多完成
     */
    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }
    /**
     * 完成加载更多
     */
    public void completeLoadMore() {
        // Used when loadMore reports that no further pages can be fetched.
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Three outcomes: no more pages closes load-more through completeLoadMore; a pending
        // request or no network just stops the spinner; otherwise getList is taken and the next
        // page is requested.
        if (loadMore.isLoad()) {
            if (getList && Utils.isNetworkAvailable(mContext)) {
                getList = false;
                getMoreListData();
            } else {
                srl_rlv_refresh.finishLoadmore();
            }
        } else {
            completeLoadMore();
        }
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both a network connection and a free getList are needed. Every branch that sends no
        // request still calls finishRefresh so the spinner stops.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            // Requests are sent only when this permission check passes; without it the refresh
            // simply ends.
            if (Utils.havePermissions(mContext, true, "fq_ht_zk_lbck")) {
                getListData();
            } else {
                finishRefresh();
            }
        } else {
            finishRefresh();
        }
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Indexes the adapter's current data, which includes pages appended by load-more, not just
        // mList.
        Pact pact = (Pact) adapter.getData().get(position);

        Bundle bundle = new Bundle();
        // The detail screen gets the contract id and status along with a fixed openEntry of "3".
        bundle.putSerializable("openEntry", "3");
        bundle.putSerializable("pactId", pact.getId());
        bundle.putSerializable("status", pact.getStatus());
        mContext.startActivity(new Intent(mContext, TenantContractDetailsActivity.class)
                .putExtras(bundle));
    }
}
