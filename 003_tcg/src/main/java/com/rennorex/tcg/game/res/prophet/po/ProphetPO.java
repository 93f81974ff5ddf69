/*
 * Keeps the persisted prophet temple data for one player: a map from camp id to summon count, and
 * the cached hero conversion. initialize replaces whichever of the two is null with an empty one,
 * then passes this object's master on to the conversion cache.
 */
package com.rennorex.tcg.game.res.prophet.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "先知圣殿相关的需要持久化的数据")
public class ProphetPO extends MPO {

	@MongoMark(keyClass = Integer.class, elementClass = Integer.class)
	@ApiField(note = "召唤状态<阵营id，召唤次数>", keyClass = Integer.class, valueClass = Integer.class)
	public Map<Integer, Integer> statusMap ;

	@MongoMark
	@ApiField(note = "英雄转换缓存")
	public HeroReplace replaceTemp; // 英雄转换缓存

	@Override
	public void initialize(MasterPO mPo) {
		super.initialize(mPo);

		if (this.statusMap == null) {
			this.statusMap = new HashMap<>();
		}

		if (this.replaceTemp == null) {
			this.replaceTemp = new HeroReplace();
		}

		// This runs on every initialize, not only when the cache was just created, so a cache that
		// already existed also receives the master.
		this.replaceTemp.initialize(master);
	}
}
