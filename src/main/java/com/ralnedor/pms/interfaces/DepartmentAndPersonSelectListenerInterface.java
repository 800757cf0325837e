/*
 * Callbacks from a department-and-person picker: dismissal, backing out, opening a department,
 * choosing all departments, choosing this department, or choosing a person. Four of the six pass
 * the PopupDepartmentBean involved.
 */
package com.ralnedor.pms.interfaces;

import com.ralnedor.pms.bean.PopupDepartmentBean;

public interface DepartmentAndPersonSelectListenerInterface {

    void onDismiss();
    void onClickBackingOut(PopupDepartmentBean popupDepartmentBean);
    void onClickAnyDepartment(PopupDepartmentBean popupDepartmentBean);
    void onClickAllDepartment();
    void onClickSelectThisDepartment(PopupDepartmentBean popupDepartmentBean);
    void onClickSelectPerson(PopupDepartmentBean popupDepartmentBean);
}
