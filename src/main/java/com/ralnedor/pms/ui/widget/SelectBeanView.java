/*
 * A LinearLayout with only the two standard constructors and no added behavior, so code and XML
 * can refer to it as its own type.
 */
package com.ralnedor.pms.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * SelectInter.toSetDefaultSelect 所传的选择控件（调用方只用到类型）
 */
public class SelectBeanView extends LinearLayout {

    public SelectBeanView(Context context) {
        super(context);
    }

    public SelectBeanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
