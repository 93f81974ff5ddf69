/*
 * Keeps the shared pool of common opponents. NPC entries come from the configured fight sides, and
 * player entries come from recent masters that have a default fight side. setup() fills both
 * lists, and tick() then refreshes the player list whenever the interval counter triggers.
 * pickOne() and copyAllPlayers() hand out results of copy() rather than the stored entries.
 */
package com.rennorex.tcg.game.fight.opponent;

import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.master.po.RecentMaster;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CommonOpponents extends Opponents<CommonOpponent> {

	public void setup() {
		List<FightSide> robotSideList=Game.config.instance.opponent.getFightSideList((byte) 2);
		List<CommonOpponent> list=new ArrayList<>();
		for(FightSide side : robotSideList) {
			CommonOpponent op=new CommonOpponent();
			op.side=side;
			list.add(op);
		}
		this.updateNpcList(list);
		// Loads the players once right away, so the player list is filled before the first tick
		// trigger.
		reloadPlayerList();
	}
	
	/**
	 * tick() reloads the player list only on the calls where this counter triggers, not on every
	 * call.
	 */
	private IntervalCounter updatePlayerTrigger=new IntervalCounter(10);
	public synchronized void tick() {
		if(updatePlayerTrigger.trigger()) {
			reloadPlayerList();
		}
	}
	
	private void reloadPlayerList() {
		List<CommonOpponent> l=new ArrayList<>();
		for(RecentMaster rm : Game.master.recent.getList()) {
			// Recent masters without a default fight side are skipped and never become opponents.
			if(null!=rm.fsDefault) {
				CommonOpponent op=new CommonOpponent();
				op.side=rm.fsDefault;
				l.add(op);
			}
		}
		// Swaps in a new list rather than editing the old one, so players who dropped out of the
		// recent list disappear at the next reload.
		updatePlayerList(l);
	}
	
	/**随机挑一个对手, 找不到则使用默认阵容*/
	public CommonOpponent pickOne(OpponentFindParam ofp, byte team) {
		List<CommonOpponent> them=find(ofp);
		if(them.size()>0) {
			int index=XT.randomIndex(them.size());
			return them.get(index).copy();
		}else {
			// With no match, the default side for the given team becomes the opponent, so callers
			// still get an opponent back even when both lists are empty.
			FightSide side=FightSideBuilder.getDefault(team);
			CommonOpponent op=new CommonOpponent();
			op.side=side;
			return op.copy();
		}
	}
	
	@Override
	public synchronized String ct() {
		StringBuffer sb=new StringBuffer();
		sb.append(", npcList.size="+npcList.size());
		sb.append(", playerList.size="+playerList.size());
		return sb.toString();
	}

	/**
	 * 拷贝一份所有的玩家对手返回
	 */
	public void copyAllPlayers(List<CommonOpponent> refList, String excludeUid) {
		for(CommonOpponent co : playerList) {
			// StringUtils.equals is null-safe, so a null excludeUid only skips entries whose uid()
			// is also null.
			if(!StringUtils.equals(excludeUid, co.uid())) {
				refList.add(co.copy());
			}
		}
	}	
}
