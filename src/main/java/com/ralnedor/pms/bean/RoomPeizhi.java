/*
 * Describes one room item or furnishing entry as a mutable, serializable bean whose accessors only
 * read and assign fields. The list field holds further RoomPeizhi objects, so entries can nest to
 * any depth. The house, dictionary and worker fields link the item to other records by object
 * reference. Amounts such as price and count are kept as text, so any arithmetic needs the caller
 * to parse them.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

public class RoomPeizhi implements Serializable {
    private String pic;
    private String guishuType;
    private String id;
    private String houseRoomTypeId;
    private  String price;
    /**
     * The list is self-typed, so each child may carry its own list. Java serialization walks the
     * whole nesting, and every referenced object must be Serializable for it to succeed.
     */
    private List<RoomPeizhi> list;
    private PeiZhiHouse house;
    private DictionaryBean zhongLeiId;//中类ID
    /**
     * Quantity is stored as text such as "2", so a total like price times count requires parsing
     * both values first.
     */
    private  String count;
    private  String gcid;
    private  String wpbz;                   //物品备注
    private  String isDelete;
    private String et;
    private String ct;
    private String etId;
    private String ctId;
    private DictionaryBean peiZhiId;//配置ID
    /**
     * This is an int, so it defaults to 0 and cannot be null, unlike the pic string, which stays
     * null until set.
     */
    private  int  picture;

    private DictionaryBean   brandId;
    private String   assetModel;
    private String   assetSpecification;
    private String   qualityDate;
    private String   qualityPhone;
    private String   buyTime;
    /**
     * This holds a WorkerBean reference, not an id, so when it is non-null the whole worker object
     * is serialized with this item.
     */
    private WorkerBean workerId;   //使用人

    public int getPicture() {
        return picture;
    }

    public void setPicture(int picture) {
        this.picture = picture;
    }

    public DictionaryBean getPeiZhiId() {
        return peiZhiId;
    }

    public void setPeiZhiId(DictionaryBean peiZhiId) {
        this.peiZhiId = peiZhiId;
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

    public String getWpbz() {
        return wpbz;
    }

    public void setWpbz(String wpbz) {
        this.wpbz = wpbz;
    }

    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DictionaryBean getZhongLeiId() {
        return zhongLeiId;
    }

    public void setZhongLeiId(DictionaryBean zhongLeiId) {
        this.zhongLeiId = zhongLeiId;
    }

    /**
     * Returns the same list object held in the field, so adding to it changes this bean's children
     * directly.
     */
    public List<RoomPeizhi> getList() {
        return list;
    }

    /**
     * Stores the caller's list without copying it, so later changes the caller makes to that list
     * show up here too.
     */
    public void setList(List<RoomPeizhi> list) {
        this.list = list;
    }

    public PeiZhiHouse getHouse() {
        return house;
    }

    public void setHouse(PeiZhiHouse house) {
        this.house = house;
    }

    public DictionaryBean getBrandId() {
        return brandId;
    }

    public void setBrandId(DictionaryBean brandId) {
        this.brandId = brandId;
    }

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

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public WorkerBean getWorkerId() {
        return workerId;
    }

    /**
     * Replaces the worker reference; passing null clears it and affects no other field.
     */
    public void setWorkerId(WorkerBean workerId) {
        this.workerId = workerId;
    }
}
