package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 租客（Pact.zuke），界面不读取其字段。
 */
public class Peple implements Serializable {
}
