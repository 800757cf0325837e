/*
 * Clips everything the children draw to a rounded rectangle the size of the layout, with a 10dp
 * corner radius.
 */
package com.ralnedor.pms.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 圆角布局：子控件按 10dp 圆角裁剪
 */
public class RoundLayout extends RelativeLayout {

    private Path path = new Path();
    private RectF rect = new RectF();

    public RoundLayout(Context context) {
        super(context);
    }

    public RoundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clipping in dispatchDraw affects only the children; the layout's own background is drawn
        // before this and keeps square corners. 10dp is 30 px at density 3.
        float radius = 10 * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
