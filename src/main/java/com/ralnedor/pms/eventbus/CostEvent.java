/*
 * Holds one MyCostBean set at construction and returned by getBean; nothing rejects null.
 */
package com.ralnedor.pms.eventbus;

import com.ralnedor.pms.bean.MyCostBean;

public class CostEvent {
    private MyCostBean mBean;
    public CostEvent(MyCostBean bean){
        mBean = bean;
    }
    public MyCostBean getBean(){
        return mBean;
    }
}
