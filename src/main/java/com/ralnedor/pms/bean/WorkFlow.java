/*
 * One task form in a contract approval flow; here it carries only a remark string, which is null
 * until set.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 合同审批流程中的一个任务表单。
 */
public class WorkFlow implements Serializable {
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
