/*
 * Holds one owner contract record as plain mutable fields, each with a getter and a setter; no
 * method validates, converts or copies anything, so a setter stores the given value or reference
 * and the matching getter returns it unchanged. The amount, day-count and flag fields zuJin,
 * yajin, weiyueJin, mianzuDay, status, isDelete and isDaili are int and read as 0 until set, while
 * every other field reads as null. Time values such as daoQiTime, qiandingTime and qizuTime are
 * kept as strings with no parsing, so their format is whatever the caller supplies. Several
 * related records are held as whole bean objects rather than string ids: buMenId, zhifuType,
 * fangZhu and houseId.
 */
package com.ralnedor.pms.bean;

/**
 * Unlike OwnerFollowUpBean and OwnerPact, this class does not implement Serializable, so standard
 * Java object serialization of an instance fails with NotSerializableException.
 */
public class OwnerContract {

	// 业主Id
	private String fangZhuId;
	private String ctId;
	/**
	 * Despite the Id suffix, this field's type is Department, so getBuMenId returns that object or
	 * null, not an id string.
	 */
	private Department buMenId;
	// 缴纳周期
	private String zuJinTypeKey;
	/**
	 * Kept alongside the string zhifuTypeId as an independent field; nothing here keeps the two
	 * consistent, so setting one leaves the other as it was.
	 */
	private DictionaryBean zhifuType;
	/**
	 * Held by reference: setFangZhu does not copy the DictionaryBean, so later changes to that
	 * object show through getFangZhu.
	 */
	private DictionaryBean fangZhu;

	private String gcid;
	private String dailirenSfz;
	// 支付方式
	private String zhifuTypeId;
	// 业主电话
	private String fangZhuPhone;
	// 业主备用电话
	private String fangZhuPhoneBeiyong;
	private String fangZhuType;
	private String fangZhuTypeId;

	// 业主签约人Id
	private String qianyuerenId;
	private String etId;
	/**
	 * Typed HouseIdBean, whereas OwnerPact's houseId is a HouseBean, so the two houseId values
	 * cannot be assigned to each other directly.
	 */
	private HouseIdBean houseId;
	private String id;
	private String remark;

	private String daoQiTime;
	private String chuZuTime;
	private String qiandingTime;
	private String dailirenName;
	private String quitRentPersonId;
	private String fangZhuName;
	private String qianyuerenName;
	private String et;
	private String ct;
	/**
	 * An int here but a String in OwnerPact; copying across needs a conversion such as
	 * Integer.parseInt("3000") giving 3000, and that call throws NumberFormatException for null,
	 * an empty string or a decimal like "3000.5".
	 */
	private int zuJin;

	private String houseAddr;
	/**
	 * Reads 0 until set; as an int it cannot tell "never set" apart from an explicit 0, unlike the
	 * String flags isTodo and isWorkflowOpened, which are null until set.
	 */
	private int isDelete;
	private int weiyueJin;
	private int isDaili;
	private int mianzuDay;
	private int status;
	/**
	 * The int setters accept any value, negatives included, with no range check; nothing above
	 * 2147483647 can be stored.
	 */
	private int yajin;

	/**
	 * Kept separate from the int status field; the two are set independently and nothing here
	 * derives one from the other.
	 */
	private String contractAuditStatus;
	private String isWorkflowOpened;
	private String weiyueRemark;
	private String taiZhangNo;
	private String weiyueTime;
	private String qizuTime;
	private String payerName;

	// 是否待办
	private String isTodo;
	private String mianji;
	// 代理人证件类型
	private String dailirenSfzType;
	private String dailiHetongNo;
	private String dailirenPhone;

	public String getPayerName() {
		return payerName;
	}

	public void setPayerName(String payerName) {
		this.payerName = payerName;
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

	public String getFangZhuPhone() {
		return fangZhuPhone;
	}

	public void setFangZhuPhone(String fangZhuPhone) {
		this.fangZhuPhone = fangZhuPhone;
	}

	public HouseIdBean getHouseId() {
		return houseId;
	}

	public void setHouseId(HouseIdBean houseId) {
		this.houseId = houseId;
	}

	public String getFangZhuTypeId() {
		return fangZhuTypeId;
	}

	public void setFangZhuTypeId(String fangZhuTypeId) {
		this.fangZhuTypeId = fangZhuTypeId;
	}

	public String getEtId() {
		return etId;
	}

	public void setEtId(String etId) {
		this.etId = etId;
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

	public DictionaryBean getFangZhu() {
		return fangZhu;
	}

	public void setFangZhu(DictionaryBean fangZhu) {
		this.fangZhu = fangZhu;
	}

	public String getDailirenSfzType() {
		return dailirenSfzType;
	}

	public void setDailirenSfzType(String dailirenSfzType) {
		this.dailirenSfzType = dailirenSfzType;
	}

	public int getWeiyueJin() {
		return weiyueJin;
	}

	public void setWeiyueJin(int weiyueJin) {
		this.weiyueJin = weiyueJin;
	}

	public int getYajin() {
		return yajin;
	}

	public void setYajin(int yajin) {
		this.yajin = yajin;
	}

	public String getTaiZhangNo() {
		return taiZhangNo;
	}

	public void setTaiZhangNo(String taiZhangNo) {
		this.taiZhangNo = taiZhangNo;
	}

	public String getWeiyueTime() {
		return weiyueTime;
	}

	public void setWeiyueTime(String weiyueTime) {
		this.weiyueTime = weiyueTime;
	}

	public String getZhifuTypeId() {
		return zhifuTypeId;
	}

	public void setZhifuTypeId(String zhifuTypeId) {
		this.zhifuTypeId = zhifuTypeId;
	}

	public String getContractAuditStatus() {
		return contractAuditStatus;
	}

	public void setContractAuditStatus(String contractAuditStatus) {
		this.contractAuditStatus = contractAuditStatus;
	}

	public String getQizuTime() {
		return qizuTime;
	}

	public void setQizuTime(String qizuTime) {
		this.qizuTime = qizuTime;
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

	public String getQuitRentPersonId() {
		return quitRentPersonId;
	}

	public void setQuitRentPersonId(String quitRentPersonId) {
		this.quitRentPersonId = quitRentPersonId;
	}

	public int getMianzuDay() {
		return mianzuDay;
	}

	public void setMianzuDay(int mianzuDay) {
		this.mianzuDay = mianzuDay;
	}

	public String getHouseAddr() {
		return houseAddr;
	}

	public void setHouseAddr(String houseAddr) {
		this.houseAddr = houseAddr;
	}

	public String getDailirenName() {
		return dailirenName;
	}

	public void setDailirenName(String dailirenName) {
		this.dailirenName = dailirenName;
	}

	public int getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}

	public int getIsDaili() {
		return isDaili;
	}

	public void setIsDaili(int isDaili) {
		this.isDaili = isDaili;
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

	public String getQiandingTime() {
		return qiandingTime;
	}

	public void setQiandingTime(String qiandingTime) {
		this.qiandingTime = qiandingTime;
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

	public int getZuJin() {
		return zuJin;
	}

	public void setZuJin(int zuJin) {
		this.zuJin = zuJin;
	}

	public String getIsTodo() {
		return isTodo;
	}

	public void setIsTodo(String isTodo) {
		this.isTodo = isTodo;
	}

	public String getQianyuerenName() {
		return qianyuerenName;
	}

	public void setQianyuerenName(String qianyuerenName) {
		this.qianyuerenName = qianyuerenName;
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

	public String getDailiHetongNo() {
		return dailiHetongNo;
	}

	public void setDailiHetongNo(String dailiHetongNo) {
		this.dailiHetongNo = dailiHetongNo;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Accepts any int; no set of allowed status codes is enforced here.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	public String getIsWorkflowOpened() {
		return isWorkflowOpened;
	}

	/**
	 * Takes a String, so any text or null is stored as given; code that compares this flag must
	 * agree on the exact text it expects.
	 */
	public void setIsWorkflowOpened(String isWorkflowOpened) {
		this.isWorkflowOpened = isWorkflowOpened;
	}

}
