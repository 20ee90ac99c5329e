/*
 * Builds a login dialog with a user name field and a masked password field stacked vertically. The
 * result callback runs on two different threads: the login result comes from a new worker thread,
 * while Cancel answers on the UI thread. Callers must therefore post any UI work themselves. The
 * dialog is cancelable by default, so back or an outside touch closes it without calling the
 * callback.
 */
package com.obtalor.gamecenter.sdk.online;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obtalor.gamecenter.sdk.offline.IRetCallback;

public class LoginProcess {

	/**
	 * A login dialog: logs in through UserBiz off the main thread and answers 1 with the uid, or
	 * 0; an empty field logs in as guest. Cancel answers 2.
	 */
	public static void callLogin(Activity activity, final IRetCallback callback) {
		final EditText name = new EditText(activity);
		name.setHint("用户名");
		final EditText pwd = new EditText(activity);
		pwd.setHint("密码");
		pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(name);
		layout.addView(pwd);
		new AlertDialog.Builder(activity).setTitle("登录").setView(layout)
				.setPositiveButton("登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Both fields are read on the UI thread when the button is clicked, before
						// the worker starts, so the worker never touches the views.
						final String username = name.getText().toString();
						final String password = pwd.getText().toString();
						new Thread(new Runnable() {
							@Override
							public void run() {
								UserData user = UserBiz.login(username, password);
								if (user == null) {
									// Runs on the worker thread, as does the success answer below.
									callback.onResult(0, "登录失败", "");
								} else {
									callback.onResult(1, "登录成功", user.getUid());
								}
							}
						}).start();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onResult(2, "取消", "");
					}
				}).show();
	}
}
