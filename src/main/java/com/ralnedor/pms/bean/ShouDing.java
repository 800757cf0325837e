/*
 * Serializable holder of eight string fields, each read and overwritten only through its own
 * getter and setter, with no checks, defaults or conversion.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class ShouDing implements Serializable {
	private String parenthouseId;
    private String houseId;
    private String zukeName;
    private String zukePhone;
    /**
     * Held as text, so no rounding or numeric check happens here. Both this and endtime keep
     * exactly the string a caller stores, and they are null until set.
     */
    private String money;
    private String endtime;
    private String id;
    private String zukeSfz;
	public String getZukeSfz() {
		return zukeSfz;
	}
	public void setZukeSfz(String zukeSfz) {
		this.zukeSfz = zukeSfz;
	}
	public String getHouseId() {
		return houseId;
	}
	public void setHouseId(String houseId) {
		this.houseId = houseId;
	}
	public String getZukeName() {
		return zukeName;
	}
	public void setZukeName(String zukeName) {
		this.zukeName = zukeName;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getZukePhone() {
		return zukePhone;
	}
	public void setZukePhone(String zukePhone) {
		this.zukePhone = zukePhone;
	}
	public String getParenthouseId() {
		return parenthouseId;
	}
	public void setParenthouseId(String parenthouseId) {
		this.parenthouseId = parenthouseId;
	}

    
}
