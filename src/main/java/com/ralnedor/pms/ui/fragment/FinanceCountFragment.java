/*
 * Shows a finance statistics screen with panels for account balance, house bills, overdue house
 * bills, per-fee house cost differences and the housing difference by door model. Pull-to-refresh
 * calls onRefresh, which calls getDataAllCount, and that sends several independent POST requests.
 * Each success callback parses its own response and writes only its own panel, so the order in
 * which responses arrive does not matter. The scope fields departmentId and agentId, the selected
 * account and door model, and the date text views are shared state, and every request reads them
 * when it is built. The getData flag blocks a new refresh until finishRefresh runs, and a
 * one-second Handler post always calls finishRefresh.
 */
package com.ralnedor.pms.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.DataCountFinanceAccountBean;
import com.ralnedor.pms.bean.DataCountFinanceBillBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.User;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.CountDataDptmClickListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.StatisticDataActiity;
import com.ralnedor.pms.ui.adapter.FinanceHouseCostDisparityAdapter;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.DragPointView;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.LineChartManager;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.PieChartManager;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FinanceCountFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {

    /**
     * Created in initData, where it takes mContext, so it does not exist before initData runs.
     */
    private LoadMore loadMore; //加载更多辅助类
    private SmartRefreshLayout srl_ffc_refresh;        //刷新控件
    /**
     * Read only once, in initData, so it must be set through setInitLoading before initData runs
     * or the first automatic refresh will not happen.
     */
    private boolean initLoading = false; //是否自动刷新
    /**
     * Guard against overlapping refreshes: onRefresh sets it to false before loading, and
     * finishRefresh sets it back to true. While it is false, a pull only closes the spinner.
     */
    private boolean getData = true; //防止伪刷新
    /**
     * Request scope. The constructor, setDeptAndAgent and the click callbacks keep at most one of
     * departmentId and agentId non-empty, and the request builders check departmentId first.
     */
    private String departmentId = ""; //当前持有的部门
    private String agentId = "";      //当前持有的员工id

    /**
     * Lists the rows built by setHouseCostDisparityData through financeHouseCostDisparityAdapter.
     */
    private RecyclerView rv_ffc_housedisparity; //房费差额
    private FinanceHouseCostDisparityAdapter financeHouseCostDisparityAdapter; //适配器

    /**
     * Replaced in initData by the parent activity's list and read by slice index. The income pie
     * has five slices, so the list must hold at least five colours or get(i) throws.
     */
    List<Integer> pieChartColors = new ArrayList<>(); //饼状图颜色列表
    /**
     * Shared scratch buffer for the pie legends. It is cleared before each pie is built, so it
     * holds only the legend rows of the pie being drawn.
     */
    List<DictionaryBean> pieDataList = new ArrayList<>(); //绘制饼状模拟数据

    /**
     * Backing list for financeHouseCostDisparityAdapter. It is cleared and refilled with exactly
     * seven fee rows on each successful cost-difference response.
     */
    List<DictionaryBean> houseCostDisparityList = new ArrayList<>(); //房费差额数据
    /**
     * Door model choices. It is empty until getHuxingListData succeeds, and then index 0 is the
     * synthetic "全部户型" entry; an empty list makes a tap fetch instead of opening the dialog.
     */
    List<DataCountFinanceBillBean> houseDisparityList = new ArrayList<>(); //对应房型

    /**
     * Empty until getWholeAccountData gets a non-empty list. After that, index 0 is a synthetic
     * "全部账户" entry whose id is "".
     */
    private List<User> accountList = new ArrayList<>();                 //账户列表
    /**
     * Sent as corporateId by getAccountBalance. It stays "" until an account is picked in
     * showAccountListDialog, and the choice survives later refreshes.
     */
    private String accountId = "";                                      //账户id
    /**
     * Also picks the wording of the line-series names, the legend texts and the pie centre labels
     * in the house bill panel. The overdue panel ignores it and always sends "1".
     */
    private String houseIndentType = "1";                               //1表示应收应支，2表示实收实支
    /**
     * Sent as doorModel. It holds the door model label minus its last character, or "" when "全部户型"
     * is chosen.
     */
    private String houseHuXingId = "";                                  //户型Id

    //部门、人员点击回调，切换统计对象后刷新
    public CountDataDptmClickListenerInterface countDataDptmClickListenerInterface = new CountDataDptmClickListenerInterface() {
        // Picking a department clears agentId so that department scope wins. A null id is ignored,
        // and autoRefresh does nothing while the refresh view is not yet bound.
        @Override
        public void onDepartmentClick(String dptmId) {
            if (dptmId != null) {
                departmentId = dptmId;
                agentId = "";
                autoRefresh();
            }
        }

        // Picking a person clears departmentId; otherwise the request builders would keep sending
        // the department, because they check departmentId first.
        @Override
        public void onPersonnelClick(String personnelId) {
            if (personnelId != null) {
                agentId = personnelId;
                departmentId = "";
                autoRefresh();
            }
        }

        @Override
        public void onNetworkRequest() {
        }
    };

    /**
     * Leaves both scope ids empty. The request builders then fall back to the current user's id
     * when that user and id exist.
     */
    public FinanceCountFragment() {

    }

    /**
     * The system recreates fragments through the no-arg constructor, so the scope set here is not
     * restored after recreation. When rootDept passes StringUtil.isNotEmpty it becomes the department
     * scope; otherwise the scope is the current user.
     */
    @SuppressLint("ValidFragment")
    public FinanceCountFragment(String rootDept) {

        //部门统计
        if (StringUtil.isNotEmpty(rootDept)) {
            this.departmentId = rootDept;
            this.agentId = "";
        } else {//个人统计
            this.departmentId = "";
            this.agentId = BaseApplication.getCurrentUser().getId();
        }
    }

    //设置是否自动刷新
    public void setInitLoading(boolean initLoading) {
        // Takes effect only if called before initData, the one place where the flag is read.
        this.initLoading = initLoading;
    }

    @Override
    protected int inflateView() {
        return R.layout.fragmet_finance_count;
    }

    @Override
    protected void createView() {
        // initView and initData use mContext for permission checks and for LoadMore, so it has to
        // be set before they run.
        this.mContext = getActivity();
    }

    @Override
    protected void initView() {
        srl_ffc_refresh = (SmartRefreshLayout) gV(R.id.srl_ffc_refresh);
        rv_ffc_housedisparity = gRV(R.id.rv_ffc_housedisparity);

        // The top-level permission switches between the whole refreshable content and a
        // placeholder background. Each sub-permission below only hides its own panel, while
        // getDataAllCount still loads data for hidden panels.
        if (Utils.havePermissions(mContext, false, "fq_gzt_sj_cwtj")) { //无权限不可见
            srl_ffc_refresh.setVisibility(View.VISIBLE);
            gLL(R.id.ll_ffc_background).setVisibility(View.GONE);

            if (Utils.havePermissions(mContext, false, "fq_gzt_sj_cwtj_cwje")) { //账户余额框
                gLL(R.id.ll_ffc_current_alllyout).setVisibility(View.VISIBLE);
            } else {
                gLL(R.id.ll_ffc_current_alllyout).setVisibility(View.GONE);
            }

            if (Utils.havePermissions(mContext, false, "fq_gzt_sj_cwtj_fwzd")) { //房屋账单框
                gLL(R.id.ll_ffc_housebill_alllyout).setVisibility(View.VISIBLE);
            } else {
                gLL(R.id.ll_ffc_housebill_alllyout).setVisibility(View.GONE);
            }

            if (Utils.havePermissions(mContext, false, "fq_gzt_sj_cwtj_yqzd")) { //逾期账单框
                gLL(R.id.ll_ffc_overduebill_alllyout).setVisibility(View.VISIBLE);
            } else {
                gLL(R.id.ll_ffc_overduebill_alllyout).setVisibility(View.GONE);
            }

            if (Utils.havePermissions(mContext, false, "fq_gzt_sj_cwtj_fyfyce")) { //房屋费用差额框
                gLL(R.id.ll_ffc_housece_alllyout).setVisibility(View.VISIBLE);
            } else {
                gLL(R.id.ll_ffc_housece_alllyout).setVisibility(View.GONE);
            }

            if (Utils.havePermissions(mContext, false, "fq_gzt_sj_cwtj_zfc")) { //住房差额框
                gLL(R.id.ll_ffc_housedisparity_alllyout).setVisibility(View.VISIBLE);
            } else {
                gLL(R.id.ll_ffc_housedisparity_alllyout).setVisibility(View.GONE);
            }

        } else {
            // Without the top-level permission, getDataAllCount also returns before any request,
            // so the placeholder is all that is shown.
            srl_ffc_refresh.setVisibility(View.GONE);
            gLL(R.id.ll_ffc_background).setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {
        loadMore = new LoadMore(mContext);

        //是否允许上拉、下拉
        srl_ffc_refresh.setEnableRefresh(true);
        // The statistics are not paged, so only pull-down refresh is enabled.
        srl_ffc_refresh.setEnableLoadmore(false);

        //是否初始化自动获取
        if (initLoading) {
            // Starts the first load only when the host asked for it through setInitLoading(true);
            // otherwise the screen stays empty until the user pulls or autoRefresh is called.
            srl_ffc_refresh.autoRefresh();
        }

        //启用刷新、加载监听
        srl_ffc_refresh.setOnRefreshListener(this);

        // Assumes the host activity is a StatisticDataActiity; any other host makes this cast
        // throw ClassCastException.
        StatisticDataActiity parentActivity = (StatisticDataActiity) getActivity();

        pieChartColors = parentActivity.getPieChartColorList();

        // Default house bill range is the current month through five months ahead, a six-month
        // window. The actual-money button later moves this window to the past.
        gTV(R.id.tv_ffc_housebill_starttime).setText(DateUtils.getThisDate(DateStyleUtils.YYYY_MM));
        gTV(R.id.tv_ffc_housebill_endtime).setText(DateUtils.addMonth(DateUtils.getThisDate(DateStyleUtils.YYYY_MM),5));
        // The overdue and cost-difference ranges end at the current month and start five months
        // earlier. Their text also serves as the startTime and endTime request values.
        gTV(R.id.tv_ffc_overduebill_starttime).setText(DateUtils.addMonth(DateUtils.getThisDate(DateStyleUtils.YYYY_MM),-5));
        gTV(R.id.tv_ffc_overduebill_endtime).setText(DateUtils.getThisDate(DateStyleUtils.YYYY_MM));
        gTV(R.id.tv_ffc_housedisparity_starttime).setText(DateUtils.addMonth(DateUtils.getThisDate(DateStyleUtils.YYYY_MM),-5));
        gTV(R.id.tv_ffc_housedisparity_endtime).setText(DateUtils.getThisDate(DateStyleUtils.YYYY_MM));

        ((DragPointView)gV(R.id.dpv_ffc_housebill_shou)).setBackgroundColor(getActivity().getResources().getColor(R.color.bule58bde3));
        gTV(R.id.tv_ffc_housebill_shou).setText("应收");
        ((DragPointView)gV(R.id.dpv_ffc_housebill_zhi)).setBackgroundColor(getActivity().getResources().getColor(R.color.redf46f74));
        gTV(R.id.tv_ffc_housebill_zhi).setText("应支");
        ((DragPointView)gV(R.id.dpv_ffc_housebill_cha)).setBackgroundColor(getActivity().getResources().getColor(R.color.pie28c445));
        gTV(R.id.tv_ffc_housebill_cha).setText("差值");

        ((DragPointView)gV(R.id.dpv_ffc_overduebill_zhi)).setBackgroundColor(getActivity().getResources().getColor(R.color.bule58bde3));
        gTV(R.id.tv_ffc_overduebill_zhi).setText("应收");
        ((DragPointView)gV(R.id.dpv_ffc_overduebill_shou)).setBackgroundColor(getActivity().getResources().getColor(R.color.redf46f74));
        gTV(R.id.tv_ffc_overduebill_shou).setText("应支");

        // The adapter is given the same list instance that setHouseCostDisparityData clears and
        // refills.
        financeHouseCostDisparityAdapter = new FinanceHouseCostDisparityAdapter(R.layout.item_house_costdisparity,houseCostDisparityList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_ffc_housedisparity.setLayoutManager(linearLayoutManager);
        rv_ffc_housedisparity.setAdapter(financeHouseCostDisparityAdapter);
    }

    @Override
    protected void initOnclickListenter() {
        // Every target goes through onClick(View) below, which dispatches on the view id.
        gV(R.id.ll_ffc_allzh).setOnClickListener(this);
        //租客账单
        gV(R.id.tv_ffc_housebill_starttime).setOnClickListener(this);
        gV(R.id.tv_ffc_housebill_endtime).setOnClickListener(this);
        gV(R.id.tv_ffc_housebill_plan).setOnClickListener(this);
        gV(R.id.tv_ffc_housebill_actual).setOnClickListener(this);

        //租客逾期账单
        gV(R.id.tv_ffc_overduebill_starttime).setOnClickListener(this);
        gV(R.id.tv_ffc_overduebill_endtime).setOnClickListener(this);

        //房费差额
        gV(R.id.tv_ffc_housedisparity_starttime).setOnClickListener(this);
        gV(R.id.tv_ffc_housedisparity_endtime).setOnClickListener(this);

        //住房差额
        gV(R.id.tv_ffc_housedisparity_hzzz).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_ffc_allzh: //全部账户
                // Lazy load: the first tap only starts the fetch and shows a toast. The dialog
                // opens on a later tap, after the list has arrived and is non-empty.
                if (accountList.size()  > 0) {
                    showAccountListDialog(getActivity(),accountList);
                } else {
                    getWholeAccountData(); //全部账户数据
                    Utils.showToast(getActivity(),"正在获取账户信息");
                }
                break;

            case R.id.tv_ffc_housebill_plan: //应收应支
                // Switching mode also resets the range: receivable/payable runs forward from the
                // current month, and actual runs back five months. The panel then reloads with the
                // loading indicator shown.
                houseIndentType = "1";
                gTV(R.id.tv_ffc_housebill_starttime).setText(DateUtils.getThisDate(DateStyleUtils.YYYY_MM));
                gTV(R.id.tv_ffc_housebill_endtime).setText(DateUtils.addMonth(DateUtils.getThisDate(DateStyleUtils.YYYY_MM),5));
                // Type "1" is the only button group setButtonColor handles; the view passed in
                // picks which button gets highlighted.
                setButtonColor("1",gTV(R.id.tv_ffc_housebill_plan));
                getHouseFinanceBill(true,"1"); //租客账单
                break;

            case R.id.tv_ffc_housebill_actual://实收实支
                houseIndentType = "2";
                gTV(R.id.tv_ffc_housebill_starttime).setText(DateUtils.addMonth(DateUtils.getThisDate(DateStyleUtils.YYYY_MM),-5));
                gTV(R.id.tv_ffc_housebill_endtime).setText(DateUtils.getThisDate(DateStyleUtils.YYYY_MM));
                setButtonColor("1",gTV(R.id.tv_ffc_housebill_actual));
                getHouseFinanceBill(true,"1"); //租客账单
                break;

            case R.id.tv_ffc_housebill_starttime: //租客账单开始时间选择
                // The third argument tells chooseTime which start/end pair to check against and
                // which panel to reload: "1" house bill, "2" overdue bill, "3" house cost
                // difference.
                chooseTime("选择开始时间",gTV(R.id.tv_ffc_housebill_starttime),"1");
                break;

            case R.id.tv_ffc_housebill_endtime: //租客账单结束时间选择
                chooseTime("选择结束时间",gTV(R.id.tv_ffc_housebill_endtime),"1");
                break;

            case R.id.tv_ffc_overduebill_starttime: //租客逾期账单开始时间选择
                chooseTime("选择开始时间",gTV(R.id.tv_ffc_overduebill_starttime),"2");
                break;

            case R.id.tv_ffc_overduebill_endtime: //租客逾期账单结束时间选择
                chooseTime("选择结束时间",gTV(R.id.tv_ffc_overduebill_endtime),"2");
                break;

            case R.id.tv_ffc_housedisparity_starttime: //房屋费用差额开始时间选择
                chooseTime("选择开始时间",gTV(R.id.tv_ffc_housedisparity_starttime),"3");
                break;

            case R.id.tv_ffc_housedisparity_endtime: //房屋费用差额查询结束时间选择
                chooseTime("选择结束时间",gTV(R.id.tv_ffc_housedisparity_endtime),"3");
                break;

            case R.id.tv_ffc_housedisparity_hzzz: //住房差额户型选择
                // Same lazy pattern as the account list: an empty list means not fetched yet, so
                // this tap fetches and a later tap opens the chooser.
                if (houseDisparityList.size() > 0) {
                    showHuXingListDialog(getActivity(),houseDisparityList);
                } else {
                    getHuxingListData(); //获取户型列表数据
                    Utils.showToast(getActivity(),"正在获取户型");
                }
                break;


        }
    }

    //获取数据
    private void getDataAllCount() {

        // Posted before any check, so the spinner always closes and getData is always reset after
        // one second. This happens whether or not the requests below have answered.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                //刷新完成
                finishRefresh();
            }
        }, 1000);

        // Returning here still lets the delayed finishRefresh run, so a refresh without permission
        // or network ends cleanly.
        if (!Utils.havePermissions(mContext, false, "fq_gzt_sj_cwtj")) { //无权限不可见
            return;
        }

        if (!Utils.isNetworkAvailable(getActivity())) {
            return;
        }

        // All requests start at once with no loading dialog (false). Each fills only its own
        // views, so they may finish in any order.
        getWholeAccountData(); //全部账户数据
        // Uses the accountId picked earlier, so the balance panel keeps showing the chosen account
        // after a refresh.
        getAccountBalance(false); //账户余额

        // The second argument routes one endpoint to two panels: "1" is the general house bill and
        // "2" the overdue bill.
        getHouseFinanceBill(false,"1"); //租客账单
        getHouseFinanceBill(false,"2"); //租客逾期

        getHouseCostDisparity(false);//房费差额
        // Refreshes the door model list together with the data, so the chooser reflects the latest
        // list after each pull.
        getHuxingListData(); //获取户型列表数据
        getHouseDisparity(false); //住房差额

    }

    //设置账户余额
    private void setAccountBalance(DataCountFinanceAccountBean result) {
        // A null result leaves the previous texts in place. Each amount is shown with a "￥"
        // prefix, and "暂无" appears when the field fails StringUtil.isNotEmpty.
        if (result != null) {
            if (StringUtil.isNotEmpty(result.getOverage())) {
                gTV(R.id.tv_ffc_currentsum).setText("￥" + result.getOverage());
            } else {
                gTV(R.id.tv_ffc_currentsum).setText("暂无");
            }

            if (StringUtil.isNotEmpty(result.getIncome())) {
                gTV(R.id.tv_ffc_reallycollect).setText("￥" + result.getIncome());
            } else {
                gTV(R.id.tv_ffc_reallycollect).setText("暂无");
            }

            if (StringUtil.isNotEmpty(result.getSpending())) {
                gTV(R.id.tv_ffc_reallyout).setText("￥" + result.getSpending());
            } else {
                gTV(R.id.tv_ffc_reallyout).setText("暂无");
            }

        }
    }

    //设置账户橘饼数据图
    private void setHouseFinanceBillData(DataCountFinanceBillBean result, String isHouseOverdue) {
        // "1" fills the house bill panel and "2" the overdue panel; any other value changes
        // nothing.
        if ("1".equals(isHouseOverdue)) {

            //租客账单
            List<String> xlist = new ArrayList<>();
            List<List<?>> yLineDatasList = new ArrayList<>();
            List<Integer> colorList = new ArrayList<>();

            // A series and its colour are appended together only for a non-empty list, so
            // colorList index i always describes yLineDatasList index i.
            if (result.getIncomeMoneyMonth() != null) {
                if (result.getIncomeMoneyMonth().size() > 0) {
                    // X-axis labels come only from income months, and the expenditure and
                    // difference series are drawn against those same labels. The three monthly
                    // lists are therefore read as aligned by index. An income item whose time
                    // fails the StringUtil.isNotEmpty check adds no label.
                    for (int i = 0; i < result.getIncomeMoneyMonth().size(); i++) {
                        if (StringUtil.isNotEmpty(result.getIncomeMoneyMonth().get(i).getTime())) {
                            xlist.add(DateUtils.getString(result.getIncomeMoneyMonth().get(i).getTime(),
                                    DateStyleUtils.MM_CN));

                            // The series name is written onto each month bean that is handed to
                            // the chart, so it must be set before showLineChart is called below.
                            if (StringUtil.isNotEmpty(houseIndentType)) {
                                if ("1".equals(houseIndentType)) {
                                    result.getIncomeMoneyMonth().get(i).setZhiFuTypeName("应收");
                                } else if ("2".equals(houseIndentType)) {
                                    result.getIncomeMoneyMonth().get(i).setZhiFuTypeName("实收");
                                }
                            }
                        }
                    }
                    yLineDatasList.add(result.getIncomeMoneyMonth());
                    colorList.add(mContext.getResources().getColor(R.color.bule58bde3));
                }
            }

            // Expenditure beans are null-checked before they are renamed, but a null bean is still
            // kept in the series list handed to the chart.
            if (result.getExpenditureMoneyMonth() != null) {
                if (result.getExpenditureMoneyMonth().size() > 0) {
                    for (int i = 0; i < result.getExpenditureMoneyMonth().size(); i++) {
                        if (result.getExpenditureMoneyMonth().get(i) != null) {
                            if (StringUtil.isNotEmpty(houseIndentType)) {
                                if ("1".equals(houseIndentType)) {
                                    result.getExpenditureMoneyMonth().get(i).setZhiFuTypeName("应支");
                                } else if ("2".equals(houseIndentType)) {
                                    result.getExpenditureMoneyMonth().get(i).setZhiFuTypeName("实支");
                                }
                            }
                        }
                    }

                    yLineDatasList.add(result.getExpenditureMoneyMonth());
                    colorList.add(mContext.getResources().getColor(R.color.redf46f74));
                }
            }

            // The difference series keeps the same name in both modes.
            if (result.getReduceMoneyMonth() != null) {
                if (result.getReduceMoneyMonth().size() > 0) {

                    for (int i = 0; i < result.getReduceMoneyMonth().size(); i++) {
                        if (result.getReduceMoneyMonth().get(i) != null) {
                            result.getReduceMoneyMonth().get(i).setZhiFuTypeName("差值");
                        }
                    }

                    yLineDatasList.add(result.getReduceMoneyMonth());
                    colorList.add(mContext.getResources().getColor(R.color.pie28c445));
                }
            }

            //线性
            LineChartManager lineChartManager = new LineChartManager((LineChart) gV(R.id.lc_ffc_housebill_linechart));
            // All series are drawn against the labels taken from the income months; an empty
            // income list yields no labels.
            lineChartManager.showLineChart(getActivity(), xlist, yLineDatasList, colorList,"2");

            //文字+饼状图横向
            List<PieEntry> pieChartShouruList = new ArrayList<>();
            ArrayList<Integer> pieChartShouruColors = new ArrayList<>();
            List<List<DictionaryBean>> shouruDataList = new ArrayList<>();
            // The buffer is cleared so legend rows from the previous response or the previous pie
            // are not shown again.
            pieDataList.clear(); //清空临时绘制数据

            // Centre total falls back to "0" when the server omits it. This text is not derived
            // from the slices.
            String leiJiShouMony = "0";
            if (StringUtil.isNotEmpty(result.getIncomeTotalMoney())) {
                leiJiShouMony = result.getIncomeTotalMoney();
            }

            // A slice uses the real amount only when both the amount and its rate are non-empty;
            // otherwise a zero slice with "0" and "0%" is added. The income pie therefore always
            // has five slices and five legend rows in fixed order, so colour index i always
            // matches slice i. For example, rent "1200" with rate "60%" becomes PieEntry(1200f)
            // and a "房租" row; a non-numeric amount makes Float.valueOf throw.
            if (StringUtil.isNotEmpty(result.getIncomeRentMoney()) && StringUtil.isNotEmpty(result.getIncomeRentMoneyRate())) {
                pieChartShouruList.add(new PieEntry(Float.valueOf(result.getIncomeRentMoney())));
                pieDataList.add(new DictionaryBean("房租", result.getIncomeRentMoney(), result.getIncomeRentMoneyRate()));
            } else {
                pieChartShouruList.add(new PieEntry(0));
                pieDataList.add(new DictionaryBean("房租", "0", "0%"));
            }

            if (StringUtil.isNotEmpty(result.getIncomeLateFeeMoney()) && StringUtil.isNotEmpty(result.getIncomeLateFeeMoneyRate())) {
                pieChartShouruList.add(new PieEntry(Float.valueOf(result.getIncomeLateFeeMoney())));
                pieDataList.add(new DictionaryBean("滞纳金", result.getIncomeLateFeeMoney(), result.getIncomeLateFeeMoneyRate()));
            } else {
                pieChartShouruList.add(new PieEntry(0));
                pieDataList.add(new DictionaryBean("滞纳金", "0", "0%"));
            }

            if (StringUtil.isNotEmpty(result.getIncomeViolateMoney()) && StringUtil.isNotEmpty(result.getIncomeViolateMoneyRate())) {
                pieChartShouruList.add(new PieEntry(Float.valueOf(result.getIncomeViolateMoney())));
                pieDataList.add(new DictionaryBean("违约金", result.getIncomeViolateMoney(), result.getIncomeViolateMoneyRate()));
            } else {
                pieChartShouruList.add(new PieEntry(0));
                pieDataList.add(new DictionaryBean("违约金", "0", "0%"));
            }

            if (StringUtil.isNotEmpty(result.getIncomeWaterElecMoney()) && StringUtil.isNotEmpty(result.getIncomeWaterElecMoneyRate())) {
                pieChartShouruList.add(new PieEntry(Float.valueOf(result.getIncomeWaterElecMoney())));
                pieDataList.add(new DictionaryBean("水电费", result.getIncomeWaterElecMoney(), result.getIncomeWaterElecMoneyRate()));
            } else {
                pieChartShouruList.add(new PieEntry(0));
                pieDataList.add(new DictionaryBean("水电费", "0", "0%"));
            }

            if (StringUtil.isNotEmpty(result.getIncomeOtherMoney()) && StringUtil.isNotEmpty(result.getIncomeOtherMoneyRate())) {
                pieChartShouruList.add(new PieEntry(Float.valueOf(result.getIncomeOtherMoney())));
                pieDataList.add(new DictionaryBean("其他", result.getIncomeOtherMoney(), result.getIncomeOtherMoneyRate()));
            } else {
                pieChartShouruList.add(new PieEntry(0));
                pieDataList.add(new DictionaryBean("其他", "0", "0%"));
            }

            // pieDataList always holds five rows at this point, so pieChartColors entries 0 to 4
            // are read. The same colour goes to the slice and to its legend row so that the two
            // match.
            if (pieDataList.size() > 0) {
                for (int i = 0; i < pieDataList.size(); i++) {
                    pieChartShouruColors.add(pieChartColors.get(i));
                    if (pieDataList.get(i) != null) {
                        pieDataList.get(i).setColor(pieChartColors.get(i));
                    }
                }

                // Splits the rows into sub-lists; setPieChartDataList draws each sub-list in its
                // own row layout.
                shouruDataList = Utils.averageAssignMoreList(pieDataList,4);
            }

            PieChartManager pieChartManager = new PieChartManager((PieChart) gV(R.id.pc_ffc_housebill_leijishou));

            // The centre label is the total followed by a wording that matches houseIndentType:
            // 累计应收 for "1" and 累计实收 for anything else.
            if ("1".equals(houseIndentType)) {
                pieChartManager.showPieChart(pieChartShouruList, pieChartShouruColors,leiJiShouMony +"\n累计应收",getResources().getColor(R.color.color_999999));
            } else {
                pieChartManager.showPieChart(pieChartShouruList, pieChartShouruColors,leiJiShouMony +"\n累计实收",getResources().getColor(R.color.color_999999));
            }

            // The legend is rebuilt into the container next to the chart from the grouped rows.
            setPieChartDataList(gV(R.id.pc_ffc_housebill_leijishou),shouruDataList,gLL(R.id.tv_ffc_housebill_leijishou));

            List<PieEntry> pieChartZhichuList = new ArrayList<>();
            ArrayList<Integer> pieChartZhichuColors = new ArrayList<>();
            List<List<DictionaryBean>> zhichuDataList = new ArrayList<>();
            // Reused for the expenditure pie. It is cleared only after shouruDataList has been
            // produced and handed to setPieChartDataList.
            pieDataList.clear(); //清空临时数据

            String leiJiZhiMony = "0";
            if (StringUtil.isNotEmpty(result.getExpenditureTotalMoney())) {
                leiJiZhiMony = result.getExpenditureTotalMoney();
            }

            // The expenditure pie always has four slices in fixed order: rent, supplier, water and
            // electricity, other. It reuses colours 0 to 3, so the same colour can mean different
            // items in the two pies.
            if (StringUtil.isNotEmpty(result.getExpenditureRentMoney()) && StringUtil.isNotEmpty(result.getExpenditureRentMoneyRate())) {
                pieChartZhichuList.add(new PieEntry(Float.valueOf(result.getExpenditureRentMoney())));
                pieDataList.add(new DictionaryBean("房租", result.getExpenditureRentMoney(), result.getExpenditureRentMoneyRate()));
            } else {
                pieChartZhichuList.add(new PieEntry(0));
                pieDataList.add(new DictionaryBean("房租", "0", "0%"));
            }

            if (StringUtil.isNotEmpty(result.getSupplierMoney()) && StringUtil.isNotEmpty(result.getSupplierMoneyRate())) {
                pieChartZhichuList.add(new PieEntry(Float.valueOf(result.getSupplierMoney())));
                pieDataList.add(new DictionaryBean("供应商", result.getSupplierMoney(), result.getSupplierMoneyRate()));
            } else {
                pieChartZhichuList.add(new PieEntry(0));
                pieDataList.add(new DictionaryBean("供应商", "0", "0%"));
            }

            if (StringUtil.isNotEmpty(result.getExpenditureWaterElecMoney()) && StringUtil.isNotEmpty(result.getExpenditureWaterElecMoneyRate())) {
                pieChartZhichuList.add(new PieEntry(Float.valueOf(result.getExpenditureWaterElecMoney())));
                pieDataList.add(new DictionaryBean("水电费", result.getExpenditureWaterElecMoney(), result.getExpenditureWaterElecMoneyRate()));
            } else {
                pieChartZhichuList.add(new PieEntry(0));
                pieDataList.add(new DictionaryBean("水电费", "0", "0%"));
            }

            if (StringUtil.isNotEmpty(result.getExpenditureOtherMoney()) && StringUtil.isNotEmpty(result.getExpenditureOtherMoneyRate())) {
                pieChartZhichuList.add(new PieEntry(Float.valueOf(result.getExpenditureOtherMoney())));
                pieDataList.add(new DictionaryBean("其他", result.getExpenditureOtherMoney(), result.getExpenditureOtherMoneyRate()));
            } else {
                pieChartZhichuList.add(new PieEntry(0));
                pieDataList.add(new DictionaryBean("其他", "0", "0%"));
            }

            if (pieDataList.size() > 0) {
                for (int i = 0; i < pieDataList.size(); i++) {
                    pieChartZhichuColors.add(pieChartColors.get(i));
                    if (pieDataList.get(i) != null) {
                        pieDataList.get(i).setColor(pieChartColors.get(i));
                    }
                }

                zhichuDataList = Utils.averageAssignMoreList(pieDataList,4);
            }

            // A separate manager is bound to the expenditure chart view; the income chart keeps
            // what it drew above.
            PieChartManager pieChartManager1 = new PieChartManager((PieChart) gV(R.id.pc_ffc_housebill_leijizhi));

            if ("1".equals(houseIndentType)) {
                pieChartManager1.showPieChart(pieChartZhichuList, pieChartZhichuColors,leiJiZhiMony +"\n累计应支",getResources().getColor(R.color.color_999999));
            } else {
                pieChartManager1.showPieChart(pieChartZhichuList, pieChartZhichuColors,leiJiZhiMony +"\n累计实支",getResources().getColor(R.color.color_999999));
            }

            setPieChartDataList(gV(R.id.pc_ffc_housebill_leijizhi),zhichuDataList,gLL(R.id.tv_ffc_housebill_leijizhi));

        } else if("2".equals(isHouseOverdue)) {

            //租客逾期账单
            List<String> xlist = new ArrayList<>();
            List<List<?>> yLineDatasList = new ArrayList<>();
            List<Integer> colorList = new ArrayList<>();

            if (result.getIncomeMoneyMonth() != null) {
                if (result.getIncomeMoneyMonth().size() > 0) {
                    for (int i = 0; i < result.getIncomeMoneyMonth().size(); i++) {
                        if (StringUtil.isNotEmpty(result.getIncomeMoneyMonth().get(i).getTime())) {
                            xlist.add(DateUtils.getString(result.getIncomeMoneyMonth().get(i).getTime(),
                                    DateStyleUtils.MM_CN));
                            // The names are fixed to 应收 and 应支 because the overdue request always
                            // sends indentType "1".
                            result.getIncomeMoneyMonth().get(i).setZhiFuTypeName("应收");
                        }
                    }
                    yLineDatasList.add(result.getIncomeMoneyMonth());
                    colorList.add(mContext.getResources().getColor(R.color.bule58bde3));
                }
            }

            if (result.getExpenditureMoneyMonth() != null) {
                if (result.getExpenditureMoneyMonth().size() > 0) {
                    for (int i = 0; i < result.getExpenditureMoneyMonth().size(); i++) {
                        if (result.getExpenditureMoneyMonth().get(i) != null) {
                            result.getExpenditureMoneyMonth().get(i).setZhiFuTypeName("应支");
                        }
                    }
                    yLineDatasList.add(result.getExpenditureMoneyMonth());
                    colorList.add(mContext.getResources().getColor(R.color.redf46f74));
                }
            }

            //线性
            LineChartManager lineChartManager = new LineChartManager((LineChart) gV(R.id.lc_ffc_overduebill_linechart));
            // Drawn into the overdue panel's own line chart; the house bill chart is left
            // unchanged.
            lineChartManager.showLineChart(getActivity(), xlist, yLineDatasList, colorList,"2");

            //文字+饼状图横向
            List<PieEntry> pieChartShouruList = new ArrayList<>();
            ArrayList<Integer> pieChartShouruColors = new ArrayList<>();
            List<List<DictionaryBean>> shouruDataList = new ArrayList<>();
            // The pie section repeats the house bill logic: five income slices and four
            // expenditure slices, with zero slices filling the gaps.
            pieDataList.clear(); //清空临时绘制数据

            String leiJiShouMony = "0";
            if (StringUtil.isNotEmpty(result.getIncomeTotalMoney())) {
                leiJiShouMony = result.getIncomeTotalMoney();
            }

            if (StringUtil.isNotEmpty(result.getIncomeRentMoney()) && StringUtil.isNotEmpty(result.getIncomeRentMoneyRate())) {
                pieChartShouruList.add(new PieEntry(Float.valueOf(result.getIncomeRentMoney())));
                pieDataList.add(new DictionaryBean("房租", result.getIncomeRentMoney(), result.getIncomeRentMoneyRate()));
            } else {
                pieChartShouruList.add(new PieEntry(0));
                pieDataList.add(new DictionaryBean("房租", "0", "0%"));
            }

            if (StringUtil.isNotEmpty(result.getIncomeLateFeeMoney()) && StringUtil.isNotEmpty(result.getIncomeLateFeeMoneyRate())) {
                pieChartShouruList.add(new PieEntry(Float.valueOf(result.getIncomeLateFeeMoney())));
                pieDataList.add(new DictionaryBean("滞纳金", result.getIncomeLateFeeMoney(), result.getIncomeLateFeeMoneyRate()));
            } else {
                pieChartShouruList.add(new PieEntry(0));
                pieDataList.add(new DictionaryBean("滞纳金", "0", "0%"));
            }

            if (StringUtil.isNotEmpty(result.getIncomeViolateMoney()) && StringUtil.isNotEmpty(result.getIncomeViolateMoneyRate())) {
                pieChartShouruList.add(new PieEntry(Float.valueOf(result.getIncomeViolateMoney())));
                pieDataList.add(new DictionaryBean("违约金", result.getIncomeViolateMoney(), result.getIncomeViolateMoneyRate()));
            } else {
                pieChartShouruList.add(new PieEntry(0));
                pieDataList.add(new DictionaryBean("违约金", "0", "0%"));
            }

            if (StringUtil.isNotEmpty(result.getIncomeWaterElecMoney()) && StringUtil.isNotEmpty(result.getIncomeWaterElecMoneyRate())) {
                pieChartShouruList.add(new PieEntry(Float.valueOf(result.getIncomeWaterElecMoney())));
                pieDataList.add(new DictionaryBean("水电费", result.getIncomeWaterElecMoney(), result.getIncomeWaterElecMoneyRate()));
            } else {
                pieChartShouruList.add(new PieEntry(0));
                pieDataList.add(new DictionaryBean("水电费", "0", "0%"));
            }

            if (StringUtil.isNotEmpty(result.getIncomeOtherMoney()) && StringUtil.isNotEmpty(result.getIncomeOtherMoneyRate())) {
                pieChartShouruList.add(new PieEntry(Float.valueOf(result.getIncomeOtherMoney())));
                pieDataList.add(new DictionaryBean("其他", result.getIncomeOtherMoney(), result.getIncomeOtherMoneyRate()));
            } else {
                pieChartShouruList.add(new PieEntry(0));
                pieDataList.add(new DictionaryBean("其他", "0", "0%"));
            }

            if (pieDataList.size() > 0) {
                for (int i = 0; i < pieDataList.size(); i++) {
                    pieChartShouruColors.add(pieChartColors.get(i));
                    if (pieDataList.get(i) != null) {
                        pieDataList.get(i).setColor(pieChartColors.get(i));
                    }
                }

                shouruDataList = Utils.averageAssignMoreList(pieDataList,4);
            }

            PieChartManager pieChartManager = new PieChartManager((PieChart) gV(R.id.pc_ffc_overduebill_leijishou));

            // The centre label is always 逾期应收, because the overdue request does not depend on
            // houseIndentType.
            pieChartManager.showPieChart(pieChartShouruList, pieChartShouruColors,leiJiShouMony +"\n逾期应收",getResources().getColor(R.color.color_999999));

            // The overdue legends go into the ll_ffc_overduebill containers, while the house bill
            // legends go into the tv_ffc_housebill ones.
            setPieChartDataList(gV(R.id.pc_ffc_overduebill_leijishou),shouruDataList,gLL(R.id.ll_ffc_overduebill_leijishou));

            List<PieEntry> pieChartZhichuList = new ArrayList<>();
            ArrayList<Integer> pieChartZhichuColors = new ArrayList<>();
            List<List<DictionaryBean>> zhichuDataList = new ArrayList<>();
            pieDataList.clear(); //清空临时数据

            String leiJiZhiMony = "0";
            if (StringUtil.isNotEmpty(result.getExpenditureTotalMoney())) {
                leiJiZhiMony = result.getExpenditureTotalMoney();
            }

            if (StringUtil.isNotEmpty(result.getExpenditureRentMoney()) && StringUtil.isNotEmpty(result.getExpenditureRentMoneyRate())) {
                pieChartZhichuList.add(new PieEntry(Float.valueOf(result.getExpenditureRentMoney())));
                pieDataList.add(new DictionaryBean("房租", result.getExpenditureRentMoney(), result.getExpenditureRentMoneyRate()));
            } else {
                pieChartZhichuList.add(new PieEntry(0));
                pieDataList.add(new DictionaryBean("房租", "0", "0%"));
            }

            if (StringUtil.isNotEmpty(result.getSupplierMoney()) && StringUtil.isNotEmpty(result.getSupplierMoneyRate())) {
                pieChartZhichuList.add(new PieEntry(Float.valueOf(result.getSupplierMoney())));
                pieDataList.add(new DictionaryBean("供应商", result.getSupplierMoney(), result.getSupplierMoneyRate()));
            } else {
                pieChartZhichuList.add(new PieEntry(0));
                pieDataList.add(new DictionaryBean("供应商", "0", "0%"));
            }

            if (StringUtil.isNotEmpty(result.getExpenditureWaterElecMoney()) && StringUtil.isNotEmpty(result.getExpenditureWaterElecMoneyRate())) {
                pieChartZhichuList.add(new PieEntry(Float.valueOf(result.getExpenditureWaterElecMoney())));
                pieDataList.add(new DictionaryBean("水电费", result.getExpenditureWaterElecMoney(), result.getExpenditureWaterElecMoneyRate()));
            } else {
                pieChartZhichuList.add(new PieEntry(0));
                pieDataList.add(new DictionaryBean("水电费", "0", "0%"));
            }

            if (StringUtil.isNotEmpty(result.getExpenditureOtherMoney()) && StringUtil.isNotEmpty(result.getExpenditureOtherMoneyRate())) {
                pieChartZhichuList.add(new PieEntry(Float.valueOf(result.getExpenditureOtherMoney())));
                pieDataList.add(new DictionaryBean("其他", result.getExpenditureOtherMoney(), result.getExpenditureOtherMoneyRate()));
            } else {
                pieChartZhichuList.add(new PieEntry(0));
                pieDataList.add(new DictionaryBean("其他", "0", "0%"));
            }

            if (pieDataList.size() > 0) {
                for (int i = 0; i < pieDataList.size(); i++) {
                    pieChartZhichuColors.add(pieChartColors.get(i));
                    if (pieDataList.get(i) != null) {
                        pieDataList.get(i).setColor(pieChartColors.get(i));
                    }
                }

                zhichuDataList = Utils.averageAssignMoreList(pieDataList,4);
            }

            PieChartManager pieChartManager1 = new PieChartManager((PieChart) gV(R.id.pc_ffc_overduebill_leijizhi));
            // The expenditure centre label is likewise fixed to 逾期应支.
            pieChartManager1.showPieChart(pieChartZhichuList, pieChartZhichuColors,leiJiZhiMony +"\n逾期应支",getResources().getColor(R.color.color_999999));

            setPieChartDataList(gV(R.id.pc_ffc_overduebill_leijizhi),zhichuDataList,gLL(R.id.ll_ffc_overduebill_leijizhi));

        }

    }

    //设置房费差额查看
    private void setHouseCostDisparityData(DataCountFinanceBillBean result) {
        // A null result leaves the previous rows. Otherwise the list is cleared and rebuilt with
        // seven rows in fixed order: tenant deposit, owner deposit, water, electricity, network,
        // heating, property. On each row, key holds the income, value the expenditure and mark the
        // difference exactly as the server sent them, and a missing field becomes "0". Nothing is
        // computed here.
        if (result != null) {
            houseCostDisparityList.clear();

            DictionaryBean zkyj = new DictionaryBean();
            zkyj.setDesc("租客押金");
            if (StringUtil.isNotEmpty(result.getIncomeRentDepositMoney())) {
                zkyj.setKey(result.getIncomeRentDepositMoney());
            } else {
                zkyj.setKey("0");
            }

            if (StringUtil.isNotEmpty(result.getExpenditureRentDepositMoney())) {
                zkyj.setValue(result.getExpenditureRentDepositMoney());
            } else {
                zkyj.setValue("0");
            }

            if (StringUtil.isNotEmpty(result.getRentDepositDiffMoney())) {
                zkyj.setMark(result.getRentDepositDiffMoney());
            } else {
                zkyj.setMark("0");
            }
            houseCostDisparityList.add(zkyj);

            DictionaryBean yzyj = new DictionaryBean();
            yzyj.setDesc("业主押金");
            if (StringUtil.isNotEmpty(result.getIncomeOwnerDepositMoney())) {
                yzyj.setKey(result.getIncomeOwnerDepositMoney());
            } else {
                yzyj.setKey("0");
            }

            if (StringUtil.isNotEmpty(result.getExpenditureOwnerDepositMoney())) {
                yzyj.setValue(result.getExpenditureOwnerDepositMoney());
            } else {
                yzyj.setValue("0");
            }

            if (StringUtil.isNotEmpty(result.getOwnerDepositDiffMoney())) {
                yzyj.setMark(result.getOwnerDepositDiffMoney());
            } else {
                yzyj.setMark("0");
            }
            houseCostDisparityList.add(yzyj);

            DictionaryBean shuifei = new DictionaryBean();
            shuifei.setDesc("水费");
            if (StringUtil.isNotEmpty(result.getIncomeWaterMoney())) {
                shuifei.setKey(result.getIncomeWaterMoney());
            } else {
                shuifei.setKey("0");
            }

            if (StringUtil.isNotEmpty(result.getExpenditureWaterMoney())) {
                shuifei.setValue(result.getExpenditureWaterMoney());
            } else {
                shuifei.setValue("0");
            }

            if (StringUtil.isNotEmpty(result.getWaterDiffMoney())) {
                shuifei.setMark(result.getWaterDiffMoney());
            } else {
                shuifei.setMark("0");
            }
            houseCostDisparityList.add(shuifei);

            DictionaryBean dianfei = new DictionaryBean();
            dianfei.setDesc("电费");

            if (StringUtil.isNotEmpty(result.getIncomeElectricityMoney())) {
                dianfei.setKey(result.getIncomeElectricityMoney());
            } else {
                dianfei.setKey("0");
            }

            if (StringUtil.isNotEmpty(result.getExpenditureElectricityMoney())) {
                dianfei.setValue(result.getExpenditureElectricityMoney());
            } else {
                dianfei.setValue("0");
            }

            if (StringUtil.isNotEmpty(result.getElectrictyDiffMoney())) {
                dianfei.setMark(result.getElectrictyDiffMoney());
            } else {
                dianfei.setMark("0");
            }
            houseCostDisparityList.add(dianfei);

            DictionaryBean wanfei = new DictionaryBean();
            wanfei.setDesc("网费");

            if (StringUtil.isNotEmpty(result.getIncomeNetworkMoney())) {
                wanfei.setKey(result.getIncomeNetworkMoney());
            } else {
                wanfei.setKey("0");
            }

            if (StringUtil.isNotEmpty(result.getExpenditureNetworkMoney())) {
                wanfei.setValue(result.getExpenditureNetworkMoney());
            } else {
                wanfei.setValue("0");
            }

            if (StringUtil.isNotEmpty(result.getNetworkDiffMoney())) {
                wanfei.setMark(result.getNetworkDiffMoney());
            } else {
                wanfei.setMark("0");
            }
            houseCostDisparityList.add(wanfei);

            DictionaryBean qunuanfei = new DictionaryBean();
            qunuanfei.setDesc("取暖费");

            if (StringUtil.isNotEmpty(result.getIncomeWarmMoney())) {
                qunuanfei.setKey(result.getIncomeWarmMoney());
            } else {
                qunuanfei.setKey("0");
            }

            if (StringUtil.isNotEmpty(result.getExpenditureWarmMoney())) {
                qunuanfei.setValue(result.getExpenditureWarmMoney());
            } else {
                qunuanfei.setValue("0");
            }

            if (StringUtil.isNotEmpty(result.getWarmDiffMoney())) {
                qunuanfei.setMark(result.getWarmDiffMoney());
            } else {
                qunuanfei.setMark("0");
            }
            houseCostDisparityList.add(qunuanfei);

            DictionaryBean wuyefei = new DictionaryBean();
            wuyefei.setDesc("物业费");

            if (StringUtil.isNotEmpty(result.getIncomePropertyMoney())) {
                wuyefei.setKey(result.getIncomePropertyMoney());
            } else {
                wuyefei.setKey("0");
            }

            if (StringUtil.isNotEmpty(result.getExpenditurePropertyMoney())) {
                wuyefei.setValue(result.getExpenditurePropertyMoney());
            } else {
                wuyefei.setValue("0");
            }

            if (StringUtil.isNotEmpty(result.getPropertyDiffMoney())) {
                wuyefei.setMark(result.getPropertyDiffMoney());
            } else {
                wuyefei.setMark("0");
            }
            houseCostDisparityList.add(wuyefei);

            // The same list instance the adapter was built with is passed back in after it has
            // been refilled.
            financeHouseCostDisparityAdapter.setNewData(houseCostDisparityList);

        }
    }

    /*  功能型方法   */
    //设置部门员工数据,在父fragment中被调用，然后刷新数据
    public void setDeptAndAgent(String deptId, String agenId) {
        //部门统计
        if (StringUtil.isNotEmpty(deptId)) {
            // Checked in the order deptId, then agenId, which clears the department. The last
            // branch sets the current user's id and also clears departmentId. This method
            // does not reload; the caller must call autoRefresh.
            this.departmentId = deptId;
            this.agentId = "";
        } else { //个人统计
            if (StringUtil.isNotEmpty(agenId)) {
                this.departmentId = "";
                this.agentId = agenId;
            } else {
                this.departmentId = "";
                this.agentId = BaseApplication.getCurrentUser().getId();
            }
        }
    }

    //从父Fragment中刷新当前数据
    public void autoRefresh() {
        // The callbacks and the parent can call this before initView has bound the refresh view;
        // the null check turns such calls into no-ops.
        if (srl_ffc_refresh != null) {
            srl_ffc_refresh.autoRefresh();
        }
    }

    //完成刷新操作，设置刷新后的状态
    public void finishRefresh() {
        // Resetting getData here is what allows the next pull to load again. This runs both from
        // the one-second timer and from a rejected onRefresh.
        getData = true;
        srl_ffc_refresh.finishRefresh();
        srl_ffc_refresh.setLoadmoreFinished(false);
    }

    /*   接口回调 */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Loads only when the network is available and no refresh is in flight; otherwise the
        // spinner closes at once and nothing is requested.
        if (Utils.isNetworkAvailable(mContext) && getData) {
            this.getData = false;
            getDataAllCount();
        } else {
            finishRefresh();
        }
    }

    //设置颜色
    private void setButtonColor(String buttonType, TextView textView) {
        // Compares view identity to decide which mode button to highlight. It also relabels the
        // legend, so 应收/应支 become 实收/实支 in actual mode while the colours stay the same.
        if ("1".equals(buttonType)) {
            //租客账单
            if (textView == gTV(R.id.tv_ffc_housebill_plan)) {
                gTV(R.id.tv_ffc_housebill_plan).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_ffc_housebill_plan).setTextColor(getActivity().getResources().getColor(R.color.white));
                gTV(R.id.tv_ffc_housebill_actual).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_ffc_housebill_actual).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                ((DragPointView)gV(R.id.dpv_ffc_housebill_shou)).setBackgroundColor(getActivity().getResources().getColor(R.color.bule58bde3));
                gTV(R.id.tv_ffc_housebill_shou).setText("应收");
                ((DragPointView)gV(R.id.dpv_ffc_housebill_zhi)).setBackgroundColor(getActivity().getResources().getColor(R.color.redf46f74));
                gTV(R.id.tv_ffc_housebill_zhi).setText("应支");
                ((DragPointView)gV(R.id.dpv_ffc_housebill_cha)).setBackgroundColor(getActivity().getResources().getColor(R.color.pie28c445));
                gTV(R.id.tv_ffc_housebill_cha).setText("差值");

            } else if (textView == gTV(R.id.tv_ffc_housebill_actual)) {
                gTV(R.id.tv_ffc_housebill_plan).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_ffc_housebill_plan).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_ffc_housebill_actual).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_ffc_housebill_actual).setTextColor(getActivity().getResources().getColor(R.color.white));
                ((DragPointView)gV(R.id.dpv_ffc_housebill_shou)).setBackgroundColor(getActivity().getResources().getColor(R.color.bule58bde3));
                gTV(R.id.tv_ffc_housebill_shou).setText("实收");
                ((DragPointView)gV(R.id.dpv_ffc_housebill_zhi)).setBackgroundColor(getActivity().getResources().getColor(R.color.redf46f74));
                gTV(R.id.tv_ffc_housebill_zhi).setText("实支");
                ((DragPointView)gV(R.id.dpv_ffc_housebill_cha)).setBackgroundColor(getActivity().getResources().getColor(R.color.pie28c445));
                gTV(R.id.tv_ffc_housebill_cha).setText("差值");
            }
        }
    }

    /*   接口请求   */
    //获取全部账户接口名
    private void getWholeAccountData() {
        // Posts with no parameters and no loading dialog. The success callback replaces
        // accountList as a whole.
        String url = NetUrl.GETCAIWUALLZHANGHU;

        AbHttpManager.getInstance().post(getActivity(), url, null, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {

                // The list is cleared first. If the server returns no accounts it stays empty, and
                // the next tap on the account selector fetches again instead of opening the
                // dialog.
                accountList.clear();

                // fastjson does the parsing; the Gson TypeToken is used only to supply the generic
                // type ResultArray<User>.
                ResultArray<User> tResultArray = JSON.parseObject(response.toString(),
                        new TypeToken<ResultArray<User>>() {
                        }.getType());

                if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                    if (tResultArray.getResult().getList().size() > 0) {
                        accountList = tResultArray.getResult().getList();

                        // The synthetic first entry has id "", so choosing it sends an empty
                        // corporateId, which is also the value before any account is chosen.
                        User user = new User();
                        user.setAccountName("全部账户");
                        user.setId("");
                        accountList.add(0,user);
                    }
                }
            }

            @Override
            public void onFailure() {
            }

        });

    }

    //获取指定账户余额
    private void getAccountBalance(boolean isShowDoling) {
        // The argument controls only whether AbHttpManager shows a loading indicator. The refresh
        // path passes false and the account dialog passes true.
        String url = NetUrl.CAIWUTONGJICOUNT;

        JSONObject paramsJSON = new JSONObject();
        // accountId is "" until the user picks a specific account from showAccountListDialog.
        paramsJSON.put("corporateId", accountId);

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, isShowDoling, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {

                ResultObj<DataCountFinanceAccountBean> resultObj = JSON.parseObject(response.toString(),
                        new TypeToken<ResultObj<DataCountFinanceAccountBean>>() {
                        }.getType());

                if (resultObj.getResult() != null ) {
                    // Called only when the result object is non-null, and setAccountBalance checks
                    // for null again.
                    setAccountBalance(resultObj.getResult());
                }
            }

            @Override
            public void onFailure() {
            }

        });
    }

    //获取房屋账单
    private void getHouseFinanceBill(boolean isShowDoling, String isHouseOverdue) {
        String url = NetUrl.GETHOUSEZHANGDAN;

        JSONObject paramsJSON = new JSONObject();

        // Scope of the request: departmentId when it passes StringUtil.isNotEmpty, else agentId, else
        // the current user's id. At most one of the two keys is put. The same block appears in
        // getHouseCostDisparity and getHouseDisparity, so keep all three in step.
        if (StringUtil.isNotEmpty(departmentId)) { //部门统计
            paramsJSON.put("departmentId", departmentId);
        } else {
            if (StringUtil.isNotEmpty(agentId)) { //个人统计
                paramsJSON.put("agentId", agentId);
            } else {
                if ((BaseApplication.getCurrentUser() != null) && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) { //无部门加id
                    paramsJSON.put("agentId", BaseApplication.getCurrentUser().getId());
                }
            }
        }

        // The two modes differ only in their parameters: the house bill uses its own range and the
        // current houseIndentType with an empty statusType, and the overdue mode uses the overdue
        // range with indentType "1" and statusType "1".
        if ("1".equals(isHouseOverdue)) {
            // The range is read from the displayed text in yyyy-MM form, so whatever the text view
            // shows is what the server receives.
            paramsJSON.put("startTime", gTV(R.id.tv_ffc_housebill_starttime).getText());
            paramsJSON.put("endTime", gTV(R.id.tv_ffc_housebill_endtime).getText());
            paramsJSON.put("indentType", houseIndentType); //1表示应收应支，2表示实收实支
            paramsJSON.put("statusType", ""); //statusType=1 表示逾期账单 无此值时为全部

        } else if ("2".equals(isHouseOverdue)) {
            paramsJSON.put("startTime", gTV(R.id.tv_ffc_overduebill_starttime).getText());
            paramsJSON.put("endTime", gTV(R.id.tv_ffc_overduebill_endtime).getText());
            paramsJSON.put("indentType", "1"); //1表示应收应支，2表示实收实支
            paramsJSON.put("statusType", "1"); //statusType=1 表示逾期账单 无此值时为全部
        }

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, isShowDoling, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                ResultObj<DataCountFinanceBillBean> resultObj = JSON.parseObject(response.toString(),
                        new TypeToken<ResultObj<DataCountFinanceBillBean>>() {
                        }.getType());

                if (resultObj.getResult() != null) {
                    // The captured isHouseOverdue makes each response draw into the panel that
                    // requested it, even though both panels share one endpoint.
                    setHouseFinanceBillData(resultObj.getResult(),isHouseOverdue);
                }

            }

            @Override
            public void onFailure() {
            }

        });
    }

    //获取房屋费用差额数据
    private void getHouseCostDisparity(boolean isShowDoling) {
        // Reads only the scope and the cost-difference range; houseIndentType and accountId are
        // not sent.
        String url = NetUrl.GETHOUSEFEIYONGCHAE;

        JSONObject paramsJSON = new JSONObject();

        if (StringUtil.isNotEmpty(departmentId)) { //部门统计
            paramsJSON.put("departmentId", departmentId);
        } else {
            if (StringUtil.isNotEmpty(agentId)) { //个人统计
                paramsJSON.put("agentId", agentId);
            } else {
                if ((BaseApplication.getCurrentUser() != null) && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) { //无部门加id
                    paramsJSON.put("agentId", BaseApplication.getCurrentUser().getId());
                }
            }
        }

        // This range belongs to the cost-difference list, and the chooseTime type "3" reloads it.
        // The housing-difference request below sends no dates.
        paramsJSON.put("startTime", gTV(R.id.tv_ffc_housedisparity_starttime).getText());
        paramsJSON.put("endTime", gTV(R.id.tv_ffc_housedisparity_endtime).getText());

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, isShowDoling, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {

                ResultObj<DataCountFinanceBillBean> resultObj = JSON.parseObject(response.toString(),
                        new TypeToken<ResultObj<DataCountFinanceBillBean>>() {
                        }.getType());

                if (resultObj.getResult() != null) {
                    setHouseCostDisparityData(resultObj.getResult());
                }

            }

            @Override
            public void onFailure() {
            }

        });
    }

    //获取住房差额 相应房型列表
    private void getHuxingListData() {
        // Posts with no scope or date parameters, so the door model list does not depend on the
        // selected department or person.
        String url = NetUrl.GETGCIDDUIYINGHUIXING;

        AbHttpManager.getInstance().post(getActivity(), url, null, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {

                // The cleared list is replaced by a new one parsed from the "result" JSON array,
                // and the "全部户型" entry is then put at index 0.
                houseDisparityList.clear();

                JSONObject json = JSON.parseObject(response);
                houseDisparityList = JSONObject.parseArray(json.getJSONArray("result").toJSONString(), DataCountFinanceBillBean.class);

                DataCountFinanceBillBean dataCountFinanceBillBean = new DataCountFinanceBillBean();
                dataCountFinanceBillBean.setNum("全部户型");
                houseDisparityList.add(0,dataCountFinanceBillBean);

                // Every entry except the synthetic one gets "居" appended to its num; for example
                // "2" becomes "2居". showHuXingListDialog removes that last character again to get
                // the doorModel value back.
                for (int i=0;i<houseDisparityList.size();i++) {
                    if (!houseDisparityList.get(i).getNum().equals("全部户型")) {
                        houseDisparityList.get(i).setNum(houseDisparityList.get(i).getNum()+"居");
                    }
                }
            }

            @Override
            public void onFailure() {
            }

        });
    }

    //获取住房差额
    private void getHouseDisparity(boolean isShowDoling) {
        String url = NetUrl.GETZHUFANGCHA;

        JSONObject paramsJSON = new JSONObject();

        if (StringUtil.isNotEmpty(departmentId)) { //部门统计
            paramsJSON.put("departmentId", departmentId);
        } else {
            if (StringUtil.isNotEmpty(agentId)) { //个人统计
                paramsJSON.put("agentId", agentId);
            } else {
                if ((BaseApplication.getCurrentUser() != null) && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) { //无部门加id
                    paramsJSON.put("agentId", BaseApplication.getCurrentUser().getId());
                }
            }
        }
        // Sends "" for all door models, or the label minus its trailing "居" once a door model has
        // been chosen.
        paramsJSON.put("doorModel", houseHuXingId); //""为全部

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, isShowDoling, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                // The "result" field is read as a string and parsed again, so result is null when
                // the field is absent, and then both texts keep their old values.
                JSONObject result = JSON.parseObject(json.getString("result"));

                if (result != null) {
                    // Each price is shown as the server sent it, with no "￥" prefix, and "暂无"
                    // appears when it is empty.
                    if (StringUtil.isNotEmpty(result.getString("partReduceHousePrice"))) {
                        gTV(R.id.tv_ffc_housedisparity_hz).setText(result.getString("partReduceHousePrice"));
                    } else {
                        gTV(R.id.tv_ffc_housedisparity_hz).setText("暂无");
                    }

                    if (StringUtil.isNotEmpty(result.getString("fullReduceHousePrice"))) {
                        gTV(R.id.tv_ffc_housedisparity_zz).setText(result.getString("fullReduceHousePrice"));
                    } else {
                        gTV(R.id.tv_ffc_housedisparity_zz).setText("暂无");
                    }
                }
            }

            @Override
            public void onFailure() {
            }

        });
    }

    //橘饼图颜色+数据+分类集合设置
    private void setPieChartDataList(View pieChartView,List<List<DictionaryBean>> pieDivisionDataList,LinearLayout linearLayoutView) {
        // Old rows are removed first so that repeated refreshes do not stack up duplicate legends.
        // With a null or empty group list, the container is simply left empty.
        linearLayoutView.removeAllViews();
        if ((pieDivisionDataList != null) && (pieDivisionDataList.size() > 0)) {
            // Each group inflates one row layout, and each non-null bean in it adds one entry. A
            // null group adds no row and a null bean adds no entry.
            for (int i=0;i<pieDivisionDataList.size();i++) {
                View pieChareDataLyout = View.inflate(getActivity(), R.layout.item_pie_chart_data_coutn, null);
                RelativeLayout layout = pieChareDataLyout.findViewById(R.id.rl_ipcdc_viewlayout);

                LinearLayout ll_item_ipcdc_layout = pieChareDataLyout.findViewById(R.id.ll_item_ipcdc_layout);
                if (pieDivisionDataList.get(i) != null) {
                    for (int a=0; a < pieDivisionDataList.get(i).size(); a++) {
                        if (pieDivisionDataList.get(i).get(a) != null) {
                            View item_pie_chart_data_item_coutn = View.inflate(getActivity(), R.layout.item_pie_chart_data_item_coutn, null);
                            DictionaryBean dictionaryBean = pieDivisionDataList.get(i).get(a);

                            // The name view is made visible only when mark is non-empty; otherwise
                            // it keeps whatever visibility the layout gives it.
                            if (StringUtil.isNotEmpty(dictionaryBean.getMark())) {
                                TextView tv_one_name = item_pie_chart_data_item_coutn.findViewById(R.id.tv_one_name);
                                tv_one_name.setText(dictionaryBean.getMark());
                                tv_one_name.setVisibility(View.VISIBLE);
                            }

                            TextView tv_one_count = item_pie_chart_data_item_coutn.findViewById(R.id.tv_one_count);
                            TextView tv_one_percent = item_pie_chart_data_item_coutn.findViewById(R.id.tv_one_percent);

                            // Key and value are wrapped in brackets across two views. For example,
                            // key "1200" and value "60%" display as "(1200" and "60%)", and
                            // missing values leave just "(" and ")".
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

                            DragPointView dpv_one_color = item_pie_chart_data_item_coutn.findViewById(R.id.dpv_one_color);
                            // The swatch uses the colour stored on the bean in
                            // setHouseFinanceBillData, which is the same colour as its pie slice.
                            dpv_one_color.setBackgroundColor(dictionaryBean.getColor());
                            ll_item_ipcdc_layout.addView(item_pie_chart_data_item_coutn);
                        }
                    }

                    linearLayoutView.addView(pieChareDataLyout);
                }
            }
        }
    }

    //弹出对话框，加载账户列表数据
    public void showAccountListDialog(Context context, List<User> accountList) {
        // Adds one item per entry in the order of the list given, so "全部账户" comes first. The click
        // index is ignored; each item captures its own name and id instead.
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        for (int index = 0; index < accountList.size();index++) {
            final String clickBeanName = accountList.get(index).getAccountName();
            final String clickBeanId = accountList.get(index).getId();
            dialog.addSheetItem(clickBeanName, ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    // Stores the id for later refreshes, shows the chosen name on the selector,
                    // and reloads only the balance, with the loading indicator shown.
                    accountId = clickBeanId;
                    gTV(R.id.tv_ffc_allzh).setText(clickBeanName);
                    getAccountBalance(true);
                }
            });
        }
        dialog.show();

    }

    //弹出对话框，加载户型列表数据
    public void showHuXingListDialog(Context context, List<DataCountFinanceBillBean> houseDisparityList) {
        // Adds one item per door model label. The handler turns the chosen label back into the
        // doorModel value and reloads only the housing difference.
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        for (int index = 0; index < houseDisparityList.size();index++) {
            final String clickBeanName = houseDisparityList.get(index).getNum();
            dialog.addSheetItem(clickBeanName, ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {

                    if (clickBeanName.equals("全部户型")) {
                        houseHuXingId = "";
                    } else {
                        // Removes the trailing "居" that getHuxingListData appended; for example
                        // "3居" gives "3".
                        houseHuXingId = clickBeanName.substring(0,clickBeanName.length()-1);
                    }

                    gTV(R.id.tv_ffc_housedisparity_hzzz).setText(clickBeanName);
                    getHouseDisparity(true);
                }
            });
        }
        dialog.show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //时间选择
    private void chooseTime(String TitleText, final TextView textView,final String timeType) {
        // Presets the picker with the month shown in the text view. Empty or unparsable text makes
        // parse fail, selectDate stays null and the picker opens on the current month.
        String selectTime = "";
        Date selectDate = null;

        // The soft keyboard is hidden before the picker opens.
        Utils.closeInPut(getActivity());

        if (textView.getText() != null) {
            if (StringUtil.isNotEmpty(textView.getText().toString())) {
                selectTime = textView.getText().toString();
            }
        }

        try {
            // The pattern must match the yyyy-MM text written by DateUtils elsewhere, or the
            // preset falls back to the current month.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            selectDate = sdf.parse(selectTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        if (selectDate != null) {
            calendar.setTime(selectDate);
        }

        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtils.toFormatTime(date, "yyyy-MM");
                // A formatted time containing "1900" is ignored, so the text and the data stay
                // unchanged.
                if (!time.contains("1900")) {
                    if ("1".equals(timeType)) {

                        // A new start month is accepted when DateUtils.isEndTime(start, end) holds
                        // or when it equals the end; otherwise a toast is shown and the method
                        // returns before any reload. The end branch applies the same rule with the
                        // arguments the other way round.
                        if (textView == gTV(R.id.tv_ffc_housebill_starttime)) {
                            if (DateUtils.isEndTime(time, gTV(R.id.tv_ffc_housebill_endtime).getText().toString())) {
                                textView.setText(time);
                            } else {
                                if (time.equals(gTV(R.id.tv_ffc_housebill_endtime).getText().toString())) {
                                    textView.setText(time);
                                } else {
                                    Utils.showToast(getActivity(), "开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        } else {
                            if (DateUtils.isEndTime(gTV(R.id.tv_ffc_housebill_starttime).getText().toString(), time)) {
                                textView.setText(time);
                            } else {
                                if (time.equals(gTV(R.id.tv_ffc_housebill_starttime).getText().toString())) {
                                    textView.setText(time);
                                } else {
                                    Utils.showToast(getActivity(), "开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        }

                        // The panel reloads only after a valid month has been written, so the
                        // request always reads the new range.
                        getHouseFinanceBill(true,"1");

                    } else if ("2".equals(timeType)) {

                        if (textView == gTV(R.id.tv_ffc_overduebill_starttime)) {
                            if (DateUtils.isEndTime(time, gTV(R.id.tv_ffc_overduebill_endtime).getText().toString())) {
                                textView.setText(time);
                            } else {
                                if (time.equals(gTV(R.id.tv_ffc_overduebill_endtime).getText().toString())) {
                                    textView.setText(time);
                                } else {
                                    Utils.showToast(getActivity(), "开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        } else {
                            if (DateUtils.isEndTime(gTV(R.id.tv_ffc_overduebill_starttime).getText().toString(), time)) {
                                textView.setText(time);
                            } else {
                                if (time.equals(gTV(R.id.tv_ffc_overduebill_starttime).getText().toString())) {
                                    textView.setText(time);
                                } else {
                                    Utils.showToast(getActivity(), "开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        }

                        // The overdue panel is reloaded with the loading indicator shown.
                        getHouseFinanceBill(true,"2");

                    } else if ("3".equals(timeType)) {

                        if (textView == gTV(R.id.tv_ffc_housedisparity_starttime)) {
                            if (DateUtils.isEndTime(time, gTV(R.id.tv_ffc_housedisparity_endtime).getText().toString())) {
                                textView.setText(time);
                            } else {
                                if (time.equals(gTV(R.id.tv_ffc_housedisparity_endtime).getText().toString())) {
                                    textView.setText(time);
                                } else {
                                    Utils.showToast(getActivity(), "开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        } else {
                            if (DateUtils.isEndTime(gTV(R.id.tv_ffc_housedisparity_starttime).getText().toString(), time)) {
                                textView.setText(time);
                            } else {
                                if (time.equals(gTV(R.id.tv_ffc_housedisparity_starttime).getText().toString())) {
                                    textView.setText(time);
                                } else {
                                    Utils.showToast(getActivity(), "开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        }

                        // Type "3" refreshes the cost-difference list; the housing-difference
                        // figures are not reloaded by a date change.
                        getHouseCostDisparity(true);
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setTitleSize(20)
                .setTitleText(TitleText)
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();

        // The picker's returnData is called before the preset calendar is applied with setDate.
        pvTime.returnData();
        if (calendar != null) {
            pvTime.setDate(calendar);
        } else {
            pvTime.setDate(Calendar.getInstance());
        }
        // The picker opens on selectDate when parsing succeeded, otherwise on the current month.
        pvTime.show();
    }

}
