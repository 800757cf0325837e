// Stand-in for the TTLock SDK (v2 API). There is no Bluetooth lock here: a scan finds nothing (no onFoundDevice),
// and a connect or unlock that is asked for anyway reports LOCK_CONNECT_FAIL / a disconnect through the callback.
package com.ttlock.bl.sdk.api;

import android.app.Activity;
import android.content.Context;

import com.ttlock.bl.sdk.callback.TTLockCallback;
import com.ttlock.bl.sdk.entity.Error;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;

public class TTLockAPI {
    private final TTLockCallback callback;

    public TTLockAPI(Context context, TTLockCallback callback) {
        this.callback = callback;
    }

    public void requestBleEnable(Activity activity) {
    }

    public void startBleService(Context context) {
    }

    public void startBTDeviceScan() {
    }

    public void stopBTDeviceScan() {
    }

    public void connect(ExtendedBluetoothDevice device) {
        callback.onDeviceDisconnected(device);
    }

    public void unlockByAdministrator(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                                      String lockKey, int lockFlagPos, long unlockDate, String aesKeyStr,
                                      long timezoneOffset) {
        callback.onUnlock(device, uid, 0, 0, Error.LOCK_CONNECT_FAIL);
    }
}
