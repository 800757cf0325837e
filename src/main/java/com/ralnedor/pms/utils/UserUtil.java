/*
 * Keeps the current user's record in a static cache. The first read loads it lazily from
 * PreferenceUtils, and setting a non-null user writes it back there. The field getters all go
 * through getUser and return an empty string (or 0 for the coordinates) when there is no user, so
 * callers never receive null from them.
 */
package com.ralnedor.pms.utils;

import com.ralnedor.pms.bean.User;

public class UserUtil {

	/**
	 * Shared in-memory cache read by every getter through getUser; null means nothing has been
	 * loaded yet or the cache was cleared with setUser(null).
	 */
	private static User mUser;

	/**
	 * 获取用户信息
	 * 
	 * @return
	 */
	public static User getUser() {
		// Lazy load on first access; if preferences also yield null, the cache stays null and the
		// next call tries the load again.
		if (mUser == null) {
			mUser = PreferenceUtils.getUserData();
		}
		return mUser;
	}

	/**
	 * 设置用户信息
	 * 
	 * @param user
	 */
	public static void setUser(User user) {
		// Passing null clears only the cached copy and leaves the stored preference data
		// untouched, so a later getUser call reloads the previously saved user.
		mUser = user;
		if (mUser != null) {
			PreferenceUtils.setUserData(user);
		}
	}

	/**
	 * 获取GCID
	 * 
	 * @return
	 */
	public static String getGcid() {
		// getUser is called up to three times here, but once mUser is set each call just returns
		// the cached object without reading preferences again.
		if (getUser() != null
				&& !StringUtil.isNotEmpty(getUser().getGcid())) {
			return getUser().getGcid();
		} else {
			return "";
		}
	}

	/**
	 * 获取用户电话
	 * 
	 * @return
	 */
	public static String getPhone() {
		if (getUser() != null
				&& !StringUtil.isNotEmpty(getUser().getPhone())) {
			return getUser().getPhone();
		} else {
			return "";
		}
	}

	/**
	 * 获取用户名称
	 * 
	 * @return
	 */
	public static String getNickName() {
		if (getUser() != null
				&& !StringUtil.isNotEmpty(getUser().getNickName())) {
			return getUser().getNickName();
		} else {
			return "";
		}
	}

	/**
	 * 用户Id
	 * 
	 * @return
	 */
	public static String getUserId() {
		if (getUser() != null
				&& !StringUtil.isNotEmpty(getUser().getId())) {
			return getUser().getId();
		} else {
			return "";
		}
	}

	/**
	 * 用户token
	 * 
	 * @return
	 */
	public static String getToken() {
		if (getUser() != null
				&& !StringUtil.isNotEmpty(getUser().getToken())) {
			return getUser().getToken();
		} else {
			return "";
		}
	}

	/**
	 * 用户公司所在城市ID
	 * 
	 * @return
	 */
	public static String getCompanyCityId() {
		if (getUser() != null
				&& !StringUtil.isNotEmpty(getUser().getCompanyCityId())) {
			return getUser().getCompanyCityId();
		} else {
			return "";
		}
	}

	/**
	 * 用户公司所在城市
	 * 
	 * @return
	 */
	public static String getCompanyCityName() {
		if (getUser() != null
				&& !StringUtil.isNotEmpty(getUser().getCompanyCityName())) {
			return getUser().getCompanyCityName();
		} else {
			return "";
		}
	}

	/**
	 * 用户公司名称
	 * 
	 * @return
	 */
	public static String getCompanyName() {
		if (getUser() != null
				&& !StringUtil.isNotEmpty(getUser().getCompanyName())) {
			return getUser().getCompanyName();
		} else {
			return "";
		}
	}

	/**
	 * 获取用户头像
	 * 
	 * @return
	 */
	public static String getUserHead() {
		if (getUser() != null
				&& !StringUtil.isNotEmpty(getUser().getPic())) {
			return getUser().getPic();
		} else {
			return "";
		}
	}

	/**
	 * 纬度
	 * @return
	 */
	public static String getLatString() {
	    if (getUser() != null
                && !StringUtil.isNotEmpty(getUser().getLat())) {
            return getUser().getLat();
        } else {
            return "";
        }
	}

	/**
	 * 纬度
	 * @return
	 */
	public static double getLat() {
		if (getUser() != null
				&& !StringUtil.isNotEmpty(getUser().getLat())) {
			// The coordinate is stored as a string and converted with Double.parseDouble; when
			// there is no user, 0 is returned instead of an empty string.
			return Double.parseDouble(getUser().getLat());
		} else {
			return 0;
		}
	}

    /**
     * 经度
     * @return
     */
	public static String getLonString() {
		if (getUser() != null && !StringUtil.isNotEmpty(getUser().getLon())) {
			return getUser().getLon();
		} else {
			return "";
		}
	}

    /**
     * 经度
     * @return
     */
    public static double getLon() {
        if (getUser() != null
                && !StringUtil.isNotEmpty(getUser().getLon())) {
            // Same conversion as getLat, applied to the stored longitude string.
            return Double.parseDouble(getUser().getLon());
        } else {
            return 0;
        }
    }

	/**
	 * 返回部门ID
	 * @return
	 */
	public static String getDptmId(){
		// The extra getDptm() null check keeps the nested getId call from dereferencing a missing
		// department object.
		if (getUser() != null && getUser().getDptm() != null
				&& !StringUtil.isNotEmpty(getUser().getDptm().getId())) {
			return getUser().getDptm().getId();
		} else {
			return "";
		}
	}

	/**
	 * 返回部门name
	 * @return
	 */
	public static String getDptmName(){
		if (getUser() != null && getUser().getDptm() != null
				&& !StringUtil.isNotEmpty(getUser().getDptm().getName())) {
			return getUser().getDptm().getName();
		} else {
			return "";
		}
	}

	public static String getLastDepartment(){
		// Follows the same null-user fallback as the other getters, reading the user's last
		// department string.
		if (getUser() != null
				&& !StringUtil.isNotEmpty(getUser().getLastDepartment())) {
			return getUser().getLastDepartment();
		} else {
			return "";
		}
	}
	/**
	 * 获取性别
	 * @return
	 */
    public static String getGender() {
        // Gender is returned as the raw stored string, with no mapping to other values.
        if (getUser() != null
                && !StringUtil.isNotEmpty(getUser().getGender())) {
            return getUser().getGender();
        } else {
            return "";
        }
    }
}
