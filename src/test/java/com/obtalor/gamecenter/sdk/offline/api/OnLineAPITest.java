package com.obtalor.gamecenter.sdk.offline.api;

import static com.obtalor.gamecenter.sdk.offline.config.URLConfig.*;
import static org.junit.Assert.*;
import static standin.Host.check;

import android.content.Context;

import com.obtalor.gamecenter.sdk.offline.Global;
import com.obtalor.gamecenter.sdk.online.UserData;
import com.obtalor.gamecenter.sdk.online.UserMgr;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.*;

@RunWith(RobolectricTestRunner.class)
public class OnLineAPITest {
    private static final String LOGIN = "https://netapi.example/user/login";
    private final OnLineAPI api = new OnLineAPI();

    @Before
    public void setUp() throws Exception {
        SdkAPI.init(Host.start(), null);
        Global.packListJson = null;
    }

    @After
    public void tearDown() {
        UserMgr.setCurrentLoginUser(null);
        Global.packListJson = null;
    }

    @Test
    public void packListComesFromTheCacheOrAFastLogin() throws Exception {
        StandInServer.answer(LOGIN, "{\"status\":1,\"data\":{\"user\":{\"uid\":\"g1\",\"token\":\"tg\"},\"param\":{\"pack\":6}}}");
        assertEquals("{\"status\":1,\"param\":{\"pack\":6}}", api.getPacksList());
        assertEquals(0, StandInServer.await(LOGIN).body.length());
        Global.packListJson = new JSONObject("{\"cached\":1}");
        StandInServer.reset();
        assertEquals("{\"cached\":1}", api.getPacksList());
        assertTrue(StandInServer.await(LOGIN, 0).isEmpty());
    }

    @Test
    public void fastLoginUsesTheSavedUser() throws Exception {
        UserMgr.saveUserInfo("{\"uid\":\"u5\",\"username\":\"bob\",\"pwd\":\"pw\"}");
        api.getPacksList();
        JSONObject body = StandInServer.await(LOGIN).body;
        assertEquals("bob", body.getString("username"));
        assertEquals("pw", body.getString("password"));
    }

    @Test
    public void overriddenCallsReachTheOnlineUrls() throws Exception {
        UserData user = new UserData();
        user.token = "t2";
        UserMgr.setCurrentLoginUser(user);
        check(() -> api.gameArchive("a"), URL__UPLOAD_ONLINE_ARCHIVE, "user", "a", "token", "t2");
        check(() -> api.checkHeart(), URL_ONLINE_HEARTBEAT, "token", "t2");
        check(() -> api.addPvpScore("a", "b", "1", "0"), URL_ADD_ONLINE_PVP_SCORE, "user1", "a", "user2", "b", "pvpRes", "1", "pvpOwn", "0", "token", "t2");
        check(() -> api.save3V3Score("l", "r"), URL_3V3_ONLINE_SAVE_SCORE, "left", "l", "right", "r", "token", "t2");
        check(() -> api.setAllRanks("m", "r"), URL_ONLINE_setAllRanks, "md5", "m", "ranks", "r", "token", "t2");
        check(() -> api.delMailList("3"), URL_ONLINE_DEL_MAIL_LIST, "mailIds", "3", "token", "t2");
        StandInServer.answer(GET_GAME_ONLINE_PARMS, "{\"status\":1,\"data\":{\"boss\":\"9\"}}");
        api.getGameParamData("online_params");
        assertEquals("9", SdkAPI.getContext().getSharedPreferences("online_params", Context.MODE_PRIVATE).getString("boss", ""));
    }
}
