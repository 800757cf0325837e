/*
 * Shows a searchable, paged staff list. initData wires a RecyclerView adapter and a
 * pull-to-refresh layout, then autoRefresh triggers onRefresh, which fetches the first page from
 * NetUrl.GET_DEPARTMENT through getListData. Reaching the list end triggers onLoadmore and
 * getMoreList for further pages. The search term in mohu is sent with every request, and
 * submitting or clearing the search box restarts from the first page. Both paths share the getData
 * flag so only one request runs at a time: it is cleared before a request and set again in
 * finishRefresh or finishLoadmore.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.Personnel;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.MessageBookAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class AddressBookActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        OnRefreshLoadmoreListener,View.OnClickListener {
    private SmartRefreshLayout srl_rlv_refresh;//可下拉刷新的布局
    private RecyclerView rv_rlv_recycler;
    private MessageBookAdapter mAdapter;
    private LoadMore loadMore;
    /**
     * Search term sent as jjrUserLikeName on every page request; it changes only through the
     * search box and is reset to empty when the box is cleared after a search.
     */
    private String mohu="";
    private EditText et_amc_search;
    /**
     * Backing rows for the adapter; getListData swaps this reference for the server's list, so
     * setListBackground reads the newest first-page size.
     */
    private List<Personnel> list = new ArrayList<>();
    /**
     * True when no list request is in flight; onRefresh and onLoadmore start a request only while
     * it is true.
     */
    private boolean getData = true;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_address_book, null);
        addViewToParentLayout(view);
        et_amc_search = (EditText) view.findViewById(R.id.et_amc_search);
        srl_rlv_refresh = (SmartRefreshLayout) view.findViewById(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) view.findViewById(R.id.rv_rlv_recycler);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("通讯录");
    }

    @Override
    protected void initData() {
        setListBackground();
        loadMore = new LoadMore(mContext);
        mAdapter = new MessageBookAdapter(R.layout.messagebook_item, list);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        rv_rlv_recycler.setAdapter(mAdapter);

        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
        // Starts the first load at once; the layout calls back into onRefresh, which requests page
        // one.
        srl_rlv_refresh.autoRefresh();
    }


    @Override
    protected void initOnclickListenter() {
        gV(R.id.iv_amc_search).setOnClickListener(this);
        gV(R.id.iv_amc_delete).setOnClickListener(this);
        gV(R.id.tv_rlv_again).setOnClickListener(this);
        //搜索
        et_amc_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_amc_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts both the keyboard's search action and an Enter key, and consumes the
                // event by returning true even when the term is blank and only a toast is shown.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    try {
                        mohu = v.getText().toString().trim();
                        if(mohu.equals("")){
                            Utils.showToast(mContext, "请输入姓名或手机号!");
                        }else{
                            srl_rlv_refresh.autoRefresh();//首先，重头刷新
                        }
                    } catch (Exception e) {
                        Utils.showToast(mContext, "搜索异常,请重新输入!");
                    }
                    return true;
                }
                return false;
            }
        });
        //实时监听删除按钮是否需要显示
        if(et_amc_search.getText()!=null) {
            et_amc_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Shows the delete icon only while the box holds non-blank text.
                    if (et_amc_search.getText().toString().trim().length() > 0) {
                        gV(R.id.iv_amc_delete).setVisibility(View.VISIBLE);
                    } else {
                        gV(R.id.iv_amc_delete).setVisibility(View.INVISIBLE);
                        // When the box turns blank after a search was active, the term is reset
                        // and page one is requested again without it; checking mohu first avoids a
                        // reload when nothing had been searched.
                        if(com.ralnedor.pms.utils.StringUtil.isNotEmpty(mohu) ) {
                            mohu="";
                            srl_rlv_refresh.autoRefresh();//首先，重头刷新
                        }

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    //s为删除后的最终内容
                }
            });
        }
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Closes the screen for whatever key reaches this override.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_amc_search:
                mohu = et_amc_search.getText().toString().trim();
                if(com.ralnedor.pms.utils.StringUtil.isNotEmpty(mohu)) {
                    srl_rlv_refresh.autoRefresh();//首先，重头刷新
                }else{
                    Utils.showToast(mContext, "请输入姓名或手机号!");
                }
                break;
            // Clearing the text fires onTextChanged above, which resets mohu and reloads when a
            // search was active.
            case R.id.iv_amc_delete:
                et_amc_search.setText("");
                break;
            // Retry control; it restarts the first-page load.
            case R.id.tv_rlv_again:
                srl_rlv_refresh.autoRefresh();
                break;
        }
    }

    private void setListBackground() {
        // Hands the current row count, the background container, the hint text view and the label
        // to Utils.listBackgroundVisible; it runs at startup and after every first-page outcome,
        // success or failure.
        Utils.listBackgroundVisible(list.size(), gV(R.id.ll_rlv_background), gTV(R.id.tv_rlv_tishi), "通讯录");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // loadMore.isLoad() decides whether another page may be requested; if not,
        // completeLoadMore only stops the footer. While a request is in flight getData is false,
        // so the footer is closed without fetching.
        if (loadMore.isLoad()) {
            if (getData) {
                getData = false;
                getMoreList();
            } else {
                refreshlayout.finishLoadmore();
            }
        } else {
            completeLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Without network, or while another request holds getData false, only the spinner is
        // stopped and getData is left unchanged.
        if (Utils.isNetworkAvailable(mContext) && getData) {
            getData = false;
            getListData();
        } else {
            srl_rlv_refresh.finishRefresh();
        }
    }

    /**
     * 获取列表(首页,刷新)
     */
    private void getListData() {
        // Runs before getPageNo() so a refresh reads the page number after loadMore has been
        // reinitialised.
        loadMore.inItData();
        String url = NetUrl.GET_DEPARTMENT;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
            paramsJSON.put("jjrUserLikeName", mohu);
            Log.e("TAG------", "获取员工列表URL：" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(this, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    ResultArray<Personnel> tResultArray = JSON.parseObject(response.toString(),
                            new TypeToken<ResultArray<Personnel>>() {
                            }.getType());


                    // Emptied first, so a response with no result or no list leaves an empty
                    // screen rather than stale rows.
                    list.clear();

                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        list = tResultArray.getResult().getList();
                    }

                    mAdapter.setNewData(list);
                    // Hands the raw response to loadMore after the rows are shown; onLoadmore
                    // later asks the same object whether to fetch more.
                    loadMore.isComplete(response);
                } catch (Exception e) {
                }
                // Parsing errors are swallowed above, so these two calls still run and getData is
                // restored after any successful HTTP response.
                setListBackground();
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

    /**
     * 获取更多列表
     */
    private void getMoreList() {
        // Same endpoint and parameters as getListData, but loadMore is not reinitialised, so the
        // page number is whatever loadMore holds after the previous response.
        String url = NetUrl.GET_DEPARTMENT;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("pageNo", String.valueOf(loadMore.getPageNo()));
            paramsJSON.put("pageSize", "10");
            paramsJSON.put("jjrUserLikeName", mohu);
            Log.e("TAG------", "获取员工列表URL：" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(this, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<Personnel> tResultArray = JSON.parseObject(response.toString(),
                        new TypeToken<ResultArray<Personnel>>() {
                        }.getType());


                if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                    // New rows are appended through the adapter; a missing result adds nothing but
                    // the load still completes.
                    mAdapter.addData(tResultArray.getResult().getList());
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

    /**
     * 完成刷新
     */
    public void finishRefresh() {
        getData = true;
        srl_rlv_refresh.finishRefresh();
        // Re-enables load-more after each refresh, since a fresh first page may have more pages
        // behind it.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    /**
     * 完成加载更多
     */
    private void finishLoadmore() {
        // Restores getData so the next refresh or load-more may start.
        getData = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 完成 加载更多 无数据
     */
    public void completeLoadMore() {
        // Stops both the adapter's and the layout's load-more state without touching getData; used
        // when no further page is to be requested.
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }
}
