/*
 * Tenant filter criteria: everything the parent class holds, plus the name of the chosen attention
 * level.
 */
package com.ralnedor.pms.bean;

/**
 * 客源筛选抽屉中编辑的筛选条件，与 PublicAndPrivateTenantSelectBean 相同，另记重视程度名称。
 */
public class TenantSelectBean extends PublicAndPrivateTenantSelectBean {
    private String zhongShiName;

    public void setZhongShiName(String zhongShiName) {
        this.zhongShiName = zhongShiName;
    }
}
