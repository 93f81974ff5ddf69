/*
 * Splits positive hurt on the owner evenly among the owner and every living teammate that holds a
 * type-36 buff. Each teammate takes its share straight away and is death-checked. When the buff
 * becomes invalid for any reason other than 1, a configured action of 1 heals the owner by rate
 * times the caster's total attack.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.effect.HurtSE;
import com.rennorex.tcg.play.fighter.FighterPerformance;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.part.FightTeam;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.ArrayList;
import java.util.List;

/** <b>团队分担伤害</b></br>
 * <p>【描述】团队中带有该buff的人平摊伤害 & 失效时还能有一些定制行为
 * <br>【行为】若有2人以上共同分担，则均摊该方式获得的伤害 */
@ApiClass(note = "团队分担伤害", description = "团队中带有该buff的人平摊伤害 & 失效时还能有一些定制行为")
public class ShareHurtTeamBH extends BuffHandler {
	
	/** 不执行任何行为 */
	public static final int ACTION_NONE = 0;
	/** 回复释法者攻击力一定比例的生命值 */
	public static final int ACTION_HP_RECOVER_ATT = 1;
	
	/** 失效后行为
	 * @see #ACTION_NONE */
	public int action;
	/** 恢复比例 */
	public double rate;
	
	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		// The int field action is read as this.action in onInvalid because a parameter there has
		// the same name.
		action = ls.getInt("消失后行为", 0);
		rate = ls.getDouble("比例", 0.0D);
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("均摊我方所有单位受到的攻击伤害, buff消失后：");
		if (action == ShareHurtTeamBH.ACTION_HP_RECOVER_ATT) {
			sb.append("回复施法者攻击力" + (100.0D * rate) + "%的生命值");
		} else {
			sb.append("无。");
		}
		return sb.toString();
	}
	
	@Override
	public double adjustHurt(ActionCtx action, HurtSE hurtSE, double hpCurChange) {
		// Zero, negative and NaN values are returned unchanged.
		if (!(hpCurChange > 0)) {
			return hpCurChange;
		}
		FightTeam myTeam = action.round.play.teamVS.getTeam(buff.owner.team);
		// 找出同队其他持有该buff的存活单位，与自己均摊伤害
		List<HeroFighter> shareList = new ArrayList<>();
		myTeam.heros.forEach(f -> {
			// same() keeps the owner out of the list, since the owner's part is the return value.
			if (f.alive() && !f.same(buff.owner) && f.buff.containType(36)) {
				shareList.add(f);
			}
		});
		// The divisor counts the owner. For example, 90 hurt with two other holders gives 30 to
		// each of them and returns 30, while with no other holders all 90 stays with the owner.
		double shareVal = hpCurChange / (shareList.size() + 1);
		for (HeroFighter sharer : shareList) {
			sharer.attr.changeHp(action, shareVal, -1, 9);
			FighterPerformance.recordHurtBuff(action, action.situation.caster, sharer, shareVal, buff.tpl);
			// Each sharer is death-checked right after taking its share, with the situation's
			// caster as the killer.
			sharer.checkDead(action, action.situation.caster);
		}
		return shareVal;
	}
	
	@Override
	public void onInvalid(ActionCtx action, byte invalidReason) {
		super.onInvalid(action, invalidReason);
		// 失效原因为1时不执行失效后行为
		if (invalidReason == 1) { return; }
		if (this.action == ACTION_HP_RECOVER_ATT) {
			// The int cast truncates, so rate 0.5 with attack 1555 heals 777, and the owner is
			// healed only while alive.
			int recoverHp = (int)(rate * buff.caster.attr.total().attTotal());
			if (buff.owner.alive()) {
				buff.owner.attr.changeHp(action, recoverHp, 1, 3);
			}
		}
	}
	
}
