/*
 * Shows to-do items in one scrolling list with two sections. A header section holds the unfinished
 * items, fetched in one request of up to 100. The main section below is fetched 10 per page and
 * loads more when pulled up. Every refresh, whether from a pull-down, a filter change, the search
 * Enter key, an activity result or an EventBus event, reaches onRefresh, which sends both
 * requests. The shared getList flag keeps a refresh and a load-more from running at once. The tag
 * on mTvSelectType blanks one section on the client after each fetch, and isFinish adds a
 * server-side filter to the paged request. Item actions post to the server and then trigger a
 * refresh.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.Todo;
import com.ralnedor.pms.eventbus.ShareUpDateEventBus;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.TodoListAdapter;
import com.ralnedor.pms.ui.adapter.UnCompleteAdapter;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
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

/**
 * 功    能：代办列表
 */
public class TodoListActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    /**
     * Set to this activity in initView and used as the context for inflation, requests, intents
     * and toasts.
     */
    private Context mContext;

    //上拉下拉刷新
    private SmartRefreshLayout srl_rlv_refresh;

    //未完成
    private RecyclerView rv_tdh_Recycler;
    //已完成
    private RecyclerView rv_rlv_recycler;


    //输入框
    private EditText mEtSearchCon;

    /**
     * Data of the paged main section. getListData replaces this reference with the parsed list, so
     * it is not always the instance created here.
     */
    private List<Todo> mList = new ArrayList<>();
    private TodoListAdapter mAdapter;//已完成

    /**
     * Data of the unfinished header section; getUnComplete replaces the reference on each
     * successful fetch.
     */
    private List<Todo> mUnList = new ArrayList<>();
    private UnCompleteAdapter mUnCompleteAdapter;

    /**
     * Tracks paging for the main section: the page number sent, whether more can be loaded, and
     * completion after each response.
     */
    private LoadMore loadMore;
    private TextView mTvSelectType;
    private TextView mTvUnComplete;
    private TextView mTvComplete;

    /**
     * Labels and tags for the filter dialog, in matching order; the tag chosen (e.g. "1") is
     * stored on mTvSelectType and read after each fetch.
     */
    private String[] fy_status = {"全部", "未完成", "已完成"};
    private String[] fy_index = {"0", "1", "2"};
    /**
     * Server-side finish filter for the paged request. "2" leaves isFinish out of the request,
     * while "0" and "1" send it; the share popup's non-share branch sets it.
     */
    private String isFinish = "2";
    private boolean isSerch = false;
    /**
     * True when no list request is outstanding; onRefresh and onLoadmore clear it before sending,
     * and finishRefresh or finishLoadmore set it back.
     */
    private boolean getList = true;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // mContext must be set before inflating, because every later method uses it.
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_todolist, null);
        removeTitle();//移除默认的标题栏
        // The custom layout has to be attached before the findViewById calls below can find its
        // views.
        addViewToParentLayout(view);//把我们自己的布局添加到父布局里面

        //初始化控件
        mEtSearchCon = (EditText) findViewById(R.id.etSearchCon);
        mTvSelectType = (TextView) findViewById(R.id.tvSelectType);
        srl_rlv_refresh = (SmartRefreshLayout) findViewById(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) findViewById(R.id.rv_rlv_recycler);

        // Binds the @OnClick handler on onViewClicked to its five view ids.
        ButterKnife.bind(this);//绑定黄油刀控件
    }

    @Override
    protected void initTitleBar() {
        //添加状态栏高度
        View statusBarView = findViewById(R.id.v_atl_status_bar);
        // Sizes the placeholder view to the status bar height so content starts below it.
        addStatusBar(statusBarView);
    }


    @Override
    protected void initData() {
        // The "is_first_open_ToDo" flag in the "config" preferences makes the help dialog appear
        // only on the first visit; commit writes it at once, so a crash right after still counts
        // the visit.
        SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
        boolean isFirstOpen = sp.getBoolean("is_first_open_ToDo", true);
        if (isFirstOpen) {
            //第一次执行
            showDialog();
            sp.edit().putBoolean("is_first_open_ToDo", false).commit();
        }

        // Runs with both lists empty, so the placeholder state starts from a total of 0.
        setListBackground();//加载默认图
        loadMore = new LoadMore(mContext);
        //已完成
        mAdapter = new TodoListAdapter(R.layout.todolist_item, mList);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        rv_rlv_recycler.setAdapter(mAdapter);

        //上拉加载下拉刷新
        srl_rlv_refresh.setEnableRefresh(true);//是否启用下拉刷新功能
        // Starts a refresh, which reaches onRefresh and loads both sections.
        srl_rlv_refresh.autoRefresh();//自动刷新

        // The unfinished section lives in a header view of the main adapter, so both sections
        // scroll as one list, with the unfinished one on top.
        View header = LayoutInflater.from(mContext).inflate(R.layout.headview_layout, rv_rlv_recycler, false);
        //未完成
        rv_tdh_Recycler = (RecyclerView) header.findViewById(R.id.recyclerNocomplete);
        // These two labels head each section; the fetch callbacks show them only when their
        // section has data.
        mTvUnComplete = (TextView) header.findViewById(R.id.tvUnComplete);
        mTvComplete = (TextView) header.findViewById(R.id.tvComplete);

        //未完成
        mUnCompleteAdapter = new UnCompleteAdapter(R.layout.todolist_item, mUnList);
        rv_tdh_Recycler.setLayoutManager(new LinearLayoutManager(mContext));
        rv_tdh_Recycler.setAdapter(mUnCompleteAdapter);
        mAdapter.addHeaderView(header);

        // Registered here and unregistered in onDestroy, so onEvent can refresh the lists whenever
        // a ShareUpDateEventBus is posted.
        EventBus.getDefault().register(this);
    }


    //初始化监听
    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        // On Enter the search text is sent as likeName by the next refresh. The listener returns
        // false, so the EditText still handles the key itself.
        mEtSearchCon.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    isSerch = true;
                    srl_rlv_refresh.autoRefresh();//自动刷新
                }
                return false;
            }
        });

        // The two sections use separate listener classes that do the same thing: open the details
        // screen with request code 3.
        mUnCompleteAdapter.setOnItemClickListener(new RecOnItemClickListener());
        mAdapter.setOnItemClickListener(new ReOnItemClickListener());
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Finishes the activity whatever key code is passed.
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //后退
            case R.id.iv_tfour_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ShareUpDateEventBus event) {
        // Any ShareUpDateEventBus event reloads both sections through the normal refresh path.
        srl_rlv_refresh.autoRefresh();
    }

    @OnClick({R.id.ivGoback, R.id.ivExplain, R.id.ivAdd, R.id.lin_tvSelectType, R.id.tvSelectType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivGoback:
                finish();
                break;
            case R.id.ivExplain:
                showDialog();//说明
                break;
            case R.id.ivAdd:
                // Opens the add screen only if Utils.havePermissions passes for this permission
                // key; request code 1 makes a RESULT_OK reload the lists.
                if (Utils.havePermissions(mContext, true, "index_tj_db_tjdb")) {
                    startActivityForResult(new Intent(mContext, AddTodoActivity.class), 1);
                }
                break;
            case R.id.lin_tvSelectType:
            // The row container and the label both open the same filter dialog.
            case R.id.tvSelectType:
                showStateDialog(this, fy_status, fy_index, mTvSelectType);
                break;
            default:
                break;
        }
    }

    private void setListBackground() {
        // Passes the sum of both sections' sizes, so the placeholder depends on both lists
        // together; e.g. 3 unfinished and 0 paged items gives 3.
        int size = mList.size();
        Utils.listBackgroundVisible(mUnList.size() + size,
                findViewById(R.id.ll_rlv_background),
                (TextView) findViewById(R.id.tv_rlv_tishi),
                "代办");
    }

    /**
     * Sends the item id and the toTop value to the server, then refreshes and shows a toast on
     * success. Failure is silent.
     */
    public void onTop(final String id, final String num) {
        //置顶等事件
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", id);
        paramsJSON.put("toTop", num);
        AbHttpManager.getInstance().post(mContext, NetUrl.TO_TOP_REMIND_LIST, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                srl_rlv_refresh.autoRefresh();
                Utils.showToast(mContext, "操作成功");
            }

            @Override
            public void onFailure() {

            }
        });
    }


    /**
     * Builds the three share options and hands them to showStateDialog1; indexType decides whether
     * a choice shares the item or changes the isFinish filter.
     */
    public void openPopup(int indexType, final String content, final String id, final String ctid) {
        String[] fy_statu = {"复制文字", "共享通讯录好友", "以图片形式共享"};
        String[] fy_indexs = {"0", "1", "2"};
        showStateDialog1(this, fy_statu, fy_indexs, mTvSelectType, content, indexType, id, ctid);
    }

    private void showDialog() {
        // The dialog is shown before setContentView, since its window takes the custom layout only
        // after show.
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(R.layout.dialog_help_todolist);//设置弹框加载的布局
        window.findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
    }

    /**
     * Unlike onUnComplete, success here refreshes and shows the toast without checking
     * Utils.getResultCode.
     */
    public void onComplete(final String id) {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", id);
        AbHttpManager.getInstance().post(mContext, NetUrl.TO_COMPLETE_REMIND_LIST, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                srl_rlv_refresh.autoRefresh();
                Utils.showToast(mContext, "已标记完成");
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * The isFinish parameter shadows the field, so this call leaves the paged-list filter
     * unchanged. The refresh and toast happen only when Utils.getResultCode accepts the response.
     */
    public void onUnComplete(String id, int isFinish) {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", id);
        paramsJSON.put("isFinish", isFinish);
        AbHttpManager.getInstance().post(mContext, NetUrl.TO_NOT_COMPLETE_REMIND_LIST, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                if (Utils.getResultCode(mContext, content)) {
                    srl_rlv_refresh.autoRefresh();
                    Utils.showToast(mContext, "已标记未完成");
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    //已经完成请求接口
    private void getListData() {
        // Resets LoadMore before its page number is read, so a refresh always requests the first
        // page as LoadMore defines it.
        loadMore.inItData();
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("pageSize", "10");
        paramsJSON.put("pageNo", loadMore.getPageNo());
        // ctId is sent only when a user is logged in with a non-empty id; otherwise the request
        // goes out without it.
        if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
            paramsJSON.put("ctId", BaseApplication.getCurrentUser().getId());

        }
        // "2" means no filter, so the key is left out rather than sent.
        if (!"2".equals(isFinish)) {
            paramsJSON.put("isFinish", isFinish);
        }

        paramsJSON.put("likeName", mEtSearchCon.getText().toString());
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_COMPLETE_REMIND_LIST, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                if (Utils.getResultCode(TodoListActivity.this, content)) {
                    ResultArray<Todo> tResultArray = JSON.parseObject(content.toString(), new TypeToken<ResultArray<Todo>>() {
                    }.getType());

                    // Clearing empties the list the adapter currently holds; if the result has no
                    // list, the section becomes empty rather than keeping stale items.
                    mList.clear();
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        List<Todo> list = tResultArray.getResult().getList();
                        mList = list;
                    }
                    // Tag "1" (unfinished only) empties this section after fetching. While the tag
                    // is still unset, "1".equals(null) is false and the items are kept.
                    if ("1".equals(mTvSelectType.getTag())) {
                        mList.clear();
                    }

                    mAdapter.setNewData(mList);
                    loadMore.isComplete(content);
                    setListBackground();
                }
                // Runs even when the result code check fails, so the section label follows
                // whatever data the adapter still holds.
                if (mAdapter.getData().size() != 0) {
                    mTvComplete.setVisibility(View.VISIBLE);
                } else {
                    mTvComplete.setVisibility(View.GONE);
                }
                // Only this request's callbacks end the refresh and reset getList; getUnComplete
                // does neither, so the indicator stops when the paged list returns.
                finishRefresh();

            }

            @Override
            public void onFailure() {
                finishRefresh();
                setListBackground();
            }
        });
    }

    /**
     * Same parameters as getListData but without the LoadMore reset, so it asks for LoadMore's
     * current page.
     */
    private void getMoreList() {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("pageSize", "10");
        paramsJSON.put("pageNo", loadMore.getPageNo());
        if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
            paramsJSON.put("ctId", BaseApplication.getCurrentUser().getId());
        }
        if (!"2".equals(isFinish)) {
            paramsJSON.put("isFinish", isFinish);
        }
        paramsJSON.put("likeName", mEtSearchCon.getText().toString());
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_COMPLETE_REMIND_LIST, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                if (Utils.getResultCode(TodoListActivity.this, content)) {
                    ResultArray<Todo> tResultArray = JSON.parseObject(content.toString(), new TypeToken<ResultArray<Todo>>() {
                    }.getType());

                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        List<Todo> list = tResultArray.getResult().getList();
                        // Appends the page to the adapter instead of replacing the data; the
                        // placeholder is not recomputed here.
                        mAdapter.addData(list);
                    }
                    loadMore.isComplete(content);
                }
                // Resets getList on both success and failure, so a failed page does not block
                // later loads.
                finishLoadmore();
            }

            @Override
            public void onFailure() {
                finishLoadmore();
            }
        });
    }

    //未完成请求接口
    private void getUnComplete() {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("likeName", mEtSearchCon.getText().toString());
        if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
            paramsJSON.put("ctId", BaseApplication.getCurrentUser().getId());

        }
        // Asks for up to 100 unfinished items in one request, with no page number; this section
        // has no paging.
        paramsJSON.put("pageSize", "100");
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_NOT_COMPLETE_LIST, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                if (Utils.getResultCode(TodoListActivity.this, content)) {
                    ResultArray<Todo> tResultArray = JSON.parseObject(content.toString(), new TypeToken<ResultArray<Todo>>() {
                    }.getType());
                    mUnList.clear();
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        mUnList = tResultArray.getResult().getList();
                    }

                    //筛选选取已完成的
                    if ("2".equals(mTvSelectType.getTag())) {
                        mUnList.clear();
                    }

                    mUnCompleteAdapter.setNewData(mUnList);
                    setListBackground();
                }

                // Like the paged section, the label follows the adapter's data whether or not the
                // result code was accepted.
                if (mUnCompleteAdapter.getData().size() != 0) {
                    mTvUnComplete.setVisibility(View.VISIBLE);
                } else {
                    mTvUnComplete.setVisibility(View.GONE);
                }
            }

            // A failure leaves the unfinished section and its label as they were.
            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 刷新列表数据
     */
    public void autoRefresh() {
        // Null check so calls made before initView has found the layout do nothing.
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }

    }

    /**
     * 完成刷新
     */
    public void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // Clears any earlier "no more data" state so pulling up can load pages again after a
        // refresh.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }


    /**
     * 加载完成
     */
    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 完成上拉加载
     */
    public void completeLoadMore() {
        // Used when LoadMore reports nothing more to load; it stops both the adapter's and the
        // layout's loading indicators.
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Loads only when LoadMore allows it and no request is outstanding. If a refresh is still
        // running (getList false), the pull-up just ends its indicator.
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
        // Both requests are sent only with a network connection and no request outstanding;
        // otherwise finishRefresh ends the indicator and also sets getList back to true.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            getListData();
            getUnComplete();
        } else {
            finishRefresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1 (add), 2 (share to contacts) and 3 (details) all reload both sections when the
        // screen returns RESULT_OK; other codes and results are ignored.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                srl_rlv_refresh.autoRefresh();
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                srl_rlv_refresh.autoRefresh();
            }
        }else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                srl_rlv_refresh.autoRefresh();
            }
        }
    }



    //代办切换的时候
    public void showStateDialog(Context context, String[] names, String[] indexs, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        // Pairs names[i] with indexs[i], so both arrays must be the same length; each item's
        // listener captures its own pair.
        for (int i = 0; i < names.length; i++) {
            final String name = names[i];
            final String num = indexs[i];
            dialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    textView.setText(name);
                    textView.setTag(num);
                    textView.setTextColor(Color.WHITE);
                    // The "unfinished only" filter turns off pull-up loading, because it leaves
                    // the paged section empty. Every other filter turns it back on.
                    if ("1".equals(num)) {
                        srl_rlv_refresh.setEnableLoadmore(false);//是否启用上拉加载功能
                    } else {
                        srl_rlv_refresh.setEnableLoadmore(true);//是否启用上拉加载功能
                    }
                    // Filtering is applied after fetching, so a filter change has to refetch both
                    // sections for the new tag to take effect.
                    srl_rlv_refresh.autoRefresh();
                }
            });
        }

        dialog.show();

    }


    /**
     * 分享弹框
     */

    public void showStateDialog1(Context context, String[] names, String[] indexs, final TextView textView, final String content, final int indexType, final String id, final String ctid) {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (int i = 0; i < names.length; i++) {
            final String name = names[i];
            String num = indexs[i];
            dialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {

                    //1是复制文字，2：共享通讯录好友
                    if (which == 1) {

                        if (indexType == 2) {
                            //复制文字
                            // 得到剪贴板管理器
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // Uses the older android.text.ClipboardManager, whose setText puts
                            // plain text on the clipboard.
                            cm.setText(content);

                            Toast.makeText(mContext, "复制成功", Toast.LENGTH_LONG).show();

                        } else {
                            isFinish = "2";
                            srl_rlv_refresh.autoRefresh();//自动刷新
                        }

                    } else if (which == 2) {
                        if (indexType == 2) {
                            //共享通讯录
                            Intent intent = new Intent(mContext, ShareActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("ctid", ctid);
                            intent.putExtra("content", content);

                            // Request code 2 makes a RESULT_OK from the share screen reload both
                            // sections.
                            startActivityForResult(intent, 2);
                        } else {
                            isFinish = "0";
                            srl_rlv_refresh.autoRefresh();//自动刷新
                        }

                    } else if (which == 3) {
                        if (indexType == 2) {
                            //以图片形式共享
                            Intent intent = new Intent(mContext, ImageShareActivity.class);

                            intent.putExtra("content", content);

                            // Started without a request code, so returning from the image share
                            // does not trigger a refresh.
                            startActivity(intent);
                        } else {
                            //已完成
                            isFinish = "1";
                            srl_rlv_refresh.autoRefresh();//自动刷新
                        }

                    }
                }
            });
        }

        dialog.show();

    }

    private class RecOnItemClickListener implements BaseQuickAdapter.OnItemClickListener {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Todo bean = (Todo) adapter.getData().get(position);
            Intent intent = new Intent(mContext, TodoDetailsActivity.class);
            intent.putExtra("id", bean.getId());
            intent.putExtra("ctId", bean.getCtId());
            intent.putExtra("content", bean.getContent());
            intent.putExtra("childCtId", bean.getChildCtId());
            intent.putExtra("remindTime", bean.getRemindTime());
            intent.putExtra("ct", bean.getCt());
            intent.putExtra("et", bean.getEt());
            // isFinish is turned into a String by concatenation, so the details screen receives it
            // as a string extra.
            intent.putExtra("isFinish", bean.getIsFinish() + "");
            intent.putExtra("shareMan", bean.getShareMan());
            intent.putExtra("crowdedName", bean.getCrowdedName());
            // Request code 3 makes a RESULT_OK from the details screen reload both sections.
            startActivityForResult(intent, 3);
        }
    }

    private class ReOnItemClickListener implements BaseQuickAdapter.OnItemClickListener {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Same extras and request code as RecOnItemClickListener, here for items in the paged
            // section.
            Todo bean = (Todo) adapter.getData().get(position);
            Intent intent = new Intent(mContext, TodoDetailsActivity.class);
            intent.putExtra("id", bean.getId());
            intent.putExtra("ctId", bean.getCtId());
            intent.putExtra("content", bean.getContent());
            intent.putExtra("childCtId", bean.getChildCtId());
            intent.putExtra("remindTime", bean.getRemindTime());
            intent.putExtra("ct", bean.getCt());
            intent.putExtra("et", bean.getEt());
            intent.putExtra("isFinish", bean.getIsFinish() + "");
            intent.putExtra("shareMan", bean.getShareMan());
            intent.putExtra("crowdedName", bean.getCrowdedName());
            startActivityForResult(intent, 3);
        }
    }
}
