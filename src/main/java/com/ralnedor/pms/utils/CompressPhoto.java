/*
 * Downsamples an image file by a power of two toward the requested size and writes it as a new
 * JPEG in the app cache. It returns the source path when decoding or writing fails.
 */
package com.ralnedor.pms.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片压缩：按宽高缩小后以JPEG质量80保存到缓存目录
 */
public class CompressPhoto {

    private static final int MAX_SIZE = 1280; //宽或高为0时的默认最大边长

    /**
     * 返回压缩后图片的路径，压缩失败时返回原路径
     */
    public String returnCompressPhotoPath(String path, int width, int height) {
        if (width <= 0) width = MAX_SIZE;
        if (height <= 0) height = MAX_SIZE;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // Doubles the factor while halving once more would still reach the target. For example,
        // 4000 by 3000 toward 1280 gives 2, and so a 2000 by 1500 bitmap.
        while (options.outWidth / (inSampleSize * 2) >= width || options.outHeight / (inSampleSize * 2) >= height) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        // The timestamp in the name gives each call a new file.
        File file = new File(BaseUtil.getContext().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            return path;
        } finally {
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }
}
