/*
 * Holds a tenant's personal, card, contact and emergency-contact details as separate values,
 * nearly all strings, behind plain getters and setters. The one nested object is channelSource, a
 * DictionaryBean, so reading it means going through that type. No field is derived from another,
 * and each starts null.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 租客本人信息（PactInfo.houseUser）。
 */
public class HouseUser implements Serializable {
    /**
     * cardName, cardNo, cardType and cardTypeZhihang are set one by one; nothing here checks that
     * they belong to the same card or that cardNo has any format.
     */
    private String cardName;
    private String cardNo;
    private String cardType;
    private String cardTypeZhihang;
    /**
     * certificateType and sfzNo are independent of the card fields and of each other.
     */
    private String certificateType;
    /**
     * A whole DictionaryBean object rather than a code, so callers read its fields and must handle
     * a null source.
     */
    private DictionaryBean channelSource;
    private String email;
    /**
     * emergencyPeo and emergencyPeoPhone form a pair but are stored separately, so either may be
     * set without the other.
     */
    private String emergencyPeo;
    private String emergencyPeoPhone;
    private String gender;
    private String hobby;
    private String homeAddress;
    private String job;
    private String nickname;
    /**
     * A plain string; no format or length is enforced.
     */
    private String phone;
    private String sfzNo;
    private String zukeCompany;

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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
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

    public String getSfzNo() {
        return sfzNo;
    }

    public void setSfzNo(String sfzNo) {
        this.sfzNo = sfzNo;
    }

    public String getZukeCompany() {
        return zukeCompany;
    }

    public void setZukeCompany(String zukeCompany) {
        this.zukeCompany = zukeCompany;
    }
}
