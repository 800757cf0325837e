package com.ralnedor.pms.bean;

import java.util.List;

/**
 * ResultArray 的 result：分页列表 {"list":[...], pageNo…}，只取 list（分页由 LoadMore 从原始报文读取）。
 */
public class ResutlList<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
