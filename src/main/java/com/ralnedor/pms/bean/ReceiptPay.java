/*
 * Serializable record for a receivable or payable entry, filled through setters and read through
 * getters. Most getters return the stored value unchanged, null included. A group of String
 * getters turn null into an empty string, and the amount-total getters return display text: ¥ plus
 * the value, or 暂无 when it is empty. The Person, Department, HouseBean and DictionaryBean fields
 * hold related objects rather than ids, and each method reads or writes a single field.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 应收应付款实体类
 */
public class ReceiptPay implements Serializable {
    /**
     * This is the only primitive field, so it reads as 0 when never set, while every other field
     * defaults to null.
     */
    private int itemType;

    private String payerName; //付款人

    private String gcid;

    private String tableOperateId;

    private String ct;

    /**
     * It is typed Person even though its name ends in Id, unlike etId, which is a plain String.
     */
    private Person ctId;

    private String et;

    private String etId;

    private String id;

    private String tableBankNo;

    private String parenthouseId;

    private String affirmTime; //确认日期

    private String desc;// 备注

    private String createIndentType;

    private String repairId;

    private String fitmentId;

    private String tbsId;

    private String isCorrelation; //是否相关

    private String indentId; //相关订单

    private String affirmStatus; //确认状态

    private String affirmDepartment;

    /**
     * This flag is held as a String rather than a boolean, as are isTodo and isCorrelation, and
     * getIsDelete returns it unchanged, null included.
     */
    private String isDelete; //是否删除

    private String isTodo; //是否已办结

    private String name;

    private String payerPhone; //付款人电话

    private String paymentRemark;

    private String confirmDesc; //审批内容

    private String badi;

    private String adoptUserId; //审核人

    private String adoptUserName; //审核人姓名

    private String adoptDepartmentId; //部门ID

    private String auditDepartment;

    private String adoptDepartmentName; //审核人部门名字

    private String deleteWhy; //删除原因

    private String confirmTime; //审批时间

    private String confirmStatus; //审批状态

    private String contractNumber;//合同

    private String contractTn;

    private String indentChengzuId;

    private String guestPoolsId;

    private String housePoolsId;

    private String adoptDesc; //审批描述

    private String indentType;

    private String predictTime;

    private String paymentAccountNo;//支付账号

    private String printTime;

    private String printStatus;

    private String printMan;

    /**
     * getType maps null to an empty string, while bigType is returned unchanged and may be null.
     */
    private String type;
    private String bigType;
    /**
     * The totals below store the raw amount text, and only their getters add the ¥ prefix or the
     * 暂无 placeholder.
     */
    private String checkedMoneyTotal;
    private String willCheckMoneyTotal;
    private String AssociatedMoney;//相关金额
    private String not_AssociatedMoney;//不相关金额
    private String orderBalanceTotal;//订单余款
    private String allMoney;//累计金额
    private String checkBackMoneyTotal;//待返货忽略金额


    /**
     * The getters for mianMoney and jianMoney return the stored value, null included, whereas
     * practicalMoney's getter turns null into an empty string.
     */
    private String mianMoney;
    private String jianMoney;
    private String practicalMoney;
    private String bizPaymentType;
    private String note;
    private String bankName;//支付开户行
    private String branchBankName;//支行名称
    private String discountId;

    private String deleteThoroughlyWhy; //删除彻底原因
    private String deleteThoroughlyDate; //删除彻底日期
    private String deleteDate; //删除到回收站的日期

    //应收应付用
    private String address;
    private String beginTime;
    /**
     * typeId and paymentMethod are DictionaryBean objects rather than id strings, and their
     * getters return null when unset.
     */
    private DictionaryBean typeId;
    private String money;
    private String gotoTime;
    private String endTime;
    /**
     * This Person reference sits alongside the String fields adoptUserId and adoptUserName, and no
     * method here keeps them in step.
     */
    private Person auditUser;
    private HouseBean house;
    private Department createDepartment;
    private DictionaryBean paymentMethod;
    private Person affirmUser;

    /**
     * Returned unchanged, so unlike getName this getter does not turn a null payer name into an
     * empty string.
     */
    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    /**
     * Returns 0 when never set, because itemType is a primitive int.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns display text: null or "" gives 暂无, and any other value gets a ¥ prefix, so "120"
     * gives ¥120. A whitespace-only value such as " " is not empty, so it gives "¥ ".
     */
    public String getCheckBackMoneyTotal() {
        return (checkBackMoneyTotal == null || checkBackMoneyTotal.isEmpty()) ? "暂无" : "¥" + checkBackMoneyTotal;
    }

    /**
     * Stores the raw text as given; formatting happens only when getCheckBackMoneyTotal is read.
     */
    public void setCheckBackMoneyTotal(String checkBackMoneyTotal) {
        this.checkBackMoneyTotal = checkBackMoneyTotal;
    }

    /**
     * This getter returns formatted text, so passing its result back into setAllMoney stores the
     * prefix as well. For example, "50" read and written back becomes "¥50", and a second round
     * gives "¥¥50".
     */
    public String getAllMoney() {
        return (allMoney == null || allMoney.isEmpty()) ? "暂无" : "¥" + allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    /**
     * An unset value reads as 暂无 rather than null, so this getter cannot show whether the field is
     * null or empty.
     */
    public String getNot_AssociatedMoney() {
        return (not_AssociatedMoney == null || not_AssociatedMoney.isEmpty()) ? "暂无" : "¥" + not_AssociatedMoney;
    }

    public void setNot_AssociatedMoney(String not_AssociatedMoney) {
        this.not_AssociatedMoney = not_AssociatedMoney;
    }

    /**
     * Reads the capitalised field AssociatedMoney. "0" is not empty, so it gives ¥0 rather than
     * 暂无.
     */
    public String getAssociatedMoney() {
        return (AssociatedMoney == null || AssociatedMoney.isEmpty()) ? "暂无" : "¥" + AssociatedMoney;
    }

    /**
     * The field name starts with an upper-case letter, so the lower-case parameter does not shadow
     * it and the assignment needs no this.
     */
    public void setAssociatedMoney(String associatedMoney) {
        AssociatedMoney = associatedMoney;
    }

    /**
     * The null check runs before isEmpty, so an unset balance gives 暂无 rather than a
     * NullPointerException.
     */
    public String getOrderBalanceTotal() {
        return (orderBalanceTotal == null || orderBalanceTotal.isEmpty()) ? "暂无" : "¥" + orderBalanceTotal;
    }

    public void setOrderBalanceTotal(String orderBalanceTotal) {
        this.orderBalanceTotal = orderBalanceTotal;
    }

    /**
     * Returns 暂无 for null or empty, and otherwise ¥ plus the stored text, so "8.00" becomes ¥8.00.
     * No number parsing or rounding takes place.
     */
    public String getWillCheckMoneyTotal() {
        return (willCheckMoneyTotal == null || willCheckMoneyTotal.isEmpty()) ? "暂无" : "¥" + willCheckMoneyTotal;
    }

    public void setWillCheckMoneyTotal(String willCheckMoneyTotal) {
        this.willCheckMoneyTotal = willCheckMoneyTotal;
    }

    /**
     * The stored value is never checked to be a number, so "abc" would be shown as ¥abc.
     */
    public String getCheckedMoneyTotal() {
        return (checkedMoneyTotal == null || checkedMoneyTotal.isEmpty()) ? "暂无" : "¥" + checkedMoneyTotal;
    }

    public void setCheckedMoneyTotal(String checkedMoneyTotal) {
        this.checkedMoneyTotal = checkedMoneyTotal;
    }

    /**
     * Returns the Person set by setAffirmUser, or null. The String fields affirmTime, affirmStatus
     * and affirmDepartment are stored separately.
     */
    public Person getAffirmUser() {
        return affirmUser;
    }

    public void setAffirmUser(Person affirmUser) {
        this.affirmUser = affirmUser;
    }

    public Department getCreateDepartment() {
        return createDepartment;
    }

    public void setCreateDepartment(Department createDepartment) {
        this.createDepartment = createDepartment;
    }

    public DictionaryBean getTypeId() {
        return typeId;
    }

    public void setTypeId(DictionaryBean typeId) {
        this.typeId = typeId;
    }

    /**
     * Returns the Person object stored under ctId, or null if setCtId was never called.
     */
    public Person getCtId() {
        return ctId;
    }

    public void setCtId(Person ctId) {
        this.ctId = ctId;
    }

    public DictionaryBean getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(DictionaryBean paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public HouseBean getHouse() {
        return house;
    }

    public void setHouse(HouseBean house) {
        this.house = house;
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

    /**
     * deleteWhy, deleteThoroughlyWhy and deleteDate are independent fields, and setting one of
     * them does not change isDelete or the others.
     */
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

    /**
     * Null becomes an empty string, so callers can call String methods on the result without a
     * null check.
     */
    public String getType() {
        return type == null ? "" : type;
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

    /**
     * Uses the same null-to-empty mapping as getType, whereas createIndentType is returned
     * unchanged.
     */
    public String getIndentType() {
        return indentType == null ? "" : indentType;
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

    /**
     * Maps null to "", while getAffirmStatus leaves null as it is, so the two status fields behave
     * differently when unset.
     */
    public String getConfirmStatus() {
        return confirmStatus == null ? "" : confirmStatus;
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
     * Returned as stored, and null until setId runs, because nothing in this class assigns an id.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * beginTime, gotoTime, predictTime and endTime all read as "" when unset. affirmTime,
     * confirmTime, printTime and the other time fields return null.
     */
    public String getBeginTime() {
        return beginTime == null ? "" : beginTime;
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
     * Maps null to "", but unlike the total getters it adds no ¥ prefix and no 暂无 placeholder.
     */
    public String getPracticalMoney() {
        return practicalMoney == null ? "" : practicalMoney;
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

    public String getBizPaymentType() {
        return bizPaymentType;
    }

    public void setBizPaymentType(String bizPaymentType) {
        this.bizPaymentType = bizPaymentType;
    }

    public String getBadi() {
        return badi;
    }

    public void setBadi(String badi) {
        this.badi = badi;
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

    /**
     * Handles null like getType does, so an unset name reads as an empty string.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Person getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(Person auditUser) {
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

    /**
     * Returns the String flag as stored, with no conversion to boolean, so null, "" and any other
     * text come back unchanged.
     */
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

    /**
     * desc and note both read as "" when unset, while paymentRemark, confirmDesc and adoptDesc
     * return null.
     */
    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getNote() {
        return note == null ? "" : note;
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

    public String getIsCorrelation() {
        return isCorrelation;
    }

    public void setIsCorrelation(String isCorrelation) {
        this.isCorrelation = isCorrelation;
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

    /**
     * This flag is a String object, so it should be compared by content with equals rather than
     * with ==.
     */
    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Null becomes "", and the value stays a plain String that is never parsed as a date.
     */
    public String getPredictTime() {
        return predictTime == null ? "" : predictTime;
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
        return gotoTime == null ? "" : gotoTime;
    }

    public void setGotoTime(String gotoTime) {
        this.gotoTime = gotoTime;
    }

    /**
     * Unlike the totals, an unset money reads as an empty string rather than 暂无, and it gets no ¥
     * prefix.
     */
    public String getMoney() {
        return money == null ? "" : money;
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

    /**
     * Returns affirmStatus as stored, null included, unlike getConfirmStatus.
     */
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

    /**
     * Null becomes "", and a stored empty string also comes back as "", so this getter cannot tell
     * the two apart.
     */
    public String getEndTime() {
        return endTime == null ? "" : endTime;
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

    /**
     * Returned unchanged, and null if setPrintTime was never called.
     */
    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }
}
