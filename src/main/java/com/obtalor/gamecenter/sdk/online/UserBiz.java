/*
 * Runs account operations against a remote JSON API: guest or password login, third-party binding,
 * password change and reset, and registration. Each one posts a JSON body and reads the integer
 * "status" from the reply, where 1 means success. Login and binding parse the user from data.user
 * and apply the rest of data through parseServerData. They then update the current user and user
 * type in UserMgr, and call UserMgr.sendUidMsgUnity when the uid differs from the previous user.
 * showlogindialog uses the channel's own login when the first channel platform offers one, and the
 * SDK login UI otherwise.
 */
package com.obtalor.gamecenter.sdk.online;

import android.app.Activity;
import android.text.TextUtils;

import com.obtalor.PaymentSdkV2.model.PlatformAdapter;
import com.obtalor.gamecenter.sdk.offline.Global;
import com.obtalor.gamecenter.sdk.offline.IRetCallback;
import com.obtalor.gamecenter.sdk.offline.api.SDKUtils;
import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.gamecenter.sdk.offline.biz.AccountBiz;
import com.obtalor.gamecenter.sdk.offline.utils.HttpClientUtil;
import com.obtalor.gamecenter.sdk.offline.utils.Log;

import java.util.List;

import org.json.JSONObject;

public class UserBiz {

	/**
	 * Empty credentials send an empty JSON body and mark the session as a guest.
	 */
	public static UserData loginWithGuest() {
		return login("", "");
	}

	/**
	 * Returns the parsed user on success. It returns null when a request, parsing or step throws,
	 * and it also returns null when data or user is missing from the reply.
	 */
	public static UserData login(String username, String pwd) {
		boolean isUidChanged = false;
		UserData newUser = null;
		UserData oldUser = UserMgr.getCurrentLoginUser();
		int status = -1;
		try {
			JSONObject jsonObject = new JSONObject();
			if (TextUtils.isEmpty(username) || TextUtils.isEmpty(pwd)) {
				// Provisional; the user type is decided again after the reply.
				UserMgr.setUserType(UserType.GUEST);
			} else {
				jsonObject.put("username", username);
				jsonObject.put("password", pwd);
				UserMgr.setUserType(UserType.USER);
			}
			String responseStr = HttpClientUtil.postJSON("https://netapi.example/user/login", jsonObject);
			JSONObject jsonObj = new JSONObject(responseStr);
			// A missing status reads as 0, which is treated as failure.
			status = jsonObj.optInt("status", 0);
			if (status == 1) {
				JSONObject dataObj = jsonObj.optJSONObject("data");
				if (dataObj == null) {
					status = -1;
				} else {
					JSONObject userObj = dataObj.optJSONObject("user");
					if (userObj == null) {
						status = -1;
					} else {
						newUser = UserData.Parse(userObj, true);
						if (newUser == null) {
							status = -1;
						} else {
							// The guest uid is cached so that bindThridPartAccount can recognise
							// it later and clear it.
							if (TextUtils.isEmpty(username) || TextUtils.isEmpty(pwd)) {
								// 如果是游客则缓存ＵＩＤ数据
								UserMgr.cacheGuestUID(newUser.getUid());
							} else {
								// Fields returned by the server take precedence; the given
								// credentials only fill empty ones.
								if (TextUtils.isEmpty(newUser.username)) {
									newUser.username = username;
								}
								if (TextUtils.isEmpty(newUser.pwd)) {
									newUser.pwd = pwd;
								}
							}
							parseServerData(dataObj);
							// 游戏登录成功
							if (oldUser == null || !newUser.getUid().equalsIgnoreCase(oldUser.getUid())) {
								isUidChanged = true;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			Log.printStackTrace(e);
			newUser = null;
			status = -1;
		}
		// The current user is replaced only on success, so a failed attempt keeps the previous
		// user.
		if (status == 1) {
			UserMgr.setCurrentLoginUser(newUser);
		}
		// A failed password login also sets GUEST. Credentials are saved only when both are
		// non-empty and status is 1.
		if (status != 1 || TextUtils.isEmpty(username) || TextUtils.isEmpty(pwd)) {
			UserMgr.setUserType(UserType.GUEST);
		} else {
			UserMgr.setUserType(UserType.USER);
			UserMgr.saveUserInfo(username, pwd);
		}
		// Runs after the current user is replaced, and is passed both the old and the new user.
		if (isUidChanged) {
			UserMgr.sendUidMsgUnity(oldUser, newUser);
		}
		return newUser;
	}

	/**
	 * 绑定第三方账号 返回值为服务器返回的状态，1 = 成功，-1 = 失败
	 * 
	 * @param username
	 * @param thirdAccount
	 * @return
	 */
	public static int bindThridPartAccount(String username, String thirdAccount) {
		boolean isUidChanged = false;
		// An empty third-party account is replaced by "1" before sending.
		if (TextUtils.isEmpty(thirdAccount)) {
			thirdAccount = "1";
		}
		UserData newUser = null;
		UserData oldUser = UserMgr.getCurrentLoginUser();
		int status = -1;
		String guestOldUid = UserMgr.getCachedGuestUID();
		try {
			JSONObject jsonObject = new JSONObject();
			UserMgr.setUserType(UserType.USER);
			jsonObject.put("username", username);
			// A fixed password "1" is always sent together with third_account.
			jsonObject.put("password", "1");
			jsonObject.put("third_account", thirdAccount);
			String responseStr = HttpClientUtil.postJSON("https://netapi.example/user/login", jsonObject);
			JSONObject jsonObj = new JSONObject(responseStr);
			status = jsonObj.optInt("status", 0);
			if (status == 1) {
				JSONObject dataObj = jsonObj.optJSONObject("data");
				if (dataObj == null) {
					status = -1;
				} else {
					JSONObject userObj = dataObj.optJSONObject("user");
					if (userObj == null) {
						status = -1;
					} else {
						newUser = UserData.Parse(userObj, true);
						if (newUser == null) {
							status = -1;
						} else {
							// If the server returns the cached guest uid, that cache is emptied so
							// the uid is no longer kept as a guest.
							if (guestOldUid.equals(newUser.getUid())) {
								UserMgr.cacheGuestUID("");
							}
							parseServerData(dataObj);
							// 游戏登录成功
							if (oldUser == null || !newUser.getUid().equalsIgnoreCase(oldUser.getUid())) {
								isUidChanged = true;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			Log.printStackTrace(e);
			newUser = null;
			status = -1;
		}
		// Unlike login, no credentials are saved here; only the user type and the current user
		// change.
		if (status != 1) {
			UserMgr.setUserType(UserType.GUEST);
		} else {
			UserMgr.setUserType(UserType.USER);
			UserMgr.setCurrentLoginUser(newUser);
		}

		if (isUidChanged) {
			UserMgr.sendUidMsgUnity(oldUser, newUser);
		}
		// Returns the raw status: 1 on success, and -1 on a parse failure or exception. Any other
		// server value also comes back as is, e.g. 0 when status is missing.
		return status;
	}

	/**
	 * 修改密码
	 * 
	 * @param username
	 * @param oldPwd
	 * @param pwd
	 */
	public static int updatePwd(String username, String oldPwd, String pwd) {
		int status = -1;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("username", username);
			jsonObject.put("password", oldPwd);
			jsonObject.put("new_password", pwd);
			String responseStr = HttpClientUtil.postJSON("https://netapi.example/user/updatePassword", jsonObject);
			JSONObject jsonObj = new JSONObject(responseStr);
			status = jsonObj.optInt("status", 0);
			if (status == 1) {
				// The cached password is updated only when the cached user has the same username,
				// so the stored login stays valid.
				UserData curData = UserMgr.getUserWithCache();
				if (curData != null && username.equals(curData.username)) {
					curData.pwd = pwd;
					UserMgr.saveUserInfo(curData.toJson().toString());
				}
			}
		} catch (Exception e) {
			Log.printStackTrace(e);
		}
		// The status is set before the cache update, so if that update throws, the server's 1 is
		// still returned.
		return status;
	}

	/**
	 * 重置密码
	 * 
	 * @param username
	 * @param phone
	 * @param smsCode
	 * @param pwd
	 * @return
	 */
	public static boolean forgetPwd(String username, String phone, String smsCode, String pwd) {
		int status = -1;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("username", username);
			jsonObject.put("reset_password", pwd);
			jsonObject.put("phone", phone);
			jsonObject.put("sms_code", smsCode);
			String responseStr = HttpClientUtil.postJSON("https://netapi.example/user/forgetPassword", jsonObject);
			JSONObject jsonObj = new JSONObject(responseStr);
			status = jsonObj.optInt("status", 0);
			if (status == 1) {
				UserData curData = UserMgr.getUserWithCache();
				if (curData != null && username.equals(curData.username)) {
					curData.pwd = pwd;
					UserMgr.saveUserInfo(curData.toJson().toString());
				}
			}
		} catch (Exception e) {
			Log.printStackTrace(e);
		}
		return status == 1;
	}

	/**
	 * 注册
	 * 
	 * @param username
	 * @param password
	 * @param phone
	 * @param smsCode
	 * @return
	 */
	public static UserData userReg(String username, String password, String phone, String smsCode) {
		UserData user = null;
		try {
			// Set to guest before the request; a successful login further down sets the final
			// type.
			UserMgr.setUserType(UserType.GUEST);
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("username", username);
			jsonObject.put("password", password);
			// The phone is sent only together with an SMS code; without a code it is dropped.
			if (!TextUtils.isEmpty(smsCode)) {
				jsonObject.put("phone", phone);
				jsonObject.put("sms_code", smsCode);
			}
			String responseStr = HttpClientUtil.postJSON("https://netapi.example/user/accountReg", jsonObject);
			JSONObject jsonObj = new JSONObject(responseStr);
			int status = jsonObj.optInt("status", 0);
			if (status == 1) {
				// 注册成功后就不要保存游客的uid了
				UserMgr.cacheGuestUID("");
				String android_id = "";
				try {
					JSONObject dataObj = jsonObj.optJSONObject("data");
					if (dataObj != null) {
						android_id = dataObj.optString("android_id", "");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Logs in at once with the new credentials. If that returns null while android_id
				// is set, the next line throws into the outer catch and null is returned.
				user = login(username, password);
				if (!TextUtils.isEmpty(android_id)) {
					user.regAndroidId = android_id;
					// Stored again so that the saved current user carries regAndroidId.
					UserMgr.setCurrentLoginUser(user);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return user;
	}

	/**
	 * 从服务器解析数据
	 * 
	 * @param data
	 */
	private static void parseServerData(JSONObject data) {
		if (data != null) {
			try {
				// A missing regTime passes -1 to Global.setRegTime.
				long reg_time = data.optLong("regTime", -1);
				Global.setRegTime(reg_time);
				Log.e("Unity", "clearAllOldLoginRecord");
				// Every successful login or bind clears the stored login records through
				// AccountBiz.
				AccountBiz.getInstance().clearAllLoginRecord();
				// param may be null; org.json's put with a null value stores nothing, leaving the
				// payload as {"status":1}.
				JSONObject param = data.optJSONObject("param");
				JSONObject json = new JSONObject();
				json.put("status", 1);
				json.put("param", param);
				// The same object is kept in Global.packListJson and sent to SDKUtils as a string.
				Global.packListJson = json;
				SDKUtils.onGetPacksList(json.toString());
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Cached after the first build; it stays null while no channel platform exists, so the lookup
	 * is tried again on later calls.
	 */
	private static PlatformAdapter mAdapter = null;

	private static PlatformAdapter getPayAdapter() {
		if (mAdapter != null) {
			return mAdapter;
		}
		// Only the first listed channel platform is used.
		List<String> channelPlatform = PlatformAdapter.getChannelPlatform();
		if (channelPlatform == null || channelPlatform.size() == 0)
			return null;

		mAdapter = PlatformAdapter.build(channelPlatform.get(0));
		return mAdapter;
	}

	/**
	 * False when no adapter can be built.
	 */
	private static boolean checkHasChannelLogin() {
		PlatformAdapter adp = getPayAdapter();
		if (adp == null) {
			return false;
		}
		return adp.hasChannelLogin();
	}

	/**
	 * Without an adapter nothing happens and the callback is never invoked.
	 */
	private static void showChannelLogin(IRetCallback cb) {
		PlatformAdapter adp = getPayAdapter();
		if (adp != null) {
			adp.showChannelLogin(cb);
		}
	}

	/**
	 * 显示登录框，渠道有自己的登录时使用渠道登录
	 */
	public static void showlogindialog(final IRetCallback object) {
		if (checkHasChannelLogin()) {
			showChannelLogin(object);
		} else {
			// The SDK context must be an Activity here; any other Context makes this cast throw.
			final Activity activityContext = (Activity) SdkAPI.getContext();
			// LoginProcess.callLogin is started on the UI thread.
			activityContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					LoginProcess.callLogin(activityContext, new IRetCallback() {
						@Override
						public void onResult(int code, String msg, String extra) {
							// Forwards the login result unchanged and allows a null callback.
							if (object != null) {
								object.onResult(code, msg, extra);
							}
						}
					});
				}
			});
		}
	}
}
