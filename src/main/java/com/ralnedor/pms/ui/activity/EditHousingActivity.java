/*
 * Shows a form for editing, adding or deleting one rental room, starting from a HouseType record
 * passed in the "housingItem" intent extra and a mode string passed in "isAddHouse". initData
 * builds the fixed payment options, fills the form from the record, and starts three asynchronous
 * dictionary requests for orientation, feature tags and room layout, which share one endpoint but
 * differ in their "mark" value. Picker dialogs write the chosen label as a view's text and its id
 * as the view's tag, and the save handler reads those tags back. Selected feature tags are tracked
 * by setting desc to "true" on the beans in houseTeSeList. The save button validates the form and
 * then posts to the add, modify or general save endpoint depending on the mode.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.OnClickListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.MyEditTextDialog;
import com.ralnedor.pms.ui.widget.PromptDialog;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.EditTextUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class EditHousingActivity extends BaseActivity {
	/**
	 * The RelativeLayout rows are click targets. The TextView and EditText fields beside them hold
	 * the values that the save handler reads.
	 */
	private RelativeLayout hose_name;
	private RelativeLayout hose_orientation;
	private RelativeLayout the_measure_of_area;
	private RelativeLayout hose_price;
	private RelativeLayout hose_low_price;
	private RelativeLayout can_rend_time;
	private RelativeLayout hose_low_price_paymeath;
	private TextView adress_tv;
	private TextView hose_name_tv;
	private TextView hose_orentation_tv;
	private TextView the_measure_of_area_tv;
	private EditText hose_measure_of_area_tv;
	private EditText hose_price_tv;
	private EditText hose_low_price_tv;
	private TextView can_rend_time_tv;
	private TextView hose_low_price_tv_paymeath;
	private Button sure_bt;
	/**
	 * The record being edited. When it is null, initData starts no requests and leaves the form
	 * empty.
	 */
	private HouseType houseType;
	private ImageView mIv_tfour_pad11;
	private RelativeLayout mRlHose_Type;
	private TextView mTvHose_Type;
	/**
	 * The dictionary endpoint, used by getHoseOrientation and getHoseLabel. getHoseType posts to
	 * the same URL through a local copy.
	 */
	private String url = NetUrl.GET_ZI_DIAN;
	private TagFlowLayout tfl_afl_flowlayout;
	/**
	 * Comma-joined ids of the selected feature tags. It is rebuilt from houseTeSeList each time
	 * save is pressed.
	 */
	private String teseIds = "";
	private List<String> teseIdList = new ArrayList<>();
	private List<TextView> teseViewList = new ArrayList<>();
	/**
	 * Stays null until the orientation request succeeds. Tapping the orientation row before then
	 * requests the list again instead of opening a dialog.
	 */
	private List<DictionaryBean> directionList;
	/**
	 * Five fixed payment options built in initData. Their ids "1" to "5" match the labels used in
	 * the switch in setDataToView.
	 */
	private List<DictionaryBean> mListPayMethod = new ArrayList<DictionaryBean>();
	/**
	 * These values are read from the form when save is pressed and sent in whichever request is
	 * chosen.
	 */
	private String houseName;
	private String houseArea;
	private String rentPrice;
	private String floorPrice;
	private String chaoxiangName;
	private String toRentTime;
	private String hoseType;
	private String payMethodId;
	private String directionId;
	/**
	 * Mode from the intent. "101" saves through addHouseBetween. "102" saves through
	 * modifyHouseBetween and shows the delete icon. Any other value, including none, saves through
	 * Submit.
	 */
	private String isAddHouse = "";
	/**
	 * Replaced with the server's list when getHoseType succeeds. Until then it is empty, so
	 * tapping the layout row re-requests it.
	 */
	private List<DictionaryBean> mListHouseType = new ArrayList<DictionaryBean>();

	/**
	 * 初始化布局
	 */
	@Override
	protected void initView(Bundle savedInstanceState) {
		mContext = this;
		// mContext must be set before this line because the inflate uses it.
		View view = View.inflate(mContext, R.layout.activity_edithousing, null);
		addViewToParentLayout(view);
		initView();
	}

	/**
	 * 初始化头部
	 */
	@Override
	protected void initTitleBar() {
		addStatusBar(findViewById(R.id.v_tfour_status_bar));
		tv_tfour_name.setText("编辑房间");
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		hose_name = (RelativeLayout) findViewById(R.id.hose_list_name_rl);
		hose_orientation = (RelativeLayout) findViewById(R.id.hose_list_orentation_rl);
		the_measure_of_area = (RelativeLayout) findViewById(R.id.the_measure_of_area_rl);
		hose_price = (RelativeLayout) findViewById(R.id.hose_price_rl);
		hose_low_price = (RelativeLayout) findViewById(R.id.hose_low_price_rl);
		can_rend_time = (RelativeLayout) findViewById(R.id.can_rend_time_rl);
		adress_tv = (TextView) findViewById(R.id.hose_list_adress_tv);
		hose_name_tv = (TextView) findViewById(R.id.hose_list_name_tv);
		hose_orentation_tv = (TextView) findViewById(R.id.hose_orentation_tv);
		the_measure_of_area_tv = (EditText) findViewById(R.id.hose_measure_of_area_tv);
		hose_price_tv = (EditText) findViewById(R.id.hose_price_tv);
		hose_low_price_tv = (EditText) findViewById(R.id.hose_low_price_tv);
		EditTextUtil.getInstance().setEditTextNum(hose_price_tv);
		EditTextUtil.getInstance().setEditTextNum(hose_low_price_tv);
		can_rend_time_tv = (TextView) findViewById(R.id.can_rend_time_tv);
		sure_bt = (Button) findViewById(R.id.house_info_sure_bt);
		tfl_afl_flowlayout = (TagFlowLayout) findViewById(R.id.tfl_afl_flowlayout);
		hose_low_price_paymeath = (RelativeLayout) findViewById(R.id.hose_low_price_paymeath);
		hose_low_price_tv_paymeath = (TextView) findViewById(R.id.hose_low_price_tv_paymeath);
		mIv_tfour_pad11 = (ImageView) findViewById(R.id.iv_tfour_pad11);
		mRlHose_Type = (RelativeLayout) findViewById(R.id.hose_list_type_rl);
		mTvHose_Type = (TextView) findViewById(R.id.hose_type_tv);
	}
	/**
	 * Feature-tag beans from the dictionary. A desc of "true" marks a bean as selected, and the
	 * save handler collects those ids into teseIds.
	 */
	List<DictionaryBean> houseTeSeList = new ArrayList<DictionaryBean>();
	/**
	 * 数据初始化
	 */
	@Override
	protected void initData() {
		// Starts with an empty tag so that save reads "" rather than skipping directionId, unless
		// the record or a dialog pick later supplies an id.
		hose_orentation_tv.setTag("");
		// Reading the extras sits inside a try. If it throws, the payment list below is still
		// built and the network branch still runs with whatever was assigned.
		try {
			houseType = (HouseType) getIntent().getSerializableExtra("housingItem");
			isAddHouse = getIntent().getStringExtra("isAddHouse");
			// In this file, a true result from StringUtil.isNotEmpty is taken to mean the value is
			// present. Every check below follows the same reading.
			if (StringUtil.isNotEmpty(isAddHouse)) {
				// In mode "102" the header icon becomes a delete button, and tapping it opens
				// deleteHouseDialog.
				if ("102".equals(isAddHouse)) {
					mIv_tfour_pad11.setVisibility(View.VISIBLE);
					mIv_tfour_pad11.setImageResource(R.drawable.delete_white);
				} else if ("101".equals(isAddHouse)) {
					mIv_tfour_pad11.setVisibility(View.GONE);
					hose_low_price_tv_paymeath.setText("押一付一");
					hose_low_price_tv_paymeath.setTag("1");
					payMethodId = "1";
				} else {
					mIv_tfour_pad11.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {

		}
		// Each pass of the loop appends exactly one option, so the list ends up in id order 1, 2,
		// 3, 4, 5.
		for (int i = 0; i < 5; i++) {
			DictionaryBean ziDian = new DictionaryBean();
			switch (i) {
				case 0:
					ziDian.setKey("押一付一");
					ziDian.setId("1");
					mListPayMethod.add(ziDian);
					break;
				case 1:
					ziDian.setKey("押一付三");
					ziDian.setId("2");
					mListPayMethod.add(ziDian);
					break;
				case 2:
					ziDian.setKey("半年付");
					ziDian.setId("3");
					mListPayMethod.add(ziDian);
					break;
				case 3:
					ziDian.setKey("年付");
					ziDian.setId("4");
					mListPayMethod.add(ziDian);
					break;
				case 4:
					ziDian.setKey("押一付二");
					ziDian.setId("5");
					mListPayMethod.add(ziDian);
					break;
			}
		}
		// The three requests are asynchronous, so setDataToView fills the form before any
		// dictionary response arrives.
		if (houseType != null && isNetworkAvailable(mContext)) {
			getHoseOrientation();
			getHoseLabel();
			setDataToView();
			getHoseType();
		} else {
			// The same toast appears when the record is missing, not only when the network is
			// down.
			Utils.showToast(mContext, "亲，当前网络环境欠佳，请检查您的网络!");
		}
	}

	/**
	 * 设置数据到控件中
	 */
	private void setDataToView() {
		if (StringUtil.isNotEmpty(houseType.getFangjianName())) {
			hose_name_tv.setText(houseType.getFangjianName());
		}
		if (houseType.getChaoxiang() != null) {
			if (StringUtil.isNotEmpty(houseType.getChaoxiang().getKey())) {
				hose_orentation_tv.setText(houseType.getChaoxiang().getKey());
			}
			if (StringUtil.isNotEmpty(houseType.getChaoxiang().getId())) {
				// The orientation id is stored as the tag, and the save handler reads it as
				// directionId.
				hose_orentation_tv.setTag(houseType.getChaoxiang().getId());
			}
		}
		if (StringUtil.isNotEmpty(houseType.getMianji()) && StringUtil.isNotEmpty(houseType.getMianji())) {
			// A value of "0" is shown only as a hint, so the field text stays empty. For example,
			// mianji "0" gives hint "0" and text "", and save then stops with the area prompt
			// until the user types a value.
			if ("0".equals(houseType.getMianji())) {
				the_measure_of_area_tv.setHint("0");
			} else {
				the_measure_of_area_tv.setText(houseType.getMianji());
			}
		}
		if (houseType.getHuxing() != null) {
			// The room layout is filled only when both key and id exist. The tag is later sent as
			// huxingId.
			if (StringUtil.isNotEmpty(houseType.getHuxing().getKey()) && StringUtil.isNotEmpty(houseType.getHuxing().getId())) {
				mTvHose_Type.setText(houseType.getHuxing().getKey());
				mTvHose_Type.setTag(houseType.getHuxing().getId());
			}
		}
		if (StringUtil.isNotEmpty(houseType.getZujin()) && StringUtil.isNotEmpty(houseType.getZujin())) {
			if ("0".equals(houseType.getZujin())) {
				hose_price_tv.setHint("0");
			} else {
				hose_price_tv.setText(houseType.getZujin());
			}
		}
		if (StringUtil.isNotEmpty(houseType.getDijia())) {
			if ("0".equals(houseType.getDijia())) {
				hose_low_price_tv.setHint("0");
			} else {
				hose_low_price_tv.setText(houseType.getDijia());
			}
		}
		// toRentTime is what the validation checks, not the label text, so it has to be set here
		// as well as the label.
		if (StringUtil.isNotEmpty(houseType.getKezuTime())) {
			can_rend_time_tv.setText(houseType.getKezuTime());
			toRentTime = houseType.getKezuTime();
		}
		// Maps the stored code to the same labels as mListPayMethod. An unknown code leaves the
		// payment view as initData left it.
		if (StringUtil.isNotEmpty(houseType.getPayMethod())) {
			switch (houseType.getPayMethod()) {
				case "1":
					hose_low_price_tv_paymeath.setText("押一付一");
					hose_low_price_tv_paymeath.setTag("1");
					payMethodId = "1";
					break;
				case "2":
					hose_low_price_tv_paymeath.setText("押一付三");
					hose_low_price_tv_paymeath.setTag("2");
					payMethodId = "2";
					break;
				case "3":
					hose_low_price_tv_paymeath.setText("半年付");
					hose_low_price_tv_paymeath.setTag("3");
					payMethodId = "3";
					break;
				case "4":
					hose_low_price_tv_paymeath.setText("年付");
					hose_low_price_tv_paymeath.setTag("4");
					payMethodId = "4";
					break;
				case "5":
					hose_low_price_tv_paymeath.setText("押一付二");
					hose_low_price_tv_paymeath.setTag("5");
					payMethodId = "5";
					break;
			}
		}
		// Builds the address as A name, a space, B name, then the C name, building, unit and room
		// joined directly. For example, "A", "B", "C", "3", "2", "101" gives "A BC3号楼2单元101".
		String address = "", quyuCName = "", louNo = "", men = "", fangNo = "";
		if (StringUtil.isNotEmpty(houseType.getQuyuAName())) {
			address += houseType.getQuyuAName();
		}
		if (StringUtil.isNotEmpty(houseType.getQuyuBName())) {
			address += " " + houseType.getQuyuBName();
		}
		if (StringUtil.isNotEmpty(houseType.getQuyuCName())) {
			quyuCName = houseType.getQuyuCName();
		}
		if (StringUtil.isNotEmpty(houseType.getLouNo())) {
			louNo = houseType.getLouNo() + "号楼";
		}
		if (StringUtil.isNotEmpty(houseType.getMen())) {
			men = houseType.getMen() + "单元";
		}
		if (StringUtil.isNotEmpty(houseType.getFangNo())) {
			fangNo = houseType.getFangNo();
		}
		adress_tv.setText(address + quyuCName + louNo + men + fangNo);
	}

	/**
	 * 初始化控件监听
	 */
	@Override
	protected void initOnclickListenter() {
		// Every listener is this activity, so all taps go through onClick below.
		iv_tfour_back.setOnClickListener(this);
		hose_name.setOnClickListener(this);
		hose_orientation.setOnClickListener(this);
		mRlHose_Type.setOnClickListener(this);
		can_rend_time.setOnClickListener(this);
		sure_bt.setOnClickListener(this);
		hose_low_price_paymeath.setOnClickListener(this);
		mIv_tfour_pad11.setOnClickListener(this);
	}

	/**
	 * 返回键
	 */
	@Override
	protected void OnKeyDown(int keyCode, KeyEvent event) {
		// Closes the screen for whatever key code reaches this override.
		finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.hose_list_name_rl:// 房间昵称
				openEditTextDialog(hose_name_tv);
				break;
			case R.id.hose_list_orentation_rl:// 朝向
				// When the list has not arrived yet, the handler starts a new request and shows a
				// toast instead of opening a dialog, so the user must tap again once it loads.
				if (directionList != null && directionList.size() != 0) {
					showListDialog(directionList, hose_orentation_tv);
				} else {
					Utils.showToast(mContext, "正在获取朝向");
					getHoseOrientation();
				}
				break;
			case R.id.hose_list_type_rl:// 户型
				if (mListHouseType != null && mListHouseType.size() != 0) {
					showListDialog(mListHouseType, mTvHose_Type);
				} else {
					Utils.showToast(mContext, "正在获取户型");
					getHoseType();
				}
				break;
			case R.id.hose_low_price_paymeath:// 付款方式
				if (mListPayMethod != null || mListPayMethod.size() != 0) {
					// The chosen option's id goes into the view's tag, and the save handler reads
					// payMethodId from that tag.
					showListZiDianDialog(mListPayMethod, hose_low_price_tv_paymeath);
				}
				break;
			case R.id.can_rend_time_rl:// 可租时间
				// The current label is passed in, but the picker opens on today's date.
				chooseTime(can_rend_time_tv.getText().toString(), can_rend_time_tv);
				break;
			case R.id.house_info_sure_bt:// 保存按钮
				houseName = hose_name_tv.getText().toString();
				houseArea = the_measure_of_area_tv.getText().toString();
				rentPrice = hose_price_tv.getText().toString();
				floorPrice = hose_low_price_tv.getText().toString();
				chaoxiangName = hose_orentation_tv.getText().toString();
				hoseType = mTvHose_Type.getText().toString();
				// The payment and orientation ids come from view tags, not from the visible
				// labels.
				if (hose_low_price_tv_paymeath.getTag() != null) {
					payMethodId = hose_low_price_tv_paymeath.getTag().toString();
				} else {
					payMethodId = "";
				}
				if (hose_orentation_tv.getTag() != null) {
					directionId = hose_orentation_tv.getTag().toString();
				}
				// Reset before collecting, so tags deselected since the last tap are dropped. For
				// example, beans with ids "7", "8" and "9" where 7 and 9 have desc "true" give
				// "7,9".
				teseIds = "";
				for (int i = 0; i < houseTeSeList.size(); i++) {
					if (houseTeSeList.get(i).getDesc().equals("true")) {
						if (!StringUtil.isNotEmpty(teseIds)) {
							teseIds = teseIds + houseTeSeList.get(i).getId();
						} else {
							teseIds = teseIds + "," + houseTeSeList.get(i).getId();
						}
					}
				}
				// Checks run in a fixed order: rent, floor price, name, orientation id, area,
				// time, orientation label, payment, negatives, then rent against floor price. The
				// first failure shows a toast and returns without sending anything.
				Double rentPricedouble = 0.0, floorPricedouble = 0.0;
				if (!StringUtil.isNotEmpty(rentPrice)) {
					Utils.showToast(mContext, "请输入出租价!");
					return;
				} else {
					rentPricedouble = Double.valueOf(rentPrice);
				}
				if (!StringUtil.isNotEmpty(floorPrice)) {
					Utils.showToast(mContext, "请输入底价!");
					return;
				} else {
					floorPricedouble = Double.valueOf(floorPrice);
				}
				if (!StringUtil.isNotEmpty(houseName)) {
					Utils.showToast(mContext, "请输入房间名称!");
					return;
				}
				if (!StringUtil.isNotEmpty(directionId)) {
					Utils.showToast(mContext, "请选择房间朝向!");
					return;
				}
				if (!StringUtil.isNotEmpty(houseArea)) {
					Utils.showToast(mContext, "请输入房间面积!");
					return;
				}
				if (!StringUtil.isNotEmpty(toRentTime)) {
					Utils.showToast(mContext, "请选择可租时间!");
					return;
				}
				if (!StringUtil.isNotEmpty(chaoxiangName)) {
					Utils.showToast(mContext, "请选择朝向!");
					return;
				}
				if (!StringUtil.isNotEmpty(payMethodId)) {
					Utils.showToast(mContext, "请选择付款方式!");
					return;
				}
				// A negative value is detected by a "-" anywhere in the text.
				if (rentPrice.contains("-")) {
					Utils.showToast(mContext, "出租价不能为负数!");
					return;
				}
				if (floorPrice.contains("-")) {
					Utils.showToast(mContext, "底价不能为负数!");
					return;
				}
				// Rent equal to the floor price is allowed. Rent "1500" with floor price "1800" is
				// rejected because 1500 < 1800.
				if (rentPricedouble < floorPricedouble) {
					Utils.showToast(mContext, "出租价不能低于底价!");
					return;
				}
				// A mode other than "101" or "102" that is non-empty matches neither branch here,
				// so no request is sent.
				if (StringUtil.isNotEmpty(isAddHouse)) {
					if ("101".equals(isAddHouse)) {
						addHouseBetween();
					} else if ("102".equals(isAddHouse)) {
						modifyHouseBetween();
					}
				} else {
					Submit();
				}
				break;
			case R.id.iv_tfour_pad11:
				deleteHouseDialog();
				break;
			case R.id.iv_tfour_back:
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * 获取字典
	 */
	private void getHoseType() {
		// Room-layout dictionary. The result replaces mListHouseType only when the response has a
		// non-null list, and a parse exception keeps the previous list.
		String url = NetUrl.GET_ZI_DIAN;
		JSONObject paramsJSON = new JSONObject();
		try {
			paramsJSON.put("mark", "f3556b81-2f90-4e3b-8138-75070410fc9f");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String response) {
				try {
					// Parses with fastjson, using a Gson TypeToken only to supply the generic type
					// ResultArray<DictionaryBean>.
					ResultArray<DictionaryBean> tResultObj = JSON.parseObject(response.toString(), new TypeToken<ResultArray<DictionaryBean>>() {
					}.getType());
					if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
						mListHouseType = tResultObj.getResult().getList();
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
	 * 删除房间
	 */
	private void deleteHouseDialog() {
		// Deletion is sent only from the confirm callback. Cancelling the prompt sends nothing.
		PromptDialog.getInstance().showDialog(EditHousingActivity.this, true, "确定要删除该房间吗?", new OnClickListenerInterface() {
			@Override
			public void onClick(View v) {
				deleteBetweenRequest();
			}
		});
	}

	/**
	 * 显示选择框
	 *
	 * @param list
	 */
	public void showListDialog(final List<DictionaryBean> list, final TextView textView) {
		// Adds one sheet item per bean. Tapping an item writes its key as the text and its id as
		// the tag, which is how the save handler recovers ids.
		ActionSheetDialog dialog = new ActionSheetDialog(mContext);
		dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
		for (final DictionaryBean ziDian : list) {
			dialog.addSheetItem(ziDian.getKey(), ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
				@Override
				public void onClick(int which) {
					textView.setText(ziDian.getKey());
					textView.setTag(ziDian.getId());
				}
			});
		}
		dialog.show();
	}

	/**
	 * 显示选择框
	 *
	 * @param list
	 */
	public void showListZiDianDialog(final List<DictionaryBean> list, final TextView textView) {
		// Behaves the same way as showListDialog. It is used for the payment options.
		ActionSheetDialog dialog = new ActionSheetDialog(mContext);
		dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
		for (final DictionaryBean ziDian : list) {
			dialog.addSheetItem(ziDian.getKey(), ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
				@Override
				public void onClick(int which) {
					textView.setText(ziDian.getKey());
					textView.setTag(ziDian.getId());
				}
			});
		}
		dialog.show();
	}

	/**
	 * 打开编辑
	 *
	 * @param textView
	 */
	private void openEditTextDialog(final TextView textView) {
		// The dialog is pre-filled with the current text. Confirm replaces the text, and cancel
		// leaves it unchanged.
		MyEditTextDialog myEditTextDialog = new MyEditTextDialog();
		myEditTextDialog.showMyEditDialog(mContext, textView.getText().toString(), new MyEditTextDialog.OnDialogButtonClickedListenered() {
			@Override
			public void onConfirmClicked(String desc) {
				textView.setText(desc);
			}

			@Override
			public void onCancelClicked() {
			}
		});
	}

	/**
	 * 选择时间
	 *
	 * @param nowTime
	 * @param view
	 */
	private void chooseTime(String nowTime, final TextView view) {
		// Closes the soft keyboard first.
		Utils.closeInPut(this);
		TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(final Date date, View v) {
				// A formatted date containing "1900" is ignored, which leaves both the label and
				// toRentTime unchanged.
				String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
				if (!time.contains("1900")) {
					view.setText(time);
					view.setTextColor(Color.BLACK);
					// toRentTime is set together with the label because validation checks the
					// field, not the label.
					toRentTime = time;
				}
			}
		}).setType(new boolean[]{true, true, true, false, false, false})
				.setTitleSize(20)//标题文字大小
				.setTitleText("选择时间")//标题文字
				.isCenterLabel(false)
				.setSubmitColor(getResources().getColor(R.color.green_style))
				.setCancelColor(getResources().getColor(R.color.green_style))
				.build();
		pvTime.returnData();
		Calendar calendar = Calendar.getInstance();
		// The picker always starts on the current date, whatever the label shows.
		pvTime.setDate(calendar);
		pvTime.show();
	}

	/**
	 * 保存提交
	 */
	private void Submit() {
		// Picks the endpoint from isJizhong, from whether id equals parentId, and from splitCount.
		// With isJizhong "0" and id equal to parentId, splitCount "3" picks the hezu URL and "1"
		// picks the zhengzu URL. A different parentId picks hezu whatever the count. If isJizhong
		// is neither "0" nor "1", url stays "".
		String url = "";
		int count = Integer.parseInt(houseType.getSplitCount());
		if ("1".equals(houseType.getIsJizhong())) {
			url = NetUrl.SUBIT_JIZHONG_SAVE;
		} else if ("0".equals(houseType.getIsJizhong()) && houseType.getId().equals(houseType.getParentId()) && count >= 2) {
			url = NetUrl.SUBMIT_HEZU_SAVE;
		} else if ("0".equals(houseType.getIsJizhong()) && !houseType.getId().equals(houseType.getParentId())) {
			url = NetUrl.SUBMIT_HEZU_SAVE;
		} else if ("0".equals(houseType.getIsJizhong()) && houseType.getId().equals(houseType.getParentId()) && count < 2) {
			url = NetUrl.SUBMIT_ZHENGZU_SAVE;
		}
		JSONObject paramsJSON = new JSONObject();
		try {
			paramsJSON.put("id", houseType.getId());
			paramsJSON.put("chaoxiangId", directionId);
			paramsJSON.put("fangjianName", houseName);
			paramsJSON.put("kezuTime", toRentTime);
			paramsJSON.put("mianji", houseArea);
			paramsJSON.put("zujin", rentPrice);
			paramsJSON.put("dijia", floorPrice);
			paramsJSON.put("payMethod", payMethodId);
			// huxing and huxingId are sent only when the layout view has a tag, which comes from
			// the record or from a dialog pick.
			if (mTvHose_Type.getTag() != null) {
				if (mTvHose_Type.getText() != null) {
					paramsJSON.put("huxing", mTvHose_Type.getText().toString());
				}
				paramsJSON.put("huxingId", mTvHose_Type.getTag().toString());
			}
			// teseIds is always non-null here, so tese is sent even when it is empty. The add and
			// modify requests leave it out when it is empty.
			if (teseIds != null) {
				paramsJSON.put("tese", teseIds);
			}
			Log.e("TAG------", "编辑房源URL：" + url);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String response) {
				// Success means Utils.jsonResult returns "200". The handler then asks the static
				// HousingDetailsActivity instance to reload when the network is up, shows a toast
				// and closes. Any other result leaves the screen open.
				if ("200".equals(Utils.jsonResult(mContext, response))) {
					if (isNetworkAvailable(mContext)) {
						HousingDetailsActivity.instance.getHouseInFo();
					}
					showToast("保存成功");
					finish();
				}
			}

			@Override
			public void onFailure() {

			}
		});
	}

	/**
	 * 获取朝向
	 * 请求字典值
	 */
	private void getHoseOrientation() {
		// The orientation response fills directionList only when its list is non-null.
		String mark = "5045ea9c-c341-446a-ab7b-a635e57f778d";
		JSONObject paramsJSON = new JSONObject();
		paramsJSON.put("mark", mark);
		AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String response) {
				ResultArray<DictionaryBean> resultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<DictionaryBean>>() {
				}.getType());
				if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {
					directionList = resultArray.getResult().getList();
				}
			}

			@Override
			public void onFailure() {

			}
		});
	}

	/**
	 * 房间特色标签
	 */
	private void getHoseLabel() {
		// Feature-tag dictionary. The response list replaces houseTeSeList, and the adapter is
		// bound in every branch.
		String mark = "04b91d6b-44ca-43ee-870a-e078ac2c6771";
		JSONObject paramsJSON = new JSONObject();
		paramsJSON.put("mark", mark);
		AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String result) {
				ResultArray<DictionaryBean> resultArray = JSON.parseObject(result.toString(), new TypeToken<ResultArray<DictionaryBean>>() {
				}.getType());
				if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {
					houseTeSeList = resultArray.getResult().getList();
					if (houseType != null) {
						if (houseType.getTese() != null && houseType.getTese().size() > 0) {
							// Marks every dictionary bean whose id matches one of the record's
							// tese ids. For example, dictionary ids [1, 2, 3] with record tese [2]
							// sets desc "true" on bean 2, which then renders as selected.
							for (int i = 0; i < houseTeSeList.size(); i++) {
								for (int a = 0; a < houseType.getTese().size(); a++) {
									if (houseTeSeList.get(i).getId().equals(houseType.getTese().get(a).getId())) {
										houseTeSeList.get(i).setDesc("true");
									}
								}
							}
							setHouseLabelList(houseTeSeList);
						} else {
							setHouseLabelList(houseTeSeList);
						}
					} else {
						setHouseLabelList(houseTeSeList);
					}
				}
			}

			@Override
			public void onFailure() {

			}
		});
	}

	/**
	 * Tag
	 *
	 * @param listBeen
	 */
	private void setHouseLabelList(final List<DictionaryBean> listBeen) {
		// Renders each bean as a tag. Beans with desc "true" get white text on the green
		// background with 25px horizontal padding.
		tfl_afl_flowlayout.setAdapter(new TagAdapter(listBeen) {
			@Override
			public View getView(FlowLayout flowLayout, int i, Object o) {
				TextView tv = (TextView) LayoutInflater.from(EditHousingActivity.this).inflate(R.layout.item_housingfeature, tfl_afl_flowlayout, false);
				if (listBeen != null) {
					if (StringUtil.isNotEmpty(listBeen.get(i).getKey())) {
						tv.setText(listBeen.get(i).getKey());
						if (StringUtil.isNotEmpty(listBeen.get(i).getDesc())) {
							if ("true".equals(listBeen.get(i).getDesc())) {
								tv.setTextColor(Color.WHITE);
								tv.setBackground(getResources().getDrawable(R.drawable.background_button_green2));
								tv.setPadding(25, 0, 25, 0);
							}
						}
					}
				}
				return tv;
			}
		});
		tfl_afl_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				// The text colour is the selection state. Black switches to selected and sets desc
				// "true". White switches back and clears desc. A view of any other colour is left
				// unchanged.
				TextView textView = (TextView) view.findViewById(R.id.item_iht_tese);
				if (textView.getCurrentTextColor() == Color.BLACK) {
					textView.setTextColor(Color.WHITE);
					textView.setBackground(getResources().getDrawable(R.drawable.background_button_green2));
					textView.setPadding(25, 0, 25, 0);
					// Updating the bean is what the save handler reads, because the views
					// themselves are not consulted when building teseIds.
					listBeen.get(position).setDesc("true");
				} else if (textView.getCurrentTextColor() == Color.WHITE) {
					textView.setTextColor(Color.BLACK);
					textView.setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
					textView.setPadding(25, 0, 25, 0);
					listBeen.get(position).setDesc("");
				}
				// Returning true reports the tap as handled by this listener.
				return true;
			}
		});
		tfl_afl_flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
			@Override
			public void onSelected(Set<Integer> selectPosSet) {

			}
		});
	}

	/**
	 * 新增间
	 */
	private void addHouseBetween() {
		// Creates a room under the record's parentId and also sends the orientation label. On
		// "200" it sets result 101 and closes.
		String url = NetUrl.ADDHOUSEADDZIJIAN;
		JSONObject paramsJSON = new JSONObject();
		try {
			paramsJSON.put("parentId", houseType.getParentId());
			paramsJSON.put("chaoxiangId", directionId);
			paramsJSON.put("chaoxiang", chaoxiangName);
			paramsJSON.put("fangjianName", houseName);
			paramsJSON.put("kezuTime", toRentTime);
			paramsJSON.put("mianji", houseArea);
			paramsJSON.put("zujin", rentPrice);
			paramsJSON.put("dijia", floorPrice);
			paramsJSON.put("payMethod", payMethodId);
			if (mTvHose_Type.getTag() != null) {
				if (mTvHose_Type.getText() != null) {
					paramsJSON.put("huxing", mTvHose_Type.getText().toString());
				}
				paramsJSON.put("huxingId", mTvHose_Type.getTag().toString());
			}
			if (StringUtil.isNotEmpty(teseIds)) {
				paramsJSON.put("tese", teseIds);
			}
			Log.e("TAG------", "编辑房源URL：" + url);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String response) {
				if ("200".equals(Utils.jsonResult(mContext, response))) {
					setResult(101, new Intent());
					finish();
				}
			}

			@Override
			public void onFailure() {

			}
		});
	}

	/**
	 * 编辑间
	 */
	private void modifyHouseBetween() {
		// Sends both parentId and the room's own id, and on "200" sets result 101 like the add
		// request.
		String url = NetUrl.MODIFYHOUSEADDZIJIAN;
		JSONObject paramsJSON = new JSONObject();
		try {
			paramsJSON.put("parentId", houseType.getParentId());
			paramsJSON.put("id", houseType.getId());
			paramsJSON.put("chaoxiangId", directionId);
			paramsJSON.put("chaoxiang", chaoxiangName);
			paramsJSON.put("fangjianName", houseName);
			paramsJSON.put("kezuTime", toRentTime);
			paramsJSON.put("mianji", houseArea);
			paramsJSON.put("zujin", rentPrice);
			paramsJSON.put("dijia", floorPrice);
			paramsJSON.put("payMethod", payMethodId);
			if (mTvHose_Type.getTag() != null) {
				if (mTvHose_Type.getText() != null) {
					paramsJSON.put("huxing", mTvHose_Type.getText().toString());
				}
				paramsJSON.put("huxingId", mTvHose_Type.getTag().toString());
			}
			if (StringUtil.isNotEmpty(teseIds)) {
				paramsJSON.put("tese", teseIds);
			}
			Log.e("TAG------", "编辑房源URL：" + url);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String response) {
				if ("200".equals(Utils.jsonResult(mContext, response))) {
					setResult(101, new Intent());
					finish();
				}
			}

			@Override
			public void onFailure() {

			}
		});
	}

	/**
	 * 删除间
	 */
	private void deleteBetweenRequest() {
		// When houseType is null, the request is posted with an empty parameter object.
		String url = NetUrl.DELETEHOUSEADDZIJIAN;
		JSONObject paramsJSON = new JSONObject();
		try {
			if (houseType != null) {
				paramsJSON.put("parentId", houseType.getParentId());
				paramsJSON.put("id", houseType.getId());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String response) {
				try {
					// The loading indicator is cancelled before the result is checked, so it
					// closes whether or not the delete succeeded.
					Utils.cancelLoading();
					if ("200".equals(Utils.jsonResult(EditHousingActivity.this, response))) {
						setResult(101, new Intent());
						finish();
					}
				} catch (Exception e) {

				}
			}

			@Override
			public void onFailure() {

			}
		});
	}

}
