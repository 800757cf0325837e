/*
 * Loads, shows and saves the basic details of one house, chosen by the "HousetId" extra, in one of
 * two modes set by the "isIntegrationRent" extra. initData builds the local payment list and
 * starts four dictionary requests and the house-detail request. When the extra is set and not "1",
 * it also loads the child rooms. Each successful dictionary or detail response calls
 * setInitHouseData, which fills the form from housingObj using whatever lists have loaded by then.
 * Choice fields keep the chosen dictionary id in the view's tag, and characteristics keep their
 * selected state in each bean's desc; setHouseInfoData reads both when it checks and posts the
 * form. Child-room rows sit in a container whose child order matches mListFlatShare.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.OnClickListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.manager.PermissionManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.PromptDialog;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.EditTextUtil;
import com.ralnedor.pms.utils.SortListUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class AddIntegratioRentnBasicInfoActivity extends BaseActivity {

	private EditText mEt_aaib_houseroom,mE_aaib_leaseprice,mEt_aaib_note;
	private EditText mEt_aaib_ting,mEt_aaib_wei,mEt_aaib_chu,mEt_aaib_tai;
	private EditText mEt_aaib_commonlayer,mEt_aaib_acreage,mEt_aaib_floorprice;
	private EditText mEt_aaib_currentfloor;

	/**
	 * Each choice field shows the chosen entry's key as text and holds its id as the view tag.
	 * setHouseInfoData treats a null tag as "not chosen" and sends the tag value.
	 */
	private TextView mTv_aaib_orientation,mTv_aaib_decorationtype,mTv_aaib_houseessence;
	private TextView mTv_aaib_oklease,mTv_aaib_paymethod;
	/**
	 * Shows one tag per entry in mListHouseCharacteristic. Selection is stored in each entry's
	 * desc and in the tag's text colour.
	 */
	private TagFlowLayout mTfl_aaib_flowlayout;
	private View view;
	private View mFlatShareView;
	/**
	 * Holds one inflated row per child room. Row i belongs to mListFlatShare.get(i), and the
	 * delete and edit handlers depend on that match.
	 */
	private LinearLayout mLl_aaib_flatshareinfo;
	/**
	 * Sent as "id" when loading and saving the house, and as "parentId" when listing its child
	 * rooms.
	 */
	private String mHousetId = "";
	/**
	 * Holds the "isIntegrationRent" extra. "0" picks the shared-rent URLs. "1" hides the add-room
	 * section and skips loading child rooms.
	 */
	private String mHouseTagType = "";
	/**
	 * Stays null until the detail response arrives, and setInitHouseData does nothing while it is
	 * null. It is also passed to EditHousingActivity as "housingItem" when a room is added.
	 */
	private HouseType housingObj;

	/**
	 * The dictionary lists start empty and are replaced by getZiDian responses. The one exception
	 * is the payment list, which initData fills locally.
	 */
	private List<DictionaryBean> mListOrientation = new ArrayList<>();
	private List<DictionaryBean> mListPayMethod = new ArrayList<>();
	private List<DictionaryBean> mListDecorationType = new ArrayList<>();
	private List<DictionaryBean> mListHouseEssence = new ArrayList<>();
	private List<DictionaryBean> mListHouseCharacteristic = new ArrayList<>();
	private List<String> mListALLHouseCharacteristic = new ArrayList<>();
	/**
	 * Stays null until the first child-room response, then holds the rooms sorted by
	 * "fangjianName" in descending order.
	 */
	private List<HouseType> mListFlatShare;

	/**
	 * Set by editBetween to the container index of the row that was last opened for editing.
	 */
	private int position = 0;
	/**
	 * Edit mode is active when this equals "1". In that mode, back closes without a prompt, adding
	 * a room first checks the company house count, and a successful save broadcasts and finishes.
	 */
	private String isEditHouse = "";
	@Override
	protected void initView(Bundle savedInstanceState) {
		mContext = getApplicationContext();
		// The lookups below run after addViewToParentLayout, so the inflated layout is attached to
		// the activity and findViewById can reach its views.
		view = View.inflate(this, R.layout.activity_add_integraiorentn_basicinfo, null);
		addViewToParentLayout(view);

		mEt_aaib_houseroom= (EditText) findViewById(R.id.et_aaib_houseroom);
		// Each count field uses the number keyboard with the decimal flag, so a value such as
		// "1.5" can be typed.
		mEt_aaib_houseroom.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mEt_aaib_ting= (EditText) findViewById(R.id.et_aaib_ting);
		mEt_aaib_ting.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mEt_aaib_wei= (EditText) findViewById(R.id.et_aaib_wei);
		mEt_aaib_wei.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mEt_aaib_chu= (EditText) findViewById(R.id.et_aaib_chu);
		mEt_aaib_chu.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mEt_aaib_tai= (EditText) findViewById(R.id.et_aaib_tai);
		mEt_aaib_tai.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mEt_aaib_currentfloor= (EditText) findViewById(R.id.et_aaib_currentfloor);
		mEt_aaib_currentfloor.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mEt_aaib_commonlayer= (EditText) findViewById(R.id.et_aaib_commonlayer);
		mEt_aaib_commonlayer.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mTv_aaib_orientation= (TextView) findViewById(R.id.tv_aaib_orientation);

		mEt_aaib_acreage= (EditText) findViewById(R.id.et_aaib_acreage);
		mEt_aaib_acreage.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mTv_aaib_oklease= (TextView) findViewById(R.id.tv_aaib_oklease);
		mE_aaib_leaseprice= (EditText) findViewById(R.id.et_aaib_leaseprice);
		// Both price fields go through EditTextUtil.setEditTextNum before their input type is set.
		EditTextUtil.getInstance().setEditTextNum(mE_aaib_leaseprice);
		mE_aaib_leaseprice.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mEt_aaib_floorprice= (EditText) findViewById(R.id.et_aaib_floorprice);
		EditTextUtil.getInstance().setEditTextNum(mEt_aaib_floorprice);
		mEt_aaib_floorprice.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mEt_aaib_note= (EditText) findViewById(R.id.et_aaib_note);
		mTv_aaib_decorationtype= (TextView) findViewById(R.id.tv_aaib_decorationtype);
		mTv_aaib_houseessence= (TextView) findViewById(R.id.tv_aaib_houseessence);
		mTv_aaib_paymethod = (TextView) findViewById(R.id.tv_aaib_paymethod);
		mTfl_aaib_flowlayout = (TagFlowLayout) findViewById(R.id.tfl_aaib_flowlayout);
		mLl_aaib_flatshareinfo = (LinearLayout) findViewById(R.id.ll_aaib_flatshareinfo);
	}

	@Override
	protected void initTitleBar() {
		addStatusBar(findViewById(R.id.v_tfour_status_bar));
		tv_tfour_name.setText("基本信息");
	}

	@Override
	protected void initData() {
		// A missing extra makes getStringExtra return null, which replaces the "" defaults. For
		// that reason, later checks go through StringUtil.isNotEmpty or a constant-first equals.
		try {
			Intent intent = getIntent();
			mHousetId = intent.getStringExtra("HousetId");
			mHouseTagType = intent.getStringExtra("isIntegrationRent");
			isEditHouse = intent.getStringExtra("isEditHouse");
		}catch (Exception e) { }

		if(StringUtil.isNotEmpty(mHouseTagType) && "1".equals(mHouseTagType)){
			getView(R.id.ll_aaib_addbetweenlayout).setVisibility(View.GONE);
		}

		// Builds five payment methods in order with ids "1" to "5". The same ids are matched
		// against housingObj.getPayMethod() and sent as "payMethod".
		for(int i=0;i<5;i++){
			DictionaryBean ziDian = new DictionaryBean();
			switch (i){
				case 0 :
					ziDian.setKey("押一付一");
					ziDian.setId("1");
					mListPayMethod.add(ziDian);
					break;
				case 1 :
					ziDian.setKey("押一付三");
					ziDian.setId("2");
					mListPayMethod.add(ziDian);
					break;
				case 2 :
					ziDian.setKey("半年付");
					ziDian.setId("3");
					mListPayMethod.add(ziDian);
					break;
				case 3 :
					ziDian.setKey("年付");
					ziDian.setId("4");
					mListPayMethod.add(ziDian);
					break;
				case 4 :
					ziDian.setKey("押一付二");
					ziDian.setId("5");
					mListPayMethod.add(ziDian);
					break;
			}
		}

		// Without a network nothing is requested, so the choice lists stay empty and the form
		// stays blank.
		if(isNetworkAvailable(this)){
			// Loads the four server dictionaries, choose "1" to "4", before the house details. The
			// responses can still arrive in any order: dictionaries that come after the house
			// details set them again.
			for (int i = 0; i < 4; i++) {
				getZiDian(""+(i+1));
			}
			getHouseBasicInFo();
			// Child rooms are loaded only when the mode is set and is not "1".
			if(StringUtil.isNotEmpty(mHouseTagType) && !"1".equals(mHouseTagType)){
				getFlatShareHouse();
			}
		}
	}

	@Override
	protected void initOnclickListenter() {
		// Every control here uses the activity itself as listener, so all clicks go through
		// onClick below.
		getView(R.id.iv_aaib_yuyin).setOnClickListener(this);
		getView(R.id.tv_aaib_save).setOnClickListener(this);
		getView(R.id.tv_aaib_addbetween).setOnClickListener(this);
 		mTv_aaib_orientation.setOnClickListener(this);
 		mLl_aaib_flatshareinfo.setOnClickListener(this);
 		mTv_aaib_decorationtype.setOnClickListener(this);
 		mTv_aaib_houseessence.setOnClickListener(this);
		mTv_aaib_paymethod.setOnClickListener(this);
 		mTv_aaib_oklease.setOnClickListener(this);
		iv_tfour_back.setOnClickListener(this);
	}

	@Override
	protected void OnKeyDown(int code, KeyEvent event) {
		if(StringUtil.isNotEmpty(isEditHouse) && "1".equals(isEditHouse)){
			finish();
		}else {
			goBack();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_aaib_orientation:
				// If the list has not arrived yet, the field shows a toast and asks for dictionary
				// "1" again. The dialog does not open by itself when the list arrives, so the user
				// must tap again.
				if(mListOrientation != null && mListOrientation.size() > 0){
					showListDialog(mListOrientation, mTv_aaib_orientation);
				}else{
					showToast("正在获取朝向！");
					getZiDian("1");
				}
				break;
			case R.id.tv_aaib_decorationtype:
				if(mListDecorationType != null && mListDecorationType.size() > 0){
					showListDialog(mListDecorationType, mTv_aaib_decorationtype);
				}else{
					showToast("正在获取装修类型！");
					getZiDian("2");
				}
				break;
			case R.id.tv_aaib_houseessence:
				if(mListHouseEssence != null && mListHouseEssence.size() > 0){
					showListDialog(mListHouseEssence, mTv_aaib_houseessence);
				}else{
					showToast("正在获取房屋性质！");
					getZiDian("3");
				}
				break;
			case R.id.tv_aaib_oklease:
				chooseTime();
				break;
			case R.id.tv_aaib_paymethod:
				// This list is filled locally in initData, so unlike the server dictionaries it
				// never needs a new request.
				if(mListPayMethod != null && mListPayMethod.size() > 0){
					showListDialog(mListPayMethod, mTv_aaib_paymethod);
				}
				break;
			case R.id.iv_aaib_yuyin :
				// The voice dialog is given the note field as its target.
				new XunFeiSoundDialog(this, mEt_aaib_note);
				break;
			case R.id.tv_aaib_addbetween :

				// In edit mode, adding a room first goes through getCompanyHouseNum. This needs a
				// current user with a non-empty gcid and a network; if either is missing, the tap
				// does nothing.
				if(StringUtil.isNotEmpty(isEditHouse) && "1".equals(isEditHouse)) {
					if (BaseApplication.getCurrentUser() != null && Utils.isNetworkAvailable(this)) {
						if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getGcid())) {

							getCompanyHouseNum(BaseApplication.getCurrentUser().getGcid());
						}
					}
				}else {
					if (isNetworkAvailable(this)) {
						// Opens the room editor with "isAddHouse" "101" and the parent house.
						// Request code 101 makes onActivityResult reload the rooms.
						Intent intent = new Intent();
						intent.setClass(mContext, EditHousingActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("isAddHouse", "101");
						bundle.putSerializable("housingItem", housingObj);
						intent.putExtras(bundle);
						startActivityForResult(intent, 101);
					}
				}
				break;
			case R.id.tv_aaib_save :
				if(isNetworkAvailable(this)){
					// Saving is attempted only with a network. setHouseInfoData checks every field
					// before posting anything.
					setHouseInfoData();
				}
				break;
			case R.id.iv_tfour_back:
				if(StringUtil.isNotEmpty(isEditHouse) && "1".equals(isEditHouse)){
					finish();
				}else {
					goBack();
				}
				break;
		}
	}

	private View getView(int view){
		// Searches only inside the inflated content layout, so it finds only ids from
		// activity_add_integraiorentn_basicinfo.
		return this.view.findViewById(view);
	}

	/******************************************************** 网络请求 ********************************************************/

	/**
	 * 获取信息
	 */
	public void getHouseBasicInFo(){
		// The endpoint depends on the "isIntegrationRent" extra: "0" uses the shared-rent info URL
		// and any other value the whole-rent URL. The result of the StringUtil.isNotEmpty check
		// decides whether that choice is made at all. If the check fails, the shared-rent URL is
		// used.
		String url ="";
		if(StringUtil.isNotEmpty(mHouseTagType)){
			if("0".equals(mHouseTagType)){
				url = NetUrl.HEZUHONGHOUSE_INFO;
			}else {
				url = NetUrl.ZHENGZUHONGHOUSE_INFO;
			}
		}else {
			url = NetUrl.HEZUHONGHOUSE_INFO;
		}
		JSONObject paramsJSON = new JSONObject();
		// The house is looked up only by mHousetId. A null id is sent as given.
		paramsJSON.put("id",mHousetId);
		AbHttpManager.getInstance().post(mContext,url, paramsJSON, true,
				new AbHttpResponseListenerInterface() {

					@Override
					public void onSuccess(String result) {
						// Utils.getResultCode decides whether the response counts as a success. If
						// it does not, housingObj keeps its previous value.
						if(Utils.getResultCode(mContext,result)){
							// fastjson does the parsing, with the generic type taken from a Gson
							// TypeToken and passed in as a java.lang.reflect.Type.
							ResultObj<HouseType> tResultObj = (ResultObj) JSON.parseObject(result.toString(),
									new TypeToken<ResultObj<HouseType>>() {
									}.getType());
							if (tResultObj.getResult() != null) {
								housingObj = tResultObj.getResult();
								if(housingObj!=null){
									// Fills the form from the new house. Dictionary fields are
									// matched only for lists that have already arrived.
									setInitHouseData();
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
	 * 获取字典--房屋配置（朝向等）
	 */
	public void getZiDian(final String choose){
		String str = "";
		// The choose values "1" to "4" each select one mark. Any other value leaves the mark "",
		// and the response is then stored in no list, though setInitHouseData still runs.
		if(choose.equals("1")) {
			str = "5045ea9c-c341-446a-ab7b-a635e57f778d";    //获取朝向
		}else if(choose.equals("2")){
			str = "504884c6-5bef-4693-b1dc-e096f7a9b1e0";	//获取装修类型
		}else if(choose.equals("3")){
			str = "dd740964-9d7c-4c98-adc6-54436742e3e0";	//获取房屋性质
		}else if(choose.equals("4")){
			str = "04b91d6b-44ca-43ee-870a-e078ac2c6771";	//获取房屋特色
		}

		String url = NetUrl.GET_ZI_DIAN;
		JSONObject paramsJson = new JSONObject();
		try {
			paramsJson.put("mark",str);
			Log.e("TAG------","获取"+choose+"URL："+url );
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url,paramsJson,false, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String s) {
				Log.e("TAG------","获取"+choose+"返回："+s);
				try {
					ResultArray<DictionaryBean> tResultObj = (ResultArray) JSON.parseObject(s.toString(),
                            new TypeToken<ResultArray<DictionaryBean>>() {
                            }.getType());
                    // Only a response that carries a list replaces the stored list. Otherwise the
                    // earlier list, possibly empty, stays.
                    if(tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
						if(choose.equals("1")) {
							mListOrientation = tResultObj.getResult().getList();
						}else if(choose.equals("2")){
							mListDecorationType=tResultObj.getResult().getList();
						}else if(choose.equals("3")){
							mListHouseEssence = tResultObj.getResult().getList();
						}else if(choose.equals("4")){
							mListHouseCharacteristic = tResultObj.getResult().getList();
						}
						// Each call re-applies every field from housingObj. A dictionary arriving
						// late therefore sets the text fields back to the loaded values as well as
						// matching its own field.
						setInitHouseData();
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
	 * 查询合租子间
	 */
	private void getFlatShareHouse() {
		String url = NetUrl.GETZIJIANHOUSELIST;

		JSONObject paramsJSON = new JSONObject();
		try {
			// Asks for the rooms whose parent is this house.
			paramsJSON.put("parentId",mHousetId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext,url, paramsJSON, false,
				new AbHttpResponseListenerInterface() {

					@Override
					public void onSuccess(String result) {
						try {
							ResultArray<HouseType> tResultObj = (ResultArray) JSON.parseObject(result.toString(),
									new TypeToken<ResultArray<HouseType>>() {
									}.getType());
							if(tResultObj.getResult() != null && tResultObj.getResult().getList() != null){
								mListFlatShare = tResultObj.getResult().getList();
								// The rows are built from this sorted order, so a row's container
								// index is also its index in mListFlatShare.
								mListFlatShare = SortListUtil.sort(mListFlatShare, "fangjianName", "desc");
								setFlatShareData(mListFlatShare);
							}
						} catch (Exception e) {
						}
					}

					@Override
					public void onFailure() { }
				});
	}

	/**
	 * 删除子间
	 */
	private void deleteBetweenRequest(final LinearLayout linearLayout,final int childIndex, final HouseType houseType ){
		String url = NetUrl.DELETEHOUSEADDZIJIAN;
		JSONObject paramsJSON = new JSONObject();
		// With a null houseType the request body is an empty object.
		if(houseType != null) {
			try {
				paramsJSON.put("parentId", houseType.getParentId());
				paramsJSON.put("id", houseType.getId());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		AbHttpManager.getInstance().post(mContext,url, paramsJSON, true,
				new AbHttpResponseListenerInterface() {
					@Override
					public void onSuccess(String result) {
						try {
							// Closes the loading indicator, then checks the status through
							// Utils.jsonResult.
							Utils.cancelLoading();
							String json = Utils.jsonResult(AddIntegratioRentnBasicInfoActivity.this,result);
							// On "200" the row and the list entry are removed together, so the
							// remaining rows keep matching their list indices.
							if("200".equals(json)){
								linearLayout.removeViewAt(childIndex);
								mListFlatShare.remove(houseType);

							}
						} catch (Exception e) { }
					}
 
					@Override
					public void onFailure() { }
				});
	}

	private void getCompanyHouseNum(String gcid){
		// The company id is appended as a path segment, for example COMPANYHOUSENUM + "/" + "g1".
		String url = NetUrl.COMPANYHOUSENUM + "/" + gcid ;
		AbHttpManager.getInstance().get(this, url,false, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String s) {
				try{
					JSONObject json = JSON.parseObject(s);
					JSONObject object = json.getJSONObject("status");
					if ("1201".equals(object.getString("code"))){
						showCompatyHouseNumDialog(object.getString("msg"));
					} else if(isNetworkAvailable(AddIntegratioRentnBasicInfoActivity.this)) {
						Intent intent = new Intent();
						intent.setClass(mContext, EditHousingActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("isAddHouse", "101");
						bundle.putSerializable("housingItem", housingObj);
						intent.putExtras(bundle);
						startActivityForResult(intent, 101);
					}
				} catch (Exception e){

				}
			}

			@Override
			public void onFailure() {

			}
		});
	}

	/**
	 * 提交房子基本信息
	 */
	private void setHouseInfoData() {
		// Uses the same rule as getHouseBasicInFo, but with no fallback. If the StringUtil.isNotEmpty
		// check fails, url stays "".
		String url = "";
		if(StringUtil.isNotEmpty(mHouseTagType)){
			if("0".equals(mHouseTagType)){
				url = NetUrl.HEZUSAVEINFO;
			}else {
				url = NetUrl.ZHENGZUSAVEINFO;
			}
		}
		JSONObject paramsJSON = new JSONObject();
		try {
			// The request carries the house id in every case. Fields are added only as they pass
			// their checks.
			paramsJSON.put("id",mHousetId);

			// Each required field follows one pattern: a false StringUtil.isNotEmpty result is
			// treated as missing input, so a toast is shown and nothing is sent. The first missing
			// field stops the request, so fields are checked in the order they appear on screen.
			if(!StringUtil.isNotEmpty(mEt_aaib_houseroom.getText().toString())){
				showToast("请输入室！");
				return;
			}
			paramsJSON.put("shi",mEt_aaib_houseroom.getText());

			if(!StringUtil.isNotEmpty(mEt_aaib_ting.getText().toString())){
				showToast("请输入厅！");
				return;
			}
			paramsJSON.put("ting",mEt_aaib_ting.getText());

			if(!StringUtil.isNotEmpty(mEt_aaib_wei.getText().toString())){
				showToast("请输入卫！");
				return;
			}
			paramsJSON.put("wei",mEt_aaib_wei.getText());

			if(!StringUtil.isNotEmpty(mEt_aaib_chu.getText().toString())){
				showToast("请输入厨！");
				return;
			}
			paramsJSON.put("chu",mEt_aaib_chu.getText());

			if(!StringUtil.isNotEmpty(mEt_aaib_tai.getText().toString())){
				showToast("请输入台！");
				return;
			}
			paramsJSON.put("tai",mEt_aaib_tai.getText());

			if(!StringUtil.isNotEmpty(mEt_aaib_currentfloor.getText().toString())){
				showToast("请输入当前楼层！");
				return;
			}
			paramsJSON.put("loucengA",mEt_aaib_currentfloor.getText());

			if(!StringUtil.isNotEmpty(mEt_aaib_commonlayer.getText().toString())){
				showToast("请输入总层数！");
				return;
			}
			paramsJSON.put("loucengB",mEt_aaib_commonlayer.getText());

			if(mTv_aaib_orientation.getTag() == null){
				showToast("请选择朝向！");
				return;
			}
			paramsJSON.put("chaoxiangId",mTv_aaib_orientation.getTag());

			if(!StringUtil.isNotEmpty(mEt_aaib_acreage.getText().toString())){
				showToast("请输入面积！");
				return;
			}
			// Only the exact text "0" is rejected here. The string is compared, not the number.
			if ("0".equals(mEt_aaib_acreage.getText().toString())){
				showToast("面积不能为0！");
				return;
			}
			paramsJSON.put("mianji",mEt_aaib_acreage.getText());

			if(mTv_aaib_decorationtype.getTag() == null){
				showToast("请选择装修类型！");
				return;
			}
			paramsJSON.put("zhuangxiutypeId",mTv_aaib_decorationtype.getTag());

			if(mTv_aaib_houseessence.getTag() == null){
				showToast("请选择房屋性质！");
				return;
			}
			paramsJSON.put("xingzhiId",mTv_aaib_houseessence.getTag());

			if(!StringUtil.isNotEmpty(mTv_aaib_oklease.getText().toString())){
				showToast("请选择可租时间！");
				return;
			}
			paramsJSON.put("kezuTime",mTv_aaib_oklease.getText());

			String zujin = mE_aaib_leaseprice.getText().toString();
			String dijia = mEt_aaib_floorprice.getText().toString();
			// The price order is checked before the price presence checks, and only when both
			// prices are filled in. For example, lease "1500" against floor "1800" gives 1500 <
			// 1800, so a toast is shown and nothing is sent. Equal prices pass.
			if(StringUtil.isNotEmpty(zujin) && StringUtil.isNotEmpty(dijia)){
				double zujind = Double.valueOf(zujin);
				double dijiad = Double.valueOf(dijia);
				if(zujind < dijiad){
					showToast("出租价不能低于底价！");
					return;
				}
			}

			if(!StringUtil.isNotEmpty(mE_aaib_leaseprice.getText().toString())){
				showToast("请输入出租价！");
				return;
			}
			if ("0".equals(mE_aaib_leaseprice.getText().toString())){
				showToast("出租价不能为0！");
				return;
			}
			paramsJSON.put("zujin",mE_aaib_leaseprice.getText());

			if(!StringUtil.isNotEmpty(mEt_aaib_floorprice.getText().toString())){
				showToast("请输入底价！");
				return;
			}
			if ("0".equals(mEt_aaib_floorprice.getText().toString())){
				showToast("底价不能为0！");
				return;
			}

			paramsJSON.put("dijia",mEt_aaib_floorprice.getText());

			// The payment method counts as chosen only when showListDialog or setInitHouseData has
			// set the tag.
			if(mTv_aaib_paymethod.getTag() == null){
				showToast("请选择支付方式！");
				return;
			}
			paramsJSON.put("payMethod",mTv_aaib_paymethod.getTag());
			// The note is optional and is sent as typed, even when empty.
			paramsJSON.put("desc",mEt_aaib_note.getText());

			// Only characteristics whose desc is "true" are sent, joined by commas. Reading
			// StringUtil.isNotEmpty the same way as the checks above, selected ids "a" and "b" give
			// "a,b". The first id gets no leading comma.
			String teseIds = "";
			for(int i=0;i< mListHouseCharacteristic.size();i++){
				if("true".equals(mListHouseCharacteristic.get(i).getDesc())){
					if(!StringUtil.isNotEmpty(teseIds)){
						teseIds += mListHouseCharacteristic.get(i).getId();
					}else {
						teseIds += "," + mListHouseCharacteristic.get(i).getId();
					}
				}
			}
			paramsJSON.put("tese",teseIds);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The URL comes from the mode check at the top of this method.
		AbHttpManager.getInstance().post(mContext,url, paramsJSON, true,
				new AbHttpResponseListenerInterface() {

					@Override
					public void onSuccess(String result) {
						try {
							cancelLoading();
							JSONObject json = JSON.parseObject(result);
							JSON.parseObject(json.getString("result"));
							// The status is read from the nested "status" object. Its code decides
							// what follows and its msg is shown on failure.
							JSONObject statusObj = JSON.parseObject(json.getString("status"));
							String code = statusObj.getString("code");
							String msg = statusObj.getString("msg");
							if("200".equals(code)){
								// In edit mode, a broadcast with action "xiugaiHouseInfo" is sent
								// before the screen closes.
								if (StringUtil.isNotEmpty(isEditHouse) && "1".equals(isEditHouse)){
									showToast("保存成功");

									Intent intent = new Intent("xiugaiHouseInfo");
									sendBroadcast(intent);
									finish();
								} else if (PermissionManager.instance() != null) {
									boolean judgePower = PermissionManager.instance().judgeHouseTypePower("index_tj_fy_fwpz_xz");
									if (judgePower) {
										Intent intent = new Intent();
										intent.setClass(mContext, HouseConfigEditAddActivity.class);
										Bundle bundle = new Bundle();
										bundle.putString("HousetId",mHousetId);
										// The parent id is taken from the loaded house. It is null
										// if the details never arrived.
										bundle.putString("ParentHouseId",housingObj != null ? housingObj.getParentId() : null);
										bundle.putString("isIntegrationRent",mHouseTagType);
										intent.putExtras(bundle);
										startActivity(intent);
										finish();
									} else
										Utils.showToast(mContext, "您没有权限!");
								}

							}else {
								// A non-200 code shows the server's own message.
								showToast(msg);
							}
						} catch (Exception e) { }
					}

					@Override
					public void onFailure() { }
				});
	}

	/**
	 * The caller passes the field mListFlatShare, so this parameter and the field name the same
	 * list.
	 */
	private void setFlatShareData(List<HouseType> mListFlatShare) {
		if(mLl_aaib_flatshareinfo != null){
			// Existing rows are cleared so that a reload after editing does not duplicate them.
			mLl_aaib_flatshareinfo.removeAllViews();
		}
		for(int i=0;i< mListFlatShare.size();i++){
			mFlatShareView = View.inflate(AddIntegratioRentnBasicInfoActivity.this, R.layout.item_addhouse_flatshare, null);
			TextView tv_iaf_housename = (TextView) mFlatShareView.findViewById(R.id.tv_iaf_housename);
			TextView tv_iaf_kezutime = (TextView) mFlatShareView.findViewById(R.id.tv_iaf_kezutime);
			TextView tv_iaf_leaseprice = (TextView) mFlatShareView.findViewById(R.id.tv_iaf_leaseprice);
			Button butn_iaf_delete = (Button) mFlatShareView.findViewById(R.id.butn_iaf_delete);
			LinearLayout ll_iaf_editbetween = (LinearLayout) mFlatShareView.findViewById(R.id.ll_iaf_editbetween);
			// A null entry still gets a blank row added below, so row indices stay aligned with
			// list indices.
			if(mListFlatShare.get(i) != null){
				// The name is built from the parts that pass their StringUtil.isNotEmpty check. For
				// example, "A", "South" and "15" give "A-South-15M²".
				String HouseAllName = "";
				if (StringUtil.isNotEmpty(mListFlatShare.get(i).getFangjianName())) {
					HouseAllName = mListFlatShare.get(i).getFangjianName() + "-";
				}
				if ( mListFlatShare.get(i).getChaoxiang() != null
						&& StringUtil.isNotEmpty(mListFlatShare.get(i).getChaoxiang().getKey())) {
					HouseAllName = HouseAllName + mListFlatShare.get(i).getChaoxiang().getKey() + "-";
				}
				if (StringUtil.isNotEmpty(mListFlatShare.get(i).getMianji())) {
					HouseAllName = HouseAllName + mListFlatShare.get(i).getMianji() + "M²";
				}
				tv_iaf_housename.setText(HouseAllName);

				if (StringUtil.isNotEmpty(mListFlatShare.get(i).getKezuTime())) {
					tv_iaf_kezutime.setText("可租时间: " + mListFlatShare.get(i).getKezuTime());
				}
				// For example, lease "1500" and floor "1200" give "出租价: 1500-底价: 1200". With no
				// floor price the text ends in "-".
				String housePrice = "";
				if (StringUtil.isNotEmpty(mListFlatShare.get(i).getZujin())) {
					housePrice = "出租价: " + mListFlatShare.get(i).getZujin() + "-";
				}
				if (StringUtil.isNotEmpty(mListFlatShare.get(i).getDijia())) {
					housePrice = housePrice + "底价: " + mListFlatShare.get(i).getDijia();
				}
				tv_iaf_leaseprice.setText(housePrice);
			}
			mLl_aaib_flatshareinfo.addView(mFlatShareView);
			// The handlers get the container and the list, not i. They work out the row's index
			// when clicked.
			deleteBetween(butn_iaf_delete,mLl_aaib_flatshareinfo, mListFlatShare);
			editBetween(ll_iaf_editbetween,mLl_aaib_flatshareinfo, mListFlatShare);
		}
	}

	private void deleteBetween(Button button, final LinearLayout linearLayout,final List<HouseType> list ) {
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finds the clicked row by scanning the container's current children. This way the
				// index stays correct after earlier rows were deleted.
				for(int i=0;i<linearLayout.getChildCount();i++ ) {
					if (v == linearLayout.getChildAt(i).findViewById(R.id.butn_iaf_delete)) {
						final int childIndex = i;
						PromptDialog.getInstance().showDialog(AddIntegratioRentnBasicInfoActivity.this,true, "确定删除该房间吗？", new OnClickListenerInterface() {
							@Override
							public void onClick(View v) {
								// Runs only after confirmation. The same index is used for the
								// view to remove and for the list entry to delete.
								deleteBetweenRequest(linearLayout,childIndex,list.get(childIndex));
							}
						});
					}
				}
			}
		});
	}

	private void editBetween(LinearLayout ll_iaf_editbetween, final LinearLayout linearLayout,final List<?> list ) {
		ll_iaf_editbetween.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for(int i=0;i<linearLayout.getChildCount();i++ ) {
					// Matches the clicked edit area against each row to get its current index,
					// which is also recorded in position.
					if (v == linearLayout.getChildAt(i).findViewById(R.id.ll_iaf_editbetween)) {
						position = i;
						HouseType houeType = (HouseType) list.get(i);
						Intent intent = new Intent();
						intent.setClass(mContext, EditHousingActivity.class);
						Bundle bundle = new Bundle();
						// "102" opens the editor for an existing room, while adding uses "101".
						// Both use request code 101, so either one reloads the rooms on return.
						bundle.putString("isAddHouse", "102");
						bundle.putSerializable("housingItem", houeType);
						intent.putExtras(bundle);
						startActivityForResult(intent, 101);
					}
				}
			}
		});
	}
	
	/**
	 * 根据房源详情设置数据
	 */
	private void setInitHouseData(){
		if(housingObj!=null){
			// Each count field follows one rule. "0" becomes only a hint, so the field stays
			// empty. A non-zero value becomes text, and some fields move the cursor to the end. An
			// empty value gets hint "0". Because saving requires text, a stored "0" must be typed
			// again before saving.
			if (StringUtil.isNotEmpty(housingObj.getShi())) {
				if ("0".equals(housingObj.getShi())) {
					mEt_aaib_houseroom.setHint(housingObj.getShi());
				} else {
					mEt_aaib_houseroom.setText(housingObj.getShi());
					mEt_aaib_houseroom.setSelection(housingObj.getShi().length());
				}
			} else {
				mEt_aaib_houseroom.setHint("0");
			}

			if (StringUtil.isNotEmpty(housingObj.getTing())) {
				if ("0".equals(housingObj.getTing())) {
					mEt_aaib_ting.setHint(housingObj.getTing());
				} else {
					mEt_aaib_ting.setText(housingObj.getTing());
					mEt_aaib_ting.setSelection(housingObj.getTing().length());
				}
			}else {
				mEt_aaib_ting.setHint("0");
			}

			if (StringUtil.isNotEmpty(housingObj.getWei())) {
				if ("0".equals(housingObj.getWei())) {
					mEt_aaib_wei.setHint(housingObj.getWei());
				} else {
					mEt_aaib_wei.setText(housingObj.getWei());
				}
			} else {
				mEt_aaib_wei.setHint("0");
			}

			if (StringUtil.isNotEmpty(housingObj.getChu())) {
				if ("0".equals(housingObj.getChu())) {
					mEt_aaib_chu.setHint("0");
				} else {
					mEt_aaib_chu.setText(housingObj.getChu());
				}
			} else {
				mEt_aaib_chu.setHint("0");
			}

			if (StringUtil.isNotEmpty(housingObj.getTai())) {
				if ("0".equals(housingObj.getTai())) {
					mEt_aaib_tai.setHint("0");
				}else {
					mEt_aaib_tai.setText(housingObj.getTai());
				}
			}else {
				mEt_aaib_tai.setHint("0");
			}

			if (StringUtil.isNotEmpty(housingObj.getLoucengA())) {
				if ("0".equals(housingObj.getLoucengA())) {
					mEt_aaib_currentfloor.setHint("0");
				} else {
					mEt_aaib_currentfloor.setText(housingObj.getLoucengA());
				}
			}else {
				mEt_aaib_currentfloor.setHint("0");
			}

			if (StringUtil.isNotEmpty(housingObj.getLoucengB())) {
				if ("0".equals(housingObj.getLoucengB())) {
					mEt_aaib_commonlayer.setHint("0");
				}else {
					mEt_aaib_commonlayer.setText(housingObj.getLoucengB());
				}
			}else {
				mEt_aaib_commonlayer.setHint("0");
			}

			if (StringUtil.isNotEmpty(housingObj.getMianji())) {
				if ("0".equals(housingObj.getMianji())) {
					mEt_aaib_acreage.setHint("0");
				}else {
					mEt_aaib_acreage.setText(housingObj.getMianji());
				}
			}else {
				mEt_aaib_acreage.setHint("0");
			}

			// An empty available date leaves the field blank. The save check then requires a date
			// to be picked.
			if (StringUtil.isNotEmpty(housingObj.getKezuTime())) {
				if ("".equals(housingObj.getKezuTime())) {
					mTv_aaib_oklease.setHint("");
				}else {
					mTv_aaib_oklease.setText(housingObj.getKezuTime());
				}
			}else {
				mTv_aaib_oklease.setHint("");
			}

			if (StringUtil.isNotEmpty(housingObj.getZujin())) {
				if ("0".equals(housingObj.getZujin())) {
					mE_aaib_leaseprice.setHint("0");
				}else {
					mE_aaib_leaseprice.setText(housingObj.getZujin());
					mE_aaib_leaseprice.setSelection(housingObj.getZujin().length());
				}
			}else {
				mE_aaib_leaseprice.setHint("0");
				mE_aaib_leaseprice.setSelection(0);
			}

			if (StringUtil.isNotEmpty(housingObj.getDijia())) {
				if ("0".equals(housingObj.getDijia())) {
					mEt_aaib_floorprice.setHint("0");
				}else {
					mEt_aaib_floorprice.setText(housingObj.getDijia());
					mEt_aaib_floorprice.setSelection(housingObj.getDijia().length());
				}
			}else {
				mEt_aaib_floorprice.setHint("0");
				mEt_aaib_floorprice.setSelection(0);
			}

			// Without a stored description, the note field shows the home_miaoshu string as a
			// hint.
			if (StringUtil.isNotEmpty(housingObj.getDesc())) {
				mEt_aaib_note.setText(housingObj.getDesc());
			}else {
				mEt_aaib_note.setHint(R.string.home_miaoshu);
			}

			// The dictionary lists are filled by separate asynchronous requests. A field is
			// matched here only if its list has already loaded. A list that loads later calls this
			// method again, so the field is matched then.
			if(mListOrientation != null && mListOrientation.size() > 0){
				if(housingObj.getChaoxiang() != null && StringUtil.isNotEmpty(housingObj.getChaoxiang().getId())){
					// The loop does not stop at a match, so if ids repeat the last match sets both
					// the text and the tag.
					for (int i = 0; i < mListOrientation.size(); i++) {
						if (mListOrientation.get(i) != null && StringUtil.isNotEmpty(mListOrientation.get(i).getId())
								&& mListOrientation.get(i).getId().equals(housingObj.getChaoxiang().getId())) {
							mTv_aaib_orientation.setText(mListOrientation.get(i).getKey());
							mTv_aaib_orientation.setTag(mListOrientation.get(i).getId());
						}
					}
				}
			}

			if(mListDecorationType != null && mListDecorationType.size() > 0){
				if (housingObj.getZhuangxiutype() != null && StringUtil.isNotEmpty(housingObj.getZhuangxiutype().getId())) {
					for(int i=0;i<mListDecorationType.size();i++){
						if(mListDecorationType.get(i) != null && StringUtil.isNotEmpty(mListDecorationType.get(i).getId())
								&& mListDecorationType.get(i).getId().equals(housingObj.getZhuangxiutype().getId())){
							mTv_aaib_decorationtype.setText(mListDecorationType.get(i).getKey());
							mTv_aaib_decorationtype.setTag(mListDecorationType.get(i).getId());
						}
					}
				}
			}

			// House nature is matched on housingObj.getXingzhiId() directly, while orientation and
			// decoration use a nested object's id.
			if(mListHouseEssence != null && mListHouseEssence.size() > 0){
				for(int i=0;i<mListHouseEssence.size();i++){
					if(StringUtil.isNotEmpty(housingObj.getXingzhiId())&&mListHouseEssence.get(i) != null && StringUtil.isNotEmpty(mListHouseEssence.get(i).getId())
							&& mListHouseEssence.get(i).getId().equals(housingObj.getXingzhiId())){
						mTv_aaib_houseessence.setText(mListHouseEssence.get(i).getKey());
						mTv_aaib_houseessence.setTag(mListHouseEssence.get(i).getId());
					}
				}
			}

			// The stored payMethod is compared with the local ids "1" to "5" built in initData.
			if(mListPayMethod != null && mListPayMethod.size() > 0){
				if (StringUtil.isNotEmpty(housingObj.getPayMethod())) {
					for(int i=0;i<mListPayMethod.size();i++){
						if(mListPayMethod.get(i) != null && StringUtil.isNotEmpty(mListPayMethod.get(i).getId())
								&& mListPayMethod.get(i).getId().equals(housingObj.getPayMethod())){
							mTv_aaib_paymethod.setText(mListPayMethod.get(i).getKey());
							mTv_aaib_paymethod.setTag(mListPayMethod.get(i).getId());
						}
					}
				}
			}

			if(mListHouseCharacteristic != null && mListHouseCharacteristic.size() > 0){
				// Each characteristic whose id appears in housingObj.getTese() gets desc "true".
				// desc is only ever set here, never cleared.
				if(housingObj.getTese() != null && housingObj.getTese().size() > 0){
					for(int i=0;i<mListHouseCharacteristic.size();i++){
						for(int j=0;j<housingObj.getTese().size();j++){
							if(mListHouseCharacteristic.get(i).getId().equals(housingObj.getTese().get(j).getId())){
								mListHouseCharacteristic.get(i).setDesc("true");
							}
						}
					}
				}
				// The tags are rebuilt whenever the characteristic list is non-empty, even if the
				// house has no saved characteristics.
				setHouseCharacteristic(mListHouseCharacteristic);
			}
		}
	}

	//设置房屋特色
	private void setHouseCharacteristic(final List<DictionaryBean> listBeen){
		// The adapter reads listBeen by position. Entries with desc "true" get the selected look,
		// and all others keep the layout's default look.
		mTfl_aaib_flowlayout.setAdapter(new TagAdapter(listBeen) {
			@Override
			public View getView(FlowLayout flowLayout, int i, Object o) {
				final TextView tv = (TextView) LayoutInflater.from(AddIntegratioRentnBasicInfoActivity.this).inflate(R.layout.item_housingfeature,
						mTfl_aaib_flowlayout, false);

				if (listBeen != null && StringUtil.isNotEmpty(listBeen.get(i).getKey())) {
					tv.setText(listBeen.get(i).getKey());

					if (StringUtil.isNotEmpty(listBeen.get(i).getDesc()) && "true".equals(listBeen.get(i).getDesc())) {
						tv.setTextColor(Color.WHITE);
						tv.setBackground(getResources().getDrawable(R.drawable.background_button_green2));
						tv.setPadding(25, 0, 25, 0);
					}
				}

				return tv;
			}
		});

		// 点击标签切换选中状态
		mTfl_aaib_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener()
		{
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent)
			{
				// The text view is found by item_iht_tese inside the clicked tag view.
				TextView tv = (TextView) view.findViewById(R.id.item_iht_tese);

				// The toggle is driven by the current text colour. Black becomes selected and
				// white becomes unselected, while any other colour leaves the tag unchanged.
				// Padding is set again after each background change because a new background can
				// change the view's padding.
				if(tv.getCurrentTextColor() == Color.BLACK){
					tv.setTextColor(Color.WHITE);
					tv.setBackground(getResources().getDrawable(R.drawable.background_button_green2));
					tv.setPadding(25, 0, 25, 0);
					// desc is written into the same list object that setHouseInfoData reads when
					// building "tese".
					listBeen.get(position).setDesc("true");
				}else if(tv.getCurrentTextColor() == Color.WHITE){
					tv.setTextColor(Color.BLACK);
					tv.setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
					tv.setPadding(25, 0, 25, 0);
					listBeen.get(position).setDesc("");
				}
				return true;
			}
		});

		mTfl_aaib_flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener()
		{
			@Override
			public void onSelected(Set<Integer> selectPosSet)
			{
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 101 with non-null result data reloads the child rooms. A return
		// without data leaves the rows as they are.
		if(requestCode == 101){
			if (data != null) {
				try {
					getFlatShareHouse();
				} catch (Exception e) {
				}
			}
		}
	}

	public void showListDialog(List<DictionaryBean> list, final TextView textView) {
		ActionSheetDialog dialog = new ActionSheetDialog(this);
		dialog.builder()
				.setCancelable(true)
				.setCanceledOnTouchOutside(true);
		// One sheet item is added per entry. Picking an item sets the field's text to the key and
		// its tag to the id.
		for (final DictionaryBean ziDian : list) {
			dialog.addSheetItem(ziDian.getKey(), ActionSheetDialog.SheetItemColor.Green_up,
					new ActionSheetDialog.OnSheetItemClickListener() {

						@Override
						public void onClick(int which) {
							textView.setText(ziDian.getKey());
							textView.setTag(ziDian.getId());
						}

					});

		}
		dialog.show();
	}

	public void showCompatyHouseNumDialog(String text){
		// The prompt only shows the server's message; its button action is empty.
		PromptDialog.getInstance().showDialog(this,true,text,true,false,true,new OnClickListenerInterface() {
			@Override
			public void onClick(View v) {

			}
		});
	}

	/**
	 * 自定义选择时间控件
	 */
	private void chooseTime(){
		// The keyboard is closed first so it does not cover the picker.
		Utils.closeInPut(this);
		final TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date,View v) {
				String time = DateUtils.toFormatTime(date,"yyyy-MM-dd");
				// The picker shows only year, month and day, and the date is formatted as
				// yyyy-MM-dd. A result whose text contains "1900" is ignored, which leaves the
				// previous date.
				if(!time.contains("1900")){
					mTv_aaib_oklease.setText(time);
				}
			}
		})
				.setType(new boolean[]{true, true, true, false, false, false}).setTitleSize(20)
				.setTitleText("购入时间")
				.isCenterLabel(false)
				.setSubmitColor(getResources().getColor(R.color.green_style))//确定按钮文字颜色
				.setCancelColor(getResources().getColor(R.color.green_style))
				.build();
		pvTime.returnData();
		// The picker opens on the current date.
		pvTime.setDate(Calendar.getInstance());
		pvTime.show();
	}

	private void goBack() {
		// The page closes only when the user confirms. Dismissing the dialog keeps the user on the
		// page.
		PromptDialog.getInstance().showDialog(this,true, "确定要退出当前页面的编辑吗?\n退出后可在房源详情中继续编辑", new OnClickListenerInterface() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
