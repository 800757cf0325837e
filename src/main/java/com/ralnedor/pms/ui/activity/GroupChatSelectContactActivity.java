/*
 * Lets the user pick colleagues from a paged, searchable staff list and then either adds them to
 * an existing RongIM discussion or creates a new discussion and opens it. Pull-to-refresh goes
 * through toCheckNet to getListData, which reloads the first page for the search term in mohu;
 * load-more calls getMoreList, which appends the next page. Row taps toggle each person's
 * checkStatus and keep chooseIds and names in step. The confirm button either invites the chosen
 * ids into discussionId or posts them through getRongToken, which then calls onCreateGroup. The
 * select-all header uses the id list that getAllUser prefetches in initData.
 */
package com.ralnedor.pms.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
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
 * Acts as its own row-click listener and its own refresh and load-more listener.
 */
public class GroupChatSelectContactActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadmoreListener {
    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    private EditText et_amc_search;
    private LoadMore loadMore;
    private List<Personnel> list = new ArrayList<>();
    private GroupChatContactAdapter mAdapter;
    /**
     * Guards against overlapping first-page requests: toCheckNet clears it before calling
     * getListData, and every getListData callback sets it back to true.
     */
    private boolean getList = true;
    private TextView tv_tfour_size12_, tv_message_select_all;
    /**
     * chooseIds and names are parallel lists, appended and removed together in onItemClick, so
     * they always hold the same number of entries.
     */
    private List<String> chooseIds = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    /**
     * Read from the "userIds" extra and handed to the adapter; it stays null when the extra is
     * absent.
     */
    private List<String> passUserIds;//已选人
    /**
     * The only value tested is "check_type_add", which switches the confirm button from creating a
     * discussion to inviting into discussionId.
     */
    private String checkType = "";
    private String discussionId = "";
    private String title = "";
    /**
     * Every company user id from getAllUser; it stays empty until that request succeeds, which the
     * select-all header checks.
     */
    private List<String> ids = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this.getApplicationContext();
        addViewToParentLayout(View.inflate(this, R.layout.activity_groupchatcontact, null));
        srl_rlv_refresh = findViewById(R.id.srl_rlv_refresh);
        rv_rlv_recycler = findViewById(R.id.rv_rlv_recycler);
        et_amc_search = findViewById(R.id.et_amc_search);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_size12_ = findViewById(R.id.tv_tfour_size12_);
        tv_tfour_size12_.setTextColor(Color.WHITE);
        tv_tfour_size12_.setText("确定");
        tv_tfour_name.setText("选择联系人");
    }

    @Override
    protected void initData() {
        loadMore = new LoadMore(mContext);
        // An exception on any cast skips the remaining assignments, so those fields keep their
        // initial values ("" for the strings, null for passUserIds).
        try {
            title = (String) getIntent().getSerializableExtra("title");
            discussionId = (String) getIntent().getSerializableExtra("discussionId");
            passUserIds = (List<String>) getIntent().getSerializableExtra("userIds");
            checkType = (String) getIntent().getSerializableExtra("checkType");
        } catch (Exception e) {

        }
        // Prefetches all user ids without the add flag, so a later tap on the select-all header
        // can start a discussion at once.
        getAllUser(false);
        findViewById(R.id.iv_amc_delete).setVisibility(View.GONE);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new GroupChatContactAdapter(R.layout.messagebook_item, list);
        mAdapter.setData(chooseIds,passUserIds,"");
        rv_rlv_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        srl_rlv_refresh.setEnableRefresh(true);
        // Starts the first load: the refresh gesture reaches onRefresh, which goes to toCheckNet
        // and then getListData.
        srl_rlv_refresh.autoRefresh();
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        //选取公司所有员工
        tv_message_select_all = new TextView(mContext);
        tv_message_select_all.setTextColor(getResources().getColor(R.color.white));
        tv_message_select_all.setTextSize(14);
        tv_message_select_all.setText("选取公司所有员工");
        tv_message_select_all.setGravity(Gravity.CENTER);
        tv_message_select_all.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        tv_message_select_all.setHeight(getCount(R.dimen.px_80));
        tv_message_select_all.setBackground(getResources().getDrawable(R.drawable.background_title_gradient));
        // The header sits above the staff rows; getListData hides it while a search term is
        // active.
        mAdapter.addHeaderView(tv_message_select_all);
    }

    @Override
    protected void initOnclickListenter() {
        findViewById(R.id.iv_amc_delete).setOnClickListener(this);
        findViewById(R.id.iv_amc_search).setOnClickListener(this);
        tv_message_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the prefetched ids when they exist; otherwise it fetches them with add
                // set to true, so group creation starts once the ids arrive.
                if (ids.size()>0){
                    getRongToken(ids,"公司所有人");
                }else {
                    getAllUser(true);
                }
            }
        });
        iv_tfour_back.setOnClickListener(this);
        tv_tfour_size12_.setOnClickListener(this);
        findViewById(R.id.tv_rlv_again).setOnClickListener(this);
        et_amc_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_amc_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts both to the keyboard's search action and to a hardware Enter key;
                // returning true consumes the event so the editor does nothing further.
                if (actionId == EditorInfo.IME_ACTION_SEARCH|| //按下搜索
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())//回车键
                        ) {
                    try {
                        mohu = v.getText().toString().trim();
                        if (mohu.equals("")) {
                            Utils.showToast(GroupChatSelectContactActivity.this, "请输入姓名或手机号!");
                        } else {
                            // Refreshing reloads from the first page, so the new term replaces the
                            // list rather than appending to it.
                            srl_rlv_refresh.autoRefresh();
                        }
                    } catch (Exception e) {
                        Utils.showToast(GroupChatSelectContactActivity.this, "搜索异常,请重新输入!");
                    }
                    return true;
                }
                return false;
            }
        });
        //添加Edittext变化监听
        et_amc_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_amc_search.getText().toString().trim().length() > 0) {
                    findViewById(R.id.iv_amc_delete).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.iv_amc_delete).setVisibility(View.GONE);
                    // Clearing the box reloads the unfiltered list, but only if a search was
                    // active; clearing an already empty term triggers no request.
                    if (StringUtil.isNotEmpty(mohu)) {
                        mohu = "";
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
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_amc_search:
                // The negated check means an empty or blank box only shows a prompt and sends no
                // request.
                if (!StringUtil.isNotEmpty(et_amc_search.getText().toString().trim())) {
                    Utils.showToast(this, "请输入姓名或手机号!");
                } else {
                    mohu = et_amc_search.getText().toString().trim();
                    srl_rlv_refresh.autoRefresh();
                }
                break;
            case R.id.iv_amc_delete:
                et_amc_search.setText("");
                break;
            case R.id.tv_rlv_again:
                srl_rlv_refresh.autoRefresh();
                break;
            case R.id.tv_tfour_size12_:
                // Nothing is sent unless at least one person has been ticked.
                if (chooseIds.size() > 0) {
                    if ("check_type_add".equals(checkType)) {
                        addDiscussion(chooseIds);
                    } else {
                        // Joins the names with "、" and cuts the trailing separator: names A and B
                        // give "A、B、", which becomes "A、B". Because names grows with chooseIds, it
                        // is non-empty here, so the substring never gets a negative length.
                        String name = "";
                        for (String m : names) {
                            name = name + m + "、";
                        }
                        name = name.substring(0, name.length() - 1);
                        getRongToken(chooseIds,name);

                    }
                }else {
                    showToast("请选择联系人");

                }
                break;
            case R.id.iv_tfour_back:
                finish();
                break;
        }
    }

    /**
     * Posts the chosen ids to GET_USER_LIST_BY_IDS and reads the reply only through
     * Utils.getResultCode. Only when that check passes does it create the discussion under the
     * given name. An exception while handling the reply shows the failure toast instead.
     */
    public void getRongToken(final List<String> userIds,final String name) {
        String url = NetUrl.GET_USER_LIST_BY_IDS;
        JSONObject stringEntity = new JSONObject();
        try {
            stringEntity.put("ids", userIds);
            Log.e("TAG------", "申请融云TOKENURL：" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, stringEntity, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    if (Utils.getResultCode(mContext, s)) {
                        onCreateGroup(name, userIds);
                    }
                } catch (Exception e) {
                    showToast("创建失败");
                }
            }

            @Override
            public void onFailure(String error) {
                Utils.showToast(mContext, error);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Invites the members into the discussion passed in by intent. On success it closes the
     * current conversation screen before opening the discussion again, so only the fresh chat
     * screen remains, and then closes this picker.
     */
    private void addDiscussion(List<String> members) {
        RongIM.getInstance().getRongIMClient().addMemberToDiscussion(discussionId, members, new RongIMClient.OperationCallback() {

            @Override
            public void onSuccess() {
                ConversationActivity.instance.finish();
                RongIM.getInstance().startDiscussionChat(GroupChatSelectContactActivity.this, discussionId, title);
                finish();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Utils.showToast(GroupChatSelectContactActivity.this, "邀请失败");
            }
        });
    }

    /**
     * Creation is skipped entirely when RongIM has no instance. The success callback's string is
     * the new discussion id, which is used to open the chat under groupName.
     */
    private void onCreateGroup(final String groupName, List<String> userIds) {
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().createDiscussion(groupName, userIds, new RongIMClient.CreateDiscussionCallback() {

                @Override
                public void onSuccess(String s) {
                    RongIM.getInstance().startDiscussionChat(GroupChatSelectContactActivity.this, s, groupName);
                    finish();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    showToast("创建失败");
                }
            });
        }
    }

    /**
     * 下拉刷新
     */
    public void toCheckNet() {
        // When offline it only stops the spinner. When online but a request is already in flight,
        // it does nothing, and that request's callback ends the refresh.
        if (isNetworkAvailable(mContext) && getList) {
            getList = false;
            getListData();
        } else if (!isNetworkAvailable(mContext)) {
            finishRefresh();
        }
    }

    /**
     * Current search term, sent as jjrUserLikeName in both page requests; an empty value means the
     * full, unfiltered list.
     */
    private String mohu = "";

    private void getListData() {
        Utils.closeInPut(mContext, et_amc_search);
        loadMore.inItData();
        String url = NetUrl.GET_DEPARTMENT;
        JSONObject stringEntity = new JSONObject();
        try {
            stringEntity.put("pageNo", String.valueOf(loadMore.getPageNo()));
            // Both page requests use a page size of 10, so appended pages line up with the first
            // one.
            stringEntity.put("pageSize", "10");
            stringEntity.put("jjrUserLikeName", mohu);
            Log.e("TAG------", "获取员工列表URL：" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, stringEntity, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                ResultArray<Personnel> group = JSON.parseObject(s.toString(), new TypeToken<ResultArray<Personnel>>() {
                }.getType());
                // Replaces list with the response's list object, or leaves it empty when the
                // response has none; onItemClick reads list by position, so it must be the data
                // the adapter shows.
                list.clear();
                if (group.getResult().getList() != null) {
                    list = group.getResult().getList();
                }
                mAdapter.setNewData(list);
                mAdapter.notifyDataSetChanged();
                loadMore.isComplete(s);
                // The select-all header, which takes every company user, shows on the unfiltered
                // list and stays hidden while a search term is active.
                if (StringUtil.isNotEmpty(mohu)) {
                    tv_message_select_all.setVisibility(View.GONE);
                } else {
                    tv_message_select_all.setVisibility(View.VISIBLE);
                }
                // A size of 0 shows the empty-state background instead of the list.
                Utils.listBackgroundVisible(list.size(), findViewById(R.id.ll_rlv_background), (TextView) findViewById(R.id.tv_rlv_tishi), "通讯录");
                // The flag and spinner are reset in onSuccess as well as in onFinish and
                // onFailure, so the refresh guard reopens whichever path runs.
                getList = true;
                finishRefresh();
            }

            @Override
            public void onFinish() {
                finishRefresh();
                Utils.listBackgroundVisible(list.size(), findViewById(R.id.ll_rlv_background), (TextView) findViewById(R.id.tv_rlv_tishi), "通讯录");
                getList = true;
            }

            @Override
            public void onFailure(String error) {
                finishRefresh();
                Utils.listBackgroundVisible(list.size(), findViewById(R.id.ll_rlv_background), (TextView) findViewById(R.id.tv_rlv_tishi), "通讯录");
                getList = true;
                Utils.showToast(mContext, error);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Appends the next page with the same term and page size, and, unlike getListData, does not
     * reset loadMore first.
     */
    private void getMoreList() {
        String url = NetUrl.GET_DEPARTMENT;
        JSONObject stringEntity = new JSONObject();
        try {
            stringEntity.put("pageNo", String.valueOf(loadMore.getPageNo()));
            stringEntity.put("pageSize", "10");
            stringEntity.put("jjrUserLikeName", mohu);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, stringEntity, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                ResultArray<Personnel> group = JSON.parseObject(result.toString(), new TypeToken<ResultArray<Personnel>>() {
                }.getType());
                // A null page list appends nothing, but the load-more spinner still stops.
                if (group.getResult().getList() != null) {
                    mAdapter.addData(group.getResult().getList());
                    mAdapter.notifyDataSetChanged();
                }
                loadMore.isComplete(result);
                srl_rlv_refresh.finishLoadmore();
            }

            @Override
            public void onFinish() {
                srl_rlv_refresh.finishLoadmore();
            }

            @Override
            public void onFailure(String error) {
                srl_rlv_refresh.finishLoadmore();
                Utils.showToast(mContext, error);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Personnel personnel = list.get(position);

        // The signed-in user's own row cannot be toggled.
        if (!personnel.getId().equals(BaseApplication.getCurrentUser().getId())) {
            ImageView checkImage = view.findViewById(R.id.iv_item_msgBook_check);
            // Status "1" means unticked and "2" means ticked; a tap flips between them and updates
            // the row's image directly. Status "3" rows ignore taps.
            if (personnel.getCheckStatus().equals("1")) {
                personnel.setCheckStatus("2");
                checkImage.setImageResource(R.drawable.book_select_two);
                chooseIds.add(personnel.getId());
                names.add(personnel.getNickName());
            } else if (personnel.getCheckStatus().equals("2")) {
                personnel.setCheckStatus("1");
                checkImage.setImageResource(R.drawable.book_select_one);
                // remove(Object) drops the first matching entry, which keeps both lists the same
                // length.
                chooseIds.remove(personnel.getId());
                names.remove(personnel.getNickName());
            } else if (personnel.getCheckStatus().equals("3")) {

            }
        }
    }

    public void finishRefresh() {
        srl_rlv_refresh.finishRefresh();
        // Also clears the load-more finished state, so paging can resume after a reload.
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    public void completeLoadMore() {
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // loadMore decides whether another page exists; if none does, it only stops the load-more
        // indicators.
        if (loadMore.isLoad()) {
            getMoreList();
        } else {
            completeLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        toCheckNet();
    }

    /**
     * 获取所有员工
     */
    private void getAllUser(final boolean add) {
        String url = NetUrl.GET_USER_IDS_LIST;
        JSONObject stringEntity = new JSONObject();
        AbHttpManager.getInstance().post(mContext, url, stringEntity, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                ResultArray<String> group = JSON.parseObject(result.toString(), new TypeToken<ResultArray<String>>() {
                }.getType());
                if (group.getResult() != null) {
                    ids = group.getResult().getList();
                    if (add){
                        getRongToken(ids,"公司所有人");
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                Utils.showToast(mContext, error);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
