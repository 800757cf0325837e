/*
 * Carries one service work order, such as a repair or cleaning job, as a serializable bean. It
 * holds identity and audit fields, a status and its pre-cancel value, scheduling and completion
 * times, fees, the people involved, photo lists and the linked house. Nearly every value is a
 * plain string, including times, fees and status codes, and none is parsed or validated. Each
 * getter or setter reads or writes one field directly. Several similar names map to separate
 * fields (gCId and gcid, roomnumber and roomNumber, checkUserId and checkUser), so a value written
 * through one is never seen through the other.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes every non-null referenced Person, WorkerId, HouseBean, list
 * and PicUrl, so each of those objects must itself be serializable or writing fails with
 * NotSerializableException.
 */
public class RepairCleaningList implements Serializable {

    /**
     * A plain id string; the checkUser field holds a Person separately, and neither is filled from
     * the other.
     */
    private String checkUserId;//审核人员
    private String grade;
    private String cancelName;//取消人员
    private String gradeContent;
    private String cancelTime;//取消时间
    /**
     * This fee, priceDetails and totalPrice are all text; nothing in this class adds them up or
     * checks that the total matches the details.
     */
    private String maintenance;//维护费用
    private String priceDetails;//费用详情
    private String deleteDate;
    private String deleteWhy;//删除原因
    private String isDelete;
    private String address;//详细地址
    private String roomnumber;
    /**
     * Separate from the gcid field below, with accessors getgCId and setgCId rather than getGcid
     * and setGcid, so the two can hold different values.
     */
    private String gCId;//小区信息
    /**
     * Kept as a String, so callers compare codes as text, for example "100" rather than the number
     * 100; setStatus accepts any value and does not check the order of these steps.
     */
    private String status;//0待审核，1待派单，2已派单，3已开始，4待验收，100已完结,
    private String checkDate;//审核日期
    private String gradeDate;//评分时间
    private String orderNo;//编号

    /**
     * Read and written only through getGcid and setGcid; it does not mirror gCId.
     */
    private String gcid;
    /**
     * Timestamps are stored as text in whatever format the caller supplies; no date parsing or
     * ordering check happens here, so nothing stops ct from being later than et.
     */
    private String ct;//创建时间
    private String et;//修改时间
    private String ctId;//创建人
    private String etId;//修改人
    private String id;
    private String taiZhangHao;//台账号
    private String customer;//客户名称
    private String contractNumber;//合约号
    /**
     * Expected and actual completion times are independent strings; nothing compares them or
     * derives one from the other.
     */
    private String expectCompletionTime;//预计完成时间
    private String completionTime;//实际完成时间
    private String zukeName;//租客姓名
    private String zukePhone;//租客电话
    private String houseAddress;//房屋地址
    private String repairServiceContent;//维修服务内容
    private String repairContent;//维修内容
    private String repairContentJjr;//经纪人描述

    private String repairDetail;//维修工作详情
    /**
     * Planned and actual dispatch times are stored separately, so a late dispatch is visible only
     * by comparing the two strings in calling code.
     */
    private String planTime;//原计划派单时间
    private String totalPrice;//总计
    private String dispatchInvolvedId;//派单Id


    private String dispatchTime;//实际派单时间
    private String customerCalls;//客户来电原话
    private String chengdanType;//区分承单与非承单接口

    private String baojieTime;//保洁时间

    /**
     * Accessor placed before its field, which is declared a few lines below; field order in a Java
     * class has no effect on these methods.
     */
    public String getCancelNum() {
        return cancelNum;
    }

    public void setCancelNum(String cancelNum) {
        this.cancelNum = cancelNum;
    }

    private String cancelNum;
    private String cancelPhone;
    private String weixiuTime;//维修时间
    private String completeDepartmentId; //完成情况所属部门ID
    /**
     * Change date, reason and status are three unrelated strings; nothing here requires the date
     * or reason to be set when changeStatus is.
     */
    private String changeDate;//换租日期
    private String changeReason;//换租原因
    private String changeStatus;
    private String xuzuTime;//续租时间
    private String houseId;//房屋ID
    /**
     * setStatus only overwrites status, so to keep the value from before a cancellation a caller
     * must copy getStatus into setOldStatus before changing status.
     */
    private String oldStatus;//取消前状态
    private String chengzuId;//租客id
    private String cancelReason;//取消原因
    private String chengzuStatus;//合同状态

    private String department;//所属部门

    /**
     * Held apart from personsInvolvedId, which has the same Person type; each setter replaces only
     * its own reference.
     */
    private Person personsInvolved;

    /**
     * Typed as Person, like personsInvolved, rather than as a String.
     */
    private Person personsInvolvedId;//所属人员ID
    /**
     * A WorkerId object, null until setWorkerId is called.
     */
    private WorkerId workerId;//维修工ID

    private String parentHouseId;//楼宇id

    private String assignStewardBs;//work类型

    /**
     * Independent of checkUserId above; setting one leaves the other unchanged.
     */
    private Person checkUser;//部分订单里的checkUser


    /**
     * All three picture lists start as null, so readers must handle null as well as an empty list.
     */
    private List<PicUrl> applyPicList;//申请图片
    private List<PicUrl> finishPicList;
    private List<PicUrl> sendPicList;

    /**
     * The whole HouseBean is stored here in addition to the string houseId and houseAddress
     * fields, which are not kept in step with it.
     */
    private HouseBean house;//房屋

    public String getCancelName() {
        return cancelName;
    }

    public void setCancelName(String cancelName) {
        this.cancelName = cancelName;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getOldStatus() {
        return oldStatus;
    }

    public void setOldStatus(String oldStatus) {
        this.oldStatus = oldStatus;
    }

    public String getCancelPhone() {
        return cancelPhone;
    }

    public void setCancelPhone(String cancelPhone) {
        this.cancelPhone = cancelPhone;
    }

    public String getChengzuStatus() {
        return chengzuStatus;
    }

    public void setChengzuStatus(String chengzuStatus) {
        this.chengzuStatus = chengzuStatus;
    }

    public Person getPersonsInvolved() {
        return personsInvolved;
    }

    public void setPersonsInvolved(Person personsInvolved) {
        this.personsInvolved = personsInvolved;
    }

    /**
     * Field declared below its accessors; it has no default value, so it reads as null until set.
     */
    public String getProcessType() {
        return processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    private String processType;

    public String getCheckUserId() {
        return checkUserId;
    }

    public void setCheckUserId(String checkUserId) {
        this.checkUserId = checkUserId;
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

    /**
     * Reads gCId, not gcid; see getGcid for the other field.
     */
    public String getgCId() {
        return gCId;
    }

    public void setgCId(String gCId) {
        this.gCId = gCId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRepairContent() {
        return repairContent;
    }

    public void setRepairContent(String repairContent) {
        this.repairContent = repairContent;
    }

    public String getRoomnumber() {
        return roomnumber;
    }

    public void setRoomnumber(String roomnumber) {
        this.roomnumber = roomnumber;
    }

    public String getPlanTime() {
        return planTime;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }


    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it change
     * this order's apply pictures; returns null when never set.
     */
    public List<PicUrl> getApplyPicList() {
        return applyPicList;

    }

    /**
     * Keeps the caller's list reference as given, with no copy or null check; later edits to that
     * list show through getApplyPicList.
     */
    public void setApplyPicList(List<PicUrl> applyPicList) {
        this.applyPicList = applyPicList;
    }

    public List<PicUrl> getFinishPicList() {
        return finishPicList;
    }

    public void setFinishPicList(List<PicUrl> finishPicList) {
        this.finishPicList = finishPicList;
    }

    public List<PicUrl> getSendPicList() {
        return sendPicList;
    }

    public void setSendPicList(List<PicUrl> sendPicList) {
        this.sendPicList = sendPicList;
    }

    public Person getCheckUser() {
        return checkUser;
    }

    public void setCheckUser(Person checkUser) {
        this.checkUser = checkUser;
    }

    public String getGradeContent() {
        return gradeContent;
    }

    public void setGradeContent(String gradeContent) {
        this.gradeContent = gradeContent;
    }

    public String getGradeDate() {
        return gradeDate;
    }

    public void setGradeDate(String gradeDate) {
        this.gradeDate = gradeDate;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * Backed by checkRemark, declared after this pair.
     */
    public String getCheckRemark() {
        return checkRemark;
    }

    public void setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    private String checkRemark;

    public String getWeixiuTime() {
        return weixiuTime;
    }

    public void setWeixiuTime(String weixiuTime) {
        this.weixiuTime = weixiuTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBaojieTime() {
        return baojieTime;
    }

    public void setBaojieTime(String baojieTime) {
        this.baojieTime = baojieTime;
    }

    public String getChengdanType() {
        return chengdanType;
    }

    public void setChengdanType(String chengdanType) {
        this.chengdanType = chengdanType;
    }

    public String getCompleteDepartmentId() {
        return completeDepartmentId;
    }

    public void setCompleteDepartmentId(String completeDepartmentId) {
        this.completeDepartmentId = completeDepartmentId;
    }

    public String getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(String completionTime) {
        this.completionTime = completionTime;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getCustomerCalls() {
        return customerCalls;
    }

    public void setCustomerCalls(String customerCalls) {
        this.customerCalls = customerCalls;
    }

    public String getDeleteDate() {
        return deleteDate;
    }

    public void setDeleteDate(String deleteDate) {
        this.deleteDate = deleteDate;
    }

    public String getDeleteWhy() {
        return deleteWhy;
    }

    public void setDeleteWhy(String deleteWhy) {
        this.deleteWhy = deleteWhy;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDispatchInvolvedId() {
        return dispatchInvolvedId;
    }

    public void setDispatchInvolvedId(String dispatchInvolvedId) {
        this.dispatchInvolvedId = dispatchInvolvedId;
    }

    public String getDispatchTime() {
        return dispatchTime;
    }

    public void setDispatchTime(String dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getExpectCompletionTime() {
        return expectCompletionTime;
    }

    public void setExpectCompletionTime(String expectCompletionTime) {
        this.expectCompletionTime = expectCompletionTime;
    }

    /**
     * Reads gcid, which is a different field from the gCId returned by getgCId.
     */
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

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getMaintenance() {
        return maintenance;
    }

    public void setMaintenance(String maintenance) {
        this.maintenance = maintenance;
    }

    public String getParentHouseId() {
        return parentHouseId;
    }

    public void setParentHouseId(String parentHouseId) {
        this.parentHouseId = parentHouseId;
    }

    public String getPriceDetails() {
        return priceDetails;
    }

    public void setPriceDetails(String priceDetails) {
        this.priceDetails = priceDetails;
    }

    public String getRepairContentJjr() {
        return repairContentJjr;
    }

    public void setRepairContentJjr(String repairContentJjr) {
        this.repairContentJjr = repairContentJjr;
    }

    public String getRepairDetail() {
        return repairDetail;
    }

    public void setRepairDetail(String repairDetail) {
        this.repairDetail = repairDetail;
    }

    public String getRepairServiceContent() {
        return repairServiceContent;
    }

    public void setRepairServiceContent(String repairServiceContent) {
        this.repairServiceContent = repairServiceContent;
    }

    /**
     * Returns roomNumber, the field declared further down, not the roomnumber read by
     * getRoomnumber; the two are never synchronized.
     */
    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTaiZhangHao() {
        return taiZhangHao;
    }

    public void setTaiZhangHao(String taiZhangHao) {
        this.taiZhangHao = taiZhangHao;
    }

    /**
     * Returns the total exactly as set; it is not computed from maintenance or priceDetails.
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWancheng() {
        return wancheng;
    }

    public void setWancheng(String wancheng) {
        this.wancheng = wancheng;
    }

    public HouseBean getHouse() {
        return house;
    }

    public void setHouse(HouseBean house) {
        this.house = house;
    }

    public Person getPersonsInvolvedId() {
        return personsInvolvedId;
    }

    public void setPersonsInvolvedId(Person personsInvolvedId) {
        this.personsInvolvedId = personsInvolvedId;
    }

    public WorkerId getWorkerId() {
        return workerId;
    }

    public void setWorkerId(WorkerId workerId) {
        this.workerId = workerId;
    }

    /**
     * Separate from roomnumber near the top; each has its own getter and setter pair with
     * different capitalization.
     */
    private String roomNumber;
    private String type;

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    /**
     * degree and wancheng have no default and stay null until their setters run.
     */
    private String degree;
    private String wancheng;//完成情况


    public String getAssignStewardBs() {
        return assignStewardBs;
    }

    public void setAssignStewardBs(String assignStewardBs) {
        this.assignStewardBs = assignStewardBs;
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

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public String getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(String changeStatus) {
        this.changeStatus = changeStatus;
    }

    public String getXuzuTime() {
        return xuzuTime;
    }

    public void setXuzuTime(String xuzuTime) {
        this.xuzuTime = xuzuTime;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }


    /**
     * Stores the string unchanged; no check ties it to the chengzuStatus or houseId fields.
     */
    public String getChengzuId() {
        return chengzuId;
    }

    public void setChengzuId(String chengzuId) {
        this.chengzuId = chengzuId;
    }
}
