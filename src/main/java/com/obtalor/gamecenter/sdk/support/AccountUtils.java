package com.obtalor.gamecenter.sdk.support;

import android.text.TextUtils;

import com.obtalor.gamecenter.sdk.online.UserBiz;
import com.obtalor.gamecenter.sdk.online.UserData;
import com.obtalor.gamecenter.sdk.online.UserMgr;

public class AccountUtils {

	/**
	 * Logs in with the saved user, else as guest.
	 */
	public static void fastLogin() {
		UserData saved = UserMgr.getUserWithCache();
		if (saved != null && !TextUtils.isEmpty(saved.username) && !TextUtils.isEmpty(saved.pwd)) {
			UserBiz.login(saved.username, saved.pwd);
		} else {
			UserBiz.loginWithGuest();
		}
	}
}
