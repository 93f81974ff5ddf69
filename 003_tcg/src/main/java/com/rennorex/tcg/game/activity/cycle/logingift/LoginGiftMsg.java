/*
 * Sub-codes b for the two login-gift message classes: the data reply and the reward request.
 */
package com.rennorex.tcg.game.activity.cycle.logingift;

public class LoginGiftMsg {
	public static final int DATA_RESP = 1;
	public static final int REWARD_REQ = 2;
}
