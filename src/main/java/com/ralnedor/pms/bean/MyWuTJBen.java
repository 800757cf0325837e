/*
 * Serializable pair of lists, one of HouseConfigure items and one of Meter items, whose accessors
 * store and return the list references themselves, so edits to a returned list show up in the
 * bean.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

//个人中心-我的-物业-家具家电
public class MyWuTJBen implements Serializable{

    private List<HouseConfigure> articlesDetaile;//家具家电

    private List<Meter> meterDetaile;//计量表具

    public List<HouseConfigure> getArticlesDetaile() {
        return articlesDetaile;
    }

    public void setArticlesDetaile(List<HouseConfigure> articlesDetaile) {
        this.articlesDetaile = articlesDetaile;
    }

    public List<Meter> getMeterDetaile() {
        return meterDetaile;
    }

    public void setMeterDetaile(List<Meter> meterDetaile) {
        this.meterDetaile = meterDetaile;
    }
}
