// Stand-in for the Baidu Map SDK: SDKInitializer keeps the application context; there is no native engine to start.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
        BMapManager.context = context.getApplicationContext();
    }
}
