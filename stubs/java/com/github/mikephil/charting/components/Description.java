// Stand-in for MPAndroidChart 3.0.x Description: the text in a chart's corner.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.MPPointF;

public class Description extends ComponentBase {

    private String text = "Description Label";
    private MPPointF mPosition;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /** Pixels from the chart's top-left corner. */
    public void setPosition(float x, float y) {
        mPosition = new MPPointF(x, y);
    }

    public MPPointF getPosition() {
        return mPosition;
    }
}
