/*
 * Configures an MPAndroidChart bar chart from a list of report beans and their x-axis labels, with
 * a string type code from "1" to "4" choosing the bean class, which value becomes the bar height
 * and which marker style is shown on tap. showBarChart is the entry point: it calls initChart,
 * then setXAxis, then setYAxis, creates a fresh marker view, then builds and sets the data. Later
 * steps override earlier ones, such as the axis minimum and left grid lines. The type code is kept
 * in a field so the tap listener and value formatter read it later.
 */
package com.ralnedor.pms.utils;

import android.content.Context;
import android.graphics.Color;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.DataCountAchievementRankBean;
import com.ralnedor.pms.bean.DataCountSignRenewRepentBean;
import com.ralnedor.pms.bean.DataCountVacantLossBean;
import com.ralnedor.pms.ui.widget.AautoAdaptChartMarkView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one BarChart; showBarChart can be called again and reconfigures the same chart each
 * time.
 */
public class BarChartManager {
    /**
     * Axis objects are fetched once in the constructor and reused by every showBarChart call on
     * this chart.
     */
    private BarChart mBarChart;
    private YAxis leftAxis;  //左侧Y轴
    private YAxis rightAxis;  //右侧Y轴
    private XAxis xAxis;  //X轴
    /**
     * Replaced on each showBarChart call and attached as the chart marker only after a bar is
     * tapped.
     */
    private AautoAdaptChartMarkView aautoAdaptChartMarkView;
    /**
     * Type code from the latest showBarChart call; the selection listener reads this field at tap
     * time rather than a captured copy.
     */
    private String barChartType;
    private Context context;

    public BarChartManager(BarChart barChart) {
        this.mBarChart = barChart;
        leftAxis = mBarChart.getAxisLeft();
        rightAxis = mBarChart.getAxisRight();
        xAxis = mBarChart.getXAxis();
    }

    /**
     * 初始化BarChart图表
     */
    private void initChart(List<String> xValueList) {
        /***图表设置***/
        //不绘制柱子阴影
        mBarChart.setDrawBarShadow(false);
        //是否在柱状图上面显示数值
        mBarChart.setDrawValueAboveBar(true);
        //隐藏描述
        mBarChart.getDescription().setEnabled(false);
        //是否可以缩放
        mBarChart.setPinchZoom(false);
        //设置绘制区域背景颜色
        mBarChart.setDrawGridBackground(true);
        mBarChart.setGridBackgroundColor(Color.WHITE);
        mBarChart.setBackgroundColor(Color.WHITE);
        //最多显示数值的数量
        mBarChart.setMaxVisibleValueCount(60);
        // A negative factor asks for a scale below the allowed minimum, which the viewport clamps,
        // resetting any zoom left from a previous call before the new factor is applied.
        mBarChart.zoom(-mBarChart.getViewPortHandler().getScaleX(), 1, 0, 0);//x轴缩小到最小
        // One tenth of the label count, so about ten categories fill the view: 25 labels give a
        // 2.5x zoom, and the rest are reached by dragging.
        float scaleX = xValueList.size() / 10f;
        mBarChart.zoom(scaleX, 1, 0, 0);
        mBarChart.animateY(1500);
        mBarChart.getLegend().setEnabled(false);   // Hide the legend
        //不允许拖动放大缩小
        mBarChart.setScaleEnabled(false);
        //设置触摸事件
        mBarChart.setTouchEnabled(true);
        mBarChart.setDragEnabled(true);
        mBarChart.setHighlightFullBarEnabled(false);
        mBarChart.setDrawBorders(false);
        mBarChart.getLegend().setWordWrapEnabled(true);
        mBarChart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);    //垂直对齐
        mBarChart.getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);   //设置图例水平方向显示
        mBarChart.getLegend().setDrawInside(false);
        /***XY轴的设置***/
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGridColor(Color.WHITE);
        leftAxis.setDrawLabels(false);

        // 动画
        mBarChart.animateX(2000);

        //设置可以点击
        mBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Maps the chart type to a marker type: 1 stays "1", 2 becomes "6", 3 becomes "5",
                // 4 becomes "7". Any other code skips removeAllViews and leaves the marker type as
                // it was.
                if ("1".equals(barChartType)) {
                    mBarChart.removeAllViews();
                    aautoAdaptChartMarkView.setBarChartType(barChartType);
                } else if ("2".equals(barChartType)) {
                    mBarChart.removeAllViews();
                    aautoAdaptChartMarkView.setBarChartType("6");
                } else if ("3".equals(barChartType)) {
                    mBarChart.removeAllViews();
                    aautoAdaptChartMarkView.setBarChartType("5");
                } else if ("4".equals(barChartType)) {
                    mBarChart.removeAllViews();
                    aautoAdaptChartMarkView.setBarChartType("7");
                }
                // The marker is only installed on the first selection, so no marker appears before
                // a bar is tapped.
                aautoAdaptChartMarkView.setChartView(mBarChart);
                mBarChart.setMarker(aautoAdaptChartMarkView);
            }

            @Override
            public void onNothingSelected() {

            }
        });

    }

    /**
     * X轴设置显示位置在底部
     */
    public void setXAxis(final List<String> XAxisValues) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(XAxisValues));
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(XAxisValues.size());
        xAxis.setCenterAxisLabels(false);//标签不居中
        // Overridden to -0.5 by getBarData, which showBarChart calls after this method.
        xAxis.setAxisMinimum(1f);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(7f);

    }

    /**
     * 设置Y轴，保证Y轴从0开始
     */
    private void setYAxis() {
        leftAxis.setDrawAxisLine(false);
        // Runs after initChart, so this re-enables the left grid lines that initChart turned off.
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setEnabled(true);
        leftAxis.setTextSize(14F);
        rightAxis.setEnabled(false);

        // PercentFormatter appends a percent sign to the left-axis labels.
        leftAxis.setValueFormatter(new PercentFormatter(new DecimalFormat()));
    }

    /**
     * 根据图表类型生成柱状图数据，color为柱子的颜色
     */
    private BarData getBarData(final Context context, List<?> barChartY, List<String> XAxisValue, int color, final String barChartType) {
        BarData barData = new BarData();
        ArrayList<BarEntry> yValues = new ArrayList<>();
        // The list index is the x position, so a skipped item leaves a gap and later bars still
        // line up with their x-axis labels.
        for (int i = 0; i < barChartY.size(); i++) {
            if (barChartY.get(i) != null) {
                if ("1".equals(barChartType)) {
                    DataCountAchievementRankBean yjObkect = (DataCountAchievementRankBean) barChartY.get(i);
                    // A chart value of "1" plots the count. Anything else, including empty, plots
                    // the finished rate with everything from the first "%" on dropped: "85.5%"
                    // splits to "85.5" and plots 85.5.
                    if ("1".equals(yjObkect.getChartTypeValue())) {
                        if (StringUtil.isNotEmpty(yjObkect.getCount())) {
                            yValues.add(new BarEntry(i, Float.parseFloat(yjObkect.getCount()), yjObkect));
                        }
                    } else {
                        if (StringUtil.isNotEmpty(yjObkect.getFinishedRate())) {
                            String[] split = yjObkect.getFinishedRate().split("%");
                            yValues.add(new BarEntry(i, Float.parseFloat(split[0]), yjObkect));
                        }

                    }
                } else if ("2".equals(barChartType)) {
                    DataCountSignRenewRepentBean qyObkect = (DataCountSignRenewRepentBean) barChartY.get(i);
                    // The count is parsed with no emptiness check, so a null or non-numeric count
                    // makes Float.parseFloat throw and no data is set.
                    yValues.add(new BarEntry(i, Float.parseFloat(qyObkect.getCount()), qyObkect));
                } else if ("3".equals(barChartType)) {
                    DataCountVacantLossBean kzLossObject = (DataCountVacantLossBean) barChartY.get(i);
                    // The price type picks which loss field is plotted. A missing or unrecognised
                    // type adds no bar.
                    if (StringUtil.isNotEmpty(kzLossObject.getJiaGeType())) {
                        if ("1".equals(kzLossObject.getJiaGeType())) {
                            yValues.add(new BarEntry(i, Float.parseFloat(kzLossObject.getReservePriceLoss()), kzLossObject));
                        } else if ("2".equals(kzLossObject.getJiaGeType())) {
                            yValues.add(new BarEntry(i, Float.parseFloat(kzLossObject.getRentalPriceLoss()), kzLossObject));
                        } else if ("3".equals(kzLossObject.getJiaGeType())) {
                            yValues.add(new BarEntry(i, Float.parseFloat(kzLossObject.getRentPriceLoss()), kzLossObject));
                        }
                    }
                } else if ("4".equals(barChartType)) {
                    DataCountSignRenewRepentBean qyObkect = (DataCountSignRenewRepentBean) barChartY.get(i);
                    if (StringUtil.isNotEmpty(qyObkect.getRate())) {
                        // Rates without a "%" are skipped entirely, unlike type 1 rates, which are
                        // parsed either way.
                        if (qyObkect.getRate().contains("%")) {
                            String[] split = qyObkect.getRate().split("%");
                            yValues.add(new BarEntry(i, Float.parseFloat(split[0]), qyObkect));
                        }

                    }
                }
            }
        }


        BarDataSet barDataSet = new BarDataSet(yValues, "");
        barDataSet.setColor(color);
        barDataSet.setValueTextSize(7f);
        barDataSet.setValueTextColor(context.getResources().getColor(R.color.hui999999));
        // Labels show the bean's own string, so "85.5%" is displayed instead of the float 85.5.
        // Type 3, and type 1 with an empty chart value, fall through to String.valueOf, e.g.
        // "85.5".
        barDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                if ("1".equals(barChartType)) {
                    DataCountAchievementRankBean dataCountAchievementRankBean = (DataCountAchievementRankBean) entry.getData();
                    if (StringUtil.isNotEmpty(dataCountAchievementRankBean.getChartTypeValue())) {
                        return "1".equals(dataCountAchievementRankBean.getChartTypeValue()) ? dataCountAchievementRankBean.getCount() : dataCountAchievementRankBean.getFinishedRate();
                    }
                } else if ("2".equals(barChartType)) {
                    DataCountSignRenewRepentBean qyObkect = (DataCountSignRenewRepentBean) entry.getData();
                    return qyObkect.getCount();
                } else if ("4".equals(barChartType)) {
                    DataCountSignRenewRepentBean qyObkect = (DataCountSignRenewRepentBean) entry.getData();
                    return qyObkect.getRate();
                }
                return String.valueOf(value);
            }
        });
        barDataSet.setHighLightAlpha(40);
        barData.setDrawValues(true);

        // Up to four categories the width grows by 0.05 each (3 labels give 0.15), reaching 0.2 at
        // four. Above that it stays fixed at 0.2.
        if (XAxisValue.size() > 4) {
            barData.setBarWidth(0.2f);
        } else {
            barData.setBarWidth(0.05f * XAxisValue.size());
        }
        barData.addDataSet(barDataSet);

        // Half a unit of padding on each side keeps the first and last bars from being clipped: 5
        // labels give a range of -0.5 to 4.5.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum((float) (XAxisValue.size() - 0.5));

        return barData;
    }

    /**
     * XAxisValues and barChartY should be index-aligned, since bar i is placed at x = i and
     * labelled with XAxisValues.get(i). barChartY elements must be the bean class matching
     * barChartType, or the casts fail.
     */
    public void showBarChart(Context context,
                                  List<String> XAxisValues,
                                  List<?> barChartY,
                                  int barDataSet1Color, String barChartType) {
        this.context = context;
        this.barChartType = barChartType;
        // Each call re-registers the selection listener and reapplies every setting, so the same
        // chart can be reused for another type.
        initChart(XAxisValues);
        setXAxis(XAxisValues);
        setYAxis();
        // Created before setData so it exists by the time a tap reaches the listener.
        aautoAdaptChartMarkView = new AautoAdaptChartMarkView(context);
        mBarChart.setData(getBarData(context, barChartY, XAxisValues, barDataSet1Color, barChartType));


        // Forces a redraw so the new data and axis settings take effect.
        mBarChart.invalidate();
    }

}
