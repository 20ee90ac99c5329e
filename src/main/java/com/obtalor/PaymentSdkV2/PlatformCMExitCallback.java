package com.obtalor.PaymentSdkV2;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import com.obtalor.PaymentSdkV2.Log.FALog;
import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;

class PlatformCMExitCallback implements GameInterface.GameExitCallback {
    private final Activity act;

    PlatformCMExitCallback(Activity activity) {
        this.act = activity;
    }

    /**
     * If logging throws, the catch finishes and exits at once. Otherwise the same happens after
     * logging. "exit 8" is never logged because System.exit does not return.
     */
    public void onConfirmExit() {
        try {
            Class.forName("com.obtalor.gamecenter.sdk.offline.api.SdkAPI");
            FALog.i("exit 1");
            SdkAPI.addOnlineLog();
            FALog.i("exit 2");
        } catch (Throwable e) {
            FALog.i("exit error");
            e.printStackTrace();
            this.act.finish();
            System.exit(0);
        }
        FALog.i("exit 3");
        FALog.i("exit 7");
        this.act.finish();
        System.exit(0);
        FALog.i("exit 8");
    }

    public void onCancelExit() {
    }
}
