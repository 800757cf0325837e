/*
 * Holds a region name as a mutable Serializable value object; the name is null until set.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 区域。
 */
public class QuYu implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
