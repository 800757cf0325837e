/*
 * Dynamically registered receiver that turns screen-on, screen-off and user-present broadcasts
 * into calls on one ScreenStateListener. Call begin first, which stores the listener and registers
 * with the stored context, and unregisterListener later, which unregisters and clears it.
 * Unregistering without a prior begin makes the platform throw IllegalArgumentException.
 */
package com.ralnedor.pms.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 屏幕亮屏、锁屏、解锁监听（动态注册，无需在清单中声明）
 */
public class ScreenListenerReceiver extends BroadcastReceiver {

    /**
     * Context used both to register and to unregister; it must be the same one for
     * unregisterReceiver to find this receiver.
     */
    private Context mContext;
    private ScreenStateListener mScreenStateListener;

    public ScreenListenerReceiver(Context context) {
        mContext = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A broadcast that arrives after the listener was cleared, or one without an action, is
        // ignored instead of throwing.
        if (mScreenStateListener == null || action == null) {
            return;
        }
        if (Intent.ACTION_SCREEN_ON.equals(action)) {          // 开屏
            mScreenStateListener.onScreenOn();
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {  // 锁屏
            mScreenStateListener.onScreenOff();
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) { // 解锁
            mScreenStateListener.onUserPresent();
        }
    }

    /**
     * 开始监听屏幕状态
     */
    public void begin(ScreenStateListener listener) {
        mScreenStateListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mContext.registerReceiver(this, filter);
    }

    /**
     * 停止监听屏幕状态
     */
    public void unregisterListener() {
        mContext.unregisterReceiver(this);
        mScreenStateListener = null;
    }

    /**
     * 屏幕状态回调
     */
    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }
}
