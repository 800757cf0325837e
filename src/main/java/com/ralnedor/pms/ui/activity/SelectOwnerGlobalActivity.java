/*
 * Lets the user pick one owner record from a paged, searchable server list and hands it back to
 * the calling screen. On start it opens the search popup and triggers a refresh. onRefresh sends
 * getListData for the first page, which replaces the list, and onLoadmore sends getMoreList for
 * the next page, which appends to it. The getList flag lets only one list request run at a time.
 * The search text in mohu goes out as likeName, and a refresh response for an outdated search is
 * dropped and fetched again. Tapping a row returns it with result code 5 and closes the screen.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.ralnedor.pms.bean.YeZhu;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.SearchPopupListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.SelectOwnerGlobalAdapter;
import com.ralnedor.pms.ui.widget.SearchPopupWindow;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class SelectOwnerGlobalActivity extends BaseActivity implements OnRefreshLoadmoreListener,BaseQuickAdapter.OnItemClickListener {

    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;
    private ImageView iv_search;

    private SelectOwnerGlobalAdapter mAdapter;
    private LoadMore loadMore;
    private List<YeZhu> mList = new ArrayList<>();
    private String mohu = "";//搜索条件
    /**
     * Shared by refresh and load-more: it is set false when a request is sent and set back to true
     * only in finishRefresh or finishLoadmore.
     */
    private boolean getList = true;//当前是否可以获取业主列表


    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        // The inflated layout is attached to the parent layout before the gV lookups below,
        // because those ids come from recycle_list_view.
        View view = View.inflate(mContext, R.layout.recycle_list_view, null);
        addViewToParentLayout(view);

        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);

        iv_search = addImageBotton(R.drawable.search_white);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));//添加沉浸式状态栏占位View
        tv_tfour_name.setText("选择业主");
    }

    @Override
    protected void initData() {
        setListBackground();//设置列表背景
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SelectOwnerGlobalAdapter(mContext,R.layout.item_selectownerglobal, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);//开启刷新
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);//刷新
        mAdapter.setOnItemClickListener(this);//设置条目点击事件

        // The popup is queued on the decor view, so it opens after initData returns and its anchor
        // views are attached. The refresh below starts at once with the current mohu, which is
        // empty at first.
        View cv =  getWindow().getDecorView();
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
        iv_tfour_back.setOnClickListener(this);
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

                // Retry goes through the refresh layout, so onRefresh's network and getList checks
                // still apply.
                autoRefresh();//自动刷新
                break;
            case R.id.iv_tfour_back:
                finish();
                break;
        }
    }

    /**
     * 打开搜索框
     */
    private void openSearch() {


        // A new popup is built on each call and prefilled with mohu, so the last search can be
        // edited.
        SearchPopupWindow searchPopupWindow = new SearchPopupWindow(this);//创建SearchPopupWindow对象
        searchPopupWindow.setText(mohu);//设置默认文字
        searchPopupWindow.setHint("请输入姓名或手机号!");//设置hint提示语内容
        searchPopupWindow.setSearchListener(new SearchPopupListenerInterface() {
            @Override
            public void onSearch(String s) {//点击搜索或确定执行方法
                // This only stores the text. If a refresh is already running, its callback notices
                // the changed mohu and fetches again.
                mohu = s;
                autoRefresh();//刷新
            }

            @Override
            public void onDismiss() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); //隐藏软键盘
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }).init(gV(R.id.rl_tfour_background),gV(R.id.v_rlv_translucent));//初始化,并设置显示位置和背景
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
     * 获取业主数据
     */
    private void getListData() {
        // inItData runs before getPageNo is read, so this request takes the page number as
        // inItData leaves it, not one left by earlier load-more pages.
        loadMore.inItData();
        String url = NetUrl.YEZHU_USER_LIST;
        JSONObject paramsJSON = new JSONObject();
        // Snapshot of the text sent with this request; both callbacks compare it with mohu to see
        // whether the user searched again while it was in flight.
        final String likeName = mohu;
        try {
            paramsJSON.put("pageNo", String.valueOf(loadMore.getPageNo()));
            paramsJSON.put("pageSize", "20");
            paramsJSON.put("likeName", mohu);

            Log.e("TAG------", "获取员工列表URL：" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // getList stays false during the refetch. Example: a search for A is in flight and
                // the user searches B; onRefresh sees getList false and only closes the header.
                // When A answers, likeName A differs from mohu B, so A's rows are dropped and B is
                // requested.
                if (!TextUtils.equals(likeName, mohu)) {//搜索条件已变, 重新获取
                    getListData();
                    return;
                }
                ResultArray<YeZhu> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<YeZhu>>() {
                }.getType());
                // A response with no result or list leaves the previous rows on screen; isComplete
                // and finishRefresh still run.
                if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                    mList = tResultArray.getResult().getList();
                    mAdapter.setNewData(mList);
                }

                loadMore.isComplete(response);//响应成功
                setListBackground();//设置列表背景

                // Restores getList and calls setLoadmoreFinished(false), so load-more can fire
                // again after a new first page.
                finishRefresh();

            }

            @Override
            public void onFailure() {
                // Same stale-search check as onSuccess, so an outdated request that fails still
                // leads to a fetch for the current text.
                if (!TextUtils.equals(likeName, mohu)) {//搜索条件已变, 重新获取
                    getListData();
                    return;
                }
                finishRefresh();
                setListBackground();
            }
        });
    }

    /**
     * 获取更多业主数据
     */
    private void getMoreList() {

        String url = NetUrl.YEZHU_USER_LIST;
        JSONObject paramsJSON = new JSONObject();
        try {
            // inItData is not called here, so the page number is whatever LoadMore holds after the
            // last isComplete.
            paramsJSON.put("pageNo", String.valueOf(loadMore.getPageNo()));
            paramsJSON.put("pageSize", "20");
            paramsJSON.put("likeName", mohu);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<YeZhu> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<YeZhu>>() {
                }.getType());
                // A response with no list appends nothing but still reaches isComplete and
                // finishLoadmore.
                if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null)
                    mAdapter.addData(tResultArray.getResult().getList());

                loadMore.isComplete(response);//响应成功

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
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi),"人员");//设置列表背景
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
    }

    /**
     * 完成加载更多
     */
    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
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
            // A load-more while offline or while another request runs is not sent and not queued;
            // only the footer is closed.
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
        // Three cases. Online and idle sends the first-page request. Offline and idle calls
        // finishRefresh to reset state and close the header. Busy only closes the header, so that
        // refresh is lost unless the running request's stale-search check catches a new mohu.
        if (Utils.isNetworkAvailable(mContext) && getList) {//如果联网了且可以获取列表
            getList = false;
            getListData();
        } else if (getList) {
            finishRefresh();
        } else {
            srl_rlv_refresh.finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter's own data, which includes appended pages.
        YeZhu  user = (YeZhu) adapter.getData().get(position);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("staffInfo", user);
        intent.putExtras(bundle);

        // Result code 5, with the YeZhu stored as Serializable under staffInfo directly in the
        // intent extras.
        setResult(5,intent);
        finish();
    }
}
