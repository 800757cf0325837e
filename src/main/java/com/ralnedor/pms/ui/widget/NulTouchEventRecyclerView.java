/*
 * RecyclerView subclass that never intercepts touch events, so a gesture goes to whichever child
 * view handles it.
 */
package com.ralnedor.pms.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不拦截触摸事件的RecyclerView，触摸事件交给子view处理
 */
public class NulTouchEventRecyclerView extends RecyclerView {

    public NulTouchEventRecyclerView(Context context) {
        super(context);
    }

    public NulTouchEventRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NulTouchEventRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Returning false for every event means the list never takes a gesture over from a child, even
     * once it turns into a drag; the list itself only gets events its children leave unconsumed.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

}
