/*
 * Posts JSON bodies through Support.post2. post builds the body from alternating arguments and
 * turns every failure into "".
 */
package com.obtalor.gamecenter.sdk.offline.utils;

import com.support.utils.Support;

import org.json.JSONObject;

import java.io.IOException;

public class HttpClientUtil {

	public static String postJSON(String url, JSONObject json) throws IOException {
		return new Support().post2(url, json);
	}

	/**
	 * Posts the pairs key, value, ... as JSON; "" when the request fails.
	 */
	public static String post(String url, Object... keyValues) {
		try {
			JSONObject json = new JSONObject();
			for (int i = 0; i < keyValues.length; i += 2) {
				// An odd number of arguments makes index i + 1 run past the end, and a key that is
				// not a String fails the cast. Both are caught below and give "". A null value
				// removes its key, so that key is not sent.
				json.put((String) keyValues[i], keyValues[i + 1]);
			}
			return postJSON(url, json);
		} catch (Exception e) {
			Log.printStackTrace(e);
			return "";
		}
	}
}
