/*
 * Changes the caster's attributes on each skill output by comparing the target's current HP ratio
 * with a configured threshold. afterInitialize reads the direction, threshold, add-or-subtract
 * choice and attribute string once from the template's script args. handleOutput then adds or
 * subtracts that parsed FightAttr on effect.casterAttrExt and always delegates to the base
 * handler.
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

/**
 * 沸腾之血
 *
 */
@ApiClass(note="沸腾之血")
public class 沸腾之血BH extends BuffHandler{
	private boolean isHigher=true;
	private double hpRate=0.3;
	private boolean isAdd=true;
	private FightAttr attrChange;
	
	@Override
	public void afterInitialize() {
		// Defaults: higher true, ratio 0.3, add true.
		isHigher=buff.tpl.scriptArgs.getBoolean("高于", true);
		hpRate=buff.tpl.scriptArgs.getDouble("生命比例", 0.3);
		isAdd=buff.tpl.scriptArgs.getBoolean("增加", true);
		String changeStr=buff.tpl.scriptArgs.get("属性改变");
		if(StringUtils.isNotBlank(changeStr)) {
			// Parsed once here; every matching output reuses this same FightAttr.
			attrChange=new FightAttr(changeStr);
		}
	}
	
	@Override
	public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {
		// With no attribute change configured, the handler only delegates.
		if(null == attrChange) {
			return super.handleOutput(action, effect, target);
		}
		//技能类型为2时不检查
		if(2 != action.move.skr.type) {
			// The target's ratio is used, not the caster's. Both comparisons are inclusive, so a
			// ratio of exactly 0.3 matches with either direction.
			double hpCurRate=target.attr.total().hpCurRate();
			if(isHigher) {
				//高于
				if(hpCurRate>=hpRate) {
					if(isAdd) {
						effect.casterAttrExt.add(attrChange);
					}else {
						// When isAdd is false, the same attributes are subtracted instead.
						effect.casterAttrExt.subtract(attrChange);
					}
				}
			}else {
				//低于
				if(hpCurRate<=hpRate) {
					if(isAdd) {
						effect.casterAttrExt.add(attrChange);
					}else {
						effect.casterAttrExt.subtract(attrChange);
					}
				}
			}
		}
		
		// Reached on every path, including skill type 2 and no match, after any attribute change
		// has been applied.
		return super.handleOutput(action, effect, target);
	}
}
