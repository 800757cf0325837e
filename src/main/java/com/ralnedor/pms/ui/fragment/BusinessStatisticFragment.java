package com.ralnedor.pms.ui.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.ClickBean;
import com.ralnedor.pms.bean.DataCountAchievementRankBean;
import com.ralnedor.pms.bean.DataCountBusineContrBean;
import com.ralnedor.pms.bean.DataCountDptmProject;
import com.ralnedor.pms.bean.DataCountSignRenewRepentBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.HouseProject;
import com.ralnedor.pms.bean.TargetOutCollectHouseBean;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.interfaces.CountDataDptmClickListenerInterface;
import com.ralnedor.pms.ui.activity.StatisticDataActiity;
import com.ralnedor.pms.ui.adapter.AchievementRankingAdapter;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.List;

public class BusinessStatisticFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {

    /**
     * This is only read in initData, so setInitLoading must be called before that runs to start
     * the first refresh automatically.
     */
    private boolean initLoading = false;//是否自动加载数据
    private boolean getData = true;
    private SmartRefreshLayout srl_fbs_refresh;
    private TargetOutCollectHouseBean targetOutCollectHouseBean = null;
    private String collectHouseType = "";
    private String outHouseType = "";
    private String departmentId = "";
    private String agentId = "";
    private String rootDept = "";

    /**
     * The default "4" is yjbmry_index[0], so the ranking starts in the first option, "按人员".
     */
    private String queryType = "4";
    //业绩
    private String[] yjbmry_name = {"按人员", "按部门"};
    /**
     * The names and codes are parallel arrays: the name at position i is sent as the code at
     * position i. Keep both the same length and order.
     */
    private String[] yjbmry_index = {"4", "5"};//4按人员，5按部门
    private RecyclerView rv_fbs_yjchart;
    private LoadMore loadMore;
    private AchievementRankingAdapter achievementRankingAdapter;
    /**
     * The default "1" is yjwc_index[0], which matches the first name shown.
     */
    private String yjWanCheng = "1";//默认为完成量；完成率：2
    private String[] yjwc_name = {"完成量", "完成率"};
    private String[] yjwc_index = {"1", "2"};//完成类型 ：1：完成量，2：完成率

    private List<ClickBean> yj_dptmlevel = new ArrayList<>();
    
    private String yjDptmLevel = "";
    private List<HouseProject> listHouseProject;

    private List<List<DataCountAchievementRankBean>> dataCountAchievementRankList = new ArrayList<>();
    //签约
    private List<DataCountSignRenewRepentBean> signFkTypeList = new ArrayList<>();
    private List<DictionaryBean> signZkTypeList = new ArrayList<>();
    private List<DictionaryBean> signYzTypeList = new ArrayList<>();

    private String signZkCjId = "";
    private String signYzCjId = "";

    /**
     * These are parallel arrays as well. The code at position i belongs to the name at position i.
     */
    private String[] signtype_name = {"租客", "业主"};
    private String[] signtype_num = {"1", "2"};
    private boolean signIsZkYz = true;

    //续签
    private boolean renewIsZkYz = true;

    //违约
    private boolean repentIsZkYz = true;

    //平均入住时长
    private boolean averageIsZkYz = true;
    private String averageZkCjId = "";
    private String averageYzCjId = "";

    List<Integer> pieChartColors = new ArrayList<>();
    List<DictionaryBean> pieDataList = new ArrayList<>();

    //业务对比
    private String busineContrHouse = "2";//1：整租；2：合租；3：集中
    /**
     * The name order puts 合租 first, so the codes read 2, 1, 3 and not 1, 2, 3. Reordering one
     * array without the other sends the wrong house type.
     */
    private String[] bchouse_name = {"合租", "整租", "集中"};
    private String[] bchouse_index = {"2", "1", "3"};
    private String busineIndexType = "1";//1：平均空置率；2：空置时长；3：续签率；4：退租率；5：违约率；6：完成率
    private String[] busineIndexType_name = {"平均空置率", "空置时长", "续签率", "退租率", "违约率", "完成率"};
    /**
     * There are six codes for the six names above, in the same order.
     */
    private String[] busineIndexType_index = {"1", "2", "3", "4", "5", "6"};
    private List<DataCountDptmProject> dptmProjectList = new ArrayList<>();
    List<DataCountBusineContrBean> busineContrList = new ArrayList<>();
    /**
     * A department click and a personnel click each clear the other id, so only one filter is
     * active at a time. A null id is ignored and nothing refreshes.
     */
    public CountDataDptmClickListenerInterface countDataDptmClickListenerInterface = new CountDataDptmClickListenerInterface() {
        @Override
        public void onDepartmentClick(String deptId) {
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
     * Android needs a public no-argument constructor to recreate the fragment after process death
     * or a configuration change.
     */
    public BusinessStatisticFragment() {

    }

    /**
     * When the system recreates a fragment it uses the no-argument constructor, so the ids set
     * here are lost after recreation. The lint suppression only hides that warning.
     */
    @SuppressLint("ValidFragment")
    public BusinessStatisticFragment(String deptId) {
        if (StringUtil.isEmpty(deptId)) {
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
     * Calling this after initData has run has no effect on the first load.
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
        // initView and initData use mContext for permission checks and adapters, so it is assigned
        // here first.
        mContext = getActivity();
    }

    @Override
	protected void initView() {
		srl_fbs_refresh = (SmartRefreshLayout) gV(R.id.srl_fbs_refresh);
        rv_fbs_yjchart = gRV(R.id.rv_fbs_yjchart);
        // This top-level permission gates the whole page. Without it the refresh layout is hidden
        // and the background is shown, and the per-section permissions below are never checked.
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
            srl_fbs_refresh.setVisibility(View.GONE);
            gLL(R.id.ll_fbs_background).setVisibility(View.VISIBLE);
        }
    }

	@Override
	protected void initData() {
        loadMore = new LoadMore(mContext);
        // Only pull-to-refresh is used, because every section reloads as a whole and nothing is
        // paged.
        srl_fbs_refresh.setEnableRefresh(true);//是否启用下拉刷新功能
        srl_fbs_refresh.setEnableLoadmore(false);//是否启用上拉加载功能
        if (initLoading) {
            srl_fbs_refresh.autoRefresh();
        }
        srl_fbs_refresh.setOnRefreshListener(this);
        achievementRankingAdapter = new AchievementRankingAdapter(getActivity(), R.layout.item_achievement_ranking, dataCountAchievementRankList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The layout is horizontal, so the ranking groups scroll sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_fbs_yjchart.setLayoutManager(linearLayoutManager);
        rv_fbs_yjchart.setAdapter(achievementRankingAdapter);

        //业绩排名
        gTV(R.id.tv_fbs_yj_time).setText(DateUtils.getThisDate(DateStyleUtils.YYYY_MM));

        //签约版块
        gTV(R.id.tv_fbs_sign_endtime).setText(DateUtils.getThisDate(DateStyleUtils.YYYY_MM));
        // The start month is five months before the current month, so with the end month the
        // window covers six months. For example, if the end is month 6, the start is month 1.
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
        // The list is cleared first so that running initData again does not add the same
        // department twice.
        dptmProjectList.clear();
        if (BaseApplication.getCurrentUser() != null
                && BaseApplication.getCurrentUser().getDptm() != null
                && StringUtil.isEmpty(BaseApplication.getCurrentUser().getDptm().getId())) {
            DataCountDptmProject dataCountDptmProject = new DataCountDptmProject();
            dataCountDptmProject.setDepartmentId(BaseApplication.getCurrentUser().getDptm().getId());
            dataCountDptmProject.setDepartmentName(BaseApplication.getCurrentUser().getDptm().getName());
            dptmProjectList.add(dataCountDptmProject);
        }

        // The host must be a StatisticDataActiity. Any other host makes this cast throw, and a
        // detached fragment has no activity, so the next line would fail.
        StatisticDataActiity parentActivity = (StatisticDataActiity) getActivity();//获取父类Acitivty
        pieChartColors = parentActivity.getPieChartColorList();//获取父Activiiy中的参数值

	}

	@Override
    protected void initOnclickListenter() {
        // Every control shares this fragment as its click listener, so each id must be told apart
        // when a click is handled.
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

}
