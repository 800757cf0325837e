/*
 * A screen that checks a drawn gesture pattern against one stored for the logged-in user, and
 * offers a reset through a server request. The pattern view reports drawing events to a listener
 * field, which hands each one to a private handler. Only completion does real work: it turns the
 * dots into a string and compares it with the second comma-separated field of the preference
 * stored under the cached login user name. A match closes the screen, and a mismatch shows an
 * error and shakes the prompt. The forget-password link opens a dialog whose confirm button posts
 * the user name and the typed password; a success result removes the stored entry and opens the
 * pattern setup screen.
 */
package com.ralnedor.pms.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.PatternLockViewListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.PatternLockView;
import com.ralnedor.pms.utils.PatternLockUtils;
import com.ralnedor.pms.utils.PreferenceUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.List;

/**
 * 解锁密码页面
 */
public class GestureUnlockActivity extends BaseActivity {
    private TextView tv_agu_gesture_step;  //手势大提示语
    private TextView tv_agu_gesture_prompt; //手势小提示语
    private PatternLockView plv_agu_gesture_password; //图形锁
    private TextView tv_agu_forget_password; //忘记密码

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be attached before the findViewById lookups below, because all four
        // views come from it.
        addViewToParentLayout(R.layout.activity_gesture_unlock);
        removeTitle();
        tv_agu_gesture_step = (TextView) findViewById(R.id.tv_agu_gesture_step);
        tv_agu_gesture_prompt = (TextView) findViewById(R.id.tv_agu_gesture_prompt);
        plv_agu_gesture_password = (PatternLockView) findViewById(R.id.plv_agu_gesture_password);
        tv_agu_forget_password = (TextView) findViewById(R.id.tv_agu_forget_password);

    }

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void initData() {
        // The small prompt stays hidden until a rejection or a result needs it.
        tv_agu_gesture_prompt.setVisibility(View.GONE);
        tv_agu_gesture_step.setText("请绘制您的手势图案");

        // 添加监听事件
        plv_agu_gesture_password.addPatternLockListener(mPatternLockViewListener);
        // 振动效果
        plv_agu_gesture_password.setTactileFeedbackEnabled(true);
        plv_agu_gesture_password.resetPattern();
    }

    @Override
    protected void initOnclickListenter() {
        tv_agu_forget_password.setOnClickListener(this);
    }

    /**
     * Registered on the pattern view in initData. Each callback only forwards to a private method
     * of the activity, so the UI logic lives there.
     */
    private PatternLockViewListenerInterface mPatternLockViewListener = new PatternLockViewListenerInterface() {
        @Override
        public void onStarted() {
            onLockViewStarted();
        }

        @Override
        public void onProgress(List<PatternLockView.Dot> progressPattern) {
            onLockViewProgress(progressPattern);
        }

        @Override
        public void onComplete(List<PatternLockView.Dot> pattern) {
            onLockViewComplete(pattern);
        }

        @Override
        public void onCleared() {
            onLockViewCleared();
        }
    };

    /**
     * 手势开始
     */
    private void onLockViewStarted() {
        Log.d("gesture", "手势开始");
        // Starting a new drawing hides any error left from the previous attempt.
        tv_agu_gesture_prompt.setVisibility(View.GONE);
    }

    /**
     * 手势进度
     *
     * @param progressPattern 当前已连接的点
     */
    private void onLockViewProgress(List<PatternLockView.Dot> progressPattern) {
        Log.d("gesture", "手势进度: " + progressPattern.size());
    }

    /**
     * 手势完成
     *
     * @param pattern 解锁完成的最终密码
     */
    private void onLockViewComplete(List<PatternLockView.Dot> pattern) {
        Log.d("gesture", "手势最终密码: " + pattern.size());
        // The four-point rule below checks the length of this string.
        String password = PatternLockUtils.patternToString(plv_agu_gesture_password, pattern);

        // A short pattern is rejected before any stored value is read. The view is marked WRONG
        // and the prompt shakes, but the pattern is not reset here, unlike the mismatch branch.
        if (password.length() < 4) {
            tv_agu_gesture_prompt.setVisibility(View.VISIBLE);
            // PatternLockView.WRONG is used on every rejection path in this class.
            plv_agu_gesture_password.setViewMode(PatternLockView.WRONG);
            tv_agu_gesture_prompt.setText("请至少连接四个点");
            PatternLockUtils.shock(tv_agu_gesture_prompt);
        } else if (BaseApplication.mCache != null && StringUtil.isNotEmpty(BaseApplication.mCache.getString("login_userName", ""))) {
            String userName = BaseApplication.mCache.getString("login_userName", "");
            if (StringUtil.isNotEmpty(PreferenceUtils.getString(this, userName))) {
                // The stored value is split on commas and field 1 is compared. For example, "x,y"
                // splits to ["x","y"] and "y" is compared. A value with no comma gives a
                // one-element array, so ss[1] throws and the catch below handles it.
                String[] ss = PreferenceUtils.getString(this, userName).split(",");
                try {
                    String gesturePwd = ss[1];
                    if (StringUtil.isNotEmpty(gesturePwd) && gesturePwd.equals(password)) {
                        tv_agu_gesture_prompt.setVisibility(View.VISIBLE);
                        tv_agu_gesture_prompt.setText("手势正确！");
                        // On a match the prompt text is set and the activity finishes right away.
                        finish();
                    } else {
                        tv_agu_gesture_prompt.setVisibility(View.VISIBLE);
                        plv_agu_gesture_password.setViewMode(PatternLockView.WRONG);
                        tv_agu_gesture_prompt.setText("手势密码错误！");
                        PatternLockUtils.shock(tv_agu_gesture_prompt);
                        // The pattern is cleared after a mismatch so the user can draw again.
                        plv_agu_gesture_password.resetPattern();
                    }
                } catch (Exception e) {
                    plv_agu_gesture_password.setViewMode(PatternLockView.WRONG);
                    tv_agu_gesture_prompt.setText("手势密码错误！");
                    PatternLockUtils.shock(tv_agu_gesture_prompt);
                }
            }
        }
    }

    /**
     * 手势重置
     */
    private void onLockViewCleared() {
        Log.d("gesture", "手势取消");
    }

    /**
     * Key events that reach this override are ignored.
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_agu_forget_password:
                showForgetPasswordDialog();
                break;
            default:
                break;
        }
    }
    /**
     * 忘记密码弹窗
     */
    public void showForgetPasswordDialog() {
        // userName stays empty when no login name is cached. That empty value is then passed on to
        // the reset request.
        String userName = "";
        if (BaseApplication.mCache != null && StringUtil.isNotEmpty(BaseApplication.mCache.getString("login_userName", ""))) {
            userName = BaseApplication.mCache.getString("login_userName", "");
        }

        View view_dialog = LayoutInflater.from(this).inflate(R.layout.dialog_gesture_forget_pwd, null);
        LinearLayout ll_dgfp_gesture_pwd_view = (LinearLayout) view_dialog.findViewById(R.id.ll_dgfp_gesture_pwd_view);
        TextView tv_dgfp_username = (TextView) view_dialog.findViewById(R.id.tv_dgfp_username);
        final EditText et_dgfp_pwd = (EditText) view_dialog.findViewById(R.id.et_dgfp_pwd);
        Button btn_dgfp_cancel = (Button) view_dialog.findViewById(R.id.btn_dgfp_cancel);
        Button btn_dgfp_confirm = (Button) view_dialog.findViewById(R.id.btn_dgfp_confirm);
        final Dialog dialog = new Dialog(this, R.style.ShareDialog);
        dialog.setCanceledOnTouchOutside(true);

        // The dialog content width is set to the screen width minus 100 pixels, so a 1080-pixel
        // display gives 980. If reading the metrics throws, the exception is swallowed and the
        // layout keeps its width from the layout file.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll_dgfp_gesture_pwd_view.getLayoutParams(); //取控件当前的布局参数
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            linearParams.width = dm.widthPixels - 100;
        } catch (Exception e) {

        }
        ll_dgfp_gesture_pwd_view.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        if (BaseApplication.mCache != null && StringUtil.isNotEmpty(BaseApplication.mCache.getString("login_userName", ""))) {
            tv_dgfp_username.setText(userName);
        }
        dialog.setContentView(view_dialog);
        dialog.show();

        // 取消
        btn_dgfp_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // 确认
        final String finalUserName = userName;
        // userName is reassigned above, so it is copied into a final local that the anonymous
        // listener can capture.
        btn_dgfp_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    // The request is sent only when StringUtil.isNotEmpty returns true for the
                    // entered text. The dialog is dismissed either way.
                    if (StringUtil.isNotEmpty(et_dgfp_pwd.getText().toString())) {
                        forgetPasswordRequest(finalUserName, et_dgfp_pwd.getText().toString());
                    }
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 忘记密码的请求
     */
    private void forgetPasswordRequest(final String userName, String Pwd) {
        String url = NetUrl.FORGETPASSWORD;
        // The request body holds the user name as accountName and the typed text as accountPwd.
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("accountName", userName);
            paramsJSON.put("accountPwd", Pwd);
            Log.e("TAG------", "获取请假明细列表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                // Utils.getResultCode decides success from the response. Only then is the stored
                // entry removed, the setup screen opened with isGestureSwitch false and isPage 0,
                // and this screen finished. A failure response and onFailure leave the screen
                // unchanged.
                if (Utils.getResultCode(mContext, s)) {
                    showToast("操作成功！");
                    if (StringUtil.isNotEmpty(PreferenceUtils.getString(GestureUnlockActivity.this, userName))) {
                        PreferenceUtils.remove(GestureUnlockActivity.this, userName);
                    }
                    Intent intent=new Intent();
                    intent.putExtra("isGestureSwitch",false);
                    intent.putExtra("isPage",0);
                    intent.setClass(GestureUnlockActivity.this, GesturePasswordSettingActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }
}
