/*
 * Entry point the game calls. init stores the activity and callback in static fields that the rest
 * of the SDK reads. getToken and addOnlineLog build on that stored state.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.content.Context;

import com.obtalor.gamecenter.sdk.offline.Global;
import com.obtalor.gamecenter.sdk.offline.IRetCallback;
import com.obtalor.gamecenter.sdk.offline.config.URLConfig;
import com.obtalor.gamecenter.sdk.offline.utils.HttpClientUtil;
import com.obtalor.gamecenter.sdk.online.UserData;
import com.obtalor.gamecenter.sdk.online.UserMgr;

public class SdkAPI {

	/**
	 * Keeps the game's activity and the callback that gets what the SDK hands the game.
	 */
	public static void init(Activity activity, IRetCallback gameCallback) {
		Global.gameContext = activity;
		SDKUtils.mGameCallback = gameCallback;
	}

	public static Context getContext() {
		return Global.gameContext;
	}

	public static String getToken() {
		UserData user = UserMgr.getCurrentLoginUser();
		return user == null ? "" : user.token;
	}

	/**
	 * Posts the online log to the stats server; waits for it up to three seconds, as the game
	 * exits right after.
	 */
	public static void addOnlineLog() throws InterruptedException {
		// The package name is read once, before the thread starts. Without init, the context is
		// null and "" is sent instead.
		final String pkg = getContext() == null ? "" : getContext().getPackageName();
		Thread post = new Thread(new Runnable() {
			@Override
			public void run() {
				// The token is read on the worker thread at the moment of posting, not when
				// addOnlineLog was called.
				HttpClientUtil.post(URLConfig.LOG_ROOT + "log/addOnlineLog", "token", getToken(), "package", pkg);
			}
		});
		post.start();
		// join returns after at most 3000 ms even if the post is still running; the thread then
		// keeps going on its own. An interrupt while waiting is thrown to the caller.
		post.join(3000);
	}
}
