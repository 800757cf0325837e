/*
 * Shows a searchable, paged list of door-model templates from the server and hands the one the
 * user taps back to the calling activity. initData wires a SmartRefreshLayout to this class. A
 * pull-to-refresh or a search goes through onRefresh to getListData, which reloads the first page.
 * Scrolling to the end goes through onLoadmore to getMoreList, which appends the next page. Both
 * requests send the same parameters, including the current roomTypeName filter, and share the
 * getList flag so that a second request is not posted while one is running. Tapping a row sets
 * result code 101 with the template's id and name and finishes.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.DoorModle;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.TemplateListAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ChoiceConfigTemplateActivity extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, OnRefreshLoadmoreListener{

    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    private TemplateListAdapter mAdapter;
    /**
     * True when no list request is running. onRefresh and onLoadmore clear it just before posting,
     * and finishRefresh or finishLoadmore set it again once the response or failure arrives.
     */
    private boolean getList = true;
    private LoadMore loadMore;
    /**
     * Rows from the latest first-page load. getListData replaces this reference with the server's
     * list, and setListBackground reads its size to decide whether the empty-list background is
     * shown.
     */
    private List<DoorModle> mList = new ArrayList<>();
    private EditText mEt_acc_search;
    /**
     * Room-type name filter sent with every request. It stays empty until a search is submitted,
     * and a search with an empty box resets it to empty.
     */
    private String getRoomTypeName="";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The application context, not the activity, is what the adapter, LoadMore and the HTTP
        // calls receive.
        mContext = getApplicationContext();
        View view = View.inflate(this, R.layout.activity_choice_configtemplate, null);
        addViewToParentLayout(view);

        srl_rlv_refresh = (SmartRefreshLayout) findViewById(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) findViewById(R.id.rv_rlv_recycler);
        mEt_acc_search = (EditText) findViewById(R.id.et_acc_search);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText(R.string.TemplateList);
    }

    @Override
    protected void initData() {
        getIntent();

        // LoadMore holds the paging state: getPageNo supplies the page sent with each request,
        // each successful response is passed to isComplete, and isLoad is checked before another
        // page is fetched.
        loadMore = new LoadMore(mContext);
        mAdapter = new TemplateListAdapter(mContext,R.layout.adapter_item_choice_configtemplate,mList);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        rv_rlv_recycler.setAdapter(mAdapter);

        srl_rlv_refresh.setEnableRefresh(true);
        // Starts the initial load so the list fills as soon as the screen opens.
        srl_rlv_refresh.autoRefresh();
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);

        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);

        mEt_acc_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEt_acc_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the soft keyboard's search action or a hardware Enter key. event can
                // be null for soft-keyboard actions, so it is checked before its key code is read.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null
                        && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    try {
                        // The trimmed text becomes the filter before onRefresh, so the new
                        // first-page request already carries it.
                        getRoomTypeName=v.getText().toString().trim();
                        onRefresh(srl_rlv_refresh);
                        InputMethodManager imm = (InputMethodManager) getSystemService
                                (INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mEt_acc_search.getWindowToken(), 0);
                    } catch (Exception e) {
                        Utils.showToast(mContext,"搜索异常,请重新输入!");
                    }
                    // Returning true consumes the action. Any other action returns false and is
                    // left to the default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Closes without calling setResult, so the caller gets the default canceled result and no
        // template.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tfour_back:
                finish();
                break;
        }
    }

    private void getListData() {
        // Only the full refresh calls inItData before reading the page number; getMoreList reads
        // getPageNo as it stands.
        loadMore.inItData();
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("pageNo", loadMore.getPageNo());
            // Page size and houseItemId are sent as fixed strings. cityId is added only when a
            // user is logged in and has a non-empty company city id; otherwise the request goes
            // out without it.
            paramsJSON.put("pageSize", "20");
            paramsJSON.put("houseItemId","0");
            paramsJSON.put("roomTypeName",getRoomTypeName);
            if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getCompanyCityId())) {
                paramsJSON.put("cityId", BaseApplication.getCurrentUser().getCompanyCityId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_JZ_DOOR_MODEL, paramsJSON, false,new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Gson's TypeToken only captures the generic type ResultObj<DoorModle>;
                    // fastjson does the actual parsing.
                    ResultObj<DoorModle>tResultObj=JSON.parseObject(response,
                            new TypeToken<ResultObj<DoorModle>>(){}.getType());
                    if(tResultObj.getResult() != null) {
                        if (tResultObj.getResult().getList() != null) {
                            // A missing result or list keeps the previous mList, so the adapter is
                            // reset to the old rows rather than emptied.
                            mList = tResultObj.getResult().getList();
                        }
                    }
                    mAdapter.setNewData(mList);
                    // An exception anywhere in this block skips the remaining steps, but the
                    // background and refresh are still finished below, so the refresh indicator is
                    // always stopped.
                    loadMore.isComplete(response);
                } catch (Exception e) {

                }
                setListBackground();
                finishRefresh();
            }

            @Override
            public void onFailure() {
                setListBackground();
                finishRefresh();
            }
        });
    }

    private void getMoreList() {
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "20");
            paramsJSON.put("houseItemId","0");
            paramsJSON.put("roomTypeName",getRoomTypeName);
            if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getCompanyCityId())) {
                paramsJSON.put("cityId", BaseApplication.getCurrentUser().getCompanyCityId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_JZ_DOOR_MODEL, paramsJSON, true,new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    ResultObj<DoorModle>tResultObj=JSON.parseObject(response,
                            new TypeToken<ResultObj<DoorModle>>(){}.getType());
                    if(tResultObj.getResult() != null) {
                        if (tResultObj.getResult().getList() != null) {
                            // New rows are appended to the adapter's data. An absent list appends
                            // nothing, but isComplete still receives the response.
                            mAdapter.addData(tResultObj.getResult().getList());
                        }
                    }
                    loadMore.isComplete(response);
                } catch (Exception e) {

                }
                // Success and failure both end the load-more animation and set getList back to
                // true.
                finishLoadmore();
            }

            @Override
            public void onFailure() {
                finishLoadmore();
            }
        });
    }

    private void setListBackground() {
        // Toggles the empty-list background and hint text from the row count in mList, passing the
        // list's display label for the hint.
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), gTV(R.id.tv_rlv_tishi), "模板列表");
    }

    public void autoRefresh() {
        // The null check lets outside callers ask for a refresh before initView has bound the
        // layout without crashing.
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    public void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // Re-enables load-more so a refreshed list can be paged again from its first page.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    public void completeLoadMore() {
        // Reached when LoadMore reports no further pages. It stops both the adapter's and the
        // layout's load-more indicators without sending a request.
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Three outcomes are possible. If more pages exist and the network is up with no request
        // running, the next page is fetched. If more pages exist but the device is offline or
        // busy, only the animation is stopped. If there are no more pages, completeLoadMore runs.
        if (loadMore.isLoad()) {
            if (Utils.isNetworkAvailable(mContext) && getList) {
                getList = false;
                getMoreList();
            } else {
                refreshLayout.finishLoadmore();
            }
        } else {
            completeLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Being offline or having a request already running ends the refresh at once instead of
        // posting a new request.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            getListData();
        } else {
            finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter's data, which includes appended pages, so the position
        // matches the tapped row.
        DoorModle bean= (DoorModle) adapter.getData().get(position);
        Intent intent=new Intent();
        intent.putExtra("cofigId",bean.getId());
        intent.putExtra("cofigName",bean.getRoomTypeName());
        // The caller must read result code 101 and the extra keys cofigId and cofigName, spelled
        // exactly as here.
        setResult(101,intent);
        finish();
    }
}
