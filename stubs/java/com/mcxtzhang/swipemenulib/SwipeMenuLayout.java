// Stand-in for SwipeMenuLayout (com.mcxtzhang): the first child fills the row, the other children form a menu
// beside it (right, or left when setLeftSwipe(false)) that a horizontal swipe reveals.
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeMenuLayout extends ViewGroup {

    private final int mTouchSlop;
    private boolean mSwipeEnable = true;
    private boolean mLeftSwipe = true;
    private int mMenuWidth;
    private float mDownX;
    private float mDownY;
    private float mLastX;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The XML attributes swipeEnable, ios and leftSwipe are not read here, unlike the library,
        // so only the setters change these settings.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        mSwipeEnable = swipeEnable;
        if (!swipeEnable) {
            scrollTo(0, 0);
        }
    }

    public void setLeftSwipe(boolean leftSwipe) {
        mLeftSwipe = leftSwipe;
        scrollTo(0, 0);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        View content = getChildAt(0);
        if (content != null) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            contentWidth = content.getMeasuredWidth();
            contentHeight = content.getMeasuredHeight();
        }
        mMenuWidth = 0;
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() != GONE) {
                measureChildWithMargins(menu, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                        menuHeightSpec, 0);
                mMenuWidth += menu.getMeasuredWidth();
            }
        }
        setMeasuredDimension(resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int left = getPaddingLeft();
        int right = left;
        View content = getChildAt(0);
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
            right = content.getRight();
        }
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            if (mLeftSwipe) {
                menu.layout(right, top, right + menu.getMeasuredWidth(), top + menu.getMeasuredHeight());
                right += menu.getMeasuredWidth();
            } else {
                menu.layout(left - menu.getMeasuredWidth(), top, left, top + menu.getMeasuredHeight());
                left -= menu.getMeasuredWidth();
            }
        }
    }

    /**
     * A tap passes to the children and closes neither this open menu nor another row's open menu,
     * while the library closes open menus when a row is touched.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (mSwipeEnable && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mSwipeEnable) {
                    scrollTo(clamp(getScrollX() + (int) (mLastX - ev.getX())), 0);
                }
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean open = Math.abs(getScrollX()) > mMenuWidth / 2;
                // Jumps to the open or shut position at once, while the library animates the
                // scroll.
                scrollTo(open ? clamp(mLeftSwipe ? mMenuWidth : -mMenuWidth) : 0, 0);
                return true;
            default:
                return true;
        }
    }

    private int clamp(int scrollX) {
        return mLeftSwipe ? Math.max(0, Math.min(mMenuWidth, scrollX)) : Math.max(-mMenuWidth, Math.min(0, scrollX));
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
