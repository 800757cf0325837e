/*
 * Flags the application as having been in the background when a broadcast with action "short"
 * arrives, which lets MyReceiver later show the gesture unlock screen; any other action is only
 * logged.
 */
package com.ralnedor.pms.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ralnedor.pms.base.BaseApplication;

public class GestureUnlockReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals("short")) {// 闹钟事件发生了
			Log.e("tag--------", "闹钟事件发生了");
			((BaseApplication) context.getApplicationContext()).setReceptionBackstage(true);
		} else {
			Log.e("tag--------", "闹钟事件没有发生了");
		}

	}
}
