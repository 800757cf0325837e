/*
 * Wraps an MPAndroidChart pie chart and registers itself as the chart's selection listener, whose
 * two callbacks do nothing. The constructor sets up a ring-shaped chart that can be rotated and
 * tapped. setChart loads the entries through setPieChartData, which applies a seven-color palette,
 * clears old highlights, redraws and starts a full-turn spin; a Y animation and the legend and
 * label settings follow. operationPieChart is a command switch over nine numbered actions, and
 * setChart must run before action 0, which walks the loaded data sets.
 */
package com.ralnedor.pms.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

public class SetPieChart implements OnChartValueSelectedListener {
    private PieChart mPieChart;

    public SetPieChart(PieChart pieChart) {
        mPieChart = pieChart;
        initPieChart();
    }

    private void initPieChart() {
        mPieChart.setUsePercentValues(false);
        mPieChart.getDescription().setEnabled(false);
        // Extra offsets are in dp, in left, top, right, bottom order, which leaves more room above
        // the ring than on the other sides.
        mPieChart.setExtraOffsets(5, 10, 5, 5);
        mPieChart.setDragDecelerationFrictionCoef(0.95f); //设置当手指离开时的滑动减速摩擦系数
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);//设置绘制空心圆的颜色

        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);

        // Both radii are percentages of the pie radius, so the white hole takes 45% of it and the
        // slices form a ring over the outer 55%.
        mPieChart.setTransparentCircleRadius(45f);

        mPieChart.setHoleRadius(45f);  // 半径
        mPieChart.setDrawCenterText(true);  //饼状图中间可以添加文字

        mPieChart.setRotationAngle(20);
        mPieChart.setRotationEnabled(true); //设置饼状图是否可以旋转(默认为true)
        mPieChart.setHighlightPerTapEnabled(true);//设置旋转的时候点中的tab是否高亮(默认为true)
        mPieChart.setOnChartValueSelectedListener(this);//点击事件
    }

    public void setChart(ArrayList<PieEntry> list) {
        // Data is set first because setPieChartData also starts the spin; the Y animation
        // requested next then runs over the new data.
        setPieChartData(list);
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mPieChart.getLegend();
        // With the legend disabled, the alignment, spacing and color settings below only show if
        // the legend is enabled again later.
        l.setEnabled(false);//不显示图例
        //把图例放在右对齐摆放
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setForm(Legend.LegendForm.DEFAULT);//正方形
        l.setFormSize(10);
        l.setFormToTextSpace(10f); //图例和图例的文字的空间
        //设置右边显示图例
        l.setDrawInside(false);
        l.setWordWrapEnabled(true);
        l.setXEntrySpace(10f);
        l.setYEntrySpace(8f);
        l.setYOffset(0f);
        l.setTextSize(14);
        l.setTextColor(Color.parseColor("#ff9933"));//图例文字颜色
        mPieChart.setDrawEntryLabels(false);//每个扇形上显示文字信息
        mPieChart.setEntryLabelColor(Color.WHITE);
        mPieChart.setEntryLabelTextSize(10f);//扇形图内字体的大小

    }

    private void setPieChartData(ArrayList<PieEntry> list) {
        //饼状图颜色
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.parseColor("#25c379"));
        colors.add(Color.parseColor("#0faeff"));
        colors.add(Color.parseColor("#b42eed"));
        colors.add(Color.parseColor("#ffa401"));
        colors.add(Color.parseColor("#f86201"));
        colors.add(Color.parseColor("#f33c3e"));
        colors.add(Color.parseColor("#bdbdbd"));

        // A null label is passed since the legend is hidden. With more entries than the seven
        // colors, colors repeat by entry index, so an eighth slice reuses the first green.
        PieDataSet dataSet = new PieDataSet(list, null);
        dataSet.setSliceSpace(0f);
        //点击选中之后离圆心的距离
        dataSet.setSelectionShift(5f);
        dataSet.setColors(colors);//上方已经添加好的颜色

        PieData data = new PieData(dataSet);
        // Values are hidden here; operationPieChart(0) toggles them on, and they are then drawn in
        // white at size 10 through the percent formatter.
        data.setDrawValues(false);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(10f);
        data.setValueFormatter(new PercentFormatter());
        mPieChart.setData(data);
        // undo all highlights
        mPieChart.highlightValues(null);
        mPieChart.invalidate();
        //饼状图动画效果
        operationPieChart(7);
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }


    private SpannableString generateCenterSpannableText(String type) {
        //中间显示的文字
        SpannableString s = new SpannableString(type);
        s.setSpan(new RelativeSizeSpan(1.7f), 0, 14, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 14, s.length() - 15, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 14, s.length() - 15, 0);
        s.setSpan(new RelativeSizeSpan(0.8f), 14, s.length() - 15, 0);
        s.setSpan(new StyleSpan(Typeface.ITALIC), s.length() - 14, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 14, s.length(), 0);
        return s;
    }


    /**
     * 对饼状图进行一系列操作
     */
    public void operationPieChart(int select) {
        // Each case is independent. Cases 0, 1 and 6 toggle the value text, the hole and the
        // center text, then redraw. Cases 2 to 4 and 8 only animate, case 5 saves a snapshot named
        // with the current time, and case 7 spins one full turn from the current angle. Any other
        // number does nothing.
        switch (select) {
            case 0: {
                // This case needs loaded data, since getData() is used directly. The toggle flips
                // each data set's flag, so calling case 0 twice restores the original state.
                for (IDataSet<?> set : mPieChart.getData().getDataSets())
                    set.setDrawValues(!set.isDrawValuesEnabled());

                mPieChart.invalidate();
                break;
            }
            case 1: {
                if (mPieChart.isDrawHoleEnabled())
                    mPieChart.setDrawHoleEnabled(false);
                else
                    mPieChart.setDrawHoleEnabled(true);
                mPieChart.invalidate();
                break;
            }

            case 2: {//X轴上的动画
                mPieChart.animateX(1400);
                break;
            }
            case 3: {//Y轴上的动画
                mPieChart.animateY(1400);
                break;
            }
            case 4: {
                mPieChart.animateXY(1400, 1400);
                break;
            }
            case 5: {//保存文件
                String title = "title" + System.currentTimeMillis();
                String path = "";
                mPieChart.saveToPath(title, path);
                break;
            }
            case 6: {//设置中间是否显示文字

                if (mPieChart.isDrawCenterTextEnabled())
                    mPieChart.setDrawCenterText(false);
                else
                    mPieChart.setDrawCenterText(true);
                mPieChart.invalidate();
                break;
            }
            case 7: {//饼状图的动画
                // Spinning from the current angle to that angle plus 360 turns exactly once, so
                // the chart ends where it started; with the initial setup it goes from 20 to 380
                // degrees.
                mPieChart.spin(1000, mPieChart.getRotationAngle(), mPieChart.getRotationAngle() + 360, Easing.EasingOption.EaseInCubic);
                break;
            }

            case 8: {//Y轴上的动画
                mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
            }
        }
    }
}
