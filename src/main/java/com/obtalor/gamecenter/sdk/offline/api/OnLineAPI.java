package com.obtalor.gamecenter.sdk.offline.api;

import com.obtalor.gamecenter.sdk.offline.Global;
import com.obtalor.gamecenter.sdk.online.net.PlaneOnLineBiz;
import com.obtalor.gamecenter.sdk.support.AccountUtils;

/**
 * Online variant. Overridden calls go through PlaneOnLineBiz, and every other call is inherited
 * and still uses PlaneBiz.
 */
public class OnLineAPI extends OffLineAPI {

	private PlaneOnLineBiz mPlaneOnlineBiz = null;

	/**
	 * Created on first use and then reused for this instance.
	 */
	private PlaneOnLineBiz getPlaneOnLineBiz() {
		if (mPlaneOnlineBiz == null) {
			mPlaneOnlineBiz = new PlaneOnLineBiz();
		}
		return mPlaneOnlineBiz;
	}

	@Override
	public String getPacksList() {

		// A cached pack list is returned without a request.
		if (Global.packListJson != null) {
			return Global.packListJson.toString();
		}
		// 重新拉取数据
		AccountUtils.fastLogin();
		return Global.packListJson != null ? Global.packListJson.toString() : "";
	}

	@Override
	public void getGameParamData(String aPrefsName) {
		// Unlike the offline version, no token is passed here.
		getPlaneOnLineBiz().getGameParam(aPrefsName);
	}

	@Override
	protected String gameArchive(String user) {
		return getPlaneOnLineBiz().gameArchive(user);
	}

	@Override
	protected String getgameArchive(String user) {

		return getPlaneOnLineBiz().getgameArchive(user);
	}

	@Override
	protected String resetgameArchive() {
		return getPlaneOnLineBiz().resetgameArchive();
	}

	@Override
	protected String checkHeart() {
		return getPlaneOnLineBiz().checkHeart();
	}
	// ==============================PVP迷你联网战=======================

	@Override
	protected String getPvpUserList() {
		return getPlaneOnLineBiz().getPvpUserList();
	}

	@Override
	protected String getPvpUserData(String user) {
		return getPlaneOnLineBiz().getPvpUserData(user);
	}

	@Override
	protected String addPvpScore(String user1, String user2, String pvpRes, String pvpOwn) {
		return getPlaneOnLineBiz().addPvpScore(user1, user2, pvpRes, pvpOwn);
	}

	@Override
	protected String getPvpRank(String pvpPage) {
		return getPlaneOnLineBiz().getPvpRank(pvpPage);
	}

	// ===============================3V3========================================
	@Override
	protected String save3V3Archive(String user) {
		return getPlaneOnLineBiz().save3V3Archive(user);
	}

	@Override
	protected String get3V3RandomByRange() {
		return getPlaneOnLineBiz().get3V3RandomByRange();
	}

	@Override
	protected String save3V3Score(String left, String right) {
		return getPlaneOnLineBiz().save3V3Score(left, right);
	}

	@Override
	protected String get3V3Top10() {
		return getPlaneOnLineBiz().get3V3Top10();
	}

	@Override
	protected String get3V3Rank(int user) {
		return getPlaneOnLineBiz().get3V3Rank(user);
	}

	@Override
	protected String setAllRanks(String tMd5String, String aConstString) {
		return getPlaneOnLineBiz().setAllRanks(tMd5String, aConstString);
	}

	@Override
	protected String getAllRanks(String tMd5String) {
		return getPlaneOnLineBiz().getAllRanks(tMd5String);
	}

	@Override
	protected String delMailList(String string) {
		// Overrides the offline version, which only returned an empty string, so deletion takes
		// effect only when online.
		return getPlaneOnLineBiz().delMailList(string);
	}

}
