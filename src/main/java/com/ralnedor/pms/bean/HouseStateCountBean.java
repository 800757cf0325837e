/*
 * Holds one set of room-status tallies as a plain serializable bean with no logic. Each getter
 * returns exactly what its setter last stored. The int fields default to 0 and the String fields
 * to null until set. Some tallies exist twice, once as an int field and once as a String field
 * (for example kongZhi and countKongZhi). The two are stored separately, so setting one never
 * updates the other.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class HouseStateCountBean implements Serializable{
	
	/**
	 * Six String fields share this one declaration. They carry counts as text, so callers that add
	 * or compare them must parse them first. An unset one reads back as null, not "0".
	 */
	private String total,countKongZhi,countZhuanZu,countShenTui,countYuDaoQi,countYuDaoQiYi;

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	/**
	 * The int tallies below start at 0, so a value read back as 0 cannot be told apart from one
	 * that was never set.
	 */
	private int yuDingCount;//预定数量
	private int peiZhiCount;//配置数量
	private int yiZuCount;//已租数量
	private int zangFang;//脏房数量
	private int buKeZuCount;//不可租数量
	private int allCount;//总数量
	private int daiZuCount;//待租数量
	private int zhuanZu;//转租数量
	private int yuDaoQi;//即将到期数量
	private int kongZhi;//空置数量
	private int shenTui;//申退数量
	/**
	 * totalNum, allCount and the String total are three separate stores. None of them is computed
	 * from the others or from the individual counts, so each must be set on its own.
	 */
	private int totalNum;//总数量(招租汇总)
	private int totalSpace;//总面积
	/**
	 * vacancyRate and kzRate are kept as ready-made text. Nothing here divides a count by a total,
	 * so whoever sets them decides the rounding and format.
	 */
	private String vacancyRate;//空置率
	private String state;
	private String kzRate;
	
	public int getYuDingCount() {
		return yuDingCount;
	}
	public void setYuDingCount(int yuDingCount) {
		this.yuDingCount = yuDingCount;
	}
	public int getPeiZhiCount() {
		return peiZhiCount;
	}
	public void setPeiZhiCount(int peiZhiCount) {
		this.peiZhiCount = peiZhiCount;
	}
	public int getYiZuCount() {
		return yiZuCount;
	}
	public void setYiZuCount(int yiZuCount) {
		this.yiZuCount = yiZuCount;
	}
	public int getZangFang() {
		return zangFang;
	}
	public void setZangFang(int zangFang) {
		this.zangFang = zangFang;
	}
	public int getBuKeZuCount() {
		return buKeZuCount;
	}
	public void setBuKeZuCount(int buKeZuCount) {
		this.buKeZuCount = buKeZuCount;
	}
	public int getAllCount() {
		return allCount;
	}
	public void setAllCount(int allCount) {
		this.allCount = allCount;
	}
	public int getDaiZuCount() {
		return daiZuCount;
	}
	public void setDaiZuCount(int daiZuCount) {
		this.daiZuCount = daiZuCount;
	}
	public int getZhuanZu() {
		return zhuanZu;
	}
	public void setZhuanZu(int zhuanZu) {
		this.zhuanZu = zhuanZu;
	}
	public int getYuDaoQi() {
		return yuDaoQi;
	}
	public void setYuDaoQi(int yuDaoQi) {
		this.yuDaoQi = yuDaoQi;
	}
	public int getKongZhi() {
		return kongZhi;
	}
	public void setKongZhi(int kongZhi) {
		this.kongZhi = kongZhi;
	}
	public int getShenTui() {
		return shenTui;
	}
	public void setShenTui(int shenTui) {
		this.shenTui = shenTui;
	}
	public int getTotalNum() {
		return totalNum;
	}
	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}
	public int getTotalSpace() {
		return totalSpace;
	}
	public void setTotalSpace(int totalSpace) {
		this.totalSpace = totalSpace;
	}
	public String getVacancyRate() {
		return vacancyRate;
	}
	public void setVacancyRate(String vacancyRate) {
		this.vacancyRate = vacancyRate;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}

	public String getKzRate() {
		return kzRate;
	}

	public void setKzRate(String kzRate) {
		this.kzRate = kzRate;
	}

	public String getCountKongZhi() {
		return countKongZhi;
	}

	public void setCountKongZhi(String countKongZhi) {
		this.countKongZhi = countKongZhi;
	}

	public String getCountZhuanZu() {
		return countZhuanZu;
	}

	public void setCountZhuanZu(String countZhuanZu) {
		this.countZhuanZu = countZhuanZu;
	}

	public String getCountShenTui() {
		return countShenTui;
	}

	public void setCountShenTui(String countShenTui) {
		this.countShenTui = countShenTui;
	}

	public String getCountYuDaoQi() {
		return countYuDaoQi;
	}

	public void setCountYuDaoQi(String countYuDaoQi) {
		this.countYuDaoQi = countYuDaoQi;
	}

	public String getCountYuDaoQiYi() {
		return countYuDaoQiYi;
	}

	public void setCountYuDaoQiYi(String countYuDaoQiYi) {
		this.countYuDaoQiYi = countYuDaoQiYi;
	}
}
