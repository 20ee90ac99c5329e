package com.obtalor.PaymentSdkV2.Logic;

import com.obtalor.PaymentSdkV2.Log.FALog;
import com.obtalor.PaymentSdkV2.constants.UrlConfig;
import com.support.utils.Support;

import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;

public class Utils {
	private static volatile JSONObject mContronlParams = new JSONObject();
	private static volatile CountDownLatch mLoaded = new CountDownLatch(1);

	/**
	 * Loads the control params from the server. Waiters are released even when the load fails.
	 */
	public static void loadFunctionContronlParams(final String appid) {
		mContronlParams = new JSONObject();
		final CountDownLatch loaded = mLoaded = new CountDownLatch(1);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject json = new JSONObject();
					json.put("appid", appid);
					JSONObject data = new JSONObject(new Support().post2(UrlConfig.URL_CONTRONL_PARAMS, json)).optJSONObject("data");
					if (data != null) {
						mContronlParams = data;
					}
				} catch (Exception e) {
					FALog.e("control params: " + e);
				} finally {
					loaded.countDown();
				}
			}
		}).start();
	}

	/**
	 * The value of a control param, or null when it is missing or not loaded yet.
	 */
	public static String getFunctionContronlParams(String name) {
		return mContronlParams.isNull(name) ? null : mContronlParams.optString(name);
	}

	/**
	 * Blocks until the control params are loaded, then answers as getFunctionContronlParams.
	 */
	public static String waitFunctionContronlParams(String name) throws InterruptedException {
		mLoaded.await();
		return getFunctionContronlParams(name);
	}
}
