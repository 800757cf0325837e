/*
 * Holds the display data for one button-like item: a name, a number kept as text, an image id and
 * three flags. Each constructor fills a different mix of these values, and the accessors cover the
 * rest.
 */
package com.ralnedor.pms.bean;

public class BottonBean {

    /**
     * The name starts as an empty string and number as "0", so beans built by the no-arg or
     * picId-only constructors still return non-null text from getName and getNumber.
     */
    String name = "";
    String number = "0";
    boolean isNew = false;
    boolean isHot = false;
    boolean aboutToOut = false;
    int picId;

    public BottonBean() {
    }

    /**
     * picId arrives as an Integer and is unboxed into the int field, so passing null throws
     * NullPointerException; the same holds for the next three constructors.
     */
    public BottonBean(String name, Integer picId) {
        this.name = name;
        this.picId = picId;
    }

    public BottonBean(String name, Integer picId, boolean isHot) {
        this.name = name;
        this.picId = picId;
        this.isHot = isHot;
    }

    public BottonBean(String name, Integer picId, boolean isHot, boolean abouToOut) {
        this.name = name;
        this.picId = picId;
        this.isHot = isHot;
        this.aboutToOut = abouToOut;
    }

    public BottonBean(String name, Integer picId, boolean isHot, boolean abouToOut, String number) {
        this.name = name;
        this.picId = picId;
        this.isHot = isHot;
        this.aboutToOut = abouToOut;
        this.number = number;
    }

    /**
     * Leaves picId at 0 and every flag false; isNew is set by no constructor, only by setNew.
     */
    public BottonBean(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public boolean isAboutToOut() {
        return aboutToOut;
    }

    public void setAboutToOut(boolean aboutToOut) {
        this.aboutToOut = aboutToOut;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public int getPicId() {
        return picId;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

}
