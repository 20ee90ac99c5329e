/*
 * Application base class that, in the app's main process, counts launches, sets up error and crash
 * logging, and calls each supported payment platform's static hooks by reflection.
 * attachBaseContext runs first: it stores this instance, sets up FALog, takes the process name
 * from MMLogManager, bumps the launch count and invokes attachBaseContextOfApplication on each
 * platform class. onCreate then fills mAppContext, installs CrashHandler and invokes
 * onCreateOfApplication on the same classes. Other processes skip the launch count and all
 * per-platform work.
 */
package com.obtalor.PaymentSdkV2;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.obtalor.PaymentSdkV2.Log.CrashHandler;
import com.obtalor.PaymentSdkV2.Log.ErrorLog;
import com.obtalor.PaymentSdkV2.Log.FALog;
import com.obtalor.PaymentSdkV2.model.PlatformAdapter;
import com.use.bwc.BwcModule;
import com.winter.mdm.MMLogManager;
import com.winter.util.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PaymentBaseApplication extends Application {
	/**
	 * Set only in onCreate, so getAppContext returns null while attachBaseContext runs.
	 */
	private static Context mAppContext;
	private static Application mApplication;
	private static Logger logger;
	/**
	 * SharedPreferences
	 */
	public static SharedPreferences pre =null;
	/**
	 * 启动次数
	 */
	public static String Startupnum="";
	/**
	 * 进程名字
	 */
	public static String currentProcessName="";
	
	public static Application getApplication() {
		return mApplication;
	}

	public static Context getAppContext() {
		return mAppContext;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		mApplication = this;
		String otherProcess = "";
		FALog.initLog(base);
		FALog.setbankeycm(base);
		FALog.i("111112");
		// The returned name decides below whether the main-process work runs, both here and in
		// onCreate.
		currentProcessName = MMLogManager.init(this);
	    FALog.i("111113");

		try {
			// If the class cannot be found, the exception is swallowed and start-up continues
			// without the logLoad call.
			Class.forName("com.use.bwc.BwcModule");
			HashMap<String, String> hs = new HashMap<String, String>();
			BwcModule.logLoad(base,hs);
		} catch (Exception e) {
		}

		if (this.getPackageName().equals(currentProcessName)) {
			// 当前获取启动次数
			if (pre == null)
				pre = base.getSharedPreferences("paygame_time", Context.MODE_PRIVATE);
			// The count is stored as a string, so a first launch reads "0" and writes "1"; a
			// non-numeric stored value would make parseInt throw.
			String time1 = pre.getString("timenum", "0");
			int TimesNumber1 = Integer.parseInt(time1) + 1;
			pre.edit()
					.putString("timenum", String.valueOf(TimesNumber1))
					.commit();
			Startupnum = pre.getString("timenum", "0");
			// Second process check, this time through ActivityManager by pid; getProcessName
			// returns "" when the pid is not found, which fails the comparison.
			if (this.getProcessName(base, android.os.Process.myPid()).equals(
					this.getPackageName())) {
				ErrorLog.init(base, "log/ErrorLog",
						0);
				ErrorLog.upload();
				ArrayList<String> listPlatform = PlatformAdapter
						.getSupportPlatform();
				for (String platform : listPlatform) {
					if ("".equals(platform))
						continue;
					// A platform name such as "X" becomes class
					// com.obtalor.PaymentSdkV2.model.PlatformX. The hook is static, hence invoke
					// with a null receiver, and any failure, a missing class or method included,
					// is only printed so the remaining platforms still run.
					String clsPlatform = "com.obtalor.PaymentSdkV2.model.Platform" + platform;
					try {
						Class<?> cls = Class.forName(clsPlatform);
						Method method = cls.getMethod(
								"attachBaseContextOfApplication",
								Context.class);
						if (method != null) {
							method.invoke(null, base);
						}
					} catch (Throwable t) {
						t.printStackTrace();
					}

				}
				
			}

		} else if (otherProcess.equals(currentProcessName)) {
			
		}

	}

	@Override
	public void onCreate() {

		super.onCreate();
		// mApplication was set in attachBaseContext, which the framework calls before onCreate.
		mAppContext = mApplication.getApplicationContext();

		if (this.getPackageName().equals(currentProcessName)) {
			try {
				CrashHandler crashHandler = CrashHandler.getInstance();
				crashHandler.init(mAppContext);
			} catch (Throwable t) {
				t.printStackTrace();
			}

			FALog.i("mApplication：" + this.getProcessName(mAppContext, android.os.Process.myPid()));
			

			if (this.getProcessName(mAppContext, android.os.Process.myPid()).equals(this.getPackageName())) {

				ArrayList<String> listPlatform = PlatformAdapter.getSupportPlatform();
				
				FALog.i("platforms：" + listPlatform.toString());

				for (String platform : listPlatform) {
					FALog.i("初始化Application：" + platform);
					if ("".equals(platform))
						continue;
					String clsPlatform = "com.obtalor.PaymentSdkV2.model.Platform" + platform;
					try {
						Class<?> cls = Class.forName(clsPlatform);
						Method method = cls.getMethod("onCreateOfApplication",Context.class);
						if (method != null) {
							method.invoke(null, this.getApplicationContext());
						}
					} catch (Throwable t) {
						t.printStackTrace();
					}

				}

				// Called once, after every platform's onCreate hook has run.
				FALog.setCMload();


			}

		}

	}

	/**
	 * 获取当前进程id对应的进程名
	 */
	public String getProcessName(Context context, int pid) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);

		List<ActivityManager.RunningAppProcessInfo> l = am
				.getRunningAppProcesses();
		// Returns the name of the first running process whose pid matches, or "" if none does.
		Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
		while (i.hasNext()) {
			ActivityManager.RunningAppProcessInfo info = i.next();
			if (info.pid == pid) {
				return info.processName;
			}
		}
		return "";
	}
}
