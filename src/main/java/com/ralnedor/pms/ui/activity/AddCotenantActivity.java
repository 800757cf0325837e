/*
 * Collects a co-tenant's name, phone, gender, ID number and four photo groups, then has a server
 * check the ID before handing the entry back. initView binds the form, and initData builds four
 * PhotoProof photo slots, fetches a rule flag and, when a MySharerBean arrives under "shareBean",
 * refills the form and shows the delete icon. Save validates the fields, builds a MySharerBean
 * tagged with photo subtypes "0" to "3" and calls checkIdcard. A legal ID returns the bean with
 * result code 1 when editing, or posts it as a QianYueEvent when adding. Delete returns the
 * incoming bean with code 2, and picked photos come back through onActivityResult under request
 * codes 1 to 4, the same numbers given to the PhotoProof constructors.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.MySharerBean;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.eventbus.QianYueEvent;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.StateDialog;
import com.ralnedor.pms.utils.PhotoProof;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.photoselector.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Form state shared across callbacks lives in fields: the incoming bean in shareBean, the bean
 * being saved in mSharer and the selected gender in isGender.
 */
public class AddCotenantActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_aah_one;
    private LinearLayout ll_aah_two;
    private LinearLayout ll_aah_three;
    private LinearLayout ll_aah_four;
    private PhotoProof photoProofOne;
    private PhotoProof photoProofTwo;
    private PhotoProof photoProofThree;
    private PhotoProof photoProofFour;
    private EditText et_aah_idCard;
    /**
     * Side length in pixels of each square photo slot, computed once in initData and passed to all
     * four PhotoProof instances.
     */
    private int width;
    /**
     * Non-null only when the screen was opened with an existing entry; checkIdcard uses it to
     * choose between returning a result and posting an event.
     */
    private MySharerBean shareBean;
    private StateDialog mDialog;
    private EditText et_aah_name;
    private EditText et_aah_phone;
    private TextView tv_aah_sex;
    private Button tv_aah_save;
    private String[] zk_Sexs = new String[]{"女", "男"};
    private String[] zk_index = new String[]{"0", "1"};
    private String mZk_hzr_name;
    private String mZk_hzr_phoneNumber;
    private String mZk_hzr_sex;
    private String mZk_hzr_idCard;
    /**
     * Rebuilt on every successful save tap and read later by checkIdcard's response callback,
     * which sends the bean from the latest save.
     */
    private MySharerBean mSharer;
    private ImageView iv_delete;
    TextView tv_addcotenant_sex_male;
    TextView tv_addcotenant_sex_female;
    /**
     * true means male; it starts true and is written only by setGenderView, so the toggle and this
     * flag stay in step.
     */
    private boolean isGender = true;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_addcotenant, null);
        // findViewById below searches the activity's view hierarchy, so these ids are found only
        // once the inflated layout has been added.
        addViewToParentLayout(view);
        mDialog = StateDialog.getInstance();
        et_aah_name = findViewById(R.id.et_aah_name);
        et_aah_phone = findViewById(R.id.et_aah_phone);
        tv_addcotenant_sex_male = findViewById(R.id.tv_addcotenant_sex_male);
        tv_addcotenant_sex_female = findViewById(R.id.tv_addcotenant_sex_female);
        et_aah_idCard = findViewById(R.id.et_aah_idCard);
        tv_aah_save = findViewById(R.id.tv_aah_save);
        ll_aah_one = findViewById(R.id.ll_aah_one);
        ll_aah_two = findViewById(R.id.ll_aah_two);
        ll_aah_three = findViewById(R.id.ll_aah_three);
        ll_aah_four = findViewById(R.id.ll_aah_four);
        // Paints the toggle from isGender, which is still true here, so a new entry starts with
        // male selected until setBuju or a tap changes it.
        if (isGender) {
            setGenderView(isGender);
        } else {
            setGenderView(isGender);
        }

    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("添加同住人");
        // The right-hand title icon serves as the delete button; it stays hidden unless initData
        // manages to load an existing entry.
        iv_delete = findViewById(R.id.iv_tfour_pad11);
        iv_delete.setImageResource(R.drawable.delete_white);
        iv_delete.setPadding(getCount(R.dimen.px_60),
                getCount(R.dimen.px_30), getCount(R.dimen.px_30),
                getCount(R.dimen.px_30));
        iv_delete.setVisibility(View.GONE);
    }


    @Override
    protected void initData() {
        // Four slots share the screen width minus 60 dip of margins; for example, a 1080 px screen
        // where 60 dip comes to 180 px gives (1080 - 180) / 4 = 225 px per slot.
        width = (Constants.SCREEN_WIDTH - Utils.dip2px(mContext, 60)) / 4;
        // 得到合同规则
        getHtTypeDecision();
        photoProofOne = new PhotoProof(this, 1, width, width, ll_aah_one,
                R.drawable.photograph_z);
        photoProofTwo = new PhotoProof(this, 2, width, width, ll_aah_two,
                R.drawable.photograph_f);
        photoProofThree = new PhotoProof(this, 3, width, width, ll_aah_three,
                R.drawable.photograph_g);
        photoProofFour = new PhotoProof(this, 4, width, width, ll_aah_four,
                R.drawable.photograph_q);
        // With no "shareBean" extra, getSerializableExtra gives null, setBuju throws on its first
        // getter, and the catch skips showing the delete icon, leaving the screen in add mode.
        try {
            shareBean = (MySharerBean) getIntent().getSerializableExtra(
                    "shareBean");
            setBuju(shareBean);
            iv_delete.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
    }

    @Override
    protected void initOnclickListenter() {
        findViewById(R.id.ll_aah_sex).setOnClickListener(this);
        tv_aah_save.setOnClickListener(this);
        iv_tfour_back.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        tv_addcotenant_sex_male.setOnClickListener(this);
        tv_addcotenant_sex_female.setOnClickListener(this);
    }

    /**
     * Closes the screen without setting any result whenever the base class routes a key press
     * here.
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_addcotenant_sex_male:
                setGenderView(true);
                break;
            case R.id.tv_addcotenant_sex_female:
                setGenderView(false);
                break;
            case R.id.tv_aah_save:
                // Trimming makes whitespace-only input count as empty in the checks below.
                mZk_hzr_name = et_aah_name.getText().toString().trim();
                mZk_hzr_phoneNumber = et_aah_phone.getText().toString().trim();
                if (isGender) {
                    mZk_hzr_sex = "男";
                } else {
                    mZk_hzr_sex = "女";
                }
                Log.e("zk", mZk_hzr_sex);
                mZk_hzr_idCard = et_aah_idCard.getText().toString().trim();
                mSharer = new MySharerBean();
                // Checks run in order and only the first failure shows a toast; for example, a
                // 17-character ID with a photo still uploading reports only the length.
                if (!StringUtil.isNotEmpty(mZk_hzr_name)) {
                    Utils.showToast(this, "姓名不能为空");
                } else if (!StringUtil.isNotEmpty(mZk_hzr_phoneNumber)) {
                    Utils.showToast(this, "电话不能为空");
                } else if (!StringUtil.isNotEmpty(mZk_hzr_sex)) {
                    Utils.showToast(this, "性别不能为空");
                } else if (!StringUtil.isNotEmpty(mZk_hzr_idCard)) {
                    Utils.showToast(this, "身份证号不能为空");
                } else if (mZk_hzr_idCard.length() < 18) {
                    Utils.showToast(this, "身份证号小于18位");
                } else if (!photoProofOne.isUploadWin()) {
                    Utils.showToast(this, "正在上传身份证正面照!");
                } else if (!photoProofTwo.isUploadWin()) {
                    Utils.showToast(this, "正在上传身份证正背照!");
                } else if (!photoProofThree.isUploadWin()) {
                    Utils.showToast(this, "正在上传工作证明!");
                } else if (!photoProofFour.isUploadWin()) {
                    Utils.showToast(this, "正在上传其他证明!");
                } else {
                    // Each value is written to two fields: the Z_Sharer ones that setBuju reads
                    // back, and the nickname, phone, gender and sfzNo ones.
                    mSharer.setZ_Sharer_Name(mZk_hzr_name);
                    mSharer.setNickname(mZk_hzr_name);
                    mSharer.setZ_Sharer_PhoneNumber(mZk_hzr_phoneNumber);
                    mSharer.setPhone(mZk_hzr_phoneNumber);
                    if (mZk_hzr_sex.equals("男") || mZk_hzr_sex.equals("女")) {
                        mSharer.setZ_Sharer_Sex(mZk_hzr_sex);
                        // Gender is stored as "1" for 男 and "0" for 女, the same codes setBuju maps
                        // back onto the toggle.
                        if (mZk_hzr_sex.equals("男")) {
                            mSharer.setGender(1 + "");
                        } else if (mZk_hzr_sex.equals("女")) {
                            mSharer.setGender(0 + "");
                        }
                    }
                    mSharer.setZ_Sharer_IdCard(mZk_hzr_idCard);
                    mSharer.setSfzNo(mZk_hzr_idCard);
                    // Each group is tagged type "4" with subtype "0" to "3" in slot order; setBuju
                    // relies on these subtypes to route each PicUrl back to its slot.
                    List<PicUrl> picList = new ArrayList<PicUrl>();
                    picList.addAll(photoProofOne.getPhoto("4", "0"));
                    picList.addAll(photoProofTwo.getPhoto("4", "1"));
                    picList.addAll(photoProofThree.getPhoto("4", "2"));
                    picList.addAll(photoProofFour.getPhoto("4", "3"));
                    mSharer.setPicList(picList);
                    // Nothing is returned yet; checkIdcard's callback ends the screen only after
                    // the server accepts the ID.
                    checkIdcard();
                }
                break;
            case R.id.iv_tfour_pad11:
                final AlertDialog isExit = new AlertDialog.Builder(this)
                        .create();
                isExit.setMessage("确定要删除这条合租人信息？");

                // 添加选择按钮并注册监听
                isExit.setButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        // The unchanged incoming bean goes back under the same "update" key that a
                        // successful edit uses, so the caller tells deletion from edit by result
                        // code 2 versus 1.
                        intent.putExtra("update", shareBean);
                        setResult(2, intent);
                        finish();
                        isExit.dismiss();
                    }
                });
                isExit.setButton2("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isExit.dismiss();
                    }
                });
                isExit.show();
                break;
            case R.id.iv_tfour_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * @param shareBean
     * @see 复原界面操作
     */
    public void setBuju(MySharerBean shareBean) {
        // Each text field is filled only when the stored value is non-empty, so blank fields keep
        // the layout's defaults.
        if (StringUtil.isNotEmpty(shareBean.getZ_Sharer_Name())) {
            et_aah_name.setText(shareBean.getZ_Sharer_Name());
        }
        if (StringUtil.isNotEmpty(shareBean.getZ_Sharer_PhoneNumber())) {
            et_aah_phone.setText(shareBean.getZ_Sharer_PhoneNumber());
        }
        if (StringUtil.isNotEmpty(shareBean.getZ_Sharer_IdCard())) {
            et_aah_idCard.setText(shareBean.getZ_Sharer_IdCard());
        }
        // Only "0" and "1" change the toggle; any other gender value leaves the default male
        // selection in place.
        if (StringUtil.isNotEmpty(shareBean.getGender())) {

            if ("0".equals(shareBean.getGender())) {
                setGenderView(false);
            } else if ("1".equals(shareBean.getGender())) {
                setGenderView(true);
            }
        }
        // Pictures are routed to slots by subtype; a PicUrl with any other subtype is ignored, and
        // several with one subtype all go to the same slot.
        if (shareBean.getPicList() != null) {
            for (PicUrl picUrl : shareBean.getPicList()) {
                if ("0".equals(picUrl.getSubType())) {
                    photoProofOne.setPhotoView(picUrl);
                } else if ("1".equals(picUrl.getSubType())) {
                    photoProofTwo.setPhotoView(picUrl);
                } else if ("2".equals(picUrl.getSubType())) {
                    photoProofThree.setPhotoView(picUrl);
                } else if ("3".equals(picUrl.getSubType())) {
                    photoProofFour.setPhotoView(picUrl);
                }

            }
        }
    }

    /**
     * Highlights the selected side with the "down" background and white text and the other with
     * the "up" background and green text, then records the choice in isGender.
     */
    private void setGenderView(boolean isSexSelected) {
        if (isSexSelected) {
            tv_addcotenant_sex_male.setBackground(getResources().getDrawable(R.drawable.background_button_leftdown_green));
            tv_addcotenant_sex_male.setTextColor(getResources().getColor(R.color.white));
            tv_addcotenant_sex_female.setBackground(getResources().getDrawable(R.drawable.background_button_rightup_green));
            tv_addcotenant_sex_female.setTextColor(getResources().getColor(R.color.green_up));
        } else {
            tv_addcotenant_sex_male.setBackground(getResources().getDrawable(R.drawable.background_button_leftup_green));
            tv_addcotenant_sex_male.setTextColor(getResources().getColor(R.color.green_up));
            tv_addcotenant_sex_female.setBackground(getResources().getDrawable(R.drawable.background_button_rightdown_green));
            tv_addcotenant_sex_female.setTextColor(getResources().getColor(R.color.white));
        }
        isGender = isSexSelected;
    }

    /**
     * Set from the rule reply: empty when onOff is 0, otherwise "1"; only the two ID photo slots
     * receive it.
     */
    private String subType;

    /**
     * 得到合同规则
     */
    private void getHtTypeDecision() {
        // Posts the fixed mark parameter to NetUrl.GET_EARYLY and applies the returned onOff flag
        // to the ID photo slots.
        String url = NetUrl.GET_EARYLY;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("mark", "bd7737e2de524d018022f200fad3a137");
        AbHttpManager.getInstance().post(this, url, paramsJSON, false,
                new AbHttpResponseListenerInterface() {
                    public void onSuccess(String content) {
                        try {
                            // Both "status" and "result" are read as strings and parsed again into
                            // objects before their fields are used.
                            JSONObject jsonObject = JSON.parseObject(content);
                            JSONObject status = JSON.parseObject(jsonObject
                                    .getString("status"));
                            JSONObject result = JSON.parseObject(jsonObject
                                    .getString("result"));

                            if (status.getString("code").equals("200")) {
                                // getIntValue gives 0 when onOff is absent, so a missing flag is
                                // handled like 0 and clears the subtype.
                                int onOff = result.getIntValue("onOff");
                                if (onOff == 0) {
                                    subType = "";
                                } else {
                                    subType = "1";
                                }
                                photoProofOne.setSubType(subType);
                                photoProofTwo.setSubType(subType);

                            }
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onFailure() {

                    }
                });

    }

    /**
     * Request codes 1 to 4 match the numbers given to the PhotoProof constructors, so each picked
     * list goes to the slot that launched the picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:// 身份证正面照
                // A slot changes only when the returned intent carries a non-empty "photos" list;
                // otherwise it is left as it was.
                if (data != null && data.getExtras() != null) {
                    List<PhotoModel> photos = (List<PhotoModel>) data
                            .getExtras().getSerializable("photos");
                    if (photos != null && !photos.isEmpty()) {
                        photoProofOne.forAddPhotoCut(photos);
                    }
                }
                break;
            case 2:// 身份证背面照
                if (data != null && data.getExtras() != null) {
                    List<PhotoModel> photos = (List<PhotoModel>) data
                            .getExtras().getSerializable("photos");
                    if (photos != null && !photos.isEmpty()) {
                        photoProofTwo.forAddPhotoCut(photos);
                    }
                }
                break;
            case 3:// 工作证明
                if (data != null && data.getExtras() != null) {
                    List<PhotoModel> photos = (List<PhotoModel>) data
                            .getExtras().getSerializable("photos");
                    if (photos != null && !photos.isEmpty()) {
                        photoProofThree.forAddPhotoCut(photos);
                    }
                }
                break;

            case 4:// 其他证明
                if (data != null && data.getExtras() != null) {
                    List<PhotoModel> photos = (List<PhotoModel>) data
                            .getExtras().getSerializable("photos");
                    if (photos != null && !photos.isEmpty()) {
                        photoProofFour.forAddPhotoCut(photos);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * 验证身份证真伪
     */
    public void checkIdcard() {
        // Sends the ID number saved by the last save tap and, on a legal result, delivers mSharer
        // and closes the screen.
        String url = NetUrl.VALIDATE_IDCARD;

        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("idCard", mZk_hzr_idCard);
            Log.e("TAG------", "验证身份证真伪：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true,
                new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e("TAG------", "验证身份证真伪返回：" + s);
                        try {
                            // The loading indicator is dismissed first, so it goes away whether
                            // the ID passes or fails.
                            Utils.cancelLoading();
                            // Utils.getResultCode decides whether the reply counts as success;
                            // only then is the result object parsed.
                            if (Utils.getResultCode(mContext, s)) {
                                JSONObject result = JSON.parseObject(JSON
                                        .parseObject(s).getString("result"));
                                if (result != null) {
                                    boolean isLegal = result
                                            .getBoolean("isLegal");
                                    // In edit mode the new bean returns with result code 1; in add
                                    // mode it is posted on the default EventBus as a QianYueEvent,
                                    // and both paths finish the screen.
                                    if (isLegal) {
                                        if (shareBean != null) {
                                            Intent intent = new Intent();
                                            intent.putExtra("update", mSharer);
                                            setResult(1, intent);
                                        } else {
                                            EventBus.getDefault().post(
                                                    new QianYueEvent(mSharer));
                                        }
                                        finish();
                                    } else {
                                        // An illegal ID keeps the screen open with its inputs
                                        // intact so the number can be corrected and saved again.
                                        Utils.showToast(mContext, "请检查身份证号");
                                    }

                                }
                            }
                        } catch (Exception e1) {

                        }
                    }

                    @Override
                    public void onFailure() {

                    }

                });
    }

}
