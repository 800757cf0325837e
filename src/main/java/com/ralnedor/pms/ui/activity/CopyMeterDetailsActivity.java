/*
 * Form for one manual meter reading. It takes the meter type code and a serialized Meter from the
 * intent, titles the screen by that code and labels the value field by the meter's count type.
 * Save needs a value and a picked date. The reading is posted with house ids read from
 * CopyMeterActivity.instance, so that screen must still be alive. On a "200" result it finishes
 * and has CopyMeterActivity set its modify flag and reload its current page.
 */
package com.ralnedor.pms.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.Meter;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.Calendar;
import java.util.Date;

public class CopyMeterDetailsActivity extends BaseActivity {

	private TextView tv_copyM_meter_base,tv_copyM_time,tv_copyM_save;

	private EditText et_copyM_meter_base,et_copyM_note;

	private LinearLayout ll_copyM_time;

	private Meter meter;// 抄表实体

	/**
	 * A code from "10" to "50" chosen by the caller; it picks the title and is sent as meterType.
	 */
	private String type;// 表类型
	private String meterName = "";
	private String count;// 表底数
	private String note;// 备注
	/**
	 * Only the date picker sets this, so it stays null, and save stays blocked, until a date is
	 * chosen.
	 */
	private String copyTime;// 抄表时间

	@Override
	@SuppressLint("InflateParams")
	protected void initView(Bundle savedInstanceState) {

		mContext = this;

		View view = View.inflate(mContext, R.layout.activity_copymeterdetails,
				null);

		addViewToParentLayout(view);

		tv_copyM_meter_base = (TextView) findViewById(R.id.tv_copyM_meter_base);
		et_copyM_meter_base = (EditText) findViewById(R.id.et_copyM_meter_base);

		ll_copyM_time = (LinearLayout) findViewById(R.id.ll_copyM_time);
		tv_copyM_time = (TextView) findViewById(R.id.tv_copyM_time);
		et_copyM_note = (EditText) findViewById(R.id.et_copyM_note);
		tv_copyM_save = (TextView) findViewById(R.id.tv_copyM_save);

	}

	@Override
	protected void initTitleBar() {
		addStatusBar(findViewById(R.id.v_tfour_status_bar));
		tv_tfour_name.setText("抄表");
	}

	@Override
	protected void initData() {

		// If the extras are missing, the exception is swallowed and the title stays the plain "抄表"
		// set in initTitleBar.
		try {
			type = getIntent().getExtras().getString("type");
			meter = (Meter) getIntent().getSerializableExtra("meter");

			// For example, "30" gives "燃气表", and the title becomes "燃气表抄表"; an unknown code leaves
			// meterName empty.
			if ("10".equals(type)) {
				meterName = "水表";
			} else if ("20".equals(type)) {
				meterName = "热水表";
			} else if ("30".equals(type)) {
				meterName = "燃气表";
			} else if ("40".equals(type)) {
				meterName = "电表";
			} else if ("50".equals(type)) {
				meterName = "中水表";
			}

			tv_tfour_name.setText(meterName + "抄表");

			// A count type other than "1", "2" or "3" keeps the label from the layout.
			if (StringUtil.isNotEmpty(meter.getCountType())) {
				if ("1".equals(meter.getCountType())) {
					tv_copyM_meter_base.setText("表余数");
				}
				else if ("2".equals(meter.getCountType())) {
					tv_copyM_meter_base.setText("表底数");
				}
				else if ("3".equals(meter.getCountType())) {
					tv_copyM_meter_base.setText("金额");
				}
			}

		} catch (Exception e) {
		}
	}

	@Override
	protected void initOnclickListenter() {
		iv_tfour_back.setOnClickListener(this);
		ll_copyM_time.setOnClickListener(this);
		tv_copyM_save.setOnClickListener(this);
	}

	@Override
	protected void OnKeyDown(int keyCode, KeyEvent event) {
		forBack();
	}

	/**
	 * 回退提交事件
	 */
	private void forBack(){finish();}

	/**
	 * 重写父类的点击事件
	 */
	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_copyM_time:
				chooseTime(tv_copyM_time.getText().toString(), tv_copyM_time);
				break;
			case R.id.tv_copyM_save:
				// The value is checked before the date, so the user sees one toast at a time.
				count = et_copyM_meter_base.getText().toString().trim();
				note = et_copyM_note.getText().toString().trim();
				if (!StringUtil.isNotEmpty(count)) {
					Utils.showToast(mContext, "请填写表底数!");
				}else if (!StringUtil.isNotEmpty(copyTime)) {
					Utils.showToast(mContext, "请选择抄表时间!");
				}else {
					saveCopyMeter();
				}
				break;
			case R.id.iv_tfour_back:
				forBack();
				break;
			default:
				break;
		}

	}

	/***************************** 公共方法 *****************************/
	/**
	 * 选择时间
	 */
	private void chooseTime(String nowTime, final TextView view) {

		// Hides the soft keyboard so it doesn't cover the picker.
		Utils.closeInPut(this);
		
		// The boolean array limits the picker to year, month and day; the result is formatted as
		// yyyy-MM-dd.
		TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
				// A formatted date containing "1900" is ignored, leaving the previous choice and
				// copyTime unchanged.
				if (time.contains("1900")) {

				} else {
					view.setText(time);
					copyTime = time;
				}
			}
		}).setType(new boolean[] { true, true, true, false, false, false })
				.setTitleSize(20).setTitleText("选择时间").isCenterLabel(false)
				.setSubmitColor(getResources().getColor(R.color.green_style))
				.setCancelColor(getResources().getColor(R.color.green_style))
				.build();

		pvTime.returnData();
		// The picker opens on today's date.
		pvTime.setDate(Calendar.getInstance());
		pvTime.show();
	}
	
	/**
	 * 添加抄表
	 */
	private void saveCopyMeter() {
		
		String url = "";
		
		url = NetUrl.SAVE_NON_INTELLIGENT;
		
		// meterNo, houseId and parentHouseId are sent only when not empty; the time, remarks,
		// reading and meter type are always put in.
		JSONObject paramsJSON = new JSONObject();;
		try {

			
			if(StringUtil.isNotEmpty(meter.getMeterNo())){
				paramsJSON.put("meterNo", meter.getMeterNo());
			}
			if (StringUtil.isNotEmpty(CopyMeterActivity.instance.getHouseId())) {
				paramsJSON.put("houseId", CopyMeterActivity.instance.getHouseId());
			}
			if (StringUtil.isNotEmpty(CopyMeterActivity.instance.getParentHouseId())) {
				paramsJSON.put("parentHouseId", CopyMeterActivity.instance.getParentHouseId());
			}

			paramsJSON.put("ctRecordTime", copyTime);
			paramsJSON.put("remarks", note);
			paramsJSON.put("thisRead", count);
			paramsJSON.put("meterType", type);

			Log.e("TAG------", "非智能"+meterName+"添加抄表URL：" + url);
			
		} catch (JSONException e) {e.printStackTrace();}
		
		AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String data) {
				try {
					// Only a "200" result from jsonResult counts as success; any other result
					// keeps the form open.
					if ("200".equals(Utils.jsonResult(mContext, data))) {
						finish();
						// Marks the list screen as changed, so its back handler refreshes the
						// screens that opened it, and reloads the page in view.
						CopyMeterActivity.instance.setModify(true);
						CopyMeterActivity.instance.getListData(CopyMeterActivity.instance.getViewPagerIndex());
					}
				} catch (Exception e) {}
			}
			
			@Override
			public void onFailure() {}
		});
	}

}
