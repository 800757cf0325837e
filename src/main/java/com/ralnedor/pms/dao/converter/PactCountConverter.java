/*
 * Lets greenDAO store a PactCountBean in one text column by writing it as JSON with fastjson and
 * reading it back; null passes through unchanged in both directions.
 */
package com.ralnedor.pms.dao.converter;

import com.alibaba.fastjson.JSON;
import com.ralnedor.pms.bean.PactCountBean;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * PactCountBean与数据库字符串（JSON）互转
 */
public class PactCountConverter implements PropertyConverter<PactCountBean, String> {

    @Override
    public PactCountBean convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : JSON.parseObject(databaseValue, PactCountBean.class);
    }

    @Override
    public String convertToDatabaseValue(PactCountBean entityProperty) {
        return entityProperty == null ? null : JSON.toJSONString(entityProperty);
    }
}
