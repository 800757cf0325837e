/*
 * Groups three independent PicUrl lists, all null until set; each setter keeps the caller's list
 * reference rather than a copy. Unlike the other beans here, it does not implement Serializable.
 */
package com.ralnedor.pms.bean;

import java.util.List;

public class PhotoUrlData {

    private List<PicUrl> list;
    private List<PicUrl> mainHouse;//主房源图片
    private List<PicUrl> subHouse;//子房源图片


    public List<PicUrl> getList() {
        return list;
    }

    public void setList(List<PicUrl> list) {
        this.list = list;
    }

    public List<PicUrl> getMainHouse() {
        return mainHouse;
    }

    public void setMainHouse(List<PicUrl> mainHouse) {
        this.mainHouse = mainHouse;
    }

    public List<PicUrl> getSubHouse() {
        return subHouse;
    }

    public void setSubHouse(List<PicUrl> subHouse) {
        this.subHouse = subHouse;
    }
}
