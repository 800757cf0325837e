/*
 * Drives a door-lock screen for one house: it asks the server whether the house has a lock and
 * what the current user may do with it, prepares the unlock data for that lock, and on a tap sends
 * a remote open, shows a password or opens over Bluetooth. setHouseType must run before getLock,
 * because getLock and getYDPassword read the house ids from houseType. getLock stores the lock
 * record in houseLockInfo and then calls lockInitData, either directly or after getLockGc.
 * lockInitData sets up the screen from spStates and prefetches data by lockType into the shared
 * fields timePwd, decode and mGoPlusManager. onClick branches on spStates and lockType and reads
 * those fields, which keep their earlier value until a prefetch reply arrives. Every request goes
 * through AbHttpManager, and every reply except getLockGc's holds a JSON string under result that
 * is parsed a second time as an object.
 */
package com.ralnedor.pms.ui.fragment;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.igoplus.locker.GoPlusBleCallback;
import cn.igoplus.locker.GoPlusManager;
import cn.zelkova.lockprotocol.BleLockConnector;
import cn.zelkova.lockprotocol.LockCommOpen;
import cn.zelkova.lockprotocol.LockCommOpenResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.HouseRelationLoctData;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

/**
 * 智能门锁
 */
public class SmartDoorLockFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Views looked up in initView; initOnclickListenter then makes this fragment the click
     * listener of the open image, the open text and both password rows, so initView must run
     * first.
     */
    private ImageView iv_sl_open;
    private ImageView iv_sl_lockBg;
    private TextView tv_sl_open;
    private TextView tv_sl_tishi;
    private LinearLayout ll_sl_changePsd;
    private LinearLayout ll_sl_seePsd;
    /**
     * Set to true by haveLock() once houseLockInfo is non-null; no code in this class sets it back
     * to false.
     */
    private boolean haveLock = false;
    private HouseType houseType;
    /**
     * Lock record from getLock's reply; it stays null until a reply with action "0" and an
     * accepted spStates arrives. Per the branches in lockInitData, spStates "0" allows opening
     * only, "1" viewing the password only and "2" both, while lockType chooses the lock family and
     * its unlock path.
     */
    private HouseRelationLoctData houseLockInfo = null;
    /**
     * Password shown in the dialogs: copied from the record for lockType "0" and "5", or filled
     * from server replies by getDynamicPassword, getBluetoothPassword, getYDPassword and
     * getJuSuOpenDoor(2); it starts empty.
     */
    private String timePwd = "";
    private boolean isJsLookPwd = true;
    /**
     * Filled from houseLockInfo.getMac() only on the Bluetooth path for tag 2 (lockType "4") and
     * used as the connector address there.
     */
    private String macAddress = "";
    /**
     * auth_code from the getOnekeyDoor reply; bluetoothSpeedOpenDoor sends nothing while it is
     * empty.
     */
    private String authCode = "";
    private String blueHint = "请在距离门锁2米内点击";
    /**
     * Public static copy of houseLockInfo, assigned just before the mTTLockAPI scan starts for
     * lockType "5"; because it is static it keeps that value beyond this fragment instance.
     */
    public static HouseRelationLoctData houseLockInfo1;
    private boolean canOpneLock;
    /**
     * Open key bytes for lockType "4": getJuSuOpenDoor(1) decodes them from Base64, and
     * judgeBluetooth(2) wraps them in a LockCommOpen only when they are non-null and non-empty.
     */
    private byte[] decode;

    @Override
    protected int inflateView() {
        return R.layout.fragment_smartdoorlock;
    }

    @Override
    protected void createView() {
        // mContext backs the toasts, dialogs and system-service lookups throughout, so it is set
        // from the host activity as soon as the view is created.
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        RelativeLayout rl_sl_open = (RelativeLayout) gV(R.id.rl_sl_open);
        iv_sl_open = (ImageView) gV(R.id.iv_sl_open);
        iv_sl_lockBg = (ImageView) gV(R.id.iv_sl_lockBg);
        tv_sl_open = (TextView) gV(R.id.tv_sl_open);
        tv_sl_tishi = (TextView) gV(R.id.tv_sl_tishi);
        ll_sl_changePsd = (LinearLayout) gV(R.id.ll_sl_changePsd);
        ll_sl_seePsd = (LinearLayout) gV(R.id.ll_sl_seePsd);
    }

    @Override
    protected void initData() {
        // The change-password row starts hidden; neither setHaveLockBg nor lockInitData makes it
        // visible again.
        ll_sl_changePsd.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The open image and the open text share one branch. With no lock known, a tap only
        // queries the server through getLock, so the first tap loads the record and a later tap
        // acts on it.
        switch (v.getId()) {
            case R.id.iv_sl_open://门锁
            case R.id.tv_sl_open:
                if (haveLock()) {
                    // Users who may only view (spStates "1") get the password rather than an open,
                    // whatever the lockType.
                    if ("1".equals(houseLockInfo.getSpStates())) {
                        seePsd();
                    } else {
                        // lockType decides how the door opens. Type "3" is not listed here and
                        // falls to the default toast, although lockInitData does prefetch a
                        // password for it.
                        switch (houseLockInfo.getLockType()) {
                            // Type "0" shows the timePwd that lockInitData copied from the
                            // record's password; if either is empty, nothing is shown.
                            case "0":
                                //如果是其他密码，直接显示
                                if (StringUtil.isNotEmpty(houseLockInfo.getPassword()) && StringUtil.isNotEmpty(timePwd)) {
                                    showDynamicPasswordDialog(timePwd);
                                }
                                break;
                            // Type "1" uses isBrand "2", which posts an open command with
                            // companytype "1" and the record id; if the network check fails
                            // nothing happens and no message is shown.
                            case "1"://中控门锁
                                //请求网络
                                if (Utils.isNetworkAvailable(mContext)) {
                                    getDynamicPassword("2");
                                }
                                break;
                            case "2"://国家门锁
                                // lockKind "1" triggers the online open. Any other lockKind, or
                                // none, opens through the one-key Bluetooth path (tag 1), the
                                // path lockInitData fetches the Bluetooth password for.
                                if (StringUtil.isNotEmpty(houseLockInfo.getLockKind())) {
                                    if ("1".equals(houseLockInfo.getLockKind())) {
                                        // 如果查询出来为1，说明该门锁支持在线App
                                        if (Utils.isNetworkAvailable(mContext)) {
                                            getDynamicPassword("4");
                                        }
                                    } else {
                                        judgeBluetooth(1);
                                    }
                                } else {
                                    judgeBluetooth(1);
                                }
                                break;
                            // Type "4" connects over Bluetooth and posts the key that
                            // getJuSuOpenDoor(1) left in decode; type "5" starts the mTTLockAPI
                            // scan through tag 3.
                            case "4":
                                judgeBluetooth(2);
                                break;
                            case "5":
                                judgeBluetooth(3);
                                break;
                            default:
                                Utils.showToast(mContext, "未获取到授权信息!");
                                break;
                        }
                    }
                } else {
                    getLock();
                }
                break;
            // Reached only while the change-password row is visible; the dialog checks the new
            // password's length on the device.
            case R.id.ll_sl_changePsd://修改密码
                showModifyPasswordDialog();
                break;
            // The view-password row also loads the lock first when none is known yet.
            case R.id.ll_sl_seePsd://查看密码
                if (haveLock()) {
                    seePsd();
                } else {
                    getLock();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a password only for spStates "0", "1" or "2" and a toast for any other value. Type "4"
     * asks the server for a one-time password through getJuSuOpenDoor(2), and that reply opens its
     * own dialog. Type "0" shows the stored password, and every other type shows the prefetched
     * timePwd, doing nothing while it is still empty.
     */
    private void seePsd() {
        if (houseLockInfo != null) {
            if (StringUtil.isNotEmpty(houseLockInfo.getSpStates())) {
                if ("0".equals(houseLockInfo.getSpStates()) || "1".equals(houseLockInfo.getSpStates()) || "2".equals(houseLockInfo.getSpStates())) {
                    if (houseLockInfo != null && StringUtil.isNotEmpty(houseLockInfo.getLockType())) {
                        if (houseLockInfo.getLockType().equals("4")) {
                            // 表示是捷速门锁
                            if (Utils.isNetworkAvailable(mContext)) {
                                getJuSuOpenDoor(2);
                            }
                        } else if (houseLockInfo.getLockType().equals("0")) {
                            if (StringUtil.isNotEmpty(houseLockInfo.getPassword())) {
                                showDynamicPasswordDialog(houseLockInfo.getPassword());
                            }
                        } else {
                            if (StringUtil.isNotEmpty(timePwd)) {
                                showDynamicPasswordDialog(timePwd);
                            }
                        }
                    }
                } else {
                    Utils.showToast(mContext, "请在系统中对此账号授权!");
                }
            } else {
                Utils.showToast(mContext, "请在系统中对此账号授权!");
            }
        } else {
            // No record at all gives a different message from a record with unusable rights.
            Utils.showToast(mContext, "未获取到锁信息!");
        }
    }

    /**
     * Must be called before getLock or getYDPassword, since both dereference houseType.
     */
    public void setHouseType(HouseType houseType) {
        this.houseType = houseType;
    }

    @Override
    protected void initOnclickListenter() {
        iv_sl_open.setOnClickListener(this);
        tv_sl_open.setOnClickListener(this);
        ll_sl_changePsd.setOnClickListener(this);
        ll_sl_seePsd.setOnClickListener(this);
    }

    /**
     * 判断是否有锁
     *
     * @return
     */
    public boolean haveLock() {
        // Returns true once any call has seen houseLockInfo non-null; this is the only place the
        // flag is raised.
        if (houseLockInfo != null) {
            haveLock = true;
        }
        return haveLock;
    }

    /**
     * 获取该房间是否有锁
     */
    public void getLock() {
        // Asks whether this house has a lock for the current user, sending the room id, its parent
        // house id and the user's phone.
        String url = NetUrl.SHIFOU_BANGDINGLOCK;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("house_id", houseType.getId());
        paramsJSON.put("parent_house_id", houseType.getParentId());
        paramsJSON.put("phone", BaseApplication.getCurrentUser().getPhone());
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                // The payload arrives as a JSON string under result, so it is parsed twice; a
                // missing result yields null and processing stops.
                JSONObject jsonObject = JSON.parseObject(s);
                String resultStr = jsonObject.getString("result");
                JSONObject resultJson = JSON.parseObject(resultStr);
                if (resultJson == null) {
                    return;
                }
                // Returns unless the StringUtil.isNotEmpty check on action passes. An action of "1"
                // means no lock; "0" means the same response also carries the lock record.
                if (!StringUtil.isNotEmpty(resultJson.getString("action"))) {
                    return;
                }
                String actions = resultJson.getString("action");
                // action "1" greys out the screen; any non-empty action other than "0" or "1"
                // leaves it unchanged.
                if (actions.equals("1")) {
                    //暂无门锁处理
                    setNoneLockBg("此房间无门锁");
                } else if (actions.equals("0")) {
                    //0为有门锁
                    ResultObj<HouseRelationLoctData> tResultObj = new ResultObj<>();
                    // The whole reply is parsed again into ResultObj<HouseRelationLoctData>. The
                    // Gson TypeToken only supplies the generic Type, which fastjson's parseObject
                    // accepts, so getResult() returns a typed record.
                    tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultObj<HouseRelationLoctData>>() {
                    }.getType());
                    if (tResultObj.getResult() != null) {
                        houseLockInfo = tResultObj.getResult();
                        // houseLockInfo is cleared before this return, so haveLock() does not
                        // report true when no lock setup ran. spStates "111" also stops here.
                        if (!StringUtil.isNotEmpty(houseLockInfo.getSpStates()) || "111".equals(houseLockInfo.getSpStates())) {
                            Utils.showToast(mContext, "请在系统中对此账号授权!");
                            houseLockInfo = null;
                            return;
                        }
                        // Types "2", "3" and "4" first go through getLockGc, which reaches
                        // lockInitData only on success, and without network they stop here. Other
                        // types go straight to lockInitData. An empty lockType keeps the record
                        // but leaves the screen untouched.
                        if (StringUtil.isNotEmpty(houseLockInfo.getLockType())) {
                            if (houseLockInfo.getLockType().equals("2") || houseLockInfo.getLockType().equals("3") || houseLockInfo.getLockType().equals("4")) {
                                if (Utils.isNetworkAvailable(mContext)) {
                                    getLockGc(houseLockInfo);
                                }
                            } else {
                                lockInitData();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 设置无门锁的背景样式
     */
    private void setNoneLockBg(String showText) {
        // Grey background with both password rows and the hint hidden, and the open text replaced
        // by the message, e.g. "此房间无门锁" from getLock. The listeners stay attached, so a later tap
        // calls getLock again.
        iv_sl_lockBg.setImageResource(R.drawable.open_smart_lock_bg_gray);
        ll_sl_changePsd.setVisibility(View.GONE);
        ll_sl_seePsd.setVisibility(View.GONE);
        tv_sl_tishi.setVisibility(View.GONE);
        tv_sl_open.setText(showText);
    }

    /**
     * 设置正常门锁的背景样式
     */
    private void setHaveLockBg() {
        // Restores the normal look; lockInitData then hides or relabels parts of it per spStates,
        // so those changes must come after this call.
        iv_sl_lockBg.setImageResource(R.drawable.open_smart_lock_bg);
        ll_sl_seePsd.setVisibility(View.VISIBLE);
        tv_sl_tishi.setVisibility(View.VISIBLE);
        tv_sl_open.setText("点击开锁");
    }


    /**
     * Checks at the endpoint for the lock's type ("2", "3" or "4") whether the lock is bound to a
     * company, sending the phone for "2" and "3" and an empty body for "4". The reply body is
     * ignored: any success continues to lockInitData, while a failure shows the network-error
     * toast and the screen stays as it was.
     */
    private void getLockGc(final HouseRelationLoctData houseRelationLoctData) {
        //查询门锁是否绑定公司
        String url = "";
        JSONObject paramsJSON = new JSONObject();
        if (houseRelationLoctData != null && StringUtil.isNotEmpty(houseRelationLoctData.getLockType())) {
            if (houseRelationLoctData.getLockType().equals("2")) {
                // 表示国家
                url = NetUrl.GUOJIA_ISBANGDINGGONGSI;
                paramsJSON.put("phone", BaseApplication.getCurrentUser().getPhone());
            } else if (houseRelationLoctData.getLockType().equals("3")) {
                // 东道
                url = NetUrl.DD_ISBANGDINGGONGS;
                paramsJSON.put("phone", BaseApplication.getCurrentUser().getPhone());
            } else if (houseRelationLoctData.getLockType().equals("4")) {
                // 捷速
                url = NetUrl.JS_ISBANGDINGGONGS;
            }
        }
        // 查询是否被绑定公司
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                lockInitData();
            }

            @Override
            public void onFailure() {
                Utils.showToast(mContext, getString(R.string.MSG_NET_ERROR));
            }
        });
    }

    /**
     * Any exception thrown in here is caught and dropped without a message.
     */
    private void lockInitData() {
        try {
            if (houseLockInfo != null && StringUtil.isNotEmpty(houseLockInfo.getSpStates())) {
                canOpneLock = true;
                setHaveLockBg();
                // spStates "1" relabels the open button and swaps its icon, because onClick turns
                // a tap into seePsd for these users; "0" and "1" hide the view-password row, and
                // "2" shows it.
                if (houseLockInfo.getSpStates().equals("0")) {
                    //只能开门
                    ll_sl_seePsd.setVisibility(View.GONE);
                } else if (houseLockInfo.getSpStates().equals("1")) {
                    tv_sl_open.setText("获取动态密码");
                    //只能看密码
                    ll_sl_seePsd.setVisibility(View.GONE);
                    iv_sl_open.setImageResource(R.drawable.see_psd_white);
                } else if (houseLockInfo.getSpStates().equals("2")) {
                    //两者都能
                    ll_sl_seePsd.setVisibility(View.VISIBLE);
                }
                // Prefetch by lockType so that a tap finds data ready. Users with spStates "0" may
                // not view passwords, so the password fetches skip them, while type "4" fetches
                // the Bluetooth key only for "0" and "2", the two states that may open.
                switch (houseLockInfo.getLockType()) {
                    case "0":
                        //如果是其他密码，直接显示
                        if (StringUtil.isNotEmpty(houseLockInfo.getPassword())) {
                            timePwd = houseLockInfo.getPassword();
                        }
                        break;
                    // Type "1" fetches a time password with isBrand "1", which sends companytype
                    // "1" and the record id.
                    case "1"://中控门锁
                        //请求网络
                        if (Utils.isNetworkAvailable(mContext)) {
                            if (!houseLockInfo.getSpStates().equals("0")) {
                                getDynamicPassword("1");
                            }
                        }
                        break;
                    case "2"://国家门锁
                        // GoPlusManager is set up here because bluetoothSpeedOpenDoor, reached
                        // from onClick for this type, uses mGoPlusManager without creating it. A
                        // null lockKind skips both fetches below.
                        mGoPlusManager = GoPlusManager.getInstance();
                        mGoPlusManager.init(getActivity().getApplicationContext());
                        if (houseLockInfo != null && houseLockInfo.getLockKind() != null) {
                            // lockKind "1" fetches with isBrand "3" (companytype "2", no id); any
                            // other lockKind fetches through getBluetoothPassword instead.
                            if ("1".equals(houseLockInfo.getLockKind())) {
                                // 如果查询出来为1，说明该门锁支持在线App
                                if (Utils.isNetworkAvailable(mContext)) {
                                    if (!houseLockInfo.getSpStates().equals("0")) {
                                        getDynamicPassword("3");
                                    }
                                }
                            } else {
                                if (Utils.isNetworkAvailable(mContext)) {
                                    if (!houseLockInfo.getSpStates().equals("0")) {
                                        //蓝牙开门方式
                                        getBluetoothPassword();
                                    }
                                }
                            }
                        }
                        break;
                    // Type "3" fetches its password by house and room id through getYDPassword.
                    case "3":
                        if (Utils.isNetworkAvailable(mContext)) {
                            if (!houseLockInfo.getSpStates().equals("0")) {
                                getYDPassword();
                            }
                        }
                        break;
                    case "4":
                        if (Utils.isNetworkAvailable(mContext)) {
                            if (houseLockInfo.getSpStates().equals("0")) {
                                //蓝牙开门方式
                                getJuSuOpenDoor(1);
                            } else if (houseLockInfo.getSpStates().equals("2")) {
                                getJuSuOpenDoor(1);
                            }
                        }
                        break;
                    // Type "5" copies the stored password, the same way as type "0".
                    case "5":
                        if (houseLockInfo != null && StringUtil.isNotEmpty(houseLockInfo.getPassword())) {
                            timePwd = houseLockInfo.getPassword();
                        }
                        break;
                    default:
                        Utils.showToast(mContext, "未获取到授权信息!");
                        break;
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 获取中控门锁密码
     */
    private void getDynamicPassword(final String isBrand) {
        // isBrand picks the endpoint and the body. "2" and "4" post an open command to SUOKONGZHI,
        // and "1" and "3" ask GUOJIAYUNYOU_DONGTAIPWD for a time password. "1" and "2" carry
        // companytype "1" plus the record id, while "3" and "4" carry companytype "2". For
        // example, lockType "1" prefetches with "1" and opens with "2", and lockType "2" with
        // lockKind "1" uses "3" and "4". Any other isBrand leaves url empty.
        String url = "";
        JSONObject paramsJSON = new JSONObject();
        if (isBrand.equals("2") || isBrand.equals("4")) {
            if ("2".equals(isBrand)) {
                paramsJSON.put("action", "open");
                paramsJSON.put("companytype", "1");
                if (houseLockInfo != null && StringUtil.isNotEmpty(houseLockInfo.getId())) {
                    paramsJSON.put("id", houseLockInfo.getId());
                }
            } else if ("4".equals(isBrand)) {
                paramsJSON.put("phone", BaseApplication.getCurrentUser().getPhone());
                paramsJSON.put("companytype", "2");
            }
            url = NetUrl.SUOKONGZHI;
        } else if (isBrand.equals("1") || isBrand.equals("3")) {
            if ("1".equals(isBrand)) {
                paramsJSON.put("companytype", "1");
                if (houseLockInfo != null && StringUtil.isNotEmpty(houseLockInfo.getId())) {
                    paramsJSON.put("id", houseLockInfo.getId());
                }
            } else if ("3".equals(isBrand)) {
                paramsJSON.put("companytype", "2");
            }
            url = NetUrl.GUOJIAYUNYOU_DONGTAIPWD;
        }

        // The lock's keyId is sent as sn in all four modes when present.
        if (houseLockInfo != null && StringUtil.isNotEmpty(houseLockInfo.getKeyId())) {
            paramsJSON.put("sn", houseLockInfo.getKeyId());
        }

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                JSONObject jsonObject = JSON.parseObject(content);
                String resultStr = jsonObject.getString("result");
                JSONObject resultJson = JSON.parseObject(resultStr);

                // Open replies report through success: "true" shows the success toast, any other
                // non-empty value shows the failure toast, and an empty value shows nothing.
                if (isBrand.equals("2") || isBrand.equals("4")) {
                    if (!StringUtil.isNotEmpty(resultJson.getString("success"))) {
                        return;
                    }
                    if ("true".equals(resultJson.getString("success"))) {
                        Utils.showToast(mContext, "开门成功!");
                    } else {
                        Utils.showToast(mContext, "开门失败!");
                    }

                } else if (isBrand.equals("1") || isBrand.equals("3")) {
                    // timePwd changes only when the StringUtil.isNotEmpty check on the response value
                    // passes; otherwise the earlier value stays.
                    if (StringUtil.isNotEmpty(resultJson.getString("timePwd"))) {
                        timePwd = resultJson.getString("timePwd");
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 获取蓝牙门锁密码
     */
    private void getBluetoothPassword() {
        // Used for lockType "2" with a lockKind other than "1". It posts keyId as lock_id together
        // with the user's phone and stores the returned timePwd, which seePsd later shows. A null
        // result or an empty timePwd keeps the earlier value.
        String url = NetUrl.GUOJIA_LANYAPWD;
        JSONObject paramsJSON = new JSONObject();
        if (houseLockInfo != null && StringUtil.isNotEmpty(houseLockInfo.getKeyId())) {
            paramsJSON.put("lock_id", houseLockInfo.getKeyId());
        }
        paramsJSON.put("userphone", BaseApplication.getCurrentUser().getPhone());
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                JSONObject jsonObject = JSON.parseObject(content);
                String resultStr = jsonObject.getString("result");
                JSONObject resultJson = JSON.parseObject(resultStr);
                if (resultJson == null) {
                    return;
                }
                if (StringUtil.isNotEmpty(resultJson.getString("timePwd"))) {
                    timePwd = resultJson.getString("timePwd");
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void getYDPassword() {
        // Sends parentId as houseid and id as roomid, the values getLock sends as parent_house_id
        // and house_id; nothing is added while houseLockInfo is null.
        String url = NetUrl.DD_DONGTAIPWD;
        JSONObject paramsJSON = new JSONObject();
        if (houseLockInfo != null) {
            if (StringUtil.isNotEmpty(houseType.getParentId())) {
                paramsJSON.put("houseid", houseType.getParentId());
            }
            if (StringUtil.isNotEmpty(houseType.getId())) {
                paramsJSON.put("roomid", houseType.getId());
            }
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                JSONObject jsonObject = JSON.parseObject(content);
                String resultStr = jsonObject.getString("result");
                JSONObject resultJson = JSON.parseObject(resultStr);
                if (resultJson == null) {
                    return;
                }
                if (StringUtil.isNotEmpty(resultJson.getString("timePwd"))) {
                    timePwd = resultJson.getString("timePwd");
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 获取捷速蓝牙口令或一次性密码
     */
    private void getJuSuOpenDoor(final int isValue) {
        // isValue 1 fetches the Bluetooth open key for the user's phone, and isValue 2 fetches a
        // one-time password. Both need the lock's mac; without it a toast shows and no request is
        // sent.
        String url = "";
        JSONObject paramsJSON = new JSONObject();
        if (isValue == 1) {
            url = NetUrl.JS_LANYAKAIMEN;
            paramsJSON.put("userphone", BaseApplication.getCurrentUser().getPhone());
        } else if (isValue == 2) {
            url = NetUrl.JS_YICIXINGPWD;
        }
        if (houseLockInfo != null && StringUtil.isNotEmpty(houseLockInfo.getMac())) {
            paramsJSON.put("mac", houseLockInfo.getMac());
        } else {
            Utils.showToast(mContext, "未获取到榆树门锁id");
            return;
        }

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                JSONObject jsonObject = JSON.parseObject(content);
                String resultStr = jsonObject.getString("result");
                JSONObject resultJson = JSON.parseObject(resultStr);
                if (resultJson == null) {
                    return;
                }
                if (isValue == 1) {
                    // 口令前48位之后为Base64编码的开门密钥
                    String cut_Key = resultJson.getString("key").substring(48);
                    // For a 60-character key, the 48-character prefix is dropped and the last 12
                    // characters are decoded into 9 bytes. A key shorter than 48 characters makes
                    // substring throw, and so does a missing key.
                    decode = Base64.decode(cut_Key, Base64.DEFAULT);
                } else if (isValue == 2) {
                    // Unlike the other password fetches, this one opens the dialog itself as soon
                    // as the password arrives.
                    if (StringUtil.isNotEmpty(resultJson.getString("timePwd"))) {
                        timePwd = resultJson.getString("timePwd");
                        //获取到密码后直接弹出框
                        if (StringUtil.isNotEmpty(timePwd)) {
                            showDynamicPasswordDialog(timePwd);
                        }
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 判断是否打开蓝牙
     */
    private void judgeBluetooth(int tag) {
        // With Bluetooth off it only asks the system to turn it on; tag is not stored, so the
        // requested open does not run from this call.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter.isEnabled()) {
            Log.e("TAG-------", "手机版本号:" + android.os.Build.VERSION.SDK);
            // The SDK string is parsed as a number and compared with M (23); for example "28"
            // gives 28.0, and with GPS off the location-settings prompt appears instead of any
            // open. Below 23 the GPS check is skipped.
            double androidVersion = Double.valueOf(android.os.Build.VERSION.SDK);
            LocationManager alm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            if (Build.VERSION_CODES.M <= androidVersion && !alm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                dialog.setMessage("点击设置打开GPS开关,Android6.0及以上版本使用蓝牙开门需开启GPS!");
                dialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 0); //此为设置完成后返回到获取界面
                    }
                });
                dialog.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                dialog.show();
            } else {
                // Without network nothing happens for any tag, including tags 2 and 3, which post
                // no HTTP request here.
                if (Utils.isNetworkAvailable(mContext)) {
                    // Tag 1 (lockType "2") fetches an auth code and then opens through
                    // GoPlusManager.
                    if (tag == 1) {
                        getOnekeyDoor();
                    } else if (tag == 2) {
                        // Tag 2 (lockType "4") connects to the lock's mac and posts the key held
                        // in decode; with no key yet, the connector is created but no open is
                        // sent. An exception while creating or posting shows "连接失败".
                        macAddress = houseLockInfo.getMac();

                        //连接门锁
                        if (houseLockInfo != null && StringUtil.isNotEmpty(macAddress)) {
                            try {
                                BleLockConnector conn = BleLockConnector.create(mContext, macAddress);
                                if (decode != null && decode.length > 0) {
                                    LockCommOpen lco = new LockCommOpen(decode);
                                    conn.post(lco);
                                    new LockCommOpenResponse();
                                }
                            } catch (Exception e) {
                                Utils.showToast(mContext, "连接失败");
                            }
                        }
                    } else if (tag == 3) {
                        // Tag 3 (lockType "5") first publishes the record in houseLockInfo1, then
                        // asks mTTLockAPI to enable Bluetooth, start its service and scan for
                        // devices.
                        houseLockInfo1 = houseLockInfo;
                        BaseApplication.mTTLockAPI.requestBleEnable(this.getActivity());
                        BaseApplication.mTTLockAPI.startBleService(this.getActivity());
                        BaseApplication.mTTLockAPI.startBTDeviceScan();
                    }
                }
            }
        } else {
            // Reached only when the adapter is not enabled. The request code is 1.
            Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(mIntent, 1);
        }
    }

    /**
     * Created and initialised in lockInitData for lockType "2" and null until then;
     * bluetoothSpeedOpenDoor calls openLock on it.
     */
    public GoPlusManager mGoPlusManager;

    /**
     * 点击获取一键开门口令
     */
    private void getOnekeyDoor() {
        // Posts the lock's keyId as lockid along with the user's phone and nickname. A non-empty
        // auth_code in the reply is stored in authCode and used at once to open the lock, and an
        // exception from that open is only printed.
        String url = NetUrl.GUOJIA_LANYAKM;
        JSONObject paramsJSON = new JSONObject();
        if (houseLockInfo != null && StringUtil.isNotEmpty(houseLockInfo.getKeyId())) {
            paramsJSON.put("lockid", houseLockInfo.getKeyId());
        }
        paramsJSON.put("phone", BaseApplication.getCurrentUser().getPhone());
        paramsJSON.put("username", BaseApplication.getCurrentUser().getNickName());
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                JSONObject jsonObject = JSON.parseObject(content);
                String resultStr = jsonObject.getString("result");
                JSONObject resultJson = JSON.parseObject(resultStr);
                if (resultJson == null) {
                    return;
                }
                if (StringUtil.isNotEmpty(resultJson.getString("auth_code"))) {
                    authCode = resultJson.getString("auth_code");
                    try {
                        bluetoothSpeedOpenDoor();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 蓝牙一键开锁
     */
    private void bluetoothSpeedOpenDoor() throws Exception {
        // Shows the loading indicator, which the onCode callback cancels; an empty authCode sends
        // nothing and shows nothing.
        if (StringUtil.isNotEmpty(authCode)) {

            Utils.startLoading(getActivity());
            mGoPlusManager.openLock(getActivity().getApplicationContext(), authCode, new GoPlusBleCallback() {
                @Override
                public void onCode(String code, String msg) {
                    // Both run on the main thread, so the thread that delivers onCode returns.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Utils.cancelLoading();
                            Utils.showToast(mContext, msg);
                        }
                    });
                }
            });
        }
    }

    @Override
    protected int getCount(int id) {
        // Converts a dimension resource to whole pixels; the dialogs use px_30 for horizontal
        // padding and px_20 for vertical padding.
        return getResources().getDimensionPixelSize(id);
    }

    /**
     * 显示密码Dialog
     */
    public void showDynamicPasswordDialog(String password) {
        //对Title的代码封装
        TextView title = new TextView(mContext);
        // Title and body are plain TextViews so that both are black, 20sp and centred
        // horizontally; the listener does nothing, so the button only closes the dialog.
        title.setPadding(getCount(R.dimen.px_30), getCount(R.dimen.px_20), getCount(R.dimen.px_30), getCount(R.dimen.px_20));
        title.setText("动态密码");
        title.setTextColor(Color.BLACK);
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        TextView passwordText = new TextView(mContext);
        passwordText.setPadding(getCount(R.dimen.px_30), getCount(R.dimen.px_20), getCount(R.dimen.px_30), getCount(R.dimen.px_20));
        passwordText.setText(password);
        passwordText.setTextColor(Color.BLACK);
        passwordText.setTextSize(20);
        passwordText.setGravity(Gravity.CENTER_HORIZONTAL);
        passwordText.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        //对Button的事件进行监听
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {
                    //对Button1进行判断
                    case DialogInterface.BUTTON_POSITIVE:
                        break;
                    default:
                        break;
                }
            }
        };

        //对Dialog进行参数设置
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCustomTitle(title).setView(passwordText).setPositiveButton("确定", listener);

        builder.show();
    }


    /**
     * 显示密码修改完成Dialog
     */
    public void showModifyCompletePasswordDialog() {
        // Same body styling as the password dialog but with no title, showing a fixed notice after
        // a password change.
        TextView passwordText = new TextView(mContext);
        passwordText.setPadding(getCount(R.dimen.px_30), getCount(R.dimen.px_20), getCount(R.dimen.px_30), getCount(R.dimen.px_20));
        passwordText.setText("为了保证安全，我们不会保存任何明文密码，请牢记您的自定义密码，密码将在两分钟内生效。");
        passwordText.setTextColor(Color.BLACK);
        passwordText.setTextSize(20);
        passwordText.setGravity(Gravity.CENTER_HORIZONTAL);
        passwordText.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        //对Button的事件进行监听
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {
                    //对Button1进行判断
                    case DialogInterface.BUTTON_POSITIVE:
                        break;
                    default:
                        break;
                }
            }
        };

        //对Dialog进行参数设置
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(passwordText).setPositiveButton("确定", listener);

        builder.show();
    }

    /**
     * 显示修改密码Dialog
     */

    private void showModifyPasswordDialog() {
        //对Title的代码封装
        TextView title = new TextView(mContext);
        // The inflated layout supplies the old and new password fields, which are read only when
        // the listener runs.
        title.setPadding(getCount(R.dimen.px_30), getCount(R.dimen.px_20), getCount(R.dimen.px_30), getCount(R.dimen.px_20));
        title.setText("修改密码");
        title.setTextColor(Color.BLACK);
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        View view = View.inflate(mContext, R.layout.dialog_modifylockpassword, null);
        final EditText et_lmp_oldPassword = (EditText) view.findViewById(R.id.et_lmp_oldPassword);
        final EditText et_lmp_newPassword = (EditText) view.findViewById(R.id.et_lmp_newPassword);

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener is attached only to 确定, since 取消 has a null listener, so the length
                // rule applies only on confirm. A trimmed new password of six or more characters,
                // e.g. "abc123", passes. "abc12" opens a fresh dialog with empty fields and a
                // toast, as the old dialog closes anyway.
                String remark = et_lmp_newPassword.getText().toString().trim();
                //新密码至少6位
                if (remark.length() >= 6) {
                    switch (which) {
                        case DialogInterface.BUTTON_NEUTRAL://取消
                            break;
                        // 如果按的是"确定"
                        case DialogInterface.BUTTON_POSITIVE:
                            et_lmp_oldPassword.getText().toString().trim();
                            break;
                        default:
                            break;
                    }
                } else {
                    showModifyPasswordDialog();
                    Utils.showToast(mContext, "请输入至少6位密码!");
                }
            }
        };

        //对Dialog进行参数设置
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCustomTitle(title)
                .setView(view)
                .setNeutralButton("取消", null)
                .setPositiveButton("确定", listener);

        builder.show();
    }
}
