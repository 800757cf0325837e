/*
 * Sends the app's HTTP requests through OkHttp and turns each result into
 * AbHttpResponseListenerInterface callbacks on the UI thread. The public post and get methods only
 * forward to passParameter. passParameter builds a fresh client into the shared abHttpUtil field
 * and then calls toRequest, so each request sent this way runs on the client built just before it.
 * A POST sends its parameters as one form field named data, and adds gcid and app headers when a
 * gcid is found. A GET sends the URL alone. Either kind can show and hide a loading dialog, and
 * after the body is read or the call fails, the listener's onFinish follows its onSuccess or
 * onFailure.
 */
package com.ralnedor.pms.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class AbHttpManager {

    /**
     * Lazily created shared instance; see getInstance.
     */
    private static AbHttpManager mAbHttpManager = null;
    /**
     * Rebuilt by every passParameter call; toRequest reads it when creating its Call.
     */
    private OkHttpClient abHttpUtil;

    /**
     * The outer null test skips locking once the instance exists. The inner test keeps two threads
     * that both passed the outer test from each creating an instance.
     */
    public static AbHttpManager getInstance() {
        if (mAbHttpManager == null) {
            synchronized (AbHttpManager.class) {//同步锁
                if (mAbHttpManager == null) {//双重检查
                    mAbHttpManager = new AbHttpManager();
                }
            }
        }
        return mAbHttpManager;
    }

    /**
     * Returns BODY only when a context is given and its flags include FLAG_DEBUGGABLE. The flags
     * are read after the null test, so a null context gives NONE instead of throwing. For example,
     * flags with the debuggable bit set give a nonzero AND, and so BODY.
     */
    private static HttpLoggingInterceptor.Level logLevel(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
    }

    /**
     * Shortcut that passes 0 for time; every entry point returns this so calls can be chained.
     */
    public AbHttpManager post(Context mContext, String url, JSONObject paramsJSON, boolean isShow, AbHttpResponseListenerInterface abHttpResponseListenerInterface) {
        passParameter(mContext, 0, url, paramsJSON, isShow, abHttpResponseListenerInterface);
        return this;
    }

    /**
     * GET counterpart of the short post, also passing 0 for time.
     */
    public AbHttpManager get(Context mContext, String url, boolean isShow,
            AbHttpResponseListenerInterface abHttpResponseListenerInterface) {
        passParameter(mContext, 0, url, isShow, abHttpResponseListenerInterface);
        return this;
    }

    /**
     * Same as the short post but forwards the caller's time value.
     */
    public AbHttpManager post(Context mContext, int time, String url, JSONObject paramsJSON, boolean isShow,
            AbHttpResponseListenerInterface abHttpResponseListenerInterface) {
        passParameter(mContext, time, url, paramsJSON, isShow, abHttpResponseListenerInterface);
        return this;
    }

    /**
     * Same as the short get but forwards the caller's time value.
     */
    public AbHttpManager get(Context mContext, int time, String url, boolean isShow,
            AbHttpResponseListenerInterface abHttpResponseListenerInterface) {
        passParameter(mContext, time, url, isShow, abHttpResponseListenerInterface);
        return this;
    }

    /**
     * Builds a client with debug-only body-level logging and 60-second connect, write and read timeouts, then
     * sends the POST.
     */
    public void passParameter(final Context mContext, int time, String url, JSONObject paramsJSON, boolean isShow,
            AbHttpResponseListenerInterface abHttpResponseListenerInterface) {

        abHttpUtil = new OkHttpClient();
        // In debuggable builds, BODY level writes full request and response bodies to logcat under the tag OkhHttp.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        Log.d("OkhHttp", message);
                    }
                }).setLevel(logLevel(mContext)));
        // The three timeouts are separate, so a call may wait up to 60 seconds to connect and up
        // to 60 seconds for each stalled read or write.
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        // Stored in the field rather than a local because toRequest, called next, sends with
        // whatever abHttpUtil holds.
        abHttpUtil = builder.build();

        // Has to come after the build above, or the request would go out on the previous client.
        toRequest(mContext, url, paramsJSON, isShow, abHttpResponseListenerInterface);
    }

    /**
     * Same client setup as the POST overload, then sends a GET.
     */
    public void passParameter(final Context mContext, int time, String url, boolean isShow,
            AbHttpResponseListenerInterface abHttpResponseListenerInterface) {

        abHttpUtil = new OkHttpClient();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        Log.d("OkhHttp", message);
                    }
                }).setLevel(logLevel(mContext)));
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        abHttpUtil = builder.build();

        // As in the POST overload, the client must be built before this call.
        toRequest(mContext, url, isShow, abHttpResponseListenerInterface);
    }

    /**
     * Builds the POST and enqueues it. The header gcid comes from the current user's gcid when
     * that is non-empty. Otherwise it comes from the gcid inside the params entry of data.
     */
    public void toRequest(final Context mContext, String url, JSONObject paramsJSON, boolean isShow,
            AbHttpResponseListenerInterface abHttpResponseListenerInterface) {
        Request request = null;
        // data is the text sent as the form field. The branches below also parse it as JSON whose
        // params entry is read as JSON text. For example, with data {"params":{"gcid":" g1 "}},
        // getString returns the inner object's text, the second parse reads gcid " g1 ", and the
        // header becomes "g1".
        String data = Utils.putDataJSON(null, paramsJSON);

        RequestBody formBody = new FormBody.Builder()
                .add("data", data)
                .build();
        /*  获取基类BaseApplication设置的用户信息，把通行钥匙放入头部广播中*/
        if (BaseApplication.getCurrentUser() != null) {
            // The user's gcid takes priority over any gcid in the parameters. It is trimmed so
            // surrounding spaces do not reach the header.
            if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getGcid())) {

                request = new Request.Builder()
                        .url(url)
                        .addHeader("gcid", BaseApplication.getCurrentUser().getGcid().trim())
                        .addHeader("app", "ios")
                        .post(formBody)
                        .build();
            } else {
                // With no user gcid, the gcid from the parameters is used when present. An empty
                // one gives a POST with neither the gcid nor the app header.
                if (StringUtil.isNotEmpty(data)) {
                    JSONObject params = JSON.parseObject(JSON.parseObject(data).getString("params"));
                    if (StringUtil.isNotEmpty(params.getString("gcid"))) {
                        request = new Request.Builder()
                                .url(url)
                                .addHeader("gcid", params.getString("gcid").trim())
                                .addHeader("app", "ios")
                                .post(formBody)
                                .build();
                    } else {
                        request = new Request.Builder()
                                .url(url)
                                .post(formBody)
                                .build();
                    }
                }
            }
        } else {
            // With no current user, the gcid header comes straight from the parameters' params
            // entry.
            if (StringUtil.isNotEmpty(data)) {
                JSONObject params = JSON.parseObject(JSON.parseObject(data).getString("params"));
                request = new Request.Builder()
                        .url(url)
                        .addHeader("gcid", params.getString("gcid").trim())
                        .addHeader("app", "ios")
                        .post(formBody)
                        .build();
            }
        }
        // Logs every POST URL at error level, whatever the build type.
        Log.e("tag-----", "url===+ " + url);


        // The dialog starts before enqueueing. Each callback path below cancels it when isShow is
        // set.
        if (isShow) Utils.startLoading(mContext);
        Call call = abHttpUtil.newCall(request);
        // enqueue returns at once and OkHttp calls back on its own worker thread. Each callback
        // therefore hands its work to the UI thread before touching the dialog, the toast or the
        // listener.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Transport failures such as no network or a timeout show the
                        // network-error toast only when a dialog was shown.
                        if (isShow) {
                            Utils.cancelLoading();
                            Utils.showToast(mContext, mContext.getString(R.string.MSG_NET_ERROR));
                        }
                        if (abHttpResponseListenerInterface != null) {
                            // The listener sees onFailure first and then onFinish.
                            abHttpResponseListenerInterface.onFailure();
                            abHttpResponseListenerInterface.onFinish();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here, on the worker thread, before posting, because reading it
                // is blocking network I/O. A response body can be consumed only once, so the
                // string is kept for the UI-thread work.
                final String s = response.body().string();
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isShow) {
                            Utils.cancelLoading();
                        }
                        try {
                            // OkHttp delivers every HTTP status here, so whether a reply counts as
                            // success rests on what Utils.getResultCode returns for the body.
                            if (Utils.getResultCode(mContext, s, isShow)) {
                                if (abHttpResponseListenerInterface != null) {
                                    abHttpResponseListenerInterface.onSuccess(s);
                                }
                            } else {
                                if (abHttpResponseListenerInterface != null) {
                                    abHttpResponseListenerInterface.onFailure();
                                }
                            }
                        } catch (Exception e) {
                            // Reached if getResultCode or the listener's onSuccess throws, so a
                            // listener can get onFailure after an onSuccess that ran part way.
                            if (abHttpResponseListenerInterface != null) {
                                abHttpResponseListenerInterface.onFailure();
                            }
                        }
                        // onFinish runs last on every delivered response, whether it counted as
                        // success or failure.
                        if (abHttpResponseListenerInterface != null) {
                            abHttpResponseListenerInterface.onFinish();
                        }
                    }
                });

            }
        });
    }


    /**
     * Sends a plain GET with no gcid or app header and no result-code check. Any response body,
     * whatever its HTTP status, goes to onSuccess.
     */
    public void toRequest(final Context mContext, String url, boolean isShow,
            AbHttpResponseListenerInterface abHttpResponseListenerInterface) {
        Request request = null;
        request = new Request.Builder()
                .url(url)
                .get()
                .build();
        // Starts the dialog before enqueueing, as in the POST path.
        if (isShow) Utils.startLoading(mContext);
        Call call = abHttpUtil.newCall(request);
        call.enqueue(new Callback() {


            @Override
            public void onFailure(Call call, IOException e) {

                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isShow) {
                            Utils.cancelLoading();
                            Utils.showToast(mContext, mContext.getString(R.string.MSG_NET_ERROR));
                        }
                        if (abHttpResponseListenerInterface != null) {
                            abHttpResponseListenerInterface.onFailure();
                            abHttpResponseListenerInterface.onFinish();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Read on the worker thread before posting, as in the POST path.
                final String s = response.body().string();
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the POST path, no toast is shown for a delivered response.
                        if (isShow) Utils.cancelLoading();
                        try {

                            if (abHttpResponseListenerInterface != null) {
                                abHttpResponseListenerInterface.onSuccess(s);
                            } else {
                                if (abHttpResponseListenerInterface != null) {
                                    abHttpResponseListenerInterface.onFailure();
                                }
                            }
                        } catch (Exception e) {
                            // Reached only if the listener's onSuccess throws.
                            if (abHttpResponseListenerInterface != null) {
                                abHttpResponseListenerInterface.onFailure();
                            }
                        }
                        // onFinish closes every delivered response.
                        if (abHttpResponseListenerInterface != null) {
                            abHttpResponseListenerInterface.onFinish();
                        }
                    }
                });

            }
        });
    }
}
