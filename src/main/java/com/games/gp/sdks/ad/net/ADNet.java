/*
 * Builds small JSON requests for the ad service, posts them with Support.post2 and returns the
 * response text. Every request carries adVersion, and the layout requests add a "screen" flag of
 * "1" or "2". Any exception is printed and becomes an empty string, so callers cannot tell a
 * failure from an empty reply. SendAdResult also returns "" without sending anything when AdSDKApi
 * is in debug mode or logging is off.
 */
package com.games.gp.sdks.ad.net;

import android.content.Context;

import com.games.gp.sdks.Logger;
import com.games.gp.sdks.ad.AdSDKApi;
import com.games.gp.sdks.ad.models.PushType;
import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.gamecenter.sdk.offline.net.BaseNet;
import com.obtalor.gamecenter.sdk.offline.utils.Tools;
import com.support.utils.Support;

import org.json.JSONObject;

public class ADNet extends BaseNet {
	
	/**
	 * Sent as "adversion" in every request body; nothing in the class changes it.
	 */
	private String adVersion = "1";

	public ADNet(Context context ) {
		super(context);
	}

	public String LoadServerAdConfig() {
		try{
			JSONObject josn = new JSONObject();
			josn.put("adversion", adVersion);
			return new Support().post2("http://service.example/apporder/androidConfigData", josn);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public String GetGMGInfo(boolean mIsHorizontal) {
		try {
			JSONObject josn = new JSONObject();
			josn.put("adversion", adVersion);
			// Here "1" means horizontal, while GetExitData sends "1" for portrait.
			josn.put("screen", (mIsHorizontal) ? "1" : "2");
			return new Support().post2("http://service.example/apporder/getGmginfo", josn);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	public String LoadGMGAd(boolean mIsHorizontal) {
		try {
			JSONObject josn = new JSONObject();
			josn.put("adversion", adVersion);
			josn.put("screen", (mIsHorizontal) ? "1" : "2");
			return new Support().post2("http://service.example/apporder/gmgadissue", josn);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public String SendAdResult(String channelName, PushType type, int position, String message) {

		if (AdSDKApi.isDebugMode)
			return "";

		if(!AdSDKApi.isSendLog)
			return "";

		Logger.i("AdSDKApi.showPosition="+AdSDKApi.showPosition+",,,,,position"+position);

		try {
			JSONObject josn = new JSONObject();
			josn.put("adversion", adVersion);
			josn.put("result", message);
			josn.put("type", channelName);
			// 要发送的数据
			if ((AdSDKApi.showPosition == 0 || AdSDKApi.showPosition == 888) && position == -1) {
				josn.put("site", String.valueOf(position));
			} else {
				josn.put("site", String.valueOf(Math.abs(position)));
			}
			josn.put("ad_type", String.valueOf(type.value));
			// The token is read from SdkAPI at send time, not cached.
			josn.put("token", SdkAPI.getToken());
			return new Support().post2("https://service.example/apporder/addAndroidLog", josn);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public String GetExitData() {
		try {
			JSONObject josn = new JSONObject();
			josn.put("adversion", adVersion);
			// Orientation comes from AdSDKApi's context rather than a parameter, and portrait maps
			// to "1".
			josn.put("screen", (Tools.isPortrait(AdSDKApi.GetContext())) ? "1" : "2");
			return new Support().post2("http://service.example/apporder/gmgADIssue3", josn);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

}
