/*
 * A ListView that watches raw touches in dispatchTouchEvent for a leftward swipe that starts on a
 * row. It answers the swipe with a popup of two buttons aligned over that row's right edge. The
 * row under the press is remembered at ACTION_DOWN, a qualifying move shows the popup once per
 * gesture and cancels the list's own handling, and a later press only dismisses the popup. Each
 * button dismisses the popup and reports the row it was built for.
 */
package com.ralnedor.pms.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 条目向左滑动时在条目右侧弹出两个按钮的 ListView：
 * 第一个按钮回调 DelButtonClickListener（调用方用作“编辑”），第二个回调 CancelButtonClickListener（调用方用作“删除”）。
 */
public class SlideDeleteCancelListView extends ListView {

    public interface DelButtonClickListener {
        void onDelClick(int position);
    }

    public interface CancelButtonClickListener {
        void onCancelClick(int position);
    }

    private DelButtonClickListener delButtonClickListener;
    private CancelButtonClickListener cancelButtonClickListener;
    private PopupWindow popupWindow;
    private float downX, downY;
    private int downPosition;
    private int touchSlop;

    public SlideDeleteCancelListView(Context context) {
        this(context, null);
    }

    public SlideDeleteCancelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelButtonClickListener(DelButtonClickListener listener) {
        this.delButtonClickListener = listener;
    }

    public void setCancelButtonClickListener(CancelButtonClickListener listener) {
        this.cancelButtonClickListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dismissing here keeps the popup from staying on screen after the list leaves its window.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按钮显示时，再次按下只收起按钮
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    // Returning false on ACTION_DOWN means the list gets no further events of this
                    // gesture, so the dismissing tap cannot click a row.
                    return false;
                }
                downX = ev.getX();
                downY = ev.getY();
                // The position is INVALID_POSITION when the press is not on a row, which disables
                // the swipe for this gesture.
                downPosition = pointToPosition((int) downX, (int) downY);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // The move must go left by more than twice the slop and be more horizontal than
                // vertical. For example, with a slop of 8 px, a move of 17 px left and 5 px down
                // qualifies.
                if (downPosition != INVALID_POSITION && -dx > touchSlop * 2 && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    showButtons(downPosition);
                    // Clearing the position keeps later moves in the same gesture from rebuilding
                    // the popup.
                    downPosition = INVALID_POSITION;
                    // 取消这次按下，避免同时触发条目点击
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void showButtons(final int position) {
        // The child index is the adapter position minus the first visible one; a row scrolled out
        // of view gives null and no popup.
        View item = getChildAt(position - getFirstVisiblePosition());
        if (item == null) {
            return;
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        TextView tv_del = newButton("编辑", Color.parseColor("#F5B200"), item.getHeight());
        TextView tv_cancel = newButton("删除", Color.parseColor("#F46F74"), item.getHeight());
        layout.addView(tv_del);
        layout.addView(tv_cancel);
        tv_del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (delButtonClickListener != null) {
                    delButtonClickListener.onDelClick(position);
                }
            }
        });
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (cancelButtonClickListener != null) {
                    cancelButtonClickListener.onCancelClick(position);
                }
            }
        });
        // Measuring first gives the button row's width before it is shown, which the x offset
        // below needs.
        layout.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, item.getHeight());
        // The x offset right-aligns the popup with the row, and the negative y offset moves it
        // from below the row up onto the row itself.
        popupWindow.showAsDropDown(item, item.getWidth() - layout.getMeasuredWidth(), -item.getHeight());
    }

    private TextView newButton(String text, int color, int height) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(color);
        textView.setGravity(Gravity.CENTER);
        // 20dp of side padding, e.g. 60 px at density 3; width wraps the text while height matches
        // the row.
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height));
        return textView;
    }
}
