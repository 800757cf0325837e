/*
 * Holds one party's record as Strings: the z_zjType and z_htType codes, name, phone, sex, IdCard
 * and address, and agent details. It also holds an emergency contact, bank card and bank names,
 * four prove entries, a list of MySharerBean entries and a list of PicUrl images. Every accessor
 * stores or returns the value as given, with no validation, copying or null handling, so any field
 * may be null. Unlike MySharerBean and MyZuKeBean, this class does not implement Serializable.
 * Serializing an instance, directly or through a non-null field of a Serializable object, throws
 * NotSerializableException.
 */
package com.ralnedor.pms.bean;

import java.util.List;

public class MyYeZhuBean {


    private String z_zjType;// 房东证件类型
    private String z_htType;// 房东合同样式

    /**
     * Core identity fields that toString prints, unlike z_Address just below.
     */
    private String z_Name;
    private String z_PhoneNumber;
    private String z_Sex;
    private String z_IdCard;
    private String z_Address;


    private String z_dailirenName; //代理人名称
    private String z_dailirenPhone;//代理人电话
    private String z_dailirenSfz;//代理人身份证号
    private String z_dailirenSfzType;//代理人证件类型

    /**
     * The emergency contact's name and phone are both included in toString.
     */
    private String z_emergency_Name;
    private String z_emergency_PhoneNumber;

    /**
     * The card number and the two bank names are kept as plain text, and toString prints all
     * three.
     */
    private  String z_credit_Card_Numbers;
    private  String z_to_The_Bank;
    private  String z_subbranch_Bank;

    /**
     * The four prove fields are independent slots; nothing requires them to be filled in order,
     * and toString prints each one.
     */
    private  String z_prove1;
    private  String z_prove2;
    private  String z_prove3;
    private  String z_prove4;

    /**
     * Reached through getList_SharerBean and setList_SharerBean, whose names drop the m prefix;
     * the setter keeps the caller's list itself.
     */
    private List<MySharerBean> mList_SharerBean;

    /**
     * Left out of toString, unlike mList_SharerBean.
     */
    private List<PicUrl> picList;

    public String getZ_htType() {
        return z_htType;
    }

    public void setZ_htType(String z_htType) {
        this.z_htType = z_htType;
    }

    public String getZ_zjType() {
        return z_zjType;
    }

    public void setZ_zjType(String z_zjType) {
        this.z_zjType = z_zjType;
    }

    public String getZ_Address() {
        return z_Address;
    }

    public void setZ_Address(String z_Address) {
        this.z_Address = z_Address;
    }

    public String getZ_dailirenName() {
        return z_dailirenName;
    }

    public void setZ_dailirenName(String z_dailirenName) {
        this.z_dailirenName = z_dailirenName;
    }

    public String getZ_dailirenPhone() {
        return z_dailirenPhone;
    }

    public void setZ_dailirenPhone(String z_dailirenPhone) {
        this.z_dailirenPhone = z_dailirenPhone;
    }

    public String getZ_dailirenSfz() {
        return z_dailirenSfz;
    }

    public void setZ_dailirenSfz(String z_dailirenSfz) {
        this.z_dailirenSfz = z_dailirenSfz;
    }

    public String getZ_dailirenSfzType() {
        return z_dailirenSfzType;
    }

    public void setZ_dailirenSfzType(String z_dailirenSfzType) {
        this.z_dailirenSfzType = z_dailirenSfzType;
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


    /**
     * Builds one line from name, phone, sex, IdCard, emergency contact, bank fields, the four
     * prove fields and the sharer list. It leaves out z_zjType, z_htType, z_Address, the agent
     * fields and picList. Null fields print as 'null'. For an ArrayList holding one sharer, the
     * tail reads mList_SharerBean=[MySharerBean{z_Sharer_Name='A', ...}], because each element's
     * own toString is used.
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
}
