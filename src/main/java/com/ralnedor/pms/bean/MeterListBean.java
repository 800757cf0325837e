/*
 * Describes one meter-reading record as string fields: the meter's id, number and type, last and
 * current readings and amounts, fee status, people and house fields and remarks, plus a whole
 * MeterBean in meter. Each field is set and read on its own through its accessors, with no derived
 * values. The flat copies of meter data and the nested meter are therefore filled independently by
 * whoever builds the object.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * MeterBean is Serializable too, so a serialized record carries its meter and that meter's record
 * chain.
 */
public class MeterListBean implements Serializable {

    /** 账户余额 */
    private String balanceMoney;
    /** 计价方式(1：阶梯费用;2：单价费用) */
    private String countType;
    private String ct;
    private String ctDept;
    private String ctId;
    private String ctPeople;
    private String ctRecordTime;
    private String ctSimple;
    /** 附件 */
    private String enclosure;
    private String et;
    private String etId;
    /**
     * exception is a String, not a Throwable; nothing is thrown or caught through it, and it is
     * read and written like any other text field.
     */
    private String exception;
    /** 上期费用 */
    private String feeNeed;
    /** 费用状态(0：待收费;1：已收费;2：已收费，通过提现生成消费记录等，解决上期费用) */
    private String feeStatus;
    private String gcid;
    private String houseAddress;
    /**
     * houseId, parentHouseId and houseAddress are independent; setting the address neither looks
     * up nor changes the ids.
     */
    private String houseId;
    private String houseUserIds;
    /**
     * houserId, houserUser and houseUserIds are three distinct fields with near-identical names;
     * check which one a caller means before changing any of them.
     */
    private String houserId;
    private String houserUser;
    private String id;
    private String isDelete;
    /** 上期抄表金额 */
    private String lastCost;
    /** 上期抄表度数 */
    private String lastRead;
    /** 抄表设备信息，Meter表结构 */
    private MeterBean meter;
    /** 抄表设备id */
    private String meterId;
    /** 抄表设备号 */
    private String meterNo;
    /** 抄表类型(1：水表;2：电表) */
    private String meterType;
    /** 操作帐号 */
    private String operatorAccount;
    /** 父楼号id */
    private String parentHouseId;
    /** 抄表提醒 */
    private String payRemind;
    /** 抄表方式(1：手抄;0:微信;2:智能抄表) */
    private String readType;
    /** 备注 */
    private String remarks;
    /** 本期抄表金额 */
    private String thisCost;
    /** 已缴费用 */
    private String thisMoney;
    /** 本期抄表度数 */
    private String thisRead;
    /** 租户姓名 */
    private String zuHuName;

    public String getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(String balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public String getCountType() {
        return countType;
    }

    public void setCountType(String countType) {
        this.countType = countType;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getCtDept() {
        return ctDept;
    }

    public void setCtDept(String ctDept) {
        this.ctDept = ctDept;
    }

    public String getCtId() {
        return ctId;
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }

    public String getCtPeople() {
        return ctPeople;
    }

    public void setCtPeople(String ctPeople) {
        this.ctPeople = ctPeople;
    }

    public String getCtRecordTime() {
        return ctRecordTime;
    }

    public void setCtRecordTime(String ctRecordTime) {
        this.ctRecordTime = ctRecordTime;
    }

    public String getCtSimple() {
        return ctSimple;
    }

    public void setCtSimple(String ctSimple) {
        this.ctSimple = ctSimple;
    }

    public String getEnclosure() {
        return enclosure;
    }

    public void setEnclosure(String enclosure) {
        this.enclosure = enclosure;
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

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public String getFeeNeed() {
        return feeNeed;
    }

    public void setFeeNeed(String feeNeed) {
        this.feeNeed = feeNeed;
    }

    /**
     * feeStatus codes are digits held as text, so test with a constant's equals, e.g.
     * "1".equals(getFeeStatus()), which yields false rather than throwing when the status was
     * never set.
     */
    public String getFeeStatus() {
        return feeStatus;
    }

    public void setFeeStatus(String feeStatus) {
        this.feeStatus = feeStatus;
    }

    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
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

    public String getHouseUserIds() {
        return houseUserIds;
    }

    public void setHouseUserIds(String houseUserIds) {
        this.houseUserIds = houseUserIds;
    }

    public String getHouserId() {
        return houserId;
    }

    public void setHouserId(String houserId) {
        this.houserId = houserId;
    }

    public String getHouserUser() {
        return houserUser;
    }

    public void setHouserUser(String houserUser) {
        this.houserUser = houserUser;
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

    public String getLastCost() {
        return lastCost;
    }

    public void setLastCost(String lastCost) {
        this.lastCost = lastCost;
    }

    /**
     * lastRead, thisRead, lastCost, thisCost, thisMoney, feeNeed and balanceMoney are text and
     * none is computed from the others here; a difference such as thisRead minus lastRead, e.g.
     * 130.5 and 120 giving 10.5, must be parsed and computed by the caller after a null check.
     */
    public String getLastRead() {
        return lastRead;
    }

    public void setLastRead(String lastRead) {
        this.lastRead = lastRead;
    }

    /**
     * meterId, meterNo and meterType duplicate data the nested meter can also carry; setMeter does
     * not copy them and these setters do not touch meter, so the two can disagree and a reader
     * should pick one source.
     */
    public String getMeterId() {
        return meterId;
    }

    public void setMeterId(String meterId) {
        this.meterId = meterId;
    }

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public String getMeterType() {
        return meterType;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public String getOperatorAccount() {
        return operatorAccount;
    }

    public void setOperatorAccount(String operatorAccount) {
        this.operatorAccount = operatorAccount;
    }

    public String getParentHouseId() {
        return parentHouseId;
    }

    public void setParentHouseId(String parentHouseId) {
        this.parentHouseId = parentHouseId;
    }

    public String getPayRemind() {
        return payRemind;
    }

    public void setPayRemind(String payRemind) {
        this.payRemind = payRemind;
    }

    /**
     * readType and countType are codes in string form; an unset value is null, distinct from every
     * code, and a switch on the string throws NullPointerException when it is unset.
     */
    public String getReadType() {
        return readType;
    }

    public void setReadType(String readType) {
        this.readType = readType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getThisCost() {
        return thisCost;
    }

    public void setThisCost(String thisCost) {
        this.thisCost = thisCost;
    }

    public String getThisMoney() {
        return thisMoney;
    }

    /**
     * This thisMoney belongs to MeterListBean, apart from MeterBean's own thisMoney; moving a
     * value between the two types needs an explicit assignment.
     */
    public void setThisMoney(String thisMoney) {
        this.thisMoney = thisMoney;
    }

    public String getThisRead() {
        return thisRead;
    }

    public void setThisRead(String thisRead) {
        this.thisRead = thisRead;
    }

    public String getZuHuName() {
        return zuHuName;
    }

    public void setZuHuName(String zuHuName) {
        this.zuHuName = zuHuName;
    }

    public MeterBean getMeter() {
        return meter;
    }

    /**
     * Stores the MeterBean reference itself, so later changes to that bean show here; passing null
     * clears the nested meter without touching meterId or meterNo.
     */
    public void setMeter(MeterBean meter) {
        this.meter = meter;
    }
}
