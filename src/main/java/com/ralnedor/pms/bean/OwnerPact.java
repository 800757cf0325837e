/*
 * Holds a fuller owner contract view as serializable mutable fields, each with a plain getter and
 * setter that store and return values unchanged, with no validation, copying or derived values.
 * Unlike OwnerContract, the amount, day and flag fields such as zuJin, yajin, weiyueJin,
 * mianzuDay, status, isDelete and isDaili are Strings here. isRed is the only primitive field, so
 * it reads 0 until set while every other field reads null. Beyond the flat fields it carries
 * linked objects (house, houseId, houseUser, creatMan, buMenId) and lists of Contract, FuZeRen,
 * PicUrl and WorkFlow objects.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it. Standard serialization also needs each non-null referenced
 * object and list element to be serializable.
 */
public class OwnerPact implements Serializable {

	private String houseAddr;
	private String fangZhuName;
	private String chuZuTime;
	private String qiandingTime;
	private String et;
	private String ct;
	/**
	 * Stored as text, so "3000" and "3000.00" are both kept as given; turning the value into a
	 * number such as OwnerContract's int zuJin is left to the caller, and Integer.parseInt rejects
	 * the second form.
	 */
	private String zuJin;
	private String isTodo;
	private String mianji;
	private String daoQiTime;
	private String status;
	private String fangZhuId;
	private String ctId;
	private DictionaryBean zhifuType;
	private String zhifuTypeId;
	private DictionaryBean fangZhu;
	private String payerName;
	private String etId;
	private String yajin;
	private String qianyuerenName;
	private String taiZhangNo;
	private String weiyueTime;
	private String contractAuditStatus;
	/**
	 * A separate text field next to contractAuditStatus; nothing here fills it from the status, so
	 * the two can disagree.
	 */
	private String contractAuditStatusDesc;
	private String qizuTime;
	private String qianyuerenId;
	private String dailiHetongNo;
	private String dailirenPhone;
	private String weiyueRemark;
	private String zuJinTypeKey;
	private Department buMenId;
	private String dailirenName;
	private String isDaili;
	private String dailirenSfz;
	private String dailirenSfzType;
	private String remark;
	private String mianzuDay;
	private String gcid;
	private String id;
	private String isCanEdit;
	private HouseType house;
	/**
	 * house and houseId are distinct fields of different types, HouseType and HouseBean; neither
	 * setter touches the other.
	 */
	private HouseBean houseId;
	/**
	 * The only primitive field, so it reads 0 until set, and that 0 cannot be told apart from
	 * "never set".
	 */
	private int isRed;
	private CreatMan creatMan;
	/**
	 * These time fields are plain strings, so ordering rules such as decorationBeginTime before
	 * decorationEndTime are not enforced here.
	 */
	private String decorationEndTime;
	private String decorationBeginTime;
	private String deliverTime;
	/**
	 * Kept separately from fangZhuPhone; setting either one leaves the other as it was.
	 */
	private String realPhone;
	private String fangZhuType;
	private String fangZhuPhone;
	private String realShenfenzheng;
	private String fangZhuPhoneBeiyong;
	/**
	 * Lists are stored and returned by reference: getStepContractInfo returns null until a list is
	 * set, and adding to the returned list changes this object's contents.
	 */
	private List<Contract> stepContractInfo;
	private String quitRentPersonId;
	private String isWorkflowOpened;
	/**
	 * A plain string with no link to workFlowTaskFormList; setting one does not update the other.
	 */
	private String taskId;
	/**
	 * Like the other list fields, this may be null, so callers iterating it must check first.
	 */
	private List<FuZeRen> fzrList;

	private List<PicUrl> picList;
	private String weiyueJin;
	/**
	 * Stored by reference, so changes made to the HouseUser after setHouseUser show through
	 * getHouseUser.
	 */
	private HouseUser houseUser;

	private List<WorkFlow> workFlowTaskFormList;
	private String fangZhuTypeId;
	/**
	 * Kept as one opaque string; nothing here parses or validates its contents.
	 */
	private String otherFeeData;
	private String isDelete;
	private String intentType;

	public String getDeliverTime() {
		return deliverTime;
	}

	public void setDeliverTime(String deliverTime) {
		this.deliverTime = deliverTime;
	}

	public String getDecorationBeginTime() {
		return decorationBeginTime;
	}

	public void setDecorationBeginTime(String decorationBeginTime) {
		this.decorationBeginTime = decorationBeginTime;
	}

	public String getDecorationEndTime() {
		return decorationEndTime;
	}

	public void setDecorationEndTime(String decorationEndTime) {
		this.decorationEndTime = decorationEndTime;
	}

	public String getOtherFeeData() {
		return otherFeeData;
	}

	public void setOtherFeeData(String otherFeeData) {
		this.otherFeeData = otherFeeData;
	}

	public String getRealShenfenzheng() {
		return realShenfenzheng;
	}

	public void setRealShenfenzheng(String realShenfenzheng) {
		this.realShenfenzheng = realShenfenzheng;
	}

	public String getRealPhone() {
		return realPhone;
	}

	public void setRealPhone(String realPhone) {
		this.realPhone = realPhone;
	}

	public CreatMan getCreatMan() {
		return creatMan;
	}

	public void setCreatMan(CreatMan creatMan) {
		this.creatMan = creatMan;
	}

	public int getIsRed() {
		return isRed;
	}

	public void setIsRed(int isRed) {
		this.isRed = isRed;
	}

	public String getPayerName() {
		return payerName;
	}

	public void setPayerName(String payerName) {
		this.payerName = payerName;
	}

	public String getIsWorkflowOpened() {
		return isWorkflowOpened;
	}

	public void setIsWorkflowOpened(String isWorkflowOpened) {
		this.isWorkflowOpened = isWorkflowOpened;
	}

	/**
	 * Returns the stored list itself, not a copy, or null if it was never set; an empty list and
	 * null are distinct states here.
	 */
	public List<WorkFlow> getWorkFlowTaskFormList() {
		return workFlowTaskFormList;
	}

	public void setWorkFlowTaskFormList(List<WorkFlow> workFlowTaskFormList) {
		this.workFlowTaskFormList = workFlowTaskFormList;
	}

	public List<FuZeRen> getFzrList() {
		return fzrList;
	}

	public void setFzrList(List<FuZeRen> fzrList) {
		this.fzrList = fzrList;
	}

	public HouseType getHouse() {
		return house;
	}

	public void setHouse(HouseType house) {
		this.house = house;
	}

	public HouseUser getHouseUser() {
		return houseUser;
	}

	public void setHouseUser(HouseUser houseUser) {
		this.houseUser = houseUser;
	}

	public List<PicUrl> getPicList() {
		return picList;
	}

	/**
	 * Keeps the caller's list, so later changes the caller makes to it show through getPicList.
	 */
	public void setPicList(List<PicUrl> picList) {
		this.picList = picList;
	}

	public List<Contract> getStepContractInfo() {
		return stepContractInfo;
	}

	public void setStepContractInfo(List<Contract> stepContractInfo) {
		this.stepContractInfo = stepContractInfo;
	}

	public HouseBean getHouseId() {
		return houseId;
	}

	public void setHouseId(HouseBean houseId) {
		this.houseId = houseId;
	}

	public Department getBuMenId() {
		return buMenId;
	}

	public void setBuMenId(Department buMenId) {
		this.buMenId = buMenId;
	}

	public DictionaryBean getZhifuType() {
		return zhifuType;
	}

	public void setZhifuType(DictionaryBean zhifuType) {
		this.zhifuType = zhifuType;
	}

	public DictionaryBean getFangZhu() {
		return fangZhu;
	}

	public void setFangZhu(DictionaryBean fangZhu) {
		this.fangZhu = fangZhu;
	}

	public String getFangZhuPhone() {
		return fangZhuPhone;
	}

	public void setFangZhuPhone(String fangZhuPhone) {
		this.fangZhuPhone = fangZhuPhone;
	}

	public String getEtId() {
		return etId;
	}

	public void setEtId(String etId) {
		this.etId = etId;
	}

	public String getWeiyueJin() {
		return weiyueJin;
	}

	public void setWeiyueJin(String weiyueJin) {
		this.weiyueJin = weiyueJin;
	}

	public String getTaiZhangNo() {
		return taiZhangNo;
	}

	public void setTaiZhangNo(String taiZhangNo) {
		this.taiZhangNo = taiZhangNo;
	}

	public String getZhifuTypeId() {
		return zhifuTypeId;
	}

	public void setZhifuTypeId(String zhifuTypeId) {
		this.zhifuTypeId = zhifuTypeId;
	}

	public String getContractAuditStatusDesc() {
		return contractAuditStatusDesc;
	}

	public void setContractAuditStatusDesc(String contractAuditStatusDesc) {
		this.contractAuditStatusDesc = contractAuditStatusDesc;
	}

	public String getWeiyueRemark() {
		return weiyueRemark;
	}

	public void setWeiyueRemark(String weiyueRemark) {
		this.weiyueRemark = weiyueRemark;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getHouseAddr() {
		return houseAddr;
	}

	public void setHouseAddr(String houseAddr) {
		this.houseAddr = houseAddr;
	}

	public String getFangZhuName() {
		return fangZhuName;
	}

	public void setFangZhuName(String fangZhuName) {
		this.fangZhuName = fangZhuName;
	}

	public String getChuZuTime() {
		return chuZuTime;
	}

	public void setChuZuTime(String chuZuTime) {
		this.chuZuTime = chuZuTime;
	}

	public String getEt() {
		return et;
	}

	public void setEt(String et) {
		this.et = et;
	}

	public String getZuJin() {
		return zuJin;
	}

	public void setZuJin(String zuJin) {
		this.zuJin = zuJin;
	}

	public String getIsTodo() {
		return isTodo;
	}

	public void setIsTodo(String isTodo) {
		this.isTodo = isTodo;
	}

	public String getMianji() {
		return mianji;
	}

	public void setMianji(String mianji) {
		this.mianji = mianji;
	}

	public String getDaoQiTime() {
		return daoQiTime;
	}

	public void setDaoQiTime(String daoQiTime) {
		this.daoQiTime = daoQiTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getFangZhuId() {
		return fangZhuId;
	}

	public void setFangZhuId(String fangZhuId) {
		this.fangZhuId = fangZhuId;
	}

	public String getCtId() {
		return ctId;
	}

	public void setCtId(String ctId) {
		this.ctId = ctId;
	}

	public String getFangZhuTypeId() {
		return fangZhuTypeId;
	}

	public void setFangZhuTypeId(String fangZhuTypeId) {
		this.fangZhuTypeId = fangZhuTypeId;
	}

	public String getDailirenSfz() {
		return dailirenSfz;
	}

	public void setDailirenSfz(String dailirenSfz) {
		this.dailirenSfz = dailirenSfz;
	}

	public String getGcid() {
		return gcid;
	}

	public void setGcid(String gcid) {
		this.gcid = gcid;
	}

	public String getZuJinTypeKey() {
		return zuJinTypeKey;
	}

	public void setZuJinTypeKey(String zuJinTypeKey) {
		this.zuJinTypeKey = zuJinTypeKey;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getDailirenSfzType() {
		return dailirenSfzType;
	}

	public void setDailirenSfzType(String dailirenSfzType) {
		this.dailirenSfzType = dailirenSfzType;
	}

	public String getYajin() {
		return yajin;
	}

	public void setYajin(String yajin) {
		this.yajin = yajin;
	}

	public String getWeiyueTime() {
		return weiyueTime;
	}

	public void setWeiyueTime(String weiyueTime) {
		this.weiyueTime = weiyueTime;
	}

	public String getContractAuditStatus() {
		return contractAuditStatus;
	}

	/**
	 * Does not update contractAuditStatusDesc; the description keeps its old text unless it is set
	 * separately.
	 */
	public void setContractAuditStatus(String contractAuditStatus) {
		this.contractAuditStatus = contractAuditStatus;
	}

	public String getQizuTime() {
		return qizuTime;
	}

	public void setQizuTime(String qizuTime) {
		this.qizuTime = qizuTime;
	}

	public String getQianyuerenId() {
		return qianyuerenId;
	}

	public void setQianyuerenId(String qianyuerenId) {
		this.qianyuerenId = qianyuerenId;
	}

	public String getDailirenPhone() {
		return dailirenPhone;
	}

	public void setDailirenPhone(String dailirenPhone) {
		this.dailirenPhone = dailirenPhone;
	}

	/**
	 * Returns the text exactly as it was set; nothing here computes editability from the status or
	 * audit fields.
	 */
	public String getIsCanEdit() {
		return isCanEdit;
	}

	public void setIsCanEdit(String isCanEdit) {
		this.isCanEdit = isCanEdit;
	}

	public String getQuitRentPersonId() {
		return quitRentPersonId;
	}

	public void setQuitRentPersonId(String quitRentPersonId) {
		this.quitRentPersonId = quitRentPersonId;
	}

	/**
	 * The day count is kept as text, so a value such as "15" must be parsed before any date
	 * arithmetic, and null is returned when it is unset.
	 */
	public String getMianzuDay() {
		return mianzuDay;
	}

	public void setMianzuDay(String mianzuDay) {
		this.mianzuDay = mianzuDay;
	}

	public String getDailirenName() {
		return dailirenName;
	}

	public void setDailirenName(String dailirenName) {
		this.dailirenName = dailirenName;
	}

	public String getIsDelete() {
		return isDelete;
	}

	/**
	 * Stores the text as given and changes no other field.
	 */
	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	/**
	 * A String here but an int in OwnerContract, so moving the value between the two beans needs
	 * an explicit conversion.
	 */
	public String getIsDaili() {
		return isDaili;
	}

	public void setIsDaili(String isDaili) {
		this.isDaili = isDaili;
	}

	public String getQiandingTime() {
		return qiandingTime;
	}

	public void setQiandingTime(String qiandingTime) {
		this.qiandingTime = qiandingTime;
	}

	public String getCt() {
		return ct;
	}

	public void setCt(String ct) {
		this.ct = ct;
	}

	public String getFangZhuPhoneBeiyong() {
		return fangZhuPhoneBeiyong;
	}

	public void setFangZhuPhoneBeiyong(String fangZhuPhoneBeiyong) {
		this.fangZhuPhoneBeiyong = fangZhuPhoneBeiyong;
	}

	public String getFangZhuType() {
		return fangZhuType;
	}

	public void setFangZhuType(String fangZhuType) {
		this.fangZhuType = fangZhuType;
	}

	public String getQianyuerenName() {
		return qianyuerenName;
	}

	public void setQianyuerenName(String qianyuerenName) {
		this.qianyuerenName = qianyuerenName;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getDailiHetongNo() {
		return dailiHetongNo;
	}

	public void setDailiHetongNo(String dailiHetongNo) {
		this.dailiHetongNo = dailiHetongNo;
	}

	/**
	 * Returns null until setIntentType is called; no default is supplied.
	 */
	public String getIntentType() {
		return intentType;
	}

	public void setIntentType(String intentType) {
		this.intentType = intentType;
	}

}
