/*
 * Ties the owner's stats to buffs carrying the configured tag. When such a buff is added, one copy
 * of attrChange is stacked onto the owner's temp attributes. When one becomes invalid, the owner
 * heals and, if that buff's owner is on the same team, one copy is removed. Both hooks do nothing
 * while the owner is dead.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "八部天龙")
public class 八部天龙BH extends BuffHandler {

	private FightAttr attrChange;

	private double hpRate;
	
	private String tagStr;

	@Override
	public void afterInitialize() {
		String changeStr = buff.tpl.scriptArgs.get("属性增加");
		if (StringUtils.isNotBlank(changeStr)) {
			this.attrChange = new FightAttr(changeStr);
		}
		// Without 回复比例 this is 0.0, so the heal adds nothing.
		hpRate = buff.tpl.scriptArgs.getDouble("回复比例", 0.0);

		this.tagStr = buff.tpl.scriptArgs.get("标签");
	}

	@Override
	public void onOtherAdd(ActionCtx action, Buff otherBuff) {
		
		// A dead owner neither gains attributes nor heals.
		if (this.buff.owner.dead) {
			return;
		}
		
		if (null != attrChange) {
			// Each added buff carrying the tag stacks one more copy of attrChange.
			if (otherBuff.containTag(this.tagStr)) {
				this.buff.owner.attr.temp.add(this.attrChange);
			}
		}
	}

	@Override
	public void onOtherInvalid(ActionCtx action, Buff otherBuff) {

		if (this.buff.owner.dead) {
			return;
		}
		
		if (otherBuff.containTag(this.tagStr)) {
			// 回血
			double hpChange = (double) this.buff.owner.attr.total().hpTotal() * this.hpRate;
			this.buff.owner.attr.changeHp(action, hpChange, 1, 3);

			// 属性扣除
			if (this.buff.owner.team == otherBuff.owner.team) {
				this.buff.owner.attr.temp.subtract(this.attrChange);
			}
		}
	}

}
