/*
 * Ties one round image view to a photo picker and holds at most one photo for it. A tap opens
 * PhotoSelectorActivity for a result with the constructor's request code, through the fragment if
 * one was given and otherwise through the activity. Photos from the caller's result handler
 * (forAddPhotoCut) or preset URLs (setPhotoView) replace whatever was held before, updating the
 * image, the pictures list and the upload array together. getPhoto reads the held URLs back out of
 * the upload array.
 */
package com.ralnedor.pms.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.UploadArray;
import com.ralnedor.pms.bean.UploadImage;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.ui.widget.RoundImageView;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoHeadUtils {

    /**
     * Request code for startActivityForResult; the caller's result handler must compare against
     * the same value.
     */
    private int code = 0;

    private Activity mContext;//上下文
    private TextView textView;//显示文字视图
    /**
     * Only the five-argument constructor sets this; when it is non-empty, the click handler skips
     * the permission check.
     */
    private String mark;
    private RoundImageView roundImageView;
    /**
     * Stays null unless the fragment constructor was used, and decides which component launches
     * the picker.
     */
    private Fragment mFragment;

    /**
     * 选取结果列表
     */
    private List<PhotoModel> pictures = new ArrayList<PhotoModel>();
    private UploadArray uploadArray = new UploadArray();

    public PhotoHeadUtils(Activity context, int Code, RoundImageView iv, TextView textView) {
        this.code = Code;
        this.mContext = context;
        this.roundImageView = iv;
        this.textView = textView;
        initView();
    }

    public PhotoHeadUtils(Activity context, int Code, RoundImageView iv, TextView textView, String mark) {
        this.code = Code;
        this.mContext = context;
        this.roundImageView = iv;
        this.textView = textView;
        this.mark = mark;
        initView();
    }

    public PhotoHeadUtils(Fragment fragment, int Code, RoundImageView iv, TextView textView) {
        this.code = Code;
        this.mFragment = fragment;
        // getActivity() returns null for a fragment that is not attached, so this constructor
        // needs an attached fragment.
        this.mContext = fragment.getActivity();
        this.roundImageView = iv;
        this.textView = textView;
        initView();
    }

    private void initView() {

        roundImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While offline a tap does nothing.
                if (Utils.isNetworkAvailable(mContext)) {
                    Intent intent;
                    intent = new Intent(mContext, PhotoSelectorActivity.class);
                    // Every instance passes the same CANT_CHOOSE_MORE value as the picker's "code"
                    // extra.
                    intent.putExtra("code", Constants.CANT_CHOOSE_MORE);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // With a mark the picker opens at once; without one it opens only if
                    // havePermissions passes for the given key.
                    if (StringUtil.isNotEmpty(mark)) {
                        if (mFragment != null) {
                            // Launching through the fragment sends the result to the fragment's
                            // onActivityResult, not the activity's.
                            mFragment.startActivityForResult(intent, code);
                        } else {
                            mContext.startActivityForResult(intent, code);
                        }
                    } else {
                        if (Utils.havePermissions(mContext, true, "fq_pz_yggl_xg")) {
                            if (mFragment != null) {
                                mFragment.startActivityForResult(intent, code);
                            } else {
                                mContext.startActivityForResult(intent, code);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 判断图片是否上传完成
     */
    public boolean isUploadWin() {
        return uploadArray.getPhotoCount() == 0;
    }

    /**
     * 设置默认图片
     *
     */
    public void setPhotoView(List<PicUrl> list) {
        // Each call clears first, so only the last entry with a URL is kept; an empty list changes
        // nothing.
        for (PicUrl url : list) {
            setPhotoView(url);
        }
    }

    /**
     * 获取图片模型
     *
     */
    public List<PicUrl> getPhoto(String type, String code) {
        // The code parameter hides the request-code field and becomes each entry's sub-type.
        List<PicUrl> list = new ArrayList<>();
        for (UploadImage item : uploadArray.getItemImageList()) {
            PicUrl url = new PicUrl();
            url.setBig(item.getReturnUrl());
            url.setSmall(item.getReturnUrlSmall());
            url.setType(type);
            url.setSubType(code);
            list.add(url);
        }
        return list;
    }

    /**
     * 获取图片模型
     *
     */
    public List<PicUrl> getPhoto() {
        List<PicUrl> list = new ArrayList<>();
        for (UploadImage item : uploadArray.getItemImageList()) {
            PicUrl url = new PicUrl();
            url.setBig(item.getReturnUrl());
            url.setSmall(item.getReturnUrlSmall());
            list.add(url);
        }
        return list;
    }

    public void setPhotoView(PicUrl url) {
        // Clears before the URL check, so a PicUrl with no URL in either field empties the held
        // state but leaves the image and text as they were.
        removeAll();
        // One URL is enough. For example, an empty small and a valid big give a model with only an
        // original path, while the upload entry still copies the empty small value.
        if (StringUtil.isUrl(url.getSmall()) || StringUtil.isUrl(url.getBig())) {
            textView.setVisibility(View.GONE);
            PhotoModel mode = new PhotoModel();
            if (StringUtil.isNotEmpty(url.getId())) {
                mode.setId(url.getId());
            }
            if (StringUtil.isNotEmpty(url.getSmall())) {
                if (StringUtil.isUrl(url.getSmall())) {
                    mode.setThumbnailPath(url.getSmall());
                }
            }
            if (StringUtil.isNotEmpty(url.getBig())) {
                if (StringUtil.isUrl(url.getBig())) {
                    mode.setOriginalPath(url.getBig());
                }
            }
            ImageLoaderUtil.setSmallImageView(mode, roundImageView);
            pictures.add(mode);
            UploadImage image = new UploadImage();
            image.setReturnUrl(url.getBig());
            image.setReturnUrlSmall(url.getSmall());
            uploadArray.getItemImageList().add(image);
        }
    }

    /**
     * 移除所有图片
     */
    private void removeAll() {
        // All three collections are cleared together so they keep describing the same photo.
        pictures.clear();
        uploadArray.getItemImageList().clear();
        uploadArray.getUrlList().clear();
    }

    /**
     * 选择照片
     *
     */
    public void forAddPhotoCut(List<PhotoModel> list) {
        // Only the last model survives the loop, as in setPhotoView.
        for (PhotoModel model : list) {
            forAddPhotoCut(model);
        }
    }

    /**
     * 选择照片
     *
     */
    public void forAddPhotoCut(PhotoModel photoModel) {
        removeAll();
        // The shared uploadArray is passed in, so anything ChoosePhoto records there is what
        // getPhoto later reads.
        ChoosePhoto choosePhoto = new ChoosePhoto(mContext, "B_2_IMG", uploadArray);
        choosePhoto.toPhotoManage(photoModel.getOriginalPath(), null);
        pictures.add(photoModel);
        // Unlike setPhotoView, this shows the photo through the big-image loader.
        ImageLoaderUtil.setBigImageView(photoModel, roundImageView);
    }
}
