/*
 * Target-manager editing callbacks: choose a department for a TargetManagerEditInfoBean, or
 * trigger onZzEdit, onJzEdit or onHzEdit.
 */
package com.ralnedor.pms.interfaces;

import com.ralnedor.pms.bean.TargetManagerEditInfoBean;

public interface TargetManagerDptmClickListenerInterface {

    /** 选择部门 */
    void onDepartmentClick(TargetManagerEditInfoBean infoBean);
    void onZzEdit();
    void onJzEdit();
    void onHzEdit();
}
