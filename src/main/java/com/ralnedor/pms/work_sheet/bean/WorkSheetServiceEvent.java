package com.ralnedor.pms.work_sheet.bean;

/**
 * 工单服务页提交后发出，工单详情页收到后关闭（EventBus 事件）。
 */
public class WorkSheetServiceEvent {
}
