/*
 * When XT.chance(chance) succeeds for an output, sets isIgnAbsorb on that target's buff state.
 * After the skill is used, the flag is cleared on every listed target. Together the two methods
 * keep the flag set only while this skill runs.
 */
package com.rennorex.tcg.play.buff.custom.pvp;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.List;

@ApiClass(note = "无视护盾")
public class PvpIgnAbsorbBH extends BuffHandler {
	/**
	 * 概率
	 */
	private int chance;
	
	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		chance = ls.getInt("概率", 0);
	}

	@Override
	public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {
		//概率成功
		if(XT.chance(chance) ) {
			target.buff.isIgnAbsorb = true;
		}
		// Only the flag is changed here, and the output itself goes on to the base handler.
		return super.handleOutput(action, effect, target);
	}
	
	@Override
	public void afterUseSkill(ActionCtx action, HeroSkillRow skr, List<Fighter> targets) {
		// Each target is reset, so the flag does not outlast this skill.
		targets.forEach(f -> {
			//设置过无视护盾的伤害，需要还原
			if(f.buff.isIgnAbsorb) {
				f.buff.isIgnAbsorb = false;
			}
		});
	}
}
