/*
 * Holds one housing record with its owner and follow-up details as a mutable, serializable data
 * carrier with no logic of its own. Every field is private and reached only through a getter and
 * setter pair that reads or assigns it directly, with no validation, conversion or side effects,
 * so a value set by one caller is exactly what the next caller reads. Most values, including
 * amounts, areas and coded choices, are kept as text, while regions, dictionary entries and people
 * are held as object references. No field is derived from another, so whoever fills the object
 * must keep related fields consistent.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change then
 * fail to deserialize with InvalidClassException.
 */
public class ResourceOwnerBean implements Serializable {
    private String id;
    private String houseId;
    private String buildingNo;
    private String floorNo;
    private String shiNo;   //室位
    private String allFloorNo;
    private String huXing;
    private String houseChu;
    private String houseTing;
    private String houseShi;
    private String houseTai;//露台
    private String houseWei;
    private String xiaoquName;
    private String xiaoquLng;
    private String xiaoquLat;
    /**
     * This flag is kept as text rather than a boolean, so null, an empty string and any code are
     * all accepted. The bean itself never reads it.
     */
    private String isDelete;
    /**
     * Codes are plain strings matched by exact text, so "1", "1 " and "01" count as different
     * values. Nothing here limits input to the listed codes.
     */
    private String houseLookType;   //查看房源的方式（1预约 2 钥匙 3到店）
    private String cc;  //城区
    private String ct;
    private String gcid;
    private String ctId;
    private String etId;
    private String et;
    /**
     * Money and area are text, not numbers. "3000.50" is stored verbatim, so adding rent to
     * deposit needs parsing first, and a non-numeric value such as "negotiable" is accepted too.
     */
    private String houseZuMoney;//理论月租金
    private String houseArea;//面积
    /**
     * This field is independent of houseRenterTypeId below, which holds a Person object. Setting
     * one leaves the other unchanged, so code that fills one must update the other itself if both
     * are read.
     */
    private String houseRenterType;//合同分配部门
    private String houseShareLease;//合租租客 (1 不接受合租 2 限女生 3有门锁 4男女不限)
    /**
     * As with the other coded fields, the payment codes live only in the comment, and the setter
     * takes any string, such as "9", without complaint.
     */
    private String houseFukuanTypeId;//付款方式  (1.押一付一 2.付一压一 3.月付 4.押一付三 5.半年付 6.押一付四 7.季付 8.年付)
    private String houseRemark;//备注
    private String houseDeliver;//交房时间
    private String jiaotong;//交通
    private String sheshi;//设施
    private String houseYaMoney;//押金
    private String danNo;   //子单号
    private String ownerName;
    private String ownerPhone;
    /**
     * The listed codes skip 3 and 4, but the value is unchecked text, so a setter call with "3" is
     * stored like any other.
     */
    private String followStatus;//跟进状态 (1.待定 2.退房5.取消出租)
    /**
     * This is stored separately from followTypeName. Setting followType to "2" does not fill
     * followTypeName, so the name stays null until it is set explicitly.
     */
    private String followType;//跟进类型 1:电话跟进,2:微信跟进,3:带人看房,4:录入跟进,5:合同跟进,6:面谈跟进,7:保持联系,8:发送网址,9:面谈签约,10:微信签约
    /**
     * quId, shangquanId and cityId share the AreaCircleBean type but are not linked, so the bean
     * accepts area values that do not belong together.
     */
    private AreaCircleBean quId;//区域id
    /**
     * The getter hands back this same Person reference, so changes made to the returned object are
     * also seen through this bean.
     */
    private Person followMan;//跟进人
    private String followTime;//跟进时间
    /**
     * The bounds are unchecked text: minArea "80" with maxArea "50" is kept as given, and either
     * may stay null. Ordering and numeric form are left to the code that reads them.
     */
    private   String maxArea;//搜索最大面积
    private   String minArea;//最小面积
    /**
     * Like the area bounds, this pair is stored as given, with no check that minCt does not exceed
     * maxCt.
     */
    private String maxCt;//最大
    private String minCt;//最小
    private String houseTerm;//入住时间
    /**
     * This count is held as text and is never incremented here. A caller adding a follow-up has to
     * parse it, add one and set it back, for example turning "2" into "3".
     */
    private String floowCount;
    private String followTypeName;
    private AreaCircleBean shangquanId;//商圈ID

    private String folloContent;
    /**
     * This field refers to another record by id string only, unlike the object-typed fields below,
     * and nothing here keeps it in step with ownerName or ownerPhone.
     */
    private String ownerInformationId;

    private AreaCircleBean cityId;//城市id
    /**
     * Under Java serialization, each of these references that is non-null must point to a
     * Serializable class, or writing this bean throws NotSerializableException.
     */
    private DictionaryBean houseSourceId;
    private DictionaryBean sourceType;
    private DictionaryBean houseLeaseTypeId;
    private DictionaryBean houseZuqiId;
    private DictionaryBean houseDecorationDegree;
    private Person houseRenterTypeId;

    /**
     * Like every accessor here, the getter returns the stored reference and the setter replaces it
     * outright, including with null.
     */
    public AreaCircleBean getCityId() {
        return cityId;
    }

    public void setCityId(AreaCircleBean cityId) {
        this.cityId = cityId;
    }

    public DictionaryBean getHouseLeaseTypeId() {
        return houseLeaseTypeId;
    }

    public void setHouseLeaseTypeId(DictionaryBean houseLeaseTypeId) {
        this.houseLeaseTypeId = houseLeaseTypeId;
    }

    public AreaCircleBean getShangquanId() {
        return shangquanId;
    }

    public void setShangquanId(AreaCircleBean shangquanId) {
        this.shangquanId = shangquanId;
    }

    public DictionaryBean getSourceType() {
        return sourceType;
    }

    public void setSourceType(DictionaryBean sourceType) {
        this.sourceType = sourceType;
    }

    public DictionaryBean getHouseDecorationDegree() {
        return houseDecorationDegree;
    }

    public void setHouseDecorationDegree(DictionaryBean houseDecorationDegree) {
        this.houseDecorationDegree = houseDecorationDegree;
    }

    public Person getFollowMan() {
        return followMan;
    }

    public void setFollowMan(Person followMan) {
        this.followMan = followMan;
    }

    public Person getHouseRenterTypeId() {
        return houseRenterTypeId;
    }

    public void setHouseRenterTypeId(Person houseRenterTypeId) {
        this.houseRenterTypeId = houseRenterTypeId;
    }

    public DictionaryBean getHouseSourceId() {
        return houseSourceId;
    }

    public void setHouseSourceId(DictionaryBean houseSourceId) {
        this.houseSourceId = houseSourceId;
    }

    public AreaCircleBean getQuId() {
        return quId;
    }

    public void setQuId(AreaCircleBean quId) {
        this.quId = quId;
    }

    public DictionaryBean getHouseZuqiId() {
        return houseZuqiId;
    }

    public void setHouseZuqiId(DictionaryBean houseZuqiId) {
        this.houseZuqiId = houseZuqiId;
    }

    public String getEtId() {
        return etId;
    }

    public void setEtId(String etId) {
        this.etId = etId;
    }

    public String getHuXing() {
        return huXing;
    }

    public void setHuXing(String huXing) {
        this.huXing = huXing;
    }

    /**
     * Returns the rent text exactly as set; an unset bean gives null, not "0".
     */
    public String getHouseZuMoney() {
        return houseZuMoney;
    }

    public void setHouseZuMoney(String houseZuMoney) {
        this.houseZuMoney = houseZuMoney;
    }

    public String getHouseChu() {
        return houseChu;
    }

    public void setHouseChu(String houseChu) {
        this.houseChu = houseChu;
    }

    public String getHouseShi() {
        return houseShi;
    }

    public void setHouseShi(String houseShi) {
        this.houseShi = houseShi;
    }

    public String getShiNo() {
        return shiNo;
    }

    public void setShiNo(String shiNo) {
        this.shiNo = shiNo;
    }

    public String getOwnerInformationId() {
        return ownerInformationId;
    }

    public void setOwnerInformationId(String ownerInformationId) {
        this.ownerInformationId = ownerInformationId;
    }

    public String getBuildingNo() {
        return buildingNo;
    }

    public void setBuildingNo(String buildingNo) {
        this.buildingNo = buildingNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDanNo() {
        return danNo;
    }

    public void setDanNo(String danNo) {
        this.danNo = danNo;
    }

    /**
     * Returns the lower bound untouched; no default is filled in when it was never set.
     */
    public String getMinArea() {
        return minArea;
    }

    public void setMinArea(String minArea) {
        this.minArea = minArea;
    }

    public String getHouseShareLease() {
        return houseShareLease;
    }

    public void setHouseShareLease(String houseShareLease) {
        this.houseShareLease = houseShareLease;
    }

    public String getJiaotong() {
        return jiaotong;
    }

    public void setJiaotong(String jiaotong) {
        this.jiaotong = jiaotong;
    }

    public String getSheshi() {
        return sheshi;
    }

    public void setSheshi(String sheshi) {
        this.sheshi = sheshi;
    }

    public String getHouseYaMoney() {
        return houseYaMoney;
    }

    public void setHouseYaMoney(String houseYaMoney) {
        this.houseYaMoney = houseYaMoney;
    }

    public String getHouseTai() {
        return houseTai;
    }

    public void setHouseTai(String houseTai) {
        this.houseTai = houseTai;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public String getFollowType() {
        return followType;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getHouseTerm() {
        return houseTerm;
    }

    public void setHouseTerm(String houseTerm) {
        this.houseTerm = houseTerm;
    }

    public String getHouseTing() {
        return houseTing;
    }

    public void setHouseTing(String houseTing) {
        this.houseTing = houseTing;
    }

    public String getFollowTime() {
        return followTime;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }

    public String getFloorNo() {
        return floorNo;
    }

    public void setFloorNo(String floorNo) {
        this.floorNo = floorNo;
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

    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
    }

    public String getAllFloorNo() {
        return allFloorNo;
    }

    public void setAllFloorNo(String allFloorNo) {
        this.allFloorNo = allFloorNo;
    }

    public String getFolloContent() {
        return folloContent;
    }

    public void setFolloContent(String folloContent) {
        this.folloContent = folloContent;
    }

    public String getMinCt() {
        return minCt;
    }

    public void setMinCt(String minCt) {
        this.minCt = minCt;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getMaxArea() {
        return maxArea;
    }

    public void setMaxArea(String maxArea) {
        this.maxArea = maxArea;
    }

    public String getXiaoquLat() {
        return xiaoquLat;
    }

    public void setXiaoquLat(String xiaoquLat) {
        this.xiaoquLat = xiaoquLat;
    }

    public String getMaxCt() {
        return maxCt;
    }

    public void setMaxCt(String maxCt) {
        this.maxCt = maxCt;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getHouseRenterType() {
        return houseRenterType;
    }

    public void setHouseRenterType(String houseRenterType) {
        this.houseRenterType = houseRenterType;
    }

    /**
     * Returns the payment code as the string it was set with. This bean holds no mapping from code
     * to label.
     */
    public String getHouseFukuanTypeId() {
        return houseFukuanTypeId;
    }

    public void setHouseFukuanTypeId(String houseFukuanTypeId) {
        this.houseFukuanTypeId = houseFukuanTypeId;
    }

    public String getHouseLookType() {
        return houseLookType;
    }

    public void setHouseLookType(String houseLookType) {
        this.houseLookType = houseLookType;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getXiaoquName() {
        return xiaoquName;
    }

    public void setXiaoquName(String xiaoquName) {
        this.xiaoquName = xiaoquName;
    }

    public String getHouseWei() {
        return houseWei;
    }

    public void setHouseWei(String houseWei) {
        this.houseWei = houseWei;
    }

    public String getXiaoquLng() {
        return xiaoquLng;
    }

    public void setXiaoquLng(String xiaoquLng) {
        this.xiaoquLng = xiaoquLng;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getHouseRemark() {
        return houseRemark;
    }

    public void setHouseRemark(String houseRemark) {
        this.houseRemark = houseRemark;
    }

    public String getHouseDeliver() {
        return houseDeliver;
    }

    public void setHouseDeliver(String houseDeliver) {
        this.houseDeliver = houseDeliver;
    }

    /**
     * Returns the count text as last set, or null on a new bean, since nothing here initialises
     * it.
     */
    public String getFloowCount() {
        return floowCount;
    }

    public void setFloowCount(String floowCount) {
        this.floowCount = floowCount;
    }

    /**
     * Returns only what setFollowTypeName stored; it is never computed from followType.
     */
    public String getFollowTypeName() {
        return followTypeName;
    }

    public void setFollowTypeName(String followTypeName) {
        this.followTypeName = followTypeName;
    }
}
