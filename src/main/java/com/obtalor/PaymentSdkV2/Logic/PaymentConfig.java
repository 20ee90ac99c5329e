package com.obtalor.PaymentSdkV2.Logic;

import java.util.ArrayList;

public class PaymentConfig {

	/**
	 * The game's listener, given to PaymentJoy at init.
	 */
	public interface PaymentListener {
		void onResult(int code, ArrayList<String> result);
	}

	public static PaymentListener mListener = null;

	/**
	 * Hands a result to the game: 1 paid, 2 failed, 4 cancelled.
	 */
	public static void InnerResult(int code, ArrayList<String> result) {
		if (mListener != null) {
			mListener.onResult(code, result);
		}
	}
}
