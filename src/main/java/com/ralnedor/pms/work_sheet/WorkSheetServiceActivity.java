/*
 * Dispatches one work sheet, whose id comes from the "id" intent extra, either to a staff member
 * or to a worker, along with a completion time, an urgency degree and free text. The assignment
 * radio group sets isAssignEmployee and relabels the person field. Staff come back from
 * SelectPersonActivity through onActivityResult. Workers are loaded from the server into clRenList
 * and then picked from an action sheet. Submit posts a JSON body to one of two endpoints, and on
 * success the screen closes and posts two EventBus events so subscribers can refresh.
 */
package com.ralnedor.pms.work_sheet;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.Personnel;
import com.ralnedor.pms.bean.Ren;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.enums.NetUrlEnum;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.HttpManager;
import com.ralnedor.pms.ui.activity.SelectPersonActivity;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.utils.XunFeiSoundDialog;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.ToastUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.work_sheet.bean.RefreshWorkSheetEvent;
import com.ralnedor.pms.work_sheet.bean.WorkSheetServiceEvent;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 派单
 */
public class WorkSheetServiceActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * These views are assigned by WorkSheetServiceActivity_ViewBinding from the layout that
     * initView inflates, and they are set back to null when that binding is unbound.
     */
    @BindView(R.id.work_sheet_service_zp_1)
    RadioButton workSheetServiceZp1;
    @BindView(R.id.work_sheet_service_zp_2)
    RadioButton workSheetServiceZp2;
    @BindView(R.id.work_sheet_service_zp)
    RadioGroup workSheetServiceZp;
    @BindView(R.id.work_sheet_service_time)
    TextView workSheetServiceTime;
    @BindView(R.id.work_sheet_service_people_des)
    TextView workSheetServicePeopleDes;
    @BindView(R.id.work_sheet_service_people)
    TextView workSheetServicePeople;
    @BindView(R.id.work_sheet_service_urgent_1)
    RadioButton workSheetServiceUrgent1;
    @BindView(R.id.work_sheet_service_urgent_2)
    RadioButton workSheetServiceUrgent2;
    @BindView(R.id.work_sheet_service_urgent)
    RadioGroup workSheetServiceUrgent;
    @BindView(R.id.et_multiline_text)
    EditText etMultilineText;
    @BindView(R.id.iv_multi_fkyuyin)
    ImageView ivMultiFkyuyin;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    //预约时间
    private String yuYueTime = "";
    //签约人
    private Personnel user = null;
    //派单传递人
    private String quanyueRenId = "";
    //工人列表
    private List<Ren> clRenList = new ArrayList<>();
    /**
     * Id of the worker picked in showRenDialog, which assignWorker sends as personsInvolvedId; it
     * stays "" until a worker is picked, and an empty value is sent unchanged.
     */
    private String wxGrId = "";
    /**
     * Kept so that re-checking the worker option puts the chosen worker's name back into the
     * person field.
     */
    private String wxGrName = "";
    //签约员工姓名
    private String ygName = "";

    /**
     * Holds "2" when urgent_1 is checked and "1" when urgent_2 is checked; it starts as "2" once
     * initOnclickListenter checks urgent_1.
     */
    private String degree = "";

    /**
     * Work sheet id read from the intent in initData; it is null if the extra is absent and is
     * sent as the "id" field by both submit methods.
     */
    private String id;

    /**
     * Chooses between assignEmployee and assignWorker on submit; onCheckedChanged keeps it in step
     * with the assignment radio group.
     */
    private boolean isAssignEmployee = true;
    /**
     * Lets onActivityResult tell the person-picker result apart from other results.
     */
    private static final int REQUESTCODE_SELECT_PEOPLE = 642;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The application context is what onViewClicked passes to isNetworkAvailable before
        // fetching workers.
        mContext = getApplicationContext();
        addViewToParentLayout(View.inflate(this, R.layout.activity_work_sheet_service, null));
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("派单");
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
    }

    /**
     * Sends the staff assignment, where personsInvolvedId is the id taken from the picker result
     * (quanyueRenId). completionTime is yuYueTime in "yyyy-MM-dd HH:mm" form, or "" if no time was
     * picked. Nothing is checked before the post, so empty fields go out as they are.
     */
    private void assignEmployee() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("completionTime", yuYueTime);
        jsonObject.put("degree", degree);
        jsonObject.put("id", id);
        jsonObject.put("personsInvolvedId", quanyueRenId);
        jsonObject.put("repairContentJjr", etMultilineText.getText().toString());

        HttpManager.getInstance().post(this, NetUrlEnum.WORK_SHEET_ASSIGN_EMPLOYEE, jsonObject, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String s) {
                // The activity closes first, and then both events are posted to any subscribers;
                // on failure the screen stays open with its inputs kept so the user can resubmit.
                finish();
                EventBus.getDefault().post(new RefreshWorkSheetEvent());
                EventBus.getDefault().post(new WorkSheetServiceEvent());
            }

            @Override
            public void onFailure() {
                ToastUtil.showToast("亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * Same body and flow as assignEmployee, but it uses the worker id from showRenDialog and the
     * worker endpoint.
     */
    private void assignWorker() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("completionTime", yuYueTime);
        jsonObject.put("degree", degree);
        jsonObject.put("id", id);
        jsonObject.put("personsInvolvedId", wxGrId);
        jsonObject.put("repairContentJjr", etMultilineText.getText().toString());

        HttpManager.getInstance().post(this, NetUrlEnum.WORK_SHEET_ASSIGN_WORKER, jsonObject, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String s) {
                finish();
                EventBus.getDefault().post(new RefreshWorkSheetEvent());
                EventBus.getDefault().post(new WorkSheetServiceEvent());
            }

            @Override
            public void onFailure() {
                ToastUtil.showToast("亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    @Override
    protected void initOnclickListenter() {
        // The listeners are registered before the default checks, so the check calls below run
        // through onCheckedChanged and set the labels, isAssignEmployee and degree.
        workSheetServiceZp.setOnCheckedChangeListener(this);
        workSheetServiceUrgent.setOnCheckedChangeListener(this);
        workSheetServiceZp.check(R.id.work_sheet_service_zp_1);
        workSheetServiceUrgent.check(R.id.work_sheet_service_urgent_1);
    }

    /**
     * One listener serves both radio groups, and the switch tells them apart by button id.
     * Switching the assignment mode restores the name picked earlier for that mode (ygName or
     * wxGrName). Both picked ids stay stored, but only the one for the current mode is sent.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.work_sheet_service_zp_1:
                workSheetServicePeopleDes.setText("选择人员");
                workSheetServicePeople.setHint("选择人员");
                workSheetServicePeople.setText(ygName);
                isAssignEmployee = true;
                break;
            case R.id.work_sheet_service_zp_2:
                workSheetServicePeopleDes.setText("工人姓名");
                workSheetServicePeople.setHint("选择处理人员");
                workSheetServicePeople.setText(wxGrName);
                isAssignEmployee = false;
                break;
            case R.id.work_sheet_service_urgent_1:
                // The first urgency button maps to "2" and the second to "1"; these are the values
                // the server receives as degree.
                degree = "2";
                break;
            case R.id.work_sheet_service_urgent_2:
                degree = "1";
                break;
        }
    }

    /**
     * Any key event the base class forwards here closes the screen without submitting.
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    /**
     * Clicks are handled in onViewClicked, which WorkSheetServiceActivity_ViewBinding wires up, so
     * this override does nothing.
     */
    @Override
    public void onClick(View v) {
    }

    @OnClick({R.id.work_sheet_service_time, R.id.work_sheet_service_people, R.id.iv_multi_fkyuyin, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.work_sheet_service_time:
                setYuYueTime();
                break;
            case R.id.work_sheet_service_people:
                // Staff mode opens the picker activity. Worker mode shows the cached list, or else
                // fetches it when the network is available. getGrList does not open the dialog
                // itself, so the first tap only loads the list, and a later tap shows it.
                if (workSheetServiceZp.getCheckedRadioButtonId() == R.id.work_sheet_service_zp_1) {
                    startActivityForResult(new Intent(this, SelectPersonActivity.class), REQUESTCODE_SELECT_PEOPLE);
                }else if(clRenList.size() > 0) {
                    showRenDialog();
                }else if(isNetworkAvailable(mContext)) {
                    getGrList();
                }
                break;
            case R.id.iv_multi_fkyuyin:
                new XunFeiSoundDialog(this, etMultilineText);
                break;
            case R.id.tv_submit:
                // The mode chosen in the radio group decides which endpoint receives the form.
                if (isAssignEmployee) {
                    assignEmployee();
                } else {
                    assignWorker();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked, not resultCode.
        if ((requestCode) == REQUESTCODE_SELECT_PEOPLE && data != null) {
            try {
                // The staff member arrives as a Personnel under "staffInfo" inside the "bundle"
                // extra. A failed cast or any other exception in this block is caught and shown as
                // a toast. A name or id that fails StringUtil.isNotEmpty leaves the earlier value
                // in place.
                if (data.getBundleExtra("bundle") != null && data.getBundleExtra("bundle").get("staffInfo") != null) {
                    user = (Personnel) data.getBundleExtra("bundle").get("staffInfo");
                    if (StringUtil.isNotEmpty(user.getNickName())) {
                        ygName = (user.getNickName());
                        workSheetServicePeople.setText(user.getNickName());
                    }
                    if (StringUtil.isNotEmpty(user.getId())) {
                        quanyueRenId = (user.getId());
                    }
                }
            } catch (Exception e) {
                showToast("未获取到签约人信息");
            }
        }
    }

    /**
     * Posts with no body and fills clRenList only when the returned list is non-empty. An empty
     * list and a missing result each give a different toast. A failed request does nothing, so
     * clRenList stays as it was.
     */
    public void getGrList() {
            HttpManager.getInstance().post(this, NetUrlEnum.GET_WORKERS_LIST, null, true, new AbHttpResponseListenerInterface() {
                @Override
                public void onSuccess(String res) {
                    // Gson's TypeToken is used only to capture the generic type ResultArray<Ren>,
                    // which fastjson's parseObject(String, Type) then uses to build the objects.
                    ResultArray<Ren> result = JSON.parseObject(res.toString(), new TypeToken<ResultArray<Ren>>() {
                    }.getType());
                    if(result.getResult() != null && result.getResult().getList() != null) {
                        if (result.getResult().getList().size() > 0) {
                            clRenList = result.getResult().getList();
                        } else {
                            showToast("贵公司还没有工人！");
                        }
                    }else{
                        showToast("正在获取工人列表!");
                    }

                }

                @Override
                public void onFailure() {
                }
            });

    }
    /**
     * Adds one green item per worker, labelled with getCustomer, and each item's listener captures
     * its own final ren. Picking an item stores the worker id and name for assignWorker and
     * onCheckedChanged.
     */
    public void showRenDialog(){
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (final Ren ren : clRenList) {
            dialog.addSheetItem(ren.getCustomer(), ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    wxGrId = ren.getId();
                    wxGrName = ren.getCustomer();
                    workSheetServicePeople.setText(ren.getCustomer());
                }
            });
        }
        dialog.show();
    }
    /**
     * 预约时间
     */
    private void setYuYueTime() {
        Utils.closeInPut(this);
        // The six setType flags turn on year through minute and hide seconds, which matches the
        // "yyyy-MM-dd HH:mm" pattern of getTime.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A formatted time that contains "1900" is ignored, so both yuYueTime and the
                // shown text keep their previous values.
                if (!getTime(date).contains("1900")) {
                    yuYueTime = getTime(date);
                    workSheetServiceTime.setText(yuYueTime);
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setTitleSize(20).setTitleText("请选择时间").isCenterLabel(false).build();
        // The picker opens at the current moment.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Formats to minute precision in the default time zone and drops seconds, so a time of
     * 09:05:42 becomes "… 09:05". A new formatter is created on each call.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
}
