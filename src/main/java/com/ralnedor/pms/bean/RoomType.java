package com.ralnedor.pms.bean;

/**
 * 房间类型（Houses.houseRoomType），同 HouseRoomType。
 */
public class RoomType extends HouseRoomType {
}
