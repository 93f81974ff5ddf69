/*
 * Moves part of the hurt the owner takes onto the buff's caster, with shareRate defaulting to
 * 0.30. For example, 100 hurt at 0.3 puts 30 on the caster and returns 70 for the owner.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.effect.HurtSE;
import com.rennorex.tcg.play.fighter.FighterPerformance;
import com.rennorex.tcg.play.proce.action.ActionCtx;

/** <b>将伤害分享给buff释放者</b></br>
 * <br>将buff拥有者受到的伤害按一定比例分拆到buff的释放者身上 */
@ApiClass(note = "将伤害分享给buff释放者")
public class ShareHurtBH extends BuffHandler {
	
	public double shareRate = 0;
	
	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		shareRate = ls.getDouble("分担比例", 0.30D);
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("让buff释放者分担buff拥有者受到的" + (shareRate * 100.0) + "%的伤害");
		return sb.toString();
	}
	
	@Override
	public double adjustHurt(ActionCtx action, HurtSE hurtSE, double hpCurChange) {
		// A dead caster takes no share, and the owner keeps the full hurt.
		if (buff.caster.dead) { return hpCurChange; }
		double shareVal = hpCurChange * this.shareRate;
		// The caster's share is applied directly, and the hurt is recorded with the situation's
		// caster as the source.
		buff.caster.attr.changeHp(action, shareVal, -1, 9);
		FighterPerformance.recordHurtBuff(action, action.situation.caster, buff.caster, shareVal, buff.tpl);
		return hpCurChange - shareVal;
	}
	
}
