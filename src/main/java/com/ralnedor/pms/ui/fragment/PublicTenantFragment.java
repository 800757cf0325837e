/*
 * Shows a paged list of Guest records loaded from NetUrl.GET_GUEST_DATA and narrows it by status,
 * importance level (guChengdu), keywords, location, department or person, and an optional
 * PublicAndPrivateTenantSelectBean. Each filter picker stores its choice in a field, updates its
 * label through setScreeningTextView and then calls srl_rlv_refresh.autoRefresh(). The refresh
 * layout calls back into onRefresh or onLoadmore. Those run getListData (page reset, list
 * replaced) or getMoreList (next page appended), and both build the request from the same shared
 * filter fields. The getList flag lets only one request run at a time; finishRefresh and
 * finishLoadmore clear it again.
 */
package com.ralnedor.pms.ui.fragment;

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
 * The fragment is its own refresh/load-more listener and adapter item-click listener. Both
 * listener registrations happen in initData, so they depend on initView having already looked up
 * the views.
 */
public class PublicTenantFragment extends BaseFragment implements OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    private List<Guest> mList = new ArrayList<>();
    private ReserveTenantAdapter mAdapter;
    private LoadMore loadMore;
    /**
     * When true, initData starts a first automatic refresh. Callers set it through
     * setLoadingBoolean, and it only has an effect if set before initData runs.
     */
    private boolean loading = false;
    private TextView tv_guest_statu;
    private TextView tv_guest_chengdu;
    /**
     * The value never changes in this class. It goes into every request and is also handed to
     * ReserveTenantAdapter.
     */
    private String guRenterType = "1";
    /**
     * True while no list request is running. onRefresh and onLoadmore set it to false before
     * sending, and finishRefresh or finishLoadmore set it back after the response.
     */
    private boolean getList = true;
    private String keyWords = "";
    /**
     * Holds the id of the chosen status. Starting at "1" matches the "正常" entry that initView
     * shows and the entry with id "1" in statuList.
     */
    private String guNewStatus = "1";
    private String guestResource = "";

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

    public void setLoadingBoolean(boolean loading) {
        this.loading = loading;
    }

    @Override
    protected int inflateView() {
        return R.layout.fragment_tenant;
    }

    @Override
    protected void createView() {
        // The filter pickers, toasts and adapter all use mContext, so it is set from the host
        // activity before initView and initData run.
        mContext = this.getActivity();
    }

    @Override
    protected void initView() {
        srl_rlv_refresh = gSL(R.id.srl_rlv_refresh);
        rv_rlv_recycler = gRV(R.id.rv_rlv_recycler);
        tv_guest_statu = gTV(R.id.tv_guest_statu);
        tv_guest_chengdu = gTV(R.id.tv_guest_chengdu);
        // The label, its tag and guNewStatus all start at the same default status. On the
        // importance label, the empty tag matches the empty guChengdu, which means no importance
        // filter.
        tv_guest_statu.setText("正常");
        tv_guest_statu.setTag("1");
        guNewStatus = "1";
        tv_guest_chengdu.setTag("");
    }

    @Override
    protected void initData() {
        // Prefetches the importance dictionary with what code 1, so mHandler only fills
        // chengduList and opens no popup.
        DictionaryManager.instance().getChengDuList(mContext, false, mHandler, 1);
        // chooseStatus picks entries by position, so the order here sets the index-to-id mapping:
        // index 0 maps to "0", index 5 to "5".
        statuList.add(new DictionaryBean("全部", "0"));
        statuList.add(new DictionaryBean("正常", "1"));
        statuList.add(new DictionaryBean("我租", "2"));
        statuList.add(new DictionaryBean("他租", "3"));
        statuList.add(new DictionaryBean("已退", "4"));
        statuList.add(new DictionaryBean("无效", "5"));
        setListBackground();
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts out over the same mList object. Later refreshes pass whatever list
        // the server returned through setNewData.
        mAdapter = new ReserveTenantAdapter(getActivity(), guRenterType, R.layout.item_reservetenant, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshLoadmoreListener(this);
        mAdapter.setOnItemClickListener(this);
        // All three conditions must hold for the first load: network available, the loading flag
        // set by the caller, and the permission check. Otherwise the list stays empty and shows
        // the empty-state background set just above.
        if (Utils.isNetworkAvailable(getActivity()) && loading && Utils.havePermissi("fq_zyc_zk_gk_lbck")) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_guest_statu:
                if (Utils.havePermissions(mContext, true, "fq_zyc_zk_gk_lbck")) {
                    // Opening either dropdown drops any keyword search, so the next refresh
                    // filters only by the picked values.
                    keyWords = "";
                    showStateDialog(statuList, tv_guest_statu, gIV(R.id.iv_guest_statu));
                }
                break;
            case R.id.ll_guest_chengdu:
                if (Utils.havePermissions(mContext, true, "fq_zyc_zk_gk_lbck")) {
                    keyWords = "";
                    // If chengduList already has entries, the popup opens at once. If it is empty,
                    // a request with what code 0 is sent, and mHandler opens the popup once the
                    // dictionary arrives.
                    if (chengduList != null && chengduList.size() != 0) {
                        if (chengduList.size() > 0) {
                            showListDialog(chengduList, tv_guest_chengdu, gIV(R.id.iv_guest_chengdu));
                            // A size of 1 means only the "全部" entry that setChengDu always adds is
                            // present. The server list was empty, so the popup still opens and a
                            // silent re-fetch with code 1 is sent.
                            if (chengduList.size() == 1) {
                                DictionaryManager.instance().getChengDuList(mContext, false, mHandler, 1);
                            }
                        }
                    } else {
                        DictionaryManager.instance().getChengDuList(mContext, true, mHandler, 0);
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
        }
    }

    private void chooseAreaAndCircle() {
        LocationPopupWindow popupView = new LocationPopupWindow(getActivity());
        popupView.setOnDialogClickListener(new LocationPopupWindow.DialogClickListenerInterface() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void cityListChooseNoLimit() {
                // Clearing all three ids removes the location filter. The label goes back to the
                // default text in black, which also switches the arrow to the grey image.
                guCityId = "";
                guTownId = "";
                guDistrictId = "";
                setAddressText("位置", R.color.black);
                srl_rlv_refresh.autoRefresh();
            }

            @Override
            public void areaListChooseNoLimit(AreaCircleBean city) {
                String address = "";
                if (city != null && StringUtil.isNotEmpty(city.getId())) {
                    // The city id is replaced only when the bean carries a non-empty id; otherwise
                    // the previous guCityId stays. The town and district levels are always cleared
                    // here.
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
                if (city != null && StringUtil.isNotEmpty(city.getId())) {
                    guCityId = city.getId();
                }
                String address = "";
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
                if (city != null && StringUtil.isNotEmpty(city.getId())) {
                    guCityId = city.getId();
                }
                String address = "";
                if (area != null && StringUtil.isNotEmpty(area.getId())) {
                    guTownId = area.getId();
                    address = area.getName();
                }
                if (circle != null && StringUtil.isNotEmpty(circle.getId())) {
                    guDistrictId = circle.getId();
                    if (StringUtil.isNotEmpty(circle.getName())) {
                        // The label joins area and circle. For example, area "A" and circle "B"
                        // give "A-B", which has 3 characters, so setScreeningTextView uses 13.5
                        // size and keeps the arrow.
                        address = address + "-" + circle.getName();
                    }
                }
                setAddressText(address, R.color.green_style);
                srl_rlv_refresh.autoRefresh();
            }
        });
        popupView.init(gV(R.id.ll_ft_select_bar), gV(R.id.v_rlv_translucent));
    }

    private void setAddressText(String address, int color) {
        setScreeningTextView(gTV(R.id.tv_guest_address), address, color, gIV(R.id.iv_guest_address));
    }

    private void selectDepartment() {
        // While the popup is open, the label turns green with its text unchanged: an empty string
        // skips the text update. onDismiss turns it black again.
        setDepartmentText("", R.color.green_style);
        DepartmentAndPersonSelectPopupWindow popupDepartmentView = new DepartmentAndPersonSelectPopupWindow(getActivity(), 0, new DepartmentAndPersonSelectListenerInterface() {
            @Override
            public void onDismiss() {
                setDepartmentText("", R.color.black);
            }

            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean bean) {
                // Choosing a whole department clears any earlier person choice. Choosing a person
                // sets both ids, so the request filters by department and creator.
                departmentId = bean.getDepartmentId();
                guNowCreateId = "";
                setDepartmentText(bean.getDepartmentName(), R.color.green_style);
                srl_rlv_refresh.autoRefresh();
            }

            @Override
            public void onClickSelectPerson(PopupDepartmentBean bean) {
                departmentId = bean.getDepartmentId();
                guNowCreateId = bean.getPersonId();
                setDepartmentText(bean.getPersonName(), R.color.green_style);
                srl_rlv_refresh.autoRefresh();
            }

            @Override
            public void onClickBackingOut(PopupDepartmentBean bean) {
                // Navigating inside the popup only updates the label text. No filter field changes
                // and no refresh starts.
                setDepartmentText(bean.getDepartmentName(), R.color.green_style);
            }

            @Override
            public void onClickAnyDepartment(PopupDepartmentBean bean) {
                setDepartmentText(bean.getDepartmentName(), R.color.green_style);
            }

            @Override
            public void onClickAllDepartment() {
                // A refresh runs only when a department or person filter was actually set. Picking
                // "all" with nothing selected just restores the default label.
                if (StringUtil.isNotEmpty(departmentId) || StringUtil.isNotEmpty(guNowCreateId)) {
                    departmentId = "";
                    guNowCreateId = "";
                    srl_rlv_refresh.autoRefresh();
                }
                setDepartmentText("部门", R.color.black);
            }
        });
        popupDepartmentView.init(gV(R.id.ll_ft_select_bar), gV(R.id.v_rlv_translucent));
    }

    private void setDepartmentText(String departmentName, int color) {
        setScreeningTextView(gTV(R.id.tv_guest_department), departmentName, color, gIV(R.id.iv_guest_department));
    }

    private void setScreeningTextView(TextView textView, String str, int color, ImageView imageView) {
        // Black means no filter is active and shows the grey arrow image. Any other color shows
        // the green arrow image.
        if (color == R.color.black) {
            imageView.setImageResource(R.drawable.sajiao_hui);
        } else {
            imageView.setImageResource(R.drawable.sanjiao_lv);
        }
        // Color and arrow image are always applied. Text, size and arrow visibility change only
        // when StringUtil.isNotEmpty(str) returns true.
        if (StringUtil.isNotEmpty(str)) {
            // Text size drops one point per character past three. Length 4 gives 13, length 9
            // gives 8, shorter text gets 13.5, and 10 or more characters leave the current size
            // unchanged.
            if (str.length() >= 4 && str.length() < 10) {
                textView.setTextSize(14 - (str.length() - 3) * 1);
            } else if (str.length() < 4) {
                textView.setTextSize(13.5f);
            }
            // Labels longer than 4 characters hide the arrow to make room. Labels of 4 or fewer
            // characters show it again.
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
     * Advanced filter set by screening. While it is null, none of its eight request fields are
     * sent; once set, it stays in effect for every later request.
     */
    private PublicAndPrivateTenantSelectBean bean;

    public void screening(PublicAndPrivateTenantSelectBean bean) {
        this.bean = bean;
        srl_rlv_refresh.autoRefresh();
    }

    private List<DictionaryBean> statuList = new ArrayList<>();
    private String guChengdu = "";
    private ArrayList<DictionaryBean> chengduList = new ArrayList<>();

    /**
     * The index must be a valid position in statuList, which initData fills with six entries, so 0
     * to 5. The status label is not updated here.
     */
    public void chooseStatus(int index) {
        keyWords = "";
        guNewStatus = statuList.get(index).getId();
        srl_rlv_refresh.autoRefresh();
    }

    @Override
    protected void initOnclickListenter() {
        gV(R.id.tv_rlv_again).setOnClickListener(this);
        gV(R.id.ll_guest_statu).setOnClickListener(this);
        gV(R.id.ll_guest_chengdu).setOnClickListener(this);
        gV(R.id.iv_fg_openDrawer).setOnClickListener(this);
        gV(R.id.rl_guest_address).setOnClickListener(this);
        gV(R.id.rl_guest_department).setOnClickListener(this);
    }

    private void setListBackground() {
        // Shows or hides the empty-state background based on the current size of mList. It is
        // called after every refresh result, success or failure.
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), gTV(R.id.tv_rlv_tishi), "公客");
    }

    /**
     * Returns the mList field itself. A refresh clears that object and then points mList at the
     * server's list, so a reference taken earlier ends up empty.
     */
    public List getList() {
        return mList;
    }

    public boolean haveList() {
        return mList != null && mList.size() > 0;
    }

    /**
     * These five ids start as null and are put into every request as they stand, including null or
     * empty values.
     */
    private String departmentId;
    private String guNowCreateId;
    private String guCityId;
    private String guTownId;
    private String guDistrictId;

    private void getListData() {
        // Called before the page number is read, so a refresh always asks for the page LoadMore
        // returns after inItData(). getMoreList skips this call.
        loadMore.inItData();
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("guRenterType", guRenterType);
        // A filter goes into the request only when StringUtil.isNotEmpty returns true for it. The
        // same gate applies to all three optional string filters here and in getMoreList.
        if (StringUtil.isNotEmpty(keyWords)) {
            paramsJSON.put("keyWords", keyWords);
        }
        if (StringUtil.isNotEmpty(guNewStatus)) {
            paramsJSON.put("guNewStatus", guNewStatus);
        }
        if (StringUtil.isNotEmpty(guChengdu)) {
            paramsJSON.put("guImportanceTypeId", guChengdu);
        }
        paramsJSON.put("departmentId", departmentId);
        paramsJSON.put("guNowCreateId", guNowCreateId);
        paramsJSON.put("guCityId", guCityId);
        paramsJSON.put("guTownId", guTownId);
        paramsJSON.put("guDistrictId", guDistrictId);
        // Every bean getter is sent as returned, with no emptiness check, unlike the three gated
        // string filters above.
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
        // This class never sets the page number itself. Any change between calls happens inside
        // LoadMore.
        paramsJSON.put("pageNo", loadMore.getPageNo());
        paramsJSON.put("pageSize", "10");
        AbHttpManager.getInstance().post(getActivity(), NetUrl.GET_GUEST_DATA, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                ResultArray<Guest> resultArray = JSON.parseObject(s.toString(), new TypeToken<ResultArray<Guest>>() {
                }.getType());
                // The old list is cleared first. If the result or its list is null, mList stays as
                // that cleared object and the adapter shows an empty list.
                mList.clear();
                if (resultArray.getResult() != null && resultArray.getResult().getList() != null)
                    mList = resultArray.getResult().getList();
                // LoadMore gets the raw response string, so it can decide from it whether later
                // pages exist.
                loadMore.isComplete(s);
                mAdapter.setNewData(mList);
                setListBackground();
                // Resets getList and stops the refresh animation. The failure path does the same,
                // so a failed request never blocks the next refresh.
                finishRefresh();
            }

            @Override
            public void onFailure() {
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                setListBackground();
                finishRefresh();
            }
        });
    }

    /**
     * Builds the same filter parameters as getListData but keeps the current page state. Results
     * are appended through the adapter instead of replacing mList.
     */
    private void getMoreList() {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("guRenterType", guRenterType);
        if (StringUtil.isNotEmpty(keyWords)) {
            paramsJSON.put("keyWords", keyWords);
        }
        if (StringUtil.isNotEmpty(guNewStatus)) {
            paramsJSON.put("guNewStatus", guNewStatus);
        }
        if (StringUtil.isNotEmpty(guChengdu)) {
            paramsJSON.put("guImportanceTypeId", guChengdu);
        }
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
            public void onSuccess(String s) {
                ResultArray<Guest> resultArray = JSON.parseObject(s.toString(), new TypeToken<ResultArray<Guest>>() {
                }.getType());
                // The page is appended, and loadMore told about the response, only when the result
                // and its list are non-null. finishLoadmore runs in every case.
                if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {
                    mAdapter.addData(resultArray.getResult().getList());
                    loadMore.isComplete(s);
                }
                finishLoadmore();
            }

            @Override
            public void onFailure() {
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                finishLoadmore();
            }
        });
    }

    public void showListDialog(List<DictionaryBean> list, TextView textView, ImageView imageView) {
        TextMenuPopupWindow popupWindow = new TextMenuPopupWindow(mContext, gV(R.id.v_rlv_translucent), new ListListenerInterface() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onItemClick(String id, String text, int position) {
                // Position 0 is the "全部" entry with id "". The empty guChengdu then fails the
                // isNotEmpty gate, and guImportanceTypeId is left out of the request.
                guChengdu = id;
                // The first entry is the "no filter" choice, so it gets the black label and grey
                // arrow. Every other choice gets green.
                if (position == 0) {
                    setScreeningTextView(textView, text, R.color.black, imageView);
                } else {
                    setScreeningTextView(textView, text, R.color.green_style, imageView);
                }
                srl_rlv_refresh.autoRefresh();
            }
        });
        for (DictionaryBean ziDian : list) {
            popupWindow.addItem(ziDian.getKey(), ziDian.getId());
        }
        // The entry whose id matches the current guChengdu is marked as selected when the popup
        // opens.
        popupWindow.setSelectId(guChengdu);
        popupWindow.show(gV(R.id.ll_ft_select_bar));
    }

    public void showStateDialog(List<DictionaryBean> statuList, TextView textView, ImageView imageView) {
        TextMenuPopupWindow popupWindow = new TextMenuPopupWindow(mContext, gV(R.id.v_rlv_translucent), new ListListenerInterface() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onItemClick(String id, String text, int position) {
                // The status "all" entry has id "0", which is not empty. Picking it still sends
                // guNewStatus "0", unlike the importance "all" entry.
                guNewStatus = id;
                if (position == 0) {
                    setScreeningTextView(textView, text, R.color.black, imageView);
                } else {
                    setScreeningTextView(textView, text, R.color.green_style, imageView);
                }
                srl_rlv_refresh.autoRefresh();
            }
        });
        for (DictionaryBean ziDian : statuList) {
            popupWindow.addItem(ziDian.getKey(), ziDian.getId());
        }
        popupWindow.setSelectId(guNewStatus);
        // This popup is shown with showAsDropDown, while the importance popup uses show. Both are
        // anchored to the filter bar.
        popupWindow.showAsDropDown(gV(R.id.ll_ft_select_bar));
    }

    /**
     * The cast assumes this fragment is hosted by MainActivity.
     */
    private void openDrawer() {
        ((MainActivity) getActivity()).openDrawer();
    }

    private void closeDrawer() {
        ((MainActivity) getActivity()).closeDrawer();
    }

    /**
     * Receives the importance dictionary under the bundle key "list". The what codes match the
     * last argument passed to getChengDuList: 0 stores the list and opens the popup, 1 only stores
     * it.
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
            }
        }
    };

    public void setChengDu(ArrayList<DictionaryBean> list) {
        chengduList.clear();
        // Every rebuild puts a "全部" entry with an empty id at position 0, ahead of the fetched
        // entries. So chengduList always has at least one entry after this runs, even when list is
        // empty.
        DictionaryBean allStatu = new DictionaryBean();
        allStatu.setKey("全部");
        allStatu.setId("");
        chengduList.add(allStatu);
        chengduList.addAll(list);
    }

    /**
     * The null check lets hosts call this before initView has found the refresh layout.
     */
    public void autoRefresh() {
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    /**
     * Both finish methods clear the single-request gate before stopping their animation. Without
     * this, every later refresh or load-more would be refused.
     */
    private void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
    }

    private void finishLoadmore() {
        getList = true;
        srl_rlv_refresh.finishLoadmore();
    }

    /**
     * Used when loadMore.isLoad() returns false. It ends the adapter's and the layout's load-more
     * state without sending a request.
     */
    public void completeLoadMore() {
        mAdapter.loadMoreComplete();
        srl_rlv_refresh.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // If the network, gate or permission check fails, the spinner is stopped at once, so the
        // layout never waits on a request that was not sent.
        if (loadMore.isLoad()) {
            if (Utils.isNetworkAvailable(mContext) && getList && Utils.havePermissions(mContext, true, "fq_zyc_zk_gk_lbck")) {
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
        // Setting getList to false before the request makes a second pull ignored until the first
        // response arrives.
        if (Utils.isNetworkAvailable(mContext) && getList && Utils.havePermissions(mContext, true, "fq_zyc_zk_gk_lbck")) {
            getList = false;
            getListData();
        } else {
            srl_rlv_refresh.finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The item is read from the adapter's data, not from mList, so it also covers rows added
        // by getMoreList.
        Guest guest = (Guest) baseQuickAdapter.getData().get(i);
        Bundle bundle = new Bundle();
        bundle.putString("chooseResource", "public_guest");
        bundle.putSerializable("Guest", guest);
        Intent intent = new Intent(mContext, TenantFollowUpDetailsActivity.class).putExtras(bundle);
        startActivityForResult(intent, 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not matched against 10. Any result with non-null data and result
        // code 100 triggers a refresh.
        if (requestCode != -1) {
            if (data != null) {
                switch (resultCode) {
                    case 100:
                        autoRefresh();
                        break;
                }
            }
        }
    }
}
