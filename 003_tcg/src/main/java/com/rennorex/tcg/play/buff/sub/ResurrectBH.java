/*
 * Brings the buff's owner back to life when it dies, after guards check that the move allows
 * resurrection and that this buff has not fired this round. The owner must still be dead, hold no
 * buff of type 90, and pass the chance roll. On success, HP comes from valueParam over the owner's
 * total attributes. The killing hero's handlers get a "resurrect_hf" state change, and a BUFF
 * action with a ResurrectResult is recorded. An optional buff is added, then the buff is marked
 * used and the owner's afterResurrect runs. Finally, hurt is turned off for the owner.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.common.attr.DynAttr;
import com.rennorex.tcg.game.util.XT;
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

/** 复活 */
@ApiClass(note = "复活")
public class ResurrectBH extends BuffHandler {
	
	public DynAttr valueParam;
	public int buffId;
	/** 复活触发机率 */
	public int chance;
	private static final boolean STRATEGY_ENABLE_WHEN_TEAM_ALIVE = false;
	
	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		valueParam = new DynAttr(ls.get("恢复动态属性"));
		buffId = ls.getInt("附加BuffID", -1);
		// buffId defaults to -1, which skips the extra buff, and chance defaults to 10000.
		chance = ls.getInt("复活概率", 10000);
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("恢复动态属性是 ");
		sb.append(valueParam);
		if (buffId > 0) {
			sb.append(", 并且复活时额外附加BuffID=");
			sb.append(buffId);
		}
		sb.append(",复活概率=" + chance);
		return sb.toString();
	}
	
	@Override
	public void onDead(ActionCtx act) {
		super.onDead(act);
		MoveCtx move = act.move;
		FLog.log(99999, "复活Buff尝试将", "●" + FHelper.name(buff.owner.getPid()) + "●", "复活");
		if (!move.detail.allowResurrectGet()) {
			FLog.log(99999, "禁止复活");
			return;
		}
		// usedCurRound is set further down, which limits each buff to one resurrection per round.
		if (buff.usedCurRound) {
			FLog.log(99999, "本buff该回合已经被触发过了，1回合只支持触发一次");
			return;
		}
		// An earlier handler in the same death pass may already have revived the owner.
		if (!buff.owner.dead) {
			FLog.log(99999, "或许被前面的buff给复活了，因此无法再复活了");
			return;
		}
		if (buff.owner.buff.containType(90)) {
			FLog.log(99999, "但是身上有禁止复活Buff，因此无法复活");
			return;
		}
		if (!XT.chance(chance)) {
			return;
		}
		// 以下是复活逻辑
		buff.owner.dead = false;
		// The HP is computed by valueParam.vof from the owner's total attributes and is written as
		// the current HP.
		double hpNow = valueParam.vof(buff.owner.attr.total());
		buff.owner.attr.self.hpCur(hpNow);
		FLog.log(99999, "是这个人释放了技能导致本buff拥有者死掉的:" + FHelper.name(move.actorPid));
		// The killer is looked up by the move's actor pid, and its handlers are only notified when
		// a HeroFighter is found.
		HeroFighter killer = move.round.play.teamVS.getHeroFighter(move.actorPid);
		if (killer != null) {
			killer.buff.handles(h -> h.changeState(null, "resurrect_hf", this.buff.owner.idHex));
		}
		List<Fighter> targets = new ArrayList<>();
		targets.add(buff.owner);
		// The owner is the only target of the recorded action.
		ActionCtx action = new ActionCtx(move, PlayEnum.ActionType.BUFF, buff.owner.getPid(), buff.tid, targets);
		action.move.addAction(action);
		ResurrectResult result = new ResurrectResult().pidSet(buff.owner).hpCurSet(hpNow);
		result.triggerTypeSet(ResurrectResult.RESURRECT_BUFF).triggerIdSet(this.buff.tid);
		// This cast requires the owner to be a HeroFighter.
		result.skinIdSet(((HeroFighter)this.buff.owner).skin);
		action.addResult(result);
		// checkDead runs only in this branch, right after the extra buff is added to the owner.
		if (buffId > 0) {
			buff.owner.buff.tryAdd(action, buff.owner, buffId);
			buff.owner.checkDead(action);
		}
		// The flag is set after the result is built and before afterResurrect. So a second death
		// in the same round fails the usedCurRound guard.
		this.buff.usedCurRound = true;
		this.buff.afterUse(action);
		this.buff.owner.afterResurrect(move);
		// 复活后不再允许受到伤害
		buff.owner.moveVar.allowHurt = false;
	}
	
}
