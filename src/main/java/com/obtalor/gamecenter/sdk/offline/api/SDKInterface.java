/*
 * Abstract contract for the game-center calls the game makes. Nearly every method returns the
 * server's answer as a String. The exceptions are getGameParamData, getAllParam and
 * addChenJiuScore, which return nothing, and getUserMailList and getGameInfo, which return
 * JSONObject. Only the public methods can be called from outside this package and its subclasses.
 * The one concrete method, getToken, gives subclasses the current login token without each of them
 * reaching into UserMgr.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import org.json.JSONObject;

/**
 * The game-center calls; OffLineAPI and OnLineAPI implement them.
 */
public abstract class SDKInterface {

	protected abstract String getCollectionData();
	public abstract String getScoreList(String aScore);
	public abstract String rechargeGoods(String aCoinId, String aSubChannelId);
	public abstract String pkBaomin(String aLevelString);
	public abstract String addPkScore(String aPKScoreString);
	public abstract String getCDKey(String aCode);
	public abstract String getPacksList();
	public abstract String getMonthpaycode();
	/**
	 * Returns nothing: a subclass must keep or store the fetched parameters itself, keyed by the
	 * prefs name it is given.
	 */
	public abstract void getGameParamData(String aPrefsName);
	protected abstract String resetgameArchive();
	protected abstract String getgameArchive(String user);
	public abstract String getModelConfig(String aPrefsName);
	public abstract String addRankData(String aScore);
	public abstract String addRankDataNew(String aScore);
	public abstract String getAddRank(String aKey);
	public abstract String getPuzzlePieces();
	public abstract String addRechargeLog(String aOrderInfo);
	public abstract String getRate(String aType);
	public abstract String getLogInit();
	protected abstract String getZhengBaiSaiData(String aDataUrl);
	protected abstract String addZhengBaiSaiScore(String aGameId, String aScore);
	protected abstract String updateUserInfo(String aImage, String aName);
	protected abstract String getJingJiConfig();
	protected abstract String addJingJiScore(String aScore);
	protected abstract String getJingJiRank(String aCont);
	protected abstract String getJingJiReward();
	protected abstract String gameArchive(String user);
	protected abstract String delMailList(String user);
	protected abstract String checkHeart();
	protected abstract void getAllParam();
	protected abstract String uploadGameArchiveFile(String file, int type);
	protected abstract String downloadGameArchiveFile(String url);
	protected abstract String notifyGameArchiveFile(String url);
	/**
	 * Takes the user id as an int, as get3V3Rank does. The other user-related calls take a String.
	 */
	protected abstract String getArchiveStatus(int userId);
	protected abstract String getPvpUserList();
	protected abstract String getPvpUserData(String user);
	protected abstract String addPvpScore(String user1, String user2, String pvpRes, String pvpOwn);
	protected abstract String getPvpRank(String pvpPage);
	public abstract String getPkUserCount();
	protected abstract String save3V3Archive(String user);
	protected abstract String get3V3RandomByRange();
	protected abstract String save3V3Score(String left, String right);
	protected abstract String get3V3Top10();
	protected abstract String get3V3Rank(int user);
	protected abstract String setAllRanks(String tMd5String, String aConstString);
	protected abstract String getAllRanks(String tMd5String);
	protected abstract JSONObject getUserMailList();
	protected abstract String activityConfig(String aGameId,String aName);
	protected abstract String luckyWheelResult(String aGameId,String aType);
	/**
	 * The game id is an int here and in getGameInfo, while activityConfig, luckyWheelResult,
	 * addRewards and shareApp take it as a String.
	 */
	protected abstract String isSendShiWu(String name, String phone, String qq,int aGameId);
	protected abstract String addRewards(String aGameId);
	public abstract JSONObject getGameInfo(int aGameId);
	public abstract String getRankList();
	public abstract void addChenJiuScore(int aScore);
	public abstract String getChenJiuData();
	protected abstract String getTotelPrice(String data, String extra);
	public abstract String shareApp(String aGameId);
	public abstract String commonMethod(String aMethodName, String aMessage);
	public abstract String getCommonData(String aCommonKey);

	/**
	 * The logged-in user's token, "" when none.
	 */
	protected String getToken() {
		// The token is read again on every call from UserMgr's current user, so it follows
		// setCurrentLoginUser at once with no caching here.
		return SdkAPI.getToken();
	}
}
