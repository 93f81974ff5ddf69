/*
 * Whenever the owner takes a positive final hurt, deals a further fixed hurt to it and records
 * that hurt against the action's caster. The amount is fixed at init from the buff caster's total
 * attack times rate, so 4000 × 0.25 = 1000.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.effect.HurtSE;
import com.rennorex.tcg.play.fighter.FighterPerformance;
import com.rennorex.tcg.play.proce.action.ActionCtx;

public class 祝融感电BH extends BuffHandler {
	private int attachHurt = 0;

	@Override
	public void afterInitialize() {
		double castAtt = this.buff.caster.attr.total().attTotal();
		double rate = this.buff.tpl.scriptArgs.getDouble("伤害比例", 0);
		this.attachHurt = (int) (rate * castAtt);
	}

	@Override
	public void handleFinalHurtAsTarget(ActionCtx action, HurtSE hurtSE, double hurtVal) {
		if (hurtVal > 0) {
			buff.owner.attr.changeHp(action, this.attachHurt, -1, 3);
			FighterPerformance.recordHurtBuff(action, action.situation.caster, buff.owner, attachHurt, buff.tpl);
		}
	}
}
