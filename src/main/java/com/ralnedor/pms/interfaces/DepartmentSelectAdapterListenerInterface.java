/*
 * Reports a tap with docmentId, docmentName and an int id.
 */
package com.ralnedor.pms.interfaces;

public interface DepartmentSelectAdapterListenerInterface {

    void onClickThis(String docmentId, String docmentName, int id);
}
