/*
 * Handles push broadcasts and turns a notification's "code" extra into an action: counting the
 * push, opening a screen or sending a refresh broadcast. onReceive picks the branch from the
 * intent action. A notification that arrives while the app is in front goes to judgeCode with
 * isClickOpen true, which for handled codes only calls PushNumStatisticsUtils.setPushNum(true). An
 * opened notification goes with false, which calls setPushNum(false) and starts the target screen.
 * After an opened notification, judgeCode may also start GestureUnlockActivity, using up the
 * background flag that GestureUnlockReceiver sets. Custom messages are forwarded as a broadcast
 * only while MainActivity is in front.
 */
package com.ralnedor.pms.receiver;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.FragmentSwitchPageBean;
import com.ralnedor.pms.ui.activity.AttendanceApprovalActivity;
import com.ralnedor.pms.ui.activity.AttendancePunchClockActivity;
import com.ralnedor.pms.ui.activity.GestureUnlockActivity;
import com.ralnedor.pms.ui.activity.HousingDetailsActivity;
import com.ralnedor.pms.ui.activity.MainActivity;
import com.ralnedor.pms.ui.activity.MyTenantActivity;
import com.ralnedor.pms.ui.activity.NoticeListActivity;
import com.ralnedor.pms.ui.activity.RepairCleaningComplainListActivity;
import com.ralnedor.pms.ui.activity.ResetTenancyDetailsActivity;
import com.ralnedor.pms.ui.activity.TodoListActivity;
import com.ralnedor.pms.utils.ExampleUtil;
import com.ralnedor.pms.utils.PreferenceUtils;
import com.ralnedor.pms.utils.PushNumStatisticsUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";
	private String code = "";
	/**
	 * This is set true when the app is in front at receive time, and nothing in this class sets it
	 * back to false.
	 */
	boolean isAppRunning = false;
	private String field = "";
	private String content = "";
	private Dialog torentpush;

	@Override
	public void onReceive(Context context, Intent intent) {
		// The outer catch also covers a null extras bundle, so a bad broadcast is logged and
		// dropped instead of ending the receiver.
		try {
			Bundle bundle = intent.getExtras();
			if (isAppOnForeground(context)) {
				isAppRunning = true;
			}
			if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
				bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
				processCustomMessage(context, bundle);
			} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
				int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
				Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
				// A received notification is acted on only while the app is in front; otherwise
				// only its ID is logged.
				if (isAppRunning) {
					try {
						content = bundle.getString(JPushInterface.EXTRA_ALERT);
						field = bundle.getString(JPushInterface.EXTRA_EXTRA);
						// EXTRA_EXTRA must hold JSON object text, and a value that is not JSON or
						// has no "code" key throws JSONException, which skips the notification.
						JSONObject js = new JSONObject(field);
						code = js.getString("code");
						// org.json's getString never returns null, so this check in effect drops
						// only an empty code.
						if (code != null && !code.equals("")) {
							judgeCode(code, context, true, js);
						}
					} catch (JSONException e) {

						e.printStackTrace();
					}
				}
			} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
				// An opened notification is handled whatever the app state, with isClickOpen false
				// so that the target screen is started.
				try {

					content = bundle.getString(JPushInterface.EXTRA_ALERT);
					field = bundle.getString(JPushInterface.EXTRA_EXTRA);
					JSONObject js = new JSONObject(field);
					code = js.getString("code");
					if (code != null && !code.equals("")) {
						judgeCode(code, context, false, js);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
				intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Builds a readable dump of the bundle: the notification ID as an int, the connection flag
		// as a boolean, each key of the extras JSON on its own line, and every other key as a
		// string.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				// An empty extras string is logged and left out of the dump.
				if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					Log.e(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	// send msg to MainActivity
	private void processCustomMessage(Context context, Bundle bundle) {
		// Nothing is sent unless MainActivity reports that it is in front.
		if (MainActivity.isForeground) {
			String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
			msgIntent.putExtra("message", message);
			// The extras are attached only when they parse as a JSON object with at least one key,
			// so "{}" is dropped; a parse error is ignored and the message alone is still
			// broadcast.
			if (!ExampleUtil.isEmpty(extras)) {
				try {
					JSONObject extraJson = new JSONObject(extras);
					if (null != extraJson && extraJson.length() > 0) {
						msgIntent.putExtra("extras", extras);
					}
				} catch (JSONException e) {

				}

			}
			context.sendBroadcast(msgIntent);
		}
	}

	/**
	 * Acts on one push code. When isClickOpen is true, the push is counted and the method returns
	 * before any screen opens. When it is false, the push is counted the other way, the matching
	 * screen opens and the gesture unlock check runs. Codes 2, 10, 11, 12 and 15, and any code not
	 * listed, do nothing inside the switch.
	 */
	private void judgeCode(String code, Context  context,boolean isClickOpen, JSONObject js) {
		if (code.equals("") || code == null) {
			return;

		} else {
			// The notification style with the app's status bar icon is registered under builder id
			// 1 on every call, before the code is examined.
			BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
			builder.statusBarDrawable = R.drawable.jpush_notification_icon;// 设置通知栏小图标
			JPushInterface.setPushNotificationBuilder(1, builder);
			switch (code) {
			case "1":
				if (isClickOpen) {
					
					PushNumStatisticsUtils.setPushNum(true);
					
					return;
				}
				PushNumStatisticsUtils.setPushNum(false);
				
				// NEW_TASK is required because the context belongs to a receiver and not an
				// Activity, and CLEAR_TASK drops the app's existing back stack so the target
				// becomes the only screen.
				context.startActivity(new Intent(context, NoticeListActivity.class)
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
				break;
			case "2":
				break;
			case "3":
				if (isClickOpen) {
					PushNumStatisticsUtils.setPushNum(true);
					return;
				}
				PushNumStatisticsUtils.setPushNum(false);
				Bundle bundle = new Bundle();
				// Codes 3, 4 and 6 open the same list screen and differ only in the "Corner"
				// extra, which is "1", "0" and "2".
				bundle.putString("Corner", "1");
				context.startActivity(new Intent(context, RepairCleaningComplainListActivity.class).putExtras(bundle)
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
				break;

			case "4":
				if (isClickOpen) {
					PushNumStatisticsUtils.setPushNum(true);
					return;
				}
				PushNumStatisticsUtils.setPushNum(false);
				Bundle bundle2 = new Bundle();
				bundle2.putString("Corner", "0");
				context.startActivity(new Intent(context, RepairCleaningComplainListActivity.class).putExtras(bundle2)
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
				break;
			case "5":
				try {
					if (js != null) {
						// getString throws when houseId or houseType is missing, and the catch
						// then skips this push entirely; an empty value also skips it, so neither
						// the count nor the screen happens.
						if (StringUtil.isNotEmpty(js.getString("houseId")) && StringUtil.isNotEmpty(js.getString("houseType"))) {
							if (isClickOpen) {
								PushNumStatisticsUtils.setPushNum(true);
								return;
							}
							PushNumStatisticsUtils.setPushNum(false);
							context.startActivity(
									new Intent(context, HousingDetailsActivity.class).putExtra("id", js.getString("houseId"))
											.putExtra("code", js.getString("houseType")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case "6":
				if (isClickOpen) {
					PushNumStatisticsUtils.setPushNum(true);
					return;
				}
				PushNumStatisticsUtils.setPushNum(false);
				Bundle bundle3 = new Bundle();
				bundle3.putString("Corner", "2");
				context.startActivity(new Intent(context, RepairCleaningComplainListActivity.class).putExtras(bundle3)
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
				break;
			case "7":
				if (isClickOpen) {
					PushNumStatisticsUtils.setPushNum(true);
					return;
				}
				PushNumStatisticsUtils.setPushNum(false);
				// Codes 7, 8, 9 and 13 all open MainActivity and pass the code on as "pushCode".
				context.startActivity(new Intent(context, MainActivity.class).putExtra(
						"pushCode", "7").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
				break;
			case "8":
				if (isClickOpen) {
					PushNumStatisticsUtils.setPushNum(true);
					return;
				}
				PushNumStatisticsUtils.setPushNum(false);
				context.startActivity(new Intent(context, MainActivity.class).putExtra(
						"pushCode", "8").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
				break;
			case "9":
				if (isClickOpen) {
					PushNumStatisticsUtils.setPushNum(true);
					return;
				}
				PushNumStatisticsUtils.setPushNum(false);
				context.startActivity(new Intent(context, MainActivity.class).putExtra(
						"pushCode", "9").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
				break;
			case "10":
				break;
			case "11":
				break;

			case "12":
				break;
			case "13":
				if (isClickOpen) {
					PushNumStatisticsUtils.setPushNum(true);
					return;
				}
				PushNumStatisticsUtils.setPushNum(false);
				context.startActivity(new Intent(context, MainActivity.class).putExtra(
						"pushCode", "13").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK));
				break;
			
			case "14":// 未处理消息
				if (isClickOpen) {
					PushNumStatisticsUtils.setPushNum(true);
					return;
				}
				PushNumStatisticsUtils.setPushNum(false);
				context.startActivity(new Intent(context, TodoListActivity.class).setFlags(
						Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
				break;

			case "15":
				break;

			case "16":
				if (isClickOpen) {
					PushNumStatisticsUtils.setPushNum(true);
					return;
				}
				PushNumStatisticsUtils.setPushNum(false);
				context.startActivity(new Intent(context, AttendanceApprovalActivity.class).setFlags(
						Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK));

				break;

			case "17":

				if (isClickOpen) {
					PushNumStatisticsUtils.setPushNum(true);
					return;
				}
				PushNumStatisticsUtils.setPushNum(false);
				Bundle bundle22 = new Bundle();
				// Unlike the other screens, codes 17 and 18 only add NEW_TASK, so the existing
				// back stack is kept; they differ only in "page", which is 3 here and 4 for code
				// 18.
				bundle22.putInt("position", 1);
				bundle22.putInt("page", 3);
				context.startActivity(new Intent(context, AttendancePunchClockActivity.class).putExtras(bundle22)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

				break;

			case "18":

				if (isClickOpen) {
					PushNumStatisticsUtils.setPushNum(true);
					return;
				}
				PushNumStatisticsUtils.setPushNum(false);
				Bundle bundle23 = new Bundle();
				bundle23.putInt("position", 1);
				bundle23.putInt("page", 4);
				context.startActivity(new Intent(context, AttendancePunchClockActivity.class).putExtras(bundle23)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

				break;

			case "19":
				if (isClickOpen) {
					PushNumStatisticsUtils.setPushNum(true);
					return;
				}
				PushNumStatisticsUtils.setPushNum(false);
				Bundle refreshBundle = new Bundle();
				// Code 19 opens no screen and instead sends a refresh broadcast that carries a
				// FragmentSwitchPageBean for page 0.
				refreshBundle.putSerializable(context.getString(R.string.fragment_switch_page),
						new FragmentSwitchPageBean().switchPage(0).refreshOne(0));
				context.sendBroadcast(new Intent(context.getString(R.string.OwnerToRefreshReceiver)).putExtras(refreshBundle));
				break;

			case "22":
				if (isClickOpen) {
					PushNumStatisticsUtils.setPushNum(true);
					return;
				}
				PushNumStatisticsUtils.setPushNum(false);
				Bundle bundle25 = new Bundle();
				// A missing id or type is only logged, and the details screen still starts with
				// whatever was already put in the bundle.
				try {
					bundle25.putString("id", js.getString("id"));
					bundle25.putString("type",js.getString("type"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				context.startActivity(new Intent(context, ResetTenancyDetailsActivity.class).putExtras(bundle25)
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
				break;
			case "23":
				if (isClickOpen) {
					PushNumStatisticsUtils.setPushNum(true);
					return;
				}
				PushNumStatisticsUtils.setPushNum(false);
				Bundle bundle26 = new Bundle();
				// The tenant list opens only if Utils.havePermissions allows this mark; without it
				// the push is counted and nothing opens.
				if (Utils.havePermissions(context, true, "fq_ht_zk_lbck")) {
					bundle26.putInt("position", 0);
					bundle26.putInt("statusType", 6);
					context.startActivity(new Intent(context, MyTenantActivity.class).putExtras(bundle26).putExtra(
							"pushCode", "23").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
				}
				break;
			
			}

			// The gesture check runs only for opened notifications, after the switch above has
			// handled the code.
			if (!isClickOpen) {
				if (BaseApplication.mCache != null
						&& StringUtil.isNotEmpty(BaseApplication.mCache.getString("login_userName",""))) {
					// The saved user name is used as the preference key, and a non-empty value
					// under that key is required before the unlock screen can appear.
					if (StringUtil.isNotEmpty(
							PreferenceUtils.getString(context, BaseApplication.mCache.getString("login_userName","")))) {
						BaseApplication mApplication = ((BaseApplication) context.getApplicationContext());
	
						// Both conditions must hold: the app is not in front, and
						// GestureUnlockReceiver has flagged a background period. The flag is
						// cleared before the screen starts, so another opened notification will
						// not open it again until the next "short" broadcast.
						if (!isAppOnForeground(context) && mApplication.isReceptionBackstage()) {
	
							mApplication.setReceptionBackstage(false);
							context.startActivity(new Intent(context, GestureUnlockActivity.class)
									.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
						
						}
					}
				}
			}
		}
	}

	@SuppressWarnings("deprecation")
	public static boolean isAppOnForeground(final Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the top task is requested, and an empty list counts as not in front.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (!tasks.isEmpty()) {
			ComponentName topActivity = tasks.get(0).topActivity;
			// The app counts as in front when the top activity belongs to this app's own package.
			if (topActivity.getPackageName().equals(context.getPackageName())) {
				return true;
			}
		}
		return false;
	}

}
