/*
 * Shows a tenant's house reservation and submits its cancellation (退定). initData reads the house
 * id from the intent and fetches the reservation details. These fill the tenant and address fields
 * and supply the reservation id, which then drives a second request for existing attachment
 * pictures. The user can keep the default refund or open an edit layout to enter an amount and an
 * expected refund date, choose between the yuzhi and shizhi buttons, and add photos. On save,
 * getData reads the form and FyTuiData posts it with the uploaded photos, returning result code
 * 100 on success.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.ralnedor.pms.bean.FyTuiDingInfo;
import com.ralnedor.pms.bean.HouseBean;
import com.ralnedor.pms.bean.PhotoUrlData;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HousingUnsubscribeActivity extends BaseActivity {

	private ImageView iv_aftd_back;
	private TextView tv_aftd_name, tv_aftd_phonenumber, tv_aftd_idcard, tv_aftd_dizhi,
	tv_aftd_tuikuanmoney, tv_aftd_biangeng, tv_aftd_save,tv_aftd_beizhu, tv_aftd_fujian,
	tv_aftd_fanhui, tv_aftd_yuzhi, tv_aftd_shizhi, tv_aftd_selecttime;
	private EditText mDescribe, et_aftd_tuikuanjine;
	private LinearLayout ll_aftd_moren, ll_aftd_morenx, ll_aftd_biangeng;
	private RelativeLayout rl_aftd_biangeng,rela_aftd_biangeng;
	/**
	 * fy_tuiding_id is the reservation record id from the detail response; it stays empty until
	 * that response arrives, and FyTuiData leaves out "id" while it is empty.
	 */
	private String selecttime, fyId = "", fy_tuiding_id = "", desc;
	/**
	 * Sent as "money" when the edit layout is hidden; nothing in this class assigns it, so that
	 * path sends 0.
	 */
	private int fy_tuiding_money = 0;
	/**
	 * shouzhiTag is "1" after a tap on yuzhi and "2" after a tap on shizhi, and is sent as
	 * indentType; the default "1" matches the yuzhi choice.
	 */
	private String shouzhiTag = "1", tuikuan_money,beizhu;
	/**
	 * Existing attachments filled by FyTuiPic and handed to HousingPhotoShowActivity when the
	 * attachment label is tapped.
	 */
	private ArrayList<PicUrl> photoUrlList = new ArrayList<PicUrl>();
	private List<PicUrl> tuidingPicList = new ArrayList<PicUrl>();
	private String needLiveTime = "";
	private PhotoHorizontalScrollView hsv_afy_showphoto;

	/**
	 * Set in getData only while the edit layout is visible; otherwise it keeps its last value, 0
	 * at start.
	 */
	private int money;

	@Override
	protected void initView(Bundle savedInstanceState) {
		mContext=this;
		View v = View.inflate(mContext, R.layout.activity_housingunsubscribe,
				null);
		addViewToParentLayout(v);

		tv_aftd_name = (TextView) findViewById(R.id.tv_aftd_name);
		tv_aftd_phonenumber = (TextView) findViewById(R.id.tv_aftd_phonenumber);
		tv_aftd_idcard = (TextView) findViewById(R.id.tv_aftd_idcard);
		tv_aftd_dizhi = (TextView) findViewById(R.id.tv_aftd_dizhi);
		tv_aftd_beizhu= (TextView) findViewById(R.id.tv_aftd_beizhu);
		tv_aftd_fujian = (TextView) findViewById(R.id.tv_aftd_fujian);
		tv_aftd_tuikuanmoney = (TextView) findViewById(R.id.tv_aftd_tuikuanmoney);
		tv_aftd_biangeng = (TextView) findViewById(R.id.tv_aftd_biangeng);
		tv_aftd_save = (TextView) findViewById(R.id.tv_aftd_save);
		ll_aftd_moren = (LinearLayout) findViewById(R.id.ll_aftd_moren);
		ll_aftd_morenx = (LinearLayout) findViewById(R.id.ll_aftd_morenx);
		ll_aftd_biangeng = (LinearLayout) findViewById(R.id.ll_aftd_biangeng);
		rl_aftd_biangeng = (RelativeLayout) findViewById(R.id.rl_aftd_biangeng);
		rela_aftd_biangeng=(RelativeLayout) findViewById(R.id.rela_aftd_biangeng);
		tv_aftd_fanhui = (TextView) findViewById(R.id.tv_aftd_fanhui);
		iv_aftd_back = (ImageView) findViewById(R.id.iv_aftd_back);
		tv_aftd_yuzhi = (TextView) findViewById(R.id.tv_aftd_yuzhi);
		tv_aftd_shizhi = (TextView) findViewById(R.id.tv_aftd_shizhi);
		et_aftd_tuikuanjine = (EditText) findViewById(R.id.et_aftd_tuikuanjine);
		tv_aftd_selecttime = (TextView) findViewById(R.id.tv_aftd_selecttime);
		mDescribe = (EditText) findViewById(R.id.et_ift_describe);
		hsv_afy_showphoto = (PhotoHorizontalScrollView) findViewById(R.id.hsv_afy_showphoto);
		
		/*设置默认时间为今日*/
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");   
		// With today's date prefilled, a save that never opens the picker still sends a concrete
		// date, in yyyy-MM-dd form.
		String date = sDateFormat.format(new Date());  
		tv_aftd_selecttime.setText(date);

		hsv_afy_showphoto
		.setAddPhotoListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The selector opens only when the network is available; request code 2 is the
				// case handled in onActivityResult.
				if (isNetworkAvailable(mContext)) {
					Intent intent=new Intent(mContext, PhotoSelectorActivity.class);
					startActivityForResult(intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION), 2);
				}
			}
		});
	}

	@Override
	protected void initTitleBar() {
		addStatusBar(findViewById(R.id.v_tfour_status_bar));
		tv_tfour_name.setText("退定");
	}

	@Override
	protected void initData() {
		try {
			// A missing extra leaves fyId null and skips the load, so the form stays empty; any
			// exception here closes the screen.
			fyId = getIntent().getStringExtra("td_fyid");
			if (fyId != null) {
				getTuiDingInfoData();
			}
		} catch (Exception e) {
			finish();
		}
	}

	/**
	 * 为页面赋值
	 */
	private void setData(FyTuiDingInfo tuiDingsuccessInfo) {
		if (tuiDingsuccessInfo != null) {
			if (tuiDingsuccessInfo != null) {
				// Name and phone are written only together, so if either is null both labels keep
				// their layout text.
				if (tuiDingsuccessInfo.getZukeName() != null
						&& tuiDingsuccessInfo.getZukePhone() != null) {
					tv_aftd_name.setText(tuiDingsuccessInfo.getZukeName());
					tv_aftd_phonenumber.setText(tuiDingsuccessInfo
							.getZukePhone());
				}
				if (tuiDingsuccessInfo.getZukeSfz() != null&&!tuiDingsuccessInfo.getZukeSfz().equals("")) {
					tv_aftd_idcard.setText(tuiDingsuccessInfo.getZukeSfz());
				}else{
					tv_aftd_idcard.setText("身份证号暂无");
				}
				HouseBean houseInfo = tuiDingsuccessInfo.getHouse();
				if (houseInfo != null) {
					// Builds the address from area, building, unit and room, e.g. area "A区",
					// building "3", unit "2", room "501" gives "A区3栋2单元501".
					tv_aftd_dizhi.setText(houseInfo.getQuyuCName()
							+ houseInfo.getLouNo() + "栋"
							+ houseInfo.getMen() + "单元"
							+ houseInfo.getFangNo());
				}
				// The refund label is always set to "0", whatever the response contains.
				tv_aftd_tuikuanmoney.setText("0");
				tv_aftd_beizhu.setText(tuiDingsuccessInfo.getRemark());
			}
		}
	}

	@Override
	protected void initOnclickListenter() {
		iv_tfour_back.setOnClickListener(this);
		tv_aftd_biangeng.setOnClickListener(this);
		tv_aftd_fanhui.setOnClickListener(this);
		iv_aftd_back.setOnClickListener(this);
		tv_aftd_yuzhi.setOnClickListener(this);
		tv_aftd_shizhi.setOnClickListener(this);
		tv_aftd_selecttime.setOnClickListener(this);
		tv_aftd_save.setOnClickListener(this);
		tv_aftd_fujian.setOnClickListener(this);
	}

	@Override
	protected void OnKeyDown(int keyCode, KeyEvent event) {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_aftd_fujian:
			if (photoUrlList != null && photoUrlList.size() > 0) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("photoUrlList", photoUrlList);
				bundle.putInt("photoIndext", 0);
				mContext.startActivity(new Intent(mContext,
						HousingPhotoShowActivity.class).putExtras(bundle));
			} else {
				Utils.showToast(mContext, "暂无附件");
			}
			break;
		// Switches to the edit layout; whether ll_aftd_biangeng is visible is the mode flag that
		// getData and FyTuiData read.
		case R.id.tv_aftd_biangeng:
			ll_aftd_morenx.setVisibility(View.GONE);
			rela_aftd_biangeng.setVisibility(View.GONE);
			ll_aftd_biangeng.setVisibility(View.VISIBLE);
			rl_aftd_biangeng.setVisibility(View.VISIBLE);
			break;
		case R.id.tv_aftd_yuzhi:
			tv_aftd_yuzhi.setTextColor(getResources().getColor(R.color.white));
			tv_aftd_yuzhi.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.background_button_leftdown_green));
			tv_aftd_shizhi.setTextColor(getResources().getColor(
					R.color.green_up));
			tv_aftd_shizhi.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.background_button_rightup_green));
			shouzhiTag = "1";
			break;
		case R.id.tv_aftd_shizhi:
			tv_aftd_yuzhi
					.setTextColor(getResources().getColor(R.color.green_up));
			tv_aftd_yuzhi.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.background_button_leftup_green));
			tv_aftd_shizhi.setTextColor(getResources().getColor(R.color.white));
			tv_aftd_shizhi.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.background_button_rightdown_green));
			shouzhiTag = "2";
			break;
		case R.id.tv_aftd_selecttime:
			// 选择预计退款日期
			chooseTime(null, tv_aftd_selecttime);
			break;
		// The back icon and the return text both restore the default layout, which turns the edit
		// mode off again.
		case R.id.iv_aftd_back:
			ll_aftd_morenx.setVisibility(View.VISIBLE);
			rela_aftd_biangeng.setVisibility(View.VISIBLE);
			ll_aftd_biangeng.setVisibility(View.GONE);
			rl_aftd_biangeng.setVisibility(View.GONE);
			break;
		case R.id.tv_aftd_fanhui:
			ll_aftd_morenx.setVisibility(View.VISIBLE);
			rela_aftd_biangeng.setVisibility(View.VISIBLE);
			ll_aftd_biangeng.setVisibility(View.GONE);
			rl_aftd_biangeng.setVisibility(View.GONE);
			break;
		case R.id.tv_aftd_save:
			// Saving is refused until the photo strip reports its upload finished, because getData
			// reads the photo list from that strip.
			if (!hsv_afy_showphoto.isUploadWin()) {
				Utils.showToast(HousingUnsubscribeActivity.this, "正在上传凭证!");
				return;
			}
			getData();
			break;
		case R.id.iv_tfour_back:
			finish();
			break;
		default:
			break;
		}
	}

	/*验证输入内容的基本完整性判断，并提交数据*/
	private void getData() {
		beizhu=tv_aftd_beizhu.getText().toString();
		tuikuan_money = et_aftd_tuikuanjine.getText().toString().trim();
		selecttime = tv_aftd_selecttime.getText().toString();
		desc = mDescribe.getText().toString();
		// Amount and date are checked only in edit mode; in default mode nothing is validated
		// before posting.
		if (ll_aftd_biangeng.getVisibility()==View.VISIBLE) {
			if (tuikuan_money.equals("")) {
				Utils.showToast(HousingUnsubscribeActivity.this, "请输入退款金额");
				return;
			}
			if (selecttime.equals("请选择")) {
				Utils.showToast(HousingUnsubscribeActivity.this,
						"请选择预计退款日期");
				return;
			}
			if (tuikuan_money!=null) {
				// The amount must be an integer string, e.g. "300" becomes 300.
				money=Integer.parseInt(tuikuan_money);
			}
		}
		tuidingPicList.clear();
		// Replaces the list with the strip's current photos, tagged with the arguments "4" and "".
		tuidingPicList = hsv_afy_showphoto.getPhotos("4", "");
		FyTuiData(money, selecttime, desc, tuidingPicList);
	}

	/**
	 * 房源对象信息
	 */
	private void getTuiDingInfoData() {
		String url = NetUrl.Fy_GET_YDMSG;
		JSONObject paramsJSON = new JSONObject();
		try {
			if (StringUtil.isNotEmpty(fyId)) {
				paramsJSON.put("houseId", fyId);
			}
			Log.e("TAG------", "根据ID获取房源预定详情URL：" + url);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url, paramsJSON, true,
				new AbHttpResponseListenerInterface() {
					@Override
					public void onSuccess(String response) {
						Log.e("TAG------", "根据ID获取房源预定详情返回：" + response);
						ResultObj<FyTuiDingInfo> tResultObj;
						try {
							tResultObj = JSON.parseObject(response.toString(),
									new TypeToken<ResultObj<FyTuiDingInfo>>() {
									}.getType());
							// A null result leaves the form empty and fy_tuiding_id unset, so no
							// pictures are requested and a later submit carries no id.
							if (tResultObj.getResult() != null) {
								setData(tResultObj.getResult());
								// The id is stored before FyTuiPic and before any submit, since
								// both requests use it.
								fy_tuiding_id = tResultObj.getResult().getId();
								FyTuiPic(fy_tuiding_id);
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
	 * 提交房源退定
	 */
	private void FyTuiData(int money, String predictTime, String remark,
			List<PicUrl> picList) {
		String url = NetUrl.FY_ZK_TUIDING;
		JSONObject paramsJSON = new JSONObject();
		try {
			if (StringUtil.isNotEmpty(fy_tuiding_id)) {
				paramsJSON.put("id", fy_tuiding_id);
			}
			paramsJSON.put("note", remark);
			paramsJSON.put("picList", picList);
			paramsJSON.put("indentType", shouzhiTag);
			// Edit mode sends the values typed into the form, while the following block sends the
			// defaults.
			if (ll_aftd_biangeng.getVisibility()==View.VISIBLE) {
				paramsJSON.put("money", money);
				paramsJSON.put("predictTime", predictTime);
				paramsJSON.put("remark", beizhu);
			}
			// This block runs only when the changed-refund layout is hidden. If DateUtils throws,
			// predictTime is left unset.
			if (ll_aftd_biangeng.getVisibility()!=View.VISIBLE) {
				paramsJSON.put("money", fy_tuiding_money);
				try {
					paramsJSON.put("predictTime", DateUtils.getCurrentDate());
				} catch (Exception e) {
				}
				paramsJSON.put("remark", beizhu);
			}
			Intent intent = getIntent();
			String houseStatus = intent.getExtras().getString("houseStatus");
			String shoudingStatus = intent.getExtras().getString(
					"shoudingStatus");
			// With houseStatus null the server gets "0"; with houseStatus "1" and shoudingStatus
			// "1" it gets "1"; any other combination leaves the key out.
			if (houseStatus != null) {
				if (houseStatus.equals("1")) {
					if (shoudingStatus.equals("1")) {
						paramsJSON.put("shoudingStatus", "1");
					}
				}
			}else{
				paramsJSON.put("shoudingStatus", "0");
			}

			Log.e("TAG------", "获取房源退定详情URL：" + url);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url, paramsJSON, true,
				new AbHttpResponseListenerInterface() {
					@Override
					public void onSuccess(String response) {
						Log.e("TAG------", "获取房源退定详情返回：" + response);
						// Success is acted on only if the network is still available; the activity
						// then returns result code 100 and closes.
						if (isNetworkAvailable(mContext)) {
							setResult(100, new Intent());
							finish();
							Utils.showToast(mContext, "退定成功");
						}
					}

					@Override
					public void onFailure() {

					}
				});

	}

	/**
	 * 获取房源退定图片
	 */
	private void FyTuiPic(String fy_tuiding_id2) {
		String url = NetUrl.HOUSE_TUPIAN;
		JSONObject paramsJSON = new JSONObject();
		try {
			if (StringUtil.isNotEmpty(fy_tuiding_id2)) {
				paramsJSON.put("tblId", fy_tuiding_id2);
			}
			Log.e("TAG------", "获取房源退定图片URL：" + url);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url, paramsJSON, true,
				new AbHttpResponseListenerInterface() {

					@Override
					public void onSuccess(String response) {
						Log.e("TAG------", "获取房源图片返回：" + response);
						ResultObj<PhotoUrlData> tResultObj = JSON
								.parseObject(response.toString(),
										new TypeToken<ResultObj<PhotoUrlData>>() {
										}.getType());
						if (tResultObj.getResult() != null) {
							if (tResultObj.getResult() != null
									&& tResultObj.getResult().getList() != null) {
								// An empty list keeps any pictures already loaded instead of
								// clearing them.
								if (tResultObj.getResult().getList().size() > 0) {
									photoUrlList.clear();
									photoUrlList.addAll(tResultObj.getResult()
											.getList());
								}

							}
						}
					}

					@Override
					public void onFailure() {

					}
				});

	}

	/**
	 * 选择时间
	 */
	private void chooseTime(String nowTime, final TextView view) {
		Utils.closeInPut(this);
		// The picker shows year, month and day only, since the first three flags in setType are
		// true and the time fields are false.
		final TimePickerView pvTime = new TimePickerView.Builder(this,
				new TimePickerView.OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {
						String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
						// Any date containing "1900" is ignored, which leaves the label text and
						// needLiveTime unchanged.
						if (!time.contains("1900")) {
							view.setText(time);
							view.setTextColor(Color.BLACK);
							needLiveTime = time;
						}
					}
				}).setType(new boolean[] { true, true, true, false, false, false }).setTitleSize(20)
				.setTitleText("选择时间").isCenterLabel(false)
				.setSubmitColor(getResources().getColor(R.color.green_style))
				.setCancelColor(getResources().getColor(R.color.green_style)).build();
		pvTime.returnData();
		// The picker opens on the current date, not on the date shown in the label.
		pvTime.setDate(Calendar.getInstance());
		pvTime.show();
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 2: // 拍照添加附件
			// A cancelled selection returns no extras or an empty list, and then nothing is added
			// to the photo strip.
			if (data != null && data.getExtras() != null) {
				List<PhotoModel> dataList = (List<PhotoModel>) data.getExtras()
						.getSerializable("photos");
				if (dataList != null && !dataList.isEmpty())// 有完成操作而不是取消操作
					hsv_afy_showphoto.forAddPhotoCut(dataList);
			}
			break;
		}
	}

}
