// Stand-in for the TTLock SDK (v2 API): a lock seen while scanning, by name and Bluetooth address.
package com.ttlock.bl.sdk.scanner;

public class ExtendedBluetoothDevice {
    private String address;

    public String getAddress() {
        return address;
    }
}
