/*
 * Sends messages to android.util.Log only while BaseUtil.isDeBug() is true, using the tag "PMS"
 * when none is given. String.valueOf turns a null message into "null" instead of failing.
 */
package com.ralnedor.pms.utils;

import android.util.Log;

/**
 * 日志工具，BaseUtil调试开关关闭时不输出
 */
public class LogUtil {

    private static final String TAG = "PMS";

    public static void e(Object msg) {
        if (BaseUtil.isDeBug()) Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (BaseUtil.isDeBug()) Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (BaseUtil.isDeBug()) Log.i(tag, String.valueOf(msg));
    }

    public static void v(String msg) {
        if (BaseUtil.isDeBug()) Log.v(TAG, String.valueOf(msg));
    }
}
