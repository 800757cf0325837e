/*
 * Serializable holder for one map lookup: two QuYu references, houseNum text, a lat/lng pair and
 * three loose identifier strings, each read and written through its own unchecked getter and
 * setter.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class HouseMapFind implements Serializable {
  /**
   * district and quyu are both QuYu but are stored independently, so setting one leaves the other
   * unchanged. quyuAId and quyuBId are not kept in step with either.
   */
  private QuYu district;
  private String houseNum;
  private String lat;
  private String lng;
  private QuYu quyu;

  private String quyuAId;
  private String quyuBId;
  private String quyuCName;


  public String getLng() {
    return lng;
  }

  public void setLng(String lng) {
    this.lng = lng;
  }

  public String getHouseNum() {
    return houseNum;
  }

  public void setHouseNum(String houseNum) {
    this.houseNum = houseNum;
  }

  public String getLat() {
    return lat;
  }

  public void setLat(String lat) {
    this.lat = lat;
  }

  public String getQuyuAId() {
    return quyuAId;
  }

  public void setQuyuAId(String quyuAId) {
    this.quyuAId = quyuAId;
  }

  public QuYu getQuyu() {
    return quyu;
  }

  public void setQuyu(QuYu quyu) {
    this.quyu = quyu;
  }

  public QuYu getDistrict() {
    return district;
  }

  public void setDistrict(QuYu district) {
    this.district = district;
  }

  public String getQuyuBId() {
    return quyuBId;
  }

  public void setQuyuBId(String quyuBId) {
    this.quyuBId = quyuBId;
  }

  public String getQuyuCName() {
    return quyuCName;
  }

  public void setQuyuCName(String quyuCName) {
    this.quyuCName = quyuCName;
  }
}
