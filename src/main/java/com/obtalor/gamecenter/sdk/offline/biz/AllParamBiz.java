/*
 * Singleton that fetches all parameters with a token and keeps the last good result in memory for
 * other code to read.
 */
package com.obtalor.gamecenter.sdk.offline.biz;

import com.obtalor.gamecenter.sdk.offline.config.URLConfig;
import com.obtalor.gamecenter.sdk.offline.utils.HttpClientUtil;

import org.json.JSONObject;

public class AllParamBiz {
	private static final AllParamBiz INSTANCE = new AllParamBiz();

	/**
	 * The params last fetched: the answer's data.
	 */
	public JSONObject params = new JSONObject();

	public static AllParamBiz getInstance() {
		return INSTANCE;
	}

	public void getAllParam(String token) {
		JSONObject answer = PlaneBiz.toJSON(HttpClientUtil.post(URLConfig.URL_GET_ALL_PARAM, "token", token));
		// The previous params are kept whenever the answer is empty, is not JSON or has no data
		// object. They start out as an empty object.
		if (answer != null && answer.optJSONObject("data") != null) {
			params = answer.optJSONObject("data");
		}
	}
}
