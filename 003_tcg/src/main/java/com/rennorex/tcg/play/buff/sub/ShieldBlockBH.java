/*
 * Blocks a set number of positive hurt values in full, keeping the count that remains in buff.hp,
 * which afterInitialize seeds from times. Each block takes one from the count and sends a
 * BuffUpdateResult while some remain. The block that uses the last one makes the buff invalid with
 * reason 2.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.effect.HurtSE;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.result.BuffUpdateResult;

/** <b>格挡</b></br>
 * <br>剩余格挡次数记录在buff.hp中 */
@ApiClass(note = "格挡")
public class ShieldBlockBH extends BuffHandler {
	
	public int times;

	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		times = ls.getInt("格挡次数", 1);
	}

	@Override
	public String toString() {
		return "格挡" + this.times + "次技能伤害";
	}

	private int leftTimes() {
		// While hp is still null, before afterInitialize, the count reads as 999999.
		if (this.buff.hp == null) {
			return 999999;
		} else {
			return this.buff.hp;
		}
	}

	private void leftTimes(int value) {
		this.buff.hp = value;
	}

	@Override
	public void afterInitialize() {
		this.leftTimes(this.times);
	}
	
	@Override
	public double adjustHurt(ActionCtx action, HurtSE hurtSE, double hurtVal) {
		// Hurt of zero or less passes through and uses no block.
		if (hurtVal <= 0) {
			return hurtVal;
		}
		if (this.leftTimes() <= 0) {
			return hurtVal;
		}
		// With times 2, the first hit leaves 1 and sends an update, and the second leaves 0 and
		// makes the buff invalid. Both hits return 0, and any later call passes the hurt through.
		this.leftTimes(this.leftTimes() - 1);
		if (this.leftTimes() > 0) {
			action.addResult(new BuffUpdateResult().buffSet(this.buff));
		} else {
			this.buff.validSet(action, false, (byte) 2);
		}
		return 0;
	}
	
}
