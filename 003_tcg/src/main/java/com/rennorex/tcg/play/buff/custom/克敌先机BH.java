/*
 * Grants 属性增加 to the caster's side of each outgoing effect whose target is strictly slower than
 * the caster, comparing total speed. Equal speed gives nothing.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "克敌先机")
public class 克敌先机BH extends BuffHandler {

	private FightAttr attrChange;

	@Override
	public void afterInitialize() {
		// A blank or absent 属性增加 leaves attrChange null, which turns the handler into a plain
		// pass-through to the parent.
		String changeStr = buff.tpl.scriptArgs.get("属性增加");
		if (StringUtils.isNotBlank(changeStr)) {
			this.attrChange = new FightAttr(changeStr);
		}
		
	}
	
	/** 攻击阶段，输出阶段，作为施法方角 */
	public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {
		if (null != this.attrChange) {

			double casterSpeed = action.situation.caster.attr.total().speed();
			double targetSpeed = target.attr.total().speed();

			if (casterSpeed > targetSpeed) {
				effect.casterAttrExt.add(this.attrChange);
			}
		}
	
		return super.handleOutput(action, effect, target);
	}
	
}
