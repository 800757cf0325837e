/*
 * Carries a minimum and maximum price as strings that only the constructor sets; they are stored
 * as given, neither parsed nor ordered.
 */
package com.ralnedor.pms.bean;

/**
 * 价格区间选择结果（EventBus 事件，PriceRangePickerDialog 发出）。
 */
public class ConEvent {
    private String maxPrice;
    private String minPrice;

    /**
     * Argument order is min then max, so swapping them at a call site silently inverts the range.
     */
    public ConEvent(String minPrice, String maxPrice) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }
}
