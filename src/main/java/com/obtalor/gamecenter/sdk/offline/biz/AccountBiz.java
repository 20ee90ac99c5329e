/*
 * Singleton for account requests and for the stored login record.
 */
package com.obtalor.gamecenter.sdk.offline.biz;

import android.content.Context;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.gamecenter.sdk.offline.config.Constants;
import com.obtalor.gamecenter.sdk.offline.config.URLConfig;
import com.obtalor.gamecenter.sdk.offline.utils.HttpClientUtil;

public class AccountBiz {
	private static final AccountBiz INSTANCE = new AccountBiz();

	public static AccountBiz getInstance() {
		return INSTANCE;
	}

	public String updateUser(String image, String name, String token) {
		// Returns the server answer, or "" when the post fails.
		return HttpClientUtil.post(URLConfig.URL_UPDATE_USER, "image", image, "name", name, "token", token);
	}

	/**
	 * Forgets the saved login records (UserMgr keeps them in this prefs file).
	 */
	public void clearAllLoginRecord() {
		// Needs SdkAPI.init to have run first, since it uses the stored context. It clears every
		// key in the file, and commit writes it before returning.
		SdkAPI.getContext().getSharedPreferences(Constants.SP_LOGIN_RECORD, Context.MODE_PRIVATE).edit().clear().commit();
	}
}
