/*
 * Keeps the Context given at construction for subclasses to use.
 */
package com.obtalor.gamecenter.sdk.offline.net;

import android.content.Context;

public class BaseNet {
	protected Context mContext;

	public BaseNet(Context context) {
		mContext = context;
	}
}
