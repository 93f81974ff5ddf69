/*
 * Holds a level ranking entry that reads its level from the owner snapshot and is keyed by
 * owner._idHex for batch Mongo writes.
 */
package com.rennorex.tcg.game.rank.po;

import com.rennorex.api.ApiClass;
import com.rennorex.mongo.IBatchMongoPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

@ApiClass(note = "排行榜[等级]数据")
public class RankLevelPO extends RankPO implements IBatchMongoPO {

	/**
	 * owner must have been set through read or the filled constructor. The default constructor
	 * leaves it null.
	 */
	public int getLevel() {
		return owner.level;
	}
	
	public RankLevelPO() {
	}
	
	public RankLevelPO(MasterPO master) {
		read(master);
	}
	
	// api
	public void read(MasterPO master) {
		this.owner = new MasterSnapshotPO(master);
		this.recordTime = System.currentTimeMillis();
	}

	public Object getIdValue() {
		return owner._idHex;
	}
	public String getIdFieldName() {
		// This is a dotted path into the embedded owner snapshot and pairs with getIdValue.
		return "owner._idHex";
	}
	
	@Override
	public String toString() {
		return toStringBase(STR_POWER | STR_LEVEL);
	}

	
}
