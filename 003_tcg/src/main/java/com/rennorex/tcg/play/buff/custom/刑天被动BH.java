/*
 * Adds 伤害加深 to attribute 14 on the caster's side of each outgoing effect when the target's current
 * HP rate is at or below 生命比例. This is skipped when the move's skill type is 2.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

@ApiClass(note = "刑天被动")
public class 刑天被动BH extends BuffHandler {

	private double hpRate = 0.3;
	private int damageAdd = 0;

	@Override
	public void afterInitialize() {
		this.hpRate = buff.tpl.scriptArgs.getDouble("生命比例", 0.3);
		this.damageAdd = buff.tpl.scriptArgs.getInt("伤害加深", 2000);
	}

	@Override
	public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {
		if (action.move.skr.type != 2) {
			double hpCurRate = target.attr.total().hpCurRate();
			// For example, with 生命比例 0.3, a target at 0.3 gets the bonus and one at 0.31 does not.
			if (hpCurRate <= this.hpRate) {
				effect.casterAttrExt.add(14, this.damageAdd);
			}
		}
		return super.handleOutput(action, effect, target);
	}

}
