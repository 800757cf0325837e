/*
 * Reads, writes and removes string values in the app's private preferences file
 * Constants.SHAREDNAME. It also stores the logged-in User as fastjson JSON under "user" through
 * BaseApplication.mCacheEditor, and reads it back through BaseApplication.getCurrentUser().
 */
package com.ralnedor.pms.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.User;
import com.ralnedor.pms.global.Constants;

/**
 * SharedPreferences工具，与BaseApplication.mCache使用同一个文件（Constants.SHAREDNAME）
 */
public class PreferenceUtils {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(Constants.SHAREDNAME, Context.MODE_PRIVATE);
    }

    /**
     * 取值，没有时返回""
     */
    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        // commit writes to disk before returning, so the value can be read back right after.
        getPreferences(context).edit().putString(key, value).commit();
    }

    public static void remove(Context context, String key) {
        getPreferences(context).edit().remove(key).commit();
    }

    /**
     * 当前用户，即mCache中"user"保存的用户，未登录时为null
     */
    public static User getUserData() {
        return BaseApplication.getCurrentUser();
    }

    /**
     * 保存用户到mCache的"user"中
     */
    public static void setUserData(User user) {
        BaseApplication.mCacheEditor.putString("user", JSON.toJSONString(user));
        // Without this commit the put would not be persisted.
        BaseApplication.mCacheEditor.commit();
    }
}
