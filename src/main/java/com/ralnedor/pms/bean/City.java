package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 城市（GET_CITY）；界面不读取其字段。
 */
public class City implements Serializable {
}
