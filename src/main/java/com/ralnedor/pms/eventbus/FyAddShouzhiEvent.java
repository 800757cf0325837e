/*
 * Holds the FyTuizuSZInfo given at construction and hands it back from getBean without copying.
 */
package com.ralnedor.pms.eventbus;

import com.ralnedor.pms.bean.FyTuizuSZInfo;

public class FyAddShouzhiEvent {
    private FyTuizuSZInfo mBean;
    public FyAddShouzhiEvent(FyTuizuSZInfo bean){
        mBean = bean;
    }
    public FyTuizuSZInfo getBean(){
        return mBean;
    }
}
