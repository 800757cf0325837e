/*
 * Opens ShowBigPictureActivity at a given index of a photo list as soon as the object is
 * constructed. The list is copied into an ArrayList and sent inside a PhotoValue under the
 * "photoValue" extra.
 */
package com.ralnedor.pms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.photoselector.model.PhotoModel;
import com.ralnedor.pms.bean.PhotoValue;
import com.ralnedor.pms.ui.activity.ShowBigPictureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图：从第position张开始浏览pictures
 */
public class ShowPhoto {

    public ShowPhoto(Context context, int position, List<PhotoModel> pictures) {
        Intent intent = new Intent(context, ShowBigPictureActivity.class);
        intent.putExtra("photoValue", new PhotoValue(position, new ArrayList<>(pictures)));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
