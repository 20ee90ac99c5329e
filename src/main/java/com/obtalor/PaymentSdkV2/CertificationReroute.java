package com.obtalor.PaymentSdkV2;

import com.obtalor.PaymentSdkV2.model.PlatformAdapter;

/**
 * Runs after the certification dialog: the reroute that PayResultCallback's else-branch does.
 */
class CertificationReroute implements Runnable {
    private final int iRet;
    private final String currentPlatform;
    private final int chargeIndex;

    CertificationReroute(int iRet, String currentPlatform, int chargeIndex) {
        this.iRet = iRet;
        this.currentPlatform = currentPlatform;
        this.chargeIndex = chargeIndex;
    }

    public void run() {
        String first = PlatformAdapter.getChannelPlatform().get(0);
        boolean reroute = !PaymentJoy.mpre.getString("PayCode", "0").equals("0") || "0".equals(PaymentJoy.getsamllpaypushCode());
        if (reroute && this.iRet != 100 && !this.currentPlatform.equals(first)) {
            PaymentJoy.paysms1(this.chargeIndex, first, "");
        }
    }
}
