/*
 * Holds request parameters that can travel in an Intent as one Serializable object; both getters
 * return the live collections, so callers fill them in place.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 可放进 Intent 的请求参数：map 为参数，keys 为要提交的参数名。
 */
public class SerializableHashMap implements Serializable {
    private HashMap<String, String> map = new HashMap<>();
    private List<String> keys = new ArrayList<>();

    public HashMap<String, String> getMap() {
        return map;
    }

    public List<String> getKeys() {
        return keys;
    }
}
