/*
 * Reads the current Wi-Fi connection and checks whether any network is connected, using system
 * services obtained through BaseUtil's context. isNetworkAvailable also shows a toast when it
 * finds no connected network.
 */
package com.ralnedor.pms.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 网络、wifi 相关
 */

public class NetUtil {

    public static WifiInfo getWifiInfo() {
        Context context = BaseUtil.getContext();
        // WIFI_SERVICE is fetched from the application context, as Android recommends, so that no
        // Activity is held.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo();
    }

    public static boolean isNetworkAvailable() {
        Context context = BaseUtil.getContext();

        if (context != null) {
            ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (mgr != null) {

                // Returns true at the first entry whose state is CONNECTED. A null manager, a null
                // array or no connected entry all reach the toast and return false.
                NetworkInfo[] networkInfos = mgr.getAllNetworkInfo();
                if (networkInfos != null) {
                    for (int i = 0; i < networkInfos.length; i++) {
                        if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
            ToastUtil.showToast("\u4eb2\uff0c\u5f53\u524d\u7f51\u7edc\u73af\u5883\u6b20\u4f73\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5!");
            return false;
        } else {
            // A null context returns false without showing a toast.
            return false;
        }
    }

}
