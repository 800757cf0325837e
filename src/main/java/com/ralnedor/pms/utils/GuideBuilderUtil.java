/*
 * Returns a highlight-guide builder preset for one target view: rounded corners, a
 * semi-transparent overlay, fade-in and fade-out animations, and no auto-dismiss or outside touch.
 * It is returned unbuilt so callers can chain further settings.
 */
package com.ralnedor.pms.utils;

import android.view.View;

import com.ralnedor.pms.R;
import com.guoqi.highlightview.GuideBuilder;

public class GuideBuilderUtil {
    public GuideBuilder getGuideBuilder(View view){
        GuideBuilder guideBuilder = new GuideBuilder();
        guideBuilder.setTargetView(view)
                .setHighTargetCorner(20)
                .setAlpha(150)
                .setHighTargetGraphStyle(0)
                .setOverlayTarget(false)
                .setEnterAnimationId(R.anim.alpha_in)
                .setExitAnimationId(R.anim.alpha_out)
                .setAutoDismiss(false)
                .setOutsideTouchable(false);
        return guideBuilder;
    }
}
