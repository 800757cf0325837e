package com.ralnedor.pms.eventbus;

/**
 * 功能：通知消息刷新
 */

public class NoticeUpDateEventBus {
}
