/*
 * Reads two '#'-separated lists of buff ids from the config code. The first is applied when a
 * fighter from another team dies, and the second when the owner's side kills enemies. In both
 * cases the owner must still be alive, and each living member of the owner's team gets the listed
 * buffs through tryAdd, credited to the owner. The death path reuses the incoming action, while
 * the kill path builds and registers its own BUFF action first.
 */
package com.rennorex.tcg.play.buff.custom.fairy;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.game.util.base.StrTools;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.proce.move.MoveCtx;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "牛魔王仙器技能")
public class FairyAddBuffWhenEnemyDeadBH extends BuffHandler{

	private List<Integer> deadAddList;

	private List<Integer> killAddList;
	
	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		String listStr = ls.get("死亡Buff添加");
		if(StringUtils.isNotBlank(listStr)) {
			// For example "101#102" becomes [101, 102]; a blank value leaves the list unset.
			deadAddList = StrTools.strArr2intList( listStr.split("#") );
		}
		
		listStr = ls.get("击杀Buff添加");
		if(StringUtils.isNotBlank(listStr)) {
			killAddList = StrTools.strArr2intList( listStr.split("#") );
		}
	}

	@Override
	public String toString() {
		return "牛魔王仙器BUFF";
	}
	
	@Override
	public void onSomeoneDead(ActionCtx action,HeroFighter deader) {
		if(XT.isBlank(deadAddList)) {return;}
		if(buff.owner.dead) {return;}
		// Deaths on the owner's own team do not trigger the bonus.
		if(deader.team == buff.owner.team) {return;}
		List<HeroFighter> selfList = action.situation.getTeam(buff.owner, true);
		for(HeroFighter hf: selfList) {
			// Dead teammates are skipped, so only survivors receive the buffs.
			if(hf.alive()) {
				hf.buff.tryAdd(action, buff.owner, deadAddList);
			}
		}
	}
	
	@Override
	public void onKillEnemy(MoveCtx move,List<HeroFighter> killedList) {
		if(XT.isBlank(killAddList)) { return;}
		if(buff.owner.dead) {return;}
		List<HeroFighter> selfList = move.situation.getTeam(buff.owner, true);
		// The new action carries this buff's pid and tid and is added to the round before any
		// tryAdd call uses it.
		ActionCtx action = new ActionCtx(move,PlayEnum.ActionType.BUFF,buff.pid,buff.tid,null);
		move.round.addAction(action);
		for(HeroFighter hf: selfList) {
			if(hf.alive()) {
				hf.buff.tryAdd(action, buff.owner, killAddList);
			}
		}
	}
}
