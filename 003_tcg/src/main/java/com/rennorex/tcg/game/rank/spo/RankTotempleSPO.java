/*
 * Persistent state under the key "rank.totemple" that maps master id hex strings to integer ranks.
 * initialize must run first so the map is not null, and both accessors are synchronized on the
 * instance.
 */
package com.rennorex.tcg.game.rank.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "图腾圣殿排行榜系统状态")
public class RankTotempleSPO extends KvMongo {
	@ApiField(note = "上次结算时候的排名", description = "Map<masterIdHex, rank>")
	@MongoMark(keyClass = String.class, elementClass = Integer.class)
	public Map<String, Integer> lastRankRecord;

	public RankTotempleSPO() {
		key = "rank.totemple";
	}

	public void initialize() {
		if (lastRankRecord == null)
			lastRankRecord = new HashMap<>();

	}

	/**
	 * Reads and removes the entry, so each stored rank is handed out once: a second call for the
	 * same id returns -1 until setLastRank stores a rank again.
	 */
	public synchronized int getLastRank(String masterIdHex) {
		Integer rank = lastRankRecord.get(masterIdHex);
		lastRankRecord.remove(masterIdHex);
		if (rank == null)
			return -1;
		return rank.intValue();
	}

	public synchronized void setLastRank(String masterIdHex, int rank) {
		lastRankRecord.put(masterIdHex, rank);
	}
}
