// Stand-in for MPAndroidChart 3.0.x Entry: one point, kept as its y value and an optional data object.
package com.github.mikephil.charting.data;

public class Entry {

    private float y;
    private Object data;

    public Entry(float x, float y) {
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
