// Stand-in for MPAndroidChart 3.0.x Highlight: which x value of which data set is selected.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private int mDataSetIndex;

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
