/*
 * Callback for a side-sliding drawer: it receives a reset TenantSelectBean, returns a
 * TenantSelectBean on request, and is notified on dismiss.
 */
package com.ralnedor.pms.interfaces;

import com.ralnedor.pms.bean.TenantSelectBean;

/**
 * des:   侧滑弹窗的回调接口
 */

public interface ResourcePoolDrawerInter {

    void onReset(TenantSelectBean tenantSelectBean);

    TenantSelectBean getBean();

    void onDismiss();
}
