package com.obtalor.PaymentSdkV2;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;

class PaymentJoy$20$1$1 implements GameInterface.GameExitCallback {
    final PaymentJoy$20$1 outer;
    private final Activity act;

    PaymentJoy$20$1$1(PaymentJoy$20$1 parent, Activity activity) {
        this.outer = parent;
        this.act = activity;
    }

    public void onConfirmExit() {
        try {
            // The class lookup sends a missing SdkAPI into the catch. The activity is still
            // finished and the process still exits.
            Class.forName("com.obtalor.gamecenter.sdk.offline.api.SdkAPI");
            SdkAPI.addOnlineLog();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        this.act.finish();
        System.exit(0);
    }

    public void onCancelExit() {
    }
}
