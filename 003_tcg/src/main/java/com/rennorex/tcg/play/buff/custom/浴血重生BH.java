/*
 * Revives the owner on death at most once per round and not before canUseRoundIndex. The owner is
 * restored to hpRecoverRate of total HP. The killer, found from the move's actor pid, is notified
 * through changeState with the owner's hex id. A new buff action carrying a resurrect result is
 * added to the move, an optional buff is added, and the buff is marked used. Finally the owner is
 * barred from being hurt for the rest of the move.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.debug.FHelper;
import com.rennorex.tcg.play.debug.FLog;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.proce.move.MoveCtx;
import com.rennorex.tcg.play.result.ResurrectResult;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "冥河 の 被动")
public class 浴血重生BH extends BuffHandler {
	private double hpRecoverRate;
	private int buffId;
	private int cdRoundNum;
	private int canUseRoundIndex = 0;

	@Override
	public void afterInitialize() {
		LocationSearch scriptArgs = buff.tpl.scriptArgs;
		hpRecoverRate = scriptArgs.getDouble("回复比率", 0);
		buffId = scriptArgs.getInt("Buff添加", 0);
		cdRoundNum = scriptArgs.getInt("冷却回合", 0);
	}

	@Override
	public void onDead(ActionCtx act) {
		super.onDead(act);
		MoveCtx move = act.move;
		
		if (act.round.index < this.canUseRoundIndex) {
			return;
		}
		if (buff.usedCurRound) {
			FLog.log(99999, "本buff该回合已经被触发过了，1回合只支持触发一次");
			return;
		}

		// If the owner is no longer dead when this runs, nothing is done here.
		if (!buff.owner.dead) {
			FLog.log(99999, "或许被前面的buff给复活了，因此无法再复活了");
			return;
		}

		buff.owner.dead = false;

		// The recovery rate is applied to total HP, so 0.3 of 20000 sets current HP to 6000.
		double hpNow = hpRecoverRate * buff.owner.attr.total().hpTotal();
		buff.owner.attr.self.hpCur(hpNow);

		FLog.log(99999, "是这个人释放了技能导致本buff拥有者死掉的:" + FHelper.name(move.actorPid));
		HeroFighter killer = move.round.play.teamVS.getHeroFighter(move.actorPid);
		if (killer != null) {
			killer.buff.handles(h -> h.changeState(null, "resurrect_hf", buff.owner.idHex));
		}

		List<Fighter> targets = new ArrayList<>();
		targets.add(buff.owner);
		ActionCtx action = new ActionCtx(move, PlayEnum.ActionType.BUFF, buff.owner.getPid(), buff.tid, targets);
		action.move.addAction(action);
		ResurrectResult result = new ResurrectResult().pidSet(buff.owner).hpCurSet(hpNow);
		result.triggerTypeSet(ResurrectResult.RESURRECT_BUFF).triggerIdSet(buff.tid);
		result.skinIdSet(((HeroFighter) buff.owner).skin);
		action.addResult(result);

		if (buffId > 0) {
			buff.owner.buff.tryAdd(action, buff.owner, buffId);

			// The added buff can change HP, so death is checked again right after it is added.
			buff.owner.checkDead(action);// 添加buff后要处理
		}

		buff.usedCurRound = true;
		buff.afterUse(action);
		buff.owner.afterResurrect(move);
		buff.owner.moveVar.allowHurt = false;

		// Dying in round 5 with cdRoundNum 3 sets this to 8, so deaths in rounds 6 and 7 are not
		// revived. With a cdRoundNum of 0, only the usedCurRound flag limits revives.
		canUseRoundIndex = act.round.index + cdRoundNum;
	}
}
