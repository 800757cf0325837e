/*
 * Pairs the current and previous MeterListBean records so both travel in one Serializable object;
 * either may be null, and nothing checks that they share a meterId.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class MeterGenerateBean implements Serializable {

    /** 本期抄表记录 */
    private MeterListBean recordNow;
    /** 老的抄表记录 */
    private MeterListBean recordBefore;

    public MeterListBean getRecordBefore() {
        return recordBefore;
    }

    public void setRecordBefore(MeterListBean recordBefore) {
        this.recordBefore = recordBefore;
    }

    public MeterListBean getRecordNow() {
        return recordNow;
    }

    public void setRecordNow(MeterListBean recordNow) {
        this.recordNow = recordNow;
    }
}
