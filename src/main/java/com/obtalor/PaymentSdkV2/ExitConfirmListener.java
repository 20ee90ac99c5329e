package com.obtalor.PaymentSdkV2;

import android.app.Activity;
import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    private final Activity act;

    ExitConfirmListener(Activity activity) {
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
