/*
 * Configures a MPAndroidChart LineChart to draw one line per list of statistic beans against text
 * labels on the X axis. showLineChart is the entry point: it stores the chart type, styles the
 * chart and axes in initChart, labels the X axis, creates the marker view, builds the LineData and
 * redraws. barChartType is shared state read by initChart, its value-selected listener and
 * getLineData; "1" means the lists hold DataCountBusineContrBean and "2" DataCountFinanceBillBean,
 * so it must be set before those run. Selecting a point attaches the marker view to the chart with
 * that entry.
 */
package com.ralnedor.pms.utils;

import android.content.Context;
import android.graphics.Color;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.DataCountBusineContrBean;
import com.ralnedor.pms.bean.DataCountFinanceBillBean;
import com.ralnedor.pms.ui.widget.AautoAdaptChartMarkView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class LineChartManager {

    private LineChart mLineChart;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;
    /**
     * Set only by showLineChart; "1" and "2" pick the bean type to read and the axis formatting,
     * and a null value makes getLineData throw.
     */
    private String barChartType;
    /**
     * Rebuilt on each showLineChart call and reused by every selection afterwards.
     */
    private AautoAdaptChartMarkView aautoAdaptChartMarkView;

    /**
     * Only caches the axis objects. Nothing is drawn until showLineChart is called.
     */
    public LineChartManager(LineChart lineChart) {
        mLineChart = lineChart;
        leftAxis = mLineChart.getAxisLeft();
        rightAxis = mLineChart.getAxisRight();
        xAxis = mLineChart.getXAxis();
    }

    /**
     * 初始化图表
     *
     */
    private void initChart(final Context mContext,List<String> xAxisValues) {
        mLineChart.getDescription().setEnabled(false);//设置描述
        mLineChart.setBackgroundColor(Color.WHITE);//设置背景颜色
        mLineChart.setDrawGridBackground(true);
        mLineChart.setGridBackgroundColor(Color.WHITE);
        mLineChart.setBackgroundColor(Color.WHITE);
        mLineChart.setDrawBorders(false);
        mLineChart.setScaleEnabled(false);//设置比例
        mLineChart.setTouchEnabled(true);//设置可触摸
        mLineChart.setDragEnabled(true);//设置可拖拽
        // Runs before the label-based zoom below, so the final X zoom is computed from the label
        // count rather than stacked on the previous one.
        mLineChart.zoom(- mLineChart.getViewPortHandler().getScaleX(), 1f, 0f, 0f);
        // One tenth of the label count, anchored at the left edge: 25 labels give 2.5f, so the
        // chart opens zoomed in and the rest is reached by dragging; fewer than 10 labels give a
        // factor below 1.
        float scaleX=xAxisValues.size()/10f;
        mLineChart.zoom(scaleX, 1f, 0f, 0f);
        Legend legend = mLineChart.getLegend();
        legend.setEnabled(false);//设置是否显示图例
        legend.setWordWrapEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        /**
         * 设置右侧Y轴
         */
        rightAxis.setDrawGridLines(false);
        // The right axis is disabled, so these settings do not show; every data set is bound to
        // the left axis.
        rightAxis.setAxisMinimum(0);//最小值
        rightAxis.setEnabled(false);//是否显示Y轴
        /**
         * 设置左侧Y轴
         */
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(mContext.getResources().getColor(R.color.f1f1f1));
        leftAxis.setGridLineWidth(1f);//设置网格线宽度
        leftAxis.setDrawAxisLine(false);
        // For type "1" the left axis starts at 0 and its labels are the value truncated to an int
        // plus "%", so 37.8 shows as "37%"; type "2" keeps the library defaults.
        if ("1".equals(barChartType)) {
            leftAxis.setAxisMinimum(0f);//最小值
            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    int i = (int)value;
                    return String.valueOf(i) + "%";
                }
            });
        }else if ("2".equals(barChartType)) {
        }

        //曲线动画绘制
        mLineChart.animateX(2000);
        //注册一个监听接口
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            // Rebinds the marker on every selection, so the marker view always shows the last
            // tapped entry.
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Type "1" sets marker type "4" and every other type sets "8"; removeAllViews
                // clears the chart's child views before the marker is attached again.
                if ("1".equals(barChartType)) {
                    mLineChart.removeAllViews();
                    aautoAdaptChartMarkView.setBarChartType("4");
                }else {
                    mLineChart.removeAllViews();
                    aautoAdaptChartMarkView.setBarChartType("8");
                }
                // The marker view is created in showLineChart right after initChart returns,
                // so it exists before any touch can select a value.
                aautoAdaptChartMarkView.setInitData(e);
                // The marker needs the chart to place itself, and the entry's attached bean
                // travels with e into setInitData.
                aautoAdaptChartMarkView.setChartView(mLineChart);
                mLineChart.setMarker(aautoAdaptChartMarkView);
            }

            // Leaves the previous marker in place when the selection is cleared.
            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * 设置X轴属性
     *
     * @param xAxisValues X轴标签
     */
    public void setXAxis(final List<String> xAxisValues){
        // Same object as the cached field, fetched again so this public method also works when
        // called on its own.
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole indexes, so each label lines up with one data point.
        xAxis.setGranularity(1f);
        // Asks for one label fewer than there are values without forcing the count, so the library
        // may show fewer when space is short.
        xAxis.setLabelCount(xAxisValues.size()-1, false);
        // Maps each integer x value to the string at that index, so x = 2 shows the third label.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisValues));
        xAxis.setCenterAxisLabels(false);//一组数据中间的点尽量与轴的分割线对齐
        mLineChart.invalidate();
    }

    /**
     * 初始化曲线 ，一条线
     *
     * @param lineChartY Y轴数据
     * @param lineName 曲线名称
     * @param lineColor 曲线颜色
     */
    private LineData getLineData(List<Float> lineChartY, String lineName, int lineColor) {
        // Single-line variant: x is the list index, values are drawn above the points, and the
        // line is bound to the left axis.
        LineData lineData = new LineData();
        ArrayList<Entry> yValue = new ArrayList<Entry>();
        for (int i = 0; i < lineChartY.size(); i++) {
            yValue.add(new Entry(i, lineChartY.get(i)));
        }
        LineDataSet dataSet = new LineDataSet(yValue, lineName);
        dataSet.setColor(lineColor);//设置曲线颜色
        dataSet.setCircleColor(lineColor);//设置转折点颜色
        dataSet.setValueTextColor(lineColor);
        dataSet.setCircleSize(1f);//设置转折点大小
        dataSet.setDrawValues(true);
        dataSet.setValueTextSize(10f);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);//以贝塞尔曲线绘制
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineData.addDataSet(dataSet);
        return lineData;
    }

    /**
     * 初始化曲线 多条线
     *
     */
    private LineData getLineData(List<List<?>> lineChartYs, final List<Integer> lineColors) {
        // Builds one data set per inner list; lineColors must have at least as many entries as
        // lineChartYs, or lineColors.get(i) throws.
        LineData lineData = new LineData();
        ArrayList<Entry> yValues;
        for (int i = 0; i < lineChartYs.size(); i++) {//此位置一定要放在 for循环内
            // A new list per line, so each data set gets only its own entries instead of all
            // points seen so far.
            yValues = new ArrayList<Entry>();
            // Throws if barChartType is null; showLineChart sets it before calling this.
            if (barChartType.equals("1")) {
                for (int j = 0; j < lineChartYs.get(i).size(); j++) {
                    // The cast throws ClassCastException if type "1" is paired with lists of any
                    // other bean.
                    DataCountBusineContrBean dataCountBusineContrBean = (DataCountBusineContrBean) lineChartYs.get(i).get(j);
                    // Beans with an empty jyDuiBi, or a value outside 1 to 6, get no entry, so x
                    // stays the bean's position j and that position is left as a gap.
                    if (StringUtil.isNotEmpty(dataCountBusineContrBean.getJyDuiBi())) {
                        // jyDuiBi picks the plotted field: 1 vacancyRate, 2 vacantNum, 3
                        // renewSignRate, 4 withdrawalRate, 5 abnormalRetreatRate, 6 finishedRate.
                        switch (dataCountBusineContrBean.getJyDuiBi()){
                            case "1":
                                if (dataCountBusineContrBean.getVacancyRate().contains("%")) {
                                    // Drops the percent sign by splitting on it: "12.5%" gives
                                    // ["12.5"] and plots 12.5; a non-numeric value throws
                                    // NumberFormatException.
                                    String[] split = dataCountBusineContrBean.getVacancyRate().split("%");
                                    // The bean is kept as the entry's data so the marker can read
                                    // it when the point is selected.
                                    yValues.add(new Entry(j, Float.parseFloat(split[0]),dataCountBusineContrBean));
                                }else{
                                    yValues.add(new Entry(j, Float.parseFloat(dataCountBusineContrBean.getVacancyRate()),dataCountBusineContrBean));
                                }
                                break;
                            case "2":
                                if (dataCountBusineContrBean.getVacantNum().contains("%")) {
                                    String[] split = dataCountBusineContrBean.getVacantNum().split("%");
                                    yValues.add(new Entry(j, Float.parseFloat(split[0]),dataCountBusineContrBean));
                                }else{
                                    yValues.add(new Entry(j, Float.parseFloat(dataCountBusineContrBean.getVacantNum()),dataCountBusineContrBean));
                                }
                                // Runs after initChart, so for vacantNum it replaces the "%" label
                                // formatter with plain truncated ints, e.g. 7.9 shows as "7"; it
                                // is set again for every such bean.
                                leftAxis.setAxisMinimum(0f);//最小值
                                leftAxis.setValueFormatter(new IAxisValueFormatter() {
                                    @Override
                                    public String getFormattedValue(float value, AxisBase axis) {
                                        int i = (int)value;
                                        return String.valueOf(i);
                                    }
                                });
                                break;
                            case "3":
                                if (dataCountBusineContrBean.getRenewSignRate().contains("%")) {
                                    String[] split = dataCountBusineContrBean.getRenewSignRate().split("%");
                                    yValues.add(new Entry(j, Float.parseFloat(split[0]),dataCountBusineContrBean));
                                }else{
                                    yValues.add(new Entry(j, Float.parseFloat(dataCountBusineContrBean.getRenewSignRate()),dataCountBusineContrBean));
                                }
                                break;
                            case "4":
                                if (dataCountBusineContrBean.getWithdrawalRate().contains("%")) {
                                    String[] split = dataCountBusineContrBean.getWithdrawalRate().split("%");
                                    yValues.add(new Entry(j, Float.parseFloat(split[0]),dataCountBusineContrBean));
                                }else{
                                    yValues.add(new Entry(j, Float.parseFloat(dataCountBusineContrBean.getWithdrawalRate()),dataCountBusineContrBean));
                                }
                                break;
                            case "5":
                                if (dataCountBusineContrBean.getAbnormalRetreatRate().contains("%")) {
                                    String[] split = dataCountBusineContrBean.getAbnormalRetreatRate().split("%");
                                    yValues.add(new Entry(j, Float.parseFloat(split[0]),dataCountBusineContrBean));
                                }else{
                                    yValues.add(new Entry(j, Float.parseFloat(dataCountBusineContrBean.getAbnormalRetreatRate()),dataCountBusineContrBean));
                                }
                                break;
                            case "6":
                                if (dataCountBusineContrBean.getFinishedRate().contains("%")) {
                                    String[] split = dataCountBusineContrBean.getFinishedRate().split("%");
                                    yValues.add(new Entry(j, Float.parseFloat(split[0]),dataCountBusineContrBean));
                                }else{
                                    yValues.add(new Entry(j, Float.parseFloat(dataCountBusineContrBean.getFinishedRate()),dataCountBusineContrBean));
                                }
                                break;
                        }

                    }
                }
            }else if (barChartType.equals("2")) {
                for (int j = 0; j < lineChartYs.get(i).size(); j++) {
                    // Type "2" expects every inner list to hold DataCountFinanceBillBean.
                    DataCountFinanceBillBean dataCountFinanceBillBean = (DataCountFinanceBillBean) lineChartYs.get(i).get(j);
                    if (StringUtil.isNotEmpty(dataCountFinanceBillBean.getMoney())) {
                        // Money must parse as a float, or NumberFormatException escapes to
                        // showLineChart's caller.
                        yValues.add(new Entry(j, Float.parseFloat(dataCountFinanceBillBean.getMoney()),dataCountFinanceBillBean));
                    }else {
                        // An empty amount is plotted as 0 so every position j still has a point.
                        yValues.add(new Entry(j, 0,dataCountFinanceBillBean));
                    }
                }
            }
            // The label is empty because the legend is disabled in initChart.
            LineDataSet dataSet = new LineDataSet(yValues, "");
            dataSet.setColor(lineColors.get(i));//设置曲线颜色
            dataSet.setCircleColor(lineColors.get(i));//设置转折点颜色
            dataSet.setValueTextColor(lineColors.get(i));
            dataSet.setCircleSize(1f);//设置转折点大小
            // Values are not drawn on the multi-line chart; the marker shows them on selection
            // instead.
            dataSet.setDrawValues(false);
            dataSet.setValueTextSize(10f);
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);//以贝塞尔曲线绘制
            dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            lineData.addDataSet(dataSet);
        }
        return lineData;
    }
    /**
     * 画曲线图
     *
     */
    public void showLineChart(Context context,List<String> xAxisValues, List<List<?>> lineChartYs, List<Integer> lineColors, String barchartType) {
        // Stored first because initChart, the listener and getLineData all read it.
        barChartType = barchartType;
        initChart(context,xAxisValues);
        setXAxis(xAxisValues);
        // Created before data is set and before any touch can fire the listener that uses it.
        aautoAdaptChartMarkView = new AautoAdaptChartMarkView(context);
        LineData lineData1 = getLineData(lineChartYs, lineColors);
        // Replaces any earlier data; invalidate then redraws with the new lines and the animation
        // set in initChart.
        mLineChart.setData(lineData1);
        mLineChart.invalidate();
    }

}
