/*
 * Runs a paged server-side house search that follows the search box, and returns the tapped house
 * to the screen that opened it. Each edit starts the refresh layout's auto-refresh. onRefresh and
 * onLoadmore start getListData or getMoreListData only while getList shows no request in flight,
 * so first-page loads and next-page loads never overlap. When a request ends, finishRefresh or
 * finishLoadmore frees getList, and searchLatest reloads page 1 if likeName changed in the
 * meantime. A tap checks the house status against isType from the launching intent, then sets a
 * result coded with chooseMap and finishes.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.HouseBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.SearchAdapter;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * 列表 RecyclerView 控件
     **/
    private RecyclerView rv_rlv_recycler;
    /**
     * 刷新控件
     **/
    private SmartRefreshLayout srl_rlv_refresh;

    private SearchAdapter mAdapter;
    private List<HouseBean> mList = new ArrayList<>();
    /**
     * Next page number to send: getListData sends 1 and leaves it at 2, each getMoreListData sends
     * the current value and advances it, and a failed load-more steps it back so the same page is
     * asked for again.
     */
    private int pager;
    private HouseBean wxBjSearchList;

    private String searchValue = "";

    /**
     * Used as the result code in setResult, so the caller identifies the selection by this number.
     */
    private int chooseMap;
    private String isAdd;
    //activity区分 1 预定、6签约、7/8/9 业主合同
    private String isType = "";
    //筛选
    private String likeName = "";
    //当前没有进行中的请求
    private boolean getList = true;
    //是否还有更多数据可加载
    private boolean islod = true;
    //最近一次首页请求所用的筛选
    private String searchedName = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        removeTitle();
        addViewToParentLayout(R.layout.activity_search);

        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(gV(R.id.v_tfour_status_bar));
    }

    @Override
    protected void initData() {
        gV(R.id.iv_asp_delete).setVisibility(View.GONE);

        // If the intent has no extras, getExtras returns null and the exception is swallowed,
        // leaving chooseMap 0, isAdd null and isType empty; a bundle lacking a key gives 0 or null
        // for that key.
        try {
            Intent intent = getIntent();
            Bundle bunde = intent.getExtras();
            chooseMap = bunde.getInt("chooseMap");
            isAdd = bunde.getString("isAdd");
            isType = bunde.getString("isType");
        } catch (Exception e) {

        }
        gV(R.id.ll_rlv_background).setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_rlv_recycler.setLayoutManager(linearLayoutManager);
        // getListData later swaps in each parsed first page through setNewData and assigns it to
        // mList, and getMoreListData appends through addData, so mList keeps naming the list the
        // adapter shows.
        mAdapter = new SearchAdapter(R.layout.item_search, mList);
        rv_rlv_recycler.setAdapter(mAdapter);

        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);

        rv_rlv_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                if (lastVisibleItemPosition + 1 == mAdapter.getItemCount()) {
                }
            }
        });

        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initOnclickListenter() {
        gV(R.id.iv_asp_back).setOnClickListener(this);
        gV(R.id.iv_asp_delete).setOnClickListener(this);

        gET(R.id.et_asp_srkuang).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit starts a refresh, but onRefresh drops it while a request is in flight.
                // Text typed during a request is searched once that request finishes.
                likeName = getTextString(R.id.et_asp_srkuang);
                autoRefresh();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_asp_back:
                forBack();
                break;
            case R.id.iv_asp_delete:
                // Clearing the text fires onTextChanged, so this also starts a search with an
                // empty filter.
                gET(R.id.et_asp_srkuang).setText("");
                gET(R.id.et_asp_srkuang).setHint("搜索房源编号、小区名称、房间号、租客姓名");
                searchValue = "";
                break;
        }
    }

    private void forBack() {
        Utils.closeInPut(mContext, gET(R.id.et_asp_srkuang));
        finish();
    }

    /**
     * 加载第一页数据
     */
    public void getListData(){
        // Resets paging for a new query and records the filter this request uses, so searchLatest
        // can tell whether the box changed while the request ran.
        pager = 1;
        islod = true;
        searchedName = likeName;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("likeName", likeName);
        paramsJSON.put("pageSize", 20);
        // searchStatus 1 is sent only for isType 1, 3, 6, 7, 8 or 9; other types search without
        // it.
        if (StringUtil.isNotEmpty(isType) && (isType.equals("1") || isType.equals("6") || isType.equals("7") || isType.equals("3") || isType.equals("8") || isType.equals("9"))) {
            paramsJSON.put("searchStatus", 1);
        }
        // Sends page 1 and leaves pager at 2 for the first load-more.
        paramsJSON.put("nextPage", pager++);
        AbHttpManager.getInstance().post(mContext, NetUrl.ADD_TJWXBJ, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                // Old rows are dropped before the result code is checked, so a rejected response
                // also ends in the placeholder row below.
                mList.clear();
                if (Utils.getResultCode(mContext, s, true)) {
                    ResultArray<HouseBean> resultArray = JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseBean>>() {}.getType());
                    if (resultArray.getResult() != null && resultArray.getResult().getList() != null && resultArray.getResult().getList().size() > 0) {
                        mList = resultArray.getResult().getList();
                        mAdapter.setNewData(mList);
                    }
                }
                // An empty or rejected result becomes one placeholder row; onItemClick recognises
                // it by this exact text, so the two strings must match.
                if (mList == null || mList.size() == 0) {
                    HouseBean wxBjSearchList = new HouseBean();
                    wxBjSearchList.setFangjianName("无对应房源!");
                    mList.add(wxBjSearchList);
                    mAdapter.setNewData(mList);
                }
                finishRefresh();
            }

            @Override
            public void onFailure() {
                // searchedName already holds this filter, so searchLatest does not retry a failed
                // search; it reruns only after the text changes again.
                finishRefresh();
            }
        });
    }

    /**
     * 加载下一页数据
     */
    public void getMoreListData(){
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("likeName", likeName);
        paramsJSON.put("pageSize", 20);
        if (StringUtil.isNotEmpty(isType) && (isType.equals("1") || isType.equals("6") || isType.equals("7") || isType.equals("3") || isType.equals("8") || isType.equals("9"))) {
            paramsJSON.put("searchStatus", 1);
        }
        // Sends the current page and advances pager; onFailure steps it back.
        paramsJSON.put("nextPage", pager++);
        AbHttpManager.getInstance().post(mContext, NetUrl.ADD_TJWXBJ, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                ResultArray<HouseBean> resultArray = JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseBean>>() {}.getType());
                if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {
                    mAdapter.addData(resultArray.getResult().getList());
                    // A page with fewer than 9 rows marks the end, and later onLoadmore calls only
                    // show a toast until getListData sets islod again. With pageSize 20, a page of
                    // 12 rows keeps islod true, while a page of 5 sets it false.
                    if (resultArray.getResult().getList().size() < 9) {
                        islod = false;
                    }
                }
                finishLoadmore();
            }

            @Override
            public void onFailure() {
                pager--;
                finishLoadmore();
            }
        });
    }

    //开始刷新
    private void autoRefresh() {
        srl_rlv_refresh.autoRefresh();
    }

    /**
     * 完成刷新
     */
    private void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // Load-more is turned back on after each first-page load, because a new query may have
        // more pages.
        srl_rlv_refresh.setLoadmoreFinished(false);
        // Called after getList is freed, because searchLatest starts a request only when nothing
        // is in flight.
        searchLatest();
    }

    private void searchLatest() {
        // Reloads page 1 only when the box text differs from the last first-page filter, no
        // request is running and the network is up. For example, typing "ab" while the search for
        // "a" runs triggers one search for "ab" when that search ends.
        if (!likeName.equals(searchedName) && getList && Utils.isNetworkAvailable(mContext)) {
            getList = false;
            getListData();
        }
    }

    /**
     * 完成加载更多
     */
    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
        // A load-more ending also picks up text typed while it ran.
        searchLatest();
    }

    public void completeLoadMore() {
        Toast.makeText(mContext, "没有更多了、", Toast.LENGTH_SHORT).show();
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 加载更多
     * @param refreshLayout 刷新控件
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (islod) {
            if (getList && Utils.isNetworkAvailable(mContext)) {
                getList = false;
                getMoreListData();
            } else {
                // When busy or offline, the load-more animation is closed without a request and
                // pager stays as it is.
                srl_rlv_refresh.finishLoadmore();
            }
        } else {
            completeLoadMore();
        }
    }

    /**
     * 下拉刷新
     * @param refreshLayout 刷新控件
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            // When offline, the refresh is only closed and likeName stays different from
            // searchedName; that text is searched once a later refresh or edit runs with the
            // network up.
            getListData();
        } else {
            srl_rlv_refresh.finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Utils.closeInPut(mContext, gET(R.id.et_asp_srkuang));
        wxBjSearchList = (HouseBean) adapter.getData().get(position);
        // The placeholder row added for an empty result is not a house, so tapping it only shows
        // its text.
        if ("无对应房源!".equals(wxBjSearchList.getFangjianName())) {
            Utils.showToast(mContext,wxBjSearchList.getFangjianName());
            return;
        }
        // When either isType or the item's status is missing, nothing is returned and only a toast
        // is shown.
        if (StringUtil.isNotEmpty(isType) && StringUtil.isNotEmpty(wxBjSearchList.getStatus())) {
            // Type 1 accepts status 20, 10 or 11.
            if ("1".equals(isType)) {    //预定
                if (wxBjSearchList.getStatus().equals("20") || wxBjSearchList.getStatus().equals("10") || wxBjSearchList.getStatus().equals("11")) {
                    toSetResultAndFinish(wxBjSearchList);
                } else {
                    Utils.showToast(this, "空置和配置房源才可以预定");
                }
            } else if ("2".equals(isType) || "3".equals(isType) || "4".equals(isType) || "5".equals(isType) || "11".equals(isType)) {
                toSetResultAndFinish(wxBjSearchList);
            } else if ("6".equals(isType)) {
                if (wxBjSearchList.getStatus().equals("20") || wxBjSearchList.getStatus().equals("10") || wxBjSearchList.getStatus().equals("11") || wxBjSearchList.getStatus().equals("30")) {
                    toSetResultAndFinish(wxBjSearchList);
                } else {
                    Utils.showToast(this, "空置、配置、预定的房源才可以签约");
                }
            } else if ("7".equals(isType) || "8".equals(isType) || "9".equals(isType)) {
                if (wxBjSearchList.getStatus().equals("20")) {
                    toSetResultAndFinish(wxBjSearchList);
                } else {
                    Utils.showToast(this, "不可添加业主合同");
                }
            } else {
                // Any other isType also accepts any status.
                toSetResultAndFinish(wxBjSearchList);
            }
        } else {
            Utils.showToast(this, "未获取到房源状态!");
        }
    }

    /**
     * 返回数据
     */
    private void toSetResultAndFinish(HouseBean wxBjSearchList) {
        Intent intent = new Intent();
        if (StringUtil.isNotEmpty(wxBjSearchList.getId())) {
            intent.putExtra("houseId", wxBjSearchList.getId());
        }
        if (StringUtil.isNotEmpty(wxBjSearchList.getParentId())) {
            intent.putExtra("parentId", wxBjSearchList.getParentId());
        }
        // hetongNum is always present in the result, as an empty string when the house has none.
        if (wxBjSearchList.getHetongNo() != null) {
            intent.putExtra("hetongNum", wxBjSearchList.getHetongNo());
        } else {
            intent.putExtra("hetongNum", "");
        }
        if (StringUtil.isNotEmpty(wxBjSearchList.getZukeName())) {
            intent.putExtra("zukeName", wxBjSearchList.getZukeName());
        }
        if (StringUtil.isNotEmpty(wxBjSearchList.getZukePhone())) {
            intent.putExtra("zukePhone", wxBjSearchList.getZukePhone());
        }

        // Each missing address part becomes an empty string, so the labels still appear in the
        // address.
        String xiaoQuName = "";
        if (StringUtil.isNotEmpty(wxBjSearchList.getQuyuCName())) {
            xiaoQuName = wxBjSearchList.getQuyuCName();
        }
        String louDongName = "";
        if (StringUtil.isNotEmpty(wxBjSearchList.getLouNo())) {
            louDongName = wxBjSearchList.getLouNo();
        }
        String danYuan = "";
        if (StringUtil.isNotEmpty(wxBjSearchList.getMen())) {
            danYuan = wxBjSearchList.getMen();
        }
        String fnagNum = "";
        if (StringUtil.isNotEmpty(wxBjSearchList.getFangNo())) {
            fnagNum = wxBjSearchList.getFangNo();
        }
        String fnagJianName = "";
        if (StringUtil.isNotEmpty(wxBjSearchList.getFangjianName())) {
            fnagJianName = wxBjSearchList.getFangjianName();
        }
        // For example, region "A", building "3", unit "2", room number "101" and room name "B"
        // give "A3栋2单元101-B"; with all parts missing the text is "栋单元-".
        intent.putExtra("houseAddress", xiaoQuName + louDongName + "栋" + danYuan + "单元"
                + fnagNum + "-" + fnagJianName);
        // The result code is chooseMap rather than a fixed OK code; backing out through forBack
        // finishes without setting any result.
        setResult(chooseMap, intent);
        finish();
    }
}
