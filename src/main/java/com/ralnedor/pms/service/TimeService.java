/*
 * Started service that broadcasts a refresh message at once and then every 30 seconds on the
 * Handler created with the service, until a stop broadcast or a normal stop destroys it. onCreate
 * registers the stop receiver before posting the first tick. onDestroy removes pending ticks
 * before unregistering, so no tick fires after teardown.
 */
package com.ralnedor.pms.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.ralnedor.pms.R;

/**
 * 定时发送刷新时间的广播（action为R.string.TimeService，msg为R.string.RefreshTime），
 * 收到R.string.StopTimeService广播时停止
 */
public class TimeService extends Service {

    private static final long REFRESH_TIME = 30 * 1000;  //发送间隔
    private Handler handler = new Handler();

    private Runnable refreshRun = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(getString(R.string.TimeService));
            intent.putExtra("msg", getString(R.string.RefreshTime));
            sendBroadcast(intent);
            // The runnable reposts itself, so the loop keeps running until removeCallbacks in
            // onDestroy.
            handler.postDelayed(this, REFRESH_TIME);
        }
    };

    private BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(getString(R.string.StopTimeService));
        // Android 13 added the export flag for runtime receivers; RECEIVER_NOT_EXPORTED limits the
        // stop broadcast to senders within this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(stopReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(stopReceiver, filter);
        }
        handler.post(refreshRun);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(refreshRun);
        unregisterReceiver(stopReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
