/*
 * A custom view holding two integer values between min and max. On touch down it picks the thumb
 * nearer the finger, and each move maps the x position to a value for that thumb. setMinValue and
 * setMaxValue keep minValue at or below maxValue and report every change to the listener. reset,
 * called by setStartingMinMax, clamps the starting pair to the bounds and reports both values. The
 * bounds must be set before setStartingMinMax, because setMin and setMax do not clamp the current
 * values or redraw.
 */
package com.ralnedor.pms.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双滑块区间选择条。拖动离手指较近的滑块，数值变化时回调 RangeSliderListener。
 */
public class MaterialRangeSlider extends View {

    public interface RangeSliderListener {
        void onMaxChanged(int newValue);

        void onMinChanged(int newValue);
    }

    private RangeSliderListener rangeSliderListener;
    private int min = 0;
    private int max = 100;
    private int startingMin = 0;
    private int startingMax = 100;
    private int minValue = 0;
    private int maxValue = 100;
    /**
     * Chosen on ACTION_DOWN and kept for the whole gesture.
     */
    private boolean draggingMin;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float density;

    public MaterialRangeSlider(Context context) {
        this(context, null);
    }

    public MaterialRangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setRangeSliderListener(RangeSliderListener listener) {
        this.rangeSliderListener = listener;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * 设置初始的两个值，reset 时回到这两个值
     */
    public void setStartingMinMax(int startingMin, int startingMax) {
        this.startingMin = startingMin;
        this.startingMax = startingMax;
        reset();
    }

    public void reset() {
        // Starting values are clamped to the bounds. Example: min 0, max 100 and startingMax 150
        // give maxValue 100.
        minValue = Math.max(min, startingMin);
        maxValue = Math.min(max, startingMax);
        if (rangeSliderListener != null) {
            rangeSliderListener.onMinChanged(minValue);
            rangeSliderListener.onMaxChanged(maxValue);
        }
        invalidate();
    }

    private void setMinValue(int value) {
        // The low thumb cannot pass the high one; dragging beyond it pins the value at maxValue.
        minValue = Math.min(value, maxValue);
        if (rangeSliderListener != null) {
            rangeSliderListener.onMinChanged(minValue);
        }
        invalidate();
    }

    private void setMaxValue(int value) {
        maxValue = Math.max(value, minValue);
        if (rangeSliderListener != null) {
            rangeSliderListener.onMaxChanged(maxValue);
        }
        invalidate();
    }

    private float thumbRadius() {
        return 10 * density;
    }

    /**
     * The track runs from r to width - r, so the thumbs stay inside the view. Example: width 220,
     * r 20, min 0 and max 100 map value 50 to 20 + 180 * 50 / 100 = 110.
     */
    private float valueToX(int value) {
        float r = thumbRadius();
        float width = getWidth() - 2 * r;
        // When min equals max, both thumbs sit at the left end instead of dividing by zero.
        return r + (max == min ? 0 : width * (value - min) / (max - min));
    }

    private int xToValue(float x) {
        float r = thumbRadius();
        float width = getWidth() - 2 * r;
        // Inverse of valueToX, with a position outside the track clamped to 0..1 and the result
        // rounded. Example: with the figures above, x = 110 gives ratio 0.5 and value 50.
        float ratio = width <= 0 ? 0 : (x - r) / width;
        ratio = Math.max(0, Math.min(1, ratio));
        return min + Math.round(ratio * (max - min));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for a thumb plus 4dp above and below, unless the parent fixes the height.
        int height = resolveSize((int) (thumbRadius() * 2 + 8 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float r = thumbRadius();
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(r, cy, getWidth() - r, cy, paint);
        paint.setColor(Color.parseColor("#1AAD19"));
        canvas.drawLine(valueToX(minValue), cy, valueToX(maxValue), cy, paint);
        canvas.drawCircle(valueToX(minValue), cy, r, paint);
        canvas.drawCircle(valueToX(maxValue), cy, r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag; this is released on up or
                // cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The nearer thumb wins. When both thumbs share a value, touching left of them
                // drags min and touching at or right of them drags max, so they can be pulled
                // apart either way.
                draggingMin = Math.abs(x - valueToX(minValue)) < Math.abs(x - valueToX(maxValue))
                        || (minValue == maxValue && x < valueToX(minValue));
                // Moving on down as well makes a tap jump the chosen thumb to the tap point.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        int value = xToValue(x);
        if (draggingMin) {
            // Unchanged values are skipped, so moves within one step trigger no callback.
            if (value != minValue) {
                setMinValue(value);
            }
        } else if (value != maxValue) {
            setMaxValue(value);
        }
    }
}
