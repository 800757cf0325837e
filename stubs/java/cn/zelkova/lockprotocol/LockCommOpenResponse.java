// Stand-in for the Zelkova lock protocol library: the lock's answer to an open command.
package cn.zelkova.lockprotocol;

public class LockCommOpenResponse {
    public LockCommOpenResponse() {
    }
}
