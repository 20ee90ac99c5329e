/*
 * Turns battery and power broadcasts into EventReporter calls. A low-battery broadcast is reported
 * with its "level" extra, and plugging or unplugging power is reported by action name. The custom
 * "battery_action" broadcast is forwarded as a message to ReceiverRegistrar's shared main handler.
 * The other listed battery actions are accepted and have no effect.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import app.monitor.ReceiverRegistrar;
import app.report.EventReporter;

public class BatteryReceiver extends BroadcastReceiver {

    private final String tag=getClass().getSimpleName();
    @Override
    public void onReceive(Context context, Intent intent) {
        // If the extra is absent, level defaults to 0, so a low-battery report then carries "0".
        int level = intent.getIntExtra("level", 0);
        intent.getIntExtra("scale", 0);
        // A broadcast with no action would throw here, because a switch on a String dereferences
        // it.
        switch (intent.getAction()){
            case Intent.ACTION_BATTERY_LOW:
                EventReporter.getInstance().onBatteryLow(context,intent.getAction(),String.valueOf(level));
                break;
            case Intent.ACTION_BATTERY_CHANGED:
                break;
            case Intent.ACTION_BATTERY_OKAY:
                break;

            case Intent.ACTION_POWER_CONNECTED:
                EventReporter.getInstance().onPowerChanged(context,intent.getAction());
                break;
            case Intent.ACTION_POWER_DISCONNECTED:
                EventReporter.getInstance().onPowerChanged(context,intent.getAction());
                break;

            case "battery_action":
                // Every receiver sends what 0, so only obj, the action string, says which
                // broadcast arrived.
                Message message= ReceiverRegistrar.mainHandler.obtainMessage(0,"battery_action");
                ReceiverRegistrar.mainHandler.sendMessage(message);
                break;
        }
    }
}
