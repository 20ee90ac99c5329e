/*
 * Stand-in for the outside module com.use.bwc.BwcModule: keeps what logLoad was handed.
 */
package com.use.bwc;

import android.content.Context;

import java.util.HashMap;

public class BwcModule {
	public static Context loadedContext;
	public static HashMap<String, String> loadedParams;

	public static void logLoad(Context context, HashMap<String, String> params) {
		loadedContext = context;
		loadedParams = params;
	}
}
