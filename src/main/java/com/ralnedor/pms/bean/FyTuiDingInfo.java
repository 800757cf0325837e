/*
 * Serializable record combining a house reference, three zuke text fields, a money amount and two
 * contract counters. Unlike the String flags in the sibling beans, the counters, flags and money
 * are primitive ints, so an unset value reads as 0 rather than null and cannot be told apart from
 * an explicit 0.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class FyTuiDingInfo implements Serializable {
	/**
	 * The max and current counts are independent ints; nothing here stops contractNowNum from
	 * exceeding contractMaxNum or going negative.
	 */
	private int contractMaxNum;
	private int contractNowNum;
	private String ct;
	private String ctId;
	private String et;
	private String etId;
	private String endtime;
	private String gcid;
	/**
	 * The full house object is kept beside the parenthouseId string; the setters do not derive one
	 * from the other.
	 */
	private HouseBean house;
	private String id;
	/**
	 * Zero-default flags: a bean built without calling these setters reports isDelete 0 and isUsed
	 * 0.
	 */
	private int isDelete;
	private int isUsed;
	/**
	 * Whole-number amount with no fractional part; values beyond Integer.MAX_VALUE cannot be
	 * stored, and no sign check is made.
	 */
	private int money;
	private String parenthouseId;
	private String remark;
	private String tbsId;
	private String zukeName;
	private String zukePhone;
	private String zukeSfz;
	public int getContractMaxNum() {
		return contractMaxNum;
	}
	public void setContractMaxNum(int contractMaxNum) {
		this.contractMaxNum = contractMaxNum;
	}
	public int getContractNowNum() {
		return contractNowNum;
	}
	public void setContractNowNum(int contractNowNum) {
		this.contractNowNum = contractNowNum;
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
	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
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
	public String getGcid() {
		return gcid;
	}
	public void setGcid(String gcid) {
		this.gcid = gcid;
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
	public int getIsDelete() {
		return isDelete;
	}
	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}
	public int getIsUsed() {
		return isUsed;
	}
	public void setIsUsed(int isUsed) {
		this.isUsed = isUsed;
	}
	public int getMoney() {
		return money;
	}
	public void setMoney(int money) {
		this.money = money;
	}
	public String getParenthouseId() {
		return parenthouseId;
	}
	public void setParenthouseId(String parenthouseId) {
		this.parenthouseId = parenthouseId;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getTbsId() {
		return tbsId;
	}
	public void setTbsId(String tbsId) {
		this.tbsId = tbsId;
	}
	public String getZukeName() {
		return zukeName;
	}
	public void setZukeName(String zukeName) {
		this.zukeName = zukeName;
	}
	public String getZukePhone() {
		return zukePhone;
	}
	public void setZukePhone(String zukePhone) {
		this.zukePhone = zukePhone;
	}
	public String getZukeSfz() {
		return zukeSfz;
	}
	public void setZukeSfz(String zukeSfz) {
		this.zukeSfz = zukeSfz;
	}
	
	
	
	
}
