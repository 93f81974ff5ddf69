/*
 * Runs after the owner uses the skill whose proto id matches 龙腾原型ID. It deals splash HP loss,
 * equal to 伤害比例 of the action's recorded damage, to living enemies that were not among the skill's
 * targets. Each hit is recorded, and each enemy is then checked for death.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.FighterPerformance;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.ArrayList;
import java.util.List;

public class 共工溅射BH extends BuffHandler {

	@Override
	public void afterUseSkill(ActionCtx action, HeroSkillRow skr, List<Fighter> targets) {

		int skillProtoId =  buff.tpl.scriptArgs.getInt("龙腾原型ID", 40120130);

		if (skr.protoId != skillProtoId) {
			return;
		}

		int num = buff.tpl.scriptArgs.getInt("溅射数", 1);
		double rate = buff.tpl.scriptArgs.getDouble("伤害比例", 0.4);

		// For example, 5000 recorded damage at a rate of 0.4 gives 2000, truncated to an int.
		int hpVal = (int) (rate * (double) action.stat.getDamage());

		List<Fighter> others = new ArrayList<>();
		action.situation.enemyTeam.forEach(hf -> {
			boolean hasBeenHurt = false;
			for (Fighter t : targets) {
				// Enemies are matched against the targets by pid, not by reference.
				if (t.getPid() == hf.getPid()) {
					hasBeenHurt = true;
					break;
				}
			}
			if (!hasBeenHurt && !hf.dead) {
				others.add(hf);
			}
		});

		XT.randomPick(others, num, false);

		for (Fighter f : others) {
			f.attr.changeHp(action, hpVal, -1, 1);
			FighterPerformance.recordHurtBuff(action, buff.owner, f, hpVal, buff.tpl);
			f.checkDead(action);
		}

	}

}
