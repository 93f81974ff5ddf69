/*
 * Tries to put one configured buff on a target. settle starts from the configured chance and drops
 * unknown buff ids and harmful buffs on targets holding a type-1 buff. It then scales and shifts
 * the chance by control stats and rolls it. On success it passes the add to the target's buff
 * container after the type and immunity checks; a failed roll records a BuffAddFailResult.
 */
package com.rennorex.tcg.play.effect;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.fight.BuffRow;
import com.rennorex.tcg.game.config.fight.buff.BuffAddCfg;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.BuffParam;
import com.rennorex.tcg.play.debug.FLog;
import com.rennorex.tcg.play.effect.base.SE;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.result.BuffAddFailResult;

public class BuffAddSE extends SE {

	public BuffAddCfg cfg;
	public BuffParam param;
	
	@Override
	public void settle(ActionCtx action, Fighter target) {
		int addChance = cfg.getChance(action.situation.caster, target);

		BuffRow bfr = Game.config.fight.buff.get(cfg.id);
		if (bfr == null) { // systemerr
			return;
		}

		if (!bfr.good && target.buff.containType(1)) { // 有免疫
			return;
		} 
		 
		boolean ctrlAntiDisabled = (cfg.ctrlAntiDisabled || bfr.ctrlAntiDisabled);
		int initChance = addChance;
		// The adjustment is skipped only for harmful buffs with ctrlAntiDisabled. The compound *=
		// on an int truncates: 5000 with an adjustment of 1.5 gives 7500, and 1001 with 0.5 gives
		// 500.
		if (!ctrlAntiDisabled || bfr.good) { 
			addChance *= action.detail.buffAddChanceAdjustGet();
		}
		// For harmful buffs, e.g. initChance 5000, adjustment 1, caster ctrl 1000, target ctrlAnti
		// 1500 and zero extras give 4500. With ctrlAntiDisabled, both the adjustment and the
		// subtraction are skipped, leaving 6000.
		if (!bfr.good) {
			addChance += action.situation.caster.attr.total().ctrl();
			addChance += parent.casterAttrExt.ctrl();
			if (!ctrlAntiDisabled) {
				addChance -= target.attr.total().ctrlAnti();
				addChance -= parent.targetAttrExt.ctrlAnti();
			}
			if (initChance != addChance) {
				FLog.log(FLog.BUFF_ADD, "抗控产生了作用：" + "initChance=" + initChance + " addChance=" + addChance);
			}
		}
		// Only a non-positive chance or a failed roll records the fail result; a target type other
		// than 1 or a matching immunity tag returns without any result.
		if (addChance > 0 && XT.chance(addChance)) {
			if (target.type != 1) {
				return;
			}
			if (checkImmunity(bfr, target)) {
				return;
			}
			target.buff.tryAdd(action, action.situation.caster, cfg.id, param);
		} else {
			action.addResult(new BuffAddFailResult().pidSet(target).buffTidSet(bfr.id));
		}
	}
	
	
	// cases fall through on purpose
	public static boolean checkImmunity(BuffRow row, Fighter target) {
		// The entry case sets how many tags are checked: type 63 is blocked by any of the five
		// tags, 64 by the last four, 60 by the last three, 61 by the last two, and 62 only by its
		// own. Other types are never blocked.
		switch (row.type) {
		case 63:
			if (target.buff.containTag("免疫嘲讽")) {
				return true;
			}
		case 64:
			if (target.buff.containTag("免疫混乱")) {
				return true;
			}
		case 60:
			if (target.buff.containTag("免疫禁止普攻")) {
				return true;
			}
		case 61:
			if (target.buff.containTag("免疫禁止技能")) {
				return true;
			}
		case 62:
			if (target.buff.containTag("免疫禁止行动")) {
				return true;
			}
		default:
			break;
		}
		return false;
	}
	
	/**
	 * The copy shares the cfg and param references with this effect; setup and readFrom give it
	 * its parent and base state.
	 */
	public BuffAddSE copy(SkillEffect parent) {
		BuffAddSE cp = new BuffAddSE();
		cp.setup(parent);
		cp.readFrom(this);
		cp.cfg = cfg;
		cp.param = param;
		return cp;
	}

}
