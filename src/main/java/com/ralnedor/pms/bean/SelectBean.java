package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 选择控件的选项（SelectInter.setSelect 的返回类型）。
 */
public class SelectBean implements Serializable {
}
