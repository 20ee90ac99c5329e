package com.obtalor.PaymentSdkV2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obtalor.PaymentSdkV2.Log.FALog;
import com.obtalor.PaymentSdkV2.Logic.PaymentConfig;
import com.obtalor.PaymentSdkV2.Logic.Utils;
import com.obtalor.PaymentSdkV2.model.PlatformAdapter;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The game's entry to the payment SDK.
 */
public class PaymentJoy {
	public static Activity mActivity;
	public static SharedPreferences mpre;
	public static SharedPreferences idpre;
	public static boolean issecond = false;
	public static String curscPlatform = "";
	public static String Uid = "";
	public static String goodsPrice = "";
	public static String minprice = "";
	public static String maxprice = "";
	public static boolean isFirstPayMin = false;
	public static boolean isFirstPayMax = false;
	public static String exitsec = "";
	public static boolean isopennet = false;
	public static boolean isCMinit = false;
	private static final HashMap<String, PlatformAdapter> mPlatforms = new HashMap<String, PlatformAdapter>();

	/**
	 * Keeps the game's activity and listener, loads the control params and creates the supported
	 * platforms.
	 */
	public static void init(Activity activity, PaymentConfig.PaymentListener listener) {
		mActivity = activity;
		PaymentConfig.mListener = listener;
		mpre = activity.getSharedPreferences("payment_pre", Context.MODE_PRIVATE);
		idpre = activity.getSharedPreferences("IDCardUtil_file", Context.MODE_PRIVATE);
		Utils.loadFunctionContronlParams(activity.getPackageName());
		mPlatforms.clear();
		for (String platform : PlatformAdapter.getSupportPlatform()) {
			getPlatform(platform);
		}
	}

	private static PlatformAdapter getPlatform(String name) {
		PlatformAdapter adapter = mPlatforms.get(name);
		if (adapter == null && (adapter = PlatformAdapter.build(name)) != null) {
			adapter.onCreate(null);
			mPlatforms.put(name, adapter);
		}
		return adapter;
	}

	/**
	 * Pays charge point index through platform; PayResultCallback handles the answer.
	 */
	public static void paysms1(int index, String platform, String extra) {
		PlatformAdapter adapter = getPlatform(platform);
		if (adapter == null) {
			return;
		}
		curscPlatform = platform;
		goodsPrice = PlatformAdapter.getChargePrice(mActivity, String.valueOf(index));
		adapter.startPay(String.valueOf(index), new PayResultCallback(index, platform));
	}

	public static boolean isMonthlybilling(int index) {
		JSONObject charge = PlatformAdapter.getChargeConfig(String.valueOf(index));
		return charge != null && "1".equals(charge.optString("isMonthly"));
	}

	public static String getsamllpaypushCode() {
		String code = Utils.getFunctionContronlParams("samllpaypushCode");
		return code == null ? "0" : code;
	}

	public static void showCertificationNew(Runnable callback) {
		showCertification(callback, false);
	}

	public static void showCertificationOld(Runnable callback) {
		showCertification(callback, true);
	}

	/**
	 * Asks for the player's name and ID number, stores them beside SharedPreferencesDataManager's,
	 * then runs callback. The old dialog may be skipped.
	 */
	private static void showCertification(final Runnable callback, final boolean canSkip) {
		mActivity.runOnUiThread(() -> {
			final EditText name = new EditText(mActivity);
			name.setHint("姓名");
			final EditText id = new EditText(mActivity);
			id.setHint("身份证号");
			LinearLayout layout = new LinearLayout(mActivity);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.addView(name);
			layout.addView(id);
			AlertDialog.Builder builder = new AlertDialog.Builder(mActivity).setTitle("实名认证").setView(layout)
					.setCancelable(false).setPositiveButton("确定", (dialog, which) -> {
						idpre.edit().putString("xmString", name.getText().toString())
								.putString("IDString", id.getText().toString()).commit();
						callback.run();
					});
			if (canSkip) {
				builder.setNegativeButton("稍后", (dialog, which) -> callback.run());
			}
			builder.show();
		});
	}

	public static void setMobileData(boolean enabled) {
		try {
			((TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE)).setDataEnabled(enabled);
		} catch (Exception e) {
			FALog.e("mobile data: " + e);
		}
	}

	/**
	 * The game's exit: the first channel platform answers PlatformExitCallback, else the SDK asks in
	 * its own dialog.
	 */
	public static void exitGame() {
		ArrayList<String> channels = PlatformAdapter.getChannelPlatform();
		PlatformAdapter adapter = channels.isEmpty() ? null : getPlatform(channels.get(0));
		if (adapter != null) {
			adapter.exitGame(new PlatformExitCallback(mActivity));
			return;
		}
		mActivity.runOnUiThread(() -> new AlertDialog.Builder(mActivity).setTitle("退出").setMessage("是否确定退出？")
				.setPositiveButton("确定", new ExitDialogListener(mActivity)).setNegativeButton("返回", null).show());
	}
}
