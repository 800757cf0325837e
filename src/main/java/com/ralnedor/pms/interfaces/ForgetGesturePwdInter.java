/*
 * Confirm-or-cancel callback in which confirm carries a password string and cancel carries
 * nothing.
 */
package com.ralnedor.pms.interfaces;

public interface ForgetGesturePwdInter {
	public void onConfirm(String password);
	public void onCancel();
}
