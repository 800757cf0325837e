/*
 * Holds one customer's appointment and follow-up record as mutable properties: contact details,
 * source and type, the current follow-up entry, housing needs, lease terms and the linked house.
 * Each getter returns exactly what its setter last stored, with no conversion, validation or
 * default, so every field stays null until it is set. Dates, prices and identifiers are all kept
 * as strings, which leaves parsing and formatting to whoever fills or reads the bean.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime derives one from the class
 * structure; adding, removing or retyping a field changes it, and instances serialized before such
 * a change then fail to deserialize. Serializing an instance also needs any non-null
 * DictionaryBean or HouseBean value to be serializable itself, or a NotSerializableException is
 * thrown.
 */
public class AppointmentDetailBean implements Serializable{

    public String getGuFollowTypeName() {
        return guFollowTypeName;
    }

    public void setGuFollowTypeName(String guFollowTypeName) {
        this.guFollowTypeName = guFollowTypeName;
    }

    public String getIsTrunPool() {
        return isTrunPool;
    }

    public void setIsTrunPool(String isTrunPool) {
        this.isTrunPool = isTrunPool;
    }


    private String id;
    private String name;
    private String phone;
    /**
     * Held by reference, like urgent and house; nothing here copies these objects, so changing one
     * obtained from a getter also changes this bean's state.
     */
    private DictionaryBean custSource;
    private String sex;
    private String custType;
    private String custSourceType;
    private String weixin;
    private String processState;
    private String guFollowTypeName;
    /**
     * The follow-up fields from here describe a single entry, but setting one does not touch the
     * others, so callers must set them together to keep the entry consistent.
     */
    private String seeTime;    //看房时间
    private String followTime; //跟进时间
    private String followContent; //跟进内容描述
    private String followPerson; //跟进人

    /**
     * The id and name pairs for city, area and business are independent fields; setting an id
     * neither looks up nor clears the matching name, so both must be set whenever either changes.
     */
    private String cityId;
    private String cityName;
    private String needArea;
    private String needAreaId;
    private String needBusiness;
    private String needBusinessId;
    private String needAddress;
    private String needType;
    /**
     * Prices are plain strings, so nothing checks that they are numeric or that the minimum does
     * not exceed the maximum; for example, a minimum of "5000" and a maximum of "3000" are both
     * stored as given.
     */
    private String needMinPrice;
    private String needMaxPrice;
    private String needLiveTime; //预计入住时间
    private String needRemark;  //备注

    private String etId;
    private DictionaryBean urgent;


    /**
     * Start and end are never compared here, so an end earlier than the start is stored as it is.
     */
    private String leaseEndTime; //租约结束时间
    private String leaseStartTime;//租约开始时间
    /**
     * Rent and deposit, like the prices, are kept as the given text with no numeric check.
     */
    private String rent; //租金
    /**
     * needLiveTime and estimateLiveTime carry the same description but are separate fields with
     * separate accessors; writing one leaves the other unchanged, so a reader must know which one
     * its caller filled.
     */
    private String estimateLiveTime;//预计入住时间
    private String deposit; //定金
    private String isTrunPool;
    private String followType; //跟进类型

    private HouseBean house;

    public String getFollowType() {
        return followType;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getEstimateLiveTime() {
        return estimateLiveTime;
    }

    public void setEstimateLiveTime(String estimateLiveTime) {
        this.estimateLiveTime = estimateLiveTime;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getLeaseStartTime() {
        return leaseStartTime;
    }

    public void setLeaseStartTime(String leaseStartTime) {
        this.leaseStartTime = leaseStartTime;
    }

    public String getLeaseEndTime() {
        return leaseEndTime;
    }

    public void setLeaseEndTime(String leaseEndTime) {
        this.leaseEndTime = leaseEndTime;
    }

    public HouseBean getHouse() {
        return house;
    }

    public void setHouse(HouseBean house) {
        this.house = house;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public DictionaryBean getCustSource() {
        return custSource;
    }

    public void setCustSource(DictionaryBean custSource) {
        this.custSource = custSource;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public String getCustSourceType() {
        return custSourceType;
    }

    public void setCustSourceType(String custSourceType) {
        this.custSourceType = custSourceType;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getProcessState() {
        return processState;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }

    public String getSeeTime() {
        return seeTime;
    }

    public void setSeeTime(String seeTime) {
        this.seeTime = seeTime;
    }

    public String getFollowTime() {
        return followTime;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }

    public String getFollowContent() {
        return followContent;
    }

    public void setFollowContent(String followContent) {
        this.followContent = followContent;
    }

    public String getFollowPerson() {
        return followPerson;
    }

    public void setFollowPerson(String followPerson) {
        this.followPerson = followPerson;
    }

    public String getNeedArea() {
        return needArea;
    }

    public void setNeedArea(String needArea) {
        this.needArea = needArea;
    }

    public String getNeedBusiness() {
        return needBusiness;
    }

    public void setNeedBusiness(String needBusiness) {
        this.needBusiness = needBusiness;
    }

    public String getNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(String needAddress) {
        this.needAddress = needAddress;
    }

    public String getNeedType() {
        return needType;
    }

    public void setNeedType(String needType) {
        this.needType = needType;
    }

    public String getNeedMinPrice() {
        return needMinPrice;
    }

    public void setNeedMinPrice(String needMinPrice) {
        this.needMinPrice = needMinPrice;
    }

    public String getNeedMaxPrice() {
        return needMaxPrice;
    }

    public void setNeedMaxPrice(String needMaxPrice) {
        this.needMaxPrice = needMaxPrice;
    }

    public String getNeedLiveTime() {
        return needLiveTime;
    }

    public void setNeedLiveTime(String needLiveTime) {
        this.needLiveTime = needLiveTime;
    }

    public String getNeedRemark() {
        return needRemark;
    }

    public void setNeedRemark(String needRemark) {
        this.needRemark = needRemark;
    }


    public String getEtId() {
        return etId;
    }

    public void setEtId(String etId) {
        this.etId = etId;
    }

    public DictionaryBean getUrgent() {
        return urgent;
    }

    public void setUrgent(DictionaryBean urgent) {
        this.urgent = urgent;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getNeedAreaId() {
        return needAreaId;
    }

    public void setNeedAreaId(String needAreaId) {
        this.needAreaId = needAreaId;
    }

    public String getNeedBusinessId() {
        return needBusinessId;
    }

    public void setNeedBusinessId(String needBusinessId) {
        this.needBusinessId = needBusinessId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

}
