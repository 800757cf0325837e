/*
 * Carries a small summary of one housing record as getter and setter pairs with no other logic,
 * and implements Serializable with default behaviour.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class HouseIdBean implements Serializable {
    private String zhuangxiutypeName;
    private String fangjianName;
    private String fangNo;
    private String id;//房源ID
    /**
     * Unlike HouseFit, which keeps rent as a String, this is an int, so an unset value reads as 0
     * and cannot be told apart from a real zero, and fractional amounts cannot be held.
     */
    private int zujin;//租金
    private int mianji;
    /**
     * A plain String here, whereas HouseFit keeps the same name as a DictionaryBean, so copying
     * between the two needs an explicit conversion.
     */
    private String chaoxiang;
    private String men;
    private String louNo;
    private String taiZhang;
    private String quyuBName;
    private String parentId;
    /**
     * An int flag, so it defaults to 0 when never set. HouseFit keeps isJizhong as a String, and
     * the two must be converted when moved between beans.
     */
    private int isJizhong;
    private String quyuCName;


    public String getFangjianName() {
        return fangjianName;
    }

    public void setFangjianName(String fangjianName) {
        this.fangjianName = fangjianName;
    }

    public String getQuyuCName() {
        return quyuCName;
    }

    public void setQuyuCName(String quyuCName) {
        this.quyuCName = quyuCName;
    }

    public String getZhuangxiutypeName() {
        return zhuangxiutypeName;
    }

    public void setZhuangxiutypeName(String zhuangxiutypeName) {
        this.zhuangxiutypeName = zhuangxiutypeName;
    }

    public String getTaiZhang() {
        return taiZhang;
    }

    public void setTaiZhang(String taiZhang) {
        this.taiZhang = taiZhang;
    }

    public int getIsJizhong() {
        return isJizhong;
    }

    public void setIsJizhong(int isJizhong) {
        this.isJizhong = isJizhong;
    }

    public String getFangNo() {
        return fangNo;
    }

    public void setFangNo(String fangNo) {
        this.fangNo = fangNo;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getQuyuBName() {
        return quyuBName;
    }

    public void setQuyuBName(String quyuBName) {
        this.quyuBName = quyuBName;
    }

    public String getLouNo() {
        return louNo;
    }

    public void setLouNo(String louNo) {
        this.louNo = louNo;
    }

    public String getChaoxiang() {
        return chaoxiang;
    }

    public void setChaoxiang(String chaoxiang) {
        this.chaoxiang = chaoxiang;
    }

    public String getMen() {
        return men;
    }

    public void setMen(String men) {
        this.men = men;
    }

    public int getZujin() {
        return zujin;
    }

    public void setZujin(int zujin) {
        this.zujin = zujin;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMianji() {
        return mianji;
    }

    /**
     * Accepts any int, including negative values, since no range is checked.
     */
    public void setMianji(int mianji) {
        this.mianji = mianji;
    }
}
