/*
 * Each state wraps the exact string kept in UploadImage.uploadState, which is compared against
 * these literal values rather than against the enum.
 */
package com.ralnedor.pms.enums;

/**
 * 图片上传状态
 */
public enum UploadStateEnum {

    UPLOAD_ING("upload_ing"),       //上传中
    UPLOAD_WIN("upload_win"),       //上传成功
    UPLOAD_DEFEAT("upload_defeat"); //上传失败

    private String state;

    UploadStateEnum(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }
}
