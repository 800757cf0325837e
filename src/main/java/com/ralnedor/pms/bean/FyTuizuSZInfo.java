/*
 * Holds one income or expense entry as plain strings plus a picture list, filled through setters
 * and read back through getters with no checks or conversion. Every field starts null, and money
 * and the three time values stay text, so any parsing or validation happens in the code that reads
 * them.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 退租时录入的一条收支（本地表单，随 FyAddShouzhiEvent 传回）。
 */
public class FyTuizuSZInfo implements Serializable {
    private String beginTime;
    private String desc;
    private String endTime;
    /**
     * Any text is accepted here, numeric or not; no conversion happens on set or get.
     */
    private String money;
    private List<PicUrl> picList;
    private String predictTime;
    /**
     * type and typeId are set independently, so nothing here keeps the label and its id in step.
     */
    private String type;
    private String typeId;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<PicUrl> getPicList() {
        return picList;
    }

    public void setPicList(List<PicUrl> picList) {
        this.picList = picList;
    }

    public String getPredictTime() {
        return predictTime;
    }

    public void setPredictTime(String predictTime) {
        this.predictTime = predictTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
