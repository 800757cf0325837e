/*
 * Dials a phone number after a confirm dialog, reads the screen size, and validates a verification
 * code, password and mobile number. Each validator toasts the first rule that fails. The two View
 * overloads only attach a click listener that later calls the three-argument callPhone, so dialing
 * happens only after a click and a confirmation. The validators are instance methods, so callers
 * need a PhoneUtil instance.
 */
package com.ralnedor.pms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;

import com.ralnedor.pms.interfaces.ConfirmOrCancelInter;
import com.ralnedor.pms.ui.dialog.ConfirmOrCancelDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 手机相关工具
 */

public class PhoneUtil {
    /**
     * 拨打电话
     */
    public static void callPhone(View view, final String phoneNum, final String toast, final Context context) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Context is cast to Activity only when the view is clicked, so callers must
                // pass an Activity here.
                callPhone(phoneNum, toast, (Activity) context);
            }
        });
    }

    /**
     * 拨打电话
     */
    public static void callPhone(View view, final String phoneNum, final String toast, final Activity activity) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(phoneNum, toast, activity);
            }
        });
    }

    /**
     * 拨打电话
     */
    public static void callPhone(final String phoneNum, final String toast, final Activity activity) {
        // An empty number shows the caller-supplied toast instead of the dialog.
        if (StringUtil.isNotEmpty(phoneNum)) {
            ConfirmOrCancelDialog.getInstance().build(activity, "\u62e8\u6253\u7535\u8bdd\uff1a", phoneNum, new ConfirmOrCancelInter() {
                @Override
                public void onConfirm() {
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call. For example, "12345678" becomes "tel:12345678".
                        Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                        intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intentPhone);
                    } catch (Exception e) {
                        ToastUtil.showToast("\u60a8\u7684\u8bbe\u5907\u4e0d\u652f\u6301\u6b64\u529f\u80fd");
                    }
                }

                @Override
                public void onCancel() {

                }
            });

        } else {
            ToastUtil.showToast(toast);
        }
    }

    /**
     * 获取屏幕高度
     */
    public static int getHeight() {
        // The value is in pixels and is read from the current resources, so it follows the current
        // display configuration.
        DisplayMetrics displayMetrics = BaseUtil.getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        LogUtil.v("heigth\uff1a" + height);
        return height;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getWidth() {
        DisplayMetrics displayMetrics = BaseUtil.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        LogUtil.v("width\uff1a" + width);
        return width;
    }

    /**
     * 验证密码
     *
     * @param inputCode 输入的验证码
     * @param code      获取的验证码
     * @param pwd       密码
     */
    public boolean verificationPassword(String inputCode, String code, String pwd) {
        // Checks run in this order: code not empty, code matches, password not empty, password
        // length. A null argument throws instead of toasting.
        if (!inputCode.equals("")) {
            if (inputCode.equals(code)) {
                if (!pwd.equals("")) {
                    char[] pwdC = pwd.toCharArray();
                    // A length above 5 means at least six characters: "abc123" passes and "abc12"
                    // fails.
                    if (pwdC.length > 5) {
                        return true;
                    } else {
                        ToastUtil.showToast("\u5bc6\u7801\u957f\u5ea6\u4e0d\u5c11\u4e8e6\u4f4d\uff01");
                        return false;
                    }
                } else {
                    ToastUtil.showToast("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u7ee7\u7eed\u8f93\u5165\uff01");
                    return false;
                }
            } else {
                ToastUtil.showToast("\u9a8c\u8bc1\u7801\u4e0d\u6b63\u786e\u6216\u5df2\u8d85\u65f6");
                return false;
            }
        } else {
            ToastUtil.showToast("\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u7ee7\u7eed\u8f93\u5165");
            return false;
        }
    }

    /**
     * 验证手机号
     */
    public boolean verificationPhoneNum(String phoneNum) {
        // Checks run in this order: not empty, exactly 11 characters, then the prefix pattern.
        if (!phoneNum.equals("")) {
            char[] phoneNumC = phoneNum.toCharArray();
            if (phoneNumC.length == 11) {
                if (regExpPhoneNum(phoneNum)) {
                    return true;
                } else {
                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7!");
                    return false;
                }
            } else {
                ToastUtil.showToast("\u8bf7\u8f93\u516511\u4f4d\u7684\u624b\u673a\u53f7!");
                return false;
            }
        } else {
            ToastUtil.showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7!");
            return false;
        }
    }

    /**
     * 手机号正则匹配
     */
    public boolean regExpPhoneNum(String phone) {
        boolean flag = true;
        // The pattern accepts 13x, 15x except 154, 18x, and the listed 14x and 17x prefixes, each
        // followed by exactly 8 digits. For example, 13812345678 matches and 15412345678 does not;
        // the ^ and $ anchors make find require a full match.
        Pattern pp = Pattern.compile("^((13[0-9])|(15[0-35-9])|(18[0-9])|145|147|149|170|171|173|175|176|177|178)\\d{8}$");
        Matcher ma = pp.matcher(phone);
        if (!ma.find()) {
            flag = false;
        }
        return flag;
    }

}
