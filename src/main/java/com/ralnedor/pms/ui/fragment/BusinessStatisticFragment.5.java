package com.ralnedor.pms.ui.fragment;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.DataCountBusineContrBean;
import com.ralnedor.pms.bean.DataCountDptmProject;
import com.ralnedor.pms.bean.DataCountSignRenewRepentBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.utils.PieChartManager;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Statistics screen. It loads the average stay chart and the business comparison from the server,
 * and shows them in pie charts and legend rows.
 */
public class BusinessStatisticFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {


    //入住时长ID
    private String averageZkCjId = "";
    private String averageYzCjId = "";

    List<Integer> pieChartColors = new ArrayList<>();
    List<DictionaryBean> pieDataList = new ArrayList<>();

    //经营对比
    private String busineContrHouse = "2";

    private List<DataCountDptmProject> dptmProjectList = new ArrayList<>();
    List<DataCountBusineContrBean> busineContrList = new ArrayList<>();


    /******************************* 平均入住时长 ************************************/

    /**
     * 获取平均入住时长
     *
     * @param isShowDoling 是否显示加载框
     */
    private void getAverageEnterCount(boolean isShowDoling, final boolean isZkYz) {
        String url = NetUrl.PINGJUNRUZHUTIME;
        JSONObject paramsJSON = new JSONObject();

        // Only the first matching branch sends an id, so the order decides which one wins:
        // departmentId, then agentId, then the logged-in user's id. The last branch checks for a
        // null user before reading its id.
        if (StringUtil.isEmpty(departmentId)) {
            paramsJSON.put("departmentId", departmentId);

        } else if (StringUtil.isEmpty(agentId)) {
            paramsJSON.put("agentId", agentId);

        } else if (BaseApplication.getCurrentUser() != null && StringUtil.isEmpty(BaseApplication.getCurrentUser().getId())) {
            paramsJSON.put("agentId", BaseApplication.getCurrentUser().getId());
        }
        // isZkYz picks both the sign type id and the contract type together: averageZkCjId with
        // "1", or averageYzCjId with "2". The response is parsed with the same flag, so the two
        // must match.
        if (isZkYz) {
            paramsJSON.put("signTypeId", averageZkCjId);
            paramsJSON.put("contractType", "1");

        } else {
            paramsJSON.put("signTypeId", averageYzCjId);
            paramsJSON.put("contractType", "2");
        }

        if (gTV(R.id.tv_fbs_average_starttime).getText() != null && StringUtil.isEmpty(gTV(R.id.tv_fbs_average_starttime).getText().toString())) {
            paramsJSON.put("startTime", gTV(R.id.tv_fbs_average_starttime).getText().toString());
        }

        if (gTV(R.id.tv_fbs_average_endtime) != null && StringUtil.isEmpty(gTV(R.id.tv_fbs_average_endtime).getText().toString())) {
            paramsJSON.put("endTime", gTV(R.id.tv_fbs_average_endtime).getText().toString());

        }

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, isShowDoling, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String o) {
                // The Gson TypeToken supplies the full generic type
                // ResultObj<DataCountSignRenewRepentBean> to fastjson, so the result field is
                // built as that bean and not as a plain map.
                ResultObj<DataCountSignRenewRepentBean> resultObj = JSON.parseObject(o.toString(),
                        new TypeToken<ResultObj<DataCountSignRenewRepentBean>>() {
                        }.getType());
                // A null result leaves the current chart and text as they were. A failed request
                // likewise changes nothing.
                if (resultObj.getResult() != null) {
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
        if (data.getContractRentTimeVo() != null && StringUtil.isEmpty(data.getContractRentTimeVo().getAverageLiveTime())) {
            gTV(R.id.tv_fbs_average_pjrztime).setText(data.getContractRentTimeVo().getAverageLiveTime());
        } else {
            gTV(R.id.tv_fbs_average_pjrztime).setText("暂无");
        }

        // Without a rent-time object, only the average text is updated, and the pie chart keeps
        // its previous content.
        if (data.getContractRentTimeVo() != null) {
            List<PieEntry> pieChartZqTimeList = new ArrayList<>();
            ArrayList<Integer> pieChartFkColors = new ArrayList<>();
            List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
            // pieDataList is a field shared across calls, so it is cleared first; otherwise slices
            // from the previous response would stay in the legend next to the new chart entries.
            pieDataList.clear();
            if (isZkYz) {
                // A slice is added only when both its count and its rate pass the check, and the
                // entry and its legend row are always added together. Float.valueOf throws
                // NumberFormatException if the count is not numeric.
                if (StringUtil.isEmpty(data.getContractRentTimeVo().getLessThenSixMonth()) && StringUtil.isEmpty(data.getContractRentTimeVo().getFirstRate())) {
                    pieChartZqTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getLessThenSixMonth())));
                    pieDataList.add(new DictionaryBean("入住<6", data.getContractRentTimeVo().getLessThenSixMonth(), data.getContractRentTimeVo().getFirstRate()));
                }

                if (StringUtil.isEmpty(data.getContractRentTimeVo().getSixToTwelveMonth()) && StringUtil.isEmpty(data.getContractRentTimeVo().getSecondRate())) {
                    pieChartZqTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getSixToTwelveMonth())));
                    pieDataList.add(new DictionaryBean("6≤入住<12", data.getContractRentTimeVo().getSixToTwelveMonth(), data.getContractRentTimeVo().getSecondRate()));
                }

                if (StringUtil.isEmpty(data.getContractRentTimeVo().getOneYear()) && StringUtil.isEmpty(data.getContractRentTimeVo().getThirdRate())) {
                    pieChartZqTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getOneYear())));
                    pieDataList.add(new DictionaryBean("入住=12", data.getContractRentTimeVo().getOneYear(), data.getContractRentTimeVo().getThirdRate()));
                }

                if (StringUtil.isEmpty(data.getContractRentTimeVo().getMoreThenOneYear()) && StringUtil.isEmpty(data.getContractRentTimeVo().getFourRate())) {
                    pieChartZqTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getMoreThenOneYear())));
                    pieDataList.add(new DictionaryBean("入住>12", data.getContractRentTimeVo().getMoreThenOneYear(), data.getContractRentTimeVo().getFourRate()));
                }
            } else {

                if (StringUtil.isEmpty(data.getContractRentTimeVo().getLessEquealOneYear()) && StringUtil.isEmpty(data.getContractRentTimeVo().getFirstRate())) {
                    pieChartZqTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getLessEquealOneYear())));
                    pieDataList.add(new DictionaryBean("租期≤12", data.getContractRentTimeVo().getLessEquealOneYear(), data.getContractRentTimeVo().getFirstRate()));
                }

                if (StringUtil.isEmpty(data.getContractRentTimeVo().getTwlveMonthToThreeYear()) && StringUtil.isEmpty(data.getContractRentTimeVo().getSecondRate())) {
                    pieChartZqTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getTwlveMonthToThreeYear())));
                    pieDataList.add(new DictionaryBean("12<租期<36", data.getContractRentTimeVo().getTwlveMonthToThreeYear(), data.getContractRentTimeVo().getSecondRate()));
                }

                if (StringUtil.isEmpty(data.getContractRentTimeVo().getEqualThreeYear()) && StringUtil.isEmpty(data.getContractRentTimeVo().getThirdRate())) {
                    pieChartZqTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getEqualThreeYear())));
                    pieDataList.add(new DictionaryBean("租期=36", data.getContractRentTimeVo().getEqualThreeYear(), data.getContractRentTimeVo().getThirdRate()));
                }

                if (StringUtil.isEmpty(data.getContractRentTimeVo().getMoreThanThreeYear()) && StringUtil.isEmpty(data.getContractRentTimeVo().getFourRate())) {
                    pieChartZqTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getMoreThanThreeYear())));
                    pieDataList.add(new DictionaryBean("租期>36", data.getContractRentTimeVo().getMoreThanThreeYear(), data.getContractRentTimeVo().getFourRate()));
                }
            }


            if (pieDataList.size() > 0) {
                for (int i = 0; i < pieDataList.size(); i++) {
                    // Index i pairs legend row i with chart entry i and color i. This needs
                    // pieChartColors to hold at least as many colors as there are slices (at most
                    // four here), or get(i) throws IndexOutOfBoundsException.
                    pieChartFkColors.add(pieChartColors.get(i));
                    if (pieDataList.get(i) != null) {
                        pieDataList.get(i).setColor(pieChartColors.get(i));
                    }
                }

                // When no slice qualifies, this step is skipped. The chart and legend are then
                // given empty lists, and the old slices are replaced rather than kept.
                signieDivisionDataList = Utils.averageAssignMoreList(pieDataList, 4);
            }

            PieChartManager pieChartManager = new PieChartManager((PieChart) gV(R.id.pc_fbs_average_rztime));
            // The same centre label is used for both contract types.
            pieChartManager.showPieChart(pieChartZqTimeList, pieChartFkColors, "入住时长\n(月)", getResources().getColor(R.color.color_999999));
            setPieChartDataList(gV(R.id.pc_fbs_average_rztime), signieDivisionDataList, gLL(R.id.ll_fbs_average_rztype));
        }
    }

    private String departmentId = "";
    private String agentId = "";
    /**
     * 获取经营对比
     *
     * @param isShowDoling 是否显示加载框
     */
    private void getBusinessContrastCount(boolean isShowDoling) {
        String url = NetUrl.GETBUSINESSCONTRAST;

        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("houseType", busineContrHouse);
        if (gTV(R.id.tv_fbs_bc_starttime).getText() != null && StringUtil.isEmpty(gTV(R.id.tv_fbs_bc_starttime).getText().toString())) {
            paramsJSON.put("beginDate", gTV(R.id.tv_fbs_bc_starttime).getText().toString());
        }

        if (gTV(R.id.tv_fbs_bc_endtime) != null && StringUtil.isEmpty(gTV(R.id.tv_fbs_bc_endtime).getText().toString())) {
            paramsJSON.put("endDate", gTV(R.id.tv_fbs_bc_endtime).getText().toString());
        }

        // The department/project list is serialized as houseCompareList on every request, even
        // when it is empty.
        paramsJSON.put("houseCompareList", dptmProjectList);

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, isShowDoling, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String o) {
                // The old list is emptied, then the field is replaced by the newly parsed list.
                // The chart is redrawn only when the new list has at least one row, so an empty
                // result keeps the previous display.
                busineContrList.clear();
                JSONObject json = JSON.parseObject(o.toString());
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


}
