/*
 * Lets a user build the income and expenditure rows for an owner contract, then submit the owner,
 * the contract and the rows to the server. The host sets the owner bean, contract bean, person
 * info and re-sign flag through setters. initData starts an asynchronous cost-type dictionary
 * request and seeds heTongList from the contract. Rows arrive in onActivityResult, either one at a
 * time from the input activity or as a whole replacement from the fast-input activity, and addView
 * binds each row's view so that balanceSheetList and the children of ll_oasz_sz_list stay in step.
 * Saving copies the rows into the contract bean, checks the owner and contract fields, optionally
 * validates the ID card, then posts and opens the success screen.
 */
package com.ralnedor.pms.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.AddIncomeAndExpenditureBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.FenJie;
import com.ralnedor.pms.bean.MyHeTongBean;
import com.ralnedor.pms.bean.MySouZiHeTongBean;
import com.ralnedor.pms.bean.MySzListInfoBean;
import com.ralnedor.pms.bean.MyYeZhuBean;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.YeZuFenJieData;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.HousingDetailsActivity;
import com.ralnedor.pms.ui.activity.OwnerContractCreateSuccessActivity;
import com.ralnedor.pms.ui.activity.OwnerIncomeAndExpenditureFastInputActivity;
import com.ralnedor.pms.ui.activity.OwnerIncomeAndExpenditureInputActivity;
import com.ralnedor.pms.ui.activity.OwnerSigningActivity;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class IncomeAndExpenditureInputFragment extends BaseFragment implements
		View.OnClickListener {
	private Context mContext;
	/**
	 * Sent as the "type" extra to the input activity on both add and modify; it holds "1" as
	 * declared here.
	 */
	private String souRuTag = "1";
	private LinearLayout ll_oasz_sz_list;
	private TextView tv_oasz_save;
	/**
	 * Rows in the same order as the child views of ll_oasz_sz_list; each row view carries its bean
	 * as its tag, so the list and the views must be changed together.
	 */
	private List<AddIncomeAndExpenditureBean> balanceSheetList = new ArrayList<AddIncomeAndExpenditureBean>(); // 表格数据源
	/**
	 * Set when a row is tapped, so that a "modify" result knows which view to refresh or remove;
	 * it refers only to the last tapped row.
	 */
	private View itemView; // 合同收支点击条目
	private TextView tv_oasz_add_sz;
	private TextView tv_ac_addfeiyong_fast;
	private MyYeZhuBean myYeZhuBean;// 业主或家人实体类
	private MyHeTongBean myHeTongBean;// 合同bean类
	private TextView tv_hetong_three_back;
	/**
	 * Filled asynchronously by getZiDian and null until that reply arrives; until then addView
	 * shows no cost-type name.
	 */
	private List<DictionaryBean> costTypeList; // 查询字典得到的费用类型
	private List<PicUrl> picList = new ArrayList<>();
	private List<MySouZiHeTongBean> heTongList = new ArrayList<>();
	private List<MySzListInfoBean> mySzListInfoBeenList = new ArrayList<>();
	/**
	 * Replaced by the fast-input result and sent as stepContractInfo on submit; it may become null
	 * if the returned bean holds none.
	 */
	private List<YeZuFenJieData> yeZuFenJieDatasList = new ArrayList<>();
	/**
	 * Replaced by the fast-input result; each non-null entry becomes one row.
	 */
	private List<FenJie> FenJieList = new ArrayList<>();//获取合同收支中第二步已经创建的合同收支的分解
	private PersonInfo personInfo;
	/**
	 * The value "1" makes submitSignRequest use the re-sign endpoint and send bizid as bizId.
	 */
	private String reset;
	private String bizid;

	@Override
	protected int inflateView() {
		return R.layout.fragment_income_and_expenditure_input;
	}

	public void setYzBean(MyYeZhuBean mYz_bean) {
		this.myYeZhuBean = mYz_bean;
	}
	/**
	 * initData reads this bean once, so a contract set after initData runs does not reach
	 * heTongList.
	 */
	public void setHtBean(MyHeTongBean htBean) {
		this.myHeTongBean = htBean;
	}
	public void setPersonInfo(PersonInfo personInfo) {
		this.personInfo = personInfo;
	}

	@Override
	protected void createView() {
		mContext = getActivity();
	}

	@Override
	protected void initView() {
		tv_oasz_save = gTV(R.id.tv_oasz_save);
		tv_oasz_add_sz = gTV(R.id.tv_oasz_add_sz);
		tv_ac_addfeiyong_fast = gTV(R.id.tv_ac_addfeiyong_fast);
		ll_oasz_sz_list = gLL(R.id.ll_oasz_sz_list);
		tv_hetong_three_back = gTV(R.id.tv_hetong_three_back);
	}

	@Override
	protected void initData() {
		// The request is asynchronous, so rows bound before its reply show no cost-type name.
		getZiDian(); // 获取费用类型字典
		if (myHeTongBean != null) {
			MySouZiHeTongBean mySouZiHeTongBean = new MySouZiHeTongBean();
			mySouZiHeTongBean.setMonthMoney(myHeTongBean.getH_zujin());
			mySouZiHeTongBean.setPayTypeId(myHeTongBean.getH_fukuanfangshiId());
			// Payment-day mode decides which contract value becomes prepaymentDays: "提前付款天数"
			// copies getH_qiqian with type "0", "固定付款日期" copies getH_guding with type "-1", and
			// any other value leaves both unset.
			if ("提前付款天数".equals(myHeTongBean.getH_shouzuri())) {
				mySouZiHeTongBean.setPrepaymentDays(myHeTongBean.getH_qiqian());
				mySouZiHeTongBean.setPrepaymentDaysType("0");
			}else if ("固定付款日期".equals(myHeTongBean.getH_shouzuri())) {
				mySouZiHeTongBean.setPrepaymentDaysType("-1");
				mySouZiHeTongBean.setPrepaymentDays(myHeTongBean.getH_guding());
			}
			mySouZiHeTongBean.setBeginDate(myHeTongBean.getH_start_time());
			mySouZiHeTongBean.setEndDate(myHeTongBean.getH_end_time());
			mySouZiHeTongBean.setYaJin(myHeTongBean.getH_yajin());
			mySouZiHeTongBean.setFeiYongTypeId("");
			heTongList.add(mySouZiHeTongBean);
		}
	}

	@Override
	protected void initOnclickListenter() {
		tv_oasz_save.setOnClickListener(this);
		tv_oasz_add_sz.setOnClickListener(this);
		tv_ac_addfeiyong_fast.setOnClickListener(this);
		tv_hetong_three_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A new Bundle is made on every click, but only the add and fast-input branches use it.
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		// 添加水单
		case R.id.tv_oasz_add_sz:

			Intent intent = new Intent(mContext,
					OwnerIncomeAndExpenditureInputActivity.class);// 收支输入页
			// "add" tells the input activity to build a new row; its result returns to
			// onActivityResult under ADD_SZ.
			bundle.putSerializable("isModify", "add");// 标志位是修改还是添加
			bundle.putSerializable("type", souRuTag);// 标志是主要还是被退款的收入还是支出
			bundle.putSerializable("AddIncomeAndExpenditureBean",
					new AddIncomeAndExpenditureBean());
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivityForResult(intent.putExtras(bundle), Constants.ADD_SZ);
			break;
		// 完成收支
		case R.id.tv_oasz_save:
			// Rows are copied into the contract bean before validation, so the bean holds them
			// even when a check then shows a toast.
			if (balanceSheetList.size() > 0) {
				setSzListBeanInfo(balanceSheetList);
			}
			// The owner name is checked first and the contract deposit second; submitSign runs
			// only when both are present.
			if (myYeZhuBean != null && myYeZhuBean.getZ_Name() != null && !myYeZhuBean.getZ_Name().equals("")) {
				if (myHeTongBean.getH_yajin() == null || myHeTongBean.getH_yajin().equals("")) {
					Utils.showToast(getActivity(), "合同主要信息不全!");
				}else {
					submitSign();
				}
			}else {
				Utils.showToast(getActivity(), "业主主要信息不全!");
			}
			break;
			//快速记账
		case R.id.tv_ac_addfeiyong_fast:
			if (myYeZhuBean != null && myYeZhuBean.getZ_Name() != null && !myYeZhuBean.getZ_Name().equals("")) {
				// Fast input has the same owner and deposit checks; the contract bean goes out as
				// "bean" and comes back under ADD_SZ_FAST carrying its split lists.
				if (myHeTongBean == null || myHeTongBean.getH_yajin() == null || myHeTongBean.getH_yajin().equals("")) {
					Utils.showToast(getActivity(), "合同信息不全!");
				}else {
					bundle.putSerializable("bean", myHeTongBean);
					Intent intent1 = new Intent(
							mContext,
							OwnerIncomeAndExpenditureFastInputActivity.class);// 快速收支输入页
					intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivityForResult(intent1.putExtras(bundle), Constants.ADD_SZ_FAST);
				}
			}else {
				Utils.showToast(getActivity(), "业主主要信息不全!");
			}
			break;
		case R.id.tv_hetong_three_back:
			((OwnerSigningActivity) getActivity()).chooseViewPager(1);
			break;

		default:
			break;
		}
	}

	/**
	 * Returns the live list rather than a copy, so callers' changes reach what is submitted.
	 */
	public List<AddIncomeAndExpenditureBean> getBalanceSheetList() {
		return balanceSheetList;
	}

	/**
	 * ADD_SZ results either append a bean with a new view ("add"), or, for "modify", remove the
	 * tapped row or replace the bean with the same id and rebind the tapped view.
	 */
	@SuppressLint("ResourceAsColor")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == Constants.ADD_SZ && data != null) {
			AddIncomeAndExpenditureBean addSZ = (AddIncomeAndExpenditureBean) data
					.getSerializableExtra("addSZ");
			String isModify = data.getStringExtra("isModify"); // 判断是修改还是添加
			String isDelete = data.getStringExtra("isDelete"); // 判断是否删除

			if ("add".equals(isModify)) {
				getBalanceSheetList().add(addSZ); // 添加到集合中
				View v = View.inflate(mContext,
						R.layout.item_contractincomeandexpenditure, null);
				addView(addSZ, v);
				ll_oasz_sz_list.addView(v);
			} else if ("modify".equals(isModify)) {
				// Removal goes through itemView's tag, which addView set to that row's bean, so
				// the view and the list lose the same row.
				if (isDelete.equals("isDelete")) {
					ll_oasz_sz_list.removeView(itemView);
					getBalanceSheetList().remove(itemView.getTag());
				} else {
					// Rows are matched by id; set() keeps the list size, so the loop can go on
					// iterating, and addView rebinds itemView with the new bean and a new tag.
					for (AddIncomeAndExpenditureBean addSZ1 : getBalanceSheetList()) {
						if (addSZ.getId().equals(addSZ1.getId())) {
							getBalanceSheetList().set(getBalanceSheetList().indexOf(addSZ1), addSZ);
							addView(addSZ, itemView);
						}
					}
				}
			}

		}
		if (requestCode == Constants.ADD_SZ_FAST && data != null) {
			MyHeTongBean bean = (MyHeTongBean) data
					.getSerializableExtra("bean");
			// Both lists are taken from the returned bean and may be null.
			yeZuFenJieDatasList = bean.getYeZuFenJieDatasList();
			FenJieList = bean.getFenJieList();
			// Quick input replaces the whole row list and its views. Each FenJie becomes a row with
			// indentType "1", so addView shows the date as a collection date.
			balanceSheetList.clear();
			ll_oasz_sz_list.removeAllViews();
			if (FenJieList != null && FenJieList.size()>0) {
				for (int i = 0; i < FenJieList.size(); i++) {
					AddIncomeAndExpenditureBean addSZ = new AddIncomeAndExpenditureBean();
					if (FenJieList.get(i) != null) {
						addSZ.setIndentType("1");
						// Here, and in the other StringUtil.isNotEmpty guards in this file, the value
						// is used only when the call returns true. checkIdcard rejects an ID
						// number when it returns false, so true marks a present value.
						if (StringUtil.isNotEmpty(FenJieList.get(i).getType())) {
							addSZ.setType(FenJieList.get(i).getType());
						}
						if (StringUtil.isNotEmpty(FenJieList.get(i).getDesc())) {
							addSZ.setDesc(FenJieList.get(i).getDesc());
						}
						if (StringUtil.isNotEmpty(FenJieList.get(i).getBqBeginDate())) {
							addSZ.setBeginTime(FenJieList.get(i).getBqBeginDate());
						}
						if (StringUtil.isNotEmpty(FenJieList.get(i).getBqEndDate())) {
							addSZ.setEndTime(FenJieList.get(i).getBqEndDate());
						}
						if (StringUtil.isNotEmpty(FenJieList.get(i).getBqMonthMoeny())) {
							addSZ.setMoney(FenJieList.get(i).getBqMonthMoeny());
						}
						if (StringUtil.isNotEmpty(FenJieList.get(i).getBqBackPayDate())) {
							addSZ.setSkTime(FenJieList.get(i).getBqBackPayDate());
						}
						if (StringUtil.isNotEmpty(FenJieList.get(i).getFeiYongTypeId())) {
							addSZ.setTypeId(FenJieList.get(i).getFeiYongTypeId());
						}

						balanceSheetList.add(addSZ);
					}
				}

			}
			// One new view is inflated per rebuilt row; rows that came from a null FenJie entry
			// were skipped above.
			for (AddIncomeAndExpenditureBean addSZ1 : getBalanceSheetList()) {
				View v = View.inflate(mContext,
						R.layout.item_contractincomeandexpenditure, null);
				addView(addSZ1, v);
				ll_oasz_sz_list.addView(v);
			}

		}
	}
	/*****************************************************************************
	 * 获取数据字典
	 * 
	 */
	public void getZiDian() {
		// Dictionary key sent as "mark"; the reply's list becomes costTypeList.
		String mark = "93e9ae54-12b6-47ad-9419-11514d8c1712";
		String url = NetUrl.GET_ZI_DIAN;
		JSONObject paramsJSON = new JSONObject();
		try {
			paramsJSON.put("mark", mark);
			Log.e("TAG------", "获取费用类型URL：" + url);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String result) {
				Log.e("TAG------", "获取费用类型返回：" + result);
				try {
					// fastjson parses the reply using a Gson TypeToken type; any parse error is
					// swallowed, which leaves costTypeList unchanged.
					ResultArray<DictionaryBean> tResultObj = JSON.parseObject(
							result.toString(),
							new TypeToken<ResultArray<DictionaryBean>>() {
							}.getType());
					// Only a non-null result list replaces costTypeList.
					if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
						costTypeList = tResultObj.getResult().getList()	;
					} 
				}catch (Exception e) {
				}
				
			}

			@Override
			public void onFailure() {
			}
			

		});
	}


	// 给listview添加item并给item点击监听并删除添加文檔内容
	private void addView(final AddIncomeAndExpenditureBean addSZ, final View vItem) {
		// Binds one row bean to an item view and sets the tap-to-edit and delete listeners; it
		// runs for new views and again on itemView after a modify, so texts, tag and listeners are
		// overwritten each time.
		LinearLayout ll_pis_itemtm = (LinearLayout) vItem.findViewById(R.id.ll_pis_itemtm);
		TextView tv_pis_sz_state = (TextView) vItem.findViewById(R.id.tv_pis_sz_state);
		TextView tv_pis_moneyType = (TextView) vItem.findViewById(R.id.tv_ipi_zujname);
		TextView tv_pis_price = (TextView) vItem.findViewById(R.id.tv_pis_price);
		TextView tv_pis_sk_time = (TextView) vItem.findViewById(R.id.tv_pis_sk_time);
		TextView tv_pis_fy_time = (TextView) vItem.findViewById(R.id.tv_pis_fy_time);
		TextView tv_pis_note = (TextView) vItem.findViewById(R.id.tv_pis_note);
		Button but_qif_szdelete = (Button) vItem.findViewById(R.id.but_qif_szdelete);

		// The tag lets the modify-delete path find this row's bean from its view.
		vItem.setTag(addSZ);

		// 收支条目点击
		ll_pis_itemtm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Remembers this view so that the ADD_SZ "modify" result updates this row.
				itemView = vItem;
				Bundle bundle = new Bundle();
				bundle.putSerializable("isModify", "modify");
				bundle.putSerializable("type", souRuTag);
				bundle.putSerializable("AddIncomeAndExpenditureBean", addSZ);
				startActivityForResult(
						new Intent(mContext,OwnerIncomeAndExpenditureInputActivity.class)
								.putExtras(bundle), Constants.ADD_SZ);
			}
		});
		// 收支条目删除
		but_qif_szdelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Delete removes by bean reference, with no activity round trip, so the view and
				// the list stay aligned.
				ll_oasz_sz_list.removeView(vItem);
				getBalanceSheetList().remove(addSZ);
			}
		});

		// 收入不退款的文字图片显示
		if (StringUtil.isNotEmpty(addSZ.getIndentType()) ) {
			if ("1".equals(addSZ.getType())) {
				tv_pis_sz_state.setText("收入");
				tv_pis_sz_state.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_blue));
			} else if ("2".equals(addSZ.getType())) {
				tv_pis_sz_state.setText("支出");
				tv_pis_sz_state.setBackgroundDrawable(mContext.getResources()
						.getDrawable(R.drawable.background_round_red3));
			}
		} else {
			tv_pis_sz_state.setVisibility(View.GONE);
		}
		
		if (StringUtil.isNotEmpty(addSZ.getSkTime())) {																		//收付款日期显示
			// The label follows indentType: "1" shows a collection date and "2" a payment date;
			// fast-input rows always carry "1".
			if ("1".equals(addSZ.getIndentType())) {
				tv_pis_sk_time.setText("收款日期："+addSZ.getSkTime());
			}else if ("2".equals(addSZ.getIndentType())) {
				tv_pis_sk_time.setText("付款日期："+addSZ.getSkTime());
			}
		}
		if (StringUtil.isNotEmpty(addSZ.getDesc())) {																			//描述显示
			tv_pis_note.setText("描述："+addSZ.getDesc());
		}
		
		if (costTypeList != null && costTypeList.size() > 0) {														//费用类型显示
			for (int i = 0; i < costTypeList.size(); i++) {
				DictionaryBean dictionaryBean = costTypeList.get(i);
				// A match also stores the name as typeName on the bean, which setSzListBeanInfo
				// checks before copying the type; if several entries share the id, the last one
				// wins.
				if (dictionaryBean.getId().equals(addSZ.getTypeId())) {
					addSZ.setTypeName(dictionaryBean.getKey());
					tv_pis_moneyType.setText(dictionaryBean.getKey()+ "：");
				}
			}
		}
		if (StringUtil.isNotEmpty(addSZ.getMoney())) {
			tv_pis_price.setText(addSZ.getMoney() + "元");						//费用显示
		}
		// Dashes in the dates become slashes; with both ends present they are joined by " - ", and
		// with one end only that end follows the label.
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
			tv_pis_fy_time.setText(time);										//收支周期显示
		}
	}
	/** 提交业主或家人发起的合同 */
	private void submitSign() {

		// Both beans are needed for the picture list and the request body.
		if (myYeZhuBean == null || myHeTongBean == null) {
			return;
		}
		// Rebuilt on every submit, contract pictures first and then the owner's ID photos, so
		// repeated saves do not pile up duplicates.
		picList.clear();
		// 合同图片
		if (myHeTongBean.getPicList() != null
				&& myHeTongBean.getPicList().size() > 0) {
			List<PicUrl> list = myHeTongBean.getPicList();
			for (int i = 0; i < list.size(); i++) {
				picList.add(list.get(i));
			}
		}
		// 业主身份证正反面照片
		if (myYeZhuBean.getPicList() != null
				&& myYeZhuBean.getPicList().size() > 0) {
			List<PicUrl> list = myYeZhuBean.getPicList();
			for (int i = 0; i < list.size(); i++) {
				picList.add(list.get(i));
			}
		}

		// Certificate type "1" goes through the server ID check first; other types submit directly
		// when a network is available; with no certificate type nothing is sent.
		if (myYeZhuBean != null && StringUtil.isNotEmpty(myYeZhuBean.getZ_zjType())) {
			if ("1".equals(myYeZhuBean.getZ_zjType())) {
				checkIdcard(myYeZhuBean);
			} else if (Utils.isNetworkAvailable(mContext)) {
				submitSignRequest();
			}
		}
	}

	/*****
	 * 验证身份证
	 * 
	 * @param getZk_bean
	 */
	public void checkIdcard(MyYeZhuBean getZk_bean) {
		String url = NetUrl.VALIDATE_IDCARD;
		JSONObject paramsJSON = new JSONObject();

		// A missing ID number ends here with a toast and no request.
		if (getZk_bean == null || !StringUtil.isNotEmpty(getZk_bean.getZ_IdCard())) {
			Utils.showToast(getActivity(), "请检查身份证号！");
			return;
		}
		paramsJSON.put("idCard", getZk_bean.getZ_IdCard());

		AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String result) {
				JSONObject jb = JSON.parseObject(result);
				// The reply's "result" field is parsed again as a JSON object; when it is absent
				// nothing happens, and isLegal true leads to submitSignRequest.
				JSONObject parseObject = JSON.parseObject(jb.getString("result"));
				if (parseObject != null) {
					boolean isLegal = parseObject.getBoolean("isLegal");
					if (isLegal == true) {
						if (Utils.isNetworkAvailable(mContext)) {
							submitSignRequest();
						}
					} else {
						Utils.showToast(getActivity(), "请检查身份证号");
					}
				}

			}

			@Override
			public void onFailure() {

			}
		});
	}

	/** 提交接口请求 */
	private void submitSignRequest() {
		// The URL is chosen here: reset "1" uses SET_HOUSE_YEZHU with bizId; otherwise
		// XinQianAndXuQian "2" uses GET_HOUSE_YEZHU_QIANYUE with the person's contract number; any
		// other case uses GET_QIANYUE_TIJIAO_YEZHU.
		String url = "";
		JSONObject paramsJSON = new JSONObject();

		try {
			if (StringUtil.isNotEmpty(this.reset) && this.reset.equals("1")){
				url = NetUrl.SET_HOUSE_YEZHU;
				paramsJSON.put("bizId", bizid);
			}else {
				if (personInfo != null && StringUtil.isNotEmpty(personInfo.getXinQianAndXuQian()) && personInfo.getXinQianAndXuQian().equals("2")) {
					url = NetUrl.GET_HOUSE_YEZHU_QIANYUE;
					if (StringUtil.isNotEmpty(personInfo.getDailiHetongNo())) {
						// JSONObject.put replaces an existing key, so this value is overwritten
						// when the contract's getH_bianhao is put under the same key below.
						paramsJSON.put("dailiHetongNo", personInfo.getDailiHetongNo());
					}
				} else {
					url = NetUrl.GET_QIANYUE_TIJIAO_YEZHU;
				}
			}
			// 公共部分
			if (StringUtil.isNotEmpty(personInfo.getHouseId())) {
				paramsJSON.put("houseId", personInfo.getHouseId()); // 房源ID
			}
			if (StringUtil.isNotEmpty(myYeZhuBean.getZ_Name())) {
				paramsJSON.put("nickname", myYeZhuBean.getZ_Name()); // 业主名称
			}
			// "女" maps to gender "0" and "男" to "1"; any other value sends no gender.
			if (myYeZhuBean.getZ_Sex().equals("女")) {
				paramsJSON.put("gender", "0"); // 性别
			}else if (myYeZhuBean.getZ_Sex().equals("男")) {
				paramsJSON.put("gender", "1"); // 性别
			}
			if (StringUtil.isNotEmpty(myYeZhuBean.getZ_PhoneNumber())) {
				paramsJSON.put("phone", myYeZhuBean.getZ_PhoneNumber()); // 电话
			}
			paramsJSON.put("sfzNo", myYeZhuBean.getZ_IdCard()); // 证件号码
			paramsJSON.put("certificateType", myYeZhuBean.getZ_zjType()); // 证件类型
			paramsJSON.put("cardNo", myYeZhuBean.getZ_credit_Card_Numbers()); // 银行卡号
			paramsJSON.put("cardType", myYeZhuBean.getZ_to_The_Bank()); // 银行类型
			paramsJSON.put("cardTypeZhihang", myYeZhuBean.getZ_subbranch_Bank()); // 支行
			paramsJSON.put("dailiHetongNo", myHeTongBean.getH_bianhao()); // 合同编号
			paramsJSON.put("qizuTime", myHeTongBean.getH_start_time()); // 起租日期
			paramsJSON.put("daoQiTime", myHeTongBean.getH_end_time()); // 到期日期
			paramsJSON.put("zuJin", myHeTongBean.getH_zujin()); // 租金
			paramsJSON.put("yaJin", myHeTongBean.getH_yajin()); // 押金
			paramsJSON.put("buMenId", myHeTongBean.getChengjiaobumenid()); // 部门
			paramsJSON.put("mianji", ""); // 面积
			paramsJSON.put("remark", myHeTongBean.getH_content()); // 合同备注
			paramsJSON.put("qiandingTime", myHeTongBean.getQianyue_time()); // 签订时间
			paramsJSON.put("zhifuTypeId", myHeTongBean.getH_fukuanfangshiId()); // 支付方式ID
			paramsJSON.put("fangZhuTypeId", myHeTongBean.getH_chengjiao()); // 房主类型
			paramsJSON.put("deliverTime", myHeTongBean.getDeliverTime()); // 交房日
			paramsJSON.put("decorationBeginTime", myHeTongBean.getDecorationBeginTime()); // 装修开始时间
			paramsJSON.put("decorationEndTime", myHeTongBean.getDecorationEndTime()); // 装修结束时间
			// 代理部分，是否代理代理人名字代理人手机号代理人身份证
			paramsJSON.put("isDaili", "0");
			paramsJSON.put("fuZeRenList", myHeTongBean.getList_PrincipalBeen());//负责人
			paramsJSON.put("dailirenName", "");//代理人
			paramsJSON.put("dailirenPhone", "");//代理人手机号
			paramsJSON.put("dailirenSfz", ""); //代理人身份证

			// 紧急联系人, 紧急联系人手机号
			paramsJSON.put("emergencyPeo", myYeZhuBean.getZ_emergency_Name());
			paramsJSON.put("emergencyPeoPhone", myYeZhuBean.getZ_emergency_PhoneNumber());
			// 图片数据
			if (picList != null && picList.size() > 0) {
				paramsJSON.put("picList", picList);
			} else {
				paramsJSON.put("picList", "");
			}
			// 收支列表数据
			if (balanceSheetList == null && yeZuFenJieDatasList == null ) {
				Utils.showToast(getActivity(), "请选择合同收支！");
				return;
			}else if (balanceSheetList.size() == 0 &&  yeZuFenJieDatasList.size() == 0) {
				Utils.showToast(getActivity(), "请选择合同收支！");
				return;
			} else {
				if (balanceSheetList != null) {
					paramsJSON.put("shouZhiList", balanceSheetList);
				}
				if (yeZuFenJieDatasList != null) {
					paramsJSON.put("stepContractInfo", yeZuFenJieDatasList);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// On success the housing detail screen is refreshed if its instance exists, the success
		// screen opens and the host activity finishes.
		AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, true, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String result) {
				if (HousingDetailsActivity.instance != null) {
					HousingDetailsActivity.instance.getHouseInFo();
				}

				Intent intent = new Intent();
				intent.setClass(mContext, OwnerContractCreateSuccessActivity.class);
				startActivity(intent);
				getActivity().finish();
			}

			@Override
			public void onFailure() {

			}
		});
	}
	/**
	 * Maps each non-null row to a MySzListInfoBean, copying only non-empty fields; predictTime
	 * takes the begin time. The type is parsed only when typeName was set by addView's dictionary
	 * match, and money is parsed as a double, so "1500" becomes 1500.0; values that fail to parse
	 * stay unset.
	 */
	private void setSzListBeanInfo(List<AddIncomeAndExpenditureBean> balanceSheetList) {
		mySzListInfoBeenList.clear();
		for (int i = 0; i < balanceSheetList.size(); i++) {
			if (balanceSheetList.get(i) != null) {
				MySzListInfoBean mySzListInfoBean = new MySzListInfoBean();

				if (StringUtil.isNotEmpty(balanceSheetList.get(i).getTypeId())) {
					mySzListInfoBean.setTypeId(balanceSheetList.get(i).getTypeId());
				}
				if (StringUtil.isNotEmpty(balanceSheetList.get(i).getBeginTime())) {
					mySzListInfoBean.setBeginTime(balanceSheetList.get(i).getBeginTime());
				}
				if (StringUtil.isNotEmpty(balanceSheetList.get(i).getEndTime())) {
					mySzListInfoBean.setEndTime(balanceSheetList.get(i).getEndTime());
				}
				if (StringUtil.isNotEmpty(balanceSheetList.get(i).getBeginTime())) {
					mySzListInfoBean.setPredictTime(balanceSheetList.get(i).getBeginTime());
				}
				if (StringUtil.isNotEmpty(balanceSheetList.get(i).getDesc())) {
					mySzListInfoBean.setDesc(balanceSheetList.get(i).getDesc());
				}
				if (StringUtil.isNotEmpty(balanceSheetList.get(i).getTypeName())) {
					try {
						mySzListInfoBean.setType(Integer.parseInt(balanceSheetList.get(i).getType()));
					} catch (Exception e) {
					}
				}
				if (StringUtil.isNotEmpty(balanceSheetList.get(i).getMoney())) {
					try {
						mySzListInfoBean.setMoney(Double.parseDouble(balanceSheetList.get(i).getMoney()));
					} catch (Exception e) {
					}
				}
				mySzListInfoBeenList.add(mySzListInfoBean);
			}
		}
		// The contract bean holds this shared list, which is cleared and refilled on every save.
		myHeTongBean.setSzList(mySzListInfoBeenList) ;
	}

	/**
	 * 设置重新签约标志和业务ID
	 * @param reset
	 * @param biz
     */
	public void setResetHT(String reset,String biz) {
		// With reset "1", submitSignRequest uses the re-sign URL and sends biz as bizId.
		this.bizid=biz;
		this.reset=reset;
	}
}
