/*
 * Carries the form data of a signing or renewal flow in one mutable Serializable object, so the
 * flow can fill it field by field. It has no logic: every field goes through a plain accessor and
 * nothing is validated. Dates, amounts, day counts and flags are all stored as text. Fields that
 * are never set stay null, except hTtype, which stays false, so later readers must treat null as
 * "not filled in". When the object is serialized, the bean and list fields it holds are written
 * with it.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 签约 / 续签各步骤共用的表单数据（业主与租客合同）。
 */
public class PersonInfo implements Serializable {
    private String buchongRemark;
    private String buMenId;
    private String buMenName;
    /**
     * The card fields are free text. cardNo is a String, so leading zeros survive, and no length
     * or checksum test is applied.
     */
    private String cardName;
    private String cardNo;
    private String cardType;
    private String cardTypeZhihang;
    private String certificateType;
    /**
     * channelSource and fangzhu hold whole DictionaryBean objects rather than ids, so the selected
     * entry travels with the form. Once set, each must be serializable, or writing this object
     * fails.
     */
    private DictionaryBean channelSource;
    private String chengjiaoId;
    private String chengjiaoName;
    /**
     * The daili fields are separate from the main name, phone and sfzNo fields. Setting one group
     * never fills the other, so a step that needs both must copy the values itself.
     */
    private String chengZuId;
    private String dailiHetongNo;
    private String dailirenName;
    /**
     * The accessors follow the field spelling dailirenPhonen exactly. A mapper keyed on property
     * names sees that spelling, so renaming only one side breaks the match.
     */
    private String dailirenPhonen;
    private String dailirenSfz;
    private String dailirenSfzType;
    /**
     * daoqiTime and endTime are independent fields with nothing tying them together, as are
     * startTime, qiandingTime, deliverTime and time. All are unparsed text whose format is
     * whatever the caller set.
     */
    private String daoqiTime;
    /**
     * No order is enforced between decorationBeginTime and decorationEndTime; an end before the
     * begin is stored as given.
     */
    private String decorationBeginTime;
    private String decorationEndTime;
    private String deliverTime;
    /**
     * Amounts and day counts such as dijia, rent, pledge, mianzuDay and tiqianDays are Strings. A
     * blank entry stays blank rather than becoming 0, and any arithmetic needs a parse that can
     * fail on null or non-numeric text.
     */
    private String dijia;
    private String email;
    private String emergencyPeo;
    private String emergencyPeoPhone;
    private String endTime;
    private DictionaryBean fangzhu;
    /**
     * The list fields fzrList, hzrList, otherFeeData and picList are stored and returned by
     * reference, with no copy. A step that adds to a returned list changes this object directly.
     * Each list is null until its setter is called, so callers must null-check before iterating.
     */
    private List<MyPrincipalBean> fzrList;
    private String gender;
    private String guId;
    /**
     * heTongNo and heTongNum are distinct fields; setting one leaves the other unchanged.
     */
    private String heTongNo;
    private String heTongNum;
    private String homeAddress;
    private String houseAddress;
    private String houseId;
    /**
     * hTtype is the only primitive field and defaults to false, so an unset value reads as false
     * rather than null.
     */
    private boolean hTtype;
    private List<MySharerBean> hzrList;
    /**
     * isDaili, isHoser and isYbj are flags held as text, not booleans. They can also be null, and
     * they must be compared as strings.
     */
    private String isDaili;
    private String isHoser;
    private String isYbj;
    private String mianzuDay;
    private String name;
    private List<MyCostBean> otherFeeData;
    /**
     * Ids such as parentId, payId, renterId and houseId are kept as Strings and are never checked
     * here for form or existence.
     */
    private String parentId;
    private String payId;
    private String payWay;
    private String phone;
    private List<PicUrl> picList;
    private String pledge;
    private String qiandingTime;
    /**
     * remark and buchongRemark are two independent text fields; nothing links or merges them.
     */
    private String remark;
    private String rent;
    private String renterId;
    private String reset;
    /**
     * sfzNo, like phone and cardNo, is text, so leading zeros and non-digit characters are kept as
     * entered.
     */
    private String sfzNo;
    private String startTime;
    /**
     * template holds a full ElectricContractTemplateBean. Like the other bean fields, it is
     * serialized with this object when it is non-null.
     */
    private ElectricContractTemplateBean template;
    private String time;
    private String tiqianDays;
    private String tiqianType;
    private String workCompany;
    /**
     * xinQianAndXuQian is a plain String. Any branching on it happens in callers, which must match
     * its exact text.
     */
    private String xinQianAndXuQian;

    public String getBuchongRemark() {
        return buchongRemark;
    }

    public void setBuchongRemark(String buchongRemark) {
        this.buchongRemark = buchongRemark;
    }

    public String getBuMenId() {
        return buMenId;
    }

    public void setBuMenId(String buMenId) {
        this.buMenId = buMenId;
    }

    public String getBuMenName() {
        return buMenName;
    }

    public void setBuMenName(String buMenName) {
        this.buMenName = buMenName;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardTypeZhihang() {
        return cardTypeZhihang;
    }

    public void setCardTypeZhihang(String cardTypeZhihang) {
        this.cardTypeZhihang = cardTypeZhihang;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public DictionaryBean getChannelSource() {
        return channelSource;
    }

    public void setChannelSource(DictionaryBean channelSource) {
        this.channelSource = channelSource;
    }

    public String getChengjiaoId() {
        return chengjiaoId;
    }

    public void setChengjiaoId(String chengjiaoId) {
        this.chengjiaoId = chengjiaoId;
    }

    public String getChengjiaoName() {
        return chengjiaoName;
    }

    public void setChengjiaoName(String chengjiaoName) {
        this.chengjiaoName = chengjiaoName;
    }

    public String getChengZuId() {
        return chengZuId;
    }

    public void setChengZuId(String chengZuId) {
        this.chengZuId = chengZuId;
    }

    public String getDailiHetongNo() {
        return dailiHetongNo;
    }

    public void setDailiHetongNo(String dailiHetongNo) {
        this.dailiHetongNo = dailiHetongNo;
    }

    public String getDailirenName() {
        return dailirenName;
    }

    public void setDailirenName(String dailirenName) {
        this.dailirenName = dailirenName;
    }

    public String getDailirenPhonen() {
        return dailirenPhonen;
    }

    public void setDailirenPhonen(String dailirenPhonen) {
        this.dailirenPhonen = dailirenPhonen;
    }

    public String getDailirenSfz() {
        return dailirenSfz;
    }

    public void setDailirenSfz(String dailirenSfz) {
        this.dailirenSfz = dailirenSfz;
    }

    public String getDailirenSfzType() {
        return dailirenSfzType;
    }

    public void setDailirenSfzType(String dailirenSfzType) {
        this.dailirenSfzType = dailirenSfzType;
    }

    public String getDaoqiTime() {
        return daoqiTime;
    }

    public void setDaoqiTime(String daoqiTime) {
        this.daoqiTime = daoqiTime;
    }

    public String getDecorationBeginTime() {
        return decorationBeginTime;
    }

    public void setDecorationBeginTime(String decorationBeginTime) {
        this.decorationBeginTime = decorationBeginTime;
    }

    public String getDecorationEndTime() {
        return decorationEndTime;
    }

    public void setDecorationEndTime(String decorationEndTime) {
        this.decorationEndTime = decorationEndTime;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getDijia() {
        return dijia;
    }

    public void setDijia(String dijia) {
        this.dijia = dijia;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmergencyPeo() {
        return emergencyPeo;
    }

    public void setEmergencyPeo(String emergencyPeo) {
        this.emergencyPeo = emergencyPeo;
    }

    public String getEmergencyPeoPhone() {
        return emergencyPeoPhone;
    }

    public void setEmergencyPeoPhone(String emergencyPeoPhone) {
        this.emergencyPeoPhone = emergencyPeoPhone;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public DictionaryBean getFangzhu() {
        return fangzhu;
    }

    public void setFangzhu(DictionaryBean fangzhu) {
        this.fangzhu = fangzhu;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<MyPrincipalBean> getFzrList() {
        return fzrList;
    }

    public void setFzrList(List<MyPrincipalBean> fzrList) {
        this.fzrList = fzrList;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGuId() {
        return guId;
    }

    public void setGuId(String guId) {
        this.guId = guId;
    }

    public String getHeTongNo() {
        return heTongNo;
    }

    public void setHeTongNo(String heTongNo) {
        this.heTongNo = heTongNo;
    }

    public String getHeTongNum() {
        return heTongNum;
    }

    public void setHeTongNum(String heTongNum) {
        this.heTongNum = heTongNum;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    /**
     * Uses the "is" prefix because the field is a primitive boolean. JavaBeans introspection
     * derives the property name HTtype from this accessor, not hTtype.
     */
    public boolean isHTtype() {
        return hTtype;
    }

    public void setHTtype(boolean hTtype) {
        this.hTtype = hTtype;
    }

    public List<MySharerBean> getHzrList() {
        return hzrList;
    }

    public void setHzrList(List<MySharerBean> hzrList) {
        this.hzrList = hzrList;
    }

    public String getIsDaili() {
        return isDaili;
    }

    public void setIsDaili(String isDaili) {
        this.isDaili = isDaili;
    }

    public String getIsHoser() {
        return isHoser;
    }

    public void setIsHoser(String isHoser) {
        this.isHoser = isHoser;
    }

    public String getIsYbj() {
        return isYbj;
    }

    public void setIsYbj(String isYbj) {
        this.isYbj = isYbj;
    }

    public String getMianzuDay() {
        return mianzuDay;
    }

    public void setMianzuDay(String mianzuDay) {
        this.mianzuDay = mianzuDay;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MyCostBean> getOtherFeeData() {
        return otherFeeData;
    }

    /**
     * Stores the caller's list reference, so later edits the caller makes to that list show
     * through this object.
     */
    public void setOtherFeeData(List<MyCostBean> otherFeeData) {
        this.otherFeeData = otherFeeData;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<PicUrl> getPicList() {
        return picList;
    }

    /**
     * Replaces the whole list. Passing null clears it, and readers must then cope with null.
     */
    public void setPicList(List<PicUrl> picList) {
        this.picList = picList;
    }

    public String getPledge() {
        return pledge;
    }

    public void setPledge(String pledge) {
        this.pledge = pledge;
    }

    public String getQiandingTime() {
        return qiandingTime;
    }

    public void setQiandingTime(String qiandingTime) {
        this.qiandingTime = qiandingTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getRenterId() {
        return renterId;
    }

    public void setRenterId(String renterId) {
        this.renterId = renterId;
    }

    public String getReset() {
        return reset;
    }

    public void setReset(String reset) {
        this.reset = reset;
    }

    public String getSfzNo() {
        return sfzNo;
    }

    public void setSfzNo(String sfzNo) {
        this.sfzNo = sfzNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public ElectricContractTemplateBean getTemplate() {
        return template;
    }

    public void setTemplate(ElectricContractTemplateBean template) {
        this.template = template;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTiqianDays() {
        return tiqianDays;
    }

    public void setTiqianDays(String tiqianDays) {
        this.tiqianDays = tiqianDays;
    }

    public String getTiqianType() {
        return tiqianType;
    }

    public void setTiqianType(String tiqianType) {
        this.tiqianType = tiqianType;
    }

    public String getWorkCompany() {
        return workCompany;
    }

    public void setWorkCompany(String workCompany) {
        this.workCompany = workCompany;
    }

    public String getXinQianAndXuQian() {
        return xinQianAndXuQian;
    }

    public void setXinQianAndXuQian(String xinQianAndXuQian) {
        this.xinQianAndXuQian = xinQianAndXuQian;
    }
}
