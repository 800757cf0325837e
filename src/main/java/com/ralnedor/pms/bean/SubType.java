/*
 * Immutable pair for classifying listing photos: a display key and the image subtype, both fixed
 * by the constructor, with no setters.
 */
package com.ralnedor.pms.bean;

/**
 * 房源图片的分类：名称与图片子类型。
 */
public class SubType {
    private String key;
    private String subType;

    public SubType(String key, String subType) {
        this.key = key;
        this.subType = subType;
    }

    public String getKey() {
        return key;
    }

    public String getSubType() {
        return subType;
    }
}
