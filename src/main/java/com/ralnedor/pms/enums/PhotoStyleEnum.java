/*
 * Three display modes with no attached values, so callers tell them apart by identity alone.
 */
package com.ralnedor.pms.enums;

/**
 * 照片显示样式：大图、小图、可修改
 */
public enum PhotoStyleEnum {
    BIG_IMG,
    SMALL_IMG,
    MODIFY_IMG
}
