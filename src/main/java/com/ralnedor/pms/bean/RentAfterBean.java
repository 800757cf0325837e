/*
 * Holds after-rent pending-work counts as a serializable bean with plain getters and setters: one
 * count per service category, plus a separate unhandled total. Each count is text.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class RentAfterBean implements Serializable {

    /**
     * Every count starts as the string "0", so a bean whose setters are never called still reports
     * zero instead of null. A setter given null replaces that default, and the getter then returns
     * null.
     */
    private String complaintPending = "0";//投诉待处理
    private String repairPending = "0";//报修待处理
    private String decorationPending = "0";//装修待处理
    private String cleanPending = "0";//保洁待处理
    private String networkPending = "0";//网络待处理
    private String resetPending = "0";//重装待处理
    /**
     * Kept apart from the six category counts: nothing here sums them, so callers must set this
     * total themselves if it should match.
     */
    private String noHandleCount = "0";//未处理

    public String getNoHandleCount() {
        return noHandleCount;
    }

    public void setNoHandleCount(String noHandleCount) {
        this.noHandleCount = noHandleCount;
    }

    public String getNetworkPending() {
        return networkPending;
    }

    public void setNetworkPending(String networkPending) {
        this.networkPending = networkPending;
    }

    public String getComplaintPending() {
        return complaintPending;
    }

    public void setComplaintPending(String complaintPending) {
        this.complaintPending = complaintPending;
    }

    public String getRepairPending() {
        return repairPending;
    }

    public void setRepairPending(String repairPending) {
        this.repairPending = repairPending;
    }

    public String getDecorationPending() {
        return decorationPending;
    }

    public void setDecorationPending(String decorationPending) {
        this.decorationPending = decorationPending;
    }

    public String getCleanPending() {
        return cleanPending;
    }

    public void setCleanPending(String cleanPending) {
        this.cleanPending = cleanPending;
    }

    public String getResetPending() {
        return resetPending;
    }

    public void setResetPending(String resetPending) {
        this.resetPending = resetPending;
    }

}
