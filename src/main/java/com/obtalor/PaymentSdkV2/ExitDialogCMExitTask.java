package com.obtalor.PaymentSdkV2;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

class ExitDialogCMExitTask implements Runnable {
    final ExitDialogListener outer;
    private final Activity act;

    ExitDialogCMExitTask(ExitDialogListener parent, Activity activity) {
        this.outer = parent;
        this.act = activity;
    }

    public void run() {
        // GameInterface is initialized first when isCMinit is false, then asked to show its exit
        // flow.
        if (!PaymentJoy.isCMinit) {
            GameInterface.initializeApp(PaymentJoy.mActivity);
        }
        GameInterface.exit(PaymentJoy.mActivity, new ExitDialogCMExitCallback(this, this.act));
    }
}
