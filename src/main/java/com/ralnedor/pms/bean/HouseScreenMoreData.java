/*
 * Groups screening criteria: min/max pairs for price, MianJi and KongZhiDay held as strings, one
 * DictionaryBean in huXingBen and two lists of DictionaryBean. All fields start null, and each
 * setter replaces only its own field.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the list objects and the DictionaryBean
 * values it holds are serializable as well.
 */
public class HouseScreenMoreData implements Serializable {

    /**
     * Nothing here checks that a min is not above its max or that either parses as a number;
     * compare them only after parsing, since as strings "9" sorts after "10".
     */
    private String maxPrice;
    private String minPrice;
    private String maxMianJi;
    private String minMianJi;
    private String maxKongZhiDay;
    private String minKongZhiDay;

    /**
     * huXingBen holds one DictionaryBean while the two lists hold many; the list setters keep the
     * caller's list reference, so later edits to it show here.
     */
    private DictionaryBean huXingBen;
    private List<DictionaryBean> renovationList;
    private List<DictionaryBean> uniqueList;

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMinMianJi() {
        return minMianJi;
    }

    public void setMinMianJi(String minMianJi) {
        this.minMianJi = minMianJi;
    }

    public String getMaxMianJi() {
        return maxMianJi;
    }

    public void setMaxMianJi(String maxMianJi) {
        this.maxMianJi = maxMianJi;
    }

    public String getMinKongZhiDay() {
        return minKongZhiDay;
    }

    public void setMinKongZhiDay(String minKongZhiDay) {
        this.minKongZhiDay = minKongZhiDay;
    }

    public String getMaxKongZhiDay() {
        return maxKongZhiDay;
    }

    public void setMaxKongZhiDay(String maxKongZhiDay) {
        this.maxKongZhiDay = maxKongZhiDay;
    }

    public DictionaryBean getHuXingBen() {
        return huXingBen;
    }

    public void setHuXingBen(DictionaryBean huXingBen) {
        this.huXingBen = huXingBen;
    }

    public List<DictionaryBean> getUniqueList() {
        return uniqueList;
    }

    public void setUniqueList(List<DictionaryBean> uniqueList) {
        this.uniqueList = uniqueList;
    }

    public List<DictionaryBean> getRenovationList() {
        return renovationList;
    }

    public void setRenovationList(List<DictionaryBean> renovationList) {
        this.renovationList = renovationList;
    }
}
