/*
 * Plain mutable holder of a picture's path and its two uploaded addresses; each field has its own
 * getter and setter, with no checks or defaults, so any of the three may be null.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 一张图片的本地路径与上传后的地址。
 */
public class UploadUrl implements Serializable {
    private String path;
    private String url;
    private String urlSmall;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlSmall() {
        return urlSmall;
    }

    public void setUrlSmall(String urlSmall) {
        this.urlSmall = urlSmall;
    }
}
