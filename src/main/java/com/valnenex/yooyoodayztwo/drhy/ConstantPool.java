/*
 * Holds integer codes in two groups, SMS kinds and login types; the values 1 to 3 appear in both
 * groups, so a bare int does not say which group it belongs to.
 */
package com.valnenex.yooyoodayztwo.drhy;

public class ConstantPool {
	public final static int SMS_REGISTERED = 1;
	public final static int SMS_RESET_PASSWARD = 2;
	public final static int SMS_UNIVERSAL = 3;
	
	public final static int LOGIN_TYPE_PHONE = 1;
	public final static int LOGIN_TYPE_WX = 2;
	public final static int LOGIN_TYPE_QQ = 3;
	public final static int LOGIN_TYPE_GUEST = 4;
}
