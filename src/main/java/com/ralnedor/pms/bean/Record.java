/*
 * Plain data holder of twenty-seven String fields, each with a getter and setter that pass the
 * value through unchanged. Nothing here computes, parses or checks a value, so readings and costs
 * stay as text, and any field that was never set reads as null. Unlike the other beans beside it,
 * this class does not implement Serializable.
 */
package com.ralnedor.pms.bean;

public class Record {

    private String id;
    private String meterType;
    private String countType;
    private String et;
    private String houseId;
    /**
     * lastRead and thisRead are Strings, so no difference between them is computed here. Any
     * arithmetic needs them parsed first, and parsing null or non-numeric text throws.
     */
    private String lastRead;
    private String thisRead;
    private String feeNeed;
    private String feeStatus;
    private String etId;
    private String ct;
    /**
     * This is a plain String here, whereas ReceiptPay types its ctId as a Person.
     */
    private String ctId;
    private String remarks;
    /**
     * The deletion flag is kept as a String, and getIsDelete returns it unchanged.
     */
    private String isDelete;
    private String readType;
    private String payRemind;
    private String houseAddress;
    private String operatorAccount;
    private String ctRecordTime;
    private String meterNo;
    /**
     * lastCost and thisCost are also stored as text without formatting, and unlike ReceiptPay's
     * totals their getters add no ¥ prefix or placeholder.
     */
    private String lastCost;
    private String thisCost;
    private String meterId;
    /**
     * This is a String field, not a Throwable, and nothing in this class throws it or inspects it.
     */
    private String exception;
    private String parentHouseId;
    private String gcid;
    private String enclosure;

    /**
     * Returns the stored text or null; it has no link to Java exception handling.
     */
    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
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

    public String getPayRemind() {
        return payRemind;
    }

    public void setPayRemind(String payRemind) {
        this.payRemind = payRemind;
    }

    public String getOperatorAccount() {
        return operatorAccount;
    }

    public void setOperatorAccount(String operatorAccount) {
        this.operatorAccount = operatorAccount;
    }

    /**
     * Returns the stored reading text unchanged, or null if it was never set.
     */
    public String getLastRead() {
        return lastRead;
    }

    public void setLastRead(String lastRead) {
        this.lastRead = lastRead;
    }

    public String getEnclosure() {
        return enclosure;
    }

    public void setEnclosure(String enclosure) {
        this.enclosure = enclosure;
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

    /**
     * Nothing ties thisRead to lastRead, so a smaller or empty value is stored and returned as
     * given.
     */
    public String getThisRead() {
        return thisRead;
    }

    public void setThisRead(String thisRead) {
        this.thisRead = thisRead;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getFeeNeed() {
        return feeNeed;
    }

    public void setFeeNeed(String feeNeed) {
        this.feeNeed = feeNeed;
    }

    public String getMeterId() {
        return meterId;
    }

    public void setMeterId(String meterId) {
        this.meterId = meterId;
    }

    public String getMeterType() {
        return meterType;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public String getLastCost() {
        return lastCost;
    }

    public void setLastCost(String lastCost) {
        this.lastCost = lastCost;
    }

    public String getThisCost() {
        return thisCost;
    }

    public void setThisCost(String thisCost) {
        this.thisCost = thisCost;
    }

    public String getReadType() {
        return readType;
    }

    public void setReadType(String readType) {
        this.readType = readType;
    }

    public String getCountType() {
        return countType;
    }

    public void setCountType(String countType) {
        this.countType = countType;
    }

    /**
     * Returned as stored. feeStatus and feeNeed are separate fields, and no method here keeps them
     * consistent.
     */
    public String getFeeStatus() {
        return feeStatus;
    }

    public void setFeeStatus(String feeStatus) {
        this.feeStatus = feeStatus;
    }

    public String getCtRecordTime() {
        return ctRecordTime;
    }

    public void setCtRecordTime(String ctRecordTime) {
        this.ctRecordTime = ctRecordTime;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Stores the reference as given, and an empty string stays empty rather than becoming null.
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }


}
