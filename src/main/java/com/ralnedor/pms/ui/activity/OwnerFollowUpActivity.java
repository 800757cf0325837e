/*
 * Shows one resource-pool owner record, passed in the intent as "bean", together with its paged
 * follow-up history, and lets the user edit fields or run actions on it. The intent extra
 * "houseRenterType" ("1", "2" or "3") decides which buttons, status options, bottom-grid labels
 * and permission keys apply. Edits made here post through saveModify, toSubmitFollowUp or
 * toSubmitFollowUpRemind. On success each of these sets isModify, re-fetches the record with
 * getData (which redraws the header through setData) and reloads the history through autoRefresh
 * and onRefresh. The flags isRefresh and getList coordinate those list reloads, and forBack
 * reports result code 100 only when isModify was set. Records whose followStatus is "51", "52" or
 * "4" reject the onClick header actions and the bottom-grid actions with a toast.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.FragmentSwitchPageBean;
import com.ralnedor.pms.bean.HouseName;
import com.ralnedor.pms.bean.OwnerFollowUpBean;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.bean.Personnel;
import com.ralnedor.pms.bean.ResourceOwnerBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.SerializableHashMap;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.manager.DictionaryManager;
import com.ralnedor.pms.ui.adapter.OwnerFollowUpAdapter;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.ResourcePoolAddRemindDialog;
import com.ralnedor.pms.utils.BaiduGetRegionAndBusinessCircleUtils;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.ResourceOwnerTenantStatusUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：业主跟进
 */
public class OwnerFollowUpActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, OnRefreshListener {

    private GridView gv_afu_botButton;
    /**
     * Backing list handed to OwnerFollowUpAdapter. getListData clears and refills this same
     * instance and getMoreList inserts into it, so the adapter only sees changes through
     * setNewData or notifyDataSetChanged.
     */
    private List<OwnerFollowUpBean> mList = new ArrayList<>();
    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    private LoadMore loadMore;
    private ImageView iv_tfour_pad11;
    private ImageView iv_tfour_pad1;
    private OwnerFollowUpAdapter mAdapter;
    /**
     * Owner record shown in the header, first read from the intent extra "bean" and then replaced
     * by each successful getData. saveModify, getData, toSubmitFollowUp, toModifyAddress,
     * toInputHouse, getPersonInfo and the upload click call its getters without a null check, so
     * they need it set.
     */
    private ResourceOwnerBean bean;
    /**
     * Starts as empty text and is set once in initData. When the extra is missing the read throws
     * and the empty value stays, so none of the "1"/"2"/"3" branches match: the status list and
     * the bottom grid stay empty and every type-gated action does nothing.
     */
    private String houseRenterType = "";
    /**
     * Options for the status sheet. Each DictionaryBean pairs a label with the followStatus code
     * that showStateDialog sends, for example "无效" with "4".
     */
    private List<DictionaryBean> statuList = new ArrayList<>();
    private List<DictionaryBean> followTypeList = new ArrayList<>();
    /**
     * Decoration-degree options cached from DictionaryManager. mHandler fills the cache, and
     * toModifyRenovationDegree reuses it, so the dictionary is requested again only while the list
     * is empty.
     */
    private ArrayList<DictionaryBean> chengduList = new ArrayList<>();
    /**
     * isRefresh asks the next onRefresh for the first page instead of the next one. getList is
     * false while a list request is in flight and is reset by finishRefresh. isModify records that
     * something changed, so forBack returns result code 100.
     */
    private boolean isRefresh, getList = true, isModify = false;


    /**
     * Receives the decoration dictionary from DictionaryManager.getRenovationDegreeList, with
     * msg.what equal to the last argument passed there. What 0 comes from initData and only caches
     * the list; what 1 comes from toModifyRenovationDegree and also opens the picker at once. Both
     * replace the cache with the Serializable stored under "list" in the message data.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    chengduList.clear();
                    chengduList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    break;
                case 1:
                    chengduList.clear();
                    chengduList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    showDegreeDecorationDialog(chengduList, gTV(R.id.tv_afu_cdState));
                    break;
            }
        }
    };
    /**
     * Shared by showWuXiaoDialog. The legacy setButton used there fills BUTTON_POSITIVE, so only
     * confirming sends the invalid request.
     */
    private DialogInterface.OnClickListener invalidListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:
                    requestGuestInvalid();
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * The view lookups that follow depend on addViewToParentLayout having attached the inflated
     * layout. The rent row is shown and the separate address row hidden here; for type "3" setData
     * hides the rent row again.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_followupdetails, null);
        addViewToParentLayout(view);
        gv_afu_botButton = (GridView) findViewById(R.id.gv_afu_botButton);
        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);

        gV(R.id.ll_afu_inputMoney).setVisibility(View.VISIBLE);
        gV(R.id.ll_afu_address).setVisibility(View.GONE);
    }

    @Override
    protected void initTitleBar() {
        // Reuses the shared title bar: the right-hand icons become edit (id iv_tfour_pad11) and
        // upload (id iv_tfour_padl, held in the field iv_tfour_pad1), and onClick dispatches both
        // by those ids.
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("跟进详情");
        iv_tfour_pad11 = (ImageView) findViewById(R.id.iv_tfour_pad11);
        iv_tfour_pad1 = (ImageView) findViewById(R.id.iv_tfour_padl);
        iv_tfour_pad11.setImageDrawable(getResources().getDrawable(R.drawable.editdata));
        iv_tfour_pad1.setImageDrawable(getResources().getDrawable(R.drawable.uploadingioc));
    }


    @Override
    protected void initData() {
        // A missing extras bundle throws here, and the catch keeps houseRenterType at its empty
        // default.
        try {
            houseRenterType = getIntent().getExtras().getString("houseRenterType");
        } catch (Exception e) {
        }
        // Type "3" gets its own follow-up button and skips the decoration dictionary preload, and
        // setData hides its decoration row. Other types preload the list through mHandler with
        // what 0.
        if ("3".equals(houseRenterType)) {
            gV(R.id.bt_afu_xswt_gengjin).setVisibility(View.VISIBLE);
            gV(R.id.bt_afu_owner_gengjin).setVisibility(View.GONE);
        } else {
            gV(R.id.bt_afu_xswt_gengjin).setVisibility(View.GONE);
            gV(R.id.bt_afu_owner_gengjin).setVisibility(View.VISIBLE);
            DictionaryManager.instance().getRenovationDegreeList(mContext, false, mHandler, 0);
        }

        // The header status starts from the style for an empty code, and setData overwrites it
        // when a bean arrives.
        gTV(R.id.tv_afu_state).setText(ResourceOwnerTenantStatusUtil.chooseOwnerState(""));
        gV(R.id.rl_afu_state).setBackgroundDrawable(ResourceOwnerTenantStatusUtil.chooseOwnerStateBackground(mContext, ""));
        try {
            bean = (ResourceOwnerBean) getIntent().getSerializableExtra("bean");
            if (bean != null) {
                setData();
            }
        } catch (Exception e) {
        }

        // initListView creates loadMore and mAdapter, which onRefresh and the list requests use,
        // so it must run before autoRefresh starts the first load. statuList is filled after these
        // calls but still before any click can open the status sheet.
        setGridView();
        initListView();
        autoRefresh();
        // Types "1" and "2" share five status options and type "3" gets three. The second value of
        // each option is the followStatus code that showStateDialog saves.
        if ("1".equals(houseRenterType) || "2".equals(houseRenterType)) {
            statuList.add(new DictionaryBean("正常", "6"));
            statuList.add(new DictionaryBean("我签", "7"));
            statuList.add(new DictionaryBean("他签", "8"));
            statuList.add(new DictionaryBean("已退", "9"));
            statuList.add(new DictionaryBean("无效", "4"));
        } else if ("3".equals(houseRenterType)) {
            statuList.add(new DictionaryBean("待受理", "1"));
            statuList.add(new DictionaryBean("已受理", "5"));
            statuList.add(new DictionaryBean("无效", "4"));
        }

    }

    /**
     * Pull-to-refresh is the only trigger for list loads because load-more is disabled; onRefresh
     * decides whether a pull loads the first page or the next one.
     */
    private void initListView() {
        setListBackground();
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new OwnerFollowUpAdapter(mContext, R.layout.item_followupdetails, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setEnableLoadmore(false);
        srl_rlv_refresh.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Redraws every header field from bean and runs again after each getData. Empty fields fall
     * back to the is_no string. For type "3", tv_afu_seeTime shows the submit time and the address
     * goes to tv_afu_address. For other types, tv_afu_seeTime carries the address and the rent and
     * decoration rows stay visible.
     */
    private void setData() {
        Utils.callPhone(gIV(R.id.iv_afu_callPhone), bean.getOwnerPhone(), "暂无业主电话!", OwnerFollowUpActivity.this);
        if (StringUtil.isNotEmpty(bean.getOwnerPhone())) {
            ((TextView) findViewById(R.id.tv_afu_phone)).setText(bean.getOwnerPhone());
        }

        if (StringUtil.isNotEmpty(bean.getOwnerName())) {
            gTV(R.id.tv_afu_name).setText(bean.getOwnerName());
        }

        if ("3".equals(houseRenterType)) {
            gV(R.id.iv_afu_seeTime).setVisibility(View.GONE);
            if (StringUtil.isNotEmpty(bean.getCt())) {
                gTV(R.id.tv_afu_seeTime).setText((gs(R.string.submit_time_) + bean.getCt()));
            } else {
                gTV(R.id.tv_afu_seeTime).setText((gs(R.string.submit_time_) + gs(R.string.is_no)));
            }
        }

        // The address is built from the district name (quId), the business circle (shangquanId)
        // and the community (xiaoquName). Each part either replaces the text or is appended after
        // "-", depending on the StringUtil.isNotEmpty check on the text so far. The is_no string is
        // used when the final check fails.
        String address = "";
        if (bean.getQuId() != null && StringUtil.isNotEmpty(bean.getQuId().getName())) {
            address = bean.getQuId().getName();
        }

        // For example, a district "X" and a circle "Y" give "X-Y", and a circle alone gives "Y"; a
        // community "Z" then extends these to "X-Y-Z" or "Y-Z".
        if (bean.getShangquanId() != null && StringUtil.isNotEmpty(bean.getShangquanId().getName())) {
            if (StringUtil.isNotEmpty(address)) {
                address += "-" + bean.getShangquanId().getName();
            } else {
                address = bean.getShangquanId().getName();
            }
        }

        if (StringUtil.isNotEmpty(bean.getXiaoquName())) {
            if (StringUtil.isNotEmpty(address)) {
                address += "-" + bean.getXiaoquName();
            } else {
                address = bean.getXiaoquName();
            }
        }

        if (!StringUtil.isNotEmpty(address)) {
            address = gs(R.string.is_no);
        }

        if ("3".equals(houseRenterType)) {
            gTV(R.id.tv_afu_address).setText((gs(R.string.address_) + address));
        } else {
            gTV(R.id.tv_afu_seeTime).setText((gs(R.string.address_) + address));
        }

        // The unit is shown only next to a non-empty rent. Clearing the text for an empty rent
        // matters because setData runs again on the same views after each refresh.
        if (!"3".equals(houseRenterType)) {
            if (StringUtil.isNotEmpty(bean.getHouseZuMoney())) {
                gTV(R.id.tv_afu_inputMoney).setText((bean.getHouseZuMoney()));
                gTV(R.id.tv_afu_moneyUnit).setVisibility(View.VISIBLE);
            } else {
                gTV(R.id.tv_afu_inputMoney).setText("");
                gTV(R.id.tv_afu_moneyUnit).setVisibility(View.GONE);
            }
        } else {
            gV(R.id.ll_afu_inputMoney).setVisibility(View.GONE);
        }

        if (!"3".equals(houseRenterType)) {
            // The header shows the dictionary label (getKey) of houseDecorationDegree, while
            // showDegreeDecorationDialog saves the id.
            if (bean.getHouseDecorationDegree() != null && StringUtil.isNotEmpty(bean.getHouseDecorationDegree().getKey())) {
                gTV(R.id.tv_afu_cdState).setText(gs(R.string.decoration_) + bean.getHouseDecorationDegree().getKey());
            } else {
                gTV(R.id.tv_afu_cdState).setText(gs(R.string.decoration_) + gs(R.string.is_no));
            }
        } else {
            gV(R.id.ll_afu_cdState).setVisibility(View.GONE);
        }

        // The remark text ends with three spaces and one more space, and the ImageSpan covers only
        // that final character (strLength - 1 to strLength), so the edit icon replaces it. For a
        // label of length 3 and the remark "ab", str has length 9 and the span covers index 8.
        if (StringUtil.isNotEmpty(bean.getHuXing())) {
            ImageSpan is = new ImageSpan(BitmapFactory.decodeResource(this.getResources(), R.drawable.text_edit));
            String str = gs(R.string.remarks_) + bean.getHuXing() + "   " + " ";
            int strLength = str.length();
            SpannableString ss = new SpannableString(str);
            ss.setSpan(is, strLength - 1, strLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            gTV(R.id.tv_afu_remark).setText(ss.subSequence(0, strLength));
        } else {
            ImageSpan is = new ImageSpan(BitmapFactory.decodeResource(this.getResources(), R.drawable.text_edit));
            String str = gs(R.string.remarks_) + gs(R.string.is_no) + "   " + " ";
            int strLength = str.length();
            SpannableString ss = new SpannableString(str);
            ss.setSpan(is, strLength - 1, strLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            gTV(R.id.tv_afu_remark).setText(ss.subSequence(0, strLength));
        }

        // The status label and its background both come from followStatus, the same code the click
        // guards test.
        gTV(R.id.tv_afu_state).setText(ResourceOwnerTenantStatusUtil.chooseOwnerState(bean.getFollowStatus()));
        gV(R.id.rl_afu_state).setBackgroundDrawable(ResourceOwnerTenantStatusUtil.chooseOwnerStateBackground(mContext, bean.getFollowStatus()));

    }

    /**
     * Reads houseRenterType, so it relies on initData having set it. For type "3" the address,
     * rent and decoration rows get no listener; the remark row, the status row and both follow-up
     * buttons are always wired. The back arrow goes straight to forBack and skips the status guard
     * in onClick.
     */
    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forBack();
            }
        });
        iv_tfour_pad11.setOnClickListener(this);
        iv_tfour_pad1.setOnClickListener(this);
        if (!"3".equals(houseRenterType)) {
            gV(R.id.ll_afu_seeTime).setOnClickListener(this);
            gV(R.id.tv_afu_moneyUnit).setOnClickListener(this);
            gV(R.id.iv_afu_inputMoney).setOnClickListener(this);
            gV(R.id.ll_afu_inputMoney).setOnClickListener(this);
            gV(R.id.ll_afu_cdState).setOnClickListener(this);
        }
        gV(R.id.ll_afu_remark).setOnClickListener(this);
        gV(R.id.rl_afu_state).setOnClickListener(this);
        gV(R.id.bt_afu_owner_gengjin).setOnClickListener(this);
        gV(R.id.bt_afu_xswt_gengjin).setOnClickListener(this);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
        }
        return super.onTouchEvent(event);
    }

    private String gs(int id) {
        return getString(id);
    }

    /**
     * Sends the key event from the base class to forBack, so this path reports the same result
     * code as the title back arrow.
     */
    @Override
    protected void OnKeyDown(int i, KeyEvent keyEvent) {
        forBack();
    }

    /**
     * Central handler for header and title-bar clicks. A followStatus of "51" or "52" (toast:
     * already converted to an owner) or "4" (toast: invalid) blocks every action here. Otherwise
     * each edit needs both a matching houseRenterType and the permission key for that type; if the
     * check fails, nothing happens beyond what havePermissions itself shows.
     */
    @Override
    public void onClick(View v) {
        ArrayList<HouseName> names = new ArrayList<>();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (bean != null && ("51".equals(bean.getFollowStatus()) || "52".equals(bean.getFollowStatus()))) {
            Utils.showToast(OwnerFollowUpActivity.this, "已转业主，不可进行操作!");
        } else if (bean != null && "4".equals(bean.getFollowStatus())) {
            Utils.showToast(OwnerFollowUpActivity.this, "无效状态，不可进行操作!");
        } else {
            switch (v.getId()) {
                case R.id.rl_afu_state://状态
                    if ("1".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_sp_bj")) {
                        showStateDialog(statuList, gTV(R.id.tv_afu_state));
                    } else if ("2".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_gp_bj")) {
                        showStateDialog(statuList, gTV(R.id.tv_afu_state));
                    } else if ("3".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_wt_bj")) {
                        showStateDialog(statuList, gTV(R.id.tv_afu_state));
                    }
                    break;
                case R.id.ll_afu_seeTime://地址
                case R.id.tv_afu_seeTime:
                    if ("1".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_sp_bj")) {
                        toModifyAddress();
                    } else if ("2".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_gp_bj")) {
                        toModifyAddress();
                    } else if ("3".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_wt_bj")) {
                        toModifyAddress();
                    }
                    break;
                // Both follow-up buttons open OwnerResourcesFollowUpActivity with request code 1,
                // and onActivityResult then re-fetches the record and the list whatever the result
                // code.
                case R.id.bt_afu_xswt_gengjin:
                case R.id.bt_afu_owner_gengjin:
                    if (bean != null) {
                        intent.putExtra("guest", bean);
                        intent.putExtra("isResourcesType", houseRenterType);
                    }
                    if ("2".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_sp_gj")) {
                        intent.setClass(this, OwnerResourcesFollowUpActivity.class);
                        startActivityForResult(intent, 1);
                    } else if ("1".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_gp_gj")) {
                        intent.setClass(this, OwnerResourcesFollowUpActivity.class);
                        startActivityForResult(intent, 1);
                    } else if ("3".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_wt_gj")) {
                        intent.setClass(this, OwnerResourcesFollowUpActivity.class);
                        startActivityForResult(intent, 1);
                    }
                    break;
                case R.id.ll_afu_inputMoney://租金
                case R.id.tv_afu_moneyUnit:
                case R.id.iv_afu_inputMoney:
                    // The rent dialog is pre-filled with the stored rent, or with empty text when
                    // there is none.
                    String price = "";
                    if (bean != null && StringUtil.isNotEmpty(bean.getHouseZuMoney())) {
                        price = bean.getHouseZuMoney();
                    }
                    if ("1".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_sp_bj")) {
                        showModifyPriceDialog(price);
                    } else if ("2".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_gp_bj")) {
                        showModifyPriceDialog(price);
                    } else if ("3".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_wt_bj")) {
                        showModifyPriceDialog(price);
                    }
                    break;
                case R.id.ll_afu_cdState://装修
                    if ("1".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_sp_bj")) {
                        toModifyRenovationDegree();
                    } else if ("2".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_gp_bj")) {
                        toModifyRenovationDegree();
                    } else if ("3".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_wt_bj")) {
                        toModifyRenovationDegree();
                    }
                    break;
                case R.id.ll_afu_remark://备注
                    if ("1".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_sp_bj")) {
                        startModifyRemarks();
                    } else if ("2".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_gp_bj")) {
                        startModifyRemarks();
                    } else if ("3".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_wt_bj")) {
                        startModifyRemarks();
                    }
                    break;
                case R.id.iv_tfour_pad11://编辑
                    if ("1".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_sp_bj")) {
                        startEditOwnerData();
                    } else if ("2".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_gp_bj")) {
                        startEditOwnerData();
                    } else if ("3".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_wt_bj")) {
                        startEditOwnerData();
                    }
                    break;
                case R.id.iv_tfour_padl://上传
                    // Needs a non-null bean: its id is passed as both the first and third argument
                    // of the single HouseName, and type "5" goes to UploadHousingPhotoActivity.
                    names.add(new HouseName(bean.getId(), "", bean.getId()));
                    bundle.putSerializable("names", names);
                    bundle.putString("type", "5");
                    startActivity(new Intent(this, UploadHousingPhotoActivity.class).putExtras(bundle));
                    break;
            }
        }

    }

    /**
     * Hands the remark edit to AddRemarksAtTenantActivity. It passes the endpoint SAVE_OWNER_INFO,
     * a SerializableHashMap with "id" added to both getMap() and getKeys(), the field name
     * "huXing" and the current text. Request code 140 makes onActivityResult refresh; without an
     * id the method only shows a toast.
     */
    private void startModifyRemarks() {
        if (bean != null && StringUtil.isNotEmpty(bean.getId())) {
            Bundle bundle = new Bundle();
            SerializableHashMap myMap = new SerializableHashMap();
            myMap.getMap().put("id", bean.getId());
            myMap.getKeys().add("id");
            bundle.putSerializable(getString(R.string.map_parameter), myMap);
            bundle.putString(getString(R.string.request_url), NetUrl.SAVE_OWNER_INFO);
            bundle.putString(getString(R.string.note_name), "huXing");
            bundle.putString(getString(R.string.note), bean.getHuXing());
            startActivityForResult(new Intent(mContext, AddRemarksAtTenantActivity.class).putExtras(bundle), 140);
        } else {
            Utils.showToast(mContext, "当前业主标识为空!");
        }
    }


    /**
     * 修改租金
     */
    private void toModifyPrice(String houseZuMoney) {
        // Sends two independent requests: the rent itself through saveModify, and a follow-up
        // entry whose text carries the new rent and the monthly_price string. Each success
        // re-fetches the record and triggers a list refresh. A pull that arrives while a list
        // request is in flight is turned into finishRefresh by the getList check in onRefresh.
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("houseZuMoney", houseZuMoney);
        saveModify(paramsJSON);
        JSONObject params = new JSONObject();
        params.put("floowContent", "修改租金为" + houseZuMoney + gs(R.string.monthly_price));
        toSubmitFollowUp(params);
    }


    /**
     * 请求装修程度选择内容
     */
    private void toModifyRenovationDegree() {
        // An empty cache requests the dictionary with what 1, so mHandler opens the picker when
        // the list arrives; otherwise the cached list is shown at once.
        if (chengduList == null || chengduList.size() == 0) {
            DictionaryManager.instance().getRenovationDegreeList(mContext, true, mHandler, 1);
        } else {
            if (chengduList.size() > 0) {
                showDegreeDecorationDialog(chengduList, gTV(R.id.tv_afu_cdState));
            }
        }
    }

    /**
     * 修改小区地址
     */
    private void toModifyAddress() {
        // Opens the location picker with request code 101 and the current community name.
        // onActivityResult saves only when the picker returns result code 101 with lng and lat.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(mContext, HousingLocationActivity.class);
        bundle.putInt("chooseMap", 101);
        bundle.putString("address", bean.getXiaoquName());
        intent.putExtras(bundle);
        startActivityForResult(intent, 101);
    }

    /**
     * Uses request code 100. The edit screen must return the extra "Refresh" equal to "This" for
     * onActivityResult to re-fetch the record.
     */
    private void startEditOwnerData() {
        Bundle bundle = new Bundle();
        bundle.putString("houseRenterType", houseRenterType);
        bundle.putSerializable("Guest", bean);
        startActivityForResult(new Intent(mContext, EditOwnerDataActivity.class).putExtras(bundle), 100);
    }

    /**
     * Builds a numeric, decimal-capable input dialog as wide as the screen minus 100 px, with 30
     * px side margins; on a 1080 px wide screen the content is 980 px wide. If reading the metrics
     * fails, the layout keeps its own width.
     */
    private void showModifyPriceDialog(final String price) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_input, null);
        LinearLayout ll_dei_dialog = (LinearLayout) view.findViewById(R.id.ll_dei_dialog);
        final EditText inputPrice = (EditText) view.findViewById(R.id.et_dei_input);
        inputPrice.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        TextView title = (TextView) view.findViewById(R.id.tv_dei_titleName);
        TextView unit = (TextView) view.findViewById(R.id.tv_dei_unit);
        unit.setText("元/月");
        title.setText("租金修改");
        inputPrice.setText(price);
        inputPrice.setHint("0");
        final Dialog dialog = new Dialog(mContext, R.style.ShareDialog);
        dialog.setCanceledOnTouchOutside(true);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll_dei_dialog.getLayoutParams();
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            linearParams.width = dm.widthPixels - 100;
        } catch (Exception e) {
        }
        linearParams.setMargins(30, 0, 30, 0);
        ll_dei_dialog.setLayoutParams(linearParams); //使设置好的布局参数
        dialog.setContentView(view);
        dialog.show();
        view.findViewById(R.id.tv_dei_sure).setOnClickListener(new View.OnClickListener() {//确认
            @Override
            public void onClick(View v) {
                // This local shadows the price parameter. An empty entry opens a fresh dialog with
                // that empty text and shows a toast, and the dismiss at the end closes the current
                // dialog. A failed permission check runs setData, which restores the header to the
                // stored values.
                String price = inputPrice.getText().toString();
                if (StringUtil.isNotEmpty(price)) {
                    try {
                        dialog.dismiss();
                        if ("1".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_sp_bj")) {
                            toModifyPrice(price);
                        } else if ("2".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_gp_bj")) {
                            toModifyPrice(price);
                        } else if ("3".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_wt_bj")) {
                            toModifyPrice(price);
                        } else {
                            setData();
                        }
                    } catch (Exception e) {
                        Utils.showToast(mContext, "修改异常,请重新输入!");
                    }
                } else {
                    showModifyPriceDialog(price);
                    Utils.showToast(mContext, "请输入租金!");
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_dei_cancel).setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Choosing an option tags the TextView with its code and saves followStatus. The visible label
     * is left alone until the saveModify success re-fetches the record and setData redraws it.
     * Picking "4" here saves the invalid status without the confirmation that the bottom-grid
     * invalid action asks for.
     */
    public void showStateDialog(List<DictionaryBean> statuList, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        //设置是否可以按返回键取消
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (final DictionaryBean dictionaryBean : statuList) {
            dialog.addSheetItem(dictionaryBean.getKey(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setTag(dictionaryBean.getId());
                            JSONObject paramsJSON = new JSONObject();
                            paramsJSON.put("followStatus", dictionaryBean.getId());
                            saveModify(paramsJSON);
                        }
                    });
        }
        dialog.show();
    }

    /**
     * Unlike showStateDialog, this updates the label at once and then saves the id as
     * houseDecorationDegree. A failed save shows a toast, and the new label stays until the next
     * setData.
     */
    public void showDegreeDecorationDialog(List<DictionaryBean> list, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        //设置是否可以按返回键取消
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);

        for (final DictionaryBean dictionaryBean : list) {
            dialog.addSheetItem(dictionaryBean.getKey(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setText(gs(R.string.decoration_) + dictionaryBean.getKey());
                            textView.setTag(dictionaryBean.getId());
                            JSONObject paramsJSON = new JSONObject();
                            paramsJSON.put("houseDecorationDegree", dictionaryBean.getId());
                            saveModify(paramsJSON);
                        }
                    });
        }
        dialog.show();
    }

    /**
     * Confirms a person picked in SelectAssignHousekeeperActivity (request code 130). The legacy
     * setButton fills BUTTON_POSITIVE, so confirming calls requestGuestAssign with the nickname
     * and id. personnel must be non-null, because the message reads its nickname.
     */
    public void showAssignDialog(final Personnel personnel) {
        //dialog参数设置
        DialogInterface.OnClickListener assignListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case Dialog.BUTTON_POSITIVE:
                        requestGuestAssign(personnel.getNickName(), personnel.getId());
                        break;
                    default:
                        break;
                }
            }
        };
        AlertDialog isExit = new AlertDialog.Builder(this).create();
        isExit.setMessage("确定将该业主指派给【 " + personnel.getNickName() + " 】吗?");
        isExit.setButton("确认", assignListener);
        isExit.show();
    }


    /**
     * Result code 100 tells the caller to reload; without changes the activity finishes with the
     * default result.
     */
    private void forBack() {
        if (isModify) {
            setResult(100);
        }
        finish();
    }


    /**
     * 提交跟进
     */
    private void toSubmitFollowUp(JSONObject paramsJSON) {
        // Adds the record id and type to the caller's parameters, so callers supply only content
        // such as "floowContent"; bean must be non-null. Failures are silent, and a success marks
        // the record modified and reloads both header and list.
        try {
            paramsJSON.put("resourcePoolId", bean.getId());
            paramsJSON.put("houseRenterType", houseRenterType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, NetUrl.OWNER_ADD_FOLLOW_UP, paramsJSON,
                true, new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e("TAG------", "提交跟进返回：" + s);
                        try {
                            isModify = true;
                            getData();
                            autoRefresh();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }

    /**
     * Follows the same flow as toSubmitFollowUp but posts to the reminder endpoint, carrying the
     * remindTime and remindContent from the bottom-grid dialog.
     */
    private void toSubmitFollowUpRemind(JSONObject paramsJSON) {
        try {
            paramsJSON.put("resourcePoolId", bean.getId());
            paramsJSON.put("houseRenterType", houseRenterType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, NetUrl.OWNER_FOLLOW_UP_REMIND, paramsJSON,
                true, new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e("TAG------", "提交跟进返回：" + s);
                        try {
                            isModify = true;
                            getData();
                            autoRefresh();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }


    /**
     * 保存修改资料
     */
    private void saveModify(JSONObject paramsJSON) {
        // Every field save posts the caller's changed field plus the record id to SAVE_OWNER_INFO.
        // On success the record and the list reload. On failure only a toast appears, and a label
        // the caller already changed keeps its new text.
        paramsJSON.put("id", bean.getId());

        AbHttpManager.getInstance().post(mContext, NetUrl.SAVE_OWNER_INFO, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                Log.e("TAG------", "提交资料返回：" + content);
                isModify = true;
                getData();
                autoRefresh();
            }

            @Override
            public void onFailure() {
                Utils.showToast(OwnerFollowUpActivity.this, "修改资料失败");
            }
        });

    }

    /**
     * 请求指派
     */

    public void requestGuestAssign(String guNowCreateName, String guNowCreateId) {
        // The chosen person's id and nickname travel under houseRenterTypeId and
        // houseRenterTypeName. On success the activity returns result code 100 and closes instead
        // of reloading.
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("id", bean.getId());
            paramsJSON.put("houseRenterTypeId", guNowCreateId);
            paramsJSON.put("houseRenterTypeName", guNowCreateName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, NetUrl.OWNER_ASSIGN, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    Utils.showToast(mContext, getString(R.string.success));
                    setResult(100);
                    finish();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 请求废弃
     */

    private void requestGuestInvalid() {
        // Without an id, only followStatus "4" is sent. "4" is the code the click guards treat as
        // invalid and the one paired with the status label 无效. On success the activity returns
        // result code 100 and closes.
        JSONObject paramsJSON = new JSONObject();
        try {
            if (bean != null && StringUtil.isNotEmpty(bean.getId())) {
                paramsJSON.put("id", bean.getId());
            }
            paramsJSON.put("followStatus", "4");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, NetUrl.OWNER_INVALID, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    Utils.showToast(mContext, getString(R.string.success));
                    setResult(100);
                    finish();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }


    private void requestGuestToPublic() {
        JSONObject paramsJSON = new JSONObject();
        try {
            if (bean != null && StringUtil.isNotEmpty(bean.getId())) {
                paramsJSON.put("id", bean.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, NetUrl.OWNER_TO_PUBLIC, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    // Maps the type to the value passed to refreshTwo: "1" to 1, "2" to 0, "3" to
                    // 2, and anything else to -1. The broadcast to OwnerToRefreshReceiver carries
                    // switchPage 1 here; requestGuestToPrivate uses the same mapping with
                    // switchPage 0.
                    int thisPage = -1;
                    if ("1".equals(houseRenterType)) {
                        thisPage = 1;
                    } else if ("2".equals(houseRenterType)) {
                        thisPage = 0;
                    } else if ("3".equals(houseRenterType)) {
                        thisPage = 2;
                    }
                    Utils.showToast(mContext, getString(R.string.success));
                    Bundle bundle = new Bundle();
                    //设置切换页面
                    bundle.putSerializable(getString(R.string.fragment_switch_page),
                            new FragmentSwitchPageBean().switchPage(1).refreshOne(0).refreshTwo(thisPage));
                    sendBroadcast(new Intent(getString(R.string.OwnerToRefreshReceiver)).putExtras(bundle));
                    finish();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Also sends the current user's id under houseRenterTypeId, the same key requestGuestAssign
     * uses for the chosen person, but only when a current user with a non-empty id exists.
     */
    private void requestGuestToPrivate() {
        JSONObject paramsJSON = new JSONObject();
        try {
            if (bean != null && StringUtil.isNotEmpty(bean.getId())) {
                paramsJSON.put("id", bean.getId());
            }
            if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
                paramsJSON.put("houseRenterTypeId", BaseApplication.getCurrentUser().getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, NetUrl.OWNER_TO_PRIVATE, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    int thisPage = -1;
                    if ("1".equals(houseRenterType)) {
                        thisPage = 1;
                    } else if ("2".equals(houseRenterType)) {
                        thisPage = 0;
                    } else if ("3".equals(houseRenterType)) {
                        thisPage = 2;
                    }
                    Utils.showToast(mContext, getString(R.string.success));
                    //设置切换页面
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(getString(R.string.fragment_switch_page),
                            new FragmentSwitchPageBean().switchPage(0).refreshOne(0).refreshTwo(thisPage));
                    sendBroadcast(new Intent(getString(R.string.OwnerToRefreshReceiver)).putExtras(bundle));
                    finish();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * bean must be non-null because getId is called outside any null check, and an empty id sends
     * an empty JSON object. fastjson parses the response using the Type from a Gson TypeToken.
     * Only a non-null result replaces bean and redraws the header; parse errors and failures leave
     * the current display as it is.
     */
    public void getData() {
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(bean.getId())) {
                paramsJSON.put("id", bean.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_OWNER_INFO, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                Log.e("TAG------", "获取资料返回：" + s);
                try {
                    ResultObj<ResourceOwnerBean> tResultArray = JSON.parseObject(s.toString(), new
                            TypeToken<ResultObj<ResourceOwnerBean>>() {
                            }.getType());
                    if (tResultArray.getResult() != null) {
                        bean = tResultArray.getResult();
                        setData();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }


    /**
     * Loads the first page. loadMore.inItData runs before getPageNo is read, and the list is
     * cleared only when the response arrives. Each item is inserted at index 0, so the page
     * appears in reverse server order and the view scrolls to the last row: server order A, B, C
     * becomes C, B, A, and position 2 (A) is scrolled into view.
     */
    private void getListData() {
        loadMore.inItData();
        String url = NetUrl.OWNER_FOLLOW_UP_LIST;
        JSONObject paramsJSON = new JSONObject();
        if (bean != null && StringUtil.isNotEmpty(bean.getId())) {
            paramsJSON.put("resourcePoolId", bean.getId());
        }
        paramsJSON.put("pageNo", loadMore.getPageNo());
        paramsJSON.put("pageSize", "10");
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                Log.e("TAG------", "获取跟进列表返回：" + s);
                try {
                    isRefresh = false;
                    mList.clear();
                    ResultArray<OwnerFollowUpBean> tResultArray = JSON.parseObject(s.toString(), new
                            TypeToken<ResultArray<OwnerFollowUpBean>>() {
                            }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        for (OwnerFollowUpBean followUp : tResultArray.getResult().getList()) {
                            mList.add(0, followUp);
                        }
                    }
                    mAdapter.setNewData(mList);
                    rv_rlv_recycler.scrollToPosition(mAdapter.getItemCount() - 1);
                    loadMore.isComplete(s);
                } catch (Exception e) {
                }
                // Runs after a success and after any parse error, so getList is released either
                // way.
                setListBackground();
                finishRefresh();
            }

            @Override
            public void onFailure() {
                setListBackground();
                finishRefresh();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * Fetches the page loadMore currently reports and inserts each item at index 0, above the rows
     * already shown and again in reverse server order, then notifies the adapter.
     * loadMore.isComplete only sees responses that contain a list, and the empty-list hint is not
     * updated here.
     */
    private void getMoreList() {
        String url = NetUrl.OWNER_FOLLOW_UP_LIST;
        JSONObject paramsJSON = new JSONObject();
        try {
            if (bean != null && StringUtil.isNotEmpty(bean.getId())) {
                paramsJSON.put("resourcePoolId", bean.getId());
            }
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    ResultArray<OwnerFollowUpBean> tResultArray = JSON.parseObject(s.toString(), new
                            TypeToken<ResultArray<OwnerFollowUpBean>>() {
                            }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        for (OwnerFollowUpBean followUp : tResultArray.getResult().getList()) {
                            mList.add(0, followUp);
                        }
                        mAdapter.notifyDataSetChanged();
                        loadMore.isComplete(s);
                    }
                } catch (Exception e) {
                }
                finishRefresh();
            }

            @Override
            public void onFailure() {
                finishRefresh();
            }
        });
    }

    /**
     * @param num 跳转页面
     */
    public void AstartActivity(int num) {
        Intent intent = new Intent(this, SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("chooseMap", num);
        bundle.putString("isAdd", "add");
        bundle.putString("isType", "8");
        intent.putExtras(bundle);
        startActivityForResult(intent, num);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
            case 140:
                isModify = true;
                getData();
                autoRefresh();
                break;
            case 100:
                if (data != null && "This".equals(data.getStringExtra("Refresh"))) {
                    isModify = true;
                    getData();
                }
                break;
            case 101:
                try {
                    // A save needs result code 101 and both lng and lat passing the
                    // StringUtil.isNotEmpty checks. A throw during the lookup only shows a toast.
                    if (resultCode == 101 && data != null && StringUtil.isNotEmpty(data.getStringExtra("lng")
                    ) && StringUtil.isNotEmpty(data.getStringExtra("lat"))) {
                        String lng = data.getStringExtra("lng");
                        String lat = data.getStringExtra("lat");
                        // The lookup turns the picked point into city, district and
                        // business-circle ids. The saved name comes from the picker's "name"
                        // extra, while the coordinates and ids come from the lookup result. The
                        // callback's bean parameter shadows the field, but saveModify reads the
                        // field, so the record id still comes from the owner record.
                        new BaiduGetRegionAndBusinessCircleUtils(mContext, lng, lat, new BaiduGetRegionAndBusinessCircleUtils.RequestCompletionInterface() {
                            @Override
                            public void onRequestCompletion(BaiduGetRegionAndBusinessCircleUtils.RegionAndBusinessCircleBean bean) {
                                JSONObject paramsJSON = new JSONObject();
                                paramsJSON.put("xiaoquName", data.getStringExtra("name"));
                                paramsJSON.put("xiaoquLat", bean.getLat());
                                paramsJSON.put("xiaoquLng", bean.getLng());
                                paramsJSON.put("cityId", bean.getCityId());
                                paramsJSON.put("quId", bean.getRegionId());
                                paramsJSON.put("shangquanId", bean.getBusinessCircleId());
                                saveModify(paramsJSON);
                            }
                        });
                    }
                } catch (Exception e) {
                    Utils.showToast(mContext, "搜索异常,请重新输入!");
                }
                break;

            // Missing houseId or houseAddress extras become empty text and the signing screen
            // still opens.
            case 120://签约
                if (data != null) {
                    String searchHouseId = "";
                    String address = "";
                    try {
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseId"))) {
                            searchHouseId = data.getStringExtra("houseId");
                        }
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseAddress"))) {
                            address = data.getStringExtra("houseAddress");
                        }
                        yezhu_qianyue(address, searchHouseId);
                    } catch (Exception e) {
                        Utils.showToast(mContext, "搜索异常,请重新输入!");
                    }

                }
                break;
            // The selected person comes back as the Serializable "personnel" and must be confirmed
            // in a dialog before any request is sent.
            case 130:
                if (data != null) {
                    Personnel personnel = (Personnel) data.getSerializableExtra("personnel");
                    showAssignDialog(personnel);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Stores the house id both in the static Constants.HOUSEID and in PersonInfo, adds the
     * address, then opens OwnerSigningActivity with that PersonInfo.
     */
    public void yezhu_qianyue(String address, String id) {
        Constants.HOUSEID = id;
        PersonInfo personInfo = getPersonInfo();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PersonInfo", personInfo);
        personInfo.setHouseAddress(address);
        personInfo.setHouseId(id);
        startActivity(new Intent(mContext, OwnerSigningActivity.class).putExtras(bundle));
    }

    //合同转携带的房源信息
    private PersonInfo getPersonInfo() {
        String id = "";
        PersonInfo personInfo = new PersonInfo();
        if (StringUtil.isNotEmpty(bean.getId())) {
            personInfo.setGuId(bean.getId());
        }
        if (StringUtil.isNotEmpty(bean.getOwnerName())) {
            id = bean.getOwnerName();
            personInfo.setName(id);
        }
        if (StringUtil.isNotEmpty(bean.getOwnerPhone())) {
            id = bean.getOwnerPhone();
            personInfo.setPhone(id);
        }

        personInfo.setXinQianAndXuQian("1");

        if (StringUtil.isNotEmpty(bean.getHouseDeliver())) {
            id = bean.getHouseDeliver();
            personInfo.setStartTime(id);
        }
        personInfo.setHeTongNum("");
        return personInfo;
    }

    /**
     * Types "1" and "2" get six buttons (ZWSP for "1", ZWGP for "2") and type "3" gets seven with
     * both. The column count equals the button count, so all buttons sit in one row. An unknown
     * type leaves the grid empty with six columns.
     */
    private void setGridView() {
        String[] names = {};
        List<String> lables = new ArrayList<>();
        if ("2".equals(houseRenterType)) {
            names = new String[]{DB, LRFY, QY, ZP, ZWGP, WX};
        } else if ("1".equals(houseRenterType)) {
            names = new String[]{DB, LRFY, QY, ZP, ZWSP, WX};
        } else if ("3".equals(houseRenterType)) {
            names = new String[]{DB, LRFY, QY, ZP, ZWSP, ZWGP, WX};
        }
        for (String lable : names) {
            lables.add(lable);
        }
        BottomGridViewAdapter gridViewAdapter = new BottomGridViewAdapter(mContext, lables);
        if ("3".equals(houseRenterType)) {
            gv_afu_botButton.setNumColumns(7);
        } else {
            gv_afu_botButton.setNumColumns(6);
        }
        gv_afu_botButton.setAdapter(gridViewAdapter);
        gv_afu_botButton.setOnItemClickListener(bottomGridOnItemClickListener);
    }

    /**
     * Label codes shared by the grid adapter and its click listener. Both switch on these strings,
     * so a new button needs a case in each.
     */
    private final String DB = "db", LRFY = "lrfy", QY = "qy", ZP = "zp", ZWSP = "zwsp", ZWGP = "zwgp",
            WX = "wx";

    /**
     * Maps each label code to an icon and a caption, and dims a button to alpha 0.4 when its
     * permission check fails. havePermissions is called with false here and with true in the click
     * listener.
     */
    public class BottomGridViewAdapter extends BaseAdapter {
        private List<String> lables;
        private LayoutInflater inflater;

        public BottomGridViewAdapter(Context context, List<String> lables) {
            this.lables = lables;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return lables.size() > 0 ? lables.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return lables.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses rows through the holder kept in the view's tag, and initView rewrites the
            // icon and caption on every bind.
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_bottomgridview, parent, false);
                holder.iv_fubb_btImg = (ImageView) convertView.findViewById(R.id.iv_fubb_btImg);
                holder.tv_fubb_btName = (TextView) convertView.findViewById(R.id.tv_fubb_btName);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            initView(holder, position);
            return convertView;
        }


        private void initView(ViewHolder holder, int position) {
            String btName = null;
            int btImg = 0;
            // DB is never dimmed, and ZWSP and ZWGP only test the types that show them ("1"/"3"
            // and "2"/"3").
            switch (lables.get(position)) {
                case DB:
                    btImg = R.drawable.rf_ti_xing;
                    btName = "提醒";
                    break;
                case LRFY:
                    btImg = R.drawable.rf_yu_ding;
                    btName = "录入房源";
                    if ("2".equals(houseRenterType) && !Utils.havePermissions(mContext, false, "fq_zyc_yz_sp_fylr")) {
                        buttonSetAlpha(holder);
                    } else if ("1".equals(houseRenterType) && !Utils.havePermissions(mContext, false, "fq_zyc_yz_gp_fylr")) {
                        buttonSetAlpha(holder);
                    } else if ("3".equals(houseRenterType) && !Utils.havePermissions(mContext, false, "fq_zyc_yz_wt_fylr")) {
                        buttonSetAlpha(holder);
                    }
                    break;
                case QY:
                    btImg = R.drawable.rf_qian_yue;
                    btName = "签约";
                    if ("2".equals(houseRenterType) && !Utils.havePermissions(mContext, false, "fq_zyc_yz_sp_qy")) {
                        buttonSetAlpha(holder);
                    } else if ("1".equals(houseRenterType) && !Utils.havePermissions(mContext, false, "fq_zyc_yz_gp_qy")) {
                        buttonSetAlpha(holder);
                    } else if ("3".equals(houseRenterType) && !Utils.havePermissions(mContext, false, "fq_zyc_yz_wt_qy")) {
                        buttonSetAlpha(holder);
                    }
                    break;
                case ZP:
                    btImg = R.drawable.rf_zhi_pai;
                    btName = "指派";
                    if ("2".equals(houseRenterType) && !Utils.havePermissions(mContext, false, "fq_zyc_yz_sp_zp")) {
                        buttonSetAlpha(holder);
                    } else if ("3".equals(houseRenterType) && !Utils.havePermissions(mContext, false, "fq_zyc_yz_wt_zp")) {
                        buttonSetAlpha(holder);
                    } else if ("1".equals(houseRenterType) && !Utils.havePermissions(mContext, false, "fq_zyc_yz_gp_zp")) {
                        buttonSetAlpha(holder);
                    }
                    break;
                case ZWSP:
                    btImg = R.drawable.change_to_private;
                    btName = "转为私盘";
                    if ("1".equals(houseRenterType) && !Utils.havePermissions(mContext, false, "fq_zyc_yz_gp_zwsp")) {
                        buttonSetAlpha(holder);
                    } else if ("3".equals(houseRenterType) && !Utils.havePermissions(mContext, false, "fq_zyc_yz_wt_zwsp")) {
                        buttonSetAlpha(holder);
                    }
                    break;
                case ZWGP:
                    btImg = R.drawable.change_to_public;
                    btName = "转为公盘";
                    if ("2".equals(houseRenterType) && !Utils.havePermissions(mContext, false, "fq_zyc_yz_sp_zwgp")) {
                        buttonSetAlpha(holder);
                    } else if ("3".equals(houseRenterType) && !Utils.havePermissions(mContext, false, "fq_zyc_yz_wt_zwgp")) {
                        buttonSetAlpha(holder);
                    }
                    break;
                case WX:
                    btImg = R.drawable.rf_wu_xiao;
                    btName = "无效";
                    if ("2".equals(houseRenterType) && !Utils.havePermissions(mContext, false, "fq_zyc_yz_sp_wx")) {
                        buttonSetAlpha(holder);
                    } else if ("1".equals(houseRenterType) && !Utils.havePermissions(mContext, false, "fq_zyc_yz_gp_wx")) {
                        buttonSetAlpha(holder);
                    } else if ("3".equals(houseRenterType) && !Utils.havePermissions(mContext, false, "fq_zyc_yz_wt_wx")) {
                        buttonSetAlpha(holder);
                    }
                    break;
            }
            holder.iv_fubb_btImg.setImageResource(btImg);
            holder.tv_fubb_btName.setText(btName);
        }

        private void buttonSetAlpha(ViewHolder holder) {
            holder.iv_fubb_btImg.setAlpha(0.4f);
            holder.tv_fubb_btName.setAlpha(0.4f);
        }

        class ViewHolder {
            ImageView iv_fubb_btImg;
            TextView tv_fubb_btName;
        }
    }

    /**
     * 跟进按钮点击事件监听器
     */
    AdapterView.OnItemClickListener bottomGridOnItemClickListener = new AdapterView.OnItemClickListener() {
        // Reads the label code through getItemAtPosition, which returns the adapter's getItem. It
        // applies the same status guard as onClick, then dispatches by code and type.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String lable = (String) parent.getItemAtPosition(position);
            if (bean != null && ("51".equals(bean.getFollowStatus()) || "52".equals(bean.getFollowStatus()))) {
                Utils.showToast(OwnerFollowUpActivity.this, "已转业主，不可进行操作!");
            } else if (bean != null && "4".equals(bean.getFollowStatus())) {
                Utils.showToast(OwnerFollowUpActivity.this, "无效状态，不可进行操作!");
            } else {
                switch (lable) {
                    case DB://跟进提醒
                        // Confirming sends remindTime and remindContent through
                        // toSubmitFollowUpRemind, which adds the id and type; the dismiss callback
                        // does nothing.
                        final ResourcePoolAddRemindDialog dialog = new ResourcePoolAddRemindDialog(mContext);
                        dialog.setRemindListenerInterface(new ResourcePoolAddRemindDialog.RemindListenerInterface() {
                            @Override
                            public void onClickSure(ResourcePoolAddRemindDialog.ResourcePoolRemindBean block) {
                                JSONObject paramsJSON = new JSONObject();
                                paramsJSON.put("remindTime", block.getRemindTime());
                                paramsJSON.put("remindContent", block.getRemindContent());
                                toSubmitFollowUpRemind(paramsJSON);
                            }

                            @Override
                            public void onDismiss() {
                            }
                        }).setTitle("提醒").show();
                        break;
                    case LRFY:// 输入房源
                        if ("2".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_sp_fylr")) {
                            toInputHouse();
                        } else if ("1".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_gp_fylr")) {
                            toInputHouse();
                        } else if ("3".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_wt_fylr")) {
                            toInputHouse();
                        }
                        break;
                    case QY://签约
                        if ("2".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_sp_qy")) {
                            AstartActivity(120);
                        } else if ("1".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_gp_qy")) {
                            AstartActivity(120);
                        } else if ("3".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_wt_qy")) {
                            AstartActivity(120);
                        }
                        break;
                    case ZP://指派
                        if ("2".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_sp_zp")) {
                            toAssignHousekeeper();
                        } else if ("3".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_wt_zp")) {
                            toAssignHousekeeper();
                        } else if ("1".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_gp_zp")) {
                            toAssignHousekeeper();
                        }
                        break;
                    case ZWSP://转为私盘
                        if ("1".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_gp_zwsp")) {
                            // The second argument picks the request in shwoZhuanHuanDialog: "2"
                            // calls requestGuestToPrivate and "1" calls requestGuestToPublic.
                            shwoZhuanHuanDialog("确定将该业主转为私盘吗?", "2");
                        } else if ("3".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_wt_zwsp")) {
                            shwoZhuanHuanDialog("确定将该业主转为私盘吗?", "2");
                        }
                        break;
                    case ZWGP://转为公盘
                        if ("2".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_sp_zwgp")) {
                            shwoZhuanHuanDialog("确定将该业主转为公盘吗?", "1");
                        } else if ("3".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_wt_zwgp")) {
                            shwoZhuanHuanDialog("确定将该业主转为公盘吗?", "1");
                        }
                        break;
                    case WX://无效
                        if ("2".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_sp_wx")) {
                            showWuXiaoDialog();
                        } else if ("1".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_gp_wx")) {
                            showWuXiaoDialog();
                        } else if ("3".equals(houseRenterType) && Utils.havePermissions(mContext, true, "fq_zyc_yz_wt_wx")) {
                            showWuXiaoDialog();
                        }
                        break;
                }
            }
        }
    };

    /**
     * 转化dialog
     */
    private void shwoZhuanHuanDialog(String message, final String toChangeHouseRenterType) {
        // For any value other than "1" or "2", confirming does nothing.
        DialogInterface.OnClickListener conversionListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case AlertDialog.BUTTON_POSITIVE:
                        if ("1".equals(toChangeHouseRenterType)) {
                            requestGuestToPublic();
                        } else if ("2".equals(toChangeHouseRenterType)) {
                            requestGuestToPrivate();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        AlertDialog isExit = new AlertDialog.Builder(this).create();
        isExit.setMessage(message);
        isExit.setButton("确认", conversionListener);
        isExit.show();
    }


    /**
     * 无效dialog
     */
    private void showWuXiaoDialog() {
        // Asks for confirmation before marking the record invalid; the shared invalidListener
        // sends requestGuestInvalid when the user confirms.
        AlertDialog invalidIsExit = new AlertDialog.Builder(this).create();
        invalidIsExit.setMessage("确定将该业主标记为无效吗?");
        invalidIsExit.setButton("确认", invalidListener);
        invalidIsExit.show();
    }

    /**
     * Shows or hides the empty-list hint based on mList.size(), so it must run after the list
     * changes; the retry view is always hidden.
     */
    private void setListBackground() {
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background),
                gTV(R.id.tv_rlv_tishi), "跟进");
        gV(R.id.tv_rlv_again).setVisibility(View.GONE);
    }

    /**
     * Sets isRefresh before triggering the layout's refresh, so the resulting onRefresh loads the
     * first page. The null check covers calls made before the layout field is set.
     */
    public void autoRefresh() {
        isRefresh = true;
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    /**
     * Releases getList for the next load and ends the refresh animation; srl_rlv_refresh must
     * already be set.
     */
    public void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
    }

    //刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Loads only when the network is up and no list request is in flight (getList). With
        // isRefresh set, as after autoRefresh, it loads the first page. Otherwise it fetches the
        // next page when loadMore.isLoad() is true, placing the rows above the current ones, and
        // reloads the first page when it is false. Every path that starts no request calls
        // finishRefresh so the spinner stops.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            if (isRefresh) {
                getList = false;
                getListData();
            } else {
                if (loadMore.isLoad()) {
                    if (getList) {
                        getList = false;
                        getMoreList();
                    } else {
                        finishRefresh();
                    }
                } else {
                    getList = false;
                    getListData();
                }
            }
        } else {
            finishRefresh();
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
    }

    /**
     * 去指派（选择管家）
     */
    private void toAssignHousekeeper() {
        // Passes the type as "code"; request code 130 brings the chosen person back to
        // showAssignDialog.
        Bundle b = new Bundle();
        b.putString("code", houseRenterType);
        startActivityForResult(new Intent(mContext, SelectAssignHousekeeperActivity.class).putExtras(b), 130);
    }

    /**
     * 输入房源
     */
    private void toInputHouse() {
        // Pre-fills the new-listing screen with the community name and coordinates from bean and
        // passes "1" as "isEntrance"; no result is awaited.
        Bundle bundle = new Bundle();
        bundle.putString("address", bean.getXiaoquName());
        bundle.putSerializable("lat", bean.getXiaoquLat());
        bundle.putSerializable("lng", bean.getXiaoquLng());
        bundle.putSerializable("isEntrance", "1");
        startActivity(new Intent(mContext, AddHousingMainActivity.class).putExtras(bundle));
    }

}
