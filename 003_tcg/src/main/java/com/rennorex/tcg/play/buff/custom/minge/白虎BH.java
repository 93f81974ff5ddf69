/*
 * Every call to use adds buffId to the owner and returns true, whatever the phase.
 */
package com.rennorex.tcg.play.buff.custom.minge;

import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.proce.action.ActionCtx;

/**
 * 使用时，添加Buff
 *
 */
public class 白虎BH extends BuffHandler {
	private int buffId;

	@Override
	public void afterInitialize() {
		buffId = buff.tpl.scriptArgs.getInt("BuffID", -1);
	}

	@Override
	public boolean use(ActionCtx action, byte phase) {
		buff.owner.buff.tryAdd(action, buff.owner, buffId);
		return true;
	}
}
