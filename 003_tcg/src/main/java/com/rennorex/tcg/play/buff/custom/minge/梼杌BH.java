/*
 * Adds buffId to the owner on the first final hurt it takes, and only then.
 */
package com.rennorex.tcg.play.buff.custom.minge;

import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.effect.HurtSE;
import com.rennorex.tcg.play.proce.action.ActionCtx;

/**
 * 受到伤害，添加buff一次
 *
 */
public class 梼杌BH extends BuffHandler {
	/**
	 * Never reset, so the add happens once per handler.
	 */
	private boolean done = false;
	private int buffId;

	@Override
	public void afterInitialize() {
		buffId = buff.tpl.scriptArgs.getInt("BuffID", -1);
	}

	@Override
	public void handleFinalHurtAsTarget(ActionCtx action, HurtSE hurtSE, double hurtVal) {
		if(done) {
			return;
		}
		buff.owner.buff.tryAdd(action, buff.owner, buffId);
		done = true;
	}
}
