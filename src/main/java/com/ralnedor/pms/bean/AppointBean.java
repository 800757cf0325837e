/*
 * Carries a HouseShouding object, a list of PicUrl and several String fields as a serializable
 * bean with plain getters and setters. The nested object and the list are held by reference, so
 * changes made through a returned object or list also change this bean. Serialization writes them
 * too, so they must be serializable for it to succeed.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

public class AppointBean implements Serializable {
    /**
     * Returns the stored HouseShouding itself, or null if none was set.
     */
    public HouseShouding getHouseShouding() {
        return houseShouding;
    }

    public void setHouseShouding(HouseShouding houseShouding) {
        this.houseShouding = houseShouding;
    }

    private HouseShouding houseShouding;
    private String quyuCName;
    private String louNo;
    private String men;
    private String fangjianName;
    private String zujin;
    private List<PicUrl> picList;
    private String hetongNo;
    private String fangNo;
    private String isJizhong;
    /**
     * isJizhong and isShared are Strings rather than booleans, so whatever they signify is read
     * from text by callers.
     */
    private String isShared;

    public String getIsJizhong() {
        return isJizhong;
    }

    public void setIsJizhong(String isJizhong) {
        this.isJizhong = isJizhong;
    }

    public String getIsShared() {
        return isShared;
    }

    public void setIsShared(String isShared) {
        this.isShared = isShared;
    }

    public String getTing() {
        return ting;
    }

    public void setTing(String ting) {
        this.ting = ting;
    }

    public String getShi() {
        return shi;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }

    public String getWei() {
        return wei;
    }

    public void setWei(String wei) {
        this.wei = wei;
    }

    /**
     * ting, shi and wei are text fields declared after their accessors; no numeric check is made.
     */
    private String ting;
    private String shi;
    private String wei;

    public String getHetongNo() {
        return hetongNo;
    }

    public void setHetongNo(String hetongNo) {
        this.hetongNo = hetongNo;
    }

    public String getFangNo() {
        return fangNo;
    }

    public void setFangNo(String fangNo) {
        this.fangNo = fangNo;
    }

    public String getZujin() {
        return zujin;
    }

    public void setZujin(String zujin) {
        this.zujin = zujin;
    }

    /**
     * Returns the list set earlier, not a copy, or null when unset.
     */
    public List<PicUrl> getPicList() {
        return picList;
    }

    public void setPicList(List<PicUrl> picList) {
        this.picList = picList;
    }

    public String getQuyuCName() {
        return quyuCName;
    }

    public void setQuyuCName(String quyuCName) {
        this.quyuCName = quyuCName;
    }

    public String getLouNo() {
        return louNo;
    }

    public void setLouNo(String louNo) {
        this.louNo = louNo;
    }

    public String getMen() {
        return men;
    }

    public void setMen(String men) {
        this.men = men;
    }

    public String getFangjianName() {
        return fangjianName;
    }

    public void setFangjianName(String fangjianName) {
        this.fangjianName = fangjianName;
    }
}
