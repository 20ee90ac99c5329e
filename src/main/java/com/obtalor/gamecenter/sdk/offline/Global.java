package com.obtalor.gamecenter.sdk.offline;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.gamecenter.sdk.offline.models.Account;
import com.obtalor.gamecenter.sdk.offline.models.ActivityData;
import com.obtalor.gamecenter.sdk.offline.models.RankData;
import com.obtalor.gamecenter.sdk.online.UserMgr;

import org.json.JSONObject;

/**
 * Process-wide static state shared across the SDK. The fields are plain statics with no locking.
 */
public class Global {
	public static final String GOOGLE_PLAY_PKG_NAME = "com.android.vending";
	public static Context gameContext = null;
	public static int appId = -1;
	public static int gameId = -1;
	private static long regTime = -1;
	public static long curTime = 1;
	public static boolean isShowFullPage = false;
	public static JSONObject packListJson = null;
	public static boolean isTest = false;
	public static int loginType = -1;
	public static ActivityData activityData = new ActivityData();
	public static RankData rankData = new RankData();
	public static String activityList = "";
	public static int totalPrice = 0; // 累计充值的金额									
	public static JSONObject pageLogJson = null;
	public static Account curAccount = null;
	/**
	 * 获取注册时间
	 * 
	 * @return 注册时间
	 */
	public static long getRegTime() {
		// A negative regTime means not loaded yet. While no context is available the load is
		// retried on every call and -1 is returned.
		if (regTime < 0 && SdkAPI.getContext() != null) {
			Context context = SdkAPI.getContext();
			SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
			// The long key is read first. The string key is the fallback and is stored through
			// UserMgr.revert, so it is undone with deRevert before parsing. A parse failure leaves
			// regTime at -1.
			regTime = sp.getLong("_s_time__", -1);
			if (regTime == -1) {
				try {
					if (sp.contains("_s_time__s_")) {
						String tmpTime = sp.getString("_s_time__s_", "0");
						tmpTime = UserMgr.deRevert(tmpTime);
						regTime = Long.parseLong(tmpTime);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return regTime;
	}

	/**
	 * 设置注册时间
	 * 
	 * @param time
	 *            注册时间
	 */
	public static void setRegTime(long time) {
		// The in-memory value is set even without a context. It is persisted only under the string
		// key, so a later cold read comes through the fallback path above.
		Global.regTime = time;
		Context context = SdkAPI.getContext();
		if (context != null) {
			try {
				context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
						.putString("_s_time__s_", UserMgr.revert(time + "")).commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
