package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 项目所在城市（HouseItem.hiCity），界面不读取其字段。
 */
public class HiCity implements Serializable {
}
