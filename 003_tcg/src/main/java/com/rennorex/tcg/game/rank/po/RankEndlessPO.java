/*
 * Holds an endless-mode ranking entry that pairs a player snapshot with a combat id and the record
 * time.
 */
package com.rennorex.tcg.game.rank.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.util.PowerCalc;

@ApiClass(note = "排行榜[无尽轮回]数据")
public class RankEndlessPO extends RankPO {

	@ApiField(note = "通关ID")
	@MongoMark
	public int combatId;
	public int getCombatId() {
		return combatId;
	}
	
	// constructor
	public RankEndlessPO() {
	}
	public RankEndlessPO(MasterPO master, int combatId) {
		read(master, combatId);
	}
	
	// api
	public void read(MasterPO master, int combatId) {
		// Unlike the other entries, the snapshot is built with a power value computed by
		// PowerCalc.calc for this master, not by the plain snapshot constructor.
		this.owner = new MasterSnapshotPO(master, PowerCalc.calc(master, 1100));
		this.combatId = combatId;
		// recordTime is reset on each read, so it follows the latest update.
		this.recordTime = System.currentTimeMillis();
	}

	
}
