// Stand-in for MPAndroidChart 3.0.x BarDataSet.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The label and highlight alpha are dropped here, unlike MPAndroidChart.
 */
public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals);
    }

    public void setHighLightAlpha(int alpha) {
    }
}
