/*
 * Extends HouseType with four list-only fields, so a HouseBean can be used anywhere a HouseType is
 * expected while also carrying the search screen's titles, result kind and status object.
 */
package com.ralnedor.pms.bean;

/**
 * 房源实体（房源搜索 ADD_TJWXBJ、HOMEPAGE_SCREEN 及各实体中的 house 对象），字段同 HouseType；
 * 另有搜索列表使用的几个本地字段。
 */
public class HouseBean extends HouseType {
    private String twoScreenTitleName; //二级筛选标题
    private String twoScrenntContent; //二级筛选内容
    /**
     * An unset value reads as 0, which falls in neither group of codes, so callers should set it
     * before branching on it.
     */
    private int yzAndZk; //搜索结果类型：1-3、6、7 租客，4、5 业主
    private DictionaryBean zhuangTai; //房源状态

    public String getTwoScreenTitleName() {
        return twoScreenTitleName;
    }

    public void setTwoScreenTitleName(String twoScreenTitleName) {
        this.twoScreenTitleName = twoScreenTitleName;
    }

    public String getTwoScrenntContent() {
        return twoScrenntContent;
    }

    public void setTwoScrenntContent(String twoScrenntContent) {
        this.twoScrenntContent = twoScrenntContent;
    }

    public int getYzAndZk() {
        return yzAndZk;
    }

    public void setYzAndZk(int yzAndZk) {
        this.yzAndZk = yzAndZk;
    }

    public DictionaryBean getZhuangTai() {
        return zhuangTai;
    }

    public void setZhuangTai(DictionaryBean zhuangTai) {
        this.zhuangTai = zhuangTai;
    }
}
