/*
 * A player's endless mode part: the hired friend aid, if any, and a board rank lookup.
 */
package com.rennorex.tcg.game.farm.endless.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.friend.aid.HeroAidPO;

@ApiClass(note = "无尽轮回")
public class MyEndlessPO extends MPO {

	/**
	 * MyFarmPO.onDaySpan does not reach this part, so the day change does not clear the hire.
	 */
	@ApiField(note = "雇佣的好友援助英雄", description = "最多一个, 为空代表未雇佣")
	@MongoMark
	public HeroAidPO aid;

	/**
	 * 0-based place on the endless board, -1 when not on it.
	 */
	@JsonIgnore
	public int getRank() {
		return Game.rank.endless.getIndex(master);
	}
}
