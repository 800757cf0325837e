/*
 * Compresses local images and posts them as multipart form uploads to a photo service, then
 * reports the returned image URLs through a PhotoUploadInter callback. Each toUpload overload
 * stores the callback in the shared inter field, hands every path to CompressUtil, and calls one
 * of the two uploadImageRequest overloads once compression succeeds. A single-image upload goes to
 * PHOTO_SERVICE when a subType is given and to PHOTO_SERVICE_THREE otherwise; a multi-image upload
 * always goes to PHOTO_SERVICE_THREE. Replies are parsed as JSON with success, url and urlSmall,
 * and results are delivered on the UI thread through HttpUtils.runOnUiThread. Because inter is one
 * field, a new toUpload call on the same instance replaces the callback that uploads still in
 * flight will use.
 */
package com.ralnedor.pms.utils.uploadPhotoUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.global.OtherNetUrl;
import com.ralnedor.pms.interfaces.PhotoCompressInte;
import com.ralnedor.pms.interfaces.PhotoUploadInter;
import com.ralnedor.pms.interfaces.TimeCountDownInter;
import com.ralnedor.pms.manager.MyActivityManager;
import com.ralnedor.pms.ui.dialog.LoadingDialog;
import com.ralnedor.pms.utils.LogUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.TimeCountDownUtil;
import com.ralnedor.pms.utils.UserUtil;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 上传方法
 */
public class PhotoUploadUtil {

    /**
     * Receives upload results; every toUpload overload sets it before work starts, and the network
     * and countdown callbacks read it later, so it must be set before an uploadImageRequest
     * overload runs.
     */
    private PhotoUploadInter inter;

    /**
     * Returns a fresh instance on each call, so separate builder() chains do not share a callback.
     */
    public static PhotoUploadUtil builder() {
        return new PhotoUploadUtil();
    }

    /**
     * 单独上传
     *
     * @param path    压缩图片的路径
     * @param subType 上传类型
     */
    public PhotoUploadUtil toUpload(String path, String subType, PhotoUploadInter inter) {
        // Stored before compression starts because the compression callback and the later network
        // callbacks read it.
        this.inter = inter;

        CompressUtil.builder().
                setPath(path).start(new PhotoCompressInte() {

            @Override
            public void onSuccess(File file) {
                // The subType passed on here decides which endpoint the single-file request uses.
                uploadImageRequest(file, subType);
            }
        });

        return this;
    }

    /**
     * 单独上传
     *
     * @param path 压缩图片的路径
     */
    public PhotoUploadUtil toUpload(String path, PhotoUploadInter inter) {
        this.inter = inter;

        CompressUtil.builder().
                setPath(path).start(new PhotoCompressInte() {

            @Override
            public void onSuccess(File file) {
                // An empty subType sends the file to PHOTO_SERVICE_THREE and adds no subType form
                // field.
                uploadImageRequest(file, "");
            }
        });

        return this;
    }

    /**
     * 多图上传
     *
     * @param picUrls 需要压缩的图片路径列表
     * @param subType 上传类型
     */
    public PhotoUploadUtil toUpload(final List<PicUrl> picUrls, final String subType, PhotoUploadInter inter) {
        this.inter = inter;

        // The multi-file response handler dismisses this dialog when the body is empty, when
        // success is false, or when parsing throws.
        LoadingDialog.builder(MyActivityManager.getInstance().getCurrentActivity()).show();

        // Collects compressed file paths in the order the onSuccess calls arrive, which sets the
        // order of the parts in the request.
        final List<String> files = new ArrayList<>();
        for (PicUrl url : picUrls) {
            CompressUtil.builder().
                    setPath(url.getPath()).start(new PhotoCompressInte() {

                @Override
                public void onSuccess(File file) {
                    files.add(file.getPath());
                    LogUtil.e("upload ----  filePath --- " + file.getPath());
                    // The upload fires only when the count of compressed files reaches the input
                    // count; with three PicUrls, the third success triggers one request. An empty
                    // list never triggers an upload.
                    if (picUrls.size() == files.size()) {
                        uploadImageRequest(files, subType);
                    }
                }
            });
        }

        return this;
    }


    /**
     * 多图上传
     *
     * @param picUrls 需要压缩的图片路径列表
     */
    public PhotoUploadUtil toUpload(final List<PicUrl> picUrls, PhotoUploadInter inter) {
        this.inter = inter;

        LoadingDialog.builder(MyActivityManager.getInstance().getCurrentActivity()).show();

        final List<String> files = new ArrayList<>();
        for (PicUrl url : picUrls) {
            CompressUtil.builder().
                    setPath(url.getPath()).start(new PhotoCompressInte() {

                @Override
                public void onSuccess(File file) {
                    files.add(file.getPath());
                    // Same counting rule as the subType overload, but with no subType field and no
                    // logging.
                    if (picUrls.size() == files.size()) {
                        uploadImageRequest(files, "");
                    }
                }
            });
        }

        return this;
    }

    /**
     * 上传多张图片
     *
     * @param filePaths 文件路径
     * @param subType   上传类型
     */
    public void uploadImageRequest(List<String> filePaths, String subType) {
        // A new client is built for each call, with 120-second connect, write and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .build();
        // Every file part is sent with this media type, whatever the image format is.
        final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");

        Request request = null;
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder();

            // Each file becomes a part whose field name and file name are both the file's name.
            for (String filePath : filePaths) {
                File file = new File(filePath);
                builder.addFormDataPart(file.getName(), file.getName(), RequestBody.create(MEDIA_TYPE_MARKDOWN, file));
            }

            // These two fixed fields, data1 URL-encoded as UTF-8 and data2 as "100", go with every
            // upload.
            builder.addFormDataPart("data1", URLEncoder.encode("如果包含中文的处理方式", "UTF-8"));
            builder.addFormDataPart("data2", "100");

            // When the user has no gcid, the form field is omitted but the gcid header is still
            // sent, with an empty value.
            String gcid = "";
            if (StringUtil.isNotEmpty(UserUtil.getGcid())) {
                gcid = UserUtil.getGcid();
                builder.addFormDataPart("gcid", gcid);
            }

            if (StringUtil.isNotEmpty(subType)) {
                builder.addFormDataPart("subType", subType);
            }

            MultipartBody requestBody = builder.build();
            // Multi-file uploads use PHOTO_SERVICE_THREE even when a subType is given.
            request = new Request.Builder()
                    .url(OtherNetUrl.PHOTO_SERVICE_THREE)
                    .addHeader("gcid", gcid)
                    .post(requestBody)
                    .build();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // enqueue runs the call on OkHttp's worker threads; both callbacks switch to the UI thread
        // before they touch inter or the dialog.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        inter.onFailure();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the network thread, because string() does blocking I/O and
                // consumes the body.
                final String responseBody = response.body().string();

                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (StringUtil.isNotEmpty(responseBody)) {
                            try {
                                JSONObject object = JSON.parseObject(responseBody);
                                // url and urlSmall hold semicolon-joined lists paired by index;
                                // "a;b" with "a_s;b_s" gives onSuccess("a","a_s"), then
                                // onSuccess("b","b_s"), then one onSuccess with a two-item list.
                                if (object.getBoolean("success").equals(true)) {
                                    String url = object.getString("url");
                                    String urlSmall = object.getString("urlSmall");

                                    LogUtil.e("upload ----  url --- " + url);
                                    LogUtil.e("upload ----  urlSmall --- " + urlSmall);

                                    String[] urls = url.split(";");
                                    String[] urlSmalls = urlSmall.split(";");

                                    List<PicUrl> picUrlList = new ArrayList<>();

                                    for (int i = 0; i < urls.length; i++) {
                                        inter.onSuccess(urls[i], urlSmalls[i]);
                                        picUrlList.add(new PicUrl(urls[i], urlSmalls[i]));
                                    }

                                    inter.onSuccess(picUrlList);

                                } else {
                                    // When success is false or parsing throws, the handler only
                                    // dismisses the dialog; it calls onFailure only for an empty
                                    // body.
                                    LoadingDialog.builder(MyActivityManager.getInstance().getCurrentActivity()).dismiss();
                                }
                            } catch (Exception e) {
                                LoadingDialog.builder(MyActivityManager.getInstance().getCurrentActivity()).dismiss();
                            }

                        } else {
                            LoadingDialog.builder(MyActivityManager.getInstance().getCurrentActivity()).dismiss();
                            inter.onFailure();
                        }
                    }
                });
            }
        });
    }

    /**
     * 上传一张图片
     *
     * @param file    文件
     * @param subType 上传类型
     */
    public void uploadImageRequest(final File file, final String subType) {
        //倒计时
        TimeCountDownUtil util = new TimeCountDownUtil(180000, 1000, new TimeCountDownInter() {
            // Tick events are ignored; only the end of the countdown matters.
            @Override
            public void onTick(long second) {

            }

            // When the 180000 ms countdown with 1000 ms ticks finishes, failure is reported
            // through inter.
            @Override
            public void onFinish() {
                inter.onFailure();
            }
        });

        // Single uploads use 60-second timeouts, half those of the multi-file request.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");

        Request request = null;
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder();

            builder.addFormDataPart("data1", URLEncoder.encode("如果包含中文的处理方式", "UTF-8"));
            builder.addFormDataPart("data2", "100");

            String gcid = "";
            if (StringUtil.isNotEmpty(UserUtil.getGcid())) {
                gcid = UserUtil.getGcid();
                builder.addFormDataPart("gcid", gcid);
            }

            // A non-empty subType adds the subType field and selects PHOTO_SERVICE; otherwise the
            // request goes to PHOTO_SERVICE_THREE.
            String url;
            if (StringUtil.isNotEmpty(subType)) {
                builder.addFormDataPart("subType", subType);
                url = OtherNetUrl.PHOTO_SERVICE;
            } else {
                url = OtherNetUrl.PHOTO_SERVICE_THREE;
            }

            // The file part is added after the text fields, whereas the multi-file request adds
            // its files first.
            builder.addFormDataPart(file.getName(), file.getName(), RequestBody.create(MEDIA_TYPE_MARKDOWN, file));

            MultipartBody requestBody = builder.build();
            request = new Request.Builder()
                    .url(url)
                    .addHeader("gcid", gcid)
                    .post(requestBody)
                    .build();

        } catch (Exception e) {
            e.printStackTrace();
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        inter.onFailure();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseBody = response.body().string();

                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Parsing happens before the empty check, so any exception falls to
                            // the catch; in this handler every outcome other than success calls
                            // onFailure, and the dialog is never touched.
                            JSONObject object = JSON.parseObject(responseBody);

                            if (StringUtil.isNotEmpty(responseBody)) {
                                if (object.getBoolean("success").equals(true)) {
                                    String url = object.getString("url");
                                    String urlSmall = object.getString("urlSmall");

                                    LogUtil.e("upload ----  url --- " + url);
                                    LogUtil.e("upload ----  urlSmall --- " + urlSmall);

                                    // The single pair is reported twice, once as two strings and
                                    // once as a one-item list, so an implementer of either method
                                    // receives it.
                                    inter.onSuccess(url, urlSmall);

                                    List<PicUrl> pics = new ArrayList<>();
                                    pics.add(new PicUrl(url, urlSmall));
                                    inter.onSuccess(pics);

                                } else {
                                    inter.onFailure();
                                }
                            } else {
                                inter.onFailure();
                            }
                        } catch (Exception e) {
                            inter.onFailure();
                        }
                    }
                });
            }
        });
    }
}
