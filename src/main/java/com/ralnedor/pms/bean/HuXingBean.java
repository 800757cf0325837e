/*
 * Wraps a single string key, stored and returned as given and null until set.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 优惠活动适用的户型。
 */
public class HuXingBean implements Serializable {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
