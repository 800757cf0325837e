package com.ralnedor.pms.ui.widget;

/**
 * 弹出窗辅助类（DecorationActivity 只声明了这个字段，未调用任何方法）
 */
public class PopupWindowHelper {
}
