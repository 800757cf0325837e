package com.ralnedor.pms.eventbus;

/**
 * 功能：提醒事件
 */

public class RemindEvent {
}
