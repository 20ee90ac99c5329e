package com.obtalor.PaymentSdkV2;

import android.app.Activity;
import android.content.DialogInterface;

class PaymentJoy$22$2 implements DialogInterface.OnClickListener {
    final PaymentJoy$22 outer;
    private final Activity act;

    PaymentJoy$22$2(PaymentJoy$22 parent, Activity activity) {
        this.outer = parent;
        this.act = activity;
    }

    /**
     * Confirm button of the 103 dialog. It finishes the activity, then ends the whole process.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.act.finish();
        System.exit(0);
    }
}
