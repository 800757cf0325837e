/*
 * Two hooks without arguments, start and end, marking the two ends of an image-loading operation.
 */
package com.ralnedor.pms.interfaces;

public interface ImageLoaderInter {
	public void start();

	public void end();
}
