/*
 * Holds an entry for task-competition events: a single long value whose meaning depends on the
 * event, plus the player snapshot and record time.
 */
package com.rennorex.tcg.game.rank.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

@ApiClass(note = "排行榜[任务比拼类活动]数据")
public class RankTaskCompetitionPO extends RankPO {

	@ApiField(note = "统计数值", description = "不同活动需要统计的值各不相同")
	@MongoMark
	public long value;
	public long getValue() {
		return value;
	}
	
	// constructor
	public RankTaskCompetitionPO() {
	}
	public RankTaskCompetitionPO(MasterPO master, long value) {
		read(master, value);
	}
	
	// api
	public void read(MasterPO master, long value) {
		this.owner = new MasterSnapshotPO(master);
		// The stored value is replaced, not added to, so callers pass the full amount to rank by.
		this.value = value;
		this.recordTime = System.currentTimeMillis();
	}

	
}
