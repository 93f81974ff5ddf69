/*
 * When another fighter dies, heals the buff's owner by a configured fraction of its total HP
 * (default 5%) and tries to add a configured buff to the owner.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.HashMap;
import java.util.Map;

public class 魔悟空嗜血残暴BH extends BuffHandler{

	//args:其他单位死亡时回血并添加buff
	private Map<Integer,Boolean> deadMap = new HashMap<>();
	
	private double rate;
	private int buffId;
	@Override
	public void afterInitialize() {
		this.rate = this.buff.tpl.scriptArgs.getDouble("回复比例", 5D/100);
		this.buffId = this.buff.tpl.scriptArgs.getInt("BuffID", -1);
	}
	@Override
	public void onRoundReset() {
		this.deadMap.clear();
	}
	
	@Override
	public void onSomeoneDead(ActionCtx action, HeroFighter deader) {
		Boolean did = this.deadMap.get(deader.getPid());
		if(did != null) {return;}
		
		// Only the owner's own death is excluded by pid, so the death of an ally or an enemy
		// triggers the heal alike.
		if(deader.getPid() == this.buff.owner.getPid()) return;//自己死亡不回血
		
		double hpVal = this.rate * this.buff.owner.attr.total().hpTotal();
		this.buff.owner.attr.changeHp(action, hpVal, 1, 3);
		
		// The owner is passed as both the receiver and the source of the added buff. BuffID falls
		// back to -1 when it is not configured.
		this.buff.owner.buff.tryAdd(action, this.buff.owner, buffId);		
	}
}
