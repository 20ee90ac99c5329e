package com.games.gp.sdks.ad.models;

public enum PushType {
	Banner(1), Interstitial(2), Video(3), Native(4);

	public final int value;

	PushType(int value) {
		this.value = value;
	}
}
