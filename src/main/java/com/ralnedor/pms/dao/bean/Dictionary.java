/*
 * Dictionary entry with a display key and a value id; the two-argument constructor takes key
 * first, then id.
 */
package com.ralnedor.pms.dao.bean;

/**
 * 数据字典项（GET_ZI_DIAN按mark获取）：key 为显示名称，id 为取值
 */
public class Dictionary {
    private String id;
    private String key;

    /**
     * The empty constructor leaves both fields null, to be filled through the setters.
     */
    public Dictionary() {
    }

    public Dictionary(String key, String id) {
        this.key = key;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
