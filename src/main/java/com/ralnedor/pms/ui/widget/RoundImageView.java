/*
 * Clips the image content to the largest circle centered in the view.
 */
package com.ralnedor.pms.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片（头像）：按控件内切圆裁剪
 */
public class RoundImageView extends ImageView {

    private Path path = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // Example: a 200 by 100 view gets a circle of radius 50 centered at (100, 50), so the
        // sides of a non-square view are cut off.
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
