/*
 * Posts a user request through AbHttpManager and, on a "200" reply, stores the parsed user and its
 * permissions, then reports the outcome to the caller's Handler. The caller reads the message's
 * what value: 0 when a user was stored, 1 when the status was not "200", the result was null or a
 * step threw, and 2 when the request itself failed. Permissions reach PermissionManager only on
 * success and only when the list is non-empty, so an empty list leaves the earlier permissions in
 * place.
 */
package com.ralnedor.pms.manager;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.Permission;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.User;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class FQManager {

	private static FQManager mFQMangerUtil = null;

	/**
	 * The instance is created on the first call, and later calls return that same object.
	 */
	public static FQManager getFQManagerUtil() {
		if (mFQMangerUtil == null) {
			mFQMangerUtil = new FQManager();
		}
		return mFQMangerUtil;
	}

	public void getUserMain(String url, JSONObject paramsJSON, final Context mContext, final Handler mHandler) {
		AbHttpManager.getInstance().post(mContext, url, paramsJSON, false,
				new AbHttpResponseListenerInterface() {

					@Override
					public void onSuccess(String response) {
						try {
							if ("200".equals(Utils.jsonResult(mContext, response))) {
								ResultObj<User> baseResult = new ResultObj<User>();
								// The empty ResultObj built on the line above is replaced by the
								// parsed object.
								baseResult = JSON.parseObject(response.toString(), new TypeToken<ResultObj<User>>() {}.getType());
								// The three login values are read before the user is written and
								// are then written back unchanged, each with its own commit.
								String companyCode = BaseApplication.mCache.getString("login_companyCode","").toString();
								String accountName = BaseApplication.mCache.getString("login_userName","").toString();
								String accountPWD = BaseApplication.mCache.getString("login_password","").toString();
								if (baseResult.getResult() != null) {
									BaseApplication.mCacheEditor.putString("user", JSON.toJSONString(baseResult.getResult())).commit();
									BaseApplication.mCacheEditor.putString("login_companyCode", companyCode).commit();
									BaseApplication.mCacheEditor.putString("login_userName", accountName).commit();
									BaseApplication.mCacheEditor.putString("login_password", accountPWD).commit();
									
									if (baseResult.getResult().getSystemResourcesList() != null && baseResult.getResult().getSystemResourcesList().size() > 0) {
										// The map is keyed by mark, so if two permissions share a
										// mark the later one in the list wins; for example, A and
										// B both marked "x" leave only B.
										Map<String,Permission> map = new HashMap<>();
										for (Permission permission : baseResult.getResult().getSystemResourcesList()) {
											map.put(permission.getMark(), permission);
										}
										PermissionManager.instance().setPermission(map);
									}
									
									mHandler.sendEmptyMessage(0);
								} else {
									mHandler.sendEmptyMessage(1);
								}
							} else {
								mHandler.sendEmptyMessage(1);
							}
						} catch (Exception e) {
							// An exception thrown while parsing or storing ends in message 1, the
							// same as a non-"200" status.
							mHandler.sendEmptyMessage(1);
							e.printStackTrace();
						}

					}

					@Override
					public void onFailure() {
						mHandler.sendEmptyMessage(2);
					}
				});
	}
}
