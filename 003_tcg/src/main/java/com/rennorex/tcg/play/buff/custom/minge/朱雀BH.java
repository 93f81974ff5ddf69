/*
 * After the owner strikes a target that lacks buffId, rolls the chance. On success it adds the
 * buff and deals damage scaled by the target's total HP, capped by the owner's attack.
 */
package com.rennorex.tcg.play.buff.custom.minge;

import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.FighterPerformance;
import com.rennorex.tcg.play.proce.action.ActionCtx;

public class 朱雀BH extends BuffHandler {
	private int chance = 0;
	private double hurtRate = 0;
	private double limitRate = 0;
	private int buffId;

	@Override
	public void afterInitialize() {
		chance = buff.tpl.scriptArgs.getInt("概率", 2500);
		hurtRate = buff.tpl.scriptArgs.getDouble("伤害比例", 0.035);
		limitRate = buff.tpl.scriptArgs.getDouble("限制比例", 1.2);
		buffId = buff.tpl.scriptArgs.getInt("Buff添加", 0);
	}

	@Override
	public void afterStrikeTarget(ActionCtx action, Fighter target) {
		// Skipping when the buff is present means neither the buff nor the damage stacks.
		if(target.buff.countBuff(buffId) > 0) { //已经有Buff了
			return;
		}
		if (XT.chance(chance) ) {
			target.buff.tryAdd(action, action.situation.caster, buffId);
			var hurt = target.attr.total().hpTotal() * hurtRate;
			var limit = buff.owner.attr.total().attTotal() * limitRate;
			// Example: 20000 HP × 0.035 = 700, capped at 500 attack × 1.2 = 600, so 600 is dealt.
			int hpCurChange = (int) Math.min(hurt, limit);
			target.attr.changeHp(action, hpCurChange, -1, 3);
			FighterPerformance.recordHurtBuff(action, action.situation.caster, target, hpCurChange, buff.tpl);
		}
	}
}
