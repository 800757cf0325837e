/*
 * Resolves a color resource id to its value through BaseUtil's Resources.
 */
package com.ralnedor.pms.utils;

/**
 * 颜色工具
 */
public class ColorUtil {

    /**
     * 颜色资源的颜色值
     */
    public static int getColor(int colorId) {
        return BaseUtil.getResources().getColor(colorId);
    }
}
