/*
 * Describes one meter through string fields covering identity, house and room ids, pricing,
 * readings, money totals, user name and phone, and status codes, plus an optional nested MeterBean
 * in record. Every field starts null and is read and written only through its own getter and
 * setter, so the object holds no logic or derived values. Any use of the numbers, such as pricing
 * a reading, happens in code that reads these fields.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * Since its only non-String field is itself a MeterBean, a serialized instance carries its whole
 * record chain along with it.
 */
public class MeterBean implements Serializable {

    /**
     * Money and reading values such as balance, price, moneyCount and powerTotal are text, so
     * arithmetic needs parsing, and parsing null or "" throws; BigDecimal parses "0.10" exactly,
     * which a double cannot hold.
     */
    private String balance;
    /** 底数 */
    private String baseNumber;
    /**
     * biaoshihouseId, biaoshiroomId, houseId and parentHouseId are separate fields; setting one
     * never updates another, so each must be filled from its own source.
     */
    private String biaoshihouseId;
    private String biaoshiroomId;
    /** 品牌 */
    private String brand;
    /** 表盘容量 */
    private String capacity;
    /** 计价方式(1：阶梯费用;2：单价费用) */
    private String countType;
    private String ct;
    private String ctId;
    private String ctPeople;
    private String ctRecordTime;
    /** 累计费用(到上一抄表记录为止) */
    private String cumulativeMoney;
    private String deptName;
    private String et;
    private String etId;
    /** 首次费用 */
    private String firstMoney;
    /** 首次度数 */
    private String firstRead;
    private String gcid;
    /** 楼号id */
    private String houseId;
    /**
     * id and isDelete are plain strings; a deletion check must use equals on a constant, which
     * also gives false rather than a NullPointerException when the field is unset.
     */
    private String id;
    /** 是否智能电表（1-智能 2-非智能） */
    private String intelligenceType;
    private String isDelete;
    /** 是否绑定租户（1-是 2-否） */
    private String isHaveUser;
    /** 表号 */
    private String meterNo;
    private String meterStatus;
    /** 1：水表；2：电表 */
    private String meterType;
    private String moneyCount;
    private String name;
    /** 调入调出表中的楼号id */
    private String parentHouseId;
    private String powerTotal;
    private String price;
    /** 计价方式 */
    private String priceStatus;
    /** 抄表方式：1-手抄，0-微信，2-智能抄表 */
    private String recordStatus;
    /** 1：公区；2：房间 */
    private String type;
    private String userName;
    private String userPhone;
    private String userno;
    /** 物业绑定情况 */
    private String wyRecod;
    /** 抄表记录信息 */
    private MeterBean record;
    /** 费用 */
    private String thisMoney;
    /** 度数 */
    private String thisRead;


    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBaseNumber() {
        return baseNumber;
    }

    public void setBaseNumber(String baseNumber) {
        this.baseNumber = baseNumber;
    }

    public String getBiaoshihouseId() {
        return biaoshihouseId;
    }

    public void setBiaoshihouseId(String biaoshihouseId) {
        this.biaoshihouseId = biaoshihouseId;
    }

    public String getBiaoshiroomId() {
        return biaoshiroomId;
    }

    public void setBiaoshiroomId(String biaoshiroomId) {
        this.biaoshiroomId = biaoshiroomId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    /**
     * Coded fields such as countType, meterType, intelligenceType, isHaveUser, recordStatus and
     * type hold digits as strings, so test with "2".equals(getCountType()); == compares references
     * and can be false for equal text.
     */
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

    public String getCumulativeMoney() {
        return cumulativeMoney;
    }

    public void setCumulativeMoney(String cumulativeMoney) {
        this.cumulativeMoney = cumulativeMoney;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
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

    public String getFirstMoney() {
        return firstMoney;
    }

    public void setFirstMoney(String firstMoney) {
        this.firstMoney = firstMoney;
    }

    public String getFirstRead() {
        return firstRead;
    }

    public void setFirstRead(String firstRead) {
        this.firstRead = firstRead;
    }

    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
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

    public String getIntelligenceType() {
        return intelligenceType;
    }

    public void setIntelligenceType(String intelligenceType) {
        this.intelligenceType = intelligenceType;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getIsHaveUser() {
        return isHaveUser;
    }

    public void setIsHaveUser(String isHaveUser) {
        this.isHaveUser = isHaveUser;
    }

    /**
     * meterNo is text, so leading zeros as in "0012" survive, which parsing it to a number would
     * drop.
     */
    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public String getMeterStatus() {
        return meterStatus;
    }

    public void setMeterStatus(String meterStatus) {
        this.meterStatus = meterStatus;
    }

    public String getMeterType() {
        return meterType;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public String getMoneyCount() {
        return moneyCount;
    }

    public void setMoneyCount(String moneyCount) {
        this.moneyCount = moneyCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentHouseId() {
        return parentHouseId;
    }

    public void setParentHouseId(String parentHouseId) {
        this.parentHouseId = parentHouseId;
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

    public String getPriceStatus() {
        return priceStatus;
    }

    /**
     * priceStatus and countType are kept in separate fields and each setter writes only its own,
     * so the class never keeps the two in agreement.
     */
    public void setPriceStatus(String priceStatus) {
        this.priceStatus = priceStatus;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserno() {
        return userno;
    }

    public void setUserno(String userno) {
        this.userno = userno;
    }

    public String getWyRecod() {
        return wyRecod;
    }

    public void setWyRecod(String wyRecod) {
        this.wyRecod = wyRecod;
    }

    /**
     * record is another MeterBean, so its own record can nest further; nothing stops a bean being
     * set as its own record, so code walking the chain recursively must guard against that loop,
     * though Java serialization handles such cycles.
     */
    public MeterBean getRecord() {
        return record;
    }

    public void setRecord(MeterBean record) {
        this.record = record;
    }

    /**
     * thisMoney and thisRead are separate from firstMoney, firstRead and cumulativeMoney; none is
     * derived from another here, so whoever sets one must update related fields as well.
     */
    public String getThisMoney() {
        return thisMoney;
    }

    public void setThisMoney(String thisMoney) {
        this.thisMoney = thisMoney;
    }

    public String getThisRead() {
        return thisRead;
    }

    public void setThisRead(String thisRead) {
        this.thisRead = thisRead;
    }
}
