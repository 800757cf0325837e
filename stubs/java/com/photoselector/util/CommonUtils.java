// Stand-in for the photoselector module (com.photoselector): starts an activity for a result.
package com.photoselector.util;

import android.app.Activity;
import android.content.Intent;

import com.photoselector.ui.PhotoSelectorActivity;

public class CommonUtils {

    public static void launchActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    /** maxImage: how many photos PhotoSelectorActivity lets the user choose. */
    public static void launchActivityForResult(Activity activity, Class<?> cls, int requestCode, int maxImage) {
        activity.startActivityForResult(new Intent(activity, cls).putExtra(PhotoSelectorActivity.KEY_MAX, maxImage), requestCode);
    }
}
