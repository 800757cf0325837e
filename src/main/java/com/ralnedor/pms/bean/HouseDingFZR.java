/*
 * Carries one record that links a user to a house through houseShoudingId, holding both the raw
 * userid string and a full User object. The two are set apart and never checked against each
 * other, so a caller that fills one must also keep the other in step if both are read later.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class HouseDingFZR implements Serializable{

	private String houseShoudingId;
	private String ct;
	private String ctId;
	private String et;
	private String etTime;
	private String gcid;
	private String id;
	private String type;
	private String userid;
	/**
	 * This User object is kept separate from userid; setting one leaves the other as it was.
	 */
	private User shoudingfzr;
	private String gender;


	public String getHouseShoudingId() {
		return houseShoudingId;
	}

	public void setHouseShoudingId(String houseShoudingId) {
		this.houseShoudingId = houseShoudingId;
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

	public String getEt() {
		return et;
	}

	public void setEt(String et) {
		this.et = et;
	}

	public String getEtTime() {
		return etTime;
	}

	public void setEtTime(String etTime) {
		this.etTime = etTime;
	}

	public String getGcid() {
		return gcid;
	}

	public void setGcid(String gcid) {
		this.gcid = gcid;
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

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public User getShoudingfzr() {
		return shoudingfzr;
	}

	/**
	 * The reference is stored directly, so later changes made to that User object through another
	 * reference show up here too.
	 */
	public void setShoudingfzr(User shoudingfzr) {
		this.shoudingfzr = shoudingfzr;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}
}
