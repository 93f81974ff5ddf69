/*
 * Changes a skill effect's outgoing damage when the buff owner's side produces it. Only effects
 * with `effectType` 1 are handled. The inherited conditions choose set 1 or set 2, and the chosen
 * bonuses are added to the effect's caster and target extra attributes. It always returns
 * `BuffNext.next`, so later handlers still run.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.HurtSE;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

@ApiClass(note="伤害输出改变")
public class HurtOutBH extends HurtInOutBH {

	@Override
	public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {
		// 按技能效果类型分类
		if (effect.skr.effectType == 1) {
			HurtSE se = (HurtSE) effect.core;
			// 看条件1是否满足
			boolean use1 = use1(buff.owner, buff.caster, effect.situation.caster, target);
			if (use1) 
			{
				// 加成深伤
				if (deep1 != 0) effect.casterAttrExt.add(14, deep1);
				// 加成属性
				effect.casterAttrExt.add(casterAttr1);
				effect.targetAttrExt.add(targetAttr1);
			}
			else 
			{
				// 加成深伤
				if (deep2 != 0) effect.casterAttrExt.add(14, deep2);
				// 加成属性
				effect.casterAttrExt.add(casterAttr2);
				effect.targetAttrExt.add(targetAttr2);
			}
		 }
		return BuffNext.next;
	}


}
