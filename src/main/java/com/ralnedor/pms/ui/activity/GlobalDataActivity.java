/*
 * Shows a scrolling dashboard of daily figures: business counts, vacancy ages, renewals, overdue
 * rent and checkout, a balance total and per-category room counts. initData first hides the
 * sections the user lacks permission for. getData then fires independent POST requests, and each
 * callback writes JSON fields straight into TextViews looked up by id. needLiveTime is the shared
 * state: the title-bar date picker stores the chosen day in it and relabels the section titles,
 * and on dismissal getData runs again so the date-aware requests send that day as "selectDay". The
 * first time a balance arrives, a seven-step highlight tour starts, with tipIndex choosing which
 * view is highlighted, which text is shown and where the scroll view moves.
 */
package com.ralnedor.pms.ui.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.MyComponent;
import com.ralnedor.pms.ui.widget.NewScrollView;
import com.ralnedor.pms.ui.widget.SkipComponent;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.GuideBuilderUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.guoqi.highlightview.Guide;
import com.guoqi.highlightview.GuideBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Views are reached in two ways: ButterKnife fields bound in initView, and findViewById lookups
 * done inside each network callback at the moment the response arrives.
 */
public class GlobalDataActivity extends BaseActivity{
    /**
     * The tour and the jump labels scroll this view so that a chosen child of ll_acd_vessel lines
     * up with its top edge. Its scroll listener feeds lastScrollY.
     */
    @BindView(R.id.sv_acd_scroll)
    NewScrollView myScrollView;
    /**
     * Its children are the dashboard sections. onViewClicked and smoothScroll address them by
     * index 1 to 4, so reordering children in the layout changes which section each jump label and
     * tour step lands on.
     */
    @BindView(R.id.ll_acd_vessel)
    LinearLayout ll_acd_vessel;
    /**
     * Five jump labels, bound so onViewClicked receives their clicks: the first goes to the very
     * top, the next three go to children 1, 2 and 3 of ll_acd_vessel, and the last goes to the
     * very bottom.
     */
    @BindView(R.id.tv_detail_state_onex)
    TextView tv_detail_state_onex;
    @BindView(R.id.tv_detail_state_onexf)
    TextView tv_detail_state_onexf;
    @BindView(R.id.tv_detail_state_onexe)
    TextView tv_detail_state_onexe;
    @BindView(R.id.tv_detail_state_onexc)
    TextView tv_detail_state_onexc;
    @BindView(R.id.tv_detail_state_onexb)
    TextView tv_detail_state_onexb;
    /*头部标题*/
    @BindView(R.id.tv_gdo_title)
    TextView tv_house_count_title_one;
    /**
     * The title labels are rewritten with an MM-dd prefix each time a date is picked, so their
     * layout text is only the initial state.
     */
    @BindView(R.id.tv_gdt_title)
    TextView tv_house_count_title_two;
    @BindView(R.id.tv_gdth_title)
    TextView tv_house_count_title_three;
    @BindView(R.id.tv_gdf_title)
    TextView tv_house_count_title_four;
    @BindView(R.id.tv_gdfi_title)
    TextView tv_house_count_title_five;

    /**
     * Overwritten with every offset the scroll listener reports.
     */
    private int lastScrollY=0;
    /*新手引导嘚下标*/
    private int tipIndex = 0;
    private Guide guide;
    /**
     * Right-hand title bar icon; its id is also handled by onViewClicked, where a tap opens the
     * date picker.
     */
    private ImageView imageSearch;

    /**
     * Keys passed to getHouseCount, where the same string selects both the request URL and the
     * group of TextViews the response fills, so the three values must stay distinct.
     */
    private final String HZ_STATE = "hz_state";
    private final String ZZ_STATE = "zz_state";
    private final String JZ_STATE = "jz_state";

    /**
     * One handler serves every bound click, dispatched on view id. The scroll cases read child
     * tops at click time, so they follow the layout as it currently stands.
     */
    @OnClick({R.id.tv_detail_state_onex,R.id.tv_detail_state_onexf,R.id.tv_detail_state_onexe,R.id.tv_detail_state_onexc,R.id.tv_detail_state_onexb,R.id.iv_tfour_pad11,R.id.iv_tfour_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case  R.id.tv_detail_state_onex:
                myScrollView.fullScroll(ScrollView.FOCUS_UP);
                break;
            case  R.id.tv_detail_state_onexf:
                // Passing the child's getTop as the target brings that section's top edge to the
                // top of the scroll view, animated; near the end of the content the scroll range
                // limits how far it can go.
                myScrollView.smoothScrollTo(myScrollView.getScrollY(), ll_acd_vessel.getChildAt(1).getTop());
                break;
            case  R.id.tv_detail_state_onexe:
                myScrollView.smoothScrollTo(myScrollView.getScrollY(), ll_acd_vessel.getChildAt(2).getTop());
                break;
            case  R.id.tv_detail_state_onexc:
                myScrollView.smoothScrollTo(myScrollView.getScrollY(), ll_acd_vessel.getChildAt(3).getTop());
                break;
            case  R.id.tv_detail_state_onexb:
                // fullScroll jumps to the end of the content instead of aiming at a child's top.
                myScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                break;
            case R.id.iv_tfour_pad11:
                // chooseTime does not read its argument; the picker always opens on the current
                // date.
                chooseTime("");
                break;
            case R.id.iv_tfour_back:
                forBack();
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mContext is replaced by the application context, which the inflate below and every
        // AbHttpManager post in this class receive.
        mContext =getApplicationContext();
        View view = View.inflate(mContext, R.layout.activity_globaldata,null);
        addViewToParentLayout(view);
        // Binding has to come after addViewToParentLayout, because ButterKnife.bind(this) resolves
        // the @BindView ids through the activity's view hierarchy and would not find views that
        // are not yet attached.
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("全局数据");
        imageSearch = findViewById(R.id.iv_tfour_pad11);
        // Layout params are fetched, changed and set back. setLayoutParams is the call that makes
        // the icon re-laid-out at the new square size. getCount supplies an int for each dimension
        // id.
        ViewGroup.LayoutParams paras = imageSearch.getLayoutParams();
        paras.height = getCount(R.dimen.px_90);
        paras.width = getCount(R.dimen.px_90);
        imageSearch.setLayoutParams(paras);

        imageSearch.setPadding(getCount(R.dimen.px_26),getCount(R.dimen.px_28),getCount(R.dimen.px_30),getCount(R.dimen.px_28));
        imageSearch.setImageDrawable(getResources().getDrawable(R.drawable.title_rili_right));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Each category that lacks its permission key loses all of its views together: the three daily
     * rows, the room total, the state block and the divider that belongs to that category.
     */
    @Override
    protected void initData() {
        //缺少权限，板块不显示

        if (!Utils.havePermissi("fq_ft_hz_lbck")){
            findViewById(R.id.ll_newRent_hz).setVisibility(View.GONE);
            findViewById(R.id.ll_newGet_hz).setVisibility(View.GONE);
            findViewById(R.id.ll_newReserve_hz).setVisibility(View.GONE);
            findViewById(R.id.ll_gds_hz_total).setVisibility(View.GONE);
            findViewById(R.id.ll_gds_hz_state).setVisibility(View.GONE);
            findViewById(R.id.v_cdp_line_one).setVisibility(View.GONE);
        }
        // Same pattern as above for the second key, with v_cdp_line_two as its divider.
        if (!Utils.havePermissi("fq_ft_zz_lbck")){
            findViewById(R.id.ll_newRent_zz).setVisibility(View.GONE);
            findViewById(R.id.ll_newGet_zz).setVisibility(View.GONE);
            findViewById(R.id.ll_newReserve_zz).setVisibility(View.GONE);
            findViewById(R.id.ll_gds_zz_total).setVisibility(View.GONE);
            findViewById(R.id.ll_gds_zz_state).setVisibility(View.GONE);
            findViewById(R.id.v_cdp_line_two).setVisibility(View.GONE);
        }
        // With the JZ_STATE section hidden, the divider above it goes too. That is line two when
        // the ZZ_STATE section is still shown, otherwise line one when the HZ_STATE section is
        // shown.
        if (!Utils.havePermissi("fq_ft_jz_xmlbck")){
            findViewById(R.id.ll_newRent_jz).setVisibility(View.GONE);
            findViewById(R.id.ll_newGet_jz).setVisibility(View.GONE);
            findViewById(R.id.ll_newReserve_jz).setVisibility(View.GONE);
            findViewById(R.id.ll_gds_jz_total).setVisibility(View.GONE);
            findViewById(R.id.ll_gds_jz_state).setVisibility(View.GONE);
            //判断上面的分割线是可见还是不可见
            if (Utils.havePermissi("fq_ft_zz_lbck")){
                findViewById(R.id.v_cdp_line_two).setVisibility(View.GONE);
            }else {
                if (Utils.havePermissi("fq_ft_hz_lbck")){
                    findViewById(R.id.v_cdp_line_one).setVisibility(View.GONE);
                }
            }

        }
        // The combined room total block disappears only when none of the three keys is granted;
        // any one granted category keeps it visible.
        if (!Utils.havePermissi("fq_ft_jz_xmlbck") && !Utils.havePermissi("fq_ft_hz_lbck") && !Utils.havePermissi("fq_ft_zz_lbck")){
            findViewById(R.id.rl_gds_total_num).setVisibility(View.GONE);
        }
        // Loading starts only after visibility is settled. The daily report requests still fill
        // rows that were hidden above; they just stay invisible.
        getData();
    }

    /**
     * The four report requests always go out; the house count requests go out only for granted
     * categories, so a hidden state block is never requested. The requests are independent and
     * their callbacks may arrive in any order, because each one writes only its own views. The
     * method is reused after a date pick and reads needLiveTime at call time.
     */
    private void getData() {
        getYesterdayBusinessReportData();
        getYesterdayIsEmptyData();
        getYesterdayContinueRentAndShouldBackData();
        getYesterdayPayRentData();
        if (Utils.havePermissi("fq_ft_hz_lbck")){
            getHouseCount(HZ_STATE);
        }
        if (Utils.havePermissi("fq_ft_zz_lbck")){
            getHouseCount(ZZ_STATE);
        }
        if (Utils.havePermissi("fq_ft_jz_xmlbck")){
            getHouseCount(JZ_STATE);
        }
    }

    @Override
    protected void initOnclickListenter() {
        // Records each offset reported by NewScrollView into lastScrollY.
        myScrollView.setOnScrollListener(new NewScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (scrollY == getCount(R.dimen.px_310)) {
                    if (lastScrollY > scrollY) {
                    }
                }
                lastScrollY = scrollY;
            }
        });
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    private void forBack() {
        this.finish();
    }

    @Override
    public void onClick(View v) {
    }

    //需要展示哪一天的全局数据
    private String needLiveTime = "";
    /**
     * needLiveTime starts empty, so the first load sends an empty "selectDay"; afterwards it holds
     * the last picked day as yyyy-MM-dd. The picker's range runs from 1949-01-01 to today's date
     * from DateUtils.getThisDate, which has to parse as yyyy-MM-dd. A parse failure lands in the
     * catch block and no picker appears.
     */
    private void chooseTime(String nowTime) {
        //关闭软键盘
        Utils.closeInPut(GlobalDataActivity.this);
        try {
            String startDate = "1949-01-01";
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(startDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = sdf1.parse(DateUtils.getThisDate());
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date1);

            // Selecting a day only stores it and relabels the titles. Data is reloaded by the
            // dismiss listener further down, not in this callback.
            TimePickerView pvTime = new TimePickerView.Builder(this,
                    new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            DateUtils.toFormatTime(date, "yyyy-MM-dd");
                            // needLiveTime keeps the yyyy-MM-dd form that every date-aware request
                            // sends. textTime reduces it to MM-dd for the prefix on the five
                            // section titles and the three daily row labels.
                            needLiveTime = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                            String textTime = DateUtils.getString(needLiveTime, "MM-dd");
                            tv_house_count_title_one.setText(textTime+"业务报表");
                            ((TextView) findViewById(R.id.tv_gdo_newRent)).setText(textTime+"新租");
                            ((TextView) findViewById(R.id.tv_gdo_newGet)).setText(textTime+"新收");
                            ((TextView) findViewById(R.id.tv_gdo_newReserve)).setText(textTime+"收定");

                            tv_house_count_title_two.setText(textTime+"累计空置");
                            tv_house_count_title_three.setText(textTime+"租客续租");
                            tv_house_count_title_four.setText(textTime+"租客缴租逾期");
                            tv_house_count_title_five.setText(textTime+"租客退房逾期");
                        }
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setTitleSize(20)
                    .setTitleText("选择时间")
                    .isCenterLabel(false)
                    .setSubmitColor(getResources().getColor(R.color.green_style))
                    .setCancelColor(getResources().getColor(R.color.green_style))
                    .setRangDate(calendar, calendar1)
                    .build();
            pvTime.returnData();
            //设置默认时间
            pvTime.setDate(Calendar.getInstance());
            pvTime.show();
            // The listener reads the stored field, not the picked date. Once any date has been
            // chosen, every later dismissal reloads all sections with the most recent choice. A
            // dismissal before any choice leaves needLiveTime empty, and the emptiness check then
            // skips the reload.
            pvTime.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(Object o) {
                    if (!needLiveTime.contains("1900")){
                        if (StringUtil.isNotEmpty(needLiveTime)){
                            getData();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts needLiveTime as "selectDay" and fills the three daily rows. The response's "result" is
     * a string parsed a second time, and "chengzu", "qianyue" and "shouding" are each parsed again
     * from string fields. In every block the part, full and focus keys feed the hz, zz and jz
     * views. Empty values are skipped and the view keeps its old text, so after a date change a
     * missing field still shows the previous figure.
     */
    public void getYesterdayBusinessReportData() {
        String url = NetUrl.YESTERDAY_BUSINESS_REPORT;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("selectDay",needLiveTime);
        AbHttpManager.getInstance().post(mContext,url, paramsJSON, true,new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject result = JSON.parseObject(JSON.parseObject(response).getString("result"));
                    if (result != null) {
                        //租房
                        JSONObject chengzu = JSON.parseObject(result.getString("chengzu"));
                        if (chengzu != null) {
                            if (StringUtil.isNotEmpty(chengzu.getString("partNum"))){
                                ((TextView)findViewById(R.id.tv_newRent_hz_num)).setText(chengzu.getString("partNum"));
                            }
                            if (StringUtil.isNotEmpty(chengzu.getString("fullNum"))){
                                ((TextView)findViewById(R.id.tv_newRent_zz_num)).setText(chengzu.getString("fullNum"));
                            }
                            if (StringUtil.isNotEmpty(chengzu.getString("focusNum"))){
                                ((TextView)findViewById(R.id.tv_newRent_jz_num)).setText(chengzu.getString("focusNum"));
                            }
                            // Monthly totals get a unit suffix: "间" for the part and focus columns
                            // and "套" for the full column. For example, a "fullMonthNum" of 12
                            // displays as "12套".
                            if (StringUtil.isNotEmpty(chengzu.getString("partMonthNum"))){
                                ((TextView)findViewById(R.id.tv_newRent_hz_add_up)).setText(chengzu.getString("partMonthNum") + "间");
                            }
                            if (StringUtil.isNotEmpty(chengzu.getString("fullMonthNum"))){
                                ((TextView)findViewById(R.id.tv_newRent_zz_add_up)).setText(chengzu.getString("fullMonthNum") + "套");
                            }
                            if (StringUtil.isNotEmpty(chengzu.getString("focusMonthNum"))){
                                ((TextView)findViewById(R.id.tv_newRent_jz_add_up)).setText(chengzu.getString("focusMonthNum") + "间");
                            }
                        }
                        //签约
                        JSONObject qianyue = JSON.parseObject(result.getString("qianyue"));
                        if (qianyue != null) {
                            if (StringUtil.isNotEmpty(qianyue.getString("partNum"))){
                                ((TextView)findViewById(R.id.tv_newGet_hz_num)).setText(qianyue.getString("partNum"));
                            }
                            if (StringUtil.isNotEmpty(qianyue.getString("fullNum"))){
                                ((TextView)findViewById(R.id.tv_newGet_zz_num)).setText(qianyue.getString("fullNum"));
                            }
                            if (StringUtil.isNotEmpty(qianyue.getString("focusNum"))){
                                ((TextView)findViewById(R.id.tv_newGet_jz_num)).setText(qianyue.getString("focusNum"));
                            }
                            if (StringUtil.isNotEmpty(qianyue.getString("partMonthNum"))){
                                ((TextView)findViewById(R.id.tv_newGet_hz_add_up)).setText(qianyue.getString("partMonthNum") + "间");
                            }
                            if (StringUtil.isNotEmpty(qianyue.getString("fullMonthNum"))){
                                ((TextView)findViewById(R.id.tv_newGet_zz_add_up)).setText(qianyue.getString("fullMonthNum") + "套");
                            }
                            if (StringUtil.isNotEmpty(qianyue.getString("focusMonthNum"))){
                                ((TextView)findViewById(R.id.tv_newGet_jz_add_up)).setText(qianyue.getString("focusMonthNum") + "间");
                            }
                        }
                        //收定
                        JSONObject shouding = JSON.parseObject(result.getString("shouding"));
                        if (shouding != null) {
                            if (StringUtil.isNotEmpty(shouding.getString("partNum"))){
                                ((TextView)findViewById(R.id.tv_newReserve_hz_num)).setText(shouding.getString("partNum"));
                            }
                            if (StringUtil.isNotEmpty(shouding.getString("fullNum"))){
                                ((TextView)findViewById(R.id.tv_newReserve_zz_num)).setText(shouding.getString("fullNum"));
                            }
                            if (StringUtil.isNotEmpty(shouding.getString("focusNum"))){
                                ((TextView)findViewById(R.id.tv_newReserve_jz_num)).setText(shouding.getString("focusNum"));
                            }
                            shouding.getString("partMonthNum");
                            shouding.getString("fullMonthNum");
                            shouding.getString("focusMonthNum");
                            // "effective" and "overdue" from this same block fill the two
                            // standalone counters tv_waitReserve_num and tv_notReserve_num.
                            if (StringUtil.isNotEmpty(shouding.getString("effective"))){
                                ((TextView)findViewById(R.id.tv_waitReserve_num)).setText(shouding.getString("effective"));
                            }
                            if (StringUtil.isNotEmpty(shouding.getString("overdue"))){
                                ((TextView)findViewById(R.id.tv_notReserve_num)).setText(shouding.getString("overdue"));
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any parse or cast failure is printed and stops the rest of this update;
                    // views filled before the failure keep their new values.
                    e.printStackTrace();
                }
            }

            // Request failures are ignored, leaving every view with its previous contents.
            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Unlike the other report calls, this request posts no parameters, so the vacancy buckets do
     * not follow the picked date even though their title gets the date prefix. Each "vacant" key
     * fills one age bucket, and "thirfy" is read exactly as spelled, so the response key has to
     * match it.
     */
    public void getYesterdayIsEmptyData() {
        String url = NetUrl.YESTERDAY_IS_EMPTY;
         AbHttpManager.getInstance().post(mContext,url, null, false,new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject result = JSON.parseObject(JSON.parseObject(response).getString("result"));
                    if (result != null) {
                        JSONObject vacant = JSON.parseObject(result.getString("vacant"));
                        if (vacant != null) {
                            if (StringUtil.isNotEmpty(vacant.getString("seven"))){
                                ((TextView)findViewById(R.id.tv_gdt_SevenDays)).setText(vacant.getString("seven"));
                            }
                            if (StringUtil.isNotEmpty(vacant.getString("fifteen"))){
                                ((TextView)findViewById(R.id.tv_gdt_FifteenDays)).setText(vacant.getString("fifteen"));
                            }
                            if (StringUtil.isNotEmpty(vacant.getString("twenty"))){
                                ((TextView)findViewById(R.id.tv_gdt_TwentyDays)).setText(vacant.getString("twenty"));
                            }
                            if (StringUtil.isNotEmpty(vacant.getString("thirfy"))){
                                ((TextView)findViewById(R.id.tv_gdt_ThirtyDays)).setText(vacant.getString("thirfy"));
                            }
                            if (StringUtil.isNotEmpty(vacant.getString("fifty"))){
                                ((TextView)findViewById(R.id.tv_gdt_FiftyDays)).setText(vacant.getString("fifty"));
                            }
                            if (StringUtil.isNotEmpty(vacant.getString("others"))){
                                ((TextView)findViewById(R.id.tv_gdt_fiftyOneDays)).setText(vacant.getString("others"));
                            }
                            if (StringUtil.isNotEmpty(vacant.getString("total"))){
                                ((TextView)findViewById(R.id.tv_gdt_add_up)).setText(vacant.getString("total"));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Posts "selectDay" and reads three blocks: "renewObject" for the renewal counts and rate,
     * "expireObject" for checkout figures, and "overObject" for checkout age buckets. The results
     * span two title groups: tv_gdth_checkOut takes "lastMonthexpire" while tv_gdfi_checkOut takes
     * "lastdayExpire".
     */
    public void getYesterdayContinueRentAndShouldBackData() {
        String url = NetUrl.YESTERDAY_CONTINUE_RENT_SHOULD_BACK;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("selectDay",needLiveTime);
         AbHttpManager.getInstance().post(mContext,url, paramsJSON,false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject result = JSON.parseObject(JSON.parseObject(response).getString("result"));
                    if (result != null) {
                        JSONObject renew = JSON.parseObject(result.getString("renewObject"));
                        if (renew != null) {
                            if (StringUtil.isNotEmpty(renew.getString("lastDayre"))){
                                ((TextView)findViewById(R.id.tv_gdth_Continue)).setText(renew.getString("lastDayre"));
                            }
                            if (StringUtil.isNotEmpty(renew.getString("lastMonthre"))){
                                ((TextView)findViewById(R.id.tv_gdth_monthContinue)).setText(renew.getString("lastMonthre"));
                            }
                            if (StringUtil.isNotEmpty(renew.getString("renewRat"))){
                                ((TextView)findViewById(R.id.tv_gdth_ContinueRate)).setText(renew.getString("renewRat"));
                            }
                        }
                        JSONObject expire = JSON.parseObject(result.getString("expireObject"));
                        if (expire != null) {
                            if (StringUtil.isNotEmpty(expire.getString("lastMonthexpire"))){
                                ((TextView)findViewById(R.id.tv_gdth_checkOut)).setText(expire.getString("lastMonthexpire"));
                            }
                            if (StringUtil.isNotEmpty(expire.getString("lastdayExpire"))){
                                ((TextView)findViewById(R.id.tv_gdfi_checkOut)).setText(expire.getString("lastdayExpire"));
                            }
                        }
                        // "three" and "seven" go to the matching gdfi views, and "others" goes to
                        // the EightDays view.
                        JSONObject over = JSON.parseObject(result.getString("overObject"));
                        if (over != null) {
                            if (StringUtil.isNotEmpty(over.getString("three"))){
                                ((TextView)findViewById(R.id.tv_gdfi_ThreeDays)).setText(over.getString("three"));
                            }
                            if (StringUtil.isNotEmpty(over.getString("seven"))){
                                ((TextView)findViewById(R.id.tv_gdfi_SevenDays)).setText(over.getString("seven"));
                            }
                            if (StringUtil.isNotEmpty(over.getString("others"))){
                                ((TextView)findViewById(R.id.tv_gdfi_EightDays)).setText(over.getString("others"));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Posts "selectDay", fills the overdue rent buckets from "payRentObject" and the balance from
     * "balanceObject". This is the only place in the class that can start the highlight tour.
     */
    public void getYesterdayPayRentData() {
        String url = NetUrl.YESTERDAY_PAY_RENT;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("selectDay",needLiveTime);
        AbHttpManager.getInstance().post(mContext,url, paramsJSON, true,new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject result = JSON.parseObject(JSON.parseObject(response).getString("result"));
                    if (result != null) {
                        JSONObject payRent = JSON.parseObject(result.getString("payRentObject"));
                        if (payRent != null) {
                            if (StringUtil.isNotEmpty(payRent.getString("lastday"))){
                                ((TextView)findViewById(R.id.tv_gdf_notPayRent)).setText(payRent.getString("lastday"));
                            }
                            if (StringUtil.isNotEmpty(payRent.getString("three"))){
                                ((TextView)findViewById(R.id.tv_gdf_ThreeDays)).setText(payRent.getString("three"));
                            }
                            if (StringUtil.isNotEmpty(payRent.getString("seven"))){
                                ((TextView)findViewById(R.id.tv_gdf_SevenDays)).setText(payRent.getString("seven"));
                            }
                            if (StringUtil.isNotEmpty(payRent.getString("others"))){
                                ((TextView)findViewById(R.id.tv_gdf_EightDays)).setText(payRent.getString("others"));
                            }
                        }
                        JSONObject balanceObj = JSON.parseObject(result.getString("balanceObject"));
                        if (balanceObj != null) {
                            String totalBalance = balanceObj.getString("totalBalance") ;
                            if (StringUtil.isNotEmpty(totalBalance)){
                                // 数字过长时缩小字号
                                if (totalBalance.length()>=10){
                                    // From 10 characters on, the text shrinks by 2 for each
                                    // character beyond 9: 10 characters give 43, 12 give 39, 14
                                    // give 35. setTextSize(float) uses scaled pixels. Shorter
                                    // values keep the view's current size, which after a long
                                    // value is the already reduced one.
                                    gTV(R.id.tv_count_info_money).setTextSize(45-(totalBalance.length()-9)*2);
                                }
                                gTV(R.id.tv_count_info_money).setText(totalBalance);
                                // The first-run flag lives in the "config" preferences. It is set
                                // to false with a synchronous commit before the tour is queued, so
                                // the tour starts at most once even when this callback runs again
                                // after a date pick.
                                SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
                                //判断是不是首次打开
                                if (sp.getBoolean("is_first_open_HouseCountInfo", true)) {
                                    sp.edit().putBoolean("is_first_open_HouseCountInfo", false).commit();
                                    View cv = getWindow().getDecorView();
                                    // Posting to the decor view queues the tour behind pending UI
                                    // work, so the balance text set just above can be laid out
                                    // before showHighLight measures view positions.
                                    cv.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            showHighLight(getHightLightView(), getStringText());
                                        }
                                    });
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }
    private void showHighLight(View v, String showText) {
        GuideBuilderUtil guideBuilderUtil = new GuideBuilderUtil();
        GuideBuilder builder = guideBuilderUtil.getGuideBuilder(v);
        MyComponent myComponent = new MyComponent(showText).setOnDialogClickListener(new MyComponent.ISeeClickListenerInterface() {
            @Override
            public void onClickISee() {
                smoothScroll();
                guide.dismiss();
                // Trace: step 0 highlights the balance, and each click moves to the next index up
                // to 6. Clicking on step 6 raises tipIndex to 7, which fails this check and ends
                // the tour after seven steps.
                if (tipIndex < 7) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showHighLight(getHightLightView(), getStringText());
                        }
                    }, 250);
                }

            }
        }).bottom().setMarginLeft(37).setMarginRight(37);
        builder.addComponent(myComponent);
        // getLocationOnScreen writes x into index 0 and y into index 1; the skip control is
        // positioned from these two values.
        int[] location = {0, 0};
        v.getLocationOnScreen(location);
        builder.addComponent(new SkipComponent(location[0], location[1], new SkipComponent.SkipClickListenerInterface() {
            @Override
            public void onClickSkip() {
                guide.dismiss();
            }
        }));
        setGuide(builder);
    }

    /**
     * Increments tipIndex first and then scrolls for the step about to be shown, so each case
     * names the new index: 1 goes to the top, 2 to 5 bring children 1 to 4 of ll_acd_vessel to the
     * top, 6 goes to the bottom, and 7 matches no case and leaves the view where it is.
     */
    private void smoothScroll() {
        tipIndex++;
        switch (tipIndex) {
            case 1:
                myScrollView.fullScroll(ScrollView.FOCUS_UP);
                break;
            case 2:
                myScrollView.smoothScrollTo(myScrollView.getScrollY(), ll_acd_vessel.getChildAt(1).getTop());
                break;
            case 3:
                myScrollView.smoothScrollTo(myScrollView.getScrollY(), ll_acd_vessel.getChildAt(2).getTop());
                break;
            case 4:
                myScrollView.smoothScrollTo(myScrollView.getScrollY(), ll_acd_vessel.getChildAt(3).getTop());
                break;
            case 5:
                myScrollView.smoothScrollTo(myScrollView.getScrollY(), ll_acd_vessel.getChildAt(4).getTop());
                break;
            case 6:
                myScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                break;

        }
    }

    /**
     * Maps tipIndex to the header highlighted at that step, in the same order as the scroll
     * targets in smoothScroll. Any index outside 0 to 6 falls back to the balance block.
     */
    private View getHightLightView() {
        View view;
        switch (tipIndex) {
            case 0:
                view = findViewById(R.id.ll_count_info_money);
                break;
            case 1:
                view = findViewById(R.id.ll_gdo_title);
                break;
            case 2:
                view = findViewById(R.id.ll_gdt_title);
                break;
            case 3:
                view = findViewById(R.id.ll_gdth_title);
                break;
            case 4:
                view = findViewById(R.id.ll_gdf_title);
                break;
            case 5:
                view = findViewById(R.id.ll_gdfi_title);
                break;
            case 6:
                view = findViewById(R.id.ll_gds_title);
                break;
            default:
                view = findViewById(R.id.ll_count_info_money);
                break;
        }
        return view;
    }

    /**
     * Supplies the bubble text for the same tipIndex as getHightLightView, so the two switches
     * must stay aligned case for case. An index outside 0 to 6 yields an empty string.
     */
    private String getStringText() {
        String s;
        switch (tipIndex) {
            case 0:
                s = "历史实际收入-实际支出";
                break;
            case 1:
                s = "对昨日新租、新收、预定的统计";
                break;
            case 2:
                s = "当前空置房源数量及空置的天数";
                break;
            case 3:
                s = "昨日续租的合同统计";
                break;
            case 4:
                s = "截止昨日合同逾期的统计";
                break;
            case 5:
                s = "截止昨日退房逾期的合同统计";
                break;
            case 6:
                s = "当前房间总数及空置率\n合租、整租、集中的房间数量状态统计";
                break;
            default:
                s = "";
                break;
        }
        return s;
    }
    /**
     * createGuide builds the overlay from the components added in showHighLight. The instance is
     * stored in guide so the button callbacks can dismiss exactly this one.
     */
    private void setGuide(GuideBuilder builder) {
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(this);
    }

    /**
     * 按合租、整租、集中获取房间数量统计
     */
    public void getHouseCount(final String state) {
        // state selects both the endpoint and the target views. Any string other than the three
        // constants leaves url empty and matches no branch in the callback. Unlike the report
        // calls, the seven fields are written without emptiness checks, so a missing key blanks
        // its TextView. A null result throws inside the try and is only printed.
        String url ="";
        if (state.equals(HZ_STATE)){
            url = NetUrl.GET_HZ_HOUSE_COUNT;
        }else if (state.equals(ZZ_STATE)){
            url = NetUrl.GET_ZZ_HOUSE_COUNT;
        }else if (state.equals(JZ_STATE)){
            url = NetUrl.GET_JZ_HOUSE_COUNT;
        }
         AbHttpManager.getInstance().post(mContext,url, null, true,new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject result = JSON.parseObject(JSON.parseObject(response).getString("result"));
                    if (state.equals(HZ_STATE)){
                        ((TextView)findViewById(R.id.tv_gds_hz_total)).setText(result.getString("allCount"));
                        ((TextView)findViewById(R.id.tv_gds_hz_emptyRate)).setText(result.getString("vacancyRate"));
                        ((TextView)findViewById(R.id.tv_gds_hz_one)).setText(result.getString("daiZuCount"));
                        ((TextView)findViewById(R.id.tv_gds_hz_two)).setText(result.getString("peiZhiCount"));
                        ((TextView)findViewById(R.id.tv_gds_hz_three)).setText(result.getString("yuDingCount"));
                        ((TextView)findViewById(R.id.tv_gds_hz_four)).setText(result.getString("yiZuCount"));
                        ((TextView)findViewById(R.id.tv_gds_hz_five)).setText(result.getString("buKeZuCount"));

                    }else if (state.equals(ZZ_STATE)){
                        ((TextView)findViewById(R.id.tv_gds_zz_total)).setText(result.getString("allCount"));
                        ((TextView)findViewById(R.id.tv_gds_zz_emptyRate)).setText(result.getString("vacancyRate"));
                        ((TextView)findViewById(R.id.tv_gds_zz_one)).setText(result.getString("daiZuCount"));
                        ((TextView)findViewById(R.id.tv_gds_zz_two)).setText(result.getString("peiZhiCount"));
                        ((TextView)findViewById(R.id.tv_gds_zz_three)).setText(result.getString("yuDingCount"));
                        ((TextView)findViewById(R.id.tv_gds_zz_four)).setText(result.getString("yiZuCount"));
                        ((TextView)findViewById(R.id.tv_gds_zz_five)).setText(result.getString("buKeZuCount"));
                    }else if (state.equals(JZ_STATE)){
                        ((TextView)findViewById(R.id.tv_gds_jz_total)).setText(result.getString("allCount"));
                        ((TextView)findViewById(R.id.tv_gds_jz_emptyRate)).setText(result.getString("vacancyRate"));
                        ((TextView)findViewById(R.id.tv_gds_jz_one)).setText(result.getString("daiZuCount"));
                        ((TextView)findViewById(R.id.tv_gds_jz_two)).setText(result.getString("peiZhiCount"));
                        ((TextView)findViewById(R.id.tv_gds_jz_three)).setText(result.getString("yuDingCount"));
                        ((TextView)findViewById(R.id.tv_gds_jz_four)).setText(result.getString("yiZuCount"));
                        ((TextView)findViewById(R.id.tv_gds_jz_five)).setText(result.getString("buKeZuCount"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Returning true from onTouch marks the event as consumed, so while canScroll is false the
     * view this listener is attached to receives no touches. With canScroll true it returns false
     * and touches pass through. setCanScroll changes this on an existing instance.
     */
    class ScrollViewOnTouchListene implements View.OnTouchListener  {
        private boolean canScroll = true;


        public void setCanScroll(boolean canScroll) {
            this.canScroll = canScroll;
        }

        public ScrollViewOnTouchListene(boolean canScroll) {
            this.canScroll = canScroll;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return !canScroll;
        }
    }
}
