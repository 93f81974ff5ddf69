/*
 * Totemple state of one master: today's challenge record, plus a rank that is read from the shared
 * totemple board and not stored.
 */
package com.rennorex.tcg.game.farm.totemple.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.po.PlayTimesPO;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "图腾圣殿")
public class MyTotemplePO extends MPO {

	@ApiField(note = "今日de挑战次数记录")
	@MongoMark
	public PlayTimesPO playTimes;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if (playTimes == null) {
			playTimes = new PlayTimesPO();
		}
		// Runs after any missing record is created, so it never sees null, for new and loaded
		// records alike.
		playTimes.initialize();
	}

	/**
	 * 0-based place on the totemple board, -1 when not on it.
	 */
	@JsonIgnore
	public int getRank() {
		// Looked up on the board on each call. It needs master, which is set by initialize.
		return Game.rank.totemple.getIndex(master);
	}

	/**
	 * Clears only the daily challenge record.
	 */
	public void onDaySpan() {
		playTimes.reset();
	}
}
