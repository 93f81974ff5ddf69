/*
 * Tower state of one master: the floors passed, today's challenge record, and a rank looked up on
 * the shared tower board.
 */
package com.rennorex.tcg.game.farm.tower.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.po.PlayTimesPO;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "玲珑塔")
public class MyTowerPO extends MPO {

	/**
	 * TowerFTC raises this one floor at a time, and only when the next floor is won.
	 */
	@ApiField(note = "已通过的层数")
	@MongoMark
	public int combatNumPass;

	@ApiField(note = "今日de挑战次数记录")
	@MongoMark
	public PlayTimesPO playTimes;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if (playTimes == null) {
			playTimes = new PlayTimesPO();
		}
		playTimes.initialize();
	}

	/**
	 * 0-based place on the tower board, -1 when not on it.
	 */
	@JsonIgnore
	public int getRank() {
		// Not stored. It is computed on each call and needs master, which is set by initialize.
		return Game.rank.tower.getIndex(master);
	}

	public void onDaySpan() {
		// Clears only the daily record; combatNumPass is kept.
		playTimes.reset();
	}
}
