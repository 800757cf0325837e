/*
 * Holds what a department and person picker returned, as a mutable Serializable value object. It
 * has a department id and name, a single person id and name, and a personList. Nothing here keeps
 * the single-person fields and the list consistent with each other.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 部门 / 人员选择弹窗的选择结果。
 */
public class PopupDepartmentBean implements Serializable {
    private String departmentId;
    private String departmentName;
    private String personId;
    /**
     * personList is stored and returned by reference. Person is Serializable, so the list
     * serializes whenever its own implementation does.
     */
    private List<Person> personList;
    private String personName;

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public List<Person> getPersonList() {
        return personList;
    }

    public void setPersonList(List<Person> personList) {
        this.personList = personList;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }
}
