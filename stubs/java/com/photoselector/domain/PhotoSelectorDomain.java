// Stand-in for the photoselector module (com.photoselector): reads the device's images from MediaStore.
package com.photoselector.domain;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoSelectorDomain {
    private final Context context;

    public PhotoSelectorDomain(Context context) {
        this.context = context;
    }

    /** Loads the images, newest first, off the main thread; the listener is called on the main thread. */
    public void getReccent(final PhotoSelectorActivity.OnLocalReccentListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<PhotoModel> photos = new ArrayList<>();
                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.Media.DATA}, null, null,
                            MediaStore.Images.Media.DATE_ADDED + " DESC");
                    while (cursor != null && cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        if (path != null && new File(path).exists()) photos.add(new PhotoModel(path));
                    }
                } catch (SecurityException e) {
                    // no permission to read the images: an empty list
                } finally {
                    if (cursor != null) cursor.close();
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPhotoLoaded(photos);
                    }
                });
            }
        }, "PhotoSelectorDomain").start();
    }
}
