// Stand-in for MPAndroidChart 3.0.x LineDataSet.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    public enum Mode {
        CUBIC_BEZIER
    }

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals);
    }

    public void setMode(Mode mode) {
    }

    public void setCircleColor(int color) {
    }

    /** Old name of the circle radius setter. */
    public void setCircleSize(float size) {
    }
}
