/*
 * Department picker callbacks: choose the current department, choose one with no subset, or
 * dismiss the picker.
 */
package com.ralnedor.pms.interfaces;

import com.ralnedor.pms.bean.PopupDepartmentBean;

public interface DepartmentSelectListenerInterface {

    void onClickThisDepartment(PopupDepartmentBean popupDepartmentBean);
    void onClickNoSubsetDepartment(PopupDepartmentBean popupDepartmentBean);

    void onDismiss();
}
