/*
 * Holds the MyPrincipalBean given at construction and returns that same reference from getBean,
 * null included.
 */
package com.ralnedor.pms.eventbus;

import com.ralnedor.pms.bean.MyPrincipalBean;

public class PrincipalEvent {
    private MyPrincipalBean mBean;
    public PrincipalEvent(MyPrincipalBean bean){
        mBean = bean;
    }
    public MyPrincipalBean getBean(){
        return mBean;
    }
}
