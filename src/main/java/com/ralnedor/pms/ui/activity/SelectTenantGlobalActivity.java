/*
 * Lets the user pick one tenant record from a paged, searchable server list and hands it back to
 * the calling screen. Refresh sends getListData for the first page and load-more sends getMoreList
 * for the next, while the getList flag keeps a single list request in flight. A refresh that
 * arrives while a request runs is not dropped: refreshPending records it, and finishRefresh or
 * finishLoadmore replays it through onRefresh. The chosen ZuKe goes back with result code 5 inside
 * a Bundle stored under the extra key bundle.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ZuKe;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.SearchPopupListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.SelectTenantGlobalAdapter;
import com.ralnedor.pms.ui.widget.SearchPopupWindow;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class SelectTenantGlobalActivity extends BaseActivity implements OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;
    private ImageView iv_search;

    private SelectTenantGlobalAdapter mAdapter;
    private LoadMore loadMore;
    private List<ZuKe> mList = new ArrayList<>();
    private String mohu = "";//搜索条件
    /**
     * Set false when a refresh or load-more request is sent and back to true only in finishRefresh
     * or finishLoadmore.
     */
    private boolean getList = true;//当前是否可以获取租客列表
    /**
     * Only one flag, so several refreshes asked for during one request produce a single replay,
     * sent with the latest mohu.
     */
    private boolean refreshPending = false;//请求进行中时收到的刷新,待当前请求结束后执行


    @Override
    protected void initView(Bundle savedInstanceState) {
        addViewToParentLayout(R.layout.recycle_list_view);
        mContext = this;
        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);

        iv_search = addImageBotton(R.drawable.search_white);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));//添加沉浸式状态栏占位View
        tv_tfour_name.setText("选择租客");
    }

    @Override
    protected void initData() {
        setListBackground();//设置列表背景
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SelectTenantGlobalAdapter(mContext, R.layout.item_selectownerglobal, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);//开启刷新
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);//刷新
        mAdapter.setOnItemClickListener(this);//设置条目点击事件

        // The popup is deferred until the views it anchors to are attached, while the first
        // refresh below starts at once with the empty search text.
        View cv = getWindow().getDecorView();
        cv.post(new Runnable() {
            @Override
            public void run() {
                openSearch();
            }
        });

        autoRefresh();//自动刷新
    }

    @Override
    protected void initOnclickListenter() {
        gV(R.id.tv_rlv_again).setOnClickListener(this);
        iv_search.setOnClickListener(searchOnClickListener);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Closes without calling setResult, so the caller gets the default canceled result.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again:

                // Retry calls getListData directly instead of going through onRefresh, so getList
                // is not changed here and no refresh header is shown.
                if (isNetworkAvailable(mContext)) {
                    getListData();
                }
                break;
        }
    }

    /**
     * 打开搜索框
     */
    private void openSearch() {

        SearchPopupWindow searchPopupWindow = new SearchPopupWindow(this);//创建SearchPopupWindow对象
        searchPopupWindow.setText(mohu);//设置默认文字
        searchPopupWindow.setHint("请输入姓名或手机号!");//设置hint提示语内容
        searchPopupWindow.setSearchListener(new SearchPopupListenerInterface() {
            @Override
            public void onSearch(String s) {//点击搜索或确定执行方法
                // This only stores the text. autoRefresh leads to onRefresh, which either sends it
                // now or sets refreshPending so it goes out once the running request ends.
                mohu = s;
                autoRefresh();//刷新
            }

            @Override
            public void onDismiss() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); //隐藏软键盘
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }).init(gV(R.id.rl_tfour_background), gV(R.id.v_rlv_translucent));//初始化,并设置显示位置和背景
    }

    /**
     * 搜索框点击事件
     */
    private View.OnClickListener searchOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openSearch();//打开搜索框
        }
    };

    /**
     * 获取租客数据
     */
    private void getListData() {
        // inItData runs before getPageNo is read, so this first-page request takes the page number
        // as inItData leaves it.
        loadMore.inItData();
        String url = NetUrl.ZUKE_USER_LIST;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("pageNo", loadMore.getPageNo());
        paramsJSON.put("pageSize", "20");
        paramsJSON.put("likeName", mohu);

        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {

                ResultArray<ZuKe> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<ZuKe>>() {
                }.getType());
                // The list is cleared first, so a response with no result or list shows an empty
                // list and the empty-state background instead of the old rows.
                mList.clear();
                if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null)
                    mList = tResultArray.getResult().getList();
                mAdapter.setNewData(mList);
                loadMore.isComplete(response);//响应成功
                setListBackground();//设置列表背景

                // finishRefresh also replays a refresh asked for while this request ran, for
                // example a new search.
                finishRefresh();

            }

            @Override
            public void onFailure() {
                // On failure the previous rows stay; finishRefresh still runs any pending refresh.
                finishRefresh();
                setListBackground();//设置列表背景
            }
        });
    }

    /**
     * 获取更多租客数据
     */
    private void getMoreList() {

        String url = NetUrl.ZUKE_USER_LIST;
        JSONObject paramsJSON = new JSONObject();
        // inItData is not called here, so the page number is whatever LoadMore holds after the
        // last isComplete.
        paramsJSON.put("pageNo", loadMore.getPageNo());
        paramsJSON.put("pageSize", "20");
        paramsJSON.put("likeName", mohu);

        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<ZuKe> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<ZuKe>>() {
                }.getType());

                // A response with no list appends nothing but still reaches isComplete and
                // finishLoadmore.
                if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null)
                    mAdapter.addData(tResultArray.getResult().getList());
                loadMore.isComplete(response);//响应成功
                setListBackground();//设置列表背景

                finishLoadmore();

            }

            @Override
            public void onFailure() {
                finishLoadmore();
            }
        });
    }

    /**
     * 设置列表背景
     */
    private void setListBackground() {
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi), "人员");//设置列表背景
    }

    /**
     * 自动刷新
     */
    public void autoRefresh() {
        if (srl_rlv_refresh != null)
            srl_rlv_refresh.autoRefresh();
    }

    /**
     * 完成刷新
     */
    public void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
        // Example: a search for A is in flight and the user searches B. onRefresh finds getList
        // false and sets refreshPending. When A finishes, getList is true again, so this call
        // sends a request with likeName B. A's rows show until B's arrive.
        if (refreshPending) {
            refreshPending = false;
            onRefresh(srl_rlv_refresh);
        }
    }

    /**
     * 完成加载更多
     */
    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
        // A refresh asked for during a load-more request is replayed here too, so the list then
        // reloads from the first page.
        if (refreshPending) {
            refreshPending = false;
            onRefresh(srl_rlv_refresh);
        }
    }

    /**
     * 完成加载更多
     */
    public void completeLoadMore() {
        // Used when LoadMore reports no further pages: it ends the load-more state in both the
        // adapter and the layout without sending a request.
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (loadMore.isLoad()) {//如果可以加载更多
            // Unlike a refresh, a load-more while busy or offline is not queued; only the footer
            // is closed.
            if (getList && Utils.isNetworkAvailable(mContext)) {//如果联网了且可以获取列表
                getList = false;
                getMoreList();
            } else {
                srl_rlv_refresh.finishLoadmore();
            }
        } else {
            completeLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Online and idle sends the first-page request. Offline and idle calls finishRefresh to
        // reset state and close the header.
        if (Utils.isNetworkAvailable(mContext) && getList) {//如果联网了且可以获取列表
            getList = false;
            getListData();
        } else if (getList) {
            finishRefresh();
        } else {
            // Busy: the refresh is remembered rather than dropped, and the header closes at once.
            refreshPending = true;
            srl_rlv_refresh.finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter's own data, which includes appended pages.
        ZuKe user = (ZuKe) adapter.getData().get(position);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("staffInfo", user);
        // The Bundle is nested under the extra key bundle, so the caller first reads that Bundle
        // and then staffInfo from it.
        intent.putExtra("bundle", bundle);

        // Result code 5, the same code the owner picker returns.
        setResult(5, intent);
        finish();
    }
}
