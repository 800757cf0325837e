/*
 * A ListView that measures to its full content height, so every row shows inside a scrolling
 * parent and the list never scrolls itself.
 */
package com.ralnedor.pms.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌在列表项或 ScrollView 里的 ListView：高度撑开显示全部条目，自己不滚动
 */
public class ChildLiistView extends ListView {

    public ChildLiistView(Context context) {
        super(context);
    }

    public ChildLiistView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a huge size makes ListView measure all rows. The shift by 2 keeps
        // the size within the bits a MeasureSpec leaves free of its two mode bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
