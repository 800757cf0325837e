/*
 * Shows a pageable, searchable list of staff and returns the one the user picks to the calling
 * screen. A pull-to-refresh or autoRefresh calls onRefresh, which runs getList for the first page.
 * Scrolling to the end calls onLoadmore, which runs getMoreList to append the next page. Both
 * requests send the search text mohu and the department filter dptmId, and the getList flag allows
 * only one request at a time. A person is returned in an intent extra named "personnel" with
 * result code 130, either from a list tap or from the department/person popup.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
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
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.DepartmentAndPersonSelectListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.SelectAssignHousekeeperAdapter;
import com.ralnedor.pms.ui.widget.DepartmentAndPersonSelectPopupWindow;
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
 * function:指派管家
 */
public class SelectAssignHousekeeperActivity extends BaseActivity implements OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    //EditText文件编辑框
    private EditText et_aca_search;
    //代替ListView等控件使用
    private RecyclerView rv_rlv_recycler;
    //下拉刷新、上滑加载更多container
    private SmartRefreshLayout srl_rlv_refresh;
    //列表的Adapter
    private SelectAssignHousekeeperAdapter mAdapter;
    /**
     * Search text sent as jjrUserLikeName. The text watcher updates it on every edit, so any
     * refresh uses what is typed even if search was never pressed; it is "" once the box is empty.
     */
    private String mohu = "";

    //创建一个空集合，返回的数据容器
    private List<Personnel> mList = new ArrayList<>();
    //是否允许发起请求（防止重复请求）
    private boolean getList = true;
    /**
     * Holds paging state: inItData runs before the first page, getPageNo supplies each request's
     * page, isComplete receives each raw response, and isLoad decides whether onLoadmore fetches.
     */
    private LoadMore loadMore;
    /**
     * Department filter sent with every page request; the popup callbacks set it, and it is ""
     * when no department or all departments are chosen.
     */
    private String dptmId = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Views for this screen are inflated with the application context, not the activity.
        mContext = SelectAssignHousekeeperActivity.this.getApplicationContext();
        View view = View.inflate(mContext, R.layout.activity_selectassignhousekeeper, null);
        addViewToParentLayout(view);

        srl_rlv_refresh = (SmartRefreshLayout) getView(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) getView(R.id.rv_rlv_recycler);
        et_aca_search = (EditText) getView(R.id.et_aca_search);

    }

    //查找view
    private View getView(int id) {
        return findViewById(id);
    }

    //设置标题栏属性
    @Override
    protected void initTitleBar() {
        addStatusBar(getView(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("选择指派管家");
    }

    //初始化数据
    @Override
    protected void initData() {
        setListBackground();
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SelectAssignHousekeeperAdapter(mContext, R.layout.item_selectassignhousekeeper, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
        // autoRefresh fires onRefresh, so the first page loads on opening without a manual pull.
        srl_rlv_refresh.autoRefresh();
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        // The retry view on the empty-state layout goes through autoRefresh, so the same network
        // check and request guard apply.
        getView(R.id.tv_rlv_again).setOnClickListener(this);
        getView(R.id.iv_aca_search).setOnClickListener(this);
        getView(R.id.iv_aca_delete).setOnClickListener(this);
        getView(R.id.ll_ashk_bumen).setOnClickListener(this);
        et_aca_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_aca_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            //软键盘搜索键或回车时搜索
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and a hardware Enter; event is null
                // for soft-keyboard actions, so it is checked before reading the key code.
                // Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {      //修改回车键功能
                    try {
                        mohu = v.getText().toString().trim();
                        // Empty input only shows a toast and sends nothing. Clearing a finished
                        // search is handled by the text watcher instead.
                        if (mohu.equals("")) {
                            Utils.showToast(mContext, "请输入房源地址、编号、房号!");
                        } else {
                            srl_rlv_refresh.autoRefresh();
                        }
                    } catch (Exception e) {
                        Utils.showToast(mContext, "搜索异常,请重新输入!");
                    }
                    return true;
                }
                return false;
            }
        });
        if (et_aca_search.getText() != null) {
            et_aca_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Non-empty text shows the delete icon and copies the trimmed text into mohu
                    // without reloading.
                    if (et_aca_search.getText().toString().trim().length() > 0) {
                        getView(R.id.iv_aca_delete).setVisibility(View.VISIBLE);
                        mohu = et_aca_search.getText().toString().trim();
                    } else {
                        getView(R.id.iv_aca_delete).setVisibility(View.GONE);
                        // Reloads only when a search was active, so clearing the box reloads the
                        // unfiltered list once. Example: typing "ab" sets mohu to "a" then "ab";
                        // deleting to "a" keeps mohu "a"; deleting the last character finds mohu
                        // non-empty, resets it to "" and refreshes.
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
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // The key code is ignored; every call closes the screen without setting a result.
        forBack();
    }

    private void forBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again:
                srl_rlv_refresh.autoRefresh();
                break;
            case R.id.iv_aca_search:
                mohu = et_aca_search.getText().toString().trim();
                if (mohu.equals("")) {
                    Utils.showToast(mContext, "请输入姓名或手机号!");
                } else {
                    srl_rlv_refresh.autoRefresh();
                }
                break;
            case R.id.iv_aca_delete:
                // Setting "" fires onTextChanged, which hides this icon and, if a search was
                // active, resets mohu and reloads.
                et_aca_search.setText("");
                break;
            case R.id.ll_ashk_bumen:
                choiceDepartment();
                // Turns the selector green while the popup is open; the department and "all"
                // callbacks set it back to black.
                setTextImageColor(true);
                break;
            case R.id.iv_tfour_back:
                forBack();
                break;
        }
    }

    /**
     * 根据list是否为空，设置界面显示
     */
    private void setListBackground() {
        // Utils chooses between list and empty-state view from the current count, with "管家" as the
        // label for the empty message.
        Utils.listBackgroundVisible(mList.size(), getView(R.id.ll_rlv_background), (TextView) getView(R.id.tv_rlv_tishi), "管家");
    }

    /**
     * 获取员工列表
     */
    private void getList() {
        // Only the first-page request calls inItData before reading the page number; getMoreList
        // does not.
        loadMore.inItData();
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("pageNo", String.valueOf(loadMore.getPageNo()));
            // Both page requests use a fixed page size of 10.
            paramsJSON.put("pageSize", "10");
            paramsJSON.put("jjrUserLikeName", mohu);
            paramsJSON.put("dptmId", dptmId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // First-page and next-page requests post to the same URL with the same keys; only the page
        // number can differ.
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_DEPARTMENT, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                Log.e("TAG------", "获取员工列表返回：" + s);
                // The anonymous TypeToken subclass carries the generic type
                // ResultArray<Personnel>, so fastjson can build Personnel items rather than plain
                // maps.
                ResultArray<Personnel> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<Personnel>>() {
                }.getType());
                // If the result or its list is null, mList and the adapter keep the previous data.
                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                    mList = tResultObj.getResult().getList();
                    mAdapter.setNewData(mList);
                }
                // The raw response goes to LoadMore so that isLoad can later decide whether
                // onLoadmore should fetch another page.
                loadMore.isComplete(s);
                setListBackground();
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
     * 获取更多数据
     */
    private void getMoreList() {
        // No inItData call here: the page number is whatever LoadMore holds after its earlier
        // calls.
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("pageNo", String.valueOf(loadMore.getPageNo()));
            paramsJSON.put("pageSize", "10");
            paramsJSON.put("jjrUserLikeName", mohu);
            paramsJSON.put("dptmId", dptmId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_DEPARTMENT, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                ResultArray<Personnel> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<Personnel>>() {
                }.getType());
                // Appends to the adapter's existing rows. A null result leaves the rows unchanged,
                // but the footer is still closed below.
                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {       //有新数据
                    mAdapter.addData(tResultObj.getResult().getList());
                }
                loadMore.isComplete(s);
                // Releases the request guard and stops the load-more footer on success, just as
                // onFailure does.
                finishLoadmore();
            }

            @Override
            public void onFailure() {
                finishLoadmore();
            }
        });
    }

    /**
     * 完成刷新及关闭其它状态（防止无法刷新） list是否为空在setListBackground方法判断
     */
    private void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // A new first page re-enables load-more, because an earlier query may have marked the last
        // page as reached.
        srl_rlv_refresh.setLoadmoreFinished(false); // 是否全部加载完毕
    }

    /**
     * 完成加载更多
     */
    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * Used when LoadMore reports no further pages: it ends both the adapter's and the layout's
     * load-more state without a request.
     */
    public void completeLoadMore() {
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 处理上滑加载更多
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // If isLoad is false, completeLoadMore runs. With no network, or while a request is in
        // flight, the footer is simply closed.
        if (loadMore.isLoad()) {
            if (Utils.isNetworkAvailable(mContext)) {
                if (getList) {
                    getList = false;
                    getMoreList();
                } else {
                    srl_rlv_refresh.finishLoadmore();
                }
            } else {
                srl_rlv_refresh.finishLoadmore();
            }
        } else {
            completeLoadMore();
        }

    }

    /**
     * 处理下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With no network, or while a request is already out, the spinner is stopped through
        // finishRefresh and nothing is sent.
        if (Utils.isNetworkAvailable(mContext)) {
            if (getList) {
                getList = false;
                getList();
            } else {
                finishRefresh();
            }
        } else {
            finishRefresh();
        }
    }

    /**
     * 条目点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Personnel goes into the intent, so it must be Serializable or Parcelable. Result code
        // 130 is shared with onClickSelectPerson, so the caller receives both paths the same way.
        Personnel personnel = (Personnel) adapter.getData().get(position);
        setResult(130, new Intent().putExtra("personnel", personnel));
        finish();
    }

    /**
     * 选择部门精确到管家的PopupWindow
     */
    private void choiceDepartment() {
        // Each callback changes the label, dptmId or colour; only some also reload the list or
        // close the screen.
        DepartmentAndPersonSelectPopupWindow mPopupWindow = new DepartmentAndPersonSelectPopupWindow(mContext, 0, new DepartmentAndPersonSelectListenerInterface() {
            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean bean) {
                // An empty name or id keeps the previous label or filter. The list is then
                // reloaded with the chosen department.
                if (StringUtil.isNotEmpty(bean.getDepartmentName())) {
                    gTV(R.id.tv_ash_bumen_name).setText(bean.getDepartmentName());
                }
                if (StringUtil.isNotEmpty(bean.getDepartmentId())) {
                    dptmId = bean.getDepartmentId();
                }
                setTextImageColor(false);
                if (srl_rlv_refresh != null) {
                    srl_rlv_refresh.autoRefresh();
                }
            }

            @Override
            public void onClickSelectPerson(PopupDepartmentBean bean) {
                // Only nickname and id are filled from the popup's choice; any other Personnel
                // fields keep their defaults.
                Personnel personnel = new Personnel();
                if (StringUtil.isNotEmpty(bean.getPersonName())) {
                    personnel.setNickName(bean.getPersonName());
                }
                if (StringUtil.isNotEmpty(bean.getPersonId())) {
                    personnel.setId(bean.getPersonId());
                }
                setTextImageColor(true);
                setResult(130, new Intent().putExtra("personnel", personnel));
                finish();
            }

            @Override
            public void onClickBackingOut(PopupDepartmentBean bean) {
                // Clears the filter but neither reloads nor resets the label, so the list shown is
                // unchanged until the next refresh.
                dptmId = "";
                setTextImageColor(true);
            }

            @Override
            public void onClickAnyDepartment(PopupDepartmentBean bean) {
                // Updates label and filter without reloading, and keeps the selector green.
                if (StringUtil.isNotEmpty(bean.getDepartmentName())) {
                    gTV(R.id.tv_ash_bumen_name).setText(bean.getDepartmentName());
                }
                if (StringUtil.isNotEmpty(bean.getDepartmentId())) {
                    dptmId = bean.getDepartmentId();
                }
                setTextImageColor(true);
            }

            @Override
            public void onClickAllDepartment() {
                // Resets the label and filter, then reloads the list without a department filter.
                gTV(R.id.tv_ash_bumen_name).setText("选择人员");
                dptmId = "";
                if (srl_rlv_refresh != null) {
                    srl_rlv_refresh.autoRefresh();
                }
                setTextImageColor(false);
            }

            @Override
            public void onDismiss() {

            }
        });
        // Anchors the popup to the department bar, with v_ashk_bumen_shadow passed as the second
        // view.
        mPopupWindow.init(gV(R.id.ll_ashk_bumen), gV(R.id.v_ashk_bumen_shadow));
    }

    /**
     * 设置部门选择文字与图标的颜色（绿色或默认）
     */
    private void setTextImageColor(boolean isGreen) {
        // true gives green text with the sanjiao_lv arrow; false gives black text with the
        // sajiao_hui arrow.
        if (isGreen) {
            gTV(R.id.tv_ash_bumen_name).setTextColor(getResources().getColor(R.color.green_style));
            gIV(R.id.iv_ash_bumen_xiabiao).setImageDrawable(getResources().getDrawable(R.drawable.sanjiao_lv));
        } else {
            gTV(R.id.tv_ash_bumen_name).setTextColor(getResources().getColor(R.color.black));
            gIV(R.id.iv_ash_bumen_xiabiao).setImageDrawable(getResources().getDrawable(R.drawable.sajiao_hui));
        }
    }
}
