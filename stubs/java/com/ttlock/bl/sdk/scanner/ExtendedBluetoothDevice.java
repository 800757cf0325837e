// Stand-in for the TTLock SDK (v2 API): a lock seen while scanning, by name and Bluetooth address.
package com.ttlock.bl.sdk.scanner;

public class ExtendedBluetoothDevice {
    private final String name;
    private final String address;

    public ExtendedBluetoothDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
