/*
 * Wraps one MPAndroidChart bar chart. The constructor applies a fixed look once: bottom X axis, a
 * left Y axis starting at zero, no right axis, no legend, no dragging or zooming, and an entry
 * animation. setData then swaps in a single data set drawn in one color and forces a redraw. The
 * chart belongs to the caller's layout, and this class only keeps a reference to it.
 */
package com.ralnedor.pms.utils;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

public class SetBarChart {

    private BarChart mBarChart;
    public SetBarChart(BarChart barChart) {
        mBarChart = barChart;
        // Styling runs once here, so data passed later to setData always appears with this
        // configuration.
        initBarChart();
    }
    /**
     * 初始化图表
     */
    private void initBarChart() {

        //在柱状图上面显示数值
        mBarChart.setMaxVisibleValueCount(5);

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);//不显示网格line
        xAxis.setDrawLabels(true);//显示x坐标lable
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);//显示X轴
        //Y轴
        YAxis yAxis = mBarChart.getAxisLeft();
        yAxis.setDrawAxisLine(false);//不显示Y轴
        yAxis.setDrawGridLines(true);//显示网格line
        // Pinning the minimum at 0 keeps every bar rising from the baseline instead of the axis
        // starting at the smallest value.
        yAxis.setAxisMinValue(0f);//最小值坐标
        //创建动画效果
        mBarChart.animateY(2500);

        mBarChart.getLegend().setEnabled(false);//不显示图例
        mBarChart.setNoDataText("暂无数据!");
        //不显示绘制边框
        mBarChart.setDrawBorders(false);

        Description description = new Description();
        description.setText("万");
        // The description position is given in pixels on the chart view, so the unit label stays
        // at the same spot whatever the data is.
        description.setPosition(100, 20);
        description.setTextColor(Color.parseColor("#999999"));
        description.setTextSize(24);
        mBarChart.setDescription(description);

        mBarChart.setDrawGridBackground(true);//是否显示图表背景
        mBarChart.setDrawBarShadow(false);//是否在柱状图下面显示阴影
        mBarChart.setTouchEnabled(true);
        // Dragging and scaling stay off, so the scale never changes and the visible-value limit
        // set at the top depends only on how many bars are passed in.
        mBarChart.setDragEnabled(false);
        mBarChart.setScaleEnabled(false);
        mBarChart.setPinchZoom(false);
        mBarChart.setDrawValueAboveBar(true); //数值显示在柱形的上面还是下面

        //右侧Y轴隐藏
        YAxis rightYAxs = mBarChart.getAxisRight();
        rightYAxs.setDrawLabels(false);
        rightYAxs.setEnabled(false);//右侧Y轴隐藏
        rightYAxs.setDrawAxisLine(true);

        //图例
        Legend legend = mBarChart.getLegend();
        legend.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        legend.setForm(Legend.LegendForm.CIRCLE);

        //动画效果
        mBarChart.animateXY(1000,2000);
    }

    public void setData(ArrayList<BarEntry> dataList) {
        //分组1的所有数据
        BarDataSet barDataSet1 = new BarDataSet(dataList,"万");
        // With a single color in the list every bar uses it, because the library repeats colors by
        // entry index when there are fewer colors than entries.
        ArrayList<Integer> colorList = new ArrayList<>();
        colorList.add(Color.parseColor("#ffbc9f"));
        barDataSet1.setColors(colorList);
        barDataSet1.setValueTextSize(18);
        BarData barData = new BarData(barDataSet1);
        mBarChart.setData(barData);
        // invalidate makes the new data show at once; without it the chart keeps drawing the
        // previous data until something else redraws it.
        mBarChart.invalidate();

    }

}
