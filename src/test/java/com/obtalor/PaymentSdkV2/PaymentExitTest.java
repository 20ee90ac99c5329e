package com.obtalor.PaymentSdkV2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;

import com.obtalor.PaymentSdkV2.model.PlatformAdapter;
import com.obtalor.gamecenter.sdk.offline.config.URLConfig;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.*;

@RunWith(RobolectricTestRunner.class)
public class PaymentExitTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = Host.start();
        PaymentJoy.init(activity, null);
        PaymentJoy.exitsec = "";
    }

    @After
    public void tearDown() {
        PaymentJoy.exitsec = "";
    }

    private static void click(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void platformExitAsksOn103() throws Exception {
        PaymentJoy.exitGame();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        PaymentJoy.exitGame();
        Host.assertExits(() -> click(AlertDialog.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void platformExitOn100ExitsAfterTheOnlineLog() throws Exception {
        Host.assertExits(() -> new PlatformExitCallback(activity).onCallback(100, "exit", null));
        assertTrue(activity.isFinishing());
        assertNotNull(StandInServer.await(URLConfig.LOG_ROOT + "log/addOnlineLog"));
    }

    @Test
    public void ownDialogExitsAndTurnsOffTheMobileDataItOpened() throws Exception {
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        telephony.setDataEnabled(true);
        PaymentJoy.isopennet = true;
        PlatformAdapter.getChannelPlatform().remove("BIANXIAN1");
        try {
            PaymentJoy.exitGame();
        } finally {
            PlatformAdapter.getChannelPlatform().add("BIANXIAN1");
        }
        Host.assertExits(() -> click(AlertDialog.BUTTON_POSITIVE));
        assertFalse(telephony.isDataEnabled());
        assertFalse(PaymentJoy.isopennet);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cmLogoExitGoesThroughGameInterface() throws Exception {
        PaymentJoy.exitsec = "CM_logo";
        PaymentJoy.isCMinit = false;
        new PlatformExitCallback(activity).onCallback(100, "exit", null);
        assertSame(activity, GameInterface.initializedActivity);
        Host.assertExits(() -> click(AlertDialog.BUTTON_POSITIVE));
        GameInterface.initializedActivity = null;
        new ExitDialogListener(activity).onClick(null, AlertDialog.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity, GameInterface.initializedActivity);
        Host.assertExits(() -> click(AlertDialog.BUTTON_POSITIVE));
        assertEquals(true, activity.isFinishing());
    }
}
