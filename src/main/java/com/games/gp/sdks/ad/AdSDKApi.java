package com.games.gp.sdks.ad;

import android.content.Context;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;

public class AdSDKApi {
	public static boolean isDebugMode = false;
	public static boolean isSendLog = true;
	/**
	 * Where the ad shows; 0 and 888 keep a result's site -1 as it is.
	 */
	public static int showPosition = 0;

	/**
	 * The game's activity, as the game center keeps it.
	 */
	public static Context GetContext() {
		return SdkAPI.getContext();
	}
}
