/*
 * Serializable record of one follow-up entry: who followed up, when, with what content, an
 * optional reminder, and links to a house and department by id. Every field is a String except
 * followTypeObj, and each accessor only reads or writes its own field, so there is no validation,
 * no derived value and no required call order. No serialVersionUID is declared, so the JVM
 * computes one from the class shape; adding, removing or retyping a field changes it, and copies
 * serialized before the change no longer deserialize.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class FollowUp implements Serializable {
	private String processState;//工作流状态
	private String etId;//最后编辑人id
	private String followType;//跟进类型
	/**
	 * Dictionary form of the follow type, held apart from the followType string; neither setter
	 * touches the other field, so a caller that changes one must also set the other if both are
	 * read.
	 */
	private DictionaryBean followTypeObj;
	/**
	 * This flag and isRemind are text, so a check must compare against "1" or "0" as strings; an
	 * unset field is null, which matches neither.
	 */
	private String isDelete;//是否删除 0:否;1:是
	private String followPersonId;
	private String departmentId;
	private String remindContent;
	/**
	 * This time, ct, remindTime and seeTime are kept as raw text with no parsing or format check,
	 * so ordering or comparing them depends on whatever format the caller supplies.
	 */
	private String et;//最后编辑时间
	private String ct;//创建时间
	private String followContent;//跟进内容
	private String remindTime;//下次提醒时间
	private String isRemind;//是否提醒 0:否;1:是
	private String id;
	private String gCId;
	private String followPerson;
	private String departmentName;
	private String ctId;//创建人id
	private String address;//地址
	private String houseId;//房源id
	private String renterInfoId;
	private String seeTime;

	public DictionaryBean getFollowTypeObj() {
		return followTypeObj;
	}

	public void setFollowTypeObj(DictionaryBean followTypeObj) {
		this.followTypeObj = followTypeObj;
	}

	public String getDepartmentName() {
		return departmentName;
	}
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}
	public String getCtId() {
		return ctId;
	}
	public void setCtId(String ctId) {
		this.ctId = ctId;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getHouseId() {
		return houseId;
	}
	public void setHouseId(String houseId) {
		this.houseId = houseId;
	}
	public String getProcessState() {
		return processState;
	}
	public void setProcessState(String processState) {
		this.processState = processState;
	}
	public String getEtId() {
		return etId;
	}
	public void setEtId(String etId) {
		this.etId = etId;
	}
	public String getFollowType() {
		return followType;
	}
	public void setFollowType(String followType) {
		this.followType = followType;
	}
	public String getIsDelete() {
		return isDelete;
	}
	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}
	public String getFollowPersonId() {
		return followPersonId;
	}
	public void setFollowPersonId(String followPersonId) {
		this.followPersonId = followPersonId;
	}

	public String getDepartmentId() {
		return departmentId;
	}
	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}
	public String getRemindContent() {
		return remindContent;
	}
	public void setRemindContent(String remindContent) {
		this.remindContent = remindContent;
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
	public String getFollowContent() {
		return followContent;
	}
	public void setFollowContent(String followContent) {
		this.followContent = followContent;
	}
	public String getRemindTime() {
		return remindTime;
	}
	public void setRemindTime(String remindTime) {
		this.remindTime = remindTime;
	}
	public String getIsRemind() {
		return isRemind;
	}
	public void setIsRemind(String isRemind) {
		this.isRemind = isRemind;
	}
	public String getgCId() {
		return gCId;
	}
	public void setgCId(String gCId) {
		this.gCId = gCId;
	}
	public String getFollowPerson() {
		return followPerson;
	}
	public void setFollowPerson(String followPerson) {
		this.followPerson = followPerson;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}

	public String getRenterInfoId() {
		return renterInfoId;
	}

	public void setRenterInfoId(String renterInfoId) {
		this.renterInfoId = renterInfoId;
	}

	public String getSeeTime() {
		return seeTime;
	}

	public void setSeeTime(String seeTime) {
		this.seeTime = seeTime;
	}
}
