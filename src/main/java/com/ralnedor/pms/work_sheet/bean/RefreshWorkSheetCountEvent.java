/*
 * Empty event object that carries no data; its type alone is the signal.
 */
package com.ralnedor.pms.work_sheet.bean;

public class RefreshWorkSheetCountEvent {
    public RefreshWorkSheetCountEvent(){

    }
}
