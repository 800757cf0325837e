/*
 * Lets a work-sheet screen pick an attachment through the system chooser and turn the returned Uri
 * into a local file path. showFileChooser starts the picker and the caller gets the Uri back under
 * its request code. getPathByUri then uses a file Uri's path directly, or copies a content Uri
 * into the app cache directory.
 */
package com.ralnedor.pms.work_sheet.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 工单附件：选择文件、由Uri取得文件路径
 */
public class FileUtils {

    /**
     * 打开系统文件选择
     */
    public static void showFileChooser(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), requestCode);
    }

    /**
     * file类型直接返回路径；content类型复制到缓存目录后返回副本路径；取不到时返回null
     */
    public static String getPathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = "file_" + System.currentTimeMillis();
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                // File.getName keeps only the last path segment of the provider's name, and "",
                // "." and ".." are rejected, so the copy lands directly in the cache directory.
                // Otherwise the time-stamped default name is kept.
                String displayName = new File(cursor.getString(0)).getName();
                if (!displayName.isEmpty() && !".".equals(displayName) && !"..".equals(displayName)) {
                    name = displayName;
                }
            }
            cursor.close();
        }
        // A later copy with the same name overwrites this one, since FileOutputStream truncates an
        // existing file.
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            // Any exception while opening or copying yields null; both streams are closed by the
            // try-with-resources.
            return null;
        }
        return file.getAbsolutePath();
    }
}
