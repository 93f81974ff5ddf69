/*
 * Caps a single hit on the buff owner when the rule is "HpRate", the default. The limit is
 * `param1` times the owner's total HP; any other rule passes the damage on to the base handler.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.effect.HurtSE;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note="伤害限制")
public class HurtLimitBH extends BuffHandler {
	private static final String RULE_HP_RATE = "HpRate";
	private String rule = RULE_HP_RATE; // 规则
	private double param1 = 0; // 参数
	
	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		// A missing "规则" falls back to "HpRate".
		rule = StringUtils.defaultString(ls.get("规则"), RULE_HP_RATE);
		param1 = ls.getDouble("参数1", 0);
	}
	
	@Override
	public double adjustHurt(ActionCtx action, HurtSE hurtSE, double hurtVal) {
		if (StringUtils.equals(rule, RULE_HP_RATE)) {
			// With `param1` 0.3 and 10000 total HP, the limit is 3000, so a 4500 hit returns 3000.
			// The int cast drops fractions, and with `param1` left at 0 any positive hit returns
			// 0.
			double limitHp = param1 * buff.owner.attr.total().hpTotal();
			if (hurtVal > limitHp) {
				return (int)limitHp;
			}
		}
		return super.adjustHurt(action, hurtSE, hurtVal);
	}


}
