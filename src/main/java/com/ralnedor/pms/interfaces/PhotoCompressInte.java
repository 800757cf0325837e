/*
 * Success-only callback that hands over a File as the compression result; it defines no failure
 * path.
 */
package com.ralnedor.pms.interfaces;

import java.io.File;

public  interface PhotoCompressInte {
	public void onSuccess(File file);
}
