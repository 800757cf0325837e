/*
 * Describes one image as a mutable Serializable value object. Its fields say where its copies are,
 * which record owns it and how its upload stands. Nothing here chooses between the local and
 * remote copies, so callers decide which field to show.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 图片（GET_PHOTO、HOUSE_TUPIAN 及各实体的 picList）。
 */
public class PicUrl implements Serializable {
    private String id;
    private String big; //大图地址
    /**
     * canDelete is primitive, so an image built by any constructor is not deletable until
     * setCanDelete(true) is called.
     */
    private boolean canDelete; //能否删除
    /**
     * indexNumber and uploadState are text. Sorting images by indexNumber needs a numeric parse,
     * because string order puts "10" before "9".
     */
    private String indexNumber; //序号
    private String path; //本地路径
    private String res; //本地图片
    private String small; //小图地址
    private String subType; //图片子类型
    private String tblId; //所属主表 id
    private String tblSubId; //所属子表 id
    private String type; //图片类型
    private String uploadState; //上传状态

    public PicUrl() {
    }

    /**
     * Sets only big; small and every other String field stay null, so code that reads small from
     * such an instance gets null.
     */
    public PicUrl(String big) {
        this.big = big;
    }

    /**
     * Sets both sizes at once and stores the arguments as given, including null.
     */
    public PicUrl(String big, String small) {
        this.big = big;
        this.small = small;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBig() {
        return big;
    }

    public void setBig(String big) {
        this.big = big;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public String getIndexNumber() {
        return indexNumber;
    }

    public void setIndexNumber(String indexNumber) {
        this.indexNumber = indexNumber;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getTblId() {
        return tblId;
    }

    public void setTblId(String tblId) {
        this.tblId = tblId;
    }

    public String getTblSubId() {
        return tblSubId;
    }

    public void setTblSubId(String tblSubId) {
        this.tblSubId = tblSubId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUploadState() {
        return uploadState;
    }

    public void setUploadState(String uploadState) {
        this.uploadState = uploadState;
    }
}
