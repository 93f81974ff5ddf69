/*
 * Replaces each heal the owner casts with an absorb-buff request queued on the heal's parent
 * effect.
 */
package com.rennorex.tcg.play.buff.custom.minge;

import com.rennorex.tcg.play.buff.BuffFacade;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.effect.HealSE;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

/**
 * 治疗转为吸收Buff
 *
 */
public class 玄武BH extends BuffHandler {
	private double rate;
	private int buffId;

	@Override
	public void afterInitialize() {
		rate = buff.tpl.scriptArgs.getDouble("比例", 0.1);
		buffId = buff.tpl.scriptArgs.getInt("BuffID", 0);
	}

	@Override
	public double handleFinalHealAsCaster(ActionCtx action, HealSE healSE, double healVal, Fighter target) {
		// Example: a heal of 2000 at rate 0.1 queues a 200 absorb at chance 10000. Returning 0
		// replaces healVal.
		healSE.parent.needBuffAdd(BuffFacade.createAbsorbBuffAddSE(buffId, 10000, (int) (healVal * rate)));
		return 0;
	}
}
