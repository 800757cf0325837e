/*
 * Holds the application object handed to init and derives every context, resource and string
 * lookup from it, so init must run before any other method here; otherwise getApplication returns
 * null and the helpers that use it throw. init then sets up the map SDK, the shared OkGo HTTP
 * client, push, xUtils and crash reporting in that order. The trace client and lock API are built
 * lazily on first request and then reused. The remaining static flags are plain shared state
 * behind getters and setters.
 */
package com.ralnedor.pms.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.support.annotation.StringRes;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.trace.LBSTraceClient;
import com.ralnedor.pms.listener.TTLockCallbackListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpParams;
import com.tencent.bugly.crashreport.CrashReport;
import com.ttlock.bl.sdk.api.TTLockAPI;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import org.xutils.x;

public class BaseUtil {
    /**
     * Assigned only in init; getContext, getResources and every helper built on them dereference
     * it.
     */
    private static Application mApplication;   //上下文对象
    private static boolean isDeBug = true;     //调试开关
    private static boolean isActive;
    /**
     * Created by initTTlock on the first getTTLockAPI call and cached for the life of the process.
     */
    private static TTLockAPI mTTLockAPI;
    /**
     * Created on the first getClient call from the application context and reused after that.
     */
    private static LBSTraceClient mClient;
    private static boolean isReceptionBackstage;

    public static void init(Application application) {
        // Must be stored first, because every following step reaches the context through
        // getContext.
        mApplication = application;
        try {
            // A failure in map SDK setup is printed and swallowed so the rest of init still runs.
            SDKInitializer.initialize(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initOkGo reads the application's flags and stores a database-backed cookie store, so it
        // depends on the application assigned above.
        initOkGo();
        JPushInterface.init(getContext());     //初始化极光推送
        JPushInterface.setDebugMode(false);    // 关闭日志

        x.Ext.init(getApplication());

        //          初始化震动库
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        //上传异常日志
        CrashReport.initCrashReport(getContext(), "YOUR_BUGLY_APP_ID", false);  //bugly
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so 28 px.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private static void initOkGo() {
        /**
         * 一般的参数，所有的请求你都想传这个参数
         */
        HttpParams params = new HttpParams();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // The logger that prints full request and response bodies is attached only when the
        // installed app is marked debuggable.
        if ((getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
            loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
            loggingInterceptor.setColorLevel(Level.INFO);
            builder.addInterceptor(loggingInterceptor);
        }
        //全局的读取超时时间
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        //全局的写入超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        //全局的连接超时时间
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        //使用数据库保持cookie，如果cookie不过期，则一直有效
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(getApplication())));
        //其他统一的配置
        OkGo.getInstance().init(getApplication())//必须调用初始化
                .setOkHttpClient(builder.build())//建议设置OkHttpClient，不设置将使用默认的
                .setCacheMode(CacheMode.NO_CACHE)//不使用缓存
                .setCacheTime(-1L)//缓存时间
                .setRetryCount(3)
                .addCommonParams(params);//全局公共参数
    }


    /**
     * The listener and the API reference each other: the listener is built first and passed to the
     * API constructor, then receives the API and the context back through its setters.
     */
    private static void initTTlock() {   //开门
        TTLockCallbackListener mCallbackListener = new TTLockCallbackListener();
        mTTLockAPI = new TTLockAPI(getContext(), mCallbackListener);
        mCallbackListener.setTTLockAPI(mTTLockAPI);
        mCallbackListener.setContext(getContext());
    }

    // 获取轨迹追踪客户端
    public static LBSTraceClient getClient() {
        if (mClient == null) {
            mClient = new LBSTraceClient(getContext());
        }
        return mClient;
    }

    public static TTLockAPI getTTLockAPI() {
        if (mTTLockAPI == null)
            initTTlock();
        return mTTLockAPI;
    }

    public static String getCurProcessName(Context context) {

        // Matches the calling process's pid against the running process list; returns null when no
        // entry matches.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;

    }

    public static boolean isServiceWork(String serviceName) {
        ActivityManager myManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 40 running services are examined, so a service beyond that window is
        // reported as not running.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(40);
        if (runningService.size() <= 0) {
            return false;
        }
        boolean isWork = false;
        for (int i = 0; i < runningService.size(); i++) {
            // Compares the service's full class name for exact equality with serviceName and stops
            // at the first match.
            if (runningService.get(i).service.getClassName().toString().equals(serviceName)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }


    public static Context getContext() {
        return getApplication().getApplicationContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static Drawable getDrawable(int resIdSound) {
        return getResources().getDrawable(resIdSound);
    }

    public static int getCount(int id) {
        // Returns the dimension resource converted to a whole number of pixels for the current
        // display.
        return getResources().getDimensionPixelSize(id);
    }

    public static Application getApplication() {
        return mApplication;
    }

    public static String getStringValue(@StringRes int Id) {
        return getApplication().getString(Id);
    }

    public static boolean isReceptionBackstage() {
        return isReceptionBackstage;
    }

    public static void setReceptionBackstage(boolean receptionBackstage) {
        isReceptionBackstage = receptionBackstage;
    }

    public static boolean isActive() {
        return isActive;
    }

    public static void setActive(boolean active) {
        isActive = active;
    }

    public static boolean isDeBug() {
        return isDeBug;
    }

    public static void setIsDeBug(boolean isDeBug) {
        BaseUtil.isDeBug = isDeBug;
    }
}
