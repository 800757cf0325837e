/*
 * Saves a view as a JPEG in the app's external files directory and shares it through ShareSDK,
 * either as the local file or as the URL returned after uploading it. One shared instance holds
 * the Activity from the latest getInstance call and the last saved file, so saveBitmap must run
 * first. A failed save leaves mFile null, and shareHous and upLoadFile then report failure.
 * Network and ShareSDK callbacks post back to the UI thread before touching toasts or the loading
 * indicator.
 */
package com.ralnedor.pms.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.global.OtherNetUrl;
import com.ralnedor.pms.ui.activity.PosterShareActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 截图分享：先保存截图，再上传后按网络图片分享（upLoadFile）或直接分享本地图片（shareHous）
 */
public class ShareUtils {

    private static ShareUtils mInstance;
    private Activity mActivity;
    private File mFile;  //最近一次保存的截图

    public static ShareUtils getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new ShareUtils();
        }
        mInstance.mActivity = activity;
        return mInstance;
    }

    /**
     * 保存ScrollView的全部内容
     */
    public void saveScrollViewBitmap(ScrollView scrollView, String name) {
        // saveBitmap already detects a ScrollView, so this only names the intent.
        saveBitmap(scrollView, name);
    }

    /**
     * 保存view的截图为name.jpg
     */
    public void saveBitmap(View v, String name) {
        Bitmap bitmap;
        if (v instanceof ScrollView) {
            bitmap = PosterShareActivity.getBitmapByView((ScrollView) v);
        } else {
            // Captures the view at its current laid-out size. A view with zero width or height
            // makes createBitmap throw IllegalArgumentException.
            bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(bitmap));
        }
        // Reusing a name overwrites the earlier capture with that name.
        mFile = new File(mActivity.getExternalFilesDir(null), name + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(mFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // The partial file is removed and mFile cleared, so a later share reports failure
            // instead of sending a broken image.
            mFile.delete();
            mFile = null;
        }
    }

    /**
     * 分享本地截图到platformName
     */
    public void shareHous(String platformName) {
        if (mFile == null) {
            showToast(mActivity, "分享失败");
            return;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(mFile.getAbsolutePath());
        // Shares the file by path as an image, without uploading.
        sp.setShareType(Platform.SHARE_IMAGE);
        share(platformName, sp);
    }

    /**
     * 上传截图，成功后按返回的图片地址分享到platformName
     */
    public void upLoadFile(final String platformName) {
        // Copying the Activity keeps pending callbacks tied to this caller even if another
        // getInstance call replaces mActivity meanwhile.
        final Activity activity = mActivity;
        if (mFile == null) {
            showToast(activity, "分享失败");
            return;
        }
        // The loading indicator shown here is cancelled in both callbacks.
        Utils.startLoading(activity);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        // gcid stays empty when no user is logged in. It is always sent as a header, but as a form
        // field only when non-empty.
        String gcid = "";
        if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getGcid())) {
            gcid = BaseApplication.getCurrentUser().getGcid().trim();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        try {
            builder.addFormDataPart("data1", URLEncoder.encode("如果包含中文的处理方式", "UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        builder.addFormDataPart("data2", "100");
        if (StringUtil.isNotEmpty(gcid)) {
            builder.addFormDataPart("gcid", gcid);
        }
        // The file name is used both as the field name and as the upload filename.
        builder.addFormDataPart(mFile.getName(), mFile.getName(),
                RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), mFile));
        Request request = new Request.Builder()
                .url(OtherNetUrl.PHOTO_SERVICE_THREE)
                .addHeader("gcid", gcid)
                .addHeader("app", "ios")
                .post(builder.build())
                .build();
        // enqueue returns at once, and the callbacks run on an OkHttp background thread, so UI
        // work is posted with runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.cancelLoading();
                        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the background thread, because string() does network
                // I/O, and only the text is passed to the UI thread.
                final String s = response.body().string();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.cancelLoading();
                        try {
                            JSONObject json = JSON.parseObject(s);
                            // Boolean.TRUE.equals treats a missing or null "success" as failure.
                            // Non-JSON replies throw into the catch, and both cases end at the
                            // failure toast.
                            if (Boolean.TRUE.equals(json.getBoolean("success"))) {
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setImageUrl(json.getString("url"));
                                sp.setShareType(Platform.SHARE_IMAGE);
                                share(platformName, sp);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Each call sets a new listener on the platform and replaces the previous one.
     */
    private void share(String platformName, Platform.ShareParams sp) {
        final Activity activity = mActivity;
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // showToast posts to the UI thread, so these callbacks can arrive on any thread.
                showToast(activity, "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                showToast(activity, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                showToast(activity, "分享取消");
            }
        });
        platform.share(sp);
    }

    private static void showToast(final Activity activity, final String msg) {
        // Activity.runOnUiThread runs at once when already on the UI thread and otherwise queues
        // the toast.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
