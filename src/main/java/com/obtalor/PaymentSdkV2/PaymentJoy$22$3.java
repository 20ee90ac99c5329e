package com.obtalor.PaymentSdkV2;

import android.content.DialogInterface;

class PaymentJoy$22$3 implements DialogInterface.OnClickListener {
    final PaymentJoy$22 outer;

    PaymentJoy$22$3(PaymentJoy$22 parent) {
        this.outer = parent;
    }

    /**
     * Back button of the 103 dialog: closes it and the game goes on.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
