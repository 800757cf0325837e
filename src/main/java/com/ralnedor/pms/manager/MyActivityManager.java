/*
 * Process-wide holder for the foreground Activity, kept through a WeakReference so holding it does
 * not stop a finished Activity from being garbage collected.
 */
package com.ralnedor.pms.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 记录当前处于前台的Activity，由BaseApplication的ActivityLifecycleCallbacks设置
 */
public class MyActivityManager {

    private static MyActivityManager mInstance = new MyActivityManager();
    /**
     * Null until the first setCurrentActivity call; each later call replaces the reference.
     */
    private WeakReference<Activity> mCurrentActivity;

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        return mInstance;
    }

    /**
     * 当前Activity，尚未设置或已被回收时为null
     */
    public Activity getCurrentActivity() {
        return mCurrentActivity == null ? null : mCurrentActivity.get();
    }

    public void setCurrentActivity(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
    }
}
