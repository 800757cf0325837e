/*
 * Responds to Bluetooth lock SDK events in order to open one matching lock. When a scan finds a
 * device whose address equals the stored lock MAC, it connects. Once connected, it sends an
 * administrator unlock built from that lock's stored version, keys and flags. A successful unlock
 * stops scanning and shows a toast on the main thread. The lock data is copied from the static
 * SmartDoorLockFragment.houseLockInfo1 each time a device is found. The API and context must be
 * supplied through the constructor or the setters before events arrive. Besides the two methods
 * handling unlock and single lock, every other callback has an empty body.
 */
package com.ralnedor.pms.listener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ralnedor.pms.bean.HouseRelationLoctData;
import com.ralnedor.pms.ui.fragment.SmartDoorLockFragment;
import com.ralnedor.pms.utils.LogUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ttlock.bl.sdk.api.TTLockAPI;
import com.ttlock.bl.sdk.callback.TTLockCallback;
import com.ttlock.bl.sdk.entity.Error;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;

/**
 * des:  天泰锁连接的回调监听类
 */

public  class TTLockCallbackListener implements TTLockCallback{

    /**
     * Lock SDK handle used to connect, unlock and stop scanning. It is public and set by the
     * constructor or setTTLockAPI, and it must be non-null before onFoundDevice,
     * onDeviceConnected, onUnlock or onLock run.
     */
    public TTLockAPI mTTLockAPI;
    /**
     * Used only to build the unlock toast. The no-argument constructor leaves it null until
     * setContext is called.
     */
    public Context context;

    /**
     * The lock being targeted. Each found device refreshes it from the fragment's static field,
     * and it keeps its earlier value while that field is null.
     */
    public HouseRelationLoctData houseLockInfo;

    public TTLockCallbackListener(TTLockAPI mTTLockAPI, Context context) {
        this.mTTLockAPI = mTTLockAPI;
        this.context = context;
    }

    /**
     * Creates a listener with no API and no context, so setTTLockAPI and setContext must be called
     * before SDK events are delivered.
     */
    public TTLockCallbackListener(){

    }

    public void setTTLockAPI(TTLockAPI mTTLockAPI) {
        this.mTTLockAPI = mTTLockAPI;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Called for each scanned device. Example: lock MAC "AA:BB" and device address "AA:BB" leads
     * to connect, but "aa:bb" does not, because equals is case-sensitive; an empty or null MAC
     * never connects.
     */
    @Override
    public void onFoundDevice(ExtendedBluetoothDevice bluetoothDeviceRecent) {
        LogUtil.e("tag----0","发现设备");
        if(SmartDoorLockFragment.houseLockInfo1!=null){
            houseLockInfo=SmartDoorLockFragment.houseLockInfo1;
        }
        // The null and empty checks run before equals, so getMac() is never dereferenced when the
        // lock data or its MAC is missing.
        if (houseLockInfo != null && StringUtil.isNotEmpty(houseLockInfo.getMac())
                && houseLockInfo.getMac().equals(bluetoothDeviceRecent.getAddress())) {
            mTTLockAPI.connect(bluetoothDeviceRecent);
        }
    }

    /**
     * In the flow shown, connect is reached only after onFoundDevice matched houseLockInfo's MAC,
     * so the unlock parameters here come from that same lock record, along with the current time
     * in milliseconds.
     */
    @Override
    public void onDeviceConnected(ExtendedBluetoothDevice bluetoothDeviceConnected) {
        mTTLockAPI.unlockByAdministrator(bluetoothDeviceConnected, 0, houseLockInfo.getLockVersion(), houseLockInfo.getAdminPs(), houseLockInfo.getLockKey(), houseLockInfo.getLockFlagPos(), System.currentTimeMillis(), houseLockInfo.getAesKeyStr(), houseLockInfo.getTimezoneRawOffset());
    }

    @Override
    public void onUnlock(ExtendedBluetoothDevice bluetoothDeviceUnlock, int uid, int battery, long wholeLockPower, Error error) {
        // Only a success stops scanning and shows the toast; any other Error leaves the scan state
        // unchanged and reports nothing to the user.
        if (error == Error.SUCCESS) {
            // Stopping the scan first keeps later onFoundDevice calls from connecting again to the
            // lock that was just opened.
            mTTLockAPI.stopBTDeviceScan();
            // The toast is shown on the main thread, so the lock library's callback thread returns.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "开门成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onLock(ExtendedBluetoothDevice bluetoothDeviceUnlock, int uid, Error error) {
        // Follows the same stop-scan rule as onUnlock, but shows no user message.
        if (error == Error.SUCCESS) {
            mTTLockAPI.stopBTDeviceScan();
        }
    }

    /**
     * This overload, which carries battery, lock time and unique id, ignores its result
     * completely.
     */
    @Override
    public void onLock(ExtendedBluetoothDevice bluetoothDeviceLock, int battery, int uid, int uniqueId, long lockTime, Error error) {

    }

    /**
     * From this point each SDK callback has an empty body, so DFU, reset, fingerprint, IC card,
     * passcode, wristband and auto-lock events have no effect in this listener.
     */
    @Override
    public void onEnterDFUMode(ExtendedBluetoothDevice bluetoothDeviceUnlock, Error error) {

    }

    @Override
    public void onResetLock(ExtendedBluetoothDevice bluetoothDeviceUnlock, Error error) {

    }

    @Override
    public void onAddAdministrator(ExtendedBluetoothDevice bluetoothDeviceAddAdmin, String lockVersion, String adminPs, String unlockKey, String adminKeyboardPwd, String deletePwd, String pwdInfo, long timestamp, String aesKeyStr, int feature, String modelNumber, String hardwareRevision, String firmwareRevision, Error error) {

    }

    @Override
    public void onDeviceDisconnected(ExtendedBluetoothDevice bluetoothDeviceUnlock) {

    }

    @Override
    public void onGetLockVersion(ExtendedBluetoothDevice bluetoothDeviceUnlock, int protocolType, int protocolVersion, int scene, int groupId, int orgId, Error error) {

    }

    @Override
    public void onSetLockName(ExtendedBluetoothDevice bluetoothDeviceUnlock, String name, Error error) {

    }

    @Override
    public void onGetOperateLog(ExtendedBluetoothDevice bluetoothDeviceUnlock, String log, Error error) {

    }

    @Override
    public void onScreenPasscodeOperate(ExtendedBluetoothDevice bluetoothDeviceUnlock, int type, int code, Error error) {

    }

    @Override
    public void onFingerPrintCollection(ExtendedBluetoothDevice bluetoothDeviceUnlock, int collectionNo, Error error) {

    }

    @Override
    public void onAddFingerPrint(ExtendedBluetoothDevice bluetoothDeviceAddAdmin, int lockNum, long wholeLockPower, Error error) {

    }

    @Override
    public void onModifyFingerPrintPeriod(ExtendedBluetoothDevice bluetoothDeviceUnlock, int uid, long startDate, long endDate, long wholeLockPower, Error error) {

    }

    @Override
    public void onDeleteFingerPrint(ExtendedBluetoothDevice bluetoothDeviceUnlock, int uid, long wholeLockPower, Error error) {

    }

    @Override
    public void onClearFingerPrint(ExtendedBluetoothDevice bluetoothDeviceUnlock, int battery, Error error) {

    }

    @Override
    public void onGetLockTime(ExtendedBluetoothDevice bluetoothDeviceUnlock, long timestamp, Error error) {

    }

    @Override
    public void onSetLockTime(ExtendedBluetoothDevice bluetoothDeviceUnlock, Error error) {

    }

    @Override
    public void onSearchBicycleStatus(ExtendedBluetoothDevice bluetoothDeviceUnlock, int type, int battery, Error error) {

    }

    @Override
    public void onSearchDeviceFeature(ExtendedBluetoothDevice bluetoothDeviceSearchDeviceFeature, int oprResult,int deviceFeature, Error error) {

    }

    @Override
    public void onAddICCard(ExtendedBluetoothDevice bluetoothDeviceAddAdmin, int lockNum, long wholeLockPower, Error error) {

    }

    @Override
    public void onModifyICCardPeriod(ExtendedBluetoothDevice bluetoothDeviceUnlock, int uid, long startDate, long endDate, long wholeLockPower, Error error) {

    }

    @Override
    public void onDeleteICCard(ExtendedBluetoothDevice bluetoothDeviceUnlock, int uid, long wholeLockPower, Error error) {

    }

    @Override
    public void onClearICCard(ExtendedBluetoothDevice bluetoothDeviceUnlock, int battery, Error error) {

    }

    @Override
    public void onModifyAutoLockTime(ExtendedBluetoothDevice bluetoothDeviceUnlock, int status, int time, Error error) {

    }

    @Override
    public void onSearchAutoLockTime(ExtendedBluetoothDevice bluetoothDeviceSearchAutoLockTime,int status, int currentTime, int minTime, int maxTime, Error error) {

    }

    @Override
    public void onSetAdminKeyboardPassword(ExtendedBluetoothDevice bluetoothDeviceUnlock, String strAdminPassword, Error error) {

    }

    @Override
    public void onAddKeyboardPassword(ExtendedBluetoothDevice bluetoothDeviceUnlock, int keyboardPwdType, String newPassword, long startDate, long endDate, Error error) {

    }

    @Override
    public void onModifyKeyboardPassword(ExtendedBluetoothDevice bluetoothDeviceUnlock, int keyboardPwdType, String originalPassword, String newPassword, Error error) {

    }

    @Override
    public void onDeleteOneKeyboardPassword(ExtendedBluetoothDevice bluetoothDeviceUnlock, int keyboardPwdType, String deletedPassword, Error error) {

    }

    @Override
    public void onDeleteAllKeyboardPassword(ExtendedBluetoothDevice bluetoothDeviceUnlock, Error error) {

    }

    @Override
    public void onResetKeyboardPassword(ExtendedBluetoothDevice bluetoothDeviceUnlock, String lockVersion, long wholeLockPower, Error error) {

    }

    @Override
    public void onResetKeyboardPasswordProgress(ExtendedBluetoothDevice bluetoothDeviceResetPwdProgress, int step, Error error) {

    }

    @Override
    public void onSetMaxNumberOfKeyboardPassword(ExtendedBluetoothDevice bluetoothDeviceUnlock, int maxNum, Error error) {

    }

    @Override
    public void onResetEKey(ExtendedBluetoothDevice bluetoothDeviceUnlock, int battery, Error error) {

    }

    @Override
    public void onSetWristbandKeyToDev(Error error) {

    }

    @Override
    public void onSetWristbandKeyRssi(Error error) {

    }

    @Override
    public void onSetWristbandKeyToLock(ExtendedBluetoothDevice bluetoothDeviceUnlock, int battery, Error error) {

    }

    @Override
    public void onSetDeletePassword(ExtendedBluetoothDevice bluetoothDevice, String type,Error error) {

    }

    /**
     * Device info results, including model, revisions and node data, are discarded as well.
     */
    @Override
    public void onReadDeviceInfo(ExtendedBluetoothDevice bluetoothDeviceReadDeviceInfo, String modelNum, String hardwareRevision, String firmwareRevision, String nbNodeId, String nbOperator) {

    }
}
