/*
 * Holds a fixed set of named statistics, each stored as a String, in a mutable Serializable bean
 * that has no logic beyond getters and setters. Counts and rates therefore travel as text, and
 * callers must parse them before doing any arithmetic. Four List fields and contractRentTimeVo
 * hold further instances of this same class, so one object can act as a report root and carry
 * nested rows shaped exactly like itself, to any depth. No field has an initializer, so each
 * getter returns null until its setter has run. Each setter stores the reference it is handed
 * without checks or copying.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes nested instances and list contents along with the root; the element
 * type is this class and already serializable, but any List implementation placed in the list
 * fields must be serializable too or writing the object fails.
 */
public class DataCountSignRenewRepentBean implements Serializable {
    /**
     * Rates are kept exactly as the producer formatted them, so comparing two of them as Strings
     * is lexical, and "9" sorts after "10"; parse before ordering or summing.
     */
    private String rate;
    private String firstRate;
    private String secondRate;
    private String thirdRate;
    private String fourRate;

    private String boyRate;
    private String girlRate;
    private String twentyToThirtyRate;
    private String thirtyToFortyRate;
    private String fortyToFiftyRate;
    private String lessTwentyRate;
    private String otherRate;
    /**
     * Each count and its matching rate, such as boyCount and boyRate, is set independently;
     * nothing here keeps a rate consistent with its count, so code that changes one must update
     * the other itself.
     */
    private String boyCount;
    private String girlCount;
    /**
     * Elements are full instances of this class, so each can fill its own name, count and rate
     * fields; the list is stored by reference.
     */
    private List<DataCountSignRenewRepentBean> cityCountList;
    private String otherCount;
    /**
     * A single nested instance of the same class rather than a list; it stays null unless set, and
     * when present it is serialized together with this object.
     */
    private DataCountSignRenewRepentBean contractRentTimeVo;
    private String totalDay;
    private String lessThenSixMonth;
    private String sixToTwelveMonth;
    private String oneYear;
    private String moreThenOneYear;
    private String lessEquealOneYear;
    private String equalThreeYear;
    private String moreThanThreeYear;
    private String twlveMonthToThreeYear;
    private String averageLiveTime;
    private String signCount;
    /**
     * These fields carry no group prefix, so they can be filled on elements of any of the nested
     * lists as well as on the root object.
     */
    private String count;
    private String id;
    private String fortyToFifty;
    private String lessTwenty;
    private String other;
    private String rentCount;
    private String thirtyToForty;
    private String twentyToThirty;
    private String name;
    private String time;
    private String renewRate;
    private String expireNum;
    private String violateNum;
    private String violateRate;
    private String renewCount;
    private String expireCount;
    private String violateCount;

    public String getBoyRate() {
        return boyRate;
    }

    public void setBoyRate(String boyRate) {
        this.boyRate = boyRate;
    }

    public String getGirlRate() {
        return girlRate;
    }

    public void setGirlRate(String girlRate) {
        this.girlRate = girlRate;
    }

    public String getFortyToFiftyRate() {
        return fortyToFiftyRate;
    }

    public void setFortyToFiftyRate(String fortyToFiftyRate) {
        this.fortyToFiftyRate = fortyToFiftyRate;
    }

    public String getLessTwentyRate() {
        return lessTwentyRate;
    }

    public void setLessTwentyRate(String lessTwentyRate) {
        this.lessTwentyRate = lessTwentyRate;
    }

    public String getOtherRate() {
        return otherRate;
    }

    public void setOtherRate(String otherRate) {
        this.otherRate = otherRate;
    }

    public String getThirtyToFortyRate() {
        return thirtyToFortyRate;
    }

    public void setThirtyToFortyRate(String thirtyToFortyRate) {
        this.thirtyToFortyRate = thirtyToFortyRate;
    }

    public String getTwentyToThirtyRate() {
        return twentyToThirtyRate;
    }

    public void setTwentyToThirtyRate(String twentyToThirtyRate) {
        this.twentyToThirtyRate = twentyToThirtyRate;
    }

    public String getBoyCount() {
        return boyCount;
    }

    public void setBoyCount(String boyCount) {
        this.boyCount = boyCount;
    }

    public String getGirlCount() {
        return girlCount;
    }

    public void setGirlCount(String girlCount) {
        this.girlCount = girlCount;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this bean's
     * contents directly.
     */
    public List<DataCountSignRenewRepentBean> getCityCountList() {
        return cityCountList;
    }

    /**
     * Keeps the caller's list without copying; later changes the caller makes to that list show
     * through this bean, and null is accepted.
     */
    public void setCityCountList(List<DataCountSignRenewRepentBean> cityCountList) {
        this.cityCountList = cityCountList;
    }

    public String getOtherCount() {
        return otherCount;
    }

    public void setOtherCount(String otherCount) {
        this.otherCount = otherCount;
    }

    public String getFortyToFifty() {
        return fortyToFifty;
    }

    public void setFortyToFifty(String fortyToFifty) {
        this.fortyToFifty = fortyToFifty;
    }

    public String getLessTwenty() {
        return lessTwenty;
    }

    public void setLessTwenty(String lessTwenty) {
        this.lessTwenty = lessTwenty;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getRentCount() {
        return rentCount;
    }

    public void setRentCount(String rentCount) {
        this.rentCount = rentCount;
    }

    public String getThirtyToForty() {
        return thirtyToForty;
    }

    public void setThirtyToForty(String thirtyToForty) {
        this.thirtyToForty = thirtyToForty;
    }

    public String getTwentyToThirty() {
        return twentyToThirty;
    }

    public void setTwentyToThirty(String twentyToThirty) {
        this.twentyToThirty = twentyToThirty;
    }

    /**
     * Same live-reference behaviour as getCityCountList: the returned list is the field itself,
     * not a copy.
     */
    public List<DataCountSignRenewRepentBean> getPaySignList() {
        return paySignList;
    }

    public void setPaySignList(List<DataCountSignRenewRepentBean> paySignList) {
        this.paySignList = paySignList;
    }

    /**
     * Declared after its accessors; field position in the class body does not affect access, and
     * default serialization includes it like every other non-transient field.
     */
    private List<DataCountSignRenewRepentBean> paySignList;

    /**
     * Returns null until setContractRentTimeVo has been called, so code reading a value inside the
     * nested object must check for null first.
     */
    public DataCountSignRenewRepentBean getContractRentTimeVo() {
        return contractRentTimeVo;
    }

    public void setContractRentTimeVo(DataCountSignRenewRepentBean contractRentTimeVo) {
        this.contractRentTimeVo = contractRentTimeVo;
    }


    public String getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(String totalDay) {
        this.totalDay = totalDay;
    }

    public String getLessThenSixMonth() {
        return lessThenSixMonth;
    }

    public void setLessThenSixMonth(String lessThenSixMonth) {
        this.lessThenSixMonth = lessThenSixMonth;
    }

    public String getSixToTwelveMonth() {
        return sixToTwelveMonth;
    }

    public void setSixToTwelveMonth(String sixToTwelveMonth) {
        this.sixToTwelveMonth = sixToTwelveMonth;
    }

    public String getOneYear() {
        return oneYear;
    }

    public void setOneYear(String oneYear) {
        this.oneYear = oneYear;
    }

    public String getMoreThenOneYear() {
        return moreThenOneYear;
    }

    public void setMoreThenOneYear(String moreThenOneYear) {
        this.moreThenOneYear = moreThenOneYear;
    }

    public String getLessEquealOneYear() {
        return lessEquealOneYear;
    }

    public void setLessEquealOneYear(String lessEquealOneYear) {
        this.lessEquealOneYear = lessEquealOneYear;
    }

    public String getEqualThreeYear() {
        return equalThreeYear;
    }

    public void setEqualThreeYear(String equalThreeYear) {
        this.equalThreeYear = equalThreeYear;
    }

    public String getMoreThanThreeYear() {
        return moreThanThreeYear;
    }

    public void setMoreThanThreeYear(String moreThanThreeYear) {
        this.moreThanThreeYear = moreThanThreeYear;
    }

    public String getTwlveMonthToThreeYear() {
        return twlveMonthToThreeYear;
    }

    public void setTwlveMonthToThreeYear(String twlveMonthToThreeYear) {
        this.twlveMonthToThreeYear = twlveMonthToThreeYear;
    }

    public String getAverageLiveTime() {
        return averageLiveTime;
    }

    public void setAverageLiveTime(String averageLiveTime) {
        this.averageLiveTime = averageLiveTime;
    }

    public String getSignCount() {
        return signCount;
    }

    public void setSignCount(String signCount) {
        this.signCount = signCount;
    }

    /**
     * Returns the stored list of same-type entries itself; callers that only read it should avoid
     * modifying it, since the bean holds no separate copy.
     */
    public List<DataCountSignRenewRepentBean> getPayTypeSignCount() {
        return payTypeSignCount;
    }

    public void setPayTypeSignCount(List<DataCountSignRenewRepentBean> payTypeSignCount) {
        this.payTypeSignCount = payTypeSignCount;
    }

    private List<DataCountSignRenewRepentBean> payTypeSignCount;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Same pattern as the other nested lists: a live reference to same-type entries, null until
     * set.
     */
    public List<DataCountSignRenewRepentBean> getMonthSignCount() {
        return monthSignCount;
    }

    public void setMonthSignCount(List<DataCountSignRenewRepentBean> monthSignCount) {
        this.monthSignCount = monthSignCount;
    }

    private List<DataCountSignRenewRepentBean> monthSignCount;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getExpireNum() {
        return expireNum;
    }

    public void setExpireNum(String expireNum) {
        this.expireNum = expireNum;
    }

    public String getRenewRate() {
        return renewRate;
    }

    public void setRenewRate(String renewRate) {
        this.renewRate = renewRate;
    }

    public String getViolateNum() {
        return violateNum;
    }

    public void setViolateNum(String violateNum) {
        this.violateNum = violateNum;
    }

    public String getViolateRate() {
        return violateRate;
    }

    public void setViolateRate(String violateRate) {
        this.violateRate = violateRate;
    }

    public String getRenewCount() {
        return renewCount;
    }

    public void setRenewCount(String renewCount) {
        this.renewCount = renewCount;
    }

    public String getExpireCount() {
        return expireCount;
    }

    public void setExpireCount(String expireCount) {
        this.expireCount = expireCount;
    }

    public String getViolateCount() {
        return violateCount;
    }

    public void setViolateCount(String violateCount) {
        this.violateCount = violateCount;
    }

    /**
     * rate and firstRate through fourRate are separate Strings; nothing here requires the four to
     * sum to rate or to any total.
     */
    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getFirstRate() {
        return firstRate;
    }

    public void setFirstRate(String firstRate) {
        this.firstRate = firstRate;
    }

    public String getSecondRate() {
        return secondRate;
    }

    public void setSecondRate(String secondRate) {
        this.secondRate = secondRate;
    }

    public String getThirdRate() {
        return thirdRate;
    }

    public void setThirdRate(String thirdRate) {
        this.thirdRate = thirdRate;
    }

    public String getFourRate() {
        return fourRate;
    }

    public void setFourRate(String fourRate) {
        this.fourRate = fourRate;
    }
}
