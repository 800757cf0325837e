/*
 * Groups two serializable records into one bean: a ChengzuChangeBean and a ChengzuChangeLogBean,
 * each reached through its own getter and setter. The outer getters return the stored object
 * itself, so edits made through a returned object change this bean's contents. Either part may be
 * null, since no constructor or setter fills or checks them. Both nested types are plain field
 * holders whose accessors read or replace one field each, with no validation or derived values.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class AfterRentBean implements Serializable {

    /**
     * Null until setChengzuChange is called; the setter stores the reference passed in rather than
     * a copy.
     */
    private ChengzuChangeBean chengzuChange;
    /**
     * Set independently of chengzuChange, so nothing here keeps the two parts consistent; a bean
     * may hold a log with no change record, or the reverse.
     */
    private ChengzuChangeLogBean chengzuChangeLog;

    public ChengzuChangeLogBean getChengzuChangeLog() {
        return chengzuChangeLog;
    }

    public void setChengzuChangeLog(ChengzuChangeLogBean chengzuChangeLog) {
        this.chengzuChangeLog = chengzuChangeLog;
    }

    public ChengzuChangeBean getChengzuChange() {
        return chengzuChange;
    }

    public void setChengzuChange(ChengzuChangeBean chengzuChange) {
        this.chengzuChange = chengzuChange;
    }

    /**
     * These nested classes implement Serializable, so an AfterRentBean can be serialized whether
     * or not its fields are set. Because they are static, each can be created and used without an
     * outer instance.
     */
    public static class ChengzuChangeBean implements Serializable {

        /**
         * These values are held as Strings with no format enforced, so ordering or comparing them
         * depends on the text the caller supplies.
         */
        private String changeApplyDate;
        private String changeDate;
        private String changeHandleDate;
        private String changeReason;
        /**
         * changeStatus and changeType are ints, so both read 0 when never set; a stored 0 and an
         * unset value cannot be told apart here.
         */
        private int changeStatus;
        private int changeType;
        private String chengzuEndDate;
        private String chengzuId;
        private String chengzuStartDate;
        private String houseAddress;
        private String houseNo;
        private String id;
        private String qianyueEndDate;
        private String qianyueStartDate;
        private String zukeName;
        /**
         * handleName and handlePhone here are separate from the fields of the same names in
         * ChengzuChangeLogBean; setting one copy does not update the other.
         */
        private String handleName;
        private String handlePhone;
        private String xuzuTime;
        private String parentHouseId;
        private String houseId;

        public String getParentHouseId() {
            return parentHouseId;
        }

        public void setParentHouseId(String parentHouseId) {
            this.parentHouseId = parentHouseId;
        }

        /**
         * Returns the same String that was set; Strings are immutable, so callers cannot change
         * the stored value through it.
         */
        public String getQianyueStartDate() {
            return qianyueStartDate;
        }

        public void setQianyueStartDate(String qianyueStartDate) {
            this.qianyueStartDate = qianyueStartDate;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getChangeReason() {
            return changeReason;
        }

        public void setChangeReason(String changeReason) {
            this.changeReason = changeReason;
        }

        /**
         * Reads chengzuStatus, a String field declared after this accessor; declaration order does
         * not change behavior.
         */
        public String getChengzuStatus() {
            return chengzuStatus;
        }

        public void setChengzuStatus(String chengzuStatus) {
            this.chengzuStatus = chengzuStatus;
        }

        private String chengzuStatus;

        public String getHandleName() {
            return handleName;
        }

        public void setHandleName(String handleName) {
            this.handleName = handleName;
        }

        public int getChangeType() {
            return changeType;
        }

        public void setChangeType(int changeType) {
            this.changeType = changeType;
        }

        public String getChengzuEndDate() {
            return chengzuEndDate;
        }

        public void setChengzuEndDate(String chengzuEndDate) {
            this.chengzuEndDate = chengzuEndDate;
        }

        public String getHandlePhone() {
            return handlePhone;
        }

        public void setHandlePhone(String handlePhone) {
            this.handlePhone = handlePhone;
        }

        /**
         * Reads zukePhone, declared below; the stored text is returned unchanged, with no format
         * check.
         */
        public String getZukePhone() {
            return zukePhone;
        }

        public void setZukePhone(String zukePhone) {
            this.zukePhone = zukePhone;
        }

        private String zukePhone;

        public String getChengzuId() {
            return chengzuId;
        }

        public void setChengzuId(String chengzuId) {
            this.chengzuId = chengzuId;
        }

        public String getChangeHandleDate() {
            return changeHandleDate;
        }

        public void setChangeHandleDate(String changeHandleDate) {
            this.changeHandleDate = changeHandleDate;
        }

        public String getChangeApplyDate() {
            return changeApplyDate;
        }

        public void setChangeApplyDate(String changeApplyDate) {
            this.changeApplyDate = changeApplyDate;
        }

        public String getZukeName() {
            return zukeName;
        }

        public void setZukeName(String zukeName) {
            this.zukeName = zukeName;
        }

        public String getQianyueEndDate() {
            return qianyueEndDate;
        }

        public void setQianyueEndDate(String qianyueEndDate) {
            this.qianyueEndDate = qianyueEndDate;
        }

        public String getChangeDate() {
            return changeDate;
        }

        public void setChangeDate(String changeDate) {
            this.changeDate = changeDate;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        /**
         * Returns the int code as stored; any meaning of particular values is decided by callers,
         * not here.
         */
        public int getChangeStatus() {
            return changeStatus;
        }

        public void setChangeStatus(int changeStatus) {
            this.changeStatus = changeStatus;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChengzuStartDate() {
            return chengzuStartDate;
        }

        public void setChengzuStartDate(String chengzuStartDate) {
            this.chengzuStartDate = chengzuStartDate;
        }

        public String getHouseAddress() {
            return houseAddress;
        }

        public void setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
        }

        public String getXuzuTime() {
            return xuzuTime;
        }

        /**
         * Accepts any String, including null or empty text, as every setter in this class does.
         */
        public void setXuzuTime(String xuzuTime) {
            this.xuzuTime = xuzuTime;
        }
    }

    /**
     * Every field is a String, so all values default to null and are stored without checks.
     */
    public static class ChengzuChangeLogBean implements Serializable {

        /**
         * A String with no link enforced to any ChengzuChangeBean; matching them, if needed, is
         * left to callers.
         */
        private String chengzuChangeId;
        private String ct;
        private String handleName;
        private String handleReason;
        /**
         * Held as text rather than an int, so comparing values requires equals, not ==.
         */
        private String operateType;
        private String handlePhone;

        public String getCt() {
            return ct;
        }

        public void setCt(String ct) {
            this.ct = ct;
        }

        public String getHandleName() {
            return handleName;
        }

        public void setHandleName(String handleName) {
            this.handleName = handleName;
        }

        public String getHandleReason() {
            return handleReason;
        }

        public void setHandleReason(String handleReason) {
            this.handleReason = handleReason;
        }

        public String getOperateType() {
            return operateType;
        }

        public void setOperateType(String operateType) {
            this.operateType = operateType;
        }

        public String getHandlePhone() {
            return handlePhone;
        }

        public void setHandlePhone(String handlePhone) {
            this.handlePhone = handlePhone;
        }

        /**
         * Declared between accessors like several other fields; placement does not matter to Java.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChengzuChangeId() {
            return chengzuChangeId;
        }

        public void setChengzuChangeId(String chengzuChangeId) {
            this.chengzuChangeId = chengzuChangeId;
        }

    }
}
