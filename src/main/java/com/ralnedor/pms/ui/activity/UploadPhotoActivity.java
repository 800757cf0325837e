/*
 * Shows and extends the photo set attached to one business record. The record id, business type,
 * subtype and photo limit arrive as intent extras, and the existing photos are loaded from the
 * server into the grid. Tapping add opens the photo selector, which may pick only as many photos
 * as are still free. The picked files are compressed if they are large and uploaded in one
 * multipart request. The returned image links are then bound to the record with a second request,
 * and the grid is reloaded from the server.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.global.OtherNetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.PhotoGridView;
import com.ralnedor.pms.utils.CompressPhoto;
import com.ralnedor.pms.utils.GetFileSize;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.photoselector.util.CommonUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 类描述：图片上传
 */
public class UploadPhotoActivity extends BaseActivity {

    /**
     * The grid's photo count is the number of photos already attached, and it caps how many more
     * the selector may return.
     */
    private PhotoGridView hsv_fit_showphoto;
    private Button mSave;

    /**
     * Each successful load replaces this list instead of adding to it, and its size is the
     * starting index number for newly uploaded photos.
     */
    private List<PicUrl> PicUrlList = new ArrayList<>(); //所有图片集合

    /**
     * All four values come from intent extras in initData. The id is sent as tblId when loading
     * and is written as both tblId and tblSubId on newly bound photos.
     */
    private String id;
    private String typeId;
    private String subTypeId;
    /**
     * The photo limit is kept as a string and parsed with Integer.valueOf on every add click.
     */
    private String count;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view=View.inflate(mContext, R.layout.activity_upload_photo,null);
        addViewToParentLayout(view);

        hsv_fit_showphoto = (PhotoGridView) view.findViewById(R.id.hsv_fit_showphoto);
        mSave = (Button) view.findViewById(R.id.bt_hup_save);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(v_tfour_status_bar);
        tv_tfour_name.setText("图片上传");
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        typeId = getIntent().getStringExtra("typeId");
        subTypeId = getIntent().getStringExtra("subTypeId");
        count = getIntent().getStringExtra("count");

        // This first load fills PicUrlList and the grid before the user adds anything.
        getPhotoList();
    }

    /**
     * 获得图片数据
     */
    private void getPhotoList() {
        String url = NetUrl.GET_PHOTO;
        JSONObject paramsJSON = new JSONObject();
        try {
            // Each filter is sent only when it is non-empty, so a missing extra leaves its key out
            // of the request entirely.
            if (StringUtil.isNotEmpty(id)) {
                // 当前单据号
                paramsJSON.put("tblId",id);
            }
            if (StringUtil.isNotEmpty(typeId)) {
                // 业务类型
                paramsJSON.put("type",typeId);
            }
            if (StringUtil.isNotEmpty(subTypeId)) {
                // 小类型
                paramsJSON.put("subType",subTypeId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(String s) {
                // The body is parsed only when Utils.getResultCode accepts the response.
                if (Utils.getResultCode(mContext, s)) {
                    // 获取图片数据并显示
                    ResultArray<PicUrl> tResultArray = JSON.parseObject(s.toString(), new TypeToken<ResultArray<PicUrl>>() {
                    }.getType());
                    // Only a non-empty result replaces the grid, so an empty or missing list
                    // leaves the photos already shown in place.
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null && tResultArray.getResult().getList().size() > 0) {
                        PicUrlList.clear();
                        // The field is pointed at the parsed list, so the clear() above empties
                        // only the old list object.
                        PicUrlList = tResultArray.getResult().getList();
                        // 显示图片
                        hsv_fit_showphoto.clear();
                        hsv_fit_showphoto.setPhotoView(PicUrlList);
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    protected void initOnclickListenter() {
        mSave.setOnClickListener(this);

        // 添加图片
        hsv_fit_showphoto.setAddPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable(mContext)) {
                    // 创建PhotoSelectorActivity，启动Activity
                    if (hsv_fit_showphoto.getListSize() > Integer.valueOf(count) - 1) {
                        Toast.makeText(UploadPhotoActivity.this, "仅可选取" + Integer.valueOf(count) + "张图片!", Toast.LENGTH_SHORT).show();
                    } else {
                        CommonUtils.launchActivityForResult(UploadPhotoActivity.this, PhotoSelectorActivity.class, 0, Integer.valueOf(count) - hsv_fit_showphoto.getListSize());
                    }
                }
            }
        });
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //保存
            case R.id.bt_hup_save:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored. A cancelled selection, one with no
        // extras, or one with no photos returns before any upload starts.
        if (requestCode == 0) {
            if (data == null) {
                return;
            }
            Bundle b = data.getExtras(); //选图页面回传的数据
            if (b == null) {
                return;
            }
            @SuppressWarnings("unchecked")
            List<PhotoModel> photos = (List<PhotoModel>) b.getSerializable("photos");
            if (photos == null || photos.isEmpty()) {
                return;
            }
            uploadImageRequest(photos);
        }
    }

    /**
     * 接收返回图片地址（图片上传）
     */
    public void uploadImageRequest(List<PhotoModel> photos) {
        // A new client with 60-second connect, write and read timeouts is built for each upload
        // call.
        String postUrl = OtherNetUrl.PHOTO_SERVICE_THREE;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS);
        final OkHttpClient abHttpUtil = builder.build();
        Request request = null;
        final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
        try {
            MultipartBody.Builder formBody = new MultipartBody.Builder();
            // Each photo becomes one form part, and both the part name and the file name are taken
            // from the file that is actually sent. That file may be the compressed copy rather
            // than the original.
            for (PhotoModel photo : photos) {
                String photoPath = photo.getOriginalPath();
                photoPath = returnCompressPhotoPath(photoPath);
                File file = new File(photoPath);
                formBody.addFormDataPart(file.getName(), file.getName(), RequestBody.create(MEDIA_TYPE_MARKDOWN, file));
            }
            // The value of data1 is URL-encoded as UTF-8 before it is added. data1 and data2 are
            // fixed fields sent with every upload.
            formBody.addFormDataPart("data1", URLEncoder.encode("如果包含中文的处理方式", "UTF-8"));
            formBody.addFormDataPart("data2", "100");
            //如果登录了系统，就会将用户的gcid 放在上传图片的参数里面。 否则则不放。
            if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getGcid())) {
                formBody.addFormDataPart("gcid", BaseApplication.getCurrentUser().getGcid().trim());
            }
            formBody.addFormDataPart("subType", subTypeId);// 图片分类
            RequestBody body = formBody.build();
            Request.Builder requestBuilder = new Request.Builder()
                    .url(postUrl);
            if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getGcid())) {
                requestBuilder.addHeader("gcid", BaseApplication.getCurrentUser().getGcid().trim());
            }
            request = requestBuilder
                    .addHeader("app", "ios")
                    .post(body)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        /**
         * 从报文中获取图片链接。 然后调用接口进行绑定关系
         */
        Call call = abHttpUtil.newCall(request);
        // OkHttp runs these callbacks off the main thread, so every Toast and other UI change is
        // posted through runOnUiThread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.cancelLoading();
                        Toast.makeText(UploadPhotoActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback thread and captured as final so that the UI
                // runnable can use it.
                final String s = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty body ends here without cancelling the loading indicator or
                        // showing a message.
                        if (s != null && !s.equals("")) {
                            try {
                                JSONObject json = JSON.parseObject(s);
                                Boolean success = json.getBoolean("success");
                                if (success.equals(true)) {
                                    String url = json.getString("url");
                                    String urlSmall = json.getString("urlSmall");
                                    // url and urlSmall are semicolon-separated lists that are
                                    // paired by position. For example, "a;b" and "as;bs" give two
                                    // PicUrl entries, (a, as) and (b, bs). The loop runs over the
                                    // full-size list.
                                    String[] allUrl = url.split(";");
                                    String[] allSmall = urlSmall.split(";");
                                    List<PicUrl> picList = new ArrayList<>();
                                    for (int index = 0; index < allUrl.length; index++) {
                                        PicUrl picUrl = new PicUrl(allUrl[index], allSmall[index]);
                                        picUrl.setTblId(id);
                                        picUrl.setTblSubId(id);
                                        picUrl.setType(typeId);
                                        picUrl.setSubType(subTypeId);
                                        // Index numbers continue after the existing photos. With 3
                                        // photos already loaded, two new photos are numbered "3"
                                        // and "4".
                                        picUrl.setIndexNumber(PicUrlList.size() + index + "");

                                        picList.add(picUrl);
                                    }
                                    // Binding runs only after the whole batch is parsed, so every
                                    // uploaded photo in the batch goes in one bind request.
                                    bindPhotos(picList);
                                } else {
                                    // When success is false or parsing throws, the only response
                                    // is to cancel the loading indicator, and nothing is bound.
                                    Utils.cancelLoading();
                                }
                            } catch (Exception e) {
                                Utils.cancelLoading();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 如果图片大于指定大小就压缩
     *
     * @param path
     * @return
     */
    private String returnCompressPhotoPath(String path) {
        // A path to a missing file is returned unchanged.
        File file = new File(path);
        if (file.exists()) {
            long fileSize = 0L;
            GetFileSize sizeGetter = new GetFileSize();
            File sizeFile = new File(path);
            try {
                // If reading the size throws, fileSize stays at 0 and the file is sent without
                // compression.
                fileSize = sizeGetter.getFileSizes(sizeFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 图片超过指定大小就压缩
            if (fileSize > (200 * 1024)) {
                CompressPhoto compressPhoto = new CompressPhoto();
                path = compressPhoto.returnCompressPhotoPath(path, 0, 0);
            }
        }
        return path;
    }

    /**
     * 绑定上传的图片与业务
     *
     * @param picList
     */
    private void bindPhotos(List<PicUrl> picList) {
        // The server links the uploaded images to the record. On an accepted result the list is
        // reloaded, so the grid and PicUrlList show what the server now holds.
        String url = NetUrl.BIND_PHOTO;
        JSONObject paramsJSON = new JSONObject();
        try {
            //图片路径集合
            paramsJSON.put("picList", picList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //绑定图片
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(String s) {
                if (Utils.getResultCode(mContext, s)) {
                    getPhotoList();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }
}
