/*
 * One income or expense line holding a name and an amount; unlike the string money fields
 * elsewhere, the amount is a double that reads 0.0 until setMoney runs.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 一项收支的名称和金额。
 */
public class ShouZhiBean implements Serializable {
    private String activeName;
    private double money;

    public String getActiveName() {
        return activeName;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
