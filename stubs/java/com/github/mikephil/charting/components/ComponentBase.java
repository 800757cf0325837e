// Stand-in for MPAndroidChart 3.0.x ComponentBase: settings common to a chart's components, which are not drawn.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }

    public void setYOffset(float yOffset) {
    }

    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }
}
