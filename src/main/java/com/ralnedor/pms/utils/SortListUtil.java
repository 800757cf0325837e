/*
 * Sorts a list in place by a property read through its public getter, and returns the same list.
 */
package com.ralnedor.pms.utils;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 列表排序：按对象某个属性（调用其get方法）排序，属性值都是数字时按数值比较，数字排在非数字之前，都不是数字时按字符串比较
 */
public class SortListUtil {

    /**
     * @param field 属性名，例："fangNo"
     * @param order "asc"升序，"desc"降序
     */
    public static <T> List<T> sort(List<T> list, final String field, final String order) {
        // Collections.sort is stable, so items with equal keys keep their relative order.
        Collections.sort(list, new Comparator<T>() {
            @Override
            public int compare(T o1, T o2) {
                String v1 = getValue(o1, field);
                String v2 = getValue(o2, field);
                int result;
                // A number is an optional minus, digits and an optional fraction, so "+5", "1e3"
                // or ".5" compare as text.
                boolean n1 = v1.matches("-?\\d+(\\.\\d+)?");
                boolean n2 = v2.matches("-?\\d+(\\.\\d+)?");
                if (n1 && n2) {
                    result = Double.compare(Double.parseDouble(v1), Double.parseDouble(v2));
                } else if (n1 != n2) {
                    // Ascending ["b", "10", "2"] becomes 2, 10, b. "desc" reverses everything,
                    // which puts text before numbers.
                    result = n1 ? -1 : 1;
                } else {
                    // String.compareTo orders by UTF-16 code units and is case-sensitive.
                    result = v1.compareTo(v2);
                }
                // Any order other than exactly "desc", null included, sorts ascending.
                return "desc".equals(order) ? -result : result;
            }
        });
        return list;
    }

    private static String getValue(Object object, String field) {
        try {
            // "fangNo" becomes getFangNo. An empty field makes substring throw, which the catch
            // turns into "".
            Method method = object.getClass().getMethod("get" + field.substring(0, 1).toUpperCase() + field.substring(1));
            Object value = method.invoke(object);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            // A missing getter or a failed call yields "". It is not numeric, so it sorts after
            // every number and before other text.
            return "";
        }
    }
}
