/*
 * Base of every payment platform. A shared payment config is loaded once from an app asset, and
 * its platform lists and charge points are exposed through static getters. Each instance keeps a
 * payment map that startPay fills before calling the subclass's pay(). getOrderinfo posts that map
 * when it is given no params of its own. Subclasses supply onCreate, pay and exitGame, and may
 * also add a channel login.
 */
package com.obtalor.PaymentSdkV2.model;

import android.app.Activity;

import com.fxlib.util.android.FAJson;
import com.obtalor.PaymentSdkV2.PaymentBaseApplication;
import com.obtalor.PaymentSdkV2.PaymentJoy;
import com.obtalor.PaymentSdkV2.Log.FALog;
import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;
import com.obtalor.gamecenter.sdk.offline.IRetCallback;
import com.support.utils.Support;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A payment platform, made by build(name) as class Platform + name. The payment config is the
 * asset payment_res/joy_payment.txt.
 */
public abstract class PlatformAdapter {
	private static JSONObject mConfig;
	private static ArrayList<String> mSupportPlatform;
	private static ArrayList<String> mChannelPlatform;
	private final HashMap<String, Object> mPaymentMap = new HashMap<String, Object>();

	private static synchronized JSONObject getConfig() {
		// The first caller loads the asset and fills both lists in the same block, and
		// synchronized stops two threads from doing this at once. Later calls return the cached
		// object, so changes to the asset are not seen until the process restarts.
		if (mConfig == null) {
			JSONObject config = new FAJson(PaymentBaseApplication.getApplication(), "payment_res/joy_payment.txt").optJSONObject("paymentConfig");
			// When the asset gives no paymentConfig object, an empty one is used instead, so both
			// lists come out empty, every charge lookup returns null and every price is "0".
			mConfig = config != null ? config : new JSONObject();
			mSupportPlatform = toList(mConfig.optJSONArray("supportPlatform"));
			mChannelPlatform = toList(mConfig.optJSONArray("channelPlatform"));
		}
		return mConfig;
	}

	private static ArrayList<String> toList(JSONArray array) {
		ArrayList<String> list = new ArrayList<String>();
		// A null array gives an empty list. Entries that are not strings are converted by
		// optString, so a number 5 becomes "5".
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(array.optString(i));
		}
		return list;
	}

	public static ArrayList<String> getSupportPlatform() {
		getConfig();
		// Callers get the shared list itself, so any change they make is seen by every later
		// caller.
		return mSupportPlatform;
	}

	/**
	 * The channel's platforms; the first one is where a failed payment is rerouted.
	 */
	public static ArrayList<String> getChannelPlatform() {
		getConfig();
		return mChannelPlatform;
	}

	/**
	 * The config of charge point index, or null.
	 */
	public static JSONObject getChargeConfig(String index) {
		// The whole string is looked up as one top-level key, not as a path: index "3" reads the
		// key "charges.chargePoint_3".
		return getConfig().optJSONObject("charges.chargePoint_" + index);
	}

	public static String getChargePrice(Activity activity, String index) {
		JSONObject charge = getChargeConfig(index);
		// "0" is returned both when the charge point is missing and when it has no goodsPrice.
		return charge == null ? "0" : charge.optString("goodsPrice", "0");
	}

	public static PlatformAdapter build(String name) {
		try {
			// The name is appended to the class name: build("Abc") loads
			// com.obtalor.PaymentSdkV2.model.PlatformAbc. It needs a public no-arg constructor.
			// Any failure, including a class that is not a PlatformAdapter, is logged and gives
			// null, so callers must check for null.
			return (PlatformAdapter) Class.forName("com.obtalor.PaymentSdkV2.model.Platform" + name).newInstance();
		} catch (Exception e) {
			FALog.e("no platform " + name + ": " + e);
			return null;
		}
	}

	public abstract void onCreate(PaymentCallback callback);

	protected abstract void pay(PaymentCallback callback);

	public abstract void exitGame(PaymentCallback callback);

	/**
	 * Pays charge point chargePoint; the platform answers callback.
	 */
	public void startPay(String chargePoint, PaymentCallback callback) {
		// The map lives as long as this instance, so CHARGE_POINT is overwritten on each payment
		// and any other entries stay. pay() reads it through getPaymentMap.
		mPaymentMap.put("CHARGE_POINT", chargePoint);
		pay(callback);
	}

	/**
	 * A platform with a login of its own overrides this and showChannelLogin.
	 */
	public boolean hasChannelLogin() {
		return false;
	}

	public void showChannelLogin(IRetCallback callback) {
	}

	public Activity getActivity() {
		return PaymentJoy.mActivity;
	}

	public HashMap<String, Object> getPaymentMap() {
		return mPaymentMap;
	}

	public JSONObject getPaymentConfig() {
		return getConfig();
	}

	/**
	 * Requests an order; without params the payment map is sent.
	 */
	public String getOrderinfo(String url, JSONObject params) throws Exception {
		// With params null, every entry now in the payment map, including CHARGE_POINT, becomes
		// the request body.
		return new Support().post2(url, params != null ? params : new JSONObject(mPaymentMap));
	}
}
