/*
 * Client for the online game-center requests. Each method goes through post, which always appends
 * the current login token. Parameter answers are handed to PlaneBiz.saveGameParam, so they are
 * stored in prefs the same way as offline ones. Callers never pass a token, and no user logged in
 * means "" is sent as the token.
 */
package com.obtalor.gamecenter.sdk.online.net;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.gamecenter.sdk.offline.biz.PlaneBiz;
import com.obtalor.gamecenter.sdk.offline.config.URLConfig;
import com.obtalor.gamecenter.sdk.offline.utils.HttpClientUtil;

import java.util.Arrays;

/**
 * The online game-center calls: each posts its arguments and the user's token to its online URL.
 */
public class PlaneOnLineBiz {

	private static String post(String url, Object... keyValues) {
		// copyOf adds two empty slots that the token pair fills, so ("user", "u1") becomes
		// ("user", "u1", "token", t). The token is last, so if a caller also passed a "token" key,
		// this one overwrites it in the JSON.
		Object[] withToken = Arrays.copyOf(keyValues, keyValues.length + 2);
		withToken[keyValues.length] = "token";
		withToken[keyValues.length + 1] = SdkAPI.getToken();
		return HttpClientUtil.post(url, withToken);
	}

	public void getGameParam(String prefsName) {
		PlaneBiz.saveGameParam(post(URLConfig.GET_GAME_ONLINE_PARMS), prefsName);
	}

	public String gameArchive(String user) {
		return post(URLConfig.URL__UPLOAD_ONLINE_ARCHIVE, "user", user);
	}

	public String getgameArchive(String user) {
		return post(URLConfig.URL_DOWNLOAD_ONLINE_ARCHIVE, "user", user);
	}

	public String resetgameArchive() {
		// Sends only the token.
		return post(URLConfig.URL_RESET_ONLINE_ARCHIVE);
	}

	public String checkHeart() {
		return post(URLConfig.URL_ONLINE_HEARTBEAT);
	}

	public String getPvpUserList() {
		return post(URLConfig.URL_GET_ONLINE_PVP_USERLIST);
	}

	public String getPvpUserData(String user) {
		return post(URLConfig.URL_GET_ONLINE_PVP_USERDATA, "user", user);
	}

	public String addPvpScore(String user1, String user2, String pvpRes, String pvpOwn) {
		return post(URLConfig.URL_ADD_ONLINE_PVP_SCORE, "user1", user1, "user2", user2, "pvpRes", pvpRes, "pvpOwn", pvpOwn);
	}

	public String getPvpRank(String page) {
		return post(URLConfig.URL_GET_ONLINE_PVP_RANK, "page", page);
	}

	/**
	 * The 3V3 archive is kept with the online archive.
	 */
	public String save3V3Archive(String user) {
		// Posts to the same upload URL and with the same fields as gameArchive.
		return post(URLConfig.URL__UPLOAD_ONLINE_ARCHIVE, "user", user);
	}

	public String get3V3RandomByRange() {
		return post(URLConfig.URL_3V3_ONLINE_RandomByRange);
	}

	public String save3V3Score(String left, String right) {
		return post(URLConfig.URL_3V3_ONLINE_SAVE_SCORE, "left", left, "right", right);
	}

	public String get3V3Top10() {
		return post(URLConfig.URL_3V3_ONLINE_TOP10);
	}

	public String get3V3Rank(int user) {
		return post(URLConfig.URL_3V3_ONLINE_RANK, "user", user);
	}

	public String setAllRanks(String md5, String ranks) {
		return post(URLConfig.URL_ONLINE_setAllRanks, "md5", md5, "ranks", ranks);
	}

	public String getAllRanks(String md5) {
		return post(URLConfig.URL_ONLINE_getAllRanks, "md5", md5);
	}

	public String delMailList(String mailIds) {
		// Unlike the other list calls, delMailList has no offline counterpart in PlaneBiz.
		return post(URLConfig.URL_ONLINE_DEL_MAIL_LIST, "mailIds", mailIds);
	}
}
