package com.obtalor.gamecenter.sdk.offline.api;

import static com.obtalor.gamecenter.sdk.offline.config.URLConfig.*;
import static org.junit.Assert.*;
import static standin.Host.check;

import android.content.Context;

import com.obtalor.gamecenter.sdk.offline.biz.AllParamBiz;
import com.obtalor.gamecenter.sdk.online.UserData;
import com.obtalor.gamecenter.sdk.online.UserMgr;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.*;

@RunWith(RobolectricTestRunner.class)
public class OffLineAPITest {
    private final OffLineAPI api = new OffLineAPI();

    @Before
    public void setUp() throws Exception {
        SdkAPI.init(Host.start(), null);
        UserData user = new UserData();
        user.uid = "u1";
        user.token = "t1";
        UserMgr.setCurrentLoginUser(user);
    }

    @After
    public void tearDown() {
        UserMgr.setCurrentLoginUser(null);
    }

    @Test
    public void everyCallGroupReachesItsUrl() throws Exception {
        check(() -> api.getScoreList("9"), URL_GET_SCORE_LIST, "token", "t1", "score", "9");
        check(() -> api.addRankData("10"), URL_ADD_SCORE_BEAR, "token", "t1", "score", "10");
        check(() -> api.setAllRanks("m", "r"), URL_setAllRanks, "md5", "m", "ranks", "r");
        check(() -> api.pkBaomin("3"), URL_PK_BAOMIN, "token", "t1", "level", "3");
        check(() -> api.getCDKey("c"), URL_GET_CDKEY_GOODS, "token", "t1", "code", "c");
        check(() -> api.getPacksList(), URL_GET_PACKS_LIST);
        check(() -> api.getMonthpaycode(), URL_GET_CMMoth_LIST);
        check(() -> api.rechargeGoods("100", "s"), URL_ADD_RECHARGE_GOODS, "token", "t1", "coinId", "100", "subChannelId", "s");
        check(() -> api.addRechargeLog("o"), URL_ADD_RECHARGE_LOG, "token", "t1", "orderInfo", "o");
        check(() -> api.gameArchive("a"), URL_GAME_ARCHIVE, "user", "a");
        check(() -> api.getArchiveStatus(8), URL_GET_ARCHIVE_STATUS, "userId", 8);
        check(() -> api.getUserMailList(), URL_GET_MAIL_LIST, "token", "t1");
        check(() -> api.addPvpScore("a", "b", "1", "0"), URL_ADD_PVP_SCORE, "user1", "a", "user2", "b", "pvpRes", "1", "pvpOwn", "0");
        check(() -> api.save3V3Score("l", "r"), URL_3V3_SAVE_SCORE, "left", "l", "right", "r");
        check(() -> api.addJingJiScore("99"), URL_ADD_JINGJI_SCORE, "token", "t1", "score", "OTk=");
        check(() -> api.getZhengBaiSaiData("week"), URL_GET_ZHENGBAISAI + "week", "token", "t1");
        check(() -> api.getChenJiuData(), URL_GET_CHENJIU);
        check(() -> api.activityConfig("7", "n"), URL_LUCKY_WHEEL_CONFIG + "7", "name", "n", "token", "t1");
        check(() -> api.luckyWheelResult("7", "t"), URL_LUCKY_WHEEL_RESULT + "7", "type", "t", "token", "t1");
        check(() -> api.isSendShiWu("n", "p", "q", 7), URL_IS_SEND_SHIWU + "7", "name", "n", "phone", "p", "qq", "q", "token", "t1");
        check(() -> api.addRewards("7"), URL_ADD_REWARDS, "token", "t1", "gameId", "7");
        check(() -> api.shareApp("7"), URL_GET_APP_SHARE, "gameId", "7");
        check(() -> api.commonMethod("m", "x"), URL_COMMON_PVP_RANK_commonInterface, "method", "m", "message", "x", "token", "t1");
        check(() -> api.getCommonData("k"), URL_COMMON_PVP_RANK_commonInterface, "key", "k");
        check(() -> api.getModelConfig("mc"), URL_MODEL_CONFIG, "token", "t1", "name", "mc");
        check(() -> api.getGameInfo(7), URL_GET_GAME_INFO, "token", "t1", "gameId", "7");
        check(() -> api.checkHeart(), URL_HEARTBEAT);
        check(() -> api.updateUserInfo("i", "n"), URL_UPDATE_USER, "image", "i", "name", "n", "token", "t1");
        api.addChenJiuScore(3);
        assertEquals(3, StandInServer.await(URL_ADD_CHENJIU).body.getInt("score"));
    }

    @Test
    public void paramsAreKept() throws Exception {
        StandInServer.answer(GET_GAME_PARMS, "{\"status\":1,\"data\":{\"level\":\"5\"}}");
        api.getGameParamData("game_params");
        assertEquals("5", SdkAPI.getContext().getSharedPreferences("game_params", Context.MODE_PRIVATE).getString("level", ""));
        assertEquals("t1", StandInServer.await(GET_GAME_PARMS).body.getString("token"));
        StandInServer.answer(URL_GET_ALL_PARAM, "{\"status\":1,\"data\":{\"vip\":\"on\"}}");
        api.getAllParam();
        assertEquals("on", AllParamBiz.getInstance().params.getString("vip"));
    }

    @Test
    public void offlineOnlyBranches() throws Exception {
        check(() -> api.getGameInfo(0), URL_GET_GAME_INFO, "token", "t1", "gameId", "");
        assertNull(api.getgameArchive("a"));
        assertNull(api.resetgameArchive());
        assertEquals("", api.delMailList("1"));
        UserMgr.setCurrentLoginUser(null);
        check(() -> api.getPuzzlePieces(), URL_GET_PUZZLE_PIECES, "token", "");
    }
}
