/*
 * A TextView with centred text whose setBackgroundColor paints an oval of that colour, so a square
 * view shows a round dot.
 */
package com.ralnedor.pms.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 圆点（图例色点、未读数角标）：背景色画成圆形
 */
public class DragPointView extends TextView {

    public DragPointView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public DragPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setBackgroundColor(int color) {
        // A new drawable is made on each call. The oval fills the view bounds, so a non-square
        // view gets an ellipse.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        setBackground(drawable);
    }
}
