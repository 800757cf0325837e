/*
 * Carries one string, zukeName, and is Serializable so the whole object can be put into an Intent
 * extra.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 签约前的定金信息（随 Intent 传给签约页）。
 */
public class IncomeDeposit implements Serializable {
    private String zukeName;

    public String getZukeName() {
        return zukeName;
    }

    public void setZukeName(String zukeName) {
        this.zukeName = zukeName;
    }
}
