/*
 * Holds the url of one work-sheet attachment; it is Serializable so it can be passed in an Intent.
 */
package com.ralnedor.pms.work_sheet.bean.config;

import java.io.Serializable;

/**
 * 工单中的一个附件：url。
 */
public class FileBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
