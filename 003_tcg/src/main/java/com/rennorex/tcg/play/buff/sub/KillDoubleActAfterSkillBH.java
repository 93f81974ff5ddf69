/*
 * After the owner uses a skill that killed at least one target, this can queue one more action. On
 * trigger it blocks further chaining, scales the skill's HP change by `hpChangeRate` and marks the
 * move to act again. When no enemy is left alive, it clears `moveAgain` so no chain follows.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.PlayTools;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.List;

@ApiClass(note = "击杀追加物连，所有物连中最先触发")
public class KillDoubleActAfterSkillBH extends BuffHandler {
	public boolean supportPhy;
	public boolean supportMagic;
	public int chance;
	public double hpChangeRate;

	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		supportPhy = ls.getBoolean("物连", false);
		supportMagic = ls.getBoolean("法连", false);
		chance = ls.getInt("概率", 10000);
		// Passed as the factor to `skillHpChangeAdjustMultiply` and defaults to 1.0.
		hpChangeRate = ls.getDouble("攻击比率", 1.0D);
	}

	@Override
	public void afterUseSkill(ActionCtx action, HeroSkillRow skr, List<Fighter> targets) {
		// 无效技能
		if (action.move.skr == null)
			return;
		// 己死
		if (buff.owner.dead)
			return;

		// 敌方无人存活时，如果有效，移除连击的效果，防止触发连击条件
		boolean enemyHasAlive = PlayTools.someoneAlive(action.move.situation.enemyTeam);
		// This check runs before this buff's own conditions. So a `moveAgain` set by any earlier
		// source is cleared whenever the enemy team is wiped, even if this buff would not match.
		if (!enemyHasAlive) {
			if (action.move.moveAgain)
				action.move.moveAgain = false;
			return;
		}

		// 技能类型为2时不触发
		if (2 == skr.type)
			return;
		// 不是目标支持的物连或者法连，不触发
		if ((!action.move.skr.featurePhy || !supportPhy) && (!action.move.skr.featureMagic || !supportMagic))
			return;
		// 不允许反击
		if (!action.move.allowReact)
			return;
		// 不允许连击
		if (!action.move.round.getDetail(buff.owner.getPid()).allowMoveAgainGet())
			return;
		// 概率验证
		if (!XT.chance(chance))
			return;
		// 目标中须有死亡者
		boolean isHaveSomeDead = false;
		// Looks only at the targets passed in: one dead target is enough.
		for (Fighter f : targets) {
			if (f.dead) {
				isHaveSomeDead = true;
				break;
			}
		}
		if (!isHaveSomeDead)
			return;

		// 连击添加
		action.move.round.addAction(PlayTools.backAction(action.move, buff.owner));
		// 目标不支持连击
		action.move.round.getDetail(buff.owner.getPid()).allowMoveAgainSet(false);// 不许被连击
		// 技能攻击改变
		action.move.round.getDetail(buff.owner.getPid()).skillHpChangeAdjustMultiply(hpChangeRate);
		// 标记再次行动
		action.move.moveAgain = true;
		// Records which buff caused the extra move.
		action.move.moveAgainBuffTid = buff.tid;
		// 目标数清零
		action.move.situation.targetNumAdd = 0;
	}
}
