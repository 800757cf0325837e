/*
 * Forwards to Utils.callPhone with the same arguments in the same order and adds nothing.
 */
package com.ralnedor.pms.utils;

import android.content.Context;
import android.view.View;

/**
 * 小工具
 */
public class SmallUtil {

    /**
     * 给view设置点击拨打电话，同Utils.callPhone
     */
    public static void callPhone(View view, String phone, String msg, Context context) {
        Utils.callPhone(view, phone, msg, context);
    }
}
