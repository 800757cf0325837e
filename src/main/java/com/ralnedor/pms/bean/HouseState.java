/*
 * Holds one home-screen status tile; state and name are fixed at construction and only number can
 * change later.
 */
package com.ralnedor.pms.bean;

/**
 * 首页房态格子：状态码、名称和数量。
 */
public class HouseState {
    private String name;
    private String number;
    private String state;

    public HouseState(String state, String name) {
        this.state = state;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Null until setNumber is called.
     */
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getState() {
        return state;
    }
}
