package com.ralnedor.pms.bean;

/**
 * 配置的使用人 / 供应商（RoomPeizhi.workerId），即工人实体 Ren。
 */
public class WorkerBean extends Ren {
}
