/*
 * Login kind. UserMgr.setUserType stores its ordinal in Global.loginType.
 */
package com.obtalor.gamecenter.sdk.online;

public enum UserType {
	GUEST, USER
}
