/*
 * Collects static helpers that the app's screens call directly: toasts, permission-mark checks,
 * network and JSON result lookups, soft-keyboard control, empty-list placeholders, dialing, list
 * splitting, unit conversion, a shared loading dialog, number and date formatting, and building a
 * house address. Several methods only forward to PermissionManager, NetUtil, JsonUtil, AnimUtil or
 * LogUtil, so their behaviour lives in the callee. The only state is the static mLoadingDialog:
 * startLoading replaces whatever it holds and cancelLoading clears it, so at most one loading
 * dialog is tracked at a time.
 */
package com.ralnedor.pms.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseBean;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.manager.MyActivityManager;
import com.ralnedor.pms.manager.PermissionManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 常用工具：提示、权限、网络、返回结果解析、键盘、加载框等
 */
public class Utils {

    /**
     * Holds the one loading dialog currently tracked; it is set only by startLoading and cleared
     * only by cancelLoading, and it is shared by every caller in the process.
     */
    private static ProgressDialog mLoadingDialog;

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 是否有该权限标识，showToast为true时无权限会提示
     */
    public static boolean havePermissions(Context context, boolean showToast, String mark) {
        // The yes/no answer comes entirely from PermissionManager; the toast is just a side
        // effect, shown when showToast is set and the mark is denied.
        boolean have = PermissionManager.instance().judgeHouseTypePower(mark);
        if (!have && showToast) {
            showToast(context, "您还没有权限");
        }
        return have;
    }

    /**
     * 按房源类型检查权限：houseTypecode为"1"集中用jzMark，"2"合租、"4"户型用hzMark，"3"散租用zzMark
     */
    public static boolean havePermissions(Context context, boolean showToast, String hzMark, String zzMark,
                                          String jzMark, String houseTypecode) {
        // mark stays null for any code outside "1" to "4", including a null code, and that null is
        // passed on unchanged. For example, code "4" selects hzMark, the same as "2".
        String mark = null;
        if ("1".equals(houseTypecode)) {
            mark = jzMark;
        } else if ("2".equals(houseTypecode) || "4".equals(houseTypecode)) {
            mark = hzMark;
        } else if ("3".equals(houseTypecode)) {
            mark = zzMark;
        }
        return havePermissions(context, showToast, mark);
    }

    /**
     * 是否有该权限标识（不提示）
     */
    public static boolean havePermissi(String mark) {
        return PermissionManager.instance().judgeHouseTypePower(mark);
    }

    /**
     * 按钮权限检查
     */
    public static boolean inspectButtonQuanXian(String mark) {
        return PermissionManager.instance().judgeHouseTypePower(mark);
    }

    /**
     * 网络是否可用，不可用时提示
     */
    public static boolean isNetworkAvailable(Context context) {
        return NetUtil.isNetworkAvailable();
    }

    public static WifiInfo getWifiInfo(Context context) {
        return NetUtil.getWifiInfo();
    }

    /**
     * 返回结果解析，状态码不为200时提示错误信息
     */
    public static boolean getResultCode(Context context, String json) {
        return JsonUtil.getResultCode(context, json);
    }

    /**
     * 返回结果解析，isShow为true时在当前Activity中提示错误信息
     */
    public static boolean getResultCode(Context context, String json, boolean isShow) {
        return JsonUtil.getResultCode(context, json, isShow);
    }

    /**
     * 由json中获取状态码
     */
    public static String jsonResult(Context context, String json) {
        return JsonUtil.jsonResult(context, json);
    }

    /**
     * 组装请求的data：{"params":{...},"token":..,"userid":..}
     */
    public static String putDataJSON(JSONObject json, JSONObject params) {
        // JsonUtil builds the wrapped object and it is turned into a string here, so callers get
        // text that is ready to send.
        return JsonUtil.putDataJSON(json, params).toJSONString();
    }

    /**
     * 收起软键盘
     */
    public static void closeInPut(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus is null when no view holds focus, so the decor view is used instead and
        // there is always a window token to pass.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void closeInPut(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 输入框获取焦点并弹出软键盘
     */
    public static void forEdit(Context context, EditText editText) {
        // The field is made focusable, in touch mode too, before requestFocus, because
        // requestFocus does nothing on a view that cannot take focus; showSoftInput then targets
        // that field.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * 列表为空时显示背景提示，例：name为"合同"时提示"您还没有合同列表"
     */
    public static void listBackgroundVisible(int size, View background, TextView tishi, String name) {
        listCustomBackgroundTitle(size, background, tishi, "您还没有" + name + "列表");
    }

    /**
     * 列表为空时显示背景及自定义提示
     */
    public static void listCustomBackgroundTitle(int size, View background, TextView tishi, String title) {
        // Only the empty branch sets the text, so a title passed while size is positive is
        // ignored.
        if (size > 0) {
            background.setVisibility(View.GONE);
        } else {
            background.setVisibility(View.VISIBLE);
            tishi.setText(title);
        }
    }

    /**
     * 拨打电话（进入拨号界面），号码为空时提示msg
     */
    public static void callPhone(String phone, String msg, Context context) {
        if (StringUtil.isNotEmpty(phone)) {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed. The number is trimmed first, so " 138 " becomes tel:138.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
            // Starting an activity from a non-Activity context such as the application requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            showToast(context, msg);
        }
    }

    /**
     * 给view设置点击拨打电话
     */
    public static void callPhone(View view, final String phone, final String msg, final Context context) {
        // The listener captures phone, msg and context when it is bound; to change them, bind the
        // view again.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(phone, msg, context);
            }
        });
    }

    /**
     * 把list按顺序平均分成n组（空组不加入），例：6条分4组为2、2、1、1
     */
    public static <T> List<List<T>> averageAssignMoreList(List<T> list, int n) {
        // The first list.size() % n groups each get one extra item, so sizes differ by at most one
        // and keep source order. For example, 2 items into 4 groups gives number 0 and remainder
        // 2, so counts are 1,1,0,0 and only two groups are returned. n must be positive: an n of 0
        // throws ArithmeticException in the division.
        List<List<T>> result = new ArrayList<>();
        int number = list.size() / n;
        int remainder = list.size() % n;
        int offset = 0;
        for (int i = 0; i < n; i++) {
            int count = i < remainder ? number + 1 : number;
            if (count > 0) {
                // Each group is copied into its own ArrayList, so it is not a view of the source
                // and stays valid if the source list changes later.
                result.add(new ArrayList<>(list.subList(offset, offset + count)));
            }
            offset += count;
        }
        return result;
    }

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 显示加载框；传入的不是Activity时显示在当前Activity上
     */
    public static void startLoading(Context context) {
        // A dialog needs an activity window, so for any other context the current activity tracked
        // by MyActivityManager is used.
        Activity activity = context instanceof Activity ? (Activity) context
                : MyActivityManager.getInstance().getCurrentActivity();
        // Nothing is shown when there is no activity or it is finishing, since a dialog cannot be
        // attached to a window that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Any earlier dialog is dismissed first; otherwise overwriting the field would leave it on
        // screen with no reference left to close it.
        cancelLoading();
        mLoadingDialog = new ProgressDialog(activity);
        mLoadingDialog.setMessage("加载中...");
        // Outside touches are ignored, so the dialog stays up until cancelLoading; the back key is
        // not blocked here.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
    }

    /**
     * 关闭加载框
     */
    public static void cancelLoading() {
        if (mLoadingDialog != null) {
            // dismiss can throw when the dialog's activity is already gone. Any exception is
            // swallowed and the field is cleared either way, so the next startLoading starts
            // fresh.
            try {
                mLoadingDialog.dismiss();
            } catch (Exception e) {
            }
            mLoadingDialog = null;
        }
    }

    /**
     * 保留两位小数
     */
    public static String getTwoNum(double num) {
        // Uses DecimalFormat's default HALF_EVEN rounding and the default locale's symbols; for
        // example, 3.14159 gives "3.14" and 2 gives "2.00".
        return new DecimalFormat("0.00").format(num);
    }

    /**
     * 是否为整数（空串也算，便于清空输入框）
     */
    public static boolean isInteger(String str) {
        // The digit part may be empty, so "", "+" and "-" all match, as do "+12" and "-007"; "1.5"
        // and " 3" do not. A null str throws NullPointerException in matcher.
        return Pattern.compile("^[-\\+]?[\\d]*$").matcher(str).matches();
    }

    /**
     * 设备唯一标识
     */
    public static String getDeviceId(Context context) {
        // Returns the ANDROID_ID value from Settings.Secure unchanged.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 状态栏占位view，与BaseActivity的状态栏设置相同
     */
    public static void setStatusBar(View view) {
        // The placeholder is sized only when the device can make the status bar transparent and
        // that is turned on; otherwise the view keeps the visibility and height its layout gave
        // it.
        if (Constants.STATUS_BAR_CAN_TRANSPARENT && Constants.STATUS_BAR_IS_TRANSPARENT) {
            view.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lf = view.getLayoutParams();
            // The height is written into the existing layout params and applied again with
            // setLayoutParams so that the change triggers a new layout.
            lf.height = Constants.STATUS_BAR_HEIGHT;
            view.setLayoutParams(lf);
            view.setBackgroundColor(view.getResources().getColor(R.color.state_bar_color));
        }
    }

    /**
     * 房源地址：小区+楼号+单元+房间，例："X小区3号楼2单元301室"，整租时为房号
     */
    public static String getHouseAddress(HouseBean house) {
        // Empty parts are skipped, so a house with only a community name yields just that name,
        // and one with no parts yields "".
        String adress = "";
        if (StringUtil.isNotEmpty(house.getQuyuCName())) {
            adress += house.getQuyuCName();
        }
        if (StringUtil.isNotEmpty(house.getLouNo())) {
            adress += house.getLouNo() + "号楼";
        }
        if (StringUtil.isNotEmpty(house.getMen())) {
            adress += house.getMen() + "单元";
        }
        if (StringUtil.isNotEmpty(house.getFangjianName())) {
            // A room name of "整租" marks a whole rental. In that case the house number fangNo is
            // appended with no "室" suffix, so "X小区3号楼2单元" becomes "X小区3号楼2单元1201" when fangNo is
            // "1201".
            if ("整租".equals(house.getFangjianName()))
                adress += house.getFangNo();
            else
                adress += house.getFangjianName() + "室";
        }
        return adress;
    }

    /**
     * 是否为(0,0)点（未定位）
     */
    public static boolean isZeroPoint(double lat, double lng) {
        // Both coordinates must equal zero exactly, so (0, 0.0001) counts as a real point.
        return lat == 0 && lng == 0;
    }

    /**
     * 渐隐后隐藏
     */
    public static void setViewAlphaAnim(View view) {
        AnimUtil.setAlphaGone(view);
    }

    /**
     * 显示并渐显，fromAlpha、toAlpha为null时分别为0、1
     */
    public static void setViewVisibleAlpha(View view, Float fromAlpha, Float toAlpha, long duration) {
        view.setVisibility(View.VISIBLE);
        // Alpha is set before the animator runs, so the fade starts from fromAlpha rather than the
        // view's previous alpha. ViewPropertyAnimator starts by itself, so no start call is
        // needed.
        view.setAlpha(fromAlpha == null ? 0f : fromAlpha);
        view.animate().alpha(toAlpha == null ? 1f : toAlpha).setDuration(duration);
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getTodayDate() {
        // A new formatter is built on each call, so none is shared between threads; the date is
        // taken in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * 版本名称
     */
    public static String getVersion(Context context) {
        try {
            // Reads versionName of the app's own package; "" is returned if the package manager
            // reports the package as missing.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void e(String tag, String msg) {
        LogUtil.e(tag, msg);
    }
}
