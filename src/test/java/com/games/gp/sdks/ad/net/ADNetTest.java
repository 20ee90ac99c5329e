package com.games.gp.sdks.ad.net;

import static org.junit.Assert.*;
import static standin.Host.check;

import com.games.gp.sdks.ad.AdSDKApi;
import com.games.gp.sdks.ad.models.PushType;
import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.gamecenter.sdk.online.UserData;
import com.obtalor.gamecenter.sdk.online.UserMgr;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import standin.*;

@RunWith(RobolectricTestRunner.class)
public class ADNetTest {
    private static final String ROOT = "http://service.example/apporder/";
    private static final String LOG = "https://service.example/apporder/addAndroidLog";
    private ADNet net;

    @Before
    public void setUp() throws Exception {
        SdkAPI.init(Host.start(), null);
        net = new ADNet(SdkAPI.getContext());
        UserData user = new UserData();
        user.token = "t3";
        UserMgr.setCurrentLoginUser(user);
    }

    @After
    public void tearDown() {
        UserMgr.setCurrentLoginUser(null);
        AdSDKApi.isDebugMode = false;
        AdSDKApi.isSendLog = true;
        AdSDKApi.showPosition = 0;
    }

    @Test
    public void adRequestsReachTheAdServer() throws Exception {
        check(() -> net.LoadServerAdConfig(), ROOT + "androidConfigData", "adversion", "1");
        check(() -> net.GetGMGInfo(true), ROOT + "getGmginfo", "adversion", "1", "screen", "1");
        check(() -> net.LoadGMGAd(false), ROOT + "gmgadissue", "adversion", "1", "screen", "2");
        check(() -> net.GetExitData(), ROOT + "gmgADIssue3", "adversion", "1", "screen", "1");
        check(() -> net.SendAdResult("gmg", PushType.Video, 3, "shown"), LOG,
                "adversion", "1", "result", "shown", "type", "gmg", "site", "3", "ad_type", "3", "token", "t3");
    }

    @Test
    public void resultSiteScreenAndLoggingSwitches() throws Exception {
        check(() -> net.SendAdResult("gmg", PushType.Banner, -1, "m"), LOG,
                "adversion", "1", "result", "m", "type", "gmg", "site", "-1", "ad_type", "1", "token", "t3");
        AdSDKApi.showPosition = 5;
        check(() -> net.SendAdResult("gmg", PushType.Banner, -1, "m"), LOG,
                "adversion", "1", "result", "m", "type", "gmg", "site", "1", "ad_type", "1", "token", "t3");
        RuntimeEnvironment.setQualifiers("land");
        check(() -> net.GetExitData(), ROOT + "gmgADIssue3", "adversion", "1", "screen", "2");
        StandInServer.reset();
        AdSDKApi.isDebugMode = true;
        assertEquals("", net.SendAdResult("gmg", PushType.Banner, 1, "m"));
        AdSDKApi.isDebugMode = false;
        AdSDKApi.isSendLog = false;
        assertEquals("", net.SendAdResult("gmg", PushType.Banner, 1, "m"));
        assertTrue(StandInServer.await(LOG, 0).isEmpty());
    }
}
