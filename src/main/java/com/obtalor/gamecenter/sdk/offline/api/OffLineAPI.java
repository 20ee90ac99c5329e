package com.obtalor.gamecenter.sdk.offline.api;

import com.obtalor.gamecenter.sdk.offline.biz.AccountBiz;
import com.obtalor.gamecenter.sdk.offline.biz.AllParamBiz;
import com.obtalor.gamecenter.sdk.offline.biz.PlaneBiz;
import com.obtalor.gamecenter.sdk.offline.utils.EncryptUtil;

import org.json.JSONObject;

/**
 * Offline SDKInterface implementation. Nearly every call delegates to the PlaneBiz or AccountBiz
 * singletons, adding getToken() where the request is per user. OnLineAPI overrides the archive,
 * heart, PVP, 3V3, rank and mail calls.
 */
public class OffLineAPI extends SDKInterface {

	/********************************************基本接口方法***************************************************/
	@Override
	protected String getCollectionData() {
		return PlaneBiz.getInstance().getCollectionData();
	}
	
	@Override
	public String getScoreList(String aScore) {
		// Most delegates take the token first. Some take it last (ZhengBaiSai, updateUser,
		// activityConfig, luckyWheelResult, isSendShiWu, commonMethod), so keep the argument order
		// when editing.
		return PlaneBiz.getInstance().getScoreList(this.getToken(), aScore);
	}

	/**
	 * 充值接口
	 *
	 * @param aCoinId
	 *            要充值的金币数
	 * @param aSubChannelId
	 *            指定渠道支付
	 */
	@Override
	public String rechargeGoods(String aCoinId, String aSubChannelId) {
		return PlaneBiz.getInstance().rechargeGoods(this.getToken(), aCoinId, aSubChannelId);
	}

	/************************************************基本接口方法***********************************************/
	/**
	 * 获取大乱斗的用户列表
	 */
	@Override
	public String pkBaomin(String aLevelString) {
		return PlaneBiz.getInstance().pkBaomin(this.getToken(), aLevelString);
	}

	/**
	 * 上交大乱斗的战斗数据
	 */
	@Override
	public String addPkScore(String aPKScoreString) {
		return PlaneBiz.getInstance().addPkScore(this.getToken(), aPKScoreString);
	}

	/**
	 * 获取CDKEY兑换码
	 */
	@Override
	public String getCDKey(String aCode) {
		return PlaneBiz.getInstance().getCDKey(this.getToken(), aCode);
	}

	/**
	 * 从服务器获取 所有的 大礼包的商品信息
	 */
	@Override
	public String getPacksList() {
		// No token is sent for the pack list. OnLineAPI serves a cached copy first.
		return PlaneBiz.getInstance().getPacksList();
	}

	/**
	 * 从服务器获取包月商品信息
	 */
	@Override
	public String getMonthpaycode() {
		// The monthly goods list comes from getMonthList despite the method name.
		return PlaneBiz.getInstance().getMonthList();
	}

	@Override
	public void getGameParamData(String aPrefsName) {
		PlaneBiz.getInstance().getGameParam(this.getToken(), aPrefsName);
	}

	@Override
	protected String resetgameArchive() {
		// Archive reset and fetch return null here. Only OnLineAPI serves them.
		return null;
	}

	@Override
	protected String getgameArchive(String user) {
		return null;
	}

	@Override
	public String getModelConfig(String aPrefsName) {
		return PlaneBiz.getInstance().getModelConfig(this.getToken(), aPrefsName);
	}
	
	/**
	 * 上报排行榜分数
	 */
	@Override
	public String addRankData(String aScore) {
		return PlaneBiz.getInstance().addRankData(this.getToken(), aScore);
	}
	
	/**
	 * 上报排行榜分数（新版）
	 */
	@Override
	public String addRankDataNew(String aScore) {
		return PlaneBiz.getInstance().addRankDataNew(this.getToken(), aScore);
	}

	/**
	 * 打开大乱斗排行榜
	 */
	@Override
	public String getAddRank(String aKey) {
		return PlaneBiz.getInstance().getAddRank(this.getToken(), aKey);
	}

	/**
	 * 获取碎片数量
	 */
	@Override
	public String getPuzzlePieces() {
		return PlaneBiz.getInstance().getPuzzlePieces(this.getToken());
	}

	/**
	 * 本地记录充值订单前置请求
	 */
	@Override
	public String addRechargeLog(String aOrderInfo) {
		return PlaneBiz.getInstance().addRechargeLog(this.getToken(), aOrderInfo);
	}

	@Override
	public String getRate(String aType) {
		return PlaneBiz.getInstance().getRate(this.getToken(), aType);
	}

	/**
	 * 初始化log
	 */
	@Deprecated
	@Override
	public String getLogInit() {
		return PlaneBiz.getInstance().getLogInit();
	}

	/*******************************************征霸赛*********************************************************/
	/**
	 * 拉起征霸赛排行榜
	 */
	@Override
	protected String getZhengBaiSaiData(String aDataUrl) {
		// The data url comes before the token here, unlike most delegates.
		return PlaneBiz.getInstance().getZhengBaiSai(aDataUrl, this.getToken());
	}

	/**
	 * 增加征霸赛分数
	 */
	@Override
	protected String addZhengBaiSaiScore(String aGameId, String aScore) {
		return PlaneBiz.getInstance().addScore(aGameId, aScore, this.getToken());
	}

	@Override
	protected String updateUserInfo(String aImage, String aName) {
		return AccountBiz.getInstance().updateUser(aImage, aName, this.getToken());
	}

	/*******************************************竞技场排行榜*********************************************************/
	@Override
	protected String getJingJiConfig() {
		return PlaneBiz.getInstance().getJingJiConfig(this.getToken());
	}

	/*******************************************竞技场积分*********************************************************/
	/**
	 * 竞技场积分上报
	 * 
	 * @param aScore
	 *            积分
	 */
	@Override
	protected String addJingJiScore(String aScore) {
		// Only this score is passed through EncryptUtil.encrypt before sending. The other score
		// uploads pass the raw string.
		return PlaneBiz.getInstance().addJingJiScore(this.getToken(), EncryptUtil.encrypt(aScore));
	}

	/**
	 * 获取竞技场排行榜
	 * 
	 * @param aCont
	 *            排行榜个数
	 */
	@Override
	protected String getJingJiRank(String aCont) {
		// The rank count is sent without a token.
		return PlaneBiz.getInstance().getJingJiRank(aCont);
	}

	/**
	 * 领取竞技场的奖励数据
	 */
	@Override
	protected String getJingJiReward() {
		return PlaneBiz.getInstance().getJingJiReward(this.getToken());
	}

	@Override
	protected String gameArchive(String user) {
		// The archive, PVP and 3V3 calls take the user argument and no token.
		return PlaneBiz.getInstance().gameArchive(user);
	}

	@Override
	protected String delMailList(String user) {
		// Returns an empty string, not null. OnLineAPI deletes through the online biz instead.
		return "";
	}

	@Override
	protected String checkHeart() {
		return PlaneBiz.getInstance().checkHeart();
	}

	@Override
	protected void getAllParam() {
		 // The result is not returned. AllParamBiz handles the response itself.
		 AllParamBiz.getInstance().getAllParam(this.getToken());
	}

	@Override
	protected String uploadGameArchiveFile(String file, int type) {
		return PlaneBiz.getInstance().uploadGameArchiveFile(file, type);
	}

	@Override
	protected String downloadGameArchiveFile(String url) {
		return PlaneBiz.getInstance().downloadGameArchiveFile(url);
	}

	@Override
	protected String notifyGameArchiveFile(String url) {
		return PlaneBiz.getInstance().notifyGameArchiveFile(url);
	}

	@Override
	protected String getArchiveStatus(int userId) {
		return PlaneBiz.getInstance().getArchiveStatus(userId);
	}

	// ==============================PVP迷你联网战=======================
	@Override
	protected String getPvpUserList() {
		return PlaneBiz.getInstance().getPvpUserList();
	}

	@Override
	protected String getPvpUserData(String user) {
		return PlaneBiz.getInstance().getPvpUserData(user);
	}

	@Override
	protected String addPvpScore(String user1, String user2, String pvpRes, String pvpOwn) {
		return PlaneBiz.getInstance().addPvpScore(user1, user2, pvpRes, pvpOwn);
	}

	@Override
	protected String getPvpRank(String pvpPage) {
		return PlaneBiz.getInstance().getPvpRank(pvpPage);
	}

	@Override
	public String getPkUserCount() {

		return PlaneBiz.getInstance().getPkUserCount(this.getToken());
	}

	// ===============================3V3========================================
	@Override
	protected String save3V3Archive(String user) {
		return PlaneBiz.getInstance().save3V3Archive(user);
	}

	@Override
	protected String get3V3RandomByRange() {
		return PlaneBiz.getInstance().get3V3RandomByRange();
	}

	@Override
	protected String save3V3Score(String left, String right) {
		return PlaneBiz.getInstance().save3V3Score(left, right);
	}

	@Override
	protected String get3V3Top10() {
		return PlaneBiz.getInstance().get3V3Top10();
	}

	@Override
	protected String get3V3Rank(int user) {
		return PlaneBiz.getInstance().get3V3Rank(user);
	}

	@Override
	protected String setAllRanks(String tMd5String, String aConstString) {
		return PlaneBiz.getInstance().setAllRanks(tMd5String, aConstString);
	}

	@Override
	protected String getAllRanks(String tMd5String) {

		return PlaneBiz.getInstance().getAllRanks(tMd5String);
	}

	@Override
	protected JSONObject getUserMailList() {
		return PlaneBiz.getInstance().getMailList(this.getToken());
	}

	@Override
	protected String activityConfig(String aGameId,String aName) {
		return PlaneBiz.getInstance().activityConfig(aGameId,aName,this.getToken());
	}

	@Override
	protected String luckyWheelResult(String aGameId,String aType) {
		return PlaneBiz.getInstance().luckyWheelResult(aGameId, aType,this.getToken());
	}

	@Override
	protected String isSendShiWu(String name, String phone, String qq,int aGameId) {
		return PlaneBiz.getInstance().isSendShiWu(name, phone, qq,aGameId,this.getToken());
	}

	@Override
	protected String addRewards(String aGameId) {
		return PlaneBiz.getInstance().addRewards(this.getToken(), aGameId);
	}

	@Override
	public JSONObject getGameInfo(int aGameId) {
		// Only positive ids are sent. Zero or negative ids request with an empty id.
		if (aGameId>0) {
			return PlaneBiz.getInstance().getGameInfo(this.getToken(),String.valueOf(aGameId));
		}
		return PlaneBiz.getInstance().getGameInfo(this.getToken(),"");
	}

	@Override
	public String getRankList() {
		// getRankList and getChenJiuData both return getChenJiu(), so they yield the same data.
		return PlaneBiz.getInstance().getChenJiu();
	}

	@Override
	public void addChenJiuScore(int aScore) {
		PlaneBiz.getInstance().addChenJiu(aScore);
	}

	@Override
	public String getChenJiuData() {
		return PlaneBiz.getInstance().getChenJiu();
	}

	@Override
	protected String getTotelPrice(String data, String extra) {
		return PlaneBiz.getInstance().getTotelPrice(this.getToken(), data, extra);
	}

	@Override
	public String shareApp(String aGameId) {
		return PlaneBiz.getInstance().shareApp(aGameId);
	}

	@Override
	public String commonMethod(String aMethodName, String aMessage) {
		return PlaneBiz.getInstance().commonMethod(aMethodName, aMessage, this.getToken());
	}

	@Override
	public String getCommonData(String aCommonKey) {
		return PlaneBiz.getInstance().getCommonData(aCommonKey);
	}

}
