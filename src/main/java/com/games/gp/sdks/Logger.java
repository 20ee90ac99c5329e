package com.games.gp.sdks;

public class Logger {

	public static void i(String msg) {
		android.util.Log.i("AdSDK", msg);
	}
}
