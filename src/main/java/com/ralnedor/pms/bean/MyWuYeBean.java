/*
 * Serializable holder for three lists, of HouseConfigure items, Meter items and PicUrl photos,
 * each stored and returned as the same reference with no copying or null checks.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

public class MyWuYeBean implements Serializable {
    private List<HouseConfigure> mList_ConfigurationBean;//物业详情列表 家具配置
    private List<Meter> meterHousingList;//计量表具的数据

    private List<PicUrl> deliveryPicList;//交房照片

    public List<PicUrl> getDeliveryPicList() {
        return deliveryPicList;
    }

    public void setDeliveryPicList(List<PicUrl> deliveryPicList) {
        this.deliveryPicList = deliveryPicList;
    }

    public List<Meter> getMeterHousingList() {
        return meterHousingList;
    }

    public void setMeterHousingList(List<Meter> meterHousingList) {
        this.meterHousingList = meterHousingList;
    }

    /**
     * This accessor pair keeps the field's m prefix in its name, unlike getList_SharerBean in
     * MyYeZhuBean and MyZuKeBean, which drops it.
     */
    public List<HouseConfigure> getmList_ConfigurationBean() {
        return mList_ConfigurationBean;
    }

    public void setmList_ConfigurationBean(List<HouseConfigure> mList_ConfigurationBean) {
        this.mList_ConfigurationBean = mList_ConfigurationBean;
    }
}
