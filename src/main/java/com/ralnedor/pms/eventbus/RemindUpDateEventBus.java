package com.ralnedor.pms.eventbus;

/**
 * 功能：提醒消息刷新
 */

public class RemindUpDateEventBus {
}
