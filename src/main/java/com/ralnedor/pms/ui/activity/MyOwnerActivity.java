/*
 * Shows owner contracts on five pages, one MyOwnerFragment per contract status, with a filter bar
 * above the pager and a screening panel that slides down from the top. Filter choices are kept in
 * activity fields and written into the fragment at mPosition, which then reloads through
 * autoRefresh. When the user swipes, onPageSelected copies every stored filter into the newly
 * shown page before refreshing it. Panel values (time type, dates, deal way, approval status) take
 * effect only when the screen button is pressed, while department, person, role and search choices
 * reload the current page at once. initData relies on the views found in initView, and the choose
 * field records whether the panel is open so the back key can close it instead of leaving.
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

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.interfaces.DepartmentAndPersonSelectListenerInterface;
import com.ralnedor.pms.interfaces.ListListenerInterface;
import com.ralnedor.pms.interfaces.SearchPopupListenerInterface;
import com.ralnedor.pms.ui.adapter.PublicAndPrivateTenantSelectAdapter;
import com.ralnedor.pms.ui.fragment.MyOwnerFragment;
import com.ralnedor.pms.ui.widget.ConfirmPopWindow;
import com.ralnedor.pms.ui.widget.ConfirmPopupWindow;
import com.ralnedor.pms.ui.widget.DepartmentAndPersonSelectPopupWindow;
import com.ralnedor.pms.ui.widget.RolePopupWindow;
import com.ralnedor.pms.ui.widget.SearchPopupWindow;
import com.ralnedor.pms.ui.widget.TextMenuPopupWindow;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.GridSpacingItemDecoration;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.ZiDianRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*
 * 业主
 * */
public class MyOwnerActivity extends BaseActivity {
    /**
     * Assigned in initData and cleared in onDestroy.
     */
    public static MyOwnerActivity instance = null;
    private ImageView imageSearch;
    private XTabLayout xTabLayout;                  //导航栏
    private ViewPager vp_ctl_viewPager;             //滑动的页面
    /**
     * Pages in tab order; an index here matches the same index in names and the value kept in
     * mPosition.
     */
    private List<MyOwnerFragment> fragmentList = new ArrayList<>();        //页面集合

    /**
     * Page index read from the launching intent's extras; it picks the first page shown and the
     * fragment that gets setInitLoading(true).
     */
    private int position = 0;

    private RelativeLayout mAddress;
    private TextView mStatu;
    /**
     * Slide-in screening panel. Once made visible it is moved only by translationY in
     * openTranslatAnim and closeTranslatAnim, never hidden, so when closed it sits one screen
     * height above its place.
     */
    private LinearLayout mShaiXuan;
    private LinearLayout mLlHousingScreen;
    private RelativeLayout mRlFhsReserve,mRlFhsState,mRlFhsDepartment,mRlFhsType,mRlFhsAddress;
    private TextView mStart;
    private TextView mStop;
    /**
     * Type tags given to the three filter adapters; the shared item click listener switches on
     * getType() against these constants to decide which pending field a tap sets.
     */
    private final String SOURCE = "source";
    private final String DEMAND_TYPE = "demand_type";
    private final String FK_TYPE = "fukuan_type";
    /**
     * Role choices for RolePopupWindow. Contract entries sit at even indices and house-source
     * entries at odd ones, and the role callback relies on this when it splits ids into jshtId and
     * jsfyId. Replaced by the list the popup returns.
     */
    List<DictionaryBean> roleList = new ArrayList<>();


    /**
     * Tab labels; initData indexes this by tab position, so it needs at least as many entries as
     * fragmentList.
     */
    private String[] names = {"租期中", "即将到期", "已到期", "已退房", "已违约"};
    /**
     * Time-range kind sent to the fragment: "0" to "3" follow the order of title. Starts at "0"
     * and becomes an empty string after a reset.
     */
    private String timeType = "0";

    /**
     * Options for the time-range popup. The popup callback matches their exact text, so renaming
     * one here needs the same change in that switch.
     */
    private List<String> title = new ArrayList<>();
    private RecyclerView mContract;
    private RecyclerView mDemand;
    private RecyclerView mFuKuan;
    private Button mScreen;
    private TextView mReset;
    /**
     * Signing-department id. Both department pickers write it (choosing a person in the
     * department/person picker also overwrites it), and it is passed on at every page change.
     */
    private String buMenId;
    /**
     * Person id from the department/person picker; emptied when a whole department is chosen
     * there.
     */
    private String houseJJRUserId;
    private View vTuizu;
    private TextView mTuizu;
    /**
     * "1" while the screening panel is open, empty or null otherwise; read by the back key and by
     * the filter-row clicks.
     */
    private String choose;
    private String bmcjId;
    private TextView mTvFhsHousestatuse,mTvFhsDepartment,mTvFhsReserve;
    private ImageView mIvFhsHousestatuse,mIvFhsDepartment,mIvFhsReserve;
    private PublicAndPrivateTenantSelectAdapter sourceAdapter;
    private PublicAndPrivateTenantSelectAdapter demandTypeAdapter;
    private PublicAndPrivateTenantSelectAdapter fukuanAdapter;
    /**
     * Pending panel filters, set by taps in the three grids and sent to a fragment only by the
     * screen button or a page change.
     */
    private String dealWay;
    private String fukuanId;
    private String examineStatus;
    private RelativeLayout rl_fhs_juese;
    private TextView tv_fhs_juese;
    private ImageView iv_fhs_juese;
    /**
     * Passed to setSigningStatus on every page change.
     */
    private String typestatId;
    /**
     * Comma-terminated id lists built by the role popup callback: jshtId from contract roles,
     * jsfyId from house-source roles.
     */
    private String jshtId;
    private String jsfyId;
    private View v_fukuan;
    private TextView tv_fukuan;
    private String typeText;
    /**
     * Index of the page that filters are applied to; starts at 0 and changes only in
     * onPageSelected.
     */
    private int mPosition;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Inflates the shared tab-and-pager layout into the base layout and finds the filter bar
        // and screening panel views. It then hides the panel's payment and move-out sections and
        // the address and type rows of the bar, so the payment grid built in initData is never
        // visible.
        mContext = this.getApplicationContext();
        View inflate = View.inflate(this, R.layout.layout_green_tab_and_viewpager, null);
        addViewToParentLayout(inflate);
        xTabLayout = (XTabLayout) findViewById(R.id.tl_ctl_layout);
        vp_ctl_viewPager = (ViewPager) findViewById(R.id.vp_ctl_viewPager);


            mRlFhsAddress = (RelativeLayout) findViewById(R.id.rl_fhs_address);
            mRlFhsType = (RelativeLayout) findViewById(R.id.rl_fhs_type);
            mTvFhsDepartment = (TextView) findViewById(R.id.tv_fhs_department);
            mIvFhsDepartment = (ImageView) findViewById(R.id.iv_fhs_department);
            mRlFhsDepartment = (RelativeLayout) findViewById(R.id.rl_fhs_department);
            mTvFhsHousestatuse = (TextView) findViewById(R.id.tv_fhs_housestatuse);
            mIvFhsHousestatuse = (ImageView) findViewById(R.id.iv_fhs_housestatuse);
            mRlFhsState = (RelativeLayout) findViewById(R.id.rl_fhs_state);
            mTvFhsReserve = (TextView) findViewById(R.id.tv_fhs_reserve);
            mIvFhsReserve = (ImageView) findViewById(R.id.iv_fhs_reserve);
            mRlFhsReserve = (RelativeLayout) findViewById(R.id.rl_fhs_reserve);
            mShaiXuan = (LinearLayout) findViewById(R.id.ll_item_shaixuan);
            mStatu = (TextView) findViewById(R.id.tv_guest_statu);
            mLlHousingScreen = (LinearLayout) findViewById(R.id.ll_housing_screen);
            mLlHousingScreen.setVisibility(View.VISIBLE);

            mAddress = (RelativeLayout) findViewById(R.id.rl_sj_address);
            mStart = (TextView) findViewById(R.id.tv_hp_checkInTime);
            mStop = (TextView) findViewById(R.id.tv_hp_inputTime);
            mContract = (RecyclerView) findViewById(R.id.rv_hp_sourceType);
            mDemand = (RecyclerView) findViewById(R.id.rv_hp_demandType);
            mFuKuan = (RecyclerView) findViewById(R.id.rv_hp_fukuanType);
            mReset = (TextView) findViewById(R.id.tv_hp_reset);
            mScreen = (Button) findViewById(R.id.tv_hp_screen);
            vTuizu = findViewById(R.id.v_tuizu);
            mTuizu = (TextView) findViewById(R.id.tv_tuizu);
            rl_fhs_juese = (RelativeLayout) findViewById(R.id.rl_fhs_juese);
            tv_fhs_juese = (TextView) findViewById(R.id.tv_fhs_juese);
            iv_fhs_juese = (ImageView) findViewById(R.id.iv_fhs_juese);
            v_fukuan = findViewById(R.id.v_fukuan);
            tv_fukuan = (TextView) findViewById(R.id.tv_fukuan);
            v_fukuan.setVisibility(View.GONE);
            tv_fukuan.setVisibility(View.GONE);
            mFuKuan.setVisibility(View.GONE);
            vTuizu.setVisibility(View.GONE);
            mTuizu.setVisibility(View.GONE);
            mRlFhsAddress.setVisibility(View.GONE);
            mRlFhsType.setVisibility(View.GONE);
    }

    /*初始化数据*/
    @Override
    protected void initTitleBar() {
        // Nine role entries that alternate contract and house-source roles sharing an id; index
        // parity, not the id, decides which id list an entry feeds in the role callback.
        roleList.add(new DictionaryBean("合同-签约人","0",1));
        roleList.add(new DictionaryBean("房源-负责人","0",1));
        roleList.add(new DictionaryBean("合同-文秘","1",1));
        roleList.add(new DictionaryBean("房源-文秘","1",1));
        roleList.add(new DictionaryBean("合同-呼叫中心","2",1));
        roleList.add(new DictionaryBean("房源-呼叫中心","2",1));
        roleList.add(new DictionaryBean("合同-管家","3",1));
        roleList.add(new DictionaryBean("房源-管家","3",1));
        roleList.add(new DictionaryBean("合同-业务员","5",1));

        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("业主合同");
        imageSearch = (ImageView) findViewById(R.id.iv_tfour_pad11);
        //设置控件参数
        ViewGroup.LayoutParams para = imageSearch.getLayoutParams();
        // Turns the right title-bar icon into a square search button of the px_90 dimension with
        // its own padding; taps on it reach the iv_tfour_pad11 case in onClick.
        para.height = getCount(R.dimen.px_90);
        para.width = getCount(R.dimen.px_90);
        imageSearch.setLayoutParams(para);
        imageSearch.setPadding(getCount(R.dimen.px_22),getCount(R.dimen.px_26),getCount(R.dimen.px_30),getCount(R.dimen.px_26));
        imageSearch.setImageDrawable(getResources().getDrawable(R.drawable.search_white));
    }

    @Override
    protected void initData() {
        // Static handle to this screen; onDestroy clears it only when it still points here.
        instance = MyOwnerActivity.this;
        position = getIntent().getExtras().getInt("position");

            // Asks ZiDianRequest to load the payment-method and deal-type dictionaries. The source
            // adapter below is built from whatever getSoldForList holds at this moment, and the
            // reserve row later replaces its data with getmSoldTypeList.
            ZiDianRequest.getInstance().getZiDian(mContext,"付款方式");
            ZiDianRequest.getInstance().getZiDian(mContext,"成交类型");

            // Fixed approval-status options; the ids "0", "2" and "3" become examineStatus when
            // tapped.
            List<DictionaryBean> demandTypeList = new ArrayList<>();
            demandTypeList.add(new DictionaryBean("待审批", "0"));
            demandTypeList.add(new DictionaryBean("已审批", "2"));
            demandTypeList.add(new DictionaryBean("已驳回", "3"));

            /*设置布局管理器*/
            mContract.setLayoutManager(new GridLayoutManager(mContext, 4));
            mDemand.setLayoutManager(new GridLayoutManager(mContext, 4));
            mFuKuan.setLayoutManager(new GridLayoutManager(mContext, 4));
            /*设置间距*/
            mContract.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
            mDemand.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
            mFuKuan.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
            /*设置适配器*/
            sourceAdapter = new PublicAndPrivateTenantSelectAdapter(mContext, SOURCE, R.layout.item_button_text, ZiDianRequest.getInstance().getSoldForList());
            demandTypeAdapter = new PublicAndPrivateTenantSelectAdapter(mContext, DEMAND_TYPE, R.layout.item_button_text, demandTypeList);
            fukuanAdapter = new PublicAndPrivateTenantSelectAdapter(mContext, FK_TYPE, R.layout.item_button_text, ZiDianRequest.getInstance().getPaymentMethodList());

            // One listener serves all three grids; it tells them apart by each adapter's type tag.
            sourceAdapter.setOnItemClickListener(resourceScreeningOnItemClickListener);
            demandTypeAdapter.setOnItemClickListener(resourceScreeningOnItemClickListener);
            fukuanAdapter.setOnItemClickListener(resourceScreeningOnItemClickListener);
            mContract.setAdapter(sourceAdapter);
            mDemand.setAdapter(demandTypeAdapter);
            mFuKuan.setAdapter(fukuanAdapter);

            // Both date fields open the same picker, which writes into the tapped view; the screen
            // button later reads the dates back as text.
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
        // One fragment per tab. In list order their status codes are "1", "4", "2", "7", "8", so
        // tab order is not numeric order.
        ingTenant = new MyOwnerFragment();
        moveOutTenant = new MyOwnerFragment();
        expireFragment = new MyOwnerFragment();
        retreatFragment = new MyOwnerFragment();
        discardFragment = new MyOwnerFragment();

        ingTenant.setStatusType("1");
        moveOutTenant.setStatusType("4");
        expireFragment.setStatusType("2");
        retreatFragment.setStatusType("7");
        discardFragment.setStatusType("8");
        fragmentList.add(ingTenant);
        fragmentList.add(moveOutTenant);
        fragmentList.add(expireFragment);
        fragmentList.add(retreatFragment);
        fragmentList.add(discardFragment);
        // Clearing first keeps the time-range options at four entries if initData runs again.
        title.clear();
        title.add("签约时间段");
        title.add("录入时间段");
        title.add("起租时间段");
        title.add("到期时间段");

        // Hands back the pre-built fragments by index, so the instances the pager shows are the
        // same ones the filter setters below talk to.
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

        };
        vp_ctl_viewPager.setAdapter(mFragmentPagerAdapter);
        // With five pages, a limit of 5 keeps every other page alive, so each fragment keeps its
        // list and filter state across swipes.
        vp_ctl_viewPager.setOffscreenPageLimit(5);
        xTabLayout.setxTabDisplayNum(5);

        // FragmentPagerAdapter gives no page titles by default, so after setupWithViewPager the
        // loop sets each tab's text from names.
        xTabLayout.setupWithViewPager(vp_ctl_viewPager);

        for (int i = 0; i < xTabLayout.getTabCount(); i++) {
            xTabLayout.getTabAt(i).setText(names[i]);
        }
        vp_ctl_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                // On every swipe the new page receives the whole stored filter set and then
                // reloads. The department and user labels sent here are the fixed placeholder
                // texts, not the names picked earlier, and the head department id from the
                // department/person picker is not kept in a field, so it is not carried over.
                mPosition = i;
                fragmentList.get(mPosition).setJSHTID(jshtId);
                fragmentList.get(mPosition).setJSFYID(jsfyId);
                fragmentList.get(mPosition).setUserId(houseJJRUserId,"部门/人员");
                fragmentList.get(mPosition).setDepartment(buMenId,"签约部门");
                fragmentList.get(mPosition).setSigningStatus(typestatId,"");
                fragmentList.get(mPosition).setTimeType(timeType);
                fragmentList.get(mPosition).setStartTime(mStart.getText().toString());
                fragmentList.get(mPosition).setStopTime(mStop.getText().toString());
                fragmentList.get(mPosition).setDealWay(dealWay);
                fragmentList.get(mPosition).setFuKuanid(fukuanId);
                fragmentList.get(mPosition).setExamineStatus(examineStatus);
                fragmentList.get(mPosition).autoRefresh();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Only the page being opened is flagged for initial loading; a position outside 0 to 4
        // flags none, and ViewPager clamps setCurrentItem into range.
        if(position == 0){
            ingTenant.setInitLoading(true);
        }else if(position == 1) {
            moveOutTenant.setInitLoading(true);
        }else if(position == 2) {
            expireFragment.setInitLoading(true);
        }else if(position == 3) {
            retreatFragment.setInitLoading(true);
        } else if(position == 4) {
            discardFragment.setInitLoading(true);
        }
        vp_ctl_viewPager.setCurrentItem(position);
    }

        /**
         * Shows a given signing department in the signing-department row and locks the row: the
         * arrow is hidden and the row stops taking clicks. setOnClickListener makes a view
         * clickable again, so the lock holds only if this runs after initOnclickListenter.
         */
        public void setDepartment(String department){
            mTvFhsHousestatuse.setText(department);
            mIvFhsHousestatuse.setVisibility(View.GONE);
            mRlFhsState.setClickable(false);
        }

        /**
         * Same lock for the department/person row: shows the given user text, hides the arrow and
         * turns off clicks, with the same ordering rule as setDepartment.
         */
        public void setUser(String user){
            mTvFhsDepartment.setText(user);
            mIvFhsDepartment.setVisibility(View.GONE);
            mRlFhsDepartment.setClickable(false);
        }

    @Override
    protected void initOnclickListenter() {
        // The activity is the single click handler for these views; onClick switches on the view
        // id.
        iv_tfour_back.setOnClickListener(this);
        imageSearch.setOnClickListener(this);

        mRlFhsDepartment.setOnClickListener(this);
        mRlFhsState.setOnClickListener(this);
        mRlFhsReserve.setOnClickListener(this);
            mReset.setOnClickListener(this);
            mScreen.setOnClickListener(this);
            mAddress.setOnClickListener(this);
            rl_fhs_juese.setOnClickListener(this);

    }

    @Override
    protected void OnKeyDown(int code, KeyEvent event) {
        // Back closes the screening panel when choose shows it open, and finishes the activity
        // otherwise.
        if(StringUtil.isNotEmpty(choose)){
            closeTranslatAnim(mShaiXuan);
        }else{
            forBack();
        }
    }

    private void forBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only if it still refers to this object, so destroying an older
        // instance cannot null a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_fhs_state:
                // Both department rows first slide the panel away if it is open, then show their
                // own picker.
                if(StringUtil.isNotEmpty(choose)){
                    closeTranslatAnim(mShaiXuan);
                }
                selectDepartmentl();
                break;
            case R.id.rl_fhs_department:
                if(StringUtil.isNotEmpty(choose)){
                    closeTranslatAnim(mShaiXuan);
                }
                selectDepartment();
                break;
            case R.id.rl_fhs_reserve:
                // The reserve row toggles the panel. If the deal-way dictionary is still empty, a
                // tap only requests it and shows nothing; a later tap finds the list filled and
                // opens the panel.
                if(StringUtil.isNotEmpty(choose)){
                        closeTranslatAnim(mShaiXuan);
                }else {
                    if(ZiDianRequest.getInstance().getmSoldTypeList().size() == 0){
                        ZiDianRequest.getInstance().getZiDian(mContext,"成交方式");
                    }else if(ZiDianRequest.getInstance().getmSoldTypeList().size() > 0){
                        sourceAdapter.setNewData(ZiDianRequest.getInstance().getmSoldTypeList());
                        mShaiXuan.setVisibility(View.VISIBLE);
                        // Parks the panel a screen height below while the delay runs, so it is not
                        // seen in place before the opening animation moves it from a screen height
                        // above down to 0.
                        mShaiXuan.setTranslationY(Constants.SCREEN_HEIGHT);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // choose is set only when the animation starts, so during the 350
                                // ms delay a back press still finishes the activity.
                                choose = "1";
                                openTranslatAnim(mShaiXuan);
                            }
                        },350);
                    }
                }
                break;
            case R.id.rl_sj_address:
                //时间段类型选择
                ConfirmPopupWindow popupWindow = new ConfirmPopupWindow(this, title);
                popupWindow.showAtBottom(gV(R.id.rl_sj_address)).setContentListener(new ConfirmPopWindow.onContentListener() {
                    @Override
                    public void OnContentListener(String content) {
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
            case R.id.tv_hp_reset:
                // Resets panel values without reloading; the fragment sees the cleared values on
                // the next screen press or page change.
                resourceScreeningReset();
                break;
            case R.id.tv_hp_screen:
                // Applies the pending panel values to the current page only, slides the panel away
                // and reloads that page; other pages get these values when they are next selected.
                fragmentList.get(mPosition).setTimeType(timeType);
                fragmentList.get(mPosition).setStartTime(mStart.getText().toString());
                fragmentList.get(mPosition).setStopTime(mStop.getText().toString());
                fragmentList.get(mPosition).setDealWay(dealWay);
                fragmentList.get(mPosition).setFuKuanid(fukuanId);
                fragmentList.get(mPosition).setExamineStatus(examineStatus);
                closeTranslatAnim(mShaiXuan);
                fragmentList.get(mPosition).autoRefresh();
                break;
            case R.id.rl_fhs_juese:
                // The popup opens with roleList, which the callback replaces with the returned
                // list, so each reopening starts from the last choices.
                RolePopupWindow rolePopupWindow = new RolePopupWindow(MyOwnerActivity.this, roleList);
                rolePopupWindow.init(gV(R.id.ll_housing_screen), gV(R.id.v_rlv_translucent));
                rolePopupWindow.setOnClickPopupWindowItem(new RolePopupWindow.OnClickPopupWindowItem() {
                    @Override
                    public void onClickPopupWindowItem(List<DictionaryBean> list) {
                        fragmentList.get(mPosition).setRoleList(list);
                        roleList = list;
                        jshtId = "";
                        jsfyId = "";
                        // Parity split: an entry at index i with click 1 goes to jsfyId when i is
                        // odd and to jshtId when even, each id followed by a comma. Example: with
                        // only indices 0 and 3 chosen, ids "0" and "1" give jshtId "0," and jsfyId
                        // "1,".
                        for (int i=0;i < list.size();i++){
                            int click = list.get(i).getClick();
                            if(click == 1){
                                if (i % 2 == 1){
                                    jsfyId += list.get(i).getId()+",";
                                }else {
                                    jshtId += list.get(i).getId()+",";
                                }
                            }
                        }
                        fragmentList.get(mPosition).setJSHTID(jshtId);
                        fragmentList.get(mPosition).setJSFYID(jsfyId);
                        fragmentList.get(mPosition).autoRefresh();
                    }
                });
                break;
            case R.id.iv_tfour_pad11:
                SearchPopupWindow searchPopupWindow = new SearchPopupWindow(this);
                // Prefills the search box with the current page's search text; a search sets the
                // fragment's like-name and reloads it, and closing the popup hides the soft
                // keyboard.
                searchPopupWindow.setText(fragmentList.get(mPosition).getLikeName());
                searchPopupWindow.setHint("请输入房源地址、编号、房号!");
                searchPopupWindow.setSearchListener(new SearchPopupListenerInterface() {
                    @Override
                    public void onSearch(String search) {
                        fragmentList.get(mPosition).setLikeName(search);
                        fragmentList.get(mPosition).autoRefresh();
                    }

                    @Override
                    public void onDismiss() {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                }).init(gV(R.id.rl_tfour_background), gV(R.id.v_ctl_background));
                break;
            case R.id.iv_tfour_back:
                forBack();
                break;

        }
    }

    private void resourceScreeningReset() {
        // Clears timeType, dealWay and examineStatus, unselects every button in the three grids
        // (index -1 in both adapter and fragment), empties both date texts and turns the reserve
        // label back to black with the grey arrow. timeType becomes an empty string, not its
        // starting "0".
        timeType = "";
        dealWay = "";
        examineStatus = "";
        gTV(R.id.tv_fhs_reserve).setTextColor(mContext.getResources().getColor(R.color.black));
        gIV(R.id.iv_fhs_reserve).setImageResource(R.drawable.sajiao_hui);
            //成交类型
            PublicAndPrivateTenantSelectAdapter sourceTypeAdapter = (PublicAndPrivateTenantSelectAdapter) mContract.getAdapter();
            fragmentList.get(mPosition).setIsSource(-1);
            sourceTypeAdapter.setSelectedPosition(-1);
            sourceTypeAdapter.notifyDataSetChanged();
            //需求类型
            PublicAndPrivateTenantSelectAdapter demandTypeAdapter = (PublicAndPrivateTenantSelectAdapter) mDemand.getAdapter();
            fragmentList.get(mPosition).setIsDemandType(-1);
            demandTypeAdapter.setSelectedPosition(-1);
            demandTypeAdapter.notifyDataSetChanged();
            PublicAndPrivateTenantSelectAdapter fukuanTypeAdapter = (PublicAndPrivateTenantSelectAdapter) mFuKuan.getAdapter();
            fragmentList.get(mPosition).setIsFKType(-1);
            fukuanTypeAdapter.setSelectedPosition(-1);
            fukuanTypeAdapter.notifyDataSetChanged();
            mStart.setText("");
            mStop.setText("");
    }

    // 签约部门
    private void selectDepartmentl() {
        // Turns the signing-department label green while this mode-2 picker is open; onDismiss
        // turns it black again.
        setScreeningTextView(mTvFhsHousestatuse,"", R.color.green_style,mIvFhsHousestatuse);
        //部门人员弹窗
        final DepartmentAndPersonSelectPopupWindow popupDepartmentView = new DepartmentAndPersonSelectPopupWindow(MyOwnerActivity.this, 2, new DepartmentAndPersonSelectListenerInterface() {
            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean departmentBean) {
                // Choosing a department or a person both filter by department id; the person's own
                // id is not used by this picker.
                buMenId = departmentBean.getDepartmentId();
                fragmentList.get(mPosition).setDepartment(buMenId,departmentBean.getDepartmentName());
                fragmentList.get(mPosition).autoRefresh();
                setScreeningTextView(mTvFhsHousestatuse,departmentBean.getDepartmentName(), R.color.green_style,mIvFhsHousestatuse);
            }

            @Override
            public void onClickSelectPerson(PopupDepartmentBean departmentBean) {
                buMenId = departmentBean.getDepartmentId();
                fragmentList.get(mPosition).setDepartment(buMenId,departmentBean.getDepartmentName());
                fragmentList.get(mPosition).autoRefresh();
                setScreeningTextView(mTvFhsHousestatuse,departmentBean.getPersonName(),R.color.green_style,mIvFhsHousestatuse);
            }

            @Override
            public void onClickBackingOut(PopupDepartmentBean departmentBean) {
                // Moving back or browsing another department only recolours the label; the filter
                // and the page stay as they are.
                setScreeningTextView(mTvFhsHousestatuse,departmentBean.getDepartmentName(), R.color.green_style,mIvFhsHousestatuse);
            }

            @Override
            public void onClickAnyDepartment(PopupDepartmentBean departmentBean) {
                setScreeningTextView(mTvFhsHousestatuse,departmentBean.getDepartmentName(), R.color.green_style,mIvFhsHousestatuse);
            }

            @Override
            public void onClickAllDepartment() {
                // All departments: buMenId is emptied when either id is set, then the page reloads
                // with the placeholder label shown in black.
                if (StringUtil.isNotEmpty(buMenId) || StringUtil.isNotEmpty(houseJJRUserId)){
                    buMenId ="";
                }
                fragmentList.get(mPosition).setDepartment(buMenId,"签约部门");
                fragmentList.get(mPosition).autoRefresh();
                setScreeningTextView(mTvFhsHousestatuse,"签约部门",R.color.black,mIvFhsHousestatuse);
            }

            @Override
            public void onDismiss() {
                setScreeningTextView(mTvFhsHousestatuse,"", R.color.black,mIvFhsHousestatuse);
            }
        });
        popupDepartmentView.init(gV(R.id.ll_housing_screen), gV(R.id.v_rlv_translucent));
    }

    /* 关闭动画 */
    public void closeTranslatAnim(View v) {
        // Marks the panel closed before animating, then slides it from 0 up by one screen height
        // over 350 ms.
        choose = "";
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationY", new float[]{0, -Constants.SCREEN_HEIGHT});
        animator.setDuration(350);
        animator.start();
    }

    /* 打开动画 */
    public void openTranslatAnim(View v) {
        // Slides the panel from one screen height above down to 0 over 350 ms, slowing as it
        // arrives.
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationY", new float[]{-Constants.SCREEN_HEIGHT, 0});
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(350);
        animator.start();
    }


    // 列表选择弹窗，选中项文字写入 textView
    public void showPaymentDialog(List<DictionaryBean> list, final TextView textView) {
        // Highlights the signing-department label while a text menu of the given entries is open;
        // closing the menu restores the grey arrow and black text.
        mTvFhsHousestatuse.setTextColor(mContext.getResources().getColor(R.color.green_style));
        mIvFhsHousestatuse.setImageResource(R.drawable.sanjiao_lv);
        //菜单弹窗
        TextMenuPopupWindow popupWindow = new TextMenuPopupWindow(mContext, gV(R.id.v_rlv_translucent), new ListListenerInterface() {
            @Override
            public void onItemClick(String tag, String Text, int position) {
                // Writes the tapped item's text into the caller's view; the tag and position are
                // not used.
                textView.setText(Text);
            }

            @Override
            public void onDismiss() {
                mIvFhsHousestatuse.setImageResource(R.drawable.sajiao_hui);
                mTvFhsHousestatuse.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        });
        //添加数据
        for (DictionaryBean bean : list) {
            // Each dictionary entry becomes a menu item built from its key and id.
            popupWindow.addItem(bean.getKey(), bean.getId());
        }
        popupWindow.show(mLlHousingScreen);
    }

    //筛选项点击事件
    private BaseQuickAdapter.OnItemClickListener resourceScreeningOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Marks the tapped button as the grid's single selection and highlights the reserve
            // label. It then stores the entry's id in the field for the adapter's type tag and
            // tells the current fragment the selected index; nothing reloads until the screen
            // button.
            PublicAndPrivateTenantSelectAdapter pAdapter = (PublicAndPrivateTenantSelectAdapter) adapter;
            pAdapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
            DictionaryBean dictionaryBean = (DictionaryBean) adapter.getData().get(position);
            gTV(R.id.tv_fhs_reserve).setTextColor(mContext.getResources().getColor(R.color.green_style));
            gIV(R.id.iv_fhs_reserve).setImageResource(R.drawable.sanjiao_lv);


            String type = ((PublicAndPrivateTenantSelectAdapter) adapter).getType();
            switch (type) {
                case SOURCE:
                    dealWay = dictionaryBean.getId();
                    fragmentList.get(mPosition).setIsSource(position);
                    break;
                case DEMAND_TYPE:
                    examineStatus = dictionaryBean.getId();
                    fragmentList.get(mPosition).setIsDemandType(position);
                    break;
                case FK_TYPE:
                    fukuanId = dictionaryBean.getId();
                    fragmentList.get(mPosition).setIsFKType(position);
                    break;
            }
        }
    };

    // 时间选择器
    private void chooseScreeningTime(final TextView view, final String nowTime) {
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only year, month and day are picked and formatted as yyyy-MM-dd; a result whose
                // text contains "1900" is not written into the view.
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                if (!time.contains("1900")) {
                    view.setText(time);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleSize(20)
                .setTitleText("选择时间")
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();
        pvTime.returnData();
        // The picker opens on the current date.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    //部门/人员选择器
    private void selectDepartment() {
        // Turns the department/person label green while this mode-4 picker is open; onDismiss
        // turns it black again.
        setScreeningTextView(mTvFhsDepartment,"", R.color.green_style,mIvFhsDepartment);
        //部门弹窗
        final DepartmentAndPersonSelectPopupWindow popupDepartmentView = new DepartmentAndPersonSelectPopupWindow(MyOwnerActivity.this, 4, new DepartmentAndPersonSelectListenerInterface() {
            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean departmentBean) {
                // Choosing a department clears the person filter and sends the department id as
                // head department to the current page only.
                houseJJRUserId = "";
                fragmentList.get(mPosition).setUserId(houseJJRUserId, departmentBean.getDepartmentName());
                fragmentList.get(mPosition).setHeadDeptId(departmentBean.getDepartmentId());
               fragmentList.get(mPosition).autoRefresh();
                setScreeningTextView(mTvFhsDepartment,departmentBean.getDepartmentName(), R.color.green_style,mIvFhsDepartment);
            }

            @Override
            public void onClickSelectPerson(PopupDepartmentBean departmentBean) {
                // Choosing a person sets both the person id and buMenId, so the signing-department
                // filter sent at the next page change becomes this person's department.
                buMenId = departmentBean.getDepartmentId();
                houseJJRUserId = departmentBean.getPersonId();
                fragmentList.get(mPosition).setUserId(houseJJRUserId,departmentBean.getPersonName());
                fragmentList.get(mPosition).autoRefresh();
                setScreeningTextView(mTvFhsDepartment,departmentBean.getPersonName(),R.color.green_style,mIvFhsDepartment);
            }

            @Override
            public void onClickBackingOut(PopupDepartmentBean departmentBean) {
                setScreeningTextView(mTvFhsDepartment,departmentBean.getDepartmentName(), R.color.green_style,mIvFhsDepartment);
            }

            @Override
            public void onClickAnyDepartment(PopupDepartmentBean departmentBean) {
                setScreeningTextView(mTvFhsDepartment,departmentBean.getDepartmentName(), R.color.green_style,mIvFhsDepartment);
            }

            @Override
            public void onClickAllDepartment() {
                // All departments and people: houseJJRUserId is emptied when either id is set,
                // then the page reloads with the placeholder label shown in black.
                if (StringUtil.isNotEmpty(buMenId) || StringUtil.isNotEmpty(houseJJRUserId)){
                    houseJJRUserId ="";
                }
                fragmentList.get(mPosition).setUserId(houseJJRUserId,"部门/人员");
                fragmentList.get(mPosition).autoRefresh();
                setScreeningTextView(mTvFhsDepartment,"部门/人员",R.color.black,mIvFhsDepartment);
            }

            @Override
            public void onDismiss() {
                setScreeningTextView(mTvFhsDepartment,"", R.color.black,mIvFhsDepartment);
            }
        });
        popupDepartmentView.init(gV(R.id.ll_housing_screen), gV(R.id.v_rlv_translucent));
    }

    /*设置筛选显示栏信息*/
    private void setScreeningTextView(TextView tv, String departmentData, int color,ImageView icon) {
        // The arrow turns grey only for black and green for any other colour; the label colour
        // itself is applied at the end.
        if (icon != null && color == R.color.black){
            icon.setImageResource(R.drawable.sajiao_hui);
        }else {
            icon.setImageResource(R.drawable.sanjiao_lv);
        }
        if (!StringUtil.isNotEmpty(departmentData)){
            if (departmentData.length() >= 4 && departmentData.length() < 10){
                tv.setTextSize(14 - (departmentData.length()-3)*1);
            }else if (departmentData.length() < 4){
                tv.setTextSize(13.5f);
            }
            if(icon != null && departmentData.length() > 4){
                icon.setVisibility(View.GONE);
            }else {
                icon.setVisibility(View.VISIBLE);
            }
            tv.setText(departmentData);
        }
        tv.setTextColor(mContext.getResources().getColor(color));
    }

    // 延时检查页面数据，为空时刷新
    private void chooseViewPager(final int position1){
        // After 400 ms, reloads the given page only if its list is still empty, so a page that
        // already has rows keeps them.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fragmentList.get(position1).getListSize() < 1) {
                    fragmentList.get(position1).autoRefresh();
                }
            }
        },400);
    }
    /**
     * The same instances as in fragmentList, held by name so initData can set status types and
     * initial loading per tab.
     */
    private MyOwnerFragment ingTenant;
    private MyOwnerFragment moveOutTenant;
    private MyOwnerFragment expireFragment;
    private MyOwnerFragment retreatFragment;
    private MyOwnerFragment discardFragment;

    public void getData(){
            // Both public refresh methods reload the current page with the filters it already
            // holds.
            fragmentList.get(mPosition).autoRefresh();
    }

    public void getListData() {
            fragmentList.get(mPosition).autoRefresh();
    }
}
