/*
 * Builds a business statistics screen with seven blocks: collected and let-out housing counts, an
 * achievement ranking, sign, renew and repent contract statistics, average stay, and a business
 * contrast line chart. A pull-to-refresh reaches getDataAllCount, which posts one request per
 * block. onClick and the dialog callbacks change one filter and re-post only that block's request.
 * Request builders read departmentId and agentId, the block's own flags and type ids, and the
 * dates shown in the block's TextViews. Response handlers write texts, charts and legend rows,
 * using pieDataList as shared scratch space and pieChartColors, taken from the host activity in
 * initData, as the palette.
 */
package com.ralnedor.pms.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.reflect.TypeToken;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.ClickBean;
import com.ralnedor.pms.bean.DataCountAchievementRankBean;
import com.ralnedor.pms.bean.DataCountBusineContrBean;
import com.ralnedor.pms.bean.DataCountDptmProject;
import com.ralnedor.pms.bean.DataCountHouseOutCollectBean;
import com.ralnedor.pms.bean.DataCountSignRenewRepentBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.HouseProject;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.TargetOutCollectHouseBean;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.CountDataDptmClickListenerInterface;
import com.ralnedor.pms.interfaces.DepartmentAndPersonSelectListenerInterface;
import com.ralnedor.pms.interfaces.ListListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.StatisticDataActiity;
import com.ralnedor.pms.ui.adapter.AchievementRankingAdapter;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.DepartmentAndPersonSelectPopupWindow;
import com.ralnedor.pms.ui.widget.DragPointView;
import com.ralnedor.pms.ui.widget.TextMenuPopupWindow;
import com.ralnedor.pms.utils.BarChartManager;
import com.ralnedor.pms.utils.CombinedChartManager;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.LineChartManager;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.PieChartManager;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.json.JSONException;

/**
 * Statistics screen: handles every filter tap in one click listener and reloads all sections on
 * pull-to-refresh.
 *
 * Statistics screen. The fields below hold the current filter choices, and the request methods
 * read them when they build a request body.
 *
 * Fragment for business statistics. It fills one of three sections (sign, renew, repent) with
 * totals, a monthly chart and two pies, each pie with a color-matched legend beside it.
 *
 * Statistics screen. It loads the average stay chart and the business comparison from the server,
 * and shows them in pie charts and legend rows.
 *
 * Statistics screen whose filter state lives in the fields below. Each dialog option writes one
 * field, updates its label and then reloads or redraws only the section that the field drives.
 *
 * Business statistics screen. dptmProjectList holds the compared entries for both department mode
 * and project mode, so each mode clears the other mode's fields on the shared entries.
 */
public class BusinessStatisticFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {

    /**
     * Read only in initData. When true, the refresh layout starts a refresh there. Setting it
     * after initData has run has no effect.
     */
    private boolean initLoading = false;//是否自动加载数据
    /**
     * Gate for onRefresh. It is true while idle and set false when a full load starts.
     * finishRefresh sets it back to true, and getDataAllCount posts that call one second later. A
     * second pull inside that second takes the else branch of onRefresh: it only ends the refresh
     * and re-arms the gate, with no new requests.
     */
    private boolean getData = true;
    private SmartRefreshLayout srl_fbs_refresh;
    private TargetOutCollectHouseBean targetOutCollectHouseBean = null;
    //收房、出房房源类型
    private String collectHouseType = ""; // 空：全部 1:整租,2:合租,3:集中
    /**
     * Let-out counterpart of collectHouseType. getCollectOutHouseCount sends it when
     * isCollectOutHouse is false, and the four out buttons in onClick write it.
     */
    private String outHouseType = ""; // 空：全部 1:整租,2:合租,3:集中
    //部门id
    private String departmentId = "";
    //代理人ID
    private String agentId = "";
    /**
     * Only the deptId constructor sets it, to the same id as departmentId or to "" when no id is
     * given. The "+部门" tap in onClick opens the department picker only while this is non-empty,
     * and shows a toast otherwise. setDeptAndAgent and countDataDptmClickListenerInterface change
     * departmentId but leave this field alone.
     */
    private String rootDept = "";//是否有部门查看权限

    //查询类型
    private String queryType = "4";//按人员、按部门
    //业绩
    private String[] yjbmry_name = {"按人员", "按部门"};
    /**
     * The names and codes are parallel arrays: the name at position i is sent as the code at
     * position i. Keep both the same length and order.
     *
     * Paired by position with yjbmry_name. Both arrays must keep the same length and order.
     */
    private String[] yjbmry_index = {"4", "5"};//4按人员，5按部门
    /**
     * Shows the achievement ranking. initData gives it a horizontal LinearLayoutManager and
     * achievementRankingAdapter.
     */
    private RecyclerView rv_fbs_yjchart;
    private LoadMore loadMore;
    /**
     * Built in initData over dataCountAchievementRankList. getAchievementRankCount clears and
     * refills that same list object and passes it to setNewData, so the field list and the
     * adapter's data start out as one object.
     */
    private AchievementRankingAdapter achievementRankingAdapter;
    //业绩完成率类型
    private String yjWanCheng = "1";//默认为完成量；完成率：2
    /**
     * Read by showStateDialog with screenType "2". That branch compares the tapped name with "完成量"
     * and "完成率". A renamed entry would set no value on tap, but the ranking would still reload.
     */
    private String[] yjwc_name = {"完成量", "完成率"};
    private String[] yjwc_index = {"1", "2"};//完成类型 ：1：完成量，2：完成率

    /**
     * Cached department levels. While empty, a tap on the level selector fetches them instead of
     * opening the dialog.
     *
     * Filled by getToDepartmentRank with one entry per department level, with ids "1".."n".
     */
    private List<ClickBean> yj_dptmlevel = new ArrayList<>();
    
    //部门级别
    private String yjDptmLevel = "";
    /**
     * Null until toGetHouseProject receives a non-empty project list. While it is null or empty,
     * the "+项目" tap in onClick starts a fetch. showProjectDialog opens only on a later tap, after
     * the list has arrived.
     */
    private List<HouseProject> listHouseProject;

    //业绩排行榜
    private List<List<DataCountAchievementRankBean>> dataCountAchievementRankList = new ArrayList<>();
    //签约
    private List<DataCountSignRenewRepentBean> signFkTypeList = new ArrayList<>();
    //中介签约cj类型list
    private List<DictionaryBean> signZkTypeList = new ArrayList<>();
    //一手签约cj类型list
    private List<DictionaryBean> signYzTypeList = new ArrayList<>();

    //中介签约 cj类型id
    private String signZkCjId = "";
    //一手签约cj类型id
    private String signYzCjId = "";

    /**
     * Options for the tenant/owner dialogs of the sign block (screenType "5") and the average
     * block (screenType "6"). Those branches compare the tapped name with "租客" and "业主" and set a
     * boolean flag. The codes in signtype_num are passed to the listener but not read in those
     * branches.
     */
    private String[] signtype_name = {"租客", "业主"};
    private String[] signtype_num = {"1", "2"};
    /**
     * Each section keeps its own tenant/owner flag, so switching one section leaves the others
     * unchanged.
     *
     * These four flags start true and are passed unchanged into the count requests for the sign,
     * renew, repent and average blocks. Each block keeps its own zk/yz choice.
     */
    private boolean signIsZkYz = true;//true:租客 false:业主

    //续签
    private boolean renewIsZkYz = true;//true:租客 false:业主

    //违约
    private boolean repentIsZkYz = true;//true:租客 false:业主

    //平均入住时长
    private boolean averageIsZkYz = true;//true:租客 false:业主
    //中介平均进入量cj类型id
    //入住时长ID
    private String averageZkCjId = "";
    /**
     * averageZkCjId and this field are the average block's type ids. getAverageEnterCount sends
     * one of them as signTypeId, chosen by the tenant/owner flag, and showSignZkYzDialog in mode
     * "2" writes them. They are separate from signZkCjId and signYzCjId, so the sign and average
     * blocks can filter on different entries of the same cached type lists.
     */
    private String averageYzCjId = "";

    /**
     * Palette indexed by slice position. It is shared by every pie and also supplies the first two
     * colors of the combined charts.
     *
     * Read by series position, so it needs at least as many colors as there are compared series.
     */
    List<Integer> pieChartColors = new ArrayList<>();
    /**
     * Scratch list for pie legends. Each pie builder clears it, adds one DictionaryBean per slice
     * in slice order, colors those beans by position and passes the list to
     * Utils.averageAssignMoreList, all within one method call. Because one list serves every pie,
     * nothing may rely on its content after the builder that filled it returns.
     */
    List<DictionaryBean> pieDataList = new ArrayList<>();

    //业务对比
    private String busineContrHouse = "2";//1：整租；2：合租；3：集中
    /**
     * The house-type dialog (screenType "3") shows names in this order and stores the code at the
     * same position in busineContrHouse, which is sent as houseType. For example, tapping "整租"
     * stores "1". The default busineContrHouse "2" matches the first entry, "合租".
     */
    private String[] bchouse_name = {"合租", "整租", "集中"};
    private String[] bchouse_index = {"2", "1", "3"};
    /**
     * Chooses the case in setBusinessContrastCountData, and that case stamps its code on each
     * point with setJyDuiBi. The indicator dialog (screenType "4") changes it and redraws from the
     * cached busineContrList. The contrast request body never includes this field, so changing it
     * posts nothing.
     */
    private String busineIndexType = "1";//1：平均空置率；2：空置时长；3：续签率；4：退租率；5：违约率；6：完成率
    private String[] busineIndexType_name = {"平均空置率", "空置时长", "续签率", "退租率", "违约率", "完成率"};
    /**
     * There are six codes for the six names above, in the same order.
     *
     * Six indicator codes, paired by position with busineIndexType_name.
     */
    private String[] busineIndexType_index = {"1", "2", "3", "4", "5", "6"};
    /**
     * Rows here are matched by position with busineContrList, and setBusinessContrastCountData
     * sets their line colors.
     *
     * Departments or projects chosen for the contrast chart. Changing the housing type always
     * empties it.
     *
     * 选择对比部门
     */
    private List<DataCountDptmProject> dptmProjectList = new ArrayList<>();
    /**
     * Last parsed contrast response, one entry per compared department or project.
     * getBusinessContrastCount replaces it, and the indicator dialog redraws from it. Before the
     * first response it is the empty initial list, so a redraw at that point draws no series and
     * only rebuilds the legend.
     */
    List<DataCountBusineContrBean> busineContrList = new ArrayList<>();
    /**
     * Public hook that lets another component change the scope. A department tap sets departmentId
     * and clears agentId, and a person tap does the reverse. Only the scoped requests read these
     * fields: collected/let-out, sign, renew, repent and average. The ranking and contrast
     * requests ignore them. autoRefresh then runs the full reload through onRefresh.
     * onNetworkRequest does nothing.
     */
    public CountDataDptmClickListenerInterface countDataDptmClickListenerInterface = new CountDataDptmClickListenerInterface() {
        @Override
        public void onDepartmentClick(String deptId) {
            // A null id leaves both scope fields as they were and skips the refresh.
            if (deptId != null) {
                departmentId = deptId;
                agentId = "";
                autoRefresh();
            }
        }

        @Override
        public void onPersonnelClick(String userId) {
            if (userId != null) {
                agentId = userId;
                departmentId = "";
                autoRefresh();
            }
        }

        @Override
        public void onNetworkRequest() {
        }
    };

    /**
     * Leaves departmentId, agentId and rootDept empty. The scoped requests then fall back to the
     * current user's id, and the "+部门" tap shows the permission toast.
     */
    public BusinessStatisticFragment() {

    }

    /**
     * A non-empty deptId scopes the scoped requests to that department and also stores it in
     * rootDept, which enables the department picker for the contrast. Otherwise they are scoped to
     * the current user's id. The framework recreates fragments through the no-argument
     * constructor, and that constructor leaves all three fields empty.
     */
    @SuppressLint("ValidFragment")
    public BusinessStatisticFragment(String deptId) {
        if (StringUtil.isNotEmpty(deptId)) {
            departmentId = deptId;
            rootDept = deptId;
            agentId = "";
        } else {
            departmentId = "";
            agentId = BaseApplication.getCurrentUser().getId();
            rootDept = "";
        }
    }

    /**
     * Only initData reads this flag. To start the first load automatically, call this before
     * initData runs.
     */
    public void setInitLoading(boolean initLoading) {
        this.initLoading = initLoading;
    }

    public TargetOutCollectHouseBean getDataBean() {
        if (targetOutCollectHouseBean != null) {
            return targetOutCollectHouseBean;
        } else {
            return null;
        }
    }

    @Override
    protected int inflateView() {
        return R.layout.fragmet_bussiness_statistic;
    }

    @Override
    protected void createView() {
        // mContext becomes the host activity. The permission checks, the refresh network check,
        // the dictionary request and the toasts that use it all depend on this assignment.
        mContext = getActivity();
    }

    @Override
	protected void initView() {
		// The master key "fq_gzt_sj_ywtj" decides between the refresh layout and the placeholder
		// background, and each section key then shows or hides one block layout. Hiding a block
		// does not stop its request: getDataAllCount checks only the master key, so hidden blocks
		// are still loaded and filled.
		srl_fbs_refresh = (SmartRefreshLayout) gV(R.id.srl_fbs_refresh);
        rv_fbs_yjchart = gRV(R.id.rv_fbs_yjchart);
        if (Utils.havePermissions(mContext, false, "fq_gzt_sj_ywtj")) {
            srl_fbs_refresh.setVisibility(View.VISIBLE);
            gLL(R.id.ll_fbs_background).setVisibility(View.GONE);
            if (Utils.havePermissions(mContext, false, "fq_gzt_sj_ywtj_sf")) {
                gLL(R.id.ll_fbs_collect_alllyout).setVisibility(View.VISIBLE);
            } else {
                gLL(R.id.ll_fbs_collect_alllyout).setVisibility(View.GONE);
            }

            if (Utils.havePermissions(mContext, false, "fq_gzt_sj_ywtj_cf")) {
                gLL(R.id.ll_fbs_out_alllyout).setVisibility(View.VISIBLE);
            } else {
                gLL(R.id.ll_fbs_out_alllyout).setVisibility(View.GONE);
            }

            if (Utils.havePermissions(mContext, false, "fq_gzt_sj_ywtj_yjph")) {
                gLL(R.id.ll_fbs_yj_alllyout).setVisibility(View.VISIBLE);
            } else {
                gLL(R.id.ll_fbs_yj_alllyout).setVisibility(View.GONE);
            }

            if (Utils.havePermissions(mContext, false, "fq_gzt_sj_ywtj_qy")) {
                gLL(R.id.ll_fbs_sig_alllyout).setVisibility(View.VISIBLE);
            } else {
                gLL(R.id.ll_fbs_sig_alllyout).setVisibility(View.GONE);
            }

            if (Utils.havePermissions(mContext, false, "fq_gzt_sj_ywtj_xq")) {
                gLL(R.id.ll_fbs_renew_alllyout).setVisibility(View.VISIBLE);
            } else {
                gLL(R.id.ll_fbs_renew_alllyout).setVisibility(View.GONE);
            }

            if (Utils.havePermissions(mContext, false, "fq_gzt_sj_ywtj_wy")) {
                gLL(R.id.ll_fbs_repent_alllyout).setVisibility(View.VISIBLE);
            } else {
                gLL(R.id.ll_fbs_repent_alllyout).setVisibility(View.GONE);
            }

            if (Utils.havePermissions(mContext, false, "fq_gzt_sj_ywtj_pjrzsc")) {
                gLL(R.id.ll_fbs_average_alllyout).setVisibility(View.VISIBLE);
            } else {
                gLL(R.id.ll_fbs_average_alllyout).setVisibility(View.GONE);
            }

            if (Utils.havePermissions(mContext, false, "fq_gzt_sj_ywtj_jydb")) {
                gLL(R.id.ll_fbs_bc_alllyout).setVisibility(View.VISIBLE);
            } else {
                gLL(R.id.ll_fbs_bc_alllyout).setVisibility(View.GONE);
            }
        } else {
            // Without the master key only the background shows. getDataAllCount returns early on
            // the same key, so no statistics are requested.
            srl_fbs_refresh.setVisibility(View.GONE);
            gLL(R.id.ll_fbs_background).setVisibility(View.VISIBLE);
        }
    }

	@Override
	protected void initData() {
        loadMore = new LoadMore(mContext);
        srl_fbs_refresh.setEnableRefresh(true);//是否启用下拉刷新功能
        srl_fbs_refresh.setEnableLoadmore(false);//是否启用上拉加载功能
        if (initLoading) {
            srl_fbs_refresh.autoRefresh();
        }
        // onRefresh is the only caller of getDataAllCount, so the refresh layout is the entry
        // point for every full reload, whether started by a pull or by autoRefresh.
        srl_fbs_refresh.setOnRefreshListener(this);
        // The adapter receives the same list object that getAchievementRankCount later clears and
        // refills.
        achievementRankingAdapter = new AchievementRankingAdapter(getActivity(), R.layout.item_achievement_ranking, dataCountAchievementRankList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation places the two ranking items side by side.
        // getAchievementRankCount adds the owner rank list at position 0 and the let-out rank list
        // at position 1.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_fbs_yjchart.setLayoutManager(linearLayoutManager);
        rv_fbs_yjchart.setAdapter(achievementRankingAdapter);

        //业绩排名
        gTV(R.id.tv_fbs_yj_time).setText(DateUtils.getThisDate(DateStyleUtils.YYYY_MM));

        //签约版块
        gTV(R.id.tv_fbs_sign_endtime).setText(DateUtils.getThisDate(DateStyleUtils.YYYY_MM));
        // The start label is the end month moved back five months, so each default range covers
        // six months counting both ends: for end month M, the start is M−5. These labels are the
        // only record of the ranges. The request builders read them back from the TextViews, and
        // chooseTime parses them with the pattern "yyyy-MM".
        gTV(R.id.tv_fbs_sign_starttime).setText(DateUtils.addMonth(DateUtils.getThisDate(DateStyleUtils.YYYY_MM), -5));

        //续签版块
        gTV(R.id.tv_fbs_renew_endtime).setText(DateUtils.getThisDate(DateStyleUtils.YYYY_MM));
        gTV(R.id.tv_fbs_renew_starttime).setText(DateUtils.addMonth(DateUtils.getThisDate(DateStyleUtils.YYYY_MM), -5));

        //违约版块
        gTV(R.id.tv_fbs_repent_endtime).setText(DateUtils.getThisDate(DateStyleUtils.YYYY_MM));
        gTV(R.id.tv_fbs_repent_starttime).setText(DateUtils.addMonth(DateUtils.getThisDate(DateStyleUtils.YYYY_MM), -5));

        //平均入住时长
        gTV(R.id.tv_fbs_average_endtime).setText(DateUtils.getThisDate(DateStyleUtils.YYYY_MM));
        gTV(R.id.tv_fbs_average_starttime).setText(DateUtils.addMonth(DateUtils.getThisDate(DateStyleUtils.YYYY_MM), -5));

        //业务对比
        gTV(R.id.tv_fbs_bc_endtime).setText(DateUtils.getThisDate(DateStyleUtils.YYYY_MM));
        gTV(R.id.tv_fbs_bc_starttime).setText(DateUtils.addMonth(DateUtils.getThisDate(DateStyleUtils.YYYY_MM), -5));
        // The compared list starts with only the user's own department when one exists. If the
        // user has none, the first contrast request sends an empty houseCompareList and the legend
        // stays empty.
        dptmProjectList.clear();
        if (BaseApplication.getCurrentUser() != null
                && BaseApplication.getCurrentUser().getDptm() != null
                && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getDptm().getId())) {
            DataCountDptmProject dataCountDptmProject = new DataCountDptmProject();
            dataCountDptmProject.setDepartmentId(BaseApplication.getCurrentUser().getDptm().getId());
            dataCountDptmProject.setDepartmentName(BaseApplication.getCurrentUser().getDptm().getName());
            dptmProjectList.add(dataCountDptmProject);
        }

        // The cast requires the host activity to be StatisticDataActiity, and any other host
        // throws ClassCastException here. The palette field is replaced by the activity's list, so
        // every pie slice color and every contrast line color comes from it, indexed by position.
        StatisticDataActiity parentActivity = (StatisticDataActiity) getActivity();//获取父类Acitivty
        pieChartColors = parentActivity.getPieChartColorList();//获取父Activiiy中的参数值

	}

	@Override
    protected void initOnclickListenter() {
        // All listeners are this fragment, so every tap arrives in onClick and is told apart by
        // view id.
        gTV(R.id.tv_fbs_collect_typeall).setOnClickListener(this);//集房
        gTV(R.id.tv_fbs_collect_typehz).setOnClickListener(this);//集房
        gTV(R.id.tv_fbs_collect_typezz).setOnClickListener(this);//集房
        gTV(R.id.tv_fbs_collect_typejz).setOnClickListener(this);//集房
        gTV(R.id.tv_fbs_out_typeall).setOnClickListener(this);//出房
        gTV(R.id.tv_fbs_out_typehz).setOnClickListener(this);//出房
        gTV(R.id.tv_fbs_out_typezz).setOnClickListener(this);//出房
        gTV(R.id.tv_fbs_out_typejz).setOnClickListener(this);//出房
        gTV(R.id.tv_fbs_yj_time).setOnClickListener(this);//业绩日期
        gV(R.id.ll_fbs_yj_dptmry).setOnClickListener(this);//业绩按部门按人员、个人、排序、统计部门层级
        gV(R.id.ll_fbs_yj_wc).setOnClickListener(this);//业绩按部门按人员、个人、排序、统计部门层级
        gV(R.id.ll_fbs_yj_dptmlevel).setOnClickListener(this);//业绩按部门按人员、个人、排序、统计部门层级
        gV(R.id.ll_fbs_sig_cjtype).setOnClickListener(this);//签约成交类型
        gV(R.id.tv_fbs_sign_starttime).setOnClickListener(this);//签约数据开始日期
        gV(R.id.tv_fbs_sign_endtime).setOnClickListener(this);//签约数据结束日期
        gV(R.id.tv_fbs_renew_starttime).setOnClickListener(this);//续签数据开始日期
        gV(R.id.tv_fbs_renew_endtime).setOnClickListener(this);//续签数据结束日期
        gV(R.id.tv_fbs_renew_zk).setOnClickListener(this);
        gV(R.id.tv_fbs_renew_yz).setOnClickListener(this);
        gV(R.id.tv_fbs_repent_starttime).setOnClickListener(this);//违约数据开始日期
        gV(R.id.tv_fbs_repent_endtime).setOnClickListener(this);//违约数据结束日期
        gV(R.id.ll_fbs_average_cjtype).setOnClickListener(this);
        gV(R.id.tv_fbs_average_starttime).setOnClickListener(this);//平均入住数据开始日期
        gV(R.id.tv_fbs_average_endtime).setOnClickListener(this);//平均入住数据结束日期
        gV(R.id.tv_fbs_repent_zk).setOnClickListener(this);
        gV(R.id.tv_fbs_repent_yz).setOnClickListener(this);
        gV(R.id.ll_fbs_bc_housetype).setOnClickListener(this);
        gV(R.id.ll_fbs_bc_businType).setOnClickListener(this);
        gV(R.id.tv_fbs_bc_starttime).setOnClickListener(this);
        gV(R.id.tv_fbs_bc_endtime).setOnClickListener(this);
        gV(R.id.tv_fbs_bc_dptmproject).setOnClickListener(this);
        gV(R.id.ll_fbs_sign_zkyz).setOnClickListener(this);
        gV(R.id.tv_fbs_average_selectzkyz).setOnClickListener(this);
    }

   /**
    * Runs only from onRefresh. The spinner is closed by a finishRefresh posted one second later,
    * whether or not any response has arrived, so responses can still land after the spinner stops.
    * The requests here pass false for the loading indicator, so a refresh shows only the pull
    * spinner.
    */
   private void getDataAllCount() {
      //一秒后结束刷新
      new Handler().postDelayed(new Runnable() {
         @Override public void run() {
            finishRefresh();
         }
      }, 1000);
      // The finishRefresh post is scheduled before this return, so the spinner still stops when
      // the permission is missing.
      if (!Utils.havePermissions(mContext, false, "fq_gzt_sj_ywtj")) {
         return;
      }

      // With no network nothing is posted, and the delayed finishRefresh still ends the refresh.
      if (Utils.isNetworkAvailable(getActivity())) {
         // The collected (true) and let-out (false) blocks use one endpoint and differ only in the
         // type and houseType they send.
         getCollectOutHouseCount(false, true);
         getCollectOutHouseCount(false, false);
         getAchievementRankCount(false);
         // The sign block is not requested directly. getSignZiDian loads the type list for the
         // current side, applies a default type when none is chosen, and only then posts the sign
         // counts. The average block below goes through the same path with mode "2".
         getSignZiDian(signIsZkYz, false, "1");
         // Renew and repent post directly. They have no type selector of their own, so
         // getSignRenewRepentCount sends the sign block's signZkCjId or signYzCjId for them.
         getSignRenewRepentCount(false, "2", renewIsZkYz);//续签率
         getSignRenewRepentCount(false, "3", repentIsZkYz);//退租率
         getSignZiDian(averageIsZkYz, false, "2");
         getBusinessContrastCount(false);
      }
   }

   /**
    * The house-type buttons write a field, reload one block with a loading indicator and recolor
    * their group, but only when a network is available, so offline taps change nothing at all. The
    * selector rows open dialogs, and the dialog callbacks write the fields and reload. The date
    * labels open chooseTime, which reloads after its range check.
    */
   @Override public void onClick(View v) {
      switch (v.getId()) {
         case R.id.tv_fbs_out_typeall://出房统计房源类型按钮 (全部)
            if (Utils.isNetworkAvailable(getActivity())) {
               outHouseType = "";
               getCollectOutHouseCount(true, false);
               setHouseTypeButtonColor("2", gTV(R.id.tv_fbs_out_typeall));
            }
            break;
         case R.id.tv_fbs_out_typehz://出房统计房源合租按钮
            if (Utils.isNetworkAvailable(getActivity())) {
               outHouseType = "2";
               getCollectOutHouseCount(true, false);
               setHouseTypeButtonColor("2", gTV(R.id.tv_fbs_out_typehz));
            }
            break;
         case R.id.tv_fbs_out_typezz://出房统计房源整租按钮
            if (Utils.isNetworkAvailable(getActivity())) {
               outHouseType = "1";
               getCollectOutHouseCount(true, false);
               setHouseTypeButtonColor("2", gTV(R.id.tv_fbs_out_typezz));
            }
            break;
         case R.id.tv_fbs_out_typejz://出房统计房源集中按钮
            if (Utils.isNetworkAvailable(getActivity())) {
               outHouseType = "3";
               getCollectOutHouseCount(true, false);
               setHouseTypeButtonColor("2", gTV(R.id.tv_fbs_out_typejz));
            }
            break;
         case R.id.tv_fbs_collect_typeall://收房统计房源类型按钮 (全部)
            if (Utils.isNetworkAvailable(getActivity())) {
               collectHouseType = "";
               getCollectOutHouseCount(true, true);
               setHouseTypeButtonColor("1", gTV(R.id.tv_fbs_collect_typeall));
            }
            break;
         case R.id.tv_fbs_collect_typehz://收房统计房源合租按钮
            if (Utils.isNetworkAvailable(getActivity())) {
               collectHouseType = "2";
               getCollectOutHouseCount(true, true);
               setHouseTypeButtonColor("1", gTV(R.id.tv_fbs_collect_typehz));
            }
            break;
         case R.id.tv_fbs_collect_typezz://收房统计房源整租按钮
            if (Utils.isNetworkAvailable(getActivity())) {
               collectHouseType = "1";
               getCollectOutHouseCount(true, true);
               setHouseTypeButtonColor("1", gTV(R.id.tv_fbs_collect_typezz));
            }
            break;
         case R.id.tv_fbs_collect_typejz://收房统计房源集中按钮
            if (Utils.isNetworkAvailable(getActivity())) {
               collectHouseType = "3";
               getCollectOutHouseCount(true, true);
               setHouseTypeButtonColor("1", gTV(R.id.tv_fbs_collect_typejz));
            }
            break;

         // In showStateDialog, screenType "1" to "6" chooses which field a tapped option writes.
         // The names and codes come from the paired arrays passed here.
         case R.id.ll_fbs_yj_dptmry:
            //业绩部门人员
            showStateDialog(getActivity(), yjbmry_name, yjbmry_index, "1",
               gTV(R.id.tv_fbs_yj_dpry));
            break;
         case R.id.ll_fbs_yj_wc:
            //业绩完成角度
            showStateDialog(getActivity(), yjwc_name, yjwc_index, "2",
               gTV(R.id.tv_fbs_yj_wc));
            break;
         // The level list is fetched once. While it is empty, a tap calls
         // getToDepartmentRank(true), which fills the list and then opens the dialog; later taps
         // reuse the cached list. An offline tap with an empty list does nothing.
         case R.id.ll_fbs_yj_dptmlevel:
            //业绩部门层级
            if (yj_dptmlevel.size() > 0) {
               showYiDptmLevelDialog(getActivity(), yj_dptmlevel);
            } else {
               if (Utils.isNetworkAvailable(getActivity())) {
                  getToDepartmentRank(true);
               }
            }
            break;
         // timeType "1" writes the month without any range check and reloads the ranking.
         case R.id.tv_fbs_yj_time:
            //业绩时间选择
            chooseTime("选择时间", gTV(R.id.tv_fbs_yj_time), "1");
            break;

         // screenType "5" sets signIsZkYz, resets the type label from the cached list and reloads
         // the sign block.
         case R.id.ll_fbs_sign_zkyz:
            //签约统计租客业主
            showStateDialog(getActivity(), signtype_name, signtype_num, "5",
               gTV(R.id.tv_fbs_sign_zkyz));
            break;
         // Uses the cached type list that matches signIsZkYz. When that cache is empty,
         // getSignZiDian runs with isShowDailog true: it fills the list and opens the dialog
         // instead of posting counts. The tenant and owner lists are shared with the average
         // block, so a fetch from either block fills the cache for both.
         case R.id.ll_fbs_sig_cjtype:
            if (signIsZkYz) {
               if (signZkTypeList.size() > 0) {
                  showSignZkYzDialog(getActivity(), signZkTypeList, true, "1");
               } else {
                  if (Utils.isNetworkAvailable(getActivity())) {
                     getSignZiDian(true, true, "1");
                  }
               }
            } else {
               if (signYzTypeList.size() > 0) {
                  showSignZkYzDialog(getActivity(), signYzTypeList, false, "1");
               } else {
                  if (Utils.isNetworkAvailable(getActivity())) {
                     getSignZiDian(false, true, "1");
                  }
               }
            }
            break;
         // timeType "2" links both sign date labels to the sign request. chooseTime checks the new
         // month against the other label of the pair before it reloads.
         case R.id.tv_fbs_sign_starttime:
            //签约时间
            chooseTime("选择开始时间", gTV(R.id.tv_fbs_sign_starttime), "2");
            break;
         case R.id.tv_fbs_sign_endtime:
            chooseTime("选择结束时间", gTV(R.id.tv_fbs_sign_endtime), "2");
            break;

         // Unlike the house-type buttons, the renew pair sets its flag and reloads without a
         // network check. Group "4" in setHouseTypeButtonColor is this pair.
         case R.id.tv_fbs_renew_zk://续签统计租客按钮
            renewIsZkYz = true;
            setHouseTypeButtonColor("4", gTV(R.id.tv_fbs_renew_zk));
            getSignRenewRepentCount(true, "2", renewIsZkYz);
            break;
         case R.id.tv_fbs_renew_yz://续签统计业主按钮
            renewIsZkYz = false;
            setHouseTypeButtonColor("4", gTV(R.id.tv_fbs_renew_yz));
            getSignRenewRepentCount(true, "2", renewIsZkYz);
            break;
         case R.id.tv_fbs_renew_starttime://续签时间
            chooseTime("选择开始时间", gTV(R.id.tv_fbs_renew_starttime), "3");
            break;
         case R.id.tv_fbs_renew_endtime:
            chooseTime("选择结束时间", gTV(R.id.tv_fbs_renew_endtime), "3");
            break;

         // Same as the renew pair, with group "5" for the colors and block "3" for the request.
         case R.id.tv_fbs_repent_zk://退租率租客按钮
            repentIsZkYz = true;
            setHouseTypeButtonColor("5", gTV(R.id.tv_fbs_repent_zk));
            getSignRenewRepentCount(true, "3", repentIsZkYz);
            break;
         case R.id.tv_fbs_repent_yz://退租率业主按钮
            repentIsZkYz = false;
            setHouseTypeButtonColor("5", gTV(R.id.tv_fbs_repent_yz));
            getSignRenewRepentCount(true, "3", repentIsZkYz);
            break;
         case R.id.tv_fbs_repent_starttime://退租率签约时间
            chooseTime("选择开始时间", gTV(R.id.tv_fbs_repent_starttime), "4");
            break;
         case R.id.tv_fbs_repent_endtime:
            chooseTime("选择结束时间", gTV(R.id.tv_fbs_repent_endtime), "4");
            break;


         // screenType "6" sets averageIsZkYz, resets the average type label from the cached list
         // and reloads the average block.
         case R.id.tv_fbs_average_selectzkyz://平均空置率租客业主
            showStateDialog(getActivity(), signtype_name, signtype_num, "6",
               gTV(R.id.tv_fbs_average_zkyz));
            break;
         // Same cache logic as the sign selector but in mode "2", so a freshly fetched list opens
         // the average type dialog.
         case R.id.ll_fbs_average_cjtype://平均空置率类型
            if (averageIsZkYz) {
               if (signZkTypeList.size() > 0) {
                  showSignZkYzDialog(getActivity(), signZkTypeList, true, "2");
               } else {
                  if (Utils.isNetworkAvailable(getActivity())) {
                     getSignZiDian(true, true, "2");
                  }
               }
            } else {
               if (signYzTypeList.size() > 0) {
                  showSignZkYzDialog(getActivity(), signYzTypeList, false, "2");
               } else {
                  if (Utils.isNetworkAvailable(getActivity())) {
                     getSignZiDian(false, true, "2");
                  }
               }
            }
            break;
         case R.id.tv_fbs_average_starttime://平均空置率时间
            chooseTime("选择开始时间", gTV(R.id.tv_fbs_average_starttime), "5");
            break;
         case R.id.tv_fbs_average_endtime:
            chooseTime("选择结束时间", gTV(R.id.tv_fbs_average_endtime), "5");
            break;
         // The button text doubles as the contrast mode: "+部门" means department comparison and
         // "+项目" means project comparison. The house-type dialog sets this text, and
         // setBusinessContrastCountData reads it again to name series and build the legend. With
         // any other text, this tap does nothing.
         case R.id.tv_fbs_bc_dptmproject://经营对比部门项目
            if (gTV(R.id.tv_fbs_bc_dptmproject).getText().toString()
               .equals("+部门")) {
               // Department comparison needs rootDept, which only the deptId constructor sets.
               if (StringUtil.isNotEmpty(rootDept)) {
                  selectDepartmentBusinessContrast();
               } else {
                  Utils.showToast(getActivity(), "您还没有权限");
               }
            } else if (gTV(R.id.tv_fbs_bc_dptmproject).getText().toString()
               .equals("+项目")) {
               // The first tap only starts the fetch and shows a toast. The project dialog opens
               // on a later tap, after toGetHouseProject has stored a non-empty list.
               if (listHouseProject == null || listHouseProject.size() == 0) {
                  Utils.showToast(mContext, "正在获取项目");
                  toGetHouseProject();
               } else {
                  showProjectDialog(listHouseProject);
               }
            }
            break;
         case R.id.ll_fbs_bc_housetype://经营对比房源类型
            showStateDialog(getActivity(), bchouse_name, bchouse_index, "3",
               gTV(R.id.tv_fbs_bc_housetype));
            break;
         // An indicator change redraws from cached data without posting; see the screenType "4"
         // branch of showStateDialog.
         case R.id.ll_fbs_bc_businType://经营对比经营指标
            showStateDialog(getActivity(), busineIndexType_name,
               busineIndexType_index, "4", gTV(R.id.tv_fbs_bc_businType));
            break;
         case R.id.tv_fbs_bc_starttime://经营对比签约时间
            chooseTime("选择开始时间", gTV(R.id.tv_fbs_bc_starttime), "6");
            break;
         case R.id.tv_fbs_bc_endtime:
            chooseTime("选择结束时间", gTV(R.id.tv_fbs_bc_endtime), "6");
            break;
         default:
            break;
      }
   }

   /**
    * 获取收出房统计数据
    *
    * @param isShowDoling     是否显示加载框
    * @param isCollectOutHouse true:收房 false:出房
    */
   public void getCollectOutHouseCount(boolean isShowDoling,
      final boolean isCollectOutHouse) {
      // Posts the collected or let-out statistics and fills the block that asked. The scope is
      // chosen in order: departmentId, then agentId, then the current user's id. If none is
      // available, the body carries no scope key. For example, departmentId "" and agentId "u1"
      // send agentId "u1".
      String url = NetUrl.GETDATASHOUCHUFANG;
      JSONObject paramsJSON = new JSONObject();
      if (StringUtil.isNotEmpty(departmentId)) {
         paramsJSON.put("departmentId", departmentId);
      } else if (StringUtil.isNotEmpty(agentId)) {
         paramsJSON.put("agentId", agentId);
      } else if (BaseApplication.getCurrentUser() != null
         && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
         paramsJSON.put("agentId", BaseApplication.getCurrentUser().getId());
      }
      // The collected block sends type "2" with collectHouseType, and the let-out block sends type
      // "1" with outHouseType. The callback captures isCollectOutHouse, so the response fills the
      // block that asked even if another block's request is still pending.
      if (isCollectOutHouse) {
         paramsJSON.put("houseType", collectHouseType);
         paramsJSON.put("type", "2");
      } else {
         paramsJSON.put("houseType", outHouseType);
         paramsJSON.put("type", "1");
      }
      AbHttpManager.getInstance()
         .post(getActivity(), url, paramsJSON, isShowDoling,
            new AbHttpResponseListenerInterface() {
               @Override public void onSuccess(String s) {
                  Type type = new TypeToken<ResultObj<DataCountHouseOutCollectBean>>() {
                  }.getType();
                  ResultObj<DataCountHouseOutCollectBean> resultObj = JSON.parseObject(s.toString(),
                     type);
                  // A null result leaves the block's previous values on screen. onFailure is
                  // empty, so a failed request also leaves them.
                  if (resultObj.getResult() != null) {
                     DataCountHouseOutCollectBean dataCountHouseOutCollectBean =
                        resultObj.getResult();
                     setHouseOutCollectData(dataCountHouseOutCollectBean,
                        isCollectOutHouse);
                  }
               }

               @Override public void onFailure() {
               }
            });
   }

   /**
    * 设置收出房统计数据
    *
    * @param dataCountHouseOutCollectBean 收出房统计数据
    * @param isCollectOutHouse            true:收房 false:出房
    */
   private void setHouseOutCollectData(
      DataCountHouseOutCollectBean dataCountHouseOutCollectBean,
      boolean isCollectOutHouse) {
      // Each view shows its value when StringUtil.isNotEmpty passes and "暂无" otherwise. The
      // collected branch fills ten views: four read directly from the bean, then six from
      // getReceiveHouseFinishedCount(), namely the day, yesterday, week, last-week, month and
      // last-month counts.
      if (isCollectOutHouse) {
         if (StringUtil.isNotEmpty(
            dataCountHouseOutCollectBean.getMonthReceiveGoalNum())) {
            gTV(R.id.tv_fbs_collect_by).setText(
               dataCountHouseOutCollectBean.getMonthReceiveGoalNum());
         } else {
            gTV(R.id.tv_fbs_collect_by).setText("暂无");
         }
         if (StringUtil.isNotEmpty(
            dataCountHouseOutCollectBean.getLastMonthReceiveGoalNum())) {
            gTV(R.id.tv_fbs_collect_sy).setText(
               dataCountHouseOutCollectBean.getLastMonthReceiveGoalNum());
         } else {
            gTV(R.id.tv_fbs_collect_sy).setText("暂无");
         }
         if (StringUtil.isNotEmpty(
            dataCountHouseOutCollectBean.getLastMonthReciveFinishedRate())) {
            gTV(R.id.tv_fbs_collect_sylv).setText(
               dataCountHouseOutCollectBean.getLastMonthReciveFinishedRate());
         } else {
            gTV(R.id.tv_fbs_collect_sylv).setText("暂无");
         }
         if (StringUtil.isNotEmpty(
            dataCountHouseOutCollectBean.getMonthReciveFinishedRate())) {
            gTV(R.id.tv_fbs_collect_bywclv).setText(
               dataCountHouseOutCollectBean.getMonthReciveFinishedRate());
         } else {
            gTV(R.id.tv_fbs_collect_bywclv).setText("暂无");
         }

         // The six counts come from one nested object, which is fetched again through its getter
         // for each check and write.
         if (StringUtil.isNotEmpty(
            dataCountHouseOutCollectBean.getReceiveHouseFinishedCount()
               .getDayCount())) {
            gTV(R.id.tv_fbs_collect_br).setText(dataCountHouseOutCollectBean
               .getReceiveHouseFinishedCount()
               .getDayCount());
         } else {
            gTV(R.id.tv_fbs_collect_br).setText("暂无");
         }
         if (StringUtil.isNotEmpty(
            dataCountHouseOutCollectBean.getReceiveHouseFinishedCount()
               .getYesterdayCount())) {
            gTV(R.id.tv_fbs_collect_zr).setText(dataCountHouseOutCollectBean
               .getReceiveHouseFinishedCount()
               .getYesterdayCount());
         } else {
            gTV(R.id.tv_fbs_collect_zr).setText("暂无");
         }
         if (StringUtil.isNotEmpty(
            dataCountHouseOutCollectBean.getReceiveHouseFinishedCount()
               .getWeekCount())) {
            gTV(R.id.tv_fbs_collect_bz).setText(dataCountHouseOutCollectBean
               .getReceiveHouseFinishedCount()
               .getWeekCount());
         } else {
            gTV(R.id.tv_fbs_collect_bz).setText("暂无");
         }
         if (StringUtil.isNotEmpty(
            dataCountHouseOutCollectBean.getReceiveHouseFinishedCount()
               .getLastWeekCount())) {
            gTV(R.id.tv_fbs_collect_sz).setText(dataCountHouseOutCollectBean
               .getReceiveHouseFinishedCount()
               .getLastWeekCount());
         } else {
            gTV(R.id.tv_fbs_collect_sz).setText("暂无");
         }
         if (StringUtil.isNotEmpty(
            dataCountHouseOutCollectBean.getReceiveHouseFinishedCount()
               .getMonthCount())) {
            gTV(R.id.tv_fbs_collect_bywc).setText(dataCountHouseOutCollectBean
               .getReceiveHouseFinishedCount()
               .getMonthCount());
         } else {
            gTV(R.id.tv_fbs_collect_bywc).setText("暂无");
         }
         if (StringUtil.isNotEmpty(
            dataCountHouseOutCollectBean.getReceiveHouseFinishedCount()
               .getLastMonthCount())) {
            gTV(R.id.tv_fbs_collect_sywc).setText(dataCountHouseOutCollectBean
               .getReceiveHouseFinishedCount()
               .getLastMonthCount());
         } else {
            gTV(R.id.tv_fbs_collect_sywc).setText("暂无");
         }
      } else {
         // The let-out branch mirrors the collected one. It takes four values from the bean's out
         // getters and six counts from getOutHouseFinishedCount, and writes them to the
         // tv_fbs_out_* views.
         if (StringUtil.isNotEmpty(
            dataCountHouseOutCollectBean.getMonthOutGoalNum())) {
            gTV(R.id.tv_fbs_out_by).setText(
               dataCountHouseOutCollectBean.getMonthOutGoalNum());
         } else {
            gTV(R.id.tv_fbs_out_by).setText("暂无");
         }
         if (StringUtil.isNotEmpty(
            dataCountHouseOutCollectBean.getLastMonthOutGoalNum())) {
            gTV(R.id.tv_fbs_out_sy).setText(
               dataCountHouseOutCollectBean.getLastMonthOutGoalNum());
         } else {
            gTV(R.id.tv_fbs_out_sy).setText("暂无");
         }
         if (StringUtil.isNotEmpty(
            dataCountHouseOutCollectBean.getMonthOutFinishedRate())) {
            gTV(R.id.tv_fbs_out_bywclv).setText(
               dataCountHouseOutCollectBean.getMonthOutFinishedRate());
         } else {
            gTV(R.id.tv_fbs_out_bywclv).setText("暂无");
         }
         if (StringUtil.isNotEmpty(
            dataCountHouseOutCollectBean.getLastMonthOutFinishedRate())) {
            gTV(R.id.tv_fbs_out_sywclv).setText(
               dataCountHouseOutCollectBean.getLastMonthOutFinishedRate());
         } else {
            gTV(R.id.tv_fbs_out_sywclv).setText("暂无");
         }

         if (StringUtil.isNotEmpty(
            dataCountHouseOutCollectBean.getOutHouseFinishedCount()
               .getDayCount())) {
            gTV(R.id.tv_fbs_out_br).setText(dataCountHouseOutCollectBean
               .getOutHouseFinishedCount()
               .getDayCount());
         } else {
            gTV(R.id.tv_fbs_out_br).setText("暂无");
         }
         if (StringUtil.isNotEmpty(
            dataCountHouseOutCollectBean.getOutHouseFinishedCount()
               .getYesterdayCount())) {
            gTV(R.id.tv_fbs_out_zr).setText(dataCountHouseOutCollectBean
               .getOutHouseFinishedCount()
               .getYesterdayCount());
         } else {
            gTV(R.id.tv_fbs_out_zr).setText("暂无");
         }
         if (StringUtil.isNotEmpty(
            dataCountHouseOutCollectBean.getOutHouseFinishedCount()
               .getWeekCount())) {
            gTV(R.id.tv_fbs_out_bz).setText(
               dataCountHouseOutCollectBean.getOutHouseFinishedCount()
                  .getWeekCount());
         } else {
            gTV(R.id.tv_fbs_out_bz).setText("暂无");
         }
         if (StringUtil.isNotEmpty(
            dataCountHouseOutCollectBean.getOutHouseFinishedCount()
               .getLastWeekCount())) {
            gTV(R.id.tv_fbs_out_sz).setText(dataCountHouseOutCollectBean
               .getOutHouseFinishedCount()
               .getLastWeekCount());
         } else {
            gTV(R.id.tv_fbs_out_sz).setText("暂无");
         }
         if (StringUtil.isNotEmpty(
            dataCountHouseOutCollectBean.getOutHouseFinishedCount()
               .getMonthCount())) {
            gTV(R.id.tv_fbs_out_bywc).setText(
               dataCountHouseOutCollectBean.getOutHouseFinishedCount()
                  .getMonthCount());
         } else {
            gTV(R.id.tv_fbs_out_bywc).setText("暂无");
         }
         if (StringUtil.isNotEmpty(
            dataCountHouseOutCollectBean.getOutHouseFinishedCount()
               .getLastMonthCount())) {
            gTV(R.id.tv_fbs_out_sywc).setText(dataCountHouseOutCollectBean
               .getOutHouseFinishedCount()
               .getLastMonthCount());
         } else {
            gTV(R.id.tv_fbs_out_sywc).setText("暂无");
         }
      }
   }

    /**
     * 业绩排行榜
     */
    private void getAchievementRankCount(boolean isShowDoling) {
        // Every field below is added only when the StringUtil.isNotEmpty check on the time text
        // passes. Otherwise the ranking request is posted with an empty body.
        String url = NetUrl.GETYEJIPAIHANG;
        JSONObject jsonObject = new JSONObject();
        // The ranking body carries no departmentId or agentId. Scope changes from the click
        // listener or setDeptAndAgent therefore leave the ranking as it was; only the month,
        // queryType, level and completion type change it.
        if (StringUtil.isNotEmpty(gTV(R.id.tv_fbs_yj_time).getText().toString())) {
            jsonObject.put("queryDate", gTV(R.id.tv_fbs_yj_time).getText().toString());
            jsonObject.put("houseType", "");
            jsonObject.put("queryType", queryType);
            // yjDptmLevel stays "" until a level is picked or getToDepartmentRank applies the
            // first one. Switching back to "按人员" hides the level selector but does not clear this
            // field, so the last level is still sent.
            jsonObject.put("level", yjDptmLevel);
            jsonObject.put("type", yjWanCheng);
        }
        AbHttpManager.getInstance().post(getActivity(), url, jsonObject, isShowDoling, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultObj<DataCountAchievementRankBean> resultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<DataCountAchievementRankBean>>() {
                }.getType());
                // On a non-null result the shared list is cleared and rebuilt with two items. A
                // null result or a failure leaves the previous ranking in place.
                if (resultObj.getResult() != null) {
                    dataCountAchievementRankList.clear();
                    // The stamps read the fields at the moment the response arrives. Owner beans
                    // get house type "1" and let-out beans get "2", and both get the current
                    // yjWanCheng and queryType.
                    if (resultObj.getResult().getOwnerHouseRank() != null && resultObj.getResult().getOwnerHouseRank().size() > 0) {
                        for (DataCountAchievementRankBean dataCountAchievementRankBean : resultObj.getResult().getOwnerHouseRank()) {
                            dataCountAchievementRankBean.setHouseTypeValue("1");
                            dataCountAchievementRankBean.setChartTypeValue(yjWanCheng);
                            dataCountAchievementRankBean.setQueryType(queryType);
                        }
                    }
                    if (resultObj.getResult().getOutHouseRank() != null && resultObj.getResult().getOutHouseRank().size() > 0) {
                        for (DataCountAchievementRankBean dataCountAchievementRankBean : resultObj.getResult().getOutHouseRank()) {
                            dataCountAchievementRankBean.setHouseTypeValue("2");
                            dataCountAchievementRankBean.setChartTypeValue(yjWanCheng);
                            dataCountAchievementRankBean.setQueryType(queryType);
                        }
                    }
                    // Both inner lists are added even when they are null or empty, so after a
                    // non-null result the adapter holds exactly two items, the owner list first.
                    dataCountAchievementRankList.add(resultObj.getResult().getOwnerHouseRank());
                    dataCountAchievementRankList.add(resultObj.getResult().getOutHouseRank());
                    achievementRankingAdapter.setNewData(dataCountAchievementRankList);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 获取部门等级
     */
    public void getToDepartmentRank(final boolean isShowDialog) {
        // Posts an empty body. The response's integer "result" is the number of levels n, and the
        // cached list becomes n ClickBeans. For example, result 3 gives ids "1", "2", "3" with
        // names "1级部门", "2级部门", "3级部门". With isShowDialog the level dialog opens. Otherwise the
        // first level becomes the current one, its name goes into the label, and the ranking
        // reloads.
        JSONObject jsonObject = new JSONObject();
        AbHttpManager.getInstance().post(getActivity(), NetUrl.GET_BMRANK, jsonObject, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // Nothing happens unless Utils.getResultCode returns true for the response.
                if (Utils.getResultCode(getActivity(), response, false)) {
                    try {
                        // getInt throws JSONException when "result" is missing or is not a number.
                        // The list is cleared only after this read, so in that case the catch
                        // leaves the previous level list untouched.
                        int result = new org.json.JSONObject(response).getInt("result");
                        yj_dptmlevel.clear();
                        // A result of 0 or less leaves the list empty. The dialog then opens with
                        // no items, and the default branch below skips the ranking reload.
                        for (int i = 1; i < (result + 1); i++) {
                            yj_dptmlevel.add(new ClickBean(i + "", i + "级部门"));
                        }
                        if (isShowDialog) {
                            showYiDptmLevelDialog(getActivity(), yj_dptmlevel);
                        } else {
                            if (yj_dptmlevel.size() > 0 && yj_dptmlevel.get(0) != null && StringUtil.isNotEmpty(yj_dptmlevel.get(0).getName())) {
                                gTV(R.id.tv_fbs_yj_dptmlevel).setText(yj_dptmlevel.get(0).getName());
                                if (StringUtil.isNotEmpty(yj_dptmlevel.get(0).getId())) {
                                    yjDptmLevel = yj_dptmlevel.get(0).getId();
                                }
                                getAchievementRankCount(true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 获取签约字典
     *
     * @param isZkYz 是否是中介 true中介  false 一手
     */
    public void getSignZiDian(final boolean isZkYz, final boolean isShowDailog, String isModeType) {
        // The mark constant chooses which dictionary the server returns: the first for isZkYz
        // true, the second for false. isModeType "1" serves the sign block and "2" the average
        // block.
        String mark;
        if (isZkYz) {
            //中介 mark
            mark = "6ae4d789-4d0b-476d-ab0b-7411614f269d";
        } else {
            //一手 mark
            mark = "18a66e3a-82f8-460d-b7f2-eaf671f48b13";
        }
        String url = NetUrl.GET_ZI_DIAN;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mark", mark);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        // This request uses mContext instead of getActivity() and never shows a loading indicator,
        // whichever caller it serves.
        AbHttpManager.getInstance().post(mContext, url, jsonObject, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<DictionaryBean> tResultObj = JSON.parseObject(response.toString(), new TypeToken<ResultArray<DictionaryBean>>() {
                }.getType());
                // A null result or a null list leaves both the cache and the screen unchanged. The
                // count request that would follow in the non-dialog path is skipped too, so the
                // block stays empty until the next refresh.
                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                    if (isZkYz) {
                        signZkTypeList.clear();
                        // The previous list object is emptied, then the field points at the
                        // response list, and "全部" with id "" is inserted at index 0. For example,
                        // a response of [A, B] becomes [全部, A, B], and the dialog shows three
                        // options.
                        signZkTypeList = tResultObj.getResult().getList();
                        DictionaryBean dictionaryQuanBu = new DictionaryBean();
                        dictionaryQuanBu.setKey("全部");
                        dictionaryQuanBu.setId("");
                        signZkTypeList.add(0, dictionaryQuanBu);
                        //获取中介类型数据
                        if (isShowDailog) {
                            // With isShowDailog the list is only shown. Counts are posted later,
                            // when the user picks an entry in showSignZkYzDialog.
                            if ("1".equals(isModeType)) {
                                showSignZkYzDialog(getActivity(), signZkTypeList, true, "1");
                            } else if ("2".equals(isModeType)) {
                                showSignZkYzDialog(getActivity(), signZkTypeList, true, "2");
                            }
                        } else {
                            if ("1".equals(isModeType)) {
                                // The default applies only while no sign type id is chosen. The
                                // first entry is the inserted "全部" with id "", so the label
                                // becomes "全部" and signZkCjId stays "" because the id check fails.
                                if (!StringUtil.isNotEmpty(signZkCjId)) {
                                    if (signZkTypeList != null && signZkTypeList.size() > 0 && signZkTypeList.get(0) != null) {
                                        if (StringUtil.isNotEmpty(signZkTypeList.get(0).getKey())) {
                                            gTV(R.id.tv_fbs_sig_cjtype).setText(signZkTypeList.get(0).getKey());
                                        }
                                        if (StringUtil.isNotEmpty(signZkTypeList.get(0).getId())) {
                                            signZkCjId = signZkTypeList.get(0).getId();
                                        }
                                    }
                                }
                                // Sign counts for the tenant side are posted whether or not the
                                // default step changed anything.
                                getSignRenewRepentCount(false, "1", true);
                            } else if ("2".equals(isModeType)) {
                                if (!StringUtil.isNotEmpty(averageZkCjId)) {
                                    if (signZkTypeList != null && signZkTypeList.size() > 0 && signZkTypeList.get(0) != null) {
                                        if (StringUtil.isNotEmpty(signZkTypeList.get(0).getKey())) {
                                            gTV(R.id.tv_fbs_average_cjtype).setText(signZkTypeList.get(0).getKey());
                                        }
                                        if (StringUtil.isNotEmpty(signZkTypeList.get(0).getId()) && StringUtil.isNotEmpty(averageZkCjId)) {
                                            averageZkCjId = signZkTypeList.get(0).getId();
                                        }
                                    }
                                }
                                // Average counts for the tenant side are posted after the default
                                // step, with whatever averageZkCjId holds.
                                getAverageEnterCount(false, true);
                            }
                        }
                    } else {
                        // The owner branch mirrors the tenant branch, using signYzTypeList,
                        // signYzCjId and averageYzCjId, and it posts with the owner flag false.
                        signYzTypeList.clear();
                        signYzTypeList = tResultObj.getResult().getList();
                        DictionaryBean dictionaryQuanBu = new DictionaryBean();
                        dictionaryQuanBu.setKey("全部");
                        dictionaryQuanBu.setId("");
                        signYzTypeList.add(0, dictionaryQuanBu);
                        //获取一手类型数据
                        if (isShowDailog) {
                            if ("1".equals(isModeType)) {
                                showSignZkYzDialog(getActivity(), signYzTypeList, false, "1");
                            } else if ("2".equals(isModeType)) {
                                showSignZkYzDialog(getActivity(), signYzTypeList, false, "2");
                            }
                        } else {
                            if ("1".equals(isModeType)) {
                                if (!StringUtil.isNotEmpty(signYzCjId)) {
                                    if (signYzTypeList != null && signYzTypeList.size() > 0 && signYzTypeList.get(0) != null) {
                                        if (StringUtil.isNotEmpty(signYzTypeList.get(0).getKey())) {
                                            gTV(R.id.tv_fbs_sig_cjtype).setText(signYzTypeList.get(0).getKey());
                                        }
                                        if (StringUtil.isNotEmpty(signYzTypeList.get(0).getId())) {
                                            signYzCjId = signYzTypeList.get(0).getId();
                                        }
                                    }
                                }
                                getSignRenewRepentCount(false, "1", false);
                            } else if ("2".equals(isModeType)) {
                                if (!StringUtil.isNotEmpty(averageYzCjId)) {
                                    if (signYzTypeList != null && signYzTypeList.size() > 0 && signYzTypeList.get(0) != null) {
                                        if (StringUtil.isNotEmpty(signYzTypeList.get(0).getKey())) {
                                            gTV(R.id.tv_fbs_average_cjtype).setText(signYzTypeList.get(0).getKey());
                                        }
                                        if (StringUtil.isNotEmpty(signYzTypeList.get(0).getId()) && StringUtil.isNotEmpty(averageYzCjId)) {
                                            averageYzCjId = signYzTypeList.get(0).getId();
                                        }
                                    }
                                }
                                getAverageEnterCount(false, false);
                            }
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
     * 签约 续约 毁约统计
     *
     * @param isShowDoling 是否显示加载框
     * @param contractType 1 签约  2 续约  3 毁约
     * @param isZkYz       是否是中介
     */
    private void getSignRenewRepentCount(final boolean isShowDoling, final String contractType, final boolean isZkYz) {
        // Builds one body for the sign ("1"), renew ("2") or repent ("3") block, with scope in the
        // same department, agent, current-user order as the other scoped requests. The
        // tenant/owner flag goes out as "contractType" ("1" or "2"), while this method's
        // contractType parameter goes out as "type". For example, renew on the owner side sends
        // contractType "2", type "2" and signTypeId equal to signYzCjId.
        String url = NetUrl.GETQYXQWY;
        JSONObject jsonObject = new JSONObject();
        if (StringUtil.isNotEmpty(departmentId)) {
            jsonObject.put("departmentId", departmentId);
        } else if (StringUtil.isNotEmpty(agentId)) {
            jsonObject.put("agentId", agentId);
        } else {
            if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
                jsonObject.put("agentId", BaseApplication.getCurrentUser().getId());
            }
        }

        // Renew and repent also send the sign block's type id, since they have no type ids of
        // their own.
        if (isZkYz) {
            jsonObject.put("contractType", "1");
            jsonObject.put("signTypeId", signZkCjId);
        } else {
            jsonObject.put("contractType", "2");
            jsonObject.put("signTypeId", signYzCjId);
        }

        // Each block reads its own start and end labels. A blank label leaves that key out of the
        // body.
        if ("1".equals(contractType)) {
            jsonObject.put("type", "1");
            if (gTV(R.id.tv_fbs_sign_starttime).getText() != null && StringUtil.isNotEmpty(gTV(R.id.tv_fbs_sign_starttime).getText().toString())) {
                jsonObject.put("startTime", gTV(R.id.tv_fbs_sign_starttime).getText().toString());
            }
            if (gTV(R.id.tv_fbs_sign_endtime) != null && StringUtil.isNotEmpty(gTV(R.id.tv_fbs_sign_endtime).getText().toString())) {
                jsonObject.put("endTime", gTV(R.id.tv_fbs_sign_endtime).getText().toString());
            }
        } else if ("2".equals(contractType)) {
            jsonObject.put("type", "2");
            if (gTV(R.id.tv_fbs_renew_starttime).getText() != null && StringUtil.isNotEmpty(gTV(R.id.tv_fbs_renew_starttime).getText().toString())) {
                jsonObject.put("startTime", gTV(R.id.tv_fbs_renew_starttime).getText().toString());
            }
            if (gTV(R.id.tv_fbs_renew_endtime) != null && StringUtil.isNotEmpty(gTV(R.id.tv_fbs_renew_endtime).getText().toString())) {
                jsonObject.put("endTime", gTV(R.id.tv_fbs_renew_endtime).getText().toString());
            }
        } else if ("3".equals(contractType)) {
            jsonObject.put("type", "3");
            if (gTV(R.id.tv_fbs_repent_starttime).getText() != null && StringUtil.isNotEmpty(gTV(R.id.tv_fbs_repent_starttime).getText().toString())) {
                jsonObject.put("startTime", gTV(R.id.tv_fbs_repent_starttime).getText().toString());
            }
            if (gTV(R.id.tv_fbs_repent_endtime) != null && StringUtil.isNotEmpty(gTV(R.id.tv_fbs_repent_endtime).getText().toString())) {
                jsonObject.put("endTime", gTV(R.id.tv_fbs_repent_endtime).getText().toString());
            }
        }
        AbHttpManager.getInstance().post(getActivity(), url, jsonObject, isShowDoling, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultObj<DataCountSignRenewRepentBean> resultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<DataCountSignRenewRepentBean>>() {
                }.getType());
                if (resultObj.getResult() != null) {
                    // contractType and isZkYz are captured from the request. The response is
                    // therefore drawn into the block and bucket layout that asked for it, even if
                    // the screen's flag changed while the request was in flight.
                    setSignRenewRepentCountData(resultObj.getResult(), contractType, isZkYz);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * @param dataCountSignRenewRepentBean
     * @param contractType                 合同类型 1签约统计  2续签统计  3退租违约统计
     * @param isZkYz
     */
    private void setSignRenewRepentCountData(DataCountSignRenewRepentBean dataCountSignRenewRepentBean, String contractType, boolean isZkYz) {
        // Sign block: total and average text, a bar chart of monthly counts, a payment-type pie
        // and a rent-term pie, each pie with its legend filled by setPieChartDataList. The renew
        // and repent branches below add a rate text and use a combined bar-and-line chart in place
        // of the bar chart.
        if ("1".equals(contractType)) {
            // The total is written only when StringUtil.isNotEmpty returns true for it. Any other
            // result shows the placeholder "暂无". The same test decides every text field and every
            // pie slice in this method.
            if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getSignCount())) {
                gTV(R.id.tv_bsf_sign_allcount).setText(dataCountSignRenewRepentBean.getSignCount());
            } else {
                gTV(R.id.tv_bsf_sign_allcount).setText("暂无");
            }

            if (dataCountSignRenewRepentBean.getContractRentTimeVo() != null
                    && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getAverageLiveTime())) {
                gTV(R.id.tv_fbs_sign_pjqytime).setText(dataCountSignRenewRepentBean.getContractRentTimeVo().getAverageLiveTime());
            } else {
                gTV(R.id.tv_fbs_sign_pjqytime).setText("暂无");
            }


            // A month with an empty time adds a bar but no x label, so the label list can be
            // shorter than the bar list. A null or empty month list leaves the previous bar chart
            // as it was.
            if (dataCountSignRenewRepentBean.getMonthSignCount() != null && dataCountSignRenewRepentBean.getMonthSignCount().size() > 0) {
                //签约柱状图
                ArrayList<String> xValueList = new ArrayList<>();
                List<DataCountSignRenewRepentBean> yBarValueList = new ArrayList();
                for (DataCountSignRenewRepentBean mVo : dataCountSignRenewRepentBean.getMonthSignCount()
                ) {
                    if (StringUtil.isNotEmpty(mVo.getTime())) {
                        xValueList.add(DateUtils.getString(mVo.getTime(), DateStyleUtils.MM_CN));
                    }

                    if (mVo != null) {
                        yBarValueList.add(mVo);
                    }
                }
                BarChartManager barChartManager = new BarChartManager((BarChart) gV(R.id.bc_fbs_sign));
                // The bar chart takes one fixed resource color, not a palette entry.
                barChartManager.showBarChart(mContext, xValueList, yBarValueList, mContext.getResources().getColor(R.color.bule58bde3), "2");
            }

            //饼状图 付款类型
            if (dataCountSignRenewRepentBean.getPayTypeSignCount() != null && dataCountSignRenewRepentBean.getPayTypeSignCount().size() > 0) {
                //付款方式
                List<PieEntry> pieChartFkList = new ArrayList<>();
                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                pieDataList.clear();
                for (DataCountSignRenewRepentBean singFkType : dataCountSignRenewRepentBean.getPayTypeSignCount()
                ) {
                    // A payment type becomes a slice only when StringUtil.isNotEmpty returns true for
                    // its name, rate and count together. Any other entry is dropped with no slice
                    // and no legend row. If every entry is dropped, the chart gets an empty entry
                    // list and the legend gets an empty group list.
                    if (StringUtil.isNotEmpty(singFkType.getName())
                            && StringUtil.isNotEmpty(singFkType.getRate())
                            && StringUtil.isNotEmpty(singFkType.getCount())) {
                        // Float.valueOf needs a numeric count: "12" gives a slice of value 12.0,
                        // while non-numeric text throws NumberFormatException out of the response
                        // callback.
                        pieChartFkList.add(new PieEntry(Float.valueOf(singFkType.getCount())));
                        pieDataList.add(new DictionaryBean(singFkType.getName(), singFkType.getCount(), singFkType.getRate()));
                    }

                }
                // Slice i takes pieChartColors.get(i), and legend bean i gets the same color,
                // which keeps legend dots and slices matched. For example, three payment types
                // take palette entries 0, 1 and 2. A palette shorter than the slice count throws
                // IndexOutOfBoundsException here.
                if (pieDataList.size() > 0) {
                    for (int i = 0; i < pieDataList.size(); i++) {
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null) {
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }

                    // The colored rows are split by Utils.averageAssignMoreList with argument 4.
                    // setPieChartDataList then gives each resulting group one group layout.
                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList, 4);
                }
                PieChartManager pieChartManager1 = new PieChartManager((PieChart) gV(R.id.pc_fbs_sign_fktype));
                pieChartManager1.showPieChart(pieChartFkList, pieChartFkColors, "付款方式", getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_sign_fktype), signieDivisionDataList, gLL(R.id.ll_fbs_sign_fktype));

            } else {
                //付款方式---暂无数据
                List<PieEntry> pieChartFkList = new ArrayList<>();

                // With no payment types, the pie still gets one entry of value 0 and a legend row
                // "暂无数据" with rate "0%". The chart and legend are replaced instead of keeping the
                // previous data.
                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                pieDataList.clear();
                DataCountSignRenewRepentBean singFkType = new DataCountSignRenewRepentBean();
                singFkType.setName("暂无数据");
                singFkType.setRate("0%");
                singFkType.setCount("0");
                pieChartFkList.add(new PieEntry(Float.valueOf(singFkType.getCount())));
                pieDataList.add(new DictionaryBean(singFkType.getName(), singFkType.getCount(), singFkType.getRate()));

                if (pieDataList.size() > 0) {
                    for (int i = 0; i < pieDataList.size(); i++) {
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null) {
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }

                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList, 4);
                }
                PieChartManager pieChartManager1 = new PieChartManager((PieChart) gV(R.id.pc_fbs_sign_fktype));
                pieChartManager1.showPieChart(pieChartFkList, pieChartFkColors, "付款方式", getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_sign_fktype), signieDivisionDataList, gLL(R.id.ll_fbs_sign_fktype));
            }


            //饼状图 租期时长
            if (dataCountSignRenewRepentBean.getContractRentTimeVo() != null) {
                //签约饼状图
                //租期时长
                List<PieEntry> pieChartZqTimeList = new ArrayList<>();
                // Drawn only when getContractRentTimeVo is non-null; otherwise the previous pie
                // and legend stay. A bucket becomes a slice only when both its count and its rate
                // pass StringUtil.isNotEmpty, so a skipped bucket shifts later colors down. For
                // example, with the second bucket missing, the third bucket takes palette entry 1.
                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                pieDataList.clear();
                // The flag chooses the bucket set. The tenant side uses <6, 6–12, =12 and >12
                // months, paired with the first to fourth rate getters in that order. The owner
                // side uses ≤12, 12–36, =36 and >36 months.
                if (isZkYz) {
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth())
                            && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth())));
                        pieDataList.add(new DictionaryBean("租期<6", dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate()));
                    }
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth())
                            && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth())));
                        pieDataList.add(new DictionaryBean("6≤租期<12", dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth(), dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate()));
                    }
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear())
                            && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear())));
                        pieDataList.add(new DictionaryBean("租期=12", dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate()));
                    }
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear())
                            && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear())));
                        pieDataList.add(new DictionaryBean("租期>12", dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate()));
                    }
                } else {
                    // Owner slices here come in the order ≤12, 12–36, =36, >36. They are paired
                    // with the first, fourth, second and third rate getters respectively.
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear())
                            && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear())));
                        pieDataList.add(new DictionaryBean("租期≤12", dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate()));
                    }
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear())
                            && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear())));
                        pieDataList.add(new DictionaryBean("12<租期<36", dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate()));
                    }
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear())
                            && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear())));
                        pieDataList.add(new DictionaryBean("租期=36", dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate()));
                    }
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear())
                            && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear())));
                        pieDataList.add(new DictionaryBean("租期>36", dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate()));
                    }
                }
                if (pieDataList.size() > 0) {
                    for (int i = 0; i < pieDataList.size(); i++) {
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null) {
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }

                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList, 4);
                }
                PieChartManager pieChartManager1 = new PieChartManager((PieChart) gV(R.id.pc_fbs_sign_zqtype));
                pieChartManager1.showPieChart(pieChartZqTimeList, pieChartFkColors, "租期时长\n(月)", getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_sign_zqtype), signieDivisionDataList, gLL(R.id.ll_fbs_sign_zqtype));

            }
        } else if ("2".equals(contractType)) {

            // Renew block: total, renew rate and average term text, each showing "暂无" when empty.
            if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getRenewCount())) {
                gTV(R.id.tv_fbs_renew_allcount).setText(dataCountSignRenewRepentBean.getRenewCount());
            } else {
                gTV(R.id.tv_fbs_renew_allcount).setText("暂无");
            }

            if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getRenewRate())) {
                gTV(R.id.tv_fbs_renew_xqlv).setText(dataCountSignRenewRepentBean.getRenewRate());
            } else {
                gTV(R.id.tv_fbs_renew_xqlv).setText("暂无");
            }
            if (dataCountSignRenewRepentBean.getContractRentTimeVo() != null
                    && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getAverageLiveTime())) {
                gTV(R.id.tv_fbs_renew_pjxqzq).setText(dataCountSignRenewRepentBean.getContractRentTimeVo().getAverageLiveTime());
            } else {
                gTV(R.id.tv_fbs_renew_pjxqzq).setText("暂无");
            }

            // Bars and line take the same month beans. Months with an empty time are still added
            // to both series but get no x label. The colors are palette entries 0 and 1. The last
            // argument is "1" for the renew block and "2" for the repent block.
            if (dataCountSignRenewRepentBean.getMonthSignCount() != null && dataCountSignRenewRepentBean.getMonthSignCount().size() > 0) {
                //续约组合图
                List<String> xData = new ArrayList<>();
                List<DataCountSignRenewRepentBean> yBarDatas = new ArrayList<>();
                List<DataCountSignRenewRepentBean> yLineDatas = new ArrayList<>();

                for (DataCountSignRenewRepentBean mVo : dataCountSignRenewRepentBean.getMonthSignCount()
                ) {
                    if (StringUtil.isNotEmpty(mVo.getTime())) {
                        xData.add(DateUtils.getString(mVo.getTime(), DateStyleUtils.MM_CN));
                    }
                    yBarDatas.add(mVo);
                    yLineDatas.add(mVo);
                }

                CombinedChartManager combineChartManager = new CombinedChartManager((CombinedChart) gV(R.id.cc_fbs_renew_countline));
                //显示组合图
                combineChartManager.showCombinedChart(getActivity(), xData, yBarDatas, yLineDatas, pieChartColors.get(0), pieChartColors.get(1), "1");

            }


            //续约饼状图----付款方式
            if (dataCountSignRenewRepentBean.getPayTypeSignCount() != null && dataCountSignRenewRepentBean.getPayTypeSignCount().size() > 0) {
                List<PieEntry> pieChartFkList = new ArrayList<>();
                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                pieDataList.clear();
                for (DataCountSignRenewRepentBean singFkType : dataCountSignRenewRepentBean.getPayTypeSignCount()
                ) {
                    if (StringUtil.isNotEmpty(singFkType.getName())
                            && StringUtil.isNotEmpty(singFkType.getRate())
                            && StringUtil.isNotEmpty(singFkType.getCount())) {
                        // Only this pie attaches the source bean to each PieEntry as its data. The
                        // sign and repent payment pies pass the value alone.
                        pieChartFkList.add(new PieEntry(Float.valueOf(singFkType.getCount()), singFkType));
                        pieDataList.add(new DictionaryBean(singFkType.getName(), singFkType.getCount(), singFkType.getRate()));
                    }

                }
                if (pieDataList.size() > 0) {
                    for (int i = 0; i < pieDataList.size(); i++) {
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null) {
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }

                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList, 4);
                }
                PieChartManager pieChartManager1 = new PieChartManager((PieChart) gV(R.id.pc_fbs_renew_fktype));
                pieChartManager1.showPieChart(pieChartFkList, pieChartFkColors, "付款方式", getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_renew_fktype), signieDivisionDataList, gLL(R.id.ll_fbs_renew_fktype));

            } else {
                //付款方式---暂无数据
                List<PieEntry> pieChartFkList = new ArrayList<>();

                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                pieDataList.clear();
                DataCountSignRenewRepentBean singFkType = new DataCountSignRenewRepentBean();
                singFkType.setName("暂无数据");
                singFkType.setRate("0%");
                singFkType.setCount("0");
                pieChartFkList.add(new PieEntry(Float.valueOf(singFkType.getCount())));
                pieDataList.add(new DictionaryBean(singFkType.getName(), singFkType.getCount(), singFkType.getRate()));

                if (pieDataList.size() > 0) {
                    for (int i = 0; i < pieDataList.size(); i++) {
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null) {
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }

                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList, 4);
                }
                PieChartManager pieChartManager1 = new PieChartManager((PieChart) gV(R.id.pc_fbs_renew_fktype));
                pieChartManager1.showPieChart(pieChartFkList, pieChartFkColors, "付款方式", getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_renew_fktype), signieDivisionDataList, gLL(R.id.ll_fbs_renew_fktype));
            }

            //续约饼状图----租期时长
            if (dataCountSignRenewRepentBean.getContractRentTimeVo() != null) {
                //租期时长
                List<PieEntry> pieChartZqTimeList = new ArrayList<>();
                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                pieDataList.clear();
                // The tenant buckets, labels and rate pairing match the sign block's tenant pie.
                if (isZkYz) {
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth())
                            && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth())));
                        pieDataList.add(new DictionaryBean("租期<6", dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate()));
                    }
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth())
                            && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth())));
                        pieDataList.add(new DictionaryBean("6≤租期<12", dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth(), dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate()));
                    }
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear())
                            && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear())));
                        pieDataList.add(new DictionaryBean("租期=12", dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate()));
                    }
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear())
                            && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear())));
                        pieDataList.add(new DictionaryBean("租期>12", dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate()));
                    }
                } else {
                    // Owner slices here come in the order ≤12, =36, >36, 12–36, with the first,
                    // second, third and fourth rate getters. The rate pairs match the sign block's
                    // owner pie, but the slice order and therefore the colors differ for the same
                    // data.
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear())
                            && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear())));
                        pieDataList.add(new DictionaryBean("租期≤12", dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate()));
                    }
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear())
                            && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear())));
                        pieDataList.add(new DictionaryBean("租期=36", dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate()));
                    }
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear())
                            && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear())));
                        pieDataList.add(new DictionaryBean("租期>36", dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate()));
                    }
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear())
                            && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear())));
                        pieDataList.add(new DictionaryBean("12<租期<36", dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate()));
                    }
                }
                if (pieDataList.size() > 0) {
                    for (int i = 0; i < pieDataList.size(); i++) {
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null) {
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }

                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList, 4);
                }
                PieChartManager pieChartManager1 = new PieChartManager((PieChart) gV(R.id.pc_fbs_renew_rztime));
                pieChartManager1.showPieChart(pieChartZqTimeList, pieChartFkColors, "租期时长\n(月)", getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_renew_rztime), signieDivisionDataList, gLL(R.id.ll_fbs_renew_rztype));
            }

        } else if ("3".equals(contractType)) {
            // Same rule as the other totals: the violate count is shown only when
            // StringUtil.isNotEmpty returns true for it, otherwise "暂无".
            if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getViolateCount())) {
                gTV(R.id.tv_fbs_repent_allcount).setText(dataCountSignRenewRepentBean.getViolateCount());
            } else {
                gTV(R.id.tv_fbs_repent_allcount).setText("暂无");
            }

            if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getViolateRate())) {
                gTV(R.id.tv_fbs_renew_wylv).setText(dataCountSignRenewRepentBean.getViolateRate());
            } else {
                gTV(R.id.tv_fbs_renew_wylv).setText("暂无");
            }

            if (dataCountSignRenewRepentBean.getContractRentTimeVo() != null
                    && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getAverageLiveTime())) {
                gTV(R.id.tv_fbs_repent_pjwyzq).setText(dataCountSignRenewRepentBean.getContractRentTimeVo().getAverageLiveTime());
            } else {
                gTV(R.id.tv_fbs_repent_pjwyzq).setText("暂无");
            }


            if (dataCountSignRenewRepentBean.getMonthSignCount() != null && dataCountSignRenewRepentBean.getMonthSignCount().size() > 0) {
                //违约组合图
                List<String> xData = new ArrayList<>();
                List<DataCountSignRenewRepentBean> yBarDatas = new ArrayList<>();
                List<DataCountSignRenewRepentBean> yLineDatas = new ArrayList<>();
                for (DataCountSignRenewRepentBean mVo : dataCountSignRenewRepentBean.getMonthSignCount()
                ) {
                    if (StringUtil.isNotEmpty(mVo.getTime())) {
                        xData.add(DateUtils.getString(mVo.getTime(), DateStyleUtils.MM_CN));
                    }
                    yBarDatas.add(mVo);
                    yLineDatas.add(mVo);
                }

                CombinedChartManager combineChartManager = new CombinedChartManager((CombinedChart) gV(R.id.cc_fbs_repent_countline));
                //显示组合图
                combineChartManager.showCombinedChart(getActivity(), xData, yBarDatas, yLineDatas, pieChartColors.get(0), pieChartColors.get(1), "2");
            }

            //违约饼状图----付款方式
            if (dataCountSignRenewRepentBean.getPayTypeSignCount() != null && dataCountSignRenewRepentBean.getPayTypeSignCount().size() > 0) {
                List<PieEntry> pieChartFkList = new ArrayList<>();
                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                pieDataList.clear();
                for (DataCountSignRenewRepentBean singFkType : dataCountSignRenewRepentBean.getPayTypeSignCount()
                ) {
                    if (StringUtil.isNotEmpty(singFkType.getName())
                            && StringUtil.isNotEmpty(singFkType.getRate())
                            && StringUtil.isNotEmpty(singFkType.getCount())) {
                        pieChartFkList.add(new PieEntry(Float.valueOf(singFkType.getCount())));
                        pieDataList.add(new DictionaryBean(singFkType.getName(), singFkType.getCount(), singFkType.getRate()));
                    }

                }
                if (pieDataList.size() > 0) {
                    for (int i = 0; i < pieDataList.size(); i++) {
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null) {
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }

                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList, 4);
                }
                PieChartManager pieChartManager1 = new PieChartManager((PieChart) gV(R.id.pc_fbs_repent_fktype));
                pieChartManager1.showPieChart(pieChartFkList, pieChartFkColors, "付款方式", getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_repent_fktype), signieDivisionDataList, gLL(R.id.ll_fbs_repent_fktype));

            } else {
                //付款方式---暂无数据
                List<PieEntry> pieChartFkList = new ArrayList<>();

                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                pieDataList.clear();
                DataCountSignRenewRepentBean singFkType = new DataCountSignRenewRepentBean();
                singFkType.setName("暂无数据");
                singFkType.setRate("0%");
                singFkType.setCount("0");
                pieChartFkList.add(new PieEntry(Float.valueOf(singFkType.getCount())));
                pieDataList.add(new DictionaryBean(singFkType.getName(), singFkType.getCount(), singFkType.getRate()));

                if (pieDataList.size() > 0) {
                    for (int i = 0; i < pieDataList.size(); i++) {
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null) {
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }

                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList, 4);
                }
                PieChartManager pieChartManager1 = new PieChartManager((PieChart) gV(R.id.pc_fbs_repent_fktype));
                pieChartManager1.showPieChart(pieChartFkList, pieChartFkColors, "付款方式", getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_repent_fktype), signieDivisionDataList, gLL(R.id.ll_fbs_repent_fktype));
            }


            //违约饼状图----入住时长
            if (dataCountSignRenewRepentBean.getContractRentTimeVo() != null) {
                //入住时长
                List<PieEntry> pieChartZqTimeList = new ArrayList<>();
                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                pieDataList.clear();
                // The repent tenant pie uses the same four tenant buckets and rate getters as the
                // other tenant pies, with "入住" labels in place of "租期".
                if (isZkYz) {
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth())
                            && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth())));
                        pieDataList.add(new DictionaryBean("入住<6", dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate()));
                    }
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth())
                            && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth())));
                        pieDataList.add(new DictionaryBean("6≤入住<12", dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth(), dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate()));
                    }
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear())
                            && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear())));
                        pieDataList.add(new DictionaryBean("入住=12", dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate()));
                    }
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear())
                            && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear())));
                        pieDataList.add(new DictionaryBean("入住>12", dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate()));
                    }
                } else {
                    // Repent owner slices come in the order ≤12, 12–36, =36, >36, with the first,
                    // second, third and fourth rate getters. The 12–36, =36 and >36 buckets are
                    // therefore paired with different rate getters here than in the sign and renew
                    // owner pies.
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear())
                            && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear())));
                        pieDataList.add(new DictionaryBean("租期≤12", dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate()));
                    }
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear())
                            && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear())));
                        pieDataList.add(new DictionaryBean("12<租期<36", dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate()));
                    }
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear())
                            && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear())));
                        pieDataList.add(new DictionaryBean("租期=36", dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate()));
                    }
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear())
                            && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear())));
                        pieDataList.add(new DictionaryBean("租期>36", dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate()));
                    }
                }
                if (pieDataList.size() > 0) {
                    for (int i = 0; i < pieDataList.size(); i++) {
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null) {
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }

                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList, 4);
                }
                PieChartManager pieChartManager1 = new PieChartManager((PieChart) gV(R.id.pc_fbs_repent_rztime));
                pieChartManager1.showPieChart(pieChartZqTimeList, pieChartFkColors, "入住时长\n(月)", getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_repent_rztime), signieDivisionDataList, gLL(R.id.ll_fbs_repent_rztype));
            }

        }

    }

    /******************************* 平均入住时长 ************************************/

    /**
     * 获取平均入住时长
     *
     * @param isShowDoling 是否显示加载框
     */
    private void getAverageEnterCount(boolean isShowDoling, final boolean isZkYz) {
        // Uses the same scope order as the other scoped requests. The type id comes from
        // averageZkCjId or averageYzCjId, contractType is "1" or "2" by the flag, and the dates
        // come from the average labels. Unlike getSignRenewRepentCount, no "type" key is sent.
        String url = NetUrl.PINGJUNRUZHUTIME;
        JSONObject paramsJSON = new JSONObject();

        if (StringUtil.isNotEmpty(departmentId)) {
            paramsJSON.put("departmentId", departmentId);

        } else if (StringUtil.isNotEmpty(agentId)) {
            paramsJSON.put("agentId", agentId);

        } else if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
            paramsJSON.put("agentId", BaseApplication.getCurrentUser().getId());
        }
        if (isZkYz) {
            paramsJSON.put("signTypeId", averageZkCjId);
            paramsJSON.put("contractType", "1");

        } else {
            paramsJSON.put("signTypeId", averageYzCjId);
            paramsJSON.put("contractType", "2");
        }

        if (gTV(R.id.tv_fbs_average_starttime).getText() != null && StringUtil.isNotEmpty(gTV(R.id.tv_fbs_average_starttime).getText().toString())) {
            paramsJSON.put("startTime", gTV(R.id.tv_fbs_average_starttime).getText().toString());
        }

        if (gTV(R.id.tv_fbs_average_endtime) != null && StringUtil.isNotEmpty(gTV(R.id.tv_fbs_average_endtime).getText().toString())) {
            paramsJSON.put("endTime", gTV(R.id.tv_fbs_average_endtime).getText().toString());

        }

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, isShowDoling, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultObj<DataCountSignRenewRepentBean> resultObj = JSON.parseObject(response.toString(),
                        new TypeToken<ResultObj<DataCountSignRenewRepentBean>>() {
                        }.getType());
                if (resultObj.getResult() != null) {
                    // isZkYz is captured from the request, so the pie buckets match the side that
                    // asked.
                    setAverageEnterCountData(resultObj.getResult(), isZkYz);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 平均入住时长
     */
    private void setAverageEnterCountData(DataCountSignRenewRepentBean data, boolean isZkYz) {
        // Average block: the average stay text, then one pie from getContractRentTimeVo. When that
        // object is null, the text shows "暂无" and the previous pie and legend stay.
        if (data.getContractRentTimeVo() != null && StringUtil.isNotEmpty(data.getContractRentTimeVo().getAverageLiveTime())) {
            gTV(R.id.tv_fbs_average_pjrztime).setText(data.getContractRentTimeVo().getAverageLiveTime());
        } else {
            gTV(R.id.tv_fbs_average_pjrztime).setText("暂无");
        }

        if (data.getContractRentTimeVo() != null) {
            List<PieEntry> pieChartZqTimeList = new ArrayList<>();
            ArrayList<Integer> pieChartFkColors = new ArrayList<>();
            List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
            pieDataList.clear();
            // The tenant buckets and "入住" labels match the repent tenant pie. The owner buckets,
            // slice order and rate pairing also match the repent owner pie.
            if (isZkYz) {
                if (StringUtil.isNotEmpty(data.getContractRentTimeVo().getLessThenSixMonth()) && StringUtil.isNotEmpty(data.getContractRentTimeVo().getFirstRate())) {
                    pieChartZqTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getLessThenSixMonth())));
                    pieDataList.add(new DictionaryBean("入住<6", data.getContractRentTimeVo().getLessThenSixMonth(), data.getContractRentTimeVo().getFirstRate()));
                }

                if (StringUtil.isNotEmpty(data.getContractRentTimeVo().getSixToTwelveMonth()) && StringUtil.isNotEmpty(data.getContractRentTimeVo().getSecondRate())) {
                    pieChartZqTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getSixToTwelveMonth())));
                    pieDataList.add(new DictionaryBean("6≤入住<12", data.getContractRentTimeVo().getSixToTwelveMonth(), data.getContractRentTimeVo().getSecondRate()));
                }

                if (StringUtil.isNotEmpty(data.getContractRentTimeVo().getOneYear()) && StringUtil.isNotEmpty(data.getContractRentTimeVo().getThirdRate())) {
                    pieChartZqTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getOneYear())));
                    pieDataList.add(new DictionaryBean("入住=12", data.getContractRentTimeVo().getOneYear(), data.getContractRentTimeVo().getThirdRate()));
                }

                if (StringUtil.isNotEmpty(data.getContractRentTimeVo().getMoreThenOneYear()) && StringUtil.isNotEmpty(data.getContractRentTimeVo().getFourRate())) {
                    pieChartZqTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getMoreThenOneYear())));
                    pieDataList.add(new DictionaryBean("入住>12", data.getContractRentTimeVo().getMoreThenOneYear(), data.getContractRentTimeVo().getFourRate()));
                }
            } else {

                if (StringUtil.isNotEmpty(data.getContractRentTimeVo().getLessEquealOneYear()) && StringUtil.isNotEmpty(data.getContractRentTimeVo().getFirstRate())) {
                    pieChartZqTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getLessEquealOneYear())));
                    pieDataList.add(new DictionaryBean("租期≤12", data.getContractRentTimeVo().getLessEquealOneYear(), data.getContractRentTimeVo().getFirstRate()));
                }

                if (StringUtil.isNotEmpty(data.getContractRentTimeVo().getTwlveMonthToThreeYear()) && StringUtil.isNotEmpty(data.getContractRentTimeVo().getSecondRate())) {
                    pieChartZqTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getTwlveMonthToThreeYear())));
                    pieDataList.add(new DictionaryBean("12<租期<36", data.getContractRentTimeVo().getTwlveMonthToThreeYear(), data.getContractRentTimeVo().getSecondRate()));
                }

                if (StringUtil.isNotEmpty(data.getContractRentTimeVo().getEqualThreeYear()) && StringUtil.isNotEmpty(data.getContractRentTimeVo().getThirdRate())) {
                    pieChartZqTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getEqualThreeYear())));
                    pieDataList.add(new DictionaryBean("租期=36", data.getContractRentTimeVo().getEqualThreeYear(), data.getContractRentTimeVo().getThirdRate()));
                }

                if (StringUtil.isNotEmpty(data.getContractRentTimeVo().getMoreThanThreeYear()) && StringUtil.isNotEmpty(data.getContractRentTimeVo().getFourRate())) {
                    pieChartZqTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getMoreThanThreeYear())));
                    pieDataList.add(new DictionaryBean("租期>36", data.getContractRentTimeVo().getMoreThanThreeYear(), data.getContractRentTimeVo().getFourRate()));
                }
            }


            if (pieDataList.size() > 0) {
                for (int i = 0; i < pieDataList.size(); i++) {
                    pieChartFkColors.add(pieChartColors.get(i));
                    if (pieDataList.get(i) != null) {
                        pieDataList.get(i).setColor(pieChartColors.get(i));
                    }
                }

                signieDivisionDataList = Utils.averageAssignMoreList(pieDataList, 4);
            }

            PieChartManager pieChartManager = new PieChartManager((PieChart) gV(R.id.pc_fbs_average_rztime));
            pieChartManager.showPieChart(pieChartZqTimeList, pieChartFkColors, "入住时长\n(月)", getResources().getColor(R.color.color_999999));
            setPieChartDataList(gV(R.id.pc_fbs_average_rztime), signieDivisionDataList, gLL(R.id.ll_fbs_average_rztype));
        }
    }
    /**
     * 获取经营对比
     *
     * @param isShowDoling 是否显示加载框
     */
    private void getBusinessContrastCount(boolean isShowDoling) {
        // Contrast request. houseType comes from busineContrHouse, and the dates go out as
        // beginDate and endDate, while the other blocks use startTime and endTime.
        // houseCompareList carries dptmProjectList. departmentId and agentId are not sent.
        String url = NetUrl.GETBUSINESSCONTRAST;

        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("houseType", busineContrHouse);
        if (gTV(R.id.tv_fbs_bc_starttime).getText() != null && StringUtil.isNotEmpty(gTV(R.id.tv_fbs_bc_starttime).getText().toString())) {
            paramsJSON.put("beginDate", gTV(R.id.tv_fbs_bc_starttime).getText().toString());
        }

        if (gTV(R.id.tv_fbs_bc_endtime) != null && StringUtil.isNotEmpty(gTV(R.id.tv_fbs_bc_endtime).getText().toString())) {
            paramsJSON.put("endDate", gTV(R.id.tv_fbs_bc_endtime).getText().toString());
        }

        // The entries are serialized with every getter-backed field they hold, including a line
        // color set by an earlier draw. Entries added or removed through the pickers and the
        // legend change what the next request sends.
        paramsJSON.put("houseCompareList", dptmProjectList);

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, isShowDoling, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // The old list is emptied before the field points at the parsed array. An empty
                // array skips drawing, so the chart and legend keep their previous state.
                busineContrList.clear();
                JSONObject json = JSON.parseObject(response.toString());
                // The response's "result" must be an array. Each element parses into a
                // DataCountBusineContrBean holding its own comparison list.
                busineContrList = JSONObject.parseArray(json.getJSONArray("result").toJSONString(), DataCountBusineContrBean.class);

                if (busineContrList != null && busineContrList.size() > 0) {
                    setBusinessContrastCountData(busineContrList);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 设置经营对比曲线
     *
     */
    private void setBusinessContrastCountData(List<DataCountBusineContrBean> busineContrList) {
        // x轴数组
        List<String> xlist = new ArrayList<>();

        //y轴算上部门的数组
        List<List<?>> yLineDatasList = new ArrayList<>();
        //每个部门颜色数组
        List<Integer> colorList = new ArrayList<>();

        // The x-axis labels are taken only from the first entry's comparison list, so every series
        // is drawn against those time points. An empty busineContrList gives no labels.
        if (busineContrList.size() > 0 && busineContrList.get(0) != null) {
            if( busineContrList.get(0).getComparisonVoList() != null && busineContrList.get(0).getComparisonVoList().size()>0){
                for (DataCountBusineContrBean dataCountBusineContrBean : busineContrList.get(0).getComparisonVoList()) {
                    if (StringUtil.isNotEmpty(dataCountBusineContrBean.getTime())) {
                        xlist.add(DateUtils.getString(dataCountBusineContrBean.getTime(), DateStyleUtils.MM_CN));
                    }
                }
            }
        }
        // The six cases differ only in the code passed to setJyDuiBi. For series i, the points
        // take their series name from dptmProjectList entry i: the department name or the project
        // name, depending on the button text. Entry i also takes palette color i, which
        // setLineChartDataList later draws as its legend dot. A busineIndexType outside "1" to "6"
        // draws no chart, but the legend below is still rebuilt.
        switch (busineIndexType){
            case "1":
                //带部门或项目的y数据 经营额
                yLineDatasList.clear();
                // Series are matched to dptmProjectList by index, so the response must keep the
                // order of houseCompareList. A response with more entries than dptmProjectList
                // throws IndexOutOfBoundsException at the get(i) calls.
                for (int i = 0; i < busineContrList.size(); i++) {
                    //单个部门数据
                    List<DataCountBusineContrBean> ylist = new ArrayList<>();
                    if( busineContrList.get(i).getComparisonVoList() != null && busineContrList.get(i).getComparisonVoList().size()>0){
                        for (DataCountBusineContrBean dataCountBusineContrBean : busineContrList.get(i).getComparisonVoList()) {
                            dataCountBusineContrBean.setJyDuiBi("1");
                            //添加本报表的设置部门或项目信息
                            if (gTV(R.id.tv_fbs_bc_dptmproject).getText().toString().equals("+部门")){
                                dataCountBusineContrBean.setCompanyProjectName(dptmProjectList.get(i).getDepartmentName());
                            }else if (gTV(R.id.tv_fbs_bc_dptmproject).getText().toString().equals("+项目")){
                                for (int a = 0; a < busineContrList.size(); a++) {
                                    dataCountBusineContrBean.setCompanyProjectName(dptmProjectList.get(i).getHouseItemName());
                                }
                            }
                            ylist.add(dataCountBusineContrBean);
                        }
                    }
                    // A series with no comparison list still adds an empty series and takes a
                    // color. This keeps series, colors and legend rows aligned by index.
                    yLineDatasList.add(ylist);
                    colorList.add(pieChartColors.get(i));
                    dptmProjectList.get(i).setLineColor(pieChartColors.get(i));
                }

                //显示曲线图
                LineChartManager lineChartManager = new LineChartManager((LineChart) gV(R.id.lc_fbs_bc_linechart));
                lineChartManager.showLineChart(getActivity(), xlist, yLineDatasList,colorList,"1");
                break;
            case "2"://成交量
                //带部门或项目的y数据
                yLineDatasList.clear();
                for (int i = 0; i < busineContrList.size(); i++) {
                    //单个部门数据
                    List<DataCountBusineContrBean> ylist = new ArrayList<>();
                    if( busineContrList.get(i).getComparisonVoList() != null && busineContrList.get(i).getComparisonVoList().size()>0){
                        for (DataCountBusineContrBean dataCountBusineContrBean : busineContrList.get(i).getComparisonVoList()) {
                            if (gTV(R.id.tv_fbs_bc_dptmproject).getText().toString().equals("+部门")){
                                dataCountBusineContrBean.setCompanyProjectName(dptmProjectList.get(i).getDepartmentName());
                            }else if (gTV(R.id.tv_fbs_bc_dptmproject).getText().toString().equals("+项目")){
                                for (int a = 0; a < busineContrList.size(); a++) {
                                    dataCountBusineContrBean.setCompanyProjectName(dptmProjectList.get(i).getHouseItemName());
                                }
                            }
                            dataCountBusineContrBean.setJyDuiBi("2");
                            ylist.add(dataCountBusineContrBean);
                        }
                    }
                    yLineDatasList.add(ylist);
                    colorList.add(pieChartColors.get(i));
                    dptmProjectList.get(i).setLineColor(pieChartColors.get(i));
                }

                //显示曲线图
                LineChartManager lineChartManager2 = new LineChartManager((LineChart) gV(R.id.lc_fbs_bc_linechart));
                lineChartManager2.showLineChart(getActivity(), xlist, yLineDatasList,colorList,"1");
                break;
            case "3"://旧网客数量
                //带部门或项目的y数据
                yLineDatasList.clear();
                for (int i = 0; i < busineContrList.size(); i++) {
                    //单个部门数据
                    List<DataCountBusineContrBean> ylist = new ArrayList<>();
                    if( busineContrList.get(i).getComparisonVoList() != null && busineContrList.get(i).getComparisonVoList().size()>0){
                        for (DataCountBusineContrBean dataCountBusineContrBean : busineContrList.get(i).getComparisonVoList()) {
                            if (gTV(R.id.tv_fbs_bc_dptmproject).getText().toString().equals("+部门")){
                                dataCountBusineContrBean.setCompanyProjectName(dptmProjectList.get(i).getDepartmentName());
                            }else if (gTV(R.id.tv_fbs_bc_dptmproject).getText().toString().equals("+项目")){
                                for (int a = 0; a < busineContrList.size(); a++) {
                                    dataCountBusineContrBean.setCompanyProjectName(dptmProjectList.get(i).getHouseItemName());
                                }
                            }
                            dataCountBusineContrBean.setJyDuiBi("3");
                            ylist.add(dataCountBusineContrBean);
                        }
                    }
                    yLineDatasList.add(ylist);
                    colorList.add(pieChartColors.get(i));
                    dptmProjectList.get(i).setLineColor(pieChartColors.get(i));
                }

                //显示曲线图
                LineChartManager lineChartManager3 = new LineChartManager((LineChart) gV(R.id.lc_fbs_bc_linechart));
                lineChartManager3.showLineChart(getActivity(), xlist, yLineDatasList,colorList,"1");
                break;
            case "4"://新网客数量
                //带部门或项目的y数据
                yLineDatasList.clear();
                for (int i = 0; i < busineContrList.size(); i++) {
                    //单个部门数据
                    List<DataCountBusineContrBean> ylist = new ArrayList<>();
                    if( busineContrList.get(i).getComparisonVoList() != null && busineContrList.get(i).getComparisonVoList().size()>0){
                        for (DataCountBusineContrBean dataCountBusineContrBean : busineContrList.get(i).getComparisonVoList()) {
                            if (gTV(R.id.tv_fbs_bc_dptmproject).getText().toString().equals("+部门")){
                                dataCountBusineContrBean.setCompanyProjectName(dptmProjectList.get(i).getDepartmentName());
                            }else if (gTV(R.id.tv_fbs_bc_dptmproject).getText().toString().equals("+项目")){
                                for (int a = 0; a < busineContrList.size(); a++) {
                                    dataCountBusineContrBean.setCompanyProjectName(dptmProjectList.get(i).getHouseItemName());
                                }
                            }
                            dataCountBusineContrBean.setJyDuiBi("4");
                            ylist.add(dataCountBusineContrBean);
                        }
                    }
                    yLineDatasList.add(ylist);
                    colorList.add(pieChartColors.get(i));
                    dptmProjectList.get(i).setLineColor(pieChartColors.get(i));
                }

                //显示曲线图
                LineChartManager lineChartManager4 = new LineChartManager((LineChart) gV(R.id.lc_fbs_bc_linechart));
                lineChartManager4.showLineChart(getActivity(), xlist, yLineDatasList,colorList,"1");
                break;
            case "5"://点击量
                //带部门或项目的y数据
                yLineDatasList.clear();
                for (int i = 0; i < busineContrList.size(); i++) {
                    //单个部门数据
                    List<DataCountBusineContrBean> ylist = new ArrayList<>();
                    if( busineContrList.get(i).getComparisonVoList() != null && busineContrList.get(i).getComparisonVoList().size()>0){
                        for (DataCountBusineContrBean dataCountBusineContrBean : busineContrList.get(i).getComparisonVoList()) {
                            if (gTV(R.id.tv_fbs_bc_dptmproject).getText().toString().equals("+部门")){
                                dataCountBusineContrBean.setCompanyProjectName(dptmProjectList.get(i).getDepartmentName());
                            }else if (gTV(R.id.tv_fbs_bc_dptmproject).getText().toString().equals("+项目")){
                                for (int a = 0; a < busineContrList.size(); a++) {
                                    dataCountBusineContrBean.setCompanyProjectName(dptmProjectList.get(i).getHouseItemName());
                                }
                            }
                            dataCountBusineContrBean.setJyDuiBi("5");
                            ylist.add(dataCountBusineContrBean);
                        }
                    }
                    yLineDatasList.add(ylist);
                    colorList.add(pieChartColors.get(i));
                    dptmProjectList.get(i).setLineColor(pieChartColors.get(i));
                }
                //显示曲线图
                LineChartManager lineChartManager5 = new LineChartManager((LineChart) gV(R.id.lc_fbs_bc_linechart));
                lineChartManager5.showLineChart(getActivity(), xlist, yLineDatasList,colorList,"1");
                break;
            case "6"://接待量
                //带部门或项目的y数据
                yLineDatasList.clear();
                for (int i = 0; i < busineContrList.size(); i++) {
                    //单个部门数据
                    List<DataCountBusineContrBean> ylist = new ArrayList<>();
                    if( busineContrList.get(i).getComparisonVoList() != null && busineContrList.get(i).getComparisonVoList().size()>0){
                        for (DataCountBusineContrBean dataCountBusineContrBean : busineContrList.get(i).getComparisonVoList()) {
                            if (gTV(R.id.tv_fbs_bc_dptmproject).getText().toString().equals("+部门")){
                                dataCountBusineContrBean.setCompanyProjectName(dptmProjectList.get(i).getDepartmentName());
                            }else if (gTV(R.id.tv_fbs_bc_dptmproject).getText().toString().equals("+项目")){
                                for (int a = 0; a < busineContrList.size(); a++) {
                                    dataCountBusineContrBean.setCompanyProjectName(dptmProjectList.get(i).getHouseItemName());
                                }
                            }
                            dataCountBusineContrBean.setJyDuiBi("6");
                            ylist.add(dataCountBusineContrBean);
                        }
                    }

                    yLineDatasList.add(ylist);
                    colorList.add(pieChartColors.get(i));
                    dptmProjectList.get(i).setLineColor(pieChartColors.get(i));
                }

                //显示曲线图
                LineChartManager lineChartManager6 = new LineChartManager((LineChart) gV(R.id.lc_fbs_bc_linechart));
                lineChartManager6.showLineChart(getActivity(), xlist, yLineDatasList,colorList,"1");
                break;
        }

        // The legend is rebuilt from dptmProjectList in the current mode, so its rows and dot
        // colors follow the series colors just assigned.
        if (gTV(R.id.tv_fbs_bc_dptmproject).getText().toString().equals("+部门")){
            setLineChartDataList(dptmProjectList, gLL(R.id.ll_fbs_bc_dptmaproject), true);
        }else if (gTV(R.id.tv_fbs_bc_dptmproject).getText().toString().equals("+项目")){
            setLineChartDataList(dptmProjectList, gLL(R.id.ll_fbs_bc_dptmaproject), false);
        }

    }

    /**
     * Posts an empty body. A non-empty project list replaces listHouseProject. An empty list, a
     * null result or any exception while parsing leaves the previous value. Nothing opens here;
     * the "+项目" tap opens the dialog later.
     */
    public void toGetHouseProject() {
        final String url = NetUrl.HOUSE_PROJECT;
        final JSONObject paramsJSON = new JSONObject();
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON,
                false, new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            final ResultArray<HouseProject> tResultArray = JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseProject>>() {
                            }.getType());
                            if (tResultArray != null && tResultArray.getResult() != null && tResultArray.getResult().getList() != null && tResultArray.getResult().getList().size() > 0) {
                                listHouseProject = tResultArray.getResult().getList();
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
     * If deptId is empty, departmentId takes that empty value and agentId is cleared. Otherwise,
     * if agenId is empty, agentId takes it and departmentId is cleared. If both are non-empty,
     * agentId becomes the current user's id and departmentId is cleared.
     */
    public void setDeptAndAgent(String deptId, String agenId) {
        // Department wins over agent, and when both are empty the scope falls back to the current
        // user. For example, ("d1", "a1") scopes to department d1, ("", "a1") to agent a1, and
        // ("", "") to the current user's id. Nothing reloads here, so a caller that wants new data
        // calls autoRefresh afterwards.
        if (StringUtil.isNotEmpty(deptId)) {
            this.departmentId = deptId;
            this.agentId = "";
        } else if (StringUtil.isNotEmpty(agenId)) {
            this.agentId = agenId;
            this.departmentId = "";
        } else {
            this.departmentId = "";
            this.agentId = BaseApplication.getCurrentUser().getId();
        }
    }

    /**
     * Does nothing until initView has assigned the refresh layout, so calls made before that are
     * dropped. Otherwise the refresh reaches onRefresh, the only path to a full reload.
     */
    public void autoRefresh() {
        if (srl_fbs_refresh != null) {
            srl_fbs_refresh.autoRefresh();
        }
    }

    /**
     * Re-arms getData so the next pull can load again, then ends the spinner. It is called from
     * the delayed post in getDataAllCount and from onRefresh when no load is started.
     */
    public void finishRefresh() {
        getData = true;
        srl_fbs_refresh.finishRefresh();
        srl_fbs_refresh.setLoadmoreFinished(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A load starts only with a network and no load already marked as running. Otherwise the
        // refresh ends at once. getData is cleared before getDataAllCount, so a pull within the
        // next second takes the else branch.
        if (Utils.isNetworkAvailable(mContext) && getData) {
            getData = false;
            getDataAllCount();
        } else {
            finishRefresh();
        }
    }

    /**
     * Marks the tapped button of one group with the green border and white text, and gives the
     * rest of the group the gray border and R.color.hui999999 text. The groups are "1" collected,
     * "2" let-out, "4" renew pair and "5" repent pair. textView is compared by reference with the
     * views gTV returns, so a view outside the group, or a group code not listed, changes nothing.
     */
    private void setHouseTypeButtonColor(String isHouseCountType,TextView textView){
        if("1".equals(isHouseCountType)){
            if(textView == gTV(R.id.tv_fbs_collect_typeall)){
                gTV(R.id.tv_fbs_collect_typeall).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_collect_typeall).setTextColor(getActivity().getResources().getColor(R.color.white));
                gTV(R.id.tv_fbs_collect_typehz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typehz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_collect_typezz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typezz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_collect_typejz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typejz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            }else if(textView == gTV(R.id.tv_fbs_collect_typehz)){
                gTV(R.id.tv_fbs_collect_typeall).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typeall).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_collect_typehz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_collect_typehz).setTextColor(getActivity().getResources().getColor(R.color.white));
                gTV(R.id.tv_fbs_collect_typezz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typezz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_collect_typejz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typejz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            }else if(textView == gTV(R.id.tv_fbs_collect_typezz)){
                gTV(R.id.tv_fbs_collect_typeall).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typeall).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_collect_typehz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typehz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_collect_typezz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_collect_typezz).setTextColor(getActivity().getResources().getColor(R.color.white));
                gTV(R.id.tv_fbs_collect_typejz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typejz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            }else if(textView == gTV(R.id.tv_fbs_collect_typejz)){
                gTV(R.id.tv_fbs_collect_typeall).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typeall).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_collect_typehz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typehz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_collect_typezz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typezz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_collect_typejz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_collect_typejz).setTextColor(getActivity().getResources().getColor(R.color.white));
            }
        } else if("2".equals(isHouseCountType)){
            if(textView == gTV(R.id.tv_fbs_out_typeall)){
                gTV(R.id.tv_fbs_out_typeall).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_out_typeall).setTextColor(getActivity().getResources().getColor(R.color.white));
                gTV(R.id.tv_fbs_out_typehz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typehz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_out_typezz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typezz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_out_typejz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typejz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            }else if(textView == gTV(R.id.tv_fbs_out_typehz)){
                gTV(R.id.tv_fbs_out_typeall).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typeall).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_out_typehz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_out_typehz).setTextColor(getActivity().getResources().getColor(R.color.white));
                gTV(R.id.tv_fbs_out_typezz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typezz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_out_typejz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typejz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            }else if(textView == gTV(R.id.tv_fbs_out_typezz)){
                gTV(R.id.tv_fbs_out_typeall).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typeall).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_out_typehz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typehz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_out_typezz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_out_typezz).setTextColor(getActivity().getResources().getColor(R.color.white));
                gTV(R.id.tv_fbs_out_typejz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typejz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            }else if(textView == gTV(R.id.tv_fbs_out_typejz)){
                gTV(R.id.tv_fbs_out_typeall).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typeall).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_out_typehz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typehz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_out_typezz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typezz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_out_typejz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_out_typejz).setTextColor(getActivity().getResources().getColor(R.color.white));
            }
        }else if("4".equals(isHouseCountType)){
            if(textView == gTV(R.id.tv_fbs_renew_zk)){
                gTV(R.id.tv_fbs_renew_zk).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_renew_zk).setTextColor(getActivity().getResources().getColor(R.color.white));
                gTV(R.id.tv_fbs_renew_yz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_renew_yz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            }else if(textView == gTV(R.id.tv_fbs_renew_yz)){
                gTV(R.id.tv_fbs_renew_zk).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_renew_zk).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_renew_yz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_renew_yz).setTextColor(getActivity().getResources().getColor(R.color.white));
            }
        }else if("5".equals(isHouseCountType)){
            if(textView == gTV(R.id.tv_fbs_repent_zk)){
                gTV(R.id.tv_fbs_repent_zk).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_repent_zk).setTextColor(getActivity().getResources().getColor(R.color.white));
                gTV(R.id.tv_fbs_repent_yz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_repent_yz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            }else if(textView == gTV(R.id.tv_fbs_repent_yz)){
                gTV(R.id.tv_fbs_repent_zk).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_repent_zk).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_repent_yz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_repent_yz).setTextColor(getActivity().getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens a picker for year and month only, since just the first two setType flags are true,
     * preset to the month in textView. timeType picks the block: "1" ranking, "2" sign, "3" renew,
     * "4" repent, "5" average, "6" contrast. Only "1" writes the label without a check. The others
     * accept a choice only when DateUtils.isEndTime returns true for the would-be start and end,
     * or when both are equal. Otherwise they show a toast and keep the old label.
     */
    private void chooseTime(String TitleText,final TextView textView,final String timeType) {//选择时间
        String selectTime="";
        Date selectDate = null;
        Utils.closeInPut(getActivity());
        if (textView.getText() != null && StringUtil.isNotEmpty(textView.getText().toString())) {
            selectTime = textView.getText().toString();
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            // An empty or unparsable label makes parse throw. The catch leaves selectDate null,
            // and the picker then opens on the current date.
            selectDate = sdf.parse(selectTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Calendar calendar = Calendar.getInstance();
        if (selectDate != null) {
            calendar.setTime(selectDate);
        }
        final TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                String time = DateUtils.toFormatTime(date, "yyyy-MM");
                // A formatted time containing "1900" is ignored, with no label change and no
                // reload.
                if(!time.contains("1900")){
                    if("1".equals(timeType)){
                        textView.setText(time);
                        getAchievementRankCount(true);
                    }else if("2".equals(timeType)){
                        if(textView == gTV(R.id.tv_fbs_sign_starttime)){
                            // A new start is checked against the end label, and a new end against
                            // the start label. The same pattern repeats for timeTypes "3" to "6"
                            // with their own label pairs.
                            if(DateUtils.isEndTime(time,gTV(R.id.tv_fbs_sign_endtime).getText().toString())){
                                textView.setText(time);
                            }else{
                                if(time.equals(gTV(R.id.tv_fbs_sign_endtime).getText().toString())){
                                    textView.setText(time);
                                }else{
                                    Utils.showToast(getActivity(),"开始时间不能大于结束时间!");
                                    // The return skips the reload, so a rejected choice leaves
                                    // both the label and the data unchanged.
                                    return;
                                }
                            }
                        }else{
                            if(DateUtils.isEndTime(gTV(R.id.tv_fbs_sign_starttime).getText().toString(),time)){
                                textView.setText(time);
                            }else{
                                if(time.equals(gTV(R.id.tv_fbs_sign_starttime).getText().toString())){
                                    textView.setText(time);
                                }else{
                                    Utils.showToast(getActivity(),"开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        }
                        // The sign reload reads signIsZkYz, so it follows the current tenant/owner
                        // choice.
                        getSignRenewRepentCount(true,"1",signIsZkYz);
                    }else if("3".equals(timeType)){
                        if(textView == gTV(R.id.tv_fbs_renew_starttime)){
                            if(DateUtils.isEndTime(time,gTV(R.id.tv_fbs_renew_endtime).getText().toString())){
                                textView.setText(time);
                            }else{
                                if(time.equals(gTV(R.id.tv_fbs_renew_endtime).getText().toString())){
                                    textView.setText(time);
                                }else{
                                    Utils.showToast(getActivity(),"开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        }else{
                            if(DateUtils.isEndTime(gTV(R.id.tv_fbs_renew_starttime).getText().toString(),time)){
                                textView.setText(time);
                            }else{
                                if(time.equals(gTV(R.id.tv_fbs_renew_starttime).getText().toString())){
                                    textView.setText(time);
                                }else{
                                    Utils.showToast(getActivity(),"开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        }
                        getSignRenewRepentCount(true,"2",renewIsZkYz);
                    }else if("4".equals(timeType)){
                        if(textView == gTV(R.id.tv_fbs_repent_starttime)){
                            if(DateUtils.isEndTime(time,gTV(R.id.tv_fbs_repent_endtime).getText().toString())){
                                textView.setText(time);
                            }else{
                                if(time.equals(gTV(R.id.tv_fbs_repent_endtime).getText().toString())){
                                    textView.setText(time);
                                }else{
                                    Utils.showToast(getActivity(),"开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        }else{
                            if(DateUtils.isEndTime(gTV(R.id.tv_fbs_repent_starttime).getText().toString(),time)){
                                textView.setText(time);
                            }else{
                                if(time.equals(gTV(R.id.tv_fbs_repent_starttime).getText().toString())){
                                    textView.setText(time);
                                }else{
                                    Utils.showToast(getActivity(),"开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        }
                        getSignRenewRepentCount(true,"3",repentIsZkYz);
                    }else if("5".equals(timeType)){
                        if(textView == gTV(R.id.tv_fbs_average_starttime)){
                            if(DateUtils.isEndTime(time,gTV(R.id.tv_fbs_average_endtime).getText().toString())){
                                textView.setText(time);
                            }else{
                                if(time.equals(gTV(R.id.tv_fbs_average_endtime).getText().toString())){
                                    textView.setText(time);
                                }else{
                                    Utils.showToast(getActivity(),"开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        }else{
                            if(DateUtils.isEndTime(gTV(R.id.tv_fbs_average_starttime).getText().toString(),time)){
                                textView.setText(time);
                            }else{
                                if(time.equals(gTV(R.id.tv_fbs_average_starttime).getText().toString())){
                                    textView.setText(time);
                                }else{
                                    Utils.showToast(getActivity(),"开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        }
                        getAverageEnterCount(true,averageIsZkYz);
                    }else if("6".equals(timeType)){
                        if(textView == gTV(R.id.tv_fbs_bc_starttime)){
                            if(DateUtils.isEndTime(time,gTV(R.id.tv_fbs_bc_endtime).getText().toString())){
                                textView.setText(time);
                            }else{
                                if(time.equals(gTV(R.id.tv_fbs_bc_endtime).getText().toString())){
                                    textView.setText(time);
                                }else{
                                    Utils.showToast(getActivity(),"开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        }else{
                            if(DateUtils.isEndTime(gTV(R.id.tv_fbs_bc_starttime).getText().toString(),time)){
                                textView.setText(time);
                            }else{
                                if(time.equals(gTV(R.id.tv_fbs_bc_starttime).getText().toString())){
                                    textView.setText(time);
                                }else{
                                    Utils.showToast(getActivity(),"开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        }
                        getBusinessContrastCount(true);
                    }
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setTitleSize(20)
                .setTitleText(TitleText)
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();
        pvTime.returnData();
        if (calendar != null) {
            pvTime.setDate(calendar);
        } else {
            pvTime.setDate(Calendar.getInstance());
        }
        pvTime.show();
    }

    public void showStateDialog(Context context, final String[] names, final String[] indexs,
                                final String screenType, final TextView textView) {
        // Adds one sheet item per name. Each item's listener captures that name and the code at
        // the same index, and screenType picks the branch. The branches compare the tapped name
        // with fixed literals, so a name not among a branch's literals leaves that branch's field
        // unchanged.
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (int i = 0; i < names.length; i++) {
            final int index = i;
            final String name = names[i];
            // indexs must be at least as long as names; otherwise this access throws
            // ArrayIndexOutOfBoundsException while the dialog is being built.
            final String num = indexs[index];
            dialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            if ("1".equals(screenType)) {
                                // "按人员" hides the level selector and reloads at once. "按部门" shows
                                // the selector and calls getToDepartmentRank(false), which fetches
                                // the levels, applies the first one and then reloads the ranking.
                                if (name.equals("按人员")) {
                                    textView.setText("按人员");
                                    queryType = num;
                                    gV(R.id.ll_fbs_yj_dptmlevel).setVisibility(View.GONE);
                                    getAchievementRankCount(true);
                                } else if (name.equals("按部门")) {
                                    textView.setText("按部门");
                                    queryType = num;
                                    getToDepartmentRank(false);
                                    gV(R.id.ll_fbs_yj_dptmlevel).setVisibility(View.VISIBLE);
                                }
                            } else if ("2".equals(screenType)) {
                                if (name.equals("完成量")) {
                                    textView.setText("完成量");
                                    yjWanCheng = num;
                                } else if (name.equals("完成率")) {
                                    textView.setText("完成率");
                                    yjWanCheng = num;
                                }
                                getAchievementRankCount(true);
                            } else if ("3".equals(screenType)) {
                                // "合租" and "整租" reset the contrast to department mode: the button
                                // text becomes "+部门", the compared list and legend are emptied,
                                // the user's own department becomes the only entry when present,
                                // and a request follows. "集中" switches to project mode, empties
                                // the list and legend, starts the project fetch and posts no
                                // contrast request until a project is picked.
                                if (name.equals("合租")) {
                                    textView.setText("合租");
                                    busineContrHouse = num;
                                    gTV(R.id.tv_fbs_bc_dptmproject).setText("+部门");
                                    dptmProjectList.clear();
                                    // With the list just emptied, each call only removes the
                                    // legend's views, so the pair clears the legend whichever mode
                                    // it was drawn in.
                                    setLineChartDataList(dptmProjectList, gLL(R.id.ll_fbs_bc_dptmaproject), true);
                                    setLineChartDataList(dptmProjectList, gLL(R.id.ll_fbs_bc_dptmaproject), false);
                                    if (BaseApplication.getCurrentUser() != null && BaseApplication.getCurrentUser().getDptm() != null
                                            && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getDptm().getId())) {
                                        DataCountDptmProject dptmProject = new DataCountDptmProject();
                                        dptmProject.setDepartmentId(BaseApplication.getCurrentUser().getDptm().getId());
                                        dptmProject.setDepartmentName(BaseApplication.getCurrentUser().getDptm().getName());
                                        dptmProjectList.add(dptmProject);
                                    }
                                    // This request is posted even when the user has no department;
                                    // it then carries an empty houseCompareList.
                                    getBusinessContrastCount(true);
                                } else if (name.equals("整租")) {
                                    textView.setText("整租");
                                    busineContrHouse = num;
                                    gTV(R.id.tv_fbs_bc_dptmproject).setText("+部门");
                                    dptmProjectList.clear();
                                    setLineChartDataList(dptmProjectList, gLL(R.id.ll_fbs_bc_dptmaproject), true);
                                    setLineChartDataList(dptmProjectList, gLL(R.id.ll_fbs_bc_dptmaproject), false);
                                    if (BaseApplication.getCurrentUser() != null && BaseApplication.getCurrentUser().getDptm() != null
                                            && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getDptm().getId())) {
                                        DataCountDptmProject dptmProject = new DataCountDptmProject();
                                        dptmProject.setDepartmentId(BaseApplication.getCurrentUser().getDptm().getId());
                                        dptmProject.setDepartmentName(BaseApplication.getCurrentUser().getDptm().getName());
                                        dptmProjectList.add(dptmProject);
                                    }
                                    getBusinessContrastCount(true);
                                } else if (name.equals("集中")) {
                                    textView.setText("集中");
                                    busineContrHouse = num;
                                    gTV(R.id.tv_fbs_bc_dptmproject).setText("+项目");
                                    dptmProjectList.clear();
                                    toGetHouseProject();
                                    Utils.showToast(context, "请选择项目");
                                    setLineChartDataList(dptmProjectList, gLL(R.id.ll_fbs_bc_dptmaproject), true);
                                    setLineChartDataList(dptmProjectList, gLL(R.id.ll_fbs_bc_dptmaproject), false);
                                }
                            } else if ("4".equals(screenType)) {
                                if (name.equals("平均空置率")) {
                                    textView.setText("平均空置率");
                                    busineIndexType = num;
                                } else if (name.equals("空置时长")) {
                                    textView.setText("空置时长");
                                    busineIndexType = num;
                                } else if (name.equals("续签率")) {
                                    textView.setText("续签率");
                                    busineIndexType = num;
                                } else if (name.equals("退租率")) {
                                    textView.setText("退租率");
                                    busineIndexType = num;
                                } else if (name.equals("违约率")) {
                                    textView.setText("违约率");
                                    busineIndexType = num;
                                } else if (name.equals("完成率")) {
                                    textView.setText("完成率");
                                    busineIndexType = num;
                                }
                                // The new indicator code is stamped onto the cached beans and the
                                // chart is redrawn without a request.
                                setBusinessContrastCountData(busineContrList);
                            } else if ("5".equals(screenType)) {
                                if (name.equals("租客")) {
                                    // signIsZkYz changes before the cache check, so the fetch
                                    // below and any later date reload already use the new side.
                                    signIsZkYz = true;
                                    textView.setText("租客");
                                    // With a cached list, the label is reset to its first key and
                                    // the counts reload. Without one, getSignZiDian(…, false, "1")
                                    // loads the list, applies the default and posts the counts
                                    // itself.
                                    if (signZkTypeList.size() > 0) {
                                        if (signZkTypeList != null && signZkTypeList.size() > 0) {
                                            if (signZkTypeList.get(0) != null) {
                                                // The label and id are copied only when
                                                // StringUtil.isNotEmpty returns true for that field.
                                                if (StringUtil.isNotEmpty(signZkTypeList.get(0).getKey())) {
                                                    gTV(R.id.tv_fbs_sig_cjtype).setText(signZkTypeList.get(0).getKey());
                                                }
                                                if (StringUtil.isNotEmpty(signZkTypeList.get(0).getId())) {
                                                    signZkCjId = signZkTypeList.get(0).getId();
                                                }
                                            }
                                        }
                                        getSignRenewRepentCount(true, "1", true);
                                    } else {
                                        if (Utils.isNetworkAvailable(getActivity())) {
                                            getSignZiDian(true, false, "1");
                                        }
                                    }
                                } else if (name.equals("业主")) {
                                    signIsZkYz = false;
                                    textView.setText("业主");
                                    if (signYzTypeList.size() > 0) {
                                        if (signYzTypeList != null && signYzTypeList.size() > 0) {
                                            if (signYzTypeList.get(0) != null) {
                                                if (StringUtil.isNotEmpty(signYzTypeList.get(0).getKey())) {
                                                    gTV(R.id.tv_fbs_sig_cjtype).setText(signYzTypeList.get(0).getKey());
                                                }
                                                if (StringUtil.isNotEmpty(signYzTypeList.get(0).getId())) {
                                                    signYzCjId = signYzTypeList.get(0).getId();
                                                }
                                            }
                                        }
                                        getSignRenewRepentCount(true, "1", false);
                                    } else {
                                        if (Utils.isNetworkAvailable(getActivity())) {
                                            getSignZiDian(false, false, "1");
                                        }
                                    }
                                }
                            } else if ("6".equals(screenType)) {
                                if (name.equals("租客")) {
                                    averageIsZkYz = true;
                                    textView.setText("租客");
                                    // Same as the sign branch, except that an empty cache calls
                                    // getSignZiDian with isShowDailog true. That opens the type
                                    // dialog after loading instead of posting the average counts.
                                    if (signZkTypeList.size() > 0) {
                                        if (signZkTypeList != null && signZkTypeList.size() > 0) {
                                            if (signZkTypeList.get(0) != null) {
                                                if (StringUtil.isNotEmpty(signZkTypeList.get(0).getKey())) {
                                                    gTV(R.id.tv_fbs_average_cjtype).setText(signZkTypeList.get(0).getKey());
                                                }
                                                if (StringUtil.isNotEmpty(signZkTypeList.get(0).getId())) {
                                                    averageZkCjId = signZkTypeList.get(0).getId();
                                                }
                                            }
                                        }
                                        getAverageEnterCount(true, true);
                                    } else {
                                        if (Utils.isNetworkAvailable(getActivity())) {
                                            getSignZiDian(true, true, "2");
                                        }
                                    }
                                } else if (name.equals("业主")) {
                                    averageIsZkYz = false;
                                    textView.setText("业主");
                                    if (signYzTypeList.size() > 0) {
                                        if (signYzTypeList != null && signYzTypeList.size() > 0) {
                                            if (signYzTypeList.get(0) != null) {
                                                if (StringUtil.isNotEmpty(signYzTypeList.get(0).getKey())) {
                                                    gTV(R.id.tv_fbs_average_cjtype).setText(signYzTypeList.get(0).getKey());
                                                }
                                                if (StringUtil.isNotEmpty(signYzTypeList.get(0).getId())) {
                                                    averageYzCjId = signYzTypeList.get(0).getId();
                                                }
                                            }
                                        }
                                        getAverageEnterCount(true, false);
                                    } else {
                                        if (Utils.isNetworkAvailable(getActivity())) {
                                            getSignZiDian(false, true, "2");
                                        }
                                    }
                                }
                            }
                        }
                    });
        }
        dialog.show();
    }

    public void showYiDptmLevelDialog(Context context, List<ClickBean> yj_dptmlevel) {
        // One sheet item per level. Picking one stores its id in yjDptmLevel, shows its name and
        // reloads the ranking. The parameter has the same name as the field, and both callers pass
        // that field.
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (int i = 0; i < yj_dptmlevel.size(); i++) {
            final int index = i;
            final String clickBeanName = yj_dptmlevel.get(index).getName();
            final String clickBeanId = yj_dptmlevel.get(index).getId();
            dialog.addSheetItem(clickBeanName, ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            yjDptmLevel = clickBeanId;
                            gTV(R.id.tv_fbs_yj_dptmlevel).setText(clickBeanName);
                            getAchievementRankCount(true);
                        }
                    });
        }
        dialog.show();
    }

    public void showSignZkYzDialog(Context context, List<DictionaryBean> signTypeList, final boolean isZkYz, final String isModeTypr) {
        // In mode "1" the picked id goes into signZkCjId or signYzCjId and the sign counts reload.
        // In mode "2" it goes into averageZkCjId or averageYzCjId and the average counts reload.
        // The isZkYz argument, not the screen's current flag, decides which id is written. The
        // label is set after the request is posted; the request does not read that label.
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (int i = 0; i < signTypeList.size(); i++) {
            final int index = i;
            final String signName = signTypeList.get(index).getKey();
            final String signId = signTypeList.get(index).getId();
            dialog.addSheetItem(signName, ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            if ("1".equals(isModeTypr)) {
                                if (isZkYz) {
                                    signZkCjId = signId;
                                    getSignRenewRepentCount(true, "1", true);
                                } else {
                                    signYzCjId = signId;
                                    getSignRenewRepentCount(true, "1", false);
                                }
                                gTV(R.id.tv_fbs_sig_cjtype).setText(signName);
                            } else if ("2".equals(isModeTypr)) {
                                if (isZkYz) {
                                    averageZkCjId = signId;
                                    getAverageEnterCount(true, true);
                                } else {
                                    averageYzCjId = signId;
                                    getAverageEnterCount(true, false);
                                }
                                gTV(R.id.tv_fbs_average_cjtype).setText(signName);
                            }
                        }
                    });
        }
        dialog.show();
    }

    private void setPieChartDataList(View pieChartView, List<List<DictionaryBean>> pieDivisionDataList, LinearLayout linearLayoutView) {
        // Clears the container, then adds one group layout per non-null group, holding one row per
        // non-null bean. A group that is present but empty still adds an empty group layout. A
        // null or empty group list leaves the container empty.
        linearLayoutView.removeAllViews();
        if (pieDivisionDataList != null && pieDivisionDataList.size() > 0) {
            for (int i = 0; i < pieDivisionDataList.size(); i++) {
                View pieChareDataLyout = View.inflate(getActivity(), R.layout.item_pie_chart_data_coutn, null);
                RelativeLayout layout = (RelativeLayout) pieChareDataLyout.findViewById(R.id.rl_ipcdc_viewlayout);
                LinearLayout ll_item_ipcdc_layout = (LinearLayout) pieChareDataLyout.findViewById(R.id.ll_item_ipcdc_layout);
                if (pieDivisionDataList.get(i) != null) {
                    for (int it = 0; it < pieDivisionDataList.get(i).size(); it++) {
                        if (pieDivisionDataList.get(i).get(it) != null) {
                            View item_pie_chart_data_item_coutn = View.inflate(getActivity(), R.layout.item_pie_chart_data_item_coutn, null);
                            DictionaryBean dictionaryBean = pieDivisionDataList.get(i).get(it);
                            // The mark line is hidden by default and is shown only when
                            // StringUtil.isNotEmpty returns true for the mark.
                            if (StringUtil.isNotEmpty(dictionaryBean.getMark())) {
                                TextView tv_one_name = (TextView) item_pie_chart_data_item_coutn.findViewById(R.id.tv_one_name);
                                tv_one_name.setText(dictionaryBean.getMark());
                                tv_one_name.setVisibility(View.VISIBLE);
                            }
                            TextView tv_one_count = (TextView) item_pie_chart_data_item_coutn.findViewById(R.id.tv_one_count);
                            TextView tv_one_percent = (TextView) item_pie_chart_data_item_coutn.findViewById(R.id.tv_one_percent);
                            // The bracket always shows, and key and value are appended under the
                            // same StringUtil.isNotEmpty condition. Example: key "12" and value "30%"
                            // give "(12" and "30%)" in the two views. If neither is appended, they
                            // give "(" and ")".
                            String key = "(";
                            if (StringUtil.isNotEmpty(dictionaryBean.getKey())) {
                                key = "(" + dictionaryBean.getKey();
                            }
                            String value = ")";
                            if (StringUtil.isNotEmpty(dictionaryBean.getValue())) {
                                value = dictionaryBean.getValue() + ")";
                            }
                            tv_one_count.setText(key);
                            tv_one_percent.setText(value);

                            DragPointView dpv_one_color = (DragPointView) item_pie_chart_data_item_coutn.findViewById(R.id.dpv_one_color);
                            dpv_one_color.setBackgroundColor(dictionaryBean.getColor());
                            ll_item_ipcdc_layout.addView(item_pie_chart_data_item_coutn);
                        }
                    }
                    linearLayoutView.addView(pieChareDataLyout);
                }
            }
        }
    }

    /**
     * 折线图图例列表，长按某项可删除
     */
    private void setLineChartDataList(List<DataCountDptmProject> line, LinearLayout linearLayoutView, boolean isDptmAndProject) {
        // Draws one legend row per compared entry, with the count and percent views hidden, the
        // department or project name chosen by the flag, and the entry's line color. A long press
        // asks for confirmation, then removes that row and the same index from the list, which
        // every caller passes as dptmProjectList, and reloads the contrast.
        linearLayoutView.removeAllViews();
        if (line != null && line.size() > 0) {
            for (int i = 0; i < line.size(); i++) {
                View lineChareDataLyout = View.inflate(getActivity(), R.layout.item_pie_chart_data_item_coutn, null);
                LinearLayout ll_one_layout = lineChareDataLyout.findViewById(R.id.ll_one_layout);
                lineChareDataLyout.findViewById(R.id.tv_one_count).setVisibility(View.GONE);
                lineChareDataLyout.findViewById(R.id.tv_one_percent).setVisibility(View.GONE);

                if (isDptmAndProject) {
                    // The name label is set only when StringUtil.isNotEmpty returns true for the
                    // name. Otherwise the layout's own text stays.
                    if (StringUtil.isNotEmpty(line.get(i).getDepartmentName())) {
                        TextView tv_one_name = lineChareDataLyout.findViewById(R.id.tv_one_name);
                        tv_one_name.setText(line.get(i).getDepartmentName());
                    }
                } else {
                    if (StringUtil.isNotEmpty(line.get(i).getHouseItemName())) {
                        TextView tv_one_name = lineChareDataLyout.findViewById(R.id.tv_one_name);
                        tv_one_name.setText(line.get(i).getHouseItemName());
                    }
                }
                DragPointView dpv_one_color = lineChareDataLyout.findViewById(R.id.dpv_one_color);
                dpv_one_color.setBackgroundColor(line.get(i).getLineColor());
                linearLayoutView.addView(lineChareDataLyout);

                ll_one_layout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The loop finds the pressed row by comparing v with each row's
                        // ll_one_layout. That position is the index removed from both the
                        // container and the list, which stay aligned because rows were added in
                        // list order.
                        for (int childIndex = 0; childIndex < linearLayoutView.getChildCount(); childIndex++) {
                            // With one row left, the toast appears and nothing is removed, so the
                            // comparison keeps at least one entry.
                            if (linearLayoutView.getChildCount() != 1) {

                                View view1 = linearLayoutView.getChildAt(childIndex);
                                LinearLayout linearLayout1 = view1.findViewById(R.id.ll_one_layout);
                                if (v == linearLayout1) {

                                    final AlertDialog isExit = new AlertDialog.Builder(getActivity()).create();
                                    isExit.setMessage("确定要删除这条信息？");
                                    // The index is fixed when the dialog is built and used when
                                    // the user confirms.
                                    int finalChildIndex = childIndex;
                                    isExit.setButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Any exception during the removal or the reload call
                                            // shows "删除失败!" and closes the dialog.
                                            try {
                                                linearLayoutView.removeViewAt(finalChildIndex);
                                                line.remove(finalChildIndex);
                                                isExit.dismiss();
                                                getBusinessContrastCount(true);
                                            } catch (Exception e) {
                                                Utils.showToast(getActivity(), "删除失败!");
                                                isExit.dismiss();
                                            }
                                        }
                                    });

                                    isExit.setButton2("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            isExit.dismiss();
                                        }
                                    });
                                    isExit.show();
                                }
                            } else {
                                Utils.showToast(getActivity(), "至少保留一个部门!");
                            }
                        }
                        return true;
                    }
                });
            }
        }
    }

    private void selectDepartmentBusinessContrast() {
        // Department picker for the contrast. Project fields on the current entries are blanked
        // first. The popup opens with permission key "fq_gzt_sj_lbck". Choosing all departments
        // resets the list to the user's own department. Choosing one department appends it unless
        // it matches the first entry, up to 10 entries. The other popup callbacks do nothing.
        if (dptmProjectList != null && dptmProjectList.size() > 0) {
            for (DataCountDptmProject dataCountDptmProject : dptmProjectList) {
                dataCountDptmProject.setHouseItemId("");
                dataCountDptmProject.setHouseItemName("");
            }
        }
        DepartmentAndPersonSelectPopupWindow popupWindow = new DepartmentAndPersonSelectPopupWindow(getActivity(), true, "fq_gzt_sj_lbck", new DepartmentAndPersonSelectListenerInterface() {
            @Override
            public void onClickAllDepartment() {
                dptmProjectList.clear();
                if (BaseApplication.getCurrentUser()!=null&&BaseApplication.getCurrentUser().getDptm()!=null&&StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getDptm().getId())) {
                    DataCountDptmProject dataCountDptmProject = new DataCountDptmProject();
                    dataCountDptmProject.setDepartmentId(BaseApplication.getCurrentUser().getDptm().getId());
                    dataCountDptmProject.setDepartmentName(BaseApplication.getCurrentUser().getDptm().getName());
                    dptmProjectList.add(dataCountDptmProject);
                    // The reload runs only when the user has a department. Otherwise the list
                    // stays empty and the chart keeps its last state.
                    getBusinessContrastCount(true);
                }
            }

            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean bean) {
                // Returns unless StringUtil.isNotEmpty is true for both the id and the name.
                if (!StringUtil.isNotEmpty(bean.getDepartmentId()) || !StringUtil.isNotEmpty(bean.getDepartmentName())) {
                    return;
                }
                if (dptmProjectList != null && dptmProjectList.size() > 0) {
                    // 只与第一项比较
                    if (dptmProjectList.get(0).getDepartmentId().equals(bean.getDepartmentId())) {
                        Utils.showToast(getActivity(), "您已选择该部门!");
                        return;
                    } else {
                        DataCountDptmProject dataCountDptmProject = new DataCountDptmProject();
                        dataCountDptmProject.setDepartmentId(bean.getDepartmentId());
                        dataCountDptmProject.setDepartmentName(bean.getDepartmentName());
                        dptmProjectList.add(dataCountDptmProject);
                    }
                } else {
                    DataCountDptmProject dataCountDptmProject = new DataCountDptmProject();
                    dataCountDptmProject.setDepartmentId(bean.getDepartmentId());
                    dataCountDptmProject.setDepartmentName(bean.getDepartmentName());
                    dptmProjectList.add(dataCountDptmProject);
                }
                // The size is checked after adding. An 11th entry is removed again, and the reload
                // is skipped.
                if (dptmProjectList.size() > 10) {
                    dptmProjectList.remove(dptmProjectList.size() - 1);
                    Utils.showToast(getActivity(), "最多添加10个部门");
                    return;
                }
                getBusinessContrastCount(true);
            }

            @Override
            public void onClickAnyDepartment(PopupDepartmentBean bean) {
            }

            @Override
            public void onClickSelectPerson(PopupDepartmentBean personBean) {
            }

            @Override
            public void onClickBackingOut(PopupDepartmentBean bean) {
            }

            @Override
            public void onDismiss() {
            }
        });

        // The popup is initialized with the title view and the background view of this layout.
        popupWindow.init(gV(R.id.rl_fbs_title), gV(R.id.v_fbs_background));
    }

    public void showProjectDialog(List<HouseProject> projectList) {
        // Project picker for the contrast. Department fields on the current entries are blanked
        // first, and one popup item is added per project with its name and id. A tap appends the
        // project unless its id equals the first entry's, and a successful append posts the
        // contrast request.
        if (dptmProjectList != null && dptmProjectList.size() > 0) {
            for (DataCountDptmProject dataCountDptmProject : dptmProjectList) {
                dataCountDptmProject.setDepartmentId("");
                dataCountDptmProject.setDepartmentName("");
            }
        }
        final TextMenuPopupWindow popupWindow = new TextMenuPopupWindow(getActivity(), gV(R.id.v_fbs_background), new ListListenerInterface() {
            @Override
            public void onItemClick(String id, String name, int position) {
                // Returns unless StringUtil.isNotEmpty is true for both values from the tapped item.
                if (!StringUtil.isNotEmpty(id) || !StringUtil.isNotEmpty(name)) {
                    return;
                }
                if (dptmProjectList != null && dptmProjectList.size() > 0) {
                    // 只与第一项比较
                    if (dptmProjectList.get(0).getHouseItemId().equals(id)) {
                        Utils.showToast(getActivity(), "您已选择该项目!");
                        return;
                    } else {
                        DataCountDptmProject dataCountDptmProject = new DataCountDptmProject();
                        dataCountDptmProject.setHouseItemId(id);
                        dataCountDptmProject.setHouseItemName(name);
                        dptmProjectList.add(dataCountDptmProject);
                    }
                } else {
                    DataCountDptmProject dataCountDptmProject = new DataCountDptmProject();
                    dataCountDptmProject.setHouseItemId(id);
                    dataCountDptmProject.setHouseItemName(name);
                    dptmProjectList.add(dataCountDptmProject);
                }
                if (dptmProjectList.size() > 10) {
                    Utils.showToast(getActivity(), "最多添加10个项目");
                    return;
                }
                getBusinessContrastCount(true);
            }

            @Override
            public void onDismiss() {

            }
        });

        for (HouseProject houseProject : projectList) {
            // Items follow the order of projectList, and onItemClick receives the name and id
            // given here.
            popupWindow.addItem(houseProject.getHiItemName(), houseProject.getId());
        }

        popupWindow.show(gV(R.id.rl_fbs_title), true);
    }
}
