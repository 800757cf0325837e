/*
 * Holds a set of dashboard counts and red-dot flags that are set and read only through plain
 * getters and setters. Nothing is computed or checked between them, so any total or derived flag
 * must be built by the caller. Some counts are ints and some are Strings, so readers must use the
 * matching type.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class PactCountBean implements Serializable {
    private int pendingIsRed;//待办任务是否有红点提示：0.没有待处理任务，1.有待处理任务
    private String pending;//待办任务（咨询：1.未跟进 2。未签看，租客：1.未签核 2.退/微核）
    /**
     * Starts as the string "0" rather than null, so a reader that never receives a value still
     * gets "0". pending has no initializer and stays null until set.
     */
    private String due="0"; // 快到期的记录


    // 业主
    private int YZAuditIsRed;//业主审核是否有红点提示：0.关闭  1.显示
    /**
     * Kept as a String preset to "0", while YZBAuditStatus below is an int that defaults to 0.
     * Code that compares them must use equals for this one and == for the int.
     */
    private String YZAuditStatus="0";//业主审核状态 1:审核信息填写完成，待审核, 2:审核不通过
    private int YZBAuditStatus;//业主审核状态 0:其他 1:审核信息填写完成，待审核, 2:审核不通过


    //租客
    private int ZKAuditIsRed;//租客审核是否有红点提示：0.关闭  1.显示
    /**
     * Like YZAuditStatus, this is a String preset to "0"; the int ZKBAuditStatus starts at 0 by
     * Java default.
     */
    private String ZKAuditStatus="0";//租客状态 1.待签核 2.已签核
    private int ZKBAuditStatus;//退/微核状态 同AuditStatus


    //跟踪情况
    private int notAudited;//未处理 租客状态未审核
    private int mySign;//未签看
    private int myChengzu;//退租申请&转租申请
    private int myQianyue;//未签约


    private int jiJiangBanRuCount;//即将搬入数量
    /**
     * Unlike the int jiJiangBanRuCount, this count is a String preset to "0", so arithmetic on it
     * needs a parse first.
     */
    private String jiJiangBanChuCount="0";//即将搬出数量


    /**
     * Has no initializer, so it is null until setCountOverDue runs, unlike due, which starts at
     * "0".
     */
    private String countOverDue;

    public int getPendingIsRed() {
        return pendingIsRed;
    }

    public void setPendingIsRed(int pendingIsRed) {
        this.pendingIsRed = pendingIsRed;
    }

    public int getZKAuditIsRed() {
        return ZKAuditIsRed;
    }

    public void setZKAuditIsRed(int ZKAuditIsRed) {
        this.ZKAuditIsRed = ZKAuditIsRed;
    }


    public int getYZAuditIsRed() {
        return YZAuditIsRed;
    }

    public void setYZAuditIsRed(int YZAuditIsRed) {
        this.YZAuditIsRed = YZAuditIsRed;
    }

    public String getYZAuditStatus() {
        return YZAuditStatus;
    }

    public void setYZAuditStatus(String YZAuditStatus) {
        this.YZAuditStatus = YZAuditStatus;
    }

    public String getZKAuditStatus() {
        return ZKAuditStatus;
    }

    public void setZKAuditStatus(String ZKAuditStatus) {
        this.ZKAuditStatus = ZKAuditStatus;
    }

    public int getZKBAuditStatus() {
        return ZKBAuditStatus;
    }

    public void setZKBAuditStatus(int ZKBAuditStatus) {
        this.ZKBAuditStatus = ZKBAuditStatus;
    }

    public int getYZBAuditStatus() {
        return YZBAuditStatus;
    }

    public void setYZBAuditStatus(int YZBAuditStatus) {
        this.YZBAuditStatus = YZBAuditStatus;
    }

    public String getDue() {
        return due;
    }

    public void setDue(String due) {
        this.due = due;
    }

    public int getNotAudited() {
        return notAudited;
    }

    public void setNotAudited(int notAudited) {
        this.notAudited = notAudited;
    }

    public String getPending() {
        return pending;
    }

    public void setPending(String pending) {
        this.pending = pending;
    }

    public int getMySign() {
        return mySign;
    }

    public void setMySign(int mySign) {
        this.mySign = mySign;
    }

    public int getMyChengzu() {
        return myChengzu;
    }

    public void setMyChengzu(int myChengzu) {
        this.myChengzu = myChengzu;
    }

    public int getMyQianyue() {
        return myQianyue;
    }

    public void setMyQianyue(int myQianyue) {
        this.myQianyue = myQianyue;
    }
    public int getJiJiangBanRuCount() {
        return jiJiangBanRuCount;
    }

    public void setJiJiangBanRuCount(int jiJiangBanRuCount) {
        this.jiJiangBanRuCount = jiJiangBanRuCount;
    }


    public String getJiJiangBanChuCount() {
        return jiJiangBanChuCount;
    }

    public void setJiJiangBanChuCount(String jiJiangBanChuCount) {
        this.jiJiangBanChuCount = jiJiangBanChuCount;
    }

    public String getCountOverDue() {
        return countOverDue;
    }

    public void setCountOverDue(String countOverDue) {
        this.countOverDue = countOverDue;
    }
}
