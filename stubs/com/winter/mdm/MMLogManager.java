/*
 * Stand-in for the outside module com.winter.mdm.MMLogManager: init returns the current process name.
 */
package com.winter.mdm;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

public class MMLogManager {

	public static String init(Application application) {
		ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
			if (info.pid == Process.myPid()) {
				return info.processName;
			}
		}
		return "";
	}
}
