/*
 * Stores a master's expedition replays as a list of per-stage entries, found or created by stage
 * number. add sends a finished play to its stage's entry and creates that entry on first use, and
 * onDaySpan empties the whole list. initialize must run before add, because it creates the list
 * and initializes each entry already in it.
 */
package com.rennorex.tcg.game.replay.expedition;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.proce.play.PlayPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "我的远征录像信息")
public class MyReplayExpeditionPO extends MPO {
	
	@ApiField(note = "关卡信息", valueClass = MyReplayExpeditionCombat.class)
	@MongoMark(elementClass = MyReplayExpeditionCombat.class)
	public List<MyReplayExpeditionCombat> combatList;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if(combatList == null)
			combatList = new ArrayList<>();
		// Initializes each existing entry so that its profileList is non-null before add touches
		// it.
		combatList.forEach(MyReplayExpeditionCombat::initialize);
	}

	public void add(PlayPO play, int combatNum) {
		
		MyReplayExpeditionCombat c = getCombat(combatNum);
		
		c.add(play);
	}

	/**
	 * Does a linear search on combatNum and returns the first match. On a miss it appends a newly
	 * initialized entry, so this getter can grow the list and never returns null.
	 */
	@JsonIgnore
	public MyReplayExpeditionCombat getCombat(int combatNum) {
		
		for(MyReplayExpeditionCombat combat : combatList) {
			
			if(combat.combatNum == combatNum) {
				return combat;
			}
		}
		
		MyReplayExpeditionCombat combat = new MyReplayExpeditionCombat();
		combat.combatNum = combatNum;
		
		combat.initialize();
		
		combatList.add(combat);
		
		return combat;
	}

	/**
	 * Empties the list; getCombat recreates stage entries on demand afterwards.
	 */
	public void onDaySpan() {
		
		combatList.clear();
	}

}
