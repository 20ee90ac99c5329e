/*
 * Exit answer handler for the payment SDK. On code 100 it either passes control to
 * PlatformCMExitTask on the UI thread or sends an online log and ends the process. On 103 it shows
 * a two-button dialog wired to ExitConfirmListener and ExitBackListener, both built from the same
 * activity this callback holds.
 */
package com.obtalor.PaymentSdkV2;

import android.app.Activity;
import android.app.AlertDialog;

import com.obtalor.PaymentSdkV2.Log.FALog;
import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;
import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;

/**
 * Handles an exit request. On 100 it exits, on 103 it asks the user first, and on other codes it
 * does nothing.
 */
class PlatformExitCallback extends PaymentCallback {
    private final Activity act;

    PlatformExitCallback(Activity activity) {
        this.act = activity;
    }

    public void onCallback(int iRet, String sStatusMsg, String params) {
        FALog.i(iRet + "|" + sStatusMsg);
        switch (iRet) {
            case 100:
                // "CM_logo" defers to GameInterface's exit flow on the UI thread and returns
                // without exiting here.
                if (PaymentJoy.exitsec.equals("CM_logo")) {
                    PaymentJoy.mActivity.runOnUiThread(new PlatformCMExitTask(this.act));
                    return;
                }
                // SdkAPI failures are swallowed, including a missing class, so exit still happens.
                try {
                    // Loading the class by name first means a missing SdkAPI class fails here,
                    // inside the try, so the log is skipped and the exit below still runs.
                    Class.forName("com.obtalor.gamecenter.sdk.offline.api.SdkAPI");
                    FALog.i("exit 1");
                    // This blocks the current thread until the post ends or SdkAPI's join timeout
                    // passes, so the exit below is delayed by at most that long.
                    SdkAPI.addOnlineLog();
                    FALog.i("exit 2");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                this.act.finish();
                // finish() is asked first so the activity starts closing; System.exit then ends
                // the whole process, so the return below is never reached.
                System.exit(0);
                return;
            case 103:
                // Back and outside touches cannot dismiss this dialog, so only its two buttons
                // close it.
                AlertDialog m_AlertDialog = new AlertDialog.Builder(this.act).setCancelable(false).setTitle("退出").setMessage("是否确定退出？").setPositiveButton("确定", new ExitConfirmListener(this.act)).setNegativeButton("返回", new ExitBackListener()).create();
                m_AlertDialog.setCanceledOnTouchOutside(false);
                m_AlertDialog.show();
                return;
            default:
                return;
        }
    }
}
