/*
 * Heals the buff's owner each time it evades an attack, by a configured fraction of its total HP,
 * up to a configured number of times; then the buff is set invalid. With rate 0.1 and 5000 total
 * HP, each heal adds 500.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.FighterPerformance;
import com.rennorex.tcg.play.proce.action.ActionCtx;

public class 雾隐BH extends BuffHandler{

	//args:闪避后恢复血量
	private double rate;
	private int maxTimes;
	private int times = 0;
	@Override
	public void afterInitialize() {
		LocationSearch args = buff.tpl.scriptArgs;
		this.rate = args.getDouble("回复比例", 0D);
		this.maxTimes = args.getInt("作用次数", 0);
	}

	@Override
	public void afterMiss(ActionCtx action) {
		if(this.times < maxTimes) {
			double hpChangeVal = this.rate * this.buff.owner.attr.total().hpTotal();
			this.buff.owner.attr.changeHp(action, hpChangeVal, 1, 3);
			FighterPerformance.recordHealBuff(action, buff.caster, buff.owner,hpChangeVal, this.buff.tpl);
			this.times += 1;
			// Reaching the cap switches the buff off. With a configured count of 0, the outer
			// check never passes, so nothing heals.
			if(this.times >= this.maxTimes) {
				this.buff.validSet(action, false, (byte) 2);
			}
		}
	}
	
}
