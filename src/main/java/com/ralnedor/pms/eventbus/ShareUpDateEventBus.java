package com.ralnedor.pms.eventbus;

/**
 * 功能：共享信息刷新
 */

public class ShareUpDateEventBus {
}
