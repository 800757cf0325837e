/*
 * Shows a titled message AlertDialog with confirm and cancel buttons and passes each button press
 * to the listener.
 */
package com.ralnedor.pms.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确定/取消 两个按钮的提示框
 */
public class DialogConfigView {
    public interface OnDialogButtonClickedListenered {
        void onConfirmClicked();

        void onCancelClicked();
    }

    /**
     * Builds and shows the dialog in one call and returns nothing, so callers cannot close it
     * later. Closing it with the back key or an outside touch calls neither listener method.
     */
    public void showTwoSelcetDialog(Context c, String title, String msg, final OnDialogButtonClickedListenered l) {
        new AlertDialog.Builder(c)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        l.onConfirmClicked();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        l.onCancelClicked();
                    }
                })
                .show();
    }
}
