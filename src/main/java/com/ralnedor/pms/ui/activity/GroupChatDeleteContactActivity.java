/*
 * Loads a list of users, lets the user tick some of them, and removes each ticked user from a Rong
 * IM discussion when "踢出" is tapped. The discussion id, title and a list of user ids come from
 * intent extras. The first page is fetched on pull-to-refresh and further pages on load-more. Taps
 * toggle each row's check status and keep chooseIds in step. The removal callbacks share a
 * countdown, and only when every removal has succeeded is the open conversation finished and the
 * discussion chat reopened.
 */
package com.ralnedor.pms.ui.activity;

import android.graphics.Color;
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
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.Personnel;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.GroupChatContactAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:通讯录选择
 */
public class GroupChatDeleteContactActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadmoreListener {
    private EditText et_amc_search;
    /**
     * Current search keyword. Only getMoreList sends it, as jjrUserLikeName, while the first-page
     * request body built in getListData is empty.
     */
    private String mohu = "";
    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    /**
     * Rows of the first page. onItemClick indexes into this list by adapter position, and
     * getListData replaces it with the server's list.
     */
    private List<Personnel> list = new ArrayList<>();
    private LoadMore loadMore;
    /**
     * Prevents overlapping first-page loads: toCheckNet clears it before a request, and onSuccess,
     * onFinish and onFailure each set it back to true.
     */
    private boolean getList = true;
    private GroupChatContactAdapter messageCheckAdapter;
    private TextView tv_tfour_size12_;
    /**
     * User ids ticked in onItemClick, also handed to the adapter through setData. names holds the
     * matching nicknames, added and removed together with these ids.
     */
    private List<String> chooseIds = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private String discussionId = "", title = "";
    /**
     * Number of removal calls still waiting for success, see removeDiscussion.
     */
    private int removePosition = 0;
    private List<String> passUserIds;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = getApplicationContext();
        addViewToParentLayout(View.inflate(this, R.layout.activity_groupchatcontact, null));
        srl_rlv_refresh = (SmartRefreshLayout) findViewById(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) findViewById(R.id.rv_rlv_recycler);
        et_amc_search = (EditText) findViewById(R.id.et_amc_search);
        // The search bar is hidden, although initOnclickListenter still attaches its listeners.
        findViewById(R.id.ll_amc_search).setVisibility(View.GONE);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_size12_ = (TextView) findViewById(R.id.tv_tfour_size12_);
        tv_tfour_size12_.setTextColor(Color.WHITE);
        tv_tfour_size12_.setText("踢出");
        tv_tfour_name.setText("群管理");
    }

    @Override
    protected void initData() {
        loadMore = new LoadMore(mContext);
        try {
            // All three extras are read in one try block, so if one cast fails the later ones are
            // skipped. In that case title and discussionId keep "" and passUserIds stays null.
            title = (String) getIntent().getSerializableExtra("title");
            discussionId = (String) getIntent().getSerializableExtra("discussionId");
            passUserIds = (List<String>) getIntent().getSerializableExtra("userIds");
        } catch (Exception e) {
        }
        messageCheckAdapter = new GroupChatContactAdapter(R.layout.messagebook_item, list);
        messageCheckAdapter.setData(chooseIds, passUserIds, "");
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        rv_rlv_recycler.setAdapter(messageCheckAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.autoRefresh();
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        messageCheckAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initOnclickListenter() {
        //点击事件
        findViewById(R.id.iv_amc_search).setOnClickListener(this);
        findViewById(R.id.iv_amc_delete).setOnClickListener(this);
        iv_tfour_back.setOnClickListener(this);
        tv_tfour_size12_.setOnClickListener(this);
        findViewById(R.id.tv_rlv_again).setOnClickListener(this);
        et_amc_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_amc_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Runs on the keyboard's search action or a hardware Enter, and returning true
                // consumes the event. An empty trimmed query only shows a toast; otherwise the
                // keyword is stored and a refresh starts.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    try {
                        mohu = v.getText().toString().trim();
                        if (mohu.equals("")) {
                            Utils.showToast(GroupChatDeleteContactActivity.this, "请输入姓名或手机号!");
                        } else {
                            srl_rlv_refresh.autoRefresh();
                        }
                    } catch (Exception e) {
                        Utils.showToast(GroupChatDeleteContactActivity.this, "搜索异常,请重新输入!");
                    }
                    return true;
                }
                return false;
            }

        });
        et_amc_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_amc_search.getText().toString().trim().length() > 0) {
                    findViewById(R.id.iv_amc_delete).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.iv_amc_delete).setVisibility(View.GONE);
                    // Clearing the box resets an active keyword and reloads. This happens only
                    // when a keyword was set, so clearing an already empty filter sends no
                    // request.
                    if (StringUtil.isNotEmpty(mohu)) {
                        mohu = "";
                        srl_rlv_refresh.autoRefresh();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent msg) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {//获取控件ID
            case R.id.iv_amc_search:
                if (StringUtil.isNotEmpty(et_amc_search.getText().toString().trim())) {
                    srl_rlv_refresh.autoRefresh();
                } else {
                    Utils.showToast(this, "请输入姓名或手机号!");
                }
                break;
            case R.id.iv_amc_delete:
                et_amc_search.setText("");
                break;
            case R.id.tv_rlv_again:
                //网络加载失败,再次请求
                srl_rlv_refresh.autoRefresh();
                break;
            case R.id.tv_tfour_size12_:
                // Sets removePosition to the number of selected ids before starting one removal
                // per id, so the callbacks can tell when the last one has succeeded. For example,
                // three ids set it to 3.
                if (chooseIds.size() > 0) {
                    removePosition = chooseIds.size();
                    for (String id : chooseIds) {
                        removeDiscussion(id);
                    }
                } else {
                    showToast("请选择联系人");
                }
                break;
            case R.id.iv_tfour_back:
                finish();
                break;
        }
    }

    /**
     * Asks the Rong IM client to remove one member from the discussion. Each success lowers
     * removePosition, and at zero the static ConversationActivity instance is finished, the
     * discussion chat is started again with the same id and title, and this screen closes. A
     * failure only shows a toast and never lowers the count. With 3 ids, 2 successes and 1
     * failure, the counter stays at 1 and the screen stays open.
     */
    private void removeDiscussion(String id) {
        RongIM.getInstance().getRongIMClient().removeMemberFromDiscussion(discussionId, id, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                removePosition--;
                if (removePosition == 0) {
                    ConversationActivity.instance.finish();
                    RongIM.getInstance().startDiscussionChat(GroupChatDeleteContactActivity.this, discussionId, title);
                    finish();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                showToast("踢出失败,请重试");
            }
        });
    }

    /**
     * Called from onRefresh. When online with no load running, it starts a first-page load; when
     * offline, it only stops the refresh indicator. When online while a load is still running, it
     * does nothing, and that request's callbacks end the refresh.
     */
    public void toCheckNet() {
        if (isNetworkAvailable(mContext) && getList) {
            getList = false;
            getListData ();
        } else if (!isNetworkAvailable(mContext)) {
            finishRefresh();
        }
    }

    /**
     * Loads the first page. The raw response goes to loadMore.isComplete, and loadMore's later
     * isLoad answer decides in onLoadmore whether another page is requested.
     */
    private void getListData() {
        loadMore.inItData();
        String url = NetUrl.GET_USER_LIST_BY_IDS;
        JSONObject jsonObject = new JSONObject();
        AbHttpManager.getInstance().post(mContext, url, jsonObject, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                ResultArray<Personnel> resultArray = JSON.parseObject(content, new TypeToken<ResultArray<Personnel>>() {
                }.getType());
                // list is cleared before the result is checked, so a response without a list
                // leaves it empty. The empty-list background with the 通讯录 label is then shown.
                list.clear();
                if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {
                    list = resultArray.getResult().getList();
                    messageCheckAdapter.setNewData(list);
                }
                loadMore.isComplete(content);
                Utils.listBackgroundVisible(list.size(), findViewById(R.id.ll_rlv_background), (TextView) findViewById(R.id.tv_rlv_tishi), "通讯录");
                getList = true;
                finishRefresh();
            }

            @Override
            public void onFinish() {
                // Repeats the cleanup done in onSuccess and onFailure, so whichever of these
                // callbacks runs resets the indicator and the getList flag.
                finishRefresh();
                Utils.listBackgroundVisible(list.size(), findViewById(R.id.ll_rlv_background), (TextView) findViewById(R.id.tv_rlv_tishi), "通讯录");
                getList = true;
            }

            @Override
            public void onFailure(String content) {
                Utils.showToast(mContext, content);
                finishRefresh();
                Utils.listBackgroundVisible(list.size(), findViewById(R.id.ll_rlv_background), (TextView) findViewById(R.id.tv_rlv_tishi), "通讯录");
                getList = true;
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Fetches the next page of 10 rows, using pageNo from loadMore and the current keyword. The
     * rows are appended to the adapter instead of replacing its data.
     */
    private void getMoreList() {
        String url = NetUrl.GET_USER_LIST_BY_IDS;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", String.valueOf(loadMore.getPageNo()));
            jsonObject.put("pageSize", "10");
            jsonObject.put("jjrUserLikeName", mohu);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(mContext, url, jsonObject, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                ResultArray<Personnel> addp = JSON.parseObject(content, new TypeToken<ResultArray<Personnel>>() {
                }.getType());
                if (addp.getResult() != null && addp.getResult().getList() != null) {
                    messageCheckAdapter.addData(addp.getResult().getList());
                }
                loadMore.isComplete(content);
                srl_rlv_refresh.finishLoadmore();
            }

            @Override
            public void onFinish() {
                srl_rlv_refresh.finishLoadmore();

            }

            @Override
            public void onFailure(String content) {
                srl_rlv_refresh.finishLoadmore();
                Utils.showToast(mContext, content);
            }
        });
    }

    public void finishRefresh() {
        srl_rlv_refresh.finishRefresh();
        // Re-enables load-more after each refresh so the list can page again.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    /**
     * Used when loadMore reports no more pages, and closes both the adapter's and the layout's
     * load-more indicators.
     */
    public void completeLoadMore() {
        messageCheckAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (loadMore.isLoad()) {
            //有更多数据
            getMoreList();
        } else {
            //无更多数据
            completeLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        toCheckNet();
    }

    /**
     * Toggles a row's selection and ignores the current user's own row. Status "1" becomes "2",
     * shows the book_select_two icon and adds the id and nickname. Status "2" goes back to "1",
     * shows book_select_one and removes them. Status "3" is left unchanged, so such rows cannot be
     * picked.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Personnel data = list.get(position);
        if (!data.getId().equals(BaseApplication.getCurrentUser().getId())) {
            ImageView iv_item_msgBook_check = (ImageView) view.findViewById(R.id.iv_item_msgBook_check);
            if (data.getCheckStatus().equals("1")) {
                data.setCheckStatus("2");
                iv_item_msgBook_check.setImageResource(R.drawable.book_select_two);
                chooseIds.add(data.getId());
                names.add(data.getNickName());
            } else if (data.getCheckStatus().equals("2")) {
                data.setCheckStatus("1");
                iv_item_msgBook_check.setImageResource(R.drawable.book_select_one);
                chooseIds.remove(data.getId());
                names.remove(data.getNickName());
            } else if (data.getCheckStatus().equals("3")) {

            }
        }
    }

}
