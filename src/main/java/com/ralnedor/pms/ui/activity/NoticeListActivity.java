/*
 * Shows a searchable, paged list of notices fetched from NetUrl.GET_NOTICES and opens a notice's
 * details when an item is tapped. SmartRefreshLayout's pull-to-refresh and load-more callbacks
 * check the network, the list permission and the getList busy flag. They then call getListData,
 * which replaces the list, or getMoreList, which appends a page. Both requests send the current
 * userTitleName keyword and the LoadMore page number, and end in finishRefresh or finishLoadmore
 * to release the busy flag. Screen resume, the search action, the retry button and a
 * NoticeUpDateEventBus event all lead back to an automatic refresh.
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.NoticeBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.eventbus.NoticeUpDateEventBus;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.NoticeListAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NoticeListActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadmoreListener {
    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    private LinearLayout ll_rlv_background;
    private TextView tv_rlv_tishi;
    private EditText et_lgs_search;
    private ImageView iv_lgs_shDelete;
    private LoadMore loadMore;
    /**
     * Keyword sent with every page request; typing updates it, and toSearch refuses to refresh
     * while it is the empty string.
     */
    private String userTitleName = "";
    /**
     * Busy flag allowing one list request at a time; onRefresh and onLoadmore clear it before
     * requesting, and finishRefresh or finishLoadmore set it back to true when the request ends.
     */
    private boolean getList = true;
    private NoticeListAdapter mAdapter;
    /**
     * Backing list for the adapter and the size that setListBackground checks for the empty-state
     * view; getListData may swap in the list parsed from the response.
     */
    private List<NoticeBean> mList = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops delivering
        // NoticeUpDateEventBus to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_noticelist, null);
        addViewToParentLayout(view);
        EventBus.getDefault().register(this);
        findViewById(R.id.ll_lgs_search).setVisibility(View.VISIBLE);
        et_lgs_search = (EditText) findViewById(R.id.et_lgs_search);
        iv_lgs_shDelete = (ImageView) findViewById(R.id.iv_lgs_shDelete);
        srl_rlv_refresh = (SmartRefreshLayout) findViewById(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) findViewById(R.id.rv_rlv_recycler);
        ll_rlv_background = (LinearLayout) findViewById(R.id.ll_rlv_background);
        tv_rlv_tishi = (TextView) findViewById(R.id.tv_rlv_tishi);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("公告列表");
    }

    @Override
    protected void initData() {
        et_lgs_search.setHint("搜索关键字");

        // Called while mList is still empty, so the empty-state background is set before the first
        // response arrives.
        setListBackground();
        loadMore = new LoadMore(mContext);
        mAdapter = new NoticeListAdapter(mContext, R.layout.noticelist_item, mList);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        rv_rlv_recycler.setAdapter(mAdapter);

        srl_rlv_refresh.setEnableRefresh(true);
        // Starts the first load through onRefresh instead of calling getListData directly, so the
        // network, permission and busy checks apply.
        srl_rlv_refresh.autoRefresh();
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initOnclickListenter() {
        findViewById(R.id.iv_tfour_pad11).setOnClickListener(this);
        findViewById(R.id.iv_tfour_back).setOnClickListener(this);
        findViewById(R.id.tv_rlv_again).setOnClickListener(this);
        findViewById(R.id.iv_lgs_search).setOnClickListener(this);
        iv_lgs_shDelete.setOnClickListener(this);

        et_lgs_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_lgs_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's search action or a hardware Enter key, and returns
                // true so the editor does not also handle the key.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    try {
                        userTitleName = v.getText().toString().trim();
                        toSearch();
                    } catch (Exception e) {
                        Utils.showToast(NoticeListActivity.this, "搜索异常,请重新输入!");
                    }
                    return true;
                }
                return false;
            }
        });

        et_lgs_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The keyword is updated only while the trimmed text is non-empty, and the clear
                // icon is shown only then.
                if (et_lgs_search.getText().toString().trim().length() > 0) {
                    iv_lgs_shDelete.setVisibility(View.VISIBLE);
                    userTitleName = et_lgs_search.getText().toString().trim();
                } else {
                    iv_lgs_shDelete.setVisibility(View.GONE);
                    // 清空搜索框后重置关键字并刷新列表
                    if (!StringUtil.isNotEmpty(userTitleName)) {
                        userTitleName = "";
                        iv_lgs_shDelete.setVisibility(View.GONE);
                        Utils.closeInPut(NoticeListActivity.this, et_lgs_search);
                        srl_rlv_refresh.autoRefresh();
                    }
                }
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

    private void forBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_lgs_search:
                toSearch();
                break;
            case R.id.iv_lgs_shDelete:
                // Clearing the text fires onTextChanged, which hides the clear icon.
                et_lgs_search.setText("");
                break;
            case R.id.iv_tfour_back:
                forBack();
                break;
            case R.id.tv_rlv_again:
                srl_rlv_refresh.autoRefresh();
                break;
            default:
                break;
        }
    }

    private void toSearch() {
        // With "abc" typed, userTitleName is "abc", so the keyboard closes and a refresh runs;
        // with nothing typed it is "" and only the toast appears.
        if (userTitleName.equals("")) {
            Utils.showToast(this, "请输入关键字!");
        } else {
            Utils.closeInPut(this, et_lgs_search);
            srl_rlv_refresh.autoRefresh();
        }
    }

    @Subscribe
    public void onEvent(NoticeUpDateEventBus eventBus) {
        // Re-runs the whole setup, so a new LoadMore and a new adapter over mList are created and
        // another automatic refresh starts.
        initData();
    }

    private void setListBackground() {
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), gTV(R.id.tv_rlv_tishi), "公告");
    }

    private void getListData() {
        // Resets paging before pageNo is read, so a refresh requests the first page again;
        // getMoreList reads the page number without this reset.
        loadMore.inItData();
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("userTitleName", userTitleName);
        paramsJSON.put("pageNo", loadMore.getPageNo());
        // A refresh asks for the same page size as load-more pages, 10 items.
        paramsJSON.put("pageSize", "10");
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_NOTICES, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String object) {
                // The old items are dropped before parsing; if the result or its list is null, the
                // cleared mList stays in place and the empty-state view is shown.
                mList.clear();
                ResultArray<NoticeBean> listInfo = JSON.parseObject(object.toString(), new TypeToken<ResultArray<NoticeBean>>() {
                }.getType());
                if (listInfo.getResult() != null) {
                    if (listInfo.getResult().getList() != null) {
                        mList = listInfo.getResult().getList();
                    }
                }
                // The adapter receives the same list object that mList now refers to, so
                // setListBackground counts what is on screen.
                mAdapter.setNewData(mList);
                // LoadMore inspects the raw response to decide whether onLoadmore may ask for
                // another page.
                loadMore.isComplete(object);
                setListBackground();
                // Releases the busy flag and re-enables load-more after a refresh succeeds.
                finishRefresh();
            }

            @Override
            public void onFailure() {
                // On failure the previous items stay in mList; the spinner still stops and the
                // busy flag is released.
                setListBackground();
                finishRefresh();
            }
        });
    }

    /**
     * Appends the next page to the adapter; unlike getListData it neither clears the list nor
     * refreshes the empty-state view.
     */
    private void getMoreList() {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("userTitleName", userTitleName);
        paramsJSON.put("pageNo", loadMore.getPageNo());
        paramsJSON.put("pageSize", "10");
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_NOTICES, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String object) {
                ResultArray<NoticeBean> listInfo = JSON.parseObject(object.toString(), new TypeToken<ResultArray<NoticeBean>>() {
                }.getType());
                if (listInfo.getResult() != null) {
                    if (listInfo.getResult().getList() != null) {
                        mAdapter.addData(listInfo.getResult().getList());
                    }
                }
                loadMore.isComplete(object);
                // Resets getList so the next load-more is allowed.
                finishLoadmore();
            }

            @Override
            public void onFailure() {
                finishLoadmore();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Reads the item from the adapter's own data at the tapped position, so items appended by
        // load-more are found too.
        NoticeBean item = (NoticeBean) baseQuickAdapter.getData().get(i);
        // Marks the tapped row in the adapter, then redraws the whole list so the change shows.
        mAdapter.setIsShowRed(i);
        mAdapter.notifyDataSetChanged();
        Intent intent = new Intent(mContext, NoticeDetailsActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("content", item.getContent());
        intent.putExtra("time", item.getEt());
        // The publisher's nickname is read from the item's nested ctId object.
        intent.putExtra("name", item.getCtId().getNickName());
        startActivity(intent);
    }

    public void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // A refresh starts paging over, so the load-more footer is re-armed even if an earlier
        // page had ended it.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    public void completeLoadMore() {
        // Used when LoadMore reports no further pages; the busy flag is left untouched because no
        // request was made.
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after the details screen closes, so the
        // list and read marks are reloaded.
        srl_rlv_refresh.autoRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // With more pages available, a page is requested only when no request is running, the
        // network is up and the user holds the list permission; otherwise the footer just stops.
        if (loadMore.isLoad()) {
            if (getList && Utils.isNetworkAvailable(mContext) && Utils.havePermissions(mContext, true, "fq_qy_qygg_lbck")) {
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
        // When the refresh is refused, finishRefresh still runs so the spinner stops and the busy
        // flag ends up true.
        if (Utils.isNetworkAvailable(mContext) && Utils.havePermissions(mContext, true, "fq_qy_qygg_lbck") && getList) {
            getList = false;
            getListData();
        } else {
            finishRefresh();
        }
    }


}
