package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
import android.net.wifi.*;
import android.os.Looper;

import app.launch.Starter;
import app.report.EventReporter;

import com.obtalor.PaymentSdkV2.Logic.Utils;
import com.obtalor.PaymentSdkV2.PaymentJoy;
import com.obtalor.PaymentSdkV2.constants.UrlConfig;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;
import java.util.stream.Collectors;

import standin.*;

@RunWith(RobolectricTestRunner.class)
public class DeviceEventsTest {
    private Activity activity;
    private Application app;

    @Before
    public void setUp() throws Exception {
        activity = Host.start();
        app = RuntimeEnvironment.getApplication();
    }

    private int receivers() {
        return shadowOf(app).getRegisteredReceivers().size();
    }

    private void evolutionControl(String value) throws Exception {
        StandInServer.answer(UrlConfig.URL_CONTRONL_PARAMS, "{\"status\":1,\"data\":{\"EvolutionControl\":\"" + value + "\"}}");
        PaymentJoy.init(activity, null);
        Utils.waitFunctionContronlParams("");
    }

    @Test
    public void evolutionControlOneStartsTheModule() throws Exception {
        evolutionControl("1");
        Host.idleUntil(() -> receivers() == 4);
        assertEquals("2", StandInServer.await(UrlConfig.URL_BIANXIAN_CODE).body.getString("mEvolutionControl"));
    }

    @Test
    public void otherEvolutionControlStartsNothing() throws Exception {
        evolutionControl("0");
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, receivers());
        assertTrue(StandInServer.await(UrlConfig.URL_BIANXIAN_CODE, 0).isEmpty());
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> events(int n) throws Exception {
        List<String> events = new ArrayList<>();
        for (StandInServer.Request r : StandInServer.await(EventReporter.URL_EVENT, n)) {
            events.add(r.body.getString("action").replaceAll(".*\\.", "") + "=" + r.body.getString("value"));
        }
        return events;
    }

    @Test
    public void deviceEventsReachTheStatsServer() throws Exception {
        Starter.start(activity, "100001");
        send(new Intent(Intent.ACTION_BATTERY_LOW).putExtra("level", 12));
        send(new Intent(Intent.ACTION_POWER_CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("home");
        send(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_INFO, wifi));
        send(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.game.a")));
        send(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.game.b")));
        send(new Intent(Intent.ACTION_SCREEN_ON));
        send(new Intent(Intent.ACTION_SCREEN_OFF));
        send(new Intent(Intent.ACTION_USER_PRESENT));
        assertEquals("[BATTERY_LOW=12, ACTION_POWER_CONNECTED=, STATE_CHANGE=" + wifi.getSSID()
                + ", PACKAGE_ADDED=com.game.a, PACKAGE_REMOVED=com.game.b, SCREEN_ON=, SCREEN_OFF=, USER_PRESENT=]", events(8).toString());
        send(new Intent("battery_action"));
        send(new Intent("net_action"));
        send(new Intent("install_action", Uri.parse("package:com.game.c")));
        send(new Intent("screen_action"));
        assertEquals("[custom action battery_action, custom action net_action, custom action install_action, custom action screen_action]",
                ShadowLog.getLogsForTag("ReceiverRegistrar").stream().map(item -> item.msg).collect(Collectors.toList()).toString());
    }

    @Test
    public void networkEventsFollowTheNetworkState() throws Exception {
        Starter.start(activity, "100001");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        send(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        send(new Intent(Intent.ACTION_BATTERY_LOW));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(cm).setActiveNetworkInfo(null);
        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals("[BATTERY_LOW=0, CONNECTIVITY_CHANGE=net-mobile, CONNECTIVITY_CHANGE=none-net]", events(3).toString());
    }
}
