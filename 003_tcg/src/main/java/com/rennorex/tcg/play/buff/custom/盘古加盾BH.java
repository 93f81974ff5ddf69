/*
 * At init, fixes a shield value as the owner's total attack times the absorb rate, truncated, so
 * 5000 × 0.3 gives 1500. In use phase 2, while the owner lives, it selects targets by filling in a
 * skill row just to reuse SkillTargetSelector without triggering taunt. Each selected target gets
 * the attach buff with that hp.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffParam;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.skill.SkillTargetSelectParam;
import com.rennorex.tcg.play.skill.SkillTargetSelector;

import java.util.List;

public class 盘古加盾BH extends BuffHandler {
	// args
	private int attachBuffTid = -1;
	private double rate = 0;// 吸收比例
	// attr
	private int buffHp = 0;

	@Override
	public void afterInitialize() {
		this.attachBuffTid = buff.tpl.scriptArgs.getInt("BuffID", -1);
		this.rate = buff.tpl.scriptArgs.getDouble("吸收比例", 0);
		// This is computed once at initialization, so later attack changes do not alter the shield
		// amount.
		buffHp = (int) (this.buff.owner.attr.total().attTotal() * this.rate);
	}

	@Override
	public boolean use(ActionCtx action, byte phase) {
		if (phase != 2) {
			return false;
		}
		if (!this.buff.owner.alive()) {
			// True is returned even when the owner is dead, unlike the wrong-phase case, which
			// returns false.
			return true;
		}

		HeroSkillRow skr = new HeroSkillRow();
		skr.tarScope = 3;
		skr.tarNum = 1;
		skr.cAttr = 9001;
		skr.cAttrBig = false;
		SkillTargetSelectParam selectParam = new SkillTargetSelectParam();
		selectParam.ignoreSneer = true;//不触发嘲讽
		List<Fighter> tarList = SkillTargetSelector.find(skr, action.move, selectParam);
		if (!XT.isBlank(tarList)) {
			for (Fighter tar : tarList) {
				BuffParam param = new BuffParam();
				param.hp = buffHp;
				tar.buff.tryAdd(action, buff.owner, this.attachBuffTid, param);
			}
		}

		return true;
	}
}
