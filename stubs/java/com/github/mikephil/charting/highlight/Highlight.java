// Stand-in for MPAndroidChart 3.0.x Highlight: which x value of which data set is selected.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private float mX;
    private float mY = Float.NaN;
    private int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.mX = x;
        this.mY = y;
        this.mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
