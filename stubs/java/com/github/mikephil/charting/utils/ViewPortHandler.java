// Stand-in for MPAndroidChart 3.0.x ViewPortHandler: keeps the x zoom scale, 1 or more.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {

    private float mScaleX = 1f;
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;

    /** Multiplies the current x scale; a result outside the limits (a negative one too) is clamped. */
    public void zoom(float scaleX) {
        mScaleX = Math.min(Math.max(mScaleX * scaleX, mMinScaleX), mMaxScaleX);
    }

    public float getScaleX() {
        return mScaleX;
    }
}
