/*
 * Drives the home dashboard of a rental housing back office: a notice line, a to-do line,
 * house-state count grids for three rental types, and rows of pre-rent, after-rent, contract and
 * rent-collection counts, each section or item shown only when the user holds its permission key.
 * On start, initData fills one WorkBenchBean from cached JSON so counts appear at once. getData
 * then sends independent server requests, and each callback merges fresh fields into that same
 * bean, writes it back to the cache and rebuilds the affected list in place. Taps on grid items,
 * header icons and the add popup route to other screens by label text or view id. Scan and search
 * results come back through onActivityResult, keyed by request code.
 */
package com.ralnedor.pms.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.BottonBean;
import com.ralnedor.pms.bean.HouseCount;
import com.ralnedor.pms.bean.HouseName;
import com.ralnedor.pms.bean.HouseState;
import com.ralnedor.pms.bean.NoticeAgencyBean;
import com.ralnedor.pms.bean.NoticeBean;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.bean.RentAfterBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.Todo;
import com.ralnedor.pms.bean.WorkBenchBean;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.eventbus.NoticeUpDateEventBus;
import com.ralnedor.pms.eventbus.QianyueUpDateEventBus;
import com.ralnedor.pms.eventbus.RemindEvent;
import com.ralnedor.pms.eventbus.RemindUpDateEventBus;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.google.zxing.activity.CaptureActivity;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.AddHousingMainActivity;
import com.ralnedor.pms.ui.activity.AddIncomeAndExpenditureGlobalActivity;
import com.ralnedor.pms.ui.activity.AddTodoActivity;
import com.ralnedor.pms.ui.activity.AppUpdateInfoActivity;
import com.ralnedor.pms.ui.activity.AttendancePunchClockActivity;
import com.ralnedor.pms.ui.activity.ContractApprovalActvity;
import com.ralnedor.pms.ui.activity.DecorationActivity;
import com.ralnedor.pms.ui.activity.HelptextActivity;
import com.ralnedor.pms.ui.activity.HomePageSearchActivity;
import com.ralnedor.pms.ui.activity.HouseStateShowActivity;
import com.ralnedor.pms.ui.activity.HouseStateShowAvailableActivity;
import com.ralnedor.pms.ui.activity.HousingDetailsActivity;
import com.ralnedor.pms.ui.activity.MainActivity;
import com.ralnedor.pms.ui.activity.MyOwnerActivity;
import com.ralnedor.pms.ui.activity.MyReserveActivity;
import com.ralnedor.pms.ui.activity.MyTenantActivity;
import com.ralnedor.pms.ui.activity.NoticeDetailsActivity;
import com.ralnedor.pms.ui.activity.NoticeListActivity;
import com.ralnedor.pms.ui.activity.OwnerSigningActivity;
import com.ralnedor.pms.ui.activity.RejectContractActivity;
import com.ralnedor.pms.ui.activity.RemindPaymentActivity;
import com.ralnedor.pms.ui.activity.RepairCleaningComplainListActivity;
import com.ralnedor.pms.ui.activity.ResetTenancyActivity;
import com.ralnedor.pms.ui.activity.ScanLoginActivity;
import com.ralnedor.pms.ui.activity.SearchActivity;
import com.ralnedor.pms.ui.activity.SmartDoorLockHousingListActivity;
import com.ralnedor.pms.ui.activity.StatisticDataActiity;
import com.ralnedor.pms.ui.activity.TenantSigningActivity;
import com.ralnedor.pms.ui.activity.TodoDetailsActivity;
import com.ralnedor.pms.ui.activity.TodoListActivity;
import com.ralnedor.pms.ui.activity.UploadHousingPhotoActivity;
import com.ralnedor.pms.ui.activity.UploadPhotoActivity;
import com.ralnedor.pms.ui.adapter.HomePageGridAdapter;
import com.ralnedor.pms.ui.adapter.WorkBenchHouseStateAdapter;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.ConfirmPopWindow;
import com.ralnedor.pms.ui.widget.MyComponent;
import com.ralnedor.pms.ui.widget.SkipComponent;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.GuideBuilderUtil;
import com.ralnedor.pms.utils.PreferenceUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.guoqi.highlightview.Guide;
import com.guoqi.highlightview.GuideBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件描述：首页
 */
public class HomePageFragment extends BaseFragment implements View.OnClickListener,
        OnRefreshListener, AppBarLayout.OnOffsetChangedListener {
    /**
     * Set only by a successful getNoticeAgencyData response. The cached bean restores the to-do
     * title and time but not this object, so until a response arrives, tapping the to-do line
     * reports that there is no to-do.
     */
    private Todo todo;//待办事项数据

    private SmartRefreshLayout srl_ffp_refresh;
    private View tl_expand, tl_collapse;
    private View v_expand_mask, v_collapse_mask, v_pay_mask;
    private AppBarLayout abl_bar;
    /**
     * Read once in initView. onOffsetChanged keeps the red, green and blue parts of this colour
     * and replaces only its alpha to build the three toolbar masks.
     */
    private int mMaskColor;
    /**
     * Count grids for the three rental types. Each is made visible in initData only when its list
     * permission is held; otherwise its whole row is hidden.
     */
    private RecyclerView rv_hz_state, rv_zz_state, rv_jz_state;
    /**
     * Horizontal rows of label-and-count buttons: pre-rent, after-rent, contracts, and rent
     * collection. rv_Renting holds the collection items from rentingManageList.
     */
    private RecyclerView rv_operation, rv_afterRent, rv_pactManage, rv_Renting;

    /**
     * The single model that every view on this screen reads from. Network callbacks write into it
     * field by field, persist it with putWorkBenchBean, and then call the matching set method. The
     * callbacks use it without a null check, so initData must assign it before any request is
     * sent.
     */
    private WorkBenchBean mWorkBenchBean;
    /**
     * Filled only from the server. The notice detail screen opens only when this object carries an
     * id, title, content and end time.
     */
    private NoticeBean noticeBean;

    /**
     * These labels choose both the request URL in getHouseCount and, in its callback, the list and
     * adapter to update. They are compared with equals, so getData and getHouseCount must pass
     * exactly these constants.
     */
    private final String HZ_STATE = "合租";
    private final String ZZ_STATE = "整租";
    private final String JZ_STATE = "集中";

    /**
     * Each label is both the BottonBean name shown in a grid and a case label in
     * gridButtonOnItemClickListener. Renaming one without changing the matching case leaves that
     * button doing nothing when tapped.
     */
    private final String ZQ_YD = "预定";
    private final String ZQ_DK = "带看";
    private final String ZQ_YY = "预约";

    /**
     * After-rent labels. Their order on screen comes from the add order in setWaitingForRepair,
     * not from the order declared here.
     */
    private final String ZH_ZYBG = "租约变更";
    private final String ZH_ZX = "装修";
    private final String ZH_WX = "维修";
    private final String ZH_BJ = "保洁";
    private final String ZH_PH = "配货";
    private final String ZH_KD = "宽带";
    private final String ZH_TS = "投诉";
    /**
     * Tenant-contract labels, built by setZkContract. Each has its own case in the grid click
     * switch, which chooses the tab or status extra passed to the tenant list.
     */
    private final String ZK_DZQY = "待签字";
    private final String ZK_DZYQ = "已签字";
    private final String ZK_DQR = "待确认";
    private final String ZK_YUDQ = "即将搬出";
    private final String ZK_ZQZ = "租期中";
    private final String ZK_DSP = "待审批";
    private final String ZK_YBH = "已驳回";
    private final String ZK_JJBR = "即将搬入";

    /**
     * Owner items share pactManageList and the click switch with the tenant items. The trailing
     * space lets the switch tell owner "租期中 " from tenant "租期中", and the same holds for 待审批 and
     * 已驳回. Trimming these strings would send owner taps to tenant screens.
     */
    private final String YZ_HT_ZQZ = "租期中 ";
    private final String YZ_HT_YDQ = "预到期(90天)";
    private final String YZ_HT_DSP = "待审批 ";
    private final String YZ_HT_YBH = "已驳回 ";

    /**
     * Rent-collection labels. CJ_YDQ uses full-width parentheses while YZ_HT_YDQ uses ASCII ones,
     * and each click case copies its own form exactly.
     */
    private final String CJ_QB = "全部";
    private final String CJ_YQQK = "欠款逾期";
    private final String CJ_YDQ = "预到期（30天）";
    private final String CJ_YCJ = "已催缴";

    /**
     * Labels for the new-contract action sheet. The sheet's click handler compares the label text,
     * so these strings must match the checks in showStateDialog.
     */
    private String[] zk_names = {"录入租客合同", "录入业主合同"};
    private String[] zk_index = {"0", "1"};

    /**
     * Registered in createView and unregistered in onDestroy. The field has the same name as the
     * inner class; in expressions the identifier resolves to this field.
     */
    private RemindRecver RemindRecver;
    /**
     * Receives broadcasts for the action registered in createView and refreshes the whole
     * dashboard through getData.
     */
    public class RemindRecver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // When there are no extras or no "name" extra, this throws, and the catch below
                // only prints the error, so the broadcast causes no refresh.
                if (intent.getExtras().getString("name").equals("xiazdong")) {
                    getData();
                    // Under ordered delivery, this stops receivers of lower priority from getting
                    // the same broadcast once this screen has refreshed.
                    abortBroadcast();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The list and its adapter share one object. setRentFrontData clears and refills it in place,
     * so the adapter keeps pointing at live data and only needs a notify.
     */
    private List<BottonBean> operationList = new ArrayList<>();
    private HomePageGridAdapter operationAdapter;

    private List<BottonBean> afterRentList = new ArrayList<>();
    private HomePageGridAdapter afterRentAdapter;

    private List<BottonBean> pactManageList = new ArrayList<>();
    private HomePageGridAdapter pactManageAdapter;

    private List<BottonBean> rentingManageList = new ArrayList<>();
    private HomePageGridAdapter rentingManageAdapter;

    /**
     * icon and title are parallel lists built in initData from the add permissions held.
     * ConfirmPopWindow receives both, and its content listener reports the chosen title, which the
     * switch in onClick matches as text.
     */
    private List<Integer> icon = new ArrayList<>();
    private List<String> title = new ArrayList<>();

    /**
     * icons, titles and bodys are parallel arrays of 13 entries each, which the help screen reads
     * by the same index. The empty titles at positions 7 and 8 pair with the notice and backlog
     * icons. Adding an entry means adding to all three arrays at the same position.
     */
    private int[] icons = {R.drawable.bz_seek, R.drawable.bz_qr, R.drawable.bz_add,
            R.drawable.bz_checking, R.drawable.bz_lock, R.drawable.bz_status, R.drawable.bz_data
            , R.drawable.notice, R.drawable.backlog, R.drawable.house_status
            , R.drawable.before, R.drawable.later, R.drawable.pact};

    private String[] titles = {"搜索", "扫一扫", "添加", "考勤打卡", "智能门锁", "可租房源",
            "数据", "", "", "房态", "租前情况", "租后情况", "合同管理"};

    private String[] bodys = {"通过语音、文字搜索房源、业主、租客信息",

            "可扫描网页版PMS登录及上传房源图片",

            "可添加待办、添加预定、添加新签合同、添加房源、添加收支",

            "进行上下班的打卡，请假申请，查看考勤统计",

            "可搜索权限内的已绑定的智能门锁、非智能门锁（有密码），获取门锁密码",

            "可查看权限内的合租、整租、集中的可租房源",

            "查看业务数据、空置统计、财务数据等",

            "显示最新的公告，点击“>”查看公告列表",

            "显示今日待办，点击“>”查看待办列表",

            "查看权限内的房源\n空置率表示三种房源总的空置率，当前表示实时的空置率，本周表示本周的平均空置率，本月表示本月的平均空置率",

            "申请表示今日、本周、本月申请的数量\n处理表示今日、本周、本月处理的数量",

            "待处理的租后工单\n包括：维修，保洁，投诉，装修，宽带",

            "1.预到期：租客30天，业主90天\n2.已到期：当前时间已到合同的截止期限，含超过截止期限的\n3.电子签约：待签字的电子签约数量\n4.待审批：待审批的合同数量\n5.已驳回：已驳回的合同数量（待修改提交）"};

    /**
     * Supplies the layout resource that BaseFragment inflates for this screen.
     */
    @Override
    protected int inflateView() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected void createView() {

        // Saved for the rest of the fragment. Permission checks, HTTP posts and most intents below
        // use mContext rather than calling getContext again.
        mContext = getContext();
        // Paired with the unregister in onDestroy. EventBus throws if the same subscriber is
        // registered twice, so this must run once per fragment instance.
        EventBus.getDefault().register(this);
        IntentFilter intentFilter;
        try {
            // If registration fails, the error is printed and the screen still works, but a
            // broadcast can no longer trigger a refresh.
            intentFilter = new IntentFilter();
            intentFilter.addAction("com.xiazdong");
            RemindRecver = new RemindRecver();
            getActivity().registerReceiver(RemindRecver, intentFilter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void initView() {


        // With a transparent status bar, this placeholder view is sized to the bar height so the
        // header content starts below the system icons. onOffsetChanged repeats the sizing for the
        // collapsed header.
        if (Constants.STATUS_BAR_IS_TRANSPARENT) {
            View v_status_bar = gV(R.id.v_tfour_status_barb);
            v_status_bar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lf = v_status_bar.getLayoutParams();
            lf.height = Constants.STATUS_BAR_HEIGHT;
            v_status_bar.setLayoutParams(lf);
        }
        srl_ffp_refresh = (SmartRefreshLayout) gV(R.id.srl_ffp_refresh);
        mMaskColor = getResources().getColor(R.color.green_25c37a);//遮罩颜色
        rv_hz_state = gRV(R.id.gv_fpf_hz_state);
        rv_zz_state = gRV(R.id.gv_fpf_zz_state);
        rv_jz_state = gRV(R.id.gv_fpf_jz_state);

        rv_operation = gRV(R.id.gv_ffp_operation);
        rv_afterRent = gRV(R.id.gv_ffp_afterRent);
        rv_pactManage = gRV(R.id.gv_ffp_pactManage);
        rv_Renting = gRV(R.id.gv_ffp_renting);

        abl_bar = (AppBarLayout) gV(R.id.abl_bar);
        tl_expand = gV(R.id.tl_expand);
        tl_collapse = gV(R.id.tl_collapse);
        v_expand_mask = gV(R.id.v_expand_mask);
        v_collapse_mask = gV(R.id.v_collapse_mask);
        v_pay_mask = gV(R.id.v_pay_mask);
        nsv_fh_scrollview = (NestedScrollView) gV(R.id.nsv_fh_scrollview);
    }


    /**
     * These lists are created only in initData and only under the matching list permission.
     * getHouseCount later writes into them by index 0 to 5, so it must run only for types whose
     * list exists.
     */
    private List<HouseState> hzHouseStates;
    private List<HouseState> zzHouseStates;
    private List<HouseState> jzHouseStates;

    private WorkBenchHouseStateAdapter hzStatusAdapter;
    private WorkBenchHouseStateAdapter zzStatusAdapter;
    private WorkBenchHouseStateAdapter jzStatusAdapter;
    private NestedScrollView nsv_fh_scrollview;

    /**
     * Number of photos to upload, taken from a scanned code in onActivityResult. It defaults to
     * "1" when the code has no count.
     */
    private String count;//传递上传图片数量

    @Override
    protected void initData() {
        // Reads the same key that putWorkBenchBean writes, so the dashboard starts from the last
        // merged server state.
        String WorkBenchBeanJson = BaseApplication.mCache.getString("WorkBenchBean", "");
        // The cache is parsed only when the isNotEmpty check passes and the text is not the literal
        // "null" that JSON.toJSONString writes for a null bean. Otherwise an empty WorkBenchBean
        // starts the screen.
        if (StringUtil.isNotEmpty(WorkBenchBeanJson) && !"null".equals(WorkBenchBeanJson)) {
            mWorkBenchBean = JSON.parseObject(WorkBenchBeanJson, WorkBenchBean.class);
        } else {
            mWorkBenchBean = new WorkBenchBean();
        }
        //版本更新说明，看过后不再显示
        if (!"3.1.0".equals(PreferenceUtils.getString(mContext, "isUpdateTextCode"))) {
            // The dialog keeps appearing on each start until the stored marker equals "3.1.0".
            // Only the tap handler inside showUpdateTextDialog stores that marker.
            showUpdateTextDialog();
        }
        //公告、待办
        setNoticeAgencyData();
        //租前情况
        setRentFrontData(false);
        //租后情况
        setWaitingForRepair(false);
        //租赁清算
        if (!Utils.havePermissi("fq_cw_fwsz_cs")) {
            gLL(R.id.ll_fph_collection).setVisibility(View.GONE);
        } else {
            setHouseCollection(false);
        }
        //添加按钮
        if (!Utils.havePermissi("index_tj_all_tjrk")) {
            // INVISIBLE, unlike GONE, keeps the button's space, so the expanded header layout does
            // not shift for users without add rights.
            gV(R.id.iv_ihho_add).setVisibility(View.INVISIBLE);
        } else {

            gV(R.id.iv_ihho_add).setVisibility(View.VISIBLE);

            // Cleared before refilling so that running initData again does not duplicate popup
            // entries.
            icon.clear();
            title.clear();
            // Entries are added in this fixed order and only under their own permission. For
            // example, a user holding only the to-do and house-entry keys gets exactly two items:
            // 添加待办, then 添加房源.
            if (Utils.havePermissions(mContext, false, "index_tj_db_tjdb")) {
                icon.add(R.drawable.add_db);
                title.add("添加待办");
            }
            if (Utils.havePermissions(mContext, false, "index_tj_yd_tjyd")) {
                icon.add(R.drawable.add_yd);
                title.add("添加预定");
            }
            if (Utils.havePermissions(mContext, false, "index_tj_ht_htlu")) {
                icon.add(R.drawable.add_ht);
                title.add("新签合同");
            }
            if (Utils.havePermissions(mContext, false, "index_tj_fy_fylu")) {
                icon.add(R.drawable.add_fy);
                title.add("添加房源");
            }
            if (Utils.havePermissions(mContext, false, "index_tj_jz_tjjz")) {
                icon.add(R.drawable.add_sz);
                title.add("添加记账");
            }
        }

        // The tenant tab is the default contract view, matching the button highlight that onClick
        // sets when the tenant tab is tapped.
        setZkContract(false);

        // The earlier set calls passed false because these adapters did not exist yet. Those calls
        // only filled the field lists. Each adapter is now built over the same list object, so the
        // cached items appear without a notify.
        operationAdapter = new HomePageGridAdapter(R.layout.item_homepage_grid, operationList);
        afterRentAdapter = new HomePageGridAdapter(R.layout.item_homepage_grid, afterRentList);
        pactManageAdapter = new HomePageGridAdapter(R.layout.item_homepage_grid, pactManageList);
        rentingManageAdapter = new HomePageGridAdapter(R.layout.item_homepage_grid, rentingManageList);

        // Each RecyclerView gets its own LayoutManager. RecyclerView rejects a LayoutManager that
        // is already attached to another view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_operation.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_afterRent.setLayoutManager(linearLayoutManager1);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_pactManage.setLayoutManager(linearLayoutManager2);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity());
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_Renting.setLayoutManager(linearLayoutManager3);

        rv_operation.setAdapter(operationAdapter);
        rv_afterRent.setAdapter(afterRentAdapter);
        rv_pactManage.setAdapter(pactManageAdapter);
        rv_Renting.setAdapter(rentingManageAdapter);

        // One listener serves all four rows and routes each tap by the tapped item's label.
        operationAdapter.setOnItemClickListener(gridButtonOnItemClickListener);
        afterRentAdapter.setOnItemClickListener(gridButtonOnItemClickListener);
        pactManageAdapter.setOnItemClickListener(gridButtonOnItemClickListener);
        rentingManageAdapter.setOnItemClickListener(gridButtonOnItemClickListener);

        // The whole house-state block is hidden only when none of the three type permissions is
        // held. Otherwise each type's row is shown or hidden on its own.
        if (!Utils.havePermissi("fq_ft_jz_xmlbck") && !Utils.havePermissi("fq_ft_hz_lbck") && !Utils.havePermissi("fq_ft_zz_lbck")) {
            gV(R.id.house_status).setVisibility(View.GONE);
        } else {
            // Builds the shared-rent grid from cached counts. hzHouseStates is created here, and
            // getHouseCount's callback later updates this same list in place.
            if (Utils.havePermissi("fq_ft_hz_lbck")) {
                rv_hz_state.setVisibility(View.VISIBLE);
                HouseCount houseCount = mWorkBenchBean.getHzHouseCount();
                hzHouseStates = new ArrayList<>();
                // The six labels fill setGridData's slots 0 to 5. The same positions select the
                // status filter in houseStateOnItemClickListener.setBundle.
                final String[] iconVlue = {"合租(间)", "空置", "转租", "申退", "预到期", "配置"};
                setGridData(hzHouseStates, houseCount, "he_zu", iconVlue);
                // Six columns place all six cells in one row, one per label.
                rv_hz_state.setLayoutManager(new GridLayoutManager(getActivity(), 6));
                hzStatusAdapter = new WorkBenchHouseStateAdapter(mContext
                        , R.layout.item_homepage_housestate, hzHouseStates);
                rv_hz_state.setAdapter(hzStatusAdapter);
                hzStatusAdapter.setOnItemClickListener(houseStateOnItemClickListener);
            } else {
                gRL(R.id.rl_fpf_hz_seate).setVisibility(View.GONE);
            }
            if (Utils.havePermissi("fq_ft_zz_lbck")) {
                rv_zz_state.setVisibility(View.VISIBLE);
                HouseCount houseCount = mWorkBenchBean.getZzHouseCount();
                zzHouseStates = new ArrayList<>();

                final String[] iconVlue = {"整租(套)", "空置", "转租", "申退", "预到期", "配置"};
                setGridData(zzHouseStates, houseCount, "zheng_zu", iconVlue);
                rv_zz_state.setLayoutManager(new GridLayoutManager(getActivity(), 6));
                zzStatusAdapter = new WorkBenchHouseStateAdapter(mContext
                        , R.layout.item_homepage_housestate, zzHouseStates);
                rv_zz_state.setAdapter(zzStatusAdapter);
                zzStatusAdapter.setOnItemClickListener(houseStateOnItemClickListener);
            } else {
                gRL(R.id.rl_fpf_zz_seate).setVisibility(View.GONE);
            }
            if (Utils.havePermissi("fq_ft_jz_xmlbck")) {
                rv_jz_state.setVisibility(View.VISIBLE);
                HouseCount houseCount = mWorkBenchBean.getJzHouseCount();
                jzHouseStates = new ArrayList<>();

                final String[] iconVlue = {"集中(间)", "空置", "转租", "申退", "预到期", "配置"};
                setGridData(jzHouseStates, houseCount, "ji_zhong", iconVlue);
                rv_jz_state.setLayoutManager(new GridLayoutManager(getActivity(), 6));
                jzStatusAdapter = new WorkBenchHouseStateAdapter(mContext
                        , R.layout.item_homepage_housestate, jzHouseStates);
                rv_jz_state.setAdapter(jzStatusAdapter);
                jzStatusAdapter.setOnItemClickListener(houseStateOnItemClickListener);
            } else {
                gRL(R.id.rl_fpf_jz_seate).setVisibility(View.GONE);
            }
            gV(R.id.house_status).setVisibility(View.VISIBLE);
        }


        // Pull-to-refresh is enabled and load-more is disabled, because each section loads in a
        // single request.
        srl_ffp_refresh.setEnableRefresh(true);
        srl_ffp_refresh.setEnableLoadmore(false);
        srl_ffp_refresh.setOnRefreshListener(this);
        // Starts the refresh animation. The one-second Handler in getData later closes it.
        srl_ffp_refresh.autoRefresh();

        // Without a network, only the cached bean is shown.
        if (Utils.isNetworkAvailable(getActivity())) {
            getData();
        }
        // Reused by the scan handling in onActivityResult. That code clears houseNames and re-adds
        // this single HouseName instance on each scan.
        houseName = new HouseName();
        houseNames = new ArrayList<>();

    }

    /**
     * Opens the house-state list filtered by rental type and by the tapped cell.
     */
    BaseQuickAdapter.OnItemClickListener houseStateOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            HouseState houseState = (HouseState) baseQuickAdapter.getData().get(position);
            Bundle bundle = new Bundle();

            // The state strings are the ones setGridData stamps on each cell. They map to type
            // codes 0, 1 and 2. Any other state adds no isHousType extra.
            switch (houseState.getState()) {
                case "he_zu":
                    bundle.putString("isHousType", "0");
                    break;
                case "zheng_zu":
                    bundle.putString("isHousType", "1");
                    break;
                case "ji_zhong":
                    bundle.putString("isHousType", "2");
                    break;
            }
            setBundle(position, bundle);
            getActivity().startActivity(new Intent(mContext, HouseStateShowActivity.class).putExtras(bundle));
        }

        // Position 0 is the total and adds no filter. Positions 1 to 5 add a state code and its
        // display name. For example, tapping the 转租 cell at position 2 sends isHousState "22" with
        // isHousName 转租. The codes do not follow position order (预到期 at position 4 sends "23"), so
        // this table must be kept by hand.
        private void setBundle(int position, Bundle bundle) {
            switch (position) {
                case 0:
                    break;
                case 1:
                    bundle.putString("isHousState", "21");
                    bundle.putString("isHousName", "空置");
                    break;
                case 2:
                    bundle.putString("isHousState", "22");
                    bundle.putString("isHousName", "转租");
                    break;
                case 3:
                    bundle.putString("isHousState", "24");
                    bundle.putString("isHousName", "申退");
                    break;
                case 4:
                    bundle.putString("isHousState", "23");
                    bundle.putString("isHousName", "预到期");
                    break;
                case 5:
                    bundle.putString("isHousState", "10");
                    bundle.putString("isHousName", "配置");
                    break;
            }
        }
    };

    //租前、租后、合同、租赁清算按钮点击
    BaseQuickAdapter.OnItemClickListener gridButtonOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            try {
                BottonBean bean = (BottonBean) baseQuickAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The switch matches the display name exactly. Any exception thrown inside a
                // branch is caught by the empty catch at the end, so a failing tap just does
                // nothing.
                switch (bean.getName()) {
                    case "预定":
                        getActivity().startActivity(new Intent(mContext, MyReserveActivity.class));
                        break;
                    case "预约":
                        // Returns to MainActivity with pushCode "9" instead of opening a list.
                        // CLEAR_TOP removes any activities above an existing MainActivity.
                        getActivity().startActivity(new Intent(getActivity(), MainActivity.class)
                                .putExtra("pushCode", "9")
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        break;
                    case "租约变更":
                        getActivity().startActivity(new Intent(mContext, ResetTenancyActivity.class));
                        break;
                    case "维修":
                        if (Utils.havePermissions(mContext, true, "fq_zh_wx_cklb")) {
                            // The Corner extra chooses the list that
                            // RepairCleaningComplainListActivity shows. Across these branches, 0
                            // is repair, 1 is cleaning, 2 is complaint and 3 is broadband.
                            bundle.putString("Corner", "0");
                            getActivity().startActivity(new Intent(mContext, RepairCleaningComplainListActivity.class).putExtras(bundle));
                        }
                        break;
                    case "保洁":
                        if (Utils.havePermissions(mContext, true, "fq_zh_bj_cklb")) {
                            bundle.putString("Corner", "1");
                            getActivity().startActivity(new Intent(mContext, RepairCleaningComplainListActivity.class).putExtras(bundle));
                        }
                        break;
                    case "宽带":
                        if (Utils.havePermissions(mContext, true, "fq_zh_kddd_cklb")) {
                            bundle.putString("Corner", "3");
                            getActivity().startActivity(new Intent(mContext, RepairCleaningComplainListActivity.class).putExtras(bundle));
                        }
                        break;
                    case "投诉":
                        if (Utils.havePermissions(mContext, true, "fq_zh_ts_cklb")) {
                            bundle.putString("Corner", "2");
                            getActivity().startActivity(new Intent(mContext, RepairCleaningComplainListActivity.class).putExtras(bundle));
                        }
                        break;
                    case "装修":
                        if (Utils.havePermissions(mContext, true, "fq_zh_zx_cklb")) {
                            // Decoration opens with isBiaoShi "2" and an empty parent id, so it is
                            // not tied to one house.
                            bundle.putString("isBiaoShi", "2");
                            bundle.putString("houseParentId", "");
                            mContext.startActivity(new Intent(mContext, DecorationActivity.class).putExtras(bundle));
                        }
                        break;
                    // Tenant items differ only in their extras. 待签字 and 已签字 use position 0 with
                    // type 0 or 1, 待确认 uses statusType 6, 即将搬入 uses position 1, 租期中 uses position
                    // 2, and 即将搬出 uses position 3.
                    case "待签字":
                        if (Utils.havePermissions(mContext, true, "fq_ht_zk_lbck")) {
                            bundle.putInt("position", 0);
                            bundle.putInt("type", 0);
                            getActivity().startActivity(new Intent(mContext, MyTenantActivity.class).putExtras(bundle));
                        }
                        break;
                    case "已签字":
                        if (Utils.havePermissions(mContext, true, "fq_ht_zk_lbck")) {
                            bundle.putInt("position", 0);
                            bundle.putInt("type", 1);
                            getActivity().startActivity(new Intent(mContext, MyTenantActivity.class).putExtras(bundle));
                        }
                        break;
                    case "待确认":
                        if (Utils.havePermissions(mContext, true, "fq_ht_zk_lbck")) {
                            bundle.putInt("position", 0);
                            bundle.putInt("statusType", 6);
                            getActivity().startActivity(new Intent(mContext, MyTenantActivity.class).putExtras(bundle));
                        }
                        break;
                    case "即将搬出":
                        if (Utils.havePermissions(mContext, true, "fq_ht_zk_lbck")) {
                            bundle.putInt("position", 3);
                            getActivity().startActivity(new Intent(mContext, MyTenantActivity.class).putExtras(bundle));
                        }
                        break;
                    case "租期中":
                        if (Utils.havePermissions(mContext, true, "fq_ht_zk_lbck")) {
                            bundle.putInt("position", 2);
                            getActivity().startActivity(new Intent(mContext, MyTenantActivity.class).putExtras(bundle));
                        }
                        break;
                    case "待审批":
                        if (Utils.havePermissions(mContext, true, "fq_ht_zksp_lbck")) {
                            startActivity(new Intent(mContext, ContractApprovalActvity.class).putExtra("type", "tenant"));
                        }
                        break;
                    // The tenant 已驳回 item opens the rejected list at position 0 with no permission
                    // check. The owner variant below checks the owner approval key and uses
                    // position 1.
                    case "已驳回":
                        bundle.putInt("position", 0);
                        getActivity().startActivity(new Intent(mContext, RejectContractActivity.class).putExtras(bundle));
                        break;
                    case "即将搬入":
                        if (Utils.havePermissions(mContext, true, "fq_ht_zk_lbck")) {
                            bundle.putInt("position", 1);
                            getActivity().startActivity(new Intent(mContext, MyTenantActivity.class).putExtras(bundle));
                        }
                        break;
                    // Owner items open MyOwnerActivity at position 0 or 1 with the MOVE extra, or
                    // ContractApprovalActvity with type "owner". Their labels carry a trailing
                    // space to stay apart from the tenant cases.
                    case "租期中 ":
                        if (Utils.havePermissions(mContext, true, "fq_ht_yz_lbck")) {
                            bundle.putInt("position", 0);
                            bundle.putString("MOVE", "业主到期");
                            startActivity(new Intent(mContext, MyOwnerActivity.class).putExtras(bundle));
                        }
                        break;
                    case "预到期(90天)":
                        if (Utils.havePermissions(mContext, true, "fq_ht_yz_lbck")) {
                            bundle.putInt("position", 1);
                            bundle.putString("MOVE", "业主到期");
                            startActivity(new Intent(mContext, MyOwnerActivity.class).putExtras(bundle));
                        }
                        break;
                    case "待审批 ":
                        if (Utils.havePermissions(mContext, true, "fq_ht_yzsp_lbck")) {
                            startActivity(new Intent(mContext, ContractApprovalActvity.class).putExtra("type", "owner"));
                        }
                        break;
                    case "已驳回 ":
                        if (Utils.havePermissions(mContext, true, "fq_ht_yzsp_lbck")) {
                            bundle.putInt("position", 1);
                            startActivity(new Intent(mContext, RejectContractActivity.class).putExtras(bundle));
                        }
                        break;
                    // The four collection items share one permission and differ only in position,
                    // 0 to 3, which matches their order in setHouseCollection.
                    case "全部":
                        if (Utils.havePermissions(mContext, true, "fq_cw_fwsz_cs")) {
                            bundle.putInt("position", 0);
                            getActivity().startActivity(new Intent(mContext, RemindPaymentActivity.class).putExtras(bundle));
                        }
                        break;
                    case "欠款逾期":
                        // The analytics event is sent before the permission check, so the tap is
                        // counted even when the list does not open.
                        MobclickAgent.onEvent(mContext, "APP_CUIJIAO_TIME", BaseApplication.getCurrentUser().getGcid());
                        if (Utils.havePermissions(mContext, true, "fq_cw_fwsz_cs")) {
                            bundle.putInt("position", 1);
                            getActivity().startActivity(new Intent(mContext, RemindPaymentActivity.class).putExtras(bundle));
                        }
                        break;
                    case "预到期（30天）":
                        MobclickAgent.onEvent(mContext, "APP_CUIJIAO_TIME", BaseApplication.getCurrentUser().getGcid());
                        if (Utils.havePermissions(mContext, true, "fq_cw_fwsz_cs")) {
                            bundle.putInt("position", 2);
                            getActivity().startActivity(new Intent(mContext, RemindPaymentActivity.class).putExtras(bundle));
                        }
                        break;
                    case "已催缴":
                        MobclickAgent.onEvent(mContext, "APP_CUIJIAO_TIME", BaseApplication.getCurrentUser().getGcid());
                        if (Utils.havePermissions(mContext, true, "fq_cw_fwsz_cs")) {
                            bundle.putInt("position", 3);
                            getActivity().startActivity(new Intent(mContext, RemindPaymentActivity.class).putExtras(bundle));
                        }
                        break;
                }
            } catch (Exception ex) {
            }
        }
    };

    /**
     * Appends one HouseState per label in order, then sets the counts by fixed index. iconVlue
     * must have at least six entries, or get(5) throws. Cached counts take slot 0 from getAllCount
     * for every type, while getHouseCount picks a different slot 0 field per type.
     */
    private void setGridData(List<HouseState> houseStateList, HouseCount houseCount, String state, String[] iconVlue) {
        for (String name : iconVlue) {
            houseStateList.add(new HouseState(state, name));
        }
        houseStateList.get(0).setNumber(houseCount.getAllCount());
        houseStateList.get(1).setNumber(houseCount.getKongZhi());
        houseStateList.get(2).setNumber(houseCount.getZhuanZu());
        houseStateList.get(3).setNumber(houseCount.getShenTui());
        houseStateList.get(4).setNumber(houseCount.getYuDaoQi());
        houseStateList.get(5).setNumber(houseCount.getPeiZhiCount());
    }

    @Override
    protected void initOnclickListenter() {
        // Every id registered here must have a case in onClick. Paired ids, such as an icon and
        // its text, or the expanded and collapsed header buttons, share one case.
        gV(R.id.today_schedule).setOnClickListener(this);
        gV(R.id.iv_today).setOnClickListener(this);
        gV(R.id.inter_intent_house).setOnClickListener(this);
        gV(R.id.notice).setOnClickListener(this);
        gV(R.id.iv_notice).setOnClickListener(this);
        gV(R.id.notice_time).setOnClickListener(this);
        gV(R.id.notice_title).setOnClickListener(this);
        gV(R.id.today_time).setOnClickListener(this);
        gV(R.id.today_title).setOnClickListener(this);
        gV(R.id.tv_ihho_serach_text).setOnClickListener(this);
        gV(R.id.tv_ihho_serach_yuyin).setOnClickListener(this);
        gV(R.id.iv_ihhc_search).setOnClickListener(this);
        gTV(R.id.tv_fhp_zkbutton).setOnClickListener(this);
        gTV(R.id.tv_fhp_yzbutton).setOnClickListener(this);
        gIV(R.id.iv_fhp_help_explain).setOnClickListener(this);
        gV(R.id.rl_ihhi_kqdk).setOnClickListener(this);
        gV(R.id.rl_ihhi_kzhouse).setOnClickListener(this);
        gV(R.id.iv_ihhc_kzhouse).setOnClickListener(this);
        gV(R.id.rl_ihhi_wisdomlcok).setOnClickListener(this);
        gV(R.id.iv_ihhc_wisdomlock).setOnClickListener(this);
        gV(R.id.rl_ihhi_homedata).setOnClickListener(this);
        gV(R.id.iv_ihhc_homedata).setOnClickListener(this);
        gV(R.id.iv_ihho_saoma).setOnClickListener(this);
        gV(R.id.iv_ihhc_saoma).setOnClickListener(this);
        gV(R.id.iv_ihho_add).setOnClickListener(this);
        gV(R.id.iv_ihhc_add).setOnClickListener(this);
        // Header collapse drives the toolbar swap, the mask colours and whether pull-to-refresh is
        // allowed, as done in onOffsetChanged.
        abl_bar.addOnOffsetChangedListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Sends the three parallel help arrays whole, so the help screen can pair each icon,
            // title and body by index.
            case R.id.iv_fhp_help_explain: {
                Bundle bundle = new Bundle();
                bundle.putIntArray("icon", icons);
                bundle.putStringArray("title", titles);
                bundle.putStringArray("body", bodys);
                getActivity().startActivity(new Intent(getActivity(), HelptextActivity.class).putExtras(bundle));
                break;
            }
            case R.id.notice:
            case R.id.iv_notice:
                getActivity().startActivity(new Intent(mContext, NoticeListActivity.class));
                break;

            case R.id.notice_title:
            case R.id.notice_time:
                // All four fields must be present to open the detail view. ctId is optional and
                // only adds the poster's nickname.
                if (noticeBean == null || !StringUtil.isNotEmpty(noticeBean.getId()) || noticeBean.getTitle() == null || noticeBean.getContent() == null || noticeBean.getEt() == null) {
                    Toast.makeText(mContext, "暂无公告信息!", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(mContext, NoticeDetailsActivity.class);
                    intent.putExtra("id", noticeBean.getId());
                    intent.putExtra("title", noticeBean.getTitle());
                    intent.putExtra("content", noticeBean.getContent());
                    intent.putExtra("time", noticeBean.getEt());
                    if (noticeBean.getCtId() != null) {
                        intent.putExtra("name", noticeBean.getCtId().getNickName());
                    }
                    mContext.startActivity(intent);
                }
                break;

            case R.id.today_schedule:
            case R.id.iv_today:
                startActivity(new Intent(mContext, TodoListActivity.class));
                break;

            case R.id.today_title:
            case R.id.today_time:
                if (todo == null || !StringUtil.isNotEmpty(mWorkBenchBean.getToDoTitle())) {
                    Utils.showToast(getActivity(), "暂无待办!");
                } else {
                    Intent intent = new Intent(mContext, TodoDetailsActivity.class);
                    intent.putExtra("id", todo.getId());
                    intent.putExtra("ctId", todo.getCtId());
                    intent.putExtra("content", todo.getContent());
                    intent.putExtra("childCtId", todo.getChildCtId());
                    intent.putExtra("remindTime", todo.getRemindTime());
                    intent.putExtra("ct", todo.getCt());
                    intent.putExtra("et", todo.getEt());
                    // isFinish is sent as a string made by concatenation, so the detail screen
                    // reads a String extra, not a number.
                    intent.putExtra("isFinish", "" + todo.getIsFinish());
                    intent.putExtra("shareMan", todo.getShareMan());
                    intent.putExtra("crowdedName", todo.getCrowdedName());
                    // Started through the host activity with request code 3. The case for 3 in
                    // onActivityResult reloads the notice and to-do data on RESULT_OK.
                    getActivity().startActivityForResult(intent, 3);
                }
                break;

            case R.id.inter_intent_house:
                // The chain below reduces to this rule: shared-rent permission gives "0";
                // otherwise whole-rent gives "1"; otherwise a centralised-only user gets "2"; with
                // no permission the empty default is sent. For example, centralised plus
                // whole-rent gives "1".
                String isHousType = "";
                if (Utils.havePermissi("fq_ft_jz_xmlbck") && !Utils.havePermissi("fq_ft_hz_lbck") && !Utils.havePermissi("fq_ft_zz_lbck")) {
                    isHousType = "2";
                } else if (!Utils.havePermissi("fq_ft_jz_xmlbck") && Utils.havePermissi("fq_ft_hz_lbck") && !Utils.havePermissi("fq_ft_zz_lbck")) {
                    isHousType = "0";
                } else if (!Utils.havePermissi("fq_ft_jz_xmlbck") && !Utils.havePermissi("fq_ft_hz_lbck") && Utils.havePermissi("fq_ft_zz_lbck")) {
                    isHousType = "1";
                } else if (Utils.havePermissi("fq_ft_jz_xmlbck") && Utils.havePermissi("fq_ft_hz_lbck") && !Utils.havePermissi("fq_ft_zz_lbck")) {
                    isHousType = "0";
                } else if (Utils.havePermissi("fq_ft_jz_xmlbck") && !Utils.havePermissi("fq_ft_hz_lbck") && Utils.havePermissi("fq_ft_zz_lbck")) {
                    isHousType = "1";
                } else if (!Utils.havePermissi("fq_ft_jz_xmlbck") && Utils.havePermissi("fq_ft_hz_lbck") && Utils.havePermissi("fq_ft_zz_lbck")) {
                    isHousType = "0";
                } else if (Utils.havePermissi("fq_ft_jz_xmlbck") && Utils.havePermissi("fq_ft_hz_lbck") && Utils.havePermissi("fq_ft_zz_lbck")) {
                    isHousType = "0";
                }

                getActivity().startActivity(new Intent(mContext, HouseStateShowActivity.class).putExtra("isHousType", isHousType).putExtra("isHousState", ""));
                break;

            case R.id.tv_fhp_zkbutton:
                // Restyles both tab buttons, then rebuilds pactManageList from the cached tenant
                // fields and notifies the adapter.
                gTV(R.id.tv_fhp_zkbutton).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fhp_zkbutton).setTextColor(getActivity().getResources().getColor(R.color.white));
                gTV(R.id.tv_fhp_yzbutton).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fhp_yzbutton).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                setZkContract(true);
                break;

            case R.id.tv_fhp_yzbutton:
                gTV(R.id.tv_fhp_zkbutton).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fhp_zkbutton).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fhp_yzbutton).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fhp_yzbutton).setTextColor(getActivity().getResources().getColor(R.color.white));
                setYzContract(true);
                break;

            case R.id.iv_ihhc_wisdomlock:
            case R.id.rl_ihhi_wisdomlcok:
                getActivity().startActivity(new Intent(mContext, SmartDoorLockHousingListActivity.class));
                break;

            case R.id.iv_ihhc_kzhouse:
            case R.id.rl_ihhi_kzhouse:
                // Same reduction as the house-state button, but with the fq_dz keys. With none of
                // the three keys, a toast is shown and break leaves before the screen starts.
                String isKZHousType = "";
                if (Utils.havePermissi("fq_dz_jz_lbck") && !Utils.havePermissi("fq_dz_hz_cklb") && !Utils.havePermissi("fq_dz_zz_cklb")) {
                    isKZHousType = "2";
                } else if (!Utils.havePermissi("fq_dz_jz_lbck") && Utils.havePermissi("fq_dz_hz_cklb") && !Utils.havePermissi("fq_dz_zz_cklb")) {
                    isKZHousType = "0";
                } else if (!Utils.havePermissi("fq_dz_jz_lbck") && !Utils.havePermissi("fq_dz_hz_cklb") && Utils.havePermissi("fq_dz_zz_cklb")) {
                    isKZHousType = "1";
                } else if (Utils.havePermissi("fq_dz_jz_lbck") && Utils.havePermissi("fq_dz_hz_cklb") && !Utils.havePermissi("fq_dz_zz_cklb")) {
                    isKZHousType = "0";
                } else if (Utils.havePermissi("fq_dz_jz_lbck") && !Utils.havePermissi("fq_dz_hz_cklb") && Utils.havePermissi("fq_dz_zz_cklb")) {
                    isKZHousType = "1";
                } else if (!Utils.havePermissi("fq_dz_jz_lbck") && Utils.havePermissi("fq_dz_hz_cklb") && Utils.havePermissi("fq_dz_zz_cklb")) {
                    isKZHousType = "0";
                } else if (Utils.havePermissi("fq_dz_jz_lbck") && Utils.havePermissi("fq_dz_hz_cklb") && Utils.havePermissi("fq_dz_zz_cklb")) {
                    isKZHousType = "0";
                } else if(!Utils.havePermissi("fq_dz_hz_cklb") &&  !Utils.havePermissi("fq_dz_zz_cklb") && !Utils.havePermissi("fq_dz_jz_lbck")){
                    Utils.showToast(getActivity(),"您还没有权限");
                    break;
                }

                getActivity().startActivity(new Intent(mContext, HouseStateShowAvailableActivity.class).putExtra("isKZHousType", isKZHousType));
                break;

            case R.id.iv_ihhc_homedata:
            case R.id.rl_ihhi_homedata:
                // rootDeptName and rootDept come from getDataCountRange. Until that request
                // succeeds they are empty strings.
                if (Utils.havePermissions(mContext, false, "fq_gzt_sj")) {
                    getActivity().startActivity(new Intent(getActivity(), StatisticDataActiity.class).putExtra("rootDeptName", rootDeptName).putExtra("rootDept", rootDept));
                } else {
                    Utils.showToast(getActivity(), "您还没有权限!");
                }
                break;

            case R.id.iv_ihhc_search:
            case R.id.tv_ihho_serach_text:
                // The search opens HomePageSearchActivity (jumpType "1") with request code 110.
                // isYuYin is "1" for text and "0" for voice in the next case, and the result goes
                // to housing details.
                AstartActivity(110, "11", "1", "1");
                break;

            case R.id.iv_ihhc_saoma:
            case R.id.iv_ihho_saoma:
                Intent intent1 = new Intent(getActivity(), CaptureActivity.class);
                // Request code 99 makes the scan result arrive in the case for 99 in
                // onActivityResult.
                startActivityForResult(intent1, 99);
                break;

            case R.id.rl_ihhi_kqdk:
                final LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                // 判断GPS是否正常启动
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // Without the GPS provider enabled, the user is offered the location settings
                    // instead of the punch-clock screen.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                    dialog.setMessage("请点击设置,将GPS置为开启状态,否则您的位置会有较大偏差!");
                    dialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0,
                                            int arg1) {
                            // The result comes back with request code 0, which onActivityResult
                            // does not handle, so the user taps the punch-clock entry again after
                            // enabling GPS.
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 0);

                        }
                    });
                    dialog.setNeutralButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.dismiss();
                                }
                            });
                    dialog.show();
                } else {
                    // Opens the punch-clock screen at its first tab and page.
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 0);
                    bundle.putInt("page", 0);
                    startActivity(new Intent(mContext, AttendancePunchClockActivity.class).putExtras(bundle));
                }
                break;
            case R.id.tv_ihho_serach_yuyin:
                AstartActivity(110, "11", "0", "1");
                break;

            case R.id.iv_ihhc_add:
            case R.id.iv_ihho_add:
                // The popup shows the title and icon lists built in initData. Each choice checks
                // its own permission again before acting.
                if (Utils.havePermissions(mContext, true, "index_tj_all_tjrk")) {
                    new ConfirmPopWindow(getActivity(), title, icon)
                            .showAtBottom(gV(v.getId()))
                            .setContentListener(new ConfirmPopWindow.onContentListener() {
                                @Override
                                public void OnContentListener(String content) {
                                    switch (content) {
                                        case "添加待办":
                                            if (Utils.havePermissions(mContext, true, "index_tj_db_tjdb")) {
                                                startActivity(new Intent(mContext, AddTodoActivity.class));
                                            }
                                            break;
                                        case "添加预定":
                                            if (Utils.havePermissions(mContext, true, "index_tj_yd_tjyd")) {
                                                // Opens SearchActivity (jumpType "2") with isType
                                                // "1". Because the request code is 110, the chosen
                                                // house opens in housing details.
                                                AstartActivity(110, "1", "1", "2");
                                            }
                                            break;
                                        case "新签合同":
                                            if (Utils.havePermissions(mContext, true, "index_tj_ht_htlu")) {
                                                // zk_names and zk_index are parallel arrays that
                                                // showStateDialog reads by the same index.
                                                showStateDialog(getActivity(), zk_names, zk_index);
                                            }
                                            break;
                                        case "添加房源":
                                            if (Utils.havePermissions(mContext, true, "index_tj_fy_fylu")) {
                                                startActivity(new Intent(mContext, AddHousingMainActivity.class));
                                            }
                                            break;
                                        case "添加记账":
                                            if (Utils.havePermissions(mContext, true, "index_tj_jz_tjjz")) {
                                                startActivity(new Intent(mContext, AddIncomeAndExpenditureGlobalActivity.class));
                                            }
                                            break;
                                    }
                                }
                            });
                }

                break;
        }
    }

    /**
     * 数据加载
     */
    private void getData() {
        // Runs first so that rootDeptName and rootDept are requested along with the counts. Its
        // result is needed only when the data button is tapped.
        getDataCountRange();
        // The refresh header closes after a fixed 1000 ms, whether or not the requests have
        // returned. Views update later, whenever each callback arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, 1000);

        getNoticeAgencyData();

        // House counts are fetched only for permitted types. The same keys guard list creation in
        // initData, and getHouseCount's callback uses that list without a null check, so the two
        // sets of keys must stay in step.
        if (Utils.havePermissi("fq_ft_hz_lbck")) {
            getHouseCount(HZ_STATE);
        }
        if (Utils.havePermissi("fq_ft_zz_lbck")) {
            getHouseCount(ZZ_STATE);
        }
        if (Utils.havePermissi("fq_ft_jz_xmlbck")) {
            getHouseCount(JZ_STATE);
        }

        // These requests are independent. Their callbacks can arrive in any order, and each one
        // writes only its own fields of mWorkBenchBean before persisting.
        getRentFrontCount();//租前
        getWaitingForRepairCount();//租后
        getZkContract();//客合同
        getHouseCollection();//租赁清算
        getYzContract();//业主合同
    }

    //客合同
    public void getZkContract() {

        // The response's "result" must be a JSON object encoded as text. It is parsed a second
        // time to read the tenant contract counts.
        AbHttpManager.getInstance().post(getActivity(), NetUrl.GET_HOME_ZK_CONTRACT_COUNT, null, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                // Fields are copied only when their isNotEmpty check passes. A field the check
                // rejects keeps its cached value, so a partial response does not wipe earlier
                // counts.
                JSONObject json = JSON.parseObject(response);
                if (StringUtil.isNotEmpty(json.getString("result"))) {
                    JSONObject result = JSON.parseObject(json.getString("result"));

                    if (StringUtil.isNotEmpty(result.getString("inner_rencently"))) {
                        mWorkBenchBean.setZk_inner_rencently(result.getString("inner_rencently"));
                    }
                    if (StringUtil.isNotEmpty(result.getString("out_rencently"))) {
                        mWorkBenchBean.setZk_out_rencently(result.getString("out_rencently"));
                    }
                    if (StringUtil.isNotEmpty(result.getString("ready_audit"))) {
                        mWorkBenchBean.setZk_ready_audit(result.getString("ready_audit"));
                    }
                    if (StringUtil.isNotEmpty(result.getString("is_electron"))) {
                        mWorkBenchBean.setZk_is_electron(result.getString("is_electron"));
                    }
                    if (StringUtil.isNotEmpty(result.getString("audited"))) {
                        mWorkBenchBean.setAudited(result.getString("audited"));
                    }
                    if (StringUtil.isNotEmpty(result.getString("notAffrim"))) {
                        mWorkBenchBean.setNotAffrim(result.getString("notAffrim"));
                    }
                    if (StringUtil.isNotEmpty(result.getString("notAudited"))) {
                        mWorkBenchBean.setNotAudited(result.getString("notAudited"));
                    }
                    if (StringUtil.isNotEmpty(result.getString("wechatQianYue"))) {
                        mWorkBenchBean.setWechatQianYue(result.getString("wechatQianYue"));
                    }
                    if (StringUtil.isNotEmpty(result.getString("rejected"))) {
                        mWorkBenchBean.setZk_rejected(result.getString("rejected"));
                    }
                    if (StringUtil.isNotEmpty(result.getString("zai_zu"))) {
                        mWorkBenchBean.setZk_zai_zu(result.getString("zai_zu"));
                    }
                    putWorkBenchBean();

                    // Rebuilds the tenant items even when the owner tab is selected, because both
                    // tabs share pactManageList.
                    setZkContract(true);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Builds the tenant row in a fixed order: 待确认, 待签字, 已签字, 租期中, 即将搬出, 即将搬入, 待审批, 已驳回. For
     * example, with wechatQianYue "1", notAudited "5" and the list permission, the row starts 待确认
     * then 待签字 (5).
     */
    private void setZkContract(boolean isNotifyData) {
        if (mWorkBenchBean != null) {
            pactManageList.clear();
            // 待确认 depends on the wechatQianYue flag equalling "1", not on a permission. It shows
            // the notAffrim count.
            if (StringUtil.isNotEmpty(mWorkBenchBean.getWechatQianYue())) {
                if (mWorkBenchBean.getWechatQianYue().equals("1")) {
                    pactManageList.add(new BottonBean(ZK_DQR, mWorkBenchBean.getNotAffrim()));
                }
            }
            if (StringUtil.isNotEmpty(mWorkBenchBean.getNotAudited()) && Utils.havePermissi("fq_ht_zk_lbck")) {
                pactManageList.add(new BottonBean(ZK_DZQY, mWorkBenchBean.getNotAudited()));
            }
            if (StringUtil.isNotEmpty(mWorkBenchBean.getAudited()) && Utils.havePermissi("fq_ht_zk_lbck")) {
                pactManageList.add(new BottonBean(ZK_DZYQ, mWorkBenchBean.getAudited()));
            }
            if (StringUtil.isNotEmpty(mWorkBenchBean.getZk_zai_zu()) && Utils.havePermissi("fq_ht_zk_lbck")) {
                pactManageList.add(new BottonBean(ZK_ZQZ, mWorkBenchBean.getZk_zai_zu()));
            }
            if (StringUtil.isNotEmpty(mWorkBenchBean.getZk_out_rencently()) && Utils.havePermissi("fq_ht_zk_lbck")) {
                pactManageList.add(new BottonBean(ZK_YUDQ, mWorkBenchBean.getZk_out_rencently()));
            }
            if (StringUtil.isNotEmpty(mWorkBenchBean.getZk_inner_rencently()) && Utils.havePermissi("fq_ht_zk_lbck")) {
                pactManageList.add(new BottonBean(ZK_JJBR, mWorkBenchBean.getZk_inner_rencently()));
            }
            if (StringUtil.isNotEmpty(mWorkBenchBean.getZk_ready_audit()) && Utils.havePermissi("fq_ht_zksp_lbck")) {
                pactManageList.add(new BottonBean(ZK_DSP, mWorkBenchBean.getZk_ready_audit()));
            }
            // 已驳回 needs only a value that passes the isNotEmpty check. No permission is checked
            // for it.
            if (StringUtil.isNotEmpty(mWorkBenchBean.getZk_rejected())) {
                pactManageList.add(new BottonBean(ZK_YBH, mWorkBenchBean.getZk_rejected()));
            }
            // False is used only before the adapter exists. setNewData is handed the same list
            // object, and notify redraws it.
            if (isNotifyData) {
                pactManageAdapter.setNewData(pactManageList);
                pactManageAdapter.notifyDataSetChanged();
            }
        }
    }

    //业主合同
    public void getYzContract() {

        // Stores the owner counts but does not redraw. The owner items appear when the owner tab
        // is tapped, because setYzContract reads the cached values.
        AbHttpManager.getInstance().post(getActivity(), NetUrl.GET_HOME_YZ_CONTRACT_COUNT, null, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                if (StringUtil.isNotEmpty(json.getString("result"))) {
                    JSONObject result = JSON.parseObject(json.getString("result"));
                    if (StringUtil.isNotEmpty(result.getString("stay_rent"))) {
                        mWorkBenchBean.setYz_stay_rent(result.getString("stay_rent"));
                    }
                    if (StringUtil.isNotEmpty(result.getString("dao_qi"))) {
                        mWorkBenchBean.setYz_dao_qi(result.getString("dao_qi"));
                    }
                    if (StringUtil.isNotEmpty(result.getString("ready_audit"))) {
                        mWorkBenchBean.setYz_ready_audit(result.getString("ready_audit"));
                    }
                    if (StringUtil.isNotEmpty(result.getString("jiang_dao_qi"))) {
                        mWorkBenchBean.setYz_jiang_dao_qi(result.getString("jiang_dao_qi"));
                    }
                    if (StringUtil.isNotEmpty(result.getString("rejected"))) {
                        mWorkBenchBean.setYz_rejected(result.getString("rejected"));
                    }
                    putWorkBenchBean();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Builds the owner row in this order: 租期中, 预到期, 待审批, 已驳回. It replaces the tenant items in the
     * shared pactManageList.
     */
    private void setYzContract(boolean isNotifyData) {
        if (mWorkBenchBean != null) {
            pactManageList.clear();
            if (StringUtil.isNotEmpty(mWorkBenchBean.getYz_stay_rent()) && Utils.havePermissi("fq_ht_yz_lbck")) {
                pactManageList.add(new BottonBean(YZ_HT_ZQZ, mWorkBenchBean.getYz_stay_rent()));
            }
            if (StringUtil.isNotEmpty(mWorkBenchBean.getYz_jiang_dao_qi()) && Utils.havePermissi("fq_ht_yz_lbck")) {
                pactManageList.add(new BottonBean(YZ_HT_YDQ, mWorkBenchBean.getYz_jiang_dao_qi()));
            }
            if (StringUtil.isNotEmpty(mWorkBenchBean.getYz_ready_audit()) && Utils.havePermissi("fq_ht_yzsp_lbck")) {
                pactManageList.add(new BottonBean(YZ_HT_DSP, mWorkBenchBean.getYz_ready_audit()));
            }
            // As with the tenant row, 已驳回 is added without a permission check.
            if (StringUtil.isNotEmpty(mWorkBenchBean.getYz_rejected())) {
                pactManageList.add(new BottonBean(YZ_HT_YBH, mWorkBenchBean.getYz_rejected()));
            }
            if (isNotifyData) {
                pactManageAdapter.setNewData(pactManageList);
                pactManageAdapter.notifyDataSetChanged();
            }
        }
    }

    //租赁清算
    public void getHouseCollection() {

        // The collection fields merge one by one into the bean, like the contract counts, before
        // the row is rebuilt.
        AbHttpManager.getInstance().post(getActivity(), NetUrl.GET_CUIJIAO_COUNT_LIST, null, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                if (StringUtil.isNotEmpty(json.getString("result"))) {
                    JSONObject result = JSON.parseObject(json.getString("result"));
                    if (StringUtil.isNotEmpty(result.getString("total"))) {
                        mWorkBenchBean.setTotal(result.getString("total"));
                    }
                    if (StringUtil.isNotEmpty(result.getString("yuqi"))) {
                        mWorkBenchBean.setYuqi(result.getString("yuqi"));
                    }
                    if (StringUtil.isNotEmpty(result.getString("thirty"))) {
                        mWorkBenchBean.setThirty(result.getString("thirty"));
                    }
                    if (StringUtil.isNotEmpty(result.getString("yicui"))) {
                        mWorkBenchBean.setYicui(result.getString("yicui"));
                    }
                    putWorkBenchBean();

                    setHouseCollection(true);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void setHouseCollection(boolean isNotifyData) {
        if (mWorkBenchBean != null) {
            rentingManageList.clear();
            // All four items depend on the same fq_cw_fwsz_cs key, and each also needs its own
            // count to pass the isNotEmpty check.
            if (StringUtil.isNotEmpty(mWorkBenchBean.getTotal()) && Utils.havePermissions(mContext, false, "fq_cw_fwsz_cs")) {
                rentingManageList.add(new BottonBean(CJ_QB, mWorkBenchBean.getTotal()));
            }
            if (StringUtil.isNotEmpty(mWorkBenchBean.getYuqi()) && Utils.havePermissions(mContext, false, "fq_cw_fwsz_cs")) {
                rentingManageList.add(new BottonBean(CJ_YQQK, mWorkBenchBean.getYuqi()));
            }
            if (StringUtil.isNotEmpty(mWorkBenchBean.getThirty()) && Utils.havePermissions(mContext, false, "fq_cw_fwsz_cs")) {
                rentingManageList.add(new BottonBean(CJ_YDQ, mWorkBenchBean.getThirty()));
            }
            if (StringUtil.isNotEmpty(mWorkBenchBean.getYicui()) && Utils.havePermissions(mContext, false, "fq_cw_fwsz_cs")) {
                rentingManageList.add(new BottonBean(CJ_YCJ, mWorkBenchBean.getYicui()));
            }
            if (isNotifyData) {
                rentingManageAdapter.setNewData(rentingManageList);
                rentingManageAdapter.notifyDataSetChanged();
            }
        }
    }

    //租后情况
    public void getWaitingForRepairCount() {

        // Parses the response into a typed ResultObj, using a Gson TypeToken type passed to
        // fastjson's parseObject. The whole RentAfterBean is replaced, unlike the field-by-field
        // merges elsewhere.
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_ZHUANGXIU_ZUHOU_COUNT, null, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                ResultObj<RentAfterBean> resultObj = JSON.parseObject(response.toString(),
                        new TypeToken<ResultObj<RentAfterBean>>() {
                        }.getType());
                if (resultObj.getResult() != null) {
                    mWorkBenchBean.setRentAfterBean(resultObj.getResult());
                    putWorkBenchBean();

                    setWaitingForRepair(true);

                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Each after-rent item appears only when its count passes the isNotEmpty check and the matching
     * permission is held. The order here is the order in the grid.
     */
    private void setWaitingForRepair(boolean isNotifyData) {
        if (mWorkBenchBean != null) {
            afterRentList.clear();
            if (StringUtil.isNotEmpty(mWorkBenchBean.getRentAfterBean().getRepairPending())
                    && Utils.havePermissions(mContext, false, "fq_zh_wx_cklb")) {
                afterRentList.add(new BottonBean(ZH_WX, mWorkBenchBean.getRentAfterBean().getRepairPending()));
            }
            if (StringUtil.isNotEmpty(mWorkBenchBean.getRentAfterBean().getCleanPending())
                    && Utils.havePermissions(mContext, false, "fq_zh_bj_cklb")) {
                afterRentList.add(new BottonBean(ZH_BJ, mWorkBenchBean.getRentAfterBean().getCleanPending()));
            }
            if (StringUtil.isNotEmpty(mWorkBenchBean.getRentAfterBean().getComplaintPending())
                    && Utils.havePermissions(mContext, false, "fq_zh_ts_cklb")) {
                afterRentList.add(new BottonBean(ZH_TS, mWorkBenchBean.getRentAfterBean().getComplaintPending()));
            }
            // 租约变更 shows the unhandled count under the fq_zh_zy_lbck key, and sits between
            // complaints and broadband in the row.
            if (StringUtil.isNotEmpty(mWorkBenchBean.getRentAfterBean().getNoHandleCount())
                    && Utils.havePermissions(mContext, false, "fq_zh_zy_lbck")) {
                afterRentList.add(new BottonBean(ZH_ZYBG, mWorkBenchBean.getRentAfterBean().getNoHandleCount()));
            }
            if (StringUtil.isNotEmpty(mWorkBenchBean.getRentAfterBean().getNetworkPending())
                    && Utils.havePermissions(mContext, false, "fq_zh_kddd_cklb")) {
                afterRentList.add(new BottonBean(ZH_KD, mWorkBenchBean.getRentAfterBean().getNetworkPending()));
            }
            if (StringUtil.isNotEmpty(mWorkBenchBean.getRentAfterBean().getDecorationPending())
                    && Utils.havePermissions(mContext, false, "fq_zh_zx_cklb")) {
                afterRentList.add(new BottonBean(ZH_ZX, mWorkBenchBean.getRentAfterBean().getDecorationPending()));
            }
            if (isNotifyData) {
                afterRentAdapter.setNewData(afterRentList);
                afterRentAdapter.notifyDataSetChanged();
            }
        }
    }

    //租前情况
    public void getRentFrontCount() {

        // Reads the reservation and booking counts. A field that fails the isNotEmpty check keeps
        // its cached value.
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_ZHUQIAN_COUNT, null, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                if (StringUtil.isNotEmpty(json.getString("result"))) {
                    JSONObject result = JSON.parseObject(json.getString("result"));
                    if (StringUtil.isNotEmpty(result.getString("countReserve"))) {
                        mWorkBenchBean.setCountReserve(result.getString("countReserve"));
                    }
                    if (StringUtil.isNotEmpty(result.getString("countBookApp"))) {
                        mWorkBenchBean.setCountBookApp(result.getString("countBookApp"));
                    }
                    putWorkBenchBean();
                    // The log tags pair countReserve with 预约 and countBookApp with 预订.
                    // setRentFrontData follows the same pairing.
                    Log.e("TAG--------", "预约" + result.getString("countReserve"));
                    Log.e("TAG--------", "预订" + result.getString("countBookApp"));
                    setRentFrontData(true);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void setRentFrontData(boolean isNotifyData) {
        if (mWorkBenchBean != null) {
            operationList.clear();
            // 预约 needs its list permission. 预定, added next, needs only a non-empty count, so the
            // row can hold one or two items.
            if (Utils.havePermissions(mContext, false, "fq_zyc_zk_yy_lbck")) {
                if (StringUtil.isNotEmpty(mWorkBenchBean.getCountReserve())) {
                    operationList.add(new BottonBean(ZQ_YY, mWorkBenchBean.getCountReserve()));
                }
            }
            if (StringUtil.isNotEmpty(mWorkBenchBean.getCountBookApp())) {
                operationList.add(new BottonBean(ZQ_YD, mWorkBenchBean.getCountBookApp()));
            }
            if (isNotifyData) {
                operationAdapter.setNewData(operationList);
                operationAdapter.notifyDataSetChanged();
            }
        }
    }

    //房态数据
    private HouseName houseName;
    private ArrayList<HouseName> houseNames;

    /**
     * Picks the endpoint by comparing the label. Any other label leaves url empty.
     */
    public void getHouseCount(String state) {
        String url = "";
        if (state.equals(HZ_STATE)) {
            url = NetUrl.GET_HZ_HOUSE_COUNT;
        } else if (state.equals(ZZ_STATE)) {
            url = NetUrl.GET_ZZ_HOUSE_COUNT;
        } else if (state.equals(JZ_STATE)) {
            url = NetUrl.GET_JZ_HOUSE_COUNT;
        }

        AbHttpManager.getInstance().post(getActivity(), url, null, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultObj<HouseCount> resultObj = JSON.parseObject(response.toString(),
                        new TypeToken<ResultObj<HouseCount>>() {
                        }.getType());
                if (resultObj.getResult() != null) {

                    HouseCount houseCount = resultObj.getResult();
                    List<HouseState> houseStateList = new ArrayList<>();
                    // Slot 0 uses a different count field per type: total space for shared rent,
                    // total number for whole rent, and all count for centralised. Slots 1 to 5 use
                    // the same fields for every type.
                    if (state.equals(HZ_STATE)) {
                        houseStateList = hzHouseStates;
                        houseStateList.get(0).setNumber(houseCount.getTotalSpace());
                    } else if (state.equals(ZZ_STATE)) {
                        houseStateList = zzHouseStates;
                        houseStateList.get(0).setNumber(houseCount.getTotalNum());
                    } else if (state.equals(JZ_STATE)) {
                        houseStateList = jzHouseStates;
                        houseStateList.get(0).setNumber(houseCount.getAllCount());
                    }

                    houseStateList.get(1).setNumber(houseCount.getKongZhi());
                    houseStateList.get(2).setNumber(houseCount.getZhuanZu());
                    houseStateList.get(3).setNumber(houseCount.getShenTui());
                    houseStateList.get(4).setNumber(houseCount.getYuDaoQi());
                    houseStateList.get(5).setNumber(houseCount.getPeiZhiCount());

                    // The matching adapter was built over this same list in initData, so a notify
                    // is enough to redraw it.
                    if (state.equals(HZ_STATE)) {
                        mWorkBenchBean.setHzHouseCount(houseCount);
                        hzStatusAdapter.notifyDataSetChanged();
                    } else if (state.equals(ZZ_STATE)) {
                        mWorkBenchBean.setZzHouseCount(houseCount);
                        zzStatusAdapter.notifyDataSetChanged();
                    } else if (state.equals(JZ_STATE)) {
                        mWorkBenchBean.setJzHouseCount(houseCount);
                        jzStatusAdapter.notifyDataSetChanged();
                    }
                    putWorkBenchBean();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    //可租房源
    public void getHouseKongZhiCount() {

        // Fills the current, weekly and monthly vacancy rates, then writes them to their TextViews
        // through setHouseKongZhiCount.
        String url = NetUrl.GET_KONGZHI_HOUSE_COUNT;

        AbHttpManager.getInstance().post(getActivity(), url, null, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                if (StringUtil.isNotEmpty(json.getString("result"))) {
                    JSONObject result = JSON.parseObject(json.getString("result"));
                    if (StringUtil.isNotEmpty(result.getString("kongRate"))) {
                        mWorkBenchBean.setKongRate(result.getString("kongRate"));
                    }
                    if (StringUtil.isNotEmpty(result.getString("weekRate"))) {
                        mWorkBenchBean.setWeekRate(result.getString("weekRate"));
                    }
                    if (StringUtil.isNotEmpty(result.getString("monthRate"))) {
                        mWorkBenchBean.setMonthRate(result.getString("monthRate"));
                    }
                    putWorkBenchBean();
                    setHouseKongZhiCount();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Each rate shows "0" when its cached value fails the isNotEmpty check.
     */
    private void setHouseKongZhiCount() {
        if (StringUtil.isNotEmpty(mWorkBenchBean.getKongRate())) {
            gTV(R.id.tv_fhp_kongrate).setText(mWorkBenchBean.getKongRate());
        } else {
            gTV(R.id.tv_fhp_kongrate).setText("0");
        }
        if (StringUtil.isNotEmpty(mWorkBenchBean.getMonthRate())) {
            gTV(R.id.tv_fhp_monthrate).setText(mWorkBenchBean.getMonthRate());
        } else {
            gTV(R.id.tv_fhp_monthrate).setText("0");
        }
        if (StringUtil.isNotEmpty(mWorkBenchBean.getWeekRate())) {
            gTV(R.id.tv_fhp_weekrate).setText(mWorkBenchBean.getWeekRate());
        } else {
            gTV(R.id.tv_fhp_weekrate).setText("0");
        }
    }

    //公告待办
    public void getNoticeAgencyData() {
        // Today's date string is used as both the start and end of the range, so the response
        // carries today's to-do together with the latest notice.
        String url = NetUrl.GET_ONE_NOTICE;
        JSONObject paramsJSON = new JSONObject();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new Date());
        paramsJSON.put("remindTimeBegin", date);
        paramsJSON.put("remindTimeEnd", date);

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                ResultObj<NoticeAgencyBean> resultObj = JSON.parseObject(response.toString(),
                        new TypeToken<ResultObj<NoticeAgencyBean>>() {
                        }.getType());
                if (resultObj.getResult() != null) {
                    // The notice arrives as the company part and the to-do as the time part. A
                    // missing part keeps the previous object and the previous cached texts.
                    if (resultObj.getResult().getCompany() != null) {
                        noticeBean = resultObj.getResult().getCompany();
                        mWorkBenchBean.setNoticeTitle(noticeBean.getTitle());
                        mWorkBenchBean.setNoticeTime(noticeBean.getEt());
                    }
                    if (resultObj.getResult().getTime() != null) {
                        todo = resultObj.getResult().getTime();
                        mWorkBenchBean.setToDoTime(todo.getRemindTime());
                        mWorkBenchBean.setToDoTitle(todo.getContent());
                    }
                    putWorkBenchBean();

                    setNoticeAgencyData();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void setNoticeAgencyData() {
        try {
            // The notice block and its divider follow the notice permission. The divider is hidden
            // again below when the to-do permission is missing.
            if (!Utils.havePermissi("fq_qy_qygg_lbck")) {
                gV(R.id.ll_ffp_notice).setVisibility(View.GONE);
                gV(R.id.v_ffp_notice).setVisibility(View.GONE);
            } else {
                gV(R.id.ll_ffp_notice).setVisibility(View.VISIBLE);
                gV(R.id.v_ffp_notice).setVisibility(View.VISIBLE);

                if (StringUtil.isNotEmpty(mWorkBenchBean.getNoticeTitle())) {
                    gTV(R.id.notice_title).setText(mWorkBenchBean.getNoticeTitle());
                }
                if (StringUtil.isNotEmpty(mWorkBenchBean.getNoticeTime())) {
                    setNoticeAgencyDate(mWorkBenchBean.getNoticeTime(), gTV(R.id.notice_time));
                }
            }
            if (!Utils.havePermissi("fq_gzt_db_ymck")) {
                gV(R.id.ll_ffp_today_schedule).setVisibility(View.GONE);
                gV(R.id.v_ffp_notice).setVisibility(View.GONE);
            } else {
                if (StringUtil.isNotEmpty(mWorkBenchBean.getToDoTime())) {
                    setNoticeAgencyDate(mWorkBenchBean.getToDoTime(), gTV(R.id.today_time));
                }
                if (StringUtil.isNotEmpty(mWorkBenchBean.getToDoTitle())) {
                    gTV(R.id.today_title).setText(mWorkBenchBean.getToDoTitle());
                } else {
                    // A to-do title that fails the isNotEmpty check shows 暂无, while a failing notice
                    // title leaves the old text in place.
                    gTV(R.id.today_title).setText("暂无");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filled by getDataCountRange and passed to the statistics screen. They stay empty strings
     * until that request succeeds.
     */
    String rootDeptName = "", rootDept = "";

    /**
     * Asks for the department scope of the fq_gzt_sj_lbck resource. The two fields are overwritten
     * only when Utils.getResultCode accepts the response.
     */
    private void getDataCountRange() {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("resourcesMark", "fq_gzt_sj_lbck");

        AbHttpManager.getInstance().post(mContext, NetUrl.HOUSE_BUMEN, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                if (Utils.getResultCode(mContext, response, false)) {

                    JSONObject result = JSON.parseObject(JSON.parseObject(response).getString("result"));
                    rootDeptName = result.getString("rootDeptName");
                    rootDept = result.getString("rootDept");
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Formats a yyyy-MM-dd HH:mm:ss time for display. Today gives HH:mm or 刚刚, up to 365 days
     * gives month and day, and beyond that a year bucket. Time text that fails the isNotEmpty check,
     * or a parse error, leaves the TextView unchanged.
     */
    private void setNoticeAgencyDate(String time, TextView textView) {
        try {
            if (StringUtil.isNotEmpty(time)) {

                // Each branch parses the time text again. As a worked case, an interval of 300
                // seconds is not above 600, so it shows 刚刚; an interval of 1200 seconds shows
                // HH:mm.
                if (DateUtils.isToday(DateUtils.getString(time, DateStyleUtils.YYYY_MM_DD_HH_MM_SS))) {//判断是否为今天
                    if ((DateUtils.getIntervalMillis(DateUtils.getThis(), DateUtils.getString(time, DateStyleUtils.YYYY_MM_DD_HH_MM_SS)) / 1000) > 600) {
                        textView.setText(DateUtils.getString(time, DateStyleUtils.HH_MM));
                    } else {
                        textView.setText("刚刚");
                    }
                } else {
                    // Buckets by day count: 366 to 730 gives 1年前, 731 to 1095 gives 2年前, 1096 to
                    // 1460 gives 3年前, and 1461 to 1825 gives 4年前. Beyond 1825 days the TextView
                    // keeps its old text.
                    if (DateUtils.getIntervalDays(DateUtils.getThis(), DateUtils.getString(time, DateStyleUtils.YYYY_MM_DD_HH_MM_SS)) > 365) {
                        if (DateUtils.getIntervalDays(DateUtils.getThis(), DateUtils.getString(time, DateStyleUtils.YYYY_MM_DD_HH_MM_SS)) <= 730) {
                            textView.setText("1年前");
                        } else if (DateUtils.getIntervalDays(DateUtils.getThis(), DateUtils.getString(time, DateStyleUtils.YYYY_MM_DD_HH_MM_SS)) <= 1095) {
                            textView.setText("2年前");
                        } else if (DateUtils.getIntervalDays(DateUtils.getThis(), DateUtils.getString(time, DateStyleUtils.YYYY_MM_DD_HH_MM_SS)) <= 1460) {
                            textView.setText("3年前");
                        } else if (DateUtils.getIntervalDays(DateUtils.getThis(), DateUtils.getString(time, DateStyleUtils.YYYY_MM_DD_HH_MM_SS)) <= 1825) {
                            textView.setText("4年前");
                        }
                    } else {
                        // A time from an earlier day within 365 days shows month and day in the
                        // MM_DD_CN style.
                        textView.setText(DateUtils.getString(time, DateStyleUtils.MM_DD_CN));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serialises the whole bean and commits at once, so a later launch of initData reads the
     * latest merged state. Every network callback calls this after merging.
     */
    private void putWorkBenchBean() {
        BaseApplication.mCacheEditor.putString("WorkBenchBean", JSON.toJSONString(mWorkBenchBean)).commit();
    }

    /**
     * Called from the delayed Handler in getData and directly by onRefresh when there is no
     * network.
     */
    public void finishRefresh() {
        srl_ffp_refresh.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Without a network the spinner is closed at once, so it does not hang.
        if (Utils.isNetworkAvailable(mContext)) {
            getData();
        } else {
            finishRefresh();
        }
    }


    /**
     * num serves both as the chooseMap extra and as the request code, so the result arrives in the
     * onActivityResult case with the same number (110, 120 or 130).
     */
    public void AstartActivity(int num, String isType, String isYuYin, String jumpType) {
        Intent intent1 = new Intent();
        // Only jumpType "1" opens the home search. Any other value opens the general
        // SearchActivity.
        if ("1".equals(jumpType)) {
            intent1.setClass(getActivity(), HomePageSearchActivity.class);
        } else {
            intent1.setClass(getActivity(), SearchActivity.class);
        }
        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("chooseMap", num);
        bundle1.putString("isType", isType);//  1:预定  6:客合同  7:业主合同
        bundle1.putString("isYuYin", isYuYin);

        intent1.putExtras(bundle1);
        startActivityForResult(intent1, num);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Codes 1 and 3 reload the notice and to-do data, but only when the returning screen
            // reports RESULT_OK.
            case 1:
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    getNoticeAgencyData();
                }
                break;
            case 99:
                // Case 99 handles the scan result that CaptureActivity returns under the
                // qr_scan_result extra.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // A result with no extras cannot be parsed, so the user is asked to scan
                    // again.
                    if (data.getExtras() == null) {
                        Utils.showToast(getActivity(), "请重新扫码!");
                        return;
                    }
                    String scanResult = bundle.getString("qr_scan_result");
                    if (StringUtil.isNotEmpty(scanResult)) {
                        try {
                            if (StringUtil.isUrl(scanResult)) {
                                // A URL result is handled only when it starts with "http" and
                                // contains "gcid". Other URLs are ignored without a message.
                                if (scanResult.substring(0, 4).equals("http") && scanResult.contains("gcid")) {
                                    if (scanResult.contains("house_hezu_pic")) {//合租
                                        // The +8 skips the text "houseId=", and the value runs up
                                        // to the first '&'. For example, a query
                                        // "houseId=12&gcid=3" gives "12". If houseId comes after
                                        // the first '&', substring throws and the catch asks for a
                                        // rescan.
                                        String houseHZId = scanResult.substring(scanResult.indexOf("houseId") + 8, scanResult.indexOf("&"));
                                        getHouseList(houseHZId, "2");
                                    } else if (scanResult.contains("house_zhengzu_pic")) {//整租
                                        // For whole-rent codes, the house id ends at the first '&'
                                        // and the parentId value (+9 skips "parentId=") ends at
                                        // the second '&'. For example,
                                        // "houseId=12&parentId=7&gcid=3" gives 12 and 7.
                                        houseNames.clear();
                                        Bundle bundle1 = new Bundle();
                                        String houseZZId = scanResult.substring(scanResult.indexOf("houseId") + 8, scanResult.indexOf("&"));
                                        String parentId = scanResult.substring(scanResult.indexOf("parentId") + 9, scanResult.indexOf("&", scanResult.indexOf("&") + 1));

                                        houseName.setId(houseZZId);
                                        houseName.setParentId(parentId);
                                        houseNames.add(houseName);
                                        bundle1.putSerializable("names", houseNames);
                                        bundle1.putString("type", "3");
                                        startActivity(new Intent(mContext, UploadHousingPhotoActivity.class).putExtras(bundle1));
                                    } else if (scanResult.contains("qita_pic")) {//其他
                                        // The id, typeId and subTypeId values end at the first,
                                        // second and third '&'. The +3, +7 and +10 offsets skip
                                        // each name plus '='. The id value starts after the first
                                        // "id" found in the text.
                                        String id = scanResult.substring(scanResult.indexOf("id") + 3, scanResult.indexOf("&"));
                                        String typeId = scanResult.substring(scanResult.indexOf("typeId") + 7, scanResult.indexOf("&", scanResult.indexOf("&") + 1));
                                        String subTypeId = scanResult.substring(scanResult.indexOf("subTypeId") + 10, scanResult.indexOf("&", scanResult.indexOf("&", scanResult.indexOf("&") + 1) + 1));

                                        // The count runs from just after "count=" to the end of
                                        // the text. Codes without a count upload one photo.
                                        if (scanResult.contains("count")) {
                                            count = scanResult.substring(scanResult.indexOf("count") + 6, scanResult.length());
                                        } else {
                                            count = "1";
                                        }
                                        startActivity(new Intent(mContext, UploadPhotoActivity.class).putExtra("id", id).putExtra("typeId", typeId).putExtra("subTypeId", subTypeId).putExtra("count", count));
                                    } else if (scanResult.contains("yz_zy")) {//转移
                                        houseNames.clear();
                                        Bundle bundle1 = new Bundle();
                                        String resourceId = scanResult.substring(scanResult.indexOf("houseId") + 8, scanResult.indexOf("&"));
                                        houseName.setId(resourceId);
                                        houseName.setParentId(resourceId);
                                        houseNames.add(houseName);
                                        bundle1.putString("type", "0");
                                        bundle1.putSerializable("names", houseNames);
                                        startActivity(new Intent(mContext, UploadHousingPhotoActivity.class).putExtras(bundle1));
                                    }
                                }
                            } else {
                                // A non-URL code containing "scanCode" is a web login code.
                                // Everything after the first ':' is passed on, so "scanCode:ab"
                                // sends "ab".
                                if (scanResult.contains("scanCode")) {
                                    String scanCode = scanResult.substring(scanResult.indexOf(":") + 1);
                                    startActivity(new Intent(mContext, ScanLoginActivity.class).putExtra("Code", scanCode));
                                } else {
                                    Toast.makeText(mContext, "不支持此二维码", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {
                            // Any parse error in the branches above, such as a missing '&', ends
                            // here instead of crashing.
                            Utils.showToast(getActivity(), "请重新扫码!");
                        }
                    }
                } else {
                    // With no result data, the call is passed to the superclass again without any
                    // message.
                    super.onActivityResult(requestCode, resultCode, data);
                }
                break;
            // Search results from request 110 open housing details. Extras that fail the
            // isNotEmpty check are passed as empty strings.
            case 110:
                if (data != null) {
                    try {
                        // Each extra is used only when its isNotEmpty check passes; otherwise the
                        // empty default is passed on.
                        String searchHouseId = "";
                        String address = "";
                        String houseNum = "";
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseId"))) {
                            searchHouseId = data.getStringExtra("houseId");
                        }
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseAddress"))) {
                            address = data.getStringExtra("houseAddress");
                        }
                        if (StringUtil.isNotEmpty(data.getStringExtra("hetongNum"))) {
                            houseNum = data.getStringExtra("hetongNum");
                        }
                        // Only the house id affects the detail screen. husingDetails receives
                        // address and contract number but does not put them into the intent.
                        husingDetails(address, searchHouseId, houseNum);
                    } catch (Exception e) {
                        Utils.showToast(getActivity(), "搜索异常,请重新输入!");
                    }
                }
                break;
            // Request 120 comes from the tenant entry in showStateDialog and leads to tenant
            // signing with the chosen house and parent ids.
            case 120:
                if (data != null) {
                    try {
                        String searchHouseId = "";
                        String searchParentId = "";
                        String address = "";
                        String houseNum = "";
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseId"))) {
                            searchHouseId = data.getStringExtra("houseId");
                        }
                        if (StringUtil.isNotEmpty(data.getStringExtra("parentId"))) {
                            searchParentId = data.getStringExtra("parentId");
                        }
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseAddress"))) {
                            address = data.getStringExtra("houseAddress");
                        }
                        if (StringUtil.isNotEmpty(data.getStringExtra("hetongNum"))) {
                            houseNum = data.getStringExtra("hetongNum");
                        }
                        zkQianyue(address, searchHouseId, houseNum, searchParentId);
                    } catch (Exception e) {
                        Utils.showToast(getActivity(), "搜索异常,请重新输入!");
                    }
                }
                break;
            // Request 130 comes from the owner entry in showStateDialog and leads to owner
            // signing.
            case 130:
                if (data != null) {
                    try {
                        String searchHouseId = "";
                        String address = "";
                        String houseNum = "";
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseId"))) {
                            searchHouseId = data.getStringExtra("houseId");
                        }
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseAddress"))) {
                            address = data.getStringExtra("houseAddress");
                        }
                        if (StringUtil.isNotEmpty(data.getStringExtra("hetongNum"))) {
                            houseNum = data.getStringExtra("hetongNum");
                        }
                        yzQianyue(address, searchHouseId, houseNum);
                    } catch (Exception e) {
                        Utils.showToast(getActivity(), "搜索异常,请重新输入!");
                    }
                }
                break;
        }
    }

    /**
     * Sets the global Constants.HOUSEID before starting, so screens that read that constant see
     * the chosen house. The PersonInfo carries the house id and address.
     */
    private void yzQianyue(String address, String searchHouseId, String houseNum) {
        Constants.HOUSEID = searchHouseId;
        Bundle bundle = new Bundle();
        PersonInfo personInfo = new PersonInfo();
        personInfo.setHouseId(searchHouseId);
        personInfo.setHouseAddress(address);
        bundle.putSerializable("PersonInfo", personInfo);
        mContext.startActivity(new Intent(mContext, OwnerSigningActivity.class).putExtras(bundle));
    }

    /**
     * Also sets Constants.HOUSEID. The PersonInfo carries the house id, contract number and parent
     * id.
     */
    private void zkQianyue(String address, String searchHouseId, String houseNum, String searchParentId) {
        Constants.HOUSEID = searchHouseId;
        Bundle bundle = new Bundle();
        PersonInfo personInfo = new PersonInfo();
        personInfo.setHouseId(searchHouseId);
        personInfo.setHeTongNum(houseNum);
        personInfo.setParentId(searchParentId);
        bundle.putSerializable("PersonInfo", personInfo);
        mContext.startActivity(new Intent(mContext, TenantSigningActivity.class).putExtras(bundle));
    }

    /**
     * Loads the rooms under a shared-rent house and opens the photo upload screen with them.
     * Nothing starts when the list is empty or the result code is rejected.
     */
    private void getHouseList(String houseHZId, final String type) {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("parentId", houseHZId);

        AbHttpManager.getInstance().post(mContext, NetUrl.GETZIJIANHOUSELIST, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                if (Utils.getResultCode(mContext, response)) {
                    Bundle bundle = new Bundle();
                    ResultArray<HouseName> tResultArray = JSON.parseObject(response.toString(),
                            new TypeToken<ResultArray<HouseName>>() {
                            }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null && tResultArray.getResult().getList().size() > 0) {
                        List<HouseName> list = tResultArray.getResult().getList();
                        // Both accepted types open the same screen with their own type value. Any
                        // other type opens nothing.
                        if (type.equals("2")) {
                            bundle.putSerializable("names", (Serializable) list);
                            bundle.putString("type", type);
                            startActivity(new Intent(mContext, UploadHousingPhotoActivity.class).putExtras(bundle));
                        } else if (type.equals("3")) {
                            bundle.putSerializable("names", (Serializable) list);
                            bundle.putString("type", type);
                            startActivity(new Intent(mContext, UploadHousingPhotoActivity.class).putExtras(bundle));
                        }
                    }
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Sets the global house id, then opens details with the id stored as a Serializable extra.
     */
    public void husingDetails(String address, String id, String houseNum) {

        Constants.HOUSEID = id;

        Bundle bundle = new Bundle();
        bundle.putSerializable("id", id);

        mContext.startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtras(bundle));

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is fully expanded and more negative as it collapses, so
        // its absolute value measures how far the bar has scrolled.
        int offset = Math.abs(verticalOffset);
        int total = appBarLayout.getTotalScrollRange();
        int alphaIn = offset;
        int alphaOut;
        // Worked case with a total range of 400: offset 100 gives alphaIn 100 and alphaOut 100, so
        // the expanded mask gets alpha 200 and the pay mask alpha 100. Offset 250 gives alphaOut
        // 0, so the collapsed mask is clear.
        if ((200 - offset) < 0) {
            alphaOut = 0;
        } else {
            alphaOut = 200 - offset;
        }

        int maskColorIn = Color.argb(alphaIn, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
        int maskColorInDouble = Color.argb(alphaIn * 2, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
        int maskColorOut = Color.argb(alphaOut * 2, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));

        // Up to half the scroll range the expanded toolbar is shown. Past half, the collapsed
        // toolbar replaces it.
        if (offset <= total / 2) {

            if (srl_ffp_refresh != null) {
                // Pull-to-refresh stays enabled only at offset 0. Otherwise a downward drag would
                // both refresh and expand the bar.
                if (verticalOffset >= 0) {
                    srl_ffp_refresh.setEnabled(true);
                } else {
                    srl_ffp_refresh.setEnabled(false);
                }
            }
            tl_expand.setVisibility(View.VISIBLE);
            tl_collapse.setVisibility(View.GONE);
            v_expand_mask.setBackgroundColor(maskColorInDouble);
            if (Constants.STATUS_BAR_IS_TRANSPARENT) {
                View v_status_bar = gV(R.id.v_tfour_status_barb);
                v_status_bar.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lf = v_status_bar.getLayoutParams();
                lf.height = Constants.STATUS_BAR_HEIGHT;
                v_status_bar.setLayoutParams(lf);
            }
        } else {
            // While collapsed, refresh is always disabled, whatever the drag direction.
            if (srl_ffp_refresh != null) {
                srl_ffp_refresh.setEnabled(false);
            }
            tl_expand.setVisibility(View.GONE);
            tl_collapse.setVisibility(View.VISIBLE);
            v_collapse_mask.setBackgroundColor(maskColorOut);

            if (Constants.STATUS_BAR_IS_TRANSPARENT) {
                View v_status_bar = gV(R.id.v_tfour_status_bara);
                v_status_bar.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lf = v_status_bar.getLayoutParams();
                lf.height = Constants.STATUS_BAR_HEIGHT;
                v_status_bar.setLayoutParams(lf);
            }
        }
        // The pay mask darkens in step with the raw offset in both header states.
        v_pay_mask.setBackgroundColor(maskColorIn);
    }

    @Subscribe
    public void onEvent(QianyueUpDateEventBus event) {

    }

    @Subscribe
    public void onEvent(RemindUpDateEventBus event) {

    }

    @Subscribe
    public void onEvent(NoticeUpDateEventBus event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigurationEvent(RemindEvent remindEvent) {
    }

    /**
     * Set by setGuide and read by the two component listeners, which dismiss it. It must be
     * assigned before the guide can be tapped.
     */
    private Guide guide;

    /**
     * 引导高亮
     *
     * @param showText
     */
    private void showHighLight(View v, String showText) {
        // Builds a highlight guide around v. The text component sits above the view with 60-unit
        // side margins, and the skip component is placed at v's on-screen coordinates.
        GuideBuilderUtil guideBuilderUtil = new GuideBuilderUtil();
        GuideBuilder builder = guideBuilderUtil.getGuideBuilder(v);

        MyComponent myComponent = new MyComponent(showText).setOnDialogClickListener(new MyComponent.ISeeClickListenerInterface() {
            @Override
            public void onClickISee() {
                guide.dismiss();
            }
        }).top().setMarginLeft(60).setMarginRight(60);

        builder.addComponent(myComponent);

        int[] location = {0, 0};
        v.getLocationOnScreen(location);
        builder.addComponent(new SkipComponent(location[0], location[1], new SkipComponent.SkipClickListenerInterface() {
            @Override
            public void onClickSkip() {
                guide.dismiss();
            }
        }));
        setGuide(builder, v);
    }

    /**
     * guide is assigned before show, so the dismiss callbacks created in showHighLight find a live
     * instance.
     */
    private void setGuide(GuideBuilder builder, View v) {
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.onClick(v);
        guide.show(getActivity());
    }

    /**
     * Shows a cancellable action sheet with one green item per name.
     */
    public void showStateDialog(Context context, String[] paramsName, String[] paramsIndex) {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        // paramsIndex must be at least as long as paramsName. The click handler compares the label
        // text, not the index, so an entry renamed in zk_names without updating these checks does
        // nothing when tapped.
        for (int i = 0; i < paramsName.length; i++) {
            String name = paramsName[i];
            String index = paramsIndex[i];
            dialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {

                        @Override
                        public void onClick(int which) {
                            // Each item's listener keeps its own name, so the tenant entry starts
                            // request 120 and the owner entry starts request 130, both through
                            // SearchActivity.
                            if (name.equals("录入租客合同")) {
                                AstartActivity(120, "6", "1", "2");
                            }
                            if (name.equals("录入业主合同")) {
                                AstartActivity(130, "7", "1", "2");
                            }
                        }
                    });
        }
        dialog.show();
    }

    /**
     * Undoes both registrations made in createView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        try {
            // Wrapped in try, because the receiver may never have been registered if createView
            // caught an error.
            getActivity().unregisterReceiver(RemindRecver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * the 3.1.0 update copywriting dialog
     */
    private void showUpdateTextDialog() {
        // Shows the update-notes dialog once per install of that notes version, using the marker
        // stored under isUpdateTextCode.
        final Dialog updateTextDialog;
        View view_dialog = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_updat_copywriting, null);
        LinearLayout ll_duc_version_update = (LinearLayout) view_dialog.findViewById(R.id.ll_duc_version_update);
        //创建dialog
        updateTextDialog = new Dialog(mContext, R.style.ShareDialog);
        // 绑定布局
        updateTextDialog.setContentView(view_dialog);
        // An outside touch does not close the dialog. If it is closed any other way, the marker is
        // never stored and the dialog returns on the next start.
        updateTextDialog.setCanceledOnTouchOutside(false);

        updateTextDialog.show();

        // Tapping the notes area stores the marker, opens the full update-info screen and then
        // dismisses the dialog.
        ll_duc_version_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateTextDialog != null) {
                    PreferenceUtils.setString(getActivity(), "isUpdateTextCode", "3.1.0");
                    getActivity().startActivity(new Intent(getActivity(), AppUpdateInfoActivity.class));
                    updateTextDialog.dismiss();
                }
            }
        });

    }

    /**
     * Sends a GET request and checks the response's status field.
     */
    private void qingqiu() {
        String url = "http://test.example/v2/house/house/judge_house_limit/0100099";
        AbHttpManager.getInstance().get(getActivity(), url, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = JSON.parseObject(response);
                    // Status "0" counts as success. Any other status shows the server message as a
                    // toast, and parse errors are caught and ignored.
                    if ("0".equals(json.getString("status"))) {
                        json.getJSONArray("results");
                    } else {
                        Utils.showToast(mContext, json.getString("message"));
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
