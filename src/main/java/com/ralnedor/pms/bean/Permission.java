/*
 * Pairs a mark string with a scope string in a serializable holder with no checks; both start null
 * until set.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class Permission implements Serializable {
    private String mark;
    private String scope;

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
