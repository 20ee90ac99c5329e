/*
 * Callback the SDK answers with a code, a message and extra data.
 */
package com.obtalor.gamecenter.sdk.offline;

public interface IRetCallback {
	void onResult(int code, String msg, String extra);
}
