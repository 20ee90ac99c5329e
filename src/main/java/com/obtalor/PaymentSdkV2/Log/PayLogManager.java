package com.obtalor.PaymentSdkV2.Log;

import com.obtalor.PaymentSdkV2.PaymentJoy;
import com.obtalor.PaymentSdkV2.constants.UrlConfig;
import com.support.utils.Support;

import org.json.JSONObject;

/**
 * Sends each payment's result status to the stats server.
 */
public class PayLogManager {

	public static void addRetStatus(final int status, final String msg) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject json = new JSONObject();
					json.put("status", status);
					json.put("msg", msg);
					json.put("platform", PaymentJoy.curscPlatform);
					new Support().post2(UrlConfig.URL_PAY_LOG, json);
				} catch (Exception e) {
					FALog.e("pay log: " + e);
				}
			}
		}).start();
	}
}
