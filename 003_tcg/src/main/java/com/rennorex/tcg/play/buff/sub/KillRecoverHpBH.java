/*
 * Heals the buff owner after its move kills an enemy. The heal is `rate` times the owner's total
 * HP, recorded under a new BUFF action attached to the move.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.proce.move.MoveCtx;

import java.util.List;

@ApiClass(note="击杀恢复")
public class KillRecoverHpBH extends BuffHandler {
	private double rate;

	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		// Defaults to 0, which makes the heal 0.
		rate = ls.getDouble("回复比例", 0);
	}
	
	// 基础方法 --------------------------------------------------------------------------------
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("击杀回复 "+rate+"%");
		return sb.toString();
	}
	
	// 事件处理方法 --------------------------------------------------------------------------------
	@Override
	public void onKillEnemy(MoveCtx move, List<HeroFighter> killedList) {
		// 无效技能
		if (move.skr == null) return;
		// 己死
		if (buff.owner.dead) return;
		// 回复血量
		double hpVal = buff.owner.attr.total().hpTotal() * rate;
		// The action carries the buff's pid and tid and is added to the move before the HP change,
		// which then receives it as its context.
		ActionCtx actionCtx = new ActionCtx(move, PlayEnum.ActionType.BUFF, buff.pid, buff.tid, null);
		actionCtx.move.addAction(actionCtx);
		buff.owner.attr.changeHp(actionCtx, hpVal, 1, 3);
	}


}
