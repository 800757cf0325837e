package com.ralnedor.pms.work_sheet.bean;

/**
 * 工单提交、处理后发出，工单列表收到后刷新（EventBus 事件）。
 */
public class RefreshWorkSheetEvent {
}
