/*
 * Serializable record of one person's details: name, phone, sex, IdCard, z_zjType, and
 * z_qudao_laiyuan with its id. It also carries emergency-contact, bank and four prove fields, the
 * ids guId and renterId, and two z_lianxi fields. On top of those come isElectron,
 * electronicTemplateId, workCompany, and lists of MySharerBean and PicUrl entries. Every field
 * starts null and is stored and returned unchanged by its accessors, with no validation. Java
 * serialization of an instance succeeds only if both lists, when non-null, and all their elements
 * are serializable. toString reports only a subset of the fields.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 租客
 */

public class MyZuKeBean implements Serializable{



    private String z_Name;
    private String z_PhoneNumber;

    /**
     * The value and its id are two separate Strings, and nothing keeps them consistent when only
     * one is set.
     */
    private String z_qudao_laiyuan;
    private String z_qudao_laiyuanId;
    private String z_Sex;
    private String z_IdCard;

    private String z_zjType;//租户证件类型

    /**
     * The emergency, bank and prove fields match MyYeZhuBean's name for name, so data can be
     * mapped between the two beans field by field.
     */
    private String z_emergency_Name;
    private String z_emergency_PhoneNumber;

    private String z_credit_Card_Numbers;
    private String z_to_The_Bank;
    private String z_subbranch_Bank;

    private String z_prove1;
    private String z_prove2;
    private String z_prove3;
    private String z_prove4;
    /**
     * guId, the two z_lianxi fields and renterId have accessors but are left out of toString.
     */
    private String guId;
    private String z_lianxi_addres;

    private String z_lianxi_em;

    private String renterId;

    private String isElectron; //	是否电子签约
    /**
     * Stored independently of isElectron: no code here requires, sets or clears this id based on
     * that field's value.
     */
    private String electronicTemplateId;

   /**
    * Reached through getList_SharerBean and setList_SharerBean; the setter keeps the caller's list
    * reference, so later changes to that list show through this bean and in toString.
    */
   private  List<MySharerBean> mList_SharerBean;

   /**
    * getPicList returns the stored reference, and this list is not part of toString.
    */
   private List<PicUrl> picList;

    /**
     * Its accessors sit after toString; it is a plain String that toString does not print.
     */
    private String workCompany;

    public String getElectronicTemplateId() {
        return electronicTemplateId;
    }

    public void setElectronicTemplateId(String electronicTemplateId) {
        this.electronicTemplateId = electronicTemplateId;
    }

    public String getGuId() {
        return guId;
    }

    public void setGuId(String guId) {
        this.guId = guId;
    }

    public String getZ_lianxi_addres() {
        return z_lianxi_addres;
    }

    public void setZ_lianxi_addres(String z_lianxi_addres) {
        this.z_lianxi_addres = z_lianxi_addres;
    }

    public String getZ_lianxi_em() {
        return z_lianxi_em;
    }

    public void setZ_lianxi_em(String z_lianxi_em) {
        this.z_lianxi_em = z_lianxi_em;
    }

    public String getRenterId() {
        return renterId;
    }

    public void setRenterId(String renterId) {
        this.renterId = renterId;
    }

    public String getIsElectron() {
        return isElectron;
    }

    public void setIsElectron(String isElectron) {
        this.isElectron = isElectron;
    }

    public String getZ_Name() {
        return z_Name;
    }

    public void setZ_Name(String z_Name) {
        this.z_Name = z_Name;
    }

    public String getZ_PhoneNumber() {
        return z_PhoneNumber;
    }

    public void setZ_PhoneNumber(String z_PhoneNumber) {
        this.z_PhoneNumber = z_PhoneNumber;
    }

    public String getZ_qudao_laiyuan() {
        return z_qudao_laiyuan;
    }

    public void setZ_qudao_laiyuan(String z_qudao_laiyuan) {
        this.z_qudao_laiyuan = z_qudao_laiyuan;
    }

    public String getZ_qudao_laiyuanId() {
        return z_qudao_laiyuanId;
    }

    public void setZ_qudao_laiyuanId(String z_qudao_laiyuanId) {
        this.z_qudao_laiyuanId = z_qudao_laiyuanId;
    }

    public String getZ_Sex() {
        return z_Sex;
    }

    public void setZ_Sex(String z_Sex) {
        this.z_Sex = z_Sex;
    }

    public String getZ_IdCard() {
        return z_IdCard;
    }

    public void setZ_IdCard(String z_IdCard) {
        this.z_IdCard = z_IdCard;
    }

    public String getZ_emergency_Name() {
        return z_emergency_Name;
    }

    public void setZ_emergency_Name(String z_emergency_Name) {
        this.z_emergency_Name = z_emergency_Name;
    }

    public String getZ_emergency_PhoneNumber() {
        return z_emergency_PhoneNumber;
    }

    public void setZ_emergency_PhoneNumber(String z_emergency_PhoneNumber) {
        this.z_emergency_PhoneNumber = z_emergency_PhoneNumber;
    }

    public String getZ_credit_Card_Numbers() {
        return z_credit_Card_Numbers;
    }

    public void setZ_credit_Card_Numbers(String z_credit_Card_Numbers) {
        this.z_credit_Card_Numbers = z_credit_Card_Numbers;
    }

    public String getZ_to_The_Bank() {
        return z_to_The_Bank;
    }

    public void setZ_to_The_Bank(String z_to_The_Bank) {
        this.z_to_The_Bank = z_to_The_Bank;
    }

    public String getZ_subbranch_Bank() {
        return z_subbranch_Bank;
    }

    public void setZ_subbranch_Bank(String z_subbranch_Bank) {
        this.z_subbranch_Bank = z_subbranch_Bank;
    }

    public String getZ_prove1() {
        return z_prove1;
    }

    public void setZ_prove1(String z_prove1) {
        this.z_prove1 = z_prove1;
    }

    public String getZ_prove2() {
        return z_prove2;
    }

    public void setZ_prove2(String z_prove2) {
        this.z_prove2 = z_prove2;
    }

    public String getZ_prove3() {
        return z_prove3;
    }

    public void setZ_prove3(String z_prove3) {
        this.z_prove3 = z_prove3;
    }

    public String getZ_prove4() {
        return z_prove4;
    }

    public void setZ_prove4(String z_prove4) {
        this.z_prove4 = z_prove4;
    }

    public List<MySharerBean> getList_SharerBean() {
        return mList_SharerBean;
    }

    public void setList_SharerBean(List<MySharerBean> list_SharerBean) {
        mList_SharerBean = list_SharerBean;
    }

    public List<PicUrl> getPicList() {
        return picList;
    }

    public void setPicList(List<PicUrl> picList) {
        this.picList = picList;
    }

    public String getZ_zjType() {
        return z_zjType;
    }

    public void setZ_zjType(String z_zjType) {
        this.z_zjType = z_zjType;
    }


    /**
     * Prints name, phone, sex, IdCard, emergency contact, bank fields, the four prove fields and
     * the sharer list, in that order. Null Strings appear as 'null'. The list part uses each
     * MySharerBean's own toString, which shows only its four z_Sharer_ fields. For example, an
     * ArrayList with one sharer named A gives mList_SharerBean=[MySharerBean{z_Sharer_Name='A',
     * z_Sharer_PhoneNumber='null', z_Sharer_Sex='null', z_Sharer_IdCard='null'}].
     */
    @Override
    public String toString() {
        return "MyZuKeBean{" +
                "z_Name='" + z_Name + '\'' +
                ", z_PhoneNumber='" + z_PhoneNumber + '\'' +
                ", z_Sex='" + z_Sex + '\'' +
                ", z_IdCard='" + z_IdCard + '\'' +
                ", z_emergency_Name='" + z_emergency_Name + '\'' +
                ", z_emergency_PhoneNumber='" + z_emergency_PhoneNumber + '\'' +
                ", z_credit_Card_Numbers='" + z_credit_Card_Numbers + '\'' +
                ", z_to_The_Bank='" + z_to_The_Bank + '\'' +
                ", z_subbranch_Bank='" + z_subbranch_Bank + '\'' +
                ", z_prove1='" + z_prove1 + '\'' +
                ", z_prove2='" + z_prove2 + '\'' +
                ", z_prove3='" + z_prove3 + '\'' +
                ", z_prove4='" + z_prove4 + '\'' +
                ", mList_SharerBean=" + mList_SharerBean +
                '}';
    }

    public String getWorkCompany() {
        return workCompany;
    }

    public void setWorkCompany(String workCompany) {
        this.workCompany = workCompany;
    }
}
