/*
 * Buff handler that heals the buff's caster by a set share of damage. The rate is read once from
 * the script args, then applied after each hurt the handler sees while the caster lives.
 */
package com.rennorex.tcg.play.buff.custom.fairy;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.proce.action.ActionCtx;

@ApiClass(note = "李靖仙器技能3-1")
public class 义谴BH extends BuffHandler{

	private double rate;
	@Override
	public void afterInitialize() {
		LocationSearch args = buff.tpl.scriptArgs;
		// A missing argument gives 0, which turns the healing off.
		this.rate = args.getDouble("伤害回复比例", 0D);
	}
	@Override
	public void afterHurt(ActionCtx action,SkillEffect effect,double hurtVal,boolean isStrike) {
		super.afterHurt(action, effect, hurtVal, isStrike);
		// The base afterHurt has already run, and a dead caster gets nothing.
		if(this.buff.caster.alive()) {
			double hpChange = hurtVal * this.rate;
			// 800 damage at rate 0.25 heals 200; a zero rate or zero damage heals nothing.
			if(hpChange > 0) {
				this.buff.caster.attr.changeHp(action, hpChange, 1, 3);
			}
			
		}
	}
	
}
