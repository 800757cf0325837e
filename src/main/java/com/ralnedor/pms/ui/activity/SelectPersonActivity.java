/*
 * Lists staff page by page from NetUrl.GET_DEPARTMENT, filtered by a name-or-phone keyword (mohu)
 * and a department id (dptmId), and returns the person the user taps. The SmartRefreshLayout
 * drives loading: onRefresh and onLoadmore call getList, and every response or failure ends in
 * finishLoad. The getList flag keeps a second request from starting while one is running. The
 * search box, the department popup and the retry button change the filter fields and then call
 * autoRefresh, so each filter change reloads from the first page. A tapped row, or a person picked
 * inside the department popup, goes through backPerson.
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
import com.ralnedor.pms.ui.adapter.SelectPersonAdapter;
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
 * function:选择人员。结果码 5，"bundle" 里的 "staffInfo" 为所选 Personnel；
 * 合同审批弹框（startActivity 启动，无结果）则交给合同详情页的 setAssgin。
 */
public class SelectPersonActivity extends BaseActivity implements OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    private EditText et_aca_search;
    private SmartRefreshLayout srl_rlv_refresh;
    private SelectPersonAdapter mAdapter;
    private List<Personnel> mList = new ArrayList<>();
    private LoadMore loadMore;
    /**
     * Updated on every edit of the search box, not only on search, so a pull-to-refresh also uses
     * the typed text; sent as jjrUserLikeName.
     */
    private String mohu = "";//搜索关键字
    /**
     * Stays empty until a department is chosen in the popup, and is sent as it is, so an empty
     * string goes out when no department is picked.
     */
    private String dptmId = "";//部门
    /**
     * Set to false just before a request is posted and back to true in finishLoad, which both
     * callbacks and the refused-refresh path call.
     */
    private boolean getList = true;//是否允许发起请求（防止重复请求）

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = getApplicationContext();
        addViewToParentLayout(View.inflate(mContext, R.layout.activity_selectassignhousekeeper, null));
        srl_rlv_refresh = gSL(R.id.srl_rlv_refresh);
        et_aca_search = gET(R.id.et_aca_search);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("选择人员");
    }

    @Override
    protected void initData() {
        setListBackground();
        loadMore = new LoadMore(mContext);
        RecyclerView rv_rlv_recycler = gRV(R.id.rv_rlv_recycler);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SelectPersonAdapter(mContext, R.layout.item_selectperson, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        // Starts the first load: autoRefresh shows the header and calls onRefresh, which fetches
        // the first page with an empty keyword and no department.
        srl_rlv_refresh.autoRefresh();
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        gV(R.id.tv_rlv_again).setOnClickListener(this);
        gV(R.id.iv_aca_search).setOnClickListener(this);
        gV(R.id.iv_aca_delete).setOnClickListener(this);
        gV(R.id.ll_ashk_bumen).setOnClickListener(this);
        et_aca_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_aca_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and an Enter key event; returning true
                // consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search();
                    return true;
                }
                return false;
            }
        });
        et_aca_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing only stores the keyword and shows the clear icon. The list reloads on
                // search, except that clearing a keyword that was set reloads at once with no
                // filter.
                if (et_aca_search.getText().toString().trim().length() > 0) {
                    gV(R.id.iv_aca_delete).setVisibility(View.VISIBLE);
                    mohu = et_aca_search.getText().toString().trim();
                } else {
                    gV(R.id.iv_aca_delete).setVisibility(View.GONE);
                    // The isNotEmpty check stops a reload when the box empties but no keyword was
                    // stored, for example when only spaces are deleted.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rlv_again:
                srl_rlv_refresh.autoRefresh();
                break;
            case R.id.iv_aca_search:
                search();
                break;
            case R.id.iv_aca_delete:
                // Clearing the text fires onTextChanged, which resets mohu and reloads the list.
                et_aca_search.setText("");
                break;
            case R.id.ll_ashk_bumen:
                choiceDepartment();
                // The label turns green while the popup is open, and the popup callbacks set its
                // final colour.
                setTextImageColor(true);
                break;
            case R.id.iv_tfour_back:
                finish();
                break;
        }
    }

    private void search() {
        mohu = et_aca_search.getText().toString().trim();
        // An empty keyword is refused here, so search never reloads the unfiltered list; that
        // happens only when the box is cleared.
        if (mohu.equals("")) {
            Utils.showToast(mContext, "请输入姓名或手机号!");
        } else {
            srl_rlv_refresh.autoRefresh();
        }
    }

    private void setListBackground() {
        // Passes mList.size() to Utils.listBackgroundVisible together with the placeholder views
        // and a label for its message.
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), gTV(R.id.tv_rlv_tishi), "人员");
    }

    /**
     * 获取员工列表，isMore 为 true 时加载下一页
     */
    private void getList(final boolean isMore) {
        // A fresh load resets LoadMore through inItData before getPageNo is read. A load-more
        // skips that step and reads whatever page LoadMore holds now.
        if (!isMore) {
            loadMore.inItData();
        }
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("pageNo", String.valueOf(loadMore.getPageNo()));
        // The page size is fixed at ten, and every value, including the page number, is sent as a
        // string.
        paramsJSON.put("pageSize", "10");
        paramsJSON.put("jjrUserLikeName", mohu);
        paramsJSON.put("dptmId", dptmId);
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_DEPARTMENT, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                // fastjson does the parsing; the Gson TypeToken only supplies the generic
                // ResultArray<Personnel> type.
                ResultArray<Personnel> tResultObj = JSON.parseObject(s, new TypeToken<ResultArray<Personnel>>() {
                }.getType());
                // A missing result or list leaves the current rows as they are, but the paging
                // state and the loading indicator are still finished below.
                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                    if (isMore) {
                        mAdapter.addData(tResultObj.getResult().getList());
                    } else {
                        // A refresh replaces mList with the new list and hands it to the adapter,
                        // so setListBackground then counts the rows just loaded.
                        mList = tResultObj.getResult().getList();
                        mAdapter.setNewData(mList);
                    }
                }
                // The raw response string goes to LoadMore, whose isLoad later decides whether
                // onLoadmore may ask for another page.
                loadMore.isComplete(s);
                finishLoad(isMore);
            }

            @Override
            public void onFailure() {
                // On failure the rows stay unchanged; only the indicator is stopped and the
                // getList flag reset.
                finishLoad(isMore);
            }
        });
    }

    /**
     * 完成刷新或加载更多
     */
    private void finishLoad(boolean isMore) {
        getList = true;
        if (isMore) {
            srl_rlv_refresh.finishLoadmore();
        } else {
            srl_rlv_refresh.finishRefresh();
            // After each refresh, load-more is turned back on, so a new filter can page again even
            // if an earlier list had run out.
            srl_rlv_refresh.setLoadmoreFinished(false);
            setListBackground();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // A page is requested only when LoadMore still allows one, the network is up and no
        // request is running. Otherwise the footer is closed at once.
        if (loadMore.isLoad() && Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            getList(true);
        } else {
            // When LoadMore reports no further pages, the adapter's own load-more state is marked
            // complete as well.
            if (!loadMore.isLoad()) {
                mAdapter.loadMoreComplete();
            }
            srl_rlv_refresh.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // When offline or while a request is running, finishLoad(false) stops the header, sets
        // getList back to true and redraws the placeholder without fetching.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            getList(false);
        } else {
            finishLoad(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the adapter's current data, so the position also matches rows appended by
        // load-more.
        backPerson((Personnel) adapter.getData().get(position));
    }

    /**
     * 返回所选人员
     */
    private void backPerson(Personnel personnel) {
        // With no caller waiting for a result, as when started by startActivity, the choice goes
        // straight to whichever contract detail screen has a live static instance, checking the
        // tenant screen first.
        if (getCallingActivity() == null) {
            if (TenantContractDetailsActivity.instance != null) {
                TenantContractDetailsActivity.instance.setAssgin(personnel.getNickName(), personnel.getId());
            } else if (OwnerContractDetailsActivity.instance != null) {
                OwnerContractDetailsActivity.instance.setAssgin(personnel.getNickName(), personnel.getId());
            }
        }
        // The result is set in both cases, and then the screen closes.
        Bundle bundle = new Bundle();
        bundle.putSerializable("staffInfo", personnel);
        setResult(5, new Intent().putExtra("bundle", bundle));
        finish();
    }

    /**
     * 选择部门精确到人员的PopupWindow
     */
    private void choiceDepartment() {
        // init receives the department bar and its shadow view. Each callback below either changes
        // dptmId and reloads, or only changes the label.
        new DepartmentAndPersonSelectPopupWindow(mContext, 0, new DepartmentAndPersonSelectListenerInterface() {
            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean bean) {
                // Choosing a department sets the filter, turns the label black and reloads at
                // once.
                chooseDepartment(bean);
                setTextImageColor(false);
                srl_rlv_refresh.autoRefresh();
            }

            @Override
            public void onClickSelectPerson(PopupDepartmentBean bean) {
                // A person picked in the popup becomes a Personnel holding only a name and an id,
                // and an empty value leaves that field unset. backPerson then returns it as if the
                // row had been tapped in the list.
                Personnel personnel = new Personnel();
                if (StringUtil.isNotEmpty(bean.getPersonName())) {
                    personnel.setNickName(bean.getPersonName());
                }
                if (StringUtil.isNotEmpty(bean.getPersonId())) {
                    personnel.setId(bean.getPersonId());
                }
                backPerson(personnel);
            }

            @Override
            public void onClickBackingOut(PopupDepartmentBean bean) {
                // Backing out clears the department filter without reloading, so the list keeps
                // its old rows until the next refresh.
                dptmId = "";
                setTextImageColor(true);
            }

            @Override
            public void onClickAnyDepartment(PopupDepartmentBean bean) {
                // Moving into a department only records it and keeps the label green, with no
                // reload.
                chooseDepartment(bean);
                setTextImageColor(true);
            }

            @Override
            public void onClickAllDepartment() {
                // Choosing all departments resets the label text and the filter, reloads, and
                // turns the label black.
                gTV(R.id.tv_ash_bumen_name).setText("选择人员");
                dptmId = "";
                srl_rlv_refresh.autoRefresh();
                setTextImageColor(false);
            }

            @Override
            public void onDismiss() {
            }
        }).init(gV(R.id.ll_ashk_bumen), gV(R.id.v_ashk_bumen_shadow));
    }

    /**
     * An empty name or id in the bean leaves the old label or dptmId in place. For example, a bean
     * with a name but no id changes the label while the previous filter stays.
     */
    private void chooseDepartment(PopupDepartmentBean bean) {
        if (StringUtil.isNotEmpty(bean.getDepartmentName())) {
            gTV(R.id.tv_ash_bumen_name).setText(bean.getDepartmentName());
        }
        if (StringUtil.isNotEmpty(bean.getDepartmentId())) {
            dptmId = bean.getDepartmentId();
        }
    }

    /**
     * 设置部门选择文字与图标的颜色（绿色或默认）
     */
    private void setTextImageColor(boolean isGreen) {
        // true gives green text and a green triangle; false gives black text and a grey triangle.
        gTV(R.id.tv_ash_bumen_name).setTextColor(getResources().getColor(isGreen ? R.color.green_style : R.color.black));
        gIV(R.id.iv_ash_bumen_xiabiao).setImageDrawable(getResources().getDrawable(isGreen ? R.drawable.sanjiao_lv : R.drawable.sajiao_hui));
    }
}
