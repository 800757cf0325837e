/*
 * Turns one local photo into a tile view, adds it to a shared PicUrl list and uploads it, updating
 * an overlay on the tile during the upload. init must be called first. It reports a missing file
 * or a path already in the list; otherwise it inflates the layout for the style and calls getView.
 * Success stores the returned big and small URLs, and failure marks the PicUrl failed. Both lower
 * the caller's count and hide the spinner. Taps on the image or delete icon go back through the
 * PhotoToViewInter.
 */
package com.ralnedor.pms.utils.uploadPhotoUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.enums.PhotoStyleEnum;
import com.ralnedor.pms.enums.UploadStateEnum;
import com.ralnedor.pms.interfaces.PhotoToViewInter;
import com.ralnedor.pms.interfaces.PhotoUploadInter;
import com.ralnedor.pms.ui.widget.RoundAngleImageView;
import com.ralnedor.pms.utils.AnimUtil;
import com.ralnedor.pms.utils.GlideUtils;
import com.ralnedor.pms.utils.NetUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.List;

public class PhotoToViewUtil implements View.OnClickListener {


    /**
     * Views are filled by whichever init view method ran. iv_new_img_delete stays null for the big
     * layout.
     */
    private ImageView iv_img_loading_bg, iv_new_img_delete;
    private TextView tv_new_img_text;
    private AVLoadingIndicatorView avi_img_loading;
    private RoundAngleImageView iv_new_img_image;
    /**
     * photoPath is copied from picUrl at construction and is the path both checked and uploaded.
     */
    private String subType = "", photoPath = "";
    private Context mContext;
    private PhotoToViewInter toViewInterface;
    /**
     * Stays null with the short constructor, which makes init use the small layout.
     */
    private PhotoStyleEnum photoStyleEnum;
    private int width = 0, height = 0;

    /**
     * Owned by the caller. This class only appends picUrl to it and reads it for duplicates.
     */
    private List<PicUrl> picList;
    private boolean isDelete = true;
    private PicUrl picUrl = null;
    /**
     * The root of the inflated tile, handed to initSuccess and onClickDelete.
     */
    private View view;

    /**
     * picUrl must not be null, because its path is read here. A width or height of 0 keeps the
     * layout's own size.
     */
    public PhotoToViewUtil(Context context, PhotoStyleEnum photoStyleEnum, List<PicUrl> picList, PicUrl picUrl, String subType, boolean isDelete, int width, int height) {
        this.mContext = context;
        this.photoStyleEnum = photoStyleEnum;
        this.picList = picList;
        this.picUrl = picUrl;
        this.photoPath = picUrl.getPath();
        this.subType = subType;
        this.isDelete = isDelete;
        this.width = width;
        this.height = height;
    }

    /**
     * Leaves the style null and the sizes at 0, so init builds the small layout without resizing.
     */
    public PhotoToViewUtil(Context context, List<PicUrl> picList, PicUrl picUrl, String subType, boolean isDelete) {
        this.mContext = context;
        this.picList = picList;
        this.picUrl = picUrl;
        this.photoPath = picUrl.getPath();
        this.subType = subType;
        this.isDelete = isDelete;
    }

    public PicUrl getPicUrl() {
        return picUrl;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    /**
     * Checks run in order. A missing file stops first. Then a path already in picList, for example
     * the same path picked twice, gives pictureAlreadyExists and builds no view. SMALL_IMG and
     * every other style, including null, use the small layout.
     */
    public void init(PhotoToViewInter photoToViewInter) {
        this.toViewInterface = photoToViewInter;
        if (!new File(photoPath).exists()) {
            toViewInterface.pictureNonExists();
        } else if (isPhotoExist(photoPath)) {
            toViewInterface.pictureAlreadyExists();
        } else {
            if (photoStyleEnum == PhotoStyleEnum.BIG_IMG) {
                initBigView();
            } else if (photoStyleEnum == PhotoStyleEnum.MODIFY_IMG) {
                initView();
            } else if (photoStyleEnum == PhotoStyleEnum.SMALL_IMG) {
                initSmallView();
            } else {
                initSmallView();
            }
        }
    }

    /**
     * Resizes the image and the text width, but not the root. No delete icon is looked up here, so
     * getView skips delete handling.
     */
    private void initBigView() {
        //大图
        view = LayoutInflater.from(mContext).inflate(R.layout.item_big_image, null);
        //图片
        iv_new_img_image = view.findViewById(R.id.iv_img_photo);
        //上传中
        tv_new_img_text = view.findViewById(R.id.tv_img_text);
        //上传中加载
        iv_img_loading_bg = view.findViewById(R.id.iv_img_loading_bg);
        avi_img_loading = view.findViewById(R.id.avi_img_loading);
        // Sizes apply only when both are set; a single zero keeps the XML size.
        if (width != 0 && height != 0) {
            //设置图片大小
            ViewGroup.LayoutParams layoutParams = iv_new_img_image.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            iv_new_img_image.setLayoutParams(layoutParams);
            //设置文字宽度
            ViewGroup.LayoutParams layoutParams2 = tv_new_img_text.getLayoutParams();
            layoutParams2.width = width;
            tv_new_img_text.setLayoutParams(layoutParams2);
        }
        getView();
    }

    //自定义大小
    public void initView() {
        //初始化下载中的view//用于加载组件中子控件
        view = LayoutInflater.from(mContext).inflate(R.layout.item_modify_image, null);
        RelativeLayout rl_img_parent = view.findViewById(R.id.rl_img_parent);
        iv_new_img_image = view.findViewById(R.id.iv_img_photo);
        tv_new_img_text = view.findViewById(R.id.tv_img_text);
        iv_new_img_delete = view.findViewById(R.id.iv_img_delete);
        iv_img_loading_bg = view.findViewById(R.id.iv_img_loading_bg);
        avi_img_loading = view.findViewById(R.id.avi_img_loading);
        if (width != 0 && height != 0) {
            //设置宽高
            ViewGroup.LayoutParams layoutParams2 = rl_img_parent.getLayoutParams();
            layoutParams2.height = height;
            layoutParams2.width = width;
            rl_img_parent.setLayoutParams(layoutParams2);
            //设置文字宽度
            ViewGroup.LayoutParams layoutParams4 = tv_new_img_text.getLayoutParams();
            layoutParams4.width = width;
            tv_new_img_text.setLayoutParams(layoutParams4);
        }
        getView();
    }


    /**
     * Uses the layout's own sizes and ignores width and height.
     */
    public void initSmallView() {
        //初始化下载中的view//用于加载组件中子控件
        view = LayoutInflater.from(mContext).inflate(R.layout.item_small_image, null);
        iv_new_img_image = view.findViewById(R.id.iv_img_photo);
        tv_new_img_text = view.findViewById(R.id.tv_img_text);
        iv_new_img_delete = view.findViewById(R.id.iv_img_delete);
        iv_img_loading_bg = view.findViewById(R.id.iv_img_loading_bg);
        avi_img_loading = view.findViewById(R.id.avi_img_loading);
        getView();
    }


    /**
     * initSuccess runs before the listeners, the delete visibility and the list add. Changes a
     * host makes to the delete icon in initSuccess are therefore overridden by isDelete below.
     */
    public View getView() {
        //设置图片
        GlideUtils.setImageView(photoPath, iv_new_img_image);
        tv_new_img_text.setVisibility(View.GONE);
        //初始化成功
        toViewInterface.initSuccess(view);
        //上传中
        picUrl.setUploadState(UploadStateEnum.UPLOAD_ING.getState());
        picUrl.setPath(photoPath);
        //设置监听单击
        iv_new_img_image.setOnClickListener(this);

        // The big layout has no delete icon, so this is skipped there.
        if (iv_new_img_delete != null) {
            //是否可删除
            if (isDelete) {
                iv_new_img_delete.setOnClickListener(this);
                iv_new_img_delete.setVisibility(View.VISIBLE);
            } else {
                iv_new_img_delete.setVisibility(View.GONE);
            }
        }


        //添加到集合
        picList.add(picUrl);
        // The count goes up before the upload starts, so an immediate failure lowers it back to
        // where it was.
        toViewInterface.photoCountAdd();
        onUpload(photoPath, subType);
        return view;
    }

    /**
     * Also used to retry a failed upload. Without a network it marks the photo failed at once and
     * never shows the uploading overlay.
     */
    public void onUpload(String photoPath, String subType) {
        if (NetUtil.isNetworkAvailable()) {
            setOnUpload();
            PhotoUploadUtil.builder().toUpload(photoPath, subType, new PhotoUploadInter() {
                @Override
                public void onSuccess(String big, String small) {
                    //上传成功
                    uploadSuccess();
                    // uploadSuccess has already set UPLOAD_WIN, so the state shows won for a
                    // moment before big and small are stored.
                    picUrl.setBig(big);
                    picUrl.setSmall(small);
                }

                // The list form of the callback is not used for single uploads.
                @Override
                public void onSuccess(List<PicUrl> list) {
                }

                @Override
                public void onFailure() {
                    uploadDefeat();
                }
            });
        } else {
            //没有网络上传失败
            uploadDefeat();
        }
    }

    /**
     * Shows the white uploading text, the dimmed background and the spinner over the tile.
     */
    private void setOnUpload() {
        tv_new_img_text.setText("上传中...");
        tv_new_img_text.setVisibility(View.VISIBLE);
        tv_new_img_text.setTextColor(mContext.getResources().getColor(R.color.white));
        iv_img_loading_bg.setVisibility(View.VISIBLE);
        avi_img_loading.setVisibility(View.VISIBLE);
        avi_img_loading.show();
    }

    /**
     * Marks the PicUrl failed, which lets a later tap retry it. Shows red failure text and lowers
     * the caller's count.
     */
    private void uploadDefeat() {
        if (picUrl != null) {
            //上传失败
            picUrl.setUploadState(UploadStateEnum.UPLOAD_DEFEAT.getState());
            tv_new_img_text.setTextColor(mContext.getResources().getColor(R.color.red));
            tv_new_img_text.setText("上传失败!");
            tv_new_img_text.setVisibility(View.VISIBLE);
            toViewInterface.photoCountMinus();
        }
        iv_img_loading_bg.setVisibility(View.GONE);
        avi_img_loading.setVisibility(View.GONE);
        avi_img_loading.hide();
    }


    /**
     * Shows the completion text, then fades it out through AnimUtil, marks the upload won and
     * lowers the count.
     */
    private void uploadSuccess() {
        if (picUrl != null) {
            tv_new_img_text.setText("上传完成");
            picUrl.setUploadState(UploadStateEnum.UPLOAD_WIN.getState());
            //慢慢消失
            AnimUtil.setAlphaGone(tv_new_img_text);
            toViewInterface.photoCountMinus();
        }
        iv_img_loading_bg.setVisibility(View.GONE);
        avi_img_loading.setVisibility(View.GONE);
        avi_img_loading.hide();
    }


    /**
     * Exact string match on the path, so one file reached by two different path strings is not
     * seen as a duplicate.
     */
    public boolean isPhotoExist(String path) {
        for (PicUrl picUrl : picList) {
            if (picUrl.getPath().equals(path))
                return true;
        }
        return false;
    }

    /**
     * Dispatches by view id. Delete passes the whole tile view, and an image tap passes this
     * tile's PicUrl.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_img_delete:
                toViewInterface.onClickDelete(view);
                break;
            case R.id.iv_img_photo:
                toViewInterface.onClickPicture(picUrl);
                break;
        }
    }

}
