/*
 * Single callback that reports a switch index as an int.
 */
package com.ralnedor.pms.interfaces;

public interface SwitchButtonInter {
	public void switchIndex(int i);
}
