package com.obtalor.PaymentSdkV2;

import android.app.Activity;
import android.content.DialogInterface;

import com.obtalor.PaymentSdkV2.Log.FALog;
import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;

class ExitDialogListener implements DialogInterface.OnClickListener {
    private final Activity act;

    ExitDialogListener(Activity activity) {
        this.act = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Only exitsec "CM_logo" hands exit to GameInterface on the UI thread. Every other value
        // logs and ends the process directly.
        if (PaymentJoy.exitsec.equals("CM_logo")) {
            FALog.i(">> exitsec:" + PaymentJoy.exitsec);
            PaymentJoy.mActivity.runOnUiThread(new ExitDialogCMExitTask(this.act));
        } else {
            try {
                Class.forName("com.obtalor.gamecenter.sdk.offline.api.SdkAPI");
                SdkAPI.addOnlineLog();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Mobile data is switched off only on this path, and only when isopennet is set,
            // before System.exit.
            if (PaymentJoy.isopennet) {
                PaymentJoy.setMobileData(false);
                PaymentJoy.isopennet = false;
            }
            this.act.finish();
            System.exit(0);
        }
    }
}
