/*
 * Clips the image content to a rounded rectangle covering the whole view, rebuilding the path on
 * every draw so it follows size changes.
 */
package com.ralnedor.pms.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片：四个角按 6dp 圆角裁剪
 */
public class RoundAngleImageView extends ImageView {

    private Path path = new Path();
    private RectF rect = new RectF();

    public RoundAngleImageView(Context context) {
        super(context);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 6dp in pixels, e.g. 12 px at density 2.
        float radius = 6 * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore confine the clip to the image; the background, drawn before onDraw,
        // stays unclipped.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
