/*
 * One post-rental cost: a description of the matter and its amount, where the amount is a String
 * that must be parsed before summing.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 租后的一项费用。
 */
public class ZuHouCostBean implements Serializable {
    private String matter;
    private String money;

    public String getMatter() {
        return matter;
    }

    public void setMatter(String matter) {
        this.matter = matter;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
