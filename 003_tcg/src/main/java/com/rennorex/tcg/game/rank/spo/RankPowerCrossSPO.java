/*
 * Persistent state under the key "rank.power.cross" with a single settle flag that onWeekSpan
 * resets to false; initialize has nothing to prepare.
 */
package com.rennorex.tcg.game.rank.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;

@ApiClass(note = "跨服战力排行榜系统状态")
public class RankPowerCrossSPO extends KvMongo {

	@ApiField(note = "本周是否结算")
	@MongoMark
	public boolean settle;
	
	public RankPowerCrossSPO() {
		key = "rank.power.cross";
	}

	public void initialize() {}

	public void onWeekSpan() {
		settle = false;
	}

}
