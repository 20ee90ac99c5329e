/*
 * Holds one account's fields. Parse and toJson map them to and from JSON with the same five keys,
 * so a record can be saved and read back.
 */
package com.obtalor.gamecenter.sdk.online;

import android.text.TextUtils;

import org.json.JSONObject;

public class UserData {
	public String uid = "";
	public String token = "";
	public String username = "";
	public String pwd = "";
	public String regAndroidId = "";

	/**
	 * The user in json; null when needUid is set and it has no uid.
	 */
	public static UserData Parse(JSONObject json, boolean needUid) {
		UserData user = new UserData();
		// optString gives "" for a missing key, so a partial object still parses.
		user.uid = json.optString("uid");
		user.token = json.optString("token");
		user.username = json.optString("username");
		user.pwd = json.optString("pwd");
		user.regAndroidId = json.optString("regAndroidId");
		// With needUid true, {"token":"t"} gives null. With needUid false it gives a user whose
		// uid is "".
		return needUid && TextUtils.isEmpty(user.uid) ? null : user;
	}

	public String getUid() {
		return uid;
	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			// Every field is written, pwd included, in the same form it is held.
			json.put("uid", uid).put("token", token).put("username", username).put("pwd", pwd).put("regAndroidId", regAndroidId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
}
