/*
 * Holds six int bucket counts and a separate int total, plus six matching String fields with a
 * Vacant suffix, all through plain accessors. Nothing is computed here: total is not the sum of
 * the buckets, and each String field is set independently of its int counterpart.
 */
package com.ralnedor.pms.bean;

public class EmptyCountPieBean {
    /**
     * Ints default to 0, and total is stored on its own. After setSeven(3) and setFifteen(2),
     * getTotal still returns 0 until setTotal is called. A share such as seven/total must guard
     * against a total of 0, and integer division 3/5 yields 0, so cast to double first to get 0.6.
     */
    private int seven;
    private int fifteen;
    private int twenty;
    /**
     * The field name thirfy is used as it stands by getThirfy and setThirfy, so renaming it
     * changes the exposed property name.
     */
    private int thirfy;
    private int fifty;
    private int others;
    private int total;

    /**
     * These Strings are null until set and are not linked to the int fields, so setSeven leaves
     * sevenVacant unchanged.
     */
    private String sevenVacant;
    private String fifteenVacant;
    private String twentyVacant;
    private String thirfyVacant;
    private String fiftyVacant;
    private String othersVacant;

    public int getFifteen() {
        return fifteen;
    }

    public void setFifteen(int fifteen) {
        this.fifteen = fifteen;
    }

    public int getFifty() {
        return fifty;
    }

    public void setFifty(int fifty) {
        this.fifty = fifty;
    }

    public int getSeven() {
        return seven;
    }

    public void setSeven(int seven) {
        this.seven = seven;
    }

    public int getThirfy() {
        return thirfy;
    }

    public void setThirfy(int thirfy) {
        this.thirfy = thirfy;
    }

    /**
     * Returns the stored value, which may differ from the sum of the six bucket counts.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getOthers() {
        return others;
    }

    public void setOthers(int others) {
        this.others = others;
    }

    public int getTwenty() {
        return twenty;
    }

    public void setTwenty(int twenty) {
        this.twenty = twenty;
    }

    public String getOthersVacant() {
        return othersVacant;
    }

    public void setOthersVacant(String othersVacant) {
        this.othersVacant = othersVacant;
    }

    public String getFifteenVacant() {
        return fifteenVacant;
    }

    public void setFifteenVacant(String fifteenVacant) {
        this.fifteenVacant = fifteenVacant;
    }

    public String getTwentyVacant() {
        return twentyVacant;
    }

    public void setTwentyVacant(String twentyVacant) {
        this.twentyVacant = twentyVacant;
    }

    public String getThirfyVacant() {
        return thirfyVacant;
    }

    public void setThirfyVacant(String thirfyVacant) {
        this.thirfyVacant = thirfyVacant;
    }

    public String getFiftyVacant() {
        return fiftyVacant;
    }

    public void setFiftyVacant(String fiftyVacant) {
        this.fiftyVacant = fiftyVacant;
    }

    public String getSevenVacant() {
        return sevenVacant;
    }

    public void setSevenVacant(String sevenVacant) {
        this.sevenVacant = sevenVacant;
    }
}
