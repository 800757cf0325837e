// Stand-in for the Zelkova lock protocol library: the "open" command (no lock takes it here).
package cn.zelkova.lockprotocol;

public class LockCommOpen {
    public LockCommOpen(byte[] key) {
    }
}
