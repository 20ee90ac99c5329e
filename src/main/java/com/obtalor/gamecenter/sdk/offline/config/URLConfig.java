/*
 * Collects the HTTP endpoints the SDK calls as static string constants. Each is built by joining a
 * host root, a controller segment such as GAME, ACCOUNT_CONTROL, BIG_BEAR_CONTROL or ULT_ANDROID,
 * and an action name. The endpoints fall into four groups: the main service root, a separate
 * online host, a stats host used for logs, and a pages host for web content. Many online-host
 * counterparts reuse a main-service action under a different segment or name. Many URLs are
 * written as full literals instead of being built from the roots, so changing a root constant only
 * affects the fields that actually concatenate it.
 */
package com.obtalor.gamecenter.sdk.offline.config;

public class URLConfig {
	/**
	 * Only URL_BEAR_ACTIVITY_PAGE is built from this root; the other page URLs further down repeat
	 * the same host as literals.
	 */
	private static final String GAMES_ROOT = "http://pages.example:8100/"; // 网页地址根目录

	private static final String GAME = "game/";

	private static final String JMOBI = "jmobi/";


	/**
	 * The rank endpoints below spell out their path in full, so editing this segment does not
	 * change them; the same applies to COMMON_PVP_RANK_SCRIPT and its group.
	 */
	private static final String COMMON_RANK_SCRIPT = "ranks/";
	public static final String URL_setAllRanks = "http://service.example/Newgame/setAllRanks"; // 保存所有排行榜
	public static final String URL_getAllRanks = "http://service.example/Newgame/getAllRanks"; // 获取所有排行榜
	/**
	 * These are the online-host counterparts of the two entries above, with the same action names
	 * under the ultandroid segment.
	 */
	public static final String URL_ONLINE_getAllRanks = "http://online.example/ultandroid/getAllRanks"; // 获取所有排行榜
	public static final String URL_ONLINE_setAllRanks = "http://online.example/ultandroid/setAllRanks"; // 保存所有排行榜


	public static final String URL_COMMON_RANK_getRanks = "http://service.example/ranks/getRanks"; // 获取所有排行榜
	public static final String URL_COMMON_RANK_setRanks = "http://service.example/ranks/setRanks"; // 保存所有排行榜

	private static final String COMMON_PVP_RANK_SCRIPT = "commonpvp/";
	public static final String URL_COMMON_PVP_RANK_getRank = "http://service.example/commonpvp/getRank"; // 获取排行榜
	public static final String URL_COMMON_PVP_RANK_setRank = "http://service.example/commonpvp/setRank"; // 保存排行榜
	public static final String URL_COMMON_PVP_RANK_getArchive = "http://service.example/commonpvp/getArchive"; // 获取存档
	public static final String URL_COMMON_PVP_RANK_setArchive = "http://service.example/commonpvp/setArchive"; // 存档
	public static final String URL_COMMON_PVP_RANK_getNearUsers = "http://service.example/commonpvp/getNearUsers"; // 获取附近用户
	public static final String URL_COMMON_PVP_RANK_getPvpRival = "http://service.example/commonpvp/getRival"; // 获取排行用户的数据
	public static final String URL_COMMON_PVP_FILTER = "http://service.example/commonpvp/filter"; //屏蔽字
	public static final String URL_COMMON_PVP_RANK_commonInterface = "http://service.example/commonpvp/commonInterface"; // 通用接口


	/**
	 * Ends with a slash, so every segment joined after it must not start with one. For example,
	 * SERVER_ROOT + ACCOUNT_CONTROL + "login" yields the root followed by user/login.
	 */
	public static final String SERVER_ROOT = "http://service.example/";

	public static final String URL_QUICK_REG = SERVER_ROOT + "user/quickReg"; // 游客注册

	/**
	 * Has the same text as ULT_USER, so the two produce identical paths when joined to a root.
	 */
	private static final String ACCOUNT_CONTROL = "user/";

	public static final String ULT_ANDROID = "ultandroid/";
	public static final String ULT_USER = "user/";

	public static final String URL_UPDATE_USER = SERVER_ROOT + ACCOUNT_CONTROL + "updateUser"; // 注册并升级用户名和密码

	public static final String URL_USER_LOGIN = SERVER_ROOT + ACCOUNT_CONTROL + "login"; // 登陆

	/**
	 * Pairs the online host literal with ACCOUNT_CONTROL instead of SERVER_ROOT, so this request
	 * goes to a different host than URL_USER_LOGIN.
	 */
	public static final String URL_GET_SMS_CODE = "http://online.example/" + ACCOUNT_CONTROL + "sendSms"; // 发送精简短信

	/**
	 * The bigbear segment is typed out here and in the next two fields because BIG_BEAR_CONTROL is
	 * declared further down. Naming it in these initializers would be an illegal forward reference
	 * to a static field.
	 */
	public static final String URL_ADD_RECHARGE_GOODS = SERVER_ROOT + "bigbear/"
			+ "rechargeGoods"; // 保存充值产品

	public static final String URL_ADD_REWARDS = SERVER_ROOT + "bigbear/"
			+ "addRewards"; // 保存积分墙数据

	public static final String URL_GET_CDKEY_GOODS = SERVER_ROOT + "bigbear/"
			+ "getCDKey"; // 获取cdkey赠送产品

	public static final String URL_GET_MAIL_LIST = SERVER_ROOT + GAME
			+ "getMailList"; // 获取邮件

	/**
	 * Mail is fetched through SERVER_ROOT and the game segment but deleted through the online
	 * host, so the two calls reach different servers.
	 */
	public static final String URL_ONLINE_DEL_MAIL_LIST = "http://online.example/" + ULT_USER
			+ "delMail"; // 删除邮件


	/**
	 * This group and the four URLs after it share the ultramanhelp segment on SERVER_ROOT and
	 * cover the cloud-archive flow: status check, upload, download and the download-success
	 * notice.
	 */
	public static final String URL_HEARTBEAT = SERVER_ROOT + "ultramanhelp/" + "heartbeat"; // 心跳包
	public static final String URL_DOWNLOAD_ARCHIVE_FILE = SERVER_ROOT + "ultramanhelp/" + "downloadarchive"; // 上报服务器正在下载存档
	public static final String URL_GET_ARCHIVE_STATUS = SERVER_ROOT + "ultramanhelp/" + "checkUserCloudArchiveInfo";// 检查玩家在云存档中的存档信息
	public static final String URL_UPLOAD_ARCHIVE_FILE = SERVER_ROOT + "ultramanhelp/" + "uploadarchive"; // 上报服务器正在上传存档
	public static final String URL_NOTIFY_ARCHIVE_FILE = SERVER_ROOT + "ultramanhelp/" + "downloadSuccessNotify"; // 服务器通知存档下载成功

	/**
	 * Both log URLs repeat the stats host as a literal because LOG_ROOT, which holds the same
	 * text, is declared later and cannot be referenced this early.
	 */
	public static final String URL_ADD_RECHARGE_LOG = "http://stats.example/" + "log/"
			+ "addrechargelog"; // 充值记录保存
	public static final String URL_ADD_RECHARGE_LOG_DB = "http://stats.example/" + "log/"
			+ "logRealTime";

	public static final String URL_UPLOAD_USE_LIST = SERVER_ROOT + "sdk/" + "uploadIdentityInfo"; // 用户身份证实名认证
	public static final String URL_UPLOAD_GUIDE = SERVER_ROOT + "sdk/" + "complaintMsg"; // 投诉信息提交
	
	public static final String URL_GET_ALL_PARAM = SERVER_ROOT + GAME + "getAllParam"; // 获取配置参数
	
	public static final String URL_GET_COLLECTIONDATA = SERVER_ROOT + GAME + "getCollectionData"; // 获取收集数据
	
	public static final String URL_ADD_GAME_CLICK_LOG = SERVER_ROOT + GAME + "addGameClickLog"; // 添加游戏点击日志

	public static final String URL_GET_APP_SHARE = SERVER_ROOT + GAME + "shareApp"; // 分享应用
	
	/**
	 * The Newgame segment is typed out in each URL of this group, as no constant holds it.
	 */
	public static final String URL_GAME_ARCHIVE = SERVER_ROOT + "Newgame/" + "gameArchive"; // 创角存档

	public static final String URL_GET_GAME_INFO = SERVER_ROOT + "newGame/" + "getGameInfo"; // 获取游戏信息
	
	public static final String URL_3V3_ARCHIVE = SERVER_ROOT + "Newgame/" + "game3v3Archive";
	
	public static final String URL_3V3_RANK = SERVER_ROOT + "Newgame/" + "game3v3commongetranking";
	public static final String URL_3V3_SAVE_SCORE = SERVER_ROOT + "Newgame/" + "game3v3commonsavescore";
	public static final String URL_3V3_RandomByRange = SERVER_ROOT + "Newgame/" + "game3v3getRandomByRange";
	public static final String URL_3V3_TOP10 = SERVER_ROOT + "Newgame/" + "game3v3gettop10";
	
	
	public static final String URL_GET_PVP_USERLIST = SERVER_ROOT + "Newgame/" + "getPvpUserList";//通过范围获取玩家列表接口
	public static final String URL_GET_PVP_USERDATA = SERVER_ROOT + "Newgame/" + "getPvpUserData";//获取玩家数据接口
	public static final String URL_ADD_PVP_SCORE = SERVER_ROOT + "Newgame/" + "addPvpScore";//更新玩家分数接口
	public static final String URL_GET_PVP_RANK = SERVER_ROOT + "Newgame/" + "getPvpRank";//获取排行榜接口
	
	/**
	 * Online-host counterparts of the URL_3V3 group, with different action names: SAVE_SCORE maps
	 * to pvp3AddWins, RandomByRange to pvp3GetRandomRival, TOP10 to pvp3LastGetTop10 and RANK to
	 * pvp3GetWinsRank.
	 */
	public static final String URL_3V3_ONLINE_SAVE_SCORE = "http://online.example/" + ULT_ANDROID + "pvp3AddWins";
	public static final String URL_3V3_ONLINE_RandomByRange = "http://online.example/" + ULT_ANDROID + "pvp3GetRandomRival";
	public static final String URL_3V3_ONLINE_TOP10 = "http://online.example/" + ULT_ANDROID + "pvp3LastGetTop10";
	public static final String URL_3V3_ONLINE_RANK = "http://online.example/" + ULT_ANDROID + "pvp3GetWinsRank";
	
	/**
	 * Online archive reset, download and upload, all under ULT_ANDROID on the online host literal.
	 */
	public static final String URL_RESET_ONLINE_ARCHIVE = "http://online.example/" + ULT_ANDROID + "resetUserArchives";
	public static final String URL_DOWNLOAD_ONLINE_ARCHIVE = "http://online.example/" + ULT_ANDROID + "getArchive";
	public static final String URL__UPLOAD_ONLINE_ARCHIVE = "http://online.example/" + ULT_ANDROID + "setArchive";
	

	/**
	 * 大熊
	 */
	private static final String BIG_BEAR_CONTROL = "bigbear/";

	/**
	 * This is the only URL built from GAMES_ROOT and JMOBI; it points at a php page rather than a
	 * service action.
	 */
	public static final String URL_BEAR_ACTIVITY_PAGE = GAMES_ROOT + JMOBI + "bearActivity.php"; // 大熊活动网页

	public static final String URL_PK_BAOMIN = SERVER_ROOT + BIG_BEAR_CONTROL
			+ "pkBaomin";// 报名
	public static final String URL_GET_PK_USER_COUNT = SERVER_ROOT
			+ BIG_BEAR_CONTROL + "getPkUserCount";// 参加人数

	public static final String URL_ADD_PK_SCORE = SERVER_ROOT + BIG_BEAR_CONTROL
			+ "addPkScore";// 提交积分

	public static final String URL_GET_SCORE_LIST = SERVER_ROOT + BIG_BEAR_CONTROL
			+ "getScoreList";// 获取战斗列表

	public static final String URL_GET_RANK_BEAR = SERVER_ROOT + BIG_BEAR_CONTROL
			+ "getAddRank";// 积分榜

	public static final String URL_ADD_SCORE_BEAR = SERVER_ROOT + BIG_BEAR_CONTROL
			+ "addRankData";// 计入新排行榜

	public static final String URL_ADD_SCORE_BEAR_NEW = SERVER_ROOT + BIG_BEAR_CONTROL
			+ "addRankDataNew";// 计入新排行榜2

	public static final String URL_ADD_CHENJIU = SERVER_ROOT + BIG_BEAR_CONTROL
			+ "addChenJiu";// 计入成就

	/**
	 * Unlike most endpoints here, this one ends in a slash, so any segment a caller appends lands
	 * after it. URL_GET_ZHENGBAISAI, URL_IS_SEND_SHIWU and the lucky wheel URLs follow the same
	 * pattern.
	 */
	public static final String URL_ADD_SCORE = SERVER_ROOT + BIG_BEAR_CONTROL
			+ "addScore/";// 提交战斗积分

	public static final String URL_GET_PACKS_LIST = SERVER_ROOT + BIG_BEAR_CONTROL
			+ "getPacksList";// 获取优惠包列表

	public static final String URL_GET_CHENJIU = SERVER_ROOT + BIG_BEAR_CONTROL
			+ "getChenJiu";// 成就

	public static final String URL_GET_PUZZLE_PIECES = SERVER_ROOT + BIG_BEAR_CONTROL
			+ "getPuzzlePieces";// 拼图碎片阙值数据

	/**
	 * These three page URLs pass the page to show through the m and a query parameters of the same
	 * php entry point held by URL_BEAR_RECHARGE_PAGE.
	 */
	public static final String URL_BEAR_KEFU = "http://pages.example:8100/bear/index.php?m=Top&a=kefu"; // 大熊网页客服
	public static final String URL_BEAR_MY_DJJ = "http://pages.example:8100/bear/index.php?m=Center&a=my"; // 大熊网页个人中心
	public static final String URL_BEAR_OLD_RANK = "http://pages.example:8100/bear/index.php?m=Top"; // 大熊网页旧排行榜

	public static final String URL_BEAR_RECHARGE_PAGE = "http://pages.example:8100/bear/index.php"; // 充值界面网页数据
	
	public static final String URL_GET_ZHENGBAISAI = SERVER_ROOT + BIG_BEAR_CONTROL
			+ "getZhengBaiSai/";// 证拜赛积分

	public static final String URL_IS_SEND_SHIWU = SERVER_ROOT + BIG_BEAR_CONTROL
			+ "isSendShiWu/";// 是否发完实物

	public static final String URL_GET_LOG_INIT = SERVER_ROOT + BIG_BEAR_CONTROL
			+ "getLogInit";

	/**
	 * 大熊 获取充值评级
	 */
	public static final String URL_GET_RATE = SERVER_ROOT + BIG_BEAR_CONTROL
			+ "getRate";
	/**
	 * 大熊 大厅幸运转盘数据
	 */
	public static final String URL_LUCKY_WHEEL_CONFIG = SERVER_ROOT
			+ "activity/" + "config/";
	/**
	 * 大熊 幸运转盘获奖信息
	 */
	public static final String URL_LUCKY_WHEEL_RESULT = SERVER_ROOT
			+ "activity/" + "luckyWheelResult/";
	/**
	 * 竞技
	 */
	public static final String URL_GET_JINGJI_REWARD = SERVER_ROOT
			+ "activity/" + "getJingjiReward"; //获取竞技奖励
	/**
	 * The jingji endpoints share the activity segment on SERVER_ROOT with the lucky wheel URLs
	 * above.
	 */
	public static final String URL_GET_JINGJI_CONFIG = SERVER_ROOT
			+ "activity/" + "getJingjiConfig"; //获取竞技信息
	public static final String URL_ADD_JINGJI_SCORE = SERVER_ROOT
			+ "activity/" + "addJingjiScore"; // 提交分数
	public static final String URL_GET_JINGJI_RANK = SERVER_ROOT
			+ "activity/" + "getJingjiRank"; // 获取排行榜
	

	/**
	 * 公共
	 */
	public static final String URL_NEW_ACCOUNT_LOGIN = "https://online.example/" + "user/"
			+ "login";
	/**
	 * The account endpoints in this block use https, unlike the rest of the file. They also repeat
	 * the online host instead of using SERVER_ONLINE_ROOT, which is declared later.
	 */
	public static final String URL_NEW_ACCOUNT_REG = "https://online.example/" + "user/"
			+ "accountReg";
	public static final String URL_NEW_ACCOUNT_FORGET = "https://online.example/" + "user/"
			+ "forgetPassword";
	public static final String URL_NEW_ACCOUNT_UPDATE = "https://online.example/" + "user/"
			+ "updatePassword";

	
	/**
	 * Online counterpart of URL_HEARTBEAT; it uses the ULT_USER segment rather than ultramanhelp.
	 */
	public static final String URL_ONLINE_HEARTBEAT = "http://online.example/" + ULT_USER
			+ "heartbeat"; //心跳包

	/**
	 * Ends in a slash, so concatenating a page name yields a path under the activity folder of the
	 * pages host.
	 */
	public static final String URL_NEW_ACTIVITY = "http://pages.example:8100/" + "activity/"; //活动网页

	/**
	 * 玩霸(运营)
	 */
	public static final String URL_GET_CMMoth_LIST = "http://service.example/apporder/isvipmonthly";
	


	/**
	 * 排行榜
	 */
	public static final String URL_GET_ONLINE_PVP_USERLIST = "http://online.example/" + ULT_ANDROID + "pvp1GetNearScoreList";//通过范围获取玩家列表接口
	/**
	 * Together with the line above, these are the online-host counterparts of the URL_GET_PVP and
	 * URL_ADD_PVP_SCORE group: USERLIST maps to pvp1GetNearScoreList, USERDATA to pvp1GetRival,
	 * ADD_PVP_SCORE to pvp1AddScore and RANK to pvp1GetScoreRankList.
	 */
	public static final String URL_GET_ONLINE_PVP_USERDATA = "http://online.example/" + ULT_ANDROID + "pvp1GetRival";//获取玩家数据接口
	public static final String URL_ADD_ONLINE_PVP_SCORE = "http://online.example/" + ULT_ANDROID + "pvp1AddScore";//更新玩家分数接口
	public static final String URL_GET_ONLINE_PVP_RANK = "http://online.example/" + ULT_ANDROID + "pvp1GetScoreRankList";//获取排行榜接口

	/*外网运营*/
	public static final String GET_OTHER_PAYDATA = "http://service.example" + "/apporder/getOtherPayData";

	/*后台参数*/
	public static final String GET_GAME_PARMS = SERVER_ROOT + "newgame/getGameParam";

	/*后台参数*/
	public static final String GET_GAME_ONLINE_PARMS = "http://online.example" + "/ultandroid/getGameParam";
	/**
	 * Holds the same host text as the online literals above, but those were declared earlier, so
	 * they do not read this field.
	 */
	public static final String SERVER_ONLINE_ROOT = "http://online.example/";
	/**
	 * Holds the same host as the literal in URL_ADD_RECHARGE_LOG and URL_ADD_RECHARGE_LOG_DB.
	 */
	public static final String LOG_ROOT = "http://stats.example/";

	/**
	 * Returns SERVER_ONLINE_ROOT through a method call. Compile-time constant fields are inlined
	 * into calling classes by Java, whereas this value is read from this class at run time.
	 */
	public static String getAlianceRoot(){
		return SERVER_ONLINE_ROOT;
	}

	/**
	 * Always returns the same fixed string, including its trailing dot.
	 */
	public static final String getFlag(){
		return "account.";
	}
	
	//模块配置
	public static final String URL_MODEL_CONFIG = SERVER_ROOT + GAME + "getModelConfig";
}
