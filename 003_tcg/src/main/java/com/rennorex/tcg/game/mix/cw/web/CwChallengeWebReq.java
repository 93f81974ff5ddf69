/*
 * Plain data carrier for a challenge request: the sender's city ID, the city to attack and the
 * player's hex ID. It has a full constructor and a no-argument one, and toString prints all three
 * fields.
 */
package com.rennorex.tcg.game.mix.cw.web;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "国战挑战的web请求")
public class CwChallengeWebReq {
	@ApiField(note = "我所在的城池ID", description = "")
	public int myCity;
	@ApiField(note = "需要进攻的城池ID")
	public int targetCity;
	@ApiField(note = "玩家唯一ID")
	public String masterIdHex;

	/**
	 * Copies the three values as given, with no range or null checks.
	 */
	public CwChallengeWebReq(int myCity, int targetCity, String masterIdHex) {
		this.myCity = myCity;
		this.targetCity = targetCity;
		this.masterIdHex = masterIdHex;
	}

	public CwChallengeWebReq() {
		super();
	}

	@Override
	public String toString() {
		return "CwChallengeWebReq{" +
				"myCity=" + myCity +
				", targetCity=" + targetCity +
				", masterIdHex='" + masterIdHex + '\'' +
				'}';
	}
}
