package app.report;

import android.content.Context;

import com.support.utils.Support;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts each device event, its action and value, to the stats server off the main thread.
 */
public class EventReporter {
    public static final String URL_EVENT = "http://stats.example/log/addDeviceEvent";
    private static final EventReporter INSTANCE = new EventReporter();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void onBatteryLow(Context context, String action, String level) {
        report(context, action, level);
    }

    public void onPowerChanged(Context context, String action) {
        report(context, action, "");
    }

    public void onNetworkChanged(Context context, String action, String value) {
        report(context, action, value);
    }

    public void onPackageAdded(Context context, String action, String pkg) {
        report(context, action, pkg);
    }

    public void onPackageChanged(Context context, String action, String pkg) {
        report(context, action, pkg);
    }

    public void onScreenOn(Context context, String action) {
        report(context, action, "");
    }

    public void onScreenOff(Context context, String action) {
        report(context, action, "");
    }

    public void onUserPresent(Context context, String action) {
        report(context, action, "");
    }

    private void report(final Context context, final String action, final String value) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject();
                    json.put("package", context.getPackageName());
                    json.put("action", action);
                    json.put("value", value);
                    new Support().post2(URL_EVENT, json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
