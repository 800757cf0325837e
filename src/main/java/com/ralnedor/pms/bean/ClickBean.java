/*
 * An id and name pair with a selection flag; the two-argument constructor leaves select false, and
 * the three-argument one delegates to it before setting the flag.
 */
package com.ralnedor.pms.bean;

/**
 * 文字菜单（TextMenuPopupWindow 等）中的一项：id 与显示名称。
 */
public class ClickBean {
    private String id;
    private String name;
    private boolean select; //是否选中

    public ClickBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public ClickBean(String id, String name, boolean select) {
        this(id, name);
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
