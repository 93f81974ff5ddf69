/*
 * A delayed, self-ending buff. It may be used only in the round exactly 几回合后 rounds (default 2)
 * after it was added, for example round 5 when added in round 3. Using it simply invalidates the
 * buff and yields 0.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.proce.action.ActionCtx;

public class 东皇太一诅咒BH extends BuffHandler {

	private int waitingRound;

	@Override
	public void afterInitialize() {
		this.waitingRound = buff.tpl.scriptArgs.getInt("几回合后", 2);
	}

	public boolean allowBuffUse(ActionCtx action, byte phase) {
		return action.round.index == this.buff.roundAdd + waitingRound;
	}

	@Override
	public double useWithRetValue(ActionCtx action, byte phase) {

		this.buff.validSet(action, false, (byte) 2);

		return 0.0;
	}

}
