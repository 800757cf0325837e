/*
 * Groups four BussinessCountBean values under fixed names. Each stays null until its setter runs,
 * and each getter returns the same reference that was set, so callers share one object rather than
 * a copy.
 */
package com.ralnedor.pms.bean;

public class BussinessCount {

    /**
     * No constructor fills these fields, so a freshly built instance returns null from every
     * getter.
     */
    private BussinessCountBean shouding;
    private BussinessCountBean qianyue;
    private BussinessCountBean renewObject;
    private BussinessCountBean chengzu;

    public BussinessCountBean getShouding() {
        return shouding;
    }

    public void setShouding(BussinessCountBean shouding) {
        this.shouding = shouding;
    }

    public BussinessCountBean getQianyue() {
        return qianyue;
    }

    public void setQianyue(BussinessCountBean qianyue) {
        this.qianyue = qianyue;
    }

    public BussinessCountBean getRenewObject() {
        return renewObject;
    }

    public void setRenewObject(BussinessCountBean renewObject) {
        this.renewObject = renewObject;
    }

    public BussinessCountBean getChengzu() {
        return chengzu;
    }

    public void setChengzu(BussinessCountBean chengzu) {
        this.chengzu = chengzu;
    }
}
