/*
 * Holds a ranking entry for the birth-chart dungeon that keeps the best star count reached by the
 * player.
 */
package com.rennorex.tcg.game.rank.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

@ApiClass(note = "排行榜[命格副本]数据")
public class RankBirthChartPO extends RankPO {

	@ApiField(note = "星星数量")
	@MongoMark
	public int star;
	public int getStar() {
		return star;
	}
	
	// constructor
	public RankBirthChartPO() {
	}
	public RankBirthChartPO(MasterPO master, int star) {
		read(master, star);
	}
	
	// api
	public void read(MasterPO master, int star) {
		this.owner = new MasterSnapshotPO(master);
		// Only a higher star count replaces the stored one and refreshes recordTime. For example,
		// stored 5 and read 3 keeps 5 and the old time, yet owner is replaced on every call.
		if (this.star < star) {
			this.recordTime = System.currentTimeMillis();
			this.star = star;
		}
	}

	
}
