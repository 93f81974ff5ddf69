/*
 * On use in phase 0, picks n heroes of the owner's team through XT.randomPick. For each pick still
 * alive, it rolls every configured entry and adds the buff with the owner as source.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.List;

/**
 * 随机N名我方英雄添加Buff
 */
public class 散财BH extends BuffHandler {
	private int num;
	private List<Item> itemList;
	
	public static class Item{
		@SplitParse(defaultValue="-1",note="buffID")
		public int buffId;
		@SplitParse(order=1,defaultValue="10000",note="添加概率")
		public int chance;
		@Override
		public String toString() {
			return "buffid:"+buffId+",chance:"+chance;
		}
	}
	
	@Override
	public void afterInitialize() {
		num=buff.tpl.scriptArgs.getInt("n", 0);
		String listStr=buff.tpl.scriptArgs.get("Buff添加");
		if(null != listStr) {
			itemList=SplitParser.parse(Item.class, listStr);
		}
	}
	
	@Override
	public boolean use(ActionCtx action, byte phase) {
		if(phase != 0) {
			return false;
		}
		// An n of 0 or a missing Buff添加 makes the use report false without touching anyone.
		if(0 == num || null ==itemList) {
			return false;
		}
		List<HeroFighter> selfList=action.situation.getTeam(buff.owner, true);
		// Dead picks are skipped rather than replaced, and true is returned even when no roll
		// passed.
		selfList=XT.randomPick(selfList, num, true);
		for (HeroFighter hf : selfList) {
			if(!hf.dead) {
				for (Item item : itemList) {
					if(XT.chance(item.chance)) {
						hf.buff.tryAdd(action, buff.owner, item.buffId);
					}
				}
			}
		}
		return true;
	}
}
