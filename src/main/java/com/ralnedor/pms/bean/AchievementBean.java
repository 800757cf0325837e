/*
 * Holds six count values as a serializable bean, with plain getters and setters and no logic
 * between them. Three counts are int and three are String, so an unset int reads 0 while an unset
 * String reads null.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class AchievementBean implements Serializable {
    /**
     * Defaults to 0 when never set, so a zero here cannot tell an unset count from a real zero.
     */
    private int rentListCount;
    /**
     * Held as a String, unlike the int counts; nothing is parsed or checked here, so the value is
     * whatever the caller set, or null.
     */
    private String bookListCount;
    private int renterInfoCount;
    private int vacantHouseCount; // 就是未出租房源的数量
    private String lockCount;
    private String hasLockHouseCount;


    public int getRentListCount() {
        return rentListCount;
    }

    public void setRentListCount(int rentListCount) {
        this.rentListCount = rentListCount;
    }

    public String getBookListCount() {
        return bookListCount;
    }

    public void setBookListCount(String bookListCount) {
        this.bookListCount = bookListCount;
    }

    public int getRenterInfoCount() {
        return renterInfoCount;
    }

    public void setRenterInfoCount(int renterInfoCount) {
        this.renterInfoCount = renterInfoCount;
    }

    public int getVacantHouseCount() {
        return vacantHouseCount;
    }

    public void setVacantHouseCount(int vacantHouseCount) {
        this.vacantHouseCount = vacantHouseCount;
    }

    public String getLockCount() {
        return lockCount;
    }

    public void setLockCount(String lockCount) {
        this.lockCount = lockCount;
    }

    public String getHasLockHouseCount() {
        return hasLockHouseCount;
    }

    public void setHasLockHouseCount(String hasLockHouseCount) {
        this.hasLockHouseCount = hasLockHouseCount;
    }
}
