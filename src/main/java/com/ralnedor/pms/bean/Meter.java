/*
 * Carries one meter's data as a Serializable object: one private String per attribute, a matching
 * getter and setter for each, and no other logic. It gathers owner details (userName, userPhone),
 * the meter's own attributes (meterNo, brand, meterType, capacity, intelligenceType), money and
 * usage values (balance, powerTotal, price, baseNumber), house and room ids, and audit fields (ct,
 * et, ctId, etId, gcid). Numbers are kept as text, so any arithmetic, such as comparing balance
 * with price, requires the caller to parse them first.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class Meter implements Serializable {
    private String id;
    private String userName;
    private String userPhone;
    private String type;
    private String meterNo;
    private String brand;
    private String meterType;
    private String capacity;
    private String intelligenceType;
    /**
     * balance, powerTotal and price are strings, so this class fixes no rounding, sign or unit. A
     * value such as "12.50" comes back exactly as stored, or null if it was never set.
     */
    private String balance;
    private String powerTotal;
    private String price;
    private String countType;
    private String recordStatus;
    private String biaoshiroomId;
    private String biaoshihouseId;
    private String baseNumber;
    private String ctRecordTime;
    /**
     * houseId, parentHouseId, biaoshihouseId and biaoshiroomId are four separate strings. No
     * setter updates another, so whoever fills the object must keep them consistent.
     */
    private String houseId;
    private String userno;
    private String priceStatus;
    private String parentHouseId;
    /**
     * isDelete, recordStatus, priceStatus and meterStatus are free strings; the class defines no
     * allowed values, so writer and reader must share the encoding.
     */
    private String isDelete;
    private String ctId;
    private String etId;
    private String gcid;
    private String ct;
    private String et;
    private String meterStatus;
    /**
     * name is separate from userName; setting one leaves the other untouched.
     */
    private String name;

    /**
     * The accessors are declared in a different order from the fields, which has no effect on
     * behaviour. Each getter returns its field as stored, and each setter replaces it, including
     * with null.
     */
    public String getBiaoshihouseId() {
        return biaoshihouseId;
    }

    public void setBiaoshihouseId(String biaoshihouseId) {
        this.biaoshihouseId = biaoshihouseId;
    }

    public String getCtId() {
        return ctId;
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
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

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getIntelligenceType() {
        return intelligenceType;
    }

    public void setIntelligenceType(String intelligenceType) {
        this.intelligenceType = intelligenceType;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPowerTotal() {
        return powerTotal;
    }

    public void setPowerTotal(String powerTotal) {
        this.powerTotal = powerTotal;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getParentHouseId() {
        return parentHouseId;
    }

    public void setParentHouseId(String parentHouseId) {
        this.parentHouseId = parentHouseId;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getUserno() {
        return userno;
    }

    public void setUserno(String userno) {
        this.userno = userno;
    }

    public String getPriceStatus() {
        return priceStatus;
    }

    public void setPriceStatus(String priceStatus) {
        this.priceStatus = priceStatus;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getMeterStatus() {
        return meterStatus;
    }

    public void setMeterStatus(String meterStatus) {
        this.meterStatus = meterStatus;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getBiaoshiroomId() {
        return biaoshiroomId;
    }

    public void setBiaoshiroomId(String biaoshiroomId) {
        this.biaoshiroomId = biaoshiroomId;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public String getMeterType() {
        return meterType;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountType() {
        return countType;
    }

    public void setCountType(String countType) {
        this.countType = countType;
    }

    public String getCtRecordTime() {
        return ctRecordTime;
    }

    public void setCtRecordTime(String ctRecordTime) {
        this.ctRecordTime = ctRecordTime;
    }

    public String getBaseNumber() {
        return baseNumber;
    }

    public void setBaseNumber(String baseNumber) {
        this.baseNumber = baseNumber;
    }
}
