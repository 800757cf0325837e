/*
 * Serializable record of one HouseShouding entry. It holds text fields for dates, amounts,
 * contract numbers and status, a DictionaryBean for paymentMode, two lists, and two fields that
 * point to further HouseShouding objects, so one instance can nest another. Each field has one
 * getter and one setter that read or replace it directly, with no validation, copying or linking
 * between related fields. The two list fields are declared at the end of the class, after the
 * accessors that use them, which Java allows for instance fields.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

public class HouseShouding implements Serializable {
  private String acceptDate;
  private String accountName;
  private String certificateType;
  /**
   * contractMaxNum and contractNowNum are Strings, so comparing them as text ranks "9" above "10".
   * Parse both before checking one against the other.
   */
  private String contractMaxNum;
  private String contractNowNum;
  /**
   * corporateAccount and houseShouding are of this same class, so objects can nest to any depth or
   * even refer back to themselves. Java serialization writes each object once and restores shared
   * or circular references, but code walking these fields by hand must stop at null and guard
   * against cycles.
   */
  private HouseShouding corporateAccount;
  private String ct;
  private String ctId;
  private String endtime;
  private String et;
  private String etId;
  private String gcid;
  private String gender;
  private String houseId;
  private HouseShouding houseShouding;
  private String id;
  private String indentType;
  private String isDelete;
  private String isUsed;
  /**
   * money is text, so adding two values as Strings joins "1500" and "300" into "1500300". Parsing
   * them first gives 1800.
   */
  private String money;
  private String parenthouseId;
  private String remark;
  private String shoudingType;
  private String signStatus;
  private String signTime;
  private String tbsId;
  private String transactionId;
  /**
   * zukeName, zukePhone and zukeSfz are stored as given, with no format or length check.
   */
  private String zukeName;
  private String zukePhone;
  private String zukeSfz;
  private String zukePayType;
  private String houseType;
  /**
   * shoudingPayTypeId and paymentMode are set independently, and changing one does not update the
   * other.
   */
  private String shoudingPayTypeId;

  private DictionaryBean paymentMode;

  public String getAcceptDate() {
    return acceptDate;
  }

  public void setAcceptDate(String acceptDate) {
    this.acceptDate = acceptDate;
  }

  public String getEndtime() {
    return endtime;
  }

  public void setEndtime(String endtime) {
    this.endtime = endtime;
  }

  public String getHouseId() {
    return houseId;
  }

  public void setHouseId(String houseId) {
    this.houseId = houseId;
  }


  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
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

  public String getZukeName() {
    return zukeName;
  }

  public void setZukeName(String zukeName) {
    this.zukeName = zukeName;
  }

  public String getZukePhone() {
    return zukePhone;
  }

  public void setZukePhone(String zukePhone) {
    this.zukePhone = zukePhone;
  }

  public String getZukeSfz() {
    return zukeSfz;
  }

  public void setZukeSfz(String zukeSfz) {
    this.zukeSfz = zukeSfz;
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

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }


  public String getShoudingType() {
    return shoudingType;
  }

  public void setShoudingType(String shoudingType) {
    this.shoudingType = shoudingType;
  }

  public String getSignStatus() {
    return signStatus;
  }

  public void setSignStatus(String signStatus) {
    this.signStatus = signStatus;
  }

  public String getSignTime() {
    return signTime;
  }

  public void setSignTime(String signTime) {
    this.signTime = signTime;
  }

  public String getTbsId() {
    return tbsId;
  }

  public void setTbsId(String tbsId) {
    this.tbsId = tbsId;
  }

  public String getTransactionId() {
    return transactionId;
  }

  public void setTransactionId(String transactionId) {
    this.transactionId = transactionId;
  }

  public String getZukePayType() {
    return zukePayType;
  }

  public void setZukePayType(String zukePayType) {
    this.zukePayType = zukePayType;
  }

  /**
   * Returns the list held in HouseShoudingFzrList, which is null until the setter runs. The field
   * name starts with a capital H, while the property name derived from this getter is
   * houseShoudingFzrList.
   */
  public List<HouseDingFZR> getHouseShoudingFzrList() {
    return HouseShoudingFzrList;
  }

  public void setHouseShoudingFzrList(List<HouseDingFZR> houseShoudingFzrList) {
    // Assigns without this. because the parameter differs from the field only in the case of its
    // first letter, so the two names do not clash.
    HouseShoudingFzrList = houseShoudingFzrList;
  }


  /**
   * Returns the nested entry, or null if setHouseShouding was never called or was given null.
   */
  public HouseShouding getHouseShouding() {
    return houseShouding;
  }

  public void setHouseShouding(HouseShouding houseShouding) {
    this.houseShouding = houseShouding;
  }

  public String getIndentType() {
    return indentType;
  }

  public void setIndentType(String indentType) {
    this.indentType = indentType;
  }

  /**
   * Returns the list object that was passed to setPicList, not a copy, so adding to it changes
   * this record's contents.
   */
  public List<PicUrl> getPicList() {
    return picList;
  }

  public void setPicList(List<PicUrl> picList) {
    this.picList = picList;
  }


  public String getGender() {
    return gender;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public HouseShouding getCorporateAccount() {
    return corporateAccount;
  }

  public void setCorporateAccount(HouseShouding corporateAccount) {
    this.corporateAccount = corporateAccount;
  }

  public String getAccountName() {
    return accountName;
  }

  public void setAccountName(String accountName) {
    this.accountName = accountName;
  }

  /**
   * Field order in the source does not affect the accessors above, which read and write these
   * fields whenever they are called.
   */
  private List<HouseDingFZR> HouseShoudingFzrList;
  private List<PicUrl> picList;

  public String getShoudingPayTypeId() {
    return shoudingPayTypeId;
  }

  public void setShoudingPayTypeId(String shoudingPayTypeId) {
    this.shoudingPayTypeId = shoudingPayTypeId;
  }

  /**
   * Returns the stored DictionaryBean reference, so changes made to it are seen by every holder of
   * that reference.
   */
  public DictionaryBean getPaymentMode() {
    return paymentMode;
  }

  public void setPaymentMode(DictionaryBean paymentMode) {
    this.paymentMode = paymentMode;
  }
}
