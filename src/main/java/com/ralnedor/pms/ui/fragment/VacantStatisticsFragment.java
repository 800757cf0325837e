/*
 * Shows vacancy statistics: a permission check decides which of three count sections is visible,
 * then two POST requests fill them. One request writes the total, vacant and reserved counts of
 * each group into text views. The other turns six percentage strings into floats for a pie chart
 * and writes count-plus-percentage labels. initData builds setPieChart from mPieChart, so initView
 * must have found the chart first. Both response callbacks and operationPieChart then use that
 * shared SetPieChart.
 */
package com.ralnedor.pms.ui.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.EmptyCount;
import com.ralnedor.pms.bean.EmptyCountPieBean;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.utils.SetBarChart;
import com.ralnedor.pms.utils.SetPieChart;
import com.ralnedor.pms.utils.Utils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 空置统计
 *
 */
public class VacantStatisticsFragment extends BaseFragment {

    /**
     * Looked up by id in initView and wrapped by setPieChart, which does the drawing.
     */
    private PieChart mPieChart;
    /**
     * Stays null until initData runs, which is why operationPieChart checks it.
     */
    private SetPieChart setPieChart;

    @Override
    protected int inflateView() {
        return R.layout.fragment_vacantstatistics;
    }

    @Override
    protected void createView() {
        // Stores the host activity in mContext, a field inherited from BaseFragment.
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        mPieChart = (PieChart) gV(R.id.pc_lec_PieChart);
    }

    @Override
    protected void initData() {

        // Must come before the requests below, since the pie callback calls settPieChartData,
        // which uses this object.
        setPieChart = new SetPieChart(mPieChart);

        /* 按合租、整租、集中的查看权限显示对应的统计区域 */
        if (Utils.havePermissi("fq_ft_jz_xmlbck") && !Utils.havePermissi("fq_ft_hz_lbck") && !Utils.havePermissi("fq_ft_zz_lbck")) {
            // Each branch matches one combination of the three view permissions, and each
            // permission pairs with the section carrying the same two-letter tag. With none of the
            // three permissions no branch runs, and the sections keep their layout visibility.
            gLL(R.id.ll_fvs_hz).setVisibility(View.GONE);
            gLL(R.id.ll_fvs_zz).setVisibility(View.GONE);
            gLL(R.id.ll_fvs_jz).setVisibility(View.VISIBLE);
        } else if (!Utils.havePermissi("fq_ft_jz_xmlbck") && Utils.havePermissi("fq_ft_hz_lbck") && !Utils.havePermissi("fq_ft_zz_lbck")) {
            gLL(R.id.ll_fvs_hz).setVisibility(View.VISIBLE);
            gLL(R.id.ll_fvs_zz).setVisibility(View.GONE);
            gLL(R.id.ll_fvs_jz).setVisibility(View.GONE);
        } else if (!Utils.havePermissi("fq_ft_jz_xmlbck") && !Utils.havePermissi("fq_ft_hz_lbck") && Utils.havePermissi("fq_ft_zz_lbck")) {
            gLL(R.id.ll_fvs_hz).setVisibility(View.GONE);
            gLL(R.id.ll_fvs_zz).setVisibility(View.VISIBLE);
            gLL(R.id.ll_fvs_jz).setVisibility(View.GONE);
        } else if (Utils.havePermissi("fq_ft_jz_xmlbck") && Utils.havePermissi("fq_ft_hz_lbck") && !Utils.havePermissi("fq_ft_zz_lbck")) {
            gLL(R.id.ll_fvs_hz).setVisibility(View.VISIBLE);
            gLL(R.id.ll_fvs_zz).setVisibility(View.GONE);
            gLL(R.id.ll_fvs_jz).setVisibility(View.VISIBLE);
        } else if (Utils.havePermissi("fq_ft_jz_xmlbck") && !Utils.havePermissi("fq_ft_hz_lbck") && Utils.havePermissi("fq_ft_zz_lbck")) {
            gLL(R.id.ll_fvs_hz).setVisibility(View.GONE);
            gLL(R.id.ll_fvs_zz).setVisibility(View.VISIBLE);
            gLL(R.id.ll_fvs_jz).setVisibility(View.VISIBLE);
        } else if (!Utils.havePermissi("fq_ft_jz_xmlbck") && Utils.havePermissi("fq_ft_hz_lbck") && Utils.havePermissi("fq_ft_zz_lbck")) {
            gLL(R.id.ll_fvs_hz).setVisibility(View.VISIBLE);
            gLL(R.id.ll_fvs_zz).setVisibility(View.VISIBLE);
            gLL(R.id.ll_fvs_jz).setVisibility(View.GONE);
        } else if (Utils.havePermissi("fq_ft_jz_xmlbck") && Utils.havePermissi("fq_ft_hz_lbck") && Utils.havePermissi("fq_ft_zz_lbck")) {
            gLL(R.id.ll_fvs_hz).setVisibility(View.VISIBLE);
            gLL(R.id.ll_fvs_zz).setVisibility(View.VISIBLE);
            gLL(R.id.ll_fvs_jz).setVisibility(View.VISIBLE);
        }
        // Both requests start right away and their callbacks run independently, so either section
        // may fill first.
        getAllCount();
        getAllCountPie();
    }

    @Override
    protected void initOnclickListenter() {

    }

    /**
     * Builds six fixed points, with x from 2 to 7, and passes them to the given SetBarChart.
     */
    private void setBarChartData(SetBarChart setBarChart) {
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();

        values.add(new BarEntry(2, 5));
        values.add(new BarEntry(3, 4));
        values.add(new BarEntry(4, 3));
        values.add(new BarEntry(5, 2));
        values.add(new BarEntry(6, 4));
        values.add(new BarEntry(7, 5));

        setBarChart.setData(values);
    }

    /**
     * Parameters are percentages without the sign, and slices are added in parameter order, 7
     * through 50 and then other. The entries carry no labels, so that order is all that ties a
     * slice to its band.
     */
    private void settPieChartData(float seven, float fifyteen, float twenty, float thirty, float fifty, float other) {

        ArrayList<PieEntry> values = new ArrayList<>();

        values.add(new PieEntry(seven));
        values.add(new PieEntry(fifyteen));
        values.add(new PieEntry(twenty));
        values.add(new PieEntry(thirty));
        values.add(new PieEntry(fifty));
        values.add(new PieEntry(other));

        setPieChart.setChart(values);
    }


    /**
     * Does nothing if initData has not yet created setPieChart; otherwise passes 8 to
     * SetPieChart.operationPieChart.
     */
    public void operationPieChart() {
        if (setPieChart != null)
            setPieChart.operationPieChart(8);
    }


    /****服务端接口实现***/
    /*
     * 集中 整房 零星的空置数量信息
     * */
    public void getAllCount() {
        AbHttpResponseListenerInterface response
                = new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                // fastjson parses the body with a Gson TypeToken supplying the generic type
                // ResultObj<EmptyCount>.
                ResultObj<EmptyCount> resultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<EmptyCount>>() {
                }.getType());
                // With no result object the nine text views keep their current text.
                if (resultObj.getResult() != null) {
                    EmptyCount bean = resultObj.getResult();
                    // Appending "" turns each count into a String for setText, so a count of 3
                    // shows as "3".
                    gTV(R.id.tv_lec_hz_all).setText(bean.getPartPartObject().getDaiZuCount() + "");
                    gTV(R.id.tv_lec_hz_NotRent).setText(bean.getPartPartObject().getKongZhi() + "");
                    gTV(R.id.tv_lec_hz_reserve).setText(bean.getPartPartObject().getYuDingCount() + "");

                    gTV(R.id.tv_lec_zz_all).setText(bean.getFullObject().getDaiZuCount() + "");
                    gTV(R.id.tv_lec_zz_NotRent).setText(bean.getFullObject().getKongZhi() + "");
                    gTV(R.id.tv_lec_zz_reserve).setText(bean.getFullObject().getYuDingCount() + "");

                    gTV(R.id.tv_lec_jz_all).setText(bean.getFocusObject().getDaiZuCount() + "");
                    gTV(R.id.tv_lec_jz_NotRent).setText(bean.getFocusObject().getKongZhi() + "");
                    gTV(R.id.tv_lec_jz_reserve).setText(bean.getFocusObject().getYuDingCount() + "");

                }
            }

            // Failure is ignored, leaving the counts as they were.
            @Override
            public void onFailure() {

            }
        };
        // The request sends no parameters; the listener above receives the raw response string.
        AbHttpManager.getInstance().post(getActivity(), NetUrl.OVER_ALL_SITUATION_COUNT, null, false, response);
    }

    public void getAllCountPie() {
        AbHttpResponseListenerInterface response
                = new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // The "result" field is read as a string and parsed again, and its "vacant" field
                // is then mapped onto EmptyCountPieBean.
                JSONObject result = JSON.parseObject(JSON.parseObject(response).getString("result"));
                EmptyCountPieBean bean = JSON.parseObject(result.getString("vacant"), new TypeReference<EmptyCountPieBean>() {
                });
                if (bean != null) {

                    String sevne = bean.getSevenVacant();
                    String fifteen = bean.getFifteenVacant();
                    String twenty = bean.getTwentyVacant();
                    String thirty = bean.getThirfyVacant();
                    String fifity = bean.getFiftyVacant();
                    String other = bean.getOthersVacant();

                    // Keeps the text before the first '%', so "12.5%" becomes "12.5" and then
                    // 12.5f. Each value must contain a '%', because indexOf returns -1 otherwise
                    // and substring(0, -1) throws StringIndexOutOfBoundsException.
                    sevne = sevne.substring(0, sevne.indexOf("%"));
                    fifteen = fifteen.substring(0, fifteen.indexOf("%"));
                    twenty = twenty.substring(0, twenty.indexOf("%"));
                    thirty = thirty.substring(0, thirty.indexOf("%"));
                    fifity = fifity.substring(0, fifity.indexOf("%"));
                    other = other.substring(0, other.indexOf("%"));

                    // Float.parseFloat throws NumberFormatException if the trimmed text is not
                    // numeric, and then neither the chart nor the labels are set.
                    settPieChartData(Float.parseFloat(sevne), Float.parseFloat(fifteen), Float.parseFloat(twenty), Float.parseFloat(thirty), Float.parseFloat(fifity), Float.parseFloat(other));

                    // Labels use the room count with 间 and the untrimmed percentage string, so a
                    // count of 3 and "12.5%" show as "3间  12.5%".
                    gTV(R.id.tv_lec_SevenDays).setText(bean.getSeven()+"间  " + bean.getSevenVacant());
                    gTV(R.id.tv_lec_FifteenDays).setText(bean.getFifteen()+"间   " + bean.getFifteenVacant());
                    gTV(R.id.tv_lec_TwentyDays).setText(bean.getTwenty()+"间   " + bean.getTwentyVacant());
                    gTV(R.id.tv_lec_ThirtyDays).setText(bean.getThirfy()+"间   " + bean.getThirfyVacant());
                    gTV(R.id.tv_lec_FiftyDays).setText(bean.getFifty()+"间   " + bean.getFiftyVacant());
                    gTV(R.id.tv_lec_others).setText(bean.getOthers()+"间   " + bean.getOthersVacant());

                }
            }

            // Failure is ignored, so the chart and labels keep their previous state.
            @Override
            public void onFailure() {

            }
        };
        // Posts to the pie endpoint with no parameters, like getAllCount.
        AbHttpManager.getInstance().post(getActivity(), NetUrl.OVER_ALL_SITUATION_PIE, null, false, response);
    }

    /**
     * Click handling is empty, so views in this fragment react to no clicks here.
     */
    @Override
    public void onClick(View view) {

    }
}
