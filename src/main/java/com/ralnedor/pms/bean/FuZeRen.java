/*
 * Serializable record tying a contract id to the person responsible for it, holding both resolved
 * Person objects and flat copies such as userid and userName. Accessors only read or write their
 * own field, so nothing keeps the flat strings in step with user or jjrUser, and no flag value is
 * checked.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class FuZeRen implements Serializable {
	private String qianYueId;//合同id
	/**
	 * Filled independently of jjrDeptId and of the phone kept in byB; reading one does not mean
	 * the others are set.
	 */
	private Person jjrUser;//经纪人实体
	/**
	 * Held as text, so the 1 and 0 values must be compared as strings; it is null when never set.
	 */
	private String type;//类型1： 经纪人,0： 第三方
	private String id;
	/**
	 * Object form of the signer; userid and userName are separate copies that a caller must set
	 * alongside it.
	 */
	private Person user;//签约人
	private String userid;//签约人id
	private String userName;//签约人姓名
	private String ctId;//创建人id
	private String etId;//最后编辑人id
	private String isDelete;//是否删除 0: 否; 1:是
	private String gcid;
	/**
	 * byA, byB and byC are untyped text with no checks, so any value the caller writes is kept as
	 * is.
	 */
	private String byB;//备用字段(存的是经纪人电话)
	private String byA;//备用字段（存的是合同编号）
	private String byC;//备用字段
	private String et;//最后编辑时间
	private String ct;//创建时间
	private String jjrDeptId;//经纪人部门id
	private String isInit;//是否初始化 0: 否; 1:是
	/**
	 * These three fzr fields stand apart from type, user and jjrUser; no code here fills them from
	 * those.
	 */
	private String fzrType;//负责人类型
	private String fzrName;//负责人名字
	private String fzrPhone;//负责人电话

	public String getFzrType() {
		return fzrType;
	}
	public void setFzrType(String fzrType) {
		this.fzrType = fzrType;
	}
	public String getFzrName() {
		return fzrName;
	}
	public void setFzrName(String fzrName) {
		this.fzrName = fzrName;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public Person getUser() {
		return user;
	}
	public void setUser(Person user) {
		this.user = user;
	}
	public Person getJjrUser() {
		return jjrUser;
	}
	public void setJjrUser(Person jjrUser) {
		this.jjrUser = jjrUser;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getQianYueId() {
		return qianYueId;
	}
	public void setQianYueId(String qianYueId) {
		this.qianYueId = qianYueId;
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
	public String getGcid() {
		return gcid;
	}
	public void setGcid(String gcid) {
		this.gcid = gcid;
	}
	public String getByB() {
		return byB;
	}
	public void setByB(String byB) {
		this.byB = byB;
	}
	public String getByA() {
		return byA;
	}
	public void setByA(String byA) {
		this.byA = byA;
	}

	public String getByC() {
		return byC;
	}
	public void setByC(String byC) {
		this.byC = byC;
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
	public String getJjrDeptId() {
		return jjrDeptId;
	}
	public void setJjrDeptId(String jjrDeptId) {
		this.jjrDeptId = jjrDeptId;
	}
	public String getIsInit() {
		return isInit;
	}
	public void setIsInit(String isInit) {
		this.isInit = isInit;
	}
	public String getFzrPhone() {
		return fzrPhone;
	}
	public void setFzrPhone(String fzrPhone) {
		this.fzrPhone = fzrPhone;
	}
	
}
