package com.ralnedor.pms.bean;

/**
 * 派单的维修工人（RepairCleaningList.workerId），即工人实体 Ren。
 */
public class WorkerId extends Ren {
}
