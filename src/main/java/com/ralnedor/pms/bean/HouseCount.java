/*
 * Holds a set of house tallies and a rate as plain strings, filled through setters and read back
 * through getters with no logic between them. Every value is kept as text, so a caller that needs
 * to add, compare or compute from these numbers must parse them first, and the rate carries its
 * own percent sign. Fields with no initializer read as null until set, while the others start at a
 * zero string.
 */
package com.ralnedor.pms.bean;

public class HouseCount {

    /**
     * These seven fields start as null, so a getter called before its setter returns null rather
     * than "0"; callers that parse them must handle that case.
     */
    private String allCount;
    private String totalSpace;
    private String yiDaoQi;
    private String yuDingCount;
    private String peiZhiCount;
    private String yiZuCount;
    private String totalNum;

    private String zangFang;
    private String buKeZuCount;
    /**
     * From here on each field starts at the string "0", so an unset tally reads as zero and parses
     * cleanly with Integer.parseInt.
     */
    private String kongZhi = "0";
    private String daiZuCount = "0";
    private String partDaiZuCount = "0";
    private String fullDaiZuCount = "0";
    private String focusDaiZuCount = "0";
    
    private String zhuanZu = "0";
    private String yuDaoQi = "0";
    private String shenTui = "0";
    /**
     * Stored with its percent sign, as "0%"; parsing it as a number first needs that sign removed,
     * and a setter call should keep the same form for consistent display.
     */
    private String vacancyRate = "0%";


	/**
	 * Each setter in this class stores the given string as is: no trimming, number check or null
	 * check, so a null passed in replaces the "0" default.
	 */
	public String getTotalSpace() {
		return totalSpace;
	}

	public void setTotalSpace(String totalSpace) {
		this.totalSpace = totalSpace;
	}

	public String getFocusDaiZuCount() {
		return focusDaiZuCount;
	}

	public void setFocusDaiZuCount(String focusDaiZuCount) {
		this.focusDaiZuCount = focusDaiZuCount;
	}

	public String getZhuanZu() {
        return zhuanZu;
    }

    public void setZhuanZu(String zhuanZu) {
        this.zhuanZu = zhuanZu;
    }

    public String getYuDaoQi() {
        return yuDaoQi;
    }

    public void setYuDaoQi(String yuDaoQi) {
        this.yuDaoQi = yuDaoQi;
    }

    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public String getShenTui() {
        return shenTui;
    }

    public void setShenTui(String shenTui) {
        this.shenTui = shenTui;
    }

    public String getVacancyRate() {
        return vacancyRate;
    }

    public void setVacancyRate(String vacancyRate) {
        this.vacancyRate = vacancyRate;
    }

    public String getYiDaoQi() {
        return yiDaoQi;
    }

    public void setYiDaoQi(String yiDaoQi) {
        this.yiDaoQi = yiDaoQi;
    }


    public String getYuDingCount() {
        return yuDingCount;
    }

    public void setYuDingCount(String yuDingCount) {
        this.yuDingCount = yuDingCount;
    }

    public String getPeiZhiCount() {
        return peiZhiCount;
    }

    public void setPeiZhiCount(String peiZhiCount) {
        this.peiZhiCount = peiZhiCount;
    }

    public String getYiZuCount() {
        return yiZuCount;
    }

    public void setYiZuCount(String yiZuCount) {
        this.yiZuCount = yiZuCount;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getZangFang() {
        return zangFang;
    }

    public void setZangFang(String zangFang) {
        this.zangFang = zangFang;
    }

    public String getBuKeZuCount() {
        return buKeZuCount;
    }

    public void setBuKeZuCount(String buKeZuCount) {
        this.buKeZuCount = buKeZuCount;
    }

    public String getKongZhi() {
        return kongZhi;
    }

    public void setKongZhi(String kongZhi) {
        this.kongZhi = kongZhi;
    }

    public String getDaiZuCount() {
        return daiZuCount;
    }

    public void setDaiZuCount(String daiZuCount) {
        this.daiZuCount = daiZuCount;
    }


    /**
     * Nothing ties the partial, full and focus counts to the overall count in daiZuCount; the
     * class does not add them up or check their sum, so each must be set separately.
     */
    public void setPartDaiZuCount(String partDaiZuCount) {
        this.partDaiZuCount = partDaiZuCount;
    }

    public String getPartDaiZuCount() {
        return partDaiZuCount;
    }


    public void setFullDaiZuCount(String fullDaiZuCount) {
        this.fullDaiZuCount = fullDaiZuCount;
    }

    public String getFullDaiZuCount() {
        return fullDaiZuCount;
    }

}
