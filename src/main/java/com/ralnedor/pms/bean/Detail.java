/*
 * Pairs a title string with a list of DetailData items, each reached through plain accessors.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

public class Detail implements Serializable {
    private String detailtitle;
    /**
     * Null until set. The getter returns the same list instance, so callers that add or remove
     * items are changing this object's list. Serializing a Detail also writes the list and each of
     * its elements, and every one of those must be serializable.
     */
    private List<DetailData> detaillist;

    public String getDetailtitle() {
        return detailtitle;
    }

    public void setDetailtitle(String detailtitle) {
        this.detailtitle = detailtitle;
    }

    public List<DetailData> getDetaillist() {
        return detaillist;
    }

    public void setDetaillist(List<DetailData> detaillist) {
        this.detaillist = detaillist;
    }
}
