/*
 * Shows vacancy statistics for one department or one agent in three sections, each shown or hidden
 * by its own permission: vacancy rate as two pie charts with overall rate figures, a horizontal
 * list of average letting cycles, and a vacancy loss total with a monthly bar chart. A pull to
 * refresh, or autoRefresh after the scope changes, reaches getDataAllCount. That method fires four
 * independent POST requests that share the departmentId/agentId scope, and each callback draws
 * only its own section. Date pickers and house-type dialogs re-request just the affected section.
 * The price-type buttons redraw from the cached loss response. initView must run before initData
 * and any refresh, because both read views and srl_fvhc_refresh that initView looks up.
 */
package com.ralnedor.pms.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.ralnedor.pms.bean.DataCountVacantLossBean;
import com.ralnedor.pms.bean.DataCountVacantReatBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.TargetOutCollectHouseBean;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.CountDataDptmClickListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.StatisticDataActiity;
import com.ralnedor.pms.ui.adapter.AverageOutCounCycleAdapter;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.DragPointView;
import com.ralnedor.pms.utils.BarChartManager;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.PieChartManager;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.github.mikephil.charting.charts.BarChart;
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

public class VacantHouseCountFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {
  private SmartRefreshLayout srl_fvhc_refresh; //刷新

  private LoadMore loadMore;
  /**
   * Read only in initData. It must be set through setInitLoading before that runs for the first
   * display to start a refresh on its own.
   */
  private boolean initLoading = false; //是否马上加载
  /**
   * Guards against overlapping loads. onRefresh clears it before requesting, and finishRefresh
   * sets it back. A pull that arrives while it is false only ends the refresh animation and sets
   * it back to true.
   */
  private boolean getData = true; //是否加载数据
  private TargetOutCollectHouseBean targetOutCollectHouseBean = null;

  /**
   * After the constructor, setDeptAndAgent or the click listener, at most one of departmentId and
   * agentId is non-empty. The request builders send departmentId in preference to agentId.
   */
  private String departmentId = ""; //部门Id
  private String agentId = ""; //经纪人Id

  private String signZkCjId = ""; //租控成交来源
  private String signYzCjId = ""; //业主成交来源

  private String renewIsZkYz = "1"; //续约未续约状态
  private String queryType = "1"; //查询条件
  private String zkAddrType = "2"; //租控未续约地址条件
  private String renewAddrType = "2"; //业主未续约地址条件
  /**
   * Parallel to kzreothouse_index: the label at position i goes with the code at position i, and
   * the code "" stands for every house type. showStateDialog maps labels to codes in its own
   * listener, so the two must agree.
   */
  private String[] kzreothouse_name = {"全部", "整租", "合租", "集中"};
  private String[] kzreothouse_index = {"", "1", "2", "3"};

  /**
   * The house-type code used by the vacancy-loss requests. The dialog with isHouseSelectType "2"
   * sets it, and refreshes and loss date changes reuse it, so a filter survives a pull to refresh.
   */
  private String vacantLossHouseType = "";//空置损失的房源类型

  /**
   * The house-type code used by the vacancy-rate requests. The dialog with isHouseSelectType "1"
   * sets it, and getDataAllCount sends it on the next refresh.
   */
  private String vacantReatHouseType = "";//空置率的房源类型

  private RecyclerView rv_fvhc_pj_allhoue; //平均出租周期列表
  /**
   * The adapter is built on this list. Each average-cycle response replaces the field with a newly
   * parsed list and hands it to setNewData, so field and adapter keep pointing at the same data.
   */
  private List<DataCountVacantReatBean> averageOutCounCycleList = new ArrayList<>();
  private AverageOutCounCycleAdapter averageOutCounCycleAdapter;

  /**
   * The last vacancy-loss result, kept so the three price-type buttons can redraw the total and
   * the bars without a new request.
   */
  private DataCountVacantLossBean dataCountVacantLossBean;

  /**
   * The last overall-rate list from getAllVacantReatNumData. The vacancy-rate house-type dialog
   * filters it again locally instead of requesting it anew.
   */
  private List<DataCountVacantReatBean> vacantReatAllNumList;

  /**
   * Selects which loss total setVacantlossCount shows: "1" the reserve price total, "2" the rental
   * price total, "3" the rent price total. Each bar row is also tagged with this value before it
   * goes to BarChartManager.
   */
  private String jiaGeType = "1";

  public void setInitLoading(boolean initLoading) {
    this.initLoading = initLoading;
  }

  public TargetOutCollectHouseBean getDataBean() {
    if (targetOutCollectHouseBean != null) {
      return targetOutCollectHouseBean;
    }
    return null;
  }

  public VacantHouseCountFragment() {
  }

  /**
   * With a non-empty deptId the fragment is scoped to that department. Otherwise it is scoped to
   * the current user as agent, which needs a logged-in user, because getCurrentUser() is
   * dereferenced here without a null check.
   */
  @SuppressLint("ValidFragment")
  public VacantHouseCountFragment(String deptId) {
    if (StringUtil.isNotEmpty(deptId)) {
      departmentId = deptId;
      agentId = "";
    } else {
      departmentId = "";
      agentId = BaseApplication.getCurrentUser().getId();
    }
  }

  @Override
  protected int inflateView() {
    return R.layout.fragmet_vacant_house_count;
  }

  @Override
  protected void createView() {
    // mContext must be set here, before initView, because the permission checks and LoadMore use
    // it.
    mContext = getActivity();
  }

  @Override
  protected void initView() {

    srl_fvhc_refresh = (SmartRefreshLayout) gV(R.id.srl_fvhc_refresh);

    rv_fvhc_pj_allhoue = gRV(R.id.rv_fvhc_pj_allhoue); //平均出租周期

    // The top-level permission decides between the statistics and a background placeholder. Each
    // of the three inner permissions only shows or hides its own section's layout.
    if (Utils.havePermissions(mContext, false, "fq_gzt_sj_kztj")) {
      //空置分析
      srl_fvhc_refresh.setVisibility(View.VISIBLE);
      gLL(R.id.ll_fvhc_background).setVisibility(View.GONE);

      //空置率
      if (Utils.havePermissions(mContext, false, "fq_gzt_sj_kztj_kzl")) {
        gLL(R.id.ll_fvhc_vacanreat_alllyout).setVisibility(View.VISIBLE);
      } else {
        gLL(R.id.ll_fvhc_vacanreat_alllyout).setVisibility(View.GONE);
      }

      //平均出租周期
      if (Utils.havePermissions(mContext, false, "fq_gzt_sj_kztj_pjcfzq")) {
        gLL(R.id.ll_fvhc_pj_alllyout).setVisibility(View.VISIBLE);
      } else {
        gLL(R.id.ll_fvhc_pj_alllyout).setVisibility(View.GONE);
      }

      //空置损失
      if (Utils.havePermissions(mContext, false, "fq_gzt_sj_kztj_kzss")) {
        gLL(R.id.ll_fvhc_kzloss_alllyout).setVisibility(View.VISIBLE);
      } else {
        gLL(R.id.ll_fvhc_kzloss_alllyout).setVisibility(View.GONE);
      }

    } else {
      //没有空置分析权限
      srl_fvhc_refresh.setVisibility(View.GONE);
      gLL(R.id.ll_fvhc_background).setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void initData() {
    loadMore = new LoadMore(mContext);

    srl_fvhc_refresh.setEnableRefresh(true);
    srl_fvhc_refresh.setEnableLoadmore(false);

    // Starts the first load on its own only when setInitLoading(true) was called earlier.
    // Otherwise data waits for a pull or an external autoRefresh.
    if (initLoading) {
      srl_fvhc_refresh.autoRefresh();
    }

    srl_fvhc_refresh.setOnRefreshListener(this);

    // The cast requires the host activity to be StatisticDataActiity. Its colour list supplies one
    // colour per pie slice, by position.
    StatisticDataActiity statisticDataActiity = (StatisticDataActiity) getActivity();
    pieChartColors = statisticDataActiity.getPieChartColorList();

    //平均出租周期
    gTV(R.id.tv_fvhc_pj_starttime).setText(DateUtils.addMonth(DateUtils.getThisDate(DateStyleUtils.YYYY_MM), -5));
    gTV(R.id.tv_fvhc_pj_endtime).setText(DateUtils.getThisDate(DateStyleUtils.YYYY_MM));

    //空置损失
    gTV(R.id.tv_fvhc_kzloss_starttime).setText(DateUtils.addMonth(DateUtils.getThisDate(DateStyleUtils.YYYY_MM), -5));
    gTV(R.id.tv_fvhc_kzloss_endtime).setText(DateUtils.getThisDate(DateStyleUtils.YYYY_MM));

    averageOutCounCycleAdapter = new AverageOutCounCycleAdapter(R.layout.item_homepage_grid, averageOutCounCycleList);
    // Horizontal orientation lays the average-cycle items out in a single scrolling row.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    rv_fvhc_pj_allhoue.setLayoutManager(linearLayoutManager);
    rv_fvhc_pj_allhoue.setAdapter(averageOutCounCycleAdapter);
  }

  @Override
  protected void initOnclickListenter() {
    //平均出租周期
    gV(R.id.tv_fvhc_pj_starttime).setOnClickListener(this);
    gV(R.id.tv_fvhc_pj_endtime).setOnClickListener(this);

    //空置损失
    gV(R.id.ll_fvhc_kzloss_all).setOnClickListener(this);
    gV(R.id.tv_fvhc_kzloss_dijia).setOnClickListener(this);
    gV(R.id.tv_fvhc_kzloss_chuzujia).setOnClickListener(this);
    gV(R.id.tv_fvhc_kzloss_chuzucb).setOnClickListener(this);
    gV(R.id.tv_fvhc_kzloss_starttime).setOnClickListener(this);
    gV(R.id.tv_fvhc_kzloss_endtime).setOnClickListener(this);

    //空置率
    gV(R.id.ll_fvhc_vacanreat_houseType).setOnClickListener(this);
  }


  @Override
  public void onClick(View v) {
    // The house-type rows open the same dialog with a different isHouseSelectType: "2" for the
    // loss section and "1" for the rate section. The three price buttons only change jiaGeType and
    // redraw, with no network call.
    switch (v.getId()) {
      case R.id.tv_fvhc_pj_starttime:
        chooseTime("选择开始时间", gTV(R.id.tv_fvhc_pj_starttime), "1");
        break;
      case R.id.tv_fvhc_pj_endtime:
        chooseTime("选择结束时间", gTV(R.id.tv_fvhc_pj_endtime), "1");
        break;
      case R.id.ll_fvhc_kzloss_all:
        //房源类型选择
        showStateDialog(getActivity(), kzreothouse_name, kzreothouse_index, "2", gTV(R.id.tv_fvhc_kzloss_house));
        break;
      case R.id.tv_fvhc_kzloss_starttime:
        chooseTime("选择开始时间", gTV(R.id.tv_fvhc_kzloss_starttime), "2");
        break;
      case R.id.tv_fvhc_kzloss_endtime:
        chooseTime("选择结束时间", gTV(R.id.tv_fvhc_kzloss_endtime), "2");
        break;
      case R.id.tv_fvhc_kzloss_dijia:
        //底价
        jiaGeType = "1";
        setButtonColor("3", gTV(R.id.tv_fvhc_kzloss_dijia));
        if (dataCountVacantLossBean != null) {
          setVacantlossCount(dataCountVacantLossBean);
        }
        break;
      case R.id.tv_fvhc_kzloss_chuzujia:
        //出租价
        jiaGeType = "2";
        setButtonColor("3", gTV(R.id.tv_fvhc_kzloss_chuzujia));
        if (dataCountVacantLossBean != null) {
          setVacantlossCount(dataCountVacantLossBean);
        }
        break;
      case R.id.tv_fvhc_kzloss_chuzucb:
        //出租成本
        jiaGeType = "3";
        setButtonColor("3", gTV(R.id.tv_fvhc_kzloss_chuzucb));
        if (dataCountVacantLossBean != null) {
          setVacantlossCount(dataCountVacantLossBean);
        }
        break;

      case R.id.ll_fvhc_vacanreat_houseType:
        //房源类型选择
        showStateDialog(getActivity(), kzreothouse_name, kzreothouse_index, "1", gTV(R.id.tv_fvhc_vacanreat_houseType));
        break;
    }
  }

  /**
   * Runs the four section requests. Their results arrive on separate callbacks in no fixed order,
   * and no section depends on another's data.
   */
  private void getDataAllCount() {
    // The refresh indicator is closed after one second by a timer, not by the responses, so it can
    // end before the data has arrived. The same timer call sets getData back to true.
    new Handler().postDelayed(new Runnable() {
      public void run() {
        finishRefresh();
      }
    }, 1000);
    //空置分析权限
    if (Utils.havePermissions(mContext, false, "fq_gzt_sj_kztj")) {
      if (Utils.isNetworkAvailable(getActivity())) {
        //空置率
        getVacantReatCount(false, vacantReatHouseType);
        //空置率总数
        getAllVacantReatNumData(vacantReatHouseType);

        //平均出租周期
        getAverageOutCounCycleCount(false);
        //空置损失
        getVacantlossCount(false, vacantLossHouseType);
      }
    }
  }

  /**
   * @param vacantHouseType 房源类型
   */
  private void getAllVacantReatNumData(final String vacantHouseType) {
    String url = NetUrl.GETALLKONGZHINUM;
    JSONObject paramsJSON = new JSONObject();
    // Exactly one scope key is sent. departmentId is tried first, then agentId, then the current
    // user's id, each only when it passes StringUtil.isNotEmpty. If none passes, the request carries
    // no scope.
    if (StringUtil.isNotEmpty(departmentId)) {
      paramsJSON.put("departmentId", departmentId);
    } else if (StringUtil.isNotEmpty(agentId)) {
      paramsJSON.put("agentId", agentId);
    } else if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
      paramsJSON.put("agentId", BaseApplication.getCurrentUser().getId());
    }
    // An empty vacantHouseType sends "" for houseType, which stands for every house type in
    // kzreothouse_index.
    paramsJSON.put("houseType", vacantHouseType);
    AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
      @Override
      public void onSuccess(String response) {
        Log.e("tag----", "总控制率：" + response);
        JSONObject json = JSON.parseObject(response);
        // Expects a JSON array under "result". Each element becomes one DataCountVacantReatBean
        // row carrying a houseType and its two rates.
        vacantReatAllNumList = JSONObject.parseArray(json.getJSONArray("result").toJSONString(), DataCountVacantReatBean.class);
        // An empty or missing list is not drawn, so the rate views keep their previous text.
        if (vacantReatAllNumList != null && vacantReatAllNumList.size() > 0) {
          setAllVacantReatNumData(vacantReatAllNumList, vacantHouseType);
        }
      }

      @Override
      public void onFailure() {

      }
    });
  }

  /**
   * When houseTypt is "" the row whose houseType is "0" fills the two rate fields; otherwise it is
   * the row whose houseType equals houseTypt. If several rows match, the last one wins. A rate
   * that fails the StringUtil.isNotEmpty check is shown as "0".
   */
  private void setAllVacantReatNumData(List<DataCountVacantReatBean> vacantReatAllNumList, String houseTypt) {
    // Example: with houseTypt "2" and rows for houseType "0", "1" and "2", only the "2" row writes
    // the rate views. With houseTypt "" only the "0" row does. Rows whose houseType is empty are
    // skipped. If no row matches, the views keep their old text.
    if (vacantReatAllNumList != null && vacantReatAllNumList.size() > 0) {
      for (DataCountVacantReatBean dataCountVacantReatBean : vacantReatAllNumList) {
        if (StringUtil.isNotEmpty(dataCountVacantReatBean.getHouseType())) {
          if (houseTypt.equals("")) {
            if ("0".equals(dataCountVacantReatBean.getHouseType())) {
              if (StringUtil.isNotEmpty(dataCountVacantReatBean.getLastMonthVacantRate())) {
                gTV(R.id.tv_fvhc_vacanreat_weekrate).setText(dataCountVacantReatBean.getLastMonthVacantRate());
              } else {
                gTV(R.id.tv_fvhc_vacanreat_weekrate).setText("0");
              }
              if (StringUtil.isNotEmpty(dataCountVacantReatBean.getMonthVacantRate())) {
                gTV(R.id.tv_fvhc_vacanreat_monthrate).setText(dataCountVacantReatBean.getMonthVacantRate());
              } else {
                gTV(R.id.tv_fvhc_vacanreat_monthrate).setText("0");
              }
            }
          } else {
            if (houseTypt.equals(dataCountVacantReatBean.getHouseType())) {
              if (StringUtil.isNotEmpty(dataCountVacantReatBean.getLastMonthVacantRate())) {
                gTV(R.id.tv_fvhc_vacanreat_weekrate).setText(dataCountVacantReatBean.getLastMonthVacantRate());
              } else {
                gTV(R.id.tv_fvhc_vacanreat_weekrate).setText("0");
              }
              if (StringUtil.isNotEmpty(dataCountVacantReatBean.getMonthVacantRate())) {
                gTV(R.id.tv_fvhc_vacanreat_monthrate).setText(dataCountVacantReatBean.getMonthVacantRate());
              } else {
                gTV(R.id.tv_fvhc_vacanreat_monthrate).setText("0");
              }
            }
          }
        }
      }
    } else {
      // Reached when the cached list is null or empty. A new request is then made for every house
      // type (""), whose callback draws only if that list is non-empty.
      Utils.showToast(getActivity(), "正在获取总空置率!");
      getAllVacantReatNumData("");
    }
  }

  /**
   * 空置率
   */
  private void getVacantReatCount(boolean isShowDoling, final String vacantHouseType) {
    // Uses the same scope rule as getAllVacantReatNumData, with the chosen house type and a fixed
    // status of "1".
    String url = NetUrl.GETVANACTREAT;
    JSONObject paramsJSON = new JSONObject();
    if (StringUtil.isNotEmpty(departmentId)) {
      paramsJSON.put("departmentId", departmentId);
    } else if (StringUtil.isNotEmpty(agentId)) {
      paramsJSON.put("agentId", agentId);
    } else if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
      paramsJSON.put("agentId", BaseApplication.getCurrentUser().getId());
    }
    paramsJSON.put("houseType", vacantHouseType);
    paramsJSON.put("status", "1");
    AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, isShowDoling, new AbHttpResponseListenerInterface() {
      @Override
      public void onSuccess(String response) {
        // A Gson TypeToken supplies the generic type that fastjson needs to fill ResultObj with a
        // DataCountVacantReatBean. A missing result leaves both pie charts unchanged.
        ResultObj<DataCountVacantReatBean> resultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<DataCountVacantReatBean>>() {
        }.getType());
        if (resultObj.getResult() != null) {
          setVacantReatDataCountData(resultObj.getResult());
        }
      }

      @Override
      public void onFailure() {
      }
    });
  }

  /**
   * Builds two pie charts from one response: the first splits all rooms by status, the second
   * splits vacant rooms by how long they have been empty. Each chart gets slice values, one colour
   * per slice and legend rows built from the shared pieDataList. The vacancy rate text is set at
   * the end.
   */
  private void setVacantReatDataCountData(DataCountVacantReatBean dataCountVacantReatBean) {
    List<PieEntry> pieChartAllNumJianList = new ArrayList<>();
    ArrayList<Integer> pieChartAllNumJianColors = new ArrayList<Integer>();
    List<List<DictionaryBean>> allNumJianPieChartDataList = new ArrayList<>();
    // pieDataList is a field reused as scratch for both charts. It is cleared before each chart so
    // the legend of one chart never carries entries from the other.
    pieDataList.clear();
    //总数
    String allJianNum;
    if (StringUtil.isNotEmpty(dataCountVacantReatBean.getTotalCount())) {
      allJianNum = dataCountVacantReatBean.getTotalCount();
    } else {
      allJianNum = "0";
    }
    //空置
    if (StringUtil.isNotEmpty(dataCountVacantReatBean.getVacantCount()) && StringUtil.isNotEmpty(dataCountVacantReatBean.getVacantRate())) {
      pieChartAllNumJianList.add(new PieEntry(Float.valueOf(dataCountVacantReatBean.getVacantCount())));
      pieDataList.add(new DictionaryBean("空置", dataCountVacantReatBean.getVacantCount(), dataCountVacantReatBean.getVacantRate()));
    }
    //转租
    if (StringUtil.isNotEmpty(dataCountVacantReatBean.getSubletCount()) && StringUtil.isNotEmpty(dataCountVacantReatBean.getSubletCountRate())) {
      pieChartAllNumJianList.add(new PieEntry(Float.valueOf(dataCountVacantReatBean.getSubletCount())));
      pieDataList.add(new DictionaryBean("转租", dataCountVacantReatBean.getSubletCount(), dataCountVacantReatBean.getSubletCountRate()));
    }
    //申退
    if (StringUtil.isNotEmpty(dataCountVacantReatBean.getRetireCount()) && StringUtil.isNotEmpty(dataCountVacantReatBean.getRetireCountRate())) {
      pieChartAllNumJianList.add(new PieEntry(Float.valueOf(dataCountVacantReatBean.getRetireCount())));
      pieDataList.add(new DictionaryBean("申退", dataCountVacantReatBean.getRetireCount(), dataCountVacantReatBean.getRetireCountRate()));
    }
    //预到期
    if (StringUtil.isNotEmpty(dataCountVacantReatBean.getPreExpiredCount()) && StringUtil.isNotEmpty(dataCountVacantReatBean.getPreExpiredCountRate())) {
      pieChartAllNumJianList.add(new PieEntry(Float.valueOf(dataCountVacantReatBean.getPreExpiredCount())));
      pieDataList.add(new DictionaryBean("预到期", dataCountVacantReatBean.getPreExpiredCount(), dataCountVacantReatBean.getPreExpiredCountRate()));
    }
    //已到期
    if (StringUtil.isNotEmpty(dataCountVacantReatBean.getExpiredCount()) && StringUtil.isNotEmpty(dataCountVacantReatBean.getExpiredCountRate())) {
      pieChartAllNumJianList.add(new PieEntry(Float.valueOf(dataCountVacantReatBean.getExpiredCount())));
      pieDataList.add(new DictionaryBean("已到期", dataCountVacantReatBean.getExpiredCount(), dataCountVacantReatBean.getExpiredCountRate()));
    }
    //已租
    if (StringUtil.isNotEmpty(dataCountVacantReatBean.getRentedCount()) && StringUtil.isNotEmpty(dataCountVacantReatBean.getRentedCountRate())) {
      pieChartAllNumJianList.add(new PieEntry(Float.valueOf(dataCountVacantReatBean.getRentedCount())));
      pieDataList.add(new DictionaryBean("已租", dataCountVacantReatBean.getRentedCount(), dataCountVacantReatBean.getRentedCountRate()));
    }
    //配置
    if (StringUtil.isNotEmpty(dataCountVacantReatBean.getConfigCount()) && StringUtil.isNotEmpty(dataCountVacantReatBean.getConfigCountRate())) {
      pieChartAllNumJianList.add(new PieEntry(Float.valueOf(dataCountVacantReatBean.getConfigCount())));
      pieDataList.add(new DictionaryBean("配置", dataCountVacantReatBean.getConfigCount(), dataCountVacantReatBean.getConfigCountRate()));
    }
    //其他
    if (StringUtil.isNotEmpty(dataCountVacantReatBean.getDataOtherCount()) && StringUtil.isNotEmpty(dataCountVacantReatBean.getOtherStatusCountRate())) {
      pieChartAllNumJianList.add(new PieEntry(Float.valueOf(dataCountVacantReatBean.getDataOtherCount())));
      pieDataList.add(new DictionaryBean("其他", dataCountVacantReatBean.getDataOtherCount(), dataCountVacantReatBean.getOtherStatusCountRate()));
    }
    // Slice i and legend entry i take pieChartColors.get(i), so the slice and its legend swatch
    // match. Up to eight statuses can be present, and the colour list needs at least that many
    // entries. Example: if only vacant and rented are present, they get colours 0 and 1.
    if (pieDataList.size() > 0) {
      for (int i = 0; i < pieDataList.size(); i++) {
        pieChartAllNumJianColors.add(pieChartColors.get(i));
        if (pieDataList.get(i) != null) {
          pieDataList.get(i).setColor(pieChartColors.get(i));
        }
      }
      // The legend entries are split into groups by Utils.averageAssignMoreList with 4 as its
      // argument. setPieChartDataList turns each group into one legend row layout.
      allNumJianPieChartDataList = Utils.averageAssignMoreList(pieDataList, 4);
    }
    PieChartManager pieChartAllNumManager = new PieChartManager((PieChart) gV(R.id.pc_fvhc_vacanreat_allnum));
    // The centre text is the total count, or "0" when it is missing, above the unit label. The
    // total is shown even when no status slice qualifies.
    pieChartAllNumManager.showPieChart(pieChartAllNumJianList, pieChartAllNumJianColors, allJianNum + "\n总数(间)", getResources().getColor(R.color.color_999999));
    setPieChartDataList(gV(R.id.pc_fvhc_vacanreat_allnum), allNumJianPieChartDataList, gLL(R.id.ll_fvhc_vacanreat_allnum));

    //空置数
    List<PieEntry> pieChartVacantJianList = new ArrayList<>();
    ArrayList<Integer> pieChartVacantJianColors = new ArrayList<Integer>();
    List<List<DictionaryBean>> vacantJianPieChartDataList = new ArrayList<>();
    pieDataList.clear();
    String vacantNum;
    if (StringUtil.isNotEmpty(dataCountVacantReatBean.getVacantCount())) {
      vacantNum = dataCountVacantReatBean.getVacantCount();
    } else {
      vacantNum = "0";
    }
    // Without a vacant-days breakdown no bucket is added, and the placeholder branch below draws
    // the second chart.
    if (dataCountVacantReatBean.getVacantDaysCount() != null) {
      DataCountVacantReatBean data = dataCountVacantReatBean.getVacantDaysCount();
      // 7天以内
      if (StringUtil.isNotEmpty(data.getWithinSevenDays()) && StringUtil.isNotEmpty(data.getWithinSevenDaysRate())) {
        // Example: buckets of "3" rooms within seven days and "2" over fifty days, each with a
        // rate, give slice values [3, 2] in colours 0 and 1. The legend rows are shown in that
        // same order.
        pieChartVacantJianList.add(new PieEntry(Float.valueOf(data.getWithinSevenDays())));
        pieDataList.add(new DictionaryBean("7天以内", data.getWithinSevenDays(), data.getWithinSevenDaysRate()));
      }
      //8-15天
      if (StringUtil.isNotEmpty(data.getEightTofifteenDays()) && StringUtil.isNotEmpty(data.getEightTofifteenDaysRate())) {
        pieChartVacantJianList.add(new PieEntry(Float.valueOf(data.getEightTofifteenDays())));
        pieDataList.add(new DictionaryBean("8-15天", data.getEightTofifteenDays(), data.getEightTofifteenDaysRate()));
      }
      //15-30天
      if (StringUtil.isNotEmpty(data.getFifteenToThirtyDays()) && StringUtil.isNotEmpty(data.getFifteenToThirtyDaysRate())) {
        pieChartVacantJianList.add(new PieEntry(Float.valueOf(data.getFifteenToThirtyDays())));
        pieDataList.add(new DictionaryBean("15-30天", data.getFifteenToThirtyDays(), data.getFifteenToThirtyDaysRate()));
      }
      //30-50天
      if (StringUtil.isNotEmpty(data.getThirtyToFifty()) && StringUtil.isNotEmpty(data.getThirtyToFiftyRate())) {
        pieChartVacantJianList.add(new PieEntry(Float.valueOf(data.getThirtyToFifty())));
        pieDataList.add(new DictionaryBean("30-50天", data.getThirtyToFifty(), data.getThirtyToFiftyRate()));
      }
      //50天以上
      if (StringUtil.isNotEmpty(data.getMoreThanFifty()) && StringUtil.isNotEmpty(data.getMoreThanFiftyRate())) {
        pieChartVacantJianList.add(new PieEntry(Float.valueOf(data.getMoreThanFifty())));
        pieDataList.add(new DictionaryBean("50天以上", data.getMoreThanFifty(), data.getMoreThanFiftyRate()));
      }
    }
    if (pieDataList.size() > 0) {
      for (int i = 0; i < pieDataList.size(); i++) {
        pieChartVacantJianColors.add(pieChartColors.get(i));
        if (pieDataList.get(i) != null) {
          pieDataList.get(i).setColor(pieChartColors.get(i));
        }
      }
      vacantJianPieChartDataList = Utils.averageAssignMoreList(pieDataList, 4);
      PieChartManager pieChartSexManager = new PieChartManager((PieChart) gV(R.id.pc_fvhc_vacanreat_num));
      pieChartSexManager.showPieChart(pieChartVacantJianList, pieChartVacantJianColors, vacantNum + "\n空置数(间)", getResources().getColor(R.color.color_999999));
      setPieChartDataList(gV(R.id.pc_fvhc_vacanreat_num), vacantJianPieChartDataList, gLL(R.id.ll_fvhc_vacanreat_num));
    } else {
      pieDataList.add(new DictionaryBean("暂无数据", "0", "0"));
      pieDataList.get(0).setColor(pieChartColors.get(0));
      pieChartVacantJianColors.add(pieChartColors.get(0));
      vacantJianPieChartDataList = Utils.averageAssignMoreList(pieDataList, 4);
      PieChartManager pieChartSexManager = new PieChartManager((PieChart) gV(R.id.pc_fvhc_vacanreat_num));
      pieChartSexManager.showPieChart(pieChartVacantJianList, pieChartVacantJianColors, "0\n空置数(间)", getResources().getColor(R.color.color_999999));
      setPieChartDataList(gV(R.id.pc_fvhc_vacanreat_num), vacantJianPieChartDataList, gLL(R.id.ll_fvhc_vacanreat_num));
    }
    //空置率
    if (StringUtil.isNotEmpty(dataCountVacantReatBean.getVacantRate())) {
      gTV(R.id.tv_fvhc_vacanreat_kongrate).setText(dataCountVacantReatBean.getVacantRate());
    } else {
      gTV(R.id.tv_fvhc_vacanreat_kongrate).setText("0");
    }
  }

  /**
   * 平均出租周期
   */
  private void getAverageOutCounCycleCount(boolean isShowDoling) {
    String url = NetUrl.GETPINGJUNCHUFANGZHOUQI;
    JSONObject paramsJSON = new JSONObject();
    if (StringUtil.isNotEmpty(departmentId)) {
      paramsJSON.put("departmentId", departmentId);
    } else if (StringUtil.isNotEmpty(agentId)) {
      paramsJSON.put("agentId", agentId);
    } else if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
      paramsJSON.put("agentId", BaseApplication.getCurrentUser().getId());
    }
    // queryType is fixed at "1", and the average-cycle request sends no house type.
    paramsJSON.put("queryType", "1");
    // A time is sent only when its text view passes the StringUtil.isNotEmpty check. Otherwise that
    // bound is left out of the request.
    if (gTV(R.id.tv_fvhc_pj_starttime).getText() != null && StringUtil.isNotEmpty(gTV(R.id.tv_fvhc_pj_starttime).getText().toString())) {
      paramsJSON.put("startTime", gTV(R.id.tv_fvhc_pj_starttime).getText().toString());
    }
    if (gTV(R.id.tv_fvhc_pj_endtime) != null && StringUtil.isNotEmpty(gTV(R.id.tv_fvhc_pj_endtime).getText().toString())) {
      paramsJSON.put("endTime", gTV(R.id.tv_fvhc_pj_endtime).getText().toString());
    }
    AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, isShowDoling, new AbHttpResponseListenerInterface() {
      @Override
      public void onSuccess(String response) {
        // The old list is emptied before the field is replaced. A missing "result" array gives an
        // empty list, which setNewData uses to clear the row.
        averageOutCounCycleList.clear();
        JSONObject json = JSON.parseObject(response);
        averageOutCounCycleList = json.getJSONArray("result") != null
                ? JSONObject.parseArray(json.getJSONArray("result").toJSONString(), DataCountVacantReatBean.class)
                : new ArrayList<DataCountVacantReatBean>();
        if (averageOutCounCycleList != null && averageOutCounCycleList.size() > 0) {
          averageOutCounCycleAdapter.setNewData(averageOutCounCycleList);
        } else {
          averageOutCounCycleAdapter.setNewData(averageOutCounCycleList);
        }
      }

      @Override
      public void onFailure() {
      }
    });
  }

  /**
   * 空置损失
   */
  private void getVacantlossCount(boolean isShowDoling, final String houseType) {
    // Sends the scope, the loss house type, a fixed queryType "1" and the month range from the
    // loss date views.
    String url = NetUrl.GETKONGZHIZHOUQI;
    JSONObject paramsJSON = new JSONObject();
    if (StringUtil.isNotEmpty(departmentId)) {
      paramsJSON.put("departmentId", departmentId);
    } else if (StringUtil.isNotEmpty(agentId)) {
      paramsJSON.put("agentId", agentId);
    } else if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
      paramsJSON.put("agentId", BaseApplication.getCurrentUser().getId());
    }
    paramsJSON.put("houseType", houseType);
    paramsJSON.put("queryType", "1");
    if (gTV(R.id.tv_fvhc_kzloss_starttime).getText() != null && StringUtil.isNotEmpty(gTV(R.id.tv_fvhc_kzloss_starttime).getText().toString())) {
      paramsJSON.put("startTime", gTV(R.id.tv_fvhc_kzloss_starttime).getText().toString());
    }
    if (gTV(R.id.tv_fvhc_kzloss_endtime) != null && StringUtil.isNotEmpty(gTV(R.id.tv_fvhc_kzloss_endtime).getText().toString())) {
      paramsJSON.put("endTime", gTV(R.id.tv_fvhc_kzloss_endtime).getText().toString());
    }
    AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, isShowDoling, new AbHttpResponseListenerInterface() {
      @Override
      public void onSuccess(String response) {
        ResultObj<DataCountVacantLossBean> resultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<DataCountVacantLossBean>>() {
        }.getType());
        if (resultObj.getResult() != null) {
          // The result is cached before drawing so later price-type clicks can redraw it.
          dataCountVacantLossBean = resultObj.getResult();
          setVacantlossCount(dataCountVacantLossBean);
        }
      }

      @Override
      public void onFailure() {
      }
    });
  }

  /**
   * Writes the total for the current jiaGeType, falling back to "0" when that total is empty, then
   * draws one bar per row of getComparisonVoList. An unknown jiaGeType leaves the total text
   * unchanged.
   */
  private void setVacantlossCount(DataCountVacantLossBean dataCountVacantLossBean) {
    if ("1".equals(jiaGeType)) {
      if (StringUtil.isNotEmpty(dataCountVacantLossBean.getReversePriceTotal())) {
        gTV(R.id.tv_fvhc_kzloss_lossallmony).setText(dataCountVacantLossBean.getReversePriceTotal());
      } else {
        gTV(R.id.tv_fvhc_kzloss_lossallmony).setText("0");
      }
    } else if ("2".equals(jiaGeType)) {
      if (StringUtil.isNotEmpty(dataCountVacantLossBean.getRentalPriceTotal())) {
        gTV(R.id.tv_fvhc_kzloss_lossallmony).setText(dataCountVacantLossBean.getRentalPriceTotal());
      } else {
        gTV(R.id.tv_fvhc_kzloss_lossallmony).setText("0");
      }
    } else if ("3".equals(jiaGeType)) {
      if (StringUtil.isNotEmpty(dataCountVacantLossBean.getRentPriceTotal())) {
        gTV(R.id.tv_fvhc_kzloss_lossallmony).setText(dataCountVacantLossBean.getRentPriceTotal());
      } else {
        gTV(R.id.tv_fvhc_kzloss_lossallmony).setText("0");
      }
    }

    if (dataCountVacantLossBean.getComparisonVoList() != null && dataCountVacantLossBean.getComparisonVoList().size() > 0) {
      ArrayList<String> xKzLossValueList = new ArrayList<>();
      List<DataCountVacantLossBean> yKzLossValueList = new ArrayList<>();
      for (DataCountVacantLossBean data : dataCountVacantLossBean.getComparisonVoList()) {
        // A month label is added only for rows with a non-empty time, formatted in the MM_CN
        // style. The label list can therefore be shorter than the bar list.
        if (StringUtil.isNotEmpty(data.getTime())) {
          xKzLossValueList.add(DateUtils.getString(data.getTime(), DateStyleUtils.MM_CN));
        }
        // Every row is tagged with the current price type before drawing. A price-button click
        // tags all rows again, so an earlier tag never lingers.
        data.setJiaGeType(jiaGeType);
        yKzLossValueList.add(data);
      }
      BarChartManager barChartManager = new BarChartManager((BarChart) gV(R.id.bc_fvhc_kzloss_lossallmony));
      barChartManager.showBarChart(mContext, xKzLossValueList, yKzLossValueList, mContext.getResources().getColor(R.color.bule58bde3), "3");
    } else {
      // This branch is taken when the comparison list is null or empty. The loop then adds
      // nothing, and the chart is drawn with empty label and value lists.
      ArrayList<String> xKzLossValueList = new ArrayList<>();
      List<DataCountVacantLossBean> yKzLossValueList = new ArrayList<>();
      if (dataCountVacantLossBean.getComparisonVoList() != null) {
        for (DataCountVacantLossBean data : dataCountVacantLossBean.getComparisonVoList()) {
          xKzLossValueList.add("暂无");
          data.setJiaGeType("1");
          DataCountVacantLossBean dataCountVacantLossBean1 = new DataCountVacantLossBean();
          dataCountVacantLossBean1.setReservePriceLoss("0");
          yKzLossValueList.add(dataCountVacantLossBean1);
        }
      }
      BarChartManager barChartManager = new BarChartManager((BarChart) gV(R.id.bc_fvhc_kzloss_lossallmony));
      barChartManager.showBarChart(mContext, xKzLossValueList, yKzLossValueList, mContext.getResources().getColor(R.color.bule58bde3), "3");
    }
  }

  /**
   * Changes the scope on a department or personnel click, clearing the other id, then reloads
   * every section. A null id is ignored and changes nothing.
   */
  public CountDataDptmClickListenerInterface countDataDptmClickListenerInterface
          = new CountDataDptmClickListenerInterface() {
    @Override
    public void onDepartmentClick(String deptId) {
      if (deptId != null) {
        departmentId = deptId;
        agentId = "";
        autoRefresh();
      }
    }

    @Override
    public void onPersonnelClick(String peoId) {
      if (peoId != null) {
        agentId = peoId;
        departmentId = "";
        autoRefresh();
      }
    }

    @Override
    public void onNetworkRequest() {

    }
  };

  /**
   * The first two branches set one id and clear the other. The last branch sets agentId to the
   * current user and clears departmentId.
   */
  public void setDeptAndAgent(String deptId, String agentId) {
    if (StringUtil.isNotEmpty(deptId)) {
      this.departmentId = deptId;
      this.agentId = "";
    } else if (StringUtil.isNotEmpty(agentId)) {
      this.departmentId = "";
      this.agentId = agentId;
    } else {
      this.departmentId = "";
      this.agentId = BaseApplication.getCurrentUser().getId();
    }
  }

  /**
   * Does nothing before initView has found the refresh layout, so a scope change made that early
   * only takes effect on the next load.
   */
  public void autoRefresh() {
    if (srl_fvhc_refresh != null) {
      srl_fvhc_refresh.autoRefresh();
    }
  }

  /**
   * Needs srl_fvhc_refresh to be set, since it is dereferenced without a check. Setting getData
   * back to true here is what allows the next onRefresh to load.
   */
  public void finishRefresh() {
    getData = true;
    srl_fvhc_refresh.finishRefresh();
    srl_fvhc_refresh.setLoadmoreFinished(false);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // Loads only when the network is up and no load is marked as running. In every other case the
    // indicator is ended at once so it does not hang.
    if (Utils.isNetworkAvailable(mContext) && getData) {
      getData = false;
      getDataAllCount();
    } else {
      finishRefresh();
    }
  }

  /**
   * 设置获取底价、出租价、出租成本
   *
   * @param buttonType
   * @param textView
   */
  private void setButtonColor(String buttonType, TextView textView) {
    // Only buttonType "3" is handled. The button passed in is matched by identity against the
    // three loss price views and gets the green background with white text, while the other two
    // get gray. Any other view leaves the styling unchanged.
    if ("3".equals(buttonType)) {
      if (textView == gTV(R.id.tv_fvhc_kzloss_dijia)) {
        //底价
        gTV(R.id.tv_fvhc_kzloss_dijia).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
        gTV(R.id.tv_fvhc_kzloss_dijia).setTextColor(getActivity().getResources().getColor(R.color.white));
        //出租价
        gTV(R.id.tv_fvhc_kzloss_chuzujia).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
        gTV(R.id.tv_fvhc_kzloss_chuzujia).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
        //出租成本
        gTV(R.id.tv_fvhc_kzloss_chuzucb).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
        gTV(R.id.tv_fvhc_kzloss_chuzucb).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
      } else if (textView == gTV(R.id.tv_fvhc_kzloss_chuzujia)) {
        //底价
        gTV(R.id.tv_fvhc_kzloss_dijia).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
        gTV(R.id.tv_fvhc_kzloss_dijia).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
        //出租价
        gTV(R.id.tv_fvhc_kzloss_chuzujia).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
        gTV(R.id.tv_fvhc_kzloss_chuzujia).setTextColor(getActivity().getResources().getColor(R.color.white));
        //出租成本
        gTV(R.id.tv_fvhc_kzloss_chuzucb).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
        gTV(R.id.tv_fvhc_kzloss_chuzucb).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
      } else if (textView == gTV(R.id.tv_fvhc_kzloss_chuzucb)) {
        //底价
        gTV(R.id.tv_fvhc_kzloss_dijia).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
        gTV(R.id.tv_fvhc_kzloss_dijia).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
        //出租价
        gTV(R.id.tv_fvhc_kzloss_chuzujia).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
        gTV(R.id.tv_fvhc_kzloss_chuzujia).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
        //出租成本
        gTV(R.id.tv_fvhc_kzloss_chuzucb).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
        gTV(R.id.tv_fvhc_kzloss_chuzucb).setTextColor(getActivity().getResources().getColor(R.color.white));
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * 设置饼状图显示
   *
   * @param pieChartView
   * @param pieDivisionDataList
   */
  private void setPieChartDataList(View pieChartView, List<List<DictionaryBean>> pieDivisionDataList, LinearLayout linearLayoutView) {
    // Old legend rows are removed first, so calling this again replaces the legend instead of
    // appending to it.
    linearLayoutView.removeAllViews();
    if (pieDivisionDataList != null && pieDivisionDataList.size() > 0) {
      for (int i = 0; i < pieDivisionDataList.size(); i++) {
        View pieChareDataLyout = View.inflate(getActivity(), R.layout.item_pie_chart_data_coutn, null);
        RelativeLayout layout = pieChareDataLyout.findViewById(R.id.rl_ipcdc_viewlayout);
        LinearLayout ll_item_ipcdc_layout = pieChareDataLyout.findViewById(R.id.ll_item_ipcdc_layout);
        // A null group adds no row. A null entry within a group is skipped, but the rest of its
        // row is still added.
        if (pieDivisionDataList.get(i) != null) {
          for (int a = 0; a < pieDivisionDataList.get(i).size(); a++) {
            if (pieDivisionDataList.get(i).get(a) != null) {
              View item_pie_chart_data_item_coutn = View.inflate(getActivity(), R.layout.item_pie_chart_data_item_coutn, null);
              DictionaryBean dictionaryBean = pieDivisionDataList.get(i).get(a);
              // The name view is made visible only for a non-empty mark. Otherwise it keeps
              // whatever visibility the item layout gives it.
              if (StringUtil.isNotEmpty(dictionaryBean.getMark())) {
                TextView tv_one_name = item_pie_chart_data_item_coutn.findViewById(R.id.tv_one_name);
                tv_one_name.setText(dictionaryBean.getMark());
                tv_one_name.setVisibility(View.VISIBLE);
              }
              TextView tv_one_count = item_pie_chart_data_item_coutn.findViewById(R.id.tv_one_count);
              TextView tv_one_percent = item_pie_chart_data_item_coutn.findViewById(R.id.tv_one_percent);
              // Count and rate are wrapped in one pair of brackets split over two views. For
              // example, key "12" and value "40" show "(12" and "40)". Empty parts leave just "("
              // or ")".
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
              // The swatch uses the colour set on the entry in setVacantReatDataCountData, so it
              // matches its pie slice.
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
   * Opens a year-and-month picker seeded from the view's current text. If the text is empty or
   * cannot be parsed as yyyy-MM, the picker opens on the current month.
   */
  private void chooseTime(String TitleText, final TextView textView, final String timeType) {
    String time = "";
    Date selectDate = null;
    Utils.closeInPut(getActivity());
    if (textView.getText() != null && StringUtil.isNotEmpty(textView.getText().toString())) {
      time = textView.getText().toString();
    }
    try {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
      selectDate = sdf.parse(time);
    } catch (Exception e) {
      e.printStackTrace();
    }

    Calendar calendar = Calendar.getInstance();
    if (selectDate != null) {
      calendar.setTime(selectDate);
    }
    // The picker callback checks the new value against the other end of the same section. It
    // writes the text and re-requests only that section when the value is valid.
    TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {//选中事件回调
        String time = DateUtils.toFormatTime(date, "yyyy-MM");
        // A picked value whose text contains "1900" is dropped, with no update and no request.
        if (time.contains("1900")) {
          return;
        }
        if ("1".equals(timeType)) {
          // A new start is accepted when DateUtils.isEndTime(start, current end) is true or when
          // it equals the end. Otherwise a toast appears and nothing is requested. An end is
          // checked the same way against the current start.
          if (textView == gTV(R.id.tv_fvhc_pj_starttime)) {
            boolean isEnd = DateUtils.isEndTime(time, gTV(R.id.tv_fvhc_pj_endtime).getText().toString());
            if (isEnd) {
              textView.setText(time);
            } else {
              if (time.equals(gTV(R.id.tv_fvhc_pj_endtime).getText().toString())) {
                textView.setText(time);
              } else {
                Utils.showToast(getActivity(), "开始时间不能大于结束时间!");
                return;
              }
            }
          } else {
            boolean isEnd = DateUtils.isEndTime(gTV(R.id.tv_fvhc_pj_starttime).getText().toString(), time);
            if (isEnd) {
              textView.setText(time);
            } else {
              if (time.equals(gTV(R.id.tv_fvhc_pj_starttime).getText().toString())) {
                textView.setText(time);
              } else {
                Utils.showToast(getActivity(), "开始时间不能大于结束时间!");
                return;
              }
            }
          }

          // The request reads the dates back from the views, so it must come after setText. The
          // rejected paths return before reaching it.
          getAverageOutCounCycleCount(true);
        } else if ("2".equals(timeType)) {
          if (textView == gTV(R.id.tv_fvhc_kzloss_starttime)) {
            boolean isEnd = DateUtils.isEndTime(time, gTV(R.id.tv_fvhc_kzloss_endtime).getText().toString());
            if (isEnd) {
              textView.setText(time);
            } else {
              if (time.equals(gTV(R.id.tv_fvhc_kzloss_endtime).getText().toString())) {
                textView.setText(time);
              } else {
                Utils.showToast(getActivity(), "开始时间不能大于结束时间!");
                return;
              }
            }
          } else {
            boolean isEnd = DateUtils.isEndTime(gTV(R.id.tv_fvhc_kzloss_starttime).getText().toString(), time);
            if (isEnd) {
              textView.setText(time);
            } else {
              if (time.equals(gTV(R.id.tv_fvhc_kzloss_starttime).getText().toString())) {
                textView.setText(time);
              } else {
                Utils.showToast(getActivity(), "开始时间不能大于结束时间!");
                return;
              }
            }
          }
          // The loss request reuses the stored loss house type, so the chosen filter still applies
          // after a date change.
          getVacantlossCount(true, vacantLossHouseType);
        }
      }
    }).setType(new boolean[]{true, true, false, false, false, false}).setTitleSize(20).setTitleText(TitleText)//标题文字
            .isCenterLabel(false)
            .setSubmitColor(getResources().getColor(R.color.green_style))//确定按钮文字颜色
            .setCancelColor(getResources().getColor(R.color.green_style))//取消按钮文字颜色
            .build();
    pvTime.returnData();
    if (calendar != null) {
      pvTime.setDate(calendar);
    } else {
      pvTime.setDate(Calendar.getInstance());
    }
    pvTime.show();
  }

  /**
   * pieChartColors is replaced in initData by the host's list. pieDataList is shared scratch for
   * the pie charts and is cleared before each chart is built.
   */
  List<Integer> pieChartColors = new ArrayList<>();
  List<DictionaryBean> pieDataList = new ArrayList<>();

  /**
   * Adds one sheet item per label in names. A click writes the label into textView, maps it to a
   * house-type code and reloads the section chosen by isHouseSelectType: "1" for vacancy rate, "2"
   * for vacancy loss.
   */
  public void showStateDialog(final Context context, String[] names, String[] indexs, String isHouseSelectType, final TextView textView) {
    // A one-element array lets the anonymous click listener store the chosen code, since a local
    // variable captured by an inner class cannot be reassigned.
    final String[] houseType = {""};
    ActionSheetDialog dialog = new ActionSheetDialog(context);
    dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
    for (int index = 0; index < names.length; index++) {
      final String name = names[index];
      String houseIndex = indexs[index];
      dialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up,
              new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                  // The code is picked by matching the label text, not from indexs. A label not
                  // listed here keeps "" and so acts like "全部".
                  if (name.equals("全部")) {
                    textView.setText("全部");
                    houseType[0] = "";
                  } else if (name.equals("合租")) {
                    textView.setText("合租");
                    houseType[0] = "2";
                  } else if (name.equals("整租")) {
                    textView.setText("整租");
                    houseType[0] = "1";
                  } else if (name.equals("集中")) {
                    textView.setText("集中");
                    houseType[0] = "3";
                  }
                  if ("1".equals(isHouseSelectType)) {
                    vacantReatHouseType = houseType[0];
                    getVacantReatCount(true, houseType[0]);
                    // The overall rates are filtered locally from the cached list when it exists,
                    // alongside the new pie request. Only with no cache is a fresh overall-rate
                    // request made.
                    if (vacantReatAllNumList != null && vacantReatAllNumList.size() > 0) {
                      setAllVacantReatNumData(vacantReatAllNumList, houseType[0]);
                    } else {
                      Utils.showToast(getActivity(), "正在获取总空置率!");
                      getAllVacantReatNumData(houseType[0]);
                    }
                  } else if ("2".equals(isHouseSelectType)) {
                    vacantLossHouseType = houseType[0];
                    getVacantlossCount(true, vacantLossHouseType);
                  }
                }
              });
    }
    dialog.show();
  }

}
