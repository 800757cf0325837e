/*
 * Carries one payment record as a flat, mutable set of fields and does nothing beyond access to
 * them. Every field except typeId is a String, and each one has a getter that returns it and a
 * setter that overwrites it. No field is initialized, validated or derived, so a fresh instance
 * answers null from every getter. Amounts, dates and flags keep whatever text was last stored. No
 * setter touches more than its own field, so fields that share a label, such as the two contract
 * numbers or the confirm and affirm pairs, stay in step only if the caller sets both.
 */
package com.ralnedor.pms.bean;

public class ShouZhi {
    /**
     * Reference ids such as this one, housePoolsId, guestPoolsId and indentId are plain strings,
     * and the class never checks that they are present or that they match each other.
     */
    private String parenthouseId;
    private String auditDepartment;
    private String payerPhone;
    private String deleteWhy;
    private String bizPaymentType;// 业务收款类型
    /**
     * The only field not typed as String. It holds a whole DictionaryBean object rather than an
     * id, so it is null until setTypeId is called.
     */
    private DictionaryBean typeId;
    private String etId;
    private String type;
    private String confirmDesc;
    private String deleteThoroughlyWhy;
    /**
     * This field, jianMoney, money and practicalMoney are all kept as text, so no arithmetic,
     * rounding or range check happens here. A caller that adds or subtracts them must parse each
     * string and handle null or non-numeric values itself.
     */
    private String mianMoney;
    private String indentType;
    private String adoptUserName;
    private String printMan;
    private String confirmStatus; // 收据账单表认款状态
    private String contractTn; // 合同编号
    private String adoptDesc;
    private String id;
    private String beginTime;
    private String paymentRemark; // 付款备注
    private String practicalMoney; // 实收金额
    /**
     * Independent of contractTn even though both carry the same label. Setting one leaves the
     * other unchanged, so a reader must know which of the two its caller filled.
     */
    private String contractNumber; // 合同编号
    private String indentChengzuId;
    private String confirmTime; // 认款时间
    private String tableBankNo;
    private String et;
    private String guestPoolsId;
    private String housePoolsId;
    private String name;
    private String auditUser;
    private String tableOperateId;// 到账表id
    /**
     * Flags such as this one, isDelete, printStatus, confirmStatus and affirmStatus are strings
     * rather than booleans. Their value is whatever text was stored, and nothing here compares or
     * normalizes them.
     */
    private String isTodo;
    private String affirmDepartment;
    private String discountId;
    private String paymentAccountNo; // 付款账号
    /**
     * Stored separately from confirmTime, which has the same label. Writing either one never
     * updates the other.
     */
    private String affirmTime; // 认款时间
    private String desc;
    private String note;
    private String createIndentType;
    private String gcid;
    private String repairId;
    private String tbsId;
    private String indentId;
    /**
     * Date and time fields, including this one, beginTime, endTime, printTime, predictTime and
     * gotoTime, are plain strings with no format enforced or parsed.
     */
    private String deleteThoroughlyDate;
    private String adoptDepartmentName;
    private String deleteDate;
    private String fitmentId;
    private String jianMoney;
    private String address;
    private String printStatus; //打印状态
    private String adoptDepartmentId;
    private String isDelete;
    private String predictTime;
    private String branchBankName; // 开户行
    private String ct;
    private String gotoTime;
    private String money;
    private String bankName;
    private String affirmStatus; // 认款状态
    private String bigType;
    private String endTime;
    private String adoptUserId;
    private String printTime;
    private String payerName; // 付款人名称

    public String getBizPaymentType() {
        return bizPaymentType;
    }

    public void setBizPaymentType(String bizPaymentType) {
        this.bizPaymentType = bizPaymentType;
    }

    /**
     * Returns the stored DictionaryBean reference itself, not a copy. Any change made through the
     * returned object is therefore visible in this record.
     */
    public DictionaryBean getTypeId() {
        return typeId;
    }

    /**
     * Stores the reference as given, null included. Later changes to the passed object show
     * through getTypeId.
     */
    public void setTypeId(DictionaryBean typeId) {
        this.typeId = typeId;
    }

    public String getPayerPhone() {
		return payerPhone;
	}

	public void setPayerPhone(String payerPhone) {
		this.payerPhone = payerPhone;
	}

	public String getAuditDepartment() {
        return auditDepartment;
    }

    public void setAuditDepartment(String auditDepartment) {
        this.auditDepartment = auditDepartment;
    }

    public String getDeleteWhy() {
        return deleteWhy;
    }

    public void setDeleteWhy(String deleteWhy) {
        this.deleteWhy = deleteWhy;
    }

    public String getEtId() {
        return etId;
    }

    public void setEtId(String etId) {
        this.etId = etId;
    }

    public String getAdoptUserName() {
        return adoptUserName;
    }

    public void setAdoptUserName(String adoptUserName) {
        this.adoptUserName = adoptUserName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParenthouseId() {
        return parenthouseId;
    }

    public void setParenthouseId(String parenthouseId) {
        this.parenthouseId = parenthouseId;
    }

    public String getConfirmDesc() {
        return confirmDesc;
    }

    public void setConfirmDesc(String confirmDesc) {
        this.confirmDesc = confirmDesc;
    }

    public String getDeleteThoroughlyWhy() {
        return deleteThoroughlyWhy;
    }

    public void setDeleteThoroughlyWhy(String deleteThoroughlyWhy) {
        this.deleteThoroughlyWhy = deleteThoroughlyWhy;
    }

    public String getMianMoney() {
        return mianMoney;
    }

    public void setMianMoney(String mianMoney) {
        this.mianMoney = mianMoney;
    }

    public String getIndentType() {
        return indentType;
    }

    public void setIndentType(String indentType) {
        this.indentType = indentType;
    }

    public String getPrintMan() {
        return printMan;
    }

    public void setPrintMan(String printMan) {
        this.printMan = printMan;
    }

    public String getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(String confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public String getContractTn() {
        return contractTn;
    }

    public void setContractTn(String contractTn) {
        this.contractTn = contractTn;
    }

    /**
     * Returns null until setId runs, because nothing in this class generates an id.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getPaymentRemark() {
        return paymentRemark;
    }

    public void setPaymentRemark(String paymentRemark) {
        this.paymentRemark = paymentRemark;
    }

    /**
     * Returns the stored text unchanged. For example, after setPracticalMoney("100.00") it gives
     * "100.00", not "100", because no numeric formatting is applied.
     */
    public String getPracticalMoney() {
        return practicalMoney;
    }

    public void setPracticalMoney(String practicalMoney) {
        this.practicalMoney = practicalMoney;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getIndentChengzuId() {
        return indentChengzuId;
    }

    public void setIndentChengzuId(String indentChengzuId) {
        this.indentChengzuId = indentChengzuId;
    }

    public String getTableBankNo() {
        return tableBankNo;
    }

    public void setTableBankNo(String tableBankNo) {
        this.tableBankNo = tableBankNo;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getGuestPoolsId() {
        return guestPoolsId;
    }

    public void setGuestPoolsId(String guestPoolsId) {
        this.guestPoolsId = guestPoolsId;
    }

    public String getHousePoolsId() {
        return housePoolsId;
    }

    public void setHousePoolsId(String housePoolsId) {
        this.housePoolsId = housePoolsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public String getAdoptDesc() {
        return adoptDesc;
    }

    public void setAdoptDesc(String adoptDesc) {
        this.adoptDesc = adoptDesc;
    }

    public String getTableOperateId() {
        return tableOperateId;
    }

    public void setTableOperateId(String tableOperateId) {
        this.tableOperateId = tableOperateId;
    }

    public String getIsTodo() {
        return isTodo;
    }

    public void setIsTodo(String isTodo) {
        this.isTodo = isTodo;
    }

    public String getAffirmDepartment() {
        return affirmDepartment;
    }

    public void setAffirmDepartment(String affirmDepartment) {
        this.affirmDepartment = affirmDepartment;
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public String getPaymentAccountNo() {
        return paymentAccountNo;
    }

    public void setPaymentAccountNo(String paymentAccountNo) {
        this.paymentAccountNo = paymentAccountNo;
    }

    public String getAffirmTime() {
        return affirmTime;
    }

    public void setAffirmTime(String affirmTime) {
        this.affirmTime = affirmTime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCreateIndentType() {
        return createIndentType;
    }

    public void setCreateIndentType(String createIndentType) {
        this.createIndentType = createIndentType;
    }

    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
    }

    public String getRepairId() {
        return repairId;
    }

    public void setRepairId(String repairId) {
        this.repairId = repairId;
    }

    public String getTbsId() {
        return tbsId;
    }

    public void setTbsId(String tbsId) {
        this.tbsId = tbsId;
    }

    public String getIndentId() {
        return indentId;
    }

    public void setIndentId(String indentId) {
        this.indentId = indentId;
    }

    public String getDeleteThoroughlyDate() {
        return deleteThoroughlyDate;
    }

    public void setDeleteThoroughlyDate(String deleteThoroughlyDate) {
        this.deleteThoroughlyDate = deleteThoroughlyDate;
    }

    public String getAdoptDepartmentName() {
        return adoptDepartmentName;
    }

    public void setAdoptDepartmentName(String adoptDepartmentName) {
        this.adoptDepartmentName = adoptDepartmentName;
    }

    public String getDeleteDate() {
        return deleteDate;
    }

    public void setDeleteDate(String deleteDate) {
        this.deleteDate = deleteDate;
    }

    public String getFitmentId() {
        return fitmentId;
    }

    public void setFitmentId(String fitmentId) {
        this.fitmentId = fitmentId;
    }

    public String getJianMoney() {
        return jianMoney;
    }

    public void setJianMoney(String jianMoney) {
        this.jianMoney = jianMoney;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPrintStatus() {
        return printStatus;
    }

    public void setPrintStatus(String printStatus) {
        this.printStatus = printStatus;
    }

    public String getAdoptDepartmentId() {
        return adoptDepartmentId;
    }

    public void setAdoptDepartmentId(String adoptDepartmentId) {
        this.adoptDepartmentId = adoptDepartmentId;
    }

    public String getIsDelete() {
        return isDelete;
    }

    /**
     * Accepts any string, including null or an empty one, and stores it exactly. A later
     * getIsDelete returns that same value.
     */
    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getPredictTime() {
        return predictTime;
    }

    public void setPredictTime(String predictTime) {
        this.predictTime = predictTime;
    }

    public String getBranchBankName() {
        return branchBankName;
    }

    public void setBranchBankName(String branchBankName) {
        this.branchBankName = branchBankName;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getGotoTime() {
        return gotoTime;
    }

    public void setGotoTime(String gotoTime) {
        this.gotoTime = gotoTime;
    }

    /**
     * Like the other amount getters, it returns the raw string or null. For example, if "12.5" was
     * stored, then "12.5" comes back, not 12.50.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAffirmStatus() {
        return affirmStatus;
    }

    public void setAffirmStatus(String affirmStatus) {
        this.affirmStatus = affirmStatus;
    }

    public String getBigType() {
        return bigType;
    }

    public void setBigType(String bigType) {
        this.bigType = bigType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAdoptUserId() {
        return adoptUserId;
    }

    public void setAdoptUserId(String adoptUserId) {
        this.adoptUserId = adoptUserId;
    }

    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    /**
     * Payer fields such as this one, payerPhone and paymentAccountNo are independent strings, and
     * none is checked against another.
     */
    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }
}
