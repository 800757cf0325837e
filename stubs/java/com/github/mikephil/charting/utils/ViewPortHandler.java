// Stand-in for MPAndroidChart 3.0.x ViewPortHandler: keeps the zoom scale, clamped to [1, max].
package com.github.mikephil.charting.utils;

public class ViewPortHandler {

    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;
    private float mMinScaleY = 1f;
    private float mMaxScaleY = Float.MAX_VALUE;

    /** Multiplies the current scale; a result outside the limits (a negative one too) is clamped. */
    public void zoom(float scaleX, float scaleY) {
        mScaleX = Math.min(Math.max(mScaleX * scaleX, mMinScaleX), mMaxScaleX);
        mScaleY = Math.min(Math.max(mScaleY * scaleY, mMinScaleY), mMaxScaleY);
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getScaleY() {
        return mScaleY;
    }
}
