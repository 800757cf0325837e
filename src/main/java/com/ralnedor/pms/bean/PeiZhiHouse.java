package com.ralnedor.pms.bean;

/**
 * 配置所在的房源（RoomPeizhi.house）。
 */
public class PeiZhiHouse extends HouseIdBean {
}
