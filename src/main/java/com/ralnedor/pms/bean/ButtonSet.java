/*
 * Pairs a label with an int drawable resource id; an unset drawable stays 0, which is not a valid
 * resource id.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * “我的”页中的一个功能按钮：名称和图标资源。
 */
public class ButtonSet implements Serializable {
    private int drawable;
    private String name;

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
