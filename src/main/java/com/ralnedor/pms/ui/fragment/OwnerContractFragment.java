/*
 * Lists owner contracts for one house page by page, with pull-to-refresh, load-more and a tap that
 * opens the contract details. BaseFragment's hooks inflate recycle_list_view, bind the refresh
 * layout and recycler, then initData wires the adapter and listeners. Before a load runs, the host
 * should set code, houseParentId and optionally likeName, because every refresh or load-more
 * checks the permission chosen by code and sends the other two. The getList flag keeps requests
 * from overlapping: it is cleared when a request starts and set again when the refresh or
 * load-more finishes, on success or failure. A refresh replaces the adapter data, while load-more
 * appends to it.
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
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.YeZhuPact;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.OwnerContractDetailsActivity;
import com.ralnedor.pms.ui.adapter.MyOwnerSoonExpireAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class OwnerContractFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {


    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    /**
     * A refresh reassigns this field to the response list; getListSize and the empty-list
     * background both read its size.
     */
    private List<YeZhuPact> mList = new ArrayList<>();
    private MyOwnerSoonExpireAdapter mAdapter;
    private String move = "";
    private String likeName = "";
    /**
     * True while no list request is in flight; onRefresh and onLoadmore refuse to start while it
     * is false.
     */
    private boolean getList = true;
    /**
     * Chooses which permission isJurisdiction checks; it must be set before any refresh or
     * load-more, since switching on a null String throws.
     */
    private String code;


    public String getLikeName() {
        return likeName;
    }

    public void setLikeName(String likeName) {
        this.likeName = likeName;
    }

    public int getListSize() {
        return mList.size();
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Codes "2" and "4" share one permission key. Any code other than "1" to "4" returns false,
     * which blocks both refresh and load-more.
     */
    private boolean isJurisdiction() {
        boolean bool = false;
        switch (code) {
            case "1":
                bool = Utils.havePermissions(mContext, true, "fq_ft_jz_ckyzht");
                break;
            case "2":
            case "4":
                bool = Utils.havePermissions(mContext, true, "fq_ft_hz_ckyzht");
                break;
            case "3":
                bool = Utils.havePermissions(mContext, true, "fq_ft_zz_ckyzht");
                break;

            default:
                break;
        }
        return bool;
    }

    private String houseId = "";

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    /**
     * Both list requests send this value under the "houseId" key.
     */
    private String houseParentId = "";

    public void setHouseParentId(String houseParentId) {
        this.houseParentId=houseParentId;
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
        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
    }

    private LoadMore loadMore;

    @Override
    protected void initData() {
        move = "即将搬出";
        // Run while mList is still empty, so the empty-list hint is in place before the first
        // load.
        setListBackground();
        loadMore = new LoadMore(mContext);

        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts on the same mList instance, which stays empty until a refresh
        // succeeds.
        mAdapter = new MyOwnerSoonExpireAdapter(getActivity(),"", R.layout.tenantcontract_item, mList);
        mAdapter.setType(1);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initOnclickListenter() {
        gV(R.id.tv_rlv_again).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again://重试
                autoRefresh();
                break;
            default:
                break;
        }
    }

    /*列表为空时显示提示背景*/
    private void setListBackground() {
        // Passes the current mList size, so the hint reflects the last refresh rather than
        // appended pages.
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi), "客户");
    }

    private void getListData() {
        // Called before getPageNo is read, so each refresh sends the page LoadMore holds after
        // this reset; getMoreList skips this call and sends whatever page LoadMore currently
        // holds.
        loadMore.inItData();
        String url = NetUrl.GET_HETONG_OWNER_LIST;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("statusType", 0);
        // The refresh and getMoreList both send houseParentId as houseId.
        paramsJSON.put("houseId", houseParentId);
        paramsJSON.put("likeName", likeName);
        paramsJSON.put("pageNo", loadMore.getPageNo());
        paramsJSON.put("pageSize", "10");
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<YeZhuPact> tResultObj = JSON.parseObject(response.toString(),
                        new TypeToken<ResultArray<YeZhuPact>>() {
                        }.getType());
                // When the result or its list is missing, mList keeps its previous contents and
                // the later setNewData shows them again.
                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                    mList = tResultObj.getResult().getList();

                    // The body is parsed a second time as plain JSON to read isWorkflowOpened from
                    // the result object.
                    JSONObject jsonObject = JSON.parseObject(response);
                    String json = jsonObject.getString("result");
                    jsonObject = JSON.parseObject(json);
                    // isWorkflowOpened is read from the raw "result" object. When the
                    // StringUtil.isNotEmpty check fails, "0" goes to the adapter instead.
                    String htStatus = jsonObject.getString("isWorkflowOpened");
                    if (StringUtil.isNotEmpty(htStatus)) {
                        mAdapter.setHtStatus(htStatus);
                        mAdapter.setNewData(mList);
                    } else {
                        mAdapter.setHtStatus("0");
                        mAdapter.setNewData(mList);
                    }
                }
                mAdapter.setNewData(mList);
                // LoadMore receives the raw response; onLoadmore later consults loadMore.isLoad()
                // to decide whether another page is fetched.
                loadMore.isComplete(response);
                setListBackground();
                // Sets getList back to true so the next pull or load-more can start.
                finishRefresh();
            }

            @Override
            public void onFailure() {
                setListBackground();
                finishRefresh();

                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }


    private void getMoreList() {
        String url = NetUrl.GET_HETONG_OWNER_LIST;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("statusType", 0);
        paramsJSON.put("houseId", houseParentId);
        paramsJSON.put("likeName", likeName);
        paramsJSON.put("pageNo", loadMore.getPageNo());
        paramsJSON.put("pageSize", "10");
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<YeZhuPact> tResultObj = JSON.parseObject(response.toString(),
                        new TypeToken<ResultArray<YeZhuPact>>() {
                        }.getType());
                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                    // A page without a result or list appends nothing, but paging and the spinner
                    // are still finished below.
                    mAdapter.addData(tResultObj.getResult().getList());
                }

                loadMore.isComplete(response);
                finishLoadmore();
            }

            @Override
            public void onFailure() {
                finishLoadmore();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    public void autoRefresh() {
        if (srl_rlv_refresh != null)
            srl_rlv_refresh.autoRefresh();
    }

    private void finishRefresh() {
        getList = true;

        srl_rlv_refresh.finishRefresh();
        // Re-enables load-more after each refresh, in case a previous load had marked it finished.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 加载完毕
     **/
    public void completeLoadMore() {
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Load-more proceeds only if more pages remain, the network is up, no request is running
        // and the permission for code is granted; any failed check just closes the spinner.
        if (loadMore.isLoad()) {
            if (!Utils.isNetworkAvailable(mContext) || !getList || !isJurisdiction())
                srl_rlv_refresh.finishLoadmore();
            else {
                getList = false;
                getMoreList();
            }
        } else completeLoadMore();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The same three checks as load-more apply. A refused refresh just closes the spinner.
        if (!Utils.isNetworkAvailable(mContext) || !getList || !isJurisdiction())
            srl_rlv_refresh.finishRefresh();
        else {
            getList = false;
            getListData();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data, which includes appended pages, not just mList.
        YeZhuPact yeZhuPact = (YeZhuPact) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // The details screen receives the entry marker "3" plus the contract's id and status.
        bundle.putString("openEntry", "3");
        bundle.putString("pactId", yeZhuPact.getId());
        bundle.putString("auditStatus", yeZhuPact.getStatus());
        mContext.startActivity(new Intent(mContext, OwnerContractDetailsActivity.class).putExtras(bundle));
    }
}
