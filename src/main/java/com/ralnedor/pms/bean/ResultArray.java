/*
 * Generic wrapper that exposes a single ResutlList of T through one plain getter and setter.
 */
package com.ralnedor.pms.bean;

public class ResultArray<T> {

    private ResutlList<T> result;

    public ResutlList<T> getResult() {
        return result;
    }

    public void setResult(ResutlList<T> result) {
        this.result = result;
    }
}
