// Stand-in for the Zelkova lock protocol library: the "open" command, carrying the key bytes it is given.
package cn.zelkova.lockprotocol;

public class LockCommOpen {
    private final byte[] key;

    public LockCommOpen(byte[] key) {
        this.key = key;
    }

    public byte[] getKey() {
        return key;
    }
}
