/*
 * Serializable bean of three Strings, id, hiDetailedAddress and hiItemName, whose names match
 * fields in HouseItem; nothing here copies values between the two classes.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class HouseProject implements Serializable {

  private String id;
  private String hiDetailedAddress;
  private String hiItemName;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getHiDetailedAddress() {
    return hiDetailedAddress;
  }

  public void setHiDetailedAddress(String hiDetailedAddress) {
    this.hiDetailedAddress = hiDetailedAddress;
  }

  public String getHiItemName() {
    return hiItemName;
  }

  public void setHiItemName(String hiItemName) {
    this.hiItemName = hiItemName;
  }
}
