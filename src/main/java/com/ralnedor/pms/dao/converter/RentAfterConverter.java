/*
 * Lets greenDAO store a RentAfterBean in one text column by writing it as JSON with fastjson and
 * reading it back; null passes through unchanged in both directions.
 */
package com.ralnedor.pms.dao.converter;

import com.alibaba.fastjson.JSON;
import com.ralnedor.pms.bean.RentAfterBean;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * RentAfterBean与数据库字符串（JSON）互转
 */
public class RentAfterConverter implements PropertyConverter<RentAfterBean, String> {

    @Override
    public RentAfterBean convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : JSON.parseObject(databaseValue, RentAfterBean.class);
    }

    @Override
    public String convertToDatabaseValue(RentAfterBean entityProperty) {
        return entityProperty == null ? null : JSON.toJSONString(entityProperty);
    }
}
