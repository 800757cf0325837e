/*
 * Converts between JSON text and Java objects with fastjson, switching on JavaBean-style field
 * handling once when the class loads, and logs each serialized string.
 */
package com.ralnedor.pms.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.TypeUtils;

import java.util.List;

import org.xutils.ex.HttpException;

/**
 * Json解析器 通过fastJson解析
 *
 */

public class JsonMananger {
    private final static String tag = JsonMananger.class.getSimpleName();

    static {
        // Runs when the class is first used, so this setting is in place before any method here
        // parses or serializes.
        TypeUtils.compatibleWithJavaBean = true;//按JavaBean规范处理字段
    }

    /**
     * Json---->Bean
     */
    public static <T> T jsonToBean(String jsonStr, Class<T> cl) throws HttpException {
        return JSON.parseObject(jsonStr, cl);
    }

    /**
     * Json---->List
     */
    public static <T> List<T> jsonToList(String jsonArray, Class<T> cl) throws HttpException {
        return JSON.parseArray(jsonArray, cl);
    }

    /**
     * Bean---->Json
     */
    public static String beanToJson(Object object) throws HttpException {
        String str = JSON.toJSONString(object);
        // Every serialization is logged at error level through LogUtil, including the full JSON
        // text.
        LogUtil.e(tag, "beanToJson: " + str);
        return str;
    }
}
