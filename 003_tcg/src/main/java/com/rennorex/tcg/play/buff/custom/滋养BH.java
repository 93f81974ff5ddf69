/*
 * In use phase 2, heals a living owner by the buff's stored hp times rate (2000 × 0.1 = 200) and
 * returns true. It returns false in other phases, when the owner is dead, or when the stored hp is
 * null or not positive.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.proce.action.ActionCtx;

public class 滋养BH extends BuffHandler {
	private double rate;

	@Override
	public void afterInitialize() {
		LocationSearch args = buff.tpl.scriptArgs;
		rate = args.getDouble("回复比例", 0);
	}

	@Override
	public boolean use(ActionCtx action, byte phase) {
		if (phase != 2) {
			return false;
		}
		if (buff.owner.dead) {
			return false;
		}

		if (null != buff.hp && buff.hp > 0) {
			double hpVal = buff.hp * rate;
			buff.owner.attr.changeHp(action, hpVal, 1, 3);
			return true;
		}

		return false;
	}
}
