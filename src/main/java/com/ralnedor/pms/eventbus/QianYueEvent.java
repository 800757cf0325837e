/*
 * Holds the MySharerBean given at construction; getBean returns that same object, so edits to it
 * are shared.
 */
package com.ralnedor.pms.eventbus;

import com.ralnedor.pms.bean.MySharerBean;

public class QianYueEvent {
    private MySharerBean mBean;
    public QianYueEvent(MySharerBean bean){
        mBean = bean;
    }
    public MySharerBean getBean(){
        return mBean;
    }
}
