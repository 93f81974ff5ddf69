/*
 * A player's birth chart dungeon part: the total stars won and a daily challenge record.
 * initialize creates the record when absent, and onDaySpan resets it.
 */
package com.rennorex.tcg.game.farm.birthChartFb.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.po.PlayTimesPO;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "山海经")
public class MyBirthChartFbPO extends MPO {

	@ApiField(note = "获得的总星数")
	@MongoMark
	public int star;

	@ApiField(note = "今日de挑战次数记录")
	@MongoMark
	public PlayTimesPO playTimes;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		// A record loaded from storage is kept; initialize on the record runs either way.
		if (playTimes == null) {
			playTimes = new PlayTimesPO();
		}
		playTimes.initialize();
	}

	/**
	 * The stars that rank the player on the birth chart board.
	 */
	public int getStar() {
		return star;
	}

	public void onDaySpan() {
		// Only the challenge record is reset; stars carry over.
		playTimes.reset();
	}
}
