/*
 * Holds the arena ranking's persistent state under the key "rank.arena": a map from a master id
 * hex string to an integer rank. The map stays null until initialize runs, so initialize must be
 * called before either accessor.
 */
package com.rennorex.tcg.game.rank.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "竞技场排行榜系统状态")
public class RankArenaSPO extends KvMongo {

	@ApiField(note = "上次结算时候的排名", description = "Map<masterIdHex, rank>")
	@MongoMark(keyClass = String.class, elementClass = Integer.class)
	public Map<String, Integer> lastRankRecord;

	public RankArenaSPO() {
		key = "rank.arena";
	}

	public void initialize() {

		if (lastRankRecord == null)
			lastRankRecord = new HashMap<>();

	}
	
	/**
	 * Returns -1 when no rank is stored for the id, so callers can tell a missing entry from a
	 * stored one; the entry stays in the map.
	 */
	public int getLastRank(String masterIdHex) {
		Integer rank = lastRankRecord.get(masterIdHex);
		if (rank == null)
			return -1;
		return rank.intValue();
	}

	public void setLastRank(String masterIdHex, int rank) {
		lastRankRecord.put(masterIdHex, rank);
	}

}
