/*
 * Keeps small SDK settings in two private SharedPreferences files, both opened through the SdkAPI
 * context. One file holds anti-addiction values: the server time limit, the last play date and the
 * time already played. The other holds identity data, agreement consent, the startup counter and
 * the low-memory notice flag. Every public method catches all exceptions, prints the stack trace
 * and falls back to a default, so a failure never reaches the caller. Writes use commit, which
 * writes synchronously; its result is ignored.
 */
package com.obtalor.gamecenter.sdk.offline.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;

public class SharedPreferencesDataManager {
	/**
	 * Looked up on each call, so it always uses the current SdkAPI context; a null context throws
	 * inside the callers' try blocks and they return their defaults.
	 */
	private static SharedPreferences getSharedPreventSp() {
		SharedPreferences sharedPrevent = SdkAPI.getContext().getSharedPreferences("PreventAddiction_file",
				Context.MODE_PRIVATE);
		return sharedPrevent;
	}

	/**
	 * 获取防沉迷时间
	 * 
	 * @return
	 */
	public static int getPreventAdditionTimeCache() {
		int defaultValue = 0;
		try {
			// The limit is stored as text, so it is parsed back; a missing key gives "0", and
			// non-numeric text throws and leaves 0.
			defaultValue = Integer.parseInt(getSharedPreventSp().getString("serverPreventAddiction", "0"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultValue;
	}

	/**
	 * 保存服务器下发的防沉迷时间
	 * 
	 * @param value
	 */
	public static void savePreventAdditionTime(int value) {
		try {
			// value + "" stores the decimal text, e.g. 90 becomes "90", which
			// getPreventAdditionTimeCache parses back to 90.
			getSharedPreventSp().edit().putString("serverPreventAddiction", value + "").commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存用户上次玩游戏的时间
	 * 
	 * @param value
	 */
	public static void savePreventLastPlayTime(String value) {
		try {
			// Stored as given, with no format check; getPreventLastPlayDate returns it unchanged.
			getSharedPreventSp().edit().putString("GameDate", value).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存用户玩游戏的已经玩了多久了
	 * 
	 * @param value
	 */
	public static void savePreventPlayedTime(int value) {
		try {
			getSharedPreventSp().edit().putInt("GametimeLenth", value).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取用户上次玩游戏的日期
	 * 
	 * @return
	 */
	public static String getPreventLastPlayDate() {
		String defaultValue = "";
		try {
			// A fixed fallback date is returned when nothing was saved; "" comes back only when
			// the read throws.
			defaultValue = getSharedPreventSp().getString("GameDate", "2018-01-01");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultValue;
	}

	/**
	 * 游戏已经玩了多久了
	 * 
	 * @return
	 */
	public static int getPreventPlayedTime() {
		int defaultValue = 0;
		try {
			// Unlike the time limit, this value is stored as an int; no saved value gives 0.
			defaultValue = getSharedPreventSp().getInt("GametimeLenth", 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultValue;
	}

	private static SharedPreferences getIDCardSp() {
		SharedPreferences sharedPrevent = SdkAPI.getContext().getSharedPreferences("IDCardUtil_file",
				Context.MODE_PRIVATE);
		return sharedPrevent;
	}

	/**
	 * 保存用户名称和身份证
	 * 
	 * @param name
	 * @param id
	 */
	public static void saveUserIdInfo(String name, String id) {
		try {
			// Both values go through one editor, so a single commit writes the name and the id
			// together.
			SharedPreferences.Editor editor = getIDCardSp().edit();
			editor.putString("xmString", name);
			editor.putString("IDString", id);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取用户身份证
	 * 
	 * @return
	 */
	public static String getUserIDCard() {
		String defaultValue = "";
		try {
			defaultValue = getIDCardSp().getString("IDString", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultValue;
	}

	/**
	 * 保存协议是否同意的结果
	 * 
	 * @param result
	 */
	public static void setAgreementResult(boolean result) {
		try {
			// The boolean is stored as "1" or "0" text.
			getIDCardSp().edit().putString("hasAgreenString", result ? "1" : "0").commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取用户是否同意协议
	 * 
	 * @return
	 */
	public static boolean getAgreementResult() {
		boolean defaultValue = false;
		try {
			String temp = getIDCardSp().getString("hasAgreenString", "0");
			// Only the exact text "1" counts as agreed; a missing key or any other text gives
			// false.
			defaultValue = "1".equals(temp) ? true : false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultValue;
	}

	/**
	 * 游戏启动次数加一
	 */
	public static void addStartUpTimes() {
		try {
			// getStartUpTimes gives 0 when the key is absent, so the first call stores 1 and logs
			// 1.
			int count = getStartUpTimes();
			getIDCardSp().edit().putInt("StartupTimes", count + 1).commit();
			Log.e("Unity", "游戏启动次数为>>>" + getStartUpTimes());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取启动游戏的次数
	 * 
	 * @return
	 */
	public static int getStartUpTimes() {
		// The 1 survives only if the read throws; an absent key yields 0.
		int defaultValue = 1;
		try {
			defaultValue = getIDCardSp().getInt("StartupTimes", 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultValue;
	}

	/**
	 * 标记已经弹出过低内存提示
	 */
	public static void setAlreadyNoticeMemoryNotEnough() {
		try {
			// Only ever set to "1"; nothing in this class resets it.
			getIDCardSp().edit().putString("LowMemory", "1").commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * True only after setAlreadyNoticeMemoryNotEnough has stored "1"; otherwise false.
	 */
	public static boolean getIsAlreadyNoticeMemoryNotEnough() {
		boolean defaultValue = false;
		try {
			String temp = getIDCardSp().getString("LowMemory", "0");
			defaultValue = "1".equals(temp) ? true : false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultValue;
	}

}
