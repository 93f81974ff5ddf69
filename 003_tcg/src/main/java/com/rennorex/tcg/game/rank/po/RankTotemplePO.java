/*
 * Holds a totem-temple ranking entry with a player snapshot and the number of combats passed. read
 * overwrites both and stamps recordTime.
 */
package com.rennorex.tcg.game.rank.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

@ApiClass(note = "排行榜[图腾圣殿]数据")
public class RankTotemplePO extends RankPO {

	@ApiField(note = "通关数")
	@MongoMark
	public int combatNum;
	public int getCombatNum() {
		return combatNum;
	}
	
	// constructor
	public RankTotemplePO() {
	}
	public RankTotemplePO(MasterPO master, int combatNum) {
		read(master, combatNum);
	}
	
	// api
	public void read(MasterPO master, int combatNum) {
		this.owner = new MasterSnapshotPO(master);
		// The combat count is replaced unconditionally, even by a lower number.
		this.combatNum = combatNum;
		this.recordTime = System.currentTimeMillis();
	}

	
}
