/*
 * A 3x3 pattern-entry view: its touch handling builds an ordered list of dots, and its drawing
 * renders that list. A press clears any old pattern and starts a new one. Every move sample,
 * including batched history, is hit-tested against the grid, and each newly hit dot is appended to
 * pattern and flagged in selected, which are kept in step. Listeners hear onStarted, then
 * onProgress for each added dot, then onComplete with the final pattern or onCleared if nothing
 * was hit; each list they receive is a fresh copy. viewMode only changes colors, and any new press
 * resets it to CORRECT.
 */
package com.ralnedor.pms.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.ralnedor.pms.interfaces.PatternLockViewListenerInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 手势密码控件。按下开始画，经过的点依次连成图案，抬起时把图案交给监听。
 * viewMode：0 正常（绿色），2 错误（红色）。
 */
public class PatternLockView extends View {

    /**
     * Grid size per side. It sizes the selected matrix and divides the padded area into cells, so
     * changing it changes geometry, hit radius and dot size together.
     */
    public static final int DOT_COUNT = 3;
    public static final int CORRECT = 0;
    public static final int WRONG = 2;

    /**
     * 图案中的一个点
     */
    public static class Dot {
        /**
         * Zero-based grid coordinates, each from 0 to DOT_COUNT - 1 for dots made by this view;
         * onDraw reads the fields directly.
         */
        private int row;
        private int column;

        public Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    /**
     * Listeners are called in registration order. Nothing removes entries, and a listener added
     * twice hears every event twice.
     */
    private List<PatternLockViewListenerInterface> listeners = new ArrayList<>();
    private List<Dot> pattern = new ArrayList<>();
    /**
     * Mirrors pattern so a dot can join only once per gesture; clearPattern replaces the array
     * rather than clearing it.
     */
    private boolean[][] selected = new boolean[DOT_COUNT][DOT_COUNT];
    /**
     * Only WRONG switches to the error color; every other value draws the normal color.
     */
    private int viewMode = CORRECT;
    private boolean tactileFeedbackEnabled = true;
    private boolean drawing = false;
    /**
     * Last touch position, used as the free end of the line from the last dot while drawing is
     * true.
     */
    private float touchX, touchY;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PatternLockView(Context context) {
        super(context);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPatternLockListener(PatternLockViewListenerInterface listener) {
        listeners.add(listener);
    }

    /**
     * The mode lasts only until the next press or reset, because clearPattern sets it back to
     * CORRECT.
     */
    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        invalidate();
    }

    public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
        this.tactileFeedbackEnabled = tactileFeedbackEnabled;
    }

    public int getDotCount() {
        return DOT_COUNT;
    }

    /**
     * 清空已画的图案
     */
    public void resetPattern() {
        // Unlike clearPattern, this also tells listeners that the pattern was cleared.
        clearPattern();
        for (PatternLockViewListenerInterface listener : listeners) {
            listener.onCleared();
        }
    }

    /**
     * Silent reset used at the start of each press, where listeners get onStarted instead of
     * onCleared.
     */
    private void clearPattern() {
        pattern.clear();
        selected = new boolean[DOT_COUNT][DOT_COUNT];
        viewMode = CORRECT;
        drawing = false;
        invalidate();
    }

    /**
     * Example: a width of 300 with no padding gives cells 100 wide, so centerX(2) is 250,
     * dotRadius is 12.5 and the hit radius is 35.
     */
    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DOT_COUNT;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) DOT_COUNT;
    }

    private float centerX(int column) {
        return getPaddingLeft() + cellWidth() * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellHeight() * (row + 0.5f);
    }

    private float dotRadius() {
        return Math.min(cellWidth(), cellHeight()) / 8f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 正方形
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // The view is a square of the smaller side, e.g. 400 by 600 gives 400 by 400. When the
        // parent leaves height unspecified, as a vertical scroll container does, width alone
        // decides.
        int size = Math.min(width, height);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = width;
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The error color is used only in WRONG mode; selected dots reuse the same color as the
        // lines.
        int lineColor = viewMode == WRONG ? Color.parseColor("#F46F74") : Color.parseColor("#1AAD19");
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width is half the dot radius, e.g. 6.25 px for a 12.5 px dot.
        paint.setStrokeWidth(dotRadius() / 2);
        paint.setColor(lineColor);
        // Lines are drawn before the dots, so each filled dot covers the line ends at its center.
        for (int i = 1; i < pattern.size(); i++) {
            Dot a = pattern.get(i - 1);
            Dot b = pattern.get(i);
            canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), paint);
        }
        // Rubber-band line from the last hit dot to the finger, shown only mid-gesture and only
        // once a dot has been hit.
        if (drawing && !pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                paint.setColor(selected[row][column] ? lineColor : Color.LTGRAY);
                canvas.drawCircle(centerX(column), centerY(row), dotRadius(), paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false, so the gesture goes to other handlers.
        if (!isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each press starts a fresh pattern, and the first dot can be hit right at the
                // press point.
                clearPattern();
                drawing = true;
                for (PatternLockViewListenerInterface listener : listeners) {
                    listener.onStarted();
                }
                hitDot(touchX, touchY);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Batched intermediate samples are tested first, in order, so a fast swipe still
                // hits dots it crossed between frames; a dot missed by every sample is not filled
                // in.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    hitDot(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                hitDot(touchX, touchY);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // drawing is cleared before the redraw so the rubber-band line disappears, while
                // the pattern and its dots stay shown.
                drawing = false;
                invalidate();
                if (pattern.isEmpty()) {
                    for (PatternLockViewListenerInterface listener : listeners) {
                        listener.onCleared();
                    }
                } else {
                    for (PatternLockViewListenerInterface listener : listeners) {
                        // Each listener gets its own copy, so changing one copy affects neither
                        // the view nor other listeners.
                        listener.onComplete(new ArrayList<>(pattern));
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture discards the pattern and reports onCleared.
                resetPattern();
                return true;
        }
        // Other actions, such as an extra pointer going down or up, fall through to View's default
        // handling.
        return super.onTouchEvent(event);
    }

    /**
     * 手指落在某个点的感应范围内且该点未选过，就加入图案
     */
    private void hitDot(float x, float y) {
        // Hit circles have a radius of 0.35 of the smaller cell side, so they never overlap and
        // one call adds at most one dot. With 100 px cells, a point within 35 px of a center
        // counts.
        float hitRadius = Math.min(cellWidth(), cellHeight()) * 0.35f;
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                // Already selected dots are skipped, so crossing back over a dot neither re-adds
                // it nor notifies listeners.
                if (selected[row][column]) {
                    continue;
                }
                float dx = x - centerX(column);
                float dy = y - centerY(row);
                if (dx * dx + dy * dy <= hitRadius * hitRadius) {
                    selected[row][column] = true;
                    pattern.add(new Dot(row, column));
                    if (tactileFeedbackEnabled) {
                        // Both flags make the haptic pulse fire even when the view or system
                        // setting has haptics off; tactileFeedbackEnabled is the only switch.
                        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING | HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
                    }
                    for (PatternLockViewListenerInterface listener : listeners) {
                        listener.onProgress(new ArrayList<>(pattern));
                    }
                }
            }
        }
    }
}
