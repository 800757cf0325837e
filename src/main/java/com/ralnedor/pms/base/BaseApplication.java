/*
 * Sets up process-wide state when the app starts and exposes it through static fields and
 * accessors. onCreate opens the private preferences store and one shared editor, initializes
 * BaseUtil and then reads the lock API and trace client from it, initializes the image loader, and
 * registers lifecycle callbacks that keep MyActivityManager pointed at the latest created or
 * resumed activity. It then reads the cached user through getCurrentUser and rebuilds
 * PermissionManager's map from that user's resource list. Every static accessor here depends on
 * onCreate having run first, because instance and mCache are null until then.
 */
package com.ralnedor.pms.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.StringRes;

import com.alibaba.fastjson.JSON;
import com.baidu.trace.LBSTraceClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ralnedor.pms.bean.Permission;
import com.ralnedor.pms.bean.User;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.manager.MyActivityManager;
import com.ralnedor.pms.manager.PermissionManager;
import com.ralnedor.pms.utils.BaseUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ttlock.bl.sdk.api.TTLockAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用入口：初始化各SDK、用户缓存与权限
 */
public class BaseApplication extends Application {
    /**
     * Assigned in onCreate; getStringValue dereferences it, so calling that before the Application
     * is created throws NullPointerException.
     */
    private static BaseApplication instance;
    public static SharedPreferences mCache;
    /**
     * A single editor shared by all callers; changes made through it persist only after commit or
     * apply.
     */
    public static SharedPreferences.Editor mCacheEditor;
    public static TTLockAPI mTTLockAPI;
    public LBSTraceClient mClient;
    public boolean isActive;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mCache = getSharedPreferences(Constants.SHAREDNAME, Context.MODE_PRIVATE);
        mCacheEditor = mCache.edit();
        BaseUtil.init(this);
        mTTLockAPI = BaseUtil.getTTLockAPI();
        mClient = BaseUtil.getClient();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // Both creation and resume set the current activity, so returning to an already
                // created activity makes it current again.
                MyActivityManager.getInstance().setCurrentActivity(activity);
            }

            public void onActivityResumed(Activity activity) {
                MyActivityManager.getInstance().setCurrentActivity(activity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
        //进程重启后恢复权限
        User user = getCurrentUser();
        // Skipped when no user JSON is cached or the list is null, which leaves
        // PermissionManager's existing map untouched.
        if (user != null && user.getSystemResourcesList() != null) {
            Map<String, Permission> permissionMap = new HashMap<>();
            for (Permission systemResources : user.getSystemResourcesList()) {
                // Keyed by mark, so when two entries share a mark the later one replaces the
                // earlier.
                permissionMap.put(systemResources.getMark(), systemResources);
            }
            PermissionManager.instance().setPermission(permissionMap);
        }
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * 当前登录用户，未登录时为null
     */
    public static User getCurrentUser() {
        // A missing key yields the empty default, which StringUtil.isNotEmpty rejects, so the
        // method returns null instead of parsing.
        String user = mCache.getString("user", "");
        return StringUtil.isNotEmpty(user) ? JSON.parseObject(user, User.class) : null;
    }

    public static String getStringValue(@StringRes int id) {
        // id must name a string resource; any other resource id makes getString throw.
        return instance.getString(id);
    }

    public boolean isReceptionBackstage() {
        return BaseUtil.isReceptionBackstage();
    }

    public void setReceptionBackstage(boolean receptionBackstage) {
        BaseUtil.setReceptionBackstage(receptionBackstage);
    }
}
