/*
 * Carries one record as a plain serializable JavaBean: every scalar field is a String, a HouseBean
 * holds the linked house, and two lists hold PicUrl and HouseDingFZR entries. Each getter returns
 * its field and each setter overwrites it, with no checks, conversion or copying, so callers that
 * fill or read the bean see exactly the references they passed in.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java computes one from the class structure, so adding,
 * removing or renaming a field changes it and breaks reading previously serialized instances;
 * serializing also needs house and the list elements to be serializable.
 */
public class YuDingInFoBean implements Serializable{
    /**
     * Dates, counts and money are all kept as text and nothing here parses or validates them, so
     * format rules live with whoever sets them, and an unset field reads as null.
     */
    private String acceptDate;
    private String certificateType;
    private String contractMaxNum;
    private String contractNowNum;
    private String ct;
    private String ctId;
    private String depositIndentType;
    private String endtime;
    private String et;
    private String etId;
    private String gcid;
    private String houseType;
    private String id;
    private String isDelete;
    private String isUsed;
    private String money;
    private String parenthouseId;
    private String remark;
    private String tbsId;
    private String zukeName;
    private String zukePayType;
    private String zukeSfz;
    private HouseBean house;
    private String zukePhone;
    /**
     * The list is stored by reference, not copied: changes the caller makes to it after
     * setPicList, or to the list returned by getPicList, are changes to this bean's list.
     */
    private List<PicUrl> picList;
    /**
     * Unlike the other fields this one starts with a capital letter, so mapping that reads fields
     * directly uses the key HouseShoudingFzrList, while mapping through the getter and setter uses
     * houseShoudingFzrList.
     */
    private List<HouseDingFZR> HouseShoudingFzrList;

    public List<PicUrl> getPicList() {
        return picList;
    }

    public void setPicList(List<PicUrl> picList) {
        this.picList = picList;
    }

    public String getZukePhone() {
        return zukePhone;
    }

    public void setZukePhone(String zukePhone) {
        this.zukePhone = zukePhone;
    }

    public String getAcceptDate() {
        return acceptDate;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getContractMaxNum() {
        return contractMaxNum;
    }

    public void setContractMaxNum(String contractMaxNum) {
        this.contractMaxNum = contractMaxNum;
    }

    public String getContractNowNum() {
        return contractNowNum;
    }

    public void setContractNowNum(String contractNowNum) {
        this.contractNowNum = contractNowNum;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getCtId() {
        return ctId;
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }

    public String getDepositIndentType() {
        return depositIndentType;
    }

    public void setDepositIndentType(String depositIndentType) {
        this.depositIndentType = depositIndentType;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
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

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(String isUsed) {
        this.isUsed = isUsed;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getParenthouseId() {
        return parenthouseId;
    }

    public void setParenthouseId(String parenthouseId) {
        this.parenthouseId = parenthouseId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTbsId() {
        return tbsId;
    }

    public void setTbsId(String tbsId) {
        this.tbsId = tbsId;
    }

    public String getZukeName() {
        return zukeName;
    }

    public void setZukeName(String zukeName) {
        this.zukeName = zukeName;
    }

    public String getZukePayType() {
        return zukePayType;
    }

    public void setZukePayType(String zukePayType) {
        this.zukePayType = zukePayType;
    }

    public String getZukeSfz() {
        return zukeSfz;
    }

    public void setZukeSfz(String zukeSfz) {
        this.zukeSfz = zukeSfz;
    }

    /**
     * Returns the same HouseBean object that was set, so edits made through it change this bean's
     * house too.
     */
    public HouseBean getHouse() {
        return house;
    }

    public void setHouse(HouseBean house) {
        this.house = house;
    }

    public List<HouseDingFZR> getHouseShoudingFzrList() {
        return HouseShoudingFzrList;
    }

    public void setHouseShoudingFzrList(List<HouseDingFZR> houseShoudingFzrList) {
        // Needs no this. prefix because the lowercase parameter name differs from the capitalized
        // field, so nothing is shadowed.
        HouseShoudingFzrList = houseShoudingFzrList;
    }
}
