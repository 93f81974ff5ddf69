/*
 * Rank entry for the server-wide boss holding a player's snapshot, accumulated damage and the time
 * of the last record.
 */
package com.rennorex.tcg.game.activity.cycle.zoneboss.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.rank.po.RankPO;

/**
 * 排行榜[全服boss]数据
 */
@ApiClass(note = "排行榜[全服boss]数据")
public class ZoneBossRankItemPO extends RankPO {

	@ApiField(note = "造成的伤害数")
	@MongoMark
	public double damage;

	public double getDamage() {
		return this.damage;
	}

	public ZoneBossRankItemPO() {

	}

	public ZoneBossRankItemPO(MasterPO master, double damage) {
		read(master, damage);
	}

	public void read(MasterPO master, double damage) {
		this.owner = new MasterSnapshotPO(master);
		// Damage is added rather than replaced, so repeated read calls on one entry sum the
		// player's damage, while the snapshot and recordTime are refreshed on each call.
		this.damage += damage;
		this.recordTime = System.currentTimeMillis();
	}

}
