package com.obtalor.PaymentSdkV2.Logic;

/**
 * A platform's answer: 100 paid or exit, 101 failed, 102 cancelled, 103 ask before exit.
 */
public abstract class PaymentCallback {
	public abstract void onCallback(int iRet, String sStatusMsg, String json);
}
