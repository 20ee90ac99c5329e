/*
 * Shared static login state. The current user lives only in memory. The saved record is a JSON
 * string under "user" in the SP_LOGIN_RECORD file, and the guest uid sits in SP_VARIABLE. Every
 * prefs access needs the context that SdkAPI.init stores. getUserWithCache falls back from memory
 * to the saved record. saveUserInfo writes to it, and the game hears about uid changes through
 * SDKUtils.
 */
package com.obtalor.gamecenter.sdk.online;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtalor.gamecenter.sdk.offline.Global;
import com.obtalor.gamecenter.sdk.offline.api.SDKUtils;
import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.gamecenter.sdk.offline.config.Constants;

import org.json.JSONObject;

/**
 * The logged-in user. The saved user is a login record (AccountBiz.clearAllLoginRecord clears
 * it); the guest uid is kept apart.
 */
public class UserMgr {
	private static final String KEY_USER = "user";
	private static final String KEY_GUEST_UID = "guest_uid";
	private static UserData mCurrentUser = null;

	private static SharedPreferences getSp(String name) {
		return SdkAPI.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static UserData getCurrentLoginUser() {
		return mCurrentUser;
	}

	public static void setCurrentLoginUser(UserData user) {
		mCurrentUser = user;
	}

	public static void setUserType(UserType type) {
		// The ordinal is stored, so GUEST is 0 and USER is 1. Reordering UserType would change the
		// stored numbers.
		Global.loginType = type.ordinal();
	}

	public static void cacheGuestUID(String uid) {
		getSp(Constants.SP_VARIABLE).edit().putString(KEY_GUEST_UID, uid).commit();
	}

	public static String getCachedGuestUID() {
		return getSp(Constants.SP_VARIABLE).getString(KEY_GUEST_UID, "");
	}

	/**
	 * Saves the current user with this name and password.
	 */
	public static void saveUserInfo(String name, String pwd) {
		// Copies the current user through toJson and Parse with needUid false. mCurrentUser is
		// left unchanged, and with no current user an empty record is built. Only the saved copy
		// gets the new name and password.
		UserData user = UserData.Parse(mCurrentUser != null ? mCurrentUser.toJson() : new JSONObject(), false);
		user.username = name;
		user.pwd = pwd;
		saveUserInfo(user.toJson().toString());
	}

	public static void saveUserInfo(String json) {
		getSp(Constants.SP_LOGIN_RECORD).edit().putString(KEY_USER, json).commit();
	}

	/**
	 * The current user, else the saved one, else null.
	 */
	public static UserData getUserWithCache() {
		if (mCurrentUser != null) {
			return mCurrentUser;
		}
		try {
			// The null default tells a missing record apart from a stored one. Malformed JSON is
			// caught below and also gives null.
			String json = getSp(Constants.SP_LOGIN_RECORD).getString(KEY_USER, null);
			return json == null ? null : UserData.Parse(new JSONObject(json), false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Hands the uid change to the game as {"oldUid", "newUid"}.
	 */
	public static void sendUidMsgUnity(UserData oldUser, UserData newUser) {
		JSONObject json = new JSONObject();
		try {
			// A null oldUser sends "" as oldUid. newUser must not be null.
			json.put("oldUid", oldUser == null ? "" : oldUser.getUid()).put("newUid", newUser.getUid());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sent even if the puts above failed, in which case the game may get a partial or empty
		// object.
		SDKUtils.sendToGame("onUidChanged", json.toString());
	}

	/**
	 * The stored form of a value: its characters reversed. deRevert undoes it.
	 */
	public static String revert(String value) {
		// For example, "abc" becomes "cba". A null value throws.
		return new StringBuilder(value).reverse().toString();
	}

	public static String deRevert(String value) {
		// Reversing twice gives back the original, so "cba" becomes "abc" again.
		return revert(value);
	}
}
