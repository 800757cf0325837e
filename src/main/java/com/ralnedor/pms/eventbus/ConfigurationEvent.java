/*
 * Wraps a bean-package HouseConfigure, a type distinct from the same-named enum, and returns it
 * from getBean.
 */
package com.ralnedor.pms.eventbus;

import com.ralnedor.pms.bean.HouseConfigure;

public class ConfigurationEvent {
    private HouseConfigure mBean;
    public ConfigurationEvent(HouseConfigure bean){
        mBean = bean;
    }
    public HouseConfigure getBean(){
        return mBean;
    }
}
