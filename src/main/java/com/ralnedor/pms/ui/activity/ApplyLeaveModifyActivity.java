/*
 * Edits an existing leave request or creates a new one. initData fills the form from an Apply
 * passed in the intent; the user then picks a leave type from an action sheet, picks start and end
 * times, and adds a reason and photos. Whenever both times are set, getLeaveTime asks the server
 * for the duration, shows it in hours and keeps the reply in leaveData for the detail screen. The
 * start and end strings, the type tag on tv_ava_type and the id and configureId extras are shared
 * state that the submit path reads. Submit validates in a fixed order, then posts to the modify
 * URL when an id was passed and to the new-request URL otherwise.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.Apply;
import com.ralnedor.pms.bean.LeaveData;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.DecimalCount;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;
import com.google.gson.reflect.TypeToken;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.photoselector.util.CommonUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description: 申请请假界面
 */
public class ApplyLeaveModifyActivity extends BaseActivity {
    /**
     * The visible text is the leave label, while the view's tag holds its code "1" to "8"; a null
     * tag means no type was chosen and blocks submit.
     */
    private TextView tv_ava_type;
    private TextView tv_ava_startTime;
    private TextView tv_ava_endTime;
    private EditText et_ava_reason;
    private PhotoHorizontalScrollView hsw_ava_showPic;
    /**
     * Holds the last picked time in minute format; each pick checks the previous value before
     * replacing it.
     */
    private String time = "";
    /**
     * Empty until a time is loaded from the Apply or picked; after a pick it holds the value
     * reformatted with DateStyleUtils.YYYY_MM_DD_HH_MM_SS, and this is the value sent to the
     * server.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * A non-empty id selects the modify endpoint and is sent in place of configureId.
     */
    private String id = "";
    private String configureId = "";
    /**
     * Set only by a successful duration response, so it stays null until one arrives and is passed
     * to the detail screen as it is.
     */
    private LeaveData leaveData;
    /**
     * Non-null means an existing request is being edited; after a successful submit this picks
     * setResult over a broadcast.
     */
    private Apply apply;
    /**
     * Parallel to leaveIndex: the label at index i has the code at index i, so "病假" pairs with
     * "2"; the switch in initData relies on the same order.
     */
    private String[] leaveTypes = {"事假", "病假", "婚假", "产假", "年假", "调休", "丧假", "陪产假"};
    private String[] leaveIndex = {"1", "2", "3", "4", "5", "6", "7", "8"};

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;

        View view = View.inflate(mContext, R.layout.activity_applyleavemodify, null);

        addViewToParentLayout(view);
        tv_ava_type = (TextView) findViewById(R.id.tv_ava_type);
        tv_ava_startTime = (TextView) findViewById(R.id.tv_ava_startTime);
        tv_ava_endTime = (TextView) findViewById(R.id.tv_ava_endTime);
        hsw_ava_showPic = (PhotoHorizontalScrollView) findViewById(R.id.hsw_ava_showPic);
        et_ava_reason = (EditText) findViewById(R.id.et_ava_reason);
        et_ava_reason.clearFocus();
        et_ava_reason.setSelected(false);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("请假申请");
    }

    @Override
    protected void initData() {

        try {
            // If the intent has no extras, getExtras() returns null and the exception is swallowed
            // before anything is assigned, leaving id and configureId as "" and apply null, so the
            // screen behaves as a new request.
            configureId = getIntent().getExtras().getString("configureId");
            id = getIntent().getExtras().getString("id");
            apply = (Apply) getIntent().getExtras().getSerializable("bean");

        } catch (Exception e) {

        }

        TextView tv_ava_seeDetail = (TextView) findViewById(R.id.tv_ava_seeDetail);
        tv_ava_seeDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

        if (apply != null) {

            String text = "";
            // A code outside "1" to "8" leaves the label empty, although the tag below is still
            // set and submit accepts it.
            switch (apply.getLeaveType()) {
                case "1":
                    text = leaveTypes[0];
                    break;
                case "2":
                    text = leaveTypes[1];
                    break;
                case "3":
                    text = leaveTypes[2];
                    break;
                case "4":
                    text = leaveTypes[3];
                    break;
                case "5":
                    text = leaveTypes[4];
                    break;
                case "6":
                    text = leaveTypes[5];
                    break;
                case "7":
                    text = leaveTypes[6];
                    break;
                case "8":
                    text = leaveTypes[7];
                    break;
            }
            // Setting the tag lets an unchanged request resubmit its stored code without choosing
            // the type again.
            tv_ava_type.setTag(apply.getLeaveType());
            tv_ava_type.setText(text);

            if (StringUtil.isNotEmpty(apply.getStartDate())) {
                tv_ava_startTime.setText(apply.getStartDate());
                startTime = apply.getStartDate();
            }
            if (StringUtil.isNotEmpty(apply.getEndDate())) {
                tv_ava_endTime.setText(apply.getEndDate());
                endTime = apply.getEndDate();
            }
            // Duration is fetched only when the StringUtil.isNotEmpty checks pass for both stored
            // times, the same guard used after each time pick.
            if (StringUtil.isNotEmpty(startTime) && StringUtil.isNotEmpty(endTime)) {
                getLeaveTime();
            }
            if (StringUtil.isNotEmpty(apply.getReason())) {
                et_ava_reason.setText(apply.getReason());
            }
            // Existing photos are handed to the scroll view, so they are included when getPhotos
            // builds picList at submit.
            if (apply.getPicList() != null) {
                hsw_ava_showPic.setPhotoView(apply.getPicList());
            }

        }
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        findViewById(R.id.ll_ava_type).setOnClickListener(this);
        tv_ava_startTime.setOnClickListener(this);
        tv_ava_endTime.setOnClickListener(this);
        findViewById(R.id.bt_ava_submit).setOnClickListener(this);
        findViewById(R.id.tv_ava_seeDetail).setOnClickListener(this);
        findViewById(R.id.iv_ava_yuyin).setOnClickListener(this);
        hsw_ava_showPic.setAddPhotoListener(addPhotoListener);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Any handled key closes the screen at once, discarding unsaved edits.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_ava_type:
                showStateDialog(leaveTypes, leaveIndex, tv_ava_type);
                break;
            case R.id.tv_ava_startTime:
                Utils.closeInPut(this);
                chooseTime(tv_ava_startTime);
                break;
            case R.id.tv_ava_endTime:
                Utils.closeInPut(this);
                chooseTime(tv_ava_endTime);
                break;
            case R.id.tv_ava_seeDetail:
                // Here and in the submit checks, a false StringUtil.isNotEmpty result is treated as a
                // missing value and shows the "please choose" prompt.
                if (!StringUtil.isNotEmpty(startTime)) {
                    Utils.showToast(mContext, "请选择开始时间!");
                } else if (!StringUtil.isNotEmpty(endTime)) {
                    Utils.showToast(mContext, "请选择结束时间!");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("startTime", startTime);
                    bundle.putString("endTime", endTime);
                    // leaveData may still be null here if no duration response has come back yet.
                    bundle.putSerializable("bean", leaveData);
                    startActivity(new Intent(mContext, ApplyLeaveCalculateDetailsActivity.class).putExtras(bundle));
                }
                break;
            case R.id.iv_ava_yuyin:   //语音输入
                new XunFeiSoundDialog(this, et_ava_reason);
                break;
            // Checks run top to bottom and only the first failing one shows its toast, so a
            // missing type is reported before missing times.
            case R.id.bt_ava_submit:
                if (tv_ava_type.getTag() == null) {
                    Utils.showToast(mContext, "请选择请假类型!");
                } else if (!StringUtil.isNotEmpty(startTime)) {
                    Utils.showToast(mContext, "请选择开始时间!");
                } else if (!StringUtil.isNotEmpty(endTime)) {
                    Utils.showToast(mContext, "请选择结束时间!");
                } else if (DateUtils.timeCompare(startTime, endTime)) {
                    Utils.showToast(this, "请检查所选时间!");
                } else if (!StringUtil.isNotEmpty(et_ava_reason.getText().toString().trim())) {
                    Utils.showToast(mContext, "请完善请假事由!");
                } else {
                    toAskLeaveRequest();
                }
                break;
            case R.id.iv_tfour_back:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }


    /**
     * 选择时间
     */
    private void chooseTime(final TextView view) {
        Utils.closeInPut(this);
        final TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String thisTime = DateUtils.getString(date, DateStyleUtils.YYYY_MM_DD_HH_MM);
                // This tests the previous value of time, before it is replaced; on the first pick
                // it is "" and passes.
                if (!time.contains("1900")) {
                    time = thisTime;
                    view.setText(time);
                    switch (view.getId()) {
                        case R.id.tv_ava_startTime:
                            // The label keeps the minute-format text, while startTime is
                            // reformatted to the seconds pattern for the requests.
                            startTime = DateUtils.getString(time, DateStyleUtils.YYYY_MM_DD_HH_MM_SS);
                            if (StringUtil.isNotEmpty(startTime) && StringUtil.isNotEmpty(endTime)) {
                                // The toast only warns: getLeaveTime still runs with the times as
                                // they are.
                                if (DateUtils.timeCompare(startTime, endTime)) {
                                    Utils.showToast(ApplyLeaveModifyActivity.this, "请检查所选时间!");
                                }
                                getLeaveTime();
                            }
                            break;
                        case R.id.tv_ava_endTime:
                            endTime = DateUtils.getString(time, DateStyleUtils.YYYY_MM_DD_HH_MM_SS);
                            if (StringUtil.isNotEmpty(startTime) && StringUtil.isNotEmpty(endTime)) {
                                if (DateUtils.timeCompare(startTime, endTime)) {
                                    Utils.showToast(ApplyLeaveModifyActivity.this, "请检查所选时间!");
                                }
                                // Reached only once both times are non-empty, so picking just one
                                // time makes no request.
                                getLeaveTime();
                            }
                            break;
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择时间")
                .isCenterLabel(false) //是否显示为对齐样式
                .setSubmitColor(getResources().getColor(R.color.green_style))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.green_style))//取消按钮文字颜色
                .build();
        // The picker always opens at the current time, not at the value already shown.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();

    }

    /**
     * Each sheet item writes its label into textView's text and its code into textView's tag;
     * indexs must be at least as long as types or the loop throws.
     */
    public void showStateDialog(final String[] types, String[] indexs, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        for (int i = 0; i < types.length; i++) {
            // Per-item final copies let each click listener capture its own label and code.
            final String type = types[i];
            final String num = indexs[i];
            dialog.addSheetItem(type, ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    textView.setText(type);
                    textView.setTag(num);
                }
            });
        }
        dialog.show();
    }

    /**
     * 申请请假请求
     */
    private void toAskLeaveRequest() {
        String url = NetUrl.ASK_LEAVE_REQUEST;
        final JSONObject paramsJSON = new JSONObject();
        try {
            // The endpoint and the identifying field go together: the modify URL with id, or the
            // create URL with configureId.
            if (StringUtil.isNotEmpty(id)) {
                url = NetUrl.ASK_LEAVE_REQUEST_MODIFY;
                paramsJSON.put("id", id);
            } else {
                paramsJSON.put("configureId", configureId);
            }
            paramsJSON.put("startDate", startTime);
            paramsJSON.put("endDate", endTime);
            paramsJSON.put("reason", et_ava_reason.getText().toString());
            // The tag comes from showStateDialog or from initData and is sent as the code string,
            // e.g. "2" for 病假.
            paramsJSON.put("leaveType", tv_ava_type.getTag());
            paramsJSON.put("picList", hsw_ava_showPic.getPhotos("140", "1"));
            // Status is always sent as "1", for both new and modified requests.
            paramsJSON.put("status", "1");
            // Applicant name and id are added only when a current user exists and the
            // StringUtil.isNotEmpty check passes for each field.
            if (BaseApplication.getCurrentUser() != null) {
                if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName()))
                    paramsJSON.put("applyUserName", BaseApplication.getCurrentUser().getNickName());
                if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId()))
                    paramsJSON.put("applyUserId", BaseApplication.getCurrentUser().getId());
            }

            Log.e("TAG------", "获取预约列表URL：" + url);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // onFailure does nothing, so on a failed post the screen stays open with the form intact.
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(String response) {
                // When editing, the caller gets result code 100; for a new request a broadcast
                // carrying the ApplyForFragment action and the RefreshTwo message lets listening
                // screens refresh.
                if (apply != null)
                    setResult(100, new Intent());
                else
                    sendBroadcast(new Intent(getString(R.string.ApplyForFragment)).putExtra("msg", getString(R.string.RefreshTwo)));
                finish();
            }
        });
    }

    /**
     * 获取请假时长
     */
    private void getLeaveTime() {
        String url = NetUrl.GET_LEAVE_DETAIL_LIST;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("startDate", startTime);
        paramsJSON.put("endDate", endTime);
        Log.e("TAG------", "获取请假明细列表URL：" + url);
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(String response) {
                // Both parts default to 0 when the response leaves a field empty.
                int totalhour = 0;
                int totalminute = 0;
                ResultObj<LeaveData> resultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<LeaveData>>() {
                }.getType());
                leaveData = resultObj.getResult();
                if (StringUtil.isNotEmpty(leaveData.getTotalhour())) {
                    totalhour = Integer.parseInt(leaveData.getTotalhour());
                }
                if (StringUtil.isNotEmpty(leaveData.getTotalminute())) {
                    totalminute = Integer.parseInt(leaveData.getTotalminute());
                }
                TextView tvHours = (TextView) findViewById(R.id.tv_ava_hours);
                // Minutes are turned into fractional hours before rounding to one place, e.g.
                // totalhour "7" and totalminute "30" give 30 / 60f + 7 = 7.5.
                tvHours.setText("" + DecimalCount.round(totalminute / 60f + totalhour, 1));
            }
        });
    }

    /*
    当用户选择了图片之后，会将选择的图片传回来在onActivityResult方法中获取
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 2 matches the launch in addPhotoListener.
            case 2:
                if (data != null && data.getExtras() != null) {
                    @SuppressWarnings("unchecked")
                    List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                    // An empty or missing selection leaves the shown photos unchanged.
                    if (photos != null && !photos.isEmpty()) {
                        hsw_ava_showPic.forAddPhotoCut(photos);//把图片传到展示的可移动的控件，使photolayout去处理
                    }
                }
                break;
            default:
                break;
        }
    }

    private PhotoHorizontalScrollView.AddPhotoListener addPhotoListener = new PhotoHorizontalScrollView.AddPhotoListener() {

        @Override
        public void onClick(ImageView iv) {
            // Without a network connection, tapping add does nothing and shows no message.
            boolean networkAvailable = isNetworkAvailable(mContext);
            if (networkAvailable) {
                CommonUtils.launchActivityForResult(ApplyLeaveModifyActivity.this, PhotoSelectorActivity.class, 2);
            }
        }
    };
}
