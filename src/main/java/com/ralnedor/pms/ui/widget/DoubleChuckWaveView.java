/*
 * Draws two translucent white sine waves across the view, the second half a period ahead of the
 * first, both shifted sideways by waveShiftRatio. Setting the ratio repaints the view, so
 * animating it from 0 to 1 moves the waves one full view width.
 */
package com.ralnedor.pms.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 两层水波纹。waveShiftRatio（0~1）为水平平移的比例，由属性动画驱动
 */
public class DoubleChuckWaveView extends View {

    private float waveShiftRatio = 0f;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();

    public DoubleChuckWaveView(Context context) {
        super(context);
    }

    public DoubleChuckWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The getter and setter pair lets an ObjectAnimator drive "waveShiftRatio" by name.
     */
    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawWave(canvas, waveShiftRatio, Color.argb(80, 255, 255, 255));
        // The 0.5 offset puts the second wave half a period out of phase, so its crests fall over
        // the first wave's troughs.
        drawWave(canvas, waveShiftRatio + 0.5f, Color.argb(120, 255, 255, 255));
    }

    private void drawWave(Canvas canvas, float shift, int color) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // The waves centre on mid-height and swing by an eighth of the height. Example: a 200 px
        // tall view gives y from 75 to 125.
        float amplitude = height / 8f;
        float waterLevel = height / 2f;
        path.reset();
        // The path starts at the bottom-left and closes at the bottom-right, so the whole area
        // under the curve is filled.
        path.moveTo(0, height);
        // Traced in 4 px steps, with one full sine period across the width.
        for (int x = 0; x <= width; x += 4) {
            double angle = 2 * Math.PI * ((double) x / width + shift);
            path.lineTo(x, (float) (waterLevel + amplitude * Math.sin(angle)));
        }
        path.lineTo(width, height);
        path.close();
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }
}
