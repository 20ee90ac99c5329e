package com.obtalor.PaymentSdkV2;

import android.content.DialogInterface;

class ExitBackListener implements DialogInterface.OnClickListener {

    /**
     * Back button of the 103 dialog: closes it and the game goes on.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
