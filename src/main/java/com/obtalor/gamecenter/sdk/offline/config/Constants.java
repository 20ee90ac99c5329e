/*
 * Holds the fixed names used for stored key/value files and keys, the asset names of fallback web
 * pages and their zip archives, and the app-level and per-user directory paths, plus a few mutable
 * static fields shared across the SDK. The two private helpers build a directory prefix from the
 * package name of the context returned by SdkAPI.getContext() and cache it in a static field.
 * Because of this, the first path getter must only be called once that context is available.
 */
package com.obtalor.gamecenter.sdk.offline.config;

import android.text.TextUtils;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;

import java.util.HashMap;

public class Constants {
    public static final String INIT_AD_KEY = "init_ad";
    public static final String INIT_AD_FILE = "init_ad_file";

    public static final String LOGIN_TYPE_FILE = "login_type_file";

    public static final String ACTIVITY_AD_KEY = "activity_ad";
    public static final String ACTIVITY_AD_DISCOUNT_KEY = "activity_ad_discount_key";
    public static final String ACTIVITY_AD_FILE = "activity_ad_file";

    public static final String LOGIN_APPID_KEY = "login_appid_key";
    public static final String LOGIN_CHANNELID_KEY = "login_channelid_key";
    public static final String LOGIN_VERSIONCODE_KEY = "login_versioncode_key";

    public static final String SP_MAIL_FILE = "mail_file";
    public static final String SP_MAIL_KEY = "mail";
    public static final String SP_VARIABLE = "spv";
    public static final String SP_LOGIN_RECORD = "splr";
    public static final String SP_KEY_LAST_LOGIN_USERNAME = "spllu";

    public static final String SP_DELETE_MAIL_ID_KEY = "delete_mail_id";

    public static final String USER_SEX_FILE = "user_sex_file";
    public static final String USER_SEX_KEY = "user_sex";

    /**
     * Both start empty and act as caches: an empty value means the prefix has not been built yet,
     * and once it is built it is reused on every later call.
     */
    private static String PATH_BASE = "";
    private static String PATH_APP = "";

    public static final String URL_LOAD_ERROR = "error/error.html";
    public static final String URL_AWARD_DEFAULT_PAGE = "award/shiwu.html";

    public static final String ZIP_LOAD_ERROR = "error.zip";
    public static final String ZIP_AWARD_DEFAULT = "award.zip";

    public static final int JAVA_DEVELOPER = 0;
    public static final int UNITY_DEVELOPER = 1;

    /**
     * Defaults to 0, which equals JAVA_DEVELOPER.
     */
    public static int curDeveloperType;
    public static int api = 2;

    /**
     * Returns a relative path with no leading slash. For example, with package name com.a.b,
     * getIconPath() returns ".joym/com.a.b/app/icon/". The name is appended unchanged, so callers
     * pass a trailing slash to get a directory path.
     */
    private static String getAppDir(String name){
        if(TextUtils.isEmpty(PATH_APP)){
            PATH_APP = ".joym/" + SdkAPI.getContext().getPackageName() + "/app/";
        }
        return PATH_APP + name;
    }

    /**
     * Works the same way as getAppDir but has its own cache and uses the users folder. With
     * package com.a.b, getRecordPath() gives ".joym/com.a.b/users/records/".
     */
    private static String getUserDir(String name){
        if(TextUtils.isEmpty(PATH_BASE)){
            PATH_BASE = ".joym/" + SdkAPI.getContext().getPackageName() + "/users/";
        }
        return PATH_BASE + name;
    }

    public static String getIconPath() {
        return getAppDir("icon/");
    }

    public static String getWebPagePath() {
        return getAppDir("webPage/");
    }

    public static String getRecordPath() {
        return getUserDir("records/");
    }

    public static String getDownloadPath(){
        return getUserDir("download/");
    }

    public static int curPosition = -1;

    public static final String RECORD_SUFFIX = ".rd";

    /**
     * Starts as null and nothing here sets it, so readers must handle null until it is assigned
     * elsewhere; the same holds for arrLogInit.
     */
    public static HashMap<Integer, Integer> positionMap = null;

    public static boolean isNeedFrame = true;

    public static String logInitJson = "";

    public static int[] arrLogInit = null;
}
