/*
 * Stores one co-tenant's identity and contact fields, including a picture list, as independent
 * values behind plain getters and setters. Nothing is derived or checked, and every field starts
 * null.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 合租人（PactInfo.heZuRenList）。
 */
public class HeZuRen implements Serializable {
    private String gender;
    private String nickname;
    private String phone;
    private List<PicUrl> picList;
    /**
     * realPhone and realShenfenzheng are separate fields from phone and sfzNo; setting either one
     * leaves the other unchanged.
     */
    private String realPhone;
    private String realShenfenzheng;
    private String sfzNo;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Hands back the list reference itself, so edits by the caller change this object's list.
     */
    public List<PicUrl> getPicList() {
        return picList;
    }

    public void setPicList(List<PicUrl> picList) {
        this.picList = picList;
    }

    public String getRealPhone() {
        return realPhone;
    }

    public void setRealPhone(String realPhone) {
        this.realPhone = realPhone;
    }

    public String getRealShenfenzheng() {
        return realShenfenzheng;
    }

    public void setRealShenfenzheng(String realShenfenzheng) {
        this.realShenfenzheng = realShenfenzheng;
    }

    public String getSfzNo() {
        return sfzNo;
    }

    public void setSfzNo(String sfzNo) {
        this.sfzNo = sfzNo;
    }
}
