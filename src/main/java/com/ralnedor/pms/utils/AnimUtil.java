/*
 * Fades a view to transparent over one second, then hides it.
 */
package com.ralnedor.pms.utils;

import android.view.View;

/**
 * 动画工具
 */
public class AnimUtil {

    /**
     * 渐隐后隐藏（1秒）
     */
    public static void setAlphaGone(final View view) {
        view.animate().alpha(0f).setDuration(1000).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Alpha goes back to 1 so the view is opaque when shown again.
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            }
        });
    }
}
