/*
 * Countdown callback that takes a seconds value on each tick and a finish notice.
 */
package com.ralnedor.pms.interfaces;

public interface TimeCountDownInter {
	public void onTick(long second);

	public void onFinish();
}
