/*
 * Parses server responses whose "status" field holds an inner JSON value with "code" and "msg".
 * Code "200" counts as success, and code "1000" sends the user to the login screen. The
 * getResultCode overloads return a boolean and differ in whether error messages are toasted. The
 * three-argument overload picks between the other two, and when it toasts it uses the activity
 * manager's current activity. jsonResult follows the same path but returns the code string itself,
 * and putDataJSON builds an outgoing request body from the stored session values.
 */
package com.ralnedor.pms.utils;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.manager.MyActivityManager;
import com.ralnedor.pms.ui.activity.LoginActivity;

/**
 * json解析数据工具
 */

public class JsonUtil {

    /**
     * Throws so the class stays a static-only holder even if the private constructor is reached by
     * reflection.
     */
    private JsonUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 返回结果解析，只判断状态码是否为200，状态码为1000时跳转登录页
     */
    public static boolean getResultCode(String json) {
        // The result ends up true only when code is exactly "200". Any other code, and any parse
        // failure that leaves code empty, yields false.
        boolean flag = true;
        Context context = BaseUtil.getContext();
        String code = "";
        try {
            // getString returns the status value as text, so it is parsed a second time to reach
            // its "code" and "msg" fields.
            String paramStatus = JSONObject.parseObject(json).getString("status");
            JSONObject cont = JSON.parseObject(paramStatus);
            code = cont.getString("code");
            try {
                // Only code "1000" enters this branch. It opens the login screen and shows a
                // toast.
                if (!code.equals("200") && code.equals("1000")) {
                    //登录状态已失效，请重新登录
                    Intent intent = new Intent(context, LoginActivity.class);
                    // The context comes from BaseUtil rather than from a caller's Activity, and
                    // Android requires this flag to start an activity from a non-Activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    ToastUtil.showToast("\u60a8\u7684\u767b\u5f55\u72b6\u6001\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55!");
                }

            } catch (Exception e) {
            }
        } catch (Exception e) {
            // Repeats the same parse. If it fails again, code stays "" and the method returns
            // false.
            try {
                String paramStatus = JSONObject.parseObject(json).getString("status");
                JSONObject cont = JSON.parseObject(paramStatus);
                code = cont.getString("code");
            } catch (Exception e1) {
            }
        }
        // The literal-first comparison tolerates a null code from a missing "code" key. For
        // example, a status of {"code":"500"} gives false.
        if (!"200".equals(code)) {
            flag = false;
        }
        return flag;
    }

    /**
     * 返回结果解析，状态码不为200时提示错误信息，状态码为1000时跳转登录页
     */
    public static boolean getResultCode(Context context, String json) {
        boolean flag = true;
        String code = "";
        try {
            String paramStatus = JSONObject.parseObject(json).getString("status");
            JSONObject cont = JSON.parseObject(paramStatus);
            code = cont.getString("code");
            String status = cont.getString("msg");
            // Any non-200 code shows a toast: "1000" opens login with the Logon_failure resource,
            // and every other code shows the server's msg.
            if (!code.equals("200")) {
                if (code.equals("1000")) {
                    //登录状态已失效，请重新登录
                    context.startActivity(new Intent(context, LoginActivity.class));
                    ToastUtil.showToast(R.string.Logon_failure);
                } else {
                    ToastUtil.showToast(status);
                }
            }
        } catch (Exception e) {
            // This fallback chain runs only when the block above throws, for example when "code"
            // is missing and code.equals throws. It then tries the status msg, then a top-level
            // "msg", then the generic network error resource, each only if the previous one
            // throws.
            LogUtil.e(e);
            try {
                String paramStatus = JSONObject.parseObject(json).getString("status");
                JSONObject cont = JSON.parseObject(paramStatus);
                ToastUtil.showToast(cont.getString("msg"));
                // The toast is shown before code is read, so a status with a msg but no code still
                // informs the user and returns false.
                code = cont.getString("code");
            } catch (Exception e1) {
                LogUtil.e(e1);
                try {
                    // Reached when "status" is absent or unparsable, for responses that carry
                    // "msg" at the top level.
                    ToastUtil.showToast(JSONObject.parseObject(json).getString("msg"));
                } catch (Exception e2) {
                    LogUtil.e(e2);
                    ToastUtil.showToast(R.string.MSG_NET_ERROR);
                }
            }
        }
        // Same rule as the one-argument overload: anything but exactly "200", including "", gives
        // false.
        if (!"200".equals(code)) {
            flag = false;
        }
        return flag;
    }

    /**
     * 返回结果解析，flag为true时在当前Activity中提示错误信息
     */
    public static boolean getResultCode(Context context, String json, boolean flag) {
        // The context argument is ignored in both branches. true uses the toasting overload with
        // the current activity, and false uses the silent overload with BaseUtil's context.
        if (flag) {
            return getResultCode(MyActivityManager.getInstance().getCurrentActivity(), json);
        } else {
            return getResultCode(json);
        }
    }

    /**
     * 由json中获取状态码，状态码不为200时提示错误信息
     */
    public static String jsonResult(Context context, String json) {
        // Returns "" if the status could not be parsed; otherwise it returns whatever code was
        // read.
        String code = "";
        try {
            String paramStatus = JSONObject.parseObject(json).getString("status");
            JSONObject cont = JSON.parseObject(paramStatus);
            code = cont.getString("code");
            String status = cont.getString("msg");
            if (code.equals("200")) {
                return code;
            }

            if (code.equals("1000")) {
                //登录状态已失效，请重新登录
                context.startActivity(new Intent(context, LoginActivity.class));
                ToastUtil.showToast(R.string.Logon_failure);
                return code;
            }
            // Any other code, for example "500", falls through here: the msg is toasted and that
            // code is returned.
            ToastUtil.showToast(status);
        } catch (Exception e) {
            // Same fallback chain as getResultCode. code remains "" unless the retried status
            // parse succeeds.
            try {
                String paramStatus = JSONObject.parseObject(json).getString("status");
                JSONObject cont = JSON.parseObject(paramStatus);
                ToastUtil.showToast(cont.getString("msg"));
                code = cont.getString("code");
            } catch (Exception e1) {
                try {
                    ToastUtil.showToast(JSONObject.parseObject(json).getString("msg"));
                } catch (Exception e2) {
                    ToastUtil.showToast(R.string.MSG_NET_ERROR);
                }
            }
        }
        return code;
    }

    /**
     * 往data中填入userid、params、token，往params中填入gcid
     */
    public static JSONObject putDataJSON(JSONObject json, JSONObject params) {
        // A null argument is replaced by a new object so callers may pass null. Otherwise the
        // given objects are modified in place, and json is returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (params == null) {
            params = new JSONObject();
        }
        // Each session value is written only when non-empty, so a logged-out user produces no
        // token or userid keys. gcid goes into params, while token and userid go at the top level.
        if (StringUtil.isNotEmpty(UserUtil.getToken())) {
            json.put("token", UserUtil.getToken());
        }
        if (StringUtil.isNotEmpty(UserUtil.getGcid())) {
            params.put("gcid", UserUtil.getGcid());
        }
        if (StringUtil.isNotEmpty(UserUtil.getUserId())) {
            json.put("userid", UserUtil.getUserId());
        }
        // params is always attached, so putDataJSON(null, null) with no session values returns
        // {"params":{}}.
        json.put("params", params);

        return json;
    }
}
