/*
 * When the buff's holder dies, heals each living hero on the caster's team by a ratio of the
 * caster's total attack, read once from the template's script args.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.ChangeHpCmd;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.part.FightTeam;
import com.rennorex.tcg.play.proce.action.ActionCtx;

public class 黄泉死亡印记BH extends BuffHandler{
	
	private double rate = 0D;
	
	@Override
	public void afterInitialize() {
		this.rate = this.buff.tpl.scriptArgs.getDouble("回血比例", 1D);
	}
	
	
	@Override
	public void onDeadBeforeInvalidBuff(ActionCtx action) {
		super.onDead(action);
		//按施法者攻击力比例为其队伍存活英雄回血
		int hpVal = (int) (rate*this.buff.caster.attr.total().attTotal());
		// The team is taken from caster.team, so the heal goes to the caster's side.
		FightTeam enemyFT = action.move.round.play.teamVS.getTeam(this.buff.caster.team);
		for(HeroFighter ft: enemyFT.heros) {
			if(ft.alive()) {
				// Each living hero gets the same hpVal with sign 1; e.g. ratio 0.5 and attack 3000
				// heal 1500 each.
				ChangeHpCmd cmd = new ChangeHpCmd().actionSet(action).signSet(1).changeValSet(hpVal).reasonSet(3);
				ft.attr.changeHp(cmd);
			}
		}
	}
}
