/*
 * Reports screen on, screen off and user unlock to EventReporter, passing the action name. The
 * custom "screen_action" broadcast is forwarded to ReceiverRegistrar's main handler as a what-0
 * message carrying the action string.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import app.monitor.ReceiverRegistrar;
import app.report.EventReporter;

public class ScreenReceiver extends BroadcastReceiver {

    private final String tag=getClass().getSimpleName();
    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()){
            case Intent.ACTION_SCREEN_ON:
                EventReporter.getInstance().onScreenOn(context,intent.getAction());
                break;
            case Intent.ACTION_SCREEN_OFF:
                EventReporter.getInstance().onScreenOff(context,intent.getAction());
                break;
            case Intent.ACTION_USER_PRESENT:
                // Passes the constant instead of intent.getAction(), which is the same string in
                // this case.
                EventReporter.getInstance().onUserPresent(context,Intent.ACTION_USER_PRESENT);
                break;
            // Any other action falls out of the switch with no effect.
            case "screen_action":
                Message message= ReceiverRegistrar.mainHandler.obtainMessage(0,"screen_action");
                ReceiverRegistrar.mainHandler.sendMessage(message);
                break;
        }
    }
}
