/*
 * Detects the soft keyboard. registerView attaches a global layout listener that compares the
 * window's visible frame with the root view height and reports only changes of state to the
 * listener.
 */
package com.ralnedor.pms.ui.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘显示/隐藏检测：所注册的控件可见区域比根视图矮出四分之一以上即认为键盘弹出
 */
public class KeyboardStatusDetector {

    public interface KeyboardVisibilityListener {
        void onVisibilityChanged(boolean keyboardVisible);
    }

    private KeyboardVisibilityListener mVisibilityListener;
    /**
     * Last reported state. It starts false, so nothing is reported until the keyboard first
     * appears.
     */
    private boolean keyboardVisible = false;

    public KeyboardStatusDetector registerView(final View v) {
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                v.getWindowVisibleDisplayFrame(r);
                int rootHeight = v.getRootView().getHeight();
                // Example: a 1920 px root with 1100 px visible leaves 820 px hidden, which is more
                // than 480, so the keyboard counts as visible.
                boolean visible = rootHeight - r.height() > rootHeight / 4;
                if (visible != keyboardVisible) {
                    keyboardVisible = visible;
                    // If no listener is set yet, the state is still updated but the change is not
                    // reported.
                    if (mVisibilityListener != null) {
                        mVisibilityListener.onVisibilityChanged(visible);
                    }
                }
            }
        });
        return this;
    }

    public KeyboardStatusDetector setmVisibilityListener(KeyboardVisibilityListener listener) {
        mVisibilityListener = listener;
        return this;
    }
}
