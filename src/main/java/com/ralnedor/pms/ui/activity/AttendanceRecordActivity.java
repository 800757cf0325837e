/*
 * Shows a month calendar of attendance records and the clock-in entries of a tapped day. The shown
 * month is held in the static jumpYear/jumpMonth. Each month change builds a fresh GridView and
 * AttendanceRecordAdapter and then starts a refresh. The refresh posts the year and month to the
 * calendar endpoint and fills workMap, keyed by day. It then rebuilds the adapter so the grid can
 * show each day's data. Swipes, the "this month" button and the month picker all go through the
 * same path: rebuild the grid, then autoRefresh, then the network request.
 */
package com.ralnedor.pms.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.Clock;
import com.ralnedor.pms.bean.DayData;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.AttendanceRecordAdapter;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendanceRecordActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener{

	/**
	 * Panel below the calendar; it holds either one hint message or one row per clock record of
	 * the selected day.
	 */
	private LinearLayout ll_wd_item_view;
	private SmartRefreshLayout srl_wd_refresh;
	/**
	 * Built once in setMonthData and shared by every grid's touch listener; it turns horizontal
	 * flings into month changes.
	 */
	private GestureDetector gestureDetector = null;

	/**
	 * Replaced on every month change and every successful load; onRefresh reads the year and month
	 * to request from it.
	 */
	private AttendanceRecordAdapter attendanceRecordAdapter = null;
	private ViewFlipper vf_wd_flipper = null;
	private TextView tv_wd_calendar;
	private GridView gridView = null;

	/**
	 * Static, so the shown month outlives a single instance; the constructor and finish() both
	 * reset it to today's month.
	 */
	private static int jumpMonth = 0; //每次滑动，增加或减去一个月,默认为等于0
	private static int jumpYear = 0; // 滑动跨越一年，则增加或者减去一年,默认为等于0
	/**
	 * year_c, month_c and day are today's date, fixed when the activity is constructed.
	 */
	private int year_c = 0;
	private int month_c = 0;
	private int day = 0;
	private String currentDate = "";

	/**
	 * Only ever set to 0 in this class, so each grid swap inserts the new grid at index 1.
	 */
	private int gvFlag = 0; // 每次添加gridview到viewflipper中时给的标记
	private List<DayData> workList = new ArrayList<>();
	/**
	 * Maps a day string to its DayData; the same map instance is passed to every adapter and is
	 * cleared and refilled on each load.
	 */
	private Map<String, DayData> workMap = new HashMap<>();
	/**
	 * True when the highlighted cell is today, so its today style can be restored when another
	 * cell is picked.
	 */
	private Boolean lastIsTadaView=false;
	private TextView lastTextView;
	/**
	 * Adapter position of the highlighted cell; -1 after a month change, so any tap counts as a
	 * new selection.
	 */
	private int num=0;

	public AttendanceRecordActivity() {
		Date date = new Date();
		// With the pattern "yyyy-M-d" there is no zero padding, e.g. "2024-3-7", so splitting on
		// "-" gives 2024, 3 and 7.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
		currentDate = sdf.format(date); // 当期日期
		year_c = Integer.parseInt(currentDate.split("-")[0]);
		month_c = Integer.parseInt(currentDate.split("-")[1]);
		day = Integer.parseInt(currentDate.split("-")[2]);
		jumpYear = year_c;
		jumpMonth = month_c;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		mContext = getApplicationContext();
		View mView=View.inflate(mContext,R.layout.activity_attendancerecord,null);
		removeTitle();
		addViewToParentLayout(mView);

		srl_wd_refresh = (SmartRefreshLayout)findViewById(R.id.srl_wd_refresh);
		vf_wd_flipper = (ViewFlipper) findViewById(R.id.vf_wd_flipper);
		tv_wd_calendar = findViewById(R.id.tv_wd_calendar);
		ll_wd_item_view = findViewById(R.id.ll_wd_item_view);
	}

	@Override
	protected void initTitleBar() {
		addStatusBar(findViewById(R.id.v_wd_status_bar));
	}

	@Override
	protected void initData() {
		srl_wd_refresh.setEnableRefresh(true);//是否启用下拉刷新功能
		srl_wd_refresh.setEnableLoadmore(false);//是否启用上拉加载功能

		srl_wd_refresh.setOnRefreshListener(this); //刷新监听
		int wid = Constants.SCREEN_WIDTH;
		ViewGroup.LayoutParams paras = vf_wd_flipper.getLayoutParams();
		paras.width = wid;
		// Six rows of cells, each roughly a seventh of the width plus spacing; for a width of 1080
		// this is (1070/7+2)*6 = (152+2)*6 = 924 px.
		paras.height = ((wid-10)/7+2)*6;
		vf_wd_flipper.setLayoutParams(paras);

		ViewGroup.LayoutParams weekName = findViewById(R.id.ll_wd_weekNames).getLayoutParams();
		weekName.width = wid;
		findViewById(R.id.ll_wd_weekNames).setLayoutParams(weekName);

		//日历初始化
		List<String> dayList = new ArrayList<>();
		for( int index = 0; index < 42; index ++ ){
			dayList.add("");
		}
		// Builds an adapter for the current month so it exists before setMonthData replaces it and
		// the first refresh reads it.
		attendanceRecordAdapter = new AttendanceRecordAdapter(mContext, jumpMonth, jumpYear, day, workMap);
		setMonthData(); //设置月份标题
	}

	/**
	 * 每次添加日历都重新添加一个Vlipper
	 */
	public void setMonthData() { //设置月份标题
		// The detector must exist before addGridView attaches touch listeners that call it.
		if (gestureDetector == null) {
			gestureDetector = new GestureDetector(mContext, new MyGestureListener());
		}
		// Clears any earlier grid so the flipper holds just the one grid for the reset month.
		vf_wd_flipper.removeAllViews();
		addGridView();
		attendanceRecordAdapter = new AttendanceRecordAdapter(mContext, jumpMonth,
				jumpYear, day, workMap);
		gridView.setAdapter(attendanceRecordAdapter);
		vf_wd_flipper.addView(gridView, 0);
		// Triggers onRefresh, which sets the title and loads this month's records.
		srl_wd_refresh.autoRefresh();
	}

	/**
	 * Returns to today's month and clears the remembered selection before rebuilding the calendar.
	 */
	public void backThisMonth() {
		attendanceRecordAdapter = null;
		num = -1;
		jumpYear = year_c; // 得到当前的年份
		jumpMonth = month_c; // 得到本月
		gvFlag = 0;
		setMonthData();
	}

	/**
	 * Month picked in the picker, formatted "yyyy-MM"; empty until a valid pick is made.
	 */
	private String chooseTime = "";

	/**
	 * Parses the picked month and jumps to it, but only when it differs from the shown month and
	 * both parts parsed to non-zero values.
	 */
	public void chooseTimeJumpMonth() {
		int year = DateUtils.getYear(DateUtils.getString(chooseTime,DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
		int month = DateUtils.getMonth(DateUtils.getString(chooseTime,DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
		if(!(jumpYear == year && jumpMonth == month) && year != 0 && month != 0) {
			attendanceRecordAdapter = null;
			num = -1;
			// The animation direction follows the comparison: a later month slides in from the
			// right like a forward swipe, an earlier one from the left.
			if (jumpYear < year || (jumpYear == year && jumpMonth < month)) {
				jumpYear = year;
				jumpMonth = month;
				jumpAfterMonth(0);
			} else if (jumpYear > year || (jumpYear == year && jumpMonth > month)) {
				jumpYear = year;
				jumpMonth = month;
				jumpAheadMonth(0);
			}
		}
	}

	/**
	 * Posts the year and month as JSON and, on success, replaces workList and workMap with the
	 * server's day list.
	 */
	private void getRequestMonthData(String year,String month){
		String URL=NetUrl.GET_CALENDAR_LIST;
		JSONObject paramsJSON = new JSONObject();
		try {
			paramsJSON.put("year",year);
			paramsJSON.put("month",month);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, URL, paramsJSON, true, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String response) {
				try {
					// Any parse or data error lands in the empty catch, so the grid keeps its
					// current adapter; finishRefresh still runs below.
					ResultArray<DayData> resultArray = JSON.parseObject(response.toString(),new TypeToken<ResultArray<DayData>>(){}.getType());
					workList.clear();
					workMap.clear();
					if(resultArray.getResult()!= null && resultArray.getResult().getList() != null) {
						workList = resultArray.getResult().getList();
						for(DayData dayData : workList){
							// Days with an empty day key are left out of the map, so the adapter
							// cannot match them to a cell.
							if(StringUtil.isNotEmpty(dayData.getDay())){
								workMap.put(dayData.getDay(),dayData);
							}
						}
						// A new adapter is set so the grid redraws with the freshly filled map.
						attendanceRecordAdapter = new AttendanceRecordAdapter(mContext, jumpMonth, jumpYear, day, workMap);
						gridView.setAdapter(attendanceRecordAdapter);
					}
				}catch (Exception e){ }
				// Runs whether or not parsing succeeded, so the pull-to-refresh spinner always
				// stops.
				srl_wd_refresh.finishRefresh();
			}

			@Override
			public void onFailure() { srl_wd_refresh.finishRefresh(); }
		});
	}

	@Override
	protected void initOnclickListenter() {
		findViewById(R.id.iv_wd_back).setOnClickListener(this);
		findViewById(R.id.tv_wd_thisMonth).setOnClickListener(this);
	}

	@Override
	protected void OnKeyDown(int keyCode, KeyEvent event) {
		finish();
	}

	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		// Without a network or an adapter nothing is requested, and the else branch stops the
		// spinner at once.
		if(isNetworkAvailable(mContext) && attendanceRecordAdapter != null){ //判断网络，网络异常不发送请求

			StringBuffer textDate = new StringBuffer();
			// The title is built from the adapter's year and month, e.g. "2024" and "3" give
			// "2024-3", which is then reformatted to the year-month style.
			textDate.append(attendanceRecordAdapter.getShowYear()).append("-").append(attendanceRecordAdapter.getShowMonth());
			tv_wd_calendar.setText(DateUtils.getString(textDate.toString(),DateStyleUtils.YYYY_MM));
			// Resets the detail panel, because the previous month's selected day no longer
			// applies.
			setTextView("点击日期，查看当天打卡记录！");

			if(attendanceRecordAdapter != null && StringUtil.isNotEmpty(attendanceRecordAdapter.getShowYear())
					&& StringUtil.isNotEmpty(attendanceRecordAdapter.getShowMonth())){
				getRequestMonthData(attendanceRecordAdapter.getShowYear(),attendanceRecordAdapter.getShowMonth());
			}

		}else{
			srl_wd_refresh.finishRefresh();
		}
	}

	/**
	 * Turns a fling on the grid into a month change, based only on horizontal distance; velocity
	 * is not used.
	 */
	private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
							   float velocityY) {
			// A finger moving from x=500 to x=300 gives 200 > 120 and shows the next month; moving
			// from 300 to 500 gives -200 and shows the previous month.
			if (e1.getX() - e2.getX() > 120) {
				// 像左滑动
				enterNextMonth(0);
				return true;
			} else if (e1.getX() - e2.getX() < -120) {
				// 向右滑动
				enterPrevMonth(0);
				return true;
			}
			return false;
		}
	}

	// 当前月份加一
	private void enterNextMonth(int gvFlag) {
		// The new grid is created before the adapter is made, because the adapter is set on this
		// new gridView.
		addGridView(); // 添加一个gridView
		// December rolls over to January of the next year.
		if (jumpMonth == 12) {
			jumpYear++;
			jumpMonth = 1;
		} else {
			jumpMonth++;
		}
		// Clears the selection so the first tap in the new month is handled.
		num = -1;
		attendanceRecordAdapter = new AttendanceRecordAdapter(mContext, jumpMonth, jumpYear, day, workMap);
		gridView.setAdapter(attendanceRecordAdapter);
		// The old grid sits at index 0 and the new one at 1; showNext animates to it, and
		// removeViewAt(0) drops the old grid so one child remains.
		vf_wd_flipper.addView(gridView, gvFlag + 1);
		vf_wd_flipper.setInAnimation(AnimationUtils.loadAnimation(mContext,R.anim.push_left_in));
		vf_wd_flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext,R.anim.push_left_out));
		vf_wd_flipper.showNext();
		vf_wd_flipper.removeViewAt(0);
		srl_wd_refresh.autoRefresh();
	}

	/**
	 * Same swap as enterNextMonth, but jumpYear/jumpMonth are already set by the caller, so there
	 * is no increment.
	 */
	private void jumpAfterMonth(int gvFlag){
		addGridView(); // 添加一个gridView
		attendanceRecordAdapter = new AttendanceRecordAdapter(mContext, jumpMonth, jumpYear, day, workMap);
		gridView.setAdapter(attendanceRecordAdapter);
		vf_wd_flipper.addView(gridView, gvFlag + 1);
		vf_wd_flipper.setInAnimation(AnimationUtils.loadAnimation(mContext,R.anim.push_left_in));
		vf_wd_flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext,R.anim.push_left_out));
		vf_wd_flipper.showNext();
		vf_wd_flipper.removeViewAt(0);
		srl_wd_refresh.autoRefresh();
	}

	// 当前的月份减一
	private void enterPrevMonth(int gvFlag) {
		// Mirror of enterNextMonth: January rolls back to December of the previous year, and the
		// slide-right animations are used.
		addGridView(); // 添加一个gridView
		if (jumpMonth == 1) {
			jumpYear--;
			jumpMonth = 12;
		} else {
			jumpMonth--;
		}
		num = -1;
		attendanceRecordAdapter = new AttendanceRecordAdapter(mContext,
				jumpMonth, jumpYear, day, workMap);
		gridView.setAdapter(attendanceRecordAdapter);
		vf_wd_flipper.addView(gridView, gvFlag + 1);
		vf_wd_flipper.setInAnimation(AnimationUtils.loadAnimation(mContext,
				R.anim.push_right_in));
		vf_wd_flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext,
				R.anim.push_right_out));
		vf_wd_flipper.showPrevious();
		vf_wd_flipper.removeViewAt(0);
		srl_wd_refresh.autoRefresh();
	}

	/**
	 * Backward swap to a month the caller has already stored in jumpYear/jumpMonth.
	 */
	private void jumpAheadMonth(int gvFlag){
		addGridView(); // 添加一个gridView
		attendanceRecordAdapter = new AttendanceRecordAdapter(mContext, jumpMonth, jumpYear, day, workMap);
		gridView.setAdapter(attendanceRecordAdapter);
		vf_wd_flipper.addView(gridView, gvFlag + 1);
		vf_wd_flipper.setInAnimation(AnimationUtils.loadAnimation(mContext,R.anim.push_right_in));
		vf_wd_flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext,R.anim.push_right_out));
		vf_wd_flipper.showPrevious();
		vf_wd_flipper.removeViewAt(0);
		srl_wd_refresh.autoRefresh();
	}

	/**
	 * 选择时间
	 */
	private void chooseTime(){
		// The picker shows only year and month columns; the choice is applied when the dialog is
		// dismissed, not when it is selected.
		Utils.closeInPut(this);
		TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) { //选中事件回调
				String time = DateUtils.toFormatTime(date,"yyyy-MM");
				// A result containing "1900" is ignored, so chooseTime and the title keep their
				// earlier values.
				if(!time.contains("1900")){
					tv_wd_calendar.setText(time);
					chooseTime = time;
				}
			}
		}).setType(new boolean[]{true, true, false, false, false, false})
				.setTitleSize(20)
				.setTitleText("选择月份")
				.isCenterLabel(false)
				.setSubmitColor(getResources().getColor(R.color.green_style))
				.setCancelColor(getResources().getColor(R.color.green_style)).build();
		pvTime.returnData();
		pvTime.setDate(Calendar.getInstance());
		pvTime.show();
		pvTime.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(Object o) {//弹出框关闭事件
				// The jump runs on every dismissal, including a cancel, as long as a valid month
				// was picked before.
				if(!chooseTime.contains("1900") && StringUtil.isNotEmpty(chooseTime)){
					chooseTimeJumpMonth();
				}
			}
		});
	}

	// 添加gridview
	private void addGridView() {
		// Builds a 7-column grid for one month and wires swipes and day taps to it.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		gridView = new GridView(mContext);
		gridView.setNumColumns(7);
		gridView.setColumnWidth(40);
		gridView.setGravity(Gravity.CENTER_VERTICAL);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));// 透明的选中背景
		gridView.setVerticalSpacing(1);
		gridView.setHorizontalSpacing(1);
		// Every touch is passed to the shared detector so flings on the grid change the month.
		gridView.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick( AdapterView<?> arg0,// The AdapterView where the click happened
									 View view,// The view within the AdapterView that was clicked
									 int position,// The position of the view in the adapter
									 long id// The row id of the item that was clicked
			) {
				// A cell's DayData, if it has one, is stored as the tag of its day TextView.
				TextView tv_ic_day = view.findViewById(R.id.tv_ic_day);
				DayData dayData = null;
				if(tv_ic_day.getTag() != null){
					dayData = (DayData) tv_ic_day.getTag();
				}

				// Classifies the tap by the adapter's start and end positions. With start=10 and
				// end=40: position 5 satisfies 10<=12 and 5<=33, so it is this month; position 2
				// gives 10>9, so it is the previous month; position 35 gives 35>33, so it is the
				// next month.
				int startPosition = attendanceRecordAdapter.getStartPositon();
				int endPosition = attendanceRecordAdapter.getEndPosition();
				if(startPosition <= position + 7 && position <= endPosition - 7){  //当前月
					SimpleDateFormat formatter    = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date curDate =  new Date(System.currentTimeMillis());//获取当前时间
					String str   = formatter.format(curDate).substring(0,10);
					// Tapping the already highlighted position does nothing.
					if(num != position){ //点击事件
						if(lastTextView != null){
							lastTextView.setBackgroundResource(0);
						}

						// If the cell being left was today, its green text and today background
						// are put back.
						if(lastIsTadaView){ //今日背景
							lastTextView.setTextColor(mContext.getResources().getColor(R.color.green_style)); //设置字体颜色
							lastTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.today));
							lastIsTadaView = false;
						}

						// The cell's tag holds its date; it is compared with today's "yyyy-MM-dd",
						// taken as the first 10 characters of the formatted time.
						if(DateUtils.getString(view.getTag().toString(),DateStyleUtils.YYYY_MM_DD_DH).equals(str)){ //设置今日背景
							tv_ic_day.setTextColor(mContext.getResources().getColor(R.color.white)); //设置字体颜色
							lastIsTadaView = true;
						}
						tv_ic_day.setBackgroundDrawable(getResources().getDrawable(R.drawable.calendar_other_day));
						lastTextView = tv_ic_day;
						num = position;

						// Shows one row per clock record, or a hint when the day has no data or an
						// empty list.
						if(dayData != null && dayData.getList().size() > 0){
							setItemMsg(dayData.getList());
						}else{
							setTextView("暂无当前天打卡记录");
						}
					}

					String tag = (String) view.getTag();
				}else if(startPosition >= position + 7  && position <= endPosition - 7 ){
					enterPrevMonth(gvFlag);
				}else if(startPosition <= position + 7 && position >= endPosition - 7){
					enterNextMonth(gvFlag);
				}

			}
		});

		gridView.setLayoutParams(params);
	}

	/**
	 * Replaces the detail panel's content with a single centered message.
	 */
	private void setTextView(String str){
		ll_wd_item_view.removeAllViews();
		TextView text = new TextView(mContext);
		text.setTextColor(getResources().getColor(R.color.black));
		text.setTextSize(13);
		// The top padding comes from a dimension resource so the message sits below the calendar.
		text.setPadding(20,getCount(R.dimen.px_100), 20,10);
		text.setText(str);
		text.setGravity(Gravity.CENTER_HORIZONTAL);
		text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		ll_wd_item_view.addView(text);
	}

	/**
	 * 设置天详细信息
	 */
	private void setItemMsg(List<Clock> list){
		// Rebuilds the panel with one inflated row per Clock: its location, a state label with a
		// colored background, and the time.
		ll_wd_item_view.removeAllViews();
		for(Clock clock : list){
			View v = View.inflate(mContext,R.layout.punchclock_item,null);
			TextView tv_si_qiandao_time = v.findViewById(R.id.tv_si_qiandao_time);
			TextView tv_si_state = v.findViewById(R.id.tv_si_state);
			TextView tv_si_dizhi = v.findViewById(R.id.tv_si_dizhi);
			if(StringUtil.isNotEmpty(clock.getAddress())){
				tv_si_dizhi.setText("位置: "+clock.getAddress().toString());
			}else{
				tv_si_dizhi.setText("位置: 暂无");
			}

			// Any type or status code not matched below leaves the label empty and the default
			// background in place.
			String state = "";
			// Within each type, status "1" marks start of work and "2" marks end of work.
			if("1".equals(clock.getType())){ //普通打卡
				switch (clock.getCurrentTypeStatus()){
					case "1":      //正常上下班
						if("1".equals(clock.getStatus())){
							state = "正常上班";
						}else if("2".equals(clock.getStatus())){
							state = "正常下班";
						}
						tv_si_state.setBackgroundResource(R.drawable.background_workstate_green);
						break;
					case "2":      //上下班缺卡
						if("1".equals(clock.getStatus())){
							state = "上班缺卡";
						}else if("2".equals(clock.getStatus())){
							state = "下班缺卡";
						}
						tv_si_state.setBackgroundResource(R.drawable.background_workstate_orange);
						break;
					case "3":       //上班迟到
						state = "上班迟到";
						tv_si_state.setBackgroundResource(R.drawable.background_workstate_orange);
						break;
					case "4":      //下班早退
						state = "下班早退";
						tv_si_state.setBackgroundResource(R.drawable.background_workstate_orange);
						break;
				}
			}else if("2".equals(clock.getType())){ //外勤打卡
				switch (clock.getCurrentTypeStatus()){
					case "1":      //正常上下班
						if("1".equals(clock.getStatus())){
							state = "外勤上班";
						}else if("2".equals(clock.getStatus())){
							state = "外勤下班";
						}
						tv_si_state.setBackgroundResource(R.drawable.background_workstate_blue);
						break;
					case "3":       //外勤迟到
						state = "外勤迟到";
						tv_si_state.setBackgroundResource(R.drawable.background_workstate_orange);
						break;
					case "4":      //外勤早退
						state = "外勤早退";
						tv_si_state.setBackgroundResource(R.drawable.background_workstate_orange);
						break;
				}
			}else if("3".equals(clock.getType())){
				if("1".equals(clock.getStatus())){
					state = "请假开始";
				}else if("2".equals(clock.getStatus())){
					state = "请假结束";
				}
				tv_si_state.setBackgroundResource(R.drawable.background_workstate_orange);
			}else if("5".equals(clock.getType())){
				if("1".equals(clock.getStatus())){
					state = "上班补卡";
				}else if("2".equals(clock.getStatus())){
					state = "下班补卡";
				}
				tv_si_state.setBackgroundResource(R.drawable.background_workstate_orange);
			}

			tv_si_state.setText(state);
			// Only hour and minute of the apply date are shown.
			if (StringUtil.isNotEmpty(clock.getApplyDate())){
				tv_si_qiandao_time.setText(DateUtils.getString(clock.getApplyDate(),DateStyleUtils.HH_MM));
			}else{
				tv_si_qiandao_time.setText("暂无");
			}
			ll_wd_item_view.addView(v);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back icon and the "this month" label are registered for clicks.
		switch (v.getId()) {
			case R.id.tv_wd_thisMonth:
				backThisMonth();
				break;
			case R.id.iv_wd_back:
				finish();
				break;
		}
	}

	@Override
	public void finish() {
		// Resets the static month and the selection state before closing, so they do not carry
		// over into later use.
		attendanceRecordAdapter = null;
		num = 0;
		jumpYear = year_c; // 得到当前的年份
		jumpMonth = month_c; // 得到本月
		gvFlag = 0;
		super.finish();
	}

}
