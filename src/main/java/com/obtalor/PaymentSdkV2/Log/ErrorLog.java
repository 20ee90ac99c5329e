package com.obtalor.PaymentSdkV2.Log;

import android.content.Context;

import com.obtalor.PaymentSdkV2.constants.UrlConfig;
import com.support.utils.Support;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Error log kept in a file under the app's files dir, sent to the stats server by upload().
 */
public class ErrorLog {
	private static File mFile;
	private static int mType;
	private static Context mContext;

	public static void init(Context context, String path, int type) {
		mContext = context;
		mFile = new File(context.getFilesDir(), path);
		mType = type;
	}

	public static synchronized void add(String text) {
		try {
			mFile.getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(mFile, true)) {
				out.write((text + "\n").getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			FALog.e("error log: " + e);
		}
	}

	/**
	 * Sends the stored log, off the calling thread, and clears it once the server has it.
	 */
	public static void upload() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				synchronized (ErrorLog.class) {
					try {
						if (!mFile.exists() || mFile.length() == 0) {
							return;
						}
						JSONObject json = new JSONObject();
						json.put("package", mContext.getPackageName());
						json.put("type", mType);
						json.put("log", new String(Files.readAllBytes(mFile.toPath()), StandardCharsets.UTF_8));
						new Support().post2(UrlConfig.URL_ERROR_LOG, json);
						mFile.delete();
					} catch (Exception e) {
						FALog.e("error log upload: " + e);
					}
				}
			}
		}).start();
	}
}
