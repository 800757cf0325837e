/*
 * Generic selection contract over items of type T: reports a choice with its text, colour and
 * position, maps an item to a SelectBean, and preselects defaults on a SelectBeanView.
 */
package com.ralnedor.pms.interfaces;

import com.ralnedor.pms.bean.SelectBean;
import com.ralnedor.pms.ui.widget.SelectBeanView;

import java.util.List;

public interface SelectInter<T> {
	public void onSelect(T t, String text, String bgColor, int position);

	public SelectBean setSelect(T t);

	/**
	 * 设置默认选中
	 * @param data
	 * @param selectBeanView
	 */
	public void toSetDefaultSelect(List<T> data ,SelectBeanView selectBeanView);
}
