/*
 * Adds configured buffs to the owner when another fighter on its team dies or when any other
 * fighter is revived, rolling each entry on its own chance. A pid set per round keeps the same
 * death or revival from being rewarded twice within that round. The owner must be alive and is
 * never rewarded for its own death or revival.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.proce.move.MoveCtx;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 死亡增加、复活增加
 */
public class 喋血BH extends BuffHandler {
	private List<Item> deadItemList;
	private List<Item> resurrectItemList;
	private int deadAddRoundIndex=0,resurrectAddRoundIndex=0;
	/**
	 * Each set holds pids only for the round stored in its matching index field.
	 */
	private Set<Integer> deadPidSet=new HashSet<>(),resurrectPidSet=new HashSet<>();
	 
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
		String listStr=buff.tpl.scriptArgs.get("死亡添加");
		if(null != listStr) {
			deadItemList=SplitParser.parse(Item.class, listStr);
		}
		listStr=buff.tpl.scriptArgs.get("复活添加");
		if(null != listStr) {
			resurrectItemList=SplitParser.parse(Item.class, listStr);
		}
	}
	
	@Override
	public void onSomeoneDead(ActionCtx action, HeroFighter deader) {
		if(!buff.owner.alive()) {
			return;
		}
		//自己死亡不加自己
		if(deader.getPid() == buff.owner.getPid()) {
			return;
		}
		//只加自己队的死亡
		if(deader.team!=buff.owner.team) {
			return;
		}
		// The round index is recorded only when some buff was actually added. Until that happens,
		// every death clears and reseeds the set instead of deduplicating.
		if(action.round.index==deadAddRoundIndex) {
			//轮次一样需检查死者是否已处理过
			if(deadPidSet.contains(deader.getPid())) {
				return;
			}
			deadPidSet.add(deader.getPid());
		}else {
			//轮次已过期，只保留当前pid
			deadPidSet.clear();
			deadPidSet.add(deader.getPid());
		}

		if(null != deadItemList) {
			for (Item item : deadItemList) {
				// Each entry rolls independently, so several buffs can be added for one death.
				if(XT.chance(item.chance)) {
					buff.owner.buff.tryAdd(action, buff.owner, item.buffId);
					deadAddRoundIndex=action.round.index;
				}
			}
		}
	}
	@Override
	public void onSomeoneResurrect(MoveCtx move, Fighter resurrecter) {
		// Unlike deaths, revivals are not filtered by team.
		if(!buff.owner.alive()) {
			return;
		}
		//自己不加自己
		if(resurrecter.getPid() == buff.owner.getPid()) {
			return;
		}
		
		if(move.round.index==resurrectAddRoundIndex) {
			//轮次一样需检查复活者是否已处理过
			if(resurrectPidSet.contains(resurrecter.getPid())) {
				return;
			}
			resurrectPidSet.add(resurrecter.getPid());
		}else {
			//轮次已过期，只保留当前pid
			resurrectPidSet.clear();
			resurrectPidSet.add(resurrecter.getPid());
		}
		
		if(null != resurrectItemList) {
			// This action is built from buff.pid rather than from the owner's pid.
			ActionCtx action=new ActionCtx(move, PlayEnum.ActionType.BUFF, buff.pid, buff.tid, null);
			boolean isHasAdd=false;
			for (Item item : resurrectItemList) {
				if(XT.chance(item.chance)) {
					buff.owner.buff.tryAdd(action, buff.owner, item.buffId);
					resurrectAddRoundIndex=action.round.index;
					isHasAdd=true;
				}
			}
			if(isHasAdd) {
				//如果没有添加到buff就不要添加动作了
				move.round.addAction(action);
			}
			
		}
	}
	
	
}
