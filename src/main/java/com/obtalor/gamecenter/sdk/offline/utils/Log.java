/*
 * Thin wrappers over Android's error log. Stack traces go under the tag "gamecenter" as full trace
 * text.
 */
package com.obtalor.gamecenter.sdk.offline.utils;

public class Log {

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, msg);
	}

	public static void printStackTrace(Throwable t) {
		android.util.Log.e("gamecenter", android.util.Log.getStackTraceString(t));
	}
}
