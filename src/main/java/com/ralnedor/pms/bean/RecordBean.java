/*
 * Holds one operation record of a contract approval as a mutable Serializable value object.
 * operateTime and status are plain text, so ordering records by time or branching on status must
 * parse or compare those strings in the caller.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 合同审批的一条操作记录（*_ACCRADITATION_RECORD）。
 */
public class RecordBean implements Serializable {
    private String operateTime;
    private String remark;
    private String status;
    private String userName;

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
