/*
 * Lets the user pick contacts from a searchable, paged list and share a piece of content with
 * them. The content, an id and a ctid arrive as intent extras. The contact list comes from the
 * department endpoint, twenty rows per page, with the search box text as a name filter;
 * pull-to-refresh loads the first page and load-more appends the next one. Ticking a row calls
 * itemClickListener, which keeps the selection in mMap and mirrors it into mStringList for the
 * horizontal name strip. The confirm button opens a dialog listing the chosen names; confirming
 * posts ids, names and content to the share endpoint, and on success the screen closes with
 * RESULT_OK and an event.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.ClickBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ShareToBean;
import com.ralnedor.pms.eventbus.ShareUpDateEventBus;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.ShareAdapter;
import com.ralnedor.pms.ui.adapter.ShareToAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

//分享
public class ShareActivity extends AppCompatActivity implements OnRefreshLoadmoreListener {
    @BindView(R.id.etInput)
    EditText mEtInput;
    @BindView(R.id.tvSure)
    TextView mTvSure;
    @BindView(R.id.recyclerName)
    RecyclerView mRecyclerName;
    private ShareToAdapter mAdapter;
    /**
     * Current contact rows. The field is reassigned to each fresh first page and read by position
     * in itemClickListener, so it has to match what the adapter shows.
     */
    private List<ShareToBean> mList = new ArrayList<>();
    /**
     * Selected contacts keyed by contact id, so ticking the same contact again replaces its entry
     * instead of adding a second one. The same map is handed to ShareToAdapter.
     */
    private Map<String, ClickBean> mMap = new HashMap<>();
    /**
     * Holds the values of mMap and is rebuilt after every tick change. It backs the horizontal
     * name strip, and the dialog and the share request read from it.
     */
    private List<ClickBean> mStringList = new ArrayList<>();
    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    /**
     * True while no contact request is in flight. It is cleared just before a request starts and
     * set back in finishRefresh or finishLoadmore, so overlapping pull or load gestures cannot
     * start a second request.
     */
    private boolean getList = true;
    private String mContent;
    private String mId;
    private String mCtid;
    private LoadMore loadMore;
    private ShareAdapter mShareAdapter;
    @BindView(R.id.ivGoback)
    ImageView mIvGoback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        srl_rlv_refresh = (SmartRefreshLayout) findViewById(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) findViewById(R.id.rv_rlv_recycler);
        // These three extras are only forwarded in the share request and shown in the dialog; none
        // of them is checked for null here.
        mContent = getIntent().getStringExtra("content");
        mId = getIntent().getStringExtra("id");
        mCtid = getIntent().getStringExtra("ctid");
        initDate();
    }

    private void initDate() {
        // Runs once with the still empty list, so the empty-state view is set before any data
        // arrives.
        setListBackground();
        loadMore = new LoadMore(this);
        mAdapter = new ShareToAdapter(this, mMap, R.layout.item_share, mList);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(this));
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.autoRefresh();
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mShareAdapter = new ShareAdapter(R.layout.layout_name, mStringList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerName.setLayoutManager(manager);
        mRecyclerName.setAdapter(mShareAdapter);
        mEtInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // There is no action check, so both the key-down and the key-up of Enter ask for a
                // refresh; while the first fetch runs, the getList flag stops the second one.
                // Returning false leaves the key to the EditText as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    srl_rlv_refresh.autoRefresh();
                }
                return false;
            }
        });
    }

    @OnClick({R.id.ivGoback, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivGoback:
                finish();
                break;
            case R.id.tvSure:
                // An empty selection stops here, which also keeps shareDialog from trimming an
                // empty name string.
                if (mStringList.size() == 0) {
                    Toast.makeText(this, "您还没有添加要分享的人", Toast.LENGTH_SHORT).show();
                } else {
                    shareDialog();
                }
                break;
        }
    }
    //分享  dialog
    private void shareDialog() {
        // The custom layout is set on the dialog window after show(), once that window exists, and
        // its views are then looked up on that window.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_share);
        TextView shareName = (TextView) window.findViewById(R.id.tvSharename);
        TextView shareContent = (TextView) window.findViewById(R.id.tvShareCon);
        TextView cancel = (TextView) window.findViewById(R.id.tvCancle);
        TextView share = (TextView) window.findViewById(R.id.tvShare);
        String s = "";
        // Each name is followed by a full-width comma, and the substring below drops the last one.
        // For names A and B the loop yields "A，B，" and the label shows "A，B".
        for (int i = 0; i < mStringList.size(); i++) {
            s += mStringList.get(i).getName() + "，";
        }
        shareName.setText(s.substring(0, s.length() - 1));
        shareContent.setText(mContent);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes right after the request is sent; the outcome only shows
                // through the success branch in shareTodo.
                shareTodo();
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the share request. Ids and names are collected from mStringList in one pass, so
     * crowdedId and crowdedName line up index by index.
     */
    private void shareTodo() {

        List<String> mList = new ArrayList<>();
        List<String> mListName = new ArrayList<>();
        for (ClickBean clickBean : mStringList) {
            mList.add(clickBean.getId());
            mListName.add(clickBean.getName());
        }
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", mId);
        paramsJSON.put("ctId", mCtid);
        paramsJSON.put("crowdedId", mList);
        paramsJSON.put("content", mContent);
        paramsJSON.put("crowdedName", mListName);
        AbHttpManager.getInstance().post(this, NetUrl.SHARE_REMIND, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String jsonArray) {
                // Only a status code of exactly "200" counts as success: a toast, RESULT_OK for
                // the caller, a ShareUpDateEventBus for other listeners, then finish. Any other
                // code, or a failure, leaves the screen open without a message.
                if (JSON.parseObject(jsonArray).getJSONObject("status").getString("code").equals("200")) {
                    Toast.makeText(ShareActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK, new Intent());
                    EventBus.getDefault().post(new ShareUpDateEventBus());
                    finish();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

//设置页面内容为空时默认背景颜色和内容
   private void setListBackground() {
        // Passes the current row count so the shared helper can switch the empty-state view and
        // its hint text.
        Utils.listBackgroundVisible(mList.size(), findViewById(R.id.ll_rlv_background), (TextView)
                findViewById(R.id.tv_rlv_tishi), "通讯录");
    }
    //通讯录  获取网络数据
    private void getListData() {
        // Loads the first page and replaces whatever rows are shown. inItData runs before
        // getPageNo is read, so the page number sent is the one LoadMore holds after that call.
        this.loadMore.inItData();
        final JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("pageSize", "20");
        paramsJSON.put("pageNo", this.loadMore.getPageNo());
        paramsJSON.put("jjrUserLikeName", mEtInput.getText().toString());

        AbHttpManager.getInstance().post(this, NetUrl.GET_DEPARTMENT, paramsJSON, true,
                new AbHttpResponseListenerInterface() {

                    @Override
                    public void onSuccess(String jsonArray) {
                        if (Utils.getResultCode(ShareActivity.this, jsonArray)) {
                            ResultArray<ShareToBean> tResultArray = JSON.parseObject(jsonArray.toString(), new
                                    TypeToken<ResultArray<ShareToBean>>() {
                                    }.getType());
                            // Old rows are cleared and redrawn first, so a success without a
                            // result list leaves an empty list rather than stale rows.
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                            if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                                List<ShareToBean> list = tResultArray.getResult().getList();
                                // mList now points at the new page list, which keeps the positions
                                // used by itemClickListener in step with the adapter.
                                mList = list;
                                mAdapter.setNewData(mList);
                                mAdapter.notifyDataSetChanged();
                            }
                            // LoadMore inspects the raw response to decide whether onLoadmore may
                            // ask for another page.
                            loadMore.isComplete(jsonArray);
                            setListBackground();
                        }
                        // Reached on every success callback, including one with a failing result
                        // code, so getList is reset and the spinner stops.
                        finishRefresh();
                    }


                    @Override
                    public void onFailure() {
                        // On failure the previous rows stay, but getList is still reset and the
                        // empty-state view is updated.
                        finishRefresh();
                        setListBackground();
                    }
                });
    }
    //通讯录  获取更多网络数据
    private void getMoreList() {
        // Fetches the next page with the same filter and appends it through the adapter. Unlike
        // getListData it does not call inItData, so it sends whatever page number LoadMore has
        // reached.
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("pageSize", "20");
        paramsJSON.put("pageNo", loadMore.getPageNo());
        paramsJSON.put("jjrUserLikeName", mEtInput.getText().toString());

        AbHttpManager.getInstance().post(this, NetUrl.GET_DEPARTMENT, paramsJSON, true,
                new AbHttpResponseListenerInterface() {

                    @Override
                    public void onSuccess(String jsonArray) {
                        if (Utils.getResultCode(ShareActivity.this, jsonArray)) {
                            ResultArray<ShareToBean> tResultArray = JSON.parseObject(jsonArray.toString(), new
                                    TypeToken<ResultArray<ShareToBean>>() {
                                    }.getType());
                            if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                                List<ShareToBean> list = tResultArray.getResult().getList();
                                mAdapter.addData(list);
                                mAdapter.notifyDataSetChanged();
                            }
                            loadMore.isComplete(jsonArray);
                        }
                        // Resets getList and ends the gesture even when the result code check
                        // failed.
                        finishLoadmore();
                    }

                    @Override
                    public void onFailure() {
                        finishLoadmore();
                    }
                });
    }

    //刷新
    public void autoRefresh() {
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    //结束下拉刷新
    public void finishRefresh() {
        // Besides stopping the spinner and freeing getList, this clears the load-more finished
        // state, so a new first page can be paged again after completeLoadMore.
        getList = true;
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    //结束上拉加载
    private void finishLoadmore() {
        getList = true;
        this.srl_rlv_refresh.finishLoadmore();
    }

    //设置没有上拉加载功能
    public void completeLoadMore() {
        // Used when LoadMore reports no further page; the load gesture ends without a request.
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // When isLoad is false there is nothing more to fetch. When a request is already in
        // flight, the gesture is ended without fetching.
        if (loadMore.isLoad()) {
            if (getList) {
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
        // Without network nothing is fetched; finishRefresh still stops the spinner and frees
        // getList.
        if (Utils.isNetworkAvailable(this)) {
            if (getList) {
                getList = false;
                getListData();
            } else {
                srl_rlv_refresh.finishRefresh();
            }
        } else {
            finishRefresh();
        }
    }
    /**
     * Called with a row position and that row's checkbox. The checkbox's current checked state
     * decides whether the contact is removed from or added to mMap.
     */
    public void itemClickListener(int position, CheckBox checkBox) {

        if (!checkBox.isChecked()) {
            mMap.remove(mList.get(position).getId());
            // mStringList is rebuilt from the map each time rather than edited in place, so it
            // holds each selected contact once. Because the map is a HashMap, the strip order need
            // not follow the order of the ticks.
            if (mStringList.size() != 0) mStringList.clear();
            Set<String> integers = mMap.keySet();
            for (String key : integers) {
                ClickBean b = mMap.get(key);
                mStringList.add(b);
            }
        } else {
            // The entry stores the contact's nickname, which is what the dialog shows and what is
            // sent as crowdedName.
            mMap.put(mList.get(position).getId(), new ClickBean(mList.get(position).getId(), mList.get
                    (position).getNickName
                    ()));
            if (mStringList.size() != 0) mStringList.clear();
            Set<String> integers = mMap.keySet();
            for (String key : integers) {
                ClickBean b = mMap.get(key);
                mStringList.add(b);
            }
        }
        // Redraws the name strip from the rebuilt mStringList.
        mShareAdapter.notifyDataSetChanged();
    }

}
