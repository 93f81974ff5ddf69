/*
 * After an ally's strike, checks that the owner lives and the action stat shows a strike with
 * positive damage. It then splits damage × rate evenly across living heroes in weTeam and heals
 * each by the truncated share.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

/**
 * 机制：我方有人暴击时，按暴击伤害的一定比例平均为我方存活英雄回复生命
 */
public class 石矶精神指引BH extends BuffHandler {

	private double rate = 0;

	@Override
	public void afterInitialize() {
		this.rate = buff.tpl.scriptArgs.getDouble("加血比例", 0.07);
	}

	@Override
	public void afterSomeoneStrikeTargetInWeTeam(ActionCtx action) {
		if (buff.owner.dead) {
			return;
		}
		
		System.out.println("第几回合形成了精神指引？"+action.move.round.index);

		if (!action.stat.strikeGet()) {
			return;
		}
		int damage = action.stat.getStrikeDamage();
		if (damage > 0) {
			int aliveNum = 0;
			for (HeroFighter hf : action.situation.weTeam) {
				if (hf.alive()) {
					aliveNum++;
				}
			}
			if (aliveNum <= 0) {
				return;
			}
			// For example, 10000 damage at rate 0.07 with 4 alive gives 700 / 4 = 175 each.
			int changeVal = (int)(damage * this.rate / aliveNum);

			for (HeroFighter hf : action.situation.weTeam) {
				if (hf.alive()) {
					hf.attr.changeHp(action, changeVal, 1, 6);
				}
			}
		}
	}
}
