package app.task;

import android.content.Context;
import android.util.Log;

import app.monitor.ReceiverRegistrar;

/**
 * Starts the device-event module for the app that from names.
 */
public class StartTask {
    private final Context context;
    private final String from;

    public StartTask(Context context, String from) {
        this.context = context;
        this.from = from;
    }

    public void execute() {
        Log.i("StartTask", "start from " + from);
        ReceiverRegistrar.register(context);
    }
}
