/*
 * Collects one income or expense entry: its kind, fee type, start and end dates, amount,
 * description and photos. It either creates a new entry or edits one passed in under the
 * "tuizu_update" extra. initData fills the form when editing and starts the fee-type fetch,
 * getZiDian, which fills otherChargesList for the picker dialog. On save, setAddShouzhiInfo copies
 * every field into the shared addshouzhi record before it is checked. A valid record goes back as
 * an activity result (request result 1, extra "update") when editing, or is posted as a
 * FyAddShouzhiEvent when adding.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.FyTuizuSZInfo;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.eventbus.FyAddShouzhiEvent;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** 添加或修改收支
 */

public class AddIncomeAndExpenditureHORActivity extends BaseActivity implements View.OnClickListener {
	// 收入和支出的切换部分
	private TextView tv_afas_shou, tv_afas_zhi,tv_afas_feiyongtype;
	private String shouZhiTag = "1";//1代表收入，2代表支出
	//起止时间
	private TextView mTvAftSelectstarttime,mTvAftSelectstoptime;
	/**
	 * Holds the last date picked in either date field; nothing in this class reads it back.
	 */
	private  String needLiveTime;
	private String starttime,stoptime;
	// 输入信息部分
	private EditText et_afas_money, et_afas_describe;
	private String tv_feiyongtype,et_money,et_desc;
	private PhotoHorizontalScrollView hsv_afas_scroll;
	/**
	 * Output record, created once in initData and overwritten field by field on every save
	 * attempt, so a failed check leaves earlier values in place until the next one.
	 */
	private FyTuizuSZInfo addshouzhi;
	
	// 提交数据
	private Button tv_afas_save;
	/**
	 * Non-null only in edit mode; its presence chooses both the page title and how the saved
	 * record is handed back.
	 */
	private FyTuizuSZInfo infobean;

	/**
	 * Fee-type id sent with the record; stays empty until a dialog item is chosen or an edited
	 * record supplies one.
	 */
	private String feiYongTypeId = "";
	@Override
	protected void initView(Bundle savedInstanceState) {


		addViewToParentLayout(R.layout.activity_addincomeandexpenditurehor);
		mContext = this;

		tv_afas_shou = (TextView) findViewById(R.id.tv_afas_shou);
		tv_afas_zhi = (TextView) findViewById(R.id.tv_afas_zhi);
		tv_afas_feiyongtype = (TextView) findViewById(R.id.tv_afas_feiyongtype);//其他收支类型

		et_afas_money = (EditText) findViewById(R.id.et_afas_money);
		et_afas_describe = (EditText) findViewById(R.id.et_afas_describe);

		tv_afas_save = (Button) findViewById(R.id.tv_afas_save);

		hsv_afas_scroll = (PhotoHorizontalScrollView) findViewById(R.id.hsv_afas_scroll);
		mTvAftSelectstarttime = (TextView) findViewById(R.id.tv_aft_selectstarttime);//起始时间
		mTvAftSelectstarttime.setOnClickListener(this);
		mTvAftSelectstoptime = (TextView) findViewById(R.id.tv_aft_selectstoptime);//结束时间
		mTvAftSelectstoptime.setOnClickListener(this);
	}

	@Override
	protected void initTitleBar() {
		addStatusBar(findViewById(R.id.v_tfour_status_bar));
	}

	@Override
	protected void initData() {

		//获取传过来的intent值是否有值，有进行修改
		infobean = (FyTuizuSZInfo) getIntent().getSerializableExtra("tuizu_update");
		addshouzhi = new FyTuizuSZInfo();
		// Started before the edit branch so the type list can arrive while the form is being
		// filled; the response handler reads infobean to label the current type.
		getZiDian();
		//判断标题，修改收支
		if(infobean!=null){
			tv_tfour_name.setText("修改收支");

			// Only "1" and "2" change the toggle. For example, an edited record of type "2"
			// highlights the expense button and keeps shouZhiTag at "2".
			if(infobean.getType().equals("1")){
				shouZhiTag = "1";
				setColor(1);
			}else if(infobean.getType().equals("2")){
				shouZhiTag = "2";
				setColor(2);
			}
			if(infobean.getTypeId()!=null){
				feiYongTypeId=infobean.getTypeId();
			}
			mTvAftSelectstarttime.setText(infobean.getBeginTime());
			mTvAftSelectstoptime.setText(infobean.getEndTime());
			et_afas_money.setText(infobean.getMoney());
			et_afas_describe.setText(infobean.getDesc());
			addshouzhi.setTypeId(infobean.getTypeId());
			if(infobean.getPicList()!=null){
				hsv_afas_scroll.setPhotoView(infobean.getPicList());
			}
		}else{
			tv_tfour_name.setText("添加收支");

		}

	}

	@Override
	protected void initOnclickListenter() {

		tv_afas_shou.setOnClickListener(this);
		tv_afas_zhi.setOnClickListener(this);
		tv_afas_feiyongtype.setOnClickListener(this);
		tv_afas_save.setOnClickListener(this);
		//添加照片的监听
		hsv_afas_scroll.setAddPhotoListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The picker opens only when a network is available; otherwise the tap does
				// nothing. Request code 1 is what onActivityResult matches.
				if (isNetworkAvailable(mContext)) {
					Intent intent = new Intent(mContext, PhotoSelectorActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivityForResult(intent, 1);
				}
			}
		});
	}
	//选取起止时间
	private void chooseTime(String nowTime,final  TextView view) {
		Utils.closeInPut(AddIncomeAndExpenditureHORActivity.this);
		TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

			@Override
			public void onTimeSelect(Date date, View v) {
				// The picker shows only year, month and day, so the text is always yyyy-MM-dd, for
				// example "2020-03-05".
				String time = DateUtils.toFormatTime(date,"yyyy-MM-dd");
				// A date string containing "1900" is dropped, so the field keeps its previous text
				// and colour.
				if(!time.contains("1900")){
					view.setText(time);
					view.setTextColor(Color.BLACK);//改了颜色
					needLiveTime = time;
				}
			}
		}).setType(new boolean[]{true, true, true, false, false, false}).setTitleSize(20).setTitleText("选择时间").isCenterLabel(false)
				.setSubmitColor(getResources().getColor(R.color.green_style))
				.setCancelColor(getResources().getColor(R.color.green_style)).build();
		pvTime.returnData();
		pvTime.setDate(Calendar.getInstance());
		pvTime.show();
	}

	/**
	 * Tag 1 shows the income button filled with white text and the expense button outlined. Tag 2
	 * does the reverse. Any other value leaves both buttons unchanged.
	 */
	private void setColor(int tag){
		if(tag==1){
			tv_afas_shou.setTextColor(getResources().getColor(R.color.white));
			tv_afas_shou.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
			tv_afas_zhi.setTextColor(getResources().getColor(R.color.green_up));
			tv_afas_zhi.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
		}else if(tag==2){
			tv_afas_shou.setTextColor(getResources().getColor(R.color.green_up));
			tv_afas_shou.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
			tv_afas_zhi.setTextColor(getResources().getColor(R.color.white));
			tv_afas_zhi.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
		}
	}

	@Override
	protected void OnKeyDown(int keyCode, KeyEvent event) {
		// Any key routed here closes the screen without saving or returning a result.
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// 两个按钮部分
			case R.id.tv_afas_shou:
				setColor(1);
				shouZhiTag = "1";
				break;

			case R.id.tv_afas_feiyongtype:
				// An empty list means the fetch has not finished or produced no entries. The tap
				// fetches again and tells the user to wait instead of opening an empty dialog.
				if(otherChargesList==null||otherChargesList.size()==0){
					getZiDian();
					Utils.showToast(this,"正在获取费用类型!");

				}else{
					if(otherChargesList.size()>0){
						showListDialog(otherChargesList, tv_afas_feiyongtype);
					}
				}

				break;

			case R.id.tv_aft_selectstarttime:
				chooseTime("",mTvAftSelectstarttime);
				break;
			case R.id.tv_aft_selectstoptime:
				chooseTime("",mTvAftSelectstoptime);
				break;
			case R.id.tv_afas_save:
				// Fields must be copied into addshouzhi before the checks, because the amount
				// check reads from the record while the type and date checks read the label texts.
				setAddShouzhiInfo();
					if(addshouzhi!=null){
						 // Checks run in this order: fee type still showing the "请选择" placeholder,
						 // empty trimmed amount, then either date still on the placeholder. Only
						 // the first failing check shows a toast.
						 if(tv_feiyongtype.equals("请选择")){
							Utils.showToast(this,"费用类型不能为空");
						}else if(addshouzhi.getMoney().equals("")){
							 Utils.showToast(this,"金额不能为空");
						 }else if(mTvAftSelectstarttime.getText().toString().equals("请选择")||mTvAftSelectstoptime.getText().toString().equals("请选择")){
							 Utils.showToast(this,"费用周期不能为空");
						 }else{
							 // Edit mode returns the record to the caller; add mode broadcasts it
							 // through EventBus. The screen closes in both cases.
							 if(infobean!=null){
								 Intent it_update = new Intent();
								 it_update.putExtra("update",addshouzhi);
								 setResult(1,it_update);
							 }else{
								 EventBus.getDefault().post(new FyAddShouzhiEvent(addshouzhi));
							 }
							 finish();
						 }

					}
				break;
			case R.id.tv_afas_zhi:
				setColor(2);
				shouZhiTag = "2";
				break;
		}
	}

	private void setAddShouzhiInfo(){
		tv_feiyongtype = tv_afas_feiyongtype.getText().toString();
		starttime=mTvAftSelectstarttime.getText().toString();
		stoptime=mTvAftSelectstoptime.getText().toString();
		et_money = et_afas_money.getText().toString().trim();
		et_desc=et_afas_describe.getText().toString().trim();
		// Only "1" and "2" are written; the toggle never sets any other value.
		if(shouZhiTag.equals("1")){
			addshouzhi.setType("1");
		}else if(shouZhiTag.equals("2")){
			addshouzhi.setType("2");
		}
		addshouzhi.setBeginTime(starttime);
		addshouzhi.setEndTime(stoptime);
		addshouzhi.setTypeId(feiYongTypeId);
		addshouzhi.setMoney(et_money);
		addshouzhi.setDesc(et_desc);
		// The photo list is rebuilt from the scroll view on each save, so photos added or removed
		// since the last attempt are included.
		addshouzhi.setPicList(hsv_afas_scroll.getPhotos("4",""));
	}

	/**
	 * 下拉选择框
	 */
	public void showListDialog(List<DictionaryBean> list,final TextView textView){

		ActionSheetDialog dialog = new ActionSheetDialog(this);
		dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
		// Each entry becomes one sheet item. Its key is shown, and its id is stored both as the
		// label tag and in feiYongTypeId, which is what gets saved.
		for(final DictionaryBean dictionaryBean:list){
			dialog.addSheetItem(dictionaryBean.getKey(), ActionSheetDialog.SheetItemColor.Green_up,
					new ActionSheetDialog.OnSheetItemClickListener() {
						@Override
						public void onClick(int which) {

							textView.setText(dictionaryBean.getKey());
							textView.setTag(dictionaryBean.getId());

							feiYongTypeId = dictionaryBean.getId();
							// Black text marks the label as chosen, matching how the date fields
							// change colour after a pick.
							textView.setTextColor(Color.BLACK);
						}
					});
		}
		dialog.show();
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// PhotoPicker
			case 1:
				// A cancelled picker can return no data or extras, so both are checked before the
				// "photos" list is read.
				if (data != null && data.getExtras() != null) {
					List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
					// 图片的本地路径
					if (photos != null && !photos.isEmpty()) {
						// An empty or missing selection leaves the current photos untouched.
						hsv_afas_scroll.forAddPhotoCut(photos);
					}
				}
				break;
		}
	}

	/**
	 * Replaced as a whole by the fetched list when a response arrives; it starts empty so the type
	 * click handler can tell that no data is loaded yet.
	 */
	private List<DictionaryBean> otherChargesList = new ArrayList<DictionaryBean>();//其他费用类型的列表
	/**
	 * 关于其他费用类型数据
	 */
	public void getZiDian() {
		// Fixed mark sent as the only request parameter to select which dictionary the server
		// returns.
		String mark = "93e9ae54-12b6-47ad-9419-11514d8c1712";

		String url = NetUrl.GET_ZI_DIAN;
		JSONObject paramsJSON = new JSONObject();
		try {
			paramsJSON.put("mark", mark);

			Log.e("TAG------", "获取其他费用URL：" + url);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {

			@Override
			public void onFailure() {
			}

			@Override
			public void onSuccess(String content) {
				Log.e("TAG------", "获取其他费用返回：" + content);


				try {
					// The response is parsed as a ResultArray of DictionaryBean. If the result or
					// its list is null, the current list is kept.
					ResultArray<DictionaryBean> tResultObj = JSON.parseObject(content.toString(), new TypeToken<ResultArray<DictionaryBean>>() {}.getType());

					if (tResultObj.getResult() != null) {
						if(tResultObj.getResult().getList()!=null){
						otherChargesList = tResultObj.getResult().getList();
						// In edit mode, each entry's id is compared with the edited record's type
						// id. When the checks pass, that entry's key replaces the type label so
						// the user sees a name instead of the placeholder.
						for(int y = 0;y<otherChargesList.size();y++){
							if(infobean!=null&&!StringUtil.isNotEmpty(infobean.getTypeId())){
								if(otherChargesList.get(y)!=null&&!StringUtil.isNotEmpty(otherChargesList.get(y).getId())&&infobean.getTypeId().equals(otherChargesList.get(y).getId())){
									tv_afas_feiyongtype.setText(otherChargesList.get(y).getKey());
									}
								}

							}
						}
					}
				}
				catch (Exception e) {

				}

			}
		});

	}
}
