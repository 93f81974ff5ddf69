/*
 * Keeps an anger counter in the buff's exchange store under "anger", raised by one after each hurt
 * up to ANGER_MAX. On each use, the 每点怒气增加属性 attributes are added to the owner's per-round
 * attributes once per anger point.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.proce.action.ActionCtx;

/**
 * 怒气：受伤后累积，每点怒气增加属性
 */
public class 后羿怒气BH extends BuffHandler {
	public static final int ANGER_MAX=10;
	
	private void setAnger(int value) {
		buff.exchange.setValue("anger", value);
	}
	
	private int getAnger() {
		return buff.exchange.getValueInt("anger", 0);
	}
	
	/*
	 * 怒气属性buff总叠加
	 */
	@Override
	public boolean use(ActionCtx action, byte phase) {
		Args args=new Args();
		// The arguments are parsed again on every use. For example, anger 3 adds the per-point
		// attributes three times, while anger 0 adds nothing but still returns true.
		args.parse(buff.tpl.scriptArgs);
		for (int i = 0; i < getAnger(); i++) {
			buff.owner.attr.round.add(args.attr);
		}
		return true;
	}
	
	@Override
	public void afterHurt(ActionCtx action, SkillEffect effect, double hurtVal, boolean isStrike) {
		super.afterHurt(action, effect, hurtVal, isStrike);
		if(getAnger()<ANGER_MAX) {
			setAnger(getAnger()+1);
		}
	}
	@Override
	public String toString() {
		return super.toString()+"怒气值="+getAnger();
	}
	
	public static class Args{
		/**
		 * 每点怒气增加属性
		 */
		public FightAttr attr;
		public void parse(LocationSearch ls) {
			attr=new FightAttr(ls.get("每点怒气增加属性"));
		}
		@Override
		public String toString() {
			return "每点怒气增加属性："+attr;
		}
	}
	
	
}
