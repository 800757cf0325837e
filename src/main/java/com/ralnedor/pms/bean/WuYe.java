/*
 * Groups strings, int codes and three lists (Meter entries, HouseConfigure items and PicUrl
 * entries), with plain accessors and no logic. No field has an initializer: the strings and lists
 * start as null and the ints as 0, so callers reading a list before it is set must handle null.
 * The list setters keep the caller's list reference. Later changes to that list show through the
 * getter, and changes made through the getter reach the caller's list. It does not implement
 * Serializable.
 */
package com.ralnedor.pms.bean;

import java.util.List;

public class WuYe {
    /**
     * byA, byB and byC are independent strings; nothing here fills or combines them.
     */
    private String byA;
    private String byB;
    private String byC;
    private String ct;
    private String ctId;
    /**
     * deliveryType and compactType accept any int; no allowed values are checked here.
     */
    private int deliveryType;
    private String gcid;
    private String etId;
    /**
     * meterDetaile and articlesDetaile keep that spelling in their accessor names, getMeterDetaile
     * and getArticlesDetaile.
     */
    private List<Meter> meterDetaile;
    private List<HouseConfigure> articlesDetaile;
    private String et;
    private String comment;
    private String id;
    private String compactId;

    private int compactType;
    /**
     * deliveryTime is text, stored and returned with no date parsing.
     */
    private String deliveryTime;
    private List<PicUrl> picList;

    public String getCtId() {
        return ctId;
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getEtId() {
        return etId;
    }

    public void setEtId(String etId) {
        this.etId = etId;
    }

    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getByB() {
        return byB;
    }

    public void setByB(String byB) {
        this.byB = byB;
    }

    public String getByA() {
        return byA;
    }

    public void setByA(String byA) {
        this.byA = byA;
    }

    public String getByC() {
        return byC;
    }

    public void setByC(String byC) {
        this.byC = byC;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public List<Meter> getMeterDetaile() {
        return meterDetaile;
    }

    public void setMeterDetaile(List<Meter> meterDetaile) {
        this.meterDetaile = meterDetaile;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompactId() {
        return compactId;
    }

    public void setCompactId(String compactId) {
        this.compactId = compactId;
    }

    public int getCompactType() {
        return compactType;
    }

    public void setCompactType(int compactType) {
        this.compactType = compactType;
    }

    public List<PicUrl> getPicList() {
        return picList;
    }

    public void setPicList(List<PicUrl> picList) {
        this.picList = picList;
    }

    public List<HouseConfigure> getArticlesDetaile() {
        return articlesDetaile;
    }

    public void setArticlesDetaile(List<HouseConfigure> articlesDetaile) {
        this.articlesDetaile = articlesDetaile;
    }
}
