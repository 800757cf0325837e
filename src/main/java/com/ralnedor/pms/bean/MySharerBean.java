/*
 * Serializable data holder for one sharer record, held in lists by MyYeZhuBean and MyZuKeBean. It
 * carries two separate groups of personal fields: the z_Sharer_ group, and the nickname, gender,
 * phone and sfzNo group. It also carries a list of PicUrl entries. Nothing links the two groups,
 * so setting one never fills the other. Each getter hands back exactly what its setter stored,
 * null included.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

public class MySharerBean implements Serializable{

    private String z_Sharer_Name;
    private String z_Sharer_PhoneNumber;
    private String z_Sharer_Sex;
    private String z_Sharer_IdCard;

    private String nickname;
    private String gender;
    private String phone;

    private String sfzNo;

   /**
    * Java serialization of this bean succeeds only if this list, when non-null, and every PicUrl
    * in it are serializable too.
    */
   private  List<PicUrl> picList;

    public String getZ_Sharer_Name() {
        return z_Sharer_Name;
    }

    public void setZ_Sharer_Name(String z_Sharer_Name) {
        this.z_Sharer_Name = z_Sharer_Name;
    }

    public String getZ_Sharer_PhoneNumber() {
        return z_Sharer_PhoneNumber;
    }

    public void setZ_Sharer_PhoneNumber(String z_Sharer_PhoneNumber) {
        this.z_Sharer_PhoneNumber = z_Sharer_PhoneNumber;
    }

    public String getZ_Sharer_Sex() {
        return z_Sharer_Sex;
    }

    public void setZ_Sharer_Sex(String z_Sharer_Sex) {
        this.z_Sharer_Sex = z_Sharer_Sex;
    }

    public String getZ_Sharer_IdCard() {
        return z_Sharer_IdCard;
    }

    public void setZ_Sharer_IdCard(String z_Sharer_IdCard) {
        this.z_Sharer_IdCard = z_Sharer_IdCard;
    }

    public List<PicUrl> getPicList() {
        return picList;
    }

    public void setPicList(List<PicUrl> picList) {
        this.picList = picList;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSfzNo() {
        return sfzNo;
    }

    public void setSfzNo(String sfzNo) {
        this.sfzNo = sfzNo;
    }

    /**
     * Leaves every field null, picList included, until the setters run.
     */
    public MySharerBean() {
    }

    /**
     * Fills only the four z_Sharer_ fields; nickname, gender, phone, sfzNo and picList stay null.
     */
    public MySharerBean(String z_Sharer_Name, String z_Sharer_PhoneNumber, String z_Sharer_Sex, String z_Sharer_IdCard) {

        this.z_Sharer_Name = z_Sharer_Name;
        this.z_Sharer_PhoneNumber = z_Sharer_PhoneNumber;
        this.z_Sharer_Sex = z_Sharer_Sex;
        this.z_Sharer_IdCard = z_Sharer_IdCard;
    }

    /**
     * Prints only the four z_Sharer_ fields, so a sharer filled only through the second group of
     * setters shows as MySharerBean{z_Sharer_Name='null', z_Sharer_PhoneNumber='null', ...}.
     */
    @Override
    public String toString() {
        return "MySharerBean{" +
                "z_Sharer_Name='" + z_Sharer_Name + '\'' +
                ", z_Sharer_PhoneNumber='" + z_Sharer_PhoneNumber + '\'' +
                ", z_Sharer_Sex='" + z_Sharer_Sex + '\'' +
                ", z_Sharer_IdCard='" + z_Sharer_IdCard + '\'' +
                '}';
    }
}
