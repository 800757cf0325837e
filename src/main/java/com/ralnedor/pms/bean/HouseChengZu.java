package com.ralnedor.pms.bean;

/**
 * 房源当前的成租（租客合同）信息（HouseType.chengzu），即 Pact 实体。
 */
public class HouseChengZu extends Pact {
}
