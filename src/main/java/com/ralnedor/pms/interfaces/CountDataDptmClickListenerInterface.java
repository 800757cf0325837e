/*
 * Click callbacks for choosing a department or a person, each given a createTime string, plus a
 * network request trigger.
 */
package com.ralnedor.pms.interfaces;

public interface CountDataDptmClickListenerInterface {

    /** 选择部门 */
    void onDepartmentClick(String createTime);
    /** 选择个人 */
    void onPersonnelClick(String createTime);

    void onNetworkRequest();
}
