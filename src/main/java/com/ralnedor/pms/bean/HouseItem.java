/*
 * Holds one project record as a serializable bean: three PersonInfo references, a Department, a
 * Person, a HiCity and a long run of String fields, each reached only through its own getter and
 * setter pair. No method reads or changes anything but its own field, so there is no shared state
 * and no required call order; any setter can run at any time and replaces the stored value, null
 * included. Numbers, dates, coordinates and flags all go in and come out as text, and nothing here
 * parses or checks them.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * Java serialization of an instance also writes every non-null object it references, so
 * writeObject throws NotSerializableException if a set PersonInfo, Department, Person or HiCity
 * object belongs to a class that does not implement Serializable. Null references are written
 * without that check.
 */
public class HouseItem implements Serializable {

  /**
   * The area, province and business-circle references are typed PersonInfo and are stored apart
   * from the String ids hiAreaId and hiBusinessCircleId. Setting one side never updates the other,
   * so code that changes an area has to set both if both are read later.
   */
  private PersonInfo hiArea;
  private PersonInfo hiPrivinceId;
  private PersonInfo hiBusinessCircle;
  private Department department;
  private Person managerUser;

  /**
   * Stored apart from the hiCityId string further down, and no setter keeps the two in step.
   */
  private HiCity hiCity;

  /**
   * Kept as free text, and nothing compares it with hiItemLeaseStart, so an end earlier than the
   * start is stored as given.
   */
  private String hiItemLeaseEnd;//租赁截止日期
  private String hiBusinessCircleId;//商圈id

  private String hiItemStartTime;//项目开业时间
  private String etId;//最后编辑人id
  private String hiOwnerRent;
  /**
   * This and the other areas, costs and rates below are Strings, so a caller doing arithmetic must
   * parse them and handle null or non-numeric text itself. For example, a stored "120.5" needs
   * Double.parseDouble before it can be multiplied by a cost.
   */
  private String hiBusinessArea;//实际营业面积（平方米）
  private String hiItemDesc;//项目简介
  private String gItemId;//项目id
  private String hiEnterTime;
  /**
   * id, gItemId and hiItemNum are three separate Strings, and none of them is derived from another
   * here.
   */
  private String id;
  private String hiSignTime;//签约时间

  private String pics;
  /**
   * lat and lng are separate Strings with no range check, so either one can be null while the
   * other is set. A caller building a point must read both.
   */
  private String lat;
  private String hiAreaId;
  private String lng;

  private String hiRoomRentExpect;//单房租金预算
  private String hiOperateThirdYearYCost;



  /**
   * et only changes when setEt is called; no other setter stamps it when a field changes, and ct,
   * ctId and etId behave the same way.
   */
  private String et;//最后编辑时间
  private String hiItemNum;//项目编号
  private String hiItemName;//项目名称
  private String hiDynamicInvestmentReturnCycle;//动态投资回收期限(年)
  private String brandId;//其他信息品牌id
  /**
   * Held as a String rather than a boolean, so callers compare text, and null stays distinct from
   * any stored value.
   */
  private String hiSubway;//是否在地铁旁
  private String hiCounty;
  private String hiOperatingCost;//运营成本（元/平方/天）
  private String hiDetailedAddress;//详细地址
  private String hiIrr;

  private String ctId;
  private String gcid;

  private String hiMarket;//项目城市所在商圈
  private String hiStatus;//项目状态
  private String hiOperateThirdNpiProfitRate;//第3年年均NPI收益率
  private String hiStructrueArea;//建筑面积（平方米）
  private String hiShangHuiTime;//上会时间
  private String hiDecorateCost;//装修成本（元/平方/天）
  /**
   * Delete marker held as a String with the getter getIsDelete, so the bean property name is
   * isDelete. With a boolean field it would have been delete.
   */
  private String isDelete;
  private String hiSaleRent;//售卖租金（元/月）
  private String ct;
  /**
   * A count held as text, so null and "0" are two different states, and callers must parse it
   * before any comparison.
   */
  private String hiRoomCountExpect;//预计房间数
  private String hiCityId;
  private String hiPropertyRight;//产权证明
  private String hiItemLeaseStart;//租赁开始日期
  private String hiTraffic;

  public PersonInfo getHiArea() {
    return hiArea;
  }

  /**
   * Like every setter in this class, it stores the argument reference directly, with no validation
   * or copy. The caller and this bean then share the same PersonInfo object, so later changes made
   * through either are seen by both, and passing null clears the field.
   */
  public void setHiArea(PersonInfo hiArea) {
    this.hiArea = hiArea;
  }

  public PersonInfo getHiPrivinceId() {
    return hiPrivinceId;
  }

  public void setHiPrivinceId(PersonInfo hiPrivinceId) {
    this.hiPrivinceId = hiPrivinceId;
  }


  public PersonInfo getHiBusinessCircle() {
    return hiBusinessCircle;
  }

  public void setHiBusinessCircle(PersonInfo hiBusinessCircle) {
    this.hiBusinessCircle = hiBusinessCircle;
  }


  public Department getDepartment() {
    return department;
  }

  public void setDepartment(Department department) {
    this.department = department;
  }

  public Person getManagerUser() {
    return managerUser;
  }

  public void setManagerUser(Person managerUser) {
    this.managerUser = managerUser;
  }

  public HiCity getHiCity() {
    return hiCity;
  }

  public void setHiCity(HiCity hiCity) {
    this.hiCity = hiCity;
  }

  public String getHiItemLeaseEnd() {
    return hiItemLeaseEnd;
  }

  public void setHiItemLeaseEnd(String hiItemLeaseEnd) {
    this.hiItemLeaseEnd = hiItemLeaseEnd;
  }

  public String getHiBusinessCircleId() {
    return hiBusinessCircleId;
  }

  public void setHiBusinessCircleId(String hiBusinessCircleId) {
    this.hiBusinessCircleId = hiBusinessCircleId;
  }

  public String getHiItemStartTime() {
    return hiItemStartTime;
  }

  public void setHiItemStartTime(String hiItemStartTime) {
    this.hiItemStartTime = hiItemStartTime;
  }

  public String getEtId() {
    return etId;
  }

  public void setEtId(String etId) {
    this.etId = etId;
  }

  public String getHiOwnerRent() {
    return hiOwnerRent;
  }

  public void setHiOwnerRent(String hiOwnerRent) {
    this.hiOwnerRent = hiOwnerRent;
  }

  public String getHiBusinessArea() {
    return hiBusinessArea;
  }

  public void setHiBusinessArea(String hiBusinessArea) {
    this.hiBusinessArea = hiBusinessArea;
  }

  public String getHiItemDesc() {
    return hiItemDesc;
  }

  public void setHiItemDesc(String hiItemDesc) {
    this.hiItemDesc = hiItemDesc;
  }

  /**
   * The lowercase g after get keeps the derived bean property name as gItemId, matching the field.
   */
  public String getgItemId() {
    return gItemId;
  }

  public void setgItemId(String gItemId) {
    this.gItemId = gItemId;
  }

  public String getHiEnterTime() {
    return hiEnterTime;
  }

  public void setHiEnterTime(String hiEnterTime) {
    this.hiEnterTime = hiEnterTime;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getHiSignTime() {
    return hiSignTime;
  }

  public void setHiSignTime(String hiSignTime) {
    this.hiSignTime = hiSignTime;
  }

  public String getPics() {
    return pics;
  }

  public void setPics(String pics) {
    this.pics = pics;
  }

  public String getLat() {
    return lat;
  }

  public void setLat(String lat) {
    this.lat = lat;
  }

  public String getHiAreaId() {
    return hiAreaId;
  }

  public void setHiAreaId(String hiAreaId) {
    this.hiAreaId = hiAreaId;
  }

  public String getLng() {
    return lng;
  }

  public void setLng(String lng) {
    this.lng = lng;
  }

  public String getHiRoomRentExpect() {
    return hiRoomRentExpect;
  }

  public void setHiRoomRentExpect(String hiRoomRentExpect) {
    this.hiRoomRentExpect = hiRoomRentExpect;
  }

  public String getHiOperateThirdYearYCost() {
    return hiOperateThirdYearYCost;
  }

  public void setHiOperateThirdYearYCost(String hiOperateThirdYearYCost) {
    this.hiOperateThirdYearYCost = hiOperateThirdYearYCost;
  }

  public String getEt() {
    return et;
  }

  public void setEt(String et) {
    this.et = et;
  }

  public String getHiItemNum() {
    return hiItemNum;
  }

  public void setHiItemNum(String hiItemNum) {
    this.hiItemNum = hiItemNum;
  }

  public String getHiItemName() {
    return hiItemName;
  }

  public void setHiItemName(String hiItemName) {
    this.hiItemName = hiItemName;
  }

  public String getHiDynamicInvestmentReturnCycle() {
    return hiDynamicInvestmentReturnCycle;
  }

  public void setHiDynamicInvestmentReturnCycle(String hiDynamicInvestmentReturnCycle) {
    this.hiDynamicInvestmentReturnCycle = hiDynamicInvestmentReturnCycle;
  }

  public String getBrandId() {
    return brandId;
  }

  public void setBrandId(String brandId) {
    this.brandId = brandId;
  }

  public String getHiSubway() {
    return hiSubway;
  }

  public void setHiSubway(String hiSubway) {
    this.hiSubway = hiSubway;
  }

  public String getHiCounty() {
    return hiCounty;
  }

  public void setHiCounty(String hiCounty) {
    this.hiCounty = hiCounty;
  }

  public String getHiOperatingCost() {
    return hiOperatingCost;
  }

  public void setHiOperatingCost(String hiOperatingCost) {
    this.hiOperatingCost = hiOperatingCost;
  }

  public String getHiDetailedAddress() {
    return hiDetailedAddress;
  }

  public void setHiDetailedAddress(String hiDetailedAddress) {
    this.hiDetailedAddress = hiDetailedAddress;
  }

  public String getHiIrr() {
    return hiIrr;
  }

  public void setHiIrr(String hiIrr) {
    this.hiIrr = hiIrr;
  }

  public String getCtId() {
    return ctId;
  }

  public void setCtId(String ctId) {
    this.ctId = ctId;
  }

  public String getGcid() {
    return gcid;
  }

  public void setGcid(String gcid) {
    this.gcid = gcid;
  }

  public String getHiMarket() {
    return hiMarket;
  }

  public void setHiMarket(String hiMarket) {
    this.hiMarket = hiMarket;
  }

  public String getHiStatus() {
    return hiStatus;
  }

  public void setHiStatus(String hiStatus) {
    this.hiStatus = hiStatus;
  }

  public String getHiOperateThirdNpiProfitRate() {
    return hiOperateThirdNpiProfitRate;
  }

  public void setHiOperateThirdNpiProfitRate(String hiOperateThirdNpiProfitRate) {
    this.hiOperateThirdNpiProfitRate = hiOperateThirdNpiProfitRate;
  }

  public String getHiStructrueArea() {
    return hiStructrueArea;
  }

  public void setHiStructrueArea(String hiStructrueArea) {
    this.hiStructrueArea = hiStructrueArea;
  }

  public String getHiShangHuiTime() {
    return hiShangHuiTime;
  }

  public void setHiShangHuiTime(String hiShangHuiTime) {
    this.hiShangHuiTime = hiShangHuiTime;
  }

  public String getHiDecorateCost() {
    return hiDecorateCost;
  }

  public void setHiDecorateCost(String hiDecorateCost) {
    this.hiDecorateCost = hiDecorateCost;
  }

  public String getIsDelete() {
    return isDelete;
  }

  public void setIsDelete(String isDelete) {
    this.isDelete = isDelete;
  }

  public String getHiSaleRent() {
    return hiSaleRent;
  }

  public void setHiSaleRent(String hiSaleRent) {
    this.hiSaleRent = hiSaleRent;
  }

  public String getCt() {
    return ct;
  }

  public void setCt(String ct) {
    this.ct = ct;
  }

  public String getHiRoomCountExpect() {
    return hiRoomCountExpect;
  }

  public void setHiRoomCountExpect(String hiRoomCountExpect) {
    this.hiRoomCountExpect = hiRoomCountExpect;
  }

  public String getHiCityId() {
    return hiCityId;
  }

  public void setHiCityId(String hiCityId) {
    this.hiCityId = hiCityId;
  }

  public String getHiPropertyRight() {
    return hiPropertyRight;
  }

  public void setHiPropertyRight(String hiPropertyRight) {
    this.hiPropertyRight = hiPropertyRight;
  }

  public String getHiItemLeaseStart() {
    return hiItemLeaseStart;
  }

  public void setHiItemLeaseStart(String hiItemLeaseStart) {
    this.hiItemLeaseStart = hiItemLeaseStart;
  }

  public String getHiTraffic() {
    return hiTraffic;
  }

  public void setHiTraffic(String hiTraffic) {
    this.hiTraffic = hiTraffic;
  }
}
