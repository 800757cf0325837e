/*
 * A screen that reads the device call log each time it resumes and groups the entries by phone
 * number into four lists: all calls, incoming, outgoing and missed. An action sheet switches
 * between these lists. Tapping a row returns its number to the calling screen with result code 100
 * and closes this one. onResume rebuilds four LinkedHashMaps keyed by number, converts each map to
 * a list, and stores the lists in displayListCollection at indexes 0 to 3, matching the sheet
 * items. A helper reads phone contacts into PhoneInfo name/number pairs.
 */
package com.ralnedor.pms.ui.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.MyCallLog;
import com.ralnedor.pms.ui.adapter.GetCallRecordAdapter;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public class GetCallRecordActivity extends BaseActivity {

	GetCallRecordAdapter mCallLogAdapter;
	ListView mCallLogListView;
	ContentResolver mContentResolver;
	/**
	 * Filled by getPhoneNumberFromMobile with one PhoneInfo per contact phone row.
	 */
	private List<PhoneInfo> list;
	private LinearLayout ll_cll_chooseList;  //点击切换菜单
	private TextView tv_cll_listName;  //菜单名称

	ArrayList<MyCallLog> mCallLogListData = new ArrayList<MyCallLog>();// 全部通话
	ArrayList<MyCallLog> mCallInListData = new ArrayList<MyCallLog>();// 呼入
	ArrayList<MyCallLog> mCallOutListData = new ArrayList<MyCallLog>();// 呼出
	ArrayList<MyCallLog> mCallNotListData = new ArrayList<MyCallLog>();// 未接来电
	/**
	 * Keyed by telephone number. The cursor is sorted newest first and LinkedHashMap keeps
	 * insertion order, so each entry is the most recent call for that number, and later rows only
	 * increase its count.
	 */
	LinkedHashMap<String, MyCallLog> mCallLogMapData = new LinkedHashMap<String, MyCallLog>();
	LinkedHashMap<String, MyCallLog> mCallInMapData = new LinkedHashMap<String, MyCallLog>();
	LinkedHashMap<String, MyCallLog> mCallOutMapData = new LinkedHashMap<String, MyCallLog>();
	LinkedHashMap<String, MyCallLog> mCallNotMapData = new LinkedHashMap<String, MyCallLog>();

	/**
	 * Index 0 holds all calls, 1 incoming, 2 outgoing and 3 missed. The ids in showListDialog
	 * index into this collection.
	 */
	List<List<MyCallLog>> displayListCollection = new ArrayList<>();


	@Override
	protected void initView(Bundle savedInstanceState) {
		// mContext is replaced with the application context, which is then used to inflate the
		// layout.
		mContext = getApplicationContext();
		View view = View.inflate(mContext, R.layout.activity_getcallrecord, null);
		addViewToParentLayout(view);
		mCallLogListView = (ListView) findViewById(R.id.call_log_listview);
		ll_cll_chooseList = (LinearLayout) findViewById(R.id.ll_cll_chooseList);
		tv_cll_listName = (TextView) findViewById(R.id.tv_cll_listName);
	}

	@Override
	protected void initTitleBar() {
		addStatusBar(findViewById(R.id.v_tfour_status_bar));
		tv_tfour_name.setText("通话记录");
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initOnclickListenter() {
		iv_tfour_back.setOnClickListener(this);
		ll_cll_chooseList.setOnClickListener(this);
	}

	@Override
	protected void OnKeyDown(int keyCode, KeyEvent event) {
		forBack();
	}

	// 返回
	private void forBack() {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_cll_chooseList:
				showListDialog(tv_cll_listName);
				break;
			case R.id.iv_tfour_back:
				forBack();
				break;
			default:
				break;
		}
	}


	/**
	 * ListDialog
	 */
	public void showListDialog(final TextView textView) {
		// names and ids are parallel arrays. Each id is both the label index and the index into
		// displayListCollection.
		final String[] names = {"全部通话", "接听电话", "拨出电话","未接来电"};
		final int[] ids = {0,1,2,3};
		ActionSheetDialog dialog = new ActionSheetDialog(this);
		dialog.builder()
				.setCancelable(true).setCanceledOnTouchOutside(true);
		for (int id : ids) {
			dialog.addSheetItem(names[id], ActionSheetDialog.SheetItemColor.Green_up,
					new ActionSheetDialog.OnSheetItemClickListener() {
						@Override
						public void onClick(int which) {
							// The enhanced-for variable id is fresh for each iteration, so each
							// item keeps its own index. Picking "未接来电" (id 3) shows list 3, the
							// missed calls.
							textView.setText(names[id]);
							setListAdapter(displayListCollection.get(id));
						}
					});
		}
		dialog.show();
	}


	@Override
	protected void onResume() {
		super.onResume();
		mContentResolver = this.getContentResolver();
		// The column indexes 0 to 5 used below depend on this projection order: _id, date,
		// duration, name, number, type.
		Cursor mCursor = mContentResolver
				.query(CallLog.Calls.CONTENT_URI, new String[] { "_id",
						"date", "duration", "name", "number", "type" }, null,
						null, "date desc");
		// The maps are cleared so that repeated resumes do not add to the old counts.
		mCallLogMapData.clear();
		mCallInMapData.clear();
		mCallOutMapData.clear();
		mCallNotMapData.clear();
		while (mCursor.moveToNext()) {
			MyCallLog nowCallLogs = new MyCallLog();
			nowCallLogs.setId(mCursor.getInt(0));
			nowCallLogs.setDate(mCursor.getLong(1));
			SimpleDateFormat sdf;
			Date nowdate = new Date();
			Date today = new Date(nowdate.getYear(), nowdate.getMonth(), nowdate.getDate());
			String dateFormat;
			// The relative label is chosen by age. Under 60 s gives "刚刚". Under an hour gives
			// whole minutes, so a call 150000 ms old gives 150000/60000 = 2, "2分钟". Under 24 hours
			// gives "今天" and under 48 hours "昨天", both measured as rolling spans rather than
			// calendar days. Anything older uses MM-dd HH:mm.
			if (nowdate.getTime() - 60 * 1000 < nowCallLogs.getDate()) {
				dateFormat = "刚刚";
			} else if (nowdate.getTime() - 60 * 60 * 1000 < nowCallLogs.getDate()) {
				dateFormat = (nowdate.getTime() - nowCallLogs.getDate()) / (60 * 1000) + "分钟";
			} else if (nowdate.getTime() - 24 * 60 * 60 * 1000 < nowCallLogs.getDate()) {
				dateFormat = "今天";
			} else if (nowdate.getTime() - 2 * 24 * 60 * 60 * 1000 < nowCallLogs.getDate()) {
				dateFormat = "昨天";
			} else {
				sdf = new SimpleDateFormat("MM-dd HH:mm");
				dateFormat = sdf.format(new Date(nowCallLogs.getDate()));
			}
			nowCallLogs.setDateFormat(dateFormat);

			nowCallLogs.setDuration(mCursor.getLong(2));
			nowCallLogs.setName(mCursor.getString(3));
			nowCallLogs.setTelNumber(mCursor.getString(4));
			nowCallLogs.setType(mCursor.getInt(5));
			MyCallLog mapCallLog = mCallLogMapData.get(nowCallLogs
					.getTelNumber());
			// On a repeat number, only the stored record's count rises, and the unstored
			// nowCallLogs goes on to the type switch. So a type map never shares an object with
			// the all-calls map.
			if (mapCallLog != null) {
				mapCallLog.setCount(mapCallLog.getCount() + 1);
			} else {
				nowCallLogs.setCount(1);
				mCallLogMapData.put(nowCallLogs.getTelNumber(), nowCallLogs);
				// The type maps get their own record so their counts stay separate.
				nowCallLogs = new MyCallLog();
				nowCallLogs.setId(mCursor.getInt(0));
				nowCallLogs.setDate(mCursor.getLong(1));
				nowCallLogs.setDateFormat(dateFormat);
				nowCallLogs.setDuration(mCursor.getLong(2));
				nowCallLogs.setName(mCursor.getString(3));
				nowCallLogs.setTelNumber(mCursor.getString(4));
				nowCallLogs.setType(mCursor.getInt(5));
			}

			// Call types other than incoming, outgoing and missed are counted only in the
			// all-calls list.
			switch (nowCallLogs.getType()) {
			case CallLog.Calls.INCOMING_TYPE:
				MyCallLog mapCallIn = mCallInMapData.get(nowCallLogs
						.getTelNumber());
				if (mapCallIn != null) {
					mapCallIn.setCount(mapCallIn.getCount() + 1);
				} else {
					nowCallLogs.setCount(1);
					mCallInMapData.put(nowCallLogs.getTelNumber(), nowCallLogs);
				}
				break;
			case CallLog.Calls.OUTGOING_TYPE:
				MyCallLog mapCallOut = mCallOutMapData.get(nowCallLogs
						.getTelNumber());
				if (mapCallOut != null) {
					mapCallOut.setCount(mapCallOut.getCount() + 1);
				} else {
					nowCallLogs.setCount(1);
					mCallOutMapData.put(nowCallLogs.getTelNumber(), nowCallLogs);
				}
				break;
			case CallLog.Calls.MISSED_TYPE:
				MyCallLog mapCallNot = mCallNotMapData.get(nowCallLogs
						.getTelNumber());
				if (mapCallNot != null) {
					mapCallNot.setCount(mapCallNot.getCount() + 1);
				} else {
					nowCallLogs.setCount(1);
					mCallNotMapData.put(nowCallLogs.getTelNumber(), nowCallLogs);
				}
				break;
			}
		}
		mCursor.close();

		mCallLogListData = new ArrayList<MyCallLog>(mCallLogMapData.values());
		mCallLogListData.toString();
		// Each resume shows the all-calls list, and tv_cll_listName is set to match.
		setListAdapter(mCallLogListData);
		tv_cll_listName.setText("全部通话");

		mCallInListData = new ArrayList<MyCallLog>(mCallInMapData.values());
		mCallInListData.toString();
		mCallOutListData = new ArrayList<MyCallLog>(mCallOutMapData.values());
		mCallOutListData.toString();
		mCallNotListData = new ArrayList<MyCallLog>(mCallNotMapData.values());
		mCallNotListData.toString();

		// The order of these add calls must match the names and ids in showListDialog.
		displayListCollection.clear();
		displayListCollection.add(mCallLogListData);
		displayListCollection.add(mCallInListData);
		displayListCollection.add(mCallOutListData);
		displayListCollection.add(mCallNotListData);


		// The listener is set again on each resume. It reads the clicked MyCallLog from the
		// current adapter and returns its number under the extra "phone".
		mCallLogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> listView, View itemView,
					int position, long itemId) {
				MyCallLog nowCallLog = (MyCallLog) listView
						.getItemAtPosition(position);
				String number = nowCallLog.getTelNumber();
				GetCallRecordActivity.this.setResult(100,new Intent().putExtra("phone",number));
				forBack();
			}
		});
	}

	private void setListAdapter(List<MyCallLog> list){
		// Each switch builds a new adapter over the chosen list instead of updating the existing
		// one.
		mCallLogAdapter = new GetCallRecordAdapter(GetCallRecordActivity.this, list,R.layout.item_getcallrecord);
		mCallLogListView.setAdapter(mCallLogAdapter);
	}

	/**
	 * 获取电话联系人信息
	 */
	private void getUserData() {
		getPhoneNumberFromMobile(mContext);
	}

	public List<PhoneInfo> getPhoneNumberFromMobile(Context mContext) {
		list = new ArrayList<PhoneInfo>();
		ContentResolver cr = mContext.getContentResolver();
		// With a null projection and selection, the query returns every phone data row. Column
		// indexes are looked up by name for each row.
		Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
		while (cursor.moveToNext()) {
			//取得联系人名字
			int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
			String name = cursor.getString(nameIndex);
			//取得电话号码
			int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
			String number = cursor.getString(numberIndex);
			PhoneInfo phoneInfo = new PhoneInfo(name,number);
			list.add(phoneInfo);
			// 当一个联系人有多个号码时，则list里有多条电话记录
		}
		cursor.close();
		return list;
	}

	/**
	 * An inner, non-static class, so each instance is tied to an enclosing activity instance.
	 */
	public class PhoneInfo {
		private String name;
		private String number;
		public PhoneInfo(String name,String number){
			this.name = name;
			this.number = number;
		}
		public String getName() {
			return name;
		}
		public String getNumber() {
			return number;
		}
	}
}
