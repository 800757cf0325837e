/*
 * Shows tenant contracts in tabs, one MyTenantFragment per status, under a filter bar with menu
 * popups, role and search popups and a slide-down filter panel. initData reads the launch extras
 * and calls getEarlyFukuan, whose response builds fragmentList, the pager and the tab titles;
 * fragmentList is empty until then, and most handlers return early while it is. Each filter choice
 * is kept in a field here and pushed into the fragment at mPosition before autoRefresh. On a page
 * change every kept value is copied into the new tab, so filters follow the user across tabs. A
 * non-empty choose means the panel is open, and back closes it first.
 */
package com.ralnedor.pms.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.Department;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.DepartmentAndPersonSelectListenerInterface;
import com.ralnedor.pms.interfaces.ListListenerInterface;
import com.ralnedor.pms.interfaces.SearchPopupListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.PublicAndPrivateTenantSelectAdapter;
import com.ralnedor.pms.ui.fragment.MyTenantFragment;
import com.ralnedor.pms.ui.widget.ConfirmPopWindow;
import com.ralnedor.pms.ui.widget.ConfirmPopupWindow;
import com.ralnedor.pms.ui.widget.ContractfiltratePopupwindow;
import com.ralnedor.pms.ui.widget.DepartmentAndPersonSelectPopupWindow;
import com.ralnedor.pms.ui.widget.RolePopupWindow;
import com.ralnedor.pms.ui.widget.SearchPopupWindow;
import com.ralnedor.pms.ui.widget.TextMenuPopupWindow;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.GridSpacingItemDecoration;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.ZiDianRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds the filter state for all tabs in its own fields; the fragments only receive copies of it
 * through their setters before each autoRefresh.
 */
public class MyTenantActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to the running activity in initView so other code can reach it; nothing in this class
     * resets it to null.
     */
    public static MyTenantActivity instance = null;
    private XTabLayout xTabLayout;
    private ViewPager vp_ctl_viewPager;
    /**
     * Tab pages in pager order. Filled only in getEarlyFukuan's success callback, so it stays
     * empty if that request fails or its response cannot be parsed.
     */
    private List<MyTenantFragment> fragmentList = new ArrayList<>();
    /**
     * Index of the current tab into fragmentList. It starts as the "position" extra and is updated
     * in onPageSelected; every filter handler writes into fragmentList.get(mPosition).
     */
    private int mPosition = 0;
    /**
     * Titles for the seven fixed tabs, in the order their fragments are added; getEarlyFukuan
     * copies them into a growable list so a leading title can be inserted without touching this
     * array.
     */
    private String[] names = {"待生效", "即将搬入", "租期中", "即将搬出","已到期", "已退租", "已作废"};
    private ImageView imageSearch;
    private TextView mTvFhsAddress, mTvFhsDepartment, mTvFhsHousestatuse, mTvFhsReserve, mTvFhsType;
    private ImageView mIvFhsAddress, mIvFhsDepartment, mIvFhsHousestatuse, mIvFhsReserve, mIvFhsType;
    private RelativeLayout mRlFhsAddress, mRlFhsDepartment, mRlFhsState, mRlFhsReserve, mRlFhsType;
    /**
     * Kept filter values, null until first chosen. choose is "1" while the filter panel is open
     * and "" once it closes; jshtId and jsfyId are comma-ended role id lists; the others hold the
     * ids picked in the bar, the popups and the panel grids, and are re-applied to whichever tab
     * becomes current.
     */
    private String choose, buMenId, jshtId, jsfyId, houseJJRUserId, typeId, typestatId,
    typeText,quitType,examineStatus,dealWay,fukuanId,jueseId,headDeptId;
    /**
     * type comes from the launch extras and decides which signing status the first fixed tab
     * starts with: 0 and 1 map to status "1" and "2".
     */
    private int type, statusType;
    /**
     * The four time-range labels, filled in getEarlyFukuan and offered by the popup on
     * rl_sj_address; that popup's handler matches on these exact strings.
     */
    private List<String> title =  new ArrayList<>();
    /**
     * One fragment per status tab, all created in getEarlyFukuan; ingAffirmFragment only exists
     * when the server returns onOff "1" with code "200", and then sits at index 0.
     */
    private MyTenantFragment allTenant;
    private MyTenantFragment moveInTenant;
    private MyTenantFragment ingFragment;
    private MyTenantFragment moveOutTenant;
    private MyTenantFragment expireFragment;
    private MyTenantFragment retreatFragment;
    private MyTenantFragment discardFragment;
    private MyTenantFragment ingAffirmFragment;


    /**
     * The filter bar; menu popups are shown against it and the role and department popups are
     * initialised with it.
     */
    private LinearLayout mLlHousingScreen;
    /**
     * Filter panel, moved on and off screen through translationY by openTranslatAnim and
     * closeTranslatAnim.
     */
    private LinearLayout mShaiXuan;
    private RelativeLayout mAddress;
    /**
     * mStart and mStop hold the chosen dates as "yyyy-MM-dd" text, and that text is sent as it is,
     * "" when unset; mStatu shows the chosen time-range label.
     */
    private TextView mStart, mStop, mStatu;
    /**
     * Grid contents go by the adapter set in initData, not by these names: mContract shows deal
     * ways, mSource quit types, mDemand approval states and mFuKuan payment methods.
     */
    private RecyclerView mContract;
    private RecyclerView mSource;
    private RecyclerView mDemand;
    private RecyclerView mFuKuan;
    private Button mScreen;
    private TextView mReset;


    private View view;
    private View mVCtlBackground;
    /**
     * Type tags handed to each grid adapter; the shared item listener switches on getType() to
     * decide which filter field a tap sets, so each tag must be distinct.
     */
    private final String SOURCE = "source";
    private final String SOURCE_TYPE = "source_type";
    private final String DEMAND_TYPE = "demand_type";
    private final String FK_TYPE = "fukuan_type";

    private PublicAndPrivateTenantSelectAdapter sourceAdapter;
    private PublicAndPrivateTenantSelectAdapter sourceTypeDepAdapter;
    private PublicAndPrivateTenantSelectAdapter demandTypeAdapter;
    private PublicAndPrivateTenantSelectAdapter fukuanAdapter;
    /**
     * Row, label and arrow of the role filter, which opens RolePopupWindow.
     */
    private RelativeLayout rl_fhs_juese;
    private TextView tv_fhs_juese;
    private ImageView iv_fhs_juese;

    private ArrayList<DictionaryBean> sourceList = new ArrayList<>();
    /**
     * Which date the start/stop range applies to: "0" to "3" follow the four labels in title; the
     * panel reset sets it to "".
     */
    private String timeType = "0";
    private List<Department> allDepartList = new ArrayList<>();

    /**
     * Binds every widget of the tab layout and the filter bar; initData and initOnclickListenter
     * use these fields, so this must run before them.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Application context, used for resources, layout managers, adapters and the menu popups;
        // popups and the picker that take the activity are given MyTenantActivity.this instead.
        mContext = getApplicationContext();
        View view = View.inflate(MyTenantActivity.this, R.layout.layout_green_tab_and_viewpager, null);
        addViewToParentLayout(view);
        instance = this;

        xTabLayout = (XTabLayout) findViewById(R.id.tl_ctl_layout);
        vp_ctl_viewPager = (ViewPager) findViewById(R.id.vp_ctl_viewPager);

        //筛选
        mTvFhsAddress = (TextView) findViewById(R.id.tv_fhs_address);
        mIvFhsAddress = (ImageView) findViewById(R.id.iv_fhs_address);
        mRlFhsAddress = (RelativeLayout) findViewById(R.id.rl_fhs_address);
        mTvFhsDepartment = (TextView) findViewById(R.id.tv_fhs_department);
        mIvFhsDepartment = (ImageView) findViewById(R.id.iv_fhs_department);
        mRlFhsDepartment = (RelativeLayout) findViewById(R.id.rl_fhs_department);
        mTvFhsHousestatuse = (TextView) findViewById(R.id.tv_fhs_housestatuse);
        mIvFhsHousestatuse = (ImageView) findViewById(R.id.iv_fhs_housestatuse);
        mRlFhsState = (RelativeLayout) findViewById(R.id.rl_fhs_state);

        mTvFhsReserve = (TextView) findViewById(R.id.tv_fhs_reserve);
        mIvFhsReserve = (ImageView) findViewById(R.id.iv_fhs_reserve);
        mRlFhsReserve = (RelativeLayout) findViewById(R.id.rl_fhs_reserve);

        mLlHousingScreen = (LinearLayout) findViewById(R.id.ll_housing_screen);
        mVCtlBackground = findViewById(R.id.v_ctl_background);

        mTvFhsType = (TextView) findViewById(R.id.tv_fhs_type);
        mIvFhsType = (ImageView) findViewById(R.id.iv_fhs_type);
        mRlFhsType = (RelativeLayout) findViewById(R.id.rl_fhs_type);

        mShaiXuan = (LinearLayout) findViewById(R.id.ll_item_shaixuan);
        mStatu = (TextView) findViewById(R.id.tv_guest_statu);
        mAddress = (RelativeLayout) findViewById(R.id.rl_sj_address);
        mStart = (TextView) findViewById(R.id.tv_hp_checkInTime);
        mStop = (TextView) findViewById(R.id.tv_hp_inputTime);
        mContract = (RecyclerView) findViewById(R.id.rv_hp_sourceType);
        mSource = (RecyclerView) findViewById(R.id.rv_hp_source);
        mDemand = (RecyclerView) findViewById(R.id.rv_hp_demandType);
        mFuKuan = (RecyclerView) findViewById(R.id.rv_hp_fukuanType);
        mReset = (TextView) findViewById(R.id.tv_hp_reset);
        mScreen = (Button) findViewById(R.id.tv_hp_screen);

        // The bar is shown here, but which of its rows are visible is decided per tab in
        // getEarlyFukuan and onPageSelected.
        mLlHousingScreen.setVisibility(View.VISIBLE);
        rl_fhs_juese = (RelativeLayout) findViewById(R.id.rl_fhs_juese);
        tv_fhs_juese = (TextView) findViewById(R.id.tv_fhs_juese);
        iv_fhs_juese = (ImageView) findViewById(R.id.iv_fhs_juese);
    }

    /**
     * Fills roleList and sets up the search icon. Role entries come in contract/house pairs
     * sharing one id, plus one contract entry at the end; the role handler in onClick tells them
     * apart only by index parity, even for contract and odd for house, so inserting or reordering
     * entries changes which id list an entry lands in.
     */
    @Override
    protected void initTitleBar() {
        roleList.add(new DictionaryBean("合同-签约人", "0",1));
        roleList.add(new DictionaryBean("房源-负责人", "0",1));
        roleList.add(new DictionaryBean("合同-文秘", "1",1));
        roleList.add(new DictionaryBean("房源-文秘", "1",1));
        roleList.add(new DictionaryBean("合同-呼叫中心", "2",1));
        roleList.add(new DictionaryBean("房源-呼叫中心", "2",1));
        roleList.add(new DictionaryBean("合同-管家", "3",1));
        roleList.add(new DictionaryBean("房源-管家", "3",1));
        roleList.add(new DictionaryBean("合同-业务员", "5",1));
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("租客合同");

        //搜索
        imageSearch = (ImageView) findViewById(R.id.iv_tfour_pad11);
        // Enlarges the search icon to a px_90 square and pads it before swapping in the white
        // search drawable.
        ViewGroup.LayoutParams paras = imageSearch.getLayoutParams();
        paras.height = getCount(R.dimen.px_90);
        paras.width = getCount(R.dimen.px_90);
        imageSearch.setLayoutParams(paras);
        imageSearch.setPadding(getCount(R.dimen.px_22), getCount(R.dimen.px_26), getCount(R.dimen.px_30), getCount(R.dimen.px_26));
        imageSearch.setImageDrawable(getResources().getDrawable(R.drawable.search_white));

    }

    /**
     * Reads the launch extras, starts the dictionary and tab-config requests, and prepares the
     * four filter-panel grids. getExtras() must not return null or the first line throws; a
     * missing key reads as 0.
     */
    @Override
    protected void initData() {
        mPosition = getIntent().getExtras().getInt("position");
        type = getIntent().getExtras().getInt("type");
        statusType = getIntent().getExtras().getInt("statusType");
        // The deal-way and payment-method lists fetched here feed the grid adapters below; if the
        // deal-way list is still empty then, the panel button later re-requests it and reloads it
        // into sourceAdapter.
        ZiDianRequest.getInstance().getZiDian(mContext, "付款方式");
        ZiDianRequest.getInstance().getZiDian(mContext, "成交方式");
        // Builds the tabs once its response arrives; until then fragmentList is empty.
        getEarlyFukuan();

        // Quit-type and approval-status options are fixed here; each id is what the shared
        // listener stores in quitType or examineStatus.
        List<DictionaryBean> sourceTypeList  = new ArrayList<>();
        sourceTypeList.add(new DictionaryBean("正常退租", "16"));
        sourceTypeList.add(new DictionaryBean("非正常退租", "13"));

        List<DictionaryBean> demandTypeList  = new ArrayList<>();
        demandTypeList.add(new DictionaryBean("待审批", "0"));
        demandTypeList.add(new DictionaryBean("已审批", "2"));
        demandTypeList.add(new DictionaryBean("已驳回", "3"));

        // Every grid uses four equal columns with 20 spacing between cells.
        mContract.setLayoutManager(new GridLayoutManager(mContext, 4));
        mSource.setLayoutManager(new GridLayoutManager(mContext, 4));
        mDemand.setLayoutManager(new GridLayoutManager(mContext, 4));
        mFuKuan.setLayoutManager(new GridLayoutManager(mContext, 4));

        mContract.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        mSource.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        mDemand.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        mFuKuan.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));


        sourceAdapter = new PublicAndPrivateTenantSelectAdapter(mContext,SOURCE,R.layout.item_button_text, ZiDianRequest.getInstance().getSoldForList());
        sourceTypeDepAdapter = new PublicAndPrivateTenantSelectAdapter(mContext, SOURCE_TYPE, R.layout.item_button_text, sourceTypeList);
        demandTypeAdapter = new PublicAndPrivateTenantSelectAdapter(mContext,DEMAND_TYPE, R.layout.item_button_text, demandTypeList);
        fukuanAdapter = new PublicAndPrivateTenantSelectAdapter(mContext,FK_TYPE,R.layout.item_button_text, ZiDianRequest.getInstance().getPaymentMethodList());

        // One listener serves all four grids and tells them apart by each adapter's type tag.
        sourceAdapter.setOnItemClickListener(resourceScreeningOnItemClickListener);
        sourceTypeDepAdapter.setOnItemClickListener(resourceScreeningOnItemClickListener);
        demandTypeAdapter.setOnItemClickListener(resourceScreeningOnItemClickListener);
        fukuanAdapter.setOnItemClickListener(resourceScreeningOnItemClickListener);

        mContract.setAdapter(sourceAdapter); //成交方式
        mSource.setAdapter(sourceTypeDepAdapter); //退租类型
        mDemand.setAdapter(demandTypeAdapter); //审批状态
        mFuKuan.setAdapter(fukuanAdapter); //付款方式

        // Both date fields open the same picker, which writes straight into the tapped TextView.
        mStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseScreeningTime(mStart, "");
            }
        });
        mStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseScreeningTime(mStop, "");
            }
        });
    }

    /**
     * Fixes the signing-department filter to the given name: the arrow is hidden and the row stops
     * being clickable, so the department popup can no longer be opened from it.
     */
    public void setDepartment(String name){
        mTvFhsHousestatuse.setText(name);
        mIvFhsHousestatuse.setVisibility(View.GONE);
        mRlFhsState.setClickable(false);
    }

    /**
     * Same as setDepartment, but for the department/person row.
     */
    public void setUser(String name){
        mTvFhsDepartment.setText(name);
        mIvFhsDepartment.setVisibility(View.GONE);
        mRlFhsDepartment.setClickable(false);
    }

    /**
     * Reloads the current tab; it throws IndexOutOfBoundsException if called before getEarlyFukuan
     * has filled fragmentList.
     */
    public void getListData(){
        fragmentList.get(mPosition).autoRefresh();
    }


    /**
     * 点击时间筛选
     */
    private void chooseScreeningTime(final TextView textView, String text) {
        // Date-only picker: the type flags enable year, month and day and disable hour, minute and
        // second.
        TimePickerView pvTime = new TimePickerView.Builder(MyTenantActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                // A formatted date containing "1900" is ignored and the field keeps its previous
                // text.
                if(!time.contains("1900")){
                    textView.setText(time);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleSize(20)
                .setTitleText("选择时间")
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();
        pvTime.returnData();
        // Opens on the current date rather than on the field's present text.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Every clickable registered here is handled by this activity's onClick, switched on view id.
     */
    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        imageSearch.setOnClickListener(this);
        mRlFhsAddress.setOnClickListener(this);
        mRlFhsDepartment.setOnClickListener(this);
        mRlFhsState.setOnClickListener(this);
        mRlFhsReserve.setOnClickListener(this);
        mRlFhsType.setOnClickListener(this);
        mReset.setOnClickListener(this);//筛选-重置
        mScreen.setOnClickListener(this);//筛选-筛选
        mAddress.setOnClickListener(this);
        rl_fhs_juese.setOnClickListener(this);//角色

    }

    /**
     * While the panel is open (choose non-empty) the back key only slides it away; otherwise the
     * activity finishes.
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        if (StringUtil.isNotEmpty(choose)) {
            closeTranslatAnim(mShaiXuan);
        }else {
            forBack();
        }
    }
    /**
     * 处理后退事件
     */
    private void forBack(){
        finish();
    }

    /**
     * Dispatches on view id. Branches that touch a fragment return early while fragmentList is
     * empty, and opening any bar menu first slides the panel away if it is open.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_fhs_type: //纸质/电子合同
                if (fragmentList.isEmpty()) {
                    break;
                }
                if (StringUtil.isNotEmpty(choose)) {
                    closeTranslatAnim(mShaiXuan);
                }
                showStatusSelectDialog(mTvFhsType, mIvFhsType);
                break;

            case R.id.rl_fhs_state: //签约部门
                if (fragmentList.isEmpty()) {
                    break;
                }
                if (StringUtil.isNotEmpty(choose)) {
                    closeTranslatAnim(mShaiXuan);
                }

                selectDepartmentl();
                break;

            case R.id.rl_fhs_address: //签字状态
                if (fragmentList.isEmpty()) {
                    break;
                }
                if (StringUtil.isNotEmpty(choose)) {
                    closeTranslatAnim(mShaiXuan);
                }
                showSortSelectDialog(mTvFhsAddress, mIvFhsAddress);
                break;

            case R.id.rl_fhs_department: //部门/人员
                if (fragmentList.isEmpty()) {
                    break;
                }
                if (StringUtil.isNotEmpty(choose)) {
                    closeTranslatAnim(mShaiXuan);
                }
                selectDepartment();
                break;

            // Toggles the panel: a tap while it is open only closes it.
            case R.id.rl_fhs_reserve: //筛选面板
                if (fragmentList.isEmpty()) {
                    break;
                }
                if (StringUtil.isNotEmpty(choose)) {
                    closeTranslatAnim(mShaiXuan);
                    break;
                }
                // With no deal ways loaded yet, the tap just requests them and shows nothing; the
                // user must tap again once the list has arrived.
                if (ZiDianRequest.getInstance().getSoldForList().size() == 0) {
                    ZiDianRequest.getInstance().getZiDian(mContext, "成交方式");
                    break;
                }
                if (ZiDianRequest.getInstance().getSoldForList().size() > 0) {
                    sourceAdapter.setNewData(ZiDianRequest.getInstance().getSoldForList());
                    mShaiXuan.setVisibility(View.VISIBLE);
                    // The panel is parked off screen before it becomes visible; 350 ms later
                    // openTranslatAnim runs it from -SCREEN_HEIGHT to 0, and choose turns "1" only
                    // at that moment.
                    mShaiXuan.setTranslationY(Constants.SCREEN_HEIGHT);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            choose = "1";
                            openTranslatAnim(mShaiXuan);
                        }
                    }, 350);
                }
                break;

            case R.id.rl_sj_address: //时间段类型
                // Picks which date the range filter uses. It only changes timeType and the label;
                // the value reaches a fragment when the panel's filter button is pressed or the
                // page changes. A label outside the four cases changes nothing.
                new ConfirmPopupWindow(this,title).showAtBottom(gV(R.id.rl_sj_address)).setContentListener(new ConfirmPopWindow.onContentListener() {
                    @Override
                    public void OnContentListener(String content) {
                        //将筛选栏的预留改变样式
                        gTV(R.id.tv_fhs_reserve).setTextColor(mContext.getResources().getColor(R.color.green_style));
                        gIV(R.id.iv_fhs_reserve).setImageResource(R.drawable.sanjiao_lv);
                        switch (content){
                            case "签约时间段":
                                mStatu.setText(content);
                                timeType = "0";
                                break;
                            case "录入时间段":
                                mStatu.setText(content);
                                timeType = "1";
                                break;
                            case "起租时间段":
                                mStatu.setText(content);
                                timeType = "2";
                                break;
                            case "到期时间段":
                                mStatu.setText(content);
                                timeType = "3";
                                break;

                        }
                    }
                });
                break;
            // Resets the panel's choices; nothing is sent to the fragment until the filter button
            // is pressed.
            case R.id.tv_hp_reset: //重置
                if (fragmentList.isEmpty()) {
                    break;
                }
                resourceScreeningReset();
                break;
            // Applies the panel: every panel value, including empty or null ones, is written to
            // the current fragment, then the panel closes and the list reloads.
            case R.id.tv_hp_screen: //筛选
                if (fragmentList.isEmpty()) {
                    break;
                }

                fragmentList.get(mPosition).setTimeType(timeType);
                fragmentList.get(mPosition).setStartTime(mStart.getText().toString());
                fragmentList.get(mPosition).setStopTime(mStop.getText().toString());
                fragmentList.get(mPosition).setDealWay(dealWay);
                fragmentList.get(mPosition).setQuitType(quitType);
                fragmentList.get(mPosition).setFuKuanid(fukuanId);
                fragmentList.get(mPosition).setExamineStatus(examineStatus);
                closeTranslatAnim(mShaiXuan);
                fragmentList.get(mPosition).autoRefresh();
                break;

            // Role filter: the popup hands back the whole role list with each entry's click flag.
            case R.id.rl_fhs_juese://角色筛选

                if (fragmentList.isEmpty()) {
                    break;
                }
                RolePopupWindow rolePopupWindow = new RolePopupWindow(MyTenantActivity.this,roleList);
                rolePopupWindow.init(gV(R.id.ll_housing_screen),gV(R.id.v_rlv_translucent));
                rolePopupWindow.setOnClickPopupWindowItem(new RolePopupWindow.OnClickPopupWindowItem() {
                    @Override
                    public void onClickPopupWindowItem(List<DictionaryBean> list) {
                        // The returned list replaces roleList so the next popup opens with the
                        // same selections.
                        roleList = list;
                        fragmentList.get(mPosition).setRoleList(list);
                        //角色筛选

                        jshtId = "";
                        jsfyId = "";
                        //把角色id放到请求接口的参数中
                        for (int i = 0; i < list.size(); i++) {
                            int click = list.get(i).getClick();
                            if(click == 1){
                                if(i%2 == 1){//房源
                                    jsfyId = jsfyId + list.get(i).getId()+",";
                                }else {
                                    jshtId = jshtId + list.get(i).getId()+",";
                                }
                            }
                        }
                        fragmentList.get(mPosition).setJSHTID(jshtId);//合同
                        fragmentList.get(mPosition).setJSFYID(jsfyId);//房源
                        fragmentList.get(mPosition).autoRefresh();

                    }
                });

                break;
            // Search: closes an open panel, then opens the search popup prefilled with the current
            // tab's search text.
            case R.id.iv_tfour_pad11:

                if (StringUtil.isNotEmpty(choose)) {
                    closeTranslatAnim(mShaiXuan);
                }
                {

                    // The break inside this block leaves the switch, so an empty fragmentList
                    // skips the popup.
                    if (fragmentList.isEmpty()) {
                        break;
                    }
                    SearchPopupWindow popupWindow = new SearchPopupWindow(MyTenantActivity.this);
                    popupWindow.setText(fragmentList.get(mPosition).getLikeName());
                    popupWindow.setHint("请输入房源地址、编号、房号!");
                    popupWindow.setSearchListener(new SearchPopupListenerInterface() {
                        @Override
                        public void onSearch(String s) {
                            // Each search replaces the tab's text and reloads; onPageSelected
                            // later carries this text over to the next tab.
                            fragmentList.get(mPosition).setLikeName(s);
                            fragmentList.get(mPosition).autoRefresh();
                        }

                        @Override
                        public void onDismiss() {
                            // Hides the soft keyboard whenever the popup closes.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        }
                    }).init(gV(R.id.rl_tfour_background),gV(R.id.v_ctl_background));
                    break;
                }
            // The toolbar back arrow behaves like the back key.
            case R.id.iv_tfour_back:

                if (StringUtil.isNotEmpty(choose)) {
                    closeTranslatAnim(mShaiXuan);
                } else {
                    forBack();
                }
                break;

        }
    }

    /**
     * 筛选重置
     */
    private void resourceScreeningReset() {
        // Clears every panel value to "" (timeType too, not "0"), greys the panel button and
        // deselects all four grids.
        timeType="";
        dealWay = "";
        quitType ="";
        examineStatus = "";
        fukuanId = "";

        gTV(R.id.tv_fhs_reserve).setTextColor(mContext.getResources().getColor(R.color.black));
        gIV(R.id.iv_fhs_reserve).setImageResource(R.drawable.sajiao_hui);
        PublicAndPrivateTenantSelectAdapter adapter;
        // Each grid's adapter selection and an index kept in the fragment are set to -1; since
        // every one goes to -1, which fragment setter sits next to which grid here does not change
        // the result.
        adapter = (PublicAndPrivateTenantSelectAdapter) mSource.getAdapter();
        fragmentList.get(mPosition).setIsSource(-1);
        adapter.setSelectedPosition(-1);
        adapter.notifyDataSetChanged();
        adapter = (PublicAndPrivateTenantSelectAdapter) mContract.getAdapter();
        fragmentList.get(mPosition).setIsClick(-1);
        adapter.setSelectedPosition(-1);
        adapter.notifyDataSetChanged();
        adapter = (PublicAndPrivateTenantSelectAdapter) mDemand.getAdapter();
        fragmentList.get(mPosition).setIsDemandType(-1);
        adapter.setSelectedPosition(-1);
        adapter.notifyDataSetChanged();
        adapter = (PublicAndPrivateTenantSelectAdapter) mFuKuan.getAdapter();
        fragmentList.get(mPosition).setIsFKType(-1);
        adapter.setSelectedPosition(-1);
        adapter.notifyDataSetChanged();

        // Clearing the date text makes the next apply send empty start and stop times.
        mStart.setText("");
        mStop.setText("");

    }
    /**
     * 点击筛选弹窗
     */
    private void showFiltrate(List<DictionaryBean> soldForList) {
        // Shows a ContractfiltratePopupwindow for the given deal ways under the filter bar.
        ContractfiltratePopupwindow contractfiltratePopupwindow = new ContractfiltratePopupwindow(MyTenantActivity.this, gV(R.id.v_rlv_translucent),soldForList);
        contractfiltratePopupwindow.show(mLlHousingScreen);
    }


    /**
     * Slides a view down from one screen height above to its place in 350 ms, slowing towards the
     * end.
     */
    public void openTranslatAnim(View v) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "translationY", -Constants.SCREEN_HEIGHT, 0);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.setDuration(350).start();
    }
    /**
     * choose is cleared before the animation, so handlers treat the panel as closed at once; the
     * panel stays VISIBLE, only moved above the screen.
     */
    public void closeTranslatAnim(View v) {
        choose = "";
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "translationY", 0, -Constants.SCREEN_HEIGHT);
        alpha.setDuration(350).start();
    }

    /**
     * Fades the given view from 0.5 to 0 alpha, then hides the view with id v_rlv_translucent
     * after 345 ms, just before the 350 ms fade ends.
     */
    public void endAlphaAnim(View container) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(container, "alpha", 0.5f, 0);
        alpha.setDuration(350).start();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gV(R.id.v_rlv_translucent).setVisibility(View.GONE);
            }
        }, 345);
    }
    /**
     * Makes the view visible first so the 0 to 0.5 fade can be seen.
     */
    public void startAlphaAnim(View v) {
        v.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", 0f, 0.5f);
        alpha.setDuration(350).start();

    }


    /**
     * 纸质/电子合同选择弹窗
     */

    public void showStatusSelectDialog(final TextView textView, final ImageView imageView) {
        // Paper/electronic contract menu: the row turns green while open and returns to black with
        // a grey arrow on dismiss.
        textView.setTextColor(mContext.getResources().getColor(R.color.green_style));
        imageView.setImageResource(R.drawable.sanjiao_lv);
        TextMenuPopupWindow menuPopupWindow = new TextMenuPopupWindow(mContext, gV(R.id.v_rlv_translucent), new ListListenerInterface() {
            @Override
            public void onItemClick(String id, String text, int position) {
                textView.setText(text);
                // Kept so onPageSelected can give the next tab the same choice; per the items
                // below, "0" is all, "2" paper and "1" electronic.
                typestatId = id;
                fragmentList.get(mPosition).setSigningStatus(id, text);
                fragmentList.get(mPosition).autoRefresh();
            }

            @Override
            public void onDismiss() {
                imageView.setImageResource(R.drawable.sajiao_hui);
                textView.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        });
        menuPopupWindow.addItem("全部","0");
        menuPopupWindow.addItem("纸质合同", "2");
        menuPopupWindow.addItem("电子合同","1");
        menuPopupWindow.show(mLlHousingScreen);
    }

    /**
     * 签约部门选择
     */
    private void selectDepartmentl() {
        // Signing-department popup, opened in mode 3. The row is highlighted with empty text,
        // which keeps the current label.
        setScreeningTextView(mTvFhsHousestatuse, "", R.color.green_style, mIvFhsHousestatuse);
        DepartmentAndPersonSelectPopupWindow popupDepartmentView = new DepartmentAndPersonSelectPopupWindow(this, 3, new DepartmentAndPersonSelectListenerInterface() {
            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean bean) {
                // Choosing a department stores its id in buMenId, hands it to the current tab and
                // reloads.
                buMenId = bean.getDepartmentId();
                fragmentList.get(mPosition).setDepartment(buMenId, bean.getDepartmentName());
                fragmentList.get(mPosition).autoRefresh();
                setScreeningTextView(mTvFhsHousestatuse, bean.getDepartmentName(), R.color.green_style, mIvFhsHousestatuse);
            }

            @Override
            public void onClickSelectPerson(PopupDepartmentBean bean) {
                // Picking a person also stores only the department id, so the filter uses that
                // person's department while the label shows the person's name.
                buMenId = bean.getDepartmentId();
                fragmentList.get(mPosition).setDepartment(buMenId, bean.getDepartmentName());
                fragmentList.get(mPosition).autoRefresh();
                setScreeningTextView(mTvFhsHousestatuse, bean.getPersonName(), R.color.green_style, mIvFhsHousestatuse);
            }


            @Override
            public void onClickBackingOut(PopupDepartmentBean bean) {
                setScreeningTextView(mTvFhsHousestatuse, bean.getDepartmentName(), R.color.green_style, mIvFhsHousestatuse);
            }
            @Override
            public void onClickAnyDepartment(PopupDepartmentBean bean) {
                setScreeningTextView(mTvFhsHousestatuse, bean.getDepartmentName(), R.color.green_style, mIvFhsHousestatuse);
            }

            @Override
            public void onClickAllDepartment() {
                // Clears buMenId when either id is set; if both are still null, buMenId stays null
                // and null is passed to the fragment.
                if(StringUtil.isNotEmpty(buMenId) || StringUtil.isNotEmpty(houseJJRUserId)){
                    buMenId = "";
                }
                fragmentList.get(mPosition).setDepartment(buMenId, "签约部门");
                fragmentList.get(mPosition).autoRefresh();
                setScreeningTextView(mTvFhsHousestatuse, "签约部门", R.color.black, mIvFhsHousestatuse);
            }

            @Override
            public void onDismiss() {
                // Empty text leaves the label as it is and only resets colour and arrow.
                setScreeningTextView(mTvFhsHousestatuse, "", R.color.black, mIvFhsHousestatuse);
            }
        });
        popupDepartmentView.init(gV(R.id.ll_housing_screen), gV(R.id.v_rlv_translucent));
    }


    /**
     * 部门/人员选择
     */
    private void selectDepartment() {
        // Department/person popup, opened in mode 1, highlighted the same way as the
        // signing-department one.
        setScreeningTextView(mTvFhsDepartment, "", R.color.green_style, mIvFhsDepartment);
        DepartmentAndPersonSelectPopupWindow popupDepartmentView = new DepartmentAndPersonSelectPopupWindow(this, 1, new DepartmentAndPersonSelectListenerInterface() {
            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean bean) {
                // Picking a department clears the person id and filters by headDeptId instead.
                houseJJRUserId = "";
                headDeptId = bean.getDepartmentId();
                fragmentList.get(mPosition).setUserId("", bean.getDepartmentName());
                fragmentList.get(mPosition).setHeadDeptId(headDeptId);
                fragmentList.get(mPosition).autoRefresh();
                setScreeningTextView(mTvFhsDepartment, bean.getDepartmentName(), R.color.green_style, mIvFhsDepartment);
            }

            @Override
            public void onClickSelectPerson(PopupDepartmentBean bean) {
                // Picking a person sets the user id but leaves any earlier headDeptId in place.
                houseJJRUserId = bean.getPersonId();
                fragmentList.get(mPosition).setUserId(houseJJRUserId, bean.getPersonName());
                fragmentList.get(mPosition).autoRefresh();
                setScreeningTextView(mTvFhsDepartment, bean.getPersonName(), R.color.green_style, mIvFhsDepartment);
            }


            @Override
            public void onClickBackingOut(PopupDepartmentBean bean) {
                setScreeningTextView(mTvFhsDepartment, bean.getDepartmentName(), R.color.green_style, mIvFhsDepartment);
            }
            @Override
            public void onClickAnyDepartment(PopupDepartmentBean bean) {
                setScreeningTextView(mTvFhsDepartment, bean.getDepartmentName(), R.color.green_style, mIvFhsDepartment);
            }

            @Override
            public void onClickAllDepartment() {
                // Same rule as the signing-department version, but clears houseJJRUserId;
                // headDeptId is left unchanged.
                if(StringUtil.isNotEmpty(buMenId) || StringUtil.isNotEmpty(houseJJRUserId)){
                    houseJJRUserId = "";
                }
                fragmentList.get(mPosition).setUserId(houseJJRUserId, "部门/人员");
                fragmentList.get(mPosition).autoRefresh();
                setScreeningTextView(mTvFhsDepartment, "部门/人员", R.color.black, mIvFhsDepartment);
            }

            @Override
            public void onDismiss() {
                setScreeningTextView(mTvFhsDepartment, "", R.color.black, mIvFhsDepartment);
            }
        });
        popupDepartmentView.init(gV(R.id.ll_housing_screen), gV(R.id.v_rlv_translucent));
    }

    /**
     * 设置筛选栏的文字、字号、颜色和箭头
     */
    private void setScreeningTextView(TextView textView, String text, int color, ImageView img) {
        // The arrow is grey when the colour is black and green otherwise.
        if (img != null && color == R.color.black) {
            img.setImageResource(R.drawable.sajiao_hui);
        } else {
            img.setImageResource(R.drawable.sanjiao_lv);
        }
        // Empty text keeps the label, its size and arrow visibility; only colour and arrow icon
        // change.
        if (StringUtil.isNotEmpty(text)) {
            // Font shrinks by one per character from four on, 14 - (length - 3): "签约部门" (4
            // characters) gets 13 and "部门/人员" (5) gets 12. Under four characters it is 13.5, and
            // ten or more keeps the current size.
            if (text.length() >= 4 && text.length() < 10) {
                textView.setTextSize(14 - (text.length() - 3) * 1);
            } else if (text.length() < 4) {
                textView.setTextSize((float) 13.5);
            }
            // Labels longer than four characters hide the arrow, so "部门/人员" hides it while "签约部门"
            // keeps it.
            if (img != null && text.length() > 4) {
                img.setVisibility(View.GONE);
            } else {
                img.setVisibility(View.VISIBLE);
            }
            textView.setText(text);
        }
        textView.setTextColor(mContext.getResources().getColor(color));
    }

    /**
     * 签字状态选择弹窗
     *
     * @param textView TextView
     * @param imageView ImageView
     */

    public void showSortSelectDialog(final TextView textView, final ImageView imageView) {
        // Signing-status menu; it styles mTvFhsAddress and mIvFhsAddress directly, the same views
        // onClick passes in.
        mTvFhsAddress.setTextColor(mContext.getResources().getColor(R.color.green_style));
        mIvFhsAddress.setImageResource(R.drawable.sanjiao_lv);

        TextMenuPopupWindow menuPopupWindow = new TextMenuPopupWindow(mContext, gV(R.id.v_rlv_translucent), new ListListenerInterface() {
            @Override
            public void onItemClick(String id, String text, int position) {
                mTvFhsAddress.setText(text);
                // For any id other than "6" the tab gets statusType "7" plus the chosen status,
                // and typeId and typeText are kept for later page changes.
                if(id.equals("6")){
                    fragmentList.get(mPosition).setStatusType(id);
                }else {
                    typeId = id;
                    typeText = text;
                    fragmentList.get(mPosition).setStatusType("7");
                    fragmentList.get(mPosition).setStatus(id, text);
                }
                fragmentList.get(mPosition).autoRefresh();
            }
            @Override
            public void onDismiss() {
                mIvFhsAddress.setImageResource(R.drawable.sajiao_hui);
                mTvFhsAddress.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        });
        // Item ids: "0" all, "1" awaiting signature, "2" signed.
        menuPopupWindow.addItem("全部","0");
        menuPopupWindow.addItem("待签字", "1");
        menuPopupWindow.addItem("已签字","2");
        menuPopupWindow.show(mLlHousingScreen);
    }


    /**
     * 付款方式选择弹窗
     *
     * @param textView
     */

    public void showPaymentDialog(List<DictionaryBean> zidian, final TextView textView) {
        // Payment-method menu built from a dictionary list; it styles the signing-department row
        // and only writes the chosen text into textView, setting no filter field.
        mTvFhsHousestatuse.setTextColor(mContext.getResources().getColor(R.color.green_style));
        mIvFhsHousestatuse.setImageResource(R.drawable.sanjiao_lv);
        TextMenuPopupWindow menuPopupWindow = new TextMenuPopupWindow(mContext,gV(R.id.v_rlv_translucent),new ListListenerInterface() {
            @Override
            public void onItemClick(String id, String text, int position) {
                textView.setText(text);
            }

            @Override
            public void onDismiss() {
                mIvFhsHousestatuse.setImageResource(R.drawable.sajiao_hui);
                mTvFhsHousestatuse.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        });
        // Each entry's key is shown and its id becomes the item id.
        for (DictionaryBean el : zidian) {
            menuPopupWindow.addItem(el.getKey(),el.getId());
        }
        menuPopupWindow.show(mLlHousingScreen);
    }

    /**
     * After 400 ms, reloads the tab at position only if its list is still empty.
     */
    private void chooseViewPager(final int position) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fragmentList.get(position).getListSize() < 1){
                    fragmentList.get(position).autoRefresh();
                }
            }
        }, 400);

    }


    /**
     * Reloads the current tab; needs a filled fragmentList.
     */
    public void getData() {
            fragmentList.get(mPosition).autoRefresh();
    }


    /**
     * Role entries shown by RolePopupWindow; filled in initTitleBar and replaced by the popup's
     * result, so its order must stay in contract/house pairs.
     */
    List<DictionaryBean> roleList = new ArrayList<>();
    /**
     * Marks the tapped cell, highlights the panel button and stores the item id in the field named
     * by the adapter's type tag, also telling the current fragment the selected index. Nothing
     * reloads here; the values are applied by the panel's filter button.
     */
    private BaseQuickAdapter.OnItemClickListener resourceScreeningOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            ((PublicAndPrivateTenantSelectAdapter) adapter).setSelectedPosition(position);
            adapter.notifyDataSetChanged();

            DictionaryBean el = (DictionaryBean) adapter.getData().get(position);
            gTV(R.id.tv_fhs_reserve).setTextColor(getResources().getColor(R.color.green_style));
            gIV(R.id.iv_fhs_reserve).setImageResource(R.drawable.sanjiao_lv);

            switch (((PublicAndPrivateTenantSelectAdapter) adapter).getType()) {
                case SOURCE:
                    dealWay = el.getId();
                    fragmentList.get(mPosition).setIsSource(position);

                    break;
                case SOURCE_TYPE:
                    quitType = el.getId();
                    fragmentList.get(mPosition).setIsClick(position);
                    break;
                case DEMAND_TYPE:
                    examineStatus = el.getId();
                    fragmentList.get(mPosition).setIsDemandType(position);
                    break;
                case FK_TYPE:
                    fukuanId = el.getId();
                    fragmentList.get(mPosition).setIsFKType(position);
                    break;
            }
        }
    };

    /**
     * 获取开关配置后创建各状态的租客合同列表页
     */
    public void getEarlyFukuan() {
        // Asks the server whether the extra leading tab is on, then builds all tabs, titles and
        // the page listener. onFailure does nothing, so a failed request leaves fragmentList
        // empty.
        final String urlApplication = NetUrl.GET_EARYLY;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("mark", "fea154aeccfe435693d906dbf1bcf256");
        AbHttpManager.getInstance().post(this, urlApplication, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject all = JSON.parseObject(result);
                    JSONObject jsonStatus = JSON.parseObject(all.getString("status"));
                    JSONObject jsonStr = JSON.parseObject(all.getString("result"));

                    // Arrays.asList is fixed-size, so it is copied into an ArrayList before add(0,
                    // ...) inserts the extra title.
                    List<String> list = Arrays.asList(names);
                    List<String> listNew = new ArrayList<>(list);
                    // onOff is read before the status code is checked and drives the row
                    // visibility and starting page below.
                    final String onOff = jsonStr.getString("onOff");

                    // Only with code "200" and onOff "1" is the extra fragment (statusType "6")
                    // put first, with "待确认" inserted at title index 0; both happen in the same
                    // branch, so titles and fragments always match in number.
                    if (jsonStatus.getString("code").equals("200")){
                        if(StringUtil.isNotEmpty(jsonStr.getString("onOff"))) {
                            if ("1".equals(jsonStr.getString("onOff"))) {
                                ingAffirmFragment = new MyTenantFragment();
                                ingAffirmFragment.setStatusType("6");
                                fragmentList.add(ingAffirmFragment);
                                listNew.add(0, "待确认");
                            } else if ("0".equals(jsonStr.getString("onOff"))) {
                            }
                        }
                    }

                    // The seven fixed tabs, created in the order of names.
                    allTenant = new MyTenantFragment();
                    moveInTenant = new MyTenantFragment();
                    ingFragment = new MyTenantFragment();
                    moveOutTenant = new MyTenantFragment();
                    expireFragment = new MyTenantFragment();
                    retreatFragment = new MyTenantFragment();
                    discardFragment = new MyTenantFragment();

                    // The first fixed tab uses statusType "7" with a signing status from type: 0
                    // gives "1" 待签字, 1 gives "2" 已签字, and any other value sets no status and
                    // leaves the bar label alone.
                    allTenant.setStatusType("7");
                    if (type == 0 ){
                        allTenant.setStatus("1","待签字");
                        mTvFhsAddress.setText("待签字");
                    }else if (type == 1){
                        allTenant.setStatus("2","已签字");
                        mTvFhsAddress.setText("已签字");
                    }

                    // The other fixed tabs are told apart only by statusType: "1", "2", "3", "4",
                    // "5" and "8" for the following fragments.
                    moveOutTenant.setStatusType("3"); //即将搬出
                    moveInTenant.setStatusType("1");//即将搬入
                    ingFragment.setStatusType("2");//租期中
                    expireFragment.setStatusType("4");
                    retreatFragment.setStatusType("5");

                    discardFragment.setStatusType("8");//已作废

                    fragmentList.add(allTenant);           // 待生效
                    fragmentList.add(moveInTenant);         // 即将搬入
                    fragmentList.add(ingFragment);          //租期中
                    fragmentList.add(moveOutTenant);        //即将搬出
                    fragmentList.add(expireFragment);       //已到期
                    fragmentList.add(retreatFragment);      //已退租
                    fragmentList.add(discardFragment);      //已作废
                    // These four labels must match the cases in the rl_sj_address handler exactly.
                    title.clear();
                    title.add("签约时间段");
                    title.add("录入时间段");
                    title.add("起租时间段");
                    title.add("到期时间段");


                    // Row visibility with onOff "1": index 0 (the leading tab) hides the
                    // signing-status, paper/electronic, signing-department and panel rows; index 1
                    // shows all but paper/electronic; later tabs show all but signing status.
                    // Without it, index 0 follows the index-1 rule and later tabs the same rule.
                    // The role and department/person rows are never touched.
                    if(StringUtil.isNotEmpty(onOff) && onOff.equals("1")) {
                        if (mPosition == 0) {
                            mRlFhsAddress.setVisibility(View.GONE);
                            mRlFhsType.setVisibility(View.GONE);
                            mRlFhsState.setVisibility(View.GONE);
                            mRlFhsReserve.setVisibility(View.GONE);
                        } else if(mPosition == 1){
                            mRlFhsAddress.setVisibility(View.VISIBLE);
                            mRlFhsType.setVisibility(View.GONE);
                            mRlFhsState.setVisibility(View.VISIBLE);
                            mRlFhsReserve.setVisibility(View.VISIBLE);
                        } else {
                            mRlFhsType.setVisibility(View.VISIBLE);
                            mRlFhsAddress.setVisibility(View.GONE);
                            mRlFhsState.setVisibility(View.VISIBLE);
                            mRlFhsReserve.setVisibility(View.VISIBLE);
                        }
                    }else {
                        if (mPosition == 0) {
                            mRlFhsAddress.setVisibility(View.VISIBLE);
                            mRlFhsType.setVisibility(View.GONE);
                            mRlFhsState.setVisibility(View.VISIBLE);
                            mRlFhsReserve.setVisibility(View.VISIBLE);
                        } else {
                            mRlFhsType.setVisibility(View.VISIBLE);
                            mRlFhsAddress.setVisibility(View.GONE);
                            mRlFhsState.setVisibility(View.VISIBLE);
                            mRlFhsReserve.setVisibility(View.VISIBLE);
                        }
                    }

                    // Hands the pager the fragment instances in fragmentList directly; the page
                    // count follows the list size.
                    FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                        @Override
                        public Fragment getItem(int position) {
                            return fragmentList.get(position);
                        }

                        @Override
                        public int getCount() {
                            return fragmentList.size();
                        }
                    };
                    vp_ctl_viewPager.setAdapter(mFragmentPagerAdapter);

                    // Keeps up to four pages on each side of the current one alive.
                    vp_ctl_viewPager.setOffscreenPageLimit(4);
                    xTabLayout.setxTabDisplayNum(6);
                    xTabLayout.setupWithViewPager(vp_ctl_viewPager);
                    // Tab texts are set after setupWithViewPager; listNew has one title per
                    // fragment, so getTabAt(i) and listNew.get(i) stay in step.
                    for (int i = 0; i < xTabLayout.getTabCount(); i++) {
                        xTabLayout.getTabAt(i).setText(listNew.get(i));
                    }
                    //设置ViewPager滑动监听

                    vp_ctl_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        // Runs on each page change, including the initial setCurrentItem below
                        // whenever it moves off page 0.
                        @Override
                        public void onPageSelected(int position) {
                            // The search text is read from the tab being left before mPosition
                            // moves, then given to the new tab.
                            String likeName = fragmentList.get(mPosition).getLikeName();
                            mPosition = position;
                            // Same visibility rules as in the initial setup, applied for the new
                            // index.
                            if(StringUtil.isNotEmpty(onOff) && onOff.equals("1")) {
                                if (mPosition == 0) {
                                    mRlFhsAddress.setVisibility(View.GONE);
                                    mRlFhsType.setVisibility(View.GONE);
                                    mRlFhsState.setVisibility(View.GONE);
                                    mRlFhsReserve.setVisibility(View.GONE);
                                } else if(mPosition == 1){
                                    mRlFhsAddress.setVisibility(View.VISIBLE);
                                    mRlFhsType.setVisibility(View.GONE);
                                    mRlFhsState.setVisibility(View.VISIBLE);
                                    mRlFhsReserve.setVisibility(View.VISIBLE);
                                } else {
                                    mRlFhsType.setVisibility(View.VISIBLE);
                                    mRlFhsAddress.setVisibility(View.GONE);
                                    mRlFhsState.setVisibility(View.VISIBLE);
                                    mRlFhsReserve.setVisibility(View.VISIBLE);
                                }
                            }else {
                                if (mPosition == 0) {
                                    mRlFhsAddress.setVisibility(View.VISIBLE);
                                    mRlFhsType.setVisibility(View.GONE);
                                    mRlFhsState.setVisibility(View.VISIBLE);
                                    mRlFhsReserve.setVisibility(View.VISIBLE);
                                } else {
                                    mRlFhsType.setVisibility(View.VISIBLE);
                                    mRlFhsAddress.setVisibility(View.GONE);
                                    mRlFhsState.setVisibility(View.VISIBLE);
                                    mRlFhsReserve.setVisibility(View.VISIBLE);
                                }
                            }

                            // Every kept filter is copied into the new tab before it reloads, so
                            // each page change refetches with the same filters; the labels passed
                            // with the ids are fixed defaults, not the bar's current text.
                            fragmentList.get(mPosition).setJSHTID(jshtId);//合同

                            fragmentList.get(mPosition).setJSFYID(jsfyId);//房源
                            fragmentList.get(mPosition).setStatus(typeId, typeText);
                            fragmentList.get(mPosition).setUserId(houseJJRUserId, "部门/人员");
                            fragmentList.get(mPosition).setDepartment(buMenId, "签约部门");
                            fragmentList.get(mPosition).setSigningStatus(typestatId, "");
                            // headDeptId is only copied once a department has been picked in the
                            // department/person popup.
                            if (headDeptId != null) {
                                fragmentList.get(mPosition).setHeadDeptId(headDeptId);
                            }
                            fragmentList.get(mPosition).setLikeName(likeName);

                            fragmentList.get(mPosition).setTimeType(timeType);
                            fragmentList.get(mPosition).setStartTime(mStart.getText().toString());
                            fragmentList.get(mPosition).setStopTime(mStop.getText().toString());
                            fragmentList.get(mPosition).setDealWay(dealWay);
                            fragmentList.get(mPosition).setQuitType(quitType);
                            fragmentList.get(mPosition).setFuKuanid(fukuanId);
                            fragmentList.get(mPosition).setExamineStatus(examineStatus);
                            fragmentList.get(mPosition).autoRefresh();
                        }
                    });
                    // The "position" extra counts the fixed tabs only; with onOff "1" it is
                    // shifted past the leading tab, so 2 opens index 3, which is 租期中 when that tab
                    // was added. The listener is set first, so this change of page runs
                    // onPageSelected.
                    if(StringUtil.isNotEmpty(onOff)&&onOff.equals("1")){
                        vp_ctl_viewPager.setCurrentItem(mPosition+1);
                    }else {
                        vp_ctl_viewPager.setCurrentItem(mPosition);
                    }

                } catch (Exception e) {
                    // Any exception here, such as one from a missing "result" object, is swallowed
                    // and the rest of the setup is skipped.
                    e.getMessage();
                }
            }

            // A failed request leaves fragmentList empty, so the filter handlers that check it do
            // nothing.
            @Override
            public void onFailure() {
            }
        });
    }


}
