/*
 * Captures a pattern drawn on the lock view and either records a new gesture or checks one against
 * the gesture stored for the logged-in user. Each finished drawing is turned into a string;
 * strings shorter than four characters are rejected in both modes. In record mode the first valid
 * drawing is kept in mPassword and a second one must match it, after which the gesture is either
 * handed to a new GestureSettingActivity or returned as result 100. In verify mode the stored
 * "<minutes>,<gesture>" entry is split on the comma, and a match returns result 101 with the whole
 * entry.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.interfaces.PatternLockViewListenerInterface;
import com.ralnedor.pms.ui.widget.PatternLockView;
import com.ralnedor.pms.utils.PatternLockUtils;
import com.ralnedor.pms.utils.PreferenceUtils;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

/**
 * 手势设置
 */
public class GesturePasswordSettingActivity extends BaseActivity {

    private TextView tv_agps_gesture_step;//提示第几步
    private TextView tv_agps_gesture_prompt;//第一行提示文字
    private PatternLockView plv_agps_gesture_password;//手势控件
    /**
     * Chooses the mode of onLockViewComplete: false records a new gesture by drawing it twice,
     * true checks the drawing against the stored gesture. Filled in initData from the intent
     * extra, false when absent.
     */
    private Boolean isGestureSwitch = null;//是否关闭手势密码
    /**
     * Read in initData with a default of 1, so a caller must pass 0 to get the launch of
     * GestureSettingActivity; any other value returns result code 100 instead.
     */
    private int isPage;//0 时完成后启动手势设置界面，否则返回结果
    /**
     * Holds the first drawing while recording; the empty string means no first drawing yet, which
     * is why a mismatch clears it back to empty.
     */
    private String mPassword = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        addViewToParentLayout(R.layout.activity_gesture_password_setting);

        tv_agps_gesture_step = (TextView) findViewById(R.id.tv_agps_gesture_step);
        tv_agps_gesture_prompt = (TextView) findViewById(R.id.tv_agps_gesture_prompt);
        plv_agps_gesture_password = (PatternLockView) findViewById(R.id.plv_agps_gesture_password);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("绘制手势");
    }

    @Override
    protected void initData() {
        tv_agps_gesture_prompt.setVisibility(View.GONE);
        tv_agps_gesture_step.setText("请绘制您的手势图案");
        isGestureSwitch = getIntent().getBooleanExtra("isGestureSwitch", false);
        isPage = getIntent().getIntExtra("isPage", 1);
        plv_agps_gesture_password.addPatternLockListener(mPatternLockViewListener);
        plv_agps_gesture_password.setTactileFeedbackEnabled(true);
        // Only onComplete drives any logic; the other callbacks just log or hide the prompt.
        plv_agps_gesture_password.resetPattern();

    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
    }

    /**
     * PatternLock控件监听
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
     * PatternLock控件开始
     */
    private void onLockViewStarted() {
        Log.d("devlog", "手势开始");
        // Hides the error prompt from a previous attempt as soon as a new drawing begins.
        tv_agps_gesture_prompt.setVisibility(View.GONE);
    }

    /**
     * PatternLock控件进度
     */
    private void onLockViewProgress(List<PatternLockView.Dot> progressPattern) {
        Log.d("devlog", "手势进度");
    }

    /**
     * PatternLock控件完成
     */
    private void onLockViewComplete(List<PatternLockView.Dot> pattern) {
        Log.d("devlog", "手势最终密码");
        // This string is what is compared, returned and later stored as the gesture.
        String password = PatternLockUtils.patternToString(plv_agps_gesture_password, pattern);
        //判断是自动连接的点是否小于4个
        if (password.length() < 4) {
            // Any string shorter than four characters is rejected before either mode runs, so no
            // short gesture is recorded or checked; the drawing stays on screen marked WRONG.
            tv_agps_gesture_prompt.setVisibility(View.VISIBLE);
            plv_agps_gesture_password.setViewMode(PatternLockView.WRONG);
            tv_agps_gesture_prompt.setTextColor(getResources().getColor(R.color.red_ff4642));
            tv_agps_gesture_prompt.setText("请至少连接四个点");
            PatternLockUtils.shock(tv_agps_gesture_prompt);
        } else {
            //判断是否是设置手势密码
            if (!isGestureSwitch) {
                //判断是否已绘制过第一次
                if (StringUtil.isNotEmpty(mPassword)) {
                    //判断第一次绘制的手势与第二次绘制的是否一致
                    if (password.equals(mPassword)) {
                        //isPage 等于0时启动手势设置
                        if (isPage == 0) {
                            // With isPage 0 the confirmed gesture goes to a fresh
                            // GestureSettingActivity, whose initData stores it with the current
                            // lock time; CLEAR_TOP closes activities above an existing instance of
                            // it in the task.
                            Intent intent = new Intent();
                            intent.putExtra("password", password);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setClass(this, GestureSettingActivity.class);
                            startActivity(intent);
                        } else {
                            // Result 100 carries the confirmed gesture back to
                            // GestureSettingActivity.onActivityResult, which writes it as
                            // "<minutes>,<gesture>".
                            setResult(100, new Intent().putExtra("password", password));
                        }
                        finish();
                    } else {
                        tv_agps_gesture_prompt.setVisibility(View.VISIBLE);
                        plv_agps_gesture_password.setViewMode(PatternLockView.WRONG);
                        tv_agps_gesture_prompt.setTextColor(getResources().getColor(R.color.red_ff4642));
                        tv_agps_gesture_prompt.setText("两次绘制的手势不一致，请从新绘制");
                        PatternLockUtils.shock(tv_agps_gesture_prompt);
                        // Clearing the first drawing makes the next attempt count as a new first
                        // drawing, so the user must draw the gesture twice again.
                        mPassword = "";
                        plv_agps_gesture_password.resetPattern();
                    }

                } else {
                    // A first drawing is only remembered; nothing is returned until a second one
                    // matches it.
                    mPassword = password;
                    plv_agps_gesture_password.resetPattern();
                    tv_agps_gesture_prompt.setVisibility(View.GONE);
                    tv_agps_gesture_step.setText("在次绘制手势图案进行确认");
                }

            } else if (BaseApplication.mCache != null && StringUtil.isNotEmpty(BaseApplication.mCache.getString("login_userName", ""))) {
                //验证手势密码信息
                String userName = BaseApplication.mCache.getString("login_userName", "");
                // Verification needs a cached user name and a stored entry for it; without either,
                // finishing a drawing in this mode does nothing.
                if (StringUtil.isNotEmpty(PreferenceUtils.getString(this, userName))) {
                    String uesrInfo = PreferenceUtils.getString(this, userName);
                    //判断手势密码的准确性
                    String[] ss = uesrInfo.split(",");
                    try {
                        // Stored values have the form "<minutes>,<gesture>"; for "5,abcd" the
                        // split gives ["5", "abcd"] and "abcd" is compared.
                        String gesturePwd = ss[1];
                        if (StringUtil.isNotEmpty(gesturePwd) && gesturePwd.equals(password)) {
                            // Result 101 returns the whole stored string, which
                            // GestureSettingActivity takes as the signal to delete the entry and
                            // turn the switch off.
                            setResult(101, new Intent().putExtra("uesrInfo", uesrInfo));
                            finish();
                        } else {
                            tv_agps_gesture_prompt.setVisibility(View.VISIBLE);
                            plv_agps_gesture_password.setViewMode(PatternLockView.WRONG);
                            tv_agps_gesture_prompt.setTextColor(getResources().getColor(R.color.red_ff4642));
                            tv_agps_gesture_prompt.setText("手势验证失败！");
                            PatternLockUtils.shock(tv_agps_gesture_prompt);
                            plv_agps_gesture_password.resetPattern();
                        }

                    } catch (Exception e) {
                        // Reached when the stored value has nothing after a comma, so ss[1] is out
                        // of range; here the pattern is not reset, unlike the mismatch branch.
                        plv_agps_gesture_password.setViewMode(PatternLockView.WRONG);
                        tv_agps_gesture_prompt.setTextColor(getResources().getColor(R.color.red_ff4642));
                        tv_agps_gesture_prompt.setText("手势验证失败！");
                        PatternLockUtils.shock(tv_agps_gesture_prompt);
                    }
                }
            }
        }
    }

    /**
     * PatternLock控件清除
     */
    private void onLockViewCleared() {
        Log.d("devlog", "手势取消");


    }

    /**
     * 重写返回按键
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Leaving without setResult gives the caller a null data intent, so GestureSettingActivity
        // changes nothing.
        finish();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_tfour_back:
                finish();
                break;
        }
    }

}
