/*
 * Holds one follow-up record as serializable plain fields, each with a getter that returns it and
 * a setter that stores it unchanged, with no checks or derived values. Every field, isDelete
 * included, is a String or an object reference, so it reads null until set.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class OwnerFollowUpBean implements Serializable {

	/**
	 * Holds a whole Person here, not a String id as in OwnerContract, so serializing this bean
	 * also requires Person to be serializable whenever ctId is set.
	 */
	private Person ctId;
	private String followTypeName;
	private String floowTypeOnline;
	private String remindContent;
	private String remindStatus;
	private String remindTime;
	private String id;
	private String floowContent;
	private String etId;
	private String floowTypeId;
	private String ct;
	private String et;
	private String resourcePoolId;
	private String houseRenterType;
	/**
	 * A String here, while OwnerContract keeps an int of the same name, so the value must be
	 * converted when moving it between the two beans.
	 */
	private String isDelete;

	public Person getCtId() {
		return ctId;
	}

	public void setCtId(Person ctId) {
		this.ctId = ctId;
	}

	public String getFloowTypeOnline() {
		return floowTypeOnline;
	}

	public void setFloowTypeOnline(String floowTypeOnline) {
		this.floowTypeOnline = floowTypeOnline;
	}

	public String getFloowTypeId() {
		return floowTypeId;
	}

	public void setFloowTypeId(String floowTypeId) {
		this.floowTypeId = floowTypeId;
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

	public String getRemindStatus() {
		return remindStatus;
	}

	public void setRemindStatus(String remindStatus) {
		this.remindStatus = remindStatus;
	}

	/**
	 * Property names follow the accessors as spelled, e.g. getFloowContent exposes floowContent;
	 * renaming the field or the accessor changes the name that bean-based tools see.
	 */
	public String getFloowContent() {
		return floowContent;
	}

	public void setFloowContent(String floowContent) {
		this.floowContent = floowContent;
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

	public String getRemindTime() {
		return remindTime;
	}

	public void setRemindTime(String remindTime) {
		this.remindTime = remindTime;
	}

	public String getResourcePoolId() {
		return resourcePoolId;
	}

	public void setResourcePoolId(String resourcePoolId) {
		this.resourcePoolId = resourcePoolId;
	}

	public String getHouseRenterType() {
		return houseRenterType;
	}

	public void setHouseRenterType(String houseRenterType) {
		this.houseRenterType = houseRenterType;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFollowTypeName() {
		return followTypeName;
	}

	public void setFollowTypeName(String followTypeName) {
		this.followTypeName = followTypeName;
	}

}
