package com.obtalor.gamecenter.sdk.offline;

import static com.obtalor.gamecenter.sdk.offline.utils.SharedPreferencesDataManager.*;
import static org.junit.Assert.*;

import android.content.*;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.gamecenter.sdk.offline.config.Constants;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import standin.Host;

@RunWith(RobolectricTestRunner.class)
public class GameCenterStateTest {

    @Before
    public void setUp() throws Exception {
        SdkAPI.init(Host.start(), null);
        forgetRegTime();
    }

    @After
    public void tearDown() throws Exception {
        forgetRegTime();
    }

    /** As a new process: the registration time is read again from the prefs. */
    private static void forgetRegTime() throws Exception {
        Field regTime = Global.class.getDeclaredField("regTime");
        regTime.setAccessible(true);
        regTime.setLong(null, -1);
    }

    private static SharedPreferences prefs() {
        return SdkAPI.getContext().getSharedPreferences(SdkAPI.getContext().getPackageName(), Context.MODE_PRIVATE);
    }

    @Test
    public void registrationTimeSurvivesAColdRead() throws Exception {
        Global.setRegTime(1700000000L);
        assertEquals("0000000071", prefs().getString("_s_time__s_", ""));
        forgetRegTime();
        assertEquals(1700000000L, Global.getRegTime());
    }

    @Test
    public void registrationTimeWithoutContextOrWithABadValueIsMinusOne() throws Exception {
        prefs().edit().putString("_s_time__s_", "x1").commit();
        assertEquals(-1, Global.getRegTime());
        prefs().edit().putLong("_s_time__", 42).commit();
        assertEquals(42, Global.getRegTime());
        forgetRegTime();
        Global.gameContext = null;
        assertEquals(-1, Global.getRegTime());
    }

    @Test
    public void pathsNameThePackage() {
        assertEquals(".joym/com.obtalor.PaymentSdkV2/app/icon/", Constants.getIconPath());
        assertEquals(".joym/com.obtalor.PaymentSdkV2/app/webPage/", Constants.getWebPagePath());
        assertEquals(".joym/com.obtalor.PaymentSdkV2/users/records/", Constants.getRecordPath());
        assertEquals(".joym/com.obtalor.PaymentSdkV2/users/download/", Constants.getDownloadPath());
    }

    @Test
    public void preventAddictionIdAndStartUpRecordsRoundTrip() {
        savePreventAdditionTime(90);
        savePreventLastPlayTime("2026-12-15");
        savePreventPlayedTime(35);
        saveUserIdInfo("张三", "110101199001011234");
        setAgreementResult(true);
        addStartUpTimes();
        addStartUpTimes();
        setAlreadyNoticeMemoryNotEnough();
        assertEquals(90, getPreventAdditionTimeCache());
        assertEquals("2026-12-15", getPreventLastPlayDate());
        assertEquals(35, getPreventPlayedTime());
        assertEquals("110101199001011234", getUserIDCard());
        assertTrue(getAgreementResult());
        assertEquals(2, getStartUpTimes());
        assertTrue(getIsAlreadyNoticeMemoryNotEnough());
    }

    @Test
    public void badValuesAndAMissingContextGiveDefaults() {
        SdkAPI.getContext().getSharedPreferences("PreventAddiction_file", Context.MODE_PRIVATE).edit()
                .putString("serverPreventAddiction", "ninety").commit();
        assertEquals(0, getPreventAdditionTimeCache());
        Global.gameContext = null;
        assertEquals("", getPreventLastPlayDate());
        assertEquals(1, getStartUpTimes());
        assertFalse(getAgreementResult());
    }
}
