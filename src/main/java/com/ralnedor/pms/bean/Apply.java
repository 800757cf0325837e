/*
 * Holds one record's fields as a serializable bean, most as Strings plus a List of PicUrl. Each
 * getter returns the field as stored and each setter replaces it with no validation, so ids and
 * status values stay as text for callers to interpret. The list is kept by reference, so the
 * getter returns the very list the setter received. Serializing an instance also writes that list
 * and its elements, which must be serializable for it to succeed.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

public class Apply implements Serializable {

    private String applyUserId;
    private String applyUserName;
    private String checkStatus;
    private String configureId;
    private String ct;
    private String ctId;
    /**
     * dpetId and dpetName are set separately, so an id and a name taken from different records can
     * coexist here.
     */
    private String dpetId;
    private String dpetName;
    private String employeeNo;
    private String employeepostId;
    private String employeepostName;
    private String endDate;
    private String et;
    private String etId;

    public String getConfigureId() {
        return configureId;
    }

    public void setConfigureId(String configureId) {
        this.configureId = configureId;
    }

    /**
     * Reads reason, declared further below; Java allows a method to use a field declared after it.
     */
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    private String gcid;
    private String id;
    private String isDelete;
    /**
     * leaveType, status and checkStatus are separate Strings; nothing here keeps them consistent
     * or restricts their values.
     */
    private String leaveType;
    private String reason;
    /**
     * startDate and endDate are unchecked Strings, so no ordering between them is enforced here.
     */
    private String startDate;
    private String status;
    private String applyNo;
    private String taskId;
    /**
     * Null until set; the setter keeps the caller's list, so later changes to that list show
     * through getPicList.
     */
    private List<PicUrl> picList;


    public String getEmployeepostId() {
        return employeepostId;
    }

    public void setEmployeepostId(String employeepostId) {
        this.employeepostId = employeepostId;
    }

    public String getCtId() {
        return ctId;
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }

    public String getEmployeepostName() {
        return employeepostName;
    }

    public void setEmployeepostName(String employeepostName) {
        this.employeepostName = employeepostName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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

    public String getDpetId() {
        return dpetId;
    }

    public void setDpetId(String dpetId) {
        this.dpetId = dpetId;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public String getDpetName() {
        return dpetName;
    }

    public void setDpetName(String dpetName) {
        this.dpetName = dpetName;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, or null if none was set; check for null before iterating.
     */
    public List<PicUrl> getPicList() {
        return picList;
    }

    /**
     * Stores the reference without copying; passing null clears the list.
     */
    public void setPicList(List<PicUrl> picList) {
        this.picList = picList;
    }

    /**
     * Read as stored; an unset value is null, not an empty string.
     */
    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }
}
