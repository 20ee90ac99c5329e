/*
 * Reports app installs, updates and removals through EventReporter, passing the package name taken
 * from the intent's data URI, and forwards the custom "install_action" broadcast to
 * ReceiverRegistrar's main handler.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import app.monitor.ReceiverRegistrar;
import app.report.EventReporter;

public class PackageReceiver extends BroadcastReceiver {

    private final String tag=getClass().getSimpleName();
    @Override
    public void onReceive(Context context, Intent intent) {
        // For a package: URI the scheme-specific part is the bare package name; the data is read
        // before the switch, so any broadcast with no data, the custom one included, throws here.
        String pkg=intent.getData().getSchemeSpecificPart();
        switch (intent.getAction()){
            case Intent.ACTION_PACKAGE_ADDED:
                EventReporter.getInstance().onPackageAdded(context,intent.getAction(),pkg);
                break;
            // Replace and remove share one report; only a fresh install goes to onPackageAdded.
            case Intent.ACTION_PACKAGE_REPLACED:
            case Intent.ACTION_PACKAGE_REMOVED:
                EventReporter.getInstance().onPackageChanged(context,intent.getAction(),pkg);
                break;
            case "install_action":
                Message message= ReceiverRegistrar.mainHandler.obtainMessage(0,"install_action");
                ReceiverRegistrar.mainHandler.sendMessage(message);
                break;
        }
    }
}
