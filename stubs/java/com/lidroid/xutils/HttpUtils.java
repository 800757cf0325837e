// Stand-in for xUtils 2 (com.lidroid.xutils) HttpUtils: sends the request through OkHttp and calls
// back on the main thread. The cache expiry is not used (xUtils 2 caches GET answers; the app posts).
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public HttpUtils configCurrentHttpCacheExpiry(long currRequestExpiry) {
        return this;
    }

    /** Query-string parameters go into the URL; a POST carries an empty body. */
    public void send(HttpRequest.HttpMethod method, String url, RequestParams params,
                     final RequestCallBack<String> callBack) {
        // Returns nothing, where xUtils 2 returns an HttpHandler that the caller can cancel, so a
        // request sent through this stub cannot be stopped.
        callBack.onStart();
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            fail(callBack, new HttpException("Invalid URL: " + url), "Invalid URL: " + url);
            return;
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        if (params != null) {
            for (String[] p : params.getQueryStringParams()) {
                urlBuilder.addQueryParameter(p[0], p[1]);
            }
        }
        Request.Builder request = new Request.Builder().url(urlBuilder.build());
        if (method == HttpRequest.HttpMethod.POST) {
            request.post(RequestBody.create(null, new byte[0]));
        }
        // onLoading is never called in this stub, while xUtils 2 reports progress through it.
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, new HttpException(e), e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                String message = response.message();
                final String body = response.body() == null ? "" : response.body().string();
                response.close();
                if (code < 200 || code >= 300) {
                    // Any status outside 200 to 299 fails with the reason phrase alone, and this
                    // HttpException carries no status code, unlike xUtils 2, whose exception
                    // exposes the code through getExceptionCode().
                    fail(callBack, new HttpException(message), message);
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(new ResponseInfo<>(body));
                    }
                });
            }
        });
    }

    private static void fail(final RequestCallBack<String> callBack, final HttpException e, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(e, msg);
            }
        });
    }
}
