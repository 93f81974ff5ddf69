/*
 * For healing outputs from skills with type 1 and effectType 2, raises the caster attribute 12
 * when the target's current HP rate is at or below hpRate. The added amount grows with the
 * target's missing HP.
 */
package com.rennorex.tcg.play.buff.custom.pvp;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

@ApiClass(note = "救死扶伤")
public class PvpTempHealAddBH extends BuffHandler {
	/**
	 * 生命低于
	 */
	private double hpRate;
	/**
	 * 提升比率
	 */
	private double addRate;
	
	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		hpRate = ls.getDouble("生命低于", 0.0);
		addRate = ls.getDouble("提升比率", 0.0);
	}

	@Override
	public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {
		//是治疗技能
		if(1 == effect.skr.type && 2 == effect.skr.effectType) {
			double targetHpRate = target.attr.total().hpCurRate();
			if(targetHpRate <= hpRate) {
				// With addRate 0.5 and a target at 0.4 HP rate, 10000 × 0.5 × 0.6 adds 3000.
				effect.casterAttrExt.add(12, (10000.0 * addRate * (1.0 - targetHpRate)));
			}
		}
		return super.handleOutput(action, effect, target);
	}
}
