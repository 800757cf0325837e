// Stand-in for the GoPlus lock SDK: receives the result code and message of a lock operation.
package cn.igoplus.locker;

public interface GoPlusBleCallback {
    void onCode(String code, String msg);
}
