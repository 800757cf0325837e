/*
 * Collects a to-do text and an optional reminder time, then posts them to the server as a new
 * to-do for the current user. Tapping the time field closes the keyboard and opens a
 * minute-precision picker that stores the chosen time in remindTime. The confirm button posts only
 * when the trimmed text is non-empty. On a "200" status the screen shows a toast, sets RESULT_OK,
 * broadcasts a RemindUpDateEventBus through EventBus and finishes. Any other reply, or a network
 * failure, leaves the screen open with no message.
 */
package com.ralnedor.pms.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.eventbus.RemindUpDateEventBus;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加提醒
 */
public class AddTodoActivity extends BaseActivity {
    @BindView(R.id.etEditTodo)
    EditText mEtEditTodo;
    @BindView(R.id.tvSetRemindTime)
    TextView mTvSetRemindTime;

    /**
     * Stays "" until a picker selection passes the check in chooseTime, so a to-do added without
     * picking a time is sent with an empty remindTime.
     */
    private String remindTime = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Uses the application context rather than the activity, and addTodo reuses it for the
        // HTTP call and the success toast.
        mContext = getApplicationContext();
        View view = View.inflate(mContext, R.layout.activity_addtodo, null);
        addViewToParentLayout(view);
        // Binding must follow addViewToParentLayout, because the @BindView fields live in the view
        // that call attaches.
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("添加待办");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnclickListenter() {

    }


    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Any key routed here closes the screen, not only Back.
        finish();
    }

    @Override
    public void onClick(View v) {
    }


    @OnClick({R.id.iv_tfour_back, R.id.ivYuyin, R.id.tvSetRemindTime, R.id.tvSureAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回按钮
            case R.id.iv_tfour_back:
                finish();
                break;
            //语音输入
            case R.id.ivYuyin:
                // The dialog is handed the EditText, so voice results land in the same field that
                // the confirm check reads.
                new XunFeiSoundDialog(AddTodoActivity.this, mEtEditTodo);
                break;
            //设置提醒时间
            case R.id.tvSetRemindTime:
                chooseTime();
                break;
            //确定添加
            case R.id.tvSureAdd:
                // The check uses trimmed text, so input made only of spaces is rejected, but
                // addTodo sends the untrimmed text.
                if (!StringUtil.isNotEmpty(mEtEditTodo.getText().toString().trim())) {
                    Utils.showToast(AddTodoActivity.this, "请填写提醒内容!");
                } else {
                    addTodo();
                }
                break;
        }
    }

    //添加待办请求服务器
    private void addTodo() {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("content", mEtEditTodo.getText().toString());
        // Every new to-do is sent with the fixed flags isDelete "1" and isFinish "0", whatever the
        // user entered.
        paramsJSON.put("isDelete", "1");
        paramsJSON.put("isFinish", "0");
        paramsJSON.put("ctId", BaseApplication.getCurrentUser().getId());
        paramsJSON.put("remindTime", remindTime);
        AbHttpManager.getInstance().post(mContext, NetUrl.ADD_TO_DO, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                //添加成功
                JSONObject jsonObject = JSON.parseObject(response);
                // Only a status code of exactly "200" ends the screen. Any other code does nothing
                // visible, and a reply without a status object throws inside this callback.
                if (jsonObject.getJSONObject("status").getString("code").equals("200")) {
                    Toast.makeText(mContext, "添加待办成功", Toast.LENGTH_SHORT).show();
                    AddTodoActivity.this.setResult(Activity.RESULT_OK, new Intent());
                    // Lets any EventBus subscriber to RemindUpDateEventBus react to the new item,
                    // separately from the activity result set just above.
                    EventBus.getDefault().post(new RemindUpDateEventBus());
                    finish();
                }
            }

            @Override
            public void onFailure() {

            }
        });

    }

    //设置提醒时间弹出菜单
    private void chooseTime() {
        //收起键盘
        Utils.closeInPut(this, mEtEditTodo);
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd HH:mm");
                if (!time.contains("1900")) {
                    // Dashes are shown as dots, so a picked time reads as "yyyy.MM.dd HH:mm",
                    // while remindTime keeps the dashed "yyyy-MM-dd HH:mm" form for the server.
                    mTvSetRemindTime.setText(time.replace("-", "."));
                    remindTime = time;
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setTitleSize(20)
                .setTitleText("提醒时间")
                .isCenterLabel(false) //是否显示为对齐样式
                .setSubmitColor(getResources().getColor(R.color.green_style))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.green_style))//取消按钮文字颜色
                .build();
        pvTime.returnData();
        // The picker opens at the current time instead of the last chosen value.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }
}
