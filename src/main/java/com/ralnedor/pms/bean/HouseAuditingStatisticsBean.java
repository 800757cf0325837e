/*
 * Holds three audit counts as text; each starts as "0", so an unset count reads as zero instead of
 * null.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class HouseAuditingStatisticsBean implements Serializable {

    private String firstTrialCount = "0";
    private String repeatAuditCount = "0";
    private String rejectCount = "0";

    public String getFirstTrialCount() {
        return firstTrialCount;
    }

    /**
     * Setters accept any string, so a count is not guaranteed numeric; adding "3" and "2" to get 5
     * needs Integer.parseInt on each first.
     */
    public void setFirstTrialCount(String firstTrialCount) {
        this.firstTrialCount = firstTrialCount;
    }

    public String getRepeatAuditCount() {
        return repeatAuditCount;
    }

    public void setRepeatAuditCount(String repeatAuditCount) {
        this.repeatAuditCount = repeatAuditCount;
    }

    public String getRejectCount() {
        return rejectCount;
    }

    public void setRejectCount(String rejectCount) {
        this.rejectCount = rejectCount;
    }
}
