/*
 * Removes buffs from a target when a chance roll succeeds, optionally limited to targets assigned
 * by idHex, and adds the number removed to the action's stats.
 */
package com.rennorex.tcg.play.effect;

import com.rennorex.tcg.game.config.fight.buff.BuffRemoveCfg;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.effect.base.SE;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.ArrayList;
import java.util.List;

public class BuffRemoveSE extends SE {

	public BuffRemoveCfg cfg ;
	
	/** 指定目标 */
	private List<String> targetIdHexList;
	
	/**
	 * A null list lets every target through; the first assignment turns it into an allow-list, and
	 * duplicate ids are kept.
	 */
	public void assignTarget(String targetIdHex) {
		if (targetIdHexList == null) {
			targetIdHexList = new ArrayList<>();
		}
		this.targetIdHexList.add(targetIdHex);
	}

	@Override
	public void settle(ActionCtx action, Fighter target) {
		// The roll comes before the target filter, so targets that are not assigned still consume
		// a roll.
		if (!XT.chance(cfg.chance)) {
			return;
		}
		if (targetIdHexList != null && !targetIdHexList.contains(target.idHex)) {
			return;
		}
		// A buff matches if any enabled rule holds: all good, all bad, equal type or carrying the
		// tag. cfg.num and the byte code pass to tryInvalid unchanged, and its return is the count
		// recorded.
		int removeNum = target.buff.tryInvalid(action, buff -> {
			if (cfg.allGood && buff.tpl.good) {
				return true;
			}
			if (cfg.allBad && !buff.tpl.good) {
				return true;
			}
			if (cfg.typeEnabled && buff.tpl.type == cfg.type) {
				return true;
			}
			if (cfg.tagEnabled && buff.tpl.containTag(cfg.tag)) {
				return true;
			}
			return false;
		}, cfg.num, (byte) 3);
		action.stat.addBuffRemoveNum(removeNum);
	}
	
	public BuffRemoveSE copy(SkillEffect parent) {
		BuffRemoveSE cp = new BuffRemoveSE();
		cp.setup(parent);
		cp.readFrom(this);
		cp.cfg = cfg;
		return cp;
	}

}
