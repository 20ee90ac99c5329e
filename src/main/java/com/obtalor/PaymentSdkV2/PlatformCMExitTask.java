/*
 * Runnable that opens GameInterface's exit flow, first running GameInterface's app init when
 * PaymentJoy reports it has not been done.
 */
package com.obtalor.PaymentSdkV2;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import com.obtalor.PaymentSdkV2.Log.FALog;

class PlatformCMExitTask implements Runnable {
    private final Activity act;

    PlatformCMExitTask(Activity activity) {
        this.act = activity;
    }

    public void run() {
        // A throw from initializing or showing the exit flow is logged and swallowed. The app then
        // keeps running with no exit prompt.
        try {
            FALog.i("GameInterface=11 ");
            if (!PaymentJoy.isCMinit) {
                FALog.i("exit init cm");
                // Both GameInterface calls use PaymentJoy.mActivity; the activity given to the
                // constructor only reaches PlatformCMExitCallback.
                GameInterface.initializeApp(PaymentJoy.mActivity);
            }
            GameInterface.exit(PaymentJoy.mActivity, new PlatformCMExitCallback(this.act));
        } catch (Throwable t) {
            FALog.i("GameInterface=22 ");
            t.printStackTrace();
        }
    }
}
