/*
 * A player's cross boss part: a stored total of challenges, and a check for a running cross boss
 * fight.
 */
package com.rennorex.tcg.game.farm.crossBoss.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.config.d.GDFunc;

@ApiClass(note = "跨服BOSS")
public class MyCrossBossPO extends MPO {

	@ApiField(note = "累计挑战次数")
	@MongoMark
	public int totalChallengeTimes;

	public int getTotalChallengeTimes() {
		return totalChallengeTimes;
	}

	/**
	 * True while a cross boss fight of the master is under way.
	 */
	public boolean checkFighting() {
		// Any task that the fight queue holds for the master under the cross boss function id
		// counts.
		return Game.fight.getTask(master, GDFunc.CROSS_BOSS) != null;
	}
}
