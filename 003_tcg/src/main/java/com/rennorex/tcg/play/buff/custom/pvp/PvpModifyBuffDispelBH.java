/*
 * Reacts when another buff is added during a skill move. If the owner cast a type 1 skill and the
 * added buff is its own good buff whose template allows upgrading, a chance roll marks that buff
 * as higher dispel. The change is then reported through a BuffUpdateResult.
 */
package com.rennorex.tcg.play.buff.custom.pvp;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.result.BuffUpdateResult;

@ApiClass(note = "更改BUFF驱散属性，济世福荫")
public class PvpModifyBuffDispelBH extends BuffHandler {
	/**
	 * 概率
	 */
	private int chance;
	
	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		chance = ls.getInt("概率", 0);
	}

	@Override
	public void onOtherAdd(ActionCtx action, Buff otherBuff) {
		//非自己施放技能
		if(action.situation.caster.getPid() != buff.owner.getPid()) {
			return;
		}
		//没有技能
		if(action.move.skr == null) {
			// Buffs added outside a skill have no skr and are ignored.
			return;
		}
		//非己方技能
		if(1 != action.move.skr.type) {
			return;
		}
		//这个Buff可以提升驱散等级并且是好BUFF
		if(!otherBuff.tpl.canUpgradeHigherDispel || !otherBuff.tpl.good) {
			return;
		}
		//不是自己的BUFF
		if(otherBuff.casterPid != buff.owner.getPid()) {
			return;
		}
		//概率
		if(XT.chance(chance) ) {
			otherBuff.isHigherDispel = true;
			// Records the changed buff in the action's results alongside the flag change.
			action.addResult(new BuffUpdateResult().buffSet(otherBuff));
		}
	}
}
