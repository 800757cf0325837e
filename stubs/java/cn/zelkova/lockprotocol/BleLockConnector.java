// Stand-in for the Zelkova lock protocol library: a Bluetooth connection to the lock with a given MAC. There is no
// lock here, so posting a command fails with an IOException saying no lock was found.
package cn.zelkova.lockprotocol;

import android.content.Context;

import java.io.IOException;

public class BleLockConnector {
    private final String mac;

    private BleLockConnector(String mac) {
        this.mac = mac;
    }

    public static BleLockConnector create(Context context, String mac) {
        return new BleLockConnector(mac);
    }

    public LockCommOpenResponse post(LockCommOpen command) throws IOException {
        throw new IOException("no lock found: " + mac);
    }
}
