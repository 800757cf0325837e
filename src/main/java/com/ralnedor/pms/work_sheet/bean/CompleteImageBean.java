/*
 * Holds one completion image record with three string fields (key, picture order and picture URL),
 * read and written through plain getters and setters.
 */
package com.ralnedor.pms.work_sheet.bean;

public class CompleteImageBean {

    private String key;
    private String picOrder;
    private String picUrl;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPicOrder() {
        return picOrder;
    }

    public void setPicOrder(String picOrder) {
        this.picOrder = picOrder;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
