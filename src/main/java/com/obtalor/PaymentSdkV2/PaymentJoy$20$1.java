package com.obtalor.PaymentSdkV2;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

class PaymentJoy$20$1 implements Runnable {
    final PaymentJoy$20 outer;
    private final Activity act;

    PaymentJoy$20$1(PaymentJoy$20 parent, Activity activity) {
        this.outer = parent;
        this.act = activity;
    }

    public void run() {
        // GameInterface is initialized first when isCMinit is false, then asked to show its exit
        // flow.
        if (!PaymentJoy.isCMinit) {
            GameInterface.initializeApp(PaymentJoy.mActivity);
        }
        GameInterface.exit(PaymentJoy.mActivity, new PaymentJoy$20$1$1(this, this.act));
    }
}
