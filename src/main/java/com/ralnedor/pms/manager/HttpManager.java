/*
 * Singleton facade that turns a NetUrlEnum into its URL string and forwards the POST to
 * AbHttpManager, returning itself so calls can chain. The Fragment overload uses the fragment's
 * host activity as the context. The listener-only overload passes a null context with loading
 * turned off.
 */
package com.ralnedor.pms.manager;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.enums.NetUrlEnum;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;

/**
 * 按NetUrlEnum发请求，由AbHttpManager完成（同样的请求格式与回调）
 */
public class HttpManager {

    private static HttpManager mHttpManager = new HttpManager();

    public static HttpManager getInstance() {
        return mHttpManager;
    }

    public HttpManager post(Context context, NetUrlEnum netUrlEnum, JSONObject paramsJSON, boolean isShow,
                            AbHttpResponseListenerInterface listener) {
        AbHttpManager.getInstance().post(context, netUrlEnum.getUrl(), paramsJSON, isShow, listener);
        return this;
    }

    public HttpManager post(Fragment fragment, NetUrlEnum netUrlEnum, JSONObject paramsJSON, boolean isShow,
                            AbHttpResponseListenerInterface listener) {
        return post(fragment.getActivity(), netUrlEnum, paramsJSON, isShow, listener);
    }

    /**
     * 不显示加载、不提示错误（后台线程中使用）
     */
    public HttpManager post(NetUrlEnum netUrlEnum, JSONObject paramsJSON, AbHttpResponseListenerInterface listener) {
        // The cast selects the Context overload; a bare null would be ambiguous between the
        // Context and Fragment versions.
        return post((Context) null, netUrlEnum, paramsJSON, false, listener);
    }
}
