/*
 * Manages a one-photo slot inside a LinearLayout. An empty slot shows a tappable placeholder that
 * opens PhotoSelectorActivity for a result, and a filled slot shows a thumbnail with a delete
 * button. Photos arrive either as existing URLs through setPhotoView or as a picked PhotoModel
 * through forAddPhotoCut, which hands the file to ChoosePhoto for upload. Both paths call
 * removeAll first, so each new photo replaces whatever the slot held, in the views, in pictures
 * and in uploadArray. getPhoto and isUploadWin read uploadArray back, and confirming the delete
 * dialog clears everything and rebuilds the placeholder.
 */
package com.ralnedor.pms.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.UploadArray;
import com.ralnedor.pms.bean.UploadImage;
import com.ralnedor.pms.global.Constants;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoProof {
    /**
     * Request code for startActivityForResult when the placeholder is tapped; the host matches it
     * in onActivityResult before passing the selection to forAddPhotoCut.
     */
    private int code = 0;//启动码
    /**
     * Pixel size applied to both the container and the placeholder; forAddPhotoCut passes width
     * twice to ChoosePhoto, so uploaded items are square.
     */
    private int width = 0;
    private int height = 0;
    private int drawable = 0;
    private Activity mContext;
    private LinearLayout linearLayout;
    /**
     * Models handed to ShowPhoto for the full-size viewer, kept in step with uploadArray's image
     * list by both add paths and by removeAll.
     */
    private List<PhotoModel> pictures = new ArrayList<PhotoModel>();
    private UploadArray uploadArray = new UploadArray();
    private Fragment mFragment;
    /**
     * Passed to ChoosePhoto uploads and, when non-empty, makes the viewer show the server URL
     * instead of the local file.
     */
    private String subType;//业务类型

    public PhotoProof(Activity mContext, int code, int width, int height,
                      LinearLayout linearLayout, int drawable) {
        this.code = code;
        this.width = width;
        this.height = height;
        this.drawable = drawable;
        this.mContext = mContext;
        this.linearLayout = linearLayout;
        initView();
    }

    /**
     * The result is delivered to this fragment's onActivityResult rather than the activity's,
     * because the click handler launches through mFragment when it is set.
     */
    public PhotoProof(Fragment mFragment, int code, int width, int height,
                      LinearLayout linearLayout, int drawable) {
        this.code = code;
        this.width = width;
        this.height = height;
        this.drawable = drawable;
        this.mFragment = mFragment;
        // The fragment must already be attached, since mContext is used at once by initView to
        // build views.
        this.mContext = (Activity) mFragment.getActivity();
        this.linearLayout = linearLayout;
        initView();
    }

    /**
     * Rebuilds the empty state: a single placeholder ImageView sized width by height showing the
     * drawable resource.
     */
    private void initView() {
        //移除所有子视图
        this.linearLayout.removeAllViews();
        //设置布局大小
        setView(this.linearLayout);
        //添加图片控件
        ImageView imageView = new ImageView(this.mContext);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(this.width, this.height));
        imageView.setImageResource(this.drawable);
        this.linearLayout.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network the tap does nothing, so no photo can be picked for upload while
                // offline.
                if (Utils.isNetworkAvailable(mContext)) {
                    Intent intent = new Intent(mContext, PhotoSelectorActivity.class);
                    intent.putExtra("code", Constants.CANT_CHOOSE_MORE);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);//在进入和退出界面没有效果
                    // Launching through the fragment routes the result back to it; otherwise the
                    // activity gets it with the same request code.
                    if (null != mFragment)
                        mFragment.startActivityForResult(intent, code);
                    else
                        mContext.startActivityForResult(intent, code);
                }
            }
        });
    }

    /**
     * The cast requires the container's parent to be a LinearLayout, since its layout params must
     * be LinearLayout.LayoutParams.
     */
    private void setView(LinearLayout layout) {

        // 拿到你要控制的layout
        LinearLayout.LayoutParams fanmian = (android.widget.LinearLayout.LayoutParams) layout.getLayoutParams();

        // 控制layout高度
        fanmian.height = this.height;
        // 控制layout宽度
        fanmian.width = this.width;

        //把参数给layout
        layout.setLayoutParams(fanmian);
    }

    /**
     * Returns true exactly when uploadArray reports a photo count of zero.
     */
    public boolean isUploadWin() {
        if (uploadArray.getPhotoCount() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 将照片列表填充到布局中
     *
     * @param list
     */
    public void setPhotoView(List<PicUrl> list) {
        // Each setPhotoView call starts with removeAll, so after the loop only the last PicUrl in
        // the list is shown and kept; an empty list leaves the slot unchanged.
        for (PicUrl item : list) {
            setPhotoView(item);
        }
    }

    /**
     * 获取照片
     *
     * @return
     */
    public List<PicUrl> getPhoto(String type, String subType) {
        // Builds one PicUrl per stored upload from its returned big and small URLs, tagging each
        // with the given type and subType; returns an empty list when nothing is stored.
        List<PicUrl> photoList = new ArrayList<>();
        for (UploadImage item : uploadArray.getItemImageList()) {
            PicUrl temp = new PicUrl();
            temp.setBig(item.getReturnUrl());
            temp.setSmall(item.getReturnUrlSmall());
            temp.setType(type);
            temp.setSubType(subType);
            photoList.add(temp);
        }
        return photoList;
    }

    /**
     * 获取照片
     *
     * @return
     */
    public List<PicUrl> getPhoto() {
        // Same as the tagged version but leaves type and subType unset on each PicUrl.
        List<PicUrl> photoList = new ArrayList<>();
        for (UploadImage item : uploadArray.getItemImageList()) {
            PicUrl temp = new PicUrl();
            temp.setBig(item.getReturnUrl());
            temp.setSmall(item.getReturnUrlSmall());
            photoList.add(temp);
        }
        return photoList;
    }

    /**
     * 将照片填充到布局中
     *
     * @param picUrl
     */
    public void setPhotoView(PicUrl picUrl) {
        /*加载图片*/
        removeAll();
        // When neither URL passes isUrl, the method returns after removeAll has already run. The
        // layout then shows the add button again and no photo.
        if (!StringUtil.isUrl(picUrl.getSmall()) && !StringUtil.isUrl(picUrl.getBig())) {
            initView();
            return;
        }

        // The text label in the item layout is hidden because photos loaded from URLs need no
        // upload status.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_repairimage, null);
        ImageView iv_new_img_image = itemView.findViewById(R.id.iv_new_img_image);
        TextView tv_new_img_text = itemView.findViewById(R.id.tv_new_img_text);
        tv_new_img_text.setVisibility(View.GONE);
        PhotoModel photoModel = new PhotoModel();
        // Each field is copied only when valid, so a PicUrl with a usable big URL but a bad small
        // one still shows, with no thumbnail path set.
        if (StringUtil.isNotEmpty(picUrl.getId())) {
            photoModel.setId(picUrl.getId());
        }

        if (StringUtil.isNotEmpty(picUrl.getSmall()) && StringUtil.isUrl(picUrl.getSmall())) {
            photoModel.setThumbnailPath(picUrl.getSmall());
        }

        if (StringUtil.isNotEmpty(picUrl.getBig()) && StringUtil.isUrl(picUrl.getBig())) {
            photoModel.setOriginalPath(picUrl.getBig());
        }

        ImageLoaderUtil.setSmallImageView(photoModel, iv_new_img_image);
        // Recording the photo in both pictures and uploadArray lets getPhoto return it again
        // without a new upload.
        pictures.add(photoModel);

        UploadImage uploadImage = new UploadImage();
        uploadImage.setReturnUrl(picUrl.getBig());
        uploadImage.setReturnUrlSmall(picUrl.getSmall());
        uploadArray.getItemImageList().add(uploadImage);

        ImageView iv_new_img_delete = itemView.findViewById(R.id.iv_new_img_delete);
        iv_new_img_delete.setVisibility(View.VISIBLE);
        iv_new_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
        //查看大图
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped item's child index selects the picture for ShowPhoto; after removeAll
                // the item is the only child, so the index is 0.
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    if (v == linearLayout.getChildAt(i)) {
                        new ShowPhoto(mContext, i, pictures);
                        break;
                    }
                }
            }
        });
        linearLayout.addView(itemView);
    }

    /**
     * Clears the views, the viewer list and both upload lists together so they never disagree
     * about what the slot holds.
     */
    private void removeAll() {
        linearLayout.removeAllViews();
        pictures.clear();
        uploadArray.getItemImageList().clear();
        uploadArray.getUrlList().clear();

    }

    /**
     * @param selected
     */
    public void forAddPhotoCut(List<PhotoModel> selected) {
        // Each forAddPhotoCut call clears the slot first, so with several selections only the last
        // one remains.
        for (PhotoModel photoModel : selected) {
            forAddPhotoCut(photoModel);
        }
    }

    /**
     * 添加图片
     *
     * @param photoModel
     */
    public void forAddPhotoCut(PhotoModel photoModel) {
        //加载图片
        removeAll();
        // ChoosePhoto writes into the shared uploadArray and returns the item view, or null when
        // it produces none, in which case the slot stays empty.
        ChoosePhoto choosePhoto = new ChoosePhoto(mContext, "B_2_IMG", uploadArray, width, width);
        View itemView = choosePhoto.toPhotoManage(photoModel.getOriginalPath(), subType);
        if (null != itemView) {
            UploadImage tagImage = (UploadImage) itemView.findViewById(R.id.iv_new_img_image).getTag();
            // The image view's tag carries the UploadImage; a status text of msg_existing means
            // this file is already uploading or uploaded, so only a toast is shown and the slot
            // stays empty.
            if (tagImage.getTextView().getText().equals("msg_existing")) {
                Utils.showToast(mContext, "图片正在上传，或已经上传");
            } else {
                // Only a newly accepted photo is added to pictures and gets delete and tap
                // handlers.
                pictures.add(photoModel);
                ImageView iv_new_img_delete = (ImageView) itemView.findViewById(R.id.iv_new_img_delete);
                iv_new_img_delete.setVisibility(View.VISIBLE);
                iv_new_img_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDeleteDialog();
                    }
                });
                itemView.findViewById(R.id.iv_new_img_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UploadImage uploadImage = (UploadImage) v.getTag();
                        String path = uploadImage.getPath();
                        if (StringUtil.isNotEmpty(path)) {
                            // A failed upload is retried on tap: the status text switches to an
                            // uploading message in white and the same path is resent with the
                            // current subType.
                            if (StringUtil.isNotEmpty(uploadImage.getUploadState()) && uploadImage.getUploadState().equals("upload_defeat")) {
                                TextView textView = uploadImage.getTextView();
                                textView.setText("上传中...");
                                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                                //再次上传
                                uploadImage.getChoosePhoto().uploadImageRequest(
                                        uploadArray,
                                        uploadImage.getPath(),
                                        subType);
                            } else {
                                //查看大图
                                if (StringUtil.isNotEmpty(subType)) {
                                    // Once uploaded under a subType, the server URL replaces the
                                    // first picture's original path so the viewer loads the remote
                                    // image.
                                    String url = uploadImage.getReturnUrl();
                                    if (StringUtil.isNotEmpty(url)) {
                                        pictures.get(0).setOriginalPath(url);
                                    }

                                }
                                new ShowPhoto(mContext, 0, pictures);
                            }
                        }
                    }
                });
                linearLayout.addView(itemView);
            }
        }
    }

    /**
     * 删除图片
     */
    private void showDeleteDialog() {
        // Only a positive answer clears the slot and restores the placeholder; the negative button
        // just closes the dialog.
        Dialog dialog = new AlertDialog.Builder(mContext).setTitle("提示")
                .setMessage("要删除这张照片吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removeAll();
                        initView();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Must be set before forAddPhotoCut, since uploads and retries read subType at the time they
     * run.
     */
    public void setSubType(String subType) {
        this.subType = subType;
    }
}
