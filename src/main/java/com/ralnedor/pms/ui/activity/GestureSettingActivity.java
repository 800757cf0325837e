/*
 * Shows and edits the gesture settings of the logged-in user, kept in preferences under the user
 * name as "<minutes>,<gesture>". initData normalizes the stored lock time into the text view's tag
 * (1, 2, 5 or 10, default 5), rewrites the entry, stores a gesture passed in by
 * GesturePasswordSettingActivity, then sets the switch from whether an entry exists. Tapping the
 * switch opens the drawing screen in verify or record mode; onActivityResult stores a new gesture
 * on result 100 or deletes the entry on result 101. The time dialog rewrites the entry with a new
 * tag, and the forget-password dialog posts the login password to the server and, on success,
 * deletes the entry and opens the drawing screen in record mode.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.utils.PreferenceUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势设置
 */
public class GestureSettingActivity extends BaseActivity {

    private RelativeLayout rl_asg_gesture_switchs;//手势开关
    private ImageView iv_asg_gesture_switchs;//手势开关
    private LinearLayout ll_asg_openlock;//自动开锁
    private LinearLayout ll_asg_forget_gesture_pwd;//忘记手势密码
    /**
     * Its text shows the lock time and its tag holds the minutes as a string ("1", "2", "5" or
     * "10"); every entry this screen writes takes its first part from this tag.
     */
    private TextView tv_asg_openlocktime = null;//锁定时间

    /**
     * Labels offered by showTimeDialog, in display order; filled in initData.
     */
    private List<String> timeList = new ArrayList<>();//自动开锁时间集合
    /**
     * Mirrors whether a gesture entry exists; passed to GesturePasswordSettingActivity, where true
     * means verify and false means record.
     */
    private boolean isGestureSwitch = false;//手势开关返回值
    /**
     * Set only in initData when a login user name is cached; otherwise it stays empty and is still
     * used as the preference key as it stands.
     */
    private String mUserName = "";//用户名

    @Override
    protected void initView(Bundle savedInstanceState) {
        addViewToParentLayout(R.layout.activity_setting_gesture);

        rl_asg_gesture_switchs = (RelativeLayout) findViewById(R.id.rl_asg_gesture_switchs);
        iv_asg_gesture_switchs = (ImageView) findViewById(R.id.iv_asg_gesture_switchs);
        ll_asg_openlock = (LinearLayout) findViewById(R.id.ll_asg_openlock);
        tv_asg_openlocktime = (TextView) findViewById(R.id.tv_asg_openlocktime);
        ll_asg_forget_gesture_pwd = (LinearLayout) findViewById(R.id.ll_asg_forget_gesture_pwd);

    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("手势设置");
    }

    @Override
    protected void initData() {

        // Each label must match a case in showTimeDialog for its pick to set a tag.
        timeList.add("1分钟");
        timeList.add("2分钟");
        timeList.add("5分钟");
        timeList.add("10分钟");
        //初始化手势参数信息
        if (BaseApplication.mCache != null && StringUtil.isNotEmpty(BaseApplication.mCache.getString("login_userName", ""))) {
            mUserName = BaseApplication.mCache.getString("login_userName", "");
            if (StringUtil.isNotEmpty(PreferenceUtils.getString(this, mUserName))) {
                String uesrInfo = PreferenceUtils.getString(this, mUserName);
                // A value with nothing after the comma, such as "5,", splits into one element, so
                // userInfoArry[1] throws and the catch applies the 5-minute default.
                String[] userInfoArry = uesrInfo.split(",");
                String gesturePwd = null;
                try {
                    if (null != userInfoArry[0] && null != userInfoArry[1]) {
                        String gestureTime = userInfoArry[0];
                        gesturePwd = userInfoArry[1];
                        if (StringUtil.isNotEmpty(gestureTime)) {
                            // The switch maps both the labelled and the bare stored forms to the
                            // numeric tag; a stored "2" gives tag "2".
                            tv_asg_openlocktime.setText(gestureTime + "分钟");
                            switch (gestureTime) {
                                case "1分钟":
                                    tv_asg_openlocktime.setTag("1");
                                    break;
                                case "2分钟":
                                    tv_asg_openlocktime.setTag("2");
                                    break;
                                case "5分钟":
                                    tv_asg_openlocktime.setTag("5");
                                    break;
                                case "10分钟":
                                    tv_asg_openlocktime.setTag("10");
                                    break;
                                case "1":
                                    tv_asg_openlocktime.setTag("1");
                                    break;
                                case "2":
                                    tv_asg_openlocktime.setTag("2");
                                    break;
                                case "5":
                                    tv_asg_openlocktime.setTag("5");
                                    break;
                                case "10":
                                    tv_asg_openlocktime.setTag("10");
                                    break;
                            }
                        } else {
                            // An empty time part falls back to 5 minutes, the same default used
                            // when parsing fails or no entry exists.
                            tv_asg_openlocktime.setText("5分钟");
                            tv_asg_openlocktime.setTag("5");
                        }
                    } else {
                        tv_asg_openlocktime.setText("5分钟");
                        tv_asg_openlocktime.setTag("5");
                    }
                } catch (Exception e) {
                    tv_asg_openlocktime.setText("5分钟");
                    tv_asg_openlocktime.setTag("5");
                }
                //重新保存锁定时间和手势密码
                PreferenceUtils.remove(this, mUserName);
                // Writes the entry back with the normalized tag, so a labelled time read above is
                // stored in bare form: "5分钟,abcd" becomes "5,abcd".
                PreferenceUtils.setString(this, mUserName, tv_asg_openlocktime.getTag() + "," + gesturePwd);
            } else {
                tv_asg_openlocktime.setText("5分钟");
                tv_asg_openlocktime.setTag("5");
            }
        }
        // A password extra arrives when GesturePasswordSettingActivity started this screen after a
        // confirmed drawing; it is stored only after the lock time above has been settled, so the
        // tag is set.
        if (null != getIntent() && StringUtil.isNotEmpty(getIntent().getStringExtra("password"))) {
            String password = getIntent().getStringExtra("password");
            // Both branches leave the entry as "<tag>,<password>"; the remove only runs when an
            // entry already exists.
            if (StringUtil.isNotEmpty(PreferenceUtils.getString(this, mUserName))) {
                PreferenceUtils.remove(this, mUserName);
                PreferenceUtils.setString(this, mUserName, tv_asg_openlocktime.getTag() + "," + getIntent().getStringExtra("password"));
            } else {
                PreferenceUtils.setString(this, mUserName, tv_asg_openlocktime.getTag() + "," + getIntent().getStringExtra("password"));
            }
        }
        //根据该用户是否存有手势密码设置开关状态
        if (StringUtil.isNotEmpty(PreferenceUtils.getString(this, mUserName))) {
            isGestureSwitch = true;
            iv_asg_gesture_switchs.setImageDrawable(getResources().getDrawable(R.drawable.gesture_open));
        } else {
            isGestureSwitch = false;
            iv_asg_gesture_switchs.setImageDrawable(getResources().getDrawable(R.drawable.gesture_close));
        }

    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        ll_asg_openlock.setOnClickListener(this);
        ll_asg_forget_gesture_pwd.setOnClickListener(this);
        rl_asg_gesture_switchs.setOnClickListener(this);
    }

    /**
     * 重写返回按键
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        switch (v.getId()) {
            // With the switch on, the drawing screen verifies and returns 101 to turn it off; with
            // it off, it records and returns 100 with the new gesture. No isPage is passed, so it
            // returns a result rather than starting this screen again.
            case R.id.rl_asg_gesture_switchs:
                intent.putExtra("isGestureSwitch", isGestureSwitch);
                intent.setClass(this, GesturePasswordSettingActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_asg_openlock:
                showTimeDialog(timeList, tv_asg_openlocktime);
                break;
            case R.id.ll_asg_forget_gesture_pwd:
                showForgetPwdDialog();
                break;
            case R.id.iv_tfour_back:
                finish();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The tag is read first so a recorded gesture is stored with the lock time on screen: tag
        // "2" and password "abcd" give "2,abcd".
        String gestureTime = (String) tv_asg_openlocktime.getTag();
        // A back press on the drawing screen yields null data, so nothing changes.
        if (requestCode == 0 && data != null) {
            switch (resultCode) {
                case 100: {
                    //重新设置手势密码
                    if (StringUtil.isNotEmpty(data.getStringExtra("password"))) {
                        String password = data.getStringExtra("password");
                        if (BaseApplication.mCache != null && StringUtil.isNotEmpty(BaseApplication.mCache.getString("login_userName", ""))) {
                            String userName = BaseApplication.mCache.getString("login_userName", "");
                            if (StringUtil.isNotEmpty(PreferenceUtils.getString(this, userName))) {
                                PreferenceUtils.remove(this, userName);
                                PreferenceUtils.setString(this, userName, gestureTime + "," + password);
                            } else {
                                PreferenceUtils.setString(this, userName, gestureTime + "," + password);
                            }
                            isGestureSwitch = true;
                            iv_asg_gesture_switchs.setImageDrawable(getResources().getDrawable(R.drawable.gesture_open));
                        }
                    }
                    break;
                }
                case 101: {
                    //关闭手势密码功能
                    if (StringUtil.isNotEmpty(data.getStringExtra("uesrInfo"))) {
                        String uesrInfo = data.getStringExtra("uesrInfo");
                        if (BaseApplication.mCache != null && StringUtil.isNotEmpty(BaseApplication.mCache.getString("login_userName", ""))) {
                            String userName = BaseApplication.mCache.getString("login_userName", "");
                            //移除记录信息
                            PreferenceUtils.remove(this, userName);
                        }
                        isGestureSwitch = false;
                        iv_asg_gesture_switchs.setImageDrawable(getResources().getDrawable(R.drawable.gesture_close));
                    }
                    break;
                }

            }
        }
    }

    /**
     * 锁定时间选择对话框
     */
    public void showTimeDialog(List<String> timeList, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(GestureSettingActivity.this);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        // Each item's listener captures its own label through the final loop variable.
        for (final String time : timeList) {
            dialog.addSheetItem(time, ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    textView.setText(time);
                    // Only the four labels from initData set a tag; any other label leaves the
                    // previous tag in place.
                    switch (time) {
                        case "1分钟":
                            textView.setTag("1");
                            break;
                        case "2分钟":
                            textView.setTag("2");
                            break;
                        case "5分钟":
                            textView.setTag("5");
                            break;
                        case "10分钟":
                            textView.setTag("10");
                            break;
                    }
                    // When an entry exists it is rewritten with the new tag and the old gesture:
                    // "5,abcd" and a pick of 2 minutes give "2,abcd", and a missing gesture part
                    // becomes an empty string. With no entry only the screen changes, and
                    // onActivityResult uses the tag later when a gesture is saved.
                    String gesturePwd = "";
                    if (StringUtil.isNotEmpty(PreferenceUtils.getString(GestureSettingActivity.this, mUserName))) {
                        String uesrInfo = PreferenceUtils.getString(GestureSettingActivity.this, mUserName);
                        String[] ss = uesrInfo.split(",");
                        try {
                            gesturePwd = ss[1];
                        } catch (Exception e) {
                        }
                        PreferenceUtils.remove(GestureSettingActivity.this, mUserName);
                        PreferenceUtils.setString(GestureSettingActivity.this, mUserName,
                                textView.getTag() + "," + gesturePwd);
                    }


                }
            });
        }
        dialog.show();
    }

    /**
     * 忘记手势密码，输入登录密码
     */
    public void showForgetPwdDialog() {
        // Builds a dialog that shows the user name and takes the login password, then hands it to
        // forgetPasswordRequest.
        View view_dialog = LayoutInflater.from(this).inflate(R.layout.dialog_gesture_forget_pwd, null);
        LinearLayout ll_dgfp_gesture_pwd_view = (LinearLayout) view_dialog.findViewById(R.id.ll_dgfp_gesture_pwd_view);
        //登录用户名
        final TextView tv_dgfp_username = (TextView) view_dialog.findViewById(R.id.tv_dgfp_username);
        // 登录密码
        final EditText et_dgfp_pwd = (EditText) view_dialog.findViewById(R.id.et_dgfp_pwd);
        Button btn_dgfp_cancel = (Button) view_dialog.findViewById(R.id.btn_dgfp_cancel);//取消
        Button btn_dgfp_confirm = (Button) view_dialog.findViewById(R.id.btn_dgfp_confirm);//确认

        final Dialog dialog = new Dialog(this, R.style.ShareDialog);
        dialog.setCanceledOnTouchOutside(true);
        //获取对话框宽对象
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll_dgfp_gesture_pwd_view.getLayoutParams(); //取控件当前的布局参数
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            // The dialog content is made 100 pixels narrower than the screen; if reading the
            // metrics fails, the layout parameters are applied unchanged.
            linearParams.width = dm.widthPixels - 100;
        } catch (Exception e) {
        }
        ll_dgfp_gesture_pwd_view.setLayoutParams(linearParams); //使控件的布局参数生效

        tv_dgfp_username.setText(mUserName);
        dialog.setContentView(view_dialog);
        dialog.show();
        //取消按钮
        btn_dgfp_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        //忘记密码
        btn_dgfp_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    //根据用户名和密码判断是否符合
                    if (StringUtil.isNotEmpty(et_dgfp_pwd.getText().toString())) {
                        forgetPasswordRequest(mUserName, et_dgfp_pwd.getText().toString());
                    }
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 忘记手势密码，用登录账号和密码进行验证
     */
    private void forgetPasswordRequest(String userName, String Pwd) {
        String url = NetUrl.FORGETPASSWORD;
        // The body carries the account name and login password; whether the server accepted them
        // is decided by Utils.getResultCode on the response.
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
            public void onSuccess(String response) {
                Log.e("TAG------", "获取请假明细列表返回：" + response);
                // On success the gesture entry is dropped and the drawing screen is opened in
                // record mode, so its result 100 comes back to onActivityResult and stores a new
                // gesture with the current lock time.
                if (Utils.getResultCode(mContext, response)) {
                    showToast("操作成功！");
                    //手势密码需要重置
                    if (StringUtil.isNotEmpty(PreferenceUtils.getString(GestureSettingActivity.this, mUserName))) {
                        //手势密码需要重置
                        PreferenceUtils.remove(GestureSettingActivity.this, mUserName);
                    }
                    isGestureSwitch = false;
                    iv_asg_gesture_switchs.setImageDrawable(getResources().getDrawable(R.drawable.gesture_close));
                    Intent intent = new Intent();
                    intent.putExtra("isGestureSwitch", isGestureSwitch);
                    intent.setClass(GestureSettingActivity.this, GesturePasswordSettingActivity.class);
                    startActivityForResult(intent, 0);
                }
            }

            @Override
            public void onFailure() {

            }

        });

    }

}
