/*
 * Manages a single-photo slot inside a LinearLayout. It starts as a placeholder image, sized width
 * by height, that opens the album picker for one photo. A picked local photo goes to
 * forAddPhotoCut, which puts a PhotoToViewUtil tile in the slot and uploads the photo.
 * addPhotoView instead shows a photo that already has URLs. Every add calls removeAll first, so
 * the layout and pictures never hold more than one photo. photoCount tracks pending uploads
 * through PhotoToViewUtil callbacks.
 */
package com.ralnedor.pms.utils.uploadPhotoUtils;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.enums.PhotoStyleEnum;
import com.ralnedor.pms.enums.UploadStateEnum;
import com.ralnedor.pms.interfaces.ConfirmOrCancelInter;
import com.ralnedor.pms.interfaces.PhotoToViewInter;
import com.ralnedor.pms.ui.dialog.ConfirmOrCancelDialog;
import com.ralnedor.pms.utils.BaseUtil;
import com.ralnedor.pms.utils.GlideUtils;
import com.ralnedor.pms.utils.NetUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 身份证上传
 */

public class IDPhotoUploadUtil {
    /**
     * The request code passed to the picker. The host must use the same code when it handles the
     * result.
     */
    private int code = 0;
    /**
     * Size applied to both the container layout and the placeholder image.
     */
    private int width = 0;
    private int height = 0;
    /**
     * A resource id, resolved through BaseUtil.getDrawable for the placeholder.
     */
    private int drawable = 0;
    private LinearLayout linearLayout;
    /**
     * PhotoToViewUtil appends to this same list, so it always holds what the slot shows.
     */
    private List<PicUrl> pictures = new ArrayList<>();
    private Activity mContext;
    /**
     * Raised when an upload starts and lowered when it succeeds or fails. Zero means nothing is
     * pending.
     */
    private int photoCount = 0;
    /**
     * Non-null only through the Fragment constructor. It decides which picker start is used.
     */
    private Fragment mFragment;

    /**
     * Builds the placeholder at once, so linearLayout must already carry layout params from a
     * parent.
     */
    public IDPhotoUploadUtil(Activity context, int code, int width, int height, LinearLayout linearLayout, int drawable) {
        this.code = code;
        this.width = width;
        this.height = height;
        this.drawable = drawable;
        this.mContext = context;
        this.linearLayout = linearLayout;
        initView();
    }

    /**
     * mContext comes from getActivity, so the fragment must be attached when this runs.
     */
    public IDPhotoUploadUtil(Fragment context, int code, int width, int height, LinearLayout linearLayout, int drawable) {
        this.code = code;
        this.width = width;
        this.height = height;
        this.drawable = drawable;
        this.mFragment = context;
        this.mContext = context.getActivity();
        this.linearLayout = linearLayout;
        initView();
    }


    /**
     * Clears the child views but not pictures. The caller clears pictures first where it must.
     */
    private void initView() {
        linearLayout.removeAllViews();
        setView(linearLayout);
        ImageView imageView = new ImageView(mContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageDrawable(BaseUtil.getDrawable(drawable));
        linearLayout.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetworkAvailable()) {
                    if (mFragment != null) {
                        AlbumUtils.builder().start(mContext, mFragment, code, 1);
                    } else {
                        AlbumUtils.builder().start(mContext, code, 1);
                    }
                }
            }
        });
    }

    /**
     * Edits the view's existing LayoutParams in place, which requires the view to already have
     * params from its parent.
     */
    private void setView(View rl_i_want_buy) {
        ViewGroup.LayoutParams layoutParams = rl_i_want_buy.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        rl_i_want_buy.setLayoutParams(layoutParams);
    }

    /**
     * True when no upload started by forAddPhotoCut is pending, which includes before any photo is
     * added.
     */
    public boolean isUploadWin() {
        return photoCount == 0;
    }


    /**
     * Each entry clears the slot first, so only the last entry decides what is shown.
     */
    public void setPhotoView(List<PicUrl> list) {
        for (PicUrl picUrl : list) {
            addPhotoView(picUrl);
        }
    }

    public void setPhotoView(PicUrl picUrl) {
        addPhotoView(picUrl);
    }

    /**
     * Writes type and subType onto each stored PicUrl in place and returns the live list.
     */
    public List<PicUrl> getPhoto(String type, String subType) {
        for (PicUrl picUrl : pictures) {
            picUrl.setType(type);
            picUrl.setSubType(subType);
        }
        return pictures;
    }

    public List<PicUrl> getPhoto() {
        return pictures;
    }

    /**
     * The slot is cleared before the URL check. A PicUrl with neither small nor big as a URL
     * leaves the layout empty, with no placeholder left to tap.
     */
    public void addPhotoView(final PicUrl picUrl) {
        removeAll();
        if (!StringUtil.isUrl(picUrl.getSmall()) && !StringUtil.isUrl(picUrl.getBig()))
            return;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_modify_image, null);
        //图片
        ImageView imageView = view.findViewById(R.id.iv_img_photo);
        //上传中
        TextView textView = view.findViewById(R.id.tv_img_text);
        textView.setVisibility(View.GONE);
        //加载图片
        GlideUtils.setSmallImageView(picUrl, imageView);
        pictures.add(picUrl);

        //删除
        ImageView iv_img_delete = view.findViewById(R.id.iv_img_delete);
        iv_img_delete.setVisibility(View.VISIBLE);
        iv_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
        // A tap opens the preview at this tile's index among the layout's children; with one tile,
        // that index is 0.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开大图
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    if (v == linearLayout.getChildAt(i)) {
                        AlbumUtils.builder().show(mContext, i, pictures);
                        break;
                    }
                }
            }
        });

        linearLayout.addView(view);
    }


    private void removeAll() {
        linearLayout.removeAllViews();
        pictures.clear();
    }


    /**
     * Each item replaces the previous one, so only the last photo stays. This form passes isDelete
     * as false.
     */
    public void forAddPhotoCut(List<PicUrl> path) {
        if (path != null) {
            for (PicUrl picUrl : path) {
                forAddPhotoCut(picUrl, false);
            }
        }
    }


    public void forAddPhotoCut(List<PicUrl> path, boolean isDelete) {
        if (path != null) {
            for (PicUrl picUrl : path) {
                forAddPhotoCut(picUrl, isDelete);
            }
        }
    }


    public void photoCountClear() {
        this.photoCount = 0;
    }

    /**
     * Never drops below zero, even if more completions than starts arrive.
     */
    public void photoCountMinus() {
        if (photoCount != 0) {
            photoCount--;

        }
    }

    public void photoCountAdd() {
        photoCount++;
    }


    /**
     * Clears the slot, then lets PhotoToViewUtil check the file and build a MODIFY_IMG tile. It
     * also adds picUrl to pictures and starts the upload with a null subType.
     */
    public void forAddPhotoCut(PicUrl picUrl, boolean isDelete) {
        removeAll();
        // width is passed for both sizes, so the tile is width by width.
        final PhotoToViewUtil photoToViewUtil = new PhotoToViewUtil(mContext, PhotoStyleEnum.MODIFY_IMG, pictures, picUrl, null, isDelete, width, width);
        photoToViewUtil.init(new PhotoToViewInter() {
            @Override
            public void initSuccess(View view) {
                // getView applies isDelete after this callback. With isDelete false, the icon
                // shown here ends up hidden.
                ImageView iv_img_delete = view.findViewById(R.id.iv_img_delete);
                //设置为可见
                iv_img_delete.setVisibility(View.VISIBLE);
                // The tile is added only on success. If the file is missing, the slot stays empty
                // apart from the toast.
                linearLayout.addView(view);
            }

            @Override
            public void pictureNonExists() {
                ToastUtil.longToast("找不到所选图片!");
            }

            @Override
            public void pictureAlreadyExists() {
                ToastUtil.showToast("所选图片已经存在!");
            }

            @Override
            public void onClickPicture(PicUrl picUrl) {
                // A failed upload is retried with a null subType. Otherwise a tap opens the
                // preview at index 0. Entries without a local path ignore the tap.
                if (StringUtil.isNotEmpty(picUrl.getPath())) {
                    //是否上传失败，如果上传失败 可以重新上传
                    if (picUrl.getUploadState().equals(UploadStateEnum.UPLOAD_DEFEAT.getState())) {
                        photoToViewUtil.onUpload(picUrl.getPath(), null);
                    } else {
                        AlbumUtils.builder().show(mContext, 0, pictures);
                    }
                }
            }

            @Override
            public void onClickDelete(View view) {
                showDeleteDialog();
            }

            // These forward the tile's counts to this object's own photoCount.
            @Override
            public void photoCountAdd() {
                IDPhotoUploadUtil.this.photoCountAdd();
            }

            @Override
            public void photoCountMinus() {
                IDPhotoUploadUtil.this.photoCountMinus();
            }
        });
    }

    /**
     * Confirm empties pictures and rebuilds the placeholder. Cancel leaves everything as it was.
     */
    private void showDeleteDialog() {
        ConfirmOrCancelDialog.getInstance().build(mContext, "提示", "要删除这张照片吗?", new ConfirmOrCancelInter() {
            @Override
            public void onConfirm() {
                removeAll();
                initView();
            }

            @Override
            public void onCancel() {

            }
        });
    }


}
