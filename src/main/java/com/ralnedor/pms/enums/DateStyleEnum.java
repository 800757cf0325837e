/*
 * Seven date and time pattern strings; declaration order is the order values() returns them in,
 * which sets the order in which parsing tries them.
 */
package com.ralnedor.pms.enums;

/**
 * 日期格式（枚举形式），也是DateUtils解析日期字符串时依次尝试的格式
 */
public enum DateStyleEnum {

    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
    YYYY_MM_DD_HH_MM("yyyy-MM-dd HH:mm"),
    YYYY_MM_DD_DH("yyyy-MM-dd"),
    YYYY_MM("yyyy-MM"),
    MM_DD("MM-dd"),
    HH_MM_SS("HH:mm:ss"),
    HH_MM("HH:mm");

    private String value;

    DateStyleEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
