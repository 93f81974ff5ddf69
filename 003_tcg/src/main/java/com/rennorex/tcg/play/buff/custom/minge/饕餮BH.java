/*
 * Heals the owner by a share of total HP when a buff is added while the owner carries the
 * configured tags, at most once per round.
 */
package com.rennorex.tcg.play.buff.custom.minge;

import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.FighterPerformance;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.List;

/**
 * 添加相关标签BUFF时，回复
 *
 */
public class 饕餮BH extends BuffHandler {
	private List<String> tags;
	private double rate;
	/**
	 * Cleared after a heal and restored by onRoundReset.
	 */
	private boolean available = true;

	@Override
	public void afterInitialize() {
		tags = buff.tpl.scriptArgs.getList("Buff标签");
		rate = buff.tpl.scriptArgs.getDouble("回复比例", 0.04);
	}

	@Override
	public void onRoundReset() {
		available = true;
	}

	@Override
	public void onOwnerAddBuff(ActionCtx action, Buff otherBuff) {
		if(!available) {
			return;
		}
		if (buff.owner.buff.containTag(tags)) {
			// Example: 10000 HP × 0.04 heals 400.
			var hpChangeVal = rate * buff.owner.attr.total().hpTotal();
			buff.owner.attr.changeHp(action, hpChangeVal, 1, 3);
			FighterPerformance.recordHealBuff(action, buff.caster, buff.owner, hpChangeVal, buff.tpl);
			available = false;
		}
	}
}
