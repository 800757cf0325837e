/*
 * Screen for building a batch of tenant income or expenditure entries and posting them to the
 * server in one request. initData reads the lease id and address from the launching intent,
 * fetches the company accounts, and uses permission checks to decide which direction toggles and
 * which parts of the form are shown. Each entry is created or edited in
 * AddIncomeAndExpenditureActivity through startActivityForResult with Constants.ADD_SZ.
 * onActivityResult and the row delete dialog keep balanceSheetList and the rows in ll_rasz_sz_list
 * in step, and setCound redraws the total after each change. The save button checks the date and
 * the list, then addRenterSZ posts them and refreshes whichever open screen it finds through a
 * static instance.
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
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddTenantIncomeAndExpenditureActivity extends BaseActivity{
	private TextView tv_rasz_address,tv_rasz_bOne,tv_rasz_bTwo,tv_rasz_bThree,tv_rasz_count,tv_rasz_save,
						tv_rasz_add_sz,tv_rasz_sfkTime,tv_rasz_time,tv_qiyeid,tv_qiyeid_name;
	private EditText tv_rasz_name;
	private LinearLayout ll_rasz_background,ll_rasz_sz_list,ll_qiyeid;
	private ScrollView sc_rasz;
	/**
	 * Direction of the whole batch: "1" goes with the receipt-date and income labels, "2" with the
	 * payment-date and expenditure labels. It is sent as type on save and passed to the entry
	 * editor.
	 */
	private String souRuTag = "1";
	/**
	 * Id of the chosen company account. It is set to the first account when getCompanyId succeeds
	 * and replaced by a pick in showListDialog. It is cleared when no remaining entry has indent
	 * type "2".
	 */
	private String qiyeId;
	/**
	 * Entries in screen order. Each row view in ll_rasz_sz_list carries its bean as its tag, which
	 * is how a modify-delete result finds the bean to remove.
	 */
	private List<AddIncomeAndExpenditureBean> balanceSheetList = new ArrayList<AddIncomeAndExpenditureBean>();
	/**
	 * needLiveTime holds the single yyyy-MM-dd receipt or payment date shared by every entry. It
	 * starts as today and must be non-empty before saving.
	 */
	private String chengZuId,needLiveTime = "";
	/**
	 * Company accounts from getCompanyId. The list stays null until a request succeeds, and
	 * onClick then re-requests it instead of opening the picker.
	 */
	private List<DictionaryBean> costTypeList;
	/**
	 * Row last tapped for editing, set in addView's click listener. onActivityResult updates or
	 * removes this row, because the result carries no view reference.
	 */
	private View view;
	
	@Override
    protected void initView(Bundle savedInstanceState) {

        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_addtenantincomeandexpenditure, null);
        addViewToParentLayout(view);

        tv_rasz_address = (TextView) findViewById(R.id.tv_rasz_address);
       
        tv_rasz_bOne = (TextView) findViewById(R.id.tv_rasz_bOne);
        tv_rasz_bTwo = (TextView) findViewById(R.id.tv_rasz_bTwo);
        tv_rasz_bThree = (TextView) findViewById(R.id.tv_rasz_bThree);
        
        sc_rasz = (ScrollView) findViewById(R.id.sc_rasz);
        ll_rasz_background = (LinearLayout) findViewById(R.id.ll_rasz_background);
        tv_rasz_name = (EditText) findViewById(R.id.tv_rasz_name);
        tv_rasz_save = (TextView) findViewById(R.id.tv_rasz_save);
        
        tv_rasz_time = (TextView) findViewById(R.id.tv_rasz_time);
        tv_rasz_sfkTime = (TextView) findViewById(R.id.tv_rasz_sfkTime);
        tv_rasz_add_sz = (TextView) findViewById(R.id.tv_rasz_add_sz);
        tv_rasz_count = (TextView) findViewById(R.id.tv_rasz_count);
        
        ll_rasz_sz_list = (LinearLayout) findViewById(R.id.ll_rasz_sz_list);
        
        // The account row and its two labels are looked up inside the inflated layout itself.
        ll_qiyeid = (LinearLayout) view.findViewById(R.id.ll_qiyeid);
        tv_qiyeid = (TextView) view.findViewById(R.id.tv_qiyeid);
        tv_qiyeid_name = (TextView) view.findViewById(R.id.tv_qiyeid_name);
        
        // Defaults the date to today, in the same yyyy-MM-dd form that chooseTime writes, so a
        // save works without opening the picker.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");    
        String date = sDateFormat.format(new Date());
        tv_rasz_sfkTime.setText(date);
        needLiveTime = date;
       
    }

	@Override
	protected void initTitleBar() {
		addStatusBar(findViewById(R.id.v_tfour_status_bar));
		tv_tfour_name.setText("添加租客收支");
	}
	
	@Override
	protected void initData() {
		
		// Requested up front so that costTypeList and a default qiyeId are usually ready before an
		// actual entry reveals the account row.
		getCompanyId();
        // If the extras are absent, chengZuId stays null and addRenterSZ omits chengzuId from the
        // request.
        try {
        	chengZuId = getIntent().getStringExtra("ChengZuId");
        	String address = getIntent().getStringExtra("address");
            tv_rasz_address.setText(address);
		} catch (Exception e) {
		}
        
        // Two permission pairs gate the directions. With one of each pair, both toggles show and
        // the tag keeps its default "1". With only one pair, the fixed label bThree shows and the
        // tag is forced. With neither, the form, the total and save are hidden and
        // ll_rasz_background is shown.
        if ((Utils.havePermissions(mContext, false, "fq_cw_fwsz_zk_ss") || Utils.havePermissions(mContext, false, "fq_cw_fwsz_zk_ys")) && 
        		(Utils.havePermissions(mContext, false, "fq_cw_fwsz_zk_sz") || Utils.havePermissions(mContext, false, "fq_cw_fwsz_zk_yz"))) {
        	tv_rasz_bOne.setVisibility(View.VISIBLE);
            tv_rasz_bTwo.setVisibility(View.VISIBLE);
            tv_rasz_bThree.setVisibility(View.GONE);
            sc_rasz.setVisibility(View.VISIBLE);
            tv_rasz_count.setVisibility(View.VISIBLE);
            tv_rasz_save.setVisibility(View.VISIBLE);
            ll_rasz_background.setVisibility(View.GONE);
		}else if(Utils.havePermissions(mContext, false, "fq_cw_fwsz_zk_ss") || Utils.havePermissions(mContext, false, "fq_cw_fwsz_zk_ys")){
			souRuTag = "1";
			tv_rasz_bOne.setVisibility(View.GONE);
            tv_rasz_bTwo.setVisibility(View.GONE);
            tv_rasz_bThree.setVisibility(View.VISIBLE);
            tv_rasz_bThree.setText("收入");
            sc_rasz.setVisibility(View.VISIBLE);
            tv_rasz_count.setVisibility(View.VISIBLE);
            tv_rasz_save.setVisibility(View.VISIBLE);
            ll_rasz_background.setVisibility(View.GONE);
		}else if(Utils.havePermissions(mContext, false, "fq_cw_fwsz_zk_sz") || Utils.havePermissions(mContext, false, "fq_cw_fwsz_zk_yz")){
			souRuTag = "2";
			tv_rasz_bOne.setVisibility(View.GONE);
            tv_rasz_bTwo.setVisibility(View.GONE);
            tv_rasz_bThree.setVisibility(View.VISIBLE);
            tv_rasz_bThree.setText("支出");
            sc_rasz.setVisibility(View.VISIBLE);
            tv_rasz_count.setVisibility(View.VISIBLE);
            tv_rasz_save.setVisibility(View.VISIBLE);
            ll_rasz_background.setVisibility(View.GONE);
		} else {
			sc_rasz.setVisibility(View.GONE);
            tv_rasz_count.setVisibility(View.GONE);
            tv_rasz_save.setVisibility(View.GONE);
            ll_rasz_background.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void initOnclickListenter() {
		iv_tfour_back.setOnClickListener(this);
		tv_rasz_bOne.setOnClickListener(this);
		tv_rasz_bTwo.setOnClickListener(this);
		tv_rasz_sfkTime.setOnClickListener(this);
		tv_rasz_add_sz.setOnClickListener(this);
		tv_rasz_save.setOnClickListener(this);
		ll_qiyeid.setOnClickListener(this);
	}

	@Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {

        // Any key that BaseActivity routes here closes the screen without saving or asking.
        forBack();
    }
	
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.ll_qiyeid:
			
			// Tapping the account row before the list has loaded starts another fetch and shows a
			// toast instead of an empty picker.
			if (costTypeList == null || costTypeList.size() == 0) {
				Utils.showToast(mContext, "正在获取企业账号!");
				getCompanyId();
				return;
			}
			
			showListDialog(costTypeList,tv_qiyeid);
			
			break;
		// Switching direction discards every entry and row, because each row's badge text and the
		// account row depend on the tag. The total is then redrawn as 共0笔，0.0元.
		case R.id.tv_rasz_bOne:
			
			tv_rasz_bOne.setTextColor(getResources().getColor(R.color.white));
			tv_rasz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
			tv_rasz_bTwo.setTextColor(getResources().getColor(R.color.green_up));
			tv_rasz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
			souRuTag = "1";
			tv_rasz_time.setText("收款日期");
			ll_rasz_sz_list.removeAllViews();
			balanceSheetList.clear();
			ll_qiyeid.setVisibility(View.GONE);
			setCound();
			break;
		// Same reset as the income toggle, but it sets tag "2" and the payment-date label.
		case R.id.tv_rasz_bTwo:
			
			tv_rasz_bOne.setTextColor(getResources().getColor(R.color.green_up));
			tv_rasz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
			tv_rasz_bTwo.setTextColor(getResources().getColor(R.color.white));
			tv_rasz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
			souRuTag = "2";
			tv_rasz_time.setText("付款日期");
			ll_rasz_sz_list.removeAllViews();
			balanceSheetList.clear();
			ll_qiyeid.setVisibility(View.GONE);
			setCound();
			break;
		case R.id.tv_rasz_sfkTime:
			
			// The label's current text is passed, but chooseTime resets the picker to the current
			// time anyway.
			chooseTime(tv_rasz_sfkTime.getText().toString(), tv_rasz_sfkTime);
			
			break;
		case R.id.tv_rasz_add_sz:

			// The editor gets a blank bean with the current tag and "zk" mode. Its result comes
			// back through onActivityResult under Constants.ADD_SZ.
			bundle.putSerializable("isModify", "add");
            bundle.putSerializable("type", souRuTag);
            bundle.putSerializable("type", souRuTag);
            bundle.putSerializable("AddIncomeAndExpenditureBean",new AddIncomeAndExpenditureBean());
            bundle.putSerializable("modeType","zk");

            startActivityForResult(new Intent(mContext, AddIncomeAndExpenditureActivity.class).putExtras(bundle),Constants.ADD_SZ);
            
            
			break;
		case R.id.tv_rasz_save:
			
			// Both checks run before any request: a date must be set and at least one entry must
			// exist.
			if (!StringUtil.isNotEmpty(needLiveTime)) {
				Utils.showToast(mContext, "请选择收付款日期");
				return;
			}
			if (balanceSheetList == null || balanceSheetList.size() <= 0) {
				Utils.showToast(mContext, "请添加收支");
				return;
			}
			
			addRenterSZ();
			
			break;
		case R.id.iv_tfour_back:
			
			forBack();
			
			break;
		default:
			break;
		}
	}
	private void forBack(){
		finish();
	}
 	/**
 	 * Returns the live list rather than a copy. onActivityResult and the delete dialog change it
 	 * through this accessor.
 	 */
 	public List<AddIncomeAndExpenditureBean> getBalanceSheetList() {
 		return balanceSheetList;
 	}
/**
 * Builds one sheet item per account. Picking an item writes its name into textView and its id into
 * qiyeId, which addRenterSZ sends as corporateAccountId.
 */
public void showListDialog(List<DictionaryBean> list,TextView textView){
		
		final ActionSheetDialog dialog = new ActionSheetDialog(this);
		dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
		
		for (DictionaryBean dictionaryBean : list) {
			
			dialog.addSheetItem(dictionaryBean.getAccountName(), ActionSheetDialog.SheetItemColor.Green_up,
					new ActionSheetDialog.OnSheetItemClickListener() {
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
	 * Closes the keyboard and shows a year-month-day picker. A chosen date is formatted as
	 * yyyy-MM-dd and, unless the text contains "1900", stored in the label and in needLiveTime.
	 */
	private void chooseTime(String nowTime,final TextView view) {
		Utils.closeInPut(this);
		TimePickerView pvTime = new TimePickerView.Builder(this,
				new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date,View v) {//选中事件回调
                    	
                    	String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                    	if (!time.contains("1900")) {
                    		view.setText(time);
                    		needLiveTime = time;
                    		// Every row prints needLiveTime, so all rows are rebuilt to show the
                    		// new date.
                    		refresh();
						}
                    	
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .setTitleSize(20)
                .setTitleText("选择时间")
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();
       pvTime.returnData();
       pvTime.setDate(Calendar.getInstance());//弹出时重置为当前时间
       pvTime.show();
	}
	/**
	 * Rebuilds every row from balanceSheetList in order. Each addView call re-tags the row and
	 * rebinds its listeners. The total is left alone because no amount changes.
	 */
	private void refresh(){
		ll_rasz_sz_list.removeAllViews();
		for (AddIncomeAndExpenditureBean addSZ : balanceSheetList) {
			View v = View.inflate(mContext, R.layout.item_contractincomeandexpenditure, null);
			addView(addSZ, v);
			ll_rasz_sz_list.addView(v);
		}
	}
	
	/**
	 * 保存整体的收支明情
	 */
	private void addRenterSZ() {
		// Body fields: type is souRuTag, shouFuTime is needLiveTime, balanceSheetList is the bean
		// list as fastjson serializes it, and corporateAccountId is qiyeId. qiyeId may still be
		// null, or empty after deletes, when no actual entry exists.
		String url = NetUrl.ADD_RENTER_SZ;
		JSONObject paramsJSON = new JSONObject();
		try {
			if (StringUtil.isNotEmpty(chengZuId)) {
				paramsJSON.put("chengzuId", chengZuId);
			}
			paramsJSON.put("type", souRuTag);
			paramsJSON.put("shouFuTime", needLiveTime);
			paramsJSON.put("balanceSheetList", balanceSheetList);
			paramsJSON.put("corporateAccountId", qiyeId);
			
			Log.e("TAG------", "添加租客收支URL：" + url );
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		AbHttpManager.getInstance().post(mContext, url ,paramsJSON,true, new AbHttpResponseListenerInterface(){

			@Override
			public void onSuccess(String content) {
				try {

					// Only a "200" result counts as success. Any other result, or an exception
					// while handling the response, leaves the screen open with its entries intact.
					if ("200".equals(Utils.jsonResult(mContext,content))) {

						Utils.showToast(mContext, "添加成功!");
						
						// Refreshes the first caller found alive, checked in this order. For
						// IncomeAndExpenditureActivity, pages 0 and 1 are reloaded and page 1 is
						// shown. Otherwise the contract details screen is closed and its parent
						// list is reloaded, or result code 100 is set. Otherwise the reserve
						// details screen is closed and the reserve list is refreshed.
						if (IncomeAndExpenditureActivity.instance != null) {
							IncomeAndExpenditureActivity.instance.getListData(0);
							IncomeAndExpenditureActivity.instance.getListData(1);
							IncomeAndExpenditureActivity.instance.choosePager(1);
						}else if(TenantContractDetailsActivity.instance != null){
							TenantContractDetailsActivity.instance.forBack();
							if (NoCompletedElectronicContractActivity.instance != null) {
								NoCompletedElectronicContractActivity.instance.getListData(NoCompletedElectronicContractActivity.instance.getViewPagerIndex());
							}else {
								setResult(100,new Intent().putExtra("Intent", "刷新"));
							}
						}else if(MyReserveActivity.instance != null){
							if (ReserveDetailsActivity.instance != null) {
								ReserveDetailsActivity.instance.forBack();
							}
							MyReserveActivity.instance.autoRefresh();
						}
						
						// Runs after any of the branches, including when no known caller is open.
						forBack();
					}
				}catch (Exception e){

				}
			}

			@Override
			public void onFailure() {
				
			}
		});
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored. isModify "add" appends an entry, and "modify" either
        // replaces or deletes one.
        if(requestCode == Constants.ADD_SZ && data != null){
            AddIncomeAndExpenditureBean addSZ = (AddIncomeAndExpenditureBean)data.getSerializableExtra("addSZ");
            String isModify = data.getStringExtra("isModify");
            String isDelete = data.getStringExtra("isDelete");
            if("add".equals(isModify)){

                // The bean and its row are appended together so that list order matches row order.
                getBalanceSheetList().add(addSZ);

                View v = View.inflate(mContext, R.layout.item_contractincomeandexpenditure, null);
                addView(addSZ, v);
                setCound();
                ll_rasz_sz_list.addView(v);

            }else if("modify".equals(isModify)){

                // The row stored in view by the last row tap is removed, and with it the bean
                // held in its tag.
                if(isDelete.equals("isDelete")){
                	ll_rasz_sz_list.removeView(view);
                    getBalanceSheetList().remove(view.getTag());

                    setCound();
                }else{
                    // Entries are matched by bean id. The replacement is redrawn into the tapped
                    // row, and addView re-tags that row so a later delete removes the new bean.
                    for (int i = 0; i < getBalanceSheetList().size(); i++){
                        AddIncomeAndExpenditureBean addSZ1 = getBalanceSheetList().get(i);
                        if(addSZ.getId().equals(addSZ1.getId())){

                            getBalanceSheetList().set(i, addSZ);
                            addView(addSZ, view);
                        }
                    }
                    setCound();
                }


            }
        }
    }
	
	/**
	 * Binds one entry into a row view: it tags the row with the bean, wires tap-to-edit and
	 * delete-with-confirm, then fills the badge, amount, period, date and note. The badge depends
	 * on both souRuTag and the entry's indent type. An entry of indent type "2" also reveals the
	 * account row and fetches accounts when qiyeId is empty.
	 */
	private void addView(final AddIncomeAndExpenditureBean addSZ,final View vItem){
		
		LinearLayout ll_pis_itemtm = (LinearLayout) vItem.findViewById(R.id.ll_pis_itemtm);
		TextView tv_pis_sz_state = (TextView) vItem.findViewById(R.id.tv_pis_sz_state);
		TextView tv_pis_moneyType = (TextView) vItem.findViewById(R.id.tv_ipi_zujname);
		TextView tv_pis_price = (TextView) vItem.findViewById(R.id.tv_pis_price);
		TextView tv_pis_sk_time = (TextView) vItem.findViewById(R.id.tv_pis_sk_time);
		TextView tv_pis_fy_time = (TextView) vItem.findViewById(R.id.tv_pis_fy_time);
		TextView tv_pis_note = (TextView) vItem.findViewById(R.id.tv_pis_note);
		Button but_qif_szdelete = (Button) vItem.findViewById(R.id.but_qif_szdelete);
		
		vItem.setTag(addSZ);
		ll_pis_itemtm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Remembered so the editor's result can update or remove this exact row.
				view = vItem;
				
				Bundle bundle = new Bundle();
				bundle.putSerializable("isModify", "modify");
				bundle.putSerializable("type", souRuTag);
				bundle.putSerializable("AddIncomeAndExpenditureBean", addSZ);
				bundle.putSerializable("modeType","zk");
				startActivityForResult(new Intent(mContext, AddIncomeAndExpenditureActivity.class).putExtras(bundle),Constants.ADD_SZ);
			}
		});
		
		but_qif_szdelete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				final AlertDialog isExit = new AlertDialog.Builder(mContext).create();
	            
	            isExit.setMessage("确定要删除这条收支信息？");  
	            isExit.setButton("确定", new DialogInterface.OnClickListener() {
	                
	                @Override
	                public void onClick(DialogInterface dialog, int which) {

	                	// The row and its captured bean are removed together, so the list and the
	                	// rows stay aligned whatever was deleted earlier.
	                	ll_rasz_sz_list.removeView(vItem);
	                	getBalanceSheetList().remove(addSZ);
	                	
	                	// With no entries left, the account row is hidden and the account id is
	                	// cleared, so a later save sends an empty corporateAccountId.
	                	if (getBalanceSheetList().size() == 0) {
	    					
	                		ll_qiyeid.setVisibility(View.GONE);
	                		qiyeId = "";
	    					
	    				}else {
							// The account row is also hidden when no remaining entry has
							// indent type "2".
							boolean hasActual = false;
							for (int i = 0; i < getBalanceSheetList().size(); i++) {
								if ("2".equals(getBalanceSheetList().get(i).getIndentType())) {
									hasActual = true;
								}
							}
							if (!hasActual) {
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
	                    return;  
	                }  
	            });
	            
	            isExit.show();  
				
			}
		});
		
		// An empty indent type hides the badge entirely.
		if (StringUtil.isNotEmpty(addSZ.getIndentType())) {
			
			// Badge texts: with tag "1", indent type "1" shows 预收 and "2" shows 实收. With tag "2",
			// they show 预支 and 实支. Only indent type "2" reveals the account row.
			if ("1".equals(souRuTag)) {
				
				if ("1".equals(addSZ.getIndentType())) {
					
					tv_pis_sz_state.setText("预收");
					tv_pis_sz_state.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_blue));
					
				}else if ("2".equals(addSZ.getIndentType())) {
					
					tv_pis_sz_state.setText("实收");
					tv_pis_sz_state.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_round_red3));
					ll_qiyeid.setVisibility(View.VISIBLE);
					tv_qiyeid_name.setText("收款企业账号");
					if (!StringUtil.isNotEmpty(qiyeId)) getCompanyId();
				}
				
			}else if ("2".equals(souRuTag)) {
				
				if ("1".equals(addSZ.getIndentType())) {
					
					tv_pis_sz_state.setText("预支");
					tv_pis_sz_state.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_blue));
					
				}else if ("2".equals(addSZ.getIndentType())) {
					
					tv_pis_sz_state.setText("实支");
					tv_pis_sz_state.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_round_red3));
					ll_qiyeid.setVisibility(View.VISIBLE);
					tv_qiyeid_name.setText("付款企业账号");
					if (!StringUtil.isNotEmpty(qiyeId)) getCompanyId();
				}
			}
		}else {
			tv_pis_sz_state.setVisibility(View.GONE);
		}
		
		// Every row shows the batch date rather than a date of its own, which is why chooseTime
		// rebuilds all rows.
		if (StringUtil.isNotEmpty(needLiveTime)) {
			if ("1".equals(souRuTag)) {
				tv_pis_sk_time.setText("收款日期：" + needLiveTime);
			}else if ("2".equals(souRuTag)) {
				tv_pis_sk_time.setText("付款日期：" + needLiveTime);
			}
		}
		
		if (StringUtil.isNotEmpty(addSZ.getDesc())) {
			tv_pis_note.setText("描述：" + addSZ.getDesc());
		}
		
		
		
		if (StringUtil.isNotEmpty(addSZ.getTypeName())) {
			tv_pis_moneyType.setText(addSZ.getTypeName() + "：");
		}
		
		if (StringUtil.isNotEmpty(addSZ.getMoney())) {
			tv_pis_price.setText(addSZ.getMoney() + "元");
		}
		
		// Each '-' becomes '/', so yyyy-MM-dd is shown as yyyy/MM/dd. With both dates they are
		// joined by " - ". With only one date, that date stands alone after the prefix.
		if (StringUtil.isNotEmpty(addSZ.getBeginTime()) || StringUtil.isNotEmpty(addSZ.getEndTime())) {
			String time = "费用周期：";
			if (StringUtil.isNotEmpty(addSZ.getBeginTime())) {
				time += addSZ.getBeginTime().replace("-", "/");
			}
			if (StringUtil.isNotEmpty(addSZ.getEndTime())) {
				if (StringUtil.isNotEmpty(addSZ.getBeginTime())) {
					time += " - " + addSZ.getEndTime().replace("-", "/");
				}else {
					time += addSZ.getEndTime().replace("-", "/");
				}
			}
			tv_pis_fy_time.setText(time);
		}
	}
	
	/**
	 * 获取企业账号
	 */
	public void getCompanyId() {
		// Posts an empty body. On success it stores the account list and preselects the first
		// account, setting both the label and qiyeId, which replaces any earlier pick. A failure
		// or a parse error leaves the previous state unchanged.
		String url = NetUrl.GET_COMPANY_ID;
		JSONObject paramsJSON = new JSONObject();
		try {
			
			Log.e("TAG------", "获取费用类型URL：" + url );
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		AbHttpManager.getInstance().post(mContext, url ,paramsJSON,false, new AbHttpResponseListenerInterface(){

			@Override
			public void onSuccess(String content) {
				Log.e("TAG------", "获取费用类型返回：" + content);
				try {
					
					// The Gson TypeToken supplies only the generic ResultArray<DictionaryBean>
					// type, and fastjson does the parsing.
					ResultArray<DictionaryBean> tResultObj = JSON.parseObject(content.toString(), new TypeToken<ResultArray<DictionaryBean>>(){}.getType());
				    
					if(tResultObj.getResult() != null && tResultObj.getResult().getList() != null){
						
						costTypeList = tResultObj.getResult().getList();
						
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
	 * Sums each entry's money string as a double. For example, amounts "1500" and "200.5" give
	 * 共2笔，1700.5元, and an empty list gives 共0笔，0.0元.
	 */
	private void setCound() {

        int count = balanceSheetList.size();
        double money = 0;
        for (AddIncomeAndExpenditureBean addSZ1 : balanceSheetList){
        	
            money +=  Double.parseDouble(addSZ1.getMoney());
        }

        tv_rasz_count.setText("共" + count + "笔，" + money + "元");
    }
}
