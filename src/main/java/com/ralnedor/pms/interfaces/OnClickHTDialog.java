/*
 * Dialog callbacks: setView, and setHTData with start and end date strings.
 */
package com.ralnedor.pms.interfaces;

public interface OnClickHTDialog {
    void setView();
    void setHTData(String starDate,String endDate);
}
