/*
 * Click callback for a photo pager that passes the clicked view and its page position.
 */
package com.ralnedor.pms.interfaces;

import android.view.View;

public interface PhotoViewPagerOnClickInter {
	public void pagerOnClick(View view, int position);
}
