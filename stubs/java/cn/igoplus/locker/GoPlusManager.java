// Stand-in for the GoPlus lock SDK. There is no Bluetooth lock here: openLock reports "lock not found" through the
// callback on an SDK worker thread (as the library answers off the main thread).
package cn.igoplus.locker;

import android.content.Context;

public class GoPlusManager {
    public static final String CODE_LOCK_NOT_FOUND = "LOCK_NOT_FOUND";

    private static final GoPlusManager INSTANCE = new GoPlusManager();

    public static GoPlusManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void openLock(Context context, final String authCode, final GoPlusBleCallback callback) {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onCode(CODE_LOCK_NOT_FOUND, "未发现门锁");
            }
        }, "GoPlusBle");
        worker.setDaemon(true);
        worker.start();
    }
}
