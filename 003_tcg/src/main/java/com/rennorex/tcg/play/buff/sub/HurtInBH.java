/*
 * For hits with an effect type of 1, this adds one of two pairs of caster and target attribute
 * extensions to the effect. use1 decides which pair, given the owner, the buff caster, the hitting
 * caster and the owner as target. The first pair is used when it returns true, the second
 * otherwise.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.proce.action.ActionCtx;

@ApiClass(note = "伤害输入改变")
public class HurtInBH extends HurtInOutBH {

	@Override
	public BuffNext handleInput(ActionCtx action, SkillEffect effect) {
		if (effect.skr.effectType == 1) {
			boolean use1 = use1(this.buff.owner, this.buff.caster, effect.situation.caster, this.buff.owner);
			if (use1) {
				effect.casterAttrExt.add(this.casterAttr1);
				effect.targetAttrExt.add(this.targetAttr1);
			} else {
				effect.casterAttrExt.add(this.casterAttr2);
				effect.targetAttrExt.add(this.targetAttr2);
			}
		}
		return BuffNext.next;
	}

}
