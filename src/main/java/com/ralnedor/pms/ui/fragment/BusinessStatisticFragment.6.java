package com.ralnedor.pms.ui.fragment;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.DataCountBusineContrBean;
import com.ralnedor.pms.bean.DataCountDptmProject;
import com.ralnedor.pms.bean.HouseProject;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.LineChartManager;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.List;

// Members used here and declared elsewhere in the class:
//   private void getDataAllCount()
//   private void setLineChartDataList(List<DataCountDptmProject> dptmProjectList, LinearLayout linearLayoutView, boolean isDptmAndProject)
public class BusinessStatisticFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {

    private List<HouseProject> listHouseProject;
    /**
     * True while no statistics request is running. onRefresh clears it and finishRefresh sets it
     * again.
     */
    private boolean getData = true;
    private SmartRefreshLayout srl_fbs_refresh;

    /**
     * An empty string means no department or agent is selected.
     */
    private String departmentId = "", agentId = "";

    /**
     * Read by series position, so it needs at least as many colors as there are compared series.
     */
    List<Integer> pieChartColors = new ArrayList<>();

    /**
     * Selects the metric drawn by the comparison chart: "1" to "6".
     */
    private String busineIndexType = "1";

    /**
     * Rows here are matched by position with busineContrList, and setBusinessContrastCountData
     * sets their line colors.
     */
    private List<DataCountDptmProject> dptmProjectList = new ArrayList<>();

    List<DataCountBusineContrBean> busineContrList = new ArrayList<>();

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
        // is drawn against those time points. This call needs busineContrList to be non-empty, or
        // get(0) throws.
        if (busineContrList.get(0) != null) {
            if( busineContrList.get(0).getComparisonVoList() != null && busineContrList.get(0).getComparisonVoList().size()>0){
                for (DataCountBusineContrBean dataCountBusineContrBean : busineContrList.get(0).getComparisonVoList()) {
                    if (StringUtil.isEmpty(dataCountBusineContrBean.getTime())) {
                        xlist.add(DateUtils.getString(dataCountBusineContrBean.getTime(), DateStyleUtils.MM_CN));
                    }
                }
            }
        }
        // Only "1" to "6" draw a chart. Any other value draws nothing, but the list below is still
        // rebuilt.
        switch (busineIndexType){
            case "1":
                //带部门或项目的y数据 经营额
                yLineDatasList.clear();
                // Index i addresses busineContrList, dptmProjectList and pieChartColors together.
                // All three must be matched by position, and the last two must hold at least
                // busineContrList.size() entries. For example, three series use colors 0, 1 and 2
                // and the first three department or project rows.
                for (int i = 0; i < busineContrList.size(); i++) {
                    //单个部门数据
                    List<DataCountBusineContrBean> ylist = new ArrayList<>();
                    if( busineContrList.get(i).getComparisonVoList() != null && busineContrList.get(i).getComparisonVoList().size()>0){
                        for (DataCountBusineContrBean dataCountBusineContrBean : busineContrList.get(i).getComparisonVoList()) {
                            // Each point is tagged with the metric type of the current case, "1"
                            // here and "2" to "6" in the cases below. The points are changed in
                            // place, so the beans held in busineContrList keep the tag.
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
                    // A series is added even when its comparison list is null or empty. This keeps
                    // yLineDatasList, colorList and dptmProjectList aligned index for index.
                    yLineDatasList.add(ylist);
                    colorList.add(pieChartColors.get(i));
                    // The line color is written back onto the department or project row, so the
                    // list built by setLineChartDataList below shows the same color as its line.
                    dptmProjectList.get(i).setLineColor(pieChartColors.get(i));
                }

                //显示曲线图
                LineChartManager lineChartManager = new LineChartManager((LineChart) gV(R.id.lc_fbs_bc_linechart));
                // Every case passes "1" as the last argument. The metric itself differs only
                // through the jyDuiBi tag set on each point.
                lineChartManager.showCombinedChart(getActivity(), xlist, yLineDatasList,colorList,"1");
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
                lineChartManager2.showCombinedChart(getActivity(), xlist, yLineDatasList,colorList,"1");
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
                lineChartManager3.showCombinedChart(getActivity(), xlist, yLineDatasList,colorList,"1");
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
                lineChartManager4.showCombinedChart(getActivity(), xlist, yLineDatasList,colorList,"1");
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
                lineChartManager5.showCombinedChart(getActivity(), xlist, yLineDatasList,colorList,"1");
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
                lineChartManager6.showCombinedChart(getActivity(), xlist, yLineDatasList,colorList,"1");
                break;
        }

        // The list mode follows the same label test as the series names: true for departments,
        // false for projects.
        if (gTV(R.id.tv_fbs_bc_dptmproject).getText().toString().equals("+部门")){
            setLineChartDataList(dptmProjectList, gLL(R.id.ll_fbs_bc_dptmaproject), true);
        }else if (gTV(R.id.tv_fbs_bc_dptmproject).getText().toString().equals("+项目")){
            setLineChartDataList(dptmProjectList, gLL(R.id.ll_fbs_bc_dptmaproject), false);
        }

    }

    public void toGetHouseProject() {
        final String url = NetUrl.HOUSE_PROJECT;
        final JSONObject paramsJSON = new JSONObject();
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON,
                false, new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The Gson TypeToken only captures the generic
                            // ResultArray<HouseProject> type, and fastjson does the parsing.
                            final ResultArray<HouseProject> tResultArray = JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseProject>>() {
                            }.getType());
                            // listHouseProject is replaced only by a non-empty list. An empty or
                            // missing result keeps the previous value.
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
     * agentId becomes the current user's id and departmentId keeps its earlier value.
     */
    public void setDeptAndAgent(String deptId, String agenId) {
        if (StringUtil.isEmpty(deptId)) {
            this.departmentId = deptId;
            this.agentId = "";
        } else if (StringUtil.isEmpty(agenId)) {
            this.agentId = agenId;
            this.departmentId = "";
        } else {
            this.agentId = BaseApplication.getCurrentUser().getId();
        }
    }

    /**
     * Does nothing until srl_fbs_refresh has been assigned.
     */
    public void autoRefresh() {
        if (srl_fbs_refresh != null) {
            srl_fbs_refresh.autoRefresh();
        }
    }

    /**
     * Sets getData again so the next pull can start a request. Unlike autoRefresh, this needs
     * srl_fbs_refresh to be set already.
     */
    public void finishRefresh() {
        getData = true;
        srl_fbs_refresh.finishRefresh();
        // Reopens load-more so a later pull-up is not blocked by an earlier finished state.
        srl_fbs_refresh.setLoadmoreFinished(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // getData stops a second pull from starting a new request while one is running. It is
        // cleared before getDataAllCount, and only finishRefresh sets it again.
        if (Utils.isNetworkAvailable(mContext) && getData) {
            getData = false;
            getDataAllCount();
        } else {
            // With no network, or with a request already running, the pull gesture ends at once
            // and getData is set again.
            finishRefresh();
        }
    }
}
