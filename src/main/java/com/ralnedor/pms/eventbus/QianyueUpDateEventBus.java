package com.ralnedor.pms.eventbus;

/**
 * 功能：签约信息刷新
 */

public class QianyueUpDateEventBus {
}
