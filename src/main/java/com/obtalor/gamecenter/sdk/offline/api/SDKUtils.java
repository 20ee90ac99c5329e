/*
 * Hands messages from the SDK to the game through the callback that SdkAPI.init stores. Before
 * init, or when a null callback was given, messages are dropped without any error.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import com.obtalor.gamecenter.sdk.offline.IRetCallback;

public class SDKUtils {

	/**
	 * The game's callback, set by SdkAPI.init: it gets code 1, the message's name and its data.
	 */
	public static IRetCallback mGameCallback = null;

	public static void onGetPacksList(String packList) {
		// The pack list goes to the game under the name "onGetPacksList".
		sendToGame("onGetPacksList", packList);
	}

	public static void sendToGame(String name, String data) {
		if (mGameCallback != null) {
			mGameCallback.onResult(1, name, data);
		}
	}
}
