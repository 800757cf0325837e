// Stand-in for MPAndroidChart 3.0.x Legend: keeps its layout settings.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendPosition {
        ABOVE_CHART_LEFT
    }

    public enum LegendForm {
        DEFAULT, CIRCLE
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    private LegendPosition mPosition;
    private LegendForm mShape = LegendForm.DEFAULT;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside = false;
    private boolean mWordWrapEnabled = false;
    private float mFormSize = 8f;
    private float mFormToTextSpace = 5f;
    private float mXEntrySpace = 6f;
    private float mYEntrySpace = 0f;

    /** Old way to place the legend; ABOVE_CHART_LEFT is top, left, horizontal, outside. */
    public void setPosition(LegendPosition newValue) {
        mPosition = newValue;
        mVerticalAlignment = LegendVerticalAlignment.TOP;
        mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
        mOrientation = LegendOrientation.HORIZONTAL;
        mDrawInside = false;
    }

    public LegendPosition getPosition() {
        return mPosition;
    }

    public void setForm(LegendForm shape) {
        mShape = shape;
    }

    public LegendForm getForm() {
        return mShape;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        mHorizontalAlignment = value;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        mVerticalAlignment = value;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    public void setOrientation(LegendOrientation value) {
        mOrientation = value;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    public void setDrawInside(boolean value) {
        mDrawInside = value;
    }

    public boolean isDrawInsideEnabled() {
        return mDrawInside;
    }

    public void setWordWrapEnabled(boolean enabled) {
        mWordWrapEnabled = enabled;
    }

    public boolean isWordWrapEnabled() {
        return mWordWrapEnabled;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public float getFormSize() {
        return mFormSize;
    }

    public void setFormToTextSpace(float space) {
        mFormToTextSpace = space;
    }

    public float getFormToTextSpace() {
        return mFormToTextSpace;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }

    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    public void setYEntrySpace(float space) {
        mYEntrySpace = space;
    }

    public float getYEntrySpace() {
        return mYEntrySpace;
    }
}
