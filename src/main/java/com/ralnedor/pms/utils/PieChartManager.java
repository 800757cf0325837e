/*
 * Sets up an MPAndroidChart PieChart as a non-rotating donut with centre text and no description,
 * legend, values or tap highlight, then fills it with caller-supplied entries and colours.
 * showPieChart is the single entry point and reapplies the styling on each call before setting
 * data.
 */
package com.ralnedor.pms.utils;

import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class PieChartManager {

    private PieChart mPieChart;

    public PieChartManager (PieChart pieChart) {
        this.mPieChart = pieChart;
    }

    /**
     * 初始化饼状图
     *
     * @param textString 中间文字
     * @param textColor  中间文字颜色
     */
    private void initChart(String textString, int textColor) {
        mPieChart.getDescription().setEnabled(false);  // 不显示描述
        mPieChart.setBackgroundColor(Color.WHITE); // 设置背景色
        mPieChart.setCenterText(textString);  // 中间文字
        mPieChart.setCenterTextSize(13);      // 中间字体大小
        mPieChart.setCenterTextColor(textColor);// 中间字体颜色
        mPieChart.setRotationEnabled(false);  // 不能旋转
        mPieChart.setDrawHoleEnabled(true);   // 绘制中间空心
        mPieChart.setHoleRadius(80f);         // 半径
        mPieChart.animateY(900, Easing.EasingOption.EaseOutQuad);
        mPieChart.setHighlightPerTapEnabled(false);

        //图例
        Legend legend = mPieChart.getLegend();
        legend.setEnabled(false);                                               //不显示底部样式
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);     //垂直对齐方式
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);   //水平对齐方式
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);             //水平方向
        legend.setDrawInside(true);

        mPieChart.invalidate();
    }

    /**
     * 显示当前的数据
     *
     * @param pieDataList
     */
    public void showPieChart(List<PieEntry> pieDataList, ArrayList<Integer> colorsList, String CenterText, int CenterTextColor) {
        // 设置图
        initChart(CenterText, CenterTextColor);
        // The data set label is empty because the legend that would display it is disabled.
        PieDataSet dataSet = new PieDataSet(pieDataList, "");
        // 设置饼状图 各个区域的的颜色
        dataSet.setColors(colorsList);
        // 得到数据
        PieData pieData = new PieData(dataSet);
        //设置不显示值
        pieData.setDrawValues(false);
        //将数据填充到图像中
        mPieChart.setData(pieData);
        // 刷新
        mPieChart.invalidate();
    }


}
