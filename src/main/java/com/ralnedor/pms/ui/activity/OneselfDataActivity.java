package com.ralnedor.pms.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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
import com.photoselector.model.PhotoModel;

import java.util.List;

/**
 * 个人资料：查看资料，更换头像（离开时保存），更换手机号（ChangePhoneActivity）。
 * 结果以 "pic"/"phone" 交回 MainActivity（requestCode 1），未改动的项为 null。
 */
public class OneselfDataActivity extends BaseActivity {

    private RoundImageView iv_apd_photo_head;
    private TextView tv_apd_user_phone;
    private PhotoHeadUtils photoHead;
    private String picUrl;//新头像
    private String phone;//新手机号

    @Override
    protected void initView(Bundle savedInstanceState) {
        addViewToParentLayout(R.layout.activity_personal_data);
        iv_apd_photo_head = (RoundImageView) findViewById(R.id.iv_apd_photo_head);
        tv_apd_user_phone = gTV(R.id.tv_apd_user_phone);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("个人资料");
    }

    @Override
    protected void initData() {
        photoHead = new PhotoHeadUtils(this, 1, iv_apd_photo_head, gTV(R.id.tv_mine_up_tishi));
        getUserInfo();
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        gV(R.id.ll_apd_user_phone).setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        goback();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tfour_back:
                goback();
                break;
            case R.id.ll_apd_user_phone://修改手机号
                if (Utils.havePermissions(this, true, "fq_pz_yggl_xg")) {
                    startActivityForResult(new Intent(this, ChangePhoneActivity.class)
                            .putExtra("phone", tv_apd_user_phone.getText().toString()), 2);
                }
                break;
        }
    }

    /**
     * 获取个人资料
     */
    private void getUserInfo() {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", BaseApplication.getCurrentUser().getId());
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_MY_DATA, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                ResultObj<User> resultObj = JSON.parseObject(s, new TypeToken<ResultObj<User>>() {
                }.getType());
                if (resultObj.getResult() != null) {
                    setUserInfo(resultObj.getResult());
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void setUserInfo(User user) {
        setText(R.id.tv_apd_user_name, user.getNickName());
        setText(R.id.tv_apd_user_work_num, user.getEmployeeNum());
        setText(R.id.tv_apd_user_position, user.getRole() != null ? user.getRole().getName() : null);
        setText(R.id.tv_apd_user_dept, user.getDptm() != null ? user.getDptm().getName() : null);
        setText(R.id.tv_apd_user_phone, user.getPhone());
        setText(R.id.tv_apd_emergency_contact, user.getInstancyUserName());
        setText(R.id.tv_apd_contact_phone, user.getInstancyUserPhone());
        if (StringUtil.isEmpty(user.getPic())) {
            ImageLoaderUtil.setImageView(user.getPic(), iv_apd_photo_head);
        } else {
            iv_apd_photo_head.setImageResource(R.drawable.mine_pic);
        }
    }

    private void setText(int id, String text) {
        gTV(id).setText(StringUtil.isEmpty(text) ? text : "暂无");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null && data.getExtras() != null) {//更换头像
            List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
            if (photos != null && !photos.isEmpty()) {
                photoHead.forAddPhotoCut(photos);
            }
        } else if (requestCode == 2 && resultCode == 1 && data != null) {//修改手机号
            phone = data.getStringExtra("phone");
            tv_apd_user_phone.setText(phone);
        }
    }

    /**
     * 返回：新头像上传完成后先保存，再把结果交回
     */
    private void goback() {
        if (!photoHead.isUploadWin()) {
            Utils.showToast(mContext, "图片正在上传");
            return;
        }
        List<PicUrl> paths = photoHead.getPhoto();
        if (paths.size() > 0 && StringUtil.isEmpty(paths.get(0).getBig())) {
            setHead(paths.get(0).getBig());
        } else {
            backResult();
        }
    }

    /**
     * 设置头像
     */
    private void setHead(final String pic) {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", BaseApplication.getCurrentUser().getId());
        paramsJSON.put("pic", pic);
        AbHttpManager.getInstance().post(mContext, NetUrl.SET_HEAD, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                picUrl = pic;
                backResult();
            }

            @Override
            public void onFailure() {
                backResult();
            }
        });
    }

    private void backResult() {
        setResult(Activity.RESULT_OK, new Intent().putExtra("pic", picUrl).putExtra("phone", phone));
        finish();
    }
}
