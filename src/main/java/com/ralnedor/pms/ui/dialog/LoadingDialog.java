/*
 * Keeps one progress-spinner dialog per Activity, so show and dismiss calls made in different
 * places reach the same instance. builder first reuses the last returned instance. If that belongs
 * to another Activity, builder looks in showingDialogs, which maps each Activity to the instance
 * it is currently showing, and creates a new instance only if none is found. show adds the entry
 * and dismiss removes only its own entry. The dialog has no title and a transparent background,
 * and it ignores the back key and outside touches, so it closes only through dismiss.
 */
package com.ralnedor.pms.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 加载中弹框。同一个 Activity 上 builder 返回同一个实例，所以一处 show、别处 dismiss 关的是同一个弹框。
 */
public class LoadingDialog {

    /**
     * Last instance returned by builder. It is reused as long as callers keep asking for the same
     * Activity.
     */
    private static LoadingDialog loadingDialog;
    private static final Map<Activity, LoadingDialog> showingDialogs = new HashMap<>();

    private Activity activity;
    private Dialog dialog;

    private LoadingDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public static synchronized LoadingDialog builder(Activity activity) {
        // Example: builder(A) then builder(B) replaces the cached instance. A later builder(A)
        // gets A's dialog back from the map if it is still showing, otherwise a fresh one.
        if (loadingDialog == null || loadingDialog.activity != activity) {
            LoadingDialog shown = showingDialogs.get(activity);
            loadingDialog = shown != null ? shown : new LoadingDialog(activity);
        }
        return loadingDialog;
    }

    public void show() {
        // Nothing is shown on a finishing Activity, and a dialog already on screen is not shown or
        // registered twice.
        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
            synchronized (LoadingDialog.class) {
                showingDialogs.put(activity, this);
            }
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        synchronized (LoadingDialog.class) {
            // The identity check stops an older instance from removing the entry of another
            // instance on the same Activity.
            if (showingDialogs.get(activity) == this) {
                showingDialogs.remove(activity);
            }
        }
    }
}
