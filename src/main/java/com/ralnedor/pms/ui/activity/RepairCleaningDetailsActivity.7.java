package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.Personnel;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.RepairCleaningList;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.ActionSheetDialog.OnSheetItemClickListener;
import com.ralnedor.pms.ui.widget.ActionSheetDialog.SheetItemColor;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import java.util.Date;
import java.util.List;

/**
 * Detail screen for a repair, cleaning or isBjWxBj "4" order. Each request method posts to the
 * endpoint picked by isBjWxBj, tells list screens to refresh on status code "200", then calls
 * forBack().
 */
public class RepairCleaningDetailsActivity extends BaseActivity {

	private TextView tv_dwo_wccengdanf,tv_dwrw_grwccengdanf;
	/** 成担方 */
	private String cDanfang = "";

	private EditText et_dwrw_grwczuizhongfy;//最终费用
	private EditText et_dwrw_grwcbeizu;//备注

	private EditText et_ddm_zjclcdje;
	private EditText et_ddm_ziclbeizu;

	/** 是否是保洁或者维修*/
	private String isBjWxBj = "";
	/** 是否是房屋保洁或者维修*/
	private String ishouseInfo = "";
	private RepairCleaningList repairCleaningList;
	private EditText et_dwo_zuizhongfy;
	private EditText et_dwo_ysbeizu;
	private EditText et_dwo_bhyy;
	private Personnel user = null;
	/** 完成时间*/
	private TextView mWCTime;
	/** 到期时间*/
	private TextView mDQTime;
	/** 用户名 */
	private EditText mUserName;
	/** 密码*/
	private EditText mPassword;
	/**
	 * 维修增加最终费用以及结束保洁
	 */
	private void setZJClRequest(List<PicUrl> bigImageUrlList) {
		// Posts the final fee (totalPrice), note (repairDetail), chengdanType and picture list,
		// stamped with the device's current time.
		String url = "";
		JSONObject paramsJSON = new JSONObject();
		try {
			// Only codes "1" and "2" are handled here. The complete, accept and reject requests
			// also handle "4"; this one and the assign request do not.
			if (StringUtil.isEmpty(isBjWxBj)) {
				if (isBjWxBj.equals("1")) {// 维修成担单请求
					url = NetUrl.WX_ZJCL;
					// The time comes from the device clock when the request is built, not from any
					// field on screen.
					paramsJSON.put("weixiuTime",getTime(new Date(System.currentTimeMillis())));
				} else if (isBjWxBj.equals("2")) {// 保洁成担单请求
					url = NetUrl.BJ_ZJCL;
					paramsJSON.put("baojieTime",getTime(new Date(System.currentTimeMillis())));
				}
			}
			if (et_ddm_zjclcdje != null) {
				paramsJSON.put("totalPrice",et_ddm_zjclcdje.getText().toString());
			}
			if (et_ddm_ziclbeizu != null) {
				paramsJSON.put("repairDetail",et_ddm_ziclbeizu.getText().toString());
			}
			// repairCleaningList is used here without a null check, so it must be set before this
			// method runs.
			if (StringUtil.isEmpty(repairCleaningList.getId())) {
				paramsJSON.put("id", repairCleaningList.getId());
			}
			// cDanfang holds whichever party was picked last in either payer dialog. It stays ""
			// if none was picked.
			paramsJSON.put("chengdanType", cDanfang);
			paramsJSON.put("picList", bigImageUrlList);

		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url, paramsJSON,
				true, new AbHttpResponseListenerInterface() {

					@Override
					public void onSuccess(String content) {
						// The "status" member is itself parsed as a JSON object. Its "code" of
						// "200" means success; any other code shows the server's "msg".
						JSONObject listJSON = JSON.parseObject(content);
						JSONObject statusJSON = JSON.parseObject(listJSON
								.getString("status"));
						String code = statusJSON.getString("code");
						if (StringUtil.isEmpty(code)) {
							if (code.equals("200")) {
								showToast("提交成功!");
								closeAllChooseAnim();
								// When ishouseInfo passes the check, the house-side list gets the
								// refresh broadcast unless ishouseInfo is "3". Otherwise the
								// rent-side action is chosen by isBjWxBj.
								if (StringUtil.isEmpty(ishouseInfo)) {
									if (!"3".equals(ishouseInfo)) {
										Intent intent2 = new Intent(
												"houseRepaicCleaningDetailsInfo");
										mContext.sendBroadcast(intent2);
									}
								}else {
									if (StringUtil.isEmpty(isBjWxBj)) {
										if (isBjWxBj.equals("1")) {// 维修
											Intent intent2 = new Intent(
													"rentRepaiInfo");
											mContext.sendBroadcast(intent2);
										} else if (isBjWxBj.equals("2")) {// 保洁
											Intent intent2 = new Intent(
													"rentCleaningInfo");
											mContext.sendBroadcast(intent2);
										}
									}
								}

								// The broadcasts are sent before forBack(), so listening screens
								// are told to refresh before this screen goes away.
								forBack();

							} else {
								Utils.showToast(RepairCleaningDetailsActivity.this, statusJSON.getString("msg"));
							}

						}
					}

					// A failed request is ignored: no toast is shown and the screen stays open.
					@Override
					public void onFailure() { }
				});
	}

	/**
	 * 指派 请求接口
	 */
	private void setAssignRequest() {
		// Assigns the order to the chosen person (user) under the company code kept from login.
		String url = "";
		JSONObject paramsJSON = new JSONObject();
		try {
			if (StringUtil.isEmpty(isBjWxBj)) {
				if (isBjWxBj.equals("1")) {// 维修
					url = NetUrl.SETZUHOUWXZHIPAI;
				} else if (isBjWxBj.equals("2")) {// 保洁
					url = NetUrl.SETZUHOUBJZHIPAI;
				}
			}
			// Falls back to "" when no company code is cached.
			paramsJSON.put("gcid", BaseApplication.mCache
					.getString("login_companyCode", "").toString());
			if (repairCleaningList != null) {
				if (StringUtil.isEmpty(repairCleaningList.getId())) {
					paramsJSON.put("id", repairCleaningList.getId());
				}
			}
			// If no person was picked (user is null), personsInvolvedId is left out of the
			// request.
			if (user != null) {
				if (StringUtil.isEmpty(user.getId())) {
					paramsJSON.put("personsInvolvedId", user.getId());
				}
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url, paramsJSON,
				true, new AbHttpResponseListenerInterface() {

					@Override
					public void onSuccess(String content) {
						JSONObject listJSON = JSON.parseObject(content);
						JSONObject statusJSON = JSON.parseObject(listJSON
								.getString("status"));
						String code = statusJSON.getString("code");
						if (StringUtil.isEmpty(code)) {
							if (code.equals("200")) {
								showToast("指派成功!");
								closeAllChooseAnim();
								if (StringUtil.isEmpty(ishouseInfo)) {
									if (!"3".equals(ishouseInfo)) {
										Intent intent2 = new Intent(
												"houseRepaicCleaningDetailsInfo");
										mContext.sendBroadcast(intent2);
									}
								}else {
									if (StringUtil.isEmpty(isBjWxBj)) {
										if (isBjWxBj.equals("1")) {// 维修
											Intent intent2 = new Intent(
													"rentRepaiInfo");
											mContext.sendBroadcast(intent2);
										} else if (isBjWxBj.equals("2")) {// 保洁
											Intent intent2 = new Intent(
													"rentCleaningInfo");
											mContext.sendBroadcast(intent2);
										}
									}
								}

								forBack();
							} else {
								Utils.showToast(RepairCleaningDetailsActivity.this, statusJSON.getString("msg"));
							}

						}
					}

					@Override
					public void onFailure() { }
				});
	}

	/**
	 * 到房主人完成维修/保洁
	 */
	private void setDtGrRequest(List<PicUrl> bigImageUrlList) {
		// Posts the on-site completion: fee, note, payer and pictures. For code "4" it also sends
		// completion and expiry times and an account name and password.
		String url = "";
		JSONObject paramsJSON = new JSONObject();
		try {
			if (StringUtil.isEmpty(isBjWxBj)) {
				if (isBjWxBj.equals("1")) {// 维修
					url = NetUrl.WX_DATGRSCWX;
				} else if (isBjWxBj.equals("2")) {// 保洁
					url = NetUrl.BJ_DATGRSCWX;
				}else if(isBjWxBj.equals("4")){
					url = NetUrl.KD_DATGRSCWX;
					paramsJSON.put("wancheng", mWCTime.getText().toString());
					paramsJSON.put("maturityTime", mDQTime.getText().toString());
					paramsJSON.put("nickName", mUserName.getText().toString());
					paramsJSON.put("password", mPassword.getText().toString());
				}
			}
			if (et_dwrw_grwczuizhongfy != null) {
				paramsJSON.put("totalPrice",et_dwrw_grwczuizhongfy.getText().toString());
			}
			if (et_dwrw_grwcbeizu != null) {
				paramsJSON.put("repairDetail",et_dwrw_grwcbeizu.getText().toString());
			}
			// repairCleaningList is used without a null check, as in setZJClRequest.
			if (StringUtil.isEmpty(repairCleaningList.getId())) {
				paramsJSON.put("id", repairCleaningList.getId());
			}
			paramsJSON.put("chengdanType", cDanfang);
			paramsJSON.put("picList", bigImageUrlList);

		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url, paramsJSON,
				true, new AbHttpResponseListenerInterface() {

					@Override
					public void onSuccess(String content) {
						JSONObject listJSON = JSON.parseObject(content);
						JSONObject statusJSON = JSON.parseObject(listJSON
								.getString("status"));
						String code = statusJSON.getString("code");
						if (StringUtil.isEmpty(code)) {
							if (code.equals("200")) {
								showToast("提交成功!");
								closeAllChooseAnim();
								if (StringUtil.isEmpty(ishouseInfo)) {
									if (!"3".equals(ishouseInfo)) {
										Intent intent2 = new Intent(
												"houseRepaicCleaningDetailsInfo");
										mContext.sendBroadcast(intent2);
									}
								}else {
									if (StringUtil.isEmpty(isBjWxBj)) {
										if (isBjWxBj.equals("1")) {// 维修
											Intent intent2 = new Intent(
													"rentRepaiInfo");
											mContext.sendBroadcast(intent2);
										} else if (isBjWxBj.equals("2")) {// 保洁
											Intent intent2 = new Intent(
													"rentCleaningInfo");
											mContext.sendBroadcast(intent2);
										}else if(isBjWxBj.equals("4")){
											Intent intent2 = new Intent(
													"rentbroadbandInfo");
											mContext.sendBroadcast(intent2);
										}
									}
								}

								forBack();
							} else {
								Utils.showToast(RepairCleaningDetailsActivity.this, statusJSON.getString("msg"));
							}

						}
					}

					@Override
					public void onFailure() { }
				});
	}


	/**
	 * 验收成担房
	 */
	private void showYsCDFDialog() {
		// Payer picker for the acceptance form. Codes: "1" company (公司), "2" tenant (租户), "3"
		// owner (业主).
		ActionSheetDialog dialog = new ActionSheetDialog(this);
		dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
		// 添加公司
		dialog.addSheetItem("公司", SheetItemColor.Green_up,
				new OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						// The code stored in cDanfang goes out as chengdanType; the label is only
						// for display.
						cDanfang = "1";
						tv_dwo_wccengdanf.setText("公司");
					}
				});
		// 添加租户
		dialog.addSheetItem("租户", SheetItemColor.Green_up,
				new OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						cDanfang = "2";
						tv_dwo_wccengdanf.setText("租户");
					}
				});
		// 添加业主
		dialog.addSheetItem("业主", SheetItemColor.Green_up,
				new OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						cDanfang = "3";

						tv_dwo_wccengdanf.setText("业主");
					}
				});
		dialog.show();
	}

	/**
	 * 到房主人完成成担方 成担方
	 */
	private void showGrwcCDFDialog() {
		// Same three codes as showYsCDFDialog, but the label goes to tv_dwrw_grwccengdanf. Both
		// pickers write the shared cDanfang.
		ActionSheetDialog dialog = new ActionSheetDialog(this);
		dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
		// 添加公司
		dialog.addSheetItem("公司", SheetItemColor.Green_up,
				new OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						cDanfang = "1";
						tv_dwrw_grwccengdanf.setText("公司");
					}
				});
		// 添加租户
		dialog.addSheetItem("租户", SheetItemColor.Green_up,
				new OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						cDanfang = "2";
						tv_dwrw_grwccengdanf.setText("租户");
					}
				});
		// 添加业主
		dialog.addSheetItem("业主", SheetItemColor.Green_up,
				new OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						cDanfang = "3";

						tv_dwrw_grwccengdanf.setText("业主");
					}
				});
		dialog.show();
	}

	/**
	 * Posts the acceptance with its final fee (totalPrice), remark (checkRemark) and payer.
	 */
	private void setWanCYsRequest() {
		String url = "";
		JSONObject paramsJSON = new JSONObject();
		try {
			if (StringUtil.isEmpty(isBjWxBj)) {
				if (isBjWxBj.equals("1")) {// 维修
					url = NetUrl.WX_OKYS;
				} else if (isBjWxBj.equals("2")) {// 保洁
					url = NetUrl.BJ_OKYS;
				}else if(isBjWxBj.equals("4")){
					url = NetUrl.KD_OKYS;
				}
			}
			if (repairCleaningList != null) {
				if (StringUtil.isEmpty(repairCleaningList.getId())) {
					paramsJSON.put("id", repairCleaningList.getId());
				}
				// Here chengdanType, totalPrice and checkRemark are sent only when
				// repairCleaningList is set. Without it, only the endpoint is posted to.
				paramsJSON.put("chengdanType", cDanfang);
				if (et_dwo_zuizhongfy != null) {
					paramsJSON.put("totalPrice",et_dwo_zuizhongfy.getText().toString());
				}
				if (et_dwo_ysbeizu != null) {
					paramsJSON.put("checkRemark",et_dwo_ysbeizu.getText().toString());
				}
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url, paramsJSON,
				true, new AbHttpResponseListenerInterface() {

					@Override
					public void onSuccess(String content) {
						JSONObject listJSON = JSON.parseObject(content);
						JSONObject statusJSON = JSON.parseObject(listJSON
								.getString("status"));
						String code = statusJSON.getString("code");
						if (StringUtil.isEmpty(code)) {
							if (code.equals("200")) {
								showToast("提交成功!");
								closeAllChooseAnim();
								if (StringUtil.isEmpty(ishouseInfo)) {
									if (!"3".equals(ishouseInfo)) {
										Intent intent2 = new Intent(
												"houseRepaicCleaningDetailsInfo");
										mContext.sendBroadcast(intent2);
									}
								}else {
									if (StringUtil.isEmpty(isBjWxBj)) {
										if (isBjWxBj.equals("1")) {// 维修
											Intent intent2 = new Intent(
													"rentRepaiInfo");
											mContext.sendBroadcast(intent2);
										} else if (isBjWxBj.equals("2")) {// 保洁
											Intent intent2 = new Intent(
													"rentCleaningInfo");
											mContext.sendBroadcast(intent2);
										}else if(isBjWxBj.equals("4")){
											Intent intent2 = new Intent(
													"rentbroadbandInfo");
											mContext.sendBroadcast(intent2);
										}
									}
								}

								forBack();
							} else {
								Utils.showToast(RepairCleaningDetailsActivity.this, statusJSON.getString("msg"));
							}

						}
					}

					@Override
					public void onFailure() { }
				});
	}

	/**
	 * Posts the reject reason (rejectMark) typed in et_dwo_bhyy.
	 */
	private void setWanCBHRequest() {
		String url = "";
		JSONObject paramsJSON = new JSONObject();
		try {
			if (StringUtil.isEmpty(isBjWxBj)) {
				if (isBjWxBj.equals("1")) {// 维修
					url = NetUrl.WX_OKBH;
				} else if (isBjWxBj.equals("2")) {// 保洁
					url = NetUrl.BJ_OKBH;
				}else if(isBjWxBj.equals("4")){
					url = NetUrl.KD_OKBH;
				}
			}
			// When repairCleaningList is null, the request goes out with neither id nor
			// rejectMark.
			if (repairCleaningList != null) {
				if (StringUtil.isEmpty(repairCleaningList.getId())) {
					paramsJSON.put("id", repairCleaningList.getId());
				}
				if (et_dwo_bhyy != null) {
					paramsJSON.put("rejectMark",et_dwo_bhyy.getText().toString());
				}
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url, paramsJSON,
				true, new AbHttpResponseListenerInterface() {

					@Override
					public void onSuccess(String content) {
						JSONObject listJSON = JSON.parseObject(content);
						JSONObject statusJSON = JSON.parseObject(listJSON
								.getString("status"));
						String code = statusJSON.getString("code");
						if (StringUtil.isEmpty(code)) {
							if (code.equals("200")) {
								showToast("提交成功!");
								closeAllChooseAnim();
								if (StringUtil.isEmpty(ishouseInfo)) {
									if (!"3".equals(ishouseInfo)) {
										Intent intent2 = new Intent(
												"houseRepaicCleaningDetailsInfo");
										mContext.sendBroadcast(intent2);
									}
								}else {
									if (StringUtil.isEmpty(isBjWxBj)) {
										if (isBjWxBj.equals("1")) {// 维修
											Intent intent2 = new Intent(
													"rentRepaiInfo");
											mContext.sendBroadcast(intent2);
										} else if (isBjWxBj.equals("2")) {// 保洁
											Intent intent2 = new Intent(
													"rentCleaningInfo");
											mContext.sendBroadcast(intent2);
										}else if(isBjWxBj.equals("4")){
											Intent intent2 = new Intent(
													"rentbroadbandInfo");
											mContext.sendBroadcast(intent2);
										}
									}
								}

								forBack();
							} else {
								Utils.showToast(RepairCleaningDetailsActivity.this, statusJSON.getString("msg"));
							}

						}
					}

					@Override
					public void onFailure() { }
				});
	}
}
