/*
 * Holds a race-tower ranking entry with a player snapshot, the number of combats passed and the
 * pass time in ms. read overwrites all of these and stamps recordTime.
 */
package com.rennorex.tcg.game.rank.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

@ApiClass(note = "排行榜[种族塔]数据")
public class RankRTowerPO extends RankPO {

	@ApiField(note = "通关数")
	@MongoMark
	public int combatNum;
	public int getCombatNum() {
		return combatNum;
	}
	
	@ApiField(note = "通关时间", description = "单位：ms")
	@MongoMark
	public long passTime;
	public long getPassTime() {
		return passTime;
	}
	
	// constructor
	public RankRTowerPO() {
	}
	/**
	 * Delegates to read so both construction paths fill the same fields.
	 */
	public RankRTowerPO(MasterPO master, int combatNum, long passTime) {
		read(master, combatNum, passTime);
	}
	
	// api
	public void read(MasterPO master, int combatNum, long passTime) {
		this.owner = new MasterSnapshotPO(master);
		this.combatNum = combatNum;
		// passTime is stored as given. read never compares it with an earlier value, so a worse
		// time replaces a better one.
		this.passTime = passTime;
		this.recordTime = System.currentTimeMillis();
	}

	
}
