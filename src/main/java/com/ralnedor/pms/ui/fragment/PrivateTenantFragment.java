/*
 * Shows a paged, pull-to-refresh list of guests for renter type "2", narrowed by status,
 * importance, location, department, keyword and an optional screening bean, and opens a follow-up
 * screen when a row is tapped. Each filter popup writes its choice into a field and calls
 * autoRefresh on the SmartRefreshLayout. That triggers onRefresh, then getListData, which fetches
 * the first page and replaces the adapter data; onLoadmore runs getMoreList, which appends the
 * next page. The getList flag lets only one list request run at a time, and finishRefresh and
 * finishLoadmore clear it again. initView, initData and initOnclickListenter must run before any
 * click or refresh, because they bind the views, LoadMore and the adapter that every later call
 * uses.
 */
package com.ralnedor.pms.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.AreaCircleBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.Guest;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.bean.PublicAndPrivateTenantSelectBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.DepartmentAndPersonSelectListenerInterface;
import com.ralnedor.pms.interfaces.ListListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.manager.DictionaryManager;
import com.ralnedor.pms.ui.activity.MainActivity;
import com.ralnedor.pms.ui.activity.TenantFollowUpDetailsActivity;
import com.ralnedor.pms.ui.adapter.ReserveTenantAdapter;
import com.ralnedor.pms.ui.widget.DepartmentAndPersonSelectPopupWindow;
import com.ralnedor.pms.ui.widget.LocationPopupWindow;
import com.ralnedor.pms.ui.widget.TextMenuPopupWindow;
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
 * 私客列表
 */
public class PrivateTenantFragment extends BaseFragment implements OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    private ReserveTenantAdapter mAdapter;
    /**
     * Backing list for the adapter. On success, getListData may replace it with the list object
     * the server returned, then hands that object to setNewData, so getList() returns whichever
     * reference is current.
     */
    private List<Guest> mList = new ArrayList<>();
    private LoadMore loadMore;
    private TextView tv_guest_chengdu, tv_guest_statu;
    /**
     * Read only in initData. It decides whether the first automatic refresh happens, so setting it
     * after initData has no effect until initData runs again.
     */
    private boolean loading = false;
    /**
     * Sent as guRenterType on every request and also passed to the adapter.
     */
    private String guRenterType = "2";//2 私客
    /**
     * True when no list request is pending. onRefresh and onLoadmore set it false before posting,
     * and both callbacks of each request reset it through finishRefresh or finishLoadmore.
     */
    private boolean getList = true;
    private String keyWords = "";
    /**
     * Status id sent as guNewStatus. Its values come from showStateDialog, ids "0" to "5", and it
     * starts at "1" to match the "正常" label.
     */
    private String guNewStatus = "1";//客户状态
    private String guestResource = ""; //客户来源
    /**
     * Importance id sent as guImportanceTypeId, and only when non-empty. Picking the "全部" entry
     * sets it to "", which drops the parameter.
     */
    private String guChengdu = "";
    /**
     * After setChengDu runs, this list always starts with a synthetic "全部" entry whose id is
     * empty. A size of 1 therefore means the dictionary returned no real entries.
     */
    private ArrayList<DictionaryBean> chengduList = new ArrayList<>();
    /**
     * Set by the department and location popups, and put into every request even while still null.
     */
    private String departmentId, guNowCreateId, guCityId, guTownId, guDistrictId;
    /**
     * Extra screening criteria from screening(). Its eight values are added to requests only when
     * it is non-null.
     */
    private PublicAndPrivateTenantSelectBean bean;

    public String getGuestResource() {
        return guestResource;
    }

    public void setGuestResource(String guestResource) {
        this.guestResource = guestResource;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    /**
     * Must be called before initData to enable the automatic first load.
     */
    public void setLoadingBoolean(boolean loading) {
        this.loading = loading;
    }

    @Override
    protected int inflateView() {
        return R.layout.fragment_tenant;
    }

    @Override
    protected void createView() {
        // mContext is used by every later dialog, toast, permission and network check, so it is
        // set first.
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        srl_rlv_refresh = gSL(R.id.srl_rlv_refresh);
        rv_rlv_recycler = gRV(R.id.rv_rlv_recycler);
        tv_guest_statu = gTV(R.id.tv_guest_statu);
        tv_guest_chengdu = gTV(R.id.tv_guest_chengdu);
        // The initial label "正常" matches guNewStatus "1", which is set again just below so a
        // recreated view starts consistent.
        tv_guest_statu.setText("正常");
        tv_guest_statu.setTag("");
        guNewStatus = "1";
        tv_guest_chengdu.setTag("");

    }

    @Override
    protected void initData() {
        // Fetches the importance dictionary silently with message 1, so the handler stores
        // chengduList without opening the popup.
        DictionaryManager.instance().getChengDuList(mContext, false, mHandler, 1);
        // mList is still empty here, so the empty-state background is shown until data arrives.
        setListBackground();
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ReserveTenantAdapter(getActivity(), guRenterType, R.layout.item_reservetenant, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
        // The first load runs only when the network is available, the loading flag is set and the
        // list permission key passes. Otherwise the list stays empty until the user pulls down or
        // taps retry.
        if (Utils.isNetworkAvailable(getActivity()) && loading && Utils.havePermissi("fq_zyc_zk_sk_lbck")) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    private void setListBackground() {
        // Toggles the empty-state view and its "私客" hint from the current list size, so it must be
        // called again after mList changes.
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), gTV(R.id.tv_rlv_tishi), "私客");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The retry button on the empty-state view simply starts a refresh.
            case R.id.tv_rlv_again:
                srl_rlv_refresh.autoRefresh();
                break;
            case R.id.ll_guest_statu:
                // The status popup opens only if the permission check passes. Clearing keyWords
                // stops an earlier keyword search from narrowing the newly filtered result.
                if (Utils.havePermissions(mContext, true, "fq_zyc_zk_sk_lbck")) {
                    keyWords = "";
                    showStateDialog(tv_guest_statu, gIV(R.id.iv_guest_statu));
                }
                break;
            case R.id.ll_guest_chengdu:
                if (Utils.havePermissions(mContext, true, "fq_zyc_zk_sk_lbck")) {
                    keyWords = "";
                    // With no dictionary yet, it fetches one with message 0, so the handler both
                    // stores it and opens the popup. With only the "全部" entry, it shows the popup
                    // and refetches in the background with message 1 for next time.
                    if (chengduList == null || chengduList.size() == 0) {
                        DictionaryManager.instance().getChengDuList(mContext, true, mHandler, 0);
                    } else if (chengduList.size() > 0) {
                        showListDialog(chengduList, tv_guest_chengdu, gIV(R.id.iv_guest_chengdu));
                        if (chengduList.size() == 1) {
                            DictionaryManager.instance().getChengDuList(mContext, false, mHandler, 1);
                        }
                    }
                }
                break;
            case R.id.rl_guest_address:
                chooseAreaAndCircle();
                break;
            case R.id.rl_guest_department:
                selectDepartment();
                break;
            case R.id.iv_fg_openDrawer:
                openDrawer();
                break;
            default:
                break;
        }
    }

    private void chooseAreaAndCircle() {
        // An empty string changes only colour and arrow in setScreeningTextView, so the old label
        // stays but turns green while the popup is open.
        setAddressText("", R.color.green_style);
        LocationPopupWindow popupView = new LocationPopupWindow(getActivity());
        popupView.setOnDialogClickListener(new LocationPopupWindow.DialogClickListenerInterface() {
            @Override
            public void cityListChooseNoLimit() {
                // "No limit" at city level clears all three location ids and restores the "位置"
                // label before reloading.
                guCityId = "";
                guTownId = "";
                guDistrictId = "";
                setAddressText("位置", R.color.black);
                srl_rlv_refresh.autoRefresh();
            }

            @Override
            public void areaListChooseNoLimit(AreaCircleBean city) {
                // A city choice clears town and district. If the city has no id, the label
                // argument stays "", which leaves the previous text in place.
                String address = "";
                if (city != null && StringUtil.isNotEmpty(city.getId())) {
                    guCityId = city.getId();
                    address = city.getName();
                }
                guTownId = "";
                guDistrictId = "";
                setAddressText(address, R.color.green_style);
                srl_rlv_refresh.autoRefresh();
            }

            @Override
            public void circleListChooseNoLimit(AreaCircleBean city, AreaCircleBean area) {
                String address = "";
                if (city != null && StringUtil.isNotEmpty(city.getId())) {
                    guCityId = city.getId();
                }
                if (area != null && StringUtil.isNotEmpty(area.getId())) {
                    guTownId = area.getId();
                    address = area.getName();
                }
                guDistrictId = "";
                setAddressText(address, R.color.green_style);
                srl_rlv_refresh.autoRefresh();
            }

            @Override
            public void circleListChooseOther(AreaCircleBean city, AreaCircleBean area, AreaCircleBean circle) {
                // All three levels chosen: the label becomes area plus "-" plus circle. For
                // example, area "A" and circle "B" give "A-B", and a circle without an area gives
                // "-B".
                String address = "";
                if (city != null && StringUtil.isNotEmpty(city.getId())) {
                    guCityId = city.getId();
                }
                if (area != null && StringUtil.isNotEmpty(area.getId())) {
                    guTownId = area.getId();
                    address = area.getName();
                }
                if (circle != null && StringUtil.isNotEmpty(circle.getId())) {
                    guDistrictId = circle.getId();
                    if (StringUtil.isNotEmpty(circle.getName()))
                        address += "-" + circle.getName();
                }
                setAddressText(address, R.color.green_style);
                srl_rlv_refresh.autoRefresh();
            }

            @Override
            public void onDismiss() {
                // Dismissing only greys the label and arrow; the ids and text chosen earlier stay.
                setAddressText("", R.color.black);
            }
        });
        // The popup is anchored to the select bar, with the translucent view shown behind it.
        popupView.init(gV(R.id.ll_ft_select_bar), gV(R.id.v_rlv_translucent));
    }

    private void setAddressText(String address, int color) {
        setScreeningTextView(gTV(R.id.tv_guest_address), address, color, gIV(R.id.iv_guest_address));
    }

    private void selectDepartment() {
        setDepartmentText("", R.color.green_style);
        new DepartmentAndPersonSelectPopupWindow(getActivity(), 0, new DepartmentAndPersonSelectListenerInterface() {
            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean bean) {
                // Choosing a whole department clears the person id, so results are filtered by
                // department alone.
                departmentId = bean.getDepartmentId();
                guNowCreateId = "";
                setDepartmentText(bean.getDepartmentName(), R.color.green_style);
                srl_rlv_refresh.autoRefresh();
            }

            @Override
            public void onClickSelectPerson(PopupDepartmentBean bean) {
                // Choosing a person keeps that person's department id too, and both are sent.
                departmentId = bean.getDepartmentId();
                guNowCreateId = bean.getPersonId();
                setDepartmentText(bean.getPersonName(), R.color.green_style);
                srl_rlv_refresh.autoRefresh();
            }

            @Override
            public void onClickBackingOut(PopupDepartmentBean bean) {
                // Backing out or drilling into a department only updates the label. The ids stay
                // the same and no reload starts.
                setDepartmentText(bean.getDepartmentName(), R.color.green_style);
            }

            @Override
            public void onClickAnyDepartment(PopupDepartmentBean bean) {
                setDepartmentText(bean.getDepartmentName(), R.color.green_style);
            }

            @Override
            public void onClickAllDepartment() {
                // Both ids are cleared and the list reloaded only when StringUtil.isNotEmpty accepts
                // either one. The label always goes back to "部门".
                if (StringUtil.isNotEmpty(departmentId) || StringUtil.isNotEmpty(guNowCreateId)) {
                    departmentId = "";
                    guNowCreateId = "";
                    srl_rlv_refresh.autoRefresh();
                }
                setDepartmentText("部门", R.color.black);
            }

            @Override
            public void onDismiss() {
                // Dismissal resets colour and arrow only, keeping the text chosen earlier.
                setDepartmentText("", R.color.black);
            }
        }).init(gV(R.id.ll_ft_select_bar), gV(R.id.v_rlv_translucent));

    }

    private void setDepartmentText(String departmentName, int color) {
        setScreeningTextView(gTV(R.id.tv_guest_department), departmentName, color, gIV(R.id.iv_guest_department));
    }

    private void setScreeningTextView(TextView textView, String str, int color, ImageView imageView) {
        // Black marks an inactive filter with the grey arrow. Any other colour gets the green
        // arrow.
        if (color == R.color.black) {
            imageView.setImageResource(R.drawable.sajiao_hui);
        } else {
            imageView.setImageResource(R.drawable.sanjiao_lv);
        }
        // Size, visibility and text change only when StringUtil.isNotEmpty accepts str. The colour
        // below is applied on every call.
        if (StringUtil.isNotEmpty(str)) {
            // Font shrinks one point per character from length 4 to 9: 4 chars gives 13, 9 chars
            // gives 8. Under 4 chars gives 13.5, and 10 or more keeps the previous size.
            if (str.length() >= 4 && str.length() < 10) {
                textView.setTextSize(14 - (str.length() - 3) * 1);
            } else if (str.length() < 4) {
                textView.setTextSize(13.5f);
            }
            // The arrow is hidden for labels longer than 4 characters. For example, "A-B" (3
            // chars) keeps it visible.
            if (str.length() > 4) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
            textView.setText(str);
        }
        textView.setTextColor(mContext.getResources().getColor(color));
    }

    /**
     * Stores the screening criteria and reloads. srl_rlv_refresh is used unchecked, so this
     * requires initView to have run.
     */
    public void screening(PublicAndPrivateTenantSelectBean bean) {
        this.bean = bean;
        srl_rlv_refresh.autoRefresh();
    }

    @Override
    protected void initOnclickListenter() {
        // Every view id handled in onClick is registered here. A new filter button needs both a
        // listener here and a case in onClick.
        gV(R.id.tv_rlv_again).setOnClickListener(this);
        gV(R.id.ll_guest_statu).setOnClickListener(this);
        gV(R.id.ll_guest_chengdu).setOnClickListener(this);
        gV(R.id.iv_fg_openDrawer).setOnClickListener(this);
        gV(R.id.rl_guest_address).setOnClickListener(this);
        gV(R.id.rl_guest_department).setOnClickListener(this);
    }

    public List getList() {
        return mList;
    }

    public boolean haveList() {
        return mList != null && mList.size() > 0;
    }

    private void getListData() {
        // LoadMore is reset before getPageNo is read, so a refresh requests the page state
        // LoadMore starts from, not the page reached by earlier load-more calls.
        loadMore.inItData();
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("guRenterType", guRenterType);
        // keyWords, guNewStatus and guChengdu are sent only when StringUtil.isNotEmpty accepts them.
        // The department and location ids below are always put, even when null.
        if (StringUtil.isNotEmpty(keyWords))
            paramsJSON.put("keyWords", keyWords);
        if (StringUtil.isNotEmpty(guNewStatus))
            paramsJSON.put("guNewStatus", guNewStatus);
        if (StringUtil.isNotEmpty(guChengdu))
            paramsJSON.put("guImportanceTypeId", guChengdu);
        paramsJSON.put("departmentId", departmentId);
        paramsJSON.put("guNowCreateId", guNowCreateId);
        paramsJSON.put("guCityId", guCityId);
        paramsJSON.put("guTownId", guTownId);
        paramsJSON.put("guDistrictId", guDistrictId);
        if (bean != null) {
            paramsJSON.put("guXuqiuZhengZu", bean.getDemandType());
            paramsJSON.put("guSourceTypeId", bean.getSource());
            paramsJSON.put("guSourceTypeName", bean.getSourceName());
            paramsJSON.put("guCt", bean.getInputTime());
            paramsJSON.put("guRuZhuTime", bean.getCheckInTime());
            paramsJSON.put("guMinMoney", bean.getMinPrice());
            paramsJSON.put("guMaxMoney", bean.getMaxPrice());
            paramsJSON.put("guCustomerSource", bean.getSourceType());
        }
        // The page size is a fixed "10", sent as a string.
        paramsJSON.put("pageNo", loadMore.getPageNo());
        paramsJSON.put("pageSize", "10");
        AbHttpManager.getInstance().post(getActivity(), NetUrl.GET_GUEST_DATA, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String object) {

                // Parses with fastjson using the Type from a Gson TypeToken. The parsed object is
                // used without a null check.
                ResultArray<Guest> list = JSON.parseObject(object.toString(), new TypeToken<ResultArray<Guest>>() {
                }.getType());

                // The current list is cleared first, so a response without a result list leaves an
                // empty list rather than stale rows.
                mList.clear();
                if (list.getResult() != null && list.getResult().getList() != null) {
                    mList = list.getResult().getList();
                }
                // Passes the raw response to LoadMore, whose state onLoadmore later reads through
                // isLoad.
                loadMore.isComplete(object);
                mAdapter.setNewData(mList);
                setListBackground();
                finishRefresh();
            }

            @Override
            public void onFailure() {
                // On failure the old rows stay. Only a toast, the empty-state check and the end of
                // the refresh happen.
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                setListBackground();
                finishRefresh();
            }
        });
    }

    private void getMoreList() {
        // Builds the same parameters as getListData but leaves LoadMore untouched, so pageNo
        // follows the paging state. Any filter added to one builder must be added to the other, or
        // later pages will not match the first.
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("guRenterType", guRenterType);
        if (StringUtil.isNotEmpty(keyWords))
            paramsJSON.put("keyWords", keyWords);
        if (StringUtil.isNotEmpty(guNewStatus))
            paramsJSON.put("guNewStatus", guNewStatus);
        if (StringUtil.isNotEmpty(guChengdu))
            paramsJSON.put("guImportanceTypeId", guChengdu);
        paramsJSON.put("departmentId", departmentId);
        paramsJSON.put("guNowCreateId", guNowCreateId);
        paramsJSON.put("guCityId", guCityId);
        paramsJSON.put("guTownId", guTownId);
        paramsJSON.put("guDistrictId", guDistrictId);
        if (bean != null) {
            paramsJSON.put("guXuqiuZhengZu", bean.getDemandType());
            paramsJSON.put("guSourceTypeId", bean.getSource());
            paramsJSON.put("guSourceTypeName", bean.getSourceName());
            paramsJSON.put("guCt", bean.getInputTime());
            paramsJSON.put("guRuZhuTime", bean.getCheckInTime());
            paramsJSON.put("guMinMoney", bean.getMinPrice());
            paramsJSON.put("guMaxMoney", bean.getMaxPrice());
            paramsJSON.put("guCustomerSource", bean.getSourceType());
        }
        paramsJSON.put("pageNo", loadMore.getPageNo());
        paramsJSON.put("pageSize", "10");
        AbHttpManager.getInstance().post(getActivity(), NetUrl.GET_GUEST_DATA, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String object) {

                ResultArray<Guest> list = JSON.parseObject(object.toString(), new TypeToken<ResultArray<Guest>>() {
                }.getType());

                if (list.getResult() != null && list.getResult().getList() != null) {
                    // New rows are appended to the adapter's data, not replaced.
                    mAdapter.addData(list.getResult().getList());
                }
                loadMore.isComplete(object);
                finishLoadmore();
            }

            @Override
            public void onFailure() {
                // A failed page load only ends the load-more animation; no message is shown.
                finishLoadmore();
            }
        });
    }

    /**
     * Casts the host to MainActivity, so this fragment must be hosted by MainActivity.
     */
    private void openDrawer() {
        ((MainActivity) getActivity()).openDrawer();
    }

    private void closeDrawer() {
        ((MainActivity) getActivity()).closeDrawer();
    }

    /**
     * Rebuilds the importance options with "全部" first and an empty id, followed by the dictionary
     * entries in their given order.
     */
    public void setChengDu(ArrayList<DictionaryBean> list) {
        chengduList.clear();
        DictionaryBean allStatu = new DictionaryBean();
        allStatu.setKey("全部");
        allStatu.setId("");
        chengduList.add(allStatu);
        chengduList.addAll(list);
    }

    /**
     * The null check lets hosts call this before initView has bound the refresh layout.
     */
    public void autoRefresh() {
        if (srl_rlv_refresh != null)
            srl_rlv_refresh.autoRefresh();
    }

    /**
     * Marks the filter active, lists the given entries, and highlights the current guChengdu.
     * Position 0 shows the R.string.degree label instead of the entry name.
     */
    public void showListDialog(List<DictionaryBean> listData, TextView textView, ImageView imageView) {
        setScreeningTextView(textView, "", R.color.green_style, imageView);
        TextMenuPopupWindow popupWindow = new TextMenuPopupWindow(mContext, gV(R.id.v_rlv_translucent), new ListListenerInterface() {
            @Override
            public void onItemClick(String id, String menuName, int position) {
                guChengdu = id;
                if (position == 0) {
                    textView.setText(getString(R.string.degree));
                } else {
                    textView.setText(menuName);
                }
                srl_rlv_refresh.autoRefresh();
            }

            @Override
            public void onDismiss() {
                setScreeningTextView(textView, "", R.color.black, imageView);
            }
        });
        for (DictionaryBean ziDian : listData) {
            popupWindow.addItem(ziDian.getKey(), ziDian.getId());
        }
        popupWindow.setSelectId(guChengdu);
        popupWindow.show(gV(R.id.ll_ft_select_bar));
    }

    /**
     * Unlike the importance popup, position 0 "全部" carries id "0", which is non-empty, so
     * guNewStatus "0" is still sent to the server.
     */
    public void showStateDialog(TextView textView, ImageView imageView) {
        setScreeningTextView(textView, "", R.color.green_style, imageView);
        TextMenuPopupWindow popupWindow = new TextMenuPopupWindow(mContext, gV(R.id.v_rlv_translucent), new ListListenerInterface() {
            @Override
            public void onItemClick(String id, String menuName, int position) {
                guNewStatus = id;
                if (position == 0) {
                    textView.setText(getString(R.string.state));
                } else {
                    textView.setText(menuName);
                }
                srl_rlv_refresh.autoRefresh();
            }

            @Override
            public void onDismiss() {
                setScreeningTextView(textView, "", R.color.black, imageView);
            }
        });
        popupWindow.addItem("全部", "0");
        popupWindow.addItem("正常", "1");
        popupWindow.addItem("我租", "2");
        popupWindow.addItem("他租", "3");
        popupWindow.addItem("已退", "4");
        popupWindow.addItem("无效", "5");
        popupWindow.setSelectId(guNewStatus);
        popupWindow.show(gV(R.id.ll_ft_select_bar));
    }

    /**
     * Receives DictionaryManager's results under the "list" key. what 0 stores the list and opens
     * the importance popup; what 1 only stores it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ArrayList<DictionaryBean> ziDianList = (ArrayList<DictionaryBean>) msg.getData().getSerializable("list");
                    setChengDu(ziDianList);
                    showListDialog(chengduList, tv_guest_chengdu, gIV(R.id.iv_guest_chengdu));
                    break;

                case 1:
                    ArrayList<DictionaryBean> ziDianArrayList = (ArrayList<DictionaryBean>) msg.getData().getSerializable("list");
                    setChengDu(ziDianArrayList);
                    break;
                default:
                    break;
            }
        }
    };

    private void finishRefresh() {
        // Re-enables requests and clears the "no more data" state, so load-more works again after
        // a fresh first page.
        getList = true;
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * 结束加载更多
     */
    public void completeLoadMore() {
        // Used when LoadMore reports no more pages. It ends both the adapter's and the layout's
        // load-more state.
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // When LoadMore still allows pages, a new page is fetched only with network, no pending
        // request and permission. Otherwise the spinner just stops.
        if (loadMore.isLoad()) {
            if (Utils.isNetworkAvailable(mContext) && getList && Utils.havePermissions(mContext, true, "fq_zyc_zk_sk_lbck")) {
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
    public void onRefresh(RefreshLayout refreshLayout) {
        // Failing any check still calls finishRefresh, so the pull indicator never stays open.
        if (Utils.isNetworkAvailable(mContext) && getList && Utils.havePermissions(mContext, true, "fq_zyc_zk_sk_lbck")) {
            getList = false;
            getListData();
        } else {
            finishRefresh();
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped row from the adapter's own data. It marks the row through setIsShowRed
        // and redraws all rows before opening the details screen with request code 10.
        Guest guest = (Guest) (adapter.getData().get(position));
        Bundle bundle = new Bundle();
        bundle.putString("chooseResource", "private_guest");
        bundle.putSerializable("Guest", guest);
        mAdapter.setIsShowRed(position);
        mAdapter.notifyDataSetChanged();
        startActivityForResult(new Intent(mContext, TenantFollowUpDetailsActivity.class).putExtras(bundle), 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 100 with non-null data reloads the list; other result codes do nothing.
        if (requestCode != Activity.RESULT_OK && data != null) {
            switch (resultCode) {
                case 100:
                    autoRefresh();
                    break;
            }
        }
    }
}
