/*
 * Checks UserBiz's guest login, login, account binding, password change and reset, registration
 * and login dialog against JSON answers scripted on StandInServer, under Robolectric. Each test
 * starts from setUp, which hands a fresh activity and a callback to SdkAPI.init; the callback
 * records every message sent to the game in toGame, and tearDown clears the current login user.
 * Tests script a URL's answer with StandInServer.answer before the call, then read the posted body
 * with StandInServer.await. A URL with no scripted answer gets {"status":0}, which the tests use
 * as the failing case.
 */
package com.obtalor.gamecenter.sdk.online;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.*;

import com.obtalor.gamecenter.sdk.offline.Global;
import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.*;

import standin.*;

@RunWith(RobolectricTestRunner.class)
public class UserBizTest {
    /**
     * Answers are keyed by scheme, host and path, so this https prefix must match the URLs the
     * code under test posts to.
     */
    private static final String NETAPI = "https://netapi.example/user/";
    /**
     * Each entry is msg and extra joined by a space, such as "onUidChanged {...}", which is the
     * form the last assertion of the first test compares.
     */
    private final List<String> toGame = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void setUp() throws Exception {
        // Host.start starts the server only once per JVM but clears its answers and recorded
        // requests every time, so no answer from an earlier test carries over.
        SdkAPI.init(Host.start(), (code, msg, extra) -> toGame.add(msg + " " + extra));
    }

    @After
    public void tearDown() {
        // The current login user is static, so it would otherwise leak into the next test.
        UserMgr.setCurrentLoginUser(null);
    }

    private static void answerUser(String user) {
        // Scripts a successful login: status 1, regTime 1234, an empty param and the given user
        // object. Guest login, login, binding and registration all read this same URL in these
        // tests.
        StandInServer.answer(NETAPI + "login", "{\"status\":1,\"data\":{\"regTime\":1234,\"param\":{},\"user\":" + user + "}}");
    }

    @Test
    public void guestLoginThenLoginKeepTheUser() throws Exception {
        answerUser("{\"uid\":\"g1\",\"token\":\"tg\"}");
        assertEquals("g1", UserBiz.loginWithGuest().getUid());
        assertEquals("g1", UserMgr.getCachedGuestUID());
        assertEquals("tg", SdkAPI.getToken());
        assertEquals(UserType.GUEST.ordinal(), Global.loginType);
        assertEquals(1234, Global.getRegTime());
        // A second answer for the same URL replaces the first, because the server keeps one JSON
        // per URL.
        answerUser("{\"uid\":\"u2\",\"token\":\"tu\"}");
        UserData user = UserBiz.login("bob", "pw");
        assertEquals("bob", user.username);
        assertEquals(UserType.USER.ordinal(), Global.loginType);
        // await returns the last request to the URL, so this reads the body of login("bob", "pw")
        // and not the guest login's.
        assertEquals("pw", StandInServer.await(NETAPI + "login").body.getString("password"));
        // With no current user, getUserWithCache has to fall back to what login saved, which shows
        // the password was stored.
        UserMgr.setCurrentLoginUser(null);
        assertEquals("pw", UserMgr.getUserWithCache().pwd);
        // Each successful login is expected to give onGetPacksList with the answer's status and
        // param, then onUidChanged from the previous uid ("" before the guest) to the new one.
        assertEquals("[onGetPacksList {\"status\":1,\"param\":{}}, onUidChanged {\"oldUid\":\"\",\"newUid\":\"g1\"}, "
                + "onGetPacksList {\"status\":1,\"param\":{}}, onUidChanged {\"oldUid\":\"g1\",\"newUid\":\"u2\"}]", toGame.toString());
    }

    @Test
    public void failedLoginsGiveNoUser() throws Exception {
        UserData before = new UserData();
        // A user set beforehand lets the test show that failed logins leave it in place.
        UserMgr.setCurrentLoginUser(before);
        // Nothing is scripted yet, so the server answers {"status":0}.
        assertNull(UserBiz.login("bob", "wrong"));
        // The next three answers have status 1 but lack data, then user, then uid; each must still
        // give null.
        StandInServer.answer(NETAPI + "login", "{\"status\":1}");
        assertNull(UserBiz.login("bob", "pw"));
        StandInServer.answer(NETAPI + "login", "{\"status\":1,\"data\":{}}");
        assertNull(UserBiz.login("bob", "pw"));
        answerUser("{\"token\":\"no uid\"}");
        assertNull(UserBiz.login("bob", "pw"));
        assertSame(before, UserMgr.getCurrentLoginUser());
        assertEquals(UserType.GUEST.ordinal(), Global.loginType);
        // Failed logins must not call back into the game.
        assertTrue(toGame.isEmpty());
    }

    @Test
    public void bindingTheGuestsAccountClearsItsCachedUid() throws Exception {
        // With no guest uid cached, binding is expected to return 0.
        assertEquals(0, UserBiz.bindThridPartAccount("bob", ""));
        assertEquals(UserType.GUEST.ordinal(), Global.loginType);
        UserMgr.cacheGuestUID("g1");
        answerUser("{\"uid\":\"g1\"}");
        assertEquals(1, UserBiz.bindThridPartAccount("bob", ""));
        JSONObject body = StandInServer.await(NETAPI + "login").body;
        // The binding is posted to the login URL with third_account sent as the string "1".
        assertEquals("1", body.getString("third_account"));
        assertEquals("", UserMgr.getCachedGuestUID());
        assertEquals("g1", UserMgr.getCurrentLoginUser().getUid());
    }

    @Test
    public void passwordUpdateAndResetChangeTheSavedUser() throws Exception {
        answerUser("{\"uid\":\"u2\"}");
        // Logs in first so that a saved user exists for the password changes to update.
        UserBiz.login("bob", "pw");
        StandInServer.answer(NETAPI + "updatePassword", "{\"status\":1}");
        assertEquals(1, UserBiz.updatePwd("bob", "pw", "pw2"));
        assertEquals("pw2", StandInServer.await(NETAPI + "updatePassword").body.getString("new_password"));
        // No forgetPassword answer is scripted yet, so this fails on status 0. The code "000"
        // plays no part, because the server answers by URL alone.
        assertFalse(UserBiz.forgetPwd("bob", "139", "000", "pw3"));
        StandInServer.answer(NETAPI + "forgetPassword", "{\"status\":1}");
        assertTrue(UserBiz.forgetPwd("bob", "139", "111", "pw3"));
        // The reset password pw3 must replace pw2 in the saved user.
        UserMgr.setCurrentLoginUser(null);
        assertEquals("pw3", UserMgr.getUserWithCache().pwd);
    }

    @Test
    public void registrationLogsTheNewUserIn() throws Exception {
        UserMgr.cacheGuestUID("g1");
        // accountReg is not scripted yet, so registration fails on status 0 and gives null.
        assertNull(UserBiz.userReg("amy", "pw", "139", ""));
        StandInServer.answer(NETAPI + "accountReg", "{\"status\":1,\"data\":{\"android_id\":\"a9\"}}");
        // Registration is expected to go on to a login, so both URLs need answers.
        answerUser("{\"uid\":\"u3\"}");
        UserData user = UserBiz.userReg("amy", "pw", "139", "222");
        // regAndroidId comes from data.android_id in the accountReg answer.
        assertEquals("a9", user.regAndroidId);
        assertSame(user, UserMgr.getCurrentLoginUser());
        assertEquals("", UserMgr.getCachedGuestUID());
        assertEquals("222", StandInServer.await(NETAPI + "accountReg").body.getString("sms_code"));
    }

    @Test
    public void loginDialogLogsIn() throws Exception {
        List<String> answers = Collections.synchronizedList(new ArrayList<String>());
        answerUser("{\"uid\":\"u4\"}");
        // The callback records only code and extra, for example "1 u4".
        UserBiz.showlogindialog((code, msg, extra) -> answers.add(code + " " + extra));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's view is expected to be a LinearLayout whose first two children are the
        // username and password fields.
        LinearLayout fields = (LinearLayout) shadowOf(dialog).getView();
        ((EditText) fields.getChildAt(0)).setText("bob");
        ((EditText) fields.getChildAt(1)).setText("pw");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The login finishes after the click, so the main looper must be pumped until the callback
        // has run.
        Host.idleUntil(() -> !answers.isEmpty());
        assertEquals("[1 u4]", answers.toString());
        assertEquals("bob", StandInServer.await(NETAPI + "login").body.getString("username"));
    }
}
