package com.ralnedor.pms.bean;

/**
 * 提交装修状态时的一条装修记录（CHANGE_FITUP_STATE 的 decorationList），与 HouseDecorationList 是同一实体。
 */
public class DecorationList extends HouseDecorationList {
}
