/*
 * Runs the screen that ends a lease: it loads the contract named by the intent's id, shows its
 * rent, deposit, dates and address, picks a lease-ending type, fetches the server-calculated
 * income and expense items for that type and lets the user add, edit or delete them before
 * submitting. Rows in ll_aft_tkxRongqi and entries in tuizuList are kept index-aligned, so the
 * child at index i always renders tuizuList.get(i), and every change ends with jisuanPrice
 * recomputing the total. New items arrive through EventBus, edits through request code 1, photos
 * through 2 and the delivery sheet through 212. yz equal to "1" switches every request to the
 * owner-contract endpoints and field names.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.FyTuiZuBackInfo;
import com.ralnedor.pms.bean.FyTuizuSZInfo;
import com.ralnedor.pms.bean.MyWuTJBen;
import com.ralnedor.pms.bean.MyWuYeBean;
import com.ralnedor.pms.bean.OwnerPact;
import com.ralnedor.pms.bean.PactInfo;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.eventbus.FyAddShouzhiEvent;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.PactUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.ZiDianRequest;
import com.google.gson.reflect.TypeToken;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 退租：选择退租方式，编辑收支明细并提交
 */
public class HousingOutRentActivity extends BaseActivity {
	
	//控件对象
	private Button bt_aft_zct;
	/**
	 * Acts as the second half of the two-button type switch with bt_aft_zct; selecting it sets
	 * tuiZuTag to "1" and shows the reason row.
	 */
	private TextView bt_aft_fzct;
	private TextView tv_aft_selecttime, tv_aft_summoney;
	/**
	 * Container of item rows; its child order must match tuizuList so that click and delete
	 * handlers can use a child index as a list index.
	 */
	private LinearLayout ll_aft_tkxRongqi;
	//上传图片
	private PhotoHorizontalScrollView hsv_afy_showphoto;
	//退租原因
	private TextView mTVYuanyin;
	/**
	 * Reason row, visible only while tuiZuTag is "1".
	 */
	private LinearLayout mTzYuanyin;

	/**
	 * Last item received from FyAddShouzhiEvent, passed straight to addView.
	 */
	private FyTuizuSZInfo bean;
	/**
	 * Raw items from the auto-count or reset response; addView(null) converts them into tuizuList
	 * entries and rows.
	 */
	private List<FyTuiZuBackInfo> list;
	//退租类型
	private String tuiZuTag = "0";
	/**
	 * Today as yyyy-MM-dd, set once in initView and sent as tuiOrWeiDate when requesting
	 * auto-calculated items.
	 */
	private String date;// 当前日期
	/**
	 * True while the extra-settings panel is collapsed, matching the GONE state set in initData.
	 */
	private boolean zkORsq = true; // true:点击展开 false:点击收起；
	private String houseId;
	private String parentHouseId;
	/**
	 * "1" selects the owner-contract URLs, request keys and response type; any other value, or
	 * none, selects the tenant-contract ones.
	 */
	private String yz;//是否是业主合同;
	/**
	 * Read from the intent; 1 makes item requests use RESET_TZ_SZ, maps response fields
	 * typeId/type instead of moneyTypeId/shouZhiType, picks the type from contract status and adds
	 * isModify to the submission.
	 */
	private int isSet;//是否设置过  0 没有  1 设置过
	/**
	 * Working list of items shown on screen and submitted as shouZhiList; callers clear it before
	 * requesting new items so addView(null) rebuilds rather than duplicates.
	 */
	private List<FyTuizuSZInfo> tuizuList = new ArrayList<>();
	/**
	 * Index of the row opened for editing, stored by tuizuOnClick and used when the request-code-1
	 * result replaces that row.
	 */
	private int position = 0;
	/**
	 * Submit URL chosen in getTuiZu.
	 */
	private String url;
	//计算总收入
	private BigDecimal num = BigDecimal.valueOf(0.00);
	/**
	 * Dictionary id of the chosen reason; sent as quitReason only when tuiZuTag is "1".
	 */
	private String tzId;
	
	private String houseStatus;
	//其他费用类型
	private List<DictionaryBean> otherChargesList = new ArrayList<>();
	//上传凭证
	private List<PicUrl> tuiZuPicList = new ArrayList<>();

	/**
	 * Delivery data rebuilt from the delivery sheet result; sent as houseDelivery only when
	 * non-null, so it stays out of the request until that sheet returns.
	 */
	private MyWuTJBen wy_bean;
	/**
	 * Starts empty and is replaced by each delivery-sheet result, then passed back to that sheet
	 * so earlier entries reappear.
	 */
	private MyWuYeBean mWy_bean = new MyWuYeBean();
	/**
	 * Delivery photos from the delivery-sheet result, sent as deliveryPicList when present.
	 */
	private List<PicUrl> deliveryPicList;
	/**
	 * Contract id from the intent; without it no contract, fee type or item request is made.
	 */
	private String chengZuId = "";
	/**
	 * Address from the intent; when non-empty it is shown instead of the address built from the
	 * contract's house.
	 */
	private String address = "";

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Registers before any event can be posted; onDestroy unregisters, so the two must stay
		// paired.
		EventBus.getDefault().register(this);
		mContext = this;
		View view = View.inflate(mContext, R.layout.activity_housingoutrent, null);
		addViewToParentLayout(view);

		// Same pattern as the picker output, so the stored date matches the format the server
		// receives elsewhere.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		date = sDateFormat.format(new Date());
		bt_aft_zct = (Button) findViewById(R.id.bt_aft_zct);
		bt_aft_fzct = (TextView) findViewById(R.id.bt_aft_fzct);
		tv_aft_selecttime = (TextView) findViewById(R.id.tv_aft_selecttime);
		tv_aft_summoney = (TextView) findViewById(R.id.tv_aft_summoney);
		mTzYuanyin = (LinearLayout) findViewById(R.id.ll_tz_yuanyin);
		mTVYuanyin = (TextView) findViewById(R.id.tv_aft_selectyuanyin);
		ll_aft_tkxRongqi = (LinearLayout) findViewById(R.id.ll_aft_tkxRongqi);
		hsv_afy_showphoto = (PhotoHorizontalScrollView) findViewById(R.id.hsv_afy_showphoto);
	}

	@Override
	protected void initTitleBar() {
		addStatusBar(findViewById(R.id.v_tfour_status_bar));
		tv_tfour_name.setText("退租");
		mTv.setText("费用明细");
	}

	@Override
	protected void initData() {
		// Collapsed state of the extra-settings panel, consistent with zkORsq starting true.
		findViewById(R.id.ll_ift_parnet).setVisibility(View.GONE);
		// Prefetches the reason dictionary so the reason sheet usually has entries when first
		// tapped.
		ZiDianRequest.getInstance().getZiDian(mContext, "退租原因");
		try {
			Intent intent = getIntent();
			houseId =intent.getStringExtra("houseId");
			parentHouseId =intent.getStringExtra("parentHouseId");
			chengZuId = intent.getStringExtra("ChengZuId");
			address = intent.getStringExtra("address");
			yz = intent.getStringExtra("YZ");
			isSet = getIntent().getIntExtra("isSet", 0);//是否设置过  0 没有  1 设置过
			// Owner contracts hide the delivery-sheet entry and the fee-detail link.
			if (StringUtil.isNotEmpty(yz)&&yz.equals("1")){
				findViewById(R.id.ll_if_tuzuwuye).setVisibility(View.GONE);
				mTv.setVisibility(View.GONE);
			}
			// Both requests are asynchronous and independent; rows built before getZiDian returns
			// find an empty otherChargesList and show no fee type name.
			if (StringUtil.isNotEmpty(chengZuId)) {
				getZiDian();
				getTuiZuInfoData();
			}
		}catch (Exception e){
			finish();
		}


		}

	@Override
	protected void initOnclickListenter() {
		iv_tfour_back.setOnClickListener(this);
		bt_aft_zct.setOnClickListener(this);
		bt_aft_fzct.setOnClickListener(this);
		tv_aft_selecttime.setOnClickListener(this);
		mTVYuanyin.setOnClickListener(this);
		findViewById(R.id.tv_aft_add_tkx).setOnClickListener(this);
		findViewById(R.id.iv_aft_gengduo).setOnClickListener(this);
		findViewById(R.id.ll_if_tuzuwuye).setOnClickListener(this);
		findViewById(R.id.bt_aft_save).setOnClickListener(this);
		mTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the fee detail screen for the same contract id.
				Intent intent = new Intent(HousingOutRentActivity.this,CostDetailActivity.class);
				intent.putExtra("id",chengZuId);
				startActivity(intent);
			}
		});

		hsv_afy_showphoto.setAddPhotoListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Photo picking is skipped without a network; the picked photos return under
				// request code 2.
				if (isNetworkAvailable(mContext)) {
					startActivityForResult(
							new Intent(mContext, PhotoSelectorActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION),
							2);
				}
			}
		});
	}

  	@Override
	protected void OnKeyDown(int keyCode, KeyEvent event) {
  		// Any key routed here closes the screen without confirmation.
  		finish();
	}

	@Override
	public void onClick(View v) {
		// Only filled and used by the delivery-sheet case.
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.iv_tfour_back:
			finish();
			break;
		// Switching type clears the list and total, then getTuiZuData refetches; the old rows stay
		// until addView(null) clears the container on success.
		case R.id.bt_aft_zct: {
			tuizuList.clear();
			tv_aft_summoney.setText("");
			num = BigDecimal.valueOf(0.00);
			mTzYuanyin.setVisibility(View.GONE);
			bt_aft_zct.setTextColor(getResources().getColor(R.color.white));
			bt_aft_zct.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
			bt_aft_fzct.setTextColor(getResources().getColor(R.color.green_up));
			bt_aft_fzct.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
			tuiZuTag = "0";
			getTuiZuData(tuiZuTag);
		}
			break;
		case R.id.bt_aft_fzct: {
			tuizuList.clear();
			tv_aft_summoney.setText("");
			num = BigDecimal.valueOf(0.00);
			mTzYuanyin.setVisibility(View.VISIBLE);
			bt_aft_zct.setTextColor(getResources().getColor(R.color.green_up));
			bt_aft_zct.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
			bt_aft_fzct.setTextColor(getResources().getColor(R.color.white));
			bt_aft_fzct.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
			tuiZuTag = "1";
			getTuiZuData(tuiZuTag);
		}
			break;
		case R.id.tv_aft_selecttime:
			chooseTime(tv_aft_selecttime.getText().toString(), tv_aft_selecttime);
			break;
		case R.id.tv_aft_selectyuanyin:
			// With no reasons cached, it re-requests them and shows a toast; the user has to tap
			// again once they load.
			if (ZiDianRequest.getInstance().getTZList().size() == 0) {
				ZiDianRequest.getInstance().getZiDian(HousingOutRentActivity.this, "退租原因");
				Utils.showToast(HousingOutRentActivity.this, "正在获取退租原因!");
			} else if (ZiDianRequest.getInstance().getTZList().size() > 0) {
				showStateDialog(HousingOutRentActivity.this, ZiDianRequest.getInstance().getTZList(), mTVYuanyin);
			}
			break;
		case R.id.tv_aft_add_tkx:
			// The new item comes back as a FyAddShouzhiEvent, not as an activity result.
			startActivity(new Intent(mContext, AddIncomeAndExpenditureHORActivity.class));
			break;
		case R.id.iv_aft_gengduo:
			//收起或展开更多设置;
			if (zkORsq) {
				findViewById(R.id.ll_ift_parnet).setVisibility(View.VISIBLE);
				((ImageView) findViewById(R.id.iv_aft_gengduo)).setImageResource(R.drawable.qy_pack_up);
				zkORsq = false;
			} else {
				findViewById(R.id.ll_ift_parnet).setVisibility(View.GONE);
				((ImageView) findViewById(R.id.iv_aft_gengduo)).setImageResource(R.drawable.qy_unfold);
				zkORsq = true;
			}
			break;
		case R.id.bt_aft_save:
			String time = tv_aft_selecttime.getText().toString();
			String describe = ((EditText) findViewById(R.id.et_ift_describe)).getText().toString().trim();

			// Saving is refused while the photo view reports an upload still running.
			if (!hsv_afy_showphoto.isUploadWin()) {
				Utils.showToast(this,"正在上传凭证!");
				break;
			}
			// "请选择" is the placeholder text, meaning no leaving date was picked yet.
			if (time.equals("请选择")) {
				Utils.showToast(this, "请选择离房日期");
				break;
			}
			tuiZuPicList.clear();
			// Replaces the list with the photo view's uploaded entries, so the clear above only
			// affects the old list.
			tuiZuPicList = hsv_afy_showphoto.getPhotos("4", "");
			getTuiZu(time, describe, tuiZuTag, tuizuList);
			break;
		case R.id.ll_if_tuzuwuye:
			bundle.putString("houseId",houseId);
			bundle.putString("parentHouseId",parentHouseId);
			bundle.putString("ChengZuId",chengZuId);
			bundle.putSerializable("Wy_bean",mWy_bean);
			// Result arrives under request code 212 with the updated Wy_bean.
			startActivityForResult(new Intent(mContext, PropertyDeliverySheetActivity.class).putExtras(bundle),212);
			break;
		}
	}

//选择退租原因，弹出框
	public void showStateDialog(Context context, List<DictionaryBean> documentTypes, final TextView textView) {
		// Builds one sheet item per dictionary entry; choosing one shows its key in textView in
		// black and stores its id in tzId for submission.
		ActionSheetDialog dialog = new ActionSheetDialog(context);
		dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
		for (final DictionaryBean type : documentTypes) {
			dialog.addSheetItem(type.getKey(), ActionSheetDialog.SheetItemColor.Green_up,
					new ActionSheetDialog.OnSheetItemClickListener() {

						@Override
						public void onClick(int which) {

							textView.setText(type.getKey());
							textView.setTextColor(Color.BLACK);
							tzId = type.getId();
						}
					});
		}
		dialog.show();

	}

	/**
	 * 选择时间
	 */
	private void chooseTime(String nowTime, final TextView view) {
		// Hides the keyboard so it does not cover the picker.
		Utils.closeInPut(this);
		TimePickerView pvTime = new TimePickerView.Builder(this,
				new TimePickerView.OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {
						String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
						// Results whose formatted text contains "1900" are ignored and leave the
						// view unchanged.
						if (!time.contains("1900")) {
							view.setText(time);
							view.setTextColor(Color.BLACK);
							needLiveTime = time;
						}
					}
				}).setType(new boolean[] { true, true, true, false, false, false }).setTitleSize(20).setTitleText("选择时间")
						.isCenterLabel(false)
						.setSubmitColor(getResources().getColor(R.color.green_style))
						.setCancelColor(getResources().getColor(R.color.green_style))
						.build();
		// Opens at today's date and shows year, month and day only, per the setType flags.
		pvTime.returnData();
		Calendar calendar = Calendar.getInstance();
		pvTime.setDate(calendar);
		pvTime.show();
	}

	private String needLiveTime = "";

	/**
	 * 计算
	 * 
	 * @param list
	 */
	private void jisuanPrice(List<FyTuizuSZInfo> list) {
		//每次计算之前都需要把num置为0；
		num = BigDecimal.valueOf(0.00);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getType().equals("1")) {
				BigDecimal a = new BigDecimal(list.get(i).getMoney());
				num = num.add(a);
				Log.e("num+", num + "");
			}
			if (list.get(i).getType().equals("2")) {
				BigDecimal a = new BigDecimal(list.get(i).getMoney());
				num = num.subtract(a);
				Log.e("num-", num + "");
			}

		}
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		String str = decimalFormat.format(num);
		tv_aft_summoney.setText("总额  " + str + "元");
	}

	/**
	 * 添加收支
	 */
	private void addView(FyTuizuSZInfo bean) {
		// Non-null bean appends one item to the end of both the list and the container; null
		// rebuilds everything from list.
		if (bean != null) {
			View view = View.inflate(mContext, R.layout.item_housingoutrent_refunds, null);
			LinearLayout ll_itt_item = (LinearLayout) view.findViewById(R.id.ll_itt_item);
			TextView tv_itt_type = (TextView) view.findViewById(R.id.tv_itt_type);//收入 支出
			TextView tv_itt_feiyongtype = (TextView) view.findViewById(R.id.tv_itt_feiyongtype);//费用类型
			TextView tv_itt_price = (TextView) view.findViewById(R.id.tv_itt_price);//金额
			TextView tv_feiyongzhouqi = (TextView) view.findViewById(R.id.tv_feiyongzhouqi);//费用周期
			TextView tv_itt_desc = (TextView) view.findViewById(R.id.tv_itt_desc);//描述
			Button but_tuizu_delete = (Button) view.findViewById(R.id.but_tuizu_delete);
			// Added to the list before the row is added to the container, keeping both at the same
			// index.
			tuizuList.add(bean);
			if (StringUtil.isNotEmpty(bean.getType())){
				if (bean.getType().equals("1")) {
					tv_itt_type.setText("收入");
					tv_itt_type.setBackgroundResource(R.drawable.background_blue);
				} else if (bean.getType().equals("2")) {
					tv_itt_type.setText("支出");
					tv_itt_type.setBackgroundResource(R.drawable.background_round_red1);
				}
			}
			// Looks up the fee type name by id; when several dictionary entries share the id the
			// last one wins.
			if (bean.getTypeId()!=null){
				for (int y = 0; y < otherChargesList.size(); y++) {
					if (otherChargesList.get(y)!=null &&StringUtil.isNotEmpty(otherChargesList.get(y).getKey())){
						if (bean.getTypeId().equals(otherChargesList.get(y).getId())){
							tv_itt_feiyongtype.setText(otherChargesList.get(y).getKey());
						}
					}
				}
			}

			if (StringUtil.isNotEmpty(bean.getMoney())) {
				tv_itt_price.setText(" :" + bean.getMoney() + "元");
			}
			if (StringUtil.isNotEmpty(bean.getDesc())) {
				tv_itt_desc.setText("描述 :" + bean.getDesc());
			}

			if (StringUtil.isNotEmpty(bean.getBeginTime())&&StringUtil.isNotEmpty(bean.getEndTime())){
				tv_feiyongzhouqi.setText("费用周期：" + bean.getBeginTime() + " — " + bean.getEndTime());
			}

			ll_aft_tkxRongqi.addView(view);
			jisuanPrice(tuizuList);
			// Each row gets its own edit and delete listeners, which find the row's current index
			// at click time.
			tuizuOnClick(ll_itt_item, ll_aft_tkxRongqi, tuizuList);
			removeView(but_tuizu_delete, ll_aft_tkxRongqi, tuizuList);
		}else {
			//把list的数据放到tuizuList里面
			ll_aft_tkxRongqi.removeAllViews();
			for (FyTuiZuBackInfo fyTuiZuBackInfo : list) {
				FyTuizuSZInfo info = new FyTuizuSZInfo();
				// The reset endpoint (isSet 1) and the auto-count endpoints name the fee type and
				// direction fields differently.
				info.setTypeId(isSet ==1?fyTuiZuBackInfo.getTypeId():fyTuiZuBackInfo.getMoneyTypeId());
				info.setPredictTime(fyTuiZuBackInfo.getPredictTime());
				info.setType(isSet ==1?fyTuiZuBackInfo.getType():fyTuiZuBackInfo.getShouZhiType());
				info.setDesc(fyTuiZuBackInfo.getDesc());
				info.setMoney(fyTuiZuBackInfo.getMoney());
				info.setBeginTime(fyTuiZuBackInfo.getBeginTime());
				info.setEndTime(fyTuiZuBackInfo.getEndTime());
				tuizuList.add(info);
			}


			if (tuizuList.size()>0){
				for (int i = 0; i < tuizuList.size(); i++) {
					View view = View.inflate(mContext, R.layout.item_housingoutrent_refunds, null);
					LinearLayout ll_itt_item = (LinearLayout) view.findViewById(R.id.ll_itt_item);
					TextView tv_itt_type = (TextView) view.findViewById(R.id.tv_itt_type);//收入 支出
					TextView tv_itt_feiyongtype = (TextView) view.findViewById(R.id.tv_itt_feiyongtype);//费用类型
					TextView tv_itt_price = (TextView) view.findViewById(R.id.tv_itt_price);//金额
					TextView tv_feiyongzhouqi = (TextView) view.findViewById(R.id.tv_feiyongzhouqi);//费用周期
					TextView tv_itt_desc = (TextView) view.findViewById(R.id.tv_itt_desc);//描述
					Button but_tuizu_delete = (Button) view.findViewById(R.id.but_tuizu_delete);

					if (tuizuList.get(i)!=null){
						if (StringUtil.isNotEmpty(tuizuList.get(i).getType())){
							if (tuizuList.get(i).getType().equals("1")) {
								tv_itt_type.setText("收入");
								tv_itt_type.setBackgroundResource(R.drawable.background_blue);
							} else if (tuizuList.get(i).getType().equals("2")) {
								tv_itt_type.setText("支出");
								tv_itt_type.setBackgroundResource(R.drawable.background_round_red1);
							}
						}
						for (int y = 0; y < otherChargesList.size(); y++) {
							if (StringUtil.isNotEmpty(tuizuList.get(i).getTypeId())&&otherChargesList.get(y)!=null &&StringUtil.isNotEmpty(otherChargesList.get(y).getId())) {
								if (tuizuList.get(i).getTypeId().equals(otherChargesList.get(y).getId())){

									Log.e("adafdsf",otherChargesList.get(y).getId());
									tv_itt_feiyongtype.setText(otherChargesList.get(y).getKey());
								}
							}
						}
						if (StringUtil.isNotEmpty(tuizuList.get(i).getMoney())) {
							tv_itt_price.setText(" :" + tuizuList.get(i).getMoney() + "元");
						}
						if (StringUtil.isNotEmpty(tuizuList.get(i).getDesc())) {
							tv_itt_desc.setText("描述 :" + tuizuList.get(i).getDesc());
						}

						if (StringUtil.isNotEmpty(tuizuList.get(i).getBeginTime())&&StringUtil.isNotEmpty(tuizuList.get(i).getEndTime())){
							tv_feiyongzhouqi.setText("费用周期：" + tuizuList.get(i).getBeginTime() + " — " + tuizuList.get(i).getEndTime());
						}else {
							// An item with no period displays today as both start and end; the
							// item's own times stay empty.
							Date d2 = new Date();
							SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
							String currentTime = sdf2.format(d2);
							tv_feiyongzhouqi.setText("费用周期：" + currentTime + " — " + currentTime);

						}
						ll_aft_tkxRongqi.addView(view);
						tuizuOnClick(ll_itt_item, ll_aft_tkxRongqi, tuizuList);
						removeView(but_tuizu_delete, ll_aft_tkxRongqi, tuizuList);
					}
				}
				// Total is computed once after all rows are built rather than per row.
				jisuanPrice(tuizuList);
			}

		}

	}

	/**
	 * 给item添加点击事件 更新条目信息
	 *
	 */
	private void tuizuOnClick(final LinearLayout ll_tem, final LinearLayout ll_tkxRongqi,
			final List<FyTuizuSZInfo> list) {
		ll_tem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finds the clicked row's current index by matching it against each child's
				// ll_itt_item, so indices stay correct after deletions.
				for (int i = 0; i < ll_tkxRongqi.getChildCount(); i++) {
					if (v == ll_tkxRongqi.getChildAt(i).findViewById(R.id.ll_itt_item)) {
						position = i;
						Intent intent = new Intent(mContext, AddIncomeAndExpenditureHORActivity.class);
						// The editor receives a copy of the item and answers with resultCode 1 and
						// an "update" extra.
						intent.putExtra("tuizu_update", (Serializable) list.get(i));
						TextView view = (TextView) ll_tem.findViewById(R.id.tv_itt_feiyongtype);//feiyongtype
						startActivityForResult(intent, 1);
					}
				}
			}
		});
	}

	/**
	 * 移除item点击事件
	 *
	 * 
	 */
	private void removeView(Button button, final LinearLayout linearLayout, final List<?> list) {
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removes the view and the list entry at the same index so the two stay aligned;
				// list is the same object as tuizuList.
				for (int i = 0; i < linearLayout.getChildCount(); i++) {
					if (v == linearLayout.getChildAt(i).findViewById(R.id.but_tuizu_delete)) {
						linearLayout.removeViewAt(i);
						list.remove(i);
					}
				}
				//每次移除掉条目，都把记录收入的总金额置为0
				num=BigDecimal.valueOf(0.00);
				tv_aft_summoney.setText("");
				jisuanPrice(tuizuList);
			}
		});
	}


	// 设置返回数据
	private void setData(PactInfo pactinfo) {
		// Fills the header from a tenant contract; only when the end time is present is a type
		// chosen and items requested.
		if (pactinfo != null) {
			if (StringUtil.isNotEmpty(pactinfo.getJiage())) {
				((TextView) findViewById(R.id.tv_aft_zujin)).setText("租金" + pactinfo.getJiage() + "元/月");
			}
			if (StringUtil.isNotEmpty(pactinfo.getYaJin())) {
				((TextView) findViewById(R.id.tv_aft_yajin)).setText("押金" + pactinfo.getYaJin() + "元");
			}
			if (StringUtil.isNotEmpty(pactinfo.getStartTime())) {
				((TextView) findViewById(R.id.tv_aft_starttime)).setText(pactinfo.getStartTime());
			}
			if (StringUtil.isNotEmpty(pactinfo.getEndTime())) {
				((TextView) findViewById(R.id.tv_aft_endtime)).setText(pactinfo.getEndTime());
				// New settlements derive the type from today versus the end date; existing ones
				// use the contract status.
				if (isSet == 0) {
					showTuiZuType(pactinfo.getEndTime());
				} else {
					setShowTZ(pactinfo.getEndTime(),pactinfo.getStatus());
				}
			}
			// An intent address takes priority over the one spliced from the contract's house.
			if (StringUtil.isNotEmpty(address)){
				((TextView) findViewById(R.id.tv_aft_dizhi)).setText(address);
			}else {
				((TextView) findViewById(R.id.tv_aft_dizhi)).setText(PactUtils.splicAddress(pactinfo.getHouse()));
			}

		}
	}

	/**
	 * Status "13" or "2" selects type "1" with today as leaving date; any other non-empty status
	 * selects type "0" with the contract end date; empty status changes nothing and requests no
	 * items.
	 */
	private void setShowTZ(String endTime, String status) {
		Date d1 = new Date();
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		if (!StringUtil.isNotEmpty(status)){
			return;
		}
		if (status.equals("13")||status.equals("2")){
			tuizuList.clear();
			tv_aft_summoney.setText("");
			num = BigDecimal.valueOf(0.00);
			mTzYuanyin.setVisibility(View.VISIBLE);
			bt_aft_zct.setTextColor(getResources().getColor(R.color.green_up));
			bt_aft_zct.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
			bt_aft_fzct.setTextColor(getResources().getColor(R.color.white));
			bt_aft_fzct.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
			tuiZuTag = "1";
			tv_aft_selecttime.setText(sdf2.format(d1));
			getTuiZuData(tuiZuTag);
		}else {
			tuizuList.clear();
			tv_aft_summoney.setText("");
			num = BigDecimal.valueOf(0.00);
			mTzYuanyin.setVisibility(View.GONE);
			bt_aft_zct.setTextColor(getResources().getColor(R.color.white));
			bt_aft_zct.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
			bt_aft_fzct.setTextColor(getResources().getColor(R.color.green_up));
			bt_aft_fzct.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
			tuiZuTag = "0";
			tv_aft_selecttime.setText(endTime);
			getTuiZuData(tuiZuTag);
		}
	}

	// 设置返回数据
	private void setYZData(OwnerPact pactinfo) {
		// Owner-contract version of setData, with the same type selection and item request driven
		// by the end date.
		if (pactinfo != null) {
			if (StringUtil.isNotEmpty(pactinfo.getZuJin())) {
				((TextView) findViewById(R.id.tv_aft_zujin)).setText("租金" + pactinfo.getZuJin() + "元/月");
			}
			if (StringUtil.isNotEmpty(pactinfo.getYajin())) {
				((TextView) findViewById(R.id.tv_aft_yajin)).setText("押金" + pactinfo.getYajin() + "元");
			}
			if (StringUtil.isNotEmpty(pactinfo.getQizuTime())) {
				((TextView) findViewById(R.id.tv_aft_starttime)).setText(pactinfo.getQizuTime());
			}
			if (StringUtil.isNotEmpty(pactinfo.getDaoQiTime())) {
				((TextView) findViewById(R.id.tv_aft_endtime)).setText(pactinfo.getDaoQiTime());
				if (isSet == 0) {
					showTuiZuType(pactinfo.getDaoQiTime());
				} else {
					setShowTZ(pactinfo.getDaoQiTime(),pactinfo.getStatus());
				}
			}
			if (StringUtil.isNotEmpty(address)){
				((TextView) findViewById(R.id.tv_aft_dizhi)).setText(address);
			}else {
				((TextView) findViewById(R.id.tv_aft_dizhi)).setText(PactUtils.splicAddress(pactinfo.getHouse()));
			}

		}
	}


	/**
	 * Both dates are parsed as yyyyMMdd at midnight, so the millisecond difference divided by one
	 * day gives whole days. Zero (today is the end date) selects type "0" and pre-fills the end
	 * date; any other value, earlier or later, selects type "1" and pre-fills today. Example: end
	 * three days away gives -3 days, so type "1".
	 */
	private void showTuiZuType(String time){

		Date d1 = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd",Locale.CHINA);
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
		String currentTime = sdf.format(d1);
		String endDay = time.replace("-","");
		Date date;
		Date date1;
		try {
			date = sdf.parse(currentTime);
			date1 = sdf.parse(endDay);
			Long diff = date.getTime() - date1.getTime();
			Long days = diff / (1000 * 60 * 60 * 24);
			//今天不是到期日
			if (days!=0){
				tuizuList.clear();
				tv_aft_summoney.setText("");
				num = BigDecimal.valueOf(0.00);
				mTzYuanyin.setVisibility(View.VISIBLE);
				bt_aft_zct.setTextColor(getResources().getColor(R.color.green_up));
				bt_aft_zct.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
				bt_aft_fzct.setTextColor(getResources().getColor(R.color.white));
				bt_aft_fzct.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
				tuiZuTag = "1";
				tv_aft_selecttime.setText(sdf2.format(d1));
				getTuiZuData(tuiZuTag);
			}else {

				tuizuList.clear();
				tv_aft_summoney.setText("");
				num = BigDecimal.valueOf(0.00);
				mTzYuanyin.setVisibility(View.GONE);
				bt_aft_zct.setTextColor(getResources().getColor(R.color.white));
				bt_aft_zct.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
				bt_aft_fzct.setTextColor(getResources().getColor(R.color.green_up));
				bt_aft_fzct.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
				tuiZuTag = "0";
				tv_aft_selecttime.setText(time);
				getTuiZuData(tuiZuTag);
			}
		} catch (ParseException e) {
			// An unparsable end date leaves the type unchosen and requests no items.
			e.printStackTrace();
		}


	}


	/**
	 * EventBus代码
	 *
	 * 
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onFyAddShouzhiEvent(FyAddShouzhiEvent shouzhievent) {
		// Delivered on the main thread, so addView can touch the views directly.
		bean = shouzhievent.getBean();
		addView(bean);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	// 收支页面返回数据
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1: // 用来修改信息
			View view = View.inflate(mContext, R.layout.item_housingoutrent_refunds, null);
			LinearLayout ll_itt_item = (LinearLayout) view.findViewById(R.id.ll_itt_item);
			TextView tv_itt_type = (TextView) view.findViewById(R.id.tv_itt_type);//收入 支出
			TextView tv_feiyongzhouqi = (TextView) view.findViewById(R.id.tv_feiyongzhouqi);//费用周期
			TextView tv_itt_feiyongtype = (TextView) view.findViewById(R.id.tv_itt_feiyongtype);//费用类型
			TextView tv_itt_price = (TextView) view.findViewById(R.id.tv_itt_price);//金额
			TextView tv_itt_desc = (TextView) view.findViewById(R.id.tv_itt_desc);//描述
			Button but_tuizu_delete = (Button) view.findViewById(R.id.but_tuizu_delete);
			// Applies only when the editor returned resultCode 1 with data; position comes from
			// the last tuizuOnClick.
			if (requestCode == 1 && resultCode == 1
					&& data != null) {
				FyTuizuSZInfo bean = (FyTuizuSZInfo) data.getSerializableExtra("update");
				// If type, fee type or money is missing the new row is inserted without text,
				// while the item still replaces the old one.
				if (bean.getTypeId()!=null&&bean.getType()!=null&&bean.getMoney()!=null){
					if (bean.getType().equals("1")) {
						tv_itt_type.setText("收入");
						tv_itt_type.setBackgroundResource(R.drawable.background_blue);
					} else if (bean.getType().equals("2")) {
						tv_itt_type.setText("支出");
						tv_itt_type.setBackgroundResource(R.drawable.background_round_red1);
					}
					for (int y = 0; y < otherChargesList.size(); y++) {
						if (otherChargesList.get(y)!=null &&StringUtil.isNotEmpty(otherChargesList.get(y).getKey())){
							if (bean.getTypeId().equals(otherChargesList.get(y).getId())){
								tv_itt_feiyongtype.setText(otherChargesList.get(y).getKey());
							}
						}
					}
					tv_itt_price.setText(" :" + bean.getMoney() + "元");
					tv_itt_desc.setText("描述 :" + bean.getDesc());
					tv_feiyongzhouqi.setText("费用周期：" + bean.getBeginTime() + " — " + bean.getEndTime());
				}

				// Replaces the row and list entry at the same index, preserving alignment for
				// later clicks.
				ll_aft_tkxRongqi.removeViewAt(position);
				tuizuList.remove(position);

				ll_aft_tkxRongqi.addView(view, position);
				tuizuList.add(position, bean);
				jisuanPrice(tuizuList);
				tuizuOnClick(ll_itt_item, ll_aft_tkxRongqi, tuizuList);
				removeView(but_tuizu_delete, ll_aft_tkxRongqi, tuizuList);
			}
			break;
		case 2://图片数据返回
			// Picked photos are passed to the photo view, which crops and uploads them; an empty
			// list is ignored.
			if (data != null && data.getExtras() != null) {
				List<PhotoModel> photos1 = (List<PhotoModel>) data.getExtras().getSerializable("photos");
				if (photos1 != null && !photos1.isEmpty()) {
					hsv_afy_showphoto.forAddPhotoCut(photos1);
				}
			}
			break;
			case 212:
				if (data != null) {
					try {
						// Rebuilds the delivery payload from the returned bean; any exception is
						// swallowed and leaves earlier values in place.
						mWy_bean = (MyWuYeBean) data.getSerializableExtra("Wy_bean");
						wy_bean = new MyWuTJBen();
						wy_bean.setArticlesDetaile(mWy_bean.getmList_ConfigurationBean());
						wy_bean.setMeterDetaile(mWy_bean.getMeterHousingList());
						deliveryPicList = mWy_bean.getDeliveryPicList();
						// Label reads "已添加" when any of items, meters or delivery photos is
						// non-empty, else "未添加".
						if ((mWy_bean.getmList_ConfigurationBean()!=null&&mWy_bean.getmList_ConfigurationBean().size()>0)||(mWy_bean.getMeterHousingList()!=null&&mWy_bean.getMeterHousingList().size()>0)||(mWy_bean.getDeliveryPicList()!=null&&mWy_bean.getDeliveryPicList().size()>0)){
							((TextView)findViewById(R.id.tv_ift_tianjia)).setText("已添加");
						}else {
							((TextView)findViewById(R.id.tv_ift_tianjia)).setText("未添加");
						}
					}catch (Exception e){

					}
				}
				break;
		}
	}

	/**
	 * 获取自动计算的退租应退金额明细
	 */
	private void getTuiZuData(String tuiZuType) {
		// isSet 1 always uses the reset endpoint; otherwise yz picks the owner or tenant
		// auto-count endpoint.
		String url;
		if (StringUtil.isNotEmpty(yz)&&yz.equals("1")){
			if (isSet ==1){
				url = NetUrl.RESET_TZ_SZ;
			}else {
				url = NetUrl.FY_YZ_AUTO_COUNT;
			}
		}else {
			if (isSet ==1){
				url = NetUrl.RESET_TZ_SZ;
			}else {
				url = NetUrl.FY_AUTO_COUNT;
			}
		}
		JSONObject paramsJSON = new JSONObject();
		try {
			// Reset requests identify the contract by indentId or indentChengzuId and send fixed
			// flags but no type; auto-count requests send the type and today's date.
			if (isSet == 1) {
				if (StringUtil.isNotEmpty(yz)&&yz.equals("1")) {
					paramsJSON.put("indentId", chengZuId);
				} else {
					if (StringUtil.isNotEmpty(chengZuId))
						paramsJSON.put("indentChengzuId", chengZuId);
				}
				paramsJSON.put("quitRent", "1");
				paramsJSON.put("isContractAuditView","1");
				paramsJSON.put("indentType","1");
			} else {
				if (StringUtil.isNotEmpty(yz)&&yz.equals("1")) {
					paramsJSON.put("id", chengZuId);
				} else {
					if (StringUtil.isNotEmpty(chengZuId))
						paramsJSON.put("chengzuId", chengZuId);
				}
				paramsJSON.put("tuiZuType", tuiZuType);
				paramsJSON.put("tuiOrWeiDate", date);

			}

			Log.e("TAG------", "获取自动计算退租或违约后应退金额详情URL：" + url);
		} catch (JSONException e) {
			e.printStackTrace();
		}


		AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(final String s) {

				try {
					// Parses with fastjson while taking the generic type from a Gson TypeToken.
					ResultArray<FyTuiZuBackInfo> tResultObj = (ResultArray<FyTuiZuBackInfo>)JSON.parseObject(s.toString(), new TypeToken<ResultArray<FyTuiZuBackInfo>>(){}.getType());
					if (tResultObj.getResult()!=null&&tResultObj.getResult().getList()!=null){
						// A response without a list leaves list and the rows unchanged.
						list = tResultObj.getResult().getList();
						addView(null);
					}
				}catch (Exception e){
					e.printStackTrace();
					Utils.showToast(mContext, "获取退租金额失败");
				}
			}

			@Override
			public void onFailure() {

			}
		});

	}

	private void getTuiZu(String tuiOrWeiDate, String tuiOrWeiRemark, String tuiZuTag, List<FyTuizuSZInfo> list) {

		// Owner contracts submit to the owner endpoint; empty or other yz uses the tenant
		// endpoint.
		if (StringUtil.isNotEmpty(yz)){
			if (yz.equals("1")){
				url = NetUrl.FY_YZ_TUIZU;
			}else {
				url = NetUrl.FY_ZK_TUIZU;
			}
		}else {
			url = NetUrl.FY_ZK_TUIZU;
		}
		
		JSONObject paramsJSON = new JSONObject();
		try {
			if (StringUtil.isNotEmpty(chengZuId)) {
				paramsJSON.put("id", chengZuId);
			}
			paramsJSON.put("tuiOrWeiDate", tuiOrWeiDate);
			paramsJSON.put("tuiOrWeiRemark", tuiOrWeiRemark);
			// The reason is only sent for type "1", the type whose reason row is shown.
			if (tuiZuTag.equals("1")) {
				paramsJSON.put("quitReason", tzId);
			}
			paramsJSON.put("tuizuType", tuiZuTag);
			// Sends the field, which is the same list the save handler passes in.
			paramsJSON.put("shouZhiList", this.tuizuList);
			paramsJSON.put("picList", tuiZuPicList);
			if (isSet == 1){
				paramsJSON.put("isModify","1");
			}
			if (wy_bean!=null){
				paramsJSON.put("houseDelivery",wy_bean);
			}
			if (deliveryPicList!=null){
				paramsJSON.put("deliveryPicList",deliveryPicList);
			}

			Intent intent = getIntent();
			// shoudingStatus "1" is added only when both intent extras are present and equal "1".
			if (intent.getExtras().getString("houseStatus")!=null&&intent.getExtras().getString("shoudingStatus")!=null){
				String houseStatus = intent.getExtras().getString("houseStatus");
				String shoudingStatus = intent.getExtras().getString("shoudingStatus");
				if (houseStatus.equals("1")&&shoudingStatus.equals("1")){
					paramsJSON.put("shoudingStatus","1");
				}
			}

			Log.e("TAG------", "提交租客退租URL：" + url);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String s) {

				try {
					String retCode = Utils.jsonResult(mContext, s);
					// On code 200, only the first live screen found in this order is refreshed,
					// then this screen closes; any other code keeps it open.
					if ("200".equals(retCode)) {
						if (HousingDetailsActivity.instance != null){
							HousingDetailsActivity.instance.getHouseInFo();
						}else if (TenantContractDetailsActivity.instance !=null){
							TenantContractDetailsActivity.instance.forBack();
							if (NoCompletedElectronicContractActivity.instance!=null){
								NoCompletedElectronicContractActivity.instance.getListData(NoCompletedElectronicContractActivity.instance.getViewPagerIndex());
							}else {
								// With no contract list screen alive, result 100 tells the caller
								// to refresh.
								setResult(100,new Intent().putExtra("Intent","刷新"));
							}

						}else if (MyReserveActivity.instance !=null) {
							if (ReserveDetailsActivity.instance != null) {
								ReserveDetailsActivity.instance.forBack();
							}
							MyReserveActivity.instance.autoRefresh();
						}else if (MyTenantActivity.instance!=null){
							MyTenantActivity.instance.getListData();
						}else if (OwnerContractDetailsActivity.instance !=null){
							OwnerContractDetailsActivity.instance.forBack();
							if (MyOwnerActivity.instance!=null)
								MyOwnerActivity.instance.getListData();
						}else if (ResetTenancyActivity.instance !=null){
							ResetTenancyActivity.instance.getList();
							if (ResetTenancyDetailsActivity.instance!=null){
								ResetTenancyDetailsActivity.instance.finish();
							}
						}
						finish();
					}
				}catch (Exception e){

				}
			}

			@Override
			public void onFailure() {

			}
		});

	}

	// 获取合同详情
	private void getTuiZuInfoData() {
		String url;
		// Owner contracts ask for owner details; tenant contracts ask for co-tenant and tenant
		// details.
		if (StringUtil.isNotEmpty(yz) && yz.equals("1")) {
			url = NetUrl.GET_CONTRACT_OWNER;
		} else {
			url = NetUrl.GET_CONTRACT_INFO;
		}

		JSONObject paramsJSON = new JSONObject();
		try {
			if (StringUtil.isNotEmpty(chengZuId)) {
				paramsJSON.put("id", chengZuId);
			}
			paramsJSON.put("isGetHouse", 1);
			paramsJSON.put("isGetFuzeren", 1);
			if (StringUtil.isNotEmpty(yz) && yz.equals("1")) {
				paramsJSON.put("isGetYeZu", 1);
			} else {
				paramsJSON.put("isGetHeZuRen", 1);
				paramsJSON.put("isGetChengZuRen", 1);
			}
			Log.e("TAG------", "获取退租信息URL：" + url);
		} catch (JSONException e) {
			e.printStackTrace();
		}


		AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(final String s) {
				Log.e("TAG------", "获取退租信息返回：" + s);
				try {
					// The parsed contract flows on to setYZData or setData, which choose the type
					// and trigger getTuiZuData; parse errors are swallowed and nothing is shown.
					if (StringUtil.isNotEmpty(yz) && yz.equals("1")) {
						ResultObj<OwnerPact> tResultObj = (ResultObj<OwnerPact>)JSON.parseObject(s.toString(), new TypeToken<ResultObj<OwnerPact>>(){}.getType());

						if (tResultObj.getResult()!=null) {
							setYZData(tResultObj.getResult());
						}
					} else {
						ResultObj<PactInfo> tResultObj = (ResultObj<PactInfo>) JSON.parseObject(s.toString(), new TypeToken<ResultObj<PactInfo>>(){}.getType());

						if (tResultObj.getResult()!=null) {
							setData(tResultObj.getResult());
						}
					}
				}catch (Exception e){

				}
			}

			@Override
			public void onFailure() {

			}
		});
	}


	/**
	 * 获取字典
	 */
	public void getZiDian() {
		// Dictionary mark for the other-fee types, as its comment says.
		String mark = "93e9ae54-12b6-47ad-9419-11514d8c1712";//其他费用类型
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
			public void onSuccess(final String s) {
				Log.e("TAG------", "获取其他费用返回：" + s);
				try {
					ResultArray<DictionaryBean> tResultArray = (ResultArray<DictionaryBean>)JSON.parseObject(s.toString(), new TypeToken<ResultArray<DictionaryBean>>(){}.getType());

					if (tResultArray.getResult()!=null&&tResultArray.getResult().getList()!=null){
						// Replaces the fee type list used to label rows; rows already built keep
						// their labels.
						otherChargesList = tResultArray.getResult().getList();
					}
				}catch (Exception e){

				}
			}

			@Override
			public void onFailure() {

			}
		});
	}


}
