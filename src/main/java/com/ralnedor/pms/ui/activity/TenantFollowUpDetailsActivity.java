/*
 * Shows one rental guest's follow-up screen: a header built from a Guest record, a pull-to-refresh
 * list of follow-up records, and a bottom grid of actions. initData reads the intent extras. When
 * isResource is set, getData first fetches the guest by ziyuanId, and its success calls setData
 * and then autoRefresh; otherwise the passed Guest is rendered at once and the list is refreshed.
 * Edits to status, degree and area go through submit() to the edit endpoint, while price and
 * reminder changes go through getSubmit() to the follow-up endpoint; both re-fetch with getData
 * afterwards. The shared isModify flag records that something changed, and forBack broadcasts a
 * refresh before finishing. getList and isRefresh decide whether onRefresh starts a full reload,
 * loads another page, or does nothing.
 */
package com.ralnedor.pms.ui.activity;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.AreaCircleBean;
import com.ralnedor.pms.bean.City;
import com.ralnedor.pms.bean.ConEvent;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.FragmentSwitchPageBean;
import com.ralnedor.pms.bean.Guest;
import com.ralnedor.pms.bean.GuestFollowUp;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.bean.Personnel;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.SerializableHashMap;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.manager.DictionaryManager;
import com.ralnedor.pms.ui.adapter.GuestFollowUpRecordAdapter;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.LocationDialog;
import com.ralnedor.pms.ui.widget.PriceRangePickerDialog;
import com.ralnedor.pms.ui.widget.ResourcePoolAddRemindDialog;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.ResourceOwnerTenantStatusUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 租客跟进详情界面
 */

public class TenantFollowUpDetailsActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    private View v_afu_background;
    private TextView tv_afu_state;
    private TextView tv_afu_setInfo;
    private RelativeLayout rl_afu_state;
    private GridView gv_afu_botButton;
    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    private TextView tv_afu_cdState;
    private TextView tv_afu_remark;
    private GuestFollowUpRecordAdapter mAdapter;
    /**
     * Follow-up records in display order; the same list object is handed to the adapter.
     * getListData clears and refills it, and getMoreList inserts at the front. Both add each item
     * at index 0, so the server order is reversed: a page [A, B, C] is shown as [C, B, A].
     */
    private List<GuestFollowUp> mList = new ArrayList<>();
    /**
     * Set to true by autoRefresh and cleared once the first page is parsed. onRefresh reads it to
     * choose a full reload over loading the next page.
     */
    private boolean isRefresh;
    /**
     * Paging helper. getListData resets it with inItData before a full reload, each response is
     * fed to isComplete(s), and isLoad() tells onRefresh whether another page can be requested.
     */
    private LoadMore loadMore;
    /**
     * Either "private_guest" or "public_guest", read from the intent. It selects the permission
     * codes, the grid labels, the transfer direction and the guRenterType value sent with remarks.
     */
    private String chooseResource = "";
    /**
     * Current guest record. getData replaces it on every successful fetch, and almost every
     * handler reads its id from here.
     */
    private Guest guest;
    private Button bt_afu_tenant_gengjin;
    /**
     * Pending reminder time and text. getSubmit sends them only when both are non-empty, and
     * clears them after a successful post so they are not sent twice.
     */
    private String gfMsgTime = "";
    private String gfMsgInfo = "";
    /**
     * Pending price range taken from a ConEvent in getPrice. It is sent by getSubmit only when
     * non-empty and cleared after success.
     */
    private String guMinMoney = "";
    private String guMaxMoney = "";

    /**
     * Cached degree dictionary entries, filled through mHandler. The degree row shows them
     * directly once the cache is non-empty.
     */
    private ArrayList<DictionaryBean> chengduList = new ArrayList<>();
    //是否允许发起列表请求
    private boolean getList = true;
    //区
    private String quYuId, quYuName;
    //商圈
    private String shangQuanId, shangQuanName;
    //城市
    private String cityId, cityName;
    //数据是否变更
    private boolean isModify = false;

    /**
     * Receives DictionaryManager results on the main thread, with the list stored in the message
     * data under "list". Code 2 only refreshes the cache (the prefetch in initData). Code 3
     * refreshes it and then opens the picker (the degree row was tapped while the cache was
     * empty).
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 2:
                    chengduList.clear();
                    chengduList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    break;
                case 3:
                    chengduList.clear();
                    chengduList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    showCDListDialog(chengduList, tv_afu_cdState);
                    break;
            }
        }
    };
    /**
     * Raw price strings copied from guest in setData and parsed in onClick to seed the price
     * picker. They stay null when the guest has no price, and the parse then falls back to the
     * defaults.
     */
    private String maxPrice;
    private String minPrice;

    /**
     * Confirm handler for the transfer dialog. Only the positive button acts, and chooseResource
     * picks the direction: a private guest becomes public, a public guest becomes private.
     */
    private DialogInterface.OnClickListener conversionListener =  new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    if (chooseResource.equals("private_guest")) {
                        requestGuestToPublic();
                    } else if (chooseResource.equals("public_guest")) {
                        requestGuestToPrivate();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Confirm handler for the mark-as-invalid dialog; only the positive button sends the request.
     */
    private DialogInterface.OnClickListener invalidListener =  new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    requestGuestInvalid();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Guest id from the intent, used instead of guest's id when isResource is non-empty. In that
     * mode the guest has not been loaded yet when the screen opens.
     */
    private String ziyuanId;
    private String isResource;

    @Override
    protected void initView(final Bundle savedInstanceState) {
        mContext = getApplicationContext();
        View view = View.inflate(mContext, R.layout.activity_followupdetails, null);
        addViewToParentLayout(view);

        v_afu_background = findViewById(R.id.v_afu_background);
        rl_afu_state = (RelativeLayout) findViewById(R.id.rl_afu_state);
        tv_afu_state = (TextView) findViewById(R.id.tv_afu_state);
        gv_afu_botButton = (GridView) findViewById(R.id.gv_afu_botButton);
        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
        tv_afu_cdState = (TextView) findViewById(R.id.tv_afu_cdState);
        tv_afu_remark = (TextView) findViewById(R.id.tv_afu_remark);
        bt_afu_tenant_gengjin = (Button) findViewById(R.id.bt_afu_tenant_gengjin);

        // Registration lets getPrice receive the ConEvent posted when the price range picker
        // returns a range.
        EventBus.getDefault().register(this);
        gV(R.id.bt_afu_tenant_gengjin).setVisibility(View.VISIBLE);
        gV(R.id.bt_afu_owner_gengjin).setVisibility(View.GONE);
    }

    @Override
    protected void initTitleBar() {
        // Turns the title bar's right-hand text into the "编辑资料" button; its clicks arrive in
        // onClick under tv_tfour_size13_.
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("跟进详情");
        tv_afu_setInfo = (TextView) findViewById(R.id.tv_tfour_size13_);
        tv_afu_setInfo.setText("编辑资料");
        tv_afu_setInfo.setTextColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        DictionaryManager.instance().getChengDuList(mContext, true, mHandler, 2);
        tv_afu_state.setText(ResourceOwnerTenantStatusUtil.chooseTenantState(""));
        rl_afu_state.setBackgroundDrawable(ResourceOwnerTenantStatusUtil.chooseTenantStateBackground(mContext, ""));
        // A missing or mistyped extra is swallowed here, leaving the affected fields at their
        // defaults; guest can stay null.
        try{
            guest = (Guest) getIntent().getSerializableExtra("Guest");
            chooseResource = getIntent().getExtras().getString("chooseResource");
            ziyuanId = (String) getIntent().getSerializableExtra("id");
            if (getIntent().getSerializableExtra("isResource")!=null){
                isResource = (String) getIntent().getSerializableExtra("isResource");
            }
        }catch (Exception e){}

        initListView();

        // With isResource set, nothing is rendered until getData returns; its success then calls
        // setData and autoRefresh. Otherwise the guest from the intent is shown and the list is
        // loaded at once.
        if (StringUtil.isNotEmpty(isResource)){
            getData();
        }else {
            setData();
            autoRefresh();
        }

        // The grid is built last because its labels and icons depend on chooseResource read above.
        setGridView();
    }

    private void setData() {

        if (guest.getGuHouseUserId() != null && StringUtil.isNotEmpty(guest.getGuHouseUserId().getNickname())){
            ((TextView) findViewById(R.id.tv_afu_name)).setText(guest.getGuHouseUserId().getNickname());
        }

        // Price text, traced: min "1000" and max "2000" give "1000 - 2000"; only max "2000" gives
        // "2000"; only min gives "1000"; neither gives "暂无".
        String guPrice = "暂无";
        if (StringUtil.isNotEmpty(guest.getGuMinMoney())){
            guPrice = guest.getGuMinMoney();
            minPrice = guest.getGuMinMoney();
        }
        if (StringUtil.isNotEmpty(guest.getGuMaxMoney())){
            maxPrice = guest.getGuMaxMoney();
            if (StringUtil.isNotEmpty(guest.getGuMinMoney())){
                guPrice = guPrice + " - " + maxPrice;
            }else {
                guPrice = maxPrice;
            }
        }

        ((TextView) findViewById(R.id.tv_afu_seeTime)).setText("可接受价格：" + guPrice);

        // The key becomes the degree label and the id is kept as the view's tag; submit later
        // sends that tag as guImportanceTypeId.
        if (guest.getGuImportanceTypeId() != null) {
            if (StringUtil.isNotEmpty(guest.getGuImportanceTypeId().getKey())){
                tv_afu_cdState.setText("程度：" + guest.getGuImportanceTypeId().getKey());
            }
            if (StringUtil.isNotEmpty(guest.getGuImportanceTypeId().getId())){
                tv_afu_cdState.setTag(guest.getGuImportanceTypeId().getId());
            }
        }

        if (StringUtil.isNotEmpty(guest.getGuGuestNote())) {

            // The label ends with three spaces, and the span replaces the last character with the
            // edit icon. For the note "abc" the text "备注：abc   " has length 9, so the icon covers
            // index 8 to 9.
            ImageSpan imgSpan = new ImageSpan(BitmapFactory.decodeResource(this.getResources(), R.drawable.text_edit));
            String marked = "备注：" + guest.getGuGuestNote() + "   ";

            int start = marked.length() - 1;
            int end = marked.length();
            SpannableString spanStr = new SpannableString(marked);
            spanStr.setSpan(imgSpan,start,end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            tv_afu_remark.setText(spanStr.subSequence(0, end));
        } else {
            // Same layout with "暂无" as the note, so the edit icon shows even when there is no
            // remark.
            ImageSpan imgSpan = new ImageSpan(BitmapFactory.decodeResource(this.getResources(), R.drawable.text_edit));
            String marked = "备注：" +"暂无" + "   ";
            int start = marked.length() - 1;
            int end = marked.length();
            SpannableString spanStr = new SpannableString(marked);
            spanStr.setSpan(imgSpan,start,end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv_afu_remark.setText(spanStr.subSequence(0, end));
        }

        if (guest.getGuHouseUserId() != null){
            // Wires the phone icon to call the guest's number, with "暂无客户电话!" passed along as the
            // message for a missing number.
            Utils.callPhone(findViewById(R.id.iv_afu_callPhone), guest.getGuHouseUserId().getPhone(), "暂无客户电话!", this);
        }

        // Status text and badge background both come from guest's status code through
        // ResourceOwnerTenantStatusUtil.
        tv_afu_state.setText(ResourceOwnerTenantStatusUtil.chooseTenantState(guest.getGuNewStatus()));
        rl_afu_state.setBackgroundDrawable(ResourceOwnerTenantStatusUtil.chooseTenantStateBackground(mContext, guest.getGuNewStatus()));

        // Copied so submit can send the current area even when only the status or the degree
        // changed.
        quYuId = guest.getGuTownId();
        quYuName = guest.getGuTownName();
        shangQuanId = guest.getGuDistrictId();
        shangQuanName = guest.getGuDistrictName();
        cityId = guest.getGuCityId();
        cityName = guest.getGuCityName();

        // Address text, traced: city "A" and district "C" with no town give "可接受区域：A-C"; only
        // district "C" gives "可接受区域：C"; all empty keeps "可接受区域：暂无".
        String address = "可接受区域：暂无";
        if (StringUtil.isNotEmpty(guest.getGuCityName())
                || StringUtil.isNotEmpty(guest.getGuTownName())
                || StringUtil.isNotEmpty(guest.getGuDistrictName())){
            if (StringUtil.isNotEmpty(guest.getGuCityName())){
                address = "可接受区域：" + guest.getGuCityName();
            }
            if (StringUtil.isNotEmpty(guest.getGuTownName())){
                if (StringUtil.isNotEmpty(guest.getGuCityName())){
                    address = address + "-" + guest.getGuTownName();
                }else {
                    address = "可接受区域：" + guest.getGuTownName();
                }
            }
            if (StringUtil.isNotEmpty(guest.getGuDistrictName())){
                if (StringUtil.isNotEmpty(guest.getGuCityName()) || StringUtil.isNotEmpty(guest.getGuTownName())){
                    address = address + "-"  + guest.getGuDistrictName();
                }else {
                    address = "可接受区域：" + guest.getGuDistrictName();
                }
            }
        }
        ((TextView) findViewById(R.id.tv_afu_address)).setText(address);

        // The appoint icon is shown only for a private guest whose bstatus is "2".
        if (chooseResource.equals("private_guest") && "2".equals(guest.getBstatus())) {
            gV(R.id.iv_afu_appoint).setVisibility(View.VISIBLE);
        } else {
            gV(R.id.iv_afu_appoint).setVisibility(View.GONE);
        }

        // The phone label is left untouched when there is no user or phone, so it keeps the
        // layout's text.
        if (guest.getGuHouseUserId() != null && StringUtil.isNotEmpty(guest.getGuHouseUserId().getPhone())) {
            ((TextView) findViewById(R.id.tv_afu_phone)).setText(guest.getGuHouseUserId().getPhone());
        }
    }

    @Override
    protected void initOnclickListenter() {
        // The back arrow goes through forBack so changes are broadcast before finishing.
        iv_tfour_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forBack();
            }
        });
        // All of these route to onClick below. The three address views share one case there.
        tv_afu_setInfo.setOnClickListener(this);
        v_afu_background.setOnClickListener(this);
        findViewById(R.id.ll_afu_seeTime).setOnClickListener(this);
        findViewById(R.id.tv_afu_address).setOnClickListener(this);
        findViewById(R.id.iv_afu_address).setOnClickListener(this);
        findViewById(R.id.ll_afu_address).setOnClickListener(this);
        findViewById(R.id.ll_afu_cdState).setOnClickListener(this);
        findViewById(R.id.ll_afu_remark).setOnClickListener(this);
        rl_afu_state.setOnClickListener(this);
        bt_afu_tenant_gengjin.setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * The refresh header is enabled and load-more is off, so both full reloads and extra pages are
     * started by a pull-to-refresh; onRefresh picks which one.
     */
    private void initListView() {
        setListBackground();
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new GuestFollowUpRecordAdapter(mContext, R.layout.item_followupdetails, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        //设置刷新加载事件
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setEnableLoadmore(false);
        srl_rlv_refresh.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        if (guest != null && "5".equals(guest.getGuNewStatus())) {
            Utils.showToast(this, "无效状态，不可进行操作!");
            return;
        }
        switch (v.getId()) {
            case R.id.rl_afu_state:
                // The codes run parallel to the labels. A pick stores the code as tv_afu_state's
                // tag and submit sends it as guNewStatus; the label itself is redrawn by setData
                // after getData returns.
                String[] stateName = {"正常", "我租", "他租", "已退", "无效"};
                String[] stateIndex = {"1", "2", "3", "4", "5"};
                showStateDialog(stateName, stateIndex, tv_afu_state);
                break;
            case R.id.ll_afu_seeTime:
                // Seeds the picker within 500..10000. For example, min "300" becomes 500, max
                // "20000" becomes 10000, and max "400" also becomes 10000. A null or non-numeric
                // string keeps the default. The chosen range comes back through getPrice.
                int minPrice = 500;
                int maxPrice = 10000;

                try {
                    minPrice = Integer.parseInt(this.minPrice);
                    if (500 > minPrice){
                        minPrice = 500;
                    }
                }catch (Exception e){}

                try {
                    maxPrice = Integer.parseInt(this.maxPrice);
                    if (10000 < maxPrice || 500 > maxPrice){
                        maxPrice = 10000;
                    }
                }catch (Exception e){}

                PriceRangePickerDialog.newInstance(500, 10000, minPrice, maxPrice, Currency.getInstance(Locale.getDefault()).getSymbol()).show(getSupportFragmentManager(), "slider");
                break;
            case R.id.ll_afu_address:
            case R.id.tv_afu_address:
            case R.id.iv_afu_address:
                chooseAreaAndCircle(v);
                break;
            case R.id.bt_afu_tenant_gengjin:
                // Passes the guest and isResourcesType 1. Request code 1 makes onActivityResult
                // reload both the guest and the list, whatever the result.
                Intent intent = new Intent();
                if (guest!=null){
                    intent.putExtra("guest",guest);
                }
                intent.putExtra("isResourcesType",1);
                intent.setClass(this, TenantResourcesFollowUpActivity.class);
                if (chooseResource.equals("private_guest")) {
                    // The follow-up screen opens only when the permission check for the current
                    // guest type passes.
                    if (Utils.havePermissions(mContext, true, "fq_zyc_zk_sk_gj")){
                        startActivityForResult(intent, 1);
                    }
                } else if (chooseResource.equals("public_guest")) {
                    if (Utils.havePermissions(mContext, true, "fq_zyc_zk_gk_gj")){
                        startActivityForResult(intent, 1);
                    }
                }
                break;
            case R.id.ll_afu_cdState:
                // With an empty cache, the dictionary is requested with code 3 so mHandler opens
                // the picker once the list arrives; otherwise the cached list is shown at once.
                if (chengduList == null || chengduList.size() == 0) {
                    DictionaryManager.instance().getChengDuList(mContext, true, mHandler, 3);
                    break;
                }
                if (chengduList.size() > 0) {
                    showCDListDialog(chengduList, tv_afu_cdState);
                }
                break;
            case R.id.ll_afu_remark:
                startModifyRemarks();
                break;
            case R.id.tv_tfour_size13_:
                // Opens the edit screen with request code 100 after the type-specific permission
                // check. Only a result carrying Refresh = "This" triggers a reload.
                if (chooseResource.equals("private_guest")) {
                    if (Utils.havePermissions(mContext, true, "fq_zyc_zk_sk_bj")){
                        bundle.putString("chooseResource", chooseResource);
                        bundle.putSerializable("Guest", guest);
                        startActivityForResult(new Intent(mContext, EditTenantInformationActivity.class).putExtras(bundle), 100);
                    }
                } else if (chooseResource.equals("public_guest")) {
                    if (Utils.havePermissions(mContext, true, "fq_zyc_zk_gk_bj")){

                        bundle.putString("chooseResource", chooseResource);
                        bundle.putSerializable("Guest", guest);
                        startActivityForResult(new Intent(mContext, EditTenantInformationActivity.class).putExtras(bundle), 100);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request map for the remark editor, keeping the keys list in step with the map.
     * gfGuestSourceId is always put, and guRenterType is "2" for private and "1" for public
     * guests. The edit URL and the field name guGuestNote are passed along; request code 140
     * reloads the guest on return.
     */
    private void startModifyRemarks() {
        if (guest != null && StringUtil.isNotEmpty(guest.getGuId())) {
            Bundle bundle = new Bundle();
            SerializableHashMap myMap = new SerializableHashMap();
            myMap.getMap().put("gfGuestSourceId", guest.getGuId());
            myMap.getKeys().add("gfGuestSourceId");
            if (chooseResource.equals("private_guest")) {
                myMap.getMap().put("guRenterType", "2");
                myMap.getKeys().add("guRenterType");
            }else if (chooseResource.equals("public_guest")) {
                myMap.getMap().put("guRenterType", "1");
                myMap.getKeys().add("guRenterType");
            }
            bundle.putSerializable(getString(R.string.map_parameter), myMap);
            bundle.putString(getString(R.string.request_url), NetUrl.EDIT_GUEST_INFO);
            bundle.putString(getString(R.string.note_name), "guGuestNote");
            bundle.putString(getString(R.string.note), guest.getGuGuestNote());
            startActivityForResult(new Intent(mContext, AddRemarksAtTenantActivity.class).putExtras(bundle), 140);
        }else {
            Utils.showToast(mContext, "当前租客标识为空!");
        }
    }

    /**
     * Each callback sets the city, area and business-circle levels that were chosen, clears the
     * "no limit" levels to empty strings, and then calls submit. Because submit always sends the
     * town and district keys, an empty value there reaches the server as a cleared level.
     */
    private void chooseAreaAndCircle(View v) {
        LocationDialog popupView = new LocationDialog(this);
        popupView.initView(v);
        popupView.setOnDialogClickListener(new LocationDialog.DialogClickListenerInterface() {
            @Override
            public void cityListChooseNoLimit() {
                quYuId = "";
                quYuName = "";
                shangQuanId = "";
                shangQuanName = "";
                cityId = "";
                cityName = "";
                // 提交资料
                submit();
            }

            @Override
            public void areaListChooseNoLimit(AreaCircleBean city) {
                quYuId = "";
                quYuName = "";
                shangQuanId = "";
                shangQuanName = "";
                cityName = city.getName();
                cityId = city.getId();
                // 提交资料
                submit();
            }

            @Override
            public void circleListChooseNoLimit(AreaCircleBean city, AreaCircleBean area) {
                // Submits only when the area has a name; otherwise the pick is ignored and nothing
                // changes.
                if (area != null && StringUtil.isNotEmpty(area.getName())) {
                    quYuId = area.getId();
                    quYuName = area.getName();
                    shangQuanId = "";
                    shangQuanName = "";
                    cityName = city.getName();
                    cityId = city.getId();
                    // 提交资料
                    submit();
                }
            }

            @Override
            public void circleListChooseOther(AreaCircleBean city, AreaCircleBean area, AreaCircleBean circle) {
                // Needs both an area name and a circle name before anything is stored or
                // submitted.
                if (area != null && StringUtil.isNotEmpty(area.getName()) && StringUtil.isNotEmpty(circle.getName())) {
                    quYuId = area.getId();
                    quYuName = area.getName();
                    shangQuanId = circle.getId();
                    shangQuanName = circle.getName();
                    cityName = city.getName();
                    cityId = city.getId();
                    //提交资料
                    submit();
                }
            }
        });
    }

    /**
     * 描述：渐变退出动画.
     *
     * @param view the view
     */
    public void downAlphaAnim(final View view) {
        // Fades from 0.5 to 0 over 350 ms and hides the view at 345 ms, just before the animation
        // ends.
        ObjectAnimator.ofFloat(view, "alpha", 0.5f,
                0.0f).setDuration(350).start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        }, 345);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPrice(ConEvent conEvent) {
        guMinMoney = conEvent.getMinPrice();
        guMaxMoney = conEvent.getMaxPrice();
        getSubmit();
    }

    /**
     * One sheet item per label; indexs must have at least as many entries as names.
     */
    public void showStateDialog(String[] names, String[] indexs, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (int i = 0; i < names.length; i++) {
            final String name = names[i];
            final String num = indexs[i];
            dialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setTag(num);
                            submit();
                        }
                    });
        }
        dialog.show();
    }

    /**
     * One item per dictionary entry. A pick updates the label and the id tag, then submits.
     */
    public void showCDListDialog(List<DictionaryBean> list, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (final DictionaryBean ziDian : list) {
            dialog.addSheetItem(ziDian.getKey(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setText("程度：" + ziDian.getKey());
                            textView.setTag(ziDian.getId());
                            submit();
                        }
                    });
        }
        dialog.show();
    }

    /**
     * Same picker, but a pick only updates the text and tag and sends nothing.
     */
    public void showListDialog(List<DictionaryBean> list, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (final DictionaryBean ziDian : list) {
            dialog.addSheetItem(ziDian.getKey(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setText(ziDian.getKey());
                            textView.setTag(ziDian.getId());
                        }
                    });
        }
        dialog.show();
    }

    public void showAssignDialog(final Personnel personnel) {
        // Only the positive button sends the assignment, using the chosen person's nickname and
        // id.
        DialogInterface.OnClickListener assignListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        requestGuestAssign(personnel.getNickName(), personnel.getId());
                        break;
                    default:
                        break;
                }
            }
        };
        AlertDialog isExit = new AlertDialog.Builder(this).create();
        isExit.setMessage("确定将该租客指派给【 " + personnel.getNickName() + " 】吗?");
        isExit.setButton("确认", assignListener);
        isExit.show();
    }

    /**
     * When anything changed, broadcasts a FragmentSwitchPageBean with refreshOne(-1) on the
     * ResourceTenantReceiver action so the receiving screen can refresh. It finishes in every
     * case.
     */
    private void forBack() {
        if (isModify){
            Bundle bundle = new Bundle();
            bundle.putSerializable(getString(R.string.fragment_switch_page), new FragmentSwitchPageBean().refreshOne(-1));
            sendBroadcast(new Intent(getString(R.string.ResourceTenantReceiver)).putExtras(bundle));
        }
        finish();
    }

    /**
     * 提交信息
     */
    private void getSubmit() {
        // Posts to the follow-up endpoint. isRemind 1 and the reminder fields go only when both
        // time and text are non-empty, and the price fields only when non-empty. On success the
        // pending values are cleared, isModify is set, and both the guest and the list are
        // reloaded.
        String url = NetUrl.GUEST_ADD_FOLLOW_UP;
        JSONObject paramsJSON = new JSONObject();
        try {

            if (guest != null && StringUtil.isNotEmpty(guest.getGuId())) {
                paramsJSON.put("gfGuestSourceId", guest.getGuId());
            }
            if (StringUtil.isNotEmpty(gfMsgTime) && StringUtil.isNotEmpty(gfMsgInfo)) {
                paramsJSON.put("isRemind", 1);
                paramsJSON.put("gfMsgTime", gfMsgTime);
                paramsJSON.put("gfMsgInfo", gfMsgInfo);
            }
            if (StringUtil.isNotEmpty(guMinMoney)) {
                paramsJSON.put("guMinMoney", guMinMoney);
            }
            if (StringUtil.isNotEmpty(guMaxMoney)) {
                paramsJSON.put("guMaxMoney", guMaxMoney);
            }

            Log.e("TAG------", "提交跟进URL：" + url);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(this, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                Log.e("TAG------", "提交跟进返回：" + s);
                try {
                    guMinMoney = "";
                    guMaxMoney = "";
                    gfMsgInfo = "";
                    gfMsgTime = "";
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
     * 提交信息
     */
    private void submit() {
        // Posts the whole editable state at once: status tag, degree tag, renter type, city when
        // set, and town and district always. Any single edit therefore also resends the other
        // current values.
        String url = NetUrl.EDIT_GUEST_INFO;
        JSONObject paramsJSON = new JSONObject();
        try {

            if (guest != null && StringUtil.isNotEmpty(guest.getGuId())) {
                paramsJSON.put("gfGuestSourceId", guest.getGuId());
            }
            if (tv_afu_state.getTag() != null) {
                paramsJSON.put("guNewStatus", tv_afu_state.getTag());
            }
            if (tv_afu_cdState.getTag() != null) {
                paramsJSON.put("guImportanceTypeId", tv_afu_cdState.getTag());
            }
            if (guest != null && StringUtil.isNotEmpty(guest.getGuRenterType())) {
                paramsJSON.put("guRenterType", guest.getGuRenterType());
            }
            if (StringUtil.isNotEmpty(cityId)) {
                paramsJSON.put("guCityId", cityId);
            }
            if (StringUtil.isNotEmpty(cityName)) {
                paramsJSON.put("guCityName", cityName);
            }

            paramsJSON.put("guTownId", quYuId);
            paramsJSON.put("guTownName", quYuName);
            paramsJSON.put("guDistrictId", shangQuanId);
            paramsJSON.put("guDistrictName", shangQuanName);

            Log.e("TAG------", "提交资料URL：" + url);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(this, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                Log.e("TAG------", "提交资料返回：" + s);
                // On success only the guest is re-fetched; the follow-up list is left as it is.
                isModify = true;
                getData();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 指派
     *
     * @param guNowCreateName 被指派人名字
     * @param guNowCreateId   被指派人ID
     */
    public void requestGuestAssign(String guNowCreateName, String guNowCreateId) {
        // Reads guest's id directly, so guest must already be loaded.
        String url = NetUrl.GUEST_ASSIGN;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("guId", guest.getGuId());
            paramsJSON.put("guNowCreateId", guNowCreateId);
            paramsJSON.put("guNowCreateName", guNowCreateName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(this, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                // After assignment the screen closes through forBack, which sends the refresh
                // broadcast because isModify is now true.
                isModify = true;
                showToast("指派成功！");
                forBack();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /*
    租客标记为无效
     */
    private void requestGuestInvalid() {
        // Sends the guest id only when it is present.
        String url = NetUrl.GUEST_INVALID;
        JSONObject paramsJSON = new JSONObject();
        if (guest != null && StringUtil.isNotEmpty(guest.getGuId())) {
            paramsJSON.put("guId", guest.getGuId());
        }

        AbHttpManager.getInstance().post(this, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                // isModify is set first so forBack broadcasts the change before closing.
                isModify = true;
                forBack();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /*
    私客转公客
     */
    private void requestGuestToPublic() {
        // Moves a private guest to the public pool.
        String url = NetUrl.GUEST_TO_PUBLIC;
        JSONObject paramsJSON = new JSONObject();
        if (guest != null && StringUtil.isNotEmpty(guest.getGuId())) {
            paramsJSON.put("guId", guest.getGuId());
        }

        AbHttpManager.getInstance().post(this, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                // On success it broadcasts switchPage(1) with refreshOne(0) and refreshTwo(1),
                // then finishes directly without going through forBack.
                Bundle bundle = new Bundle();
                bundle.putSerializable(getString(R.string.fragment_switch_page), new FragmentSwitchPageBean().switchPage(1).refreshOne(0).refreshTwo(1));
                sendBroadcast(new Intent(getString(R.string.ResourceTenantReceiver)).putExtras(bundle));
                finish();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /*
      公客转私客
     */
    private void requestGuestToPrivate() {
        // Moves a public guest to the private pool.
        String url = NetUrl.GUEST_TO_PRIVATE;
        JSONObject paramsJSON = new JSONObject();
        try {
            if (guest != null && StringUtil.isNotEmpty(guest.getGuId())) {
                paramsJSON.put("guId", guest.getGuId());
            }
            // The logged-in user's id and nickname are sent as the new holder, each only when
            // non-empty.
            if (BaseApplication.getCurrentUser() != null) {
                if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
                    paramsJSON.put("guNowCreateId", BaseApplication.getCurrentUser().getId());
                }
                if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())) {
                    paramsJSON.put("guNowCreateName", BaseApplication.getCurrentUser().getNickName());
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(this, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                Bundle bundle = new Bundle();
                // Same broadcast as the public transfer, but with switchPage(0).
                bundle.putSerializable(getString(R.string.fragment_switch_page), new FragmentSwitchPageBean().switchPage(0).refreshOne(0).refreshTwo(1));
                sendBroadcast(new Intent(getString(R.string.ResourceTenantReceiver)).putExtras(bundle));
                finish();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 获取资料
     */
    public void getData() {
        // Fetches the guest by ziyuanId in resource mode, or by guest's id otherwise. On success
        // it replaces guest and re-renders the header. In resource mode it also starts the list
        // refresh, because the first list load waits for this fetch.
        String url = NetUrl.GET_CLIENT_INFO;
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(isResource)){
                paramsJSON.put("guId", ziyuanId);
            }else {
                if (StringUtil.isNotEmpty(guest.getGuId())) {
                    paramsJSON.put("guId", guest.getGuId());
                }
            }
            Log.e("TAG------", "获取资料URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    // The response is parsed with fastjson, given the generic type produced by
                    // Gson's TypeToken. Any parse error is swallowed and the header keeps its
                    // previous content.
                    ResultObj<Guest> tResultArray = JSON.parseObject(s.toString(),
                            new TypeToken<ResultObj<Guest>>() {
                            }.getType());
                    if (tResultArray.getResult() != null) {
                        guest = tResultArray.getResult();
                        setData();
                        if (StringUtil.isNotEmpty(isResource)){
                            autoRefresh();
                        }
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
     * 获取跟进记录列表数据
     */
    private void getListData() {
        // Full reload. loadMore is reset to its first page, then a page of 10 is requested for
        // guest's id, or ziyuanId when guest has none.
        loadMore.inItData();
        String url = NetUrl.GUEST_FOLLOW_UP_LIST;
        JSONObject paramsJSON = new JSONObject();
        try {
            if (guest != null && StringUtil.isNotEmpty(guest.getGuId())) {
                paramsJSON.put("gfGuestSourceId", guest.getGuId());
            } else {
                paramsJSON.put("gfGuestSourceId", ziyuanId);
            }
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
            Log.e("TAG------", "获取跟进列表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                Log.e("TAG------", "获取跟进列表返回：" + s);
                try {
                    isRefresh = false;
                    ResultArray<GuestFollowUp> tResultObj = JSON.parseObject(s.toString(),
                            new TypeToken<ResultArray<GuestFollowUp>>() {
                            }.getType());
                    // The list is cleared even when the response has no records, so an empty
                    // result shows the empty-state placeholder.
                    mList.clear();
                    if (tResultObj.getResult() != null
                            && tResultObj.getResult().getList() != null) {
                        for (GuestFollowUp bean : tResultObj.getResult().getList()) {
                            mList.add(0, bean);
                        }
                    }
                    mAdapter.setNewData(mList);
                    // Scrolls to the last row; with 3 records that is position 2. The reversal
                    // above places the server's first record there.
                    rv_rlv_recycler.scrollToPosition(mAdapter.getItemCount() - 1);
                    loadMore.isComplete(s);
                    finishRefresh();
                } catch (Exception e) {

                }
                // These run even when parsing failed, so the empty-state view and the getList
                // guard are always updated.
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
     * 获取更多跟进记录列表数据
     */
    private void getMoreList() {
        // Next page. loadMore is not reset, so it asks for the page loadMore currently holds.
        String url = NetUrl.GUEST_FOLLOW_UP_LIST;
        JSONObject paramsJSON = new JSONObject();
        try {
            if (guest != null && StringUtil.isNotEmpty(guest.getGuId())) {
                paramsJSON.put("gfGuestSourceId", guest.getGuId());
            } else {
                paramsJSON.put("gfGuestSourceId", ziyuanId);
            }
            paramsJSON.put("pageNo", loadMore.getPageNo());
            paramsJSON.put("pageSize", "10");
            Log.e("TAG------", "获取跟进列表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    ResultArray<GuestFollowUp> tResultObj = JSON.parseObject(s.toString(),
                            new TypeToken<ResultArray<GuestFollowUp>>() {
                            }.getType());
                    if (tResultObj.getResult() != null
                            && tResultObj.getResult().getList() != null) {
                        for (GuestFollowUp bean : tResultObj.getResult().getList()) {
                            // Each item goes to index 0. For example, [C, B, A] plus page [D, E,
                            // F] becomes [F, E, D, C, B, A], so the new page appears above the
                            // existing rows.
                            mList.add(0, bean);
                        }
                        mAdapter.notifyDataSetChanged();
                        // Paging state is updated only when the response carried a list.
                        loadMore.isComplete(s);
                    }
                } catch (Exception e) {

                }
                finishRefresh();
            }

            @Override
            public void onFailure() {
                finishRefresh();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * 获取城市列表
     */
    public void getCityData() {
        // Requests the city list and parses it into ResultObj<City> once Utils.getResultCode
        // accepts the response.
        String url = NetUrl.GET_CITY;
        JSONObject paramsJSON = new JSONObject();
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                if (Utils.getResultCode(mContext, s, false)) {
                    ResultObj<City> rep = JSON.parseObject(s.toString(),
                            new TypeToken<ResultObj<City>>() {
                            }.getType());
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 跳转搜索地图列表
     */
    public void AstartActivity(int num, String isType) {
        // Opens SearchActivity. num serves both as the chooseMap extra and as the request code:
        // 110 leads to reserve and 120 to sign in onActivityResult.
        Intent intent1 = new Intent(this, SearchActivity.class);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("chooseMap", num);
        bundle1.putString("isAdd", "add");
        bundle1.putString("isType", isType);
        intent1.putExtras(bundle1);
        startActivityForResult(intent1, num);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Results are told apart only by request code. Cases 1 and 140 ignore the result code, and
        // case 1 also ignores data.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                isModify = true;
                getData();
                autoRefresh();
                break;
            case 100:
                // 编辑资料返回结果
                if (data != null && "This".equals(data.getStringExtra("Refresh"))) {
                    isModify = true;
                    getData();
                }
                break;
            case 110:
                //预定
                if (data != null) {
                    // Extras that are absent or empty stay as empty strings before they are handed
                    // to yuDing.
                    String address = "";
                    String searchHouseId = "";
                    String houseNum = "";
                    String parentId = "";
                    try {
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseId"))) {
                            searchHouseId = data.getStringExtra("houseId");
                        }
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseAddress"))) {
                            address = data.getStringExtra("houseAddress");
                        }
                        if (StringUtil.isNotEmpty(data.getStringExtra("hetongNum"))) {
                            houseNum = data.getStringExtra("hetongNum");
                        }

                        if (StringUtil.isNotEmpty(data.getStringExtra("parentId"))) {
                            parentId = data.getStringExtra("parentId");
                        }

                        yuDing(address, searchHouseId, houseNum, parentId);

                    } catch (Exception e) {
                        Utils.showToast(this, "搜索异常,请重新输入!");
                    }
                }
                break;
            case 120:
                //签约
                if (data != null) {
                    // Same extraction as reserve, handed to qianyue.
                    String address = "";
                    String searchHouseId = "";
                    String houseNum = "";
                    String parentId = "";
                    try {
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseId"))) {
                            searchHouseId = data.getStringExtra("houseId");
                        }
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseAddress"))) {
                            address = data.getStringExtra("houseAddress");
                        }
                        if (StringUtil.isNotEmpty(data.getStringExtra("hetongNum"))) {
                            houseNum = data.getStringExtra("hetongNum");
                        }
                        if (StringUtil.isNotEmpty(data.getStringExtra("parentId"))) {
                            parentId = data.getStringExtra("parentId");
                        }
                        qianyue(address, searchHouseId, houseNum, parentId);
                    } catch (Exception e) {
                        Utils.showToast(this, "搜索异常,请重新输入!");
                    }
                }
                break;
            case 130:
                if (data != null) {
                    // The person picked in SelectAssignHousekeeperActivity is shown in the confirm
                    // dialog before any request is sent.
                    Personnel personnel = (Personnel) data.getSerializableExtra("personnel");
                    showAssignDialog(personnel);
                }
                break;
            case 140:
                if (data != null) {
                    isModify = true;
                    getData();
                }
                break;
            default:
                break;
        }
    }

    public void yuDing(String address, String id, String houseNum, String parentId) {
        // The house id is stored in the global Constants.HOUSEID before the reserve screen starts.
        Constants.HOUSEID = id;
        Bundle bundle = new Bundle();
        bundle.putString("address", address);
        bundle.putSerializable("houseId", id);
        bundle.putSerializable("hetongNum", houseNum);
        bundle.putSerializable("parentId", parentId);
        startActivity(new Intent(mContext, HousingReserveActivity.class).putExtras(bundle));
    }

    public void qianyue(String address, String id, String houseNum, String parentId) {
        // Builds PersonInfo from the guest, then overwrites the contract number and adds the house
        // and parent ids chosen in search.
        Constants.HOUSEID = id;
        Bundle bundle = new Bundle();
        PersonInfo bean = getPersonInfo();
        bean.setHeTongNum(houseNum);
        bean.setHouseId(id);
        bean.setParentId(parentId);
        bundle.putSerializable("PersonInfo", bean);
        bundle.putString("houseAddress", address);
        bundle.putString("houseId", id);
        startActivity(new Intent(mContext, TenantSigningActivity.class).putExtras(bundle));
    }

    /**
     * Copies the guest's id, name, phone, gender and move-in time, each only when non-empty.
     * Gender "1" stays "1", and any other non-empty value becomes "0". XinQianAndXuQian is always
     * "1", and the contract number starts empty for qianyue to fill.
     */
    private PersonInfo getPersonInfo() {
        Bundle bundle = new Bundle();
        PersonInfo bean = new PersonInfo();
        if (StringUtil.isNotEmpty(guest.getGuId())) {
            bean.setGuId(guest.getGuId());
        }
        if (guest.getGuHouseUserId() != null) {
            if (StringUtil.isNotEmpty(guest.getGuHouseUserId().getNickname())) {
                bean.setName(guest.getGuHouseUserId().getNickname());
                bundle.putString("zuKeName", guest.getGuHouseUserId().getNickname());
            }
            if (StringUtil.isNotEmpty(guest.getGuHouseUserId().getPhone())) {
                bean.setPhone(guest.getGuHouseUserId().getPhone());
                bundle.putString("zuKePhone", guest.getGuHouseUserId().getPhone());
            }
            if (StringUtil.isNotEmpty(guest.getGuHouseUserId().getGender())) {
                if ("1".equals(guest.getGuHouseUserId().getGender())) {
                    bean.setGender("1");
                } else {
                    bean.setGender("0");
                }
            }
        }

        bean.setXinQianAndXuQian("1");
        if (StringUtil.isNotEmpty(guest.getGuRuZhuTime())) {
            bundle.putString("StartTime", guest.getGuRuZhuTime());
            bean.setStartTime(guest.getGuRuZhuTime());
        }
        bean.setHeTongNum("");// 合同号
        return bean;
    }

    /**
     * 设置GridView
     */
    private void setGridView() {
        // Position order is fixed and shared with the click switch below and with the adapter's
        // dimming: 0 remind, 1 reserve, 2 sign, 3 assign, 4 transfer, 5 invalid. When
        // chooseResource matches neither type, both arrays stay empty and the grid shows nothing.
        int[] imgs = {};
        String[] names = {};
        if (chooseResource.equals("private_guest")) {
            names = new String[]{"提醒", "预定", "签约", "指派", "转为公客", "无效"};
            imgs = new int[]{R.drawable.rf_ti_xing, R.drawable.rf_yu_ding,
                    R.drawable.rf_qian_yue, R.drawable.rf_zhi_pai,
                    R.drawable.change_to_public, R.drawable.rf_wu_xiao};
        } else if (chooseResource.equals("public_guest")) {
            names = new String[]{"提醒", "预定", "签约", "指派", "转为私客", "无效"};
            imgs = new int[]{R.drawable.rf_ti_xing, R.drawable.rf_yu_ding,
                    R.drawable.rf_qian_yue, R.drawable.rf_zhi_pai,
                    R.drawable.change_to_private, R.drawable.rf_wu_xiao};
        }

        BottomGridViewAdapter gridViewAdapter = new BottomGridViewAdapter(mContext, imgs, names);

        // Six columns put all six buttons on one row.
        gv_afu_botButton.setNumColumns(6);// 设置每行列数

        gv_afu_botButton.setAdapter(gridViewAdapter);
        gv_afu_botButton.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Like onClick, every grid action is refused while the status is "5".
                if (guest != null && "5".equals(guest.getGuNewStatus())) {
                    Utils.showToast(TenantFollowUpDetailsActivity.this, "无效状态，不可进行操作!");
                    return;
                }
                switch (position) {
                    case 0:
                        // The dialog's time and content are stored as the pending reminder and
                        // posted through getSubmit, which adds isRemind 1.
                        final ResourcePoolAddRemindDialog dialog = new ResourcePoolAddRemindDialog(TenantFollowUpDetailsActivity.this);
                        dialog.setRemindListenerInterface(new ResourcePoolAddRemindDialog.RemindListenerInterface() {
                            @Override
                            public void onClickSure(ResourcePoolAddRemindDialog.ResourcePoolRemindBean bean) {
                                JSONObject paramsJSON = new JSONObject();
                                paramsJSON.put("gfMsgTime", bean.getRemindTime());
                                paramsJSON.put("gfMsgTime", bean.getRemindContent());
                                gfMsgInfo = bean.getRemindContent();
                                gfMsgTime = bean.getRemindTime();
                                getSubmit();
                            }

                            @Override
                            public void onDismiss() {

                            }
                        }).show();
                        break;
                    // Each later case checks the guest-type permission before acting. Reserve and
                    // sign open the search screen with type "1" or "6" respectively.
                    case 1:// 预定
                        if (chooseResource.equals("private_guest")) {
                            if (Utils.havePermissions(mContext, true, "fq_zyc_zk_sk_yd")){
                                AstartActivity(110, "1");
                            }
                        } else if (chooseResource.equals("public_guest")) {
                            if (Utils.havePermissions(mContext, true, "fq_zyc_zk_gk_yd")){
                                AstartActivity(110, "1");
                            }
                        }
                        break;
                    case 2:// 签约
                        if (chooseResource.equals("private_guest")) {
                            if (Utils.havePermissions(mContext, true, "fq_zyc_zk_sk_qy")){
                                AstartActivity(120, "6");
                            }
                        } else if (chooseResource.equals("public_guest")) {
                            if (Utils.havePermissions(mContext, true, "fq_zyc_zk_gk_qy")){
                                AstartActivity(120, "6");
                            }
                        }
                        break;
                    case 3:// 指派
                        if (chooseResource.equals("private_guest")) {
                            if (Utils.havePermissions(mContext, true, "fq_zyc_zk_sk_zp")){
                                // Both guest types pass the code "private_guest" to the
                                // housekeeper picker; its result comes back under request code
                                // 130.
                                bundle.putString("code", "private_guest");
                                startActivityForResult(new Intent(mContext, SelectAssignHousekeeperActivity.class).putExtras(bundle), 130);
                            }
                        } else if (chooseResource.equals("public_guest")) {
                            if (Utils.havePermissions(mContext, true, "fq_zyc_zk_gk_zp")){
                                bundle.putString("code", "private_guest");
                                startActivityForResult(new Intent(mContext, SelectAssignHousekeeperActivity.class).putExtras(bundle), 130);
                            }
                        }
                        break;
                    // Asks for confirmation; conversionListener then picks the direction from
                    // chooseResource.
                    case 4:
                        if (chooseResource.equals("private_guest")) {
                            if (Utils.havePermissions(mContext, true, "fq_zyc_zk_sk_zwgk")){
                                shwoZhuanHuanDialog("确定将该租客转为公客吗?");
                            }
                        } else if (chooseResource.equals("public_guest")) {
                            if (Utils.havePermissions(mContext, true, "fq_zyc_zk_gk_zwsk")){
                                shwoZhuanHuanDialog("确定将该租客转为私客吗?");
                            }
                        }
                        break;
                    case 5:
                        if (chooseResource.equals("private_guest")) {
                            if (Utils.havePermissions(mContext, true, "fq_zyc_zk_sk_wx")){
                                showWuXiaoDialog();
                            }
                        } else if (chooseResource.equals("public_guest")) {
                            if (Utils.havePermissions(mContext, true, "fq_zyc_zk_gk_wx")){
                                showWuXiaoDialog();
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Confirmation dialog for the pool transfer, with the question text supplied by the caller.
     */
    private void shwoZhuanHuanDialog(String title) {
        AlertDialog isExit = new AlertDialog.Builder(this).create();
        isExit.setMessage(title);
        isExit.setButton("确认", conversionListener);
        isExit.show();
    }

    /**
     * Confirmation dialog for marking the guest invalid; the positive button goes to
     * invalidListener.
     */
    private void showWuXiaoDialog() {
        AlertDialog invalidIsExit = new AlertDialog.Builder(this).create();
        invalidIsExit.setMessage("确定将该租客标记为无效吗?");
        invalidIsExit.setButton("确认", invalidListener);
        invalidIsExit.show();
    }

    /**
     * Tapping a follow-up record does nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
    }

    /**
     * Icon resource and label for one grid button.
     */
    class Bean {
        private int pic;// 底部按钮图片
        private String name;// 底部按钮名称

        /**
         * 按钮类的构造方法
         */
        public Bean(int pic, String title) {
            super();
            this.pic = pic;
            this.name = title;
        }

        public int getPic() {
            return pic;
        }

        public void setPic(int pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return name;
        }

        public void setTitle(String title) {
            this.name = title;
        }

    }

    /**
     * Builds one Bean per icon from the parallel arrays. icon sets the count, so text needs at
     * least as many entries. Dimming follows the same position order as setGridView.
     */
    public class BottomGridViewAdapter extends BaseAdapter {

        private List<Bean> buttonList = new ArrayList<>();// 底部按钮集合
        private LayoutInflater inflater;// 布局转换器
        private int[] icon;// 底部按钮图片数组
        private String[] text;// 底部按钮名称数组

        /**
         * 提供开发者自定义图片与名称的方法
         */
        public BottomGridViewAdapter(Context ctx, int[] icon, String[] text) {
            this.icon = icon;
            this.text = text;

            // 将ctx的布局转换器赋值给inflater
            inflater = LayoutInflater.from(ctx);

            for (int i = 0; i < icon.length; i++) {

                Bean entity = new Bean(icon[i], text[i]);// 构造按钮类，传入自定义的图片与文字

                buttonList.add(entity);// 将按钮集合传入

            }

        }

        @Override
        public int getCount() {
            // Equivalent to buttonList.size(), which is never negative.
            return buttonList.size() > 0 ? buttonList.size() : 0;

        }

        @Override
        public Object getItem(int position) {

            return buttonList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 优化ListView

            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_bottomgridview, parent, false);

                viewHolder.iv_fubb_btImg = (ImageView) convertView.findViewById(R.id.iv_fubb_btImg);
                viewHolder.tv_fubb_btName = (TextView) convertView.findViewById(R.id.tv_fubb_btName);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            initView(viewHolder, position);

            return convertView;
        }

        private void initView(ViewHolder holder, int position) {
            // Positions 1 to 5 are dimmed when the type-specific permission is missing; position
            // 0, the reminder, is never dimmed. The check passes false where the click handlers
            // pass true.
            holder.iv_fubb_btImg.setImageResource(buttonList.get(position).getPic());// 设置底部按钮图片

            holder.tv_fubb_btName.setText(buttonList.get(position).getTitle());// 设置底部按钮名称
            switch (position) {
                case 1:// 预定
                    if (chooseResource.equals("private_guest")) {
                        if (!Utils.havePermissions(mContext, false, "fq_zyc_zk_sk_yd")){
                            buttonSetAlpha(holder);
                        }
                    } else if (chooseResource.equals("public_guest")) {
                        if (!Utils.havePermissions(mContext, false, "fq_zyc_zk_gk_yd")){
                            buttonSetAlpha(holder);
                        }
                    }
                    break;
                case 2:// 签约
                    if (chooseResource.equals("private_guest")) {
                        if (!Utils.havePermissions(mContext, false, "fq_zyc_zk_sk_qy")){
                            buttonSetAlpha(holder);
                        }
                    } else if (chooseResource.equals("public_guest")) {
                        if (!Utils.havePermissions(mContext, false, "fq_zyc_zk_gk_qy")){
                            buttonSetAlpha(holder);
                        }
                    }
                    break;
                case 3:// 指派
                    if (chooseResource.equals("private_guest")) {
                        if (!Utils.havePermissions(mContext, false, "fq_zyc_zk_sk_zp")){
                            buttonSetAlpha(holder);
                        }
                    } else if (chooseResource.equals("public_guest")) {
                        if (!Utils.havePermissions(mContext, false, "fq_zyc_zk_gk_zp")){
                            buttonSetAlpha(holder);
                        }
                    }
                    break;
                case 4:
                    if (chooseResource.equals("private_guest")) {
                        if (!Utils.havePermissions(mContext, false, "fq_zyc_zk_sk_zwgk")){
                            buttonSetAlpha(holder);
                        }
                    } else if (chooseResource.equals("public_guest")) {
                        if (!Utils.havePermissions(mContext, false, "fq_zyc_zk_gk_zwsk")){
                            buttonSetAlpha(holder);
                        }
                    }
                    break;
                case 5:
                    if (chooseResource.equals("private_guest")) {
                        if (!Utils.havePermissions(mContext, false, "fq_zyc_zk_sk_wx")){
                            buttonSetAlpha(holder);
                        }
                    } else if (chooseResource.equals("public_guest")) {
                        if (!Utils.havePermissions(mContext, false, "fq_zyc_zk_gk_wx")){
                            buttonSetAlpha(holder);
                        }
                    }
                    break;
            }
        }

        private void buttonSetAlpha(ViewHolder holder) {
            // Dims both the icon and the label to 40 percent opacity.
            holder.iv_fubb_btImg.setAlpha(0.4F);
            holder.tv_fubb_btName.setAlpha(0.4F);
        }

        class ViewHolder {
            ImageView iv_fubb_btImg;
            TextView tv_fubb_btName;

        }

    }

    /**
     * Switches the empty-state view on the current record count and always hides its retry text.
     */
    private void setListBackground() {
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi), "跟进");
        gV(R.id.tv_rlv_again).setVisibility(View.GONE);
    }


    public void autoRefresh() {
        // Setting isRefresh first makes the onRefresh call triggered by the layout do a full
        // reload rather than load the next page.
        isRefresh = true;
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }

    public void finishRefresh() {
        // Re-opens the getList guard so the next pull can start a request, and ends the refresh
        // animation.
        getList = true;
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    @Override
    public void onRefresh(RefreshLayout movieListReporterBeanRefreshLayout) {
        // Nothing is requested while offline or while a request is in flight. Otherwise isRefresh
        // forces a full reload. Without it, the next page is loaded if loadMore reports one; if
        // not, the list reloads from the first page. The guard is closed before each request
        // starts.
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
}
