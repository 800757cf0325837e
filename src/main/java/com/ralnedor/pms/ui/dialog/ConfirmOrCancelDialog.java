/*
 * Shows a two-button alert and forwards the positive button to the listener's onConfirm and the
 * negative button to its onCancel. getInstance hands out one shared instance, created on first
 * use; build creates and shows a new alert on every call and returns that same instance so calls
 * can be chained.
 */
package com.ralnedor.pms.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ralnedor.pms.interfaces.ConfirmOrCancelInter;

public class ConfirmOrCancelDialog {

  private static ConfirmOrCancelDialog dialog = null;

  private ConfirmOrCancelDialog(){}

  public static ConfirmOrCancelDialog getInstance(){
    if (dialog == null){
      dialog = new ConfirmOrCancelDialog();
    }
    return dialog;
  }

  public ConfirmOrCancelDialog build(final Context context, String title, String message, final ConfirmOrCancelInter listener){
    // Each alert gets its own click listener, so an alert still showing reports to the listener it
    // was built with.
    DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        // Any other button code matches neither case, so the listener is not called.
        switch (which) {
          case AlertDialog.BUTTON_POSITIVE:
            listener.onConfirm();
            break;

          case AlertDialog.BUTTON_NEGATIVE:
            listener.onCancel();
            break;
        }
      }
    };
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
    AlertDialog dlg = alertDialog.create();
    dlg.setTitle(title);
    dlg.setMessage(message);
    dlg.setButton("确定", dialogListener);
    dlg.setButton2("取消", dialogListener);
    dlg.show();
    return this;
  }
}
