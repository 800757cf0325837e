/*
 * Compresses one or more images with Luban into a folder on external storage and passes each
 * result file to a PhotoCompressInte. setPath must be called before start, because start uses the
 * builder that setPath creates. A second setPath replaces the first source. A failure only
 * dismisses the loading dialog on the current activity and is never reported to the callback.
 */
package com.ralnedor.pms.utils.uploadPhotoUtils;

import android.os.Environment;
import android.text.TextUtils;

import com.ralnedor.pms.interfaces.PhotoCompressInte;
import com.ralnedor.pms.manager.MyActivityManager;
import com.ralnedor.pms.ui.dialog.LoadingDialog;
import com.ralnedor.pms.utils.BaseUtil;
import com.ralnedor.pms.utils.FileUtils;

import java.io.File;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CompressUtil {
    /**
     * Created by setPath and left null until then. start reads it without a check.
     */
    private Luban.Builder builder;

    public static CompressUtil builder() {
        return new CompressUtil();
    }

    public CompressUtil setPath(String path) {
        builder = Luban.with(BaseUtil.getContext()).load(path);
        return this;
    }

    public CompressUtil setPath(List<String> paths) {
        builder = Luban.with(BaseUtil.getContext()).load(paths);
        return this;
    }

    public void start(final PhotoCompressInte inte) {
        // ignoreBy is in kilobytes: files under 200 KB are left uncompressed. Output goes to the
        // folder from getPath.
        builder.ignoreBy(200)
                .setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and .gif files in any letter case are not compressed. For
                        // example, "a.GIF" is lowered to "a.gif" and rejected.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));//过滤.gif图片
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Forwards each file Luban reports, so a list source can trigger this
                        // several times.
                        inte.onSuccess(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback gets nothing on error. A caller that waits for onSuccess to
                        // close its own dialog relies on this dismissal instead.
                        LoadingDialog.builder(MyActivityManager.getInstance().getCurrentActivity()).dismiss();
                    }
                }).launch();
    }

    private String getPath() {
        // The folder sits under the external storage root, and FileUtils.isExist checks it before
        // Luban writes to it.
        String path = Environment.getExternalStorageDirectory() + "/" + "com.fq.pms" + "/pic/";
        FileUtils.isExist(path);
        return path;
    }
}
