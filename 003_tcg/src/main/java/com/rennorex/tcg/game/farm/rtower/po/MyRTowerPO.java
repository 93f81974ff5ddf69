/*
 * Race-tower state of one master: the floors passed per tower type and today's challenge record.
 * initialize fills in missing parts, and onDaySpan clears only the daily record.
 */
package com.rennorex.tcg.game.farm.rtower.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.po.PlayTimesPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "种族塔")
public class MyRTowerPO extends MPO {

	@ApiField(note = "各塔已通过的层数", description = "Map<种族塔类型(0开始)，层数>", keyClass = Integer.class, valueClass = Integer.class)
	@MongoMark(keyClass = Integer.class, elementClass = Integer.class)
	public Map<Integer, Integer> combatMap;

	@ApiField(note = "今日de挑战次数记录")
	@MongoMark
	public PlayTimesPO playTimes;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		// A stored record with no towers yet gets an empty map. A tower type absent from the map
		// has no entry rather than zero.
		if (combatMap == null) {
			combatMap = new HashMap<>();
		}
		if (playTimes == null) {
			playTimes = new PlayTimesPO();
		}
		playTimes.initialize();
	}

	/**
	 * Resets only the daily play times, so combatMap progress carries over. This needs initialize
	 * first, since playTimes may be null before it.
	 */
	public void onDaySpan() {
		playTimes.reset();
	}
}
