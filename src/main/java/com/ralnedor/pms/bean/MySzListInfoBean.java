/*
 * Holds one income or expense entry of a contract as a mutable Serializable value object. It keeps
 * no rules of its own and only stores what its setters receive.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 合同的一条收支（放进 MyHeTongBean 的 szList）。
 */
public class MySzListInfoBean implements Serializable {
    /**
     * The badi list is stored and returned by reference, so changes a caller makes to the returned
     * list show up in this bean. When the list is set, it and its elements must be serializable
     * for this object to serialize.
     */
    private List<DiscountBean> badi;
    private String beginTime;
    private String desc;
    private String endTime;
    /**
     * money is a primitive double that defaults to 0.0, so binary rounding applies to any sum
     * built from it.
     */
    private double money;
    private String predictTime;
    private int type;
    private String typeId;

    public List<DiscountBean> getBadi() {
        return badi;
    }

    public void setBadi(List<DiscountBean> badi) {
        this.badi = badi;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getPredictTime() {
        return predictTime;
    }

    public void setPredictTime(String predictTime) {
        this.predictTime = predictTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
