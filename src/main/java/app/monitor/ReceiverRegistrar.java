package app.monitor;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.broadcast.BatteryReceiver;
import app.broadcast.NetworkReceiver;
import app.broadcast.PackageReceiver;
import app.broadcast.ScreenReceiver;

/**
 * Registers the four receivers for the system actions they handle and their own custom actions.
 */
public class ReceiverRegistrar {

    /**
     * Takes the custom actions that the receivers hand it, on the main looper.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Log.i("ReceiverRegistrar", "custom action " + msg.obj);
        }
    };

    public static void register(Context context) {
        Context app = context.getApplicationContext();
        app.registerReceiver(new BatteryReceiver(), filter(Intent.ACTION_BATTERY_LOW, Intent.ACTION_BATTERY_CHANGED,
                Intent.ACTION_BATTERY_OKAY, Intent.ACTION_POWER_CONNECTED, Intent.ACTION_POWER_DISCONNECTED,
                "battery_action"), Context.RECEIVER_EXPORTED);
        app.registerReceiver(new NetworkReceiver(), filter(WifiManager.WIFI_STATE_CHANGED_ACTION, "net_action",
                WifiManager.NETWORK_STATE_CHANGED_ACTION, ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_EXPORTED);
        // PackageReceiver reads the package from the intent's data, so its custom action carries it too.
        IntentFilter packages = filter(Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REPLACED,
                Intent.ACTION_PACKAGE_REMOVED, "install_action");
        packages.addDataScheme("package");
        app.registerReceiver(new PackageReceiver(), packages, Context.RECEIVER_EXPORTED);
        app.registerReceiver(new ScreenReceiver(), filter(Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF,
                Intent.ACTION_USER_PRESENT, "screen_action"), Context.RECEIVER_EXPORTED);
    }

    private static IntentFilter filter(String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        return filter;
    }
}
