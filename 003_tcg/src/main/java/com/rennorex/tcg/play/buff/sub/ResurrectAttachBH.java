/*
 * After the owner is resurrected, rolls chance and tries to add buffId to the owner, recording the
 * attempt as a BUFF action in the round. Chance defaults to 10000. toString prints chance/100 with
 * integer division, so 10000 shows 100% and 2550 shows 25%.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.proce.move.MoveCtx;

/**
 * 复活后追加buff
 */
@ApiClass(note = "复活后追加buff")
public class ResurrectAttachBH extends BuffHandler {
	
	/** 附带的Buff编号 */
	public int buffId;
	
	/** 触发概率 */
	public int chance;
	
	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		buffId = ls.getInt("附加BuffID", 0);
		chance = ls.getInt("概率", 10000);
	}
	
	@Override
	public String toString() {
		return "被复活后，有" + (chance / 100) + "%的概率"
				+ "附加Buff(id=" + buffId + ")";
	}
	
	@Override
	public void afterResurrect(MoveCtx move) {
		// The default buffId of 0 turns the handler off, and so does any value that is not
		// positive.
		if (buffId > 0 && XT.chance(chance)) {
			// The action is added to the round before tryAdd runs, so it is recorded even if the
			// add does not take.
			ActionCtx attachAction = new ActionCtx(move, PlayEnum.ActionType.BUFF, buff.pid, buff.tid, null);
			move.round.addAction(attachAction);
			buff.owner.buff.tryAdd(attachAction, buff.owner, buffId);
		}
	}
	
}
