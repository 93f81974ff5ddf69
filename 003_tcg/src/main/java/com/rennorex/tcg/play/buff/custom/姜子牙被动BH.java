/*
 * Splits outgoing effects by comparing the target's current HP rate with 生命比例. Above it, the
 * caster gets 伤害加深 on attribute 14; at or below it, the effect is asked to add BuffID at Buff概率.
 * Exactly one of the two applies to each effect, and both are skipped for skill type 2.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

/**
 * 目标生命高于比例时增伤，低于时附加Buff
 *
 */
public class 姜子牙被动BH extends BuffHandler {
	private double hpRate=0.7;
	private int damageAdd = 0;
	private int attachBuffTid=-1;
	private int attachBuffChance=0;
	
	@Override
	public void afterInitialize() {
		hpRate=buff.tpl.scriptArgs.getDouble("生命比例", 0.7);
		damageAdd = buff.tpl.scriptArgs.getInt("伤害加深", 1500);
		attachBuffTid=buff.tpl.scriptArgs.getInt("BuffID", -1);
		attachBuffChance=buff.tpl.scriptArgs.getInt("Buff概率", 0);
	}
	
	@Override
	public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {
		//技能类型为2时不检查
		if(2 != action.move.skr.type) {
			double hpCurRate=target.attr.total().hpCurRate();
			// For example, with 0.7, a target at 0.8 takes extra damage, while one at exactly 0.7
			// gets the buff roll instead.
			if(hpCurRate>hpRate) {
				effect.casterAttrExt.add(14, damageAdd);
			}
			if(hpCurRate<=hpRate) {
				effect.needBuffAdd(attachBuffTid, attachBuffChance);
			}
		}
		return super.handleOutput(action, effect, target);
	}
	
}
