/*
 * Lets greenDAO store a HouseCount in one text column by writing it as JSON with fastjson and
 * reading it back; null passes through unchanged in both directions.
 */
package com.ralnedor.pms.dao.converter;

import com.alibaba.fastjson.JSON;
import com.ralnedor.pms.bean.HouseCount;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * HouseCount与数据库字符串（JSON）互转
 */
public class HouseCountConverter implements PropertyConverter<HouseCount, String> {

    @Override
    public HouseCount convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : JSON.parseObject(databaseValue, HouseCount.class);
    }

    @Override
    public String convertToDatabaseValue(HouseCount entityProperty) {
        return entityProperty == null ? null : JSON.toJSONString(entityProperty);
    }
}
