/*
 * Shows two sets of finance-bill pie charts, each with a legend beside it, for either a department
 * or a single agent. A pull-to-refresh gesture calls onRefresh, which starts getDataAllCount; that
 * sends two POSTs to the same endpoint, which differ only in the isHouseOverdue flag. Each
 * response goes to setHouseFinanceBillData, which builds the income and expenditure charts for its
 * flag, and then to setPieChartDataList, which builds the legend. The scope fields departmentId
 * and agentId, and taskScoreType, are changed by the constructor, setDeptAndAgent, the
 * department/personnel listener and autoRefresh, and they are read when the request is built. The
 * getData flag together with a one-second timer keeps a second refresh from starting while one is
 * still running.
 */
package com.ralnedor.pms.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.DataCountFinanceBillBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.CountDataDptmClickListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.TaskScoreActiity;
import com.ralnedor.pms.ui.widget.DragPointView;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.PieChartManager;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Needs a host activity of type TaskScoreActiity, because initData casts getActivity() to it to
 * read the chart palette.
 */
public class TaskScoreFinanceCountFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {
    private SmartRefreshLayout srl_ffc_refresh;
    private LoadMore loadMore;
    //是否在初始化时自动刷新
    private boolean initLoading = false;
    /**
     * Guard against overlapping loads: onRefresh clears it before it requests data, and only
     * finishRefresh sets it back to true.
     */
    private boolean getData = true;
    /**
     * Department scope for the query. When it is non-empty it takes precedence over agentId in
     * getHouseFinanceBill, and every path that sets it non-empty also clears agentId.
     */
    private String departmentId = "";
    /**
     * Agent scope for the query. It is only used when departmentId is empty.
     */
    private String agentId = "";
    /**
     * Palette shared by all four charts; entry i colors slice i and legend dot i. The default
     * empty list is replaced in initData.
     */
    List<Integer> pieChartColors = new ArrayList<>();
    /**
     * Scratch list reused for each chart in turn. It is cleared before each chart's five or four
     * entries are added.
     */
    List<DictionaryBean> pieDataList = new ArrayList<>();
    private String accountId = "";
    /**
     * Sent as indentType only on the request whose flag is "1"; the request whose flag is "2"
     * sends a literal "1" instead.
     */
    private String houseIndentType = "2";

    /**
     * Sent as timeType on every request. Callers replace it through the constructor or
     * autoRefresh.
     */
    private String taskScoreType = "1";

    /**
     * Must be called before initData runs, because that is the only place the flag is read.
     */
    public void setInitLoading(boolean initLoading) {
        this.initLoading = initLoading;
    }

    /**
     * 构造函数
     */
    public TaskScoreFinanceCountFragment() {
    }

    /**
     * 构造函数
     */
    @SuppressLint("ValidFragment")
    public TaskScoreFinanceCountFragment(String rootDept, String taskScore) {
        // A non-empty rootDept scopes the fragment to that department. Otherwise the scope falls
        // back to the logged-in user's id as the agent, so with an empty rootDept the data is the
        // current user's own.
        if (StringUtil.isNotEmpty(rootDept)) {
            departmentId = rootDept;
            agentId = "";
            taskScoreType = taskScore;
        } else {
            departmentId = "";
            agentId = BaseApplication.getCurrentUser().getId();
            taskScoreType = taskScore;
        }
    }

    @Override
    protected int inflateView() {
        return R.layout.fragmet_taskscore_finance_count;
    }

    @Override
    protected void createView() {
        // Stores the activity as the context that Utils and LoadMore use later in initView and
        // initData.
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        srl_ffc_refresh = (SmartRefreshLayout) gV(R.id.srl_ffc_refresh);
        // The refresh area and the background layout are shown as alternatives. Without the
        // permission only the background layout is visible, so no refresh gesture can reach
        // onRefresh.
        if (Utils.havePermissions(mContext, false, "fq_gzt_sjhg_cwtj")) {
            srl_ffc_refresh.setVisibility(View.VISIBLE);
            gLL(R.id.ll_ftfc_background).setVisibility(View.GONE);
        } else {
            srl_ffc_refresh.setVisibility(View.GONE);
            gLL(R.id.ll_ftfc_background).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        loadMore = new LoadMore(mContext);
        srl_ffc_refresh.setEnableRefresh(true);
        srl_ffc_refresh.setEnableLoadmore(false);
        // The refresh starts only when setInitLoading(true) was called before this point.
        if (initLoading) {
            srl_ffc_refresh.autoRefresh();
        }
        srl_ffc_refresh.setOnRefreshListener(this);
        // Replaces the default empty palette. Each chart loop reads indices 0 to 4 from it, so the
        // activity's list needs at least five colors.
        TaskScoreActiity taskScoreActiity = (TaskScoreActiity) getActivity();
        pieChartColors = taskScoreActiity.getPieChartColorList();
    }

    @Override
    protected void initOnclickListenter() {

    }

    @Override
    public void onClick(View v) {
    }

    //获取两笔内容的总览等数据
    private void getDataAllCount() {
        // Closes the refresh indicator and resets getData after one second, whether or not the
        // requests have answered. A response that arrives later still redraws the charts.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finishRefresh();
            }
        }, 1000);
        // Without a network connection no request is sent; only the timer above runs. Both calls
        // pass false for the loading argument they forward to the HTTP manager.
        if (Utils.isNetworkAvailable(getActivity())) {
            getHouseFinanceBill(false, "1");
            getHouseFinanceBill(false, "2");
        }
    }

    //请求账单统计数据
    private void getHouseFinanceBill(boolean initLoading, String isHouseOverdue) {
        // The parameter initLoading hides the field of the same name, so only the caller's
        // argument reaches the HTTP manager.
        String url = NetUrl.GETHOUSEZHANGDAN;
        JSONObject paramsJSON = new JSONObject();
        // Scope precedence is departmentId, then agentId, then the current user's id. If none of
        // them is available, the request carries no scope key.
        if (StringUtil.isNotEmpty(departmentId)) {
            paramsJSON.put("departmentId", departmentId);
        } else {
            if (StringUtil.isNotEmpty(agentId)) {
                paramsJSON.put("agentId", agentId);
            } else {
                if (BaseApplication.getCurrentUser() != null) {
                    if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
                        paramsJSON.put("agentId", BaseApplication.getCurrentUser().getId());
                    }
                }
            }
        }
        paramsJSON.put("queryType", "2");
        paramsJSON.put("timeType", taskScoreType);
        // Only flags "1" and "2" set indentType and statusType. Any other value sends just the
        // scope, queryType and timeType.
        if ("1".equals(isHouseOverdue)) {
            paramsJSON.put("indentType", houseIndentType);
            paramsJSON.put("statusType", "");
        } else if ("2".equals(isHouseOverdue)) {
            paramsJSON.put("indentType", "1");
            paramsJSON.put("statusType", "1");
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, initLoading, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // Parses with fastjson, but the generic target type comes from a Gson TypeToken,
                // so the nested result is typed as DataCountFinanceBillBean.
                ResultObj<DataCountFinanceBillBean> resultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<DataCountFinanceBillBean>>() {
                }.getType());
                // A response with no result leaves the charts as they were. onFailure is also
                // empty, so a failed request has the same effect.
                if (resultObj.getResult() != null) {
                    setHouseFinanceBillData(resultObj.getResult(), isHouseOverdue);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    //获取数据设置到页面上
    private void setHouseFinanceBillData(DataCountFinanceBillBean result, String isHouseOverdue) {
        // The isHouseOverdue value picks the chart pair: "1" fills the housebill income and
        // expenditure charts, and "2" fills the overduebill pair. Each pair is built in the same
        // steps: total label, one slice per category, colors, legend.
        if ("1".equals(isHouseOverdue)) {
            List<PieEntry> pieChartShouruList = new ArrayList<>();
            ArrayList<Integer> pieChartShouruColors = new ArrayList<>();
            List<List<DictionaryBean>> shouruDataList = new ArrayList<>();
            pieDataList.clear();
            String leiJiShouMony;
            //设置累计收饼图的相关数据
            if (StringUtil.isNotEmpty(result.getIncomeTotalMoney())) {
                leiJiShouMony = result.getIncomeTotalMoney();
            } else {
                leiJiShouMony = "0";
            }
            // A category is only plotted when both its amount and its rate are present. Otherwise
            // it becomes a zero slice with a "0" / "0%" legend row, so the slice count and order
            // never change. The amount is passed to Float.valueOf, so it has to be numeric text.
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
            // Always true here, since every branch above adds exactly one entry. So slice i and
            // legend row i get the same palette color, indices 0 to 4 for income.
            if (pieDataList.size() > 0) {
                for (int i = 0; i < pieDataList.size(); i++) {
                    pieChartShouruColors.add(pieChartColors.get(i));
                    if (pieDataList.get(i) != null) {
                        pieDataList.get(i).setColor(pieChartColors.get(i));
                    }
                }
                // Each sublist this returns becomes one legend block in setPieChartDataList. For
                // example, five income rows split by 4 would give one block of four and one of
                // one.
                shouruDataList = Utils.averageAssignMoreList(pieDataList, 4);//按照4来分割集合
            }
            // A new manager is created for each redraw around the same PieChart view, taken from
            // the layout by id.
            PieChartManager pieChartManager = new PieChartManager((PieChart) gV(R.id.pc_ffc_housebill_leijishou));
            pieChartManager.showPieChart(pieChartShouruList, pieChartShouruColors, leiJiShouMony + "\n累计实收", getResources().getColor(R.color.color_999999));
            // The legend is built here, before pieDataList is cleared for the expenditure chart.
            // Keep this order so the legend is drawn from the income rows.
            setPieChartDataList(gV(R.id.pc_ffc_housebill_leijishou), shouruDataList, gLL(R.id.tv_ffc_housebill_leijishou));

            //-------------------------------------------------------------------------
            List<PieEntry> pieChartZhichuList = new ArrayList<>();
            ArrayList<Integer> pieChartZhichuColors = new ArrayList<>();
            List<List<DictionaryBean>> zhichuDataList = new ArrayList<>();
            // The expenditure chart reuses the same scratch list and palette from index 0, so its
            // four slices take the first four colors again.
            pieDataList.clear();
            String leiJiZhiMony;
            //设置累计支饼图的相关数据
            if (StringUtil.isNotEmpty(result.getExpenditureTotalMoney())) {
                leiJiZhiMony = result.getExpenditureTotalMoney();
            } else {
                leiJiZhiMony = "0";
            }
            // Same rule as for income, but with four categories and the supplier amount in second
            // place.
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
                zhichuDataList = Utils.averageAssignMoreList(pieDataList, 4);//按照4来分割集合
            }
            // The expenditure chart and legend use the leijizhi view ids. The legend container is
            // looked up by id as a LinearLayout.
            PieChartManager pieChartManager1 = new PieChartManager((PieChart) gV(R.id.pc_ffc_housebill_leijizhi));
            pieChartManager1.showPieChart(pieChartZhichuList, pieChartZhichuColors, leiJiZhiMony + "\n累计实支", getResources().getColor(R.color.color_999999));
            setPieChartDataList(gV(R.id.pc_ffc_housebill_leijizhi), zhichuDataList, gLL(R.id.tv_ffc_housebill_leijizhi));
        } else if ("2".equals(isHouseOverdue)) {
            List<PieEntry> pieChartShouruList = new ArrayList<>();
            ArrayList<Integer> pieChartShouruColors = new ArrayList<>();
            List<List<DictionaryBean>> shouruDataList = new ArrayList<>();
            // The shared list is cleared again so that entries left from an earlier response do
            // not carry over into this chart.
            pieDataList.clear();
            String leiJiShouMony;
            //设置应收饼图的相关数据
            if (StringUtil.isNotEmpty(result.getIncomeTotalMoney())) {
                leiJiShouMony = result.getIncomeTotalMoney();
            } else {
                leiJiShouMony = "0";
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
            // As above, palette entries 0 to 4 are read, one per income category.
            if (pieDataList.size() > 0) {
                for (int i = 0; i < pieDataList.size(); i++) {
                    pieChartShouruColors.add(pieChartColors.get(i));
                    if (pieDataList.get(i) != null) {
                        pieDataList.get(i).setColor(pieChartColors.get(i));
                    }
                }
                shouruDataList = Utils.averageAssignMoreList(pieDataList, 4);//按照4来分割集合
            }
            // The overduebill charts are drawn only from responses to requests sent with
            // indentType "1" and statusType "1".
            PieChartManager pieChartManager = new PieChartManager((PieChart) gV(R.id.pc_ffc_overduebill_leijishou));
            pieChartManager.showPieChart(pieChartShouruList, pieChartShouruColors, leiJiShouMony + "\n应收总额", getResources().getColor(R.color.color_999999));
            setPieChartDataList(gV(R.id.pc_ffc_overduebill_leijishou), shouruDataList, gLL(R.id.ll_ffc_overduebill_leijishou));

            //-------------------------------------------------------------------------------------------------
            List<PieEntry> pieChartZhichuList = new ArrayList<>();
            ArrayList<Integer> pieChartZhichuColors = new ArrayList<>();
            List<List<DictionaryBean>> zhichuDataList = new ArrayList<>();
            pieDataList.clear();
            String leiJiZhiMony;
            //设置应支饼图的相关数据
            if (StringUtil.isNotEmpty(result.getExpenditureTotalMoney())) {
                leiJiZhiMony = result.getExpenditureTotalMoney();
            } else {
                leiJiZhiMony = "0";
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
            // The four expenditure rows take palette colors 0 to 3, matching their slices.
            if (pieDataList.size() > 0) {
                for (int i = 0; i < pieDataList.size(); i++) {
                    pieChartZhichuColors.add(pieChartColors.get(i));
                    if (pieDataList.get(i) != null) {
                        pieDataList.get(i).setColor(pieChartColors.get(i));
                    }
                }
                zhichuDataList = Utils.averageAssignMoreList(pieDataList, 4);//按照4来分割集合
            }
            // Last chart of the pair; its legend goes into the ll_ffc_overduebill_leijizhi
            // container.
            PieChartManager pieChartManager1 = new PieChartManager((PieChart) gV(R.id.pc_ffc_overduebill_leijizhi));
            pieChartManager1.showPieChart(pieChartZhichuList, pieChartZhichuColors, leiJiZhiMony + "\n应支总额", getResources().getColor(R.color.color_999999));
            setPieChartDataList(gV(R.id.pc_ffc_overduebill_leijizhi), zhichuDataList, gLL(R.id.ll_ffc_overduebill_leijizhi));
        }
    }

    //部门和人员选择的监听
    public CountDataDptmClickListenerInterface countDataDptmClickListenerInterface = new CountDataDptmClickListenerInterface() {
        @Override
        public void onDepartmentClick(String dptmId) {
            // A null id is ignored. An empty string is accepted, which clears both scopes, so the
            // request falls back to the current user's id.
            if (dptmId != null) {
                departmentId = dptmId;
                agentId = "";
                autoRefresh(taskScoreType);
            }
        }

        @Override
        public void onPersonnelClick(String personnelId) {
            // Selecting a person clears the department scope, because departmentId would otherwise
            // take precedence over the new agent.
            if (personnelId != null) {
                agentId = personnelId;
                departmentId = "";
                autoRefresh(taskScoreType);
            }
        }

        @Override
        public void onNetworkRequest() {

        }
    };

    //设置人员和部门
    public void setDeptAndAgent(String deptId, String agenId) {
        // Uses the same precedence as the constructor: department, then the given agent, then the
        // logged-in user. It only stores the scope and does not refresh.
        if (StringUtil.isNotEmpty(deptId)) {
            departmentId = deptId;
            agentId = "";
        } else {
            if (StringUtil.isNotEmpty(agenId)) {
                departmentId = "";
                agentId = agenId;
            } else {
                // With both arguments empty, the scope returns to the current user as the agent.
                departmentId = "";
                agentId = BaseApplication.getCurrentUser().getId();
            }
        }
    }

    /**
     * The type is always stored. The refresh is only triggered once initView has found the layout,
     * so an early call only changes the next query.
     */
    public void autoRefresh(String taskScore) {
        taskScoreType = taskScore;
        if (srl_ffc_refresh != null) {
            srl_ffc_refresh.autoRefresh();
        }
    }

    /**
     * Reached from the one-second timer and from a refused refresh. Resetting getData here is what
     * allows the next onRefresh to load data again.
     */
    public void finishRefresh() {
        getData = true;
        srl_ffc_refresh.finishRefresh();
        srl_ffc_refresh.setLoadmoreFinished(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Without a network, or while a load is still in progress, the gesture is closed at once
        // and no request is sent.
        if (Utils.isNetworkAvailable(mContext) && getData) {
            getData = false;
            getDataAllCount();
        } else {
            finishRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /*
     * 设置饼图及右边的文字
     * */

    private void setPieChartDataList(View pieChartView, List<List<DictionaryBean>> pieDivisionDataList, LinearLayout linearLayoutView) {
        // Clears the previous legend first, so each response replaces the rows instead of adding
        // to them. A null or empty group list leaves the container empty.
        linearLayoutView.removeAllViews();
        if (pieDivisionDataList != null) {
            if (pieDivisionDataList.size() > 0) {
                // One item_pie_chart_data_coutn block is inflated per group, and each of the
                // group's rows goes into that block's inner LinearLayout.
                for (int i = 0; i < pieDivisionDataList.size(); i++) {
                    View pieChareDataLyout = View.inflate(getActivity(), R.layout.item_pie_chart_data_coutn, null);
                    RelativeLayout layout = pieChareDataLyout.findViewById(R.id.rl_ipcdc_viewlayout);
                    LinearLayout ll_item_ipcdc_layout = pieChareDataLyout.findViewById(R.id.ll_item_ipcdc_layout);
                    // A null group is skipped and adds no block. A null row inside a group is
                    // skipped, while the rest of the group is still shown.
                    if (pieDivisionDataList.get(i) != null) {
                        for (int index = 0; index < pieDivisionDataList.get(i).size(); index++) {
                            if (pieDivisionDataList.get(i).get(index) != null) {
                                View item_pie_chart_data_item_coutn = View.inflate(getActivity(), R.layout.item_pie_chart_data_item_coutn, null);
                                DictionaryBean dictionaryBean = pieDivisionDataList.get(i).get(index);
                                // The name view is only made visible when a mark is present.
                                // Otherwise it keeps the visibility from the item layout.
                                if (StringUtil.isNotEmpty(dictionaryBean.getMark())) {
                                    TextView tv_one_name = item_pie_chart_data_item_coutn.findViewById(R.id.tv_one_name);
                                    tv_one_name.setText(dictionaryBean.getMark());
                                    tv_one_name.setVisibility(View.VISIBLE);
                                }
                                TextView tv_one_count = item_pie_chart_data_item_coutn.findViewById(R.id.tv_one_count);
                                TextView tv_one_percent = item_pie_chart_data_item_coutn.findViewById(R.id.tv_one_percent);
                                // Key and value are wrapped as one parenthesised pair across two
                                // TextViews. For example, a key "1200" and value "30%" show
                                // "(1200" and "30%)", and empty fields show just "(" and ")".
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
                                // The dot takes the palette color assigned in
                                // setHouseFinanceBillData, which matches the row to its slice.
                                dpv_one_color.setBackgroundColor(dictionaryBean.getColor());
                                ll_item_ipcdc_layout.addView(item_pie_chart_data_item_coutn);
                            }
                        }
                        // The block is added only after all its rows have been added.
                        linearLayoutView.addView(pieChareDataLyout);
                    }
                }
            }
        }
    }
}
