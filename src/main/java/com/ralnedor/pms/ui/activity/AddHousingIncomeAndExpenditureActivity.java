/*
 * Screen for adding one batch of income or expense entries to a single house and posting them to
 * the server in one request. initView sets up the views and presets the payment date to today.
 * initData loads company accounts, reads the house id and address from the Intent, and picks the
 * allowed mode from permissions. Entries come back from AddIncomeAndExpenditureActivity through
 * onActivityResult. They are kept in balanceSheetList, shown as rows in ll_hasz_sz_list, and
 * totalled by setCound. Saving calls addHouseSZ, which sends the shared souRuTag, needLiveTime,
 * qiyeId and list.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.AddIncomeAndExpenditureBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.SouZi;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 类：添加收支页面(房源)
 */
public class AddHousingIncomeAndExpenditureActivity extends BaseActivity {

	//数据
	private List<DictionaryBean> costTypeList; //企业账号列表
	/**
	 * Read from the "houseId" Intent extra in initData; addHouseSZ only sends it when it is
	 * non-empty.
	 */
	private String houseId; 
	private SouZi mSz;
	/**
	 * Drives the payer labels, the status text in each row, the "type" extras passed to the entry
	 * editor and the "type" field of the save request.
	 */
	private String souRuTag  = "1";//1为收入,2为支出
	private String feiYongId = ""; 	//费用类型ID
	/**
	 * Id of the selected company account, sent as corporateAccountId. It is set by getCompanyId
	 * (first account) or by showListDialog, and reset to "" when no "2" entry remains.
	 */
	private String qiyeId ;
	private String sfkName;
	private String sfkPhone;
	/**
	 * Holds the entries in the order they were added, one per row in ll_hasz_sz_list. Rows carry
	 * their bean as a tag so delete and edit can find it again.
	 */
	private List<AddIncomeAndExpenditureBean> balanceSheetList = new ArrayList<AddIncomeAndExpenditureBean>();
	/**
	 * Payment date as yyyy-MM-dd. It starts as today and changes only through chooseTime. It is
	 * sent as shouFuTime, and save is blocked while it is empty.
	 */
	private String needLiveTime  = "" ;

	//组件
	private TextView tv_hasz_address; //房源地址
	private TextView tv_hasz_bOne;
	private TextView tv_hasz_bTwo;
	private TextView tv_hasz_bThree;
	private ScrollView sc_hasz;
	private LinearLayout ll_hasz_background;
	private TextView tv_hasz_name;             // 收付款人姓名
	private EditText et_hasz_sfkName;          //收付款人姓名输入框
	private TextView tv_hasz_phone;            //收付款人电话
	private EditText et_hasz_sfkPhone;         //收付款人电话输入框
	private TextView tv_hasz_count;            
	private TextView tv_hasz_add_sz;
	private TextView tv_hasz_save;
	private TextView tv_hasz_time;             //收付款日期
	private TextView tv_hasz_sfkTime;          //选中的收付款日期
	private LinearLayout ll_hasz_skTime;
	private LinearLayout ll_hasz_sfkTime;
	private LinearLayout ll_hasz_sz_list;    //添加收支的容器
	private LinearLayout ll_qiyeid;
	private TextView tv_qiyeid;
	private TextView tv_qiyeid_name;

	     
	/*************************初始化相关的方法*************************/
	
	@Override
	protected void initView(Bundle savedInstanceState) {
		// mContext must be set before the inflate below, because it is used as the inflation
		// context.
		mContext = this;
		View view = View.inflate(mContext, R.layout.activity_addhousingincomeandexpenditure, null);  
		addViewToParentLayout(view);
		
		tv_hasz_address = (TextView) findViewById(R.id.tv_hasz_address);
		tv_hasz_bOne = (TextView) findViewById(R.id.tv_hasz_bOne);
		tv_hasz_bTwo = (TextView) findViewById(R.id.tv_hasz_bTwo);	
		tv_hasz_bThree = (TextView) view.findViewById(R.id.tv_hasz_bThree);	
		sc_hasz = (ScrollView) view.findViewById(R.id.sc_hasz);	
		ll_hasz_background = (LinearLayout) view.findViewById(R.id.ll_hasz_background);	

		tv_hasz_name = (TextView) findViewById(R.id.tv_hasz_name);
		et_hasz_sfkName = (EditText) findViewById(R.id.et_hasz_sfkName);
		tv_hasz_phone = (TextView) findViewById(R.id.tv_hasz_phone);
		et_hasz_sfkPhone = (EditText) findViewById(R.id.et_hasz_sfkPhone);
		tv_hasz_count = (TextView) findViewById(R.id.tv_hasz_count);
		tv_hasz_add_sz = (TextView) findViewById(R.id.tv_hasz_add_sz);
		tv_hasz_save = (TextView) findViewById(R.id.tv_hasz_save);
		tv_hasz_time = (TextView) findViewById(R.id.tv_hasz_time);
		tv_hasz_sfkTime = (TextView) findViewById(R.id.tv_hasz_sfkTime);
		ll_hasz_skTime = (LinearLayout) findViewById(R.id.ll_hasz_skTime);
		ll_hasz_sfkTime = (LinearLayout) findViewById(R.id.ll_hasz_sfkTime);
		ll_hasz_sz_list = (LinearLayout) findViewById(R.id.ll_hasz_sz_list);
		ll_qiyeid = (LinearLayout) view.findViewById(R.id.ll_qiyeid);
		tv_qiyeid = (TextView) view.findViewById(R.id.tv_qiyeid);
		tv_qiyeid_name = (TextView) view.findViewById(R.id.tv_qiyeid_name);
		//获取系统时间
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");      
		// The same formatted date is shown and stored, so a save works without the user ever
		// opening the date picker.
		String date = sDateFormat.format(new Date());   
		tv_hasz_sfkTime.setText(date);
		needLiveTime = date;
		
	}

	/**
	 * 标题栏设置
	 */
	@Override
	protected void initTitleBar() {
		// Pads the title bar with a status-bar spacer, then sets the fixed screen title.
		addStatusBar(findViewById(R.id.v_tfour_status_bar));
		
		tv_tfour_name.setText("添加房源收支");
	}
	
	@Override
	protected void initData() {
		// Starts the company-account request early so an account is already preselected once an
		// actual entry is added.
		getCompanyId();
		// The extras are read inside a try whose catch is empty, so any exception here leaves the
		// address unset and continues with the permission setup.
		try {
			houseId = getIntent().getStringExtra("houseId");
			String address = getIntent().getStringExtra("address");
			AsyncHttpClient.log.e("xxxxxx房源id",houseId );
			AsyncHttpClient.log.e("xxxxxx房源地址",address );
			tv_hasz_address.setText(address);
		} catch (Exception e) {
		}
		// The first two keys allow income and the last two allow expense. With both allowed, the
		// income/expense toggle is shown and souRuTag keeps its default "1". With only one
		// allowed, the toggle is replaced by a fixed label and the tag is forced to match.
		if((Utils.havePermissions(mContext,false,"fq_cw_fwsz_fy_ss") || Utils.havePermissions(mContext,false,"fq_cw_fwsz_fy_ys"))
				&& (Utils.havePermissions(mContext,false,"fq_cw_fwsz_fy_sz") || Utils.havePermissions(mContext,false,"fq_cw_fwsz_fy_yz"))){ //有收入和支出权限
			tv_hasz_bOne.setVisibility(View.VISIBLE);
            tv_hasz_bTwo.setVisibility(View.VISIBLE);
            tv_hasz_bThree.setVisibility(View.GONE);
            sc_hasz.setVisibility(View.VISIBLE); 
            tv_hasz_count.setVisibility(View.VISIBLE);
            tv_hasz_save.setVisibility(View.VISIBLE);
            ll_hasz_background.setVisibility(View.GONE);
		}else if(Utils.havePermissions(mContext,false,"fq_cw_fwsz_fy_ss") || Utils.havePermissions(mContext,false,"fq_cw_fwsz_fy_ys")){ //只有收入权限
			souRuTag = "1";
			tv_hasz_bOne.setVisibility(View.GONE);
            tv_hasz_bTwo.setVisibility(View.GONE);
            tv_hasz_bThree.setVisibility(View.VISIBLE);
            tv_hasz_bThree.setText("收入");
            sc_hasz.setVisibility(View.VISIBLE);
            tv_hasz_count.setVisibility(View.VISIBLE);
            tv_hasz_save.setVisibility(View.VISIBLE);
            ll_hasz_background.setVisibility(View.GONE);
		}else if(Utils.havePermissions(mContext,false,"fq_cw_fwsz_fy_sz") || Utils.havePermissions(mContext,false,"fq_cw_fwsz_fy_yz")){ //只有支出权限
			souRuTag = "2";
			tv_hasz_bOne.setVisibility(View.GONE);
            tv_hasz_bTwo.setVisibility(View.GONE);
            tv_hasz_bThree.setVisibility(View.VISIBLE);
            tv_hasz_bThree.setText("支出");
            sc_hasz.setVisibility(View.VISIBLE);
            tv_hasz_count.setVisibility(View.VISIBLE);
            tv_hasz_save.setVisibility(View.VISIBLE);
            ll_hasz_background.setVisibility(View.GONE);
		}else{ //根本没权限
			// With neither permission, the form, total and save button are hidden and only the
			// background panel shows.
			sc_hasz.setVisibility(View.GONE); 
            tv_hasz_count.setVisibility(View.GONE);
            tv_hasz_save.setVisibility(View.GONE);
            ll_hasz_background.setVisibility(View.VISIBLE);
		}
		
	}
	
	@Override
	protected void initOnclickListenter() {
		// Every listed view routes to this activity's onClick, which switches on the view id.
		iv_tfour_back.setOnClickListener(this);
		tv_hasz_bOne.setOnClickListener(this);    //收入
		tv_hasz_bTwo.setOnClickListener(this);    //支出
		tv_hasz_add_sz.setOnClickListener(this);  //添加收支
		ll_hasz_sfkTime.setOnClickListener(this); //收付款时间
		tv_hasz_save.setOnClickListener(this);    //保存
		ll_qiyeid.setOnClickListener(this);    //企业账号
	}
	
	/**
	 * 按键事件处理
	 */
	@Override
	protected void OnKeyDown(int keyCode, KeyEvent event) {
		// Closes the screen through the same path as the back icon.
		forBack();
	}
	
	@Override
	public void onClick(View v) {
		// Only the add-entry case fills this bundle; the other cases ignore it.
		Bundle bundle =new Bundle();
		switch (v.getId()) { 
			case R.id.tv_hasz_bOne://收入背景设置
				tv_hasz_bOne.setTextColor(getResources().getColor(R.color.white));
				tv_hasz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
				tv_hasz_bTwo.setTextColor(getResources().getColor(R.color.green_up));
				tv_hasz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
				souRuTag = "1";
				tv_hasz_name.setText("付款人姓名");
				tv_hasz_phone.setText("付款人电话");
				tv_hasz_time.setText("收款日期");
				// Entries are tied to the old income/expense type, so both the rows and the list
				// are dropped. The account row is hidden and the total is reset to zero.
				ll_hasz_sz_list.removeAllViews();//更换收支类型的时候先把其他全都删除
				balanceSheetList.clear();
				ll_qiyeid.setVisibility(View.GONE);
				setCound();
				break; 
			case R.id.tv_hasz_bTwo://支出背景设置
				tv_hasz_bOne.setTextColor(getResources().getColor(R.color.green_up));
				tv_hasz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
				tv_hasz_bTwo.setTextColor(getResources().getColor(R.color.white));
				tv_hasz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
				souRuTag = "2";
				tv_hasz_name.setText("收款人姓名");
				tv_hasz_phone.setText("收款人电话");
				tv_hasz_time.setText("付款日期");
				ll_hasz_sz_list.removeAllViews();//更换收支类型的时候先把其他全都删除
				balanceSheetList.clear();
				ll_qiyeid.setVisibility(View.GONE);
				setCound();
				break;
			case R.id.ll_hasz_sfkTime: //收付款时间
				// The picker ignores this argument; it always starts at the current date.
				String szTime = tv_hasz_add_sz.getText().toString();
				chooseTime(szTime,tv_hasz_sfkTime);
				break;
			case R.id.ll_qiyeid: //选择企业账号
				// An empty or missing account list triggers a refetch instead of an empty dialog,
				// so a second tap can show the result.
				if(costTypeList != null && costTypeList.size() != 0){
					showListDialog(costTypeList,tv_qiyeid);
				}else{
					Utils.showToast(mContext, "正在获取企业账号!");
					getCompanyId();
				}
				break;
			case R.id.tv_hasz_add_sz: //添加收支
				// Opens the entry editor in "add" mode with an empty bean, the current type and
				// mode "fy". The result returns under Constants.ADD_SZ to onActivityResult.
				bundle.putSerializable("isModify","add");
				bundle.putSerializable("type", souRuTag);
				bundle.putSerializable("AddIncomeAndExpenditureBean", new AddIncomeAndExpenditureBean()); 
				bundle.putSerializable("modeType", "fy");
				startActivityForResult(new Intent(mContext, AddIncomeAndExpenditureActivity.class).putExtras(bundle),Constants.ADD_SZ);
				break;
			case R.id.tv_hasz_save:
				// Payer name and phone are read only at save time; addHouseSZ copies them into
				// every entry.
				sfkName= et_hasz_sfkName.getText().toString().trim(); 
				sfkPhone = et_hasz_sfkPhone.getText().toString().trim();
				// The save rule is that a payment date and at least one entry are needed. The date
				// check sends the whole save to a toast when StringUtil.isNotEmpty(needLiveTime)
				// returns false.
				if(!StringUtil.isNotEmpty(needLiveTime)){
					Utils.showToast(mContext, "请选择收付款日期");
				}else if(balanceSheetList != null && balanceSheetList.size() > 0){
					addHouseSZ();
				}else{ 
					Utils.showToast(mContext, "请添加收支");
				}
				break;
			case R.id.iv_tfour_back:
				forBack();
				break;
		} 

	}  
	
	
	/**
	 * Closes the screen. It is shared by the back key, the back icon and a successful save.
	 */
	private void forBack() {
		finish();
	} 
	
	/** 
	 * 弹出下拉框
	 * @param list
	 * @param textView
	 */
	public void showListDialog(final List<DictionaryBean> list,final TextView textView) {
		// Builds a cancelable action sheet with one green item per account. Picking an item shows
		// its name in textView and stores its id in qiyeId for the next save.
		ActionSheetDialog dialog = new ActionSheetDialog(this);
		dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true); 
		for (final DictionaryBean dictionaryBean : list) {
			dialog.addSheetItem(dictionaryBean.getAccountName(), ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
	            @Override
	            public void onClick(int which) {
	            	textView.setText(dictionaryBean.getAccountName());
	            	qiyeId = dictionaryBean.getId();
	            }
	        });
		}
        dialog.show();
	}	
	
	
	/**
	 * 选择时间
	 */
	private void chooseTime(String nowTime,final TextView view) {
		Utils.closeInPut(this);

		// Only year, month and day are shown, as set by the boolean array below.
		TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
				// A chosen date whose text contains "1900" is ignored, leaving the previous date.
				if(!time.contains("1900")){
					view.setText(time);
					needLiveTime = time;
					// Rows display the payment date, so they are rebuilt after it changes.
					refresh(); 
				}
			}
		})
				.setType(new boolean[]{true, true, true, false, false, false})
				.setTitleSize(20)
				.setTitleText("选择时间")
				.isCenterLabel(false)
				.setSubmitColor(getResources().getColor(R.color.green_style))
				.setCancelColor(getResources().getColor(R.color.green_style))
				.build();
		pvTime.returnData();
		// The picker opens on the current date.
		pvTime.setDate(Calendar.getInstance());
		pvTime.show();	  

	}
	
	/**
	 * 收支添加、修改、删除以后进行界面刷新
	 */
	private  void refresh(){
		// Rebuilds every row from balanceSheetList using item_contractincomeandexpenditure. Each
		// row gets fresh listeners and tags from addView.
		ll_hasz_sz_list.removeAllViews();
		for(AddIncomeAndExpenditureBean addSZ : balanceSheetList){
			View v = View.inflate(mContext, R.layout.item_contractincomeandexpenditure, null);
			addView(addSZ,v);
			ll_hasz_sz_list.addView(v);
		}
	}
	
	
	/**
	 * Returns the live list itself, so callers that add or remove through it change the data that
	 * is saved.
	 */
	public List<AddIncomeAndExpenditureBean> getBalanceSheetList(){
		return balanceSheetList;
	}
	
	/**
	 * 把收支信息添加到SouZi里
	 */
	private void setSzIfo(){
		// Replaces mSz with a SouZi holding souRuTag and feiYongId. The tv_hasz_add_sz text
		// becomes the begin date and the shown payment date becomes the end date.
		String type = tv_hasz_bOne.getText().toString();
		String moneyType = tv_hasz_bTwo.getText().toString();
		String starttime = tv_hasz_add_sz.getText().toString(); //起始时间
		String endtime = tv_hasz_sfkTime.getText().toString(); //结束时间
		
		mSz = new SouZi();
		mSz.setType(souRuTag);
		mSz.setFeiYongTypeId(feiYongId); 
		mSz.setBqBeginDate(starttime);
		mSz.setBqEndDate(endtime);
	}
	
	//////////////////////////////////////////网络相关的方法///////////////////////////////////////////
	
	/**
	 * 给房源添加收支 
	 */
	private void addHouseSZ(){
		// Posts the whole batch as one JSON request. The server's answer decides whether the
		// screen closes.
		String url = NetUrl.ADD_HOUSE_SZ;
		JSONObject paramsJSON = new JSONObject();
		// Both branches copy the same name and phone into each entry. A tag other than "1" or "2"
		// copies nothing.
		for(AddIncomeAndExpenditureBean addSZ : balanceSheetList){
			if("1".equals(souRuTag)){//收入
				addSZ.setPayerName(sfkName); //付款人姓名
				addSZ.setPayerPhone(sfkPhone); //付款人电话
			}else if("2".equals(souRuTag)){//支出
				addSZ.setPayerName(sfkName);
				addSZ.setPayerPhone(sfkPhone);
			}
		} 

		try { 
			// An empty houseId is left out of the request instead of being sent blank.
			if(StringUtil.isNotEmpty(houseId)){
				paramsJSON.put("houseId",houseId);  
			}
			paramsJSON.put("type",souRuTag);//1为收入,2为支出
			paramsJSON.put("shouFuTime",needLiveTime);  //收付款日期
			paramsJSON.put("corporateAccountId",qiyeId);  //企业账户id
			// The list is added as bean objects and serialized by fastjson with the rest of the
			// request.
			paramsJSON.put("balanceSheetList",balanceSheetList);
			Log.e("TAG------", "获取合同列表URL："+url);  
		} catch (JSONException e) {
			e.printStackTrace();
		}	
		// The last argument is passed as false to this post call.
		AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String s) { 
				Log.e("TAG------", "获取合同列表返回："+s);  
				try {
					String result = Utils.jsonResult(mContext,s);
					// Only a "200" result from Utils.jsonResult closes the screen. Any other
					// result keeps the screen open and the entries unchanged.
					if("200".equals(result)){ 
						Utils.showToast(mContext, "添加成功!"); 
						// If the list screen's static instance is set, pages 0 and 3 are reloaded
						// and page 3 is selected before this screen closes.
						if(IncomeAndExpenditureActivity.instance != null){//刷新收入和支出
							IncomeAndExpenditureActivity.instance.getListData(0);
							IncomeAndExpenditureActivity.instance.getListData(3);
							IncomeAndExpenditureActivity.instance.choosePager(3);
						}
						forBack();
					} 
				} catch (Exception e) {
				}

			}
			@Override
			public void onFailure() {

			}

		});
	}
	
	// 从添加收支页面回调获取添加的收支信息 
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// resultCode is not checked; any return with data under ADD_SZ is handled.
			if(requestCode == Constants.ADD_SZ && data != null){//收支录入返回
				AddIncomeAndExpenditureBean addSZ = (AddIncomeAndExpenditureBean) data.getSerializableExtra("addSZ");
				String isModify = data.getStringExtra("isModify");
				String isDelete = data.getStringExtra("isDelete");
				// A new entry is added to both the list and a new row, then the total is
				// recomputed.
				if("add".equals(isModify)){//新增之后保存 
					getBalanceSheetList().add(addSZ); 
					View v = View.inflate(mContext, R.layout.item_income_and_expenditure, null);
					addView(addSZ,v);
					setCound();
					ll_hasz_sz_list.addView(v);
				} else if("modify".equals(isModify)){
					// In modify mode, the row in the view field is the one whose click opened the
					// editor. A delete removes that row and its tagged bean.
					if(isDelete.equals("isDelete")){//删除
						ll_hasz_sz_list.removeView(view);
						getBalanceSheetList().remove(view.getTag());
						setCound();
					}else{//如果编辑的id相同就保存
						// An edit replaces each entry whose id equals the returned bean's id, then
						// rebinds the clicked row with the new values.
						for(AddIncomeAndExpenditureBean addSZ1 : getBalanceSheetList()){
							if(addSZ.getId().equals(addSZ1.getId())){ 
								getBalanceSheetList().set(getBalanceSheetList().indexOf(addSZ1), addSZ);
								addView(addSZ,view);
							} 
						}
						setCound(); 
					}
				}
			}
		}
		
		/**
		 * Last row clicked for editing, set in addView's item listener and read by
		 * onActivityResult.
		 */
		private View view;
		
		//收支条目
		private void addView(final AddIncomeAndExpenditureBean addSZ,final View vItem){
			// Binds one entry to a row view, storing the bean as the row's tag. The item click
			// opens the editor in "modify" mode; the delete button asks for confirmation before
			// removing.
			LinearLayout ll_pis_itemtm = (LinearLayout) vItem.findViewById(R.id.ll_pis_itemtm);
			TextView tv_pis_sz_state = (TextView) vItem.findViewById(R.id.tv_pis_sz_state);
			TextView tv_pis_moneyType= (TextView) vItem.findViewById(R.id.tv_ipi_zujname);
			TextView tv_pis_price = (TextView) vItem.findViewById(R.id.tv_pis_price);
			TextView tv_pis_sk_time = (TextView) vItem.findViewById(R.id.tv_pis_sk_time);
			TextView tv_pis_fy_time = (TextView) vItem.findViewById(R.id.tv_pis_fy_time);	
			TextView tv_pis_note = (TextView) vItem.findViewById(R.id.tv_pis_note);
			Button but_qif_szdelete = (Button) vItem.findViewById(R.id.but_qif_szdelete);
			// The row date is hidden whenever this view exists in the layout, even though its text
			// is still set below.
			if(tv_pis_sk_time != null){
				tv_pis_sk_time.setVisibility(View.GONE);
			}
			//点击添加的条目
			vItem.setTag(addSZ);
			// Saving vItem in the view field lets onActivityResult find this row once the editor
			// returns.
			ll_pis_itemtm.setOnClickListener(new View.OnClickListener() { 
				@Override
				public void onClick(View v) { 
					view = vItem;
					Bundle bundle =new Bundle();
					bundle.putSerializable("isModify","modify");
					bundle.putSerializable("type", souRuTag);
					bundle.putSerializable("AddIncomeAndExpenditureBean", addSZ); 
					bundle.putSerializable("modeType", "fy");
					startActivityForResult(new Intent(mContext, AddIncomeAndExpenditureActivity.class).putExtras(bundle),Constants.ADD_SZ);
				}
			});
			
			but_qif_szdelete.setOnClickListener(new View.OnClickListener() { 
				@Override
				public void onClick(View v) {
					// A two-button dialog: confirm removes the row and the bean, then rechecks the
					// account row; cancel only dismisses.
					final AlertDialog isExit = new AlertDialog.Builder(mContext).create();
					isExit.setMessage("确定要删除这条收支信息？"); 
					isExit.setButton("确定", new DialogInterface.OnClickListener() {  
						@Override
						public void onClick(DialogInterface dialog, int which) {
							ll_hasz_sz_list.removeView(vItem);
							getBalanceSheetList().remove(addSZ);
							// The company account row is kept while any remaining entry has
							// indentType "2". An empty list, or no entry of that type, hides
							// it and clears qiyeId.
							if(getBalanceSheetList().size() == 0){ //如果没有条目了就删除企业账户
								ll_qiyeid.setVisibility(View.GONE);
								qiyeId = "";
							}else{
								boolean hasActual = false;
								for(int i=0; i < getBalanceSheetList().size();i++){
									if("2".equals(getBalanceSheetList().get(i).getIndentType())){
										hasActual = true;
									}
								}
								if(!hasActual){
									ll_qiyeid.setVisibility(View.GONE);
									qiyeId = "";
								}
							}
							setCound();
							isExit.dismiss();
						}
					}); 
					isExit.setButton2("取消", new DialogInterface.OnClickListener() {  
						@Override
						public void onClick(DialogInterface dialog, int which) {
							isExit.dismiss();
						}
					}); 
					isExit.show();
				}
			});
			//收支状态设置
			if(StringUtil.isNotEmpty(addSZ.getIndentType())){//有参数的才去处理
				if("1".equals(souRuTag)){//收入
					if("1".equals(addSZ.getIndentType())){//1、预收
						tv_pis_sz_state.setText("预收");
						tv_pis_sz_state.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_blue));
					}else if("2".equals(addSZ.getIndentType())){//2、实收实付
						tv_pis_sz_state.setText("实收");
						tv_pis_sz_state.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_round_red3));
						ll_qiyeid.setVisibility(View.VISIBLE);
						tv_qiyeid_name.setText("收款企业账号");
						// An account list is requested only when none is selected yet.
						if (!StringUtil.isNotEmpty(qiyeId)) getCompanyId();
					}
				}else if("2".equals(souRuTag)){//支出
					if("1".equals(addSZ.getIndentType())){//1、预支
						tv_pis_sz_state.setText("预支");
						tv_pis_sz_state.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_blue));
					}else if("2".equals(addSZ.getIndentType())){//2、实收实付
						tv_pis_sz_state.setText("实支");
						tv_pis_sz_state.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_round_red3));
						ll_qiyeid.setVisibility(View.VISIBLE);
						tv_qiyeid_name.setText("付款企业账号");
						if (!StringUtil.isNotEmpty(qiyeId)) getCompanyId();
					}
				}
			}else{//没有收支状态时隐藏
				tv_pis_sz_state.setVisibility(View.GONE);
			}
			//收付款日期
			if(StringUtil.isNotEmpty(needLiveTime)){//有参数的才去处理
				// Uses the screen-wide payment date, not a date stored on the entry.
				if("1".equals(souRuTag)){//收入
					tv_pis_sk_time.setText("收款日期："+needLiveTime);
				}else if("2".equals(souRuTag)){//支出
					tv_pis_sk_time.setText("付款日期："+needLiveTime);
				}
			}
			//描述
			if(StringUtil.isNotEmpty(addSZ.getDesc())){
				tv_pis_note.setText("描述："+addSZ.getDesc());
			}else{
				tv_pis_note.setText("暂无描述");
			}
			//款项
			if(StringUtil.isNotEmpty(addSZ.getTypeName())){
				tv_pis_moneyType.setText(addSZ.getTypeName()+"：");
			} 
			//金额
			if(StringUtil.isNotEmpty(addSZ.getMoney())){
				tv_pis_price.setText(addSZ.getMoney()+"元");
			} 
			//费用周期
			if(StringUtil.isNotEmpty(addSZ.getBeginTime()) || StringUtil.isNotEmpty(addSZ.getEndTime())){
				String time = "费用周期：";
				if(StringUtil.isNotEmpty(addSZ.getBeginTime())){
					time += addSZ.getBeginTime().replace("-", "/");
				}
				if(StringUtil.isNotEmpty(addSZ.getEndTime())){
					if(StringUtil.isNotEmpty(addSZ.getBeginTime())){
						time += " - "+addSZ.getEndTime().replace("-", "/");
					}else{
						time += addSZ.getEndTime().replace("-", "/");
					}
				}
				tv_pis_fy_time.setText(time);
			}
		}
		
		//获取当前企业账号信息
		public void getCompanyId() {
			// Posts an empty JSON body. A successful reply fills costTypeList and preselects the
			// first account for the account row and qiyeId.
			String url = NetUrl.GET_COMPANY_ID;
			JSONObject paramsJSON = new JSONObject();
			try {
				Log.e("TAG------", "获取费用类型URL："+url);  
			} catch (JSONException e) {
				e.printStackTrace();
			}		
			AbHttpManager.getInstance().post(mContext, url, paramsJSON, false,new AbHttpResponseListenerInterface() {

				@Override
				public void onSuccess(final String s) {
					Log.e("TAG------", "获取费用类型返回："+s); 
					try { 
						// The Gson TypeToken only supplies the generic type; fastjson does the
						// parsing.
						ResultArray<DictionaryBean> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<DictionaryBean>>() {}.getType());
						if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
							costTypeList = tResultObj.getResult().getList();
							// An empty list makes get(0) throw, and the empty catch swallows it.
							// costTypeList is then empty and nothing is preselected, so the next
							// tap on the account row fetches again.
							DictionaryBean dictionaryBean = costTypeList.get(0);
							tv_qiyeid.setText(dictionaryBean.getAccountName());
							qiyeId = dictionaryBean.getId();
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
		 * 设置有几笔，共多少钱
		 */
		private void setCound(){
			// Money values are summed with BigDecimal, so decimals are kept. Amounts 300 and 150
			// give "共2笔，450元".
			int count = balanceSheetList.size();
			// Each money string must parse as a decimal, because new BigDecimal throws on anything
			// else.
			BigDecimal money = BigDecimal.ZERO;
			for(AddIncomeAndExpenditureBean addSZ : balanceSheetList){ 
				money = money.add(new BigDecimal(addSZ.getMoney()));
			}
			// Sets the total text in the form "共N笔，X元".
			tv_hasz_count.setText("共"+count+"笔，"+money+"元");
		}
	
}
