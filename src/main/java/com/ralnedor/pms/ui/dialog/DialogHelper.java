/*
 * Shows permission prompts on the activity that MyActivityManager reports as current, and returns
 * without showing anything when there is none. The rationale prompt passes the user's choice to
 * shouldRequest.again, true on confirm and false on cancel. The settings prompt opens the app's
 * details settings on confirm, and either button then finishes that activity.
 */
package com.ralnedor.pms.ui.dialog;

import android.app.Activity;

import com.ralnedor.pms.R;
import com.ralnedor.pms.interfaces.ConfirmOrCancelInter;
import com.ralnedor.pms.manager.MyActivityManager;
import com.ralnedor.pms.utils.permission.PermissionUtils;

/**
 * Dialog帮助类，专门用于创建特定的Dialog
 */
public class DialogHelper {

  /**
   * 显示申请权限的对话框
   */
  public static void showRationaleDialog(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
    Activity topActivity = MyActivityManager.getInstance().getCurrentActivity();
    if (topActivity == null) {
      return;
    }
    PromptDialog.getInstance().showDialog(topActivity
        , false
        , topActivity.getString(R.string.permission_rationale_message)
        , new ConfirmOrCancelInter() {
          @Override
          public void onConfirm() {
            shouldRequest.again(true);
          }

          @Override
          public void onCancel() {
            shouldRequest.again(false);
          }
        });
  }

  /**
   * 显示打开app详情settings的对话框
   */
  public static void showOpenAppSettingDialog() {
    // Captured as final so the callbacks finish the activity that showed the prompt, even if
    // another activity has become current by the time a button is pressed.
    final Activity topActivity = MyActivityManager.getInstance().getCurrentActivity();
    if (topActivity == null) {
      return;
    }
    PromptDialog.getInstance().showDialog(topActivity
        , false
        , topActivity.getString(R.string.permission_denied_forever_message)
        , new ConfirmOrCancelInter() {
          @Override
          public void onConfirm() {
            PermissionUtils.launchAppDetailsSettings();
            topActivity.finish();
          }

          @Override
          public void onCancel() {
            topActivity.finish();
          }
        });
  }

}
