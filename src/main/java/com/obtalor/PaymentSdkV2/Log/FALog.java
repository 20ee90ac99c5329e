package com.obtalor.PaymentSdkV2.Log;

import android.content.Context;
import android.util.Log;

/**
 * The payment SDK's log, tagged with the app's package name.
 */
public class FALog {
	private static String tag = "FALog";

	public static void initLog(Context context) {
		tag = "FALog-" + context.getPackageName();
	}

	public static void setbankeycm(Context context) {
		i("bankeycm " + context.getPackageName());
	}

	public static void setCMload() {
		i("CM load");
	}

	public static void i(String msg) {
		Log.i(tag, msg);
	}

	public static void e(String msg) {
		Log.e(tag, msg);
	}
}
