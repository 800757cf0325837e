/*
 * Serializable message carrying which page to switch to and two refresh flags, all ints that start
 * at -1 for no action.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class FragmentSwitchPageBean implements Serializable{

	/**
	 *  -1  初始值  无操作
	 *  1 出租  2 求租  3 小区
	 *
	 */
	private int switchPage=-1;


    /**
     *  1 刷新  0 不刷新 -1 初始值
     */
    private int refreshOne=-1;

	/**
	 *  1 刷新  0 不刷新 -1 初始值
	 */
	private int refreshTwo=-1;





	public FragmentSwitchPageBean() {
	}

	/**
	 * Only the page is set; both refresh flags stay at -1.
	 */
	public FragmentSwitchPageBean(int switchPage) {
		this.switchPage = switchPage;
	}

	public FragmentSwitchPageBean(int switchPage, int refreshOne, int refreshTwo) {
		this.switchPage = switchPage;
		this.refreshOne = refreshOne;
		this.refreshTwo = refreshTwo;
	}

	/**
	 * These chainable setters return this, so new
	 * FragmentSwitchPageBean().switchPage(2).refreshOne(1) yields page 2, refreshOne 1 and
	 * refreshTwo -1; no value is range-checked.
	 */
	public FragmentSwitchPageBean switchPage(int switchPage) {
		this.switchPage = switchPage;
		return this;
	}
	public FragmentSwitchPageBean refreshOne(int refreshOne) {
		this.refreshOne = refreshOne;
		return this;
	}
	public FragmentSwitchPageBean refreshTwo(int refreshTwo) {
		this.refreshTwo = refreshTwo;
		return this;
	}

	public int getSwitchPage() {
		return switchPage;
	}

	/**
	 * Same effect as switchPage(int), but it returns nothing, so it cannot be chained.
	 */
	public void setSwitchPage(int switchPage) {
		this.switchPage = switchPage;
	}

	public int getRefreshOne() {
		return refreshOne;
	}

	public void setRefreshOne(int refreshOne) {
		this.refreshOne = refreshOne;
	}

	public int getRefreshTwo() {
		return refreshTwo;
	}

	public void setRefreshTwo(int refreshTwo) {
		this.refreshTwo = refreshTwo;
	}
}
