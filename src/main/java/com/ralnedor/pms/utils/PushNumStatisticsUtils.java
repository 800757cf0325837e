/*
 * Keeps a running push-message count under the key push_num in BaseApplication's cache, clamped at
 * zero on decrement. Every method silently does nothing, or returns 0, while the cache is null.
 */
package com.ralnedor.pms.utils;

import com.ralnedor.pms.base.BaseApplication;

/**
 * 信息推送次数的缓存统计工具类
 */
public class PushNumStatisticsUtils {

    /**
     * 当状态为true时，推送次数加一；
     * 当状态为false时，推送次数不为0则减一
     *
     * @param isNum
     */
    public static void setPushNum(boolean isNum) {

        // Only mCache is checked here, yet writes go through mCacheEditor, so both must be ready
        // together.
        if (BaseApplication.mCache != null) {
            int pushNum = BaseApplication.mCache.getInt("push_num", 0);
            if (isNum) {
                pushNum += 1;
                BaseApplication.mCacheEditor.putInt("push_num", pushNum).commit();
            } else {
                // A count already at 0 is not decremented, so it never goes negative.
                if (pushNum != 0) {
                    pushNum -= 1;
                    BaseApplication.mCacheEditor.putInt("push_num", pushNum).commit();
                }
            }
        }
    }

    /**
     * 获取当次次数
     * */
    public static int getPushNum() {
        int pushNum = 0;
        if (BaseApplication.mCache !=null){
            pushNum = BaseApplication.mCache.getInt("push_num", 0);
        }
        return pushNum;
    }

    /**
     *  清空信息推送次数的缓存
     */
    public static void setEmptyStatistics() {
        if (BaseApplication.mCache!=null){
            BaseApplication.mCacheEditor.putInt("push_num", 0).commit();
        }
    }
}
