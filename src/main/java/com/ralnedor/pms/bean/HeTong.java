package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 合同（Housing.heTong），界面不读取其字段。
 */
public class HeTong implements Serializable {
}
