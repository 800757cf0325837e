// Stand-in for the TTLock SDK (v2 API): callbacks of TTLockAPI operations.
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.Error;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;

public interface TTLockCallback {
    void onFoundDevice(ExtendedBluetoothDevice bluetoothDeviceRecent);

    void onDeviceConnected(ExtendedBluetoothDevice bluetoothDeviceConnected);

    void onUnlock(ExtendedBluetoothDevice bluetoothDeviceUnlock, int uid, int battery, long wholeLockPower, Error error);

    void onLock(ExtendedBluetoothDevice bluetoothDeviceUnlock, int uid, Error error);

    void onLock(ExtendedBluetoothDevice bluetoothDeviceLock, int battery, int uid, int uniqueId, long lockTime, Error error);

    void onEnterDFUMode(ExtendedBluetoothDevice bluetoothDeviceUnlock, Error error);

    void onResetLock(ExtendedBluetoothDevice bluetoothDeviceUnlock, Error error);

    void onAddAdministrator(ExtendedBluetoothDevice bluetoothDeviceAddAdmin, String lockVersion, String adminPs, String unlockKey, String adminKeyboardPwd, String deletePwd, String pwdInfo, long timestamp, String aesKeyStr, int feature, String modelNumber, String hardwareRevision, String firmwareRevision, Error error);

    void onDeviceDisconnected(ExtendedBluetoothDevice bluetoothDeviceUnlock);

    void onGetLockVersion(ExtendedBluetoothDevice bluetoothDeviceUnlock, int protocolType, int protocolVersion, int scene, int groupId, int orgId, Error error);

    void onSetLockName(ExtendedBluetoothDevice bluetoothDeviceUnlock, String name, Error error);

    void onGetOperateLog(ExtendedBluetoothDevice bluetoothDeviceUnlock, String log, Error error);

    void onScreenPasscodeOperate(ExtendedBluetoothDevice bluetoothDeviceUnlock, int type, int code, Error error);

    void onFingerPrintCollection(ExtendedBluetoothDevice bluetoothDeviceUnlock, int collectionNo, Error error);

    void onAddFingerPrint(ExtendedBluetoothDevice bluetoothDeviceAddAdmin, int lockNum, long wholeLockPower, Error error);

    void onModifyFingerPrintPeriod(ExtendedBluetoothDevice bluetoothDeviceUnlock, int uid, long startDate, long endDate, long wholeLockPower, Error error);

    void onDeleteFingerPrint(ExtendedBluetoothDevice bluetoothDeviceUnlock, int uid, long wholeLockPower, Error error);

    void onClearFingerPrint(ExtendedBluetoothDevice bluetoothDeviceUnlock, int battery, Error error);

    void onGetLockTime(ExtendedBluetoothDevice bluetoothDeviceUnlock, long timestamp, Error error);

    void onSetLockTime(ExtendedBluetoothDevice bluetoothDeviceUnlock, Error error);

    void onSearchBicycleStatus(ExtendedBluetoothDevice bluetoothDeviceUnlock, int type, int battery, Error error);

    void onSearchDeviceFeature(ExtendedBluetoothDevice bluetoothDeviceSearchDeviceFeature, int oprResult, int deviceFeature, Error error);

    void onAddICCard(ExtendedBluetoothDevice bluetoothDeviceAddAdmin, int lockNum, long wholeLockPower, Error error);

    void onModifyICCardPeriod(ExtendedBluetoothDevice bluetoothDeviceUnlock, int uid, long startDate, long endDate, long wholeLockPower, Error error);

    void onDeleteICCard(ExtendedBluetoothDevice bluetoothDeviceUnlock, int uid, long wholeLockPower, Error error);

    void onClearICCard(ExtendedBluetoothDevice bluetoothDeviceUnlock, int battery, Error error);

    void onModifyAutoLockTime(ExtendedBluetoothDevice bluetoothDeviceUnlock, int status, int time, Error error);

    void onSearchAutoLockTime(ExtendedBluetoothDevice bluetoothDeviceSearchAutoLockTime, int status, int currentTime, int minTime, int maxTime, Error error);

    void onSetAdminKeyboardPassword(ExtendedBluetoothDevice bluetoothDeviceUnlock, String strAdminPassword, Error error);

    void onAddKeyboardPassword(ExtendedBluetoothDevice bluetoothDeviceUnlock, int keyboardPwdType, String newPassword, long startDate, long endDate, Error error);

    void onModifyKeyboardPassword(ExtendedBluetoothDevice bluetoothDeviceUnlock, int keyboardPwdType, String originalPassword, String newPassword, Error error);

    void onDeleteOneKeyboardPassword(ExtendedBluetoothDevice bluetoothDeviceUnlock, int keyboardPwdType, String deletedPassword, Error error);

    void onDeleteAllKeyboardPassword(ExtendedBluetoothDevice bluetoothDeviceUnlock, Error error);

    void onResetKeyboardPassword(ExtendedBluetoothDevice bluetoothDeviceUnlock, String lockVersion, long wholeLockPower, Error error);

    void onResetKeyboardPasswordProgress(ExtendedBluetoothDevice bluetoothDeviceResetPwdProgress, int step, Error error);

    void onSetMaxNumberOfKeyboardPassword(ExtendedBluetoothDevice bluetoothDeviceUnlock, int maxNum, Error error);

    void onResetEKey(ExtendedBluetoothDevice bluetoothDeviceUnlock, int battery, Error error);

    void onSetWristbandKeyToDev(Error error);

    void onSetWristbandKeyRssi(Error error);

    void onSetWristbandKeyToLock(ExtendedBluetoothDevice bluetoothDeviceUnlock, int battery, Error error);

    void onSetDeletePassword(ExtendedBluetoothDevice bluetoothDevice, String type, Error error);

    void onReadDeviceInfo(ExtendedBluetoothDevice bluetoothDeviceReadDeviceInfo, String modelNum, String hardwareRevision, String firmwareRevision, String nbNodeId, String nbOperator);
}
