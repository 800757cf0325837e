/*
 * Stores three int counts with plain accessors and no logic.
 */
package com.ralnedor.pms.bean;

public class EmptyCountBean {
    /**
     * Primitive ints default to 0, so a count that was never set reads the same as a real zero.
     * The setters accept negative values without any check.
     */
    private int yuDingCount;
    private int kongZhi;
    private int daiZuCount;

    public int getYuDingCount() {
        return yuDingCount;
    }

    public void setYuDingCount(int yuDingCount) {
        this.yuDingCount = yuDingCount;
    }

    public int getKongZhi() {
        return kongZhi;
    }

    public void setKongZhi(int kongZhi) {
        this.kongZhi = kongZhi;
    }

    public int getDaiZuCount() {
        return daiZuCount;
    }

    public void setDaiZuCount(int daiZuCount) {
        this.daiZuCount = daiZuCount;
    }
}
