/*
 * Two-way callback with no arguments: one method for confirm and one for cancel.
 */
package com.ralnedor.pms.interfaces;

public interface ConfirmOrCancelInter {
	public void onConfirm();
	public void onCancel();
}
