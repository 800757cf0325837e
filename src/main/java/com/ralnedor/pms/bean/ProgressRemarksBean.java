/*
 * Holds one progress remark with its author, time, text and pictures, as a mutable Serializable
 * value object.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 维修进度备注（JINDUBEIZHULIST）：flag 1 跟进人，2 工人（work）。
 */
public class ProgressRemarksBean implements Serializable {
    /**
     * flag is kept as a String, so checks against the codes in the class note must compare text,
     * not integers.
     */
    private String flag;
    private String mark;
    /**
     * picList is returned as stored and may be null until it is set.
     */
    private List<PicUrl> picList;
    private String time;
    private String userName;
    private String userPhone;
    /**
     * work is a Ren object held by reference. When set, it must be serializable, or serializing
     * the remark fails.
     */
    private Ren work;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public List<PicUrl> getPicList() {
        return picList;
    }

    public void setPicList(List<PicUrl> picList) {
        this.picList = picList;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public Ren getWork() {
        return work;
    }

    public void setWork(Ren work) {
        this.work = work;
    }
}
