/*
 * Navigation callbacks for a leveled department list: backing out to a level, and for the oneList
 * and twoList levels, a NulChild case that passes a PopupDepartmentBean and a HaveChild case that
 * passes a level and a Department list.
 */
package com.ralnedor.pms.interfaces;

import com.ralnedor.pms.bean.Department;
import com.ralnedor.pms.bean.PopupDepartmentBean;

import java.util.List;

public interface DepartmentSelectListener {
    void onClickBackingOut(int level);
    void oneListNulChild(PopupDepartmentBean popupDepartmentBean);
    void oneListHaveChild(int level, List<Department> departments);
    void twoListNulChild(PopupDepartmentBean popupDepartmentBean);
    void twoListHaveChild(int level, List<Department> departments);
}
