// Stand-in for MPAndroidChart 3.0.x Description: the text in a chart's corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    public void setText(String text) {
    }

    /** Pixels from the chart's top-left corner. */
    public void setPosition(float x, float y) {
    }
}
