/*
 * Adds a configured buff to the owner when one HP loss is a large enough share of total HP, then
 * waits a set number of rounds before it can trigger again. parse reads the threshold, buff id and
 * round gap from the config string. afterHpChange keeps roundIndex as the first round in which it
 * may trigger next.
 */
package com.rennorex.tcg.play.buff.custom.pvp;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.proce.action.ActionCtx;

@ApiClass(note = "收到伤害添加BUFF")
public class PvpAddBuffAfterDamageBH extends BuffHandler {
	/**
	 * 受伤比率
	 */
	private double hurtRate;
	/**
	 * 添加的BUFF
	 */
	private int addBuffId;
	/**
	 * 出发回合
	 */
	private int roundNum;
	/**
	 * 触发回合序号
	 */
	private int roundIndex = 1;
	
	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		hurtRate = ls.getDouble("受伤比率", 0.0);
		addBuffId = ls.getInt("Buff添加", 0);
		roundNum = ls.getInt("触发回合", 4);
	}

	@Override
	public void afterHpChange(ActionCtx action, double changeVal, int sign) {
		if(buff.owner.isDying()) {
			return;
		}
		if(hurtRate <= 0) {
			return;
		}
		if(addBuffId <= 0) {
			return;
		}
		// Only decreases count, so a positive sign skips the check.
		if(sign > 0) {
			return;
		}
		if(action.round.index < roundIndex) {
			return;
		}
		//比率达到，则BUFF添加
		if(changeVal / buff.owner.attr.total().hpTotal() >= hurtRate) {
			buff.owner.buff.tryAdd(action, buff.owner, addBuffId, null);
			// With roundNum 4, a trigger in round 3 sets roundIndex to 7, so rounds 4 to 6 return
			// early.
			roundIndex = action.round.index + roundNum;
		}
	}
}
