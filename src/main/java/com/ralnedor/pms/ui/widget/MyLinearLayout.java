/*
 * A LinearLayout that adds nothing beyond the two standard constructors, so it behaves exactly
 * like its parent class.
 */
package com.ralnedor.pms.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * BaseActivity 的根布局
 */
public class MyLinearLayout extends LinearLayout {

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
