/*
 * Gives back a price range as minimum and maximum strings, or a cancel signal.
 */
package com.ralnedor.pms.interfaces;

public interface PriceRangeSelectInter {
	public void onSelect(String min, String max);
	public void onCancel();
}
