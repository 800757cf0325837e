/*
 * Collects one meter reading (value, balance, reading time, remarks and photos) and posts it to
 * the server, either as a new reading or as an edit of an existing record. Intent extras read in
 * initData choose the mode: stateType "1" prefills the form from the passed MeterListBean and
 * later targets the edit endpoint, and any other value adds. The photo strip is filled from
 * PhotoSelectorActivity through onActivityResult, and submit sends its photos with the form
 * fields. On a "200" reply the launching intent goes back with result code 2 and an integer
 * derived from type. initView must run before initData, because initData may write into the views
 * that initView looks up.
 */
package com.ralnedor.pms.ui.activity;

import com.photoselector.model.PhotoModel;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.MeterListBean;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;
import com.photoselector.ui.PhotoSelectorActivity;
import com.photoselector.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 添加抄表记录
 */
public class AddMeterReadingActivity extends BaseActivity {

    private EditText et_aamr_meter_num;//表数
    private EditText et_aamr_meter_balance;//余额
    private TextView tv_aamr_cbtime;//抄表时间
    private EditText et_aamr_fankui;//录入反馈
    private ImageView iv_aamr_fkyuyin;//反馈语音
    private PhotoHorizontalScrollView hsv_aamr_showphoto;//图片显示添加
    private TextView tv_aamr_submit;//提交

    /**
     * In edit mode this value is sent under the "id" key, not "meterId".
     */
    private String meterId = "";//电表id，编辑时作为记录id
    private String parentHouseId = "";//房间id

    /**
     * The caller's category code, turned into an integer on success; only 10, 20, 30, 40 and 50
     * have their own mapping.
     */
    private String type = "";//返回值类型
    /**
     * Read back from the intent, so a missing extra makes it null, and every check in this class
     * treats null like "0" (add).
     */
    private String stateType = "0";//单条数据操作状态   0添加  1编辑
    private MeterListBean meterItemData;

    /**
     * Looks up every form view; these fields stay null until this runs, so initData, the click
     * handlers and the prefill all depend on it having run first.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = getApplicationContext();
        addViewToParentLayout(View.inflate(mContext, R.layout.activity_add_meter_reading, null));
        et_aamr_meter_num = (EditText) findViewById(R.id.et_aamr_meter_num);
        et_aamr_meter_balance = (EditText) findViewById(R.id.et_aamr_meter_balance);
        tv_aamr_cbtime = (TextView) findViewById(R.id.tv_aamr_cbtime);
        et_aamr_fankui = (EditText) findViewById(R.id.et_aamr_fankui);
        iv_aamr_fkyuyin = (ImageView) findViewById(R.id.iv_aamr_fkyuyin);
        hsv_aamr_showphoto = (PhotoHorizontalScrollView) findViewById(R.id.hsv_aamr_showphoto);
        tv_aamr_submit = (TextView) findViewById(R.id.tv_aamr_submit);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("添加抄表");
    }

    @Override
    protected void initData() {
        // getStringExtra returns null for an absent extra rather than throwing, so the defaults in
        // the catch apply only when something throws, such as a bundle entry that is not a
        // MeterListBean.
        try {
            Intent intent = getIntent();
            meterId = intent.getStringExtra("meterId");
            parentHouseId = intent.getStringExtra("parentHouseId");
            type = intent.getStringExtra("type");
            stateType = intent.getStringExtra("stateType");
            if (intent.getBundleExtra("meterBundle") != null) {
                Bundle bundle = intent.getBundleExtra("meterBundle");
                if (bundle.getSerializable("meterItemData") != null) {
                    meterItemData = (MeterListBean) bundle.getSerializable("meterItemData");
                }
            }
        } catch (Exception e) {
            meterId = "";
            parentHouseId = "";
            type = "10";
            stateType = "0";
            meterItemData = null;
        }
        // Only "1" switches to edit mode and prefills the form; "0", null or any other value keeps
        // the add title.
        if ("0".equals(stateType)) {
            tv_tfour_name.setText("添加抄表");
        } else if ("1".equals(stateType)) {
            tv_tfour_name.setText("编辑抄表");
            setEditMeterDataValue();
        } else {
            tv_tfour_name.setText("添加抄表");
        }
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        tv_aamr_cbtime.setOnClickListener(this);
        iv_aamr_fkyuyin.setOnClickListener(this);
        tv_aamr_submit.setOnClickListener(this);
        // Request code 0 here is the one onActivityResult checks; without network the tap does
        // nothing.
        hsv_aamr_showphoto.setAddPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable(mContext)) {
                    CommonUtils.launchActivityForResult(AddMeterReadingActivity.this,
                            PhotoSelectorActivity.class, 0);
                }
            }
        });
    }

    /**
     * A key event delivered here closes the screen with no result set, so the caller receives a
     * cancelled result.
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tfour_back:
                forBack();
                break;
            case R.id.tv_aamr_cbtime:
                setCbTime();//抄表时间
                break;
            case R.id.iv_aamr_fkyuyin:
                new XunFeiSoundDialog(AddMeterReadingActivity.this, et_aamr_fankui);//反馈语音
                break;
            case R.id.tv_aamr_submit:
                // Submitting waits until the photo strip reports its uploads finished, so the
                // enclosure list is read only after that.
                if (!hsv_aamr_showphoto.isUploadWin()) {
                    showToast("图片正在上传");
                    return;
                }
                if (isNetworkAvailable(mContext)) {
                    // Type "166" tags the photos of this screen, and setEditMeterDataValue filters
                    // existing attachments by the same value.
                    uploadApplyDataRequest(hsv_aamr_showphoto.getPhotos("166", ""));
                }
                break;
        }
    }

    /**
     * 提交抄表数据（添加或编辑）
     */
    private void uploadApplyDataRequest(List<PicUrl> dataList) {
        // Edit mode posts to the edit endpoint; add mode and any unknown state post to the add
        // endpoint.
        String surl = "";
        if ("0".equals(stateType)) {
            surl = NetUrl.SAVE_NON_INTELLIGENT;
        } else if ("1".equals(stateType)) {
            surl = NetUrl.SET_EDIT_METER_BIND;
        } else {
            surl = NetUrl.SAVE_NON_INTELLIGENT;
        }
        JSONObject jsonRoot = new JSONObject();
        try {
            // The reading is required. It is sent only when StringUtil.isNotEmpty returns true for
            // the text; otherwise a toast is shown and nothing is posted. Pick time follows the
            // same rule, while balance and remarks are optional.
            if (et_aamr_meter_num.getText() != null && StringUtil.isNotEmpty(et_aamr_meter_num.getText().toString())) {
                jsonRoot.put("thisRead", et_aamr_meter_num.getText().toString());
            } else {
                showToast("请输入表数");
                return;
            }
            // The balance is sent even when the field is empty, as an empty string.
            if (et_aamr_meter_balance.getText() != null) {
                jsonRoot.put("thisMoney", et_aamr_meter_balance.getText().toString());
            }
            if (tv_aamr_cbtime.getText() != null && StringUtil.isNotEmpty(tv_aamr_cbtime.getText().toString())) {
                jsonRoot.put("ctRecordTime", tv_aamr_cbtime.getText().toString());
            } else {
                showToast("请选择抄表时间");
                return;
            }
            if (et_aamr_fankui.getText() != null) {
                jsonRoot.put("remarks", et_aamr_fankui.getText().toString());
            }
            // The room id goes out under both keys.
            jsonRoot.put("parentHouseId", parentHouseId);//房间id
            jsonRoot.put("houseId", parentHouseId);//房间id
            // The key depends on the mode: adding links the reading to the meter through
            // "meterId", while editing names the existing record through "id".
            if ("0".equals(stateType)) {
                jsonRoot.put("meterId", meterId);//电表id
            } else if ("1".equals(stateType)) {
                jsonRoot.put("id", meterId);//电表id
            } else {
                jsonRoot.put("meterId", meterId);//电表id
            }
            jsonRoot.put("enclosure", dataList);//图片
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, surl, jsonRoot, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Only a "200" code closes the screen; any other code leaves the form open for
                    // another try, and exceptions thrown in this block are ignored.
                    if ("200".equals(Utils.jsonResult(mContext, result))) {
                        int fType = 0;
                        // A null type falls to the default case. For example, type "30" gives 2,
                        // "20" gives 4, and any unknown code gives 0.
                        switch (type == null ? "" : type) {
                            case "10":
                                fType = 0;
                                break;
                            case "20":
                                fType = 4;
                                break;
                            case "30":
                                fType = 2;
                                break;
                            case "40":
                                fType = 1;
                                break;
                            case "50":
                                fType = 3;
                                break;
                            default:
                                fType = 0;
                                break;
                        }
                        // The launching intent, now carrying the integer under "type", goes back
                        // with result code 2.
                        setResult(2, getIntent().putExtra("type", fType));
                        finish();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String result) {
                // A failure shows the message and keeps the form exactly as entered.
                Utils.showToast(mContext, result);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void forBack() {
        finish();
    }

    /**
     * 选择抄表时间
     */
    private void setCbTime() {
        Utils.closeInPut(this);
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A picked time whose formatted text contains "1900" is ignored, so the field
                // keeps its previous value.
                if (!getTime(date).toString().contains("1900")) {
                    tv_aamr_cbtime.setText(getTime(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})//分别对应年月日时分秒
                .setTitleSize(20)//标题文字大小
                .setTitleText("抄表时间")//标题文字
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setSubmitColor(getResources().getColor(R.color.jx_js))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.jx_js))//取消按钮文字颜色
                .build();
        //设置初始化时间
        Calendar calendar = Calendar.getInstance();
        // The picker opens at the current time; its enabled columns run from year to minute,
        // matching the minute precision of getTime.
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /*
     * 时间格式化
     */
    @SuppressLint("SimpleDateFormat")
    private String getTime(Date date) {
        // A new formatter is made on each call and uses the default time zone and locale; its
        // output is the text sent as ctRecordTime.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * 图片选择回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // A cancelled selector returns no data, so the null checks leave the strip
                // unchanged; an empty selection is ignored as well.
                if (data != null && data.getExtras() != null) {
                    List<PhotoModel> photoStrList = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                    if (photoStrList != null && !photoStrList.isEmpty()) {
                        hsv_aamr_showphoto.forAddPhotoCut(photoStrList);
                    }
                }
                break;
        }
    }

    /**
     * 设置编辑已经有的数据信息
     */
    private void setEditMeterDataValue() {
        // Without a bean the form stays empty, even though the title says edit.
        if (meterItemData != null) {
            if (StringUtil.isNotEmpty(meterItemData.getThisRead())) {//表数
                et_aamr_meter_num.setText(meterItemData.getThisRead());
            } else {
                // A missing reading, balance or time is filled with the literal text 暂无, which
                // then counts as input at submit; remarks get only a hint, so an empty remark
                // still submits as an empty string.
                et_aamr_meter_num.setText("暂无");
            }
            if (StringUtil.isNotEmpty(meterItemData.getThisMoney())) {//余额
                et_aamr_meter_balance.setText(meterItemData.getThisMoney());
            } else {
                et_aamr_meter_balance.setText("暂无");
            }
            if (StringUtil.isNotEmpty(meterItemData.getCtSimple())) {//抄表时间
                tv_aamr_cbtime.setText(meterItemData.getCtSimple());
            } else {
                tv_aamr_cbtime.setText("暂无");
            }
            if (StringUtil.isNotEmpty(meterItemData.getRemarks())) {//录入反馈
                et_aamr_fankui.setText(meterItemData.getRemarks());
            } else {
                et_aamr_fankui.setHint("暂无");
            }
            List<PicUrl> showList = new ArrayList<>();
            List<PicUrl> dataList = new ArrayList<>();
            if (StringUtil.isNotEmpty(meterItemData.getEnclosure())) {
                // The enclosure is parsed as a JSON array of PicUrl, and only entries of type
                // "166" are shown, the same type used when submitting.
                dataList = JSONObject.parseArray(meterItemData.getEnclosure(), PicUrl.class);
                if (dataList != null) {
                    for (PicUrl bean : dataList) {
                        if ("166".equals(bean.getType())) {
                            showList.add(bean);
                        }
                    }
                }
                if (showList.size() > 0) {
                    hsv_aamr_showphoto.setPhotoView(showList, false);
                }
            }
        }
    }
}
