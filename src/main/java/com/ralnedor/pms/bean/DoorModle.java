/*
 * Holds a record made of String fields plus nested objects: one HouseItem, two DictionaryBean
 * values, lists of PicUrl, HouseBean and RoomPeizhi elements, and a list of further DoorModle
 * instances, so one object can carry a tree of its own type. Accessors only store and return
 * references, and nothing derives one field from another. For example, huXingId is held separately
 * from the huXing object, zhuangXiuId separately from zhuangXiu, and houseItemId separately from
 * houseItem, so a caller that changes one of each pair must update the other itself.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable with no declared serialVersionUID. Serializing an instance also writes
 * every nested object and list element, so each referenced type must itself be serializable, or
 * NotSerializableException is thrown.
 */
public class DoorModle implements Serializable {

    /**
     * ct : string
     * ctId : string
     * et : string
     * etId : string
     * weekendPrice : string
     * gcid : string
     * huXingId : string
     * zhuangXiuId : string
     * roomTypeIntro : string
     * gItemId : string
     * dijia : string
     */

    private String ct;
    private String ctId;
    private String et;
    private String etId;
    /**
     * Price-like values, along with standardPrice, zujin and dijia, are kept as text. Any
     * comparison or arithmetic on them needs parsing, and null or empty values must be handled by
     * the caller.
     */
    private String weekendPrice;
    private String gcid;
    private String huXingId;
    private String zhuangXiuId;
    private String roomTypeIntro;
    /**
     * Independent of houseItemId further down. Setting one does not fill in or check the other.
     */
    private HouseItem houseItem;
    private String gItemId;
    private String dijia;
    private String id;
    private String roomTypeName;
    /**
     * A flag held as a String rather than a boolean, so a check must compare text with equals, and
     * null means it was never set.
     */
    private String isDelete;
    /**
     * Held as text, so sorting on the raw string puts "10" before "9". Parse it to a number when
     * numeric order is needed.
     */
    private String sortNum;
    /**
     * A single string held alongside picList. The two are not kept in step with each other.
     */
    private String pics;
    private DictionaryBean huXing;//户型
    private DictionaryBean zhuangXiu;//装修
    private String houseItemId;//所属楼盘ID
    private String roomTypeArea;//面积
    /**
     * Held as a String flag, independent of weekendPrice and standardPrice. Nothing here reads it
     * to choose between them.
     */
    private String isPriceSameasWorkday;
    private String zujin;
    private String roomTypeUseType;
    private String standardPrice;//标准
    /**
     * fridaySelected, saturdaySelected and sundaySelected are three separate strings. No code in
     * this class reads or combines them.
     */
    private String fridaySelected;
    private String saturdaySelected;
    private String sundaySelected;
    private List<PicUrl> picList;//图片列表
    private List<HouseBean> houseList;//居室列表
    private List<RoomPeizhi> roomTypePeizhi;//配置列表
    /**
     * Nested instances of this same class, which can hold their own list in turn. Code that walks
     * this tree recursively needs the lists to end in null or empty, because a bean placed in its
     * own list would recurse without end.
     */
    private List<DoorModle> list;

    /**
     * Returns the live list, so changes made by callers are reflected in this object.
     */
    public List<DoorModle> getList() {
        return list;
    }

    public void setList(List<DoorModle> list) {
        this.list = list;
    }

    public DictionaryBean getHuXing() {
        return huXing;
    }

    public void setHuXing(DictionaryBean huXing) {
        this.huXing = huXing;
    }

    public DictionaryBean getZhuangXiu() {
        return zhuangXiu;
    }

    public void setZhuangXiu(DictionaryBean zhuangXiu) {
        this.zhuangXiu = zhuangXiu;
    }

    public List<HouseBean> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<HouseBean> houseList) {
        this.houseList = houseList;
    }

    public List<PicUrl> getPicList() {
        return picList;
    }

    public void setPicList(List<PicUrl> picList) {
        this.picList = picList;
    }

    public List<RoomPeizhi> getRoomTypePeizhi() {
        return roomTypePeizhi;
    }

    public void setRoomTypePeizhi(List<RoomPeizhi> roomTypePeizhi) {
        this.roomTypePeizhi = roomTypePeizhi;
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

    public String getWeekendPrice() {
        return weekendPrice;
    }

    public void setWeekendPrice(String weekendPrice) {
        this.weekendPrice = weekendPrice;
    }

    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
    }

    public String getHuXingId() {
        return huXingId;
    }

    public void setHuXingId(String huXingId) {
        this.huXingId = huXingId;
    }

    public String getZhuangXiuId() {
        return zhuangXiuId;
    }

    public void setZhuangXiuId(String zhuangXiuId) {
        this.zhuangXiuId = zhuangXiuId;
    }

    public String getRoomTypeIntro() {
        return roomTypeIntro;
    }

    public void setRoomTypeIntro(String roomTypeIntro) {
        this.roomTypeIntro = roomTypeIntro;
    }

    public HouseItem getHouseItem() {
        return houseItem;
    }

    public void setHouseItem(HouseItem houseItem) {
        this.houseItem = houseItem;
    }

    /**
     * The accessor pair keeps the field's lowercase g right after get and set, so JavaBeans
     * introspection derives the property name gItemId. Renaming these methods changes that
     * property.
     */
    public String getgItemId() {
        return gItemId;
    }

    public void setgItemId(String gItemId) {
        this.gItemId = gItemId;
    }

    public String getZujin() {
        return zujin;
    }

    public void setZujin(String zujin) {
        this.zujin = zujin;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsPriceSameasWorkday() {
        return isPriceSameasWorkday;
    }

    public void setIsPriceSameasWorkday(String isPriceSameasWorkday) {
        this.isPriceSameasWorkday = isPriceSameasWorkday;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getRoomTypeArea() {
        return roomTypeArea;
    }

    public void setRoomTypeArea(String roomTypeArea) {
        this.roomTypeArea = roomTypeArea;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public String getHouseItemId() {
        return houseItemId;
    }

    public void setHouseItemId(String houseItemId) {
        this.houseItemId = houseItemId;
    }

    public String getStandardPrice() {
        return standardPrice;
    }

    public void setStandardPrice(String standardPrice) {
        this.standardPrice = standardPrice;
    }

    public String getFridaySelected() {
        return fridaySelected;
    }

    public void setFridaySelected(String fridaySelected) {
        this.fridaySelected = fridaySelected;
    }

    public String getRoomTypeUseType() {
        return roomTypeUseType;
    }

    public void setRoomTypeUseType(String roomTypeUseType) {
        this.roomTypeUseType = roomTypeUseType;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getDijia() {
        return dijia;
    }

    public void setDijia(String dijia) {
        this.dijia = dijia;
    }

    public String getSundaySelected() {
        return sundaySelected;
    }

    public void setSundaySelected(String sundaySelected) {
        this.sundaySelected = sundaySelected;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getSaturdaySelected() {
        return saturdaySelected;
    }

    public void setSaturdaySelected(String saturdaySelected) {
        this.saturdaySelected = saturdaySelected;
    }
}
