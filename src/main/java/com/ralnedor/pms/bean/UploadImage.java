/*
 * Tracks one image being uploaded: its local path, the full-size and small addresses returned
 * after upload, a photo subtype and the views that show it. uploadState holds one of the strings
 * "upload_ing", "upload_win" or "upload_defeat". setTimeCount marks the image as failed only if
 * the state is still "upload_ing" when the countdown finishes, so a result stored earlier with
 * setUploadState stays.
 */
package com.ralnedor.pms.bean;

import android.view.View;
import android.widget.TextView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.interfaces.TimeCountDownInter;
import com.ralnedor.pms.ui.widget.RoundAngleImageView;
import com.ralnedor.pms.utils.ChoosePhoto;
import com.ralnedor.pms.utils.TimeCountDownUtil;

/**
 * 一张正在上传的图片：本地路径、上传后的地址、上传状态（upload_ing / upload_win / upload_defeat）及其显示控件。
 */
public class UploadImage {
    private ChoosePhoto choosePhoto;
    private RoundAngleImageView imageView;
    private String path;
    private String returnUrl;
    private String returnUrlSmall;
    private String subType;
    private TextView textView;
    /**
     * Compared as a raw string in setTimeCount, so values must match the UploadStateEnum strings
     * exactly.
     */
    private String uploadState;
    private View view;

    public ChoosePhoto getChoosePhoto() {
        return choosePhoto;
    }

    public void setChoosePhoto(ChoosePhoto choosePhoto) {
        this.choosePhoto = choosePhoto;
    }

    public RoundAngleImageView getImageView() {
        return imageView;
    }

    public void setImageView(RoundAngleImageView imageView) {
        this.imageView = imageView;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getReturnUrlSmall() {
        return returnUrlSmall;
    }

    public void setReturnUrlSmall(String returnUrlSmall) {
        this.returnUrlSmall = returnUrlSmall;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public String getUploadState() {
        return uploadState;
    }

    public void setUploadState(String uploadState) {
        this.uploadState = uploadState;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * 开始上传计时：3 分钟后仍在上传中，则标为上传失败
     */
    public void setTimeCount() {
        // 180000 = 3 × 60 × 1000 ms, with a tick every 1000 ms; the tick callback does nothing, so
        // only the finish acts.
        new TimeCountDownUtil(180000, 1000, new TimeCountDownInter() {
            @Override
            public void onTick(long second) {
            }

            @Override
            public void onFinish() {
                // The state is read when the timer ends, not when it starts, so an upload that
                // already finished is left alone; putting the constant first also avoids a
                // NullPointerException when no state was set.
                if ("upload_ing".equals(uploadState)) {
                    uploadState = "upload_defeat";
                    // textView must be set by this point, because it is dereferenced here without
                    // a null check.
                    textView.setTextColor(textView.getResources().getColor(R.color.red));
                    textView.setText("上传失败!");
                }
            }
        });
    }
}
