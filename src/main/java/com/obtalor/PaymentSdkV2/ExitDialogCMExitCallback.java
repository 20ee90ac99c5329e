package com.obtalor.PaymentSdkV2;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;

class ExitDialogCMExitCallback implements GameInterface.GameExitCallback {
    private final Activity act;

    ExitDialogCMExitCallback(Activity activity) {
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
