/*
 * Carries four separate lists of BussinessCountPieBean under fixed names. Each list is null until
 * its setter runs, and setters keep the caller's list itself, so later edits to that list show
 * through the getter.
 */
package com.ralnedor.pms.bean;

import java.util.List;

public class BussinessCountPie {

    /**
     * None of the lists is created here, so callers must check for null before iterating.
     */
    private List<BussinessCountPieBean> qyXinArray;
    private List<BussinessCountPieBean> czXinArray;
    private List<BussinessCountPieBean> qyXuArray;
    private List<BussinessCountPieBean> czXuArray;

    public List<BussinessCountPieBean> getQyXinArray() {
        return qyXinArray;
    }

    public void setQyXinArray(List<BussinessCountPieBean> qyXinArray) {
        this.qyXinArray = qyXinArray;
    }

    public List<BussinessCountPieBean> getCzXinArray() {
        return czXinArray;
    }

    public void setCzXinArray(List<BussinessCountPieBean> czXinArray) {
        this.czXinArray = czXinArray;
    }

    public List<BussinessCountPieBean> getQyXuArray() {
        return qyXuArray;
    }

    public void setQyXuArray(List<BussinessCountPieBean> qyXuArray) {
        this.qyXuArray = qyXuArray;
    }

    public List<BussinessCountPieBean> getCzXuArray() {
        return czXuArray;
    }

    public void setCzXuArray(List<BussinessCountPieBean> czXuArray) {
        this.czXuArray = czXuArray;
    }
}
