/*
 * Draws a grouped bar chart from the arrays given to the constructor. It draws horizontal grid
 * lines with y labels and a vertical axis, then, for each x label, one bar per data series side by
 * side. Values are scaled against the value of the top y label, and taller bars are cut off at the
 * top line. The view is 220dp tall unless the parent fixes the height.
 */
package com.ralnedor.pms.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * 分组柱状图。data 的第 i 组用 color 的第 i 个颜色（颜色资源 id），color 多出的一个用来画坐标轴；
 * yLabel 的第 j 个刻度对应数值 j * yStep。
 */
public class CustomBarChart extends View {

    private String[] xLabel;
    private String[] yLabel;
    /**
     * Each int[] is one series, and element i is its value at x label i. A shorter array simply
     * draws no bar for the later labels.
     */
    private List<int[]> data;
    /**
     * Colour resource ids. The last entry is also used for the axis, the grid lines and all text.
     */
    private List<Integer> color;
    private float yStep;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float density;

    public CustomBarChart(Context context, String[] xLabel, String[] yLabel, List<int[]> data, List<Integer> color, float yStep) {
        super(context);
        this.xLabel = xLabel;
        this.yLabel = yLabel;
        this.data = data;
        this.color = color;
        this.yStep = yStep;
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(11 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (220 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 36 * density;
        float bottom = getHeight() - 20 * density;
        float top = 10 * density;
        float right = getWidth() - 10 * density;
        // Value at the top grid line; Math.max keeps it non-zero when there is only one label.
        // Example: 5 labels with yStep 20 give topValue 80, and line j stands for 20 * j.
        float topValue = Math.max(1, yLabel.length - 1) * yStep;

        int axisColor = getResources().getColor(color.get(color.size() - 1));
        paint.setColor(axisColor);
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int j = 0; j < yLabel.length; j++) {
            // Linear map from value to pixel. Example: j = 2 with yStep 20 and topValue 80 puts
            // the line halfway between bottom and top.
            float y = bottom - (bottom - top) * (j * yStep) / topValue;
            // The label is right-aligned 4dp left of the axis and moved down 4dp so it sits
            // roughly centred on its line.
            canvas.drawText(yLabel[j], left - 4 * density, y + 4 * density, paint);
            canvas.drawLine(left, y, right, y, paint);
        }
        canvas.drawLine(left, top, left, bottom, paint);

        if (xLabel.length == 0) {
            return;
        }
        // Each label gets an equal slot, and the bars fill the middle 60 percent with 20 percent
        // margin on each side. Example: a 300 px slot with 3 series gives 60 px margins and 60 px
        // bars.
        float groupWidth = (right - left) / xLabel.length;
        float barWidth = groupWidth * 0.6f / Math.max(1, data.size());
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < xLabel.length; i++) {
            float groupLeft = left + groupWidth * i + groupWidth * 0.2f;
            paint.setColor(axisColor);
            canvas.drawText(xLabel[i], left + groupWidth * (i + 0.5f), bottom + 15 * density, paint);
            for (int k = 0; k < data.size(); k++) {
                if (i >= data.get(k).length) {
                    continue;
                }
                // Series k uses colour k, wrapping around with the modulo when there are more
                // series than colours.
                paint.setColor(getResources().getColor(color.get(k % color.size())));
                // Math.min limits a bar's height to the plot area.
                float barTop = bottom - (bottom - top) * Math.min(1f, data.get(k)[i] / topValue);
                canvas.drawRect(groupLeft + barWidth * k, barTop, groupLeft + barWidth * (k + 1), bottom, paint);
            }
        }
    }
}
