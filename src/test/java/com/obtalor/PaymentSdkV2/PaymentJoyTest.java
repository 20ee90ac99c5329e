package com.obtalor.PaymentSdkV2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.*;

import com.meizu.gamesdk.model.model.PayType;
import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;
import com.obtalor.PaymentSdkV2.Logic.Utils;
import com.obtalor.PaymentSdkV2.constants.UrlConfig;
import com.obtalor.PaymentSdkV2.model.PlatformAdapter;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.*;

import standin.*;

@RunWith(RobolectricTestRunner.class)
public class PaymentJoyTest {
    private static final String ORDER = "http://pay.example/single_wufan/order";
    private final List<String> results = Collections.synchronizedList(new ArrayList<String>());
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = Host.start();
    }

    private void init(String controlParams) throws Exception {
        StandInServer.answer(UrlConfig.URL_CONTRONL_PARAMS, "{\"status\":1,\"data\":" + controlParams + "}");
        PaymentJoy.init(activity, (code, list) -> results.add(code + ":" + list));
        Utils.waitFunctionContronlParams("");
    }

    private void noNetwork() {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void paysAChargePoint() throws Exception {
        init("{}");
        StandInServer.answer(ORDER, "{\"status\":1,\"data\":{\"orderId\":\"o7\"}}");
        StandInServer.answer(UrlConfig.URL_BIANXIAN_PAY, "{\"status\":1}");
        PaymentJoy.paysms1(1, "BIANXIAN1", "");
        Host.idleUntil(() -> !results.isEmpty());
        assertEquals("[1:[1, 6, 1, 1]]", results.toString());
        assertEquals("1", StandInServer.await(ORDER).body.getString("CHARGE_POINT"));
        assertEquals("o7", StandInServer.await(UrlConfig.URL_BIANXIAN_PAY).body.getString("orderId"));
        assertEquals(100, StandInServer.await(UrlConfig.URL_PAY_LOG).body.getInt("status"));
    }

    @Test
    public void unpaidRefusedOrderAndNoNetworkFail() throws Exception {
        init("{}");
        StandInServer.answer(ORDER, "{\"status\":1,\"data\":{\"orderId\":\"o8\"}}");
        PaymentJoy.paysms1(1, "BIANXIAN1", "");
        Host.idleUntil(() -> results.size() == 1);
        assertNotNull(StandInServer.await(UrlConfig.URL_BIANXIAN_PAY));
        StandInServer.reset();
        PaymentJoy.paysms1(1, "BIANXIAN1", "");
        Host.idleUntil(() -> results.size() == 2);
        assertTrue(StandInServer.await(UrlConfig.URL_BIANXIAN_PAY, 0).isEmpty());
        noNetwork();
        PaymentJoy.paysms1(1, "BIANXIAN1", "");
        assertEquals(Collections.nCopies(3, "2:[1, 1, 1, 1]"), results);
    }

    @Test
    public void failedPayOnAnotherPlatformIsRerouted() throws Exception {
        init("{\"PriceCertification\":\"0\"}");
        noNetwork();
        PaymentJoy.curscPlatform = "OTHER";
        new PayResultCallback(3, "OTHER").onCallback(101, "failed", null);
        assertEquals("OTHER", PaymentJoy.curscPlatform); // monthly billing is not rerouted
        new PayResultCallback(1, "OTHER").onCallback(101, "failed", null);
        // only the rerouted attempt through the first channel platform answers the game
        assertEquals("[2:[3, 1, 1, 1], 2:[1, 1, 1, 1]]", results.toString());
        assertEquals("BIANXIAN1", PaymentJoy.curscPlatform);
    }

    @Test
    public void certificationShowsAtThePriceThreshold() throws Exception {
        init("{\"PriceCertification\":\"10\",\"showCertification\":\"3\"}");
        noNetwork();
        PaymentJoy.mpre.edit().putInt("thirdpayPrice", 9).commit();
        new PayResultCallback(1, "OTHER").onCallback(101, "failed", null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        PaymentJoy.mpre.edit().putInt("thirdpayPrice", 10).commit();
        new PayResultCallback(1, "OTHER").onCallback(101, "failed", null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        LinearLayout fields = (LinearLayout) shadowOf(dialog).getView();
        ((EditText) fields.getChildAt(0)).setText("张三");
        ((EditText) fields.getChildAt(1)).setText("110101199001011234");
        assertEquals(2, results.size());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idleUntil(() -> results.size() == 3);
        assertEquals("110101199001011234", PaymentJoy.idpre.getString("IDString", ""));
        assertEquals("BIANXIAN1", PaymentJoy.curscPlatform);
    }

    @Test
    public void successAddsThirdpayPriceAndSetsFirstPayFlags() throws Exception {
        init("{}");
        PaymentJoy.mpre.edit().putInt("thirdpayPrice", 6).commit();
        PaymentJoy.curscPlatform = "BIANXIAN1";
        PaymentJoy.goodsPrice = "4.5";
        PaymentJoy.minprice = "5";
        PaymentJoy.maxprice = "10";
        PaymentJoy.isFirstPayMin = false;
        PaymentJoy.isFirstPayMax = false;
        new PayResultCallback(2, "BIANXIAN1").onCallback(100, "paid", "");
        assertEquals(10, PaymentJoy.mpre.getInt("thirdpayPrice", 0));
        assertEquals("1", PaymentJoy.mpre.getString("PayCode", "0"));
        assertTrue(PaymentJoy.isFirstPayMin);
        assertFalse(PaymentJoy.isFirstPayMax);
        assertEquals("[1:[2, 4.5, 1, 1]]", results.toString());
    }

    @Test
    public void meizuPayoffTellsCmmmFromCm() throws Exception {
        init("{\"PriceCertification\":\"0\"}");
        PlatformAdapter.getChannelPlatform().add("MEIZU");
        try {
            PaymentJoy.curscPlatform = "CMMM2";
            new PayResultCallback(1, "CMMM2").onCallback(100, "paid", "");
            assertEquals(PayType.SMS_MM, MzGameCenterPlatform.lastPayType);
            assertEquals(6.0, MzGameCenterPlatform.lastAmount, 0);
        } finally {
            PlatformAdapter.getChannelPlatform().remove("MEIZU");
        }
    }
}
