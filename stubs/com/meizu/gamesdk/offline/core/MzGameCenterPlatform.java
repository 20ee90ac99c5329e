/*
 * Stand-in for the Meizu game center (an outside billing service): keeps the last SMS payoff report.
 */
package com.meizu.gamesdk.offline.core;

public class MzGameCenterPlatform {
	public static String lastUid;
	public static int lastPayType;
	public static String lastOrderId;
	public static Double lastAmount;

	public static void submitSMSPayoff(String uid, int payType, String orderId, Double amount) {
		lastUid = uid;
		lastPayType = payType;
		lastOrderId = orderId;
		lastAmount = amount;
	}
}
