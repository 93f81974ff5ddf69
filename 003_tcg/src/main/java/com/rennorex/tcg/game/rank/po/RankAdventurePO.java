/*
 * Holds a ranking entry for the adventure board. It pairs a player snapshot with a passed combat
 * id and stamps the time of the record. Both the filled constructor and read set these three
 * fields the same way.
 */
package com.rennorex.tcg.game.rank.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

@ApiClass(note = "排行榜[冒险]数据")
public class RankAdventurePO extends RankPO {

	@ApiField(note = "通关ID")
	@MongoMark
	public int combatIdPassed;
	public int getCombatIdPassed() {
		return combatIdPassed;
	}
	
	// constructor
	public RankAdventurePO() {
	}
	public RankAdventurePO(MasterPO master, int combatIdPassed) {
		read(master, combatIdPassed);
	}
	// api
	public void read(MasterPO master, int combatIdPassed) {
		this.owner = new MasterSnapshotPO(master);
		this.combatIdPassed = combatIdPassed;
		// recordTime is reset on every read, so it shows the last update and not the first time
		// the player ranked.
		this.recordTime = System.currentTimeMillis();
	}

	
}
