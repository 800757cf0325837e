/*
 * A thin subclass of the circleimageview library view that only passes both constructors through
 * to it.
 */
package com.ralnedor.pms.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像，即 de.hdodenhof 的 CircleImageView
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
