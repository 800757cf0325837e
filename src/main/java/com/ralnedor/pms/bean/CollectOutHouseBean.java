/*
 * Carries week, month and overall counts as Strings for three categories marked by the suffixes
 * Full, Focus and Part, and can nest two further instances of itself. A top-level object can
 * therefore hold its own counts plus chengzuFull and qianyueFull children of the same shape.
 * Nothing here converts, sums or checks the values.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class CollectOutHouseBean implements Serializable {

    private String weekNumFull;
    private String monthNumFull;
    private String weekNumFocus;
    /**
     * Spelled mothNumFocus, so its accessors are getMothNumFocus and setMothNumFocus, unlike the
     * month prefix on the Full and Part fields.
     */
    private String mothNumFocus;
    private String weekNumPart;
    private String monthNumPart;
    private String numFocus;
    private String numPart;
    private String numFull;

    /**
     * Has the same type as the enclosing class, so serializing an instance also writes these
     * children and any they hold in turn. Both are null until set.
     */
    private CollectOutHouseBean chengzuFull;

    private CollectOutHouseBean qianyueFull;

    public CollectOutHouseBean getChengzuFull() {
        return chengzuFull;
    }

    public void setChengzuFull(CollectOutHouseBean chengzuFull) {
        this.chengzuFull = chengzuFull;
    }

    public CollectOutHouseBean getQianyueFull() {
        return qianyueFull;
    }

    public void setQianyueFull(CollectOutHouseBean qianyueFull) {
        this.qianyueFull = qianyueFull;
    }

    public String getWeekNumFull() {
        return weekNumFull;
    }

    public void setWeekNumFull(String weekNumFull) {
        this.weekNumFull = weekNumFull;
    }

    public String getMonthNumFull() {
        return monthNumFull;
    }

    public void setMonthNumFull(String monthNumFull) {
        this.monthNumFull = monthNumFull;
    }

    public String getWeekNumFocus() {
        return weekNumFocus;
    }

    public void setWeekNumFocus(String weekNumFocus) {
        this.weekNumFocus = weekNumFocus;
    }

    public String getMothNumFocus() {
        return mothNumFocus;
    }

    public void setMothNumFocus(String mothNumFocus) {
        this.mothNumFocus = mothNumFocus;
    }

    public String getWeekNumPart() {
        return weekNumPart;
    }

    public void setWeekNumPart(String weekNumPart) {
        this.weekNumPart = weekNumPart;
    }

    public String getMonthNumPart() {
        return monthNumPart;
    }

    public void setMonthNumPart(String monthNumPart) {
        this.monthNumPart = monthNumPart;
    }

    public String getNumFocus() {
        return numFocus;
    }

    public void setNumFocus(String numFocus) {
        this.numFocus = numFocus;
    }

    public String getNumPart() {
        return numPart;
    }

    public void setNumPart(String numPart) {
        this.numPart = numPart;
    }

    public String getNumFull() {
        return numFull;
    }

    public void setNumFull(String numFull) {
        this.numFull = numFull;
    }
}
