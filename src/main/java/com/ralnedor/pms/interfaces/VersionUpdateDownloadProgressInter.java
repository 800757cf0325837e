/*
 * Update download callback that reports integer progress, the downloaded APK's Uri on completion,
 * or failure.
 */
package com.ralnedor.pms.interfaces;

import android.net.Uri;

public interface VersionUpdateDownloadProgressInter {
	public void setProgress(int progress);

	public void downloadComplete(Uri apkUri);

	public void downloadFailed();
}
