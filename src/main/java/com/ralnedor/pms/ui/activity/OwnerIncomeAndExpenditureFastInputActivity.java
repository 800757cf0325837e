/*
 * Lets the user split a contract, passed in the launching intent as "bean", into consecutive rent
 * periods and send them to the server to generate an income and expenditure list.
 * yeZuFenJieDatasList holds one YeZuFenJieData per period, and ll_oasz_sz_list shows one row per
 * entry in the same order, with each row's tag pointing at its entry. Editing a row's years,
 * months or days recomputes that row's end date, drops every later period, appends one period
 * covering the rest of the contract when time is left, and rebuilds all rows from the list. An
 * increase percentage on a row after the first recomputes that row's rent and carries it down to
 * the later rows. Saving posts the periods with the contract data and, when the response carries a
 * list, returns the updated bean to the caller.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.FenJie;
import com.ralnedor.pms.bean.MyHeTongBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.YeZuFenJieData;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.StateDialog;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OwnerIncomeAndExpenditureFastInputActivity extends BaseActivity {

	/**
	 * Value for the prepayment setting chosen through mFght_tv_rentDay; saveData refuses to save
	 * while it is empty.
	 */
	private EditText mFght_et_aheadDay;//提前付款天数
	/**
	 * Shows the chosen prepayment mode; its tag carries the matching code from ht_index, starts as
	 * "0" in initData and is sent as prepaymentDaysType.
	 */
	private TextView mFght_tv_rentDay;
	private StateDialog mDialog;
	/**
	 * Children appear in the same order as yeZuFenJieDatasList, and code matches child view i to
	 * list entry i by position, so the two must always be rebuilt together.
	 */
	private LinearLayout ll_oasz_sz_list;// 动态添加的信息的父布局
	private TextView tv_aas_save;
	/**
	 * Caption views passed to StateDialog; mTv1's current text names the missing field in the save
	 * warning.
	 */
	private TextView mTv1, mTv2;
	/**
	 * Labels and codes are parallel arrays: label i goes with code i.
	 */
	private String[] ht_rentday = {"提前付款天数", "固定付款日期", "固定季付日期"};
	private String[] ht_index = {"0", "1","2"};
	/**
	 * One entry per rent period in date order; the year, month and day watchers truncate it after
	 * the edited row and then append at most one remainder period.
	 */
	private List<YeZuFenJieData> yeZuFenJieDatasList = new ArrayList<>();
	/**
	 * Filled by getFuKuanZiDian; it stays empty until a request succeeds, and tapping a payment
	 * type asks again while it is empty.
	 */
	private List<DictionaryBean> mPaymentMethodList = new ArrayList<>();
	/**
	 * The contract passed in as the "bean" extra; initData reads it without a null check, so the
	 * screen needs it, and its end time caps every period.
	 */
	MyHeTongBean bean;
	private String  needLiveTime="";

	@Override
	protected void initView(Bundle savedInstanceState) {
		mContext = this;
		View view = View.inflate(mContext, R.layout.activity_ownerincomeandexpenditurefastinput, null);
		addViewToParentLayout(view);
		mFght_et_aheadDay = (EditText) findViewById(R.id.fght_et_aheadDay);//提前付款天数
		mFght_tv_rentDay = (TextView) findViewById(R.id.fght_tv_rentDay);//提前付款天数
		mTv1 = (TextView) findViewById(R.id.httt_tv1);
		mTv2 = (TextView) findViewById(R.id.httt_tv2);
		mDialog = StateDialog.getInstance();
		ll_oasz_sz_list = (LinearLayout) findViewById(R.id.ll_oasz_sz_list);
		tv_aas_save= (TextView) findViewById(R.id.tv_aas_save);
	}

	@Override
	protected void initTitleBar() {
		addStatusBar(findViewById(R.id.v_tfour_status_bar));
		tv_tfour_name.setText("快速生成费用收支");
	}

	@Override
	protected void initData() {
		getFuKuanZiDian();
		// Default mode code, so a code is present even if the user never opens the mode dialog.
		mFght_tv_rentDay.setTag(ht_index[0]);
		bean = (MyHeTongBean) getIntent().getSerializableExtra("bean");
		// getDiffDates gives up to three values, the years, months and days between the contract
		// dates; any value not present stays 0 in the loop below.
		List<Integer> querylist = DateUtils.getDiffDates(bean.getH_start_time(), bean.getH_end_time());
		int years=0;
		int months=0;
		int dates=0;
		for (int i = 0; i < querylist.size(); i++) {
			Integer integer = querylist.get(i);
			if(i==0){
				years=querylist.get(0).intValue();
			}else if(i==1){
				months=querylist.get(1).intValue();
			}else if(i==2){
				dates=querylist.get(2).intValue();
			}
		}
		// Seeds a single period spanning the whole contract at the contract rent; lastMoney equals
		// monthMoney so a later increase starts from that rent.
		YeZuFenJieData itemData = new YeZuFenJieData();
		itemData.setBeginDate(bean.getH_start_time());
		itemData.setEndDate(bean.getH_end_time());
		itemData.setMonthMoney(bean.getH_zujin());
		itemData.setLastMoney(bean.getH_zujin());
		itemData.setYears(years + "");
		itemData.setMonth(months + "");
		itemData.setDates(dates + "");
		// Fixed fee type id, the same one addNextData gives every appended period.
		itemData.setFeiYongTypeId("933283b8-3447-4582-b893-9ac266f387ce");
		itemData.setFreeRentDays(bean.getMianzuDay());
		itemData.setFuKuanName(bean.getH_fukuanfangshiname());
		itemData.setPayType(bean.getH_fukuanfangshiId());
		// Defaults for the free-rent deduction and the increase percentage, matching what
		// addNextData gives appended rows.
		itemData.setFreeRentDaysNumber("1");
		itemData.setIncreasedPercent("0");
		yeZuFenJieDatasList.add(itemData);
		// An empty source type means no field gets focus after this row is built.
		addView(itemData,"",0);
	}

	@Override
	protected void initOnclickListenter() {
		iv_tfour_back.setOnClickListener(this);
		mFght_tv_rentDay.setOnClickListener(this);
		tv_aas_save.setOnClickListener(this);
	}

	@Override
	protected void OnKeyDown(int keyCode, KeyEvent event) {
		// Closes the screen without calling setResult, so the caller receives no periods.
		forBack();
	}

	/**
	 * 返回
	 */
	private void forBack() {
		finish();
	}

	@Override
	public void onClick(View v) {
		// Routes the save button, the prepayment mode label and the title bar back arrow; other
		// ids do nothing.
		switch (v.getId()) {
			case R.id.tv_aas_save://保存
				saveData();
				break;
			case R.id.fght_tv_rentDay:
				// StateDialog receives the labels, codes, the value field, the mode label and both
				// caption views, so the mode choice is handled there.
				mDialog.showStateDialog(OwnerIncomeAndExpenditureFastInputActivity.this, ht_rentday, ht_index, mFght_et_aheadDay, mFght_tv_rentDay, mTv1, mTv2);
				break;
			case R.id.iv_tfour_back:
				forBack();
				break;
		}
	}

	/**
	 * 选择时间
	 */
	private void chooseTime(final String nowTime,final TextView view) {
		Utils.closeInPut(this);
		TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
				if (!time.contains("1900")) {
					view.setText(time);
					needLiveTime = time;
				}

			}
		}).setType(new boolean[]{true, true, true, false, false, false}).setTitleSize(20).setTitleText("选择时间").isCenterLabel(false)
				.setSubmitColor(getResources().getColor(R.color.green_style)).setCancelColor(getResources().getColor(R.color.green_style)).build();
		pvTime.returnData();
		pvTime.setDate(Calendar.getInstance());
		pvTime.show();
	}

	//布局子类调用的信息
	private void addView(YeZuFenJieData data, String sourceType, int index) {
		// Inflates one period row, fills it from data, wires its watchers and appends it; the
		// row's position is the child count before appending, which matches its index in
		// yeZuFenJieDatasList when rows are rebuilt in list order.
		View ll_children_info = LayoutInflater.from(mContext).inflate(R.layout.item_ownerincomeandexpenditurefastinput, null);
		TextView tv_start_time = (TextView) ll_children_info.findViewById(R.id.tv_aas_starttime);//开始时间
		TextView tv_endt_time = (TextView) ll_children_info.findViewById(R.id.tv_aas_endtime);//结束时间
		EditText et_year = (EditText) ll_children_info.findViewById(R.id.tv_aas_year);//年
		EditText et_month = (EditText) ll_children_info.findViewById(R.id.tv_aas_month);//月
		EditText et_day = (EditText) ll_children_info.findViewById(R.id.tv_aas_day);//日
		TextView tv_zu_jin = (TextView) ll_children_info.findViewById(R.id.fght_et_rent);//租金
		TextView tv_payType = (TextView) ll_children_info.findViewById(R.id.fght_tv_typeOfsPayment);//支付方式
		EditText et_fast_day = (EditText) ll_children_info.findViewById(R.id.edt_fast_day);//免租期
		EditText et_fast_diYa = (EditText) ll_children_info.findViewById(R.id.edt_fast_qinum);//免租抵扣
		EditText et_di_zeng = (EditText) ll_children_info.findViewById(R.id.et_add_zujin);//递增比选择
		//设置值
		tv_start_time.setText(data.getBeginDate());
		tv_endt_time.setText(data.getEndDate());
		et_year.setText(data.getYears());
		et_month.setText(data.getMonth());
		et_day.setText(data.getDates());
		tv_zu_jin.setText(data.getMonthMoney() + "");
		tv_payType.setText(data.getFuKuanName());
		et_fast_day.setText(data.getFreeRentDays());
		et_fast_diYa.setText(data.getFreeRentDaysNumber());
		et_di_zeng.setText(data.getIncreasedPercent());
		// The first row has no earlier rent to increase from, so its percentage field is disabled
		// and gets no watcher.
		if (ll_oasz_sz_list.getChildCount() == 0) {
			et_di_zeng.setEnabled(false);
		}
		// Tapping the payment type opens the dictionary choices, or, while they have not loaded,
		// requests them again when online and shows a loading message.
		tv_payType.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {//支付方式
				if (mPaymentMethodList == null || mPaymentMethodList.size() == 0) {
					if (isNetworkAvailable(mContext)) {
						getFuKuanZiDian();
					}
					Utils.showToast(mContext, "正在获取付款方式");
				} else {
					if (mPaymentMethodList.size() > 0) {
						showListDialog(mPaymentMethodList, tv_payType, data);
					}
				}

			}
		});
		//存储该条数据
		ll_children_info.setTag(data);
		//年月日递增变化
		forChangeMianZuDaysEditText(et_fast_day, data);//改变免租期
		forChangeMianZuDiKouEditText(et_fast_diYa, data);//改变免租抵扣
		if (ll_oasz_sz_list.getChildCount() > 0) {
			forChangeDiZengEditText(et_di_zeng, tv_zu_jin, data);//改变递增
		}
		// Each date watcher captures this position; it is taken before the row is appended, so the
		// first row gets 0.
		forChangeYearEditText(et_year, ll_oasz_sz_list.getChildCount());//改变年
		forChangeMonthEditText(et_month, ll_oasz_sz_list.getChildCount());//改变月
		forChangeDayEditText(et_day, ll_oasz_sz_list.getChildCount());//改变日
		ll_oasz_sz_list.addView(ll_children_info, ll_oasz_sz_list.getChildCount());
		// 获取当前焦点
		if ("year".equals(sourceType) && index == ll_oasz_sz_list.getChildCount()-1) {
			Utils.forEdit(this, et_year);

		} else if ("month".equals(sourceType) && index == ll_oasz_sz_list.getChildCount()-1) {
			Utils.forEdit(this, et_month);

		} else if ("day".equals(sourceType) && index == ll_oasz_sz_list.getChildCount()-1) {
			Utils.forEdit(this, et_day);
		}
	}
	/**
	 * 改变合同年动态赋值影响期限
	 */
	private void forChangeYearEditText(EditText et_year, final int index) {
		et_year.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String EndTime = "";
				// Every period after the edited one is dropped, because the next start depends on
				// this end date; one remainder period is appended again below if time is left.
				for(int i=yeZuFenJieDatasList.size()-1;i>index;i--){//把index后面的数据全部删除掉
					yeZuFenJieDatasList.remove(i);
				}
				// Views are cleared here and rebuilt from the list at the end, since the number of
				// rows and later dates can change.
				ll_oasz_sz_list.removeAllViews();//删除所有的视图
				YeZuFenJieData data = yeZuFenJieDatasList.get(index);
				data.setYears(s.toString().trim());
				if(!StringUtil.isNotEmpty(s.toString())){//输入为空时按月、日计算
					if((StringUtil.isNotEmpty(data.getMonth())&&Integer.parseInt(data.getMonth())!=0)||StringUtil.isNotEmpty(data.getDates())&&Integer.parseInt(data.getDates())!=0){//如果其他数不为零
						EndTime = data.getBeginDate();//开始时间
						if(StringUtil.isNotEmpty(data.getMonth()))
							EndTime =DateUtils.addMonth(EndTime,Integer.parseInt(data.getMonth()));//加月
						if(StringUtil.isNotEmpty(data.getDates()))
							EndTime =DateUtils.addDay(EndTime,Integer.parseInt(data.getDates()));//加日
						// The sum is moved back one day so the end date is the last day inside the
						// period.
						EndTime = DateUtils.getString(DateUtils.getAfterDayDate(EndTime,-1).toString(),"yyyy-MM-dd");
					}else{
						// With all three values empty or zero the period collapses to its start
						// date.
						EndTime = data.getBeginDate();
					}
					data.setEndDate(EndTime);
				}
				if (StringUtil.isNotEmpty(s.toString())) {//如果输入的不是空
					int editValue = Integer.parseInt(s.toString());//编辑的值
					// Years, then months, then days are added to the start and the result moves
					// back one day; for example a start of 2020-01-01 with 1 year and empty month
					// and day sums to 2021-01-01 and ends on 2020-12-31.
					EndTime = DateUtils.addYear(data.getBeginDate(), editValue);
					if(StringUtil.isNotEmpty(data.getMonth()))
						EndTime =DateUtils.addMonth(EndTime,Integer.parseInt(data.getMonth()));//加月
					if(StringUtil.isNotEmpty(data.getDates()))
						EndTime =DateUtils.addDay(EndTime,Integer.parseInt(data.getDates()));//加日
					EndTime = DateUtils.getString(DateUtils.getAfterDayDate(EndTime,-1).toString(),"yyyy-MM-dd");
					data.setEndDate(EndTime);
				}
				// timeCompare(a, b) is used as "a is later than b". After capping, years, months
				// and days are recomputed from the capped range so the row shows the period that
				// actually fits.
				if (DateUtils.timeCompare(EndTime, bean.getH_end_time())) {//如果输入的结束时间大于总的结束时间
					data.setEndDate(bean.getH_end_time());//那么输入的结束时间就等于总的结束时间
					List<Integer> querylist = DateUtils.getDiffDates(data.getBeginDate(), data.getEndDate());
					int years=0;
					int months=0;
					int dates=0;
					for (int i = 0; i < querylist.size(); i++) {
						if(i==0){
							years=querylist.get(0).intValue();
						}else if(i==1){
							months=querylist.get(1).intValue();
						}else if(i==2){
							dates=querylist.get(2).intValue();
						}
					}
					data.setYears(years+"");
					data.setMonth(months+"");
					data.setDates(dates+"");
					Utils.showToast(mContext, "填写日期需在合同期内!");
				} else {//如果是小于就添加下一条
					// When the end equals the contract end neither branch runs, and no further
					// period is added.
					if (DateUtils.timeCompare(bean.getH_end_time(), EndTime)) {//如果总的结束时间大于输入的结束时间，自动加上一条
						String beginTime=data.getEndDate();
						if(!data.getBeginDate().equals(data.getEndDate())) {//开始和结束不是同一天时，下一条从结束时间后一天开始
							beginTime = DateUtils.getString(DateUtils.getAfterDayDate(data.getEndDate(),1).toString(),"yyyy-MM-dd");//上一条的结束时间顺移一天的开始时间
						}
						// A one-day period (days "1", years and months empty or zero) ends on its
						// own start date, so the check above does not shift it; this also moves
						// the next start to the following day.
						if(!timeIsNotEmpty(data.getYears())&&!timeIsNotEmpty(data.getMonth())&&"1".equals(data.getDates())){//年月为空或为0且日为1时同样顺移一天
							beginTime = DateUtils.getString(DateUtils.getAfterDayDate(data.getEndDate(),1).toString(),"yyyy-MM-dd");//上一条的结束时间顺移一天的开始时间
						}
						// The appended period runs to the contract end, so the list keeps covering
						// the whole contract.
						String nextEndTime = bean.getH_end_time();
						addNextData(data,beginTime,nextEndTime);
					}
				}
				// Passing "year" and the edited index lets the edited row's year field regain
				// focus after the rebuild.
				for(YeZuFenJieData itemData:yeZuFenJieDatasList){
					addView(itemData,"year",index);
				}
			}
		});
	}

	/**
	 * 添加下一条分届数据并设置值
	 */
	private void addNextData(YeZuFenJieData data, String beginTime, String nextEndTime) {
		// Builds the remainder period from beginTime to nextEndTime; its duration comes from
		// getDiffDates, its rent copies the previous period's monthMoney as both current and last
		// rent, and the other fields take the contract defaults.
		YeZuFenJieData itemData = new YeZuFenJieData();
		itemData.setBeginDate(beginTime);
		itemData.setEndDate(nextEndTime);
		List<Integer> querylist = DateUtils.getDiffDates(itemData.getBeginDate(), itemData.getEndDate());
		int years=0;
		int months=0;
		int dates=0;
		for (int i = 0; i < querylist.size(); i++) {
			if(i==0){
				years=querylist.get(0).intValue();
			}else if(i==1){
				months=querylist.get(1).intValue();
			}else if(i==2){
				dates=querylist.get(2).intValue();
			}
		}
		itemData.setYears(years+"");
		itemData.setMonth(months+"");
		itemData.setDates(dates+"");
		itemData.setMonthMoney(data.getMonthMoney());
		itemData.setLastMoney(data.getMonthMoney());
		itemData.setFreeRentDays(bean.getMianzuDay());
		itemData.setFeiYongTypeId("933283b8-3447-4582-b893-9ac266f387ce");
		itemData.setPayType(bean.getH_fukuanfangshiId());
		itemData.setFuKuanName(bean.getH_fukuanfangshiname());
		itemData.setFreeRentDaysNumber("1");
		itemData.setIncreasedPercent("0");
		// Appended at the end, which is right after the edited row because the calling watcher has
		// already truncated the list.
		yeZuFenJieDatasList.add(itemData);
	}

	/**
	 * 改变月
	 */
	private void forChangeMonthEditText(EditText et_month,final int index) {
		et_month.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String EndTime = "";
				// Same truncate, recompute and rebuild flow as the year watcher, here driven by
				// the month value.
				for(int i=yeZuFenJieDatasList.size()-1;i>index;i--){//把index后面的数据全部删除掉
					yeZuFenJieDatasList.remove(i);
				}
				ll_oasz_sz_list.removeAllViews();//删除所有的视图
				YeZuFenJieData data = yeZuFenJieDatasList.get(index);
				data.setMonth(s.toString().trim());
				if(!StringUtil.isNotEmpty(s.toString())){//输入为空时按年、日计算
					if((StringUtil.isNotEmpty(data.getYears())&&Integer.parseInt(data.getYears())!=0)||StringUtil.isNotEmpty(data.getDates())&&Integer.parseInt(data.getDates())!=0){//如果其他数不为零
						EndTime = data.getBeginDate();//开始时间
						if(StringUtil.isNotEmpty(data.getYears()))
							EndTime =DateUtils.addYear(EndTime,Integer.parseInt(data.getYears()));//加年
						if(StringUtil.isNotEmpty(data.getDates()))
							EndTime =DateUtils.addDay(EndTime,Integer.parseInt(data.getDates()));//加日
						EndTime = DateUtils.getString(DateUtils.getAfterDayDate(EndTime,-1).toString(),"yyyy-MM-dd");
					}else{
						EndTime = data.getBeginDate();
					}
					data.setEndDate(EndTime);
				}
				if (StringUtil.isNotEmpty(s.toString())) {//如果输入的不是空
					int editValue = Integer.parseInt(s.toString());//编辑的值
					EndTime = data.getBeginDate();
					if(StringUtil.isNotEmpty(data.getYears()))
						EndTime =DateUtils.addYear(EndTime,Integer.parseInt(data.getYears()));//加年

					// Values of 12 or more are split: 14 adds 1 year and then 2 months, while 11
					// adds 11 months directly.
					if(editValue>=12){
						//满12个月的部分换算成年
						EndTime = DateUtils.addYear(EndTime, (editValue/12));
						EndTime = DateUtils.addMonth(EndTime, editValue%12);//剩余月份
					}else{
						EndTime = DateUtils.addMonth(EndTime, editValue);
					}
					if(StringUtil.isNotEmpty(data.getDates()))
						EndTime =DateUtils.addDay(EndTime,Integer.parseInt(data.getDates()));//加日
					EndTime = DateUtils.getString(DateUtils.getAfterDayDate(EndTime,-1).toString(),"yyyy-MM-dd");
					// Unlike the year watcher, the stored years, months and days are then replaced
					// by getDiffDates from start to the new end, so an entry such as 14 months is
					// stored in normalized form before the rebuild.
					List<Integer> querylist = DateUtils.getDiffDates(data.getBeginDate(), EndTime);
					int years = 0;
					int months = 0;
					int dates = 0;
					for (int i = 0; i < querylist.size(); i++) {
						if (i == 0) {
							years = querylist.get(0).intValue();
						} else if (i == 1) {
							months = querylist.get(1).intValue();
						} else if (i == 2) {
							dates = querylist.get(2).intValue();
						}
					}
					data.setYears(years + "");
					data.setMonth(months + "");
					data.setDates(dates + "");
					data.setEndDate(EndTime);
				}
				// Capping and appending follow the same rules as in the year watcher.
				if (DateUtils.timeCompare(EndTime,bean.getH_end_time())) {//如果输入的结束时间大于总的结束时间
					data.setEndDate(bean.getH_end_time());//那么输入的结束时间就等于总的结束时间
					List<Integer> querylist = DateUtils.getDiffDates(data.getBeginDate(), data.getEndDate());
					int years=0;
					int months=0;
					int dates=0;
					for (int i = 0; i < querylist.size(); i++) {
						if(i==0){
							years=querylist.get(0).intValue();
						}else if(i==1){
							months=querylist.get(1).intValue();
						}else if(i==2){
							dates=querylist.get(2).intValue();
						}
					}
					data.setYears(years+"");
					data.setMonth(months+"");
					data.setDates(dates+"");
					Utils.showToast(mContext, "填写日期需在合同期内!");
				} else {//如果是小于就添加下一条
					if (DateUtils.timeCompare(bean.getH_end_time(), EndTime)) {//如果总的结束时间大于输入的结束时间，自动加上一条
						String beginTime=data.getEndDate();
						if(!data.getBeginDate().equals(data.getEndDate())) {//开始和结束不是同一天时，下一条从结束时间后一天开始
							beginTime = DateUtils.getString(DateUtils.getAfterDayDate(data.getEndDate(),1).toString(),"yyyy-MM-dd");//上一条的结束时间顺移一天的开始时间
						}
						if(!timeIsNotEmpty(data.getYears())&&!timeIsNotEmpty(data.getMonth())&&"1".equals(data.getDates())){//年月为空或为0且日为1时同样顺移一天
							beginTime = DateUtils.getString(DateUtils.getAfterDayDate(data.getEndDate(),1).toString(),"yyyy-MM-dd");//上一条的结束时间顺移一天的开始时间
						}
						String nextEndTime = bean.getH_end_time();
						addNextData(data,beginTime,nextEndTime);
					}
				}
				for(YeZuFenJieData itemData:yeZuFenJieDatasList){
					// Rebuilt with "month" so the edited row's month field regains focus.
					addView(itemData,"month",index);
				}


			}
		});
	}

	/**
	 * 改变日
	 */
	private void forChangeDayEditText(EditText et_day,final int index) {
		et_day.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String EndTime = "";
				// Same flow as the other two watchers, driven by the day value.
				for(int i=yeZuFenJieDatasList.size()-1;i>index;i--){//把index后面的数据全部删除掉
					yeZuFenJieDatasList.remove(i);
				}
				ll_oasz_sz_list.removeAllViews();//删除所有的视图
				YeZuFenJieData data = yeZuFenJieDatasList.get(index);
				data.setDates(s.toString().trim());
				if(!StringUtil.isNotEmpty(s.toString())){//输入为空时按年、月计算
					if((StringUtil.isNotEmpty(data.getYears())&&Integer.parseInt(data.getYears())!=0)||StringUtil.isNotEmpty(data.getMonth())&&Integer.parseInt(data.getMonth())!=0){//如果其他数不为零
						EndTime = data.getBeginDate();//开始时间
						if(StringUtil.isNotEmpty(data.getYears()))
							EndTime =DateUtils.addYear(EndTime,Integer.parseInt(data.getYears()));//加年
						if(StringUtil.isNotEmpty(data.getMonth()))
							EndTime =DateUtils.addMonth(EndTime,Integer.parseInt(data.getMonth()));//加月
						EndTime = DateUtils.getString(DateUtils.getAfterDayDate(EndTime,-1).toString(),"yyyy-MM-dd");
					}else{
						EndTime = data.getBeginDate();
					}
					data.setEndDate(EndTime);
				}
				if (StringUtil.isNotEmpty(s.toString())) {//如果输入的不是空
					int editValue = Integer.parseInt(s.toString());//编辑的值
					EndTime = data.getBeginDate();
					if(StringUtil.isNotEmpty(data.getYears()))
						EndTime =DateUtils.addYear(EndTime,Integer.parseInt(data.getYears()));//加年
					if(StringUtil.isNotEmpty(data.getMonth()))
						EndTime =DateUtils.addMonth(EndTime,Integer.parseInt(data.getMonth()));//加月
					// Entered days are added after years and months; with days 1 and no years or
					// months the end moves back to the start, giving a one-day period.
					EndTime = DateUtils.addDay(EndTime, editValue);
					EndTime = DateUtils.getString(DateUtils.getAfterDayDate(EndTime,-1).toString(),"yyyy-MM-dd");
					// Stored values are normalized from the start to the new end, as in the month
					// watcher.
					List<Integer> querylist = DateUtils.getDiffDates(data.getBeginDate(), EndTime);
					int years = 0;
					int months = 0;
					int dates = 0;
					for (int i = 0; i < querylist.size(); i++) {
						if (i == 0) {
							years = querylist.get(0).intValue();
						} else if (i == 1) {
							months = querylist.get(1).intValue();
						} else if (i == 2) {
							dates = querylist.get(2).intValue();
						}
					}
					data.setYears(years + "");
					data.setMonth(months + "");
					data.setDates(dates + "");
					data.setEndDate(EndTime);
				}
				if (DateUtils.timeCompare(EndTime,bean.getH_end_time())) {//如果输入的结束时间大于总的结束时间
					data.setEndDate(bean.getH_end_time());//那么输入的结束时间就等于总的结束时间
					List<Integer> querylist = DateUtils.getDiffDates(data.getBeginDate(), data.getEndDate());
					int years=0;
					int months=0;
					int dates=0;
					for (int i = 0; i < querylist.size(); i++) {
						if(i==0){
							years=querylist.get(0).intValue();
						}else if(i==1){
							months=querylist.get(1).intValue();
						}else if(i==2){
							dates=querylist.get(2).intValue();
						}
					}
					data.setYears(years+"");
					data.setMonth(months+"");
					data.setDates(dates+"");
					Utils.showToast(mContext, "填写日期需在合同期内!");
				} else {//如果是小于就添加下一条
					if (DateUtils.timeCompare(bean.getH_end_time(), EndTime)) {//如果总的结束时间大于输入的结束时间，自动加上一条
						String beginTime=data.getEndDate();
						if(!data.getBeginDate().equals(data.getEndDate())) {//开始和结束不是同一天时，下一条从结束时间后一天开始
							beginTime = DateUtils.getString(DateUtils.getAfterDayDate(data.getEndDate(),1).toString(),"yyyy-MM-dd");//上一条的结束时间顺移一天的开始时间
						}
						if(!timeIsNotEmpty(data.getYears())&&!timeIsNotEmpty(data.getMonth())&&"1".equals(data.getDates())){//年月为空或为0且日为1时同样顺移一天
							beginTime = DateUtils.getString(DateUtils.getAfterDayDate(data.getEndDate(),1).toString(),"yyyy-MM-dd");//上一条的结束时间顺移一天的开始时间
						}
						String nextEndTime = bean.getH_end_time();
						addNextData(data,beginTime,nextEndTime);
					}
				}
				for(YeZuFenJieData itemData:yeZuFenJieDatasList){
					// Rebuilt with "day" so the edited row's day field regains focus.
					addView(itemData,"day",index);
				}
			}
		});
	}

	/**
	 * 改变合同的免租期
	 */
	private void forChangeMianZuDaysEditText(final EditText et_fast_day, final YeZuFenJieData data) {
		et_fast_day.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Copies the trimmed free-rent days into this row's data on every change; nothing
				// else on the screen is recomputed from it.
				data.setFreeRentDays(et_fast_day.getText().toString().trim());
			}
		});
	}

	/**
	 * 改变合同的免租抵扣
	 */
	private void forChangeMianZuDiKouEditText(final EditText edt_fast_qinum, final YeZuFenJieData data) {
		edt_fast_qinum.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Stores the trimmed deduction text as typed, with no validation.
				data.setFreeRentDaysNumber(edt_fast_qinum.getText().toString().trim());
			}
		});
	}
	/**
	 * 改变租金递增比较房屋租金
	 */
	private void forChangeDiZengEditText(final EditText et_ht_di_zeng, final TextView fght_et_rent, final YeZuFenJieData data) {
		et_ht_di_zeng.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// A number recomputes rent as lastMoney plus that percent, e.g. a last rent of
				// 2000 with 5 gives 2000 + 2000*5/100 = 2100, formatted by
				// StringUtil.oneFormateInteager with 2; a blank entry restores lastMoney.
				if(StringUtil.isNotEmpty(et_ht_di_zeng.getText().toString().trim())){
					int percentCount =Integer.parseInt(et_ht_di_zeng.getText().toString().trim());//几个百分比
					data.setIncreasedPercent(percentCount+"");
					double lastMonthMoney=Double.parseDouble(data.getLastMoney());//上次的月租金
					double sumMoney=lastMonthMoney+lastMonthMoney*percentCount/100;//递增后的月租金
					data.setMonthMoney(StringUtil.oneFormateInteager(2,sumMoney)+"");
					fght_et_rent.setText(data.getMonthMoney()+"");
				}else{
					data.setIncreasedPercent("");
					data.setMonthMoney(data.getLastMoney());//设置自己的月租金
					fght_et_rent.setText(data.getMonthMoney()+"");
				}
				// Finds this row by comparing the rent view reference. Every later row then starts
				// from the rent of the row before it and applies its own percentage, both in its
				// view and in its list entry.
				for(int i=0;i<ll_oasz_sz_list.getChildCount();i++){
					TextView rentTextView = (TextView) ll_oasz_sz_list.getChildAt(i).findViewById(R.id.fght_et_rent);
					if(fght_et_rent==rentTextView){//如果当前数据在子类中找到了，之后的都需要重新修改
						for(int j=i;j<ll_oasz_sz_list.getChildCount();j++){
							TextView nextRentTextView = (TextView) ll_oasz_sz_list.getChildAt(j).findViewById(R.id.fght_et_rent);
							// List entry j is paired with child view j, which holds because rows
							// are added in list order.
							YeZuFenJieData itemData = yeZuFenJieDatasList.get(j);
							// Later rows take the previous row's new rent as their last rent, so
							// increases compound: starting from 2000, rows at 5 and 10 percent
							// become 2100 and 2310.
							if(j>i){
								itemData.setLastMoney(yeZuFenJieDatasList.get(j-1).getMonthMoney());
								double itemLastMoney=Double.parseDouble(itemData.getLastMoney());
								String itemPercent=itemData.getIncreasedPercent();
								double itemMoney=StringUtil.isNotEmpty(itemPercent)?itemLastMoney+itemLastMoney*Integer.parseInt(itemPercent.trim())/100:itemLastMoney;
								itemData.setMonthMoney(StringUtil.oneFormateInteager(2,itemMoney)+"");
							}
							nextRentTextView.setText(itemData.getMonthMoney()+"");
							//从当前数据开始向下移动
						}
						break;
					}
				}

			}
		});
	}
	/**
	 * 支付方式
	 * @param strings
	 * @param tv_payType
	 */
	public void showListDialog(List<DictionaryBean> strings, final TextView tv_payType, final YeZuFenJieData data) {
		// Adds one sheet item per dictionary entry; choosing one writes its key as the label and
		// its id both to the view tag and to data's payType, which is what gets saved.
		ActionSheetDialog dialog = new ActionSheetDialog(this);
		dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
		for (final DictionaryBean dictionaryBean : strings) {
			dialog.addSheetItem(dictionaryBean.getKey(), ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
				@Override
				public void onClick(int which) {
					tv_payType.setText(dictionaryBean.getKey());
					tv_payType.setTag(dictionaryBean.getId());
					data.setFuKuanName(dictionaryBean.getKey());
					data.setPayType(dictionaryBean.getId());
				}
			});
		}
		dialog.show();
	}
	//获取付款方式字典
	public void getFuKuanZiDian() {
		// Fixed dictionary mark sent with the request.
		String mark = "31841886-28ec-45dc-aaec-67c40f7a73fe";
		String url = NetUrl.GET_ZI_DIAN;//数据源地址
		JSONObject paramsJSON = new JSONObject();
		try {
			paramsJSON.put("mark", mark);//传入标签
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The list is replaced only when the response parses and carries a non-null list; parse
		// errors and request failures are ignored, leaving any earlier list in place.
		AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {

			@Override
			public void onSuccess(String content) {
				try {
					ResultArray<DictionaryBean> tResultObj = JSON.parseObject(content.toString(),
							new TypeToken<ResultArray<DictionaryBean>>() {
							}.getType());
					if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
						mPaymentMethodList = tResultObj.getResult().getList();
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
	 * 保存生成的键入
	 */
	private void saveData() {
		// Only the prepayment value is checked; the message names the field by mTv1's current
		// label text.
		if (mFght_et_aheadDay.getText().toString().equals("")) {
			Utils.showToast(this, mTv1.getText().toString() + "不能为空");
		} else {
			//生成页租分届
			createPaymentsList();
		}
	}

	//生成页租分届
	private void createPaymentsList() {
		String url = NetUrl.CREATE_PAYMENTS_LIST;//数据源地址
		JSONObject paramsJSON = new JSONObject();
		try {
			// Sends the periods as edited, together with the contract dates, prepayment value and
			// mode code, other costs, deposit, and the value of getH_qiqian as tiqianDays.
			paramsJSON.put("contractList", yeZuFenJieDatasList);
			paramsJSON.put("beginDate", bean.getH_start_time());//开始时间
			paramsJSON.put("endDate", bean.getH_end_time());//结束时间
			paramsJSON.put("prepaymentDays", mFght_et_aheadDay.getText());//提前付款天数
			paramsJSON.put("prepaymentDaysType", mFght_tv_rentDay.getTag());//付款天数类型
			paramsJSON.put("qitaList", bean.getList_CostBeen());//其他费用
			paramsJSON.put("yaJin", bean.getH_yajin());//押金
			paramsJSON.put("tiqianDays", bean.getH_qiqian());//提前付款
			Log.e("TAG------", "生成收支列表URL："+url);
		} catch (JSONException e) {
			e.printStackTrace();
		}


		AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

			@Override
			public void onSuccess(String content) {
				Log.e("TAG------", "生成收支列表返回："+content);
				try {
					ResultArray<FenJie> tResultArray = new ResultArray<FenJie>();
					tResultArray = JSON.parseObject(content.toString(), new TypeToken<ResultArray<FenJie>>() {
					}.getType());
					// Only a response with a list closes the screen. It stores the generated
					// payments and the periods in bean and returns them with code 215. Any other
					// outcome leaves the user here with a message.
					if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
						List<FenJie> list = tResultArray.getResult().getList();
						bean.setFenJieList(list);
						bean.setYeZuFenJieDatasList(yeZuFenJieDatasList);
						Bundle bundle = new Bundle();
						bundle.putSerializable("bean", bean);
						setResult(Constants.ADD_SZ_FAST, getIntent().putExtras(bundle));
						forBack();
					} else {
						Utils.showToast(mContext, "生成收支列表失败");
					}
				} catch (Exception e) {
					Utils.showToast(mContext, "生成收支列表失败");
				}
			}
			// A request failure does nothing, so the user stays on the screen without a message.
			@Override
			public void onFailure() {
			}
		});
	}
	/**
	 * 判断值不为空且不为0
	 */
	public boolean timeIsNotEmpty(String data) {
		// Trims before comparing, so " 0 " counts as empty; the three date watchers use it to
		// detect a period whose years and months are both empty or zero.
		if (data != null && !data.trim().equals("") && !"0".equals(data.trim())) {
			return true;
		}
		return false;
	}
}
