/*
 * Lets a user file a repair (type "1"), cleaning ("2") or broadband ("4") request for one house,
 * chosen from the "isBjWxBj" intent extra. initView binds the views and initData reads the intent:
 * it takes a house passed in as "housItem", or else the house comes later from SearchActivity
 * through onActivityResult. For repairs it also fetches the repair-type dictionary.
 * initOnclickListenter reads houseItem, so it relies on initData having run first. Tapping submit
 * runs uploadApplyDataRequest, which checks the fields in order and posts them. On success it
 * broadcasts a refresh action and finishes the activity.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.photoselector.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 申请服务（维修、保洁、宽带）
 */
public class AddRepairCleaningActivity extends BaseActivity {
	/**
	 * In this class StringUtil.isNotEmpty guards the branch that reads the value, so a true result
	 * means the value is present. Every check below follows that convention.
	 */
	private String searchHouseId = "";// 房源ID
	/**
	 * Set to "1" only when the intent carried a house item. It then picks the house-details
	 * refresh broadcast and lets the tenant fields prefill from houseItem.
	 */
	private String ishouseInfo = "";// 是否直接收到房源信息
	private String houseAddress = "";// 房源地址
	/**
	 * Filled only by the time picker in "yyyy-MM-dd HH:mm" form, and submission stops while it is
	 * empty.
	 */
	private String yuYueTime = "";// 预约时间
	/**
	 * zukeName and zukePhone come only from the house search result and prefill the tenant fields
	 * when no house item was passed in.
	 */
	private String zukeName = "";
	private String zukePhone = "";
	/**
	 * Read from the intent in initData. It chooses the title, the visible repair-only sections,
	 * the submit URL and the refresh broadcast.
	 */
	private String isBjWxBj = "";// 申请类型   1维修  2保洁  4宽带

	/**
	 * Non-null only when the intent supplied "housItem". While it is set, the house search row
	 * gets no click listener, so the house is fixed.
	 */
	private HouseType houseItem;



	private RelativeLayout rl_aarc_ssbuju;// 搜索房源
	private TextView tv_aarc_search;
	private ImageView iv_aarc_gc;
	private LinearLayout ll_aarc_gc;
	private ImageView iv_aarc_zk;
	private LinearLayout ll_aarc_zk;
	private LinearLayout ll_aarc_sqnameitem;
	private EditText et_aarc_sqr_name;
	private LinearLayout ll_aarc_sqphoneitem;
	private EditText et_aarc_sqr_phone;
	private EditText et_aarc_zkname;
	private LinearLayout ll_aarc_zknameitem;
	private EditText et_aarc_zkphone;
	private LinearLayout ll_aarc_zkphoneitem;


	private TextView tv_aarc_yytime;
	private ImageView iv_aarc_timeImage;


	private LinearLayout ll_aarc_degree;
	private TextView tv_aapc_commonly;// 普通
	private TextView tv_aapc_urgent;// 紧急
	/**
	 * Starts at "2" to match the initial normal-priority state. It is sent for every service type,
	 * even when the selector is hidden.
	 */
	private String degree = "2";

	private LinearLayout ll_aarc_repairtype;
	private TextView tv_aarc_repairtype;// 申请维修类型

	private EditText et_aarc_fankui;
	private ImageView iv_aarc_fkyuyin;// 语音反馈

	private PhotoHorizontalScrollView hsv_aarc_showphoto;

	//语音
	private RecognizerDialog mDialog;
	private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();// 用HashMap存储听写结果
	private String sb = "";

	//选择国长或租客
	private boolean isCheckedImage = true; //true为国长

	/**
	 * Stays empty until getZiDian succeeds, and each successful response replaces it.
	 */
	private List<DictionaryBean> repairTypeList = new ArrayList<>();

	@Override
	protected void initView(Bundle savedInstanceState) {
		// mContext must be set before inflating, because the inflate call and later toasts and
		// requests use it.
		mContext = this;
		View view = View.inflate(mContext, R.layout.activity_addrepaircleaning, null);
		addViewToParentLayout(view);

		rl_aarc_ssbuju = (RelativeLayout) findViewById(R.id.rl_aarc_ssbuju);
		tv_aarc_search = (TextView) findViewById(R.id.tv_aarc_search);
		iv_aarc_gc = (ImageView) findViewById(R.id.iv_aarc_gc);
		ll_aarc_gc = (LinearLayout) findViewById(R.id.ll_aarc_gc);
		iv_aarc_zk = (ImageView) findViewById(R.id.iv_aarc_zk);
		ll_aarc_zk = (LinearLayout) findViewById(R.id.ll_aarc_zk);
		ll_aarc_sqnameitem = (LinearLayout) findViewById(R.id.ll_aarc_sqnameitem);
		et_aarc_sqr_name = (EditText) findViewById(R.id.et_aarc_sqr_name);
		ll_aarc_sqphoneitem = (LinearLayout) findViewById(R.id.ll_aarc_sqphoneitem);
		et_aarc_sqr_phone = (EditText) findViewById(R.id.et_aarc_sqr_phone);
		et_aarc_zkname = (EditText) findViewById(R.id.et_aarc_zkname);
		ll_aarc_zknameitem = (LinearLayout) findViewById(R.id.ll_aarc_zknameitem);
		et_aarc_zkphone = (EditText) findViewById(R.id.et_aarc_zkphone);
		ll_aarc_zkphoneitem = (LinearLayout) findViewById(R.id.ll_aarc_zkphoneitem);
		tv_aarc_yytime = (TextView) findViewById(R.id.tv_aarc_yytime);
		iv_aarc_timeImage = (ImageView) findViewById(R.id.iv_aarc_timeImage);
		ll_aarc_degree = (LinearLayout) findViewById(R.id.ll_aarc_degree);
		tv_aapc_commonly = (TextView) findViewById(R.id.tv_aapc_commonly);
		tv_aapc_urgent = (TextView) findViewById(R.id.tv_aapc_urgent);
		ll_aarc_repairtype = (LinearLayout) findViewById(R.id.ll_aarc_repairtype);
		tv_aarc_repairtype = (TextView) findViewById(R.id.tv_aarc_repairtype);
		et_aarc_fankui = (EditText) findViewById(R.id.et_aarc_fankui);
		iv_aarc_fkyuyin = (ImageView) findViewById(R.id.iv_aarc_fkyuyin);
		hsv_aarc_showphoto = (PhotoHorizontalScrollView) findViewById(R.id.hsv_aarc_showphoto);

		// The initial icons match isCheckedImage being true, so the applicant option starts
		// selected.
		iv_aarc_gc.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
		iv_aarc_zk.setImageDrawable(getResources().getDrawable(R.drawable.noxuanzhong));

		// Only the first branch can run here, since isCheckedImage is still true.
		// setApplyPersonPhone later repeats this visibility logic and also prefills the fields.
		if(isCheckedImage){
			ll_aarc_sqnameitem.setVisibility(View.VISIBLE);
			ll_aarc_sqphoneitem.setVisibility(View.VISIBLE);

			ll_aarc_zknameitem.setVisibility(View.GONE);
			ll_aarc_zkphoneitem.setVisibility(View.GONE);
		}else{
			ll_aarc_sqnameitem.setVisibility(View.GONE);
			ll_aarc_sqphoneitem.setVisibility(View.GONE);

			ll_aarc_zknameitem.setVisibility(View.VISIBLE);
			ll_aarc_zkphoneitem.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void initTitleBar() {
		addStatusBar(findViewById(R.id.v_tfour_status_bar));
		tv_tfour_name.setText("申请服务");
	}

	@Override
	protected void initData() {
		try {
			Intent intent = getIntent();
			intent.getExtras();

			// Yields null when the extra is absent, which leads to the generic "申请服务" title below.
			isBjWxBj = (String) intent.getSerializableExtra("isBjWxBj");

			// 如果是通过房源列表详情点击的则直接收到房源参数
			if (intent.getSerializableExtra("housItem") != null) {
				ishouseInfo = "1";
				houseItem = (HouseType) intent.getSerializableExtra("housItem");

				// 房源地址和房源ID
				if (houseItem != null) {
					// The three region names are joined with no separator, so "A", "B" and "C"
					// become "ABC".
					houseAddress = houseItem.getQuyuAName() + houseItem.getQuyuBName() + houseItem.getQuyuCName();
					searchHouseId = houseItem.getId();
				}

				tv_aarc_search.setText(houseAddress);
			} else {
				ishouseInfo = "";
			}
		} catch (Exception e) {
			showToast("用户没有可用数据");
		}

		if (StringUtil.isNotEmpty(isBjWxBj)) {
			//1维修   2保洁   4宽带
			if (isBjWxBj.equals("1")) {
				tv_tfour_name.setText("申请维修");
				ll_aarc_degree.setVisibility(View.VISIBLE);
				ll_aarc_repairtype.setVisibility(View.VISIBLE);
				// Only the repair type needs the repair-type dictionary, so only this branch
				// starts the fetch.
				getZiDian();
			} else if (isBjWxBj.equals("2")) {
				tv_tfour_name.setText("申请保洁");
				ll_aarc_degree.setVisibility(View.GONE);
				ll_aarc_repairtype.setVisibility(View.GONE);
			} else if (isBjWxBj.equals("4")) {
				tv_tfour_name.setText("申请宽带");
				ll_aarc_degree.setVisibility(View.GONE);
				ll_aarc_repairtype.setVisibility(View.GONE);
			}
		} else {
			tv_tfour_name.setText("申请服务");
		}

		// Prefills the applicant name and phone from the current user before any interaction.
		setApplyPersonPhone();
	}

	@Override
	protected void initOnclickListenter() {
		iv_tfour_back.setOnClickListener(this);
		tv_aarc_yytime.setOnClickListener(this);

		// 直接带房源进入时不可搜索房源
		if (houseItem == null) {
			rl_aarc_ssbuju.setOnClickListener(this);
		}

		ll_aarc_gc.setOnClickListener(this);
		ll_aarc_zk.setOnClickListener(this);
		iv_aarc_fkyuyin.setOnClickListener(this);

		tv_aapc_commonly.setOnClickListener(this);
		tv_aapc_urgent.setOnClickListener(this);

		ll_aarc_repairtype.setOnClickListener(this);

		findViewById(R.id.tv_aarc_submit).setOnClickListener(this);

		hsv_aarc_showphoto.setAddPhotoListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Request code 0 routes the picker's result to the photo branch of
				// onActivityResult.
				if (isNetworkAvailable(mContext)) {
					CommonUtils.launchActivityForResult(AddRepairCleaningActivity.this, PhotoSelectorActivity.class, 0);
				}
			}
		});
	}

	@Override
	protected void OnKeyDown(int keyCode, KeyEvent event) {
		// Every key event the base class forwards here closes the screen without asking.
		forBack();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_tfour_back:
				forBack();
				break;
			case R.id.rl_aarc_ssbuju: {
				// 搜索标准地址
				Intent intent = new Intent();
				intent.setClass(mContext, SearchActivity.class);
				Bundle bundle = new Bundle();
				// 110 is both the extra passed to the search screen and the request code that
				// onActivityResult matches to read the chosen house.
				bundle.putInt("chooseMap", 110);
				bundle.putString("isType", "4");
				intent.putExtras(bundle);
				startActivityForResult(intent, 110);
			}
			break;
			case R.id.ll_aarc_gc: { //国长
				iv_aarc_gc.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
				iv_aarc_zk.setImageDrawable(getResources().getDrawable(R.drawable.noxuanzhong));
				isCheckedImage = true;
				// Called after each toggle so the newly shown pair of fields is prefilled while
				// empty.
				setApplyPersonPhone();
			}
			break;
			case R.id.ll_aarc_zk: {//租客
				iv_aarc_gc.setImageDrawable(getResources().getDrawable(R.drawable.noxuanzhong));
				iv_aarc_zk.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
				isCheckedImage = false;
				setApplyPersonPhone();
			}
			break;
			case R.id.tv_aarc_yytime:
				//预约时间
				setYuYueTime();
				break;
			case R.id.ll_aarc_repairtype:
				//申请服务类型
				if(repairTypeList != null && repairTypeList.size() != 0){
					showListDialog(repairTypeList, tv_aarc_repairtype);
				} else {
					Utils.showToast(mContext, "正在获取维修类型!");
					getZiDian(); //重新获取
				}
				break;
			case R.id.tv_aapc_commonly: {//普通
				tv_aapc_commonly.setTextColor(getResources().getColor(R.color.white));
				tv_aapc_commonly.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));

				tv_aapc_urgent.setTextColor(getResources().getColor(R.color.green_up));
				tv_aapc_urgent.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));

				// "2" means normal, and the button backgrounds swap so exactly one button looks
				// selected.
				degree = "2";
			}
			break;
			case R.id.tv_aapc_urgent: { //紧急
				tv_aapc_commonly.setTextColor(getResources().getColor(R.color.green_up));
				tv_aapc_commonly.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));

				tv_aapc_urgent.setTextColor(getResources().getColor(R.color.white));
				tv_aapc_urgent.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));

				// "1" means urgent, mirroring the normal branch above.
				degree = "1";
			}
			break;
			case R.id.iv_aarc_fkyuyin:
				//语音输入
				new XunFeiSoundDialog(this,et_aarc_fankui);
				break;
			case R.id.tv_aarc_submit:
				//提交申请
				if(hsv_aarc_showphoto.isUploadWin()){
					 
					if (isNetworkAvailable(mContext)) {
						uploadApplyDataRequest(hsv_aarc_showphoto
								.getPhotos());
					}

				}else{
					showToast("图片正在上传");
				}
				break;

		}
	}

	//选择类型
	public void getZiDian() {
		// The mark value selects which dictionary the server returns, and it is passed through
		// unchanged.
		String mark = "0dc1fd1a-2991-4f43-8497-a144b644b3f0";
		String url = NetUrl.GET_ZI_DIAN;
		JSONObject paramsJSON = new JSONObject();
		try {
			paramsJSON.put("mark", mark);
			Log.e("TAG------", "获取费用类型URL：" + url);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// onFailure does nothing, so after a failed fetch the list stays empty and a tap on the
		// repair-type row retries.
		AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
			@Override
			public void onFailure() {
			}

			@Override
			public void onSuccess(String result) {
				Log.e("TAG------","获取费用类型返回：" + result);
				ResultArray<DictionaryBean> tResultObj;
				try {
					// Fastjson parses the text using a Gson TypeToken's generic type. Any parse
					// error is swallowed and leaves the previous list in place.
					tResultObj = JSON.parseObject(result.toString(),
							new TypeToken<ResultArray<DictionaryBean>>() {
							}.getType());
					if (tResultObj != null && tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
						// 有数据可用
						repairTypeList = tResultObj.getResult().getList();
					}
				} catch (Exception e) {

				}
			}
		});
	}

	//提交网络请求
	private void uploadApplyDataRequest(List<PicUrl> picUrl) {

		// The submit endpoint depends on the service type: "1", "2" and "4" each map to their own
		// NetUrl constant.
		String url = "";
		//1维修   2保洁   4宽带
		if (StringUtil.isNotEmpty(isBjWxBj)) {
			if (isBjWxBj.equals("1")) {
				url = NetUrl.WX_SHENQING_TIJIAO;
			} else if (isBjWxBj.equals("2")) {
				url = NetUrl.BJ_SHENQING_TIJIAO;
			} else if (isBjWxBj.equals("4")) {
				url = NetUrl.KD_QUXIAODINGDAN;
			}
		} else {
			showToast("您准备申请什么服务呢?");
			return;
		}

		JSONObject paramsJSON = new JSONObject();
		try {

			//房源ID
			if (StringUtil.isNotEmpty(searchHouseId)){
				paramsJSON.put("houseId", searchHouseId);
			}else{
				showToast("请重新选择房源地址");
				return;
			}
			//服务类型
			if(tv_aarc_repairtype != null && tv_aarc_repairtype.getTag() != null) {
				paramsJSON.put("repairTypeId", tv_aarc_repairtype.getTag());
			}
			//预约时间
			if(StringUtil.isNotEmpty(yuYueTime)){
				paramsJSON.put("expectCompletionTime", yuYueTime);
			}else{
				showToast("请重新选择预约时间");
				return;
			}
			//服务简述
			if(et_aarc_fankui.getText() != null) {
				paramsJSON.put("repairServiceContent", et_aarc_fankui.getText().toString());
			}
			//联系人和电话
			if (!isCheckedImage) {//租客
				if (et_aarc_zkname.getText() != null && StringUtil.isNotEmpty(et_aarc_zkname.getText().toString())) {
					paramsJSON.put("customer", et_aarc_zkname.getText().toString());
				}else{
					showToast("请填写租客姓名");
					return;
				}
				if (et_aarc_zkphone.getText() != null && StringUtil.isNotEmpty(et_aarc_zkphone.getText().toString())) {
					paramsJSON.put("customerCalls", et_aarc_zkphone.getText().toString());
				}else{
					showToast("请填写租客电话");
					return;
				}
				// "2" marks a tenant-entered contact, and the other branch sends "1".
				paramsJSON.put("type", "2");
			} else {//国长
				if (et_aarc_sqr_name.getText() != null && StringUtil.isNotEmpty(et_aarc_sqr_name.getText().toString())) {
					paramsJSON.put("customer", et_aarc_sqr_name.getText().toString());
				}else{
					showToast("请填写申请人姓名");
					return;
				}
				if (et_aarc_sqr_phone.getText() != null && StringUtil.isNotEmpty(et_aarc_sqr_phone.getText().toString())) {
					paramsJSON.put("customerCalls", et_aarc_sqr_phone.getText().toString());
				}else{
					showToast("请填写联系电话");
					return;
				}
				paramsJSON.put("type", "1");
			}
			//是否紧急 1紧急2普通
			paramsJSON.put("degree", degree);
			//上传图片
			paramsJSON.put("picList", picUrl);
			// "status" is always sent as the constant "1".
			paramsJSON.put("status", "1");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
			@Override
			public void onFailure() {

			}

			@Override
			public void onSuccess(String result) {
				// The reply must hold a "status" object with "code" and "msg". Only code "200"
				// counts as success, and any other non-empty code shows msg.
				JSONObject response = JSON.parseObject(result);
				JSONObject status = JSON.parseObject(response.getString("status"));

				String code = status.getString("code");
				if (StringUtil.isNotEmpty(code)) {
					if (code.equals("200")) {
						showToast("提交成功!");

						// A request made from a passed-in house refreshes the house-details
						// screen. Otherwise the broadcast action matches the service type.
						if(StringUtil.isNotEmpty(ishouseInfo)) { //如果是从房源跳转过来的则刷新房源管理 其余则是只刷新对应部分

							Intent tIntent2 = new Intent("houseRepaicCleaningDetailsInfo");
							mContext.sendBroadcast(tIntent2);// 发送广播刷新
						}else{
							if(StringUtil.isNotEmpty(isBjWxBj)) {
								if (isBjWxBj.equals("1")) {
									Intent tIntent = new Intent("rentRepaiInfo");
									mContext.sendBroadcast(tIntent);// 发送广播刷新
								} else if (isBjWxBj.equals("2")) {
									Intent tIntent = new Intent("rentCleaningInfo");
									mContext.sendBroadcast(tIntent);// 发送广播刷新
								} else if (isBjWxBj.equals("4")) {
									Intent tIntent = new Intent("rentbroadbandInfo");
									mContext.sendBroadcast(tIntent);// 发送广播刷新
								}
							}
						}
						// The screen closes only after a successful submission. On errors it stays
						// open so the user can retry.
						forBack();
					} else {
						Utils.showToast(AddRepairCleaningActivity.this, status.getString("msg"));// 提示错误日志
					}
				}
			}
		});
	}



	/**
	 * 返回
	 */
	private void forBack() {
		this.finish();
	}

	/**
	 * 设置预约时间
	 */
	private void setYuYueTime() {

		Utils.closeInPut(this);
		TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				// A selection whose formatted text contains "1900" is ignored and leaves the
				// previous time and label unchanged.
				if (!getTime(date).contains("1900")) {
					yuYueTime = getTime(date);
					tv_aarc_yytime.setText(yuYueTime);

					iv_aarc_timeImage.setVisibility(View.GONE);
				}
			}
		})
				.setType(new boolean[]{true, true, true, true, true, false})
				.setTitleSize(20)
				.setTitleText("预约时间").isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
				.build();

		// The picker opens at the current time, not at the previously chosen one.
		pvTime.setDate(Calendar.getInstance());
		pvTime.show();
	}

	private String getTime(Date date) {// 可根据需要自行截取数据显示 yyyy-MM-dd HH:mm:ss
		// Produces minute precision, for example "yyyy-MM-dd HH:mm", and this same string is both
		// displayed and submitted.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return format.format(date);
	}

	/**
	 * 处理系统回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 110 is the house search result and 0 is the photo picker, as set by the two launches in
		// this class.
		if (requestCode == 110) {
			// 搜索标准地址
			if (data != null) {
				try {
					// Each extra is applied only when non-empty, so a missing value keeps the
					// earlier house id, address or tenant data.
					if (StringUtil.isNotEmpty(data.getStringExtra("houseId"))) {
						searchHouseId = data.getStringExtra("houseId");
					}
					if (StringUtil.isNotEmpty(data.getStringExtra("houseAddress"))) {
						tv_aarc_search.setText(data.getStringExtra("houseAddress"));
					}
					if (StringUtil.isNotEmpty(data.getStringExtra("zukeName"))) {
						zukeName = data.getStringExtra("zukeName");
					}
					if (StringUtil.isNotEmpty(data.getStringExtra("zukePhone"))) {
						zukePhone = data.getStringExtra("zukePhone");
					}
					// Refreshes the visible contact fields so the tenant pair can pick up the
					// newly returned tenant name and phone.
					setApplyPersonPhone();
				} catch (Exception e) {
					showToast("搜索异常,请重新输入!");
				}
			}
		} else if (requestCode == 0) {
			// 如果是是图片选择
			if (data != null && data.getExtras() != null) {
				@SuppressWarnings("unchecked")
				List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
				if (photos != null && !photos.isEmpty()) {
					// Selected photos are handed to the strip, whose upload state later gates
					// submission through isUploadWin.
					hsv_aarc_showphoto.forAddPhotoCut(photos);
				}
			}
		}
	}

	/**
	 * 设置申请人姓名和电话，有则填充没有则为空
	 */
	private void setApplyPersonPhone() {
		// Fields are filled only while empty, so text the user typed survives toggling between
		// applicant and tenant.
		if (isCheckedImage) {
			ll_aarc_sqnameitem.setVisibility(View.VISIBLE);
			ll_aarc_sqphoneitem.setVisibility(View.VISIBLE);

			ll_aarc_zknameitem.setVisibility(View.GONE);
			ll_aarc_zkphoneitem.setVisibility(View.GONE);
			if (et_aarc_sqr_name.getText() == null || !StringUtil.isNotEmpty(et_aarc_sqr_name.getText().toString())) {
				if (BaseApplication.getCurrentUser() != null
						&& StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())) {
					et_aarc_sqr_name.setText(BaseApplication.getCurrentUser().getNickName());
				} else {
					et_aarc_sqr_name.setHint("填写申请人姓名");
				}
			}
			if (et_aarc_sqr_phone.getText() == null || !StringUtil.isNotEmpty(et_aarc_sqr_phone.getText().toString())) {
				if (BaseApplication.getCurrentUser() != null
						&& StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getPhone())) {
					et_aarc_sqr_phone.setText(BaseApplication.getCurrentUser().getPhone());
				} else {
					et_aarc_sqr_phone.setHint("填写电话");
				}
			}
		} else {
			ll_aarc_sqnameitem.setVisibility(View.GONE);
			ll_aarc_sqphoneitem.setVisibility(View.GONE);

			ll_aarc_zknameitem.setVisibility(View.VISIBLE);
			ll_aarc_zkphoneitem.setVisibility(View.VISIBLE);

			// The tenant prefill comes from the passed-in house item when one exists, otherwise
			// from the last search result.
			if (houseItem != null && "1".equals(ishouseInfo)) {
				if (et_aarc_zkname.getText() == null || !StringUtil.isNotEmpty(et_aarc_zkname.getText().toString())) {
					if (StringUtil.isNotEmpty(houseItem.getZukeName())) {
						et_aarc_zkname.setText(houseItem.getZukeName());
					} else {
						et_aarc_zkname.setText("");
						et_aarc_zkname.setHint("填写租客姓名");

					}

				}
				if (et_aarc_zkphone.getText() == null || !StringUtil.isNotEmpty(et_aarc_zkphone.getText().toString())) {
					if (StringUtil.isNotEmpty(houseItem.getZukePhone())) {
						et_aarc_zkphone.setText(houseItem.getZukePhone());
					} else {
						et_aarc_zkphone.setText("");
						et_aarc_zkphone.setHint("填写租客电话");

					}
				}
			} else {
				if (et_aarc_zkname.getText() == null || !StringUtil.isNotEmpty(et_aarc_zkname.getText().toString())) {
					if (StringUtil.isNotEmpty(zukeName)) {
						et_aarc_zkname.setText(zukeName);
					} else {
						et_aarc_zkname.setText("");
						et_aarc_zkname.setHint("填写租客姓名");
					}

				}
				if (et_aarc_zkphone.getText() == null || !StringUtil.isNotEmpty(et_aarc_zkphone.getText().toString())) {
					if (StringUtil.isNotEmpty(zukePhone)) {
						et_aarc_zkphone.setText(zukePhone);
					} else {
						et_aarc_zkphone.setText("");
						et_aarc_zkphone.setHint("填写租客电话");

					}
				}
			}
		}
	}


	/**
	 * Each sheet item writes its key as the text and its id as the tag of the given view.
	 * uploadApplyDataRequest later reads that tag as repairTypeId.
	 */
	public void showListDialog(List<DictionaryBean> list, final TextView textView) {
		ActionSheetDialog dialog = new ActionSheetDialog(this);
		dialog.builder().setCancelable(true)
				.setCanceledOnTouchOutside(true);

		for (final DictionaryBean dictionaryBean : list) {
				dialog.addSheetItem(dictionaryBean.getKey(), ActionSheetDialog.SheetItemColor.Green_up,
						new ActionSheetDialog.OnSheetItemClickListener() {
							@Override
							public void onClick(int which) {
								textView.setText(dictionaryBean.getKey());
								textView.setTag(dictionaryBean.getId());
							}
						});
		}

		dialog.show();
	}
}
