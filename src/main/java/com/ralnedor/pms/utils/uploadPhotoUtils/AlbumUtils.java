/*
 * Wraps the PhotoPicker library. The start overloads open the album picker, with camera and
 * preview turned on, from an Activity or a Fragment. getUriList turns the resultCode and Intent
 * returned for that request into PicUrl objects that hold local paths. show opens a read-only
 * preview of a PicUrl list. The picker opens only when NetUtil reports a network.
 */
package com.ralnedor.pms.utils.uploadPhotoUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.utils.NetUtil;
import com.ralnedor.pms.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * 向相册选的 工具类
 */

public class AlbumUtils {
    public static AlbumUtils builder() {
        return new AlbumUtils();
    }

    /**
     * Returns null when the user cancelled or no Intent came back. Otherwise each chosen path
     * becomes a PicUrl with only its path set, so big and small stay empty.
     */
    public static List<PicUrl> getUriList(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) return null;
        ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
        List<PicUrl> uriList = new ArrayList<>();
        for (String path : photos) {
            PicUrl model = new PicUrl();
            model.setPath(path);
            uriList.add(model);
        }
        return uriList;
    }

    /**
     * Returns null instead of this when there is no network, and the picker is not opened, so a
     * chained call must check for null. This form allows up to 9 photos.
     */
    public AlbumUtils start(Activity context, int code) {
        if (!NetUtil.isNetworkAvailable()) return null;
        PhotoPicker.builder().setPhotoCount(9).setShowCamera(true).setPreviewEnabled(true).start(context, code);
        return this;
    }

    /**
     * Works like the form above, but caps the selection at count instead of 9.
     */
    public AlbumUtils start(Activity context, int code, int count) {
        if (!NetUtil.isNetworkAvailable()) return null;
        PhotoPicker.builder().setPhotoCount(count).setShowCamera(true).setPreviewEnabled(true).start(context, code);
        return this;
    }

    /**
     * The fragment is handed to PhotoPicker along with requestCode, so the request is made through
     * that fragment. Up to 9 photos can be picked.
     */
    public AlbumUtils start(Context context, Fragment fragment, int requestCode) {
        if (!NetUtil.isNetworkAvailable()) return null;
        PhotoPicker.builder().setPhotoCount(9).setShowCamera(true).setPreviewEnabled(true).start(context, fragment, requestCode);
        return this;
    }

    /**
     * The fragment form with a caller-chosen cap; IDPhotoUploadUtil passes 1.
     */
    public AlbumUtils start(Context context, Fragment fragment, int requestCode, int count) {
        if (!NetUtil.isNetworkAvailable()) return null;
        PhotoPicker.builder().setPhotoCount(count).setShowCamera(true).setPreviewEnabled(true).start(context, fragment, requestCode);
        return this;
    }


    /**
     * context must be an Activity because it is cast for PhotoPreview. Entries with no usable path
     * are dropped, which shifts the index of every later entry, so position counts only the kept
     * entries.
     */
    public AlbumUtils show(Context context, int position, List<PicUrl> uriList) {
        ArrayList<String> paths = new ArrayList<>();
        for (PicUrl uri : uriList) {
            // Prefers the local path, then big, then small. For example, an entry with only small
            // set previews its small URL.
            if (StringUtil.isNotEmpty(uri.getPath())) {
                paths.add(uri.getPath());
            } else if (StringUtil.isNotEmpty(uri.getBig())) {
                paths.add(uri.getBig());
            } else if (StringUtil.isNotEmpty(uri.getSmall())) {
                paths.add(uri.getSmall());
            }
        }
        // The delete button is off, so the preview cannot change uriList.
        PhotoPreview.builder()
                .setPhotos(paths)
                .setCurrentItem(position)
                .setShowDeleteButton(false)
                .start((Activity) context);
        return this;
    }
}
