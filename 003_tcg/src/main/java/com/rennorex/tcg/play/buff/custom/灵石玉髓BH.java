package com.rennorex.tcg.play.buff.custom;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.FighterPerformance;
import com.rennorex.tcg.play.proce.action.ActionCtx;

@ApiClass(note = "灵石玉髓")
public class 灵石玉髓BH extends BuffHandler {
	private double rate;
	private int chance;

	@Override
	public void afterInitialize() {
		this.rate = buff.tpl.scriptArgs.getDouble("回复比例", 0);
		// chance defaults to 3000 when "概率" is unset.
		this.chance = buff.tpl.scriptArgs.getInt("概率", 3000);
	}

	@Override
	public void afterHurt(ActionCtx action, SkillEffect effect, double hurtVal, boolean isStrike) {
		super.afterHurt(action, effect, hurtVal, isStrike);

		// Heals only when this hit is a crit and the chance roll passes; the amount is a
		// share of total HP, e.g. 0.05 × 20000 = 1000.
		if (!isStrike) {
			return;
		}
		if(XT.chance(chance)){
			double hpChangeVal = this.rate * buff.owner.attr.total().hpTotal();
			buff.owner.attr.changeHp(action, hpChangeVal, 1, 3);
			FighterPerformance.recordHealBuff(action, buff.caster, buff.owner, hpChangeVal, buff.tpl);
		}
	}
}
