/*
 * Fills a CombinedChart from month labels and two lists of DataCountSignRenewRepentBean. Bar
 * heights come from count on the left axis, and line points come from a percent rate on the right.
 * showCombinedChart is the only entry point: it configures the chart, legend and axes, sets up the
 * x axis from the labels, builds both data sets and redraws. All three lists are matched by index,
 * so item i of each list belongs to label i, and the label count also sets the zoom and x range.
 */
package com.ralnedor.pms.utils;

import android.content.Context;
import android.graphics.Color;

import com.ralnedor.pms.bean.DataCountSignRenewRepentBean;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 组合图（柱状图+折线图）：柱子为每月数量（左轴），折线为每月比率（右轴，百分比）。
 * chartType "1"为续约，"2"为违约
 */
public class CombinedChartManager {

    private CombinedChart mCombinedChart;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;

    /**
     * Axis objects are fetched once; later settings on them apply to the chart directly.
     */
    public CombinedChartManager(CombinedChart combinedChart) {
        this.mCombinedChart = combinedChart;
        leftAxis = mCombinedChart.getAxisLeft();
        rightAxis = mCombinedChart.getAxisRight();
        xAxis = mCombinedChart.getXAxis();
    }

    /**
     * 初始化图表
     */
    private void initChart(List<String> xAxisValues) {
        mCombinedChart.getDescription().setEnabled(false);
        mCombinedChart.setBackgroundColor(Color.WHITE);
        mCombinedChart.setDrawGridBackground(false);
        mCombinedChart.setDrawBarShadow(false);
        mCombinedChart.setHighlightFullBarEnabled(false);
        mCombinedChart.setDrawBorders(false);
        // Pinch scaling is off while dragging stays on, so the zoom set below is fixed and only
        // panning moves the view.
        mCombinedChart.setScaleEnabled(false);
        mCombinedChart.setTouchEnabled(true);
        mCombinedChart.setDragEnabled(true);
        //先缩到最小，再按每屏约10个标签放大
        mCombinedChart.zoom(-mCombinedChart.getViewPortHandler().getScaleX(), 1f, 0f, 0f);
        // Example: 24 labels zoom by 2.4, leaving about ten visible and the rest reached by
        // dragging.
        mCombinedChart.zoom(xAxisValues.size() / 10f, 1f, 0f, 0f);
        //先画柱子再画折线
        mCombinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
        Legend legend = mCombinedChart.getLegend();
        legend.setEnabled(true);
        legend.setWordWrapEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        //左轴：数量
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisMinimum(0f);
        //右轴：比率
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates to a whole percent, e.g. 35.7 shows as 35%.
                return (int) value + "%";
            }
        });
        mCombinedChart.animateX(2000);
    }

    /**
     * X轴
     */
    private void setXAxis(List<String> xAxisValues) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole indices, which are the positions
        // IndexAxisValueFormatter maps to label strings.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(xAxisValues.size());
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisValues));
        xAxis.setCenterAxisLabels(false);
        //左右各留半格，首尾柱子不被裁掉
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(xAxisValues.size() - 0.5f);
    }

    /**
     * 柱状图数据：数量
     */
    private BarData getBarData(List<?> barChartY, String label, int color) {
        ArrayList<BarEntry> yValues = new ArrayList<>();
        for (int i = 0; i < barChartY.size(); i++) {
            // Every element must be a DataCountSignRenewRepentBean or the cast throws, and count
            // must parse as a number.
            DataCountSignRenewRepentBean bean = (DataCountSignRenewRepentBean) barChartY.get(i);
            // Null beans and empty counts are skipped but x stays the list index, leaving a gap
            // instead of shifting later bars.
            if (bean != null && StringUtil.isNotEmpty(bean.getCount())) {
                yValues.add(new BarEntry(i, Float.parseFloat(bean.getCount()), bean));
            }
        }
        BarDataSet barDataSet = new BarDataSet(yValues, label);
        barDataSet.setColor(color);
        barDataSet.setValueTextSize(7f);
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        BarData barData = new BarData();
        barData.addDataSet(barDataSet);
        // More than four bars get width 0.2; fewer bars get 0.05 each, e.g. 3 bars give 0.15.
        barData.setBarWidth(barChartY.size() > 4 ? 0.2f : 0.05f * barChartY.size());
        return barData;
    }

    /**
     * 折线图数据：比率（去掉%）
     */
    private LineData getLineData(List<?> lineChartY, String label, int color) {
        ArrayList<Entry> yValues = new ArrayList<>();
        for (int i = 0; i < lineChartY.size(); i++) {
            DataCountSignRenewRepentBean bean = (DataCountSignRenewRepentBean) lineChartY.get(i);
            if (bean != null && StringUtil.isNotEmpty(bean.getRate())) {
                // Text before the first % is parsed, e.g. 35.5% becomes 35.5; a value without % is
                // parsed whole.
                yValues.add(new Entry(i, Float.parseFloat(bean.getRate().split("%")[0]), bean));
            }
        }
        LineDataSet dataSet = new LineDataSet(yValues, label);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setValueTextColor(color);
        dataSet.setCircleSize(1f);
        dataSet.setDrawValues(false);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // Bound to the right axis so rates use the percent scale instead of the counts scale.
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        LineData lineData = new LineData();
        lineData.addDataSet(dataSet);
        return lineData;
    }

    /**
     * 显示组合图
     */
    public void showCombinedChart(Context context, List<String> xAxisValues, List<?> barChartY, List<?> lineChartY,
                                  int barColor, int lineColor, String chartType) {
        // Only the string 2 selects the breach labels; anything else, including null, gives the
        // renewal labels.
        String name = "2".equals(chartType) ? "违约" : "续约";
        initChart(xAxisValues);
        setXAxis(xAxisValues);
        CombinedData combinedData = new CombinedData();
        // Bar and line data sit side by side in the CombinedData and are drawn in the order set in
        // initChart.
        combinedData.setData(getBarData(barChartY, name + "数", barColor));
        combinedData.setData(getLineData(lineChartY, name + "率", lineColor));
        mCombinedChart.setData(combinedData);
        mCombinedChart.invalidate();
    }
}
