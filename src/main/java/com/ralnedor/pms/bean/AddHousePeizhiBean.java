/*
 * Carries one record's fields as a serializable bean: every property is a private field reached
 * through a getter and setter that read or replace it with no validation, conversion or side
 * effect. Most values, count and price among them, are Strings, so any numeric or date meaning is
 * left to the caller to parse; only picture is an int and isModify a boolean. Fields are declared
 * in several places between the accessors, which Java allows without changing behavior. Nothing
 * here ties one property to another, so callers keep ids and names consistent themselves.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class AddHousePeizhiBean implements Serializable {
    private String gcid;
    private String id;
    /**
     * An int, so it reads 0 until set; the String pic below is a separate property and is not
     * derived from this one.
     */
    private int picture;
    /**
     * Stored as a String, so a value such as "3" stays text, and a non-numeric value is accepted
     * unchanged.
     */
    private String count;
    private String pic;
    private String et;
    private String ct;

    private String zhongLeiId;
    private String zhongLeiName;
    private String guishuName;
    private String workerName;
    private String brandName;
    private String status;
    private String fangJianName;
    private String buyTime;

    private String guishuType;
    /**
     * Separate from isDelete below: the two differ only in case, have their own accessors
     * (getIsdelete and getIsDelete), and setting one leaves the other untouched.
     */
    private String isdelete;
    private String workerId;
    private String brandId;
    /**
     * Kept as a String, so no rounding or number format is applied; a value like "12.50" is
     * returned exactly as stored.
     */
    private String price;
    private String houseRoomTypeId;
    private String assetModel; // 资产型号
    private String assetSpecification;// 资产规格
    private String qualityDate; // 质保日期
    private String qualityPhone; // 质保电话

    public String getZhongLeiName() {
        return zhongLeiName;
    }

    public void setZhongLeiName(String zhongLeiName) {
        this.zhongLeiName = zhongLeiName;
    }

    public String getGuishuName() {
        return guishuName;
    }

    public void setGuishuName(String guishuName) {
        this.guishuName = guishuName;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFangJianName() {
        return fangJianName;
    }

    public void setFangJianName(String fangJianName) {
        this.fangJianName = fangJianName;
    }

    public String getZhongLeiId() {
        return zhongLeiId;
    }

    public void setZhongLeiId(String zhongLeiId) {
        this.zhongLeiId = zhongLeiId;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getIsdelete() {
        return isdelete;
    }

    public void setIsdelete(String isdelete) {
        this.isdelete = isdelete;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    /**
     * Reads a field declared further down; it stays null until setCurrentPosition is called.
     */
    public String getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(String currentPosition) {
        this.currentPosition = currentPosition;
    }

    public String getIsBroken() {
        return isBroken;
    }

    public void setIsBroken(String isBroken) {
        this.isBroken = isBroken;
    }

    public String getIsInuse() {
        return isInuse;
    }

    public void setIsInuse(String isInuse) {
        this.isInuse = isInuse;
    }

    /**
     * Declared after the accessors that use them; Java resolves fields regardless of order, so
     * these behave like the fields above.
     */
    private String currentPosition;
    private String isBroken;
    private String isInuse;


    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
    }

    private String wpbz;
    private String houseId;

    private String parentHouseId;
    private String peiZhiKey;
    private String peiZhiId;
    /**
     * Backs getIsDelete and setIsDelete only; independent of the lower-case isdelete field.
     */
    private String isDelete;

    public String getParentHouseId() {
        return parentHouseId;
    }

    public void setParentHouseId(String parentHouseId) {
        this.parentHouseId = parentHouseId;
    }

    public String getPeiZhiKey() {
        return peiZhiKey;
    }

    public void setPeiZhiKey(String peiZhiKey) {
        this.peiZhiKey = peiZhiKey;
    }

    public String getPeiZhiId() {
        return peiZhiId;
    }

    public void setPeiZhiId(String peiZhiId) {
        this.peiZhiId = peiZhiId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }


    public int getPicture() {
        return picture;
    }

    public void setPicture(int picture) {
        this.picture = picture;
    }

    public String getCtId() {
        return ctId;
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }

    public String getEtId() {
        return etId;
    }

    public void setEtId(String etId) {
        this.etId = etId;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    private String ctId;

    private String etId;

    public String getWpbz() {
        return wpbz;
    }

    public void setWpbz(String wpbz) {
        this.wpbz = wpbz;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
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

    public String getGuishuType() {
        return guishuType;
    }

    public void setGuishuType(String guishuType) {
        this.guishuType = guishuType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getHouseRoomTypeId() {
        return houseRoomTypeId;
    }

    public void setHouseRoomTypeId(String houseRoomTypeId) {
        this.houseRoomTypeId = houseRoomTypeId;
    }

    /**
     * The id is a String, so comparing two records' ids must use equals rather than ==.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Starts false for every new instance and is changed only through setModify.
     */
    private boolean isModify = false;

    /**
     * Named isModify with a setModify setter, so bean tools that follow the JavaBeans boolean
     * pattern see a property called modify.
     */
    public boolean isModify() {
        return isModify;
    }

    public void setModify(boolean modify) {
        isModify = modify;
    }

    /**
     * Like the other String properties, returns null when never set, so callers that display it
     * should handle null.
     */
    public String getAssetModel() {
        return assetModel;
    }

    public void setAssetModel(String assetModel) {
        this.assetModel = assetModel;
    }

    public String getAssetSpecification() {
        return assetSpecification;
    }

    public void setAssetSpecification(String assetSpecification) {
        this.assetSpecification = assetSpecification;
    }

    public String getQualityDate() {
        return qualityDate;
    }

    public void setQualityDate(String qualityDate) {
        this.qualityDate = qualityDate;
    }

    public String getQualityPhone() {
        return qualityPhone;
    }

    public void setQualityPhone(String qualityPhone) {
        this.qualityPhone = qualityPhone;
    }
}
