/*
 * Shows a server-paged list of leave requests for one approval status, with an optional search
 * term, and opens a request's details on tap. A pull-to-refresh calls onRefresh, which runs
 * getListData: it resets paging and replaces the whole list. Load-more calls onLoadmore, which
 * runs getMoreList: it asks for the next page and appends it through the adapter. The getList flag
 * keeps these requests from overlapping. A search panel starts one screen height above its place,
 * slides down over a dimmed background, and a submitted term closes it and starts a refresh.
 */
package com.ralnedor.pms.ui.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Apply;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.ApplyLeaveStateDetailsActivity;
import com.ralnedor.pms.ui.adapter.ApplyLeaveApprovalAdapter;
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
 * @description:请假审批列表
 */

public class ApplyLeaveApprovalFragment extends Fragment implements View.OnClickListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * The refresh layout sends both its refresh and its load-more callbacks to this fragment, as
     * registered in initData.
     */
    private SmartRefreshLayout srl_rlv_refresh;
    /**
     * RecyclerView
     */
    private RecyclerView rv_rlv_recycler;
    /**
     * Set from getActivity() in onCreateView, so it is null until the view is created.
     */
    private Context mContext;
    private View view, v_lgs_background;
    /**
     * Holds the page number and the "more pages" state: getListData resets it, isComplete updates
     * it from each response, and onLoadmore reads it through isLoad.
     */
    private LoadMore loadMore;

    /**
     * Shown list; a full refresh replaces this reference with the list parsed from the response
     * instead of filling it.
     */
    private List<Apply> mList = new ArrayList<>();
    private ApplyLeaveApprovalAdapter mAdapter;
    private EditText et_lgs_search;
    /**
     * likeName is sent with every list request and is empty when no search is active; checkStatus
     * is fixed at construction and stays empty with the no-argument constructor.
     */
    private String likeName = "", checkStatus = "";
    /**
     * animStart is true from the moment the search panel opens until 345 ms after it starts
     * closing; initLoading decides whether initData starts a refresh.
     */
    private boolean animStart = false, initLoading = false;
    /**
     * Guards against overlapping list requests: cleared when a request starts and set back to true
     * in finishRefresh or when a load-more request completes.
     */
    private boolean getList = true;

    public ApplyLeaveApprovalFragment() {

    }

    /**
     * Sets the status filter that both list requests send as "checkStatus".
     */
    @SuppressLint("ValidFragment")
    public ApplyLeaveApprovalFragment(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * Only initData reads this flag, so it takes effect only if set before onCreateView.
     */
    public void setInitLoading(boolean initLoading) {
        this.initLoading = initLoading;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters: initView binds the fields that initData and initOnclickListenter then
        // use.
        view = inflater.inflate(R.layout.fragment_applyleaveapproval, container, false);
        mContext = getActivity();
        initView();
        initData();
        initOnclickListenter();
        return view;
    }

    /**
     * Searches the inflated layout, so it works only after onCreateView has assigned view.
     */
    private View getView(int id) {
        return view.findViewById(id);
    }

    protected void initView() {
        srl_rlv_refresh = (SmartRefreshLayout) getView(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) getView(R.id.rv_rlv_recycler);
        et_lgs_search = (EditText) getView(R.id.et_lgs_search);
        v_lgs_background = getView(R.id.v_lgs_background);
    }

    protected void initData() {
        getView(R.id.ll_lgs_search).setVisibility(View.VISIBLE);
        // Parks the search panel a full screen height above its place, so openTranslatAnim can
        // slide it from there to 0.
        getView(R.id.ll_lgs_search).setTranslationY(-Constants.SCREEN_HEIGHT);
        // mList is still empty here, so the empty-list area starts shown.
        setListBackground();
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ApplyLeaveApprovalAdapter(mContext, R.layout.applyleaveapproval_item, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        // Only a fragment flagged through setInitLoading fetches on creation; others wait for a
        // refresh from outside or a pull.
        if (initLoading) {
            srl_rlv_refresh.autoRefresh();
        }
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    private void setListBackground() {
        // Called after each load and failure, so the empty-list area follows mList's current size.
        Utils.listBackgroundVisible(mList.size(), getView(R.id.ll_rlv_background), (TextView) getView(R.id.tv_rlv_tishi), "请假审批");
    }

    protected void initOnclickListenter() {
        getView(R.id.iv_lgs_shDelete).setOnClickListener(this);
        getView(R.id.iv_lgs_search).setOnClickListener(this);
        getView(R.id.tv_rlv_again).setOnClickListener(this);
        v_lgs_background.setOnClickListener(this);
        //键盘
        et_lgs_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Consumes the IME search action or Enter. An empty term shows a toast and leaves the
        // panel open; otherwise the panel closes and a refresh starts with the new term.
        et_lgs_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    flag = true;
                    try {
                        likeName = v.getText().toString().trim();
                        if (likeName.equals("")) {
                            Utils.showToast(mContext, "请输入房源地址、编号、房号!");
                        } else {
                            closeSearch();
                            srl_rlv_refresh.autoRefresh();
                        }
                    } catch (Exception e) {
                        Utils.showToast(mContext, "搜索异常,请重新输入!");
                        flag = true;
                    }
                }
                return flag;
            }
        });

        if (et_lgs_search.getText() != null) {
            et_lgs_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each edit copies the term into likeName without fetching; only the IME
                    // action or the search icon starts a request with it.
                    if (et_lgs_search.getText().toString().trim().length() > 0) {
                        getView(R.id.iv_lgs_shDelete).setVisibility(View.VISIBLE);
                        likeName = et_lgs_search.getText().toString().trim();
                    } else {
                        getView(R.id.iv_lgs_shDelete).setVisibility(View.GONE);
                        // This branch runs when the box becomes empty; it refreshes only if
                        // likeName still holds a term.
                        if (StringUtil.isNotEmpty(likeName)) {
                            likeName = "";
                            srl_rlv_refresh.autoRefresh();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_lgs_shDelete:
                // Clearing the text fires onTextChanged, which hides this icon and refreshes if a
                // term had been set.
                et_lgs_search.setText("");
                break;
            case R.id.iv_lgs_search:
                // Unlike the IME action, the search icon refreshes but leaves the panel open.
                likeName = et_lgs_search.getText().toString().trim();
                if (likeName.equals("")) {
                    Utils.showToast(mContext, "请输入房源地址、编号、房号!");
                } else {
                    srl_rlv_refresh.autoRefresh();
                }
                break;
            // Tapping the dimmed area closes the panel without searching.
            case R.id.v_lgs_background:
                closeSearch();
                break;
            case R.id.tv_rlv_again:
                srl_rlv_refresh.autoRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Slides the panel down over 350 ms while the background fades in to half opacity.
     */
    public void openTranslatAnim(View view) {
        v_lgs_background.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", -Constants.SCREEN_HEIGHT, 0);
        anim.setDuration(350).start();
        startAlphaAnim(v_lgs_background);
    }

    public void closeTranslatAnim(View view) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", 0, -Constants.SCREEN_HEIGHT);
        anim.setDuration(350).start();
        endAlphaAnim(v_lgs_background);
    }

    public void startAlphaAnim(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 0.5f);
        alphaAnim.setDuration(350).start();
        animStart = true;
    }

    public void endAlphaAnim(View view) {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 0.0f);
        alphaAnim.setDuration(350).start();
        // Hides the background at 345 ms, just before the 350 ms fade ends, and only then reports
        // the panel as closed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                v_lgs_background.setVisibility(View.GONE);
                animStart = false;
            }
        }, 345);
    }

    public int getListSize() {
        return mList.size();
    }

    /**
     * Full refresh: loadMore.inItData runs before the page number is read, and 10 rows per page
     * are requested with the current status and term.
     */
    private void getListData() {
        loadMore.inItData();
        String url = NetUrl.GET_ASK_LEAVE_LIST;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("checkStatus", checkStatus);
            paramsJSON.put("likeName", likeName);
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
            Log.e("TAG------", "获取请假审批列表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG------", "获取请假审批列表返回：" + response);
                // If Utils.getResultCode rejects the response, the list stays as it was, but
                // finishRefresh still runs below.
                if (Utils.getResultCode(mContext, response)) {
                    ResultArray<Apply> tResultArray
                            = JSON.parseObject(response.toString(), new TypeToken<ResultArray<Apply>>() {
                    }.getType());
                    // Emptied first, so a response with a null result or list leaves an empty list
                    // rather than the old rows.
                    mList.clear();
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        mList = tResultArray.getResult().getList();
                    }
                    // Lets loadMore take its paging state from this response before the adapter
                    // gets the new rows.
                    loadMore.isComplete(response);
                    mAdapter.setNewData(mList);
                    mAdapter.notifyDataSetChanged();
                    setListBackground();
                }
                // Runs on both branches so the getList guard is released and the spinner stops.
                finishRefresh();
            }

            @Override
            public void onFailure() {
                finishRefresh();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                setListBackground();
            }
        });
    }

    /**
     * Load-more uses the same parameters but does not reset loadMore, so it sends the page number
     * left by the last isComplete and appends the rows.
     */
    private void getMoreList() {
        String url = NetUrl.GET_ASK_LEAVE_LIST;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("checkStatus", checkStatus);
            paramsJSON.put("likeName", likeName);
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                if (Utils.getResultCode(mContext, response)) {
                    ResultArray<Apply> tResultArray
                            = JSON.parseObject(response.toString(), new TypeToken<ResultArray<Apply>>() {
                    }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        mAdapter.addData(tResultArray.getResult().getList());
                        // Paging advances only when the page had a list; otherwise the next
                        // load-more asks for the same page.
                        loadMore.isComplete(response);
                    }
                }
                // Released whether or not the response parsed, so load-more can be tried again.
                getList = true;
                srl_rlv_refresh.finishLoadmore();
            }

            @Override
            public void onFailure() {
                getList = true;
                srl_rlv_refresh.finishLoadmore();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * 方法功能：打开TabChild搜索
     **/
    public void openSearch() {
        openTranslatAnim(getView(R.id.ll_lgs_search));
        // Waits 350 ms, the slide's length, before showing the keyboard.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //打开输入键盘
                Utils.forEdit(getActivity(), et_lgs_search);
            }
        }, 350);
    }

    /**
     * 方法功能：关闭TabChild搜索
     **/
    public void closeSearch() {
        closeTranslatAnim(getView(R.id.ll_lgs_search));
        // Hides the keyboard once the 350 ms slide-out has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //关闭输入键盘
                Utils.closeInPut(getActivity(), et_lgs_search);
            }
        }, 350);
    }

    /**
     * Lets callers tell whether the search panel is open or still fading out.
     */
    public boolean isAnimStart() {
        return animStart;
    }

    /**
     * Also clears the "no more data" state, so load-more works again after each refresh.
     */
    public void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    /**
     * Used when loadMore reports no further pages: it stops the spinner without sending a request.
     */
    public void completeLoadMore() {
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Needs both checks: more pages must exist, and no request may be in flight; a blocked
        // call leaves the spinner running.
        if (loadMore.isLoad()) {
            if (getList) {
                getList = false;
                getMoreList();
            }
        } else {
            completeLoadMore();
        }
    }

    /**
     * The null check allows calls before onCreateView has bound the layout.
     */
    public void autoRefresh() {
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Without a network, or while another request is running, the spinner just stops;
        // finishRefresh also sets getList back to true.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            getListData();
        } else {
            finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Indexes mList by adapter position. The details activity gets code "1", the item id and
        // this tab's status, under request code 10.
        Apply applyFor = mList.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("code", "1");
        bundle.putString("id", applyFor.getId());
        bundle.putString("checkStatus", checkStatus);
        startActivityForResult(new Intent(mContext, ApplyLeaveStateDetailsActivity.class).putExtras(bundle), 10);
    }
}
