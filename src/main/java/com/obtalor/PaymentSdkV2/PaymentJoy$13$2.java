package com.obtalor.PaymentSdkV2;

/**
 * Runs after the old certification dialog, as PaymentJoy$13$1 does after the new one.
 */
class PaymentJoy$13$2 extends PaymentJoy$13$1 {

    PaymentJoy$13$2(PaymentJoy$13 parent, int iRet, String currentPlatform, int chargeIndex) {
        super(parent, iRet, currentPlatform, chargeIndex);
    }
}
