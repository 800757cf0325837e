/*
 * Upload result callback: success with one picture key and URL, success with a list of PicUrl, or
 * failure without details.
 */
package com.ralnedor.pms.interfaces;

import com.ralnedor.pms.bean.PicUrl;

import java.util.List;

public interface PhotoUploadInter {
	public void onSuccess(String picKey, String propictureUrl);

	public void onFailure();

	public void onSuccess(List<PicUrl> urls);
}
