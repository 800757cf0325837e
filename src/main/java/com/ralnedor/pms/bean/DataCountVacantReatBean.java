/*
 * Holds a flat set of statistics values, each stored as a String, plus one optional nested
 * instance of the same class. Every value is reached through a plain getter and setter pair. No
 * method computes, parses or checks anything, so counts, rates and paired period values are
 * exactly what a caller last stored. Every field stays null until its setter runs. Because the
 * numbers are text, any arithmetic or comparison between them, such as checking a rate against its
 * count, has to parse them first and handle null or non-numeric input.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime derives the stream
 * identifier from the class structure. Adding, removing or retyping a field changes that
 * identifier, and instances serialized before the change then fail to deserialize with
 * InvalidClassException. Serializing an instance also writes the nested vacantDaysCount bean, and
 * that bean's own nested bean, and so on down the chain.
 */
public class DataCountVacantReatBean implements Serializable {
    /**
     * Every field in this class is a String rather than a number, so a value such as "12" or
     * "0.35" stays text until a reader parses it. An empty string and null are kept as distinct
     * values, and nothing here converts one into the other.
     */
    private String averageOutHouseCycle;
    private String configCount;
    private String dataOtherCount;
    private String destineCount;
    private String expiredCount;
    private String houseType;
    private String inConfigCount;
    private String monthVacantRate;
    private String notRentCount;
    private String otherStatusCount;
    private String rentableCount;
    private String rentedCount;
    private String repeatRetirePreExpired;
    private String repeatSubletPreExpired;
    private String repeatSubletRetire;
    private String retireCount;
    private String subletCount;
    private String toConfigCount;
    /**
     * Stored independently of the status counts such as rentedCount, vacantCount or subletCount.
     * No code here ties it to their sum, so a caller that needs them to agree must set all of them
     * together.
     */
    private String totalCount;
    private String vacantCount;
    /**
     * Accepts any text, so a reader must parse the value in the format it was written in. For
     * example, Double.parseDouble("0.35") returns 0.35, but Double.parseDouble("35%") throws
     * NumberFormatException.
     */
    private String vacantRate;
    private String weekVacantRate;

    /**
     * Declared apart from the first block but behaves the same way: a plain String that is null
     * until set.
     */
    private String count;
    private String preExpiredCount;

    /**
     * Together with weekCount/lastWeekCount and monthCount/lastMonthCount, these are separate
     * fields, and any change between the two periods is left to the caller. For example, dayCount
     * "12" and yesterdayCount "9" give a difference of 3 only after both are parsed as integers.
     */
    private String dayCount;
    private String yesterdayCount;

    /**
     * Day-range bucket values. Nothing makes them add up to totalCount or vacantCount. The
     * lowercase f in eightTofifteenDays carries into getEightTofifteenDays, and property lookups
     * are case-sensitive, so renaming the field changes the property name that introspection
     * derives from it.
     */
    private String eightTofifteenDays;
    private String fifteenToThirtyDays;
    private String moreThanThirtyDays;


    private String weekCount;
    private String lastWeekCount;

    /**
     * Unlike the neighbouring range fields, these names have no "Days" suffix. Their accessors
     * follow the field names exactly, so renaming either field changes the property it exposes.
     */
    private String thirtyToFifty;
    private String moreThanFifty;

    private String withinSevenDays;
    private String monthCount;
    private String lastMonthCount;

    private String lastMonthVacantRate;

    /**
     * Each rate is kept separate from its count. Calling setSubletCount, for instance, leaves
     * subletCountRate untouched, so both must be set together if they are meant to match.
     */
    private String subletCountRate;
    private String retireCountRate;
    private String expiredCountRate;
    private String preExpiredCountRate;
    private String rentedCountRate;
    private String configCountRate;
    private String otherStatusCountRate;

    /**
     * Bucket rates that pair with withinSevenDays through moreThanFifty. They are not derived from
     * those counts and are not checked to total 100 percent or 1.
     */
    private String withinSevenDaysRate;
    private String eightTofifteenDaysRate;
    private String fifteenToThirtyDaysRate;
    private String thirtyToFiftyRate;
    private String moreThanFiftyRate;

    /**
     * Holds a second instance of this same class, which gives one bean room to carry another full
     * set of values. If a bean is set as its own vacantDaysCount, Java serialization handles the
     * cycle through back-references, but any code that follows the chain recursively until it
     * finds null would never stop.
     */
    private DataCountVacantReatBean vacantDaysCount;

    public String getSubletCountRate() {
        return subletCountRate;
    }

    public void setSubletCountRate(String subletCountRate) {
        this.subletCountRate = subletCountRate;
    }

    public String getRetireCountRate() {
        return retireCountRate;
    }

    public void setRetireCountRate(String retireCountRate) {
        this.retireCountRate = retireCountRate;
    }

    public String getExpiredCountRate() {
        return expiredCountRate;
    }

    public void setExpiredCountRate(String expiredCountRate) {
        this.expiredCountRate = expiredCountRate;
    }

    public String getPreExpiredCountRate() {
        return preExpiredCountRate;
    }

    public void setPreExpiredCountRate(String preExpiredCountRate) {
        this.preExpiredCountRate = preExpiredCountRate;
    }

    public String getRentedCountRate() {
        return rentedCountRate;
    }

    public void setRentedCountRate(String rentedCountRate) {
        this.rentedCountRate = rentedCountRate;
    }

    public String getConfigCountRate() {
        return configCountRate;
    }

    public void setConfigCountRate(String configCountRate) {
        this.configCountRate = configCountRate;
    }

    public String getOtherStatusCountRate() {
        return otherStatusCountRate;
    }

    public void setOtherStatusCountRate(String otherStatusCountRate) {
        this.otherStatusCountRate = otherStatusCountRate;
    }

    public String getWithinSevenDaysRate() {
        return withinSevenDaysRate;
    }

    public void setWithinSevenDaysRate(String withinSevenDaysRate) {
        this.withinSevenDaysRate = withinSevenDaysRate;
    }

    public String getEightTofifteenDaysRate() {
        return eightTofifteenDaysRate;
    }

    public void setEightTofifteenDaysRate(String eightTofifteenDaysRate) {
        this.eightTofifteenDaysRate = eightTofifteenDaysRate;
    }

    public String getFifteenToThirtyDaysRate() {
        return fifteenToThirtyDaysRate;
    }

    public void setFifteenToThirtyDaysRate(String fifteenToThirtyDaysRate) {
        this.fifteenToThirtyDaysRate = fifteenToThirtyDaysRate;
    }

    public String getThirtyToFiftyRate() {
        return thirtyToFiftyRate;
    }

    public void setThirtyToFiftyRate(String thirtyToFiftyRate) {
        this.thirtyToFiftyRate = thirtyToFiftyRate;
    }

    public String getMoreThanFiftyRate() {
        return moreThanFiftyRate;
    }

    public void setMoreThanFiftyRate(String moreThanFiftyRate) {
        this.moreThanFiftyRate = moreThanFiftyRate;
    }

    /**
     * Returns the held reference itself, so changes made through the returned bean are visible
     * through this one.
     */
    public DataCountVacantReatBean getVacantDaysCount() {
        return vacantDaysCount;
    }

    /**
     * Stores the given reference without copying it. Passing null removes the nested bean.
     */
    public void setVacantDaysCount(DataCountVacantReatBean vacantDaysCount) {
        this.vacantDaysCount = vacantDaysCount;
    }

    /**
     * configCount, inConfigCount and toConfigCount are three independent fields. Setting one has
     * no effect on the others.
     */
    public String getConfigCount() {
        return configCount;
    }

    public void setConfigCount(String configCount) {
        this.configCount = configCount;
    }

    public String getDataOtherCount() {
        return dataOtherCount;
    }

    public void setDataOtherCount(String dataOtherCount) {
        this.dataOtherCount = dataOtherCount;
    }

    public String getDestineCount() {
        return destineCount;
    }

    public void setDestineCount(String destineCount) {
        this.destineCount = destineCount;
    }

    public String getExpiredCount() {
        return expiredCount;
    }

    public void setExpiredCount(String expiredCount) {
        this.expiredCount = expiredCount;
    }

    public String getInConfigCount() {
        return inConfigCount;
    }

    public void setInConfigCount(String inConfigCount) {
        this.inConfigCount = inConfigCount;
    }

    public String getMonthVacantRate() {
        return monthVacantRate;
    }

    public void setMonthVacantRate(String monthVacantRate) {
        this.monthVacantRate = monthVacantRate;
    }

    public String getNotRentCount() {
        return notRentCount;
    }

    public void setNotRentCount(String notRentCount) {
        this.notRentCount = notRentCount;
    }

    public String getOtherStatusCount() {
        return otherStatusCount;
    }

    public void setOtherStatusCount(String otherStatusCount) {
        this.otherStatusCount = otherStatusCount;
    }

    public String getPreExpiredCount() {
        return preExpiredCount;
    }

    public void setPreExpiredCount(String preExpiredCount) {
        this.preExpiredCount = preExpiredCount;
    }

    public String getRentableCount() {
        return rentableCount;
    }

    public void setRentableCount(String rentableCount) {
        this.rentableCount = rentableCount;
    }

    public String getRentedCount() {
        return rentedCount;
    }

    public void setRentedCount(String rentedCount) {
        this.rentedCount = rentedCount;
    }

    public String getRepeatRetirePreExpired() {
        return repeatRetirePreExpired;
    }

    public void setRepeatRetirePreExpired(String repeatRetirePreExpired) {
        this.repeatRetirePreExpired = repeatRetirePreExpired;
    }

    public String getRepeatSubletPreExpired() {
        return repeatSubletPreExpired;
    }

    public void setRepeatSubletPreExpired(String repeatSubletPreExpired) {
        this.repeatSubletPreExpired = repeatSubletPreExpired;
    }

    public String getRepeatSubletRetire() {
        return repeatSubletRetire;
    }

    public void setRepeatSubletRetire(String repeatSubletRetire) {
        this.repeatSubletRetire = repeatSubletRetire;
    }

    public String getRetireCount() {
        return retireCount;
    }

    public void setRetireCount(String retireCount) {
        this.retireCount = retireCount;
    }

    public String getSubletCount() {
        return subletCount;
    }

    public void setSubletCount(String subletCount) {
        this.subletCount = subletCount;
    }

    public String getToConfigCount() {
        return toConfigCount;
    }

    public void setToConfigCount(String toConfigCount) {
        this.toConfigCount = toConfigCount;
    }

    /**
     * Returns the stored text, not a sum of the other counts.
     */
    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getVacantCount() {
        return vacantCount;
    }

    public void setVacantCount(String vacantCount) {
        this.vacantCount = vacantCount;
    }

    public String getVacantRate() {
        return vacantRate;
    }

    public void setVacantRate(String vacantRate) {
        this.vacantRate = vacantRate;
    }

    public String getWeekVacantRate() {
        return weekVacantRate;
    }

    public void setWeekVacantRate(String weekVacantRate) {
        this.weekVacantRate = weekVacantRate;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDayCount() {
        return dayCount;
    }

    public void setDayCount(String dayCount) {
        this.dayCount = dayCount;
    }

    public String getEightTofifteenDays() {
        return eightTofifteenDays;
    }

    public void setEightTofifteenDays(String eightTofifteenDays) {
        this.eightTofifteenDays = eightTofifteenDays;
    }

    public String getFifteenToThirtyDays() {
        return fifteenToThirtyDays;
    }

    public void setFifteenToThirtyDays(String fifteenToThirtyDays) {
        this.fifteenToThirtyDays = fifteenToThirtyDays;
    }

    public String getLastMonthCount() {
        return lastMonthCount;
    }

    public void setLastMonthCount(String lastMonthCount) {
        this.lastMonthCount = lastMonthCount;
    }

    public String getLastWeekCount() {
        return lastWeekCount;
    }

    public void setLastWeekCount(String lastWeekCount) {
        this.lastWeekCount = lastWeekCount;
    }

    public String getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(String monthCount) {
        this.monthCount = monthCount;
    }

    public String getMoreThanFifty() {
        return moreThanFifty;
    }

    public void setMoreThanFifty(String moreThanFifty) {
        this.moreThanFifty = moreThanFifty;
    }

    public String getMoreThanThirtyDays() {
        return moreThanThirtyDays;
    }

    public void setMoreThanThirtyDays(String moreThanThirtyDays) {
        this.moreThanThirtyDays = moreThanThirtyDays;
    }

    public String getThirtyToFifty() {
        return thirtyToFifty;
    }

    public void setThirtyToFifty(String thirtyToFifty) {
        this.thirtyToFifty = thirtyToFifty;
    }

    public String getWeekCount() {
        return weekCount;
    }

    public void setWeekCount(String weekCount) {
        this.weekCount = weekCount;
    }

    public String getWithinSevenDays() {
        return withinSevenDays;
    }

    public void setWithinSevenDays(String withinSevenDays) {
        this.withinSevenDays = withinSevenDays;
    }

    public String getYesterdayCount() {
        return yesterdayCount;
    }

    public void setYesterdayCount(String yesterdayCount) {
        this.yesterdayCount = yesterdayCount;
    }

    /**
     * A String with no set of allowed values enforced here. Callers must compare it with equals,
     * and it is null until set.
     */
    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    /**
     * Stored as text like the other fields, so averaging or comparing it requires parsing first.
     */
    public String getAverageOutHouseCycle() {
        return averageOutHouseCycle;
    }

    public void setAverageOutHouseCycle(String averageOutHouseCycle) {
        this.averageOutHouseCycle = averageOutHouseCycle;
    }

    public String getLastMonthVacantRate() {
        return lastMonthVacantRate;
    }

    public void setLastMonthVacantRate(String lastMonthVacantRate) {
        this.lastMonthVacantRate = lastMonthVacantRate;
    }
}
