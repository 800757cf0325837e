/*
 * Drives the workbench screen. It shows counts for bookings, contracts, after-rent tasks, house
 * states and rentable houses, plus the latest notice and today's to-dos, and routes taps to the
 * matching activities. On start, initData rebuilds the grids from a WorkBenchBean cached as JSON,
 * hides sections whose permission codes the user lacks, and calls autoRefresh, which reaches
 * onRefresh and then getData. getData fires independent HTTP requests. Each callback writes its
 * part into the shared mWorkBenchBean and the grid lists, notifies the adapter, and usually
 * re-caches the bean through putWorkBenchBean. A RemindEvent, a matching broadcast or a to-do
 * screen returning RESULT_OK reloads data.
 */
package com.ralnedor.pms.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.AchievementBean;
import com.ralnedor.pms.bean.BottonBean;
import com.ralnedor.pms.bean.HouseCount;
import com.ralnedor.pms.bean.HouseState;
import com.ralnedor.pms.bean.NoticeBean;
import com.ralnedor.pms.bean.PactCountBean;
import com.ralnedor.pms.bean.RentAfterBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.Todo;
import com.ralnedor.pms.bean.WorkBenchBean;
import com.ralnedor.pms.eventbus.NoticeUpDateEventBus;
import com.ralnedor.pms.eventbus.QianyueUpDateEventBus;
import com.ralnedor.pms.eventbus.RemindEvent;
import com.ralnedor.pms.eventbus.RemindUpDateEventBus;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.AddTodoActivity;
import com.ralnedor.pms.ui.activity.ContractApprovalActvity;
import com.ralnedor.pms.ui.activity.DecorationActivity;
import com.ralnedor.pms.ui.activity.GlobalDataActivity;
import com.ralnedor.pms.ui.activity.HouseStateShowActivity;
import com.ralnedor.pms.ui.activity.HouseStateShowAvailableActivity;
import com.ralnedor.pms.ui.activity.HousingDetailsActivity;
import com.ralnedor.pms.ui.activity.MyContractActivity;
import com.ralnedor.pms.ui.activity.MyOwnerActivity;
import com.ralnedor.pms.ui.activity.MyReserveActivity;
import com.ralnedor.pms.ui.activity.MyTenantActivity;
import com.ralnedor.pms.ui.activity.NoCompletedElectronicContractActivity;
import com.ralnedor.pms.ui.activity.NoticeDetailsActivity;
import com.ralnedor.pms.ui.activity.NoticeListActivity;
import com.ralnedor.pms.ui.activity.OperationAnalyzeActivity;
import com.ralnedor.pms.ui.activity.RejectContractActivity;
import com.ralnedor.pms.ui.activity.RemindPaymentActivity;
import com.ralnedor.pms.ui.activity.RepairCleaningComplainListActivity;
import com.ralnedor.pms.ui.activity.SearchActivity;
import com.ralnedor.pms.ui.activity.TodoDetailsActivity;
import com.ralnedor.pms.ui.activity.TodoListActivity;
import com.ralnedor.pms.ui.adapter.FristPageGridAdapter;
import com.ralnedor.pms.ui.adapter.WorkBenchHouseStateAdapter;
import com.ralnedor.pms.ui.adapter.WorkBenchTodoAdapter;
import com.ralnedor.pms.ui.widget.MyComponent;
import com.ralnedor.pms.ui.widget.SkipComponent;
import com.ralnedor.pms.utils.GridSpacingItemDecoration;
import com.ralnedor.pms.utils.GuideBuilderUtil;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.guoqi.highlightview.Guide;
import com.guoqi.highlightview.GuideBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作台页
 */


public class WorkBenchFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {
    /**
     * Shows today's unfinished to-dos. After each load, setListViewHeightBasedOnChildren stretches
     * it to the full height of its items.
     */
    private ListView today_schedule_list;
    private WorkBenchTodoAdapter workbencheAdapter;
    /**
     * Backs the to-do list adapter. The list's click listener reads it by position, so it must be
     * the same list object handed to the adapter.
     */
    private List<Todo> remindList;
    /**
     * Five house-state cells per rent type, filled by setGridData in initData and updated in place
     * by getHouseCount. Each stays null when its view permission is missing, and only then.
     */
    private List<HouseState> hzHouseStates;
    private List<HouseState> zzHouseStates;
    private List<HouseState> jzHouseStates;
    private WorkBenchHouseStateAdapter hzStatusAdapter;
    private WorkBenchHouseStateAdapter zzStatusAdapter;
    private WorkBenchHouseStateAdapter jzStatusAdapter;
    /**
     * Keys passed to getHouseCount; each key picks the count URL, the state list, the adapter and
     * the bean field for one rent type.
     */
    private final String HZ_STATE = "合租";
    private final String ZZ_STATE = "整租";
    private final String JZ_STATE = "集中";

    /**
     * Grid item names. gridButtonOnItemClickListener switches on these same strings, so an item
     * only routes while its name equals one of these constants.
     */
    private final String WD_YD = "我的预定";
    private final String WD_QY = "我的签约";
    private final String DZ_QY = "电子签约";
    private final String DZ_MS = "电子门锁";
    private final String BJ = "保洁";
    private final String WX = "维修";
    private final String TS = "投诉";
    private final String KD = "宽带";
    private final String ZX = "装修";
    private final String WD_ZK = "我的租客(到期)";
    private final String WD_YZ = "我的业主(到期)";
    private final String ZK_HT_SP = "租客合同审批";
    private final String YZ_HT_SP = "业主合同审批";

    /**
     * Label of the toggle that shows or hides the broadband item in the after-rent grid; its text
     * flips between 更多 and 收起.
     */
    private TextView mMore;
    private Guide guide;
    /**
     * Receiver created in createView and unregistered in onDestroy when it is non-null.
     */
    private RemindRecver RemindRecver;
    /**
     * Last notice returned by getNotic. It stays null until a response arrives, and until then a
     * tap on the notice shows the no-notice toast.
     */
    private NoticeBean noticeBean;
    /**
     * Shared state for every section. initData fills it from the cache or as a new bean, network
     * callbacks update it, and putWorkBenchBean writes it back as JSON.
     */
    private WorkBenchBean mWorkBenchBean;
    private SmartRefreshLayout srl_ffp_refresh;
    private FristPageGridAdapter operationAdapter;
    private FristPageGridAdapter afterRentAdapter;
    private FristPageGridAdapter pactManageAdapter;
    private RecyclerView rv_operation;
    private RecyclerView rv_afterRent;
    private RecyclerView rv_pactManage;
    private RecyclerView rv_hz_state;
    private RecyclerView rv_zz_state;
    private RecyclerView rv_jz_state;
    /**
     * Latest after-rent counts received by getWaitingForRepairCount.
     */
    private RentAfterBean bean;
    /**
     * Backing lists for the three four-column grids. Callbacks write counts by fixed index, so the
     * order of the add calls in initData decides which index is which item.
     */
    private List<BottonBean> operationList = new ArrayList<>();
    private List<BottonBean> afterRentList = new ArrayList<>();
    private List<BottonBean> moreList = new ArrayList<>();
    private List<BottonBean> pactManageList = new ArrayList<>();
    private Integer[] icon = {R.drawable.add_db, R.drawable.add_xk, R.drawable.add_yd, R.drawable.add_ht,
            R.drawable.add_fy, R.drawable.add_sz};
    private String[] title = {"添加待办", "添加新客", "添加预定", "新签合同", "添加房源", "添加收支"};

    @Override
    protected int inflateView() {
        return R.layout.fragment_workbench;
    }

    /**
     * Runs before the views are set up. It registers this fragment on the event bus and registers
     * a receiver for a custom broadcast action; onDestroy undoes both.
     */
    @Override
    protected void createView() {
        this.mContext = getContext();
        EventBus.getDefault().register(this);
        //动态注册广播接收器
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.xiazdong");
            RemindRecver = new RemindRecver();
            // A registration failure is only logged and leaves RemindRecver set but unregistered.
            // The later unregister call is therefore wrapped in its own try.
            getActivity().registerReceiver(RemindRecver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the status bar is transparent, a spacer view is shown and given the status bar height
     * so content starts below it. The grid, list and refresh views are then looked up once for
     * later use.
     */
    @Override
    protected void initView() {
        if (Constants.STATUS_BAR_IS_TRANSPARENT) {
            View v_status_bar = gV(R.id.v_tfour_status_bar);
            v_status_bar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lf = v_status_bar.getLayoutParams();
            lf.height = Constants.STATUS_BAR_HEIGHT;
            v_status_bar.setLayoutParams(lf);
        }

        srl_ffp_refresh = (SmartRefreshLayout) gV(R.id.srl_ffp_refresh);
        today_schedule_list = gLV(R.id.add_schedule_list);
        rv_hz_state = gRV(R.id.gv_fpf_hz_state);
        rv_zz_state = gRV(R.id.gv_fpf_zz_state);
        rv_jz_state = gRV(R.id.gv_fpf_jz_state);
        mMore = gTV(R.id.tv_more);
        rv_operation = gRV(R.id.gv_ffp_operation);
        rv_afterRent = gRV(R.id.gv_ffp_afterRent);
        rv_pactManage = gRV(R.id.gv_ffp_pactManage);
    }

    /**
     * Builds the screen from cached data before any request returns. The grids get the cached
     * counts and sections are shown or hidden by permission. The autoRefresh call at the end
     * starts the network load.
     */
    @Override
    protected void initData() {
        //先取缓存的数据
        String bean = BaseApplication.mCache.getString("WorkBenchBean", "");

        // The cached JSON is parsed only when StringUtil.isNotEmpty(bean) returns true and the text
        // is not the literal "null". Otherwise an empty WorkBenchBean is used, so the grids below
        // always have a bean to read initial numbers from.
        if (StringUtil.isNotEmpty(bean) && !"null".equals(bean)) {

            mWorkBenchBean = JSON.parseObject(bean, WorkBenchBean.class);
            // Company name, logo and finance texts are shown from the cache only when a cached
            // bean exists.
            setCompanyNameAndLogo();
            setFinanceData();
        } else {
            mWorkBenchBean = new WorkBenchBean();
        }
        //初始化数据
        operationList.add(new BottonBean(WD_YD, R.drawable.mine_yuding, false, false, mWorkBenchBean.getMyyuding()));
        // The operation grid is built in this order: index 0 bookings (the item just added), 1
        // signings, 2 electronic signing, 3 door locks. getOperationData and getContractData write
        // to these indexes directly.
        operationList.add(new BottonBean(WD_QY, R.drawable.mine_qianyue, false, false, mWorkBenchBean.getMyqianyue()));

        operationList.add(new BottonBean(DZ_QY, R.drawable.dianzi_qianyue, true, false, mWorkBenchBean.getElectronicsPact()));
        operationList.add(new BottonBean(DZ_MS, R.drawable.dianzi_mensuo, true, false, mWorkBenchBean.getHouseLockCount()));


        // The after-rent grid starts with four items: cleaning, repair, complaint and decoration
        // at indexes 0 to 3, which getWaitingForRepairCount updates. The broadband item is
        // appended at index 4 only by the tv_more toggle.
        afterRentList.add(new BottonBean(BJ, R.drawable.cleaning_pic, false, false, mWorkBenchBean.getRentAfterBean().getCleanPending()));
        afterRentList.add(new BottonBean(WX, R.drawable.repair_pic, false, false, mWorkBenchBean.getRentAfterBean().getRepairPending()));
        afterRentList.add(new BottonBean(TS, R.drawable.complaint_pic, false, false, mWorkBenchBean.getRentAfterBean().getComplaintPending()));
        afterRentList.add(new BottonBean(ZX, R.drawable.renovation_pic, false, false, mWorkBenchBean.getRentAfterBean().getDecorationPending()));

        // Pact grid indexes 0 to 3 are tenant expiry, owner expiry, tenant approval and owner
        // approval, the same order that getContractData writes back.
        pactManageList.add(new BottonBean(WD_ZK, R.drawable.fpf_mine_zuke, false, true, mWorkBenchBean.getPactCountBean().getJiJiangBanChuCount()));
        pactManageList.add(new BottonBean(WD_YZ, R.drawable.fpf_mine_yezhu, false, true, mWorkBenchBean.getPactCountBean().getDue()));
        pactManageList.add(new BottonBean(ZK_HT_SP, R.drawable.tenant_pact_pic, false, false, mWorkBenchBean.getPactCountBean().getZKAuditStatus()));
        pactManageList.add(new BottonBean(YZ_HT_SP, R.drawable.owner_pact_pic, false, false, mWorkBenchBean.getPactCountBean().getYZAuditStatus()));

        // All three grids share one item layout, a four-column layout with spacing, and one click
        // listener. The listener tells items apart by name, not by grid.
        operationAdapter = new FristPageGridAdapter(R.layout.item_workbench_grid, operationList);
        afterRentAdapter = new FristPageGridAdapter(R.layout.item_workbench_grid, afterRentList);
        pactManageAdapter = new FristPageGridAdapter(R.layout.item_workbench_grid, pactManageList);
        rv_operation.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv_afterRent.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv_pactManage.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        rv_operation.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        rv_afterRent.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        rv_pactManage.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));

        rv_operation.setAdapter(operationAdapter);
        rv_afterRent.setAdapter(afterRentAdapter);
        rv_pactManage.setAdapter(pactManageAdapter);

        operationAdapter.setOnItemClickListener(gridButtonOnItemClickListener);
        afterRentAdapter.setOnItemClickListener(gridButtonOnItemClickListener);
        pactManageAdapter.setOnItemClickListener(gridButtonOnItemClickListener);

        //是否展示房源状态
        if (!Utils.havePermissi("fq_ft_jz_xmlbck") && !Utils.havePermissi("fq_ft_hz_lbck") && !Utils.havePermissi("fq_ft_zz_lbck")) {
            // Hiding the parent hides all three rows at once. This happens only when none of the
            // three view permissions is held.
            gV(R.id.house_status).setVisibility(View.GONE);
        } else {
            // Each rent type gets its five-column row only when its own view permission is held.
            // getData checks the same code before calling getHouseCount, so the list and adapter
            // that the callback updates exist.
            if (Utils.havePermissi("fq_ft_hz_lbck")) {
                rv_hz_state.setVisibility(View.VISIBLE);
                HouseCount houseCount = mWorkBenchBean.getHzHouseCount();
                hzHouseStates = new ArrayList<>();

                // Labels for the five cells. setGridData puts the vacancy rate in cell 0 and the
                // vacant, sublet, move-out request and near-expiry counts in cells 1 to 4, in that
                // order.
                String[] iconVlue = new String[]{"合租", "空置", "转租", "申退", "预到期"};
                // The state tag stored in every cell is what houseStateOnItemClickListener
                // switches on to choose the isHousType extra.
                setGridData(hzHouseStates, houseCount, "he_zu", iconVlue);
                rv_hz_state.setLayoutManager(new GridLayoutManager(getActivity(), 5));
                hzStatusAdapter = new WorkBenchHouseStateAdapter(mContext, R.layout.item_workbench_housestate, hzHouseStates);
                rv_hz_state.setAdapter(hzStatusAdapter);
                hzStatusAdapter.setOnItemClickListener(houseStateOnItemClickListener);
                gV(R.id.iv_fpf_hz_btLine).setVisibility(View.VISIBLE);
            } else {
                rv_hz_state.setVisibility(View.GONE);
            }
            if (Utils.havePermissi("fq_ft_zz_lbck")) {
                rv_zz_state.setVisibility(View.VISIBLE);
                HouseCount houseCount = mWorkBenchBean.getZzHouseCount();
                zzHouseStates = new ArrayList<>();
                String[] iconVlue = new String[]{"整租", "空置", "转租", "申退", "预到期"};
                setGridData(zzHouseStates, houseCount, "zheng_zu", iconVlue);
                rv_zz_state.setLayoutManager(new GridLayoutManager(getActivity(), 5));
                zzStatusAdapter = new WorkBenchHouseStateAdapter(mContext, R.layout.item_workbench_housestate, zzHouseStates);
                rv_zz_state.setAdapter(zzStatusAdapter);
                zzStatusAdapter.setOnItemClickListener(houseStateOnItemClickListener);
                gV(R.id.iv_fpf_zz_btLine).setVisibility(View.VISIBLE);
            } else {
                rv_zz_state.setVisibility(View.GONE);
            }
            if (Utils.havePermissi("fq_ft_jz_xmlbck")) {
                rv_jz_state.setVisibility(View.VISIBLE);
                HouseCount houseCount = mWorkBenchBean.getJzHouseCount();
                jzHouseStates = new ArrayList<>();
                String[] iconVlue = new String[]{"集中", "空置", "转租", "申退", "预到期"};
                setGridData(jzHouseStates, houseCount, "ji_zhong", iconVlue);
                rv_jz_state.setLayoutManager(new GridLayoutManager(getActivity(), 5));
                jzStatusAdapter = new WorkBenchHouseStateAdapter(mContext, R.layout.item_workbench_housestate, jzHouseStates);
                rv_jz_state.setAdapter(jzStatusAdapter);
                jzStatusAdapter.setOnItemClickListener(houseStateOnItemClickListener);
                gV(R.id.iv_fpf_zz_btLine).setVisibility(View.VISIBLE);
            } else {
                rv_jz_state.setVisibility(View.GONE);
            }
            gV(R.id.house_status).setVisibility(View.VISIBLE);

            //判断视图是不是新页面打开
            SharedPreferences sp = getActivity().getSharedPreferences("config", 0);
            if (sp.getBoolean("is_first_open_fristPage", true)) {
                sp.edit().putBoolean("is_first_open_fristPage", false).commit();
                //通过这种方式 decorView最后再添加属性
                View cv = getActivity().getWindow().getDecorView();
                // Posting to the decor view delays the guide until after layout. showHighLight
                // therefore reads the section's real screen position instead of zeros.
                cv.post(new Runnable() {
                    @Override
                    public void run() {
                        String showText = "合租、整租、集中\n房源的多种状态数据展示";
                        showHighLight(gV(R.id.house_status), showText);
                    }
                });
            }
        }
        // The notice section has its own permission. When it is visible, the cached title and time
        // are shown right away through setNoticeData.
        if (!Utils.havePermissi("fq_qy_qygg_lbck")) {
            gV(R.id.ll_ffp_notice).setVisibility(View.GONE);
            gV(R.id.v_ffp_notice).setVisibility(View.GONE);
        } else {
            gV(R.id.ll_ffp_notice).setVisibility(View.VISIBLE);
            gV(R.id.v_ffp_notice).setVisibility(View.VISIBLE);
            setNoticeData();
        }
        if (!Utils.havePermissi("fq_sj")) {
            gV(R.id.ll_pms_data).setVisibility(View.GONE);
            gV(R.id.v_pms_data).setVisibility(View.GONE);
        } else {
            gV(R.id.ll_pms_data).setVisibility(View.VISIBLE);
            gV(R.id.v_pms_data).setVisibility(View.VISIBLE);
        }


        // 下拉刷新监听
        srl_ffp_refresh.setEnableRefresh(true);
        // Only pull-to-refresh is used; load-more stays off.
        srl_ffp_refresh.setEnableLoadmore(false);
        srl_ffp_refresh.setOnRefreshListener(this);
        // autoRefresh plays the refresh animation and calls onRefresh, which runs getData when the
        // network is available.
        srl_ffp_refresh.autoRefresh();
    }

    /**
     * Appends one HouseState per label, then writes five counts by index. iconVlue therefore needs
     * at least five entries and the list should start empty, or the indexes point at older cells.
     * Example: the labels {合租, 空置, 转租, 申退, 预到期} give cell 0 the vacancy rate and cell 4 the
     * near-expiry count.
     */
    private void setGridData(List<HouseState> houseStateList, HouseCount houseCount, String state, String[] iconVlue) {
        for (String name : iconVlue) {
            houseStateList.add(new HouseState(state, name));
        }
        houseStateList.get(0).setNumber(houseCount.getVacancyRate());
        houseStateList.get(1).setNumber(houseCount.getKongZhi());
        houseStateList.get(2).setNumber(houseCount.getZhuanZu());
        houseStateList.get(3).setNumber(houseCount.getShenTui());
        houseStateList.get(4).setNumber(houseCount.getYuDaoQi());
    }

    /**
     * 房源状态 Item点击事件
     */
    BaseQuickAdapter.OnItemClickListener houseStateOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        // Opens the house-state list filtered by the tapped cell. The cell's state tag maps he_zu,
        // zheng_zu and ji_zhong to isHousType 0, 1 and 2, and the cell's position picks the state
        // filter.
        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            // Reads the item from the adapter's own data, so one listener serves all three rows.
            HouseState houseState = (HouseState) baseQuickAdapter.getData().get(i);
            Bundle bundle = new Bundle();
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
            setBundle(i,bundle);

            getActivity().startActivity(new Intent(mContext, HouseStateShowActivity.class).putExtras(bundle));
        }
        // Position 0, the rate cell, adds no state, so only the rent type is sent. Positions 1 to
        // 4 send state codes 21, 22, 24 and 23 with their display names. Example: tapping the
        // fourth cell, position 3, sends isHousState 24 and the name 申退.
        private void setBundle(int position,Bundle bundle) {
            if (position == 1) {
                bundle.putString("isHousState", "21");
                bundle.putString("isHousName", "空置");

            } else if (position == 2) {
                bundle.putString("isHousState", "22");
                bundle.putString("isHousName", "转租");

            } else if (position == 3) {
                bundle.putString("isHousState", "24");
                bundle.putString("isHousName", "申退");

            } else if (position == 4) {
                bundle.putString("isHousState", "23");
                bundle.putString("isHousName", "预到期");

            }
        }
    };


    /**
     * Routes a tap on any of the three grids by the item's name, and most targets first pass a
     * permission check. Any exception in the handler, such as a bad index, is caught and ignored.
     */
    BaseQuickAdapter.OnItemClickListener gridButtonOnItemClickListener=new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            try {
                BottonBean  bean = (BottonBean) baseQuickAdapter.getData().get(i);

                Bundle bundle = new Bundle();
                switch (bean.getName()){

                    case WD_YD:
                        getActivity().startActivity(new Intent(mContext, MyReserveActivity.class));
                        break;
                    case WD_QY:
                        Bundle nem = new Bundle();
                        nem.putString("MOVE","0");
                        getActivity().startActivity(new Intent(mContext, MyContractActivity.class).putExtras(nem));
                        break;
                    case DZ_QY:
                        if (Utils.havePermissions(mContext,true,"fq_ht_zk_lbck")) {
                            getActivity().startActivity(new Intent(mContext, NoCompletedElectronicContractActivity.class));
                        }
                        break;
                    case DZ_MS:
                        // The door-lock item only shows a coming-soon toast.
                        Utils.showToast(getActivity(), "即将上线");
                        break;
                    // Cleaning, repair, complaint and broadband all open the same list activity.
                    // Each checks its own permission and sends Corner 1, 0, 2 or 3.
                    case BJ:
                        if (Utils.havePermissions(mContext,true,"fq_zh_bj_cklb")) {
                            bundle.putString("Corner","1");
                            getActivity().startActivity(new Intent(mContext, RepairCleaningComplainListActivity.class).putExtras(bundle));
                        }
                        break;
                    case WX:
                        if (Utils.havePermissions(mContext, true, "fq_zh_wx_cklb")) {
                            bundle.putString("Corner","0");
                            getActivity().startActivity(new Intent(mContext, RepairCleaningComplainListActivity.class).putExtras(bundle));
                        }
                        break;
                    case TS:
                        if (Utils.havePermissions(mContext, true, "fq_zh_ts_cklb")) {
                            bundle.putString("Corner","2");
                            getActivity().startActivity(new Intent(mContext, RepairCleaningComplainListActivity.class).putExtras(bundle));
                        }
                        break;
                    case KD:
                        if (Utils.havePermissions(mContext,true,"fq_zh_kddd_cklb")) {
                            bundle.putString("Corner","3");
                            getActivity().startActivity(new Intent(mContext, RepairCleaningComplainListActivity.class).putExtras(bundle));
                        }
                        break;
                    case ZX:
                        // Decoration opens without a permission check and passes isBiaoShi 2 with
                        // an empty houseParentId.
                        bundle.putString("isBiaoShi", "2");
                        bundle.putString("houseParentId", "");
                        mContext.startActivity(new Intent(mContext, DecorationActivity.class).putExtras(bundle));
                        break;
                    // The tenant-expiry item sends the shared bundle with no extras added.
                    case WD_ZK:
                        if (Utils.havePermissions(mContext,true,"fq_ht_zk_lbck")) {
                            startActivity(new Intent(mContext, MyTenantActivity.class).putExtras(bundle));
                        }
                        break;
                    case WD_YZ:
                        if (Utils.havePermissions(mContext,true,"fq_ht_yz_lbck")) {
                            bundle.putString("MOVE","业主到期");
                            startActivity(new Intent(mContext, MyOwnerActivity.class).putExtras(bundle));
                        }
                        break;
                    // Both approval items open the same activity. Only the type extra, tenant or
                    // owner, differs, and each has its own permission code.
                    case ZK_HT_SP:
                        if (Utils.havePermissions(mContext,true,"fq_ht_zksp_lbck")) {
                            startActivity(new Intent(mContext, ContractApprovalActvity.class).putExtra("type", "tenant"));
                        }
                        break;
                    case YZ_HT_SP:
                        if (Utils.havePermissions(mContext,true,"fq_ht_yzsp_lbck")) {
                            startActivity(new Intent(mContext, ContractApprovalActvity.class).putExtra("type", "owner"));
                        }
                        break;
                }
            } catch (Exception e) {

            }


        }
    };

    @Override
    protected void initOnclickListenter() {
        // Every view registered here is handled by onClick, which switches on the view id.
        gV(R.id.today_schedule).setOnClickListener(this);
        gV(R.id.add_schedule).setOnClickListener(this);
        gV(R.id.inter_intent_house).setOnClickListener(this);
        gV(R.id.reject_dispose_tv).setOnClickListener(this);
        gV(R.id.tv_ffp_cuisou).setOnClickListener(this);
        gV(R.id.ll_global_data).setOnClickListener(this);
        gV(R.id.ll_operat_analyze).setOnClickListener(this);
        gV(R.id.iv_ffp_rbTwo).setOnClickListener(this);
        gV(R.id.tv_more).setOnClickListener(this);
        gV(R.id.iv_ffp_rbOne).setOnClickListener(this);
        gV(R.id.notice).setOnClickListener(this);
        gV(R.id.notice_time).setOnClickListener(this);
        gV(R.id.notice_title).setOnClickListener(this);
        gV(R.id.tv_fpf_kz).setOnClickListener(this);

        //可租房源
        gV(R.id.ll_fpf_kz_hz).setOnClickListener(this);
        gV(R.id.ll_fpf_kz_zz).setOnClickListener(this);
        gV(R.id.ll_fpf_kz_jz).setOnClickListener(this);

    }


    /**
     * Undoes both registrations from createView. The receiver is skipped once the fragment is
     * detached, because getActivity would then return null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (RemindRecver != null && getActivity() != null) {
            try {
                getActivity().unregisterReceiver(RemindRecver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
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


    /**
     * Delivered on the main thread, so the refresh layout can be touched directly; autoRefresh
     * leads to onRefresh and a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigurationEvent(RemindEvent remindEvent) {
        srl_ffp_refresh.autoRefresh();
    }


    /**
     * One click handler for the views registered in initOnclickListenter; it picks the action by
     * view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.notice:
                getActivity().startActivity(new Intent(mContext, NoticeListActivity.class));
                break;
            case R.id.notice_title:
            case R.id.notice_time:
                // Shows a toast instead of opening details when noticeBean is null, any of title,
                // content or time is null, or StringUtil.isNotEmpty(id) returns false.
                if (noticeBean == null || !StringUtil.isNotEmpty(noticeBean.getId()) || noticeBean.getTitle() == null ||
                        noticeBean.getContent() == null || noticeBean.getEt() == null)
                    Toast.makeText(mContext, "暂无公告信息!", Toast.LENGTH_SHORT).show();
                else {
                    // Passes the notice fields one by one. The author's nickname is added only
                    // when the creator object is present.
                    Intent intent = new Intent(mContext, NoticeDetailsActivity.class);
                    intent.putExtra("id", noticeBean.getId());
                    intent.putExtra("title", noticeBean.getTitle());
                    intent.putExtra("content", noticeBean.getContent());
                    intent.putExtra("time", noticeBean.getEt());
                    if (noticeBean.getCtId() != null)
                        intent.putExtra("name", noticeBean.getCtId().getNickName());
                    mContext.startActivity(intent);
                }
                break;
            case R.id.today_schedule:
                startActivity(new Intent(mContext, TodoListActivity.class));
                break;
            case R.id.inter_intent_house:
                // Picks the default rent type from the three view permissions. Any set with hz
                // gives 0; otherwise zz gives 1; otherwise jz alone gives 2. Example: jz and zz
                // without hz reach the fifth branch and send 1. With none of the three, no branch
                // matches, isHousType stays empty and the activity still opens.
                String isHousType = "";
                //判断权限 权限都有的情况下 默认合租
                if ((Utils.havePermissi("fq_ft_jz_xmlbck") && !Utils.havePermissi("fq_ft_hz_lbck") && !Utils.havePermissi("fq_ft_zz_lbck"))) {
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
            case R.id.iv_ffp_rbTwo:
                // Opens search with request code 110. onActivityResult handles that code by
                // opening the house details.
                AstartActivity(110, "11");
                break;
            case R.id.iv_ffp_rbOne:
                showDialog();
                break;
            case R.id.add_schedule:
                // With request code 1, onActivityResult reloads the reminders when the add screen
                // returns RESULT_OK.
                startActivityForResult(new Intent(mContext, AddTodoActivity.class), 1);
                break;
            // Uses the same default rule as the branch above, but with the rentable-house
            // permission codes: hz gives 0, else zz gives 1, else jz alone gives 2. Here, having
            // none of the three shows a toast and returns before anything opens.
            case R.id.tv_fpf_kz:
                //房源可租
                String isKZHousType = "";
                //判断权限 权限都有的情况下 默认合租
                if ((Utils.havePermissi("fq_dz_jz_lbck") && !Utils.havePermissi("fq_dz_hz_cklb") && !Utils.havePermissi("fq_dz_zz_cklb"))) {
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
                } else if (!Utils.havePermissi("fq_dz_jz_lbck") && !Utils.havePermissi("fq_dz_hz_cklb") && !Utils.havePermissi("fq_dz_zz_cklb")) {
                    Utils.showToast(getActivity(), "您还没有权限");
                    return;
                }
                getActivity().startActivity(new Intent(mContext, HouseStateShowAvailableActivity.class).putExtra("isKZHousType", isKZHousType));
                break;
            // Each rent-type shortcut checks only its own rentable permission and passes a fixed
            // type: 0 for 合租, 1 for 整租, 2 for 集中.
            case R.id.ll_fpf_kz_hz:
                if (Utils.havePermissi("fq_dz_hz_cklb")) {
                    getActivity().startActivity(new Intent(mContext, HouseStateShowAvailableActivity.class).putExtra("isKZHousType", "0"));
                } else {
                    Utils.showToast(getActivity(), "您还没有权限");
                }
                break;
            case R.id.ll_fpf_kz_zz:
                if (Utils.havePermissi("fq_dz_zz_cklb")) {
                    getActivity().startActivity(new Intent(mContext, HouseStateShowAvailableActivity.class).putExtra("isKZHousType", "1"));
                } else {
                    Utils.showToast(getActivity(), "您还没有权限");
                }
                break;
            case R.id.ll_fpf_kz_jz:
                if (Utils.havePermissi("fq_dz_jz_lbck")) {
                    getActivity().startActivity(new Intent(mContext, HouseStateShowAvailableActivity.class).putExtra("isKZHousType", "2"));
                } else {
                    Utils.showToast(getActivity(), "您还没有权限");
                }
                break;
            case R.id.tv_more:
                // Toggles the broadband item. A fifth item means it is showing, so it is removed
                // from index 4 and the label is reset. Otherwise it is appended with the bean's
                // broadband count. Example: 4 items, tap, 5 items with label 收起; tap again, 4
                // items with label 更多.
                if (afterRentList.size() > 4) {
                    mMore.setText("更多");
                    afterRentList.remove(4);
                    afterRentAdapter.setNewData(afterRentList);
                } else {
                    mMore.setText("收起");
                    afterRentList.add(new BottonBean(KD,  R.drawable.broadband, false, false, mWorkBenchBean.getRentAfterBean().getNetworkPending()));
                    afterRentAdapter.setNewData(afterRentList);
                }
                break;
            case R.id.tv_ffp_cuisou:
                // The dues reminder screen opens only with its finance permission and receives an
                // empty bundle.
                if (Utils.havePermissions(mContext, true, "fq_cw_fwsz_cs")) {
                    getActivity().startActivity(new Intent(mContext, RemindPaymentActivity.class).putExtras(new Bundle()));
                }
                break;
            case R.id.reject_dispose_tv:
                getActivity().startActivity(new Intent(mContext, RejectContractActivity.class).putExtras(new Bundle()));
                break;
            case R.id.ll_global_data:
                if (Utils.havePermissions(mContext, true, "fq_sj_qjsj")) {
                    getActivity().startActivity(new Intent(mContext, GlobalDataActivity.class));
                }
                break;

            case R.id.ll_operat_analyze:
                // Operation analysis needs either of its two statistics permissions. Without both,
                // the handler shows a toast and returns early.
                if (!Utils.havePermissi("fq_sj_ywtj") && !Utils.havePermissi("fq_sj_kztj")) {
                    Utils.showToast(mContext, "您还没有权限!");
                    return;
                }
                getActivity().startActivity(new Intent(mContext, OperationAnalyzeActivity.class));
                break;
        }
    }


    /**
     * Turns a dimension resource id into a whole pixel size.
     */
    @Override
    protected int getCount(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    //新页面遮罩
    private void showHighLight(View v, String showText) {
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
        // The location is filled in place. Because initData posts this call until after layout, it
        // holds the view's real top-left corner on screen.
        v.getLocationOnScreen(location);
        SkipComponent skipComponent = new SkipComponent(location[0], location[1], new SkipComponent.SkipClickListenerInterface() {
            @Override
            public void onClickSkip() {
                guide.dismiss();
            }
        });
        builder.addComponent(skipComponent);
        setGuide(builder, v);
    }

    /**
     * Keeps the created guide in the field so the component callbacks can dismiss it; it is set
     * before show, so it exists before any callback can fire.
     */
    private void setGuide(GuideBuilder builder, View v) {
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.onClick(v);
        guide.show(getActivity());
    }

    /**
     * Ends the pull-to-refresh animation. getData calls it from a timer, and onRefresh calls it
     * directly when offline.
     */
    public void finishRefresh() {
        srl_ffp_refresh.finishRefresh();
    }

    //数据请求方法
    private void getData() {
        // 定义Handler
        new Handler().postDelayed(new Runnable() {
            // The spinner stops after a fixed 1000 ms, not when the requests finish; callbacks
            // keep updating the views after it closes. The Handler posts to the looper of the
            // thread that calls getData.
            @Override
            public void run() {
                finishRefresh();
            }
        }, 1000);
        //提醒
        getRemindData();
        // House counts are requested only for rent types whose row initData built, because
        // getHouseCount writes into that row's list and adapter.
        if (Utils.havePermissi("fq_ft_hz_lbck")) {
            getHouseCount(HZ_STATE);
        }
        if (Utils.havePermissi("fq_ft_zz_lbck")) {
            getHouseCount(ZZ_STATE);
        }
        if (Utils.havePermissi("fq_ft_jz_xmlbck")) {
            getHouseCount(JZ_STATE);
        }
        //获取公司头像
        getcompanyLogo();
        //获取最新公告
        getNotic();
        //房源可租
        getKzHouseCount();
        //获取合同数据
        getContractData();
        //获取经营数据
        getOperationData();
        //维修保洁数据
        getWaitingForRepairCount();
    }

    /**
     * Requests rentable counts with houseStatus 20. The callback copies the three counts into the
     * bean, caches it, and then writes the numbers into the three shortcut views.
     */
    private void getKzHouseCount() {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("houseStatus", "20");
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_KZ_HOUSE_COUNT, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // A Gson TypeToken supplies the full generic type to fastjson, so getResult
                // returns a typed HouseCount instead of a plain map.
                ResultObj<HouseCount> resultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<HouseCount>>() {
                }.getType());
                if (resultObj.getResult() != null) {
                    HouseCount houseCount = resultObj.getResult();
                    mWorkBenchBean.setPartDaiZuCount(houseCount.getPartDaiZuCount());
                    mWorkBenchBean.setFullDaiZuCount(houseCount.getFullDaiZuCount());
                    mWorkBenchBean.setFocusDaiZuCount(houseCount.getFocusDaiZuCount());
                    putWorkBenchBean();
                    //设置View
                    setKzHouseData();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void setKzHouseData() {
        // Each count is written to its TextView only when StringUtil.isNotEmpty returns true for it.
        if (StringUtil.isNotEmpty(mWorkBenchBean.getPartDaiZuCount())) {
            gTV(R.id.tv_fpf_kz_hz_count).setText(mWorkBenchBean.getPartDaiZuCount());
        }
        if (StringUtil.isNotEmpty(mWorkBenchBean.getFullDaiZuCount())) {
            gTV(R.id.tv_fpf_kz_zz_count).setText(mWorkBenchBean.getFullDaiZuCount());
        }
        if (StringUtil.isNotEmpty(mWorkBenchBean.getFocusDaiZuCount())) {
            gTV(R.id.tv_fpf_kz_jz_count).setText(mWorkBenchBean.getFocusDaiZuCount());
        }
    }

    /**
     * Fetches the single latest notice. A null result leaves the previous notice, the views and
     * the cache unchanged.
     */
    public void getNotic() {
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_ONE_NOTICE, null, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultObj<NoticeBean> resultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<NoticeBean>>() {
                }.getType());
                if (resultObj.getResult() != null) {
                    noticeBean = resultObj.getResult();
                    mWorkBenchBean.setNoticeTitle(noticeBean.getTitle());
                    mWorkBenchBean.setNoticeTime(noticeBean.getEt());
                    setNoticeData();
                    putWorkBenchBean();

                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Writes only non-empty fields, so an empty title or time keeps whatever the view showed
     * before.
     */
    private void setNoticeData() {
        if (StringUtil.isNotEmpty(mWorkBenchBean.getNoticeTitle())) {
            gTV(R.id.notice_title).setText(mWorkBenchBean.getNoticeTitle());
        }
        if (StringUtil.isNotEmpty(mWorkBenchBean.getNoticeTime())) {
            gTV(R.id.notice_time).setText(mWorkBenchBean.getNoticeTime());
        }

    }

    /**
     * From the achievement response, updates the door-lock item at index 3 and the booking item at
     * index 0, then caches the bean. Any exception while doing so is dropped.
     */
    private void getOperationData() {
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_MINE_JINGYING, null, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultObj<AchievementBean> resultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<AchievementBean>>() {
                }.getType());
                try {
                    if (resultObj.getResult() != null) {
                        AchievementBean bean = resultObj.getResult();
                        mWorkBenchBean.setHouseLockCount(bean.getHasLockHouseCount());
                        operationList.get(3).setNumber(bean.getHasLockHouseCount());
                        mWorkBenchBean.setMyyuding(bean.getBookListCount());
                        operationList.get(0).setNumber(bean.getBookListCount());
                        operationAdapter.notifyDataSetChanged();
                        putWorkBenchBean();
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
     * 合同相关数量
     */
    public void getContractData() {
        // One response feeds three places: operation indexes 1 and 2, the rejection and dues
        // labels through setFinanceData, and all four pact items.
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_HETONG_COUNT, null, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultObj<PactCountBean> resultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<PactCountBean>>() {
                }.getType());
                if (resultObj.getResult() != null) {
                    PactCountBean bean = resultObj.getResult();
                    mWorkBenchBean.setPactCountBean(bean);
                    // The Java literal is a single backslash, so 3 leases and 5 signings show as
                    // 3\5.
                    String myqianyue = bean.getMyChengzu() + "\\" + bean.getMyQianyue();
                    // The rejection count is the sum of the two B audit counts, stored as the
                    // dismissal value. Example: 2 plus 1 shows 驳回处理(3).
                    int num = bean.getZKBAuditStatus() + bean.getYZBAuditStatus();
                    operationList.get(1).setNumber(myqianyue);
                    mWorkBenchBean.setMyqianyue(myqianyue);

                    operationList.get(2).setNumber(bean.getPending());
                    mWorkBenchBean.setElectronicsPact(bean.getPending());
                    operationAdapter.notifyDataSetChanged();


                    mWorkBenchBean.setDismissal(num);
                    mWorkBenchBean.setCallPay(bean.getCountOverDue());
                    setFinanceData();

                    pactManageList.get(0).setNumber(bean.getJiJiangBanChuCount());
                    pactManageList.get(1).setNumber(bean.getDue());
                    pactManageList.get(2).setNumber(bean.getZKAuditStatus());
                    pactManageList.get(3).setNumber(bean.getYZAuditStatus());
                    pactManageAdapter.notifyDataSetChanged();


                    putWorkBenchBean();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Wraps each count in parentheses after its label. Example: a call-pay count of 4 shows 催缴(4).
     */
    private void setFinanceData() {
        gTV(R.id.reject_dispose_tv).setText("驳回处理(" + mWorkBenchBean.getDismissal() + ")");
        gTV(R.id.tv_ffp_cuisou).setText("催缴(" + mWorkBenchBean.getCallPay() + ")");
    }

    /**
     * 今日待办提醒
     */
    public void getRemindData() {
        // Asks for at most 10 unfinished to-dos whose remind time falls on today. Begin and end
        // are both today's date in yyyy-MM-dd form, taken from the device clock in the default
        // time zone.
        String url = NetUrl.GET_NOT_COMPLETE_LIST;
        JSONObject paramsJSON = new JSONObject();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new Date());
        paramsJSON.put("remindTimeBegin", date);
        paramsJSON.put("remindTimeEnd", date);
        paramsJSON.put("pageSize", "10");
        // The user filter is sent only when a current user exists.
        if (BaseApplication.getCurrentUser() != null)
            paramsJSON.put("ctId", BaseApplication.getCurrentUser().getId());
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<Todo> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<Todo>>() {
                }.getType());
                // A missing result or list leaves the list view as it was, while a request failure
                // hides it.
                if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                    List<Todo> list = tResultArray.getResult().getList();
                    today_schedule_list.setVisibility(View.VISIBLE);
                    setListData(list);
                }
            }

            @Override
            public void onFailure() {
                today_schedule_list.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 租后待处理数目
     */
    public void getWaitingForRepairCount() {
        // Updates the first four after-rent items. The broadband item at index 4, when shown,
        // keeps its earlier number, but the new bean is stored, so the next toggle reads the fresh
        // broadband count.
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_ZHUANGXIU_ZUHOU_COUNT, null, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultObj<RentAfterBean> resultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<RentAfterBean>>() {
                }.getType());
                if (resultObj.getResult() != null) {
                    bean = resultObj.getResult();
                    //设置数据
                    afterRentList.get(0).setNumber(bean.getCleanPending());
                    afterRentList.get(1).setNumber(bean.getRepairPending());
                    afterRentList.get(2).setNumber(bean.getComplaintPending());
                    afterRentList.get(3).setNumber(bean.getDecorationPending());
                    mWorkBenchBean.setRentAfterBean(bean);
                    afterRentAdapter.notifyDataSetChanged();
                    putWorkBenchBean();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Parses the result field as a nested JSON string, then stores the login logo and company name
     * in the bean and shows them. This callback does not cache the bean; these values reach the
     * cache only when another callback calls putWorkBenchBean.
     */
    public void getcompanyLogo() {
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_CITY_AND_COMPANY, null, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                JSONObject result = JSON.parseObject(JSON.parseObject(response).getString("result"));
                mWorkBenchBean.setLogo(result.getString("disembarkLogo"));
                mWorkBenchBean.setCompanyName(result.getString("companyName"));
                setCompanyNameAndLogo();
            }


            @Override
            public void onFailure() {
            }
        });

    }


    /**
     * Shows a help dialog whose button only dismisses it. The content is set on the window after
     * show(), so it replaces the AlertDialog's own content, which is installed when the dialog
     * first shows.
     */
    private void showDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_help_workbench);
        //按钮设置事件监听
        window.findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The logo loads only when StringUtil.isUrl accepts the stored value, and a blank name keeps
     * the current text.
     */
    private void setCompanyNameAndLogo() {
        if (StringUtil.isUrl(mWorkBenchBean.getLogo()))
            ImageLoaderUtil.setImageView(mWorkBenchBean.getLogo(), gIV(R.id.iv_ffp_companyLogo));
        if (StringUtil.isNotEmpty(mWorkBenchBean.getCompanyName())) {
            gTV(R.id.tv_ffp_companyName).setText(mWorkBenchBean.getCompanyName());
        }
    }

    /**
     * Each load creates a new adapter over the returned list and keeps that list in remindList,
     * which the click listener reads by position. The height fix runs after setAdapter because it
     * measures through the adapter.
     */
    private void setListData(List<Todo> remindData) {
        remindList = remindData;
        workbencheAdapter = new WorkBenchTodoAdapter(mContext, remindList);
        today_schedule_list.setAdapter(workbencheAdapter);
        setListViewHeightBasedOnChildren(today_schedule_list);
        today_schedule_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转界面的代码
                Todo remind = remindList.get(position);
                // Opens the to-do details with request code 3, and a RESULT_OK return reloads the
                // reminders. isFinish is sent as a string built by concatenation.
                Intent intent = new Intent(mContext, TodoDetailsActivity.class);
                intent.putExtra("id", remind.getId());
                intent.putExtra("ctId", remind.getCtId());
                intent.putExtra("content", remind.getContent());
                intent.putExtra("childCtId", remind.getChildCtId());
                intent.putExtra("remindTime", remind.getRemindTime());
                intent.putExtra("ct", remind.getCt());
                intent.putExtra("isFinish", remind.getIsFinish() + "");
                intent.putExtra("shareMan", remind.getShareMan());
                intent.putExtra("crowdedName", remind.getCrowdedName());
                startActivityForResult(intent, 3);
            }
        });

    }

    // 按子项计算ListView的完整高度
    private void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there is nothing to measure, so the current height is kept.
        if (listAdapter == null) {
            return;
        }

        // Adds up the items' measured heights, then adds one divider between each pair. Example:
        // three items 100 px tall with 2 px dividers give 300 + 2 × 2 = 304 px. An empty adapter
        // gives 0, because max keeps the divider count from going negative.
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);

    }

    /**
     * Maps a rent-type key to its count URL and, in the callback, to the matching five-cell list,
     * adapter and bean field. The one key drives all of these, so they stay in step.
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
                ResultObj<HouseCount> resultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<HouseCount>>() {
                }.getType());
                if (resultObj.getResult() != null) {
                    HouseCount houseCount = resultObj.getResult();
                    List<HouseState> houseStateList = new ArrayList<>();
                    // The callback compares state again because it runs later; state is never
                    // reassigned, which lets the anonymous class read it.
                    if (state.equals(HZ_STATE)) {
                        houseStateList = hzHouseStates;
                    } else if (state.equals(ZZ_STATE)) {
                        houseStateList = zzHouseStates;

                    } else if (state.equals(JZ_STATE)) {
                        houseStateList = jzHouseStates;
                    }
                    //设置数据源
                    houseStateList.get(0).setNumber(houseCount.getVacancyRate());
                    houseStateList.get(1).setNumber(houseCount.getKongZhi());
                    houseStateList.get(2).setNumber(houseCount.getZhuanZu());
                    houseStateList.get(3).setNumber(houseCount.getShenTui());
                    houseStateList.get(4).setNumber(houseCount.getYuDaoQi());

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

    /**
     * Saves the whole bean, not just the part that changed, under the WorkBenchBean key that
     * initData reads. The latest save therefore holds every section updated so far.
     */
    private void putWorkBenchBean() {
        BaseApplication.mCacheEditor.putString("WorkBenchBean", JSON.toJSONString(mWorkBenchBean)).commit();
    }

    /**
     * Offline, the spinner stops at once and the cached numbers stay on screen; online, getData
     * reloads everything.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (Utils.isNetworkAvailable(mContext)) {
            getData();
        } else {
            finishRefresh();
        }

    }

    /**
     * 收到提醒广播时刷新数据
     */
    public class RemindRecver extends BroadcastReceiver {
        /**
         * Reloads the workbench only when the broadcast's name extra equals a fixed literal, then
         * calls abortBroadcast, which stops an ordered broadcast from reaching lower-priority
         * receivers. Missing extras or a missing name throw, and the exception is only logged.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                if (intent.getExtras().getString("name").equals("xiazdong")) {
                    getData();
                    abortBroadcast();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The number is used both as the chooseMap extra and as the request code, so the result
     * returns to onActivityResult under the same value: 110 for the search button. The
     * no-animation flag skips the transition.
     */
    public void AstartActivity(int num, String isType) {
        Intent intent = new Intent(getActivity(), SearchActivity.class); //要跳转的界面
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        Bundle bundle = new Bundle();
        bundle.putInt("chooseMap", num);
        bundle.putString("isType", isType);
        intent.putExtras(bundle);
        startActivityForResult(intent, num); //启动
    }

    /**
     * Code 1 comes from the add to-do screen, 3 from to-do details, and 110 from search.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
            case 3:
                if (resultCode == Activity.RESULT_OK)
                    getRemindData();
                break;
            case 110:  //搜索结果
                // With no result intent nothing opens; missing extras stay empty strings and the
                // details screen still opens.
                if (data != null) {
                    String id = "";
                    String address = "";
                    String houseNum = "";
                    try {
                        // Each extra is copied only when StringUtil.isNotEmpty returns true for it;
                        // otherwise it stays "". Any exception shows the search-error toast
                        // instead of opening details.
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseId"))) {
                            id = data.getStringExtra("houseId");
                        }
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseAddress"))) {
                            address = data.getStringExtra("houseAddress");
                        }
                        if (StringUtil.isNotEmpty(data.getStringExtra("hetongNum"))) {
                            houseNum = data.getStringExtra("hetongNum");
                        }
                        yuDing(address, id, houseNum);
                    } catch (Exception e) {
                        Utils.showToast(getActivity(), "搜索异常,请重新输入!");
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * 打开房源详情
     */
    public void yuDing(String address, String id, String houseNum) {
        // Only the id reaches the details screen, both as a serializable extra and through the
        // global Constants.HOUSEID.
        Constants.HOUSEID = id;
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", id);
        mContext.startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtras(bundle));

    }
}
