// Stand-in for MPAndroidChart 3.0.x LineData.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {

    public LineData() {
        super();
    }
}
