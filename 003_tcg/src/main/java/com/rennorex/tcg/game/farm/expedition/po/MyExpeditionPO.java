/*
 * A player's expedition part. Its state sits in a day-scoped ExpeditionTodayPO, which initialize
 * creates when missing and onDaySpan replaces.
 */
package com.rennorex.tcg.game.farm.expedition.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "英雄远征")
public class MyExpeditionPO extends MPO {

	@ApiField(note = "今日数据")
	@MongoMark
	public ExpeditionTodayPO today;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if (today == null) {
			today = new ExpeditionTodayPO();
		}
		today.initialize();
	}

	/**
	 * Today's hired aids go with the day.
	 */
	public void onDaySpan() {
		// A whole new object rather than a cleared list, so any field of the day object is reset
		// as well.
		today = new ExpeditionTodayPO();
		today.initialize();
	}
}
