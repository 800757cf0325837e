/*
 * Describes one furnishing item as string fields plus an int icon reference, all exposed through
 * plain accessors. The server values stay text, while pic is set locally and defaults to 0 until
 * assigned.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 房源的一项配置（GET_HOUSE_PEIZHI）：物品名称、数量、归属、状态、备注。
 */
public class HouseConfigure implements Serializable {
    private String id;
    /**
     * The count is text, so arithmetic on it needs a parse that copes with null or non-numeric
     * input.
     */
    private String count;
    private String guishuType;
    private String peiZhiKey;
    private int pic; //本地图标资源
    private String status;
    private String wpbz;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getGuishuType() {
        return guishuType;
    }

    public void setGuishuType(String guishuType) {
        this.guishuType = guishuType;
    }

    public String getPeiZhiKey() {
        return peiZhiKey;
    }

    public void setPeiZhiKey(String peiZhiKey) {
        this.peiZhiKey = peiZhiKey;
    }

    /**
     * Reads 0 until setPic is called.
     */
    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWpbz() {
        return wpbz;
    }

    public void setWpbz(String wpbz) {
        this.wpbz = wpbz;
    }
}
