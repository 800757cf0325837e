/*
 * Lets the user edit the amount, payment date and description of a MeterBillPeopleBean that
 * arrives in the "meterBillPeopleBean" intent extra, then hands the updated bean back to the
 * caller. initData prefills the fields from the bean, and the date text can only be set through a
 * year-month-day picker. Saving checks the inputs, writes them into that same bean object and
 * returns it with result code 1. Leaving by the back icon or the key hook closes the screen
 * without setting a result.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.MeterBillPeopleBean;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.EditTextUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.Calendar;
import java.util.Date;

//编辑账单费用页面
public class EditMeterReadingBillInfoActivity extends BaseActivity {
    private EditText et_aemrbi_money, et_aemrbi_describe;
    private TextView tv_aemrbi_selecttime, tv_aemrbi_save;
    /**
     * Bean received from the caller and edited in place before it is sent back. It stays null if
     * the extra is missing or has another type, and then saving just closes the screen.
     */
    private MeterBillPeopleBean meterBillPeopleBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        addViewToParentLayout(View.inflate(mContext, R.layout.activity_edit_meter_reading_bill_info, null));
        et_aemrbi_money = (EditText) findViewById(R.id.et_aemrbi_money);
        // The number filter from EditTextUtil is applied first, then the input type allows digits
        // with a decimal point, for example 12.50.
        EditTextUtil.getInstance().setEditTextNum(et_aemrbi_money);
        et_aemrbi_money.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);//数字输入
        tv_aemrbi_selecttime = (TextView) findViewById(R.id.tv_aemrbi_selecttime);
        et_aemrbi_describe = (EditText) findViewById(R.id.et_aemrbi_describe);
        tv_aemrbi_save = (TextView) findViewById(R.id.tv_aemrbi_save);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("编辑账单费用");
    }

    @Override
    protected void initData() {
        try {
            // A missing extra gives null, and a wrong type throws ClassCastException, which the
            // catch also turns into null.
            meterBillPeopleBean = (MeterBillPeopleBean) getIntent().getSerializableExtra("meterBillPeopleBean");
        } catch (Exception e) {
            meterBillPeopleBean = null;
        }
        if (meterBillPeopleBean != null) {
            // Each field is prefilled only when the bean's value is non-empty, so empty values
            // leave the layout's default text in place.
            if (StringUtil.isNotEmpty(meterBillPeopleBean.getMoney())) {
                et_aemrbi_money.setText(meterBillPeopleBean.getMoney());
            }
            if (StringUtil.isNotEmpty(meterBillPeopleBean.getPaymentTime())) {
                tv_aemrbi_selecttime.setText(meterBillPeopleBean.getPaymentTime());
            }
            if (StringUtil.isNotEmpty(meterBillPeopleBean.getDesc())) {
                et_aemrbi_describe.setText(meterBillPeopleBean.getDesc());
            }
        }
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        tv_aemrbi_selecttime.setOnClickListener(this);
        tv_aemrbi_save.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent msg) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {//获取控件ID
            case R.id.tv_aemrbi_selecttime://选择时间
                chooseTime(null, tv_aemrbi_selecttime);
                break;
            case R.id.tv_aemrbi_save://保存
                setMeterBillIfo();
                break;
            case R.id.iv_tfour_back://返回
                finish();
                break;
        }
    }

    /**
     * Hides the keyboard and opens a date picker set to today. The chosen day is written to the
     * given TextView formatted as yyyy-MM-dd.
     */
    private void chooseTime(final String position, final TextView view) {
        //选择时间
        Utils.closeInPut(this);//收起键盘
        // Only the first three flags are true, so the wheels show year, month and day but no hour,
        // minute or second.
        boolean[] types = new boolean[]{true, true, true, false, false, false};//状态 年月日是否显示
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                if (!time.contains("1900")) {
                    view.setText(time);
                }
            }
        }).setType(types)
                .setTitleSize(20)
                .setTitleText("选择时间")
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();
        pvTime.returnData();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Checks the amount first and then the time, so with both empty only the amount toast shows
     * and nothing is returned. The amount is written into the bean before the time check, so a
     * failed time check still leaves the new amount on the bean object. The description is
     * optional, and an empty one keeps the bean's previous description instead of clearing it.
     */
    private void setMeterBillIfo() {
        //编辑账单信息
        if (meterBillPeopleBean == null) {
            finish();
            return;
        }
        if (et_aemrbi_money.getText() != null && StringUtil.isNotEmpty(et_aemrbi_money.getText().toString())) {
            meterBillPeopleBean.setMoney(et_aemrbi_money.getText().toString());
        } else {
            Utils.showToast(this, "请输入金额");
            return;
        }
        if (tv_aemrbi_selecttime.getText() != null && StringUtil.isNotEmpty(tv_aemrbi_selecttime.getText().toString())) {
            meterBillPeopleBean.setPaymentTime(tv_aemrbi_selecttime.getText().toString());
        } else {
            Utils.showToast(this, "请选择时间");
            return;
        }
        if (et_aemrbi_describe.getText() != null && StringUtil.isNotEmpty(et_aemrbi_describe.getText().toString())) {
            meterBillPeopleBean.setDesc(et_aemrbi_describe.getText().toString());
        }
        //返回数据
        setResult(1, getIntent().putExtra("meterBillPeopleBean", meterBillPeopleBean));
        finish();
    }
}
