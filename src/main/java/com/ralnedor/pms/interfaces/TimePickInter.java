/*
 * Confirm-or-cancel callback in which confirm carries the chosen time as a String.
 */
package com.ralnedor.pms.interfaces;

public interface TimePickInter {
	public void onConfirm(String time);
	public void onCancel();
}
