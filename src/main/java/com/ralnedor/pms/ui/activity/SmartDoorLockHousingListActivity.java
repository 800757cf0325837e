/*
 * Shows a paged, searchable list of houses with door locks and opens the lock screen for a tapped
 * row. Pull-to-refresh runs getListData, which replaces the list with the first response, and
 * pull-up runs getMoreList, which appends the next response while loadMore.isLoad() is true. Both
 * post the keyword, page number, a page size of 10 and the user's gcid to the same URL. The
 * getList flag allows one request at a time: it is cleared before a request and set again by
 * finishRefresh or finishLoadmore. The search popup stores a keyword and then triggers a refresh.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.LockZuHouse;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.SearchPopupListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.SmartDoorLockHousingListAdapter;
import com.ralnedor.pms.ui.widget.SearchPopupWindow;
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
 * 门锁管理（房源列表）
 */
public class SmartDoorLockHousingListActivity extends BaseActivity implements OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {
    private RecyclerView rv_rlv_recycler;
    private SmartRefreshLayout srl_rlv_refresh;
    private SmartDoorLockHousingListAdapter mAdapter;
    /**
     * Backs the adapter and decides the empty-state view; getListData replaces this reference with
     * the parsed server list.
     */
    private List<LockZuHouse> mList = new ArrayList<>();
    private LoadMore loadMore;
    private String likeName = "";//搜索的关键字
    private ImageView imageSearch;
    /**
     * True when no list request is pending; a pull while it is false is finished at once instead
     * of sending a second request.
     */
    private boolean getList = true; //防止重复获取数据

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The application context is used for inflating, the layout manager, the adapter and the
        // HTTP calls.
        mContext = getApplicationContext();
        View view = View.inflate(mContext, R.layout.recycle_list_view, null);
        addViewToParentLayout(view);
        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(v_tfour_status_bar);
        tv_tfour_name.setText("门锁管理");
        imageSearch = (ImageView) findViewById(R.id.iv_tfour_pad11);
        imageSearch.setPadding(getCount(R.dimen.px_26), getCount(R.dimen.px_26), getCount(R.dimen.px_26), getCount(R.dimen.px_26));
        imageSearch.setImageDrawable(getResources().getDrawable(R.drawable.search_white));
    }

    @Override
    protected void initData() {
        // Called while mList is still empty, so the empty-state view is set up before any data
        // arrives.
        setListBackground();
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SmartDoorLockHousingListAdapter(mContext, R.layout.smartdoorlockhousinglist_item, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
        // Starts the layout's refresh, which calls onRefresh and so getListData; the adapter must
        // already exist because that callback calls setNewData on it.
        autoRefresh();
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        gV(R.id.tv_rlv_again).setOnClickListener(this);
        imageSearch.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    private void forBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again:
                autoRefresh();
                break;
            case R.id.iv_tfour_pad11:
                // A new popup is built on each tap and prefilled with the current keyword.
                SearchPopupWindow searchPopupWindow = new SearchPopupWindow(this);
                searchPopupWindow.setText(likeName);
                searchPopupWindow.setHint("请输入租客姓名、电话、地址、台账号、房号!");
                searchPopupWindow.setSearchListener(new SearchPopupListenerInterface() {
                    @Override
                    public void onSearch(String condition) {
                        // The new keyword is kept in likeName so later refreshes and load-more
                        // pages use it too.
                        likeName = condition;
                        autoRefresh();
                    }

                    @Override
                    public void onDismiss() {
                        // Hides the soft keyboard when the popup closes, because the popup's input
                        // field may have opened it.
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                }).init(gV(R.id.rl_tfour_background), gV(R.id.v_rlv_translucent));
                break;
            case R.id.iv_tfour_back:
                forBack();
                break;
            default:
                break;
        }
    }

    private void getListData() {
        // Calls loadMore.inItData() before reading the page number, unlike getMoreList.
        loadMore.inItData();
        String url = NetUrl.GET_LOCK_HOUSE_LIST;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("likeName", likeName);
            paramsJSON.put("pageNo", String.valueOf(loadMore.getPageNo()));
            // The page size and page number are sent as strings; the page size of 10 is fixed in
            // both requests.
            paramsJSON.put("pageSize", "10");
            // Dereferences the current user directly, so a user must be logged in before this
            // runs.
            paramsJSON.put("gcid", BaseApplication.getCurrentUser().getGcid());
            Log.e("TAG------", "获取门锁列表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                Log.e("TAG------", "获取门锁列表返回：" + s);
                // The Gson TypeToken only supplies the generic type ResultArray<LockZuHouse> to
                // fastjson's parser.
                ResultArray<LockZuHouse> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<LockZuHouse>>() {
                }.getType());
                // The old list is cleared first, so a response with no result or no list leaves
                // the screen empty rather than stale.
                mList.clear();
                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                    mList = tResultObj.getResult().getList();
                }
                // Passes the new mList to the adapter so that later adapter calls use the list
                // from this response.
                mAdapter.setNewData(mList);
                // Hands the raw response to loadMore, whose state onLoadmore later reads through
                // isLoad().
                loadMore.isComplete(s);
                // Runs after the list is replaced, so the empty-state view matches the new row
                // count.
                setListBackground();
                finishRefresh();
            }

            @Override
            public void onFailure() {
                // On failure, the rows already on screen are kept and only the spinner and the
                // getList flag are reset.
                finishRefresh();
                setListBackground();
            }
        });
    }

    /**
     * 加载更多
     */
    private void getMoreList() {
        String url = NetUrl.GET_LOCK_HOUSE_LIST;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("likeName", likeName);
            // Reads the page number without calling inItData, so it uses whatever state isComplete
            // left from the last response.
            paramsJSON.put("pageNo", String.valueOf(loadMore.getPageNo()));
            paramsJSON.put("pageSize", "10");
            paramsJSON.put("gcid", BaseApplication.getCurrentUser().getGcid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                ResultArray<LockZuHouse> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<LockZuHouse>>() {
                }.getType());
                // A response without a list appends nothing, and the existing rows stay.
                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                    mAdapter.addData(tResultObj.getResult().getList());
                }
                loadMore.isComplete(s);
                finishLoadmore();
            }

            @Override
            public void onFailure() {
                finishLoadmore();
            }
        });
    }

    private void setListBackground() {
        // The row count of mList decides whether the empty-state area shows, with "门锁" as the item
        // label.
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi), "门锁");
    }

    /**
     * 刷新
     */
    public void autoRefresh() {
        // The null check covers calls made before initView has found the refresh layout.
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    public void finishRefresh() {
        // Set back to true before the spinner stops, so the next pull can send a request.
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // Allows pulling up again after each refresh.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 加载更多完成
     */
    public void completeLoadMore() {
        // Used when loadMore.isLoad() is false: it only stops the load-more animation, sends no
        // request and leaves getList unchanged.
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (loadMore.isLoad()) {
            // Both a free request slot and a network connection are needed; otherwise the pull-up
            // animation is ended straight away.
            if (getList && Utils.isNetworkAvailable(mContext)) { //判断网络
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
        // Without a network or while a request is pending, finishRefresh ends the pull without a
        // request.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            getListData();
        } else {
            finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from the adapter's data, which is the list the last setNewData or addData
        // left.
        LockZuHouse housing = (LockZuHouse) adapter.getData().get(position);
        // Both the house id and the parent id must be non-empty; otherwise only a toast is shown.
        if (housing != null && StringUtil.isNotEmpty(housing.getParentId()) && StringUtil.isNotEmpty(housing.getId())) { //没有主房源id的时候，不跳转
            Intent intent = new Intent();
            // These extra keys are the names SmartDoorLockActivity receives the lock and house
            // details under.
            intent.putExtra("houseId", housing.getId());
            intent.putExtra("parentHouseId", housing.getParentId());
            intent.putExtra("lockid", housing.getLockid());
            intent.putExtra("lockType", housing.getDoorLock());
            intent.putExtra("houseName", housing.getHouseName());
            intent.putExtra("houseType", housing.getHouseType());
            intent.putExtra("taizhang", housing.getTaizhang()); //台帐号
            intent.setClass(mContext, SmartDoorLockActivity.class);
            startActivity(intent);
        } else {
            Utils.showToast(mContext, "没有获取到主房源标识!");
        }
    }

}
