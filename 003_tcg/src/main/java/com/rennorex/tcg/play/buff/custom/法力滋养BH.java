/*
 * Runs its check once per buff lifetime. It picks the first self entry whose num equals the
 * owner's team count for that entry's job, then rolls that entry's chance for each living ally of
 * the job. It then applies every enemy entry with the same num to living enemies of that entry's
 * job. isUsed is set before any other check, so a call that matches nothing still uses up the only
 * attempt. use returns true only when a self entry matched.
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

/**
 * 按己方某职业人数给己方和敌方同职业英雄添加Buff
 */
public class 法力滋养BH extends BuffHandler {
	private List<Item> selfAddList,enemyAddList;
	private boolean isUsed=false;
	
	public static class Item{
		@SplitParse(defaultValue="1",note="num")
		public int num;
		@SplitParse(order=1,defaultValue="0",note="job")
		public byte job;
		@SplitParse(order=2,defaultValue="-1",note="buffID")
		public int buffId;
		@SplitParse(order=3,defaultValue="10000",note="添加概率")
		public int chance;
		@Override
		public String toString() {
			return "num:"+num+",job:"+job+",buffid:"+buffId+",chance:"+chance;
		}
	}
	
	@Override
	public void afterInitialize() {
		LocationSearch scriptArgs=buff.tpl.scriptArgs;
		selfAddList=SplitParser.parse(Item.class, scriptArgs.get("己方添加"));
		enemyAddList=SplitParser.parse(Item.class, scriptArgs.get("敌方添加"));
	}
	
	@Override
	public boolean use(ActionCtx action, byte phase) {
		/**
		 * 只检测一次 所以用一个isUsed变量去检测，就算添加了也不刷新
		 */
		if(isUsed) {
			return false;
		}
		isUsed=true;
		if(null == selfAddList) {
			return false;
		}
		Item chooseItem=null;
		int count;
		// The first match wins. With entries (num 2, job 1) and (num 3, job 1) and exactly three
		// job-1 heroes counted, the second entry is chosen.
		for (Item item : selfAddList) {
			count=action.situation.getTeamJobCount(item.job, buff.owner, true);
			if(item.num == count) {
				chooseItem=item;
				break;
			}
		}
		if(null == chooseItem) {
			return false;
		}
		List<HeroFighter> selfList=action.situation.getTeam(buff.owner, true);
		for (HeroFighter hf : selfList) {
			if(!hf.dead && chooseItem.job == hf.job) {
				// The chance is rolled per hero, so some allies of the job can get the buff while
				// others do not.
				if(XT.chance(chooseItem.chance)) {
					hf.buff.tryAdd(action, buff.owner, chooseItem.buffId);
				}
				
			}
		}
		if(null == enemyAddList) {
			return true;
		}
		List<HeroFighter> enemyList=action.situation.getTeam(buff.owner, false);
		// Enemy entries are matched by num alone. Every enemy entry sharing the chosen num
		// applies, each to the enemies of its own job.
		for (Item item : enemyAddList) {
			if(chooseItem.num == item.num) {
				for (HeroFighter hf : enemyList) {
					if(!hf.dead && item.job == hf.job) {
						if(XT.chance(item.chance)) {
							hf.buff.tryAdd(action, buff.owner, item.buffId);
						}
					}
				}
			}
		}
		
		return true;
	}
	
	
}
