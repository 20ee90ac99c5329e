package com.obtalor.PaymentSdkV2;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

class ExitDialogCMExitTask implements Runnable {
    private final Activity act;

    ExitDialogCMExitTask(Activity activity) {
        this.act = activity;
    }

    public void run() {
        // GameInterface is initialized first when isCMinit is false, then asked to show its exit
        // flow.
        if (!PaymentJoy.isCMinit) {
            GameInterface.initializeApp(PaymentJoy.mActivity);
        }
        GameInterface.exit(PaymentJoy.mActivity, new ExitDialogCMExitCallback(this.act));
    }
}
