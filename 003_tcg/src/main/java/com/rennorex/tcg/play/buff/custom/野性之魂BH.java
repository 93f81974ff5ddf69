/*
 * In use phase 2, checks whether the living owner has positive hurt recorded in
 * performance.roundsHurt for this round. If so, it takes the enemy list returned by XT.randomPick
 * for randNum. For each item whose XT.chance call returns true, that item's buff is added to every
 * enemy in that list. When the round's hurt is at least hurtRate of total HP, the same item pass
 * runs a second time on the same list.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.List;

public class 野性之魂BH extends BuffHandler{

	public static class Item{
		@SplitParse(defaultValue = "-1",note = "buffID")
		public int buffId;
		@SplitParse(order = 1,defaultValue = "10000",note = "添加概率")
		public int chance;
		@Override
		public String toString() {
			return "buffid:"+buffId+",chance:"+chance;
		}
	}
	//args:本回合受伤后给随机敌人添加buff
	private double hurtRate;
	private int randNum;
	private List<Item> itemList;
	@Override
	public void afterInitialize() {
		LocationSearch args = buff.tpl.scriptArgs;
		this.hurtRate = args.getDouble("伤害比率", 0.5);
		this.randNum = args.getInt("随机人数", 3);
		String listStr = args.get("Buff添加");
		if(null != listStr) {itemList = SplitParser.parse(Item.class, listStr);}
	}
	@Override
	public boolean use(ActionCtx action, byte stage) {
		if(stage != 2) {return false;}
		// A dead owner returns true, while a wrong stage or no recorded hurt returns false.
		if(!buff.owner.alive()) return true;
		// A missing entry for this round means no hurt was recorded, so nothing is added.
		Double hurtValue = buff.owner.performance.roundsHurt.get(action.round.index);
		if(null == hurtValue) {return false;}
		if(hurtValue <= 0) {return false;}
		
		List<HeroFighter> fighterList = action.situation.getTeam(buff.owner, false);
		List<HeroFighter> randList = XT.randomPick(fighterList, randNum, true);
		for (Item item : itemList) {
			if(XT.chance(item.chance)) {//本次溅射附加buff
				for(HeroFighter hf: randList) {
					hf.buff.tryAdd(action, action.situation.caster,item.buffId);
				}
			}
			
		}
		
		// With 20000 total HP and a rate of 0.5, a round hurt of 10000 or more triggers the second
		// pass.
		if(( hurtValue / buff.owner.attr.total().hpTotal() ) >= hurtRate) {
			for (Item item : itemList) {
				if(XT.chance(item.chance)) {//本次溅射附加buff
					for(HeroFighter hf: randList) {
						hf.buff.tryAdd(action, action.situation.caster,item.buffId);
					}
				}
				
			}
		}
		return true;
	}
	
}
