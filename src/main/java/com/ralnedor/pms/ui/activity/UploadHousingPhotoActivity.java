/*
 * Shows the house entries passed in the launching intent as a refreshable list, loads each entry's
 * existing pictures and lets the user upload more. A refresh, started automatically in initData,
 * posts one picture query per entry, stores any returned list on that entry and redraws the shared
 * adapter. An upload first needs a target entry set through setThisHouse. showListDialog then
 * picks a category and opens the photo picker, whose result reaches onActivityResult.
 * uploadImageRequest compresses large files, sends them in one multipart request and passes the
 * returned URLs to bindPhotos, whose success triggers another refresh. Back and save behaviour
 * depend on the isPage extra.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.HouseName;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.SubType;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.global.OtherNetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.OnClickListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.UploadHousingPhotoAdapter;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.PromptDialog;
import com.ralnedor.pms.utils.CompressPhoto;
import com.ralnedor.pms.utils.GetFileSize;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.photoselector.util.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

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

public class UploadHousingPhotoActivity extends BaseActivity implements OnRefreshListener {
    /**
     * Intent extra passed to the adapter; it also decides whether the bedroom category is offered,
     * which codes "1", "3" and "0" add and "2" and "4" do not.
     */
    private String type;
    /**
     * Intent extra: with "1", back asks for confirmation through goBack. With "2", save closes two
     * other screens and broadcasts. Any other value, or none, just finishes.
     */
    private String isPage = "";
    /**房源信息*/
    private ArrayList<HouseName> names = new ArrayList<>();
    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    /**自定义adapter*/
    private UploadHousingPhotoAdapter mAdapter;
    /**
     * Entry the next upload binds to; uploadImageRequest reads its parent id, id and current
     * picture count when the server answers.
     */
    private HouseName thisHouse;
    /**
     * subType is the category value of the pending upload, set by a sheet item or setSubType and
     * sent both in the upload form and on each bound picture; typeKey keeps the label of the
     * chosen sheet item.
     */
    private String subType,typeKey;
    /**
     * Filled in initData in display order and turned into sheet items by showListDialog.
     */
    private List<SubType> subTypeList = new ArrayList<>();
    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        // The inflated layout is added to the base parent layout before the findViewById calls, so
        // those lookups can find its views.
        View view = View.inflate(mContext, R.layout.activity_housingphoto, null);
        addViewToParentLayout(view);

        srl_rlv_refresh = (SmartRefreshLayout) findViewById(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) findViewById(R.id.rv_rlv_recycler);

    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("房屋图片");
    }

    @Override
    protected void initData() {

        // Extras are read inside a try: if getExtras() fails, names keeps its empty list and
        // isPage stays "". A missing "names" key makes names null, which onRefresh checks for.
        try {
            names = (ArrayList<HouseName>) getIntent().getExtras().getSerializable("names");
            type = getIntent().getExtras().getString("type");
            isPage = getIntent().getExtras().getString("isPage");
        } catch (Exception e) {

        }
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the same names list, so setting pictures on an entry and calling
        // notifyDataSetChanged updates its row.
        mAdapter = new UploadHousingPhotoAdapter(UploadHousingPhotoActivity.this, type, R.layout.item_uploadhousingphoto, names);
        rv_rlv_recycler.setAdapter(mAdapter);

        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setEnableLoadmore(false);
        //设置监听
        srl_rlv_refresh.setOnRefreshListener(this);
        // Triggers onRefresh at once, so the pictures of every entry load when the screen opens.
        srl_rlv_refresh.autoRefresh();

        //添加类型
        subTypeList.add(new SubType("环境","110"));
        subTypeList.add(new SubType("楼道","111"));
        subTypeList.add(new SubType("客厅","112"));
        switch (type){
            case "1":
                subTypeList.add(new SubType("卧室","113"));
                break;
            case "2":
                break;
            case "3":
            case "0":
                subTypeList.add(new SubType("卧室","113"));
                break;
            case "4":
                break;
        }
        subTypeList.add(new SubType("厨房","114"));
        subTypeList.add(new SubType("卫生间","115"));
        subTypeList.add(new SubType("户型图","116"));
        subTypeList.add(new SubType("其他","117"));
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        findViewById(R.id.bt_hup_save).setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same isPage rules as the back icon in onClick.
        if (StringUtil.isNotEmpty(isPage)) {
            if ("1".equals(isPage)) {
                goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_hup_save:
                if (StringUtil.isNotEmpty(isPage)) {
                    // Edit flow: closes the current ChoiceEditHousingModuleActivity and
                    // HousingDetailsActivity instances, sends the "xiugaiHouseInfo" broadcast,
                    // then closes this screen.
                    if ("2".equals(isPage)) {
                        showToast("保存成功");
                        ChoiceEditHousingModuleActivity.instance.finish();
                        HousingDetailsActivity.instance.finish();
                        Intent intent = new Intent("xiugaiHouseInfo");
                        sendBroadcast(intent);
                        finish();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.iv_tfour_back:
                if (StringUtil.isNotEmpty(isPage)) {
                    if ("1".equals(isPage)) {
                        goBack();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Only delegates to the superclass.
     */
    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {


        // The refresh indicator stops at once; the queries below run asynchronously and each
        // updates its own entry when it answers.
        srl_rlv_refresh.finishRefresh();
        if (names!=null) {
            // One request per entry, so responses may arrive in any order; each touches only the
            // entry it was started for.
            for (HouseName thisName : names) {
                getPhotoList(thisName);
            }
        }

    }
    /**
     * 获取房源信息的图片
     * */
    private void getPhotoList(final HouseName thisName){

        JSONObject paramsJSON = new JSONObject();
        try {
            // Ids are sent only when non-empty; the fixed type 1 matches the type "1" that
            // uploadImageRequest sets on pictures it binds.
            if (StringUtil.isNotEmpty(thisName.getParentId())) {
                paramsJSON.put("tblId", thisName.getParentId());
            }
            if (StringUtil.isNotEmpty(thisName.getId())) {
                paramsJSON.put("tblSubId", thisName.getId());
            }
            paramsJSON.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_PHOTO, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                if(Utils.getResultCode(mContext,content)){
                    ResultArray<PicUrl> tResultArray = JSON.parseObject(content.toString(), new TypeToken<ResultArray<PicUrl>>() {}.getType());
                    // Only a non-empty result replaces the entry's picture list; an empty or
                    // missing list leaves the earlier pictures in place.
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null && tResultArray.getResult().getList().size()>0) {
                        thisName.setPicList(tResultArray.getResult().getList());
                        mAdapter.notifyDataSetChanged();
                    }
                }

            }
            @Override
            public void onFailure() {
            }
        });


    }

    public void setThisHouse(HouseName thisHouse) {
        this.thisHouse = thisHouse;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    /**
     * 绑定图片和房源信息
     */
    private void bindPhotos(List<PicUrl> picUrlList) {
        JSONObject paramsJSON = new JSONObject();
        try {
            // The whole batch from one upload is bound in a single request.
            paramsJSON.put("picList", picUrlList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, NetUrl.BIND_PHOTO, paramsJSON,  true,new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                if(Utils.getResultCode(mContext,content)){
                    // On success a full refresh reloads every entry, so the newly bound pictures
                    // appear.
                    srl_rlv_refresh.autoRefresh();
                }
            }
            @Override
            public void onFailure() {
            }
        });
    }

    /**
     *  上传图片，成功后绑定到当前房源
     * */
    public void uploadImageRequest(List<PhotoModel> photos) {

        // A new client with 60-second connect, write and read timeouts is built for each upload.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)//设置连接超时
                .writeTimeout(60, TimeUnit.SECONDS)//设置写超时
                .readTimeout(60, TimeUnit.SECONDS);//设置读超时
        OkHttpClient mOkHttpClient = builder.build();
        Request request = null;
        // Every file part is sent with this media type, using the file name as both field name and
        // file name.
        final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
        try {
            MultipartBody.Builder requestBody = new MultipartBody.Builder();
            for (PhotoModel photoModel : photos) {
                String photoPath = photoModel.getOriginalPath();
                // Files over 200 KB are swapped for a compressed copy, so the path may change
                // here.
                photoPath = returnCompressPhotoPath(photoPath);
                File file = new File(photoPath);
                requestBody.addFormDataPart(file.getName(), file.getName(), RequestBody.create(MEDIA_TYPE_MARKDOWN, file));
            }
            requestBody.addFormDataPart("data1", URLEncoder.encode("如果包含中文的处理方式", "UTF-8"));
            requestBody.addFormDataPart("data2", "100");
            // When a user with a non-empty gcid is present, the trimmed gcid is sent both as a
            // form field here and as a header below.
            if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getGcid())) {
                requestBody.addFormDataPart("gcid", BaseApplication.getCurrentUser().getGcid().trim());
            }
            if (StringUtil.isNotEmpty(subType)) {
                requestBody.addFormDataPart("subType", subType);
            }
            RequestBody body = requestBody.build();
            Request.Builder requestBuilder = new Request.Builder()
                    .url(OtherNetUrl.PHOTO_SERVICE_THREE);
            if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getGcid())) {
                requestBuilder.addHeader("gcid",BaseApplication.getCurrentUser().getGcid().trim());
            }
            request = requestBuilder
                    .addHeader("app","ios")
                    .post(body)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call call = mOkHttpClient.newCall(request);
        // enqueue runs these callbacks off the main thread, so dialog and toast work is posted
        // back with runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                UploadHousingPhotoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.cancelLoading();
                        showToast("上传失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the background thread, because string() does network I/O,
                // and only the text is handed to the UI thread.
                final String s = response.body().string();
                UploadHousingPhotoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (s != null && !s.equals("")) {
                            try {
                                JSONObject json = JSON.parseObject(s);
                                Boolean success = json.getBoolean("success");
                                if (success.equals(true)) {
                                    String url = json.getString("url");
                                    String urlSmall = json.getString("urlSmall");
                                    // url and urlSmall are semicolon-separated lists matched by
                                    // position: "a;b" with "as;bs" yields two pictures, (a, as)
                                    // and (b, bs).
                                    String[] allUrl = url.split(";");
                                    String[] allSmall = urlSmall.split(";");
                                    List<PicUrl> picUrlList = new ArrayList<PicUrl>();
                                    for (int i = 0; i < allUrl.length; i++) {
                                        PicUrl picUrl = new PicUrl(allUrl[i], allSmall[i]);
                                        picUrl.setTblId(thisHouse.getParentId());
                                        picUrl.setTblSubId(thisHouse.getId());
                                        picUrl.setType("1");
                                        picUrl.setSubType(subType);
                                        if (thisHouse != null && thisHouse.getPicList() != null) {
                                            // Each picture in one upload gets its own index,
                                            // following on from the current picture count. With 3
                                            // existing pictures, the new ones get "3", "4", ...
                                            picUrl.setIndexNumber((thisHouse.getPicList().size() + i) + "");
                                        }
                                        picUrlList.add(picUrl);
                                    }
                                    bindPhotos(picUrlList);
                                } else {

                                    // A false success flag, or any exception while parsing or
                                    // building pictures, only dismisses the loading indicator.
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
     * Returns the path unchanged when the file does not exist or is at most 204800 bytes (200 ×
     * 1024). A 300,000-byte file is replaced by CompressPhoto's result, while a 150,000-byte file
     * is sent as is.
     */
    private String returnCompressPhotoPath(String photoPath) {
        File file = new File(photoPath);
        if (!file.exists()) {

        } else {
            //超过200KB的图片需要压缩
            GetFileSize g = new GetFileSize();
            long length = 0;
            File ff = new File(photoPath);
            try {
                // If reading the size throws, length stays 0 and the file is sent uncompressed.
                length = g.getFileSizes(ff);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (length > 204800) {
                CompressPhoto compressPhoto = new CompressPhoto();
                photoPath = compressPhoto.returnCompressPhotoPath(photoPath, 0, 0);

            }
        }
        return photoPath;
    }

    /**
     * 底部弹出 ActionSheetDialog 对话框
     */
    public void showListDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(mContext);
        // The sheet can be dismissed by the cancel action or by touching outside it.
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(
                true);
        for (final SubType sub:subTypeList
             ) {
            // Copied into finals so each item's listener keeps its own category, not the loop's
            // last one.
            final String subType = sub.getSubType();
            final String key = sub.getKey();
            // The label shown is the key, and choosing an item stores both values on the activity
            // before the picker opens.
            dialog.addSheetItem(key, ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            UploadHousingPhotoActivity.this.subType = subType;
                            typeKey = key;
                            // Request code 0 is the one onActivityResult waits for.
                            CommonUtils.launchActivityForResult(UploadHousingPhotoActivity.this, PhotoSelectorActivity.class, 0);
                        }
                    });
        }
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker started from showListDialog uses code 0. Its "photos" extra starts an
        // upload only when it holds at least one photo.
        if (requestCode == 0) {

            if (data != null && data.getExtras() != null) {
                    List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");

                    if (photos != null
                            && !photos.isEmpty()) {
                    uploadImageRequest(photos);
                }
            }

        }

    }
    /**
     * 返回
     */
    private void goBack() {

        // The screen closes only if the user confirms in the dialog; otherwise editing continues.
        PromptDialog.getInstance().showDialog(this, true, "确定要退出当前页面的编辑吗?\n退出后可在房源详情中继续编辑", new OnClickListenerInterface() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
