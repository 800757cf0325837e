/*
 * Shows toasts with the application context from BaseUtil.getContext(), so no Activity is needed.
 * The int overloads take string resource ids.
 */
package com.ralnedor.pms.utils;

import android.view.Gravity;
import android.widget.Toast;

/**
 * 提示工具（使用应用上下文）
 */
public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(BaseUtil.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(BaseUtil.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void longToast(String msg) {
        Toast.makeText(BaseUtil.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 居中提示
     */
    public static void centerToast(int resId) {
        Toast toast = Toast.makeText(BaseUtil.getContext(), resId, Toast.LENGTH_SHORT);
        // Centers the toast with zero x and y offsets.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
