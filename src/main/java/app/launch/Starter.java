/*
 * Runs a new StartTask built from the given context and caller tag.
 */
package app.launch;

import android.content.Context;

import app.task.StartTask;

public class Starter {

    public static void start(Context context, String from) {
        new StartTask(context, from).execute();
    }
}
