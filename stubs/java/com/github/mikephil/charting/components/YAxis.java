// Stand-in for MPAndroidChart 3.0.x YAxis: a value axis with 10 % room above and below the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private AxisDependency mAxisDependency;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
        mSpacePercentBottom = 10f;
        mSpacePercentTop = 10f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }
}
