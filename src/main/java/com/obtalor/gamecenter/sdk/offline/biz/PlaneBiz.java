/*
 * Singleton for the offline game-center requests. Each method builds alternating key/value pairs
 * and passes them to HttpClientUtil.post, so callers must supply the token themselves. toJSON and
 * saveGameParam are static helpers shared with the online client, which uses them to parse answers
 * and save parameter data. Requests that fail come back as "", and toJSON turns that into null.
 * Watch the argument order: the token is first in most methods but last in getZhengBaiSai,
 * addScore, activityConfig, luckyWheelResult, isSendShiWu and commonMethod.
 */
package com.obtalor.gamecenter.sdk.offline.biz;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.gamecenter.sdk.offline.config.URLConfig;
import com.obtalor.gamecenter.sdk.offline.utils.HttpClientUtil;
import com.obtalor.gamecenter.sdk.offline.utils.Log;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The offline game-center calls: each posts its arguments as JSON to its URLConfig URL and returns
 * the answer, "" when the request fails. The URLs that end in "/" take the game id (or the data
 * url) as their last segment.
 */
public class PlaneBiz {
	private static final PlaneBiz INSTANCE = new PlaneBiz();

	public static PlaneBiz getInstance() {
		return INSTANCE;
	}

	private static String post(String url, Object... keyValues) {
		// Pairs must alternate String key and value: ("token", t, "score", s) becomes
		// {"token":t,"score":s}.
		return HttpClientUtil.post(url, keyValues);
	}

	/**
	 * The answer as JSON, null when it is none.
	 */
	public static JSONObject toJSON(String answer) {
		try {
			// A failed request gives "", which is not valid JSON, so failures also come back as
			// null here after the trace is logged.
			return new JSONObject(answer);
		} catch (Exception e) {
			Log.printStackTrace(e);
			return null;
		}
	}

	/**
	 * Stores each entry of the answer's data in the prefs file prefsName.
	 */
	public static void saveGameParam(String answer, String prefsName) {
		JSONObject json = toJSON(answer);
		// A missing answer, an answer that is not JSON or one with no data object means nothing is
		// written.
		JSONObject data = json == null ? null : json.optJSONObject("data");
		if (data == null) {
			return;
		}
		SharedPreferences.Editor editor = SdkAPI.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
			String key = keys.next();
			// Every value is stored as a string: a number 3 becomes "3", and a nested object
			// becomes its JSON text. Keys already in the file that are not in data are left as
			// they were.
			editor.putString(key, data.optString(key));
		}
		// commit writes before returning. This needs the context stored by SdkAPI.init.
		editor.commit();
	}

	public void getGameParam(String token, String prefsName) {
		saveGameParam(post(URLConfig.GET_GAME_PARMS, "token", token), prefsName);
	}

	public String getCollectionData() {
		return post(URLConfig.URL_GET_COLLECTIONDATA);
	}

	public String getScoreList(String token, String score) {
		return post(URLConfig.URL_GET_SCORE_LIST, "token", token, "score", score);
	}

	public String rechargeGoods(String token, String coinId, String subChannelId) {
		return post(URLConfig.URL_ADD_RECHARGE_GOODS, "token", token, "coinId", coinId, "subChannelId", subChannelId);
	}

	public String pkBaomin(String token, String level) {
		return post(URLConfig.URL_PK_BAOMIN, "token", token, "level", level);
	}

	public String addPkScore(String token, String score) {
		return post(URLConfig.URL_ADD_PK_SCORE, "token", token, "score", score);
	}

	public String getCDKey(String token, String code) {
		return post(URLConfig.URL_GET_CDKEY_GOODS, "token", token, "code", code);
	}

	public String getPacksList() {
		return post(URLConfig.URL_GET_PACKS_LIST);
	}

	public String getMonthList() {
		return post(URLConfig.URL_GET_CMMoth_LIST);
	}

	public String getModelConfig(String token, String name) {
		return post(URLConfig.URL_MODEL_CONFIG, "token", token, "name", name);
	}

	public String addRankData(String token, String score) {
		return post(URLConfig.URL_ADD_SCORE_BEAR, "token", token, "score", score);
	}

	public String addRankDataNew(String token, String score) {
		return post(URLConfig.URL_ADD_SCORE_BEAR_NEW, "token", token, "score", score);
	}

	public String getAddRank(String token, String key) {
		return post(URLConfig.URL_GET_RANK_BEAR, "token", token, "key", key);
	}

	public String getPuzzlePieces(String token) {
		return post(URLConfig.URL_GET_PUZZLE_PIECES, "token", token);
	}

	public String addRechargeLog(String token, String orderInfo) {
		return post(URLConfig.URL_ADD_RECHARGE_LOG, "token", token, "orderInfo", orderInfo);
	}

	public String getRate(String token, String type) {
		return post(URLConfig.URL_GET_RATE, "token", token, "type", type);
	}

	public String getLogInit() {
		return post(URLConfig.URL_GET_LOG_INIT);
	}

	public String getZhengBaiSai(String dataUrl, String token) {
		// The data url is appended as the last segment: "x" posts to URL_GET_ZHENGBAISAI + "x".
		// Here the token comes second.
		return post(URLConfig.URL_GET_ZHENGBAISAI + dataUrl, "token", token);
	}

	public String addScore(String gameId, String score, String token) {
		// The game id is appended to the URL, for example "12" gives URL_ADD_SCORE + "12", and the
		// token goes last.
		return post(URLConfig.URL_ADD_SCORE + gameId, "score", score, "token", token);
	}

	public String getJingJiConfig(String token) {
		return post(URLConfig.URL_GET_JINGJI_CONFIG, "token", token);
	}

	public String addJingJiScore(String token, String score) {
		return post(URLConfig.URL_ADD_JINGJI_SCORE, "token", token, "score", score);
	}

	public String getJingJiRank(String count) {
		// Sends only the count, with no token.
		return post(URLConfig.URL_GET_JINGJI_RANK, "count", count);
	}

	public String getJingJiReward(String token) {
		return post(URLConfig.URL_GET_JINGJI_REWARD, "token", token);
	}

	public String gameArchive(String user) {
		return post(URLConfig.URL_GAME_ARCHIVE, "user", user);
	}

	public String checkHeart() {
		return post(URLConfig.URL_HEARTBEAT);
	}

	public String uploadGameArchiveFile(String file, int type) {
		// type is put into the JSON as a number, not a string.
		return post(URLConfig.URL_UPLOAD_ARCHIVE_FILE, "file", file, "type", type);
	}

	public String downloadGameArchiveFile(String url) {
		return post(URLConfig.URL_DOWNLOAD_ARCHIVE_FILE, "url", url);
	}

	public String notifyGameArchiveFile(String url) {
		return post(URLConfig.URL_NOTIFY_ARCHIVE_FILE, "url", url);
	}

	public String getArchiveStatus(int userId) {
		// userId is sent as a JSON number.
		return post(URLConfig.URL_GET_ARCHIVE_STATUS, "userId", userId);
	}

	public String getPvpUserList() {
		return post(URLConfig.URL_GET_PVP_USERLIST);
	}

	public String getPvpUserData(String user) {
		return post(URLConfig.URL_GET_PVP_USERDATA, "user", user);
	}

	public String addPvpScore(String user1, String user2, String pvpRes, String pvpOwn) {
		return post(URLConfig.URL_ADD_PVP_SCORE, "user1", user1, "user2", user2, "pvpRes", pvpRes, "pvpOwn", pvpOwn);
	}

	public String getPvpRank(String page) {
		return post(URLConfig.URL_GET_PVP_RANK, "page", page);
	}

	public String getPkUserCount(String token) {
		return post(URLConfig.URL_GET_PK_USER_COUNT, "token", token);
	}

	public String save3V3Archive(String user) {
		return post(URLConfig.URL_3V3_ARCHIVE, "user", user);
	}

	public String get3V3RandomByRange() {
		return post(URLConfig.URL_3V3_RandomByRange);
	}

	public String save3V3Score(String left, String right) {
		return post(URLConfig.URL_3V3_SAVE_SCORE, "left", left, "right", right);
	}

	public String get3V3Top10() {
		return post(URLConfig.URL_3V3_TOP10);
	}

	public String get3V3Rank(int user) {
		return post(URLConfig.URL_3V3_RANK, "user", user);
	}

	public String setAllRanks(String md5, String ranks) {
		return post(URLConfig.URL_setAllRanks, "md5", md5, "ranks", ranks);
	}

	public String getAllRanks(String md5) {
		return post(URLConfig.URL_getAllRanks, "md5", md5);
	}

	public JSONObject getMailList(String token) {
		// Returns null when the request fails or the answer is not JSON.
		return toJSON(post(URLConfig.URL_GET_MAIL_LIST, "token", token));
	}

	public String activityConfig(String gameId, String name, String token) {
		return post(URLConfig.URL_LUCKY_WHEEL_CONFIG + gameId, "name", name, "token", token);
	}

	public String luckyWheelResult(String gameId, String type, String token) {
		return post(URLConfig.URL_LUCKY_WHEEL_RESULT + gameId, "type", type, "token", token);
	}

	public String isSendShiWu(String name, String phone, String qq, int gameId, String token) {
		return post(URLConfig.URL_IS_SEND_SHIWU + gameId, "name", name, "phone", phone, "qq", qq, "token", token);
	}

	public String addRewards(String token, String gameId) {
		// Here the game id goes in the body, not in the URL.
		return post(URLConfig.URL_ADD_REWARDS, "token", token, "gameId", gameId);
	}

	public JSONObject getGameInfo(String token, String gameId) {
		// Returns null on failure, like getMailList. The game id is a body field.
		return toJSON(post(URLConfig.URL_GET_GAME_INFO, "token", token, "gameId", gameId));
	}

	public String getChenJiu() {
		return post(URLConfig.URL_GET_CHENJIU);
	}

	public void addChenJiu(int score) {
		// The answer is discarded, so a failed request goes unnoticed by the caller.
		post(URLConfig.URL_ADD_CHENJIU, "score", score);
	}

	public String getTotelPrice(String token, String data, String extra) {
		return post(URLConfig.GET_OTHER_PAYDATA, "token", token, "data", data, "extra", extra);
	}

	public String shareApp(String gameId) {
		return post(URLConfig.URL_GET_APP_SHARE, "gameId", gameId);
	}

	public String commonMethod(String methodName, String message, String token) {
		// This and getCommonData share one URL and differ only in the keys they send.
		// getCommonData sends no token.
		return post(URLConfig.URL_COMMON_PVP_RANK_commonInterface, "method", methodName, "message", message, "token", token);
	}

	public String getCommonData(String key) {
		return post(URLConfig.URL_COMMON_PVP_RANK_commonInterface, "key", key);
	}
}
