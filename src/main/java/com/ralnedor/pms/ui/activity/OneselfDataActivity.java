/*
 * Shows the signed-in user's profile loaded from the server, opens a separate screen to change the
 * phone number, and uploads a newly picked avatar when the user leaves. initData posts the current
 * user id, and a successful reply fills the fields through setUserInfo, which also creates the
 * photoHead helper. onActivityResult passes picked avatar photos to photoHead (request 1) and
 * stores a changed phone number (request 2). goback uploads the avatar if one was picked, returns
 * picUrl and phone to the caller, and finishes; user, picUrl, phone and photoHead are the state
 * these steps share.
 */
package com.ralnedor.pms.ui.activity;

import com.photoselector.model.PhotoModel;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.User;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.RoundImageView;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.PhotoHeadUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/*个人资料*/
public class OneselfDataActivity extends BaseActivity {

    private RoundImageView iv_apd_photo_head;/*用户头像*/
    private TextView tv_apd_user_name, tv_apd_user_position, tv_apd_user_dept, tv_apd_user_phone, tv_apd_user_work_num, tv_apd_emergency_contact, tv_apd_contact_phone;/*用户名称，用户部门，用户工号*/
    private TextView tv_mine_up_tishi;/*点击上传头像*/
    private LinearLayout ll_apd_user_info, ll_apd_user_phone;
    private PhotoHeadUtils photoHead;

    /**
     * Stays null until getUserInfo succeeds. While null, the phone screen opens without a "user"
     * extra and the avatar upload leaves out id and accountName.
     */
    private User user = null;
    /**
     * Stays "" until setUserPicRequest finds a usable path. goback then returns it as the "pic"
     * extra.
     */
    private String picUrl = "";
    /**
     * The number saved on UserPhoneReplaceActivity, handed back to the mine tab; null if unchanged.
     */
    private String phone;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The application context is what the HTTP calls and most toasts below receive.
        mContext = getApplicationContext();
        addViewToParentLayout(R.layout.activity_personal_data);
        tv_apd_user_name = (TextView) findViewById(R.id.tv_apd_user_name);
        iv_apd_photo_head = (RoundImageView) findViewById(R.id.iv_apd_photo_head);
        tv_mine_up_tishi = (TextView) findViewById(R.id.tv_mine_up_tishi);
        tv_apd_user_work_num = (TextView) findViewById(R.id.tv_apd_user_work_num);
        tv_apd_user_position = (TextView) findViewById(R.id.tv_apd_user_position);
        tv_apd_user_dept = (TextView) findViewById(R.id.tv_apd_user_dept);
        ll_apd_user_phone = (LinearLayout) findViewById(R.id.ll_apd_user_phone);
        tv_apd_user_phone = (TextView) findViewById(R.id.tv_apd_user_phone);
        tv_apd_emergency_contact = (TextView) findViewById(R.id.tv_apd_emergency_contact);
        tv_apd_contact_phone = (TextView) findViewById(R.id.tv_apd_contact_phone);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("个人资料");
    }

    @Override
    protected void initData() {
        // With no network nothing is fetched, so user stays null and photoHead is never created.
        if (Utils.isNetworkAvailable(this)) {
            // 先获取个人信息资料
            getUserInfo();
        }
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        ll_apd_user_phone.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        /*返回键返回*/
        goback();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_tfour_back:
                /*返回*/
                goback();
                break;
            case R.id.ll_apd_user_phone:
                /*修改手机号*/
                if (Utils.havePermissions(OneselfDataActivity.this, true, "fq_pz_yggl_xg")) {
                    if (user != null) {
                        intent.putExtra("user", user);
                    } else {
                        getUserInfo();
                        Utils.showToast(OneselfDataActivity.this, "正在获取信息");
                    }
                    intent.setClass(OneselfDataActivity.this, UserPhoneReplaceActivity.class);
                    // Request code 2 is the one handled by case 2 in onActivityResult.
                    startActivityForResult(intent, 2);
                }
                break;
        }
    }

    /**
     * 获取个人信息数据
     */
    private void getUserInfo() {
        String url = NetUrl.GET_USER_INFO;
        JSONObject jo = new JSONObject();
        try {
            // The id is added only when a current user exists and its id is non-empty. Otherwise
            // an empty JSON object is posted.
            if (BaseApplication.getCurrentUser() != null) {
                if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
                    jo.put("id", BaseApplication.getCurrentUser().getId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, jo, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String message) {
                // fastjson parses the reply using the generic Type taken from a Gson TypeToken. A
                // null result leaves the screen and user unchanged.
                ResultObj<User> resultObj = JSON.parseObject(message.toString(), new TypeToken<ResultObj<User>>() {
                }.getType());
                if (resultObj.getResult() != null) {
                    user = resultObj.getResult();
                    setUserInfo(user);
                }
            }

            @Override
            public void onFailure(String error) {
                Utils.showToast(mContext, error);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Each text field falls back to "暂无" when its value is empty, and role and department are
     * null-checked before their names are read. Without a picture URL the default mine_pic
     * drawable is shown.
     */
    private void setUserInfo(User user) {
        if (user != null) {
            /*姓名*/
            if (StringUtil.isNotEmpty(user.getNickName())) {
                tv_apd_user_name.setText(user.getNickName());
            } else {
                tv_apd_user_name.setText("暂无");
            }

            // 头像
            if (StringUtil.isNotEmpty(user.getPic())) {
                ImageLoaderUtil.setImageView(user.getPic(), iv_apd_photo_head);
            } else {
                iv_apd_photo_head.setImageResource(R.drawable.mine_pic);
            }

            // 工号
            if (StringUtil.isNotEmpty(user.getEmployeeNum())) {
                tv_apd_user_work_num.setText(user.getEmployeeNum());
            } else {
                tv_apd_user_work_num.setText("暂无");
            }

            // 职务(岗位)
            if (user.getRole() != null && StringUtil.isNotEmpty(user.getRole().getName())) {
                tv_apd_user_position.setText(user.getRole().getName());
            } else {
                tv_apd_user_position.setText("暂无");
            }

            // 用户部门
            if (user.getDptm() != null && StringUtil.isNotEmpty(user.getDptm().getName())) {
                tv_apd_user_dept.setText(user.getDptm().getName());
            } else {
                tv_apd_user_dept.setText("暂无");
            }

            // 手机
            if (StringUtil.isNotEmpty(user.getPhone())) {
                tv_apd_user_phone.setText(user.getPhone());
            } else {
                tv_apd_user_phone.setText("暂无");
            }

            // 紧急联系人
            if (StringUtil.isNotEmpty(user.getInstancyUserName())) {
                tv_apd_emergency_contact.setText(user.getInstancyUserName());
            } else {
                tv_apd_emergency_contact.setText("暂无");
            }

            // 紧急联系人手机
            if (StringUtil.isNotEmpty(user.getInstancyUserPhone())) {
                tv_apd_contact_phone.setText(user.getInstancyUserPhone());
            } else {
                tv_apd_contact_phone.setText("暂无");
            }
        }
        // photoHead is rebuilt on every call, even when user is null. It exists only after a
        // successful fetch, which is why goback checks it for null.
        photoHead = new PhotoHeadUtils(this, 1, iv_apd_photo_head, tv_mine_up_tishi);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:  /*更换头像*/
                // Case 1 takes the "photos" list of PhotoModel from the picker result and hands it
                // to photoHead. An empty or missing list is ignored.
                if (data != null && data.getExtras() != null) {
                    List<PhotoModel> paths = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                    if (paths != null && !paths.isEmpty()) {
                        photoHead.forAddPhotoCut(paths);
                    }
                }
                break;
            case 2:  /*修改手机号*/
                // phone changes only when the "userPhone" extra is present. Otherwise it stays
                // null and goback returns null for it.
                if (data!=null&&data.getStringExtra("userPhone")!=null) {
                    phone = data.getStringExtra("userPhone");
                    tv_apd_user_phone.setText(data.getStringExtra("userPhone"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 返回上一个界面
     */
    private void goback() {
        // 未获取到用户信息时头像工具尚未创建
        if (photoHead != null && photoHead.getPhoto() != null && photoHead.getPhoto().size() > 0) {
            // This upload sets picUrl synchronously before its request is sent. It must run before
            // setResult so that the returned "pic" extra holds the new path.
            setUserPicRequest(photoHead.getPhoto());
        }
        // The mine tab (MainActivity, request 1) shows the new avatar and phone; it keeps what is empty or null
        setResult(RESULT_OK, new Intent().putExtra("pic", picUrl).putExtra("phone", phone));
        finish();
    }

    /**
     * 设置头像更换
     */
    private void setUserPicRequest(List<PicUrl> paths) {
        // Only the first entry of paths is used, and big is preferred over small. For example, big
        // "" and small "s.jpg" sends pic "s.jpg". If the entry is null or both are empty, the
        // method returns without posting.
        String url = NetUrl.SET_USERINFO_SAVE;
        JSONObject jo = new JSONObject();
        if (paths != null) {
            try {
                if (paths.get(0) != null) {
                    if (StringUtil.isNotEmpty(paths.get(0).getBig())) {
                        jo.put("pic", paths.get(0).getBig());
                        picUrl = paths.get(0).getBig();
                    } else if (StringUtil.isNotEmpty(paths.get(0).getSmall())) {
                        jo.put("pic", paths.get(0).getSmall());
                        picUrl = paths.get(0).getSmall();
                    } else {
                        return;
                    }
                } else {
                    return;
                }

                // id and accountName come from the loaded user and are sent only when non-empty.
                if (user != null) {
                    if (StringUtil.isNotEmpty(user.getId())) {
                        jo.put("id", user.getId());
                    }

                    if (StringUtil.isNotEmpty(user.getAccountName())) {
                        jo.put("accountName", user.getAccountName());
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            AbHttpManager.getInstance().post(mContext, url, jo, true, new AbHttpResponseListenerInterface() {

                @Override
                public void onSuccess(String message) {
                    try {
                        // When the server reports success, a broadcast with action "heapic"
                        // carries picUrl so that listeners can refresh the avatar.
                        if (Utils.getResultCode(mContext, message)) {
                            Intent myIntent = new Intent("heapic");
                            myIntent.putExtra("pic", picUrl);
                            sendBroadcast(myIntent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String error) {
                    Utils.showToast(mContext, error);
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }
}
