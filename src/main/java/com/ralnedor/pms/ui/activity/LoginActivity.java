/*
 * Presents the login screen: it restores the cached company code and user name, checks the three
 * input fields, posts them with the device identifier to the login endpoint, and on a result
 * stores the user, builds the permission map and opens MainActivity. initView, initTitleBar,
 * initData and initOnclickListenter override BaseActivity hooks. initData blanks the cached "user"
 * entry, so nothing from an earlier session stays under that key until a new login stores one. A
 * hidden four-tap sequence on four images, gated by a fixed company code, reveals a field and
 * picker for switching the server base address, which postUserLogin applies before posting. The
 * back key and loginBack both show an exit dialog whose confirm button goes to the home screen and
 * kills the process.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.Permission;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.ServiceBean;
import com.ralnedor.pms.bean.User;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.manager.PermissionManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.KeyboardStatusDetector;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    private EditText et_login_company_code;
    private EditText et_login_userName;
    private EditText et_login_password;
    private EditText et_login_modify_net;
    private String companyCode;
    private String accountName;
    /**
     * Static, so it outlives this activity instance; loginCheck overwrites it from the password
     * field on each attempt.
     */
    static String accountPWD;//只留在内存，供扫码登录用
    private List<ServiceBean> servicelist;
    /**
     * one, two and three are the steps of the hidden server switch: iv_lg_one sets one, and each
     * later image in order passes the flag on and clears the previous one, while a tap out of
     * order changes nothing except on iv_lg_four.
     */
    private boolean one = false;
    private boolean two = false;
    private boolean three = false;
    private TextView tv_login_IPName;
    private LinearLayout ll_login_modify_net;
    private View v_login_modify_net;
    private RelativeLayout mRl;
    /**
     * Holds the field text after the previous change; while it is empty, a single typed character
     * gets a scheme prefix in onTextChanged.
     */
    private String lastNet = "";//上次编辑的ip地址
    private ImageView mLoginBg;

    @Override
    protected void initView(Bundle savedInstanceState) {

        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_login, null);
        removeTitle();
        addViewToParentLayout(view);
        mRl = (RelativeLayout) findViewById(R.id.rl);
        et_login_company_code = (EditText) findViewById(R.id.et_lg_code);
        et_login_userName = (EditText) findViewById(R.id.et_lg_userName);
        et_login_password = (EditText) findViewById(R.id.et_lg_password);
        et_login_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        tv_login_IPName = (TextView) findViewById(R.id.tv_lg_IPName);
        ll_login_modify_net = (LinearLayout) findViewById(R.id.ll_lg_net);
        et_login_modify_net = (EditText) findViewById(R.id.et_lg_net);
        v_login_modify_net = findViewById(R.id.v_lg_net);
        TextView mTvSole = (TextView) findViewById(R.id.tv_sole);
        mLoginBg = (ImageView) findViewById(R.id.iv_login_background);
        // Shows the device identifier, the same value sent as appNo at login.
        mTvSole.setText("设备标识：" + Utils.getDeviceId(mContext));

        KeyboardStatusDetector keyboardStatusDetector = new KeyboardStatusDetector();
        // Hides the background image while the soft keyboard is visible and shows it again once
        // the keyboard closes.
        keyboardStatusDetector.registerView(mRl).setmVisibilityListener(new KeyboardStatusDetector.KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean keyboardVisible) {
                if (keyboardVisible) {
                    mLoginBg.setVisibility(View.GONE);
                } else {
                    mLoginBg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_lg_status_bar));
    }

    @Override
    protected void initData() {
        // Blanks the stored user on every entry to this screen; only a successful postUserLogin
        // writes it again.
        BaseApplication.mCacheEditor.putString("user", "").commit();
        tv_login_IPName.setVisibility(View.GONE);
        ll_login_modify_net.setVisibility(View.GONE);
        v_login_modify_net.setVisibility(View.GONE);

        // companyCode and accountName keep the cached values even when empty, because loginCheck
        // compares the fields against them to decide whether the cached WorkBenchBean must be
        // cleared.
        if (BaseApplication.mCache.getString("login_companyCode", "") != null) {
            companyCode = BaseApplication.mCache.getString("login_companyCode", "").toString();
            if (!BaseApplication.mCache.getString("login_companyCode", "").toString().equals("")) {
                et_login_company_code.setText(companyCode);
            }
        }
        if (BaseApplication.mCache.getString("login_userName", "") != null) {
            accountName = BaseApplication.mCache.getString("login_userName", "").toString();
            if (!BaseApplication.mCache.getString("login_userName", "").toString().equals("")) {
                et_login_userName.setText(accountName);
            }
        }

    }


    @Override
    protected void initOnclickListenter() {
        findViewById(R.id.iv_lg_one).setOnClickListener(this);
        findViewById(R.id.iv_lg_two).setOnClickListener(this);
        findViewById(R.id.iv_lg_three).setOnClickListener(this);
        findViewById(R.id.iv_lg_four).setOnClickListener(this);
        findViewById(R.id.iv_lg_netBt).setOnClickListener(this);
        findViewById(R.id.bt_lg_button).setOnClickListener(this);

        // Each of the four focus listeners colours the underline view below its field green while
        // focused and light grey otherwise.
        et_login_company_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    findViewById(R.id.v_lg_code).setBackgroundColor(getResources().getColor(R.color.green_style));
                } else {
                    findViewById(R.id.v_lg_code).setBackgroundColor(getResources().getColor(R.color.color_f0f0f0));
                }
            }
        });

        et_login_userName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    findViewById(R.id.v_lg_userName).setBackgroundColor(getResources().getColor(R.color.green_style));
                } else {
                    findViewById(R.id.v_lg_userName).setBackgroundColor(getResources().getColor(R.color.color_f0f0f0));
                }
            }
        });
        et_login_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    findViewById(R.id.v_lg_password).setBackgroundColor(getResources().getColor(R.color.green_style));
                } else {
                    findViewById(R.id.v_lg_password).setBackgroundColor(getResources().getColor(R.color.color_f0f0f0));
                }
            }
        });

        et_login_modify_net.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    findViewById(R.id.v_lg_net).setBackgroundColor(getResources().getColor(R.color.green_style));
                } else {
                    findViewById(R.id.v_lg_net).setBackgroundColor(getResources().getColor(R.color.color_f0f0f0));
                }
            }
        });

        // Long press shows the device identifier in a dialog; returning false reports the long
        // click as not consumed.
        findViewById(R.id.ll_lg_showCode).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AlertDialog isExit = new AlertDialog.Builder(LoginActivity.this).create();
                isExit.setTitle("此设备的唯一编码：");
                isExit.setMessage(Utils.getDeviceId(mContext));
                isExit.setButton("确定", showLongClick);
                isExit.show();
                return false;
            }
        });
        if (et_login_modify_net.getText() != null) {
            et_login_modify_net.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String net = et_login_modify_net.getText().toString().trim();
                    if (!StringUtil.isNotEmpty(lastNet)) {
                        if (net.length() == 1) {
                            et_login_modify_net.setText("http://" + net);
                            et_login_modify_net.setSelection(et_login_modify_net.getText().toString().trim().length());
                        }
                    }
                    lastNet = net;
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
        et_login_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Swallows Enter key events that are not ACTION_DOWN, so a single Enter press
                // triggers login from the down event only.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                if ((actionId == EditorInfo.IME_ACTION_DONE) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Hides the keyboard, then logs in through the button view so loginCheck's
                    // clickable lock applies to it as with a tap.
                    InputMethodManager inputManger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManger.isActive()) {
                        inputManger.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    loginCheck(findViewById(R.id.bt_lg_button));
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Both branches do nothing, so the button only closes the device identifier dialog.
     */
    DialogInterface.OnClickListener showLongClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        AlertDialog isExit = new AlertDialog.Builder(mContext).create();
        // 设置对话框内容
        isExit.setMessage("〒_〒确定要离开我么？");
        // 添加选择按钮并注册监听
        isExit.setButton("确定", listener);
        isExit.setButton2("取消", listener);
        // 显示对话框
        isExit.show();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_lg_netBt:
                showStateDialog(servicelist, et_login_modify_net);
                break;
            case R.id.bt_lg_button:
                loginCheck(v);
                break;
            case R.id.iv_lg_one:
                // The sequence can only start while the company code field holds the fixed code
                // compared here.
                if (getTextString(R.id.et_lg_code).equals("0100099")) {
                    one = true;
                }
                break;
            case R.id.iv_lg_two:
                if (one) {
                    two = true;
                    one = false;
                }
                break;
            case R.id.iv_lg_three:
                if (two) {
                    three = true;
                    two = false;
                }
                break;
            // With three set, this toggles the server row: hiding it also clears three, so the
            // whole sequence must be repeated to show it again, and showing it first fills
            // servicelist, which the picker behind iv_lg_netBt iterates. Without three, only one
            // is cleared.
            case R.id.iv_lg_four:
                if (three) {
                    if (ll_login_modify_net.getVisibility() == View.VISIBLE) {
                        ll_login_modify_net.setVisibility(View.GONE);
                        v_login_modify_net.setVisibility(View.GONE);
                        three = false;
                    } else {
                        setServiceList();
                        ll_login_modify_net.setVisibility(View.VISIBLE);
                        v_login_modify_net.setVisibility(View.VISIBLE);

                    }
                } else {
                    one = false;
                }
                break;
        }
    }


    /**
     * 设置服务器ip列表数据
     */
    private void setServiceList() {
        // Each call builds a new list holding exactly two entries, the public and the test server.
        servicelist = new ArrayList<>();
        ServiceBean publicServiceBean = new ServiceBean();
        publicServiceBean.setServiceName("公网服务器");
        publicServiceBean.setServiceIP("https://server.example");
        servicelist.add(publicServiceBean);

        ServiceBean testServiceBean = new ServiceBean();
        testServiceBean.setServiceName("测试服务器");
        testServiceBean.setServiceIP("http://test-server.example");
        servicelist.add(testServiceBean);
    }

    /**
     * dialog弹出层
     *
     * @param servicelist 服务器ip列表数据
     * @param textView    选中的哪个data
     */
    public void showStateDialog(List<ServiceBean> servicelist, final TextView textView) {
        // Adds one sheet item per list entry. Picking one shows its name in tv_login_IPName; the
        // name written into the field first is always replaced. For the two built-in addresses the
        // field is emptied and the address applied at once through NetUrl.modifyUrl, so
        // postUserLogin's non-empty check then skips it; any other address is put into the field
        // and applied at login.
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (int i = 0; i < servicelist.size(); i++) {
            final String name = servicelist.get(i).getServiceName();
            final String ip = servicelist.get(i).getServiceIP();
            dialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    textView.setText(name);
                    tv_login_IPName.setVisibility(View.VISIBLE);
                    tv_login_IPName.setText(name);
                    if ("https://server.example".equals(ip) || "http://test-server.example".equals(ip)) {
                        textView.setText("");
                        textView.setHint("IP已缓存，无需输入");
                        NetUrl.modifyUrl(ip);
                    } else {
                        textView.setText(ip);
                    }

                }
            });
        }
        dialog.show();
    }

    public void loginCheck(View v) {
        // A changed company code or user name, compared with the cached values or the previous
        // attempt, blanks the cached WorkBenchBean.
        if (!getTextString(R.id.et_lg_code).equals(companyCode)
                || !getTextString(R.id.et_lg_userName).equals(accountName)) {
            BaseApplication.mCacheEditor.putString("WorkBenchBean", "").commit();
        }


        // The button stays unclickable while a request may be running; every path below that does
        // not post enables it again, and postUserLogin enables it in both callbacks.
        v.setClickable(false);
        companyCode = getTextString(R.id.et_lg_code);
        accountName = getTextString(R.id.et_lg_userName);
        accountPWD = getTextString(R.id.et_lg_password);
        // Fields are checked in order code, user name, password; the first empty one gets focus
        // through Utils.forEdit and a toast, and later fields are not checked.
        if (companyCode.equals("")) {
            v.setClickable(true);
            Utils.forEdit(mContext, et_login_company_code);
            Utils.showToast(mContext, "请输入安全码");
        } else if (accountName.equals("")) {
            v.setClickable(true);
            Utils.forEdit(mContext, et_login_userName);
            Utils.showToast(mContext, "请输入用户名");
        } else if (accountPWD.equals("")) {
            v.setClickable(true);
            Utils.forEdit(mContext, gET(R.id.et_lg_password));
            Utils.showToast(mContext, "请输入密码");
        } else {
            if (isNetworkAvailable(mContext)) {
                postUserLogin(v);
            } else {
                v.setClickable(true);
            }
        }
    }

    /**
     * 请求网络登录接口
     */
    private void postUserLogin(final View v) {
        // Records an analytics event tagged with the company code.
        MobclickAgent.onEvent(mContext, "fq_test",companyCode);
        // A non-empty server field overrides the base address before the request URL is read and
        // the request is posted.
        if (et_login_modify_net != null) {
            if (!"".equals(et_login_modify_net.getText().toString().trim())) {
                NetUrl.modifyUrl(et_login_modify_net.getText().toString().trim());
            }
        }

        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("gcid", companyCode);
            paramsJSON.put("accountName", accountName);
            paramsJSON.put("accountPwd", accountPWD);
            paramsJSON.put("appNo", Utils.getDeviceId(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = NetUrl.NEW_LOGIN_STSYE;
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true,
                new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String content) {
                        // The Gson TypeToken supplies the generic type ResultObj<User>, which
                        // fastjson uses to parse the response.
                        ResultObj<User> userInfo = JSON.parseObject(content.toString(), new TypeToken<ResultObj<User>>() {
                        }.getType());
                        // A non-null result counts as success: the user is stored as JSON, the
                        // code and name are cached for the next visit and any stored password
                        // entry is removed.
                        if (userInfo.getResult() != null) {
                            BaseApplication.mCacheEditor.putString("user", JSON.toJSONString(userInfo.getResult())).commit();
                            BaseApplication.mCacheEditor.putString("login_companyCode", companyCode).commit();
                            BaseApplication.mCacheEditor.putString("login_userName", accountName).commit();
                            BaseApplication.mCacheEditor.remove("login_password").commit();

                            //登录成功将首次请求数据设为0
                            BaseApplication.mCacheEditor.putInt("push_num", 0).commit();

                            //初始化权限
                            if (userInfo.getResult().getSystemResourcesList() != null && userInfo.getResult().getSystemResourcesList().size() > 0) {
                                // Keys permissions by mark, so a duplicate mark keeps the later
                                // entry; an absent or empty list leaves PermissionManager
                                // untouched.
                                Map<String, Permission> permissionMap = new HashMap<>();
                                for (Permission systemResources : userInfo.getResult().getSystemResourcesList()) {
                                    permissionMap.put(systemResources.getMark(), systemResources);
                                }
                                PermissionManager.instance().setPermission(permissionMap);
                            }

                            v.setClickable(true);
                            startActivity(new Intent(mContext, MainActivity.class));
                            // Finishing removes the login screen, so back from MainActivity does
                            // not return here.
                            finish();

                        } else {
                            // A null result only re-enables the button; nothing is shown from
                            // here.
                            v.setClickable(true);
                        }
                    }

                    @Override
                    public void onFailure() {
                        v.setClickable(true);
                    }

                });
    }


    /**
     * Same exit dialog as OnKeyDown with a different message, also handled by listener.
     */
    public void loginBack() {
        AlertDialog isExit = new AlertDialog.Builder(mContext).create();
        // 设置对话框内容
        isExit.setMessage("确定要退出吗");
        // 添加选择按钮并注册监听
        isExit.setButton("确定", listener);
        isExit.setButton2("取消", listener);
        // 显示对话框
        isExit.show();
    }

    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                // Confirm launches the home screen and then kills this process; cancel and any
                // other button only dismiss the dialog.
                case DialogInterface.BUTTON_POSITIVE:// "确认"按钮退出程序
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Boolean extra key read by onNewIntent.
     */
    public static final String EXIST = "exist";

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            boolean isExist = intent.getBooleanExtra(EXIST, false);
            if (isExist) {
                finish();
            }
        }
    }
}
