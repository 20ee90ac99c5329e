package com.obtalor.PaymentSdkV2;

/**
 * Runs after the old certification dialog, as CertificationReroute does after the new one.
 */
class OldCertificationReroute extends CertificationReroute {

    OldCertificationReroute(int iRet, String currentPlatform, int chargeIndex) {
        super(iRet, currentPlatform, chargeIndex);
    }
}
