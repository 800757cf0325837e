/*
 * A GridView that measures to its full content height, so every cell shows inside a ScrollView and
 * the grid never scrolls itself.
 */
package com.ralnedor.pms.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 嵌在 ScrollView 里的 GridView：高度撑开显示全部格子，自己不滚动
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a MeasureSpec can hold makes the grid measure all cells.
        // The shift keeps the two mode bits clear.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
