/*
 * When used, damages the buff's owner plus the units that situation.getScope picks near the
 * owner's position, limited by randNum, from getTeam(owner, true). Each unit is hit for the
 * caster's total attack times rate, and the real change for each is recorded. Nothing happens and
 * false is returned when the action has no situation.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.FighterPerformance;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.List;

/**
 * action发动时，对范围内的N个随机对象(不主动选择)及buff拥有者造成伤害
 */
public class ScopeRandomTargetsBH extends BuffHandler {
	
	/**
	 * 随机数量
	 */
	private int randNum;
	/**
	 * 伤害比率
	 */
	private double rate;
	
	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		randNum = ls.getInt("随机数量", 0);
		rate = ls.getDouble("伤害比率", 0);
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("随机数量=" + randNum);
		sb.append("，伤害比率=" + rate);
		return sb.toString();
	}
	
	@Override
	public boolean use(ActionCtx action, byte phase) {
		if (null == action.situation) { return false; }
		// The amount is computed once from the caster, so attack 1000 and rate 0.5 pass 500 to
		// each changeHp call.
		double hpChange = buff.caster.attr.total().attTotal() * rate;
		List<HeroFighter> chooseTargets = action.situation.getTeam(buff.owner, true);
		List<HeroFighter> scopeTargets = action.situation.getScope(chooseTargets, buff.owner.pos, randNum);
		// The owner is appended to the returned list, so that list must accept additions, and the
		// owner must be a HeroFighter.
		scopeTargets.add((HeroFighter)buff.owner);
		for (HeroFighter hf : scopeTargets) {
			// The value recorded is the one changeHp returns, not the requested hpChange, with -1
			// as used for damage in these handlers.
			double realHpChange = hf.attr.changeHp(action, hpChange, -1, 3);
			FighterPerformance.recordHurtBuff(action, buff.caster, hf, realHpChange, buff.tpl);
		}
		return true;
	}
	
}
