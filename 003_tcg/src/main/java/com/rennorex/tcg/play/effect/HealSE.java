/*
 * Heals one target. Targets not of type 1 or holding a type-4 buff are skipped, and noHeal records
 * a zero change. Otherwise the base from calcHpChangeInit is scaled by heal attributes, target
 * buffs see it, and caster buffs contribute a strike rate. A random float and the strike are then
 * applied, the result goes through changeHp, and the amount it returns is recorded.
 */
package com.rennorex.tcg.play.effect;

import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.effect.base.HpSE;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.FighterPerformance;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.result.AttrChangeResult;

public class HealSE extends HpSE<HealSE> {

	public boolean noHeal = false;
	
	@Override
	public void settle(ActionCtx action, Fighter target) {
		if (target.type != 1) {
			return;
		}
		if (target.buff.containType(4)) {
			return;
		}
		if (noHeal) {
			action.addResult(new AttrChangeResult().pidSet(target).attrSet(0).reasonSet(2));
			return;
		}
		
		AttrPair ap = AttrPair.calc(this, action, target);
		FightAttr casterAttr = ap.caster;
		FightAttr targetAttr = ap.target;
		
		double hpCurChange = calcHpChangeInit(action, casterAttr, targetAttr);
    	// Rates are in ten-thousandths: a base of 1000 with healed 2000, healedIgn 500 and heal
    	// 500 gives 1000 × 1.2 = 1200, truncated to int and floored at 0.
    	hpCurChange = (int)(hpCurChange * (1 + (targetAttr.healed() - targetAttr.healedIgn() + casterAttr.heal()) / 10000.0));
    	hpCurChange = hpCurChange > 0 ? hpCurChange : 0;
    	
    	// Target handlers see the value before the float and the strike, and since it is passed as
    	// a primitive they cannot change it.
    	for(BuffHandler h: target.buff.getHandlerList()) {
    		h.handleFinalHealAsTarget(action, this, hpCurChange);
    	}
    	// Caster handler returns are summed; a positive total multiplies the heal and flags a
    	// strike, so 1.5 turns 1000 into 1500.
    	double strikeRate = 0;
		for(BuffHandler h: action.situation.caster.buff.getHandlerList()) {
			strikeRate += h.handleFinalHealAsCaster(action, this, hpCurChange, target);
    	}
		// With floatMinHeal -500 and floatMaxHeal 500, hRate falls in [0.95, 1.05).
		double hRate = 1 + (casterAttr.floatMinHeal() + Math.random() * (casterAttr.floatMaxHeal() - casterAttr.floatMinHeal())) / 10000.0;
		hpCurChange *= hRate;
    	
    	AttrChangeResult result = new AttrChangeResult().reasonSet(2);
    	if (strikeRate > 0) {
    		result.strikeSet(true);
    		hpCurChange *= strikeRate;
    	}
    	hpCurChange = target.attr.changeHp(action, hpCurChange, 1, result);

		FighterPerformance.recordHeal(action, action.situation.caster, target, hpCurChange);
		
	}
}
