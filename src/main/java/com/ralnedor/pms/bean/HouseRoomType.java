package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 房间类型（HouseType.houseRoomType），界面不读取其字段。
 */
public class HouseRoomType implements Serializable {
}
