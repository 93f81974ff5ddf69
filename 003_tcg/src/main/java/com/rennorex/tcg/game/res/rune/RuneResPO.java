/*
 * Persists a recast count for each rune type, plus a melting value, and pushes the whole object to
 * the client through noticeUpdate. initialize must run first, because add and get use map with no
 * null check.
 */
package com.rennorex.tcg.game.res.rune;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.rune.msg.RuneResResp;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "符文相关需要的持久化对象")
public class RuneResPO extends MPO {

	@ApiField(note = "符文各种类型的重铸次数", keyClass = Integer.class, valueClass = Integer.class)
	@MongoMark(keyClass = Integer.class, elementClass = Integer.class)
	public Map<Integer, Integer> map;

	@ApiField(note = "熔炼值")
	@MongoMark
    public int meltingNum;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if (map == null) {
			map = new HashMap<>();
		}
	}

	public void add(int type) {
		// get stores 0 for an unseen type, so the first add on a type stores 1.
		int num = get(type);
		map.put(type, ++num);
	}

	public int get(int type) {
		Integer cached = map.get(type);
		if (cached == null) {
			// Even a read records a 0 entry for an unseen type. Returning map.get afterwards
			// therefore never unboxes null.
			map.put(type, 0);
		}
		return map.get(type);
	}

	public void noticeUpdate() {
		new RuneResResp(this).sendNow(master);
	}

}
