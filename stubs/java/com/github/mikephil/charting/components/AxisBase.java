// Stand-in for MPAndroidChart 3.0.x AxisBase: the axis settings; the chart draws no axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * All setters here discard their values, unlike MPAndroidChart's AxisBase, which stores them for
 * drawing the axis.
 */
public abstract class AxisBase extends ComponentBase {

    public void setValueFormatter(IAxisValueFormatter f) {
    }

    public void setGridColor(int color) {
    }

    public void setGridLineWidth(float width) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawLabels(boolean enabled) {
    }

    public void setCenterAxisLabels(boolean enabled) {
    }

    public void setLabelCount(int count) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setGranularity(float granularity) {
    }

    public void setAxisMinimum(float min) {
    }

    /** Old name of setAxisMinimum. */
    public void setAxisMinValue(float min) {
        setAxisMinimum(min);
    }

    public void setAxisMaximum(float max) {
    }
}
