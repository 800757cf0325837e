/*
 * Holds permission helpers: one opens this app's system details screen, where the user can grant
 * permissions by hand, and the interfaces let a caller explain a request and then decide whether
 * to ask again.
 */
package com.ralnedor.pms.utils.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ralnedor.pms.utils.BaseUtil;

/**
 * 权限相关
 */
public class PermissionUtils {

    /**
     * 打开本应用的设置页
     */
    public static void launchAppDetailsSettings() {
        Context context = BaseUtil.getContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        // The context from BaseUtil may not be an activity, and starting an activity from a
        // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 需要向用户说明申请权限的原因时回调
     */
    public interface OnRationaleListener {

        void rationale(ShouldRequest shouldRequest);

        interface ShouldRequest {
            /**
             * @param again 是否再次申请
             */
            void again(boolean again);
        }
    }
}
