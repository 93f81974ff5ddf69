/*
 * Each time the owner receives a final heal, tries to add the configured buff to the owner with
 * the healing action's caster as source. The heal amount is passed in BuffParam.hp, truncated to
 * an int.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffParam;
import com.rennorex.tcg.play.effect.HealSE;
import com.rennorex.tcg.play.proce.action.ActionCtx;

/**
 * 受到治疗时按治疗量给自己添加Buff
 *
 */
public class 治疗增益BH extends BuffHandler {
	private int buffId;
	@Override
	public void afterInitialize() {
		LocationSearch args=buff.tpl.scriptArgs;
		buffId=args.getInt("Buff添加", 0);
	}
	@Override
	public void handleFinalHealAsTarget(ActionCtx action, HealSE healSE, double healVal) {
		BuffParam param=new BuffParam();
		param.hp=(int) healVal;
		buff.owner.buff.tryAdd(action, action.situation.caster, buffId, param);
	}
}
